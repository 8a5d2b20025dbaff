/*
 * Initializes the DB2 for LUW statistics advisor with its preference configuration. A
 * DSOEException is logged only when logging or tracing is enabled and is otherwise dropped, so the
 * caller continues.
 */
package com.ibm.datatools.dsoe.ui;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.sa.luw.StatisticsAdvisorForLUW;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

public class AdvisorInitializer4LUW {

	public static void initialize() {
		try {
			new StatisticsAdvisorForLUW().initialize(PrefConfiguration.getSAConfiguration4LUW());
		} catch (DSOEException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, AdvisorInitializer4LUW.class.getName(),
						"initialize", "Fail to initialize LUW processors");
		} 
	}
}
