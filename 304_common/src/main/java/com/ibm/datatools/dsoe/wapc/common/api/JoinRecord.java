package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * 
 * Structure which define comparison of join between the source and target
 * 
 *
 */
public interface JoinRecord {

	/**
	 * Returns this table pair's join is changed between source and target. If one of the source join or target join is
	 * null, that means it is changed. If the join order and join method are identical for two join, it is not
	 * changed.This flag is ignored for base package comparison
	 * 
	 * @return
	 */
	public boolean isJoinChanged();

	/**
	 * Return the detail difference types, which is an array of {@link JoinKeyDifferences} to show all the compare
	 * details for the two tables
	 * 
	 * @return
	 */
	public JoinKeyDifferences[] getKeyDifferences();

	/**
	 * Returns source join, can be the source join is null, if this table pair is for QB->QB comparison
	 * 
	 * @return
	 */
	public Join getSourceJoin();

	/**
	 * Returns the target join, can be the target join is null, if this table pair is for QB->QB comparison
	 * 
	 * @return
	 */
	public Join getTargetJoin();
}
