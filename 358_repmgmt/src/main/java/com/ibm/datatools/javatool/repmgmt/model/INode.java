package com.ibm.datatools.javatool.repmgmt.model;

/**
 * The interface extended by nodes in the repmgmt tree
 * 
 */
public interface INode {

	/**
	 * Returns an array of the node's children for the build in content provider
	 * 
	 * @return Object[]
	 */
	public Object[] getChildren();

	/**
	 * Returns whether or not this node has any children for the build in
	 * content provider
	 * 
	 * @return boolean
	 */
	public boolean hasChildren();

	/**
	 * Returns the name of this node for the build in label provider
	 * 
	 * @return String
	 */
	public String getName();

}
