package com.ibm.datatools.dsoe.wapc.ui.result.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The Access Path Content for some type of comparison among statement The information for Access Path Change includes: table
 * access changes, join changes, statement query block
 * 
 *
 */
public class AccessPathResult
{
    // an array list contains Table Join and Join Comparison
    private List tableJoinAndJoinComparison;
	
	/**
	 * Join sequences keep insertion order and allow duplicates, unlike join changes.
	 */
	private List<JoinSequence> joinSequenceList = new ArrayList<JoinSequence>();

	private List<JoinChange> joinChangeList = new ArrayList<JoinChange>();

	/**
	 * A TreeSet needs TableAccessChange to be comparable; entries that compare equal are dropped,
	 * so duplicates collapse silently.
	 */
	private Set<TableAccessChange> tableAccessChangeSet = new TreeSet<TableAccessChange>();

	private Set<StatementQueryBlock> queryBlockSet = new TreeSet<StatementQueryBlock>();

	/**
	 * Query block numbers are kept sorted so that first() gives the lowest number as the fallback
	 * block.
	 */
	private TreeSet<Integer> queryBlockNoSet = new TreeSet<Integer>();

	private String oldStatementText;

	private String newStatementText;

	public AccessPathResult()
	{
	    tableJoinAndJoinComparison = new ArrayList();
	}
	
    /**
     * Returns the live list, so callers that change it also change this result.
     */
    public List getTableJoinAndJoinComparisonList()
    {
        return tableJoinAndJoinComparison;
    }
    
    public void addTableJoinAndJoinComparison(Object TableJoinOrJoinComparison)
    {
        tableJoinAndJoinComparison.add(TableJoinOrJoinComparison);
    }

	public List<JoinSequence> getJoinSequenceList()
	{
		return joinSequenceList;
	}

	/**
	 * Get all the join change for this statement in the indicated query block; an unknown query block
	 * number falls back to the first query block
	 * 
	 * @param queryBlockNo
	 * @return
	 */
	public Collection<JoinChange> getJoinChangeCollection(int queryBlockNo)
	{
		// If no query block was ever added, first() throws NoSuchElementException, so a block must
		// be registered before filtering.
		if (!this.queryBlockNoSet.contains(queryBlockNo))
			queryBlockNo = queryBlockNoSet.first();
		
		ArrayList<JoinChange> result = new ArrayList<JoinChange>();
		for (JoinChange jc : this.joinChangeList)
		{
			if (jc.getQueryBlockNo() == queryBlockNo)
				result.add(jc);
		}
		return result;
	}

	/**
	 * Returns the live list of all join changes across every query block, without filtering.
	 */
	public Collection<JoinChange> getJoinChangeCollection()
	{
		return this.joinChangeList;
	}

	/**
	 * Get all the table access change for this statement
	 * 
	 * @return
	 */
	public Collection<TableAccessChange> getTableAccessChangeCollection()
	{
		return this.tableAccessChangeSet;
	}

	/**
	 * Get all the table access change for this statement in the indicated query block
	 * 
	 * @param queryBlockNo
	 * @return
	 */
	public Collection<TableAccessChange> getTableAccessChangeCollection(int queryBlockNo)
	{
		if (!this.queryBlockNoSet.contains(queryBlockNo))
			queryBlockNo = queryBlockNoSet.first();
		
		ArrayList<TableAccessChange> result = new ArrayList<TableAccessChange>();
		for (TableAccessChange change : this.tableAccessChangeSet)
		{
			if (change.getQueryBlockNo() == queryBlockNo)
			{
				result.add(change);
			}
		}
		return result;
	}

	/**
	 * Get all the query block for this statement
	 * 
	 * @return
	 */
	public Collection<StatementQueryBlock> getQueryBlockCollection()
	{
		return this.queryBlockSet;
	}

	/**
	 * Get the old statement text for text differences
	 * 
	 * @return
	 */
	public String getOldStatementText()
	{
		return oldStatementText;
	}

	/**
	 * Get the new statement text for text differences
	 * 
	 * @return
	 */
	public String getNewStatementText()
	{
		return newStatementText;
	}

	public void addJoinSequence(JoinSequence joinSequence) {
		joinSequenceList.add(joinSequence);
	}

	public void addJoinSequenceList(List<JoinSequence> list) {
		for (JoinSequence joinSequence : list) {
			addJoinSequence(joinSequence);
		}
	}

	public void addJoinChange(JoinChange joinChange){
		// Duplicates are detected with JoinChange.equals, within one query block.
		if (joinChangeList.contains(joinChange)!=true) {
			joinChangeList.add(joinChange);
		}
	}

	public void addJoinChangeList(List<JoinChange> list) {
		for (JoinChange joinChange : list) {
			addJoinChange(joinChange);
		}
	}

	public void addTableAccessChange(TableAccessChange tableAccessChange)
	{
		this.tableAccessChangeSet.add(tableAccessChange);
	}

	/**
	 * The block and its number are recorded together so the number lookups in the filter methods
	 * stay consistent with the block set.
	 */
	public void addStatementQueryBlock(StatementQueryBlock queryBlock)
	{
		this.queryBlockSet.add(queryBlock);
		// The number is read at insert time; changing it later through setNumber leaves this set
		// and the TreeSet ordering stale.
		this.queryBlockNoSet.add(queryBlock.getNumber());
	}

	public void setOldStatementText(String oldStatementText)
	{
		this.oldStatementText = oldStatementText;
	}

	public void setNewStatementText(String newStatementText)
	{
		this.newStatementText = newStatementText;
	}

}
