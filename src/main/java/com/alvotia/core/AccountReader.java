/*
 * Collects each network interface on the device as an Account holding the interface name and the
 * text form of every address bound to it. listAccounts walks the platform enumeration in its own
 * order and builds a new list on each call.
 */
package com.alvotia.core;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class AccountReader {
    public List<Account> listAccounts() {
        try {
            final List<Account> result = new ArrayList<Account>();
            Enumeration<NetworkInterface> adapters = NetworkInterface.getNetworkInterfaces();
            while (adapters.hasMoreElements()) {
                NetworkInterface adapter = adapters.nextElement();
                List<String> addresses = new ArrayList<String>();
                Enumeration<InetAddress> inetAddresses = adapter.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();
                    // IPv4 and IPv6 addresses both arrive here as literal strings, in the order
                    // the interface reports them; an interface with no addresses yields an empty
                    // list.
                    addresses.add(address.getHostAddress());
                }
                result.add(new Account(adapter.getName(), addresses));
            }
            return result;
        } catch (Throwable ignored) {
        }

        // Any Throwable raised while enumerating drops the partial list and returns null, so
        // callers must expect null rather than an empty list.
        return null;
    }
}
