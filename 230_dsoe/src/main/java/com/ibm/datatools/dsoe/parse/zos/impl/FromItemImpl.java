package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.parse.zos.FromItem;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

/**
 * Common base class of the items of a FROM clause.
 * 
 */
public abstract class FromItemImpl extends AnnotationImpl implements FromItem, BuildProcess, FormatInterface, SetAnnotationInterface
{
	/**
	 * Sort key text set by callers, kept as is and cleared again on dispose.
	 */
	protected String sortFactors; 
	
	/**
	 * Get distinct columns of the from item
	 * @return distinct columns
	 */
	public abstract FMColumns getDistinctColumns() ;

	public void setSortFactors(String sorkKeys)
	{
	  sortFactors = sorkKeys;
	}
	
	public String getSortFactors()
	{
	  return sortFactors; 
	}
	
	/**
	 * delete all the objects
	 */
	public void dispose()
	{
		super.dispose();

		sortFactors = null;
		
		// The item is handed back to the factory only after the parent state and the sort factors
		// have been cleared.
		FormatObjectFactory.drop(this);

	}
}
