package com.ibm.datatools.cac.cacapi;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.server.oper.connection.OperatorManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.Serializable;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class VciSocket implements Serializable,
		VciInterface {
	// define the socket connection
	public Socket socket = null;
	public boolean isSecure = false;
	public String address = null;
	public String portnum = null;
	// define the streams
	public DataInputStream in = null;
	public DataOutputStream out = null;
	public BufferedInputStream buffDataIn = null;
	public BufferedOutputStream buffDataOut = null;
	/**
	 * Ten minutes, in milliseconds.
	 */
	public static final int DEFAULT_RESPONSE_TIMEOUT = 600000; // 10 minutes
	protected int timeout = DEFAULT_RESPONSE_TIMEOUT; // default

	public VciSocket() {
		super();
		// The shared operator timeout replaces the default as soon as the object is built.
		timeout = OperatorManager.INSTANCE.getTimeout();
	}

	public void setTimeout(int value) {
		this.timeout = value;
	}

	public VciSocket(String Src, String Dest) {
		this();

	}

	public void connect(String address, String portnum, boolean enableTLS) throws IOException {
		try {
			// check to see if the address string passed here is
			// simply the address or it also contains the
			// protocol and the remote port e.g. tcp/hostname/5999
			if (address.regionMatches(true, 0, "tcp/", 0, 4)) {
				try {
					// get the protocol name
					int index = 4;
					int index2 = 0;

					// With no second slash, indexOf returns -1 and substring throws, which is
					// reported as an IOException.
					index2 = address.indexOf("/", index);
					this.address = address.substring(index, index2);
					index = index2 + 1;

					this.portnum = address.substring(index);
				} catch (Exception ex) {
					throw new IOException(Messages.VciSocket_2 + "<" + ex.toString() + ">");
				}
			} else { // use whatever is passed in the portnum parameter
				this.address = address;
				this.portnum = portnum;
			}
			// open socket connection
			if (this.socket != null) {
				closeQuietly(this.socket);
				this.socket = null;
			}
			this.isSecure = enableTLS;
			if(this.isSecure) {
		        SSLSocketFactory factory = (SSLSocketFactory)SSLSocketFactory.getDefault();
		        SSLSocket sslSocket = (SSLSocket)factory.createSocket(this.address, Integer.parseInt(this.portnum));
		        this.socket = sslSocket;
		        SSLParameters sslParams = sslSocket.getSSLParameters();
		        sslParams.setEndpointIdentificationAlgorithm("HTTPS");
		        sslSocket.setSSLParameters(sslParams);
		        // The handshake is bounded by the fixed ten-minute timeout. Line 264 later
		        // replaces it with the configured timeout for reads.
		        sslSocket.setSoTimeout(DEFAULT_RESPONSE_TIMEOUT);
		        sslSocket.startHandshake();
			} else {
				this.socket = new Socket(this.address, Integer.parseInt(this.portnum));
			}
			this.socket.setSoTimeout(this.timeout);

			// create the buffered Input and Output streams
			this.buffDataIn = new BufferedInputStream(socket.getInputStream());
			this.buffDataOut = new BufferedOutputStream(socket
					.getOutputStream());
			this.in = new DataInputStream(buffDataIn);
			this.out = new DataOutputStream(buffDataOut);

		} catch (IOException e) {
			// set to null values
			this.address = null;
			this.portnum = null;
			if (this.socket != null)
				closeQuietly(this.socket);
			this.socket = null;
			this.buffDataIn = null;
			this.buffDataOut = null;
			this.in = null;
			this.out = null;
			e.printStackTrace();
			throw e;
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new IOException(ex);
		}
	}

	/**
	 * Closing the socket also closes its streams. All references are cleared so the object reads
	 * as disconnected.
	 */
	public void disConnect() throws IOException {
		try {

			// close socket connection
			if (this.socket != null)
				this.socket.close();

			// set values to null
			this.address = null;
			this.portnum = null;
			this.buffDataIn = null;
			this.buffDataOut = null;
			this.in = null;
			this.out = null;
			this.socket = null;
		} catch (IOException e) {
			throw e;
		}
	}

	/**
	 * Method flush does a flush of the OutputStream object
	 */
	public void flush() throws IOException {
		try {
			out.flush();
			return;
		} catch (IOException e) {
			throw e;
		}
	}

	/**
	 * Method receive attempts to receive data from the socket input stream.
	 * One can specify the no of bytes to read , the offset & the destination
	 * byte array.
	 */
	public int receive(byte[] bytetmp, int offset, int length, int rcvTimeOut)
			throws IOException {
		try {

			// readFully blocks until all length bytes arrive. It throws EOFException on end of
			// stream and a timeout exception past the socket timeout. rcvTimeOut is not used.
			in.readFully(bytetmp, offset, length);

			return length;
		}
		catch (InterruptedIOException ie) {
			throw ie;
		} catch (IOException e) {
			throw e;
		}
	}

	/**
	 * Method sendWFlush attempts to send data from a given offset and the no
	 * of bytes to the socket output stream. After the write it does a flush
	 * to ensure the data is sent.
	 */
	public int sendWFlush(byte[] bytetmp, int offset, int length)
			throws IOException {
		try {
			out.write(bytetmp, offset, length);
			out.flush();
			return length;
		} catch (IOException e) {
			throw e;
		}
	}

	public Socket getSocket() {
		return this.socket;
	}

	public String getszIPAddress() {

		// get the IP Address of the local machine to which the client is
		// connected
		InetAddress iaddr = this.socket.getLocalAddress();
		String szIPAddress = iaddr.toString();
		if (szIPAddress == null)
			return "";
		// the first character is replaced by the address family (4 or 6)
		if (iaddr instanceof Inet4Address) {
			StringBuffer temp = new StringBuffer(szIPAddress);
			temp.setCharAt(0, '4');
			szIPAddress = temp.toString();
		} else {
			StringBuffer temp = new StringBuffer(szIPAddress);
			temp.setCharAt(0, '6');
			szIPAddress = temp.toString();
		}
		return szIPAddress;

	}

	private static void closeQuietly(Socket s) {
		try {
			s.close();
		} catch (IOException e) {
			// nothing more can be done with a socket that fails to close
		}
	}
}
