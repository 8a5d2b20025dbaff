/*
 * Flattens table references into one row per column. The references come from getForCIEKey with
 * the given weight. For each reference, the code loads its statement and its columns through
 * getColumns, and skips references that have no columns. The getters combine ids from the
 * statement, the table reference and the current column with the column's attributes.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.ArrayList;

/************************************************************
 * 
 * This class is to provide a set of columns for key calculation.
 * 
 ************************************************************/
public class ResultSetCIE0 extends IAResultSet
{
	private static final String className = ResultSetCIE0.class.getName();
	
	/**
	 * The statement of the current table reference, reloaded each time the reference changes.
	 */
	IADBStmt stmt;
	
	ArrayList tabRefs;
	int tabRefLoc;
	IADBTabRef tabRef;
	
	ArrayList columns;
	int columnLoc;
	IADBColumn column;
	

	ResultSetCIE0() 
	{
	}
	
	/**
	 * Positions tabRefLoc on the first table reference that has columns. If there is none, it is
	 * left at tabRefs.size(), and an empty tabRefs list leaves it at 0 with columns still null.
	 * Either way next returns false.
	 */
	void initialize( int tUID, double weight )
	{
		final String methodName = "initialize";
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		
		super.initialize(tUID);
		tabRefs = getTabRefs(weight);
		tabRefLoc = 0;
		if (tabRefs.size() > 0)
		{
			columnLoc = -1;
			while (columnLoc < 0 && tabRefLoc < tabRefs.size())
			{
				tabRef = (IADBTabRef)tabRefs.get(tabRefLoc);
				
				stmt = db.getStmts().getByID(tabRef.getStmt_id());
				JavaFactory.drop(columns);
				columns = getColumns(tabRef);
				if (columns.size() > 0)
				{
					columnLoc = 0;
				}
				else
					++tabRefLoc;
			}
		}
		// Set to -1 so that the first next increments it to 0.
		columnLoc = -1;
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceExit(className, methodName, "End.");
	}
	
	public void dispose()
	{
		stmt = null;
		JavaFactory.drop(tabRefs); tabRefs = null; tabRefLoc = 0; tabRef = null;
		JavaFactory.drop(columns); columns = null; columnLoc = 0; column = null;
		super.dispose();
	}

	/**
	 * Steps through the columns of the current reference. When they run out, it moves to the next
	 * reference that has columns and reloads the statement. The reference index alone decides the
	 * end: next returns false once tabRefLoc reaches or passes tabRefs.size().
	 */
	public boolean next()
		throws SQLException 
	{
		final String methodName = "next";
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceInfo(className, methodName, "next");
		
		++columnLoc;
		// columns is null only when initialize found no table references. The check below then
		// returns false.
		if( columns != null && !(columnLoc < columns.size()) )
		{
			++tabRefLoc;
			columnLoc = -1;
			while (columnLoc < 0 && tabRefLoc < tabRefs.size())
			{
				tabRef = (IADBTabRef)tabRefs.get(tabRefLoc);
				
				stmt = db.getStmts().getByID(tabRef.getStmt_id());
				JavaFactory.drop(columns);
				columns = getColumns(tabRef);
				if (columns.size() > 0)
				{
					columnLoc = 0;
				}
				else
					++tabRefLoc;
			}
		}
		
		if (tabRefLoc >= tabRefs.size()) 
			return false;
		
		column = (IADBColumn)columns.get(columnLoc);
		return true;
	}
	
	/**
	 * Package-visible and not final, so a subclass can change where the columns come from and keep
	 * the same traversal.
	 */
	ArrayList getColumns(IADBTabRef tabRef)
	{
		return db.getColumns().getForCIE1(tabRef.getId());
	}

	/**
	 * Both flags are passed as false. A subclass can override this to select references
	 * differently.
	 */
	ArrayList getTabRefs(double weight)
	{
		return db.getTabRefs().getForCIEKey( weight, false, false );
	}
	
    /**
     * CNULLABLE and CIS_VARY_LENGTH are available only as text. Any label not listed here goes to
     * the superclass.
     */
    public String getString(String columnLabel)
        throws SQLException 
	{
	    if("SID".equals(columnLabel))
	    	return String.valueOf(stmt.getId());
	    else if("TID".equals(columnLabel))
	    	return String.valueOf(tabRef.getId());
	    else if("CID".equals(columnLabel))
	    	return String.valueOf(column.getId());
	    else if("CCOL_NO".equals(columnLabel))
	    	return String.valueOf(column.getCol_no());
	    else if("CLENGTH".equals(columnLabel))
	    	return String.valueOf(column.getLength());
		else if("WEIGHT".equals(columnLabel))
			return String.valueOf(column.getTotalWeight());
		else if("CNULLABLE".equals(columnLabel))
			return column.getNullable();
		else if("CIS_VARY_LENGTH".equals(columnLabel))
			return column.getIs_vary_length();
		else
            return super.getString(columnLabel);
	}

    /**
     * WEIGHT is truncated toward zero by intValue, so a total weight of 2.7 returns 2. Text-only
     * labels go to the superclass.
     */
    public int getInt(String columnLabel)
        throws SQLException 
    {
	    if("SID".equals(columnLabel))
	    	return stmt.getId();
	    else if("TID".equals(columnLabel))
	    	return tabRef.getId();
	    else if("CID".equals(columnLabel))
	    	return column.getId();
	    else if("CCOL_NO".equals(columnLabel))
	    	return column.getCol_no();
	    else if("CLENGTH".equals(columnLabel))
	    	return column.getLength();
		else if("WEIGHT".equals(columnLabel))
			return new Double(column.getTotalWeight()).intValue();
	    else
	        return super.getInt(columnLabel);
    }

    /**
     * WEIGHT returns the full double, unlike getInt. Integer columns are widened.
     */
    public double getDouble(String columnLabel)
        throws SQLException 
	{
	    if("SID".equals(columnLabel))
	    	return stmt.getId();
	    else if("TID".equals(columnLabel))
	    	return tabRef.getId();
	    else if("CID".equals(columnLabel))
	    	return column.getId();
	    else if("CCOL_NO".equals(columnLabel))
	    	return column.getCol_no();
	    else if("CLENGTH".equals(columnLabel))
	    	return column.getLength();
		else if("WEIGHT".equals(columnLabel))
			return column.getTotalWeight();
	    else
	        return super.getDouble(columnLabel);
    }
}
