// Stand-in for com.litl.leveldb.DB (the litl LevelDB binding for Android), which no registry here
// serves. Handed on to org.iq80.leveldb, a LevelDB written in pure Java.
package com.litl.leveldb;

import org.iq80.leveldb.CompressionType;
import org.iq80.leveldb.Options;
import org.iq80.leveldb.impl.Iq80DBFactory;

import java.io.File;
import java.io.IOException;

public class DB {
    private final File mPath;
    private org.iq80.leveldb.DB mDb;

    public DB(File pPath) {
        mPath = pPath;
    }

    public void open() throws IOException {
        // Blocks we write stay uncompressed: iq80 only knows Snappy, which the game cannot read.
        mDb = Iq80DBFactory.factory.open(mPath, new Options().compressionType(CompressionType.NONE));
    }

    // Callers close in a finally block even when open failed, so a never-opened DB closes quietly.
    public void close() throws IOException {
        if (mDb == null) return;
        mDb.close();
        mDb = null;
    }

    public byte[] get(byte[] pKey) {
        return mDb.get(pKey);
    }

    public void put(byte[] pKey, byte[] pValue) {
        mDb.put(pKey, pValue);
    }

    public Iterator iterator() {
        return new Iterator(mDb.iterator());
    }
}
