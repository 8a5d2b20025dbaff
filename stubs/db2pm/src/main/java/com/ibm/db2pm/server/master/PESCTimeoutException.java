// Stand-in for com.ibm.db2pm.server.master.PESCTimeoutException of the product maker's performance monitor libraries: the monitor server did not answer in time.
package com.ibm.db2pm.server.master;

public class PESCTimeoutException extends Exception {

	private static final long serialVersionUID = 1L;
}
