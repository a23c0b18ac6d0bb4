/*
 * Reports device facts through static methods that keep no state. The IP address comes from the
 * Wi-Fi connection when HxUtils.isWifi says Wi-Fi is up. Otherwise it is the first non-loopback
 * IPv4 address found on any network interface. The class also reports a fixed minimum API level
 * and the API level of the running device.
 */
package com.zalvetix.common.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class SystemUtils {

    /**
     * 本机 IP: 连着 WiFi 时取 WiFi 地址, 否则取第一个非回环的 IPv4 地址
     */
    public static String getIpAddress(Context context) {
        if (HxUtils.isWifi(context)) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            int ip = wifiManager.getConnectionInfo().getIpAddress();
            // The int keeps the first octet in its lowest byte, so the bytes are read from low to
            // high; for example 0x0101A8C0 gives 192.168.1.1.
            return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 24 & 0xFF);
        }
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // An empty string means no interface had a non-loopback IPv4 address, or listing the
        // interfaces threw SocketException.
        return "";
    }

    /**
     * 应用正常使用所需的最低系统版本
     */
    public static int getSystemVersionApi() {
        // This is a constant that does not depend on the device, meant to be compared with
        // getSystemVersionInt.
        return Build.VERSION_CODES.LOLLIPOP;
    }

    public static int getSystemVersionInt() {
        return Build.VERSION.SDK_INT;
    }
}
