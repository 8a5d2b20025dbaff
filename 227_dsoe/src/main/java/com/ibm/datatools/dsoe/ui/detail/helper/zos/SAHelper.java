/*
 * Turns a statistics-advisor recommendation item into the SAUIModel that getInput returns.
 * setRecommendItem stores the item and runs analysis at once, so the model always reflects the
 * last item set, and getInput returns null before any item is set. analysis picks a repair or
 * consolidate recommendation, or collects reoptimization predicates, according to the item's type.
 * It then fills the model and, when a recommendation exists, adds its RUNSTATS commands and
 * conflict report.
 */
package com.ibm.datatools.dsoe.ui.detail.helper.zos;

import com.ibm.datatools.dsoe.sa.zos.Recommendation;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommandsIterator;
import com.ibm.datatools.dsoe.sa.zos.SAReportGenerator;
import com.ibm.datatools.dsoe.sa.zos.StatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.ui.detail.ProjectConnectionProvider;
import com.ibm.datatools.dsoe.ui.detail.helper.IAnalyseHelper;
import com.ibm.datatools.dsoe.ui.detail.model.ISAUIModel;
import com.ibm.datatools.dsoe.ui.detail.model.zos.RunStatsCmdProvider;
import com.ibm.datatools.dsoe.ui.detail.model.zos.SAUIModel;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.tunesql.PriorityType;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.SARecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.SARecommendType;

public class SAHelper implements IAnalyseHelper {
	private String predicateForReport;
	private SARecommendItem recommendItem;
	/**
	 * Replaced from the recommend item on every analysis, so a value given through setSaInfo lasts
	 * only until the next setRecommendItem.
	 */
	private StatisticsAnalysisInfo saInfo;
	private Recommendation recommendation;
	private ISAUIModel saUIModel;

	public StatisticsAnalysisInfo getSaInfo() {
		return saInfo;
	}

	public void setSaInfo(StatisticsAnalysisInfo info) {
		this.saInfo = info;
	}

	@Override
	public void analysis() {
		saInfo = (StatisticsAnalysisInfo) recommendItem.getInfo();
		// Both are reset first so a reused helper does not carry predicates or a recommendation
		// over from the previous item.
		predicateForReport = "";
		recommendation = null;
		if (SARecommendType.REPAIR == recommendItem.getSaRecommendType()) {
			recommendation = saInfo.getRepairRecommendation();
		} else if (SARecommendType.RE_OPT_VAR == recommendItem.getSaRecommendType()) {
			if (saInfo.getExplanation() != null) {
				if (saInfo.getExplanation().isReoptVarSuggested()) {
					// Each predicate is followed by a newline, so predicates p and q give
					// "p\nq\n".
					String[] predicates = saInfo.getExplanation().getPredicatesForReoptVar();
					if (predicates != null && predicates.length > 0) {
						for (int i = 0; i < predicates.length; i++) {
							predicateForReport = predicateForReport + predicates[i] + "\n";
						}
					}
				}
			}
		} else if (SARecommendType.CONSOLIDATE == recommendItem.getSaRecommendType()) {
			recommendation = saInfo.getConsolidateRecommendation();
		}
		saUIModel = new SAUIModel(recommendItem.getVersion());
		saUIModel.setPredicateForReport(predicateForReport);

		// The project model sits three parent levels above the item's version.
		IProjectModel projModel = recommendItem.getVersion().getParent().getParent().getParent();
		saUIModel.setDemo(projModel.isDemo());
		saUIModel.setConnectionProvider(new ProjectConnectionProvider(projModel));
		saUIModel.setContext(recommendItem.getContext());
		// A MEDIUM priority counts as a recommendation even when no recommendation object was
		// found.
		saUIModel.setRecommendationExist(recommendation != null
				|| PriorityType.MEDIUM.equals(recommendItem.getPriority()));

		// Set only when there is a recommendation with at least one command; readRunStatsCommends
		// depends on this flag.
		boolean cmdExist = recommendation != null && recommendation.getRunstatsCommands().iterator().hasNext();
		saUIModel.setRunStatsCmdExist(cmdExist);
		saUIModel.setSAInfo(saInfo);
		saUIModel.setSaRecommendType(recommendItem.getSaRecommendType());
		if (saUIModel.isRecommendationExist()) {
			saUIModel.setRunStatsCmdProvider(new RunStatsCmdProvider(recommendation));
			// read all runstats commands into string array
			String commendlist[] = readRunStatsCommends();
			saUIModel.setRunStatsCommands(commendlist);
			saUIModel.setConflictReport(readConflistReport(saInfo));
		}

	}

	private String readConflistReport(StatisticsAnalysisInfo saInfo) {
		String cresult = null;
		saInfo.getHealthStatus();

		// generate the report string if there are any conflict
		cresult = SAReportGenerator.generateConflistReport(saInfo.getConflicts());

		return cresult;
	}

	/**
	 * Returns null when the command flag is off. Slots are filled from the end, so the order is
	 * reversed: commands A, B, C in iteration order give {C, B, A}.
	 */
	private String[] readRunStatsCommends() {
		String commendlist[] = null;
		if (saUIModel.isRunStatsCmdExist()) {
			RunstatsCommandsIterator prcit = recommendation.getRunstatsCommands().iterator();
			int i = recommendation.getRunstatsCommands().size();
			commendlist = new String[i];
			while (i-- > 0) {
				commendlist[i] = prcit.next().getText();
			}
			return commendlist;
		}
		return commendlist;
	}

	@Override
	public Object getInput() {
		return this.saUIModel;
	}

	@Override
	public void setRecommendItem(RecommendItem recommendItem) {

		// The cast requires an SARecommendItem, and analysis runs immediately so getInput reflects
		// this item.
		this.recommendItem = (SARecommendItem) recommendItem;
		analysis();
	}

}
