/*
 * Kind of graph element with a display name; IconService picks an icon from its implementing
 * class.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

public interface IElementType {
	
	
	public String getDisplayName();

}
