// Stand-in for com.nukkitx:nbt (package com.nukkitx.nbt), which no registry here serves.
// org.cloudburstmc:nbt is the same library under a new package, so every name is handed on to it.
package com.nukkitx.nbt

typealias NbtMap = org.cloudburstmc.nbt.NbtMap
typealias NbtMapBuilder = org.cloudburstmc.nbt.NbtMapBuilder
typealias NbtList<E> = org.cloudburstmc.nbt.NbtList<E>
typealias NbtType<T> = org.cloudburstmc.nbt.NbtType<T>
typealias NBTInputStream = org.cloudburstmc.nbt.NBTInputStream
typealias NBTOutputStream = org.cloudburstmc.nbt.NBTOutputStream
