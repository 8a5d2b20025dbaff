package com.ibm.datatools.dsoe.wapc.ui.result.model;

import com.ibm.datatools.dsoe.wapc.common.api.AccessPlanComparison;

/**
 * Comparison Information for a single statement Abstract class for Statement or SQL event information
 * 
 *
 */
public class AbstractStatementInfo
{
    // change description
    /**
     * Statement Change Type for Package Comparison, possible value could be ADD(Plan exist in new package, but not exist
     * in old package), REMOVE(Plan exist in old package, but not exist in new package), TEXT_CHANGE(the statement text
     * differs between the old and the new package), NO_CHANGE(plan exist in both packages)
     */
    public static enum StatementChangeType {
        ADD, REMOVE, TEXT_CHANGE, NO_CHANGE
    };

    // The information about the reason for using workload collection to expand package. This
    // indicates that the source report does not have all statements in the package info. In this
    // case, the analysis result may not be satisfying
    private String expansionReason = "";
    // the source statement
    private StatementDetail sourceStatement;
    // the target statement
    private StatementDetail targetStatement;
    // is the target statement regressed
    private boolean regressed;
    // access path changed or not
    private boolean accessPathChanged;
    // the table/join change between source and target statement
    private boolean joinChanged;
    // the table access change between source and target statement
    private boolean tableAccessChanged;
    // ratio of source and target cost - target cost(regressed)/source cost
    private double regressedRatio;
    // Statement Change Type: ADD, REMOVE, TEXT_CHANGE, NO_CHANGE
    private StatementChangeType changeType;
    // the cost change: target cost - source cost
    private double elaptimeIncrease;
    /**
     * The cost change fields hold target minus source, so a positive value means the new statement
     * takes longer and a negative value means it improved.
     */
    private double cputimeIncrease;
    private String sqlText;
    /**
     * Old and new cost are stored as given; nothing here derives the regressed ratio from them, so
     * the caller keeps the two in step.
     */
    private double oldCost;
    private double newCost;
    private AccessPathResult accessPath;
    /**
     * The comparison object is held as set, by reference; this class neither builds nor checks it.
     */
    private AccessPlanComparison apc;
    private boolean packageComparison;

    /**
     * Elapsed-time increase, target minus source; for example a source of 2.0 and a target of 3.5
     * give 1.5.
     */
    public double getElaptimeIncrease()
    {
        return elaptimeIncrease;
    }

    public void setElaptimeIncrease(double elaptimeIncrease)
    {
        this.elaptimeIncrease = elaptimeIncrease;
    }

    public double getCputimeIncrease()
    {
        return cputimeIncrease;
    }

    public void setCputimeIncrease(double cputimeIncrease)
    {
        this.cputimeIncrease = cputimeIncrease;
    }

    public boolean isJoinChanged()
    {
        return joinChanged;
    }

    public void setJoinChanged(boolean joinChanged)
    {
        this.joinChanged = joinChanged;
    }

    /**
     * whether or not there's table access changes
     * 
     * @return
     */
    public boolean isTableAccessChanged()
    {
        return tableAccessChanged;
    }

    public void setTableAccessChanged(boolean tableAccessChanged)
    {
        this.tableAccessChanged = tableAccessChanged;
    }

    public AccessPlanComparison getAccessPlanComparison()
    {
        return apc;
    }

    public void setAccessPlanComparison(AccessPlanComparison apc)
    {
        this.apc = apc;
    }

    /**
     * pre-parsed access path result. Contains parsed table access and join changes.
     */
    public AccessPathResult getAccessPath()
    {
        return accessPath;
    }

    public void setAccessPath(AccessPathResult accessPath)
    {
        this.accessPath = accessPath;
    }

    public StatementDetail getSourceStatement()
    {
        return sourceStatement;
    }

    public StatementDetail getTargetStatement()
    {
        return targetStatement;
    }

    public boolean isRegressed()
    {
        return regressed;
    }

    public boolean isAccessPathChanged()
    {
        return this.accessPathChanged;
    }

    /**
     * Ratio of target cost to source cost as set by the caller; for example a target cost of 300
     * over a source cost of 100 gives 3.0.
     */
    public double getRegressedRatio()
    {
        return this.regressedRatio;
    }

    /**
     * Null until a caller sets it, since no default change type is assigned.
     */
    public StatementChangeType getChangeType()
    {
        return this.changeType;
    }

    public String getSqlText()
    {
        return this.sqlText;
    }

    public double getOldCost()
    {
        return this.oldCost;
    }

    public double getNewCost()
    {
        return this.newCost;
    }

    public void setRegressed(boolean regressed)
    {
        this.regressed = regressed;
    }

    public void setAccessPathChanged(boolean change)
    {
        this.accessPathChanged = change;
    }

    public void setRegressedRatio(double ratio)
    {
        this.regressedRatio = ratio;
    }

    public void setChangeType(StatementChangeType type)
    {
        this.changeType = type;
    }

    public void setSqlText(String sqlText)
    {
        this.sqlText = sqlText;
    }

    public void setOldCost(double cost)
    {
        this.oldCost = cost;
    }

    public void setSourceStatement(StatementDetail source)
    {
        this.sourceStatement = source;
    }

    public void setTargetStatement(StatementDetail target)
    {
        this.targetStatement = target;
    }

    public void setNewCost(double cost)
    {
        this.newCost = cost;
    }

    public boolean isPackageComparison()
    {
        return packageComparison;
    }

    public void setPackageComparison(boolean packageComparison)
    {
        this.packageComparison = packageComparison;
    }

    /**
     * Empty by default rather than null, so callers can test its length without a null check.
     */
    public String getExpansionReason()
    {
        return expansionReason;
    }

    public void setExpansionReason(String expansionReason)
    {
        this.expansionReason = expansionReason;
    }

}
