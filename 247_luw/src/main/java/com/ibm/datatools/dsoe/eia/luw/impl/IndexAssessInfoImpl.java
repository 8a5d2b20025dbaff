package com.ibm.datatools.dsoe.eia.luw.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoImpl;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.eia.luw.IndexAssessInfo;
import com.ibm.datatools.dsoe.eia.luw.TableRefs;
import com.ibm.datatools.dsoe.eia.luw.util.EIALogTracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.parse.luw.api.ParseInfo;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Result of one index assessment run. It holds the table references, explain and parse data, and
 * the join sequence, either from the parameters or found by the run. Status changes go through
 * synchronized methods so that forceCancel can run from another thread.
 */
@SuppressWarnings(
{ "unchecked", "rawtypes" })
public class IndexAssessInfoImpl extends SQLInfoImpl implements IndexAssessInfo
{

    private static final String className = IndexAssessInfoImpl.class.getName();

    protected boolean isInFactory = false;

    private EIAParameters eiaParas;

    private String joinSequence;

    private TableRefImpl[] tableRefs;

    private HashMap<String, TableRefImpl> tableRefsMap;

    private ExplainInfo epInfo;

    private ParseInfo parseInfo;

    private HashMap<String, String> tabRefLocInJoinSeq;

    private List warnings = new ArrayList();

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.eia.luw.IndexAssessInfo#getJoinSequence()
     */
    public String getJoinSequence()
    {
        // A join sequence from the parameters wins. The stored one is used only when the
        // parameters are absent or carry none.
        String retValue = null;
        if (eiaParas != null)
            retValue = eiaParas.getJoinSequence();
        if (retValue == null)
            retValue = this.joinSequence;
        return retValue;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.eia.luw.IndexAssessInfo#getTableRefs()
     */
    public TableRefs getTableRefs()
    {
        return new TableRefsImpl(tableRefs);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.eia.luw.IndexAssessInfo#getWarnings()
     */
    public List getWarnings()
    {
        return this.warnings;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.common.input.RecommendationInfo#getBeginTime()
     */
    public Timestamp getBeginTime()
    {
        return this.beginTime;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.common.input.RecommendationInfo#getEndTime()
     */
    public Timestamp getEndTime()
    {
        return this.endTime;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.common.input.RecommendationInfo#getStatus()
     */
    public SQLInfoStatus getStatus()
    {
        return this.status;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.common.input.RecommendationInfo#getHealthStatus()
     */
    public HealthStatus getHealthStatus()
    {
        return HealthStatus.NA;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.common.input.RecommendationInfo#getPriority()
     */
    public RecommendationPriority getPriority()
    {
        return RecommendationPriority.LOW;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.common.input.RecommendationInfo#forceCancel()
     */
    public synchronized void forceCancel()
    {
        // Cancel only moves STARTED to CANCELING. Any other status, including one that has already
        // finished, is left unchanged.
        if (SQLInfoStatus.STARTED == this.status)
        {
            this.status = SQLInfoStatus.CANCELING;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.common.input.RecommendationInfo#isCanceling()
     */
    public boolean isCanceling()
    {
        // This read is not synchronized, so another thread's update may not be seen right away.
        if (SQLInfoStatus.CANCELING == this.status)
            return true;
        else
            return false;
    }

    /**
     * Builds the file name for the IndexAssessmentInfo from the given path and the begin time
     * 
     * @param filePath
     *            the file path
     * @return String the file name
     * @throws OSCIOException
     */
    public String save(String filePath)
        throws OSCIOException
    {

        final String methodName = "save(String fileName)";

        // Drops one trailing separator so the name does not contain a double separator. beginTime
        // must be set, or this throws NullPointerException.
        if (filePath.endsWith(File.separator))
            filePath = filePath.substring(0, filePath.length() - 1);

        // file name
        String fileName = filePath + File.separator + "eiaInfo_"
            + this.beginTime.toString().replace(' ', '_').replace('-', '_').replace(
                ':', '_').replace('.', '_') + ".xml";

        if (EIALogTracer.isTraceEnabled())
            EIALogTracer.entryTraceOnly(className, methodName,
                "Starts to save the Index Assessment info to a file: " + fileName);

        if (EIALogTracer.isTraceEnabled())
            EIALogTracer.exitTraceOnly(className, methodName,
                "Succeeds to save the Index Assessment info to a file: " + fileName);

        return fileName;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.common.input.RecommendationInfo#load(java.lang.String)
     */
    public boolean load(String fileName)
        throws DSOEException
    {

        final String methodName = "load(String fileName)";

        // trace start
        if (EIALogTracer.isTraceEnabled())
            EIALogTracer.entryTraceOnly(className, methodName,
                "Starts to load Index Assessment Info from file :" + fileName);

        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.common.input.RecommendationInfo#dispose()
     */
    public boolean dispose()
    {

        final String methodName = "dispose()";

        if (EIALogTracer.isTraceEnabled())
            EIALogTracer.entryTraceOnly(className, methodName, "Starts to dispose the IndexAssessInfo.");

        // Clears the inherited fields too, so the object can be reused from the factory.
        this.beginTime = null;
        this.endTime = null;
        this.status = null;
        this.eiaParas = null;
        this.status = null;
        this.healthStatus = null;

        // Table refs go back to EIAFactory after their own dispose, so outside references to them
        // must not be used afterwards.
        if (this.tableRefs != null)
        {
            for (int i = 0; i < tableRefs.length; i++)
            {
                tableRefs[i].dispose();
                EIAFactory.drop(tableRefs[i]);
            }
            tableRefs = null;
        }

        this.epInfo = null;
        this.parseInfo = null;
        this.tableRefsMap = null;
        this.joinSequence = null;
        this.tabRefLocInJoinSeq = null;
        // The list is cleared rather than replaced, so any list returned earlier by getWarnings
        // also becomes empty.
        this.warnings.clear();

        if (EIALogTracer.isTraceEnabled())
            EIALogTracer.exitTraceOnly(className, methodName, "Finished to dispose the IndexAssessInfo.");

        return true;
    }

    /**
     * Set the status for the IndexAssessmentInfo object
     * 
     * @param status
     *            the status to be set
     */
    synchronized void setStatus(SQLInfoStatus status)
    {
        this.status = status;
    }

    /**
     * Set the beginTime for the IndexAssessmentInfo object
     * 
     * @param beginTime
     *            the beginTime to be set
     */
    void setBeginTime(Timestamp beginTime)
    {
        this.beginTime = beginTime;
    }

    /**
     * Set the endTime for the IndexAssessmentInfo object
     * 
     * @param endTime
     *            the endTime to be set
     */
    void setEndTime(Timestamp endTime)
    {
        this.endTime = endTime;
    }

    /**
     * Check if EIAInfo object is in the factory
     * 
     * @return boolean
     */
    protected synchronized boolean isInFactory()
    {
        return isInFactory;
    }

    /**
     * Set the attribute which is used for indicate whether the current object is in the factory
     * 
     * @param isInFactory
     */
    protected synchronized void setInFactory(boolean isInFactory)
    {
        this.isInFactory = isInFactory;
    }

    /**
     * Set the eiaParas
     * 
     * @param eiaParas
     *            the eiaParas to be set
     * @throws InvalidConfigurationException
     */
    void setEiaParas(EIAParameters eiaParas)
        throws InvalidConfigurationException
    {
        final String methodName = "setEiaParas";
        // checkParameter reads tabRefLocInJoinSeq, so that map must be set before this call when
        // the parameters carry a join-sequence map.
        if (this.checkParameter(eiaParas))
        {
            this.eiaParas = eiaParas;
            // When the parameters give no join-sequence map, they are given this object's
            // locations instead.
            if (eiaParas.getJoinSeqMap() == null || eiaParas.getJoinSeqMap().size() == 0)
                eiaParas.setTabRefLocInJoinSeq(this.tabRefLocInJoinSeq);
        }
        else
        {
            String[] tokens =
            { "JOIN_SEQ" };
            OSCMessage msg = new OSCMessage("23019901", tokens);
            if (EIALogTracer.isTraceEnabled())
                EIALogTracer.traceOnly(className, methodName, msg.getEnglishString()
                    + " \nThe parameter is: " + this.joinSequence);
            // Throws with message 23019901 and the token JOIN_SEQ when the tables in the join
            // sequence do not match the known ones.
            throw new InvalidConfigurationException(null, new OSCMessage("23019901", tokens));
        }
    }

    /**
     * Set the HealthStatus
     * 
     * @param healthStatus
     */
    void setHealthStatus(HealthStatus healthStatus)
    {
        this.healthStatus = healthStatus;
    }

    /**
     * Set the TableRef
     * 
     * @param tableRefs
     */
    void setTableRefs(TableRefImpl[] tableRefs)
    {
        this.tableRefs = tableRefs;
        if (this.tableRefs != null)
        {
            // Map the tableRef and tab name
            tableRefsMap = new HashMap<String, TableRefImpl>(this.tableRefs.length);
            for (int i = 0; i < this.tableRefs.length; i++)
                tableRefsMap.put(
                    this.tableRefs[i].getTabEp().getSchema() + "."
                        + this.tableRefs[i].getTabEp().getName(), this.tableRefs[i]);
        }
    }

    /**
     * Get the ExplainInfo
     * 
     * @return ExplainInfo
     */
    ExplainInfo getEpInfo()
    {
        return epInfo;
    }

    /**
     * Set the ExplainInfo
     * 
     * @param epInfo
     */
    void setEpInfo(ExplainInfo epInfo)
    {
        this.epInfo = epInfo;
    }

    /**
     * Get the ParseInfo
     * 
     * @return ParseInfo
     */
    ParseInfo getParseInfo()
    {
        return parseInfo;
    }

    /**
     * Set the ParseInfo
     * 
     * @param parseInfo
     */
    void setParseInfo(ParseInfo parseInfo)
    {
        this.parseInfo = parseInfo;
    }

    /**
     * Get the TableRefsMap
     * 
     * @return HashMap<String, TableRefImpl>
     */
    HashMap<String, TableRefImpl> getTableRefsMap()
    {
        return tableRefsMap;
    }

    /**
     * Check if the JoinSeq set manually
     * 
     * @return boolean
     */
    boolean isManuallySetJoinSeq()
    {
        // True only when the join sequence was set by hand and differs from the sequence found by
        // the run. Needs eiaParas and joinSequence to be non-null.
        if (this.eiaParas.isManuallySetJoinSeq() && !this.joinSequence.equals(this.eiaParas.getJoinSequence()))
        {
            return true;
        }
        else
            return false;
    }

    EIAParameters getEiaParas()
    {
        return this.eiaParas;
    }

    void addWarnings(Object msg)
    {
        this.warnings.add(msg);
    }

    /**
     * Check if the inputed parameter is valid: the tables of its join sequence must match the known
     * ones
     * 
     * @param inPara
     * @return boolean true---valid, false---invalid
     */
    private boolean checkParameter(EIAParameters inPara)
    {

        final String methodName = "checkParameter(Element node)";

        // trace start
        if (EIALogTracer.isTraceEnabled())
            EIALogTracer.traceOnly(className, methodName, "Start...");

        // A null or empty map means no join sequence was given, which counts as valid.
        HashMap inJoinSeqMap = inPara.getJoinSeqMap();
        if (inJoinSeqMap == null || inJoinSeqMap.isEmpty())
            return true;

        // Valid only when both maps have the same size and every table in the input is a known
        // key. Location values are not compared.
        if (tabRefLocInJoinSeq != null && inJoinSeqMap.size() == tabRefLocInJoinSeq.size()
            && tabRefLocInJoinSeq.keySet().containsAll(inJoinSeqMap.keySet()))
        {
            return true;
        }

        return false;
    }
}
