/*
 * A named link set carrying an untyped list of links.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.api;

import java.util.List;

public interface DescriptorLinkSet {
	public String getName();
	public List getLinks();
}
