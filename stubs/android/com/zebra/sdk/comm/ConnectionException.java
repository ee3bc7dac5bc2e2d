// Stand-in for the Zebra Link-OS SDK (ZSDK_ANDROID_API), class com.zebra.sdk.comm.ConnectionException;
// the vendor SDK is not served by any registry. Thrown when a printer connection cannot be opened
// or written to.
package com.zebra.sdk.comm;

public class ConnectionException extends Exception {
    public ConnectionException(String message) {
        super(message);
    }
}
