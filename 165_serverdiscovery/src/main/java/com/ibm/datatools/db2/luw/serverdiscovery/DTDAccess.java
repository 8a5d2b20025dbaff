package com.ibm.datatools.db2.luw.serverdiscovery;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads a DTD that the database client installs.
 */
public class DTDAccess {

	/**
	 * @param name the DTD's name
	 * @param path the DTD's file
	 * @return a reader of the DTD (UTF-8)
	 * @throws Exception when the file can't be read
	 */
	public static Reader access(String name, String path) throws Exception {
		ServerdiscoveryPlugin.getDefault().trace("Reading " + name + " from " + path); //$NON-NLS-1$ //$NON-NLS-2$
		return new InputStreamReader(new FileInputStream(path), "UTF-8"); //$NON-NLS-1$
	}
}
