package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.wia.impl.IndexAnalysisInfoForZOSImpl;
import com.ibm.datatools.dsoe.wia.zos.IndexAnalysisInfoForZOS;

/**
 * @see IndexAnalysisInfoForZOS
 */
public class IndexAnalysisInfoImpl extends IndexAnalysisInfoForZOSImpl implements
		IndexAnalysisInfoForZOS {

}
