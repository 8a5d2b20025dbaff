package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.db2zos.osc.sc.apg.ui.IRecommendationItem;

import java.util.List;

/**
 * Reads the summary recommendations of the advisors into the items the access plan graph marks.
 */
public interface IAPGRecommendItemParser {

	public List<IRecommendationItem> parseSummaryRecommendation();
}
