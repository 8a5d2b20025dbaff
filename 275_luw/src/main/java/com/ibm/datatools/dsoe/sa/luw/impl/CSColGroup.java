/*
 * Holds one column group: a name that may list several columns separated by commas, a cardinality
 * in which -1 marks missing uniform statistics, flags for qualifying and conflicting, and a list
 * of Conflict records. The name-based methods split the name on commas on every call, so size,
 * membership and quoting always follow the current name. isProblematic combines the flags to
 * decide whether the group needs attention.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

import java.util.LinkedList;

public class CSColGroup {
    private String colgroupName; //this can be comma delimited for correlation columns
    private double cardinality;
    private boolean qualifying;
    private boolean conflicting;
    private LinkedList<Conflict> conflictList = new LinkedList<Conflict>(); 
    
    /**
     * Leaves colgroupName null, so setColGroupName must run before size, isColumnInGroup or
     * getColGroupNameInQuotes, which all split the name.
     */
    CSColGroup()
    {
        conflicting = false;
        // -1 is the sentinel isUniformStatsMissing tests for; setting a cardinality of exactly -1
        // later also reads as missing.
        cardinality = -1;
        qualifying = false;
    }
    
    CSColGroup(String name)
    {
        conflicting = false;
        cardinality = -1;
        colgroupName = name;
        qualifying = false;
    }
    
    public void setCardinality(double cardinality) 
    {
        this.cardinality = cardinality;
    }

    public double getCardinality() 
    {
        return cardinality;
    }
    
    public boolean isUniformStatsMissing()
    {
        if(this.cardinality == -1)
        {
            return true;
        }
        else  return false;
    }

    public boolean isConflicting() 
    {
        return this.conflicting;
    }
    
    public void setConflicting(boolean conflicting)
    {
        this.conflicting = conflicting;
    }

	/**
	 * A group counts only when it qualifies: with qualifying true and conflicting false,
	 * cardinality 500 gives false but cardinality -1 gives true; a non-qualifying group is never
	 * problematic.
	 */
	public boolean isProblematic() {
		if(isQualifying() && 
			(isUniformStatsMissing() || isConflicting()))
			return true;
		else return false;
	}
	
	public void setColGroupName(String colgroupName)
	{
		this.colgroupName = colgroupName;
	}
	
	public String getColGroupName()
	{
		return colgroupName;
	}

	public boolean isColumnInGroup(String col) {
		boolean exists = false;
		// Matching is exact and case-sensitive with no trimming, so the name "A, B" holds " B" but
		// not "B".
		String[] colNames = colgroupName.split(",");
		for(int i=0; i< colNames.length; i++)
		{
			if(colNames[i].equals(col))
			{
				exists = true;
				break;
			}
		}
		return exists;
	}

	public int size() 
	{
		// String.split drops trailing empty tokens but keeps middle ones, so "A,B," counts 2 and
		// "A,,B" counts 3.
		String[] colNames = colgroupName.split(",");
		return colNames.length;
	}

	public String getColGroupNameInQuotes() 
	{
		String[] tokens = colgroupName.split(",");
		String colGroupNameInQuotes = "";
		String tempString = "";
		// For "A,B" this builds "A" and "B" each in double quotes with a trailing comma, which the
		// substring below removes.
		for(int ctr = 0; ctr<tokens.length; ctr++)
		{
			tempString += "\"" + tokens[ctr] + "\",";
		}
		colGroupNameInQuotes = tempString.substring(0, tempString.length()-1);
		return colGroupNameInQuotes;
	}

	public void setQualifying(boolean qualifying) {
		this.qualifying = qualifying;
	}

	public boolean isQualifying() 
	{
		return this.qualifying;
	}
	
	public void addConflict(Conflict conflict)
	{
		conflictList.add(conflict);
	}
	
	/**
	 * Returns the live list, so changes a caller makes to it change this group.
	 */
	public LinkedList<Conflict> getConflictList()
	{
		return conflictList;
	}
	
}
