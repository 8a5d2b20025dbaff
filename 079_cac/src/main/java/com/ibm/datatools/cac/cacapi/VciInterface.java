package com.ibm.datatools.cac.cacapi;

import java.io.IOException;

/**
 * The console's transport to a data server's operator service: the message headers and operator
 * commands send and receive through it (a socket, optionally TLS).
 */
public interface VciInterface {

	void connect(String address, String portnum, boolean enableTLS) throws IOException;

	void disConnect() throws IOException;

	int receive(byte[] bytetmp, int offset, int length, int rcvTimeOut) throws IOException;

	int sendWFlush(byte[] bytetmp, int offset, int length) throws IOException;

	/** The address of this machine on the connection, sent in the bind header. */
	String getszIPAddress();
}
