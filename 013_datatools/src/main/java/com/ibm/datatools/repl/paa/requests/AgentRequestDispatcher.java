/*
 * Client for one TCP connection to an agent at a given host and port. openSocketConnection must
 * succeed first, because sendRequest and receiveResponse use the streams it creates, and
 * closeSocketConnection closes them afterwards. A response is framed as a 12-byte header whose
 * third int gives the body length.
 */
package com.ibm.datatools.repl.paa.requests;

import com.ibm.datatools.cac.repl.paa.util.Constants;
import com.ibm.datatools.cac.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

public class AgentRequestDispatcher {
	private String hostName = null;
	private int port;
	private Socket socket = null;
	private DataOutputStream socketOut = null;
	private DataInputStream socketIn = null;
	private boolean connected = false;
	/**
	 * Read timeout in milliseconds passed to setSoTimeout; a value of 0 makes reads wait forever.
	 */
	private int timeout;
	
	public AgentRequestDispatcher(String hostName, int port, int timeout) {
		this.hostName = hostName;
		this.port = port;
		this.timeout = timeout;
	}
	
	public boolean openSocketConnection() {
		try {
			socket = new Socket(hostName, port);
			socket.setSoTimeout(timeout);
			socketOut = new DataOutputStream(socket.getOutputStream());
			socketIn = new DataInputStream(socket.getInputStream());
			// Set only after the socket and both streams exist; an unknown host leaves it false
			// and returns without closing anything.
			connected = true;
		} catch (UnknownHostException e) {
			LogUtils.getInstance().writeTrace("" + hostName, e); //$NON-NLS-1$
		} catch (IOException e) {
			LogUtils.getInstance().writeTrace("Could not get I/O for the connection to: " + hostName, e); //$NON-NLS-1$
			// Closes whatever was opened before the failure.
			closeSocketConnection();
		}
		return connected;
	}

	public void closeSocketConnection() {
		try {
			if (socketOut != null) {
				socketOut.close();
			}
			
			if (socketIn != null) {
				socketIn.close();
			}
			
			if (socket != null) {
				socket.close();
				// The flag resets only when a socket existed; the fields keep their closed objects
				// until the next open replaces them.
				connected = false;
			}
		} catch (IOException e) {
			LogUtils.getInstance().writeTrace("Could not get I/O for the connection to: " + hostName, e); //$NON-NLS-1$
		}
	}

	/**
	 *
	 * @param request
	 * @throws IOException
	 */
	public void sendRequest(byte[] request) throws IOException {
		try {
			// Writes the whole array and flushes it; a failure is logged and rethrown unchanged.
			socketOut.write(request, 0, request.length);
            socketOut.flush();
		} catch (IOException e) {
			LogUtils.getInstance().writeTrace(e.getLocalizedMessage(), e);
			throw e;
		}
	}

	/**
	 * Reads the server response: a header whose last int is the body
	 * length, followed by the body. Returns header and body together.
	 */
	public byte[] receiveResponse() throws IOException {
		int bytesReadTotal = 0;
		int bytesRead = 0;
		ByteArrayInputStream tempByteIn = null;
		DataInputStream tempDataIn = null;
		byte[] result = null;
		byte[] header = new byte[Constants.HEADER_SIZE];
		byte[] body = null;
		ByteArrayOutputStream tempOutByte = null;
		DataOutputStream tempOutData = null;

		try {
			socketIn.read(header, 0, header.length);
			tempByteIn = new ByteArrayInputStream(header);
			tempDataIn = new DataInputStream(tempByteIn);

			// DataInputStream reads big-endian ints; the first two header ints are overwritten and
			// only the third is kept.
			int bodySize = tempDataIn.readInt();
			bodySize = tempDataIn.readInt();
			bodySize = tempDataIn.readInt();
			body = new byte[bodySize];

			// A read may return fewer bytes than asked, so this loops until the body is full; for
			// header ints (x, y, 20) the body is 20 bytes and the result is 32.
			while (bytesReadTotal < bodySize) {
				bytesRead = socketIn.read(body, bytesReadTotal, bodySize - bytesReadTotal);
				bytesReadTotal += bytesRead;
			}
			tempOutByte = new ByteArrayOutputStream();
			tempOutData = new DataOutputStream(tempOutByte);
			tempOutData.write(header, 0, header.length);
			tempOutData.write(body, 0, body.length);
			result = tempOutByte.toByteArray();
		} catch (IOException e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
			// Any I/O failure, a read timeout included, is traced and replaced by a new
			// IOException with the text "RequestError".
			throw new IOException("RequestError"); //$NON-NLS-1$
		}
		return result;
	}
}
