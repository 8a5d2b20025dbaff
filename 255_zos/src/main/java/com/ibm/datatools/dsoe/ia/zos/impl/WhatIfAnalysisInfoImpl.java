/*
 * Returns the detail of the inherited mockWiaInfo, or null when that field is not set.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.ia.zos.WhatIfAnalysisInfo;

public class WhatIfAnalysisInfoImpl extends IndexAnalysisInfoImpl implements WhatIfAnalysisInfo {


	@Override
	public Object getDetail() {
		if(mockWiaInfo!=null)
			return mockWiaInfo.getDetail();
		else
			return null;
	}

}
