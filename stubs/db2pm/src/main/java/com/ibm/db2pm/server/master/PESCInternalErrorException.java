// Stand-in for com.ibm.db2pm.server.master.PESCInternalErrorException of the product maker's performance monitor libraries: the monitor server's client failed inside.
package com.ibm.db2pm.server.master;

public class PESCInternalErrorException extends Exception {

	private static final long serialVersionUID = 1L;
}
