/*
 * Builds the statistics-analysis entries for an SQL statement's recommendation list. parseSQLInfo
 * reads the statistics info attached to the statement and can add up to two items. One is a
 * medium-priority re-opt item when the explanation suggests it. The other is a
 * consolidated-commands item whose priority follows the analysis priority.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.sa.luw.Recommendation;
import com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.tunesql.ISQLInfoParser;
import com.ibm.datatools.dsoe.ui.tunesql.PriorityType;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.SARecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.SARecommendType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SAParser4LUW implements ISQLInfoParser
{

	private SQL sql;

	public SAParser4LUW(SQL sql)
	{
		this.sql = sql;
	}

	public List<RecommendItem> parseSQLInfo()
	{
		// When there is no statistics info, the shared immutable empty list is returned, so
		// callers must not add to it.
		List<RecommendItem> recommendItemList = Collections.EMPTY_LIST;
		StatisticsAnalysisInfo saInfo = (StatisticsAnalysisInfo) sql.getInfo(StatisticsAnalysisInfo.class.getName());
		if (saInfo != null)
		{
			// The capacity is only a size hint; at most two items are added below.
			recommendItemList = new ArrayList<RecommendItem>(3);
			Recommendation complete = saInfo.getConsolidateRecommendation();

			// The re-opt item carries no data object; its content comes from the info and its
			// type.
			if (saInfo.getExplanation() != null && saInfo.getExplanation().isReoptVarSuggested())
			{
				// add re-opt var SA recommendations
				SARecommendItem item = new SARecommendItem();
				item.setType(COMPONENT.SA);
				item.setPriority(PriorityType.MEDIUM);
				item.setSaRecommendType(SARecommendType.RE_OPT_VAR);
				item.setDescription(OSCUIMessages.SATAB_RECOMMENDLIST_COLUMN_RECOMMEND_DESC);
				item.setInfo(saInfo);
				item.setData(null);
				recommendItemList.add(item);
			}

			// The consolidated item is added only when the command map has at least one key.
			if (complete != null && complete.getConsolidatedCommands().keySet().iterator().hasNext())
			{
				SARecommendItem item = new SARecommendItem();
				item.setType(COMPONENT.SA);

				// Only a HIGH analysis priority gives HIGH; every other value is shown as
				// MAINTENANCE.
				if (RecommendationPriority.HIGH == saInfo.getPriority())
				{
					item.setPriority(PriorityType.HIGH);
				}
				else
				{
					item.setPriority(PriorityType.MAINTENANCE);
				}
				
				item.setSaRecommendType(SARecommendType.CONSOLIDATE);
				item.setDescription(OSCUIMessages.SATAB_RECOMMENDLIST_COLUMN_RECOMMEND_COMPLETEDESC);
				item.setInfo(saInfo);
				item.setData(complete);
				recommendItemList.add(item);
			}
		}
		return recommendItemList;
	}
}
