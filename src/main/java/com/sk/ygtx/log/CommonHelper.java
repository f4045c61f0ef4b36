package com.sk.ygtx.log;

/**
 * Callers may invoke it anywhere, because eventId and desc are never read.
 */
public class CommonHelper {
    // Event reporting is disabled; calls are accepted and ignored.
    public static void reportEvent(int eventId, String desc){
    }
}
