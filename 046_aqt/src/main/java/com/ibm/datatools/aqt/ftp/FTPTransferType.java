package com.ibm.datatools.aqt.ftp;

/**
 * The FTP transfer types: ASCII (TYPE A) or BINARY (TYPE I).
 */
public enum FTPTransferType {
	ASCII("A"), BINARY("I"); //$NON-NLS-1$ //$NON-NLS-2$

	final String mCode;

	private FTPTransferType(String code) {
		mCode = code;
	}
}
