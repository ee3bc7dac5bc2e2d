// Stand-in for the Zebra Link-OS SDK (ZSDK_ANDROID_API), interface com.zebra.sdk.comm.Connection;
// the vendor SDK is not served by any registry. Only what the app uses: open, close, write,
// isConnected.
package com.zebra.sdk.comm;

public interface Connection {
    void open() throws ConnectionException;

    void close() throws ConnectionException;

    void write(byte[] data) throws ConnectionException;

    boolean isConnected();
}
