/*
 * An OkHttp Dns that hands every lookup straight to Dns.SYSTEM, adding no caching or rewriting of
 * its own.
 */
package app.net.request;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * The HTTP task's name lookup: the system's.
 */
public final class DnsResolver implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // Throws UnknownHostException when the system resolves nothing.
        return Dns.SYSTEM.lookup(hostname);
    }
}
