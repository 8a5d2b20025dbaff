/*
 * Fills an access plan graph item from a detail recommendation for LUW: it copies the description,
 * marks the source as SOURCE.IA and attaches table data. Handling of the recommendation list is
 * left to the inherited parser.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.tunesql.APGRecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.AbstractAPGParser4IA;
import com.ibm.datatools.dsoe.ui.tunesql.IRecommendChangedListener;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.db2zos.osc.sc.apg.ui.SOURCE;

import java.util.List;

public class APGParser4IA extends AbstractAPGParser4IA {

	public APGParser4IA(List<RecommendItem> summaryRecommandList, IRecommendChangedListener listener) {
		super(summaryRecommandList, listener);
	}

	/**
	 * Both attached keys are written on every call, with TABLE_NAME taken from the given table.
	 */
	protected void attachedDatas(APGRecommendItem apgRecommendItem, RecommendItem detailRecommendItem, UITable uiTable) {
		apgRecommendItem.setDescription(detailRecommendItem.getDescription());
		apgRecommendItem.setSource(SOURCE.IA);
		apgRecommendItem.getAttachedDatas().put("SOURCE", "BASE_TABLE");
		apgRecommendItem.getAttachedDatas().put("TABLE_NAME", uiTable.getName());

	}
}
