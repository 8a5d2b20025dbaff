/*
 * Turns the summary recommendation list into access plan graph items for the LUW access path
 * advisor. Each visible item of type APA becomes one graph item with its description and source
 * APA. When its data is an AccessPathLUWWarning with operator IDs, those IDs are joined into the
 * OPERATOR_IDS attachment. The listener is only stored, and parsing never calls it.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.apa.luw.AccessPathLUWWarning;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.ui.tunesql.APGRecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.IAPGRecommendItemParser;
import com.ibm.datatools.dsoe.ui.tunesql.IRecommendChangedListener;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.db2zos.osc.sc.apg.ui.IRecommendationItem;
import com.ibm.db2zos.osc.sc.apg.ui.SOURCE;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists on the access plan graph the LUW access path advisor's warnings shown: one graph item per
 * warning, with the plan operators it is about (OPERATOR_IDS, comma separated).
 */
public class APGParser4APA implements IAPGRecommendItemParser {

	private List<RecommendItem> summaryRecommandList;

	protected IRecommendChangedListener listener;

	public APGParser4APA(List<RecommendItem> summaryRecommandList, IRecommendChangedListener listener) {
		this.summaryRecommandList = summaryRecommandList;
		this.listener = listener;
	}

	public List<IRecommendationItem> parseSummaryRecommendation() {
		List<IRecommendationItem> result = new ArrayList<IRecommendationItem>();
		// A null summary list yields an empty list, never null.
		if (summaryRecommandList == null)
			return result;
		for (RecommendItem item : summaryRecommandList) {
			// Other advisors' items and items the user suppressed are skipped, so hidden warnings
			// get no graph mark.
			if (item.getType() != COMPONENT.APA || !item.isVisible())
				continue;
			APGRecommendItem apgItem = new APGRecommendItem();
			apgItem.setDescription(item.getDescription());
			apgItem.setSource(SOURCE.APA);
			if (item.getData() instanceof AccessPathLUWWarning && ((AccessPathLUWWarning) item.getData()).getOperatorIDs() != null) {
				// Joins the IDs with commas and no leading comma: IDs 3 and 7 give "3,7", and an
				// empty array gives "".
				StringBuilder ids = new StringBuilder();
				for (int id : ((AccessPathLUWWarning) item.getData()).getOperatorIDs())
					ids.append(ids.length() == 0 ? "" : ",").append(id);
				apgItem.getAttachedDatas().put("OPERATOR_IDS", ids.toString());
			}
			result.add(apgItem);
		}
		return result;
	}
}
