package com.ibm.datatools.dsoe.wia.cic;

import com.ibm.datatools.dsoe.wia.common.IndexDiscardedReason;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexData;
import com.ibm.datatools.dsoe.wia.db.WIATableData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holds the per-table consolidation state shared by the consolidators.
 */
public class CICDataPool
{
    /** Store consolidation index pair */
    private HashMap<Integer, WIAIndexData> consolidateIndexMap = new HashMap<Integer, WIAIndexData>();

    /** winner candidate indexes */
    private Collection<WIAIndexData> winnerCandidateIndexes = new HashSet<WIAIndexData>();
    
    /** those existing index */
    private Collection<WIAIndexData> existingIndexes = new HashSet<WIAIndexData>();

    /** discard reasons by index ID */
    private Map<Integer, IndexDiscardedReason> lostIds = new HashMap<Integer, IndexDiscardedReason>();

    private HashMap<Integer, WIATableData> tbMap = new HashMap<Integer, WIATableData>();

    private LinkedList<WIATabRefIndexData> trIxList = new LinkedList<WIATabRefIndexData>();

    private List<Integer> newCreatedIndexes = new ArrayList<Integer>();
    

    public void setTableMap(HashMap<Integer, WIATableData> tbMap)
    {
        this.tbMap = tbMap;
    }

    public HashMap<Integer, WIATableData> getTableMap()
    {
        return this.tbMap;
    }

    /**
     * get the consolidate index of the given index
     * 
     * @param shorterIndex the to be consolidated index
     * @return the consolidate index, or null if there is none
     */
    public WIAIndexData getConsolidateIndex(WIAIndexData shorterIndex)
    {
        // The map is keyed by the ID of the shorter index. Adding another pair for the same ID
        // replaces the earlier longer index.
        WIAIndexData longerIndex = consolidateIndexMap.get(shorterIndex.getID());
        return longerIndex;
    }

    /**
     * add consolidation index pair
     * 
     * @param shorterIndex the to be consolidated new index
     * @param longerIndex the to be replaced old index
     */
    public void addConsolidateIndexes(WIAIndexData shorterIndex, WIAIndexData longerIndex)
    {
        consolidateIndexMap.put(shorterIndex.getID(), longerIndex);
    }

    /**
     * @param winnerIndexes the winnerIndexes to set
     */
    public void setWinnerCandidateIndexes(List<WIAIndexData> winnerIndexes)
    {
        // The given list becomes the stored collection, so later pruning changes the caller's
        // list, and duplicates are no longer collapsed.
        this.winnerCandidateIndexes = winnerIndexes;
    }
    
    /**
     * @param e the winnerIndex to add
     */
    public void addWinnerCandiateIndexes(WIAIndexData e)
    {
        winnerCandidateIndexes.add(e);
    }

    /**
     * @return the winnerIndexes
     */
    public Collection<WIAIndexData> getWinnerCandidateIndexes()
    {
        // Pruning removes discarded indexes from the stored collection itself, not only from the
        // returned list. Entries whose reason is NONE stay.
        if (!lostIds.isEmpty())
        {
            Iterator<WIAIndexData> it = winnerCandidateIndexes.iterator();
            WIAIndexData ix = null;
            while(it.hasNext())
            {
                ix = it.next();
                // remove lost index(E/D) from candidate list
                if (lostIds.containsKey(ix.getID()) && !lostIds.get(ix.getID()).equals(IndexDiscardedReason.NONE))
                    it.remove();
            }
        }
        return new ArrayList<WIAIndexData>(winnerCandidateIndexes);
    }
    
    /**
     * @return the WIAIndexData by index ID
     */
    public WIAIndexData getWinnerIndexByID(int ixID)
    {
        // Because this works on the pruned winners, a discarded index ID returns null.
        Collection<WIAIndexData> winners = this.getWinnerCandidateIndexes();
        for (WIAIndexData ix : winners)
        {
            if (ix.getID() == ixID)
                return ix;
        }
        return null;
    }

    /**
     * @param eix the existing indexes to set
     */
    public void setExistingIndexes(List<WIAIndexData> eix)
    {
        this.existingIndexes = eix;
    }

    /**
     * @return the existing indexes
     */
    public Collection<WIAIndexData> getExisingIndexes()
    {
        return new ArrayList<WIAIndexData>(existingIndexes);
    }

    /**
     * @return the existing indexes by id
     */
    public WIAIndexData getExisingIndexByID(Integer id)
    {
        // Existing indexes are not pruned by discard reason.
        for (WIAIndexData ix : existingIndexes)
        {
            if (ix.getID() == id.intValue())
                return ix;
        }
        return null;
    }
    
    /**
     * @return the discard reason map by index ID
     */
    public Map<Integer, IndexDiscardedReason> getIndexDiscardReasonMap()
    {
        // The live map is returned, and the consolidator writes discard reasons straight into it.
        return this.lostIds;
    }

    /**
     * clean all consolidation index pairs
     */
    public void cleanConsolidateIndexes()
    {
        consolidateIndexMap.clear();
    }

    public LinkedList<WIATabRefIndexData> getTabrefIndexList()
    {
        return this.trIxList;
    }
    
    public List<Integer> getNewlyCreateIndexIDs()
    {
        return newCreatedIndexes;
    }
}
