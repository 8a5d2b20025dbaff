package com.ibm.pdq.cmx.internal.core;

import com.ibm.pdq.cmx.internal.controller.ControllerServerImpl;
import com.ibm.pdq.cmx.internal.json4j.JSONArray;
import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.internal.DataProperties;
import com.ibm.pdq.runtime.internal.trace.DataLogger;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

/**
 * This class implements a multicast-based automatic service discovery mechanism.
 * It acts as a multicast server. Its job is to listen for multicast requests for it.
 * This is an optional service, and one not entirely appropriate for all
 * operating environments. It relies on the multicast network service being available.
 * When it is available and up, it makes it very easy for CMX clients to find the pdq
 * controller server on the local LAN. It is equivalent to service location by slp
 * without the requirement of an external service.
 */
public class MulticastServer {
    final String ADDRESS = "239.255.255.253"; // multicast address 
    
    int ttl_;
    volatile MulticastSocket socket_;
    Thread thread_;
    int port_;

    private ControllerServerImpl controller_;

    String slpServiceURL_;
    private DataLogger logger_;
    
    /**
     * The reply sent to each discovery request: a JSON array holding
     * "multicastserver" followed by the service URL.
     */
    private String jsonURL_;

    private Runnable runnable_ = new MulticastServerRunnable();
    
    
    private volatile boolean isShutDown_ = true;
    

    /**
     * MulticastServer constructor
     */  
    public MulticastServer(String slpServiceURL, int port, ControllerServerImpl controller) {
        slpServiceURL_ = slpServiceURL;
        port_ = port;
        controller_ = controller;
        logger_ = controller_.logger_;

        initializeMulticastTtl();
        jsonURL_ = "[\"multicastserver\",\"" + slpServiceURL_ + "\"]";
    }

    
    private void initializeMulticastTtl() {
        ttl_ = DataProperties.getPropertyInteger(null, "pdq.cmx.multicastTimeToLive", false);
    }

    
    /**
     * Start the server thread that listens for multicasts looking to find a candidate server.
     */
    public void startServer() {
        if (logger_ != null) logger_.enter(this,"startServer", port_);
        if (thread_ == null || !thread_.isAlive()) {
            isShutDown_     = false;
            thread_ = new Thread(runnable_);
            thread_.setDaemon(true);  // none of these threads block shutdown by default.
            thread_.setName("multicastserver:" + DataLogger.getShortName(this));
            thread_.start();
        }
    }
    

    /**
     * Shutdown the multicast server thread.  
     */
    public void shutDown() {
        if (logger_ != null) logger_.enter(this, "shutDown");
        isShutDown_ = true;
        if (socket_ != null) {
            socket_.close();
        }
        thread_ = null;
    }
    

    /**
     * Returns whether or not this multicast service has been shutdown or not
     * @return boolean whether or not this multicast server is active or not
     */
    public boolean isMulticastServiceActive() {
        return socket_ != null ? !socket_.isClosed() : false;
    }
    

    /**
     * overrides finalize
     * 
     * @see java.lang.Object#finalize()
     */
    @Override
    protected void finalize() throws Throwable {
        // super class is object, so it's empty
        super.finalize();
        shutDown();
    }
    

    /**
     * This inner class is subsequently instantiated as a thread
     * and listens for multicast requests for possible the parent
     * server.
     */
    class MulticastServerRunnable implements Runnable {
        
        public void run() {
            if (logger_ != null) logger_.logConfigHighVis(this,"run", "pureQuery controller multicast service started on port: "+port_+" advertising: "+jsonURL_, false);
            try {
                // Open a Multicastsocket
                socket_ = new MulticastSocket(port_);
                if (isShutDown_) {
                    socket_.close();
                    return;
                }
            } catch (IOException e) {
                throw ExceptionFactory.createDataRuntimeExceptionForRuntimeOnly(null,e.getMessage(),e,10642);
            }
            try{
                socket_.setTimeToLive(ttl_);
                InetAddress inetAddress = InetAddress.getByName(ADDRESS);
                socket_.joinGroup(inetAddress);
                byte[] buf = new byte[300];
                // Keep the thread open to process clients
                while (!isShutDown_) {
                    // create a return packet info object
                    DatagramPacket recvPacket = new DatagramPacket(buf, buf.length);
                    // process the packet when we receive it from the client
                    socket_.receive(recvPacket);
                    try {
                    String vsoFromSerializedJsonArray = new String(recvPacket.getData(), recvPacket.getOffset(), recvPacket.getLength(), "UTF-8");
                    if (vsoFromSerializedJsonArray != null) {
                        JSONArray vsoFromClient = JSONArray.parse(vsoFromSerializedJsonArray);
                        
                        String keyword = vsoFromClient.get(0).toString();
                        if (keyword.equals("multicastclient")) {
                            if (logger_ != null) logger_.logConnectedComponents(this,"run", "pureQuery SLP service received a discovery request from client: "+ recvPacket.getAddress().getHostAddress()  + " message: "+vsoFromSerializedJsonArray);
                            String matchServerKey = vsoFromClient.get(1) == null ? null : vsoFromClient.get(1).toString();
                            // Reply only when the client gave no key or the key is registered with the controller;
                            // otherwise the searching client will time out.
                            if ((null == matchServerKey) || controller_
                                    .processor_.registry_.containsKey(matchServerKey)) {
                                String msgString = jsonURL_;
                                byte[] replyBytes = msgString.getBytes("UTF-8");
                                // Send the return packet
                                DatagramPacket packetToReturn = new DatagramPacket(replyBytes, replyBytes.length, inetAddress, port_);
                                if (logger_ != null) logger_.logConnectedComponents(this,"run", "pureQuery SLP service is replying to a discovery request with message: "+jsonURL_);
                                socket_.send(packetToReturn);
                            }
                        }
                    }
                    } catch (Exception e) {
                        if (logger_ != null) logger_.logTrappedMonitoringException(this,"run", e, "Error processing multicast request");
                    }
                }
            }
            catch(Throwable throwable){
                if (!isShutDown_) {
                    if (logger_ != null) logger_.logTrappedMonitoringException(this,"run", throwable, "Error running multicast server");
                    socket_.close();
                }
            }
        }
    }
}
