package com.ibm.datatools.dsoe.sca.sp.model;

import java.util.List;

/**
 * Interface describes statistics options (e.g. table, index, column group
 * statistics info). These options are kept together as nodes of a tree.
 */
public interface IStatsOption
{
	/**
	 * Give the specified option name.
	 * 
	 * @return specified option name
	 */
	public String getName();

	/**
	 * <p>
	 * Give the qualifier of the option name. For Table, the Qualifier is the
	 * TBSCHEMA of the TABLE.
	 * 
	 * @return qualifier of the option name.
	 */
	public String getQualifier();

	/**
	 * Give the specified type.
	 * 
	 * @return specified CollectType.
	 */
	public CollectType getType();

	/**
	 * Give the specified UnitType, for example, Table, Index, ColumnGroup, Column.
	 * 
	 * @return specified UnitType.
	 */
	public StatsUnitType getUnitType();

	/**
	 * Give the specified collection reason to tell why this type of statistics should
	 * be collected.
	 * 
	 * @return the reason for collecting this type of stats.
	 */
	public String getReason();

	/**
	 * Indicate if the statistics has recommended statistics profiles.
	 * 
	 * @return true if there is a profile.
	 */
	public boolean hasProfile();

	/**
	 * Give the data stored in statistics Option, specifically for column group
	 * cardinality.
	 * 
	 * @return the data stored in the statistics Option.
	 */
	public Object getData();

	/**
	 * Add a child UI object to current tree node option.
	 * 
	 * @param option
	 *            the child option.
	 */
	public void addChild(IStatsOption option);

	/**
	 * remove a child node from tree node option according to its interface IStatsOption
	 * 
	 * @param option
	 */
	public void removeChild(IStatsOption option);

	/**
	 * Give all children UI object of this node.
	 * 
	 * @return the children list of this UI object.
	 */
	public List<IStatsOption> getChildren();

	/**
	 * Give the parent node UI object.
	 * 
	 * @return the parent UI object of this node.
	 */
	public IStatsOption getParent();

	/**
	 * set parent part for the specified node
	 * 
	 * @param option
	 */
	public void setParent(IStatsOption option);

	/**
	 * Give the checked status of UI object.
	 * 
	 * @return true if the UI object is checked.
	 */
	public boolean isChecked();

	/**
	 * Set the current UI object checked.
	 * 
	 * @param checked
	 *            Set boolean value to indicate if
	 *            the UI object is checked.
	 */
	public void setChecked(boolean checked);

}
