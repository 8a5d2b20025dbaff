package com.ibm.datatools.dsoe.apg.zos;

import com.ibm.datatools.dsoe.common.input.SQLInfo;

/**
 * 
 *         This class contains information for Access Plan Graph.
 */

public interface AccessPlanGraphInfo extends SQLInfo
{

    /**
     * @return
     *         The generated report html file name.
     */
    String getReportHtmlFileName();

    /**
     * @return
     *         The access plan graph file name.
     */
    String getAccessPathGraphFileName();

    /**
     * @return
     *         The generated report text file.
     */
    String getReportTextFileName();
}
