package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.javatool.plus.ui.ProfileAdapters.IReportPerformance;

/**
 * A node of the outline tree that reports performance figures, and says whether they are shown
 * for it at present (a parent shows none of its own once expanded).
 */
public interface PerformanceReportingNode extends IReportPerformance {
	public boolean isPerformanceInformationVisible();
}
