/*
 * Receives a tree node's expanded or collapsed state through setExpanded.
 */
package com.ibm.datatools.javatool.plus.ui.nodes;

public interface NodeExpansionListener {
	
	
	public void setExpanded(boolean isExpanded);

}
