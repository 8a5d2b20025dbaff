package com.ibm.datatools.dsoe.wia.whatif;

import com.ibm.datatools.dsoe.wia.common.CommonIAInfo;

/**
 * The result of a what-if analysis of test candidate indexes on a statement: the tables with
 * their virtual and existing indexes, the estimated improvement and disk use. A statement keeps
 * it as its SQL info under this type's name, apart from the index advisor's own result.
 */
public interface WhatIfAnalysisInfo extends CommonIAInfo
{
	/**
	 * What went wrong in the analysis without an exception (the what-if action treats a detail
	 * as a failure); null when nothing did.
	 */
	public Object getDetail();
}
