/*
 * Models one table as the root of a statistics-option tree, holding its database, tablespace,
 * schema and table names plus an optional recommendation record. The checked state of each child
 * decides what refreshBody adds to or removes from that record before the record builds the
 * RUNSTATS statement. Without a record, a plain tablespace statement is built from the names
 * alone. The table has no parent: getParent always returns null and setParent ignores its
 * argument.
 */
package com.ibm.datatools.dsoe.sca.sp.model;

import com.ibm.datatools.dsoe.sca.sp.da.SCAConst;
import com.ibm.datatools.dsoe.sca.sp.ge.RecomRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SCATable extends CheckableObject implements IStatsOption
{
	public static String COLGRP_SEPARATOR = ",";	
	public static String LINE_SEPARATOR = SCAConst.LINE_SEPARATOR;	
	/**
	 * Joins the database, tablespace and table names in getKey.
	 */
	public static String KEY_SEPARATOR = "|";
	
	private String dbName;
    private String tsName;     //tablespace name    
    private String tbName;     //table name
    private String tbSchema;//Table schema name
    private String reason;
    private CollectType type;
    private boolean hasProfile;    
    /**
     * Updated by refresh and refreshBody; it stays null with the no-argument constructor, so
     * refreshBody skips its work and getRUNSTATSP_ROFILE_TXT falls back to a plain statement.
     */
    private RecomRecord rc = null;
    private List<IStatsOption> children;
    
    /**
     * Stays -1 until setCardinality is called.
     */
    private float cardf = -1;  //cardinality
    
    public SCATable()
    {
    	this.children = new ArrayList<IStatsOption>();
    }
    
    public SCATable(RecomRecord recomRecord)
    {
    	rc = recomRecord;   
    	this.children = new ArrayList<IStatsOption>();
    }
    
    public void setCardinality(float card)
    {
    	cardf = card;
    }
    
    public float getCardinality()
    {
    	return cardf;
    }

	RecomRecord getRecomRecord()
	{
		return this.rc;
	}

	/**
	 * Gives this node and each child the same state; every child must be a SCATableStatsUnit, or
	 * the cast throws ClassCastException.
	 */
	public void setCheckedAll(boolean isChecked)
    {
    	setChecked(isChecked);
    	for( Iterator<IStatsOption> iterator = children.iterator() ; iterator.hasNext() ;)
    	{
    		SCATableStatsUnit child = (SCATableStatsUnit)iterator.next();
    		child.setChecked(isChecked);
    	}
    }

    /**
     * Returns false at the first checked child; otherwise every child was counted, so the result
     * is true, and it is also true when there are no children.
     */
    public boolean isAllChildrenUnChecked()
    {
    	int uncheckChildCount = 0;
    	for( Iterator<IStatsOption> iterator = children.iterator(); iterator.hasNext();)
    	{
    		SCATableStatsUnit child = (SCATableStatsUnit)iterator.next();
    		if ( child.isChecked())
    		{
    			// contains one checked child, it won't return true
    			return false;
    		}
    		uncheckChildCount++;
    	}
    	if( children.size() == uncheckChildCount) return true;
    	return false;
    }
    
    public String getDBName() {
		return dbName;
	}

	public void setDBName(String dbName) {
		this.dbName = dbName;
	}   

	public String getTsName() {
		return tsName;
	}

	public void setTsName(String tsName) {
		this.tsName = tsName;
	}

	public String getTbName() {
		return tbName;
	}

	public void setTbName(String tbName) {
		this.tbName = tbName;
	}

	public void setTbSchema(String schema)        	{ tbSchema = schema;}
	/**
	 * A null schema or table name shows up as the text null, e.g. null.T1.
	 */
	public String  getName()		    			{ return tbSchema+"."+tbName;}

	public void setType(CollectType tp)			    { type = tp;}
	public CollectType getType()					{ return type;}

	public void setReason(String rs)   	            { reason = rs;}
	public String getReason()                       { return reason;}

	public void setHasProfile(boolean profile)			    { hasProfile = profile;}
	public boolean hasProfile()			            { return hasProfile;}

	// ADD child, only a SCATableStatsUnit with raw data is added
    public void addChild(IStatsOption option)
    {
    	// Any other option is ignored without error, and its parent is left unchanged.
    	if (isRawData(option)) {
    		this.children.add(option);
    		option.setParent(this);
    	}
    }

    public void addChild(IStatsOption option, boolean check)
    {
    	// With check false the raw-data filter is skipped and any option is added.
    	if (check) {
    		if (isRawData(option)) {
    			this.children.add(option);
    			option.setParent(this);
    		}
    	}else {
    		this.children.add(option);
    		option.setParent(this);
    	}
    }
    
    public void removeChild(IStatsOption option)
    {
    	// Removes the first equal element and leaves that child's parent link as it was.
    	this.children.remove(option);
    }

    public List<IStatsOption> getChildren()
    {
    	// Returns the live list, so changes made by callers change this table's children.
    	return children;
    }

    public IStatsOption getParent()
    {
    	return null;
    }

    public void setParent(IStatsOption option)
    {
    }

    /**
     * Writes one index or column-group option into the record whatever its checked state; the
     * record type is the CollectType ordinal plus one, e.g. Cardinality (ordinal 2) gives 3. Other
     * unit types are ignored.
     */
    public void refresh(Object option)
    {
    	IStatsOption c = (IStatsOption) option;
    	if( c.getUnitType() == StatsUnitType.Index )
    	{
    		rc.addIXName(c.getQualifier(), ((SCATableStatsUnit) c).getIndexNameOnly());
    		rc.addIndexRType(c.getName(), c.getType().ordinal()+1);

    		if (c.getData()!=null)
    			rc.addIndexColgrpNos(c.getData().toString());
    	}else if( c.getUnitType() == StatsUnitType.ColumnGroup )
    	{
    		rc.enableColgrpNos(c.getName());
    		rc.addColgrpRType(c.getName(), c.getType().ordinal()+1);
    	} 
    }

    private boolean isRawData(IStatsOption option)
    {
    	// True only for a SCATableStatsUnit whose COLNO feedback value, trimmed, is -1; a missing
    	// COLNO record gives false.
    	if (!(option instanceof SCATableStatsUnit)) return false;
    	if ( ( (SCATableStatsUnit)option).getFeedbackRecord("COLNO") ==null) return false;

    	if ( ( (SCATableStatsUnit)option).getFeedbackRecord("COLNO").value.trim().equals("-1") ) return true;
    	return false;
    }

    /**
     * Checked columns, column groups and indexes are added to the record with type ordinal+1, and
     * unchecked ones are removed; Table-type children are skipped.
     */
    private void refreshBody()
    {
    	if (rc==null) return;
    	CollectType cType = null;
    	for( IStatsOption stats : children )
    	{
    		cType = stats.getType();
    		if( stats.getUnitType() == StatsUnitType.Table )
    		{
    			continue;
    		} 
    		else if( stats.getUnitType() == StatsUnitType.Column )
    		{
    			if( stats.isChecked() )
    			{
    				rc.addColumn(stats.getName());
    				rc.addColumnRType(stats.getName(), cType.ordinal()+1);
    			} 
    			else
    			{
    				rc.removeColumnRType(stats.getName(), cType.ordinal()+1);
    				rc.removeColumn(stats.getName());
    			}
    		} 
    		else if( stats.getUnitType() == StatsUnitType.ColumnGroup )
			{
				if( stats.isChecked() )
					{
    				// Column groups are keyed here by their data text, not by their name.
    				rc.enableColgrpNos(stats.getData().toString());
	    			rc.addColgrpRType(stats.getData().toString(), cType.ordinal()+1);
    			} 
    			else
    			{
    				cType = stats.getType();
    				rc.removeColgrpRType(stats.getData().toString(), cType.ordinal()+1);
    				rc.removeColgrpNos(stats.getData().toString());
    			}
    		} 
    		else if( stats.getUnitType() == StatsUnitType.Index )
    		{
    			if( stats.isChecked() )
    			{
    				rc.addIXName(stats.getQualifier(), ((SCATableStatsUnit)stats).getIndexNameOnly());
    				rc.addIndexRType(stats.getName(), cType.ordinal()+1);
    			} 
    			else
    			{
    				cType = stats.getType();
    				rc.removeIndexRType(stats.getName(), cType.ordinal()+1);
	    			rc.removeIXName(stats.getQualifier(), ((SCATableStatsUnit)stats).getIndexNameOnly());
    			}
    		}
    	}
    }
    
    public StatsUnitType getUnitType()
    {
    	return StatsUnitType.Table;
    }

	public String getRUNSTATS()
	{
		// Builds the full text, then removes every UPDATE PROFILE clause when a profile exists, or
		// SET PROFILE otherwise; text without that clause comes back unchanged.
		String cmd = getRUNSTATSP_ROFILE_TXT();
		String suffix = (hasProfile ? "UPDATE PROFILE":"SET PROFILE");
		return ( ( cmd.indexOf(suffix) > -1 )? cmd.replace(suffix, ""):cmd);
	}

	public String getRUNSTATSP_ROFILE_TXT()
	{
		// Runs first so the statement reflects the children's current check states.
		refreshBody();

		if (rc==null) return "RUNSTATS TABLESPACE "+dbName+"."+tsName+" "+tbSchema+"."+tbName;

		return rc.getRunstatsStmt();
	}

	public Object getData()
	{
		// in table, no such data, return null
		return null;
	}
	
	public void setChecked(boolean checked)
    {	
		// Writes the checked field inherited from CheckableObject; unlike setCheckedAll, it leaves
		// the children untouched.
		this.checked = checked;		
	}
	
	public String getQualifier() 
	{
		return this.tbSchema;
	}

    public String getKey() 
    {	
		// Gives database|tablespace|table, e.g. DB1|TS1|T1; the schema is not part of the key.
		StringBuffer sb = new StringBuffer();
		sb.append(dbName).append(KEY_SEPARATOR).append(tsName).append(KEY_SEPARATOR).append(tbName);
		return sb.toString();
	}
}
