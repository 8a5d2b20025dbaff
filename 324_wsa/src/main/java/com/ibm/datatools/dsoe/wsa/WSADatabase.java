package com.ibm.datatools.dsoe.wsa;

/**
 * A database holding table spaces the workload uses.
 */
public interface WSADatabase {

	String getName();

	WSATablespaces getReferencedTablespaces();
}
