package com.ibm.datatools.dsoe.ui.project.model;

/**
 * A statement group is an implementation of INode. It represents a group node with a project as
 * its parent and statement nodes as its subnodes. It corresponds to a statement group node in
 * Project Explorer.
 */
public interface IStatementGroup extends IGroup, IPreferenceProvider {
	/**
	 * Add a new statement under the group.
	 * 
	 * @return the newly added node.
	 */
	public IStatement addStatement(String name);

	/**
	 * Remove a statement from the group.
	 * 
	 * @return true if the statement has been removed.
	 */
	public boolean removeStatement(String name);

	/**
	 * Looks up a statement by the name it was added under.
	 */
	public IStatement getStatement(String name);
}
