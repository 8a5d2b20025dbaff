package com.ibm.datatools.dsoe.wia;

/**
 * An existing index the advisor recommends to change into a recommended one: its old keys and
 * the statements that make the change.
 */
public interface WIAModifiedIndex extends WIAIndexRecommendation
{
	public WIAKeys getOldKeys();

	public String[] getDDLs();

	public String getRecommendName();

	public String getRecommendCreator();
}
