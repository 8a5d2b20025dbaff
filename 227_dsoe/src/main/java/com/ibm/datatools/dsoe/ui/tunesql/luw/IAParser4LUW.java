/*
 * Turns the index advisor's result attached to an LUW statement into the tuning summary's
 * recommendation list, which holds at most one low-priority item carrying both the analysis and
 * its recommendations.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.tunesql.ISQLInfoParser;
import com.ibm.datatools.dsoe.ui.tunesql.PriorityType;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.luw.IndexAnalysisInfoForLUW;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class IAParser4LUW implements ISQLInfoParser {
	private SQL sql;

	/**
	 * Construct
	 * 
	 * @param sql
	 */
	public IAParser4LUW(SQL sql) {
		this.sql = sql;
	}

	@Override
	public List<RecommendItem> parseSQLInfo() {

		// With no index analysis info the shared immutable empty list is returned, so callers must
		// not add to the result.
		List<RecommendItem> recommendItemList = Collections.EMPTY_LIST;
		IndexAnalysisInfoForLUW iaInfo = (IndexAnalysisInfoForLUW) sql
				.getInfo(IndexAnalysisInfoForLUW.class.getName());
		if (iaInfo != null) {
			recommendItemList = new ArrayList<RecommendItem>();
			Collection<CommonRecommendation> ias;
			try {
				ias = iaInfo.getAllRecommendations();
				// An analysis with no recommendations yields an empty but modifiable list rather
				// than an item.
				if (!ias.isEmpty()) {
					RecommendItem item = new RecommendItem();
					item.setType(COMPONENT.IA);
					item.setPriority(PriorityType.LOW);
					item.setDescription(OSCUIMessages.IAPARSER_RECOMM_FOUND_MSG);
					item.setInfo(iaInfo);
					// The item's info is the whole analysis while its data is the recommendation
					// collection itself, so readers of the item can use either one.
					item.setData(ias);
					recommendItemList.add(item);
				}

			} catch (Exception e) {
				// Any failure while reading the recommendations is logged and returns the empty
				// list created above.
				Tracer.exception(0, IAParser4LUW.class.getName(), "parseSQLInfo", e);
				return recommendItemList;
			}

		}

		return recommendItemList;
	}

}
