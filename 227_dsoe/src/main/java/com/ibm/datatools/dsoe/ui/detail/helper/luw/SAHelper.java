/*
 * Prepares statistics-analysis results for display. After setRecommendItem supplies an SA
 * recommendation item, analysis builds an SAUIModel, which getInput then returns. Depending on the
 * recommendation type, analysis takes either the consolidated recommendation or the predicates
 * suggested for re-optimization. It also copies the demo flag, connection and context from the
 * item's project and version. When a recommendation counts as existing, it also loads RUNSTATS
 * commands and a conflict report. setRecommendItem must come before analysis, and getInput returns
 * null until analysis has run.
 */
package com.ibm.datatools.dsoe.ui.detail.helper.luw;

import com.ibm.datatools.dsoe.sa.luw.Recommendation;
import com.ibm.datatools.dsoe.sa.luw.SAReportGenerator;
import com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.sa.luw.impl.ConsolidatedRecommendation;
import com.ibm.datatools.dsoe.ui.detail.ProjectConnectionProvider;
import com.ibm.datatools.dsoe.ui.detail.helper.IAnalyseHelper;
import com.ibm.datatools.dsoe.ui.detail.model.ISAUIModel;
import com.ibm.datatools.dsoe.ui.detail.model.luw.RunStatsCmdProvider;
import com.ibm.datatools.dsoe.ui.detail.model.luw.SAUIModel;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.tunesql.PriorityType;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.SARecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.SARecommendType;

import java.util.Iterator;

public class SAHelper implements IAnalyseHelper
{

	private String predicateForReport;
	private SARecommendItem recommendItem;
	private StatisticsAnalysisInfo saInfo;
	private Recommendation recommendation;
	private ISAUIModel saUIModel;

	public StatisticsAnalysisInfo getSaInfo()
	{
		return saInfo;
	}

	public void setSaInfo(StatisticsAnalysisInfo saInfo)
	{
		this.saInfo = saInfo;
	}

	public void analysis()
	{//do analysis and store the analysis result in saUIModel

		// This overwrites the saInfo field, and the cast requires the item's info to be a
		// StatisticsAnalysisInfo.
		saInfo = (StatisticsAnalysisInfo) this.recommendItem.getInfo();
		// Both values are reset on every call so that a repeated analysis does not keep the
		// previous result.
		predicateForReport = "";
		recommendation = null;
		if (SARecommendType.CONSOLIDATE == this.recommendItem.getSaRecommendType())
		{
			recommendation = saInfo.getConsolidateRecommendation();
		}
		else if (SARecommendType.RE_OPT_VAR == this.recommendItem.getSaRecommendType())
		{
			if (saInfo.getExplanation() != null)
			{
				if (saInfo.getExplanation().isReoptVarSuggested())
				{
					String[] predicates = saInfo.getExplanation().getPredicatesForReoptVar();
					if (predicates != null && predicates.length > 0)
					{
						int size = predicates.length;
						// The loop walks from the last predicate to the first, so the report lists
						// them in reverse, each followed by a newline; for example, {"A=?","B=?"}
						// gives "B=?\nA=?\n".
						while (size-- > 0)
						{
							predicateForReport = predicateForReport + predicates[size] + "\n";
						}
					}
				}
			}
		}
		saUIModel = new SAUIModel(this.recommendItem.getVersion());
		saUIModel.setPredicateForReport(predicateForReport);
		IProjectModel projModel = this.recommendItem.getVersion().getProjectModel();
		saUIModel.setDemo(projModel.isDemo());
		saUIModel.setConnectionProvider(new ProjectConnectionProvider(projModel));
		saUIModel.setContext(this.recommendItem.getContext());
		/**
		 * recommendation != null indicates that consolidated recommendation is available
		 */
		saUIModel.setRecommendationExist(recommendation != null || (PriorityType.MEDIUM.equals(this.recommendItem.getPriority())));
		boolean cmdExist = (recommendation != null && !recommendation.getConsolidatedCommands().isEmpty());
		saUIModel.setRunStatsCmdExist(cmdExist);
		// This local hides the field: the model gets the info stored on the version's SQL under
		// this class name, not the item's info used above.
		StatisticsAnalysisInfo saInfo = (StatisticsAnalysisInfo) saUIModel.getVersion().getSQL().getInfo(StatisticsAnalysisInfo.class.getName());
		saUIModel.setSAInfo(saInfo);
		saUIModel.setSaRecommendType(this.recommendItem.getSaRecommendType());
		if (saUIModel.isRecommendationExist())
		{
			saUIModel.setRunStatsCmdProvider(new RunStatsCmdProvider(recommendation));
			// This must run after setRunStatsCmdExist, because readRunStatsCommends checks that
			// flag.
			String [] commendlist = readRunStatsCommends();
			saUIModel.setRunStatsCommands(commendlist);
			saUIModel.setConflictReport(readConflistReport(saInfo));
		}
	}

	private String readConflistReport(StatisticsAnalysisInfo saInfo)
	{
		String cresult = null;
		saInfo.getHealthStatus();
				
		// Builds the conflict report for the given info through SAReportGenerator.
		cresult = SAReportGenerator.generateConflictReport(saInfo);
		
		return cresult;
	}

	/**
	 * Returns null when no commands exist. Otherwise it returns one string per consolidated
	 * command, filled from the end of the array backwards; for example, iterator order c1, c2, c3
	 * gives [c3, c2, c1].
	 */
	private String[] readRunStatsCommends()
	{
		int i;
		String[] commendlist = null;
		if (saUIModel.isRunStatsCmdExist())
		{
			Iterator prcit = recommendation.getConsolidatedCommands().values().iterator();
			i = recommendation.getConsolidatedCommands().size();
			commendlist = new String[i];

			while (i-- > 0)
			{

				commendlist[i] = ((ConsolidatedRecommendation) prcit.next()).getRunRecommendation();
			}
			return commendlist;
		}
		else
		{
			return commendlist;
		}

	}

	/**
	 * return the SA UI model
	 */
	public Object getInput()
	{
		return saUIModel;
	}

	/**
	 * set the recommended item
	 */
	public void setRecommendItem(RecommendItem recommendItem)
	{
		// A non-SA item fails here with a ClassCastException.
		this.recommendItem = (SARecommendItem) recommendItem;
	}

}
