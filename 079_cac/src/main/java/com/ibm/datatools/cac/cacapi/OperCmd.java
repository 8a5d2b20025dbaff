/*
 * Opens a socket connection, binds with a padded user ID and password, then exchanges command
 * strings through a message header taken from the bind reply. Connect must run first, because it
 * sets vci, in, out and msg. getData, getMaaData, sendMaaData and receiveMaaData all use msg and
 * fail on null before then. The major and minor version numbers come from the bind reply. close
 * releases the streams and the socket.
 */
package com.ibm.datatools.cac.cacapi;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class OperCmd {

	Object vci = null;
	MsgHdr msg = null;
	DataInputStream in;
	DataOutputStream out;
	String version = "V9.1";
	int majorVersion = 9;
	int minorVersion = 1;
	public OperCmd() {
		super();
	}

	/**
	 * Closes output, then input, then the socket; exceptions are swallowed, so a failing close
	 * skips the steps after it.
	 */
	public void close() {
		try {
			if (out != null)
				out.close();
			if (in != null)
				in.close();
			if (vci != null)
				((VciInterface) vci).disConnect();
		} catch (Exception e) {

		}
	}

	public void Connect(String address, String portnumber, String UID,
			String Password, String service, boolean async, String token, boolean enableTLS)
			throws Exception {
		try {
			vci = new VciSocket();
			((VciInterface) vci).connect(address, portnumber, enableTLS);
		} catch (IOException e) {
			throw new CXException(e.getMessage());
		}

		// The user ID is blank-padded and then cut to exactly 8 characters: "ab" gains six blanks,
		// and a 10-character ID loses its last two.
		String paddedUID = UID + "        ";
		paddedUID = paddedUID.substring(0, 8);
		String paddedPwd = "";
		// Passwords of up to 8 characters are blank-padded to 8; longer ones are NUL-padded to 32,
		// so a 40-character password is cut to 32.
		if (Password.length() <= 8) {
			String eightBlanks = "        ";
			paddedPwd = Password + eightBlanks;
			paddedPwd = paddedPwd.substring(0, 8);
		} else {
			String thirtyTwoNULLS = "\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0"
					+ "\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0";
			paddedPwd = Password + thirtyTwoNULLS;
			paddedPwd = paddedPwd.substring(0, 32);
		}

		try {
			BindHdr bindHdr = new BindHdr("CDA      ", service, 0, paddedUID,
					paddedPwd, async, token);
			// The bind request is written and flushed before its reply is read; the reply supplies
			// the product version and the header copied into msg.
			out = bindHdr.sendBindHdr(vci);
			bindHdr.flushMsgHdr(vci);
			in = bindHdr.recvBindHdr(vci);
			msg = bindHdr.CopyMsgHdr("CDA     ", service);

			// the product version is read as hex digits: major, minor, then the rest
			String version = Long.toHexString(bindHdr.getiProductVersion());
			// The hex digits are parsed as decimal. For example, 0x110200 gives "110200", so major
			// is 11 and minor is 2, while 0x90100 gives "90100", so major is 9 and minor is 1. Any
			// other length keeps the defaults 9 and 1.
			if (version.length() == 6) {
				majorVersion = Integer.parseInt(version.substring(0,2));
				minorVersion = Integer.parseInt(version.substring(2,4));
			} else if (version.length() == 5){
				majorVersion = Integer.parseInt(version.substring(0,1));
				minorVersion = Integer.parseInt(version.substring(1,3));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Sends the command with its length, flushes, then blocks for the reply; a null command throws
	 * NullPointerException.
	 */
	public String getData(String command) throws CXException {
		out = msg.sendData(vci, command, command.length());
		msg.flushMsgHdr(vci);
		String recv = msg.recvData(vci);
		return recv;
	}
	
	public String getMaaData(int command, String data) throws CXException {
		int len = 0;
		// A null payload is sent with length zero.
		if(data != null){
			len = data.length();
		}
		out = msg.sendMaaData(vci, command, data, len);
		msg.flushMsgHdr(vci);
		String recv = msg.recvData(vci);
		return recv;
	}
	
	/**
	 * Sends without waiting; the reply must be read later with receiveMaaData on the same
	 * connection.
	 */
	public void sendMaaData(int command, String data) throws CXException {
		int len = 0;
		if(data != null){
			len = data.length();
		}
		out = msg.sendMaaData(vci, command, data, len);
		msg.flushMsgHdr(vci);
	}

	/**
	 * Sends nothing and blocks until the next message arrives.
	 */
	public String receiveMaaData() throws CXException {
		String recv = msg.recvData(vci);
		return recv;
	}

	public String getVersion(){
		return version;
	}
	
	public int getMajorVersion(){
         return majorVersion;
	}
	
	
	public int getMinorVersion(){
        return minorVersion;
	}
	
	/**
	 * Returns null before Connect; after Connect, vci is always a VciSocket.
	 */
	public VciSocket getVciSocket() {
		return (VciSocket)vci;	
	}

}
