package com.ibm.datatools.dsoe.wapc.ui.result.model;

import java.util.Date;
import java.util.HashMap;

public class StatementDetail
{
    // The information about the reason for using workload collection to expand package. This
    // indicates that the source report does not have all statements in the package info. In this
    // case, the analysis result may not be satisfying
    private String expansionReason = "";

    // the qualifier if any
    private String qualifier;

    // collection id
    private String collectionID;

    // package owner
    private String packageOwner;

    // package name
    private String packageName;

    // package version
    private String packageVersion;

    // explain time
    private Date explainTime;

    // the explain task id
    private int explainTaskID;

    // SQL text
    private String text;

    // query number
    private int queryNumber;

    // proc ms value
    private int procms;

    // proc su value
    private int procsu;

    // Total cost
    private double totalCost;

    // whether a total cost is available
    private boolean hasTotalCost;

    // Section number
    private String sectionNo;

    // runtime metrics value
    private HashMap<String, String> runtimeMetricsMap;

    public String getSectionNo()
    {
        return sectionNo;
    }

    public void setSectionNo(String sectionNo)
    {
        this.sectionNo = sectionNo;
    }

    /**
     * @return the collectionID
     */
    public String getCollectionID()
    {
        return collectionID;
    }

    /**
     * @return the runtimeMetricsMap
     */
    public HashMap<String, String> getRuntimeMetricsMap()
    {
        return runtimeMetricsMap;
    }

    /**
     * @param runtimeMetricsMap
     *            the runtimeMetricsMap to set
     */
    public void setRuntimeMetricsMap(HashMap<String, String> runtimeMetricsMap)
    {
        this.runtimeMetricsMap = runtimeMetricsMap;
    }

    /**
     * @return the qualifier
     */
    public String getQualifier()
    {
        return qualifier;
    }

    /**
     * @param qualifier
     *            the qualifier to set
     */
    public void setQualifier(String qualifier)
    {
        this.qualifier = qualifier;
    }

    /**
     * @return the packageOwner
     */
    public String getPackageOwner()
    {
        return packageOwner;
    }

    /**
     * @return the packageName
     */
    public String getPackageName()
    {
        return packageName;
    }

    /**
     * @return the packageVersion
     */
    public String getPackageVersion()
    {
        return packageVersion;
    }

    /**
     * @return the explainTime
     */
    public Date getExplainTime()
    {
        return explainTime;
    }

    /**
     * @return the text
     */
    public String getText()
    {
        return text;
    }

    /**
     * @return the queryNumber
     */
    public int getQueryNumber()
    {
        return queryNumber;
    }

    /**
     * @return the procms
     */
    public int getProcms()
    {
        return procms;
    }

    /**
     * @return the procsu
     */
    public int getProcsu()
    {
        return procsu;
    }

    /**
     * @return the totalCost
     */
    public double getTotalCost()
    {
        return totalCost;
    }

    /**
     * @return the hasTotalCost
     */
    public boolean isHasTotalCost()
    {
        return hasTotalCost;
    }

    /**
     * @param collectionID
     *            the collectionID to set
     */
    public void setCollectionID(String collectionID)
    {
        this.collectionID = collectionID;
    }

    /**
     * @param packageOwner
     *            the owner to set
     */
    public void setPackageOwner(String packageOwner)
    {
        this.packageOwner = packageOwner;
    }

    /**
     * @param packageName
     *            the packageName to set
     */
    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    /**
     * @param packageVersion
     *            the packageVersion to set
     */
    public void setPackageVersion(String packageVersion)
    {
        this.packageVersion = packageVersion;
    }

    /**
     * @param explainTime
     *            the explainTime to set
     */
    public void setExplainTime(Date explainTime)
    {
        this.explainTime = explainTime;
    }

    /**
     * @return the explainTaskID
     */
    public int getExplainTaskID()
    {
        return explainTaskID;
    }

    /**
     * @param explainTaskID
     *            the explainTaskID to set
     */
    public void setExplainTaskID(int explainTaskID)
    {
        this.explainTaskID = explainTaskID;
    }

    /**
     * @param text
     *            the text to set
     */
    public void setText(String text)
    {
        this.text = text;
    }

    /**
     * @param queryNumber
     *            the queryNumber to set
     */
    public void setQueryNumber(int queryNumber)
    {
        this.queryNumber = queryNumber;
    }

    /**
     * @param procms
     *            the procms to set
     */
    public void setProcms(int procms)
    {
        this.procms = procms;
    }

    /**
     * @param procsu
     *            the procsu to set
     */
    public void setProcsu(int procsu)
    {
        this.procsu = procsu;
    }

    /**
     * @param totalCost
     *            the totalCost to set
     */
    public void setTotalCost(double totalCost)
    {
        this.totalCost = totalCost;
    }

    /**
     * @param hasTotalCost
     *            the hasTotalCost to set
     */
    public void setHasTotalCost(boolean hasTotalCost)
    {
        this.hasTotalCost = hasTotalCost;
    }

    public String getExpansionReason()
    {
        return expansionReason;
    }

    public void setExpansionReason(String expansionReason)
    {
        this.expansionReason = expansionReason;
    }

    /**
     * The hash covers collection, explain time, package name, owner, version, query number and
     * text; section number, costs, proc values and metrics are left out, matching equals.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((collectionID == null) ? 0 : collectionID.hashCode());
        result = prime * result + ((explainTime == null) ? 0 : explainTime.hashCode());
        result = prime * result + ((packageName == null) ? 0 : packageName.hashCode());
        result = prime * result + ((packageOwner == null) ? 0 : packageOwner.hashCode());
        result = prime * result + ((packageVersion == null) ? 0 : packageVersion.hashCode());
        result = prime * result + queryNumber;
        result = prime * result + ((text == null) ? 0 : text.hashCode());
        return result;
    }

    /**
     * Two details are equal when their package identity, explain time, query number and text all
     * match, even if their costs or runtime metrics differ.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof StatementDetail))
            return false;
        StatementDetail other = (StatementDetail) obj;
        if (collectionID == null)
        {
            if (other.collectionID != null)
                return false;
        } else if (!collectionID.equals(other.collectionID))
            return false;
        // Date.equals compares millisecond values, so two explains only a fraction of a second
        // apart count as different statements.
        if (explainTime == null)
        {
            if (other.explainTime != null)
                return false;
        } else if (!explainTime.equals(other.explainTime))
            return false;
        if (packageName == null)
        {
            if (other.packageName != null)
                return false;
        } else if (!packageName.equals(other.packageName))
            return false;
        if (packageOwner == null)
        {
            if (other.packageOwner != null)
                return false;
        } else if (!packageOwner.equals(other.packageOwner))
            return false;
        if (packageVersion == null)
        {
            if (other.packageVersion != null)
                return false;
        } else if (!packageVersion.equals(other.packageVersion))
            return false;
        // The query number is compared as a plain int, with no null case.
        if (queryNumber != other.queryNumber)
            return false;
        if (text == null)
        {
            if (other.text != null)
                return false;
        } else if (!text.equals(other.text))
            return false;
        return true;
    }
}
