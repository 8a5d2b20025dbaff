package com.ibm.datatools.cac.repl.paa.requests;

import com.ibm.datatools.cac.messaging.MessageExchange;
import com.ibm.datatools.cac.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.eclipse.swt.widgets.Display;

/**
 * Receives MessageExchange instances and processes them appropriately.  The queue will maintain a list of requests until
 * they are satisfied or abort() has been called.  On receiving a message the AgentRequestDispatcher will attempt to satisfy the request
 * and if commanded will return the response to the caller via the calling thread through the use of modal dialogs 
 * and display.asyncExec(....).
 */
public class AgentRequestDispatcher extends Thread {
    
	private String hostName = null;
    private int port;
    private boolean enableTLS = false;
    private Socket socket = null;
    private DataOutputStream socketOut = null;
    private DataInputStream socketIn = null;
    private boolean connected = false;
    private ArrayList<MessageExchange> requestQueue;
    private boolean aborting;
	private boolean shutdownRequested;

    
    /**
     * Constructor for the AgentRequestDispatcher class.  Class variables are populated which are required for
     * socket communication.  
     * @param h String - Name of the remote host to which the socket connection will be established
     * @param p int - TCP port at which the service is listening
     * @param tls boolean - true to connect using TLS
     */
    public AgentRequestDispatcher(String h, int p, boolean tls)
    {
        hostName = h;
        port = p;
        enableTLS = tls;
		requestQueue = new ArrayList<MessageExchange>();
        // User can call openSocketConnection() now
    }
    
    /**
     * Establish a socket connection with the remote service port.
     * @return boolean	true - connected properly
     * 					false - could not connect.  The LogUtils class will include the specific exception encountered.
     */
    public boolean openSocketConnection() {
        try {
        	if(enableTLS) {
             	SSLSocketFactory factory=(SSLSocketFactory) SSLSocketFactory.getDefault();
            	SSLSocket sslSocket = (SSLSocket) factory.createSocket(hostName, port); 
            	SSLParameters sslParams = sslSocket.getSSLParameters();
            	sslParams.setEndpointIdentificationAlgorithm("HTTPS");
            	sslSocket.setSSLParameters(sslParams);
            	socket = sslSocket;
            	sslSocket.startHandshake();
        	} else {
        		socket = new Socket(hostName, port);
        	}
            socketOut = new DataOutputStream(socket.getOutputStream());
            socketIn = new DataInputStream(socket.getInputStream());
            connected = true;
        }
        catch (UnknownHostException e) {
            LogUtils.getInstance().writeTrace(new StringBuilder().append(hostName).toString(), e);
        }
        catch (IOException e) {
            LogUtils.getInstance().writeTrace("Could not get I/O for the connection to: " +
                                               hostName, e);
            abort();
        }
        return connected;
    }

    /**
     * Terminate the socket connection to the CDC Agent
     */
    public void closeSocketConnection() {
        try {
            if (socketOut != null) socketOut.close(); 
            if (socketIn != null) socketIn.close();
            if (socket != null) {
                socket.close();
                connected = false;
            }
            clearQueue();
    	    
        } catch (IOException e) {
            LogUtils.getInstance().writeTrace("Could not get I/O for the connection to: " +
                    hostName, e);
        }
    }    

    /**
     * Send the request to the remote system via the socket connection
     * @param request	byte Array containing the payload message.  This array was constructed from the AgentRequest
     * @throws IOException	Rethrow any IOException back to the caller.
     */
    protected void sendRequest(byte[] request) throws IOException {
    	try {
    		socketOut.write(request,0,request.length);
    		socketOut.flush();
        // propagate exception to caller
        } catch (IOException e) {
            LogUtils.getInstance().writeTrace(e.getLocalizedMessage(), e);
            throw (e);
        }
    }
    
    /**
     * Receive any response from the remote system via the socket connection
     * @return	byte Array containing the response header and body.
     * @throws IOException	Rethrow any IOException back to the caller.
     */
    protected byte[] receiveResponse() 
    	throws IOException 
    	{
    	int bytesReadTotal = 0;
    	int bytesRead = 0;
    	
		ByteArrayInputStream tempByteIn = null;
		DataInputStream tempDataIn = null;
		byte[] result = null;
		byte[] header = new byte[12];
		// Bytes in body of reply - this value not yet known
		byte[] body = null;
		ByteArrayOutputStream tempOutByte = null;
		DataOutputStream tempOutData = null;
		
		// Read the header from the connection - always 12 bytes
		try {
			socketIn.readFully(header,0,header.length);
			tempByteIn = new ByteArrayInputStream(header);
			tempDataIn = new DataInputStream(tempByteIn);
			int mid = tempDataIn.readInt();
			mid = tempDataIn.readInt();
			// The third header field holds the size of the message body
			int bodySize = tempDataIn.readInt() ;
	
			// Read all of the bytes for this message body
			body = new byte[bodySize];
			
		    while (bytesReadTotal < bodySize) {
		    	bytesRead = socketIn.read(body,bytesReadTotal,bodySize-bytesReadTotal);
		    	if (bytesRead < 0)
		    		throw new EOFException();
				bytesReadTotal = bytesReadTotal + bytesRead;
		    }
		    
		    tempOutByte = new ByteArrayOutputStream();
		    tempOutData = new DataOutputStream(tempOutByte);
		    // Copy the header to the output array...
		    tempOutData.write(header,0,header.length);
		    // ...and then the body of the response
		    tempOutData.write(body,0,body.length);
		    // Get a byte array for the return
		    result = tempOutByte.toByteArray();
		    return result;
		    
	    } catch (IOException e) {
            LogUtils.getInstance().writeTrace(e.getMessage(), e);
            throw new IOException("RequestError");
        }
    	    
    }

    /**
     * Interface acting as a FIFO queue to decouple the process in the calling thread from processing in the AgentRequestProcessor thread
     * Retrieve a MessageExchange object from the queue, NULL if not found
     * @return The MessageExchange instance at the head of the queue
     */
	protected MessageExchange dequeue() {
		MessageExchange object = null;
		
		synchronized(requestQueue){
			while (requestQueue.size() == 0){
				try {
					requestQueue.wait();
				} catch (InterruptedException e) {
					// If aborting then fall out of the loop and return null
					if (aborting)
						break;
				}
			}
			// If aborting then return null and do NOT service request
			if (aborting){
				return null;
			} else {
				object = (MessageExchange)requestQueue.remove(0);
				return object;
			}
		}
	}
	
	/**
	 * Interface acting as a FIFO queue to decouple the process in the calling thread from processing in the AgentRequestProcessor thread
	 * Add a MessageExchange object to the queue
	 * @param object MessageExchange instance which was sent by the DisplayJobListener
	 */
	public void enqueue(MessageExchange object) {
		synchronized(requestQueue){
			// Requests which are received after an abort call is made will be discarded to clear the queue
			if (!aborting)
				requestQueue.add(object);
			requestQueue.notify();
		}
	}
	
	/**
	 * Delete all MessageExchange objects in the queue
	 * WARNING - Ensure each one can be lost (NOT null'ing their content) or incomplete depending on where the clearQueue() is used.
	 */
	public void clearQueue(){
		// Delete all pending MessageExchange requests
		synchronized(requestQueue){
			requestQueue.clear();
		}
	}
	
/**
 * Run method used when the thread gets started.  This method will dequeue mesages from the 
 * requestQueue and process them.	
 */
	@Override
	public void run() {
		while(!aborting){
			MessageExchange nextRequest = dequeue();
			if (nextRequest != null)
				process(nextRequest);					// Process request against remote CDC Service
		}
	}
	
	/**
	 * Process a MessageExchange against a remote CDC service.  Any IOException is stored in the
	 * MessageExchange and the caller is notified.
	 * @param request	The MessageExchange instance object containing the request and exception object
	 */
	public void process(MessageExchange request) {
		
		try {
			sendRequest(request.getAgentRequest());
			if (request.getNotifyWhenSent())
				notifyCaller(request);
			// Agent request 1002 is sent with no response
			if (request.getMsgType() != 1002)
				request.setResponseBytes(receiveResponse());
		} catch (IOException e) {
			request.setException(e);
		}
		notifyCaller(request);
	}

	/**
	 * Notify the caller of the exchange in the UI thread
	 * @param exchange
	 */
	private void notifyCaller(final MessageExchange exchange){
		Display.getDefault().asyncExec(new Runnable(){
			public void run(){
				exchange.notifyCaller();
			}
		});
	}

	/**
	 * Setup variables to terminate the run() method and interrupt the thread wherever it is currently running
	 */
	public void abort() {
		synchronized(this)
			{
				aborting = true;
				interrupt();
				closeSocketConnection();
			}
	}
}
