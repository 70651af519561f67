package dev.ixtetec.inveditormc.io

import java.io.Closeable
import java.io.DataInput
import java.io.DataInputStream
import java.io.InputStream

/**
 * DataInput over little-endian bytes, as the game writes its NBT. A string is an unsigned
 * little-endian short length followed by that many UTF-8 bytes.
 */
class IEMCLittleEndianDataInputStream(pStream: InputStream) : DataInput, Closeable {
    private val mStream = DataInputStream(pStream)

    override fun readFully(b: ByteArray) = mStream.readFully(b)

    override fun readFully(b: ByteArray, off: Int, len: Int) = mStream.readFully(b, off, len)

    override fun skipBytes(n: Int): Int = mStream.skipBytes(n)

    override fun readBoolean(): Boolean = mStream.readBoolean()

    override fun readByte(): Byte = mStream.readByte()

    override fun readUnsignedByte(): Int = mStream.readUnsignedByte()

    override fun readShort(): Short = java.lang.Short.reverseBytes(mStream.readShort())

    override fun readUnsignedShort(): Int = readShort().toInt() and 0xFFFF

    override fun readChar(): Char = Character.reverseBytes(mStream.readChar())

    override fun readInt(): Int = Integer.reverseBytes(mStream.readInt())

    override fun readLong(): Long = java.lang.Long.reverseBytes(mStream.readLong())

    override fun readFloat(): Float = java.lang.Float.intBitsToFloat(readInt())

    override fun readDouble(): Double = java.lang.Double.longBitsToDouble(readLong())

    // A line is read byte by byte, so byte order does not matter here.
    @Suppress("DEPRECATION")
    override fun readLine(): String? = mStream.readLine()

    override fun readUTF(): String {
        val nBytes = ByteArray(readUnsignedShort())
        mStream.readFully(nBytes)
        return String(nBytes, Charsets.UTF_8)
    }

    override fun close() = mStream.close()
}
