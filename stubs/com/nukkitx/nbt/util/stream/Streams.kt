// Stand-in for com.nukkitx:nbt's little-endian streams (package com.nukkitx.nbt.util.stream),
// handed on to the same classes in org.cloudburstmc:nbt.
package com.nukkitx.nbt.util.stream

typealias LittleEndianDataInputStream = org.cloudburstmc.nbt.util.stream.LittleEndianDataInputStream
typealias LittleEndianDataOutputStream = org.cloudburstmc.nbt.util.stream.LittleEndianDataOutputStream
