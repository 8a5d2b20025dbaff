/*
 * Turns the statistics-analysis result attached to one SQL statement into recommendation items.
 * parseSQLInfo looks that result up on the SQL by its class name and returns an empty list without
 * it. With it, at most one runstats item is added: either a high-priority repair item carrying the
 * repair recommendation or a maintenance consolidate item. A medium-priority reoptimization item
 * follows when the explanation suggests it.
 */
package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.sa.zos.Recommendation;
import com.ibm.datatools.dsoe.sa.zos.StatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.tunesql.ISQLInfoParser;
import com.ibm.datatools.dsoe.ui.tunesql.PriorityType;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.SARecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.SARecommendType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SAParserZOS implements ISQLInfoParser
{
	private SQL sql;

	public SAParserZOS(SQL sql)
	{
		this.sql = sql;
	}

	public List<RecommendItem> parseSQLInfo()
	{
		// Immutable empty list, returned as is when no analysis info is present, so callers must
		// not add to it.
		List<RecommendItem> recommendItemList = Collections.emptyList();
		StatisticsAnalysisInfo saInfo = (StatisticsAnalysisInfo) sql.getInfo(StatisticsAnalysisInfo.class.getName());
		// fetch recommendation
		if (saInfo != null)
		{
			// Capacity three is enough, since at most two items are ever added: one runstats item
			// and one reoptimization item.
			recommendItemList = new ArrayList<RecommendItem>(3);
			// get recommendation from info
			Recommendation partial = saInfo.getRepairRecommendation();
			Recommendation complete = saInfo.getConsolidateRecommendation();

			// Repair is chosen when the repair recommendation has runstats commands and the
			// consolidated one is null or has none; iterator().hasNext() tests for a non-empty
			// command set.
			if (partial != null && partial.getRunstatsCommands().iterator().hasNext() && (complete == null || !complete.getRunstatsCommands().iterator().hasNext()))
			{
				SARecommendItem item = new SARecommendItem();
				item.setType(COMPONENT.SA);
				item.setPriority(PriorityType.HIGH);
				item.setDescription(OSCUIMessages.SATAB_RECOMMENDLIST_COLUMN_RECOMMEND_PARTICALDESC);
				item.setInfo(saInfo);
				item.setData(partial);
				item.setSaRecommendType(SARecommendType.REPAIR);
				recommendItemList.add(item);
			}
			else
			{
				// Consolidate is chosen only when the consolidated recommendation has commands and
				// the repair one has none, so the two are never offered together.
				if (complete != null && complete.getRunstatsCommands().iterator().hasNext() && (partial == null || !partial.getRunstatsCommands().iterator().hasNext()))
				{
					SARecommendItem item = new SARecommendItem();
					item.setType(COMPONENT.SA);
					item.setPriority(PriorityType.MAINTENANCE);
					item.setDescription(OSCUIMessages.SATAB_RECOMMENDLIST_COLUMN_RECOMMEND_COMPLETEDESC);
					item.setInfo(saInfo);
					// The consolidate item carries no recommendation data; only repair items hold
					// the partial Recommendation.
					item.setData(null);
					item.setSaRecommendType(SARecommendType.CONSOLIDATE);
					recommendItemList.add(item);
				}
				else
				{
					// Reached when both have commands, and repair is still chosen, so a repair
					// item appears whenever the repair recommendation has commands.
					if (partial != null && complete != null && partial.getRunstatsCommands().iterator().hasNext() && complete.getRunstatsCommands().iterator().hasNext())
					{
						SARecommendItem item = new SARecommendItem();
						item.setType(COMPONENT.SA);
						item.setPriority(PriorityType.HIGH);
						item.setDescription(OSCUIMessages.SATAB_RECOMMENDLIST_COLUMN_RECOMMEND_PARTICALDESC);
						item.setInfo(saInfo);
						item.setData(partial);
						item.setSaRecommendType(SARecommendType.REPAIR);
						recommendItemList.add(item);
					}
				}
			}
			// Checked apart from the runstats choice, so the list may hold two items, for example
			// repair plus reoptimization.
			if (saInfo.getExplanation() != null && saInfo.getExplanation().isReoptVarSuggested())
			{
				SARecommendItem item = new SARecommendItem();
				item.setType(COMPONENT.SA);
				item.setPriority(PriorityType.MEDIUM);
				item.setDescription(OSCUIMessages.SATAB_RECOMMENDLIST_COLUMN_RECOMMEND_DESC);
				item.setInfo(saInfo);
				item.setData(null);
				item.setSaRecommendType(SARecommendType.RE_OPT_VAR);
				recommendItemList.add(item);
			}
		}
		return recommendItemList;
	}
}
