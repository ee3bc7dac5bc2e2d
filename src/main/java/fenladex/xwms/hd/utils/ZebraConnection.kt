/*
 * Keeps one shared Bluetooth connection to a Zebra printer and sends ZPL or raw bytes over it. The
 * open link lives in a single field. The address of the last device that opened is saved under
 * lastConnect in the config preferences, where an empty string means none. connect reuses a live
 * link, then tries the saved address, and otherwise picks among paired devices: directly when
 * there is one, or through an OptionPopup when there are several. sendBytes reopens the saved
 * device on demand.
 */
package fenladex.xwms.hd.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.zebra.sdk.comm.BluetoothConnection
import com.zebra.sdk.comm.Connection
import fenladex.xwms.hd.global.WmsApplication
import unnamed.OptionPopup

object ZebraConnection {

    private val sp: SharedPreferences by lazy {
        WmsApplication.instance.getSharedPreferences("config", Context.MODE_PRIVATE)
    }

    /**
     * Request code that requestEnable passes to startActivityForResult, so the activity's
     * onActivityResult can match the result.
     */
    const val REQUEST_ENABLE_CODE = 1

    fun getRequestEnableCode() = REQUEST_ENABLE_CODE

    fun getPreferences() = sp

    const val LAST_CONNECT_KEY = "lastConnect"

    /**
     * Null means no link is held; connectTo and reconnectLast set it, while disconnect and failed
     * opens clear it.
     */
    var connection: Connection? = null

    /**
     * 尝试重连上一次成功连接的设备
     * @return 返回是否连接成功
     */
    fun reconnectLast(): Boolean {
        // Any existing connection object counts as success here, without the isConnected check
        // that connect makes.
        if (connection != null) {
            return true
        }
        val last = getPreferences().getString(LAST_CONNECT_KEY, null)
        if (last.isNullOrEmpty()) {
            return false
        }
        return try {
            connection = BluetoothConnection(last)
            connection!!.open()
            true
        } catch (e: Exception) {
            // Close errors are ignored so that the field is reset and false is returned either
            // way.
            if (connection != null) {
                try {
                    connection!!.close()
                } catch (e: Exception) {

                }
            }
            connection = null
            false
        }
    }

    fun isBluetoothEnabled(): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        return (bluetoothAdapter != null
                && BluetoothAdapter.STATE_ON == bluetoothAdapter.state)
    }

    @SuppressLint("MissingPermission")
    fun requestEnable(activity: Activity?): Unit? {
        // Returns null without starting anything when activity is null.
        return activity?.startActivityForResult(
            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
            getRequestEnableCode()
        )
    }

    fun disconnect() {
        // Writes an empty string rather than removing the key; reconnectLast and connect both use
        // isNullOrEmpty, so either one means no saved device.
        getPreferences().edit().putString(LAST_CONNECT_KEY, "").commit()
        try {
            connection?.close()
        } catch (e: Exception) {

        }
        connection = null
    }

    /**
     * Encodes the ZPL text as UTF-8 before sending.
     */
    fun sendZPL(zpl: String): Boolean = sendBytes(zpl.toByteArray(Charsets.UTF_8))

    fun sendBytes(bytes: ByteArray): Boolean {
        // With no saved address, or when the saved device cannot be opened, no connection is
        // kept and false is returned.
        if (connection == null && !reconnectLast()) {
            return false
        }
        return try {
            connection!!.write(bytes)
            true
        } catch (e: Exception) {
            false
        }
    }

    @SuppressLint("MissingPermission")
    fun getBondedDevices2(): Set<BluetoothDevice> {
        return BluetoothAdapter.getDefaultAdapter().bondedDevices
    }

    /**
     * 先尝试连接上一次成功连接的连接
     * 如果未成功连接过，则弹出选择要连接的蓝牙设备
     * @param activity 用于获取context
     */
    @SuppressLint("MissingPermission")
    fun connect(activity: Activity, complete: () -> Unit, error: () -> Unit) {
        if (connection?.isConnected == true) {
            complete()
            return
        }
        val last = getPreferences().getString(LAST_CONNECT_KEY, null)
        if (last.isNullOrEmpty()) {
            var pairedDevices: Set<BluetoothDevice>? = null
            try {
                pairedDevices = getBondedDevices2()
            } catch (e: Exception) {
                error()
                return
            }
            // True when the set is null or empty; with no paired device, complete is called and no
            // connection is opened.
            if (pairedDevices?.isEmpty() != false) {
                complete()
                return
            }
            if (pairedDevices.size == 1) {
                if (connectTo(pairedDevices.iterator().next().address)) {
                    complete()
                } else {
                    error()
                }
            } else {
                // Names and addresses are filled in the same order, so the index chosen in the
                // popup picks the matching address.
                val deviceNames = ArrayList<String>()
                val deviceAddresses = ArrayList<String>()
                for (item in pairedDevices) {
                    deviceNames.add(item.name)
                    deviceAddresses.add(item.address)
                }
                val dialog = OptionPopup(activity)
                dialog.setItems(deviceNames)
                dialog.show()
                dialog.setOnItemSelected { index ->
                    onDeviceSelected(dialog, deviceAddresses, complete, error, index, deviceNames[index])
                }
            }
        } else {
            // Only the saved address is tried; if it fails, connectTo clears it, so the next call
            // falls back to the paired devices.
            if (connectTo(last)) {
                complete()
            } else {
                error()
            }
        }
    }

    fun connectTo(address: String?): Boolean {
        if (address.isNullOrEmpty()) {
            return false
        }
        // Any previous link is closed first, so only one connection is held at a time.
        if (null != connection) {
            try {
                connection!!.close()
            } catch (e: Exception) {
            }
            connection = null
        }
        try {
            connection = BluetoothConnection(address)
            connection!!.open()
            // The address is saved only after open succeeds; a failed open clears the saved one
            // instead.
            getPreferences().edit().putString(LAST_CONNECT_KEY, address).commit()
            return true
        } catch (e: java.lang.Exception) {
            connection = null
            getPreferences().edit().putString(LAST_CONNECT_KEY, "").commit()
            return false
        }
    }

    private fun onDeviceSelected(
        dialog: OptionPopup,
        deviceAddresses: ArrayList<String>,
        complete: () -> Unit,
        error: () -> Unit,
        index: Int,
        name: String
    ) {
        // The popup is dismissed before connecting, and the outcome goes to complete or error.
        dialog.dismiss()
        if (connectTo(deviceAddresses[index])) {
            complete()
        } else {
            error()
        }
    }
}
