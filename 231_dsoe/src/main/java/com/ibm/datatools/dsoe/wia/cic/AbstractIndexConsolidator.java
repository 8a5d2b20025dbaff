package com.ibm.datatools.dsoe.wia.cic;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.common.IndexDiscardedReason;
import com.ibm.datatools.dsoe.wia.common.imp.WIAStatementImpl;
import com.ibm.datatools.dsoe.wia.db.CandidateIndexType;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIAIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexData;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexDataManager;
import com.ibm.datatools.dsoe.wia.db.WIATableRefData;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.whatif.CommonWhatifTableRef;
import com.ibm.datatools.dsoe.wia.wia.WhatIfAnalyzer;
import com.ibm.datatools.dsoe.wia.wia.WhatIfResult;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Base for one consolidation strategy. Subclasses implement consolidate() and may override how the
 * consolidate index and the extra indexes to exclude are chosen.
 */
abstract class AbstractIndexConsolidator
{
    /**
     * The WIA CICDataPool
     */
    protected final CICDataPool dataPool;

    /**
     * The RuntimeContext
     */
    protected final RuntimeContext context;

    /**
     * The BatchStaticSQLExecutor of CIC
     */
    protected final BatchStaticSQLExecutor cicExec;

    /**
     * The BatchStaticSQLExecutor of APA
     */
    protected final BatchStaticSQLExecutor apaExec;

    /**
     * Table ID
     */
    protected final int tableID;

    /**
     * newly created index in one round of consolidation
     */
    protected HashMap<Integer, WIAIndexData> newCreatedIndexes = new HashMap<Integer, WIAIndexData>();

    /**
     * Class name
     */
    protected String CLASS_NAME;

    /**
     * Constructor
     */
    public AbstractIndexConsolidator(RuntimeContext context, CICDataPool dataPool, int tableId)
            throws SQLException
    {
        this.context = context;
        this.dataPool = dataPool;
        this.cicExec = context.getExecutor("cic");
        this.apaExec = context.getExecutor("apa");
        this.tableID = tableId;
    }

    /**
     * Unused means no tabref-index rows refer to the index.
     */
    private boolean isUnusedIndex(WIAIndexData index)
    {
        return index.getTabRefIdxDatas().length == 0;
    }

    /**
     * Whatif analyze to check if an index can be consolidated to a new index
     * 
     * @param indexToBeConsolidated the index to be consolidated, if it can be replaced by a winner,
     *            it will be loss.
     * @return consolidate index id, -1 if can not
     * @throws WIAInternalException
     * @throws SQLException
     * @throws OSCSQLException
     * @throws ConnectionFailException
     * @throws StaticSQLExecutorException
     */
    protected int whatifAnalyze(WIAIndexData indexToBeConsolidated)
            throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
            SQLException, WIAInternalException
    {
        String METHOD_NAME = "whatifAnalyze(WIAIndexData)";
        int beConsolidatedIxId = indexToBeConsolidated.getID();
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    "Starts what-if analyzing for index ID " + beConsolidatedIxId);

        //get consolidate index id, return -1 if no consolidate index exists
        WIAIndexData consolidateIndex = getConsolidateIndex(indexToBeConsolidated);
        if (consolidateIndex == null)
        {
            if (WIATraceLogger.isTraceEnabled())
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "no consolidate index is found for index ID "
                        + beConsolidatedIxId);
            return -1;
        }
        
        //is Existing Index consolidation
        boolean existingIndexConsolidate = (indexToBeConsolidated.getCandidateIndexType() == CandidateIndexType.EXISTING_INDEX); 

        int consolidateIxId = consolidateIndex.getID();
        
        //an unused existing index can be consolidated directly
        if (existingIndexConsolidate && isUnusedIndex(indexToBeConsolidated))
            return consolidateIxId;
        
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "index ID " + beConsolidatedIxId
                    + " can be consolidated by index ID " + consolidateIxId);

        //get stmt ID and corresponding tableref list map
        HashMap<Integer, LinkedList<WIATableRefData>> affectStmtMap = prepareTabrefMap(indexToBeConsolidated);

        //prepare what-if analyze result list and original estd cost list
        LinkedList<WhatIfResult> wiaResultList = new LinkedList<WhatIfResult>();
        // A set, because statements can share table-ref IDs and each should be updated once.
        AbstractCollection<Integer> tableRefIDs = new HashSet<Integer>(); 
        HashMap<WIAStatementImpl, Double> stmtCostMap = new HashMap<WIAStatementImpl, Double>();
        
        //indexes that must be kept out of the what-if analysis
        List<WIAIndexData> notExpectedCandiates = getNotExpectedCandiateIndexes(indexToBeConsolidated);
        
        //go over all statements in candidate index's tabref
        for (Iterator iterator = affectStmtMap.keySet().iterator(); iterator.hasNext();)
        {
            Integer stmtID = (Integer) iterator.next();
            
            HashSet<Integer> whatifIdxIDs = new HashSet<Integer>(); //stores id needed for what-if query
            whatifIdxIDs.add(consolidateIxId); //add consolidate index id to what-if list            
            
            if (existingIndexConsolidate)
            {
                Collection<WIAIndexData> indexes = dataPool.getWinnerCandidateIndexes();
                for (WIAIndexData ix : indexes)
                {
                    // For existing-index consolidation, every winner candidate that is not an
                    // existing index is tried, whatever table the statement touches.
                    if (!context.tableCache.isExistIndex(ix.getID()))
                    {
                        whatifIdxIDs.add(ix.getID());
                    }
                }
            }
            else
            {
                //the stmt is from candidate index
                Collection<Integer> candidateIdxIDs = context.tableCache.getIndexesExceptTable(
                        stmtID.intValue(), indexToBeConsolidated.getTableID()); //stores all candidate index Id
                candidateIdxIDs.addAll(context.tableCache.getRelatedBasicIndexes(stmtID));
                //add all winner candidate index id to what-if list
                whatifIdxIDs.addAll(candidateIdxIDs);
            }
           
            // An index is removed if it already exists or carries a discard reason other than
            // NONE. An ID with no entry in the reason map stays.
            for (Iterator<Integer> idItr = whatifIdxIDs.iterator(); idItr.hasNext();)
            {
                Integer ixI = idItr.next();
                // remove lost index(E/D) from candidate list
                if (context.tableCache.isExistIndex(ixI) || (dataPool.getIndexDiscardReasonMap().containsKey(ixI) && !dataPool.getIndexDiscardReasonMap().get(ixI).equals(IndexDiscardedReason.NONE)))
                    idItr.remove();
            }
            
            //the additional check
            if (notExpectedCandiates != null && notExpectedCandiates.size() > 0)
            {
                for (WIAIndexData ix : notExpectedCandiates)
                {
                    // Existing indexes in this list are always dropped. Other listed indexes are
                    // dropped only when they are not the consolidate index.
                    if (isExistingIndex(ix) || (whatifIdxIDs.contains(ix.getID()) && ix.getID() != consolidateIxId))
                        whatifIdxIDs.remove(ix.getID());
                }
            }
            
            // Disabled indexes of related tables are added after the filtering above, so that
            // filter never removes them.
            whatifIdxIDs.addAll(context.tableCache.getDisableIndexesInRelatedTable(stmtID));
            
            //in case DELETED_INDEX/ CONSOLIDATED_INDEX contains in what-if query
            WhatIfResult wiaResult = WhatIfAnalyzer.analyze(context, stmtID.intValue(),  whatifIdxIDs);
            // Every exit inside this loop comes before any table or data-pool update, so returning
            // -1 here leaves nothing half-changed.
            if (wiaResult == null)
                return -1;

            if (WIATraceLogger.isTraceEnabled())
            {
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "finish what-if analyzing for statement ID " + stmtID);
            }
            boolean canReplace = wiaResult.getAllWinnerIndexId().contains(consolidateIndex.getID());
          //in existing index consolidate, or a query benefit threshold is set
            boolean benefitThreshold = existingIndexConsolidate
                    || context.config.getQueryBenefitThreshold() != -1;
            // A single statement where the consolidate index does not win ends the whole analysis.
            // Outside existing-index consolidation, nothing is consolidated unless a query benefit
            // threshold other than -1 is configured.
            if (!canReplace || !benefitThreshold)
            {
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "cannot replace");
                return -1;
            }
            else
            {
                Collection<Integer> tabrefIds = getTabRefId(stmtID);
                tableRefIDs.addAll(tabrefIds);
                
                // The cost is keyed by the statement object so the benefit loop below can match it
                // against getStatementMap values.
                WIAStatementImpl stmt = (WIAStatementImpl) context.tableCache.getStatementMap().get(stmtID);
                stmtCostMap.put(stmt, wiaResult.getTotalCost());
                wiaResultList.add(wiaResult);
            }
        }
        
        if (existingIndexConsolidate)
        {           
            double totalOrigCost = 0;
            double totalEstCost = 0;
            
            // Statements never analyzed here contribute their final estimated cost. Lookup in
            // stmtCostMap depends on the same statement objects coming from getStatementMap.
            for (WIAStatementImpl stmt : context.tableCache.getStatementMap().values())
            {
                int weight = stmt.getFrequency();                
                
                if (stmtCostMap.containsKey(stmt))
                {
                    totalEstCost += stmtCostMap.get(stmt) * weight;
                } 
                else
                {
                    totalEstCost += stmt.getFinalEstimatedCost() * weight;
                }
                totalOrigCost += stmt.getOriginalEstimatedCost() * weight;
            }
            
            // Benefit is the frequency-weighted percentage drop in total cost. For example,
            // statements costing 100 (frequency 2) and 50 (frequency 1) give an original total of
            // 250. If the what-if cost of the first falls to 80, the new total is 210, and the
            // benefit is (250 - 210) / 250 * 100 = 16.
            double benefit = (totalOrigCost - totalEstCost) / totalOrigCost * 100;
            if (benefit < context.config.getPerformanceGainThreshold())
            {
                if (WIATraceLogger.isTraceEnabled())
                    WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "cannot replace");
                return -1;
            }            
        }

        // the candidate index can be replaced by the candidate index 'consolidateIxId' since it is chosen in all
        //  impacted statements      
        
        if (tableRefIDs.isEmpty())
            return -1;
        
        // Reached only when at least one table ref was collected. If no statement was affected,
        // the check just above returns -1.
        if (WIATraceLogger.isTraceEnabled())
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "candidate index ID "
                    + beConsolidatedIxId + " can be replaced by candidate index ID "
                    + consolidateIxId + " since it is chosen in all impacted statements");

        if (context.isDebug())
        {
            System.out.println("tableID: "+indexToBeConsolidated.getTableID() + " candidate index ID "
                    + beConsolidatedIxId + " : (" + indexToBeConsolidated.getKeyColumnNos()
                    + ") can be replaced by candidate index ID " + consolidateIxId
                    + " : (" + consolidateIndex.getKeyColumnNos() + ") via " + this.getClass().getSimpleName() 
                    + " since it is chosen in all impacted statements");
        }
        
        //and each of related statements has index which has same column with candidate index
        //consolidateIndex, then update the WIA_TABREFINDICES to insert new index id, delete old index id
        WIATabRefIndexDataManager tabRefIdxManager = new WIATabRefIndexDataManager(cicExec);
        // The tabref rows are repointed before the old index is marked DELETED_INDEX below. Both
        // writes are limited to the table refs collected from the accepted statements.
        tabRefIdxManager.updateReplaceIndexID(beConsolidatedIxId, consolidateIxId, tableRefIDs);
        if (notExpectedCandiates != null && notExpectedCandiates.size() > 0)
        {
            for (WIAIndexData ix : notExpectedCandiates)
            {
                if (ix.getID() != consolidateIxId)
                    tabRefIdxManager.updateReplaceIndexID(ix.getID(), consolidateIxId, tableRefIDs);
            }
        }
        
        //update winner candidate indexes and WIA_INDEXES
        if (!existingIndexConsolidate) //existing indexes are not marked as deleted
        {
            WIAIndexDataManager indexManager = new WIAIndexDataManager(cicExec);        
            indexManager.updateCandidateIndexType(beConsolidatedIxId, CandidateIndexType.DELETED_INDEX);
            dataPool.getIndexDiscardReasonMap().put(beConsolidatedIxId, IndexDiscardedReason.CONSOLIDATED);

            if (notExpectedCandiates != null && notExpectedCandiates.size() > 0)
            {
                for (WIAIndexData ix : notExpectedCandiates)
                {
                    if (ix.getID() != consolidateIxId && !isExistingIndex(ix))
                    {
                        indexManager.updateCandidateIndexType(ix.getID(), CandidateIndexType.DELETED_INDEX);
                        dataPool.getIndexDiscardReasonMap().put(ix.getID(), IndexDiscardedReason.CONSOLIDATED);
                    }
                }
            }
        }
        
        //update this session data
        for (WhatIfResult wiaResult : wiaResultList)
        {
            //update cache to prepare for next consolidate
            removeNotExpectedResult4IndexRelatedTable(indexToBeConsolidated, wiaResult);
            WhatIfAnalyzer.applyWIAChange(context, wiaResult);
            // Winner IDs are reset to NONE so that later rounds do not filter them out as
            // discarded.
            for (Integer id : wiaResult.getAllWinnerIndexId())
            {
                dataPool.getIndexDiscardReasonMap().put(id, IndexDiscardedReason.NONE);
            }
        }

        if (WIATraceLogger.isTraceEnabled())
        {
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Finish what-if analysis for index ID " + beConsolidatedIxId
                            + " which can be consolidated by index ID " + consolidateIxId);
        }

        return consolidateIxId;
    }

    /**
     * get the table ref id related to the from statements and index
     */
    private Collection<Integer> getTabRefId(int stmtId) throws ConnectionFailException,
            OSCSQLException, SQLException
    {
        HashSet<Integer> ret = new HashSet<Integer>();

        // The parameters are the current session ID and the statement ID. Duplicate IDs collapse
        // in the set.
        ResultSet rs = cicExec.executeQuery(79,
                new ParaType[]
                { ParaType.INTEGER, ParaType.INTEGER }, new Object[]
                { context.tableCache.getCurrentSessionID(), stmtId });
        while(rs.next())
        {
            ret.add(rs.getInt("ID"));
        }
        rs.close();

        return ret;
    }
    
    /*
     * Prepare the mapping between statementID and list of related to-be-consolidated table reference.
     * The returned result is used for what-if analysis and trying-consolidate.
     */
    private HashMap<Integer, LinkedList<WIATableRefData>> prepareTabrefMap(WIAIndexData indexToBeConsolidated)
    {
        HashMap<Integer, LinkedList<WIATableRefData>> affectStmtMap = 
            new HashMap<Integer, LinkedList<WIATableRefData>>();           
        for (WIATabRefIndexData trix : indexToBeConsolidated.getTabRefIdxDatas())
        {           
            WIATableRefData tabRefData = trix.getTableRefData();
            int stmtID = tabRefData.getStmtID();
            LinkedList<WIATableRefData> affectTabRefList = affectStmtMap.get(new Integer(stmtID));
            if (affectTabRefList == null)
            {
                affectTabRefList = new LinkedList<WIATableRefData>();
                affectTabRefList.add(tabRefData);
                affectStmtMap.put(new Integer(stmtID), affectTabRefList);
            }
            else
            {
            	//check tabref to be only added once
            	ListIterator<WIATableRefData> tabrefItr = affectTabRefList.listIterator();
            	boolean same = false;
            	while(tabrefItr.hasNext() && !same)
            	{
            		WIATableRefData tabRefDataInList = tabrefItr.next();
            		// A table ref counts as a duplicate when both its query block number and its
            		// tabref number match. The first one seen is kept.
            		if(tabRefData.getQBlockNo()==tabRefDataInList.getQBlockNo() && tabRefData.getTabRefNo()==tabRefDataInList.getTabRefNo())
            			same = true;
            	}
            	if(!same)
            	{
                affectTabRefList.add(tabRefData);
            	}
            }
        }   
        return affectStmtMap;
    }
    
    /**
     * is the column number contained in an array between a specific range
     * 
     * @param keyColNos 
     * @param colNo
     * @param startPos
     * @param len
     * @return
     */
    protected boolean contains(int[] keyColNos, int colNo, int startPos, int len)
    {
        String METHOD_NAME = "contains(int[],int,int,int)";
        if (WIATraceLogger.isTraceEnabled())
        {
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                    "Starts to find whether column no." + colNo + " can be found in "
                            + keyColNos.length + " key columns starting from position "
                            + startPos + " and after " + len + " keys");
        }

        // Scans positions startPos to startPos+len-1. The sum must not exceed keyColNos.length, or
        // an ArrayIndexOutOfBoundsException is thrown. A len of 0 returns false.
        for (int i = startPos; i < startPos + len; i++)
        {
            if (keyColNos[i] == colNo)
            {
                if (WIATraceLogger.isTraceEnabled())
                {
                    WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                            "Returns true to indicate column no." + colNo
                                    + " is found at position " + i + " in " + len
                                    + " index keys started from position " + startPos);
                }
                return true;
            }
        }
        if (WIATraceLogger.isTraceEnabled())
        {
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                    "Returns false to indicate column no." + colNo + " is not found in " + len
                            + " index keys started from position " + startPos);
        }

        return false;
    }

    /**
     * main algorithm to consolidate indexes
     * 
     * @throws SQLException
     * @throws OSCSQLException
     * @throws ConnectionFailException
     * @throws StaticSQLExecutorException
     * @throws WIAInternalException
     */
    abstract void consolidate() throws StaticSQLExecutorException, ConnectionFailException,
            OSCSQLException, SQLException, WIAInternalException;

    /**
     * get WIAIndeData from CICDataPool 
     * 
     * @param indexToBeConsolidated
     * @return
     * @throws StaticSQLExecutorException
     * @throws ConnectionFailException
     * @throws OSCSQLException
     * @throws SQLException
     */
    protected WIAIndexData getConsolidateIndex(WIAIndexData indexToBeConsolidated)
            throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
            SQLException
    {
        return dataPool.getConsolidateIndex(indexToBeConsolidated);
    }
    
    /**
     * additional possible condition for checking
     * 
     * @param indexToBeConsolidated
     * @return
     */
    protected List<WIAIndexData> getNotExpectedCandiateIndexes(WIAIndexData indexToBeConsolidated)
    {
        // The null default means no extra indexes are excluded or deleted during consolidation.
        return null;
    }
    
    /**
     * remove WIA result if it is not chosen in all (related) statements
     * 
     * @param indexToBeConsolidated the candidate index which is in the what-if result index's tableref list
     * @param wiaResult the WhatIfResult of the statement that possibly needs to be updated
     * @return
     */
    private WhatIfResult removeNotExpectedResult4IndexRelatedTable(WIAIndexData indexToBeConsolidated, WhatIfResult wiaResult)
    {
        // A result with no tabref list is returned unchanged.
        if (wiaResult.getTabRefList() == null)
            return wiaResult;
        
        Iterator<CommonWhatifTableRef> iter = wiaResult.getTabRefList().iterator();
        while (iter.hasNext())
        {
            CommonWhatifTableRef ref = iter.next();
            boolean found = false;
            for (WIATabRefIndexData index : indexToBeConsolidated.getTabRefIdxDatas())
            {
                if (index.getTableRefData().getQBlockNo() == ref.getQbNo() && index.getTableRefData().getTabRefNo() == ref.getTabNo())
                {
                    found = true;
                    break;
                }
            }
            if (!found)
            {
                // The winner entry for this ref is removed first, then the ref itself, so both
                // stay in step.
                wiaResult.removeWinnerIndexId(ref);
                iter.remove();
            }
        }
        return wiaResult;
    }
    
    /**
     * add the new created index into the list
     * 
     * @param id
     */
    protected void addNewlyCreatedIndex(WIAIndexData id)
    {
        // The first index stored under an ID is kept, and later ones with the same ID are ignored.
        if (!newCreatedIndexes.containsKey(id.getID()))
        {
            newCreatedIndexes.put(id.getID(), id);
        }
    }
    
    /**
     * get newly created winner Index con table ID and session ID if needs 
     * 
     * @throws OSCSQLException 
     * @throws ConnectionFailException 
     * @throws StaticSQLExecutorException 
     * @throws SQLException 
     */
    protected Collection<WIAIndexData> getWinnerIndexesWithRefresh(Integer tableID, Integer sessionID) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
    {
        if (!dataPool.getNewlyCreateIndexIDs().isEmpty())
        {
            BatchStaticSQLExecutor cicExec = context.getExecutor("cic");
            WIAIndexDataManager indexManager = new WIAIndexDataManager(cicExec);
            // Only the first pending ID is passed to the select. Afterwards all pending IDs are
            // cleared.
            List<WIAIndexData> winnerCandidateIndexes = indexManager
                    .selectNewlyCreatedWinnerIndexesByID(tableID, sessionID,
                            dataPool.getNewlyCreateIndexIDs().get(0));
            dataPool.getWinnerCandidateIndexes().addAll(winnerCandidateIndexes);
            dataPool.getNewlyCreateIndexIDs().clear();
        }
        return dataPool.getWinnerCandidateIndexes();
    }
    
    private boolean isExistingIndex(WIAIndexData ix)
    {
        // A non-null existing type is required first. After that, either an EXISTING_INDEX
        // candidate type or an existing type of "E" qualifies.
        if (ix.getExistingIxType() != null && (CandidateIndexType.EXISTING_INDEX.equals(ix.getCandidateIndexType()) || "E".equals(ix.getExistingIxType())))
            return true;
        return false;
    }
}
