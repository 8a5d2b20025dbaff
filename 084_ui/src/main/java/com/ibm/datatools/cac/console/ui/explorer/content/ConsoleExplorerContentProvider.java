package com.ibm.datatools.cac.console.ui.explorer.content;

/**
 * Children of the console explorer's elements loaded on demand from the data servers: a
 * connection's server, a server's configuration records and services folders and their records
 * and services.
 */
public class ConsoleExplorerContentProvider {

	public Object[] getChildren(Object parentElement) {
		return ServerContentProvider.getChildren(parentElement);
	}
}
