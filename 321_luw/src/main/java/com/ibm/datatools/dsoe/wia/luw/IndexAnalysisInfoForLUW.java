package com.ibm.datatools.dsoe.wia.luw;

import com.ibm.datatools.dsoe.wia.common.CommonIAInfo;

/**
 * Index analysis information for DB2 for LUW.
 */
public interface IndexAnalysisInfoForLUW extends CommonIAInfo
{

}
