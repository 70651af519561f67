// Stand-in for com.litl.leveldb.Iterator (the litl LevelDB binding's cursor), handed on to
// org.iq80.leveldb's DBIterator.
package com.litl.leveldb;

import org.iq80.leveldb.DBIterator;

import java.io.IOException;

public class Iterator {
    private final DBIterator mIterator;

    Iterator(DBIterator pIterator) {
        mIterator = pIterator;
    }

    public void seekToFirst() {
        mIterator.seekToFirst();
    }

    // litl's cursor sits on an entry while valid; iq80's looks ahead, so the entry read here is the
    // one next() would return.
    public boolean isValid() {
        return mIterator.hasNext();
    }

    public void next() {
        mIterator.next();
    }

    public byte[] getKey() {
        return mIterator.peekNext().getKey();
    }

    public byte[] getValue() {
        return mIterator.peekNext().getValue();
    }

    public void close() throws IOException {
        mIterator.close();
    }
}
