/*
 * Pairs a data ID string with an integer order position.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface DataSeq {
	public String getDataid();
	public int getOrder();
}
