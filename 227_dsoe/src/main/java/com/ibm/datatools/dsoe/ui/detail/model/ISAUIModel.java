/*
 * Declares what a statistics-advisor view model offers the UI. It holds the advisor's analysis
 * result and the report and runstats settings. It builds filtered reports from that result and
 * starts the save, runstats, run-and-save and catalog-cache refresh work. The methods that start
 * this work return an OSCJobHandler, which callers can pass to later calls such as refreshCache to
 * order jobs.
 */
package com.ibm.datatools.dsoe.ui.detail.model;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.ui.detail.IRunStatsResultDisplayer;
import com.ibm.datatools.dsoe.ui.tunesql.SARecommendType;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;

import java.sql.Timestamp;
import java.util.regex.Pattern;

import org.eclipse.ui.part.ViewPart;

public interface ISAUIModel extends IUIModel {

	/**
	 * Kind of profile work passed as the second argument of createProfileTable and
	 * updateProfileTable.
	 */
	public enum RunstatsProfileType {
		REPAIR, CONSOLIDATE
	}

	String getRunStatsCommandTxt();

	String getPredicateForReport();

	void setPredicateForReport(String preficate);

	boolean isDemo();

	void setDemo(boolean isDemo);

	boolean isRecommendationExist();

	void setRecommendationExist(boolean isExist);

	boolean isRunStatsCmdExist();

	void setRunStatsCmdExist(boolean isExist);

	String[] getRunStatsCommands();

	void setRunStatsCommands(String[] commands);

	IConnectionProvider getConnectionProvider();

	void setConnectionProvider(IConnectionProvider provider);

	String getConflictReport();

	void setConflictReport(String report);

	/**
	 * Typed as Object so each implementation chooses its own result type; the LUW model casts
	 * whatever setSAInfo receives to StatisticsAnalysisInfo.
	 */
	Object getSAInfo();

	void setSAInfo(Object saInfo);

	SAReportType getDefaultSAReportType();

	/**
	 * The pattern and objectType filter the report; the LUW model replaces both with a
	 * match-everything filter when either one is null.
	 */
	String getSAReport(Pattern pattern, Object objectType, SAReportType type);

	Timestamp getBeginTime();

	OSCJobHandler saveRecommandToServer(ViewPart view, OSCJobHandler jobHandler);

	String getSavedRunStatsCommandbyJob();

	String getSavedRunStatsCommand();

	void setRunStatsCmdProvider(IRunStatsCmdProvider provider);

	OSCJobHandler runstats(ViewPart view, IRunStatsResultDisplayer displayer);

	OSCJobHandler runAndSave(ViewPart view, IRunStatsResultDisplayer displayer);

	DatabaseType getDBType();

	SARecommendType getSaRecommendType();

	void setSaRecommendType(SARecommendType type);

	public Object[] getObjectTypes();

	/**
	 * The handler passed in is an earlier job, such as a runstats job, that the refresh is
	 * scheduled against.
	 */
	OSCJobHandler refreshCache(ViewPart view, OSCJobHandler jobHandler);

	void runStatsAdvisor(ViewPart view, OSCJobHandler jobHandlerPre, OSCJobHandler jobHandlerNext);

	void createProfileTable(ViewPart view, RunstatsProfileType thread, IRunStatsResultDisplayer displayer);

	void updateProfileTable(ViewPart view, RunstatsProfileType thread, IRunStatsResultDisplayer displayer);
}
