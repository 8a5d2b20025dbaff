package com.ibm.datatools.aqt.aeg.model;

/**
 * AEG model interface
 * 
 */
public interface IAegNode {
	/**
	 * @return Parent node.
	 */
	IAegNode getParent();
	
	/**
	 * @return Number of child nodes
	 */
	int getChildCount();
	
	/**
	 * @param i Number in [0;getChildCount())
	 * @return ith child
	 */
	IAegNode getChild(int i);
	
	
	/**
	 * @return the node's location in the Netezza system
	 */
	Where getWhere();
	/**
	 * @param where Node's location in the NZ system
	 */
	void setWhere(Where where);

	/**
	 * Visitor pattern accept method
	 * @param visitor
	 */
	void accept(IAegNodeVisitor visitor);
}
