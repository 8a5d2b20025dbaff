/*
 * Merges candidate winner indexes on one table when one index's key columns and their ordering
 * form a leading prefix of another's. consolidate takes the pool's winner collection and pairs its
 * first member with each later one. For an accepted pair it records the pair in the pool and runs
 * a what-if analysis on the first index; a positive result ID makes the table-reference manager
 * swap the winner. The first index then leaves the collection. isSubsetSuperset holds a finer,
 * position-based subset test over column-number arrays, driven by the tab-ref index's local-equal,
 * join, sort-avoidance and range columns.
 */
package com.ibm.datatools.dsoe.wia.cic;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.db.WIAIndexData;
import com.ibm.datatools.dsoe.wia.db.WIATabRefIndexData;
import com.ibm.datatools.dsoe.wia.db.WIATableRefDataManager;
import com.ibm.datatools.dsoe.wia.exception.WIAInternalException;
import com.ibm.datatools.dsoe.wia.impl.RuntimeContext;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

/**
 * Subset/superset consolidator.
 */
class SubsetSupersetConsolidator extends AbstractIndexConsolidator
{

    public SubsetSupersetConsolidator(RuntimeContext context, CICDataPool dataPool, int tableId) throws SQLException
    {
        super(context, dataPool, tableId);
        // Set after super() so trace output from this class's methods carries this subclass's
        // name.
        CLASS_NAME = SubsetSupersetConsolidator.class.getName();
    }

    @Override
    void consolidate() throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException, WIAInternalException
    {
        Collection<WIAIndexData> winnerIndexes = dataPool.getWinnerCandidateIndexes();
        // Created lazily on the first positive what-if result, so no manager is built when nothing
        // gets replaced.
        WIATableRefDataManager tabrefManager = null;
        // Each pass removes the current first index, so the loop ends only if remove really
        // shrinks this collection; it is fetched once and must be mutable.
        while (winnerIndexes.size() > 0)
        {
            Iterator<WIAIndexData> it = winnerIndexes.iterator();
            WIAIndexData firstIx = it.next();
            while (it.hasNext())
            {
                WIAIndexData ix = it.next();
                if (!canBeConsolidated(firstIx, ix))
                {
                    continue;
                }
                // The pair is recorded before the what-if run, so it stays recorded even when the
                // analysis gives no usable ID.
                dataPool.addConsolidateIndexes(firstIx, ix);

                int id = whatifAnalyze(firstIx);
                // A zero or negative ID means no replacement; the scan moves on to the next
                // partner for the same first index.
                if (id <= 0)
                {
                    continue;
                }
                else  if (tabrefManager == null) 
                {
                    tabrefManager = new WIATableRefDataManager(this.cicExec);
                }
                tabrefManager.replaceWinnerIndex(firstIx.getID(), id);
                // At most one replacement per first index; after it, the first index is dropped
                // and a new first index is taken.
                break;
            }
            // Runs whether or not a replacement happened, which guarantees progress through the
            // collection.
            winnerIndexes.remove(firstIx);
        }
    }

    protected boolean canBeConsolidated(WIAIndexData shorterIndex, WIAIndexData longerIndex)
    {
        String METHOD_NAME = "canBeConsolidated(WIAIndexData,WIAIndexData)";
        if (WIATraceLogger.isTraceEnabled())
        {
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to determine whether candidate index ID " + shorterIndex.getID() + " can be consolidated with candidate index ID "
                    + longerIndex.getID());
        }

        String shorterKeyColNos = shorterIndex.getKeyColumnNos();
        String longerKeyColNos = longerIndex.getKeyColumnNos();

        String shorterKeyColOrder = shorterIndex.getKeyColumnOrder();
        String longerKeyColOrder = longerIndex.getKeyColumnOrder();

        // If the shorter encoded string is longer, startsWith below would also fail; this check
        // only exits early with its own trace message.
        if (shorterKeyColNos.length() > longerKeyColNos.length())
        {
            if (WIATraceLogger.isTraceEnabled())
            {
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false since keys of index ID "
                        + shorterIndex.getID() + " is longer than index ID " + longerIndex.getID());
            }

            return false;
        }

        // Both strings must be leading prefixes: shorter column numbers "AB" with order "A"
        // against longer "ABC" with order "AD" passes; "AC" against "ABC" fails.
        if (longerKeyColNos.startsWith(shorterKeyColNos)
                && longerKeyColOrder.startsWith(shorterKeyColOrder))
        {
            if (WIATraceLogger.isTraceEnabled())
            {
                WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true since keys of index ID "
                        + shorterIndex.getID() + " is the prefix of keys of index ID " + longerIndex.getID());
            }
            return true;
        }

        if (WIATraceLogger.isTraceEnabled())
        {
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true to indicate keys of index ID " + shorterIndex.getID() + " can be consolidated with index ID " + longerIndex.getID());
        }
        return false;
    }

    /**
     * Returns true only when every rule below passes. The longer array must reach every position
     * read by index: local-equal plus sort-avoidance count, and the range location.
     */
    private boolean isSubsetSuperset(WIATabRefIndexData shorterTabRefIdx, int[] shorterKeyColNos, String shorterKeyColOrder, int[] longerKeyColNos, String longerKeyColOrder)
    {
        String METHOD_NAME = "isSubsetSuperset(WIATabRefIndexData,int[],String,int[],String)";

        if (WIATraceLogger.isTraceEnabled())
        {
            WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to determine whether shorter index with tabref_index with ID " + shorterTabRefIdx.getID() + " is the subset of the longer index");
        }

        // nMatching counts the leading shorter-key positions already explained by predicate roles;
        // it grows with join, sort-avoidance and range columns below.
        int nMatching = shorterTabRefIdx.getNumberOfLocalEqualCols();
        if (WIATraceLogger.isTraceEnabled())
        {
            WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "matching columns add up to " + nMatching + " by " + shorterTabRefIdx.getNumberOfLocalEqualCols() + " local equal columns");
        }

        // Guards the loop below, which reads shorter positions up to the local-equal count.
        if (shorterKeyColNos.length < shorterTabRefIdx.getNumberOfLocalEqualCols())
        {
            return false;
        }

        for (int i = 0; i < shorterTabRefIdx.getNumberOfLocalEqualCols(); i++)
        {
            // Local-equal columns may appear in any order, but only within the longer key's first
            // local-equal-count positions.
            if (!contains(longerKeyColNos, shorterKeyColNos[i], 0, shorterTabRefIdx.getNumberOfLocalEqualCols()))
            {
                if (WIATraceLogger.isTraceEnabled())
                {
                    WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false since local equal column no." + shorterKeyColNos[i] + " at position " + i + " in shorter index is not found as prefix in longer index");
                }

                return false;
            }
        }

        // Join columns follow the local-equal block and, like it, may be reordered inside the
        // matching block of the longer key.
        if (shorterTabRefIdx.getRecommendIndexType() == WIAIndexRecommendReason.JOIN_PROCESSING)
        {
            nMatching += shorterTabRefIdx.getNumberOfJoinCols();
            if (WIATraceLogger.isTraceEnabled())
            {
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "matching columns add up to " + nMatching + " by " + shorterTabRefIdx.getNumberOfJoinCols() + " join columns");
            }

            for (int i = shorterTabRefIdx.getNumberOfLocalEqualCols(); i < shorterTabRefIdx.getNumberOfLocalEqualCols() + shorterTabRefIdx.getNumberOfJoinCols(); i++)
            {
                if (!contains(longerKeyColNos, shorterKeyColNos[i], shorterTabRefIdx.getNumberOfLocalEqualCols(), shorterTabRefIdx.getNumberOfJoinCols()))
                {
                    if (WIATraceLogger.isTraceEnabled())
                    {
                        WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false since join column no." + shorterKeyColNos[i] + " at position " + i
                                + " in shorter index is not found in matching columns in longer index");
                    }

                    return false;
                }
            }

        }

        // Sort-avoidance columns must sit at exactly the same position with the same ordering
        // character, since reordering would change the sort.
        if (shorterTabRefIdx.getRecommendIndexType() == WIAIndexRecommendReason.SORT_AVOIDANCE)
        {
            nMatching += shorterTabRefIdx.getNumberOfSortAvoidCols();
            if (WIATraceLogger.isTraceEnabled())
            {
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "matching columns add up to " + nMatching + " by " + shorterTabRefIdx.getNumberOfSortAvoidCols() + " sort avoidance columns");
            }

            for (int i = shorterTabRefIdx.getNumberOfLocalEqualCols(); i < shorterTabRefIdx.getNumberOfLocalEqualCols() + shorterTabRefIdx.getNumberOfSortAvoidCols(); i++)
            {
                if (shorterKeyColNos[i] != longerKeyColNos[i] || (!shorterKeyColOrder.substring(i, i + 1).equals(longerKeyColOrder.substring(i, i + 1))))
                {
                    if (WIATraceLogger.isTraceEnabled())
                    {
                        WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false since sort avoidance column no." + shorterKeyColNos[i] + " at position " + i
                                + " in shorter index is not found at the same position or has different order in longer index");
                    }

                    return false;
                }
            }

        }

        // The range location is 1-based, so location 3 compares index 2 of both arrays; 0 means no
        // range column.
        if (shorterTabRefIdx.getRangeColLoc() > 0)
        {
            nMatching += 1;
            if (WIATraceLogger.isTraceEnabled())
            {
                WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "matching columns add up to " + nMatching + " by range column");
            }

            if (shorterKeyColNos[shorterTabRefIdx.getRangeColLoc() - 1] != longerKeyColNos[shorterTabRefIdx.getRangeColLoc() - 1])
            {
                if (WIATraceLogger.isTraceEnabled())
                {
                    WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false since range column no." + shorterKeyColNos[shorterTabRefIdx.getRangeColLoc() - 1] + " at position "
                            + (shorterTabRefIdx.getRangeColLoc() - 1) + " is not found at the same position in longer index");
                }

                return false;
            }
        }

        if (nMatching < 0)
        {
            return false;
        }
        else if (shorterKeyColNos.length > nMatching)
        {
            // Leftover shorter columns may appear anywhere in the longer key from nMatching on.
            // Example: local-equal 2, join type with 1 join column, no range; shorter [3,5,7,9],
            // longer [5,3,7,2,9]: 3 and 5 lie in longer's first two positions, 7 matches position
            // 2, nMatching is 3, and 9 is found among [2,9], so the result is true.
            for (int i = nMatching; i < shorterKeyColNos.length; i++)
            {
                if (!contains(longerKeyColNos, shorterKeyColNos[i], nMatching, longerKeyColNos.length - nMatching))
                {
                    if (WIATraceLogger.isTraceEnabled())
                    {
                        WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false since expanded column no." + shorterKeyColNos[i] + " at position " + i + " is not found in longer index");
                    }

                    return false;
                }
            }
        }

        if (WIATraceLogger.isTraceEnabled())
        {
            WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true to indicate shorter index with tabref_index ID " + shorterTabRefIdx.getID() + " is the subset of the long index");
        }
        return true;
    }

}
