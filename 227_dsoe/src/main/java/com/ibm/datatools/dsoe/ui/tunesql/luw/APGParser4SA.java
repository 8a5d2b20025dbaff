package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.sa.luw.Recommendation;
import com.ibm.datatools.dsoe.ui.tunesql.APGRecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.IAPGRecommendItemParser;
import com.ibm.datatools.dsoe.ui.tunesql.IRecommendChangedListener;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.db2zos.osc.sc.apg.ui.IRecommendationItem;
import com.ibm.db2zos.osc.sc.apg.ui.SOURCE;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Marks on the access plan graph the tables of the LUW statistics advisor's recommendations: one
 * graph item per table (schema and name) of the consolidated RUNSTATS commands of each statistics
 * item shown; an item without tables (the re-optimization suggestion) is listed without marking a
 * table.
 */
public class APGParser4SA implements IAPGRecommendItemParser {

	private List<RecommendItem> summaryRecommandList;

	protected IRecommendChangedListener listener;

	public APGParser4SA(List<RecommendItem> summaryRecommandList, IRecommendChangedListener listener) {
		this.summaryRecommandList = summaryRecommandList;
		this.listener = listener;
	}

	public List<IRecommendationItem> parseSummaryRecommendation() {
		List<IRecommendationItem> result = new ArrayList<IRecommendationItem>();
		if (summaryRecommandList == null)
			return result;
		for (RecommendItem item : summaryRecommandList) {
			if (item.getType() != COMPONENT.SA || !item.isVisible())
				continue;
			if (!(item.getData() instanceof Recommendation)) {
				result.add(newItem(item));
				continue;
			}
			for (Vector<String> table : ((Recommendation) item.getData()).getConsolidatedCommands().keySet()) {
				APGRecommendItem apgItem = newItem(item);
				apgItem.getAttachedDatas().put("SOURCE", "BASE_TABLE");
				apgItem.getAttachedDatas().put("TABLE_CREATOR", table.get(0));
				apgItem.getAttachedDatas().put("TABLE_NAME", table.get(1));
				result.add(apgItem);
			}
		}
		return result;
	}

	private static APGRecommendItem newItem(RecommendItem item) {
		APGRecommendItem apgItem = new APGRecommendItem();
		apgItem.setDescription(item.getDescription());
		apgItem.setSource(SOURCE.SA);
		return apgItem;
	}
}
