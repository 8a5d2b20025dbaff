package com.ibm.datatools.aqt.aeg.model;

import java.util.List;

/**
 * AEG model interface describing node with multiple children
 * 
 */
public interface IAegNodeWmc extends IAegNode {
	/**
	 * This is redeclared here for a node with any number of children. Indices range over
	 * [0;getChildCount()).
	 */
	@Override
	IAegNode getChild(int i);
	/**
	 * @return read-only list of children
	 */
	List<? extends IAegNode> getChildren();
}
