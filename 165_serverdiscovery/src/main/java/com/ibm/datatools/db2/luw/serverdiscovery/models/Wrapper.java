package com.ibm.datatools.db2.luw.serverdiscovery.models;

import java.util.Hashtable;

/**
 * The wrapper whose servers a discovery looks for: its name, options and the library that implements it.
 */
public class Wrapper extends FederatedObject {

	private String libraryName;

	public Wrapper(String name, Hashtable options, String libraryName) {
		super(name, options);
		this.libraryName = libraryName;
	}

	public String getLibraryName() {
		return libraryName;
	}
}
