package com.ibm.datatools.appmgmt.profiler.finder;

import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;

import java.util.Collection;
import java.util.List;

/**
 * Builds an index on a given  collection of  SQL Operations found in an application
 * the index can either be by the sql text, the dynamic statement caches section number 
 * or both
 */
public class SQLInfoIndex
{
	/**
	 * Builds an index over SQL operations by query text, by package and section number, or by
	 * both.
	 */
	public static SQLInfoIndex buildFrom(Collection<SQLInfo> sqlInfos)
	{
		return null;
	}
	
	public SQLInfo getSQLInfoFor(String projectName, String queryText)
	{
		return null;
	}
	
	/**
	 * Lookup by section; a list is returned because several operations can share a section.
	 */
	public List<SQLInfo> getSQLInfoFor(String projectName, String packageName, int sectionNumber)
	{
		return null;
	}
	
	/**
	 * A narrower section lookup that also takes package version and consistency token.
	 */
	public List<SQLInfo> getSQLInfoFor(String projectName, String packageName, int sectionNumber, String packageVersion, String conToken)
	{
		return null;
	}
}
