// Stand-in for the ID-card reader SDK's photo decoder, a native library of the reader device that is not here: it reports itself unavailable and never throws.
package com.ivsign.android.IDCReader;

public class IDCReaderSDK {
    private static final int UNAVAILABLE = -1;

    /** 0 would mean the decoder is ready. */
    public static int Init() {
        return UNAVAILABLE;
    }

    /** 1 would mean the card photo was decoded. */
    public static int unpack(byte[] wltData, byte[] licData) {
        return UNAVAILABLE;
    }
}
