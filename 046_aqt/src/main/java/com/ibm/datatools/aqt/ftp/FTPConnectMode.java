package com.ibm.datatools.aqt.ftp;

/**
 * How FTP data connections are made: the client connects to the server (PASV) or the server to
 * the client (ACTIVE, PORT).
 */
public enum FTPConnectMode {
	PASV, ACTIVE
}
