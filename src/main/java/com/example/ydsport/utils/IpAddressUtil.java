/*
 * Finds a non-loopback IPv4 address by walking every network interface and its addresses in
 * enumeration order. It returns the first match, or the loopback string when none is found or the
 * enumeration throws.
 */
package com.example.ydsport.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class IpAddressUtil {

	/**
	 * 本机的 IPv4 地址 (不含回环地址); 没有时为 "127.0.0.1"
	 */
	public static String getIpAddress(Context context) {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "127.0.0.1";
	}
}
