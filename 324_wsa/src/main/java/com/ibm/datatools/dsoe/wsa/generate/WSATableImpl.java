package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.explain.zos.constants.TableType;
import com.ibm.datatools.dsoe.wsa.WSAColgroupIterator;
import com.ibm.datatools.dsoe.wsa.WSAColgroups;
import com.ibm.datatools.dsoe.wsa.WSAIndexes;
import com.ibm.datatools.dsoe.wsa.WSATable;

import java.sql.Timestamp;
import java.util.TreeSet;

/**
 * @see WSATable
 */
public class WSATableImpl implements WSATable
{

	/**
	 * creator of the table
	 */
	private String creator;
	
	/**
	 * name of the table
	 */
	private String name;
	
	/**
	 * type of the table 
	 */
	private TableType type;
	
	/**
	 * cardinality of the table
	 */
	private double cardinality = -1;
	
	/**
	 * number of pages of the table
	 */
	private double pages = -1;
	
	/**
	 * time of stats for the table
	 */
	private Timestamp statsTime;
	
	/**
	 * indicator of the table holding conflicting statistics
	 */
	private boolean conflicting;
	
	/**
	 * indicator of the table holding obsolete statistics
	 */
	private boolean obsolete;
	
	/**
	 * indicator of the table been empty
	 */
	private boolean noRow;
	
	/**
	 * indicator whether the conflicting statistics are tolerable;
	 * once set to false it stays false until dispose
	 */
	private boolean tolerant = true;

	/**
	 * columns of the table
	 */
	private WSAColumns columns = new WSAColumns();
	
	/**
	 * indexes of the table
	 */
	private WSAIndexesImpl indexes = new WSAIndexesImpl();
	
	/**
	 * column groups of the table
	 */
	private WSAColgroupsImpl colgroups = new WSAColgroupsImpl();

	/**
	 * problematic column groups of the table
	 */
	private WSAColgroupsImpl problematicColgroups;
	
	/**
	 * number of statements that reference the table
	 */
	private int referenceCount = 0;
	
	/**
	 * weighted occurrences of the table referenced in statements
	 */
	private float weightedReferenceCount = 0;
	
	/**
	 * the partition to collect statistics
	 */
	private TreeSet<Integer> parts = null;

	/**
	 * profile identifier that will be used in repair phase to correct statistics
	 */
	private String repairStatsProfile = null;

	/**
	 * profile identifier that will be used in consolidate phase to consolidate statistics
	 */
	private String consolidateStatsProfile = null;
	
	/**
	 * indicator to mark the table statistics are problematic
	 */
	private boolean problematic = false;
	
	private WSATablespaceImpl wsaTablespace;

	/**
	 * @see WSATable#getCreator()
	 */
	public String getCreator()
	{
		return creator;
	}

	/**
	 * @see WSATable#getName()
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * @see WSATable#getType()
	 */
	public TableType getType()
	{
		return type;
	}

	/**
	 * @see WSATable#getCardinality()
	 */
	public double getCardinality()
	{
		return cardinality;
	}

	/**
	 * @see WSATable#getPages()
	 */
	public double getPages()
	{
		return pages;
	}

	/**
	 * @see WSATable#getStatsTime()
	 */
	public Timestamp getStatsTime()
	{
		return statsTime;
	}

	/**
	 * @see WSATable#getMissing()
	 */
	public boolean getMissing()
	{
		// A cardinality of -1, the initial and disposed value, is what marks a table's statistics
		// as missing; there is no separate flag.
		if (-1 == cardinality)
			return true;
		else
			return false;
	}

	/**
	 * @see WSATable#getConflicting()
	 */
	public boolean getConflicting()
	{
		return conflicting;
	}

	/**
	 * @see WSATable#getObsolete()
	 */
	public boolean getObsolete()
	{
		return obsolete;
	}
	
	/**
	 * Once setConflicting has been called with tolerant false, this stays false until dispose
	 * resets it.
	 */
	public boolean getConflictTolerant(){
		return tolerant;
	}

	/**
	 * @see WSATable#getNoRow()
	 */
	public boolean getNoRow()
	{
		return noRow;
	}

	/**
	 * @see WSATable#getIndexes()
	 */
	public WSAIndexes getIndexes()
	{
		return indexes;
	}

	/**
	 * get the WSAColumns of this table
	 */
	WSAColumns getColumns()
	{
		return columns;
	}

	/**
	 * @see WSATable#getColgroups()
	 */
	public WSAColgroups getColgroups()
	{
		return colgroups;
	}

	/**
	 * @see WSATable#getProblematicColgroups()
	 */
	public WSAColgroups getProblematicColgroups()
	{
		// The collection is rebuilt on every call so it reflects the column groups' current
		// problematic state; callers get a new object each time rather than a cached one.
		if (problematicColgroups != null)
			problematicColgroups = null;
		setUpProblematicColgroups();
		return problematicColgroups;
	}

	/**
	 * @see WSATable#isProblematic()
	 */
	public boolean isProblematic()
	{
		//if the table is global temporary table, problematic should return false
		if(TableType.GLOBAL_TEMP==type) 
 	     	 return false;
		return problematic;
	}
	
	void setProblematic(boolean problematic)
	{
		this.problematic = problematic;
	}

	/**
	 * set up a collection of column groups that are problematic 
	 */
	private void setUpProblematicColgroups()
	{
		problematicColgroups = new WSAColgroupsImpl();
		WSAColgroupIterator it = colgroups.iterator();
		while (it.hasNext())
		{
			WSAColgroupImpl colgroup = (WSAColgroupImpl) it.next();
			if (colgroup.isProblematic())
				problematicColgroups.addColgroup(colgroup);
		}
	}

	/**
	 * @see WSATable#getReferenceCount()
	 */
	public int getReferenceCount()
	{
		return referenceCount;
	}

	/**
	 * @see WSATable#getWeightedReferenceCount()
	 */
	public float getWeightedReferenceCount()
	{
		return weightedReferenceCount;
	}

	/**
	 * get the partitions to collect statistics
	 */
	public TreeSet<Integer> getPartsToCollect()
	{
		return parts;
	}

	/**
	 * set cardinality
	 */
	void setCardinality(double cardinality)
	{
		this.cardinality = cardinality;
	}

	/**
	 * set number of pages
	 */
	void setPages(double pages)
	{
		this.pages = pages;
	}

	/**
	 * set up whether statistics is conflicting and whether the conflict is tolerable
	 * @param conflicting whether the statistics is conflicting
	 * @param tolerant false marks the conflict as not tolerable
	 */
	void setConflicting(boolean conflicting, boolean tolerant)
	{
		this.conflicting = conflicting;
		// Tolerance can only be lowered here, so any one intolerable conflict makes the whole
		// table intolerant even if later calls pass true.
		if(!tolerant){
			this.tolerant=false;
		}
	}

	/**
	 * set up whether table statistics is obsolete
	 */
	void setObsolete(boolean obsolete)
	{
		this.obsolete = obsolete;
	}

	/**
	 * set the creator of the table
	 */
	void setCreator(String creator)
	{
		this.creator = creator;
	}

	/**
	 * set the name of the table
	 */
	void setName(String name)
	{
		this.name = name;
	}

	/**
	 * set up the type of the table 
	 */
	void setType(TableType type)
	{
		this.type = type;
	}

	/**
	 * @param noRow indicator of the table been empty
	 */
	void setNoRow(boolean noRow)
	{
		this.noRow = noRow;
	}

	/**
	 * set the reference count of the table
	 */
	void setReferenceCount(int referenceCount)
	{
		this.referenceCount = referenceCount;
	}

	/**
	 * set the stats time
	 */
	void setStatsTime(Timestamp statsTime)
	{
		this.statsTime = statsTime;
	}

	/**
	 * set up weighted reference count 
	 */
	void setWeightedReferenceCount(float weightedReferenceCount)
	{
		this.weightedReferenceCount = weightedReferenceCount;
	}

	/**
	 * set up partitions to collect statistics
	 */
	void setPartsToCollect(TreeSet<Integer> parts)
	{
		this.parts = parts;
	}
	
	public void setTablespace(WSATablespaceImpl tablespace)
	{
		wsaTablespace = tablespace;
	}

	/**
	 * @see WSATable#getTablespace()
	 */
	public WSATablespaceImpl getTablespace()
	{
		return this.wsaTablespace;
	}	

	/**
	 * add a column to the table
	 */
	void addColumn(WSAColumn column)
	{
		columns.addColumn(column);
	}

	/**
	 * add an index to the table
	 */
	void addIndex(WSAIndexImpl index)
	{
		indexes.addIndex(index);
	}

	/**
	 * add a column group to the table
	 */
	void addColgroup(WSAColgroupImpl colgroup)
	{
		colgroups.addColgroup(colgroup);
	}
	
	/**
	 * Resets every field to its initial value and disposes the child collections before handing
	 * this object back to WSAElementFactory. The object must not be used after this call. The
	 * tablespace link and the profile fields are not reset.
	 */
	void dispose()
	{
		 creator = null;
		 name = null;
		 cardinality = -1;
		 pages = -1;
		 statsTime = null;
		 conflicting = false;
		 obsolete = false;
		 noRow = false;
		 problematic = false;
		 tolerant = true;
		 referenceCount = 0;
		 weightedReferenceCount = 0;
		 parts = null;
		 colgroups.dispose();
		 indexes.dispose();
		 columns.dispose();
		 WSAElementFactory.drop(this);
	}

	String getRepairStatsProfile()
	{
		return repairStatsProfile;
	}

	void setRepairStatsProfile(String profile)
	{
		this.repairStatsProfile = profile;
	}

	String getConsolidateStatsProfile()
	{
		return consolidateStatsProfile;
	}

	void setConsolidateStatsProfile(String profile)
	{
		this.consolidateStatsProfile = profile;
	}

}
