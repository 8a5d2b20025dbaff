/*
 * Holds one pairwise join branch read from an explain result row. loadData fills the access name,
 * operation type and sequence number from the row. Plans are attached separately through setPlans.
 * dispose releases those plans back to EPElementFactory.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.PairwiseJoinBranch;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexOperationType;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.explain.zos.list.impl.PlansImpl;

import java.sql.ResultSet;
import java.sql.SQLException;

public class PairwiseJoinBranchImpl extends ExplainTableElement implements PairwiseJoinBranch
{

    private String accessName;

    private IndexOperationType operationType;

    private PlanImpl[] plans;

    /**
     * Stays 0 until loadData reads PMIXOPSEQ.
     */
    private int multiIdxOperSeq = 0;

    public void PairwiseJoinBranchesImpl()
    {
    }

    boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException
    {
        accessName = data.getString("PACCESSNAME");
        // The raw PACCESSTYPE text is mapped to an IndexOperationType constant by
        // IndexOperationType.getType.
        operationType = IndexOperationType.getType(data.getString("PACCESSTYPE"));
        multiIdxOperSeq = data.getInt("PMIXOPSEQ");
        return true;
    }

    public Plans getPlans()
    {
        // Builds a new PlansImpl wrapper over the same array on each call, so plans set later
        // through setPlans show up in later calls.
        return new PlansImpl(plans);
    }

    public String getAccessName()
    {
        return accessName;
    }

    void setPlans(PlanImpl[] plans)
    {
        this.plans = plans;
    }

    void dispose()
    {
        if (plans != null)
        {
            for (int i = 0; i < plans.length; i++)
            {
                // Each plan is disposed first, then handed to EPElementFactory.drop, and only then
                // is its slot cleared.
                plans[i].dispose();
                EPElementFactory.drop(plans[i]);
                plans[i] = null;
            }
            plans = null;
        }
        accessName = null;
    }

    /**
     * @return the operationType
     */
    public IndexOperationType getOperationType()
    {
        return operationType;
    }

    /**
     * @return the multiIdxOperSeq
     */
    public int getMultiIdxOperSeq()
    {
        return multiIdxOperSeq;
    }
}
