package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.wsa.WLStatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.wsa.WSATable;
import com.ibm.datatools.dsoe.wsa.WSATableIterator;

/**
 * The texts the workload review shows for an advisor's recommendations (written from its caller,
 * ReviewWSASummaryTab: the statistics advisor's repair summary).
 */
public class ReviewRecommendationLabelProvider {

	/**
	 * The tables of a workload statistics analysis: element [0] the ones to repair (marked problematic),
	 * element [1] all of them.
	 */
	public static int[] getRepairTableCount(WLStatisticsAnalysisInfo sinfo) {
		int tableCount = 0;
		int repairTableCount = 0;
		WSATableIterator it = sinfo.getExplanation().getTables().iterator();
		while (it.hasNext()) {
			WSATable table = it.next();
			if (table.isProblematic())
				repairTableCount++;
			tableCount++;
		}
		return new int[] { repairTableCount, tableCount };
	}
}
