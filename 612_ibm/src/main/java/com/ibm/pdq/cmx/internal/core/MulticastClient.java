/*
 * Discovers a pureQuery server URL by multicast. locate joins a fixed group on the given port and
 * sends a two-element JSON request naming the wanted service. sendAndReceiveRequests then collects
 * replies over up to three listening windows. Replies go into two slots of a shared array: one for
 * a server on this host, one for any other. locate returns the local one when present, and every
 * failure ends as a null result rather than an exception.
 */
package com.ibm.pdq.cmx.internal.core;

import com.ibm.pdq.cmx.internal.json4j.JSONArray;
import com.ibm.pdq.runtime.internal.trace.DataLogger;
import com.ibm.pdq.runtime.internal.trace.Log;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.UnknownHostException;
import java.security.AccessController;
import java.security.PrivilegedAction;

/**
 * Pure Query server multicast client class
 */
public class MulticastClient {
    final String ADDRESS = "239.255.255.253";  // multicast address 

    final int TTL = 10;                        // time to live on the multicast layer
    
    private static DataLogger logger_ = Log.getGlobalLogger();
    
    /**
     * Stays null when the local host cannot be resolved; then no reply matches it and every server
     * found counts as remote.
     */
    static InetAddress localhostAddress__ = null;
    static {
        // Runs as a privileged action so the host lookup uses this class's permissions rather than
        // its callers'.
        localhostAddress__ = AccessController.doPrivileged(new PrivilegedAction<InetAddress>(){
            public InetAddress run () {
                try {
                    return InetAddress.getLocalHost();
                } catch (UnknownHostException e) {
                    if (logger_ != null)
                        logger_.logTrappedMonitoringException("MulticastClient", "run", e, "unable to obtain local host");
                    return null;
                }
            }
        });
    }

    
    /**
     * Locate any multicast servers offering the specified service.
     * 
     * @param  port         - the socket port to use 
     * @param  serviceId    - the name of the service identifier to look for
     * 
     * @return found        - an URL or null in case no service was found.
     * 
     * Searches for and returns the multicast service URL according to the supplied filter.
     */
    public String locate(int port, String serviceId) {
        if (logger_ != null) logger_.enter(this,"locate", port, serviceId);
       
        // Slot 0 holds a server on this host and slot 1 a remote one. Both start null, and a later
        // reply of the same kind replaces an earlier one.
        String[] lookupResults = new String[2];
        lookupResults[0] = null;
        lookupResults[1] = null;

        MulticastSocket multicastSocket = null;
        
        try {
            if (null != (multicastSocket = new MulticastSocket(port))) {
                multicastSocket.setTimeToLive(TTL);
                InetAddress inetAddress = InetAddress.getByName(ADDRESS);
                multicastSocket.joinGroup(inetAddress);
    
                String msgString;
    
                { // compose message to send
                    JSONArray messageJsonArray = new JSONArray();
                    messageJsonArray.add("multicastclient");
                    messageJsonArray.add(serviceId);
                    msgString = messageJsonArray.serialize();
                }
                
                // try 3 times with cumulatively increasing send and receive window
                sendAndReceiveRequests(port, lookupResults, multicastSocket, inetAddress, msgString, 2000);
                // A further round runs only when neither kind has answered. The windows are 2000,
                // 8000 and 10000 ms, so a search that gets no reply lasts about 20 seconds.
                if (lookupResults[0] == null && lookupResults[1] == null) {
                    sendAndReceiveRequests(port, lookupResults, multicastSocket, inetAddress, msgString, 8000);                    
                    if (lookupResults[0] == null && lookupResults[1] == null) {
                        // final try!
                        sendAndReceiveRequests(port, lookupResults, multicastSocket, inetAddress, msgString, 10000);
                    }
                }
            }
        } catch (Throwable throwable) {
            if (logger_ != null) logger_.logTrappedMonitoringException(this, "locate", throwable, "unable to locate multicast server");
        } finally {
            try {
                if (null != multicastSocket) {
                    multicastSocket.close();
                }
            } catch (Throwable throwable) {}
        }
        
        // Local wins: with both slots filled, slot 0 is returned; with neither filled, null is
        // returned.
        String retVal = lookupResults[0] != null ? lookupResults[0] : lookupResults[1];
        if (logger_ != null) logger_.exit(this, "locate", retVal);
        return retVal;
    }

    
    /**
     * Sends one request, then listens until timeoutInterval milliseconds have passed, writing each
     * server URL into lookupResults. A receive that outlasts the remaining time throws, and the
     * outer catch ends the round quietly; a send error ends it the same way.
     */
    private void sendAndReceiveRequests(int port, String[] lookupResults, MulticastSocket multicastSocket, InetAddress inetAddress, String msgString, long timeoutInterval) {
        try {
            byte[] msgBytes = msgString.getBytes("UTF-8");
            DatagramPacket packetToSend = new DatagramPacket(msgBytes, msgBytes.length, inetAddress, port);
            if (logger_ != null) logger_.logConnectedComponents(this, "sendAndReceiveRequests", "autodiscovery request sent: " + msgString);
            multicastSocket.send(packetToSend);
            long timeout = System.currentTimeMillis() + timeoutInterval;
            while (timeout > System.currentTimeMillis()) {
                // A 300-byte buffer truncates longer datagrams, whose text then fails to parse and
                // is skipped.
                byte[] buf = new byte[300];
                DatagramPacket recvPacket = new DatagramPacket(buf, buf.length);
                // Each receive waits only for what is left of the window. For example, with 1500
                // ms left the socket timeout is 1500, and a negative remainder becomes 1 ms.
                long time = timeout - System.currentTimeMillis();
                int soTimeout = (int)(time < 0 ? 1 : time);
                multicastSocket.setSoTimeout(soTimeout);
                multicastSocket.receive(recvPacket);
                try {
                    String vsoFromSerializedJsonArray = new String(recvPacket.getData(), recvPacket.getOffset(), recvPacket.getLength(), "UTF-8");
                    JSONArray jsonArray = JSONArray.parse(vsoFromSerializedJsonArray);
                    // Only replies tagged multicastserver count, so this client's own request is
                    // ignored if the group loops it back.
                    if (jsonArray.get(0).toString().equals("multicastserver")) {
                        String url = jsonArray.get(1).toString();
                        if (recvPacket.getAddress().equals(localhostAddress__)) { // locate preferably the server located locally!
                            if (logger_ != null) logger_.logConnectedComponents(this, "sendAndReceiveRequests", "found local server at url=" + url);
                            lookupResults[0] = url;
                        } else {
                            if (logger_ != null) logger_.logConnectedComponents(this, "sendAndReceiveRequests", "found remote server at url=" + url);
                            lookupResults[1] = url;
                        }
                    }
                } catch (Exception e) {} // skip datagrams that are not valid responses and keep listening
            }
        } catch (Throwable throwable) {} // swallow it
    }
}
