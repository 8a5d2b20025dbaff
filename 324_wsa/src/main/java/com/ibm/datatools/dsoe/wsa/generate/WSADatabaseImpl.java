package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.wsa.WSADatabase;
import com.ibm.datatools.dsoe.wsa.WSATablespaces;

/**
 * A database of the workload's table spaces, with the table spaces read for it.
 */
public class WSADatabaseImpl implements WSADatabase {

	private String name;
	private WSATablespacesImpl tablespaces = new WSATablespacesImpl();

	public String getName() {
		return name;
	}

	void setName(String name) {
		this.name = name;
	}

	public WSATablespaces getReferencedTablespaces() {
		return tablespaces;
	}

	void addReferencedTablespace(WSATablespaceImpl tablespace) {
		tablespaces.addTablespace(tablespace);
	}

	void dispose() {
		tablespaces.dispose();
	}
}
