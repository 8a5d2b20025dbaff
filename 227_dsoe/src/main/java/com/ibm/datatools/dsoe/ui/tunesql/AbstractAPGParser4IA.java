package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.db2zos.osc.sc.apg.ui.IRecommendationItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Marks on the access plan graph the tables of the index advisor's recommendations: for each
 * index advisor item shown, one graph item per table its recommended indexes are on (in the
 * order the recommendations name them); the platform's parser fills in what identifies the table
 * in its graph.
 */
public abstract class AbstractAPGParser4IA implements IAPGRecommendItemParser {

	protected List<RecommendItem> summaryRecommandList;

	protected IRecommendChangedListener listener;

	public AbstractAPGParser4IA(List<RecommendItem> summaryRecommandList, IRecommendChangedListener listener) {
		this.summaryRecommandList = summaryRecommandList;
		this.listener = listener;
	}

	public List<IRecommendationItem> parseSummaryRecommendation() {
		List<IRecommendationItem> result = new ArrayList<IRecommendationItem>();
		if (summaryRecommandList == null)
			return result;
		for (RecommendItem item : summaryRecommandList) {
			if (item.getType() != COMPONENT.IA || !item.isVisible() || !(item.getData() instanceof Collection))
				continue;
			Map<String, UITable> tables = new LinkedHashMap<String, UITable>();
			for (Object index : (Collection<?>) item.getData()) {
				if (index instanceof CommonIndex && ((CommonIndex) index).getTable() != null) {
					UITable table = new UITable(((CommonIndex) index).getTable());
					tables.put(table.getFullName(), table);
				}
			}
			for (UITable table : tables.values()) {
				APGRecommendItem apgItem = new APGRecommendItem();
				attachedDatas(apgItem, item, table);
				result.add(apgItem);
			}
		}
		return result;
	}

	/**
	 * Fills the graph item of a table of the recommendation: its description, source and the data
	 * that identify the table in the platform's graph.
	 */
	protected abstract void attachedDatas(APGRecommendItem apgRecommendItem, RecommendItem detailRecommendItem,
			UITable uiTable);
}
