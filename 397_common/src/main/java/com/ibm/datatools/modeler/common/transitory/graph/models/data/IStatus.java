/*
 * Collects a status message by identifier, with string parameters for its text.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IStatus {
	public void putMessage(String message_id, String[] parms);
}
