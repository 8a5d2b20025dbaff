/*
 * Gathers summary recommendations for the access plan graph from three parsers, APGParser4SA,
 * APGParser4IA and APGParser4APA. All three are built over the same recommendation list and
 * listener, and each call concatenates their results in that fixed order.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.ui.tunesql.IAPGRecommendItemParser;
import com.ibm.datatools.dsoe.ui.tunesql.IRecommendChangedListener;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.db2zos.osc.sc.apg.ui.IRecommendationItem;

import java.util.ArrayList;
import java.util.List;

public class APGParserGroup implements IAPGRecommendItemParser {

	private APGParser4SA apgParser4SA;

	private APGParser4IA apgParser4IA;

	private APGParser4APA apgParser4APA;

	public APGParserGroup(List<RecommendItem> detailRecommandList, IRecommendChangedListener listener) {
		apgParser4SA = new APGParser4SA(detailRecommandList, listener);
		apgParser4IA = new APGParser4IA(detailRecommandList, listener);
		apgParser4APA = new APGParser4APA(detailRecommandList, listener);
	}

	public List<IRecommendationItem> parseSummaryRecommendation() {
		List<IRecommendationItem> apgRecommendList = new ArrayList<IRecommendationItem>();
		// The order of these additions is the order in which items appear in the returned list; an
		// empty sub-result adds nothing.
		apgRecommendList.addAll(apgParser4SA.parseSummaryRecommendation());
		apgRecommendList.addAll(apgParser4IA.parseSummaryRecommendation());
		apgRecommendList.addAll(apgParser4APA.parseSummaryRecommendation());
		return apgRecommendList;
	}
}
