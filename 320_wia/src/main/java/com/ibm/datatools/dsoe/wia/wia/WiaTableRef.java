package com.ibm.datatools.dsoe.wia.wia;

/**
 * A table reference of a statement as the what-if explain saw it: how it is accessed, with how
 * many matching columns and through which index.
 */
public interface WiaTableRef
{
	public String getAccessType();

	public int getMatchCols();

	/** The ID of the index the access uses, 0 or less when none. */
	public int getWinnerIndexID();

	public int getId();

	public String toString();

	public void dispose();
}
