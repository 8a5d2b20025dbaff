package com.ibm.datatools.dsoe.wsva.luw;

import java.util.ArrayList;

/**
 * Table reference that is part of the fact or dimension of a mart.
 * The join info is stored as a list of join ids.
 */
public interface WAQTTR
{
    @Override
    public boolean equals(Object obj);
    
    /**
     * Matches a table by its schema and name instead of by object.
     */
    public boolean equals(String schema, String name);

    public String getTableSchema();

    public String getTableName();
    
    public ArrayList<Integer> getJoins();

    public int getNumJoins();
    
    public ArrayList<Integer[]> getQblocks();
    
    public boolean getFactInfo();

    public void setFactTable(boolean fact);
    
    /**
     * Each inner list is one unique key, given as a list of integers.
     */
    public ArrayList<ArrayList<Integer>> getUniqueKeys();
    
    public double getTableSize();

	public void setTableSize(double size);
	
	public double getTableCard();
}
