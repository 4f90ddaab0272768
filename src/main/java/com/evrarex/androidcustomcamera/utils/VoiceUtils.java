package com.evrarex.androidcustomcamera.utils;

public class VoiceUtils {
    static {
        // Loading runs once on the first use of the class. It throws UnsatisfiedLinkError if the
        // library is missing.
        System.loadLibrary("sound");
    }

    // Implemented in the native "sound" library.
    public static native void fix(String path,int nSampleRate);

}
