/*
 * Contract for a per-rule analyzer. It is given its rule, then reads an SQL statement's explain
 * information together with the shared analysis result, and returns the warnings it finds.
 */
package com.ibm.datatools.dsoe.apa.luw;

import com.ibm.datatools.dsoe.apa.common.AccessPathWarnings;
import com.ibm.datatools.dsoe.apa.common.exception.APAException;
import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWAnalysisInforImpl;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;

public interface APARuleLUWAnalyzer {
	public AccessPathWarnings analyze(ExplainInfo explainInfo, AccessPathLUWAnalysisInforImpl apaInfoImpl)
			throws APAException;

	public void setAccessPathAnalysisRule(AccessPathLUWAnalysisRule accessPathRule);
}
