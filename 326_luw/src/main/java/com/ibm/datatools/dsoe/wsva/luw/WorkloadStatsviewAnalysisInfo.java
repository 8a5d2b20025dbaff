package com.ibm.datatools.dsoe.wsva.luw;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadInfoLUW;
import com.ibm.datatools.dsoe.wsva.luw.impl.WorkloadWSVAAdvisor;

import java.io.InputStream;
import java.sql.Timestamp;
import java.util.Properties;

/**
 * A LUW specific workload info holding the results of the workload
 * statistical view advisor.
 * 
 */
public interface WorkloadStatsviewAnalysisInfo extends WorkloadInfoLUW {

    /**
     * Gets the LUW specific view advisor
     * 
     * @return the WSVAViewAdvisor object
     */
    public WSVAViewAdvisor getViewAdvisor();

    /**
     * Get reason code
     * @return the corresponding int
     */
    public int getReason();

    /**
     * Set status
     */
    public void setStatus(EventStatusType eev);

    /**
     * Set begin ts
     */
    public void setBeginTS(Timestamp beginTS);

    /**
     * Set mart advisor
     */
    public void setMartAdvisor(WorkloadWSVAAdvisor martAdvisor);

    public void setParameters(Properties parameters);

    /**
     * Set end ts
     */
    public void setEndTS(Timestamp endTS);

    /**
     * Set version
     */
    public void setVersion(Long longTS);

    /**
     * Set explain version id
     * 
     * @param explainVersionID
     */
    public void setExplainVersionID(int explainVersionID);
    
    /**
     * Combine the properties of this workload info in the inputStream format.
     * 
     * @return the InputStream that can be stored to DB
     * @throws DSOEException if DSOEException happens for any reason, such as IOException
     */
    public InputStream toStream() throws DSOEException;

    /**
     * Rebuild the workload info from the input stream
     * 
     * @param is The input stream
     * @throws DSOEException if DSOEException happens for any reason, such as IOException
     */
    public void fromStream(InputStream is) throws DSOEException;
    
    /**
     * Combine the simple properties of this workload info in the inputStream format.
     *         
     * @return the InputStream that can be stored to DB
     * @throws DSOEException if DSOEException happens for any reason, such as IOException
     */
    public InputStream toStreamSimple() throws DSOEException;
    

}
