/*
 * A link to a target given as a string, with its NodeLinkType.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

public interface NodeLink {
	public String getLinkTo();
	public NodeLinkType getLinkType();
}
