/*
 * Holds what the z/OS statistics advisor tab shows and runs. setSAInfo supplies the analysis and
 * setSaRecommendType picks the repair or the consolidated recommendation. runJob and the save job
 * read that choice on a job thread when they run. Each job connects through the connection
 * provider and ends by notifying its caller with a Notification whose data is a success text, an
 * exception or nothing. The commands' text comes from the provider given to setRunStatsCmdProvider
 * and is kept after its first read.
 */
package com.ibm.datatools.dsoe.ui.detail.model.zos;

import com.ibm.datatools.dsoe.apg.zos.ui.PatternConstructor;
import com.ibm.datatools.dsoe.common.admin.JRunStats;
import com.ibm.datatools.dsoe.common.admin.JRunStatsResult;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.sa.zos.ObjectType;
import com.ibm.datatools.dsoe.sa.zos.Recommendation;
import com.ibm.datatools.dsoe.sa.zos.ReportType;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommandsIterator;
import com.ibm.datatools.dsoe.sa.zos.SAReportGenerator;
import com.ibm.datatools.dsoe.sa.zos.StatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.IRunStatsResultDisplayer;
import com.ibm.datatools.dsoe.ui.detail.model.IRunStatsCmdProvider;
import com.ibm.datatools.dsoe.ui.detail.model.ISAUIModel;
import com.ibm.datatools.dsoe.ui.detail.model.SAReportType;
import com.ibm.datatools.dsoe.ui.detail.model.UIModel;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.tunesql.SARecommendType;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.RefreshCatalogCacheJobFactory;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.ui.part.ViewPart;

/**
 * DB2 for z/OS model of the statistics advisor tab, the sibling of the LUW one: the repair or
 * consolidated recommendation of the statement's statistics analysis, its RUNSTATS commands run
 * on the subsystem (JRunStats) and saved there, the previously saved ones read back, and the
 * advisor's reports. setSAInfo must be called before reports, runs or saves.
 */
public class SAUIModel extends UIModel implements ISAUIModel {

	/**
	 * Class name passed to the trace calls.
	 */
	public static final String CLASS_NAME = SAUIModel.class.getName();

	private String predicateForReport;
	private boolean isDemo;
	private IConnectionProvider connectionProvider;
	private boolean isRecommendationExist;
	private boolean runStatsCmdExist;
	/**
	 * Cache of the commands' text, null until getRunStatsCommandTxt first reads the provider.
	 */
	private String runStatsCommandTxt;
	private String[] runStatsCommands;
	private String conflistReport;
	private StatisticsAnalysisInfo saInfo;
	private IRunStatsCmdProvider runStatsCmdProvider;
	/**
	 * Chooses which recommendation is run and saved: REPAIR picks the repair one, and any other
	 * value, null included, picks the consolidated one.
	 */
	private SARecommendType saRecommendType;

	public SAUIModel(IVersion version) {
		super(version);
	}

	public Timestamp getBeginTime() {
		// Requires setSAInfo to have been called first.
		return this.saInfo.getBeginTime();
	}

	public String getPredicateForReport() {
		return predicateForReport;
	}

	public void setPredicateForReport(String predicateForReport) {
		this.predicateForReport = predicateForReport;
	}

	/** The RUNSTATS commands' text, read from the provider on first use. */
	public String getRunStatsCommandTxt() {
		// The provider must be set before the first call. After that the text is kept, even if
		// another provider is set later.
		if (this.runStatsCommandTxt == null)
			this.runStatsCommandTxt = runStatsCmdProvider.getRunStatsCommand();
		return this.runStatsCommandTxt;
	}

	public boolean isDemo() {
		return this.isDemo;
	}

	public void setDemo(boolean isDemo) {
		this.isDemo = isDemo;
	}

	public IConnectionProvider getConnectionProvider() {
		return connectionProvider;
	}

	public void setConnectionProvider(IConnectionProvider connectionProvider) {
		this.connectionProvider = connectionProvider;
	}

	public boolean isRecommendationExist() {
		return isRecommendationExist;
	}

	public void setRecommendationExist(boolean isRecommendationExist) {
		this.isRecommendationExist = isRecommendationExist;
	}

	public boolean isRunStatsCmdExist() {
		return runStatsCmdExist;
	}

	public void setRunStatsCmdExist(boolean runStatsCmdExist) {
		this.runStatsCmdExist = runStatsCmdExist;
	}

	public String[] getRunStatsCommands() {
		return runStatsCommands;
	}

	public void setRunStatsCommands(String[] runStatsCommands) {
		this.runStatsCommands = runStatsCommands;
	}

	public String getConflictReport() {
		return this.conflistReport;
	}

	public void setConflictReport(String report) {
		this.conflistReport = report;
	}

	public Object getSAInfo() {
		return this.saInfo;
	}

	public void setSAInfo(Object saInfo) {
		this.saInfo = (StatisticsAnalysisInfo) saInfo;
	}

	public void setRunStatsCmdProvider(IRunStatsCmdProvider provider) {
		this.runStatsCmdProvider = provider;
	}

	/**
	 * The advisor's report of the objects of the type whose names match the pattern; without
	 * either, of all objects.
	 */
	public String getSAReport(Pattern pattern, Object objType, SAReportType type) {
		ObjectType objectType = (ObjectType) objType;
		// Both are replaced together, so a pattern given without a type is dropped as well.
		if (pattern == null || objectType == null) {
			pattern = PatternConstructor.createPattern("%", false, false);
			objectType = ObjectType.ANY;
		}
		if (SAReportType.DETAIL == type)
			return SAReportGenerator.generateReport(this.saInfo, ReportType.DETAIL, objectType, pattern);
		if (SAReportType.SUMMARY == type)
			return SAReportGenerator.generateReport(this.saInfo, ReportType.SUMMARY, objectType, pattern);
		// A null or any other report type gives an empty report.
		return "";
	}

	/** The recommendation shown (repair or consolidated). */
	private Recommendation recommendation() {
		// runJob allows for a null result here and then runs no command.
		return SARecommendType.REPAIR == saRecommendType ? saInfo.getRepairRecommendation() : saInfo
				.getConsolidateRecommendation();
	}

	/**
	 * Saves the recommendation shown on the subsystem, after the job given; the caller is told the
	 * success text or the exception.
	 */
	public OSCJobHandler saveRecommandToServer(ViewPart fView, OSCJobHandler previousJob) {
		OSCUserThread thread = new OSCUserThread() {
			public void run() {
				Notification notification = new Notification();
				// If connecting fails, the notification still goes out, with no data.
				if (getConnectionProvider().connect()) {
					try {
						// Makes the same choice as recommendation(): REPAIR saves the repair
						// recommendation and anything else saves the consolidated one.
						if (SARecommendType.REPAIR == saRecommendType)
							saInfo.saveRepairRecommendation(connectionProvider.getConnection());
						else
							saInfo.saveConsolidateRecommendation(connectionProvider.getConnection());
						notification.data = OSCUIMessages.SATAB_SAVE_RUNSTATS_SUCCESS;
					} catch (DSOEException e) {
						// The exception itself becomes the notification's data, so the caller can
						// tell failure from success by the data's type.
						notification.data = e;
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionLogTrace(e, CLASS_NAME, "saveRecommandToServer", "save sa recommendation failed");
					}
				}
				getCaller().notify(notification);
			}
		};
		OSCJobHandler job = new OSCJobHandler(fView, OSCUIMessages.SATAB_SAVE_ACTION_JOB_TITLE, thread);
		// Chains this save after previousJob, for example after a RUNSTATS job.
		job.setPreviousJob(previousJob);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
		return job;
	}

	/** The RUNSTATS commands saved on the subsystem, read there; empty when none. */
	public String getSavedRunStatsCommandbyJob() {
		try {
			// Without a provider, without a connection or on a DSOEException, the result is the
			// empty string.
			if (connectionProvider != null && connectionProvider.connect())
				return text(saInfo.getSavedRecommendation(connectionProvider.getConnection()));
		} catch (DSOEException e) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "getSavedRunStatsCommandbyJob()", "Failed to read the saved runstats commands.");
		}
		return "";
	}

	/** The RUNSTATS commands saved, as the analysis last read them. */
	public String getSavedRunStatsCommand() {
		// Unlike getSavedRunStatsCommandbyJob, this opens no connection.
		return text(saInfo.getSavedRecommendation());
	}

	private static String text(Recommendation recommendation) {
		// Formats the commands as getRunStatsCommandTxt's provider does, so saved and shown
		// commands read alike.
		return new RunStatsCmdProvider(recommendation).getRunStatsCommand();
	}

	/** Runs the RUNSTATS commands of the recommendation shown on the subsystem. */
	public OSCJobHandler runstats(ViewPart fView, IRunStatsResultDisplayer displayer) {
		return runJob(fView, false, OSCUIMessages.SATAB_RUN_ACTION_JOB_TITLE);
	}

	/** Runs the RUNSTATS commands of the recommendation shown and saves it on the subsystem. */
	public OSCJobHandler runAndSave(ViewPart fView, IRunStatsResultDisplayer displayer) {
		return runJob(fView, true, OSCUIMessages.SATAB_RUN_AND_SAVE_ACTION_JOB_TITLE);
	}

	private OSCJobHandler runJob(ViewPart fView, final boolean save, String title) {
		OSCUserThread thread = new OSCUserThread() {
			public void run() {
				Notification notification = new Notification();
				if (getConnectionProvider().connect()) {
					try {
						List<JRunStatsResult> results = new ArrayList<JRunStatsResult>();
						// Read on the job's thread when the job runs, so it follows the
						// recommendation type set at that moment.
						Recommendation recommendation = recommendation();
						RunstatsCommandsIterator it = recommendation == null ? null : recommendation.getRunstatsCommands()
								.iterator();
						// Runs the commands one by one in the iterator's order and keeps each
						// result; the loop stops only if a call throws.
						while (it != null && it.hasNext())
							results.add(JRunStats.execute(getConnectionProvider().getConnection(), it.next().getText()));
						// The save comes after the runs, whatever their results were.
						if (save && SARecommendType.REPAIR == saRecommendType)
							saInfo.saveRepairRecommendation(getConnectionProvider().getConnection());
						else if (save)
							saInfo.saveConsolidateRecommendation(getConnectionProvider().getConnection());
						// Only when JRunStatsResult.isSuccess accepts the results does the
						// notification carry the success text; otherwise it goes out with no data.
						if (JRunStatsResult.isSuccess(results))
							notification.data = OSCUIMessages.SATAB_JOB_RUNSTATS_SUCCESS;
					} catch (DSOEException e) {
						// A DSOEException is shown in an error dialog, and the notification below
						// still goes out with no data.
						OSCMessageDialog.showErrorDialog(e);
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "runstats", "Failed to execute runstats.");
					}
				}
				getCaller().notify(notification);
			}
		};
		// Unlike the save job, this job has no previous job to wait for.
		OSCJobHandler job = new OSCJobHandler(fView, title, thread);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
		return job;
	}

	public DatabaseType getDBType() {
		return DatabaseType.DB2ZOS;
	}

	public SAReportType getDefaultSAReportType() {
		return SAReportType.SUMMARY;
	}

	public SARecommendType getSaRecommendType() {
		return saRecommendType;
	}

	public void setSaRecommendType(SARecommendType saRecommendType) {
		this.saRecommendType = saRecommendType;
	}

	public Object[] getObjectTypes() {
		// The choices offered for the report's object filter, with ANY first.
		return new Object[] { ObjectType.ANY, ObjectType.TABLE, ObjectType.INDEX, ObjectType.COLUMN, ObjectType.COLGROUP,
				ObjectType.KEYTARGETGROUP };
	}

	public OSCJobHandler refreshCache(ViewPart view, OSCJobHandler runstatsJob) {
		// Schedules the catalog cache refresh for the subsystem's database type, after
		// runstatsJob.
		return RefreshCatalogCacheJobFactory.scheduleRefreshCatalogCacheJob(connectionProvider, view, runstatsJob, this.getDBType());
	}

	/**
	 * As on LUW, the advisor is not run again here after RUNSTATS: the statement is tuned again
	 * from its editor.
	 */
	public void runStatsAdvisor(ViewPart view, OSCJobHandler refreshJob, OSCJobHandler dependenyJob) {
	}

	/** The profile tables are kept by the subsystem's RUNSTATS itself on z/OS. */
	public void createProfileTable(ViewPart view, ISAUIModel.RunstatsProfileType type, IRunStatsResultDisplayer resultDisplayer) {
	}

	/**
	 * As with createProfileTable, there is nothing to do on z/OS.
	 */
	public void updateProfileTable(ViewPart view, ISAUIModel.RunstatsProfileType type, IRunStatsResultDisplayer resultDisplayer) {
	}
}
