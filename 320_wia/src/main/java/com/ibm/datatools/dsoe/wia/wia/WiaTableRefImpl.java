/*
 * Holds one table reference's access values, filled through setters; id and winnerIndexID start at
 * -1, and dispose puts every field back to its starting value so the object can be filled again.
 */
package com.ibm.datatools.dsoe.wia.wia;

/**
 * A table reference of the what-if result, made and dropped by WIAFactory.
 */
public class WiaTableRefImpl implements WiaTableRef
{
	private int id = -1;

	private String accessType;

	private int matchCols;

	private int winnerIndexID = -1;

	public String getAccessType()
	{
		return accessType;
	}

	public void setAccessType(String accessType)
	{
		this.accessType = accessType;
	}

	public int getMatchCols()
	{
		return matchCols;
	}

	public void setMatchCols(int matchCols)
	{
		this.matchCols = matchCols;
	}

	public int getWinnerIndexID()
	{
		return winnerIndexID;
	}

	public void setWinnerIndexID(int winnerIndexID)
	{
		this.winnerIndexID = winnerIndexID;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	/** Clears the reference for reuse. */
	public void dispose()
	{
		id = -1;
		accessType = null;
		matchCols = 0;
		winnerIndexID = -1;
	}

	public String toString()
	{
		// Gives e.g. ID: 3, accessType: I, matchCols: 2, winnerIndexID: 5; a null accessType
		// prints as null.
		return new StringBuilder("ID: ").append(id).append(", accessType: ").append(accessType).append(", matchCols: ")
				.append(matchCols).append(", winnerIndexID: ").append(winnerIndexID).toString();
	}
}
