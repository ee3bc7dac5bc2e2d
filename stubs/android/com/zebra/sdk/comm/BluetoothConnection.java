// Stand-in for the Zebra Link-OS SDK (ZSDK_ANDROID_API), class com.zebra.sdk.comm.BluetoothConnection;
// the vendor SDK is not served by any registry. A printer is a device: this stand-in opens no
// socket. It checks the MAC address, and keeps every payload written while open in a list per
// MAC address, so a run or a test can read what was sent to the printer (getSentData).
package com.zebra.sdk.comm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BluetoothConnection implements Connection {
    private static final Map<String, List<byte[]>> SENT = new HashMap<>();

    private final String macAddress;
    private boolean connected;

    public BluetoothConnection(String macAddress) {
        this.macAddress = macAddress;
    }

    @Override
    public void open() throws ConnectionException {
        if (macAddress == null || !macAddress.matches("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}")) {
            throw new ConnectionException("Could not connect to device: invalid address " + macAddress);
        }
        // Any well-formed address connects here; the SDK's open makes the Bluetooth link and
        // throws when the printer can't be reached.
        connected = true;
    }

    @Override
    public void close() {
        connected = false;
    }

    @Override
    public void write(byte[] data) throws ConnectionException {
        if (!connected) {
            throw new ConnectionException("The connection is not open");
        }
        synchronized (SENT) {
            List<byte[]> list = SENT.get(macAddress);
            if (list == null) {
                list = new ArrayList<>();
                SENT.put(macAddress, list);
            }
            list.add(data.clone());
        }
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    /** The payloads written to the printer at this MAC address, oldest first. */
    public static List<byte[]> getSentData(String macAddress) {
        synchronized (SENT) {
            List<byte[]> list = SENT.get(macAddress);
            return list == null ? Collections.<byte[]>emptyList() : new ArrayList<>(list);
        }
    }

    /** Forgets everything recorded (for tests). */
    public static void clearSentData() {
        synchronized (SENT) {
            SENT.clear();
        }
    }
}
