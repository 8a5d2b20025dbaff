/*
 * Serves the statistics advisor view for DB2 LUW by holding one StatisticsAnalysisInfo result
 * together with its connection provider, report filter and runstats settings. Reports are produced
 * from that result through SAReportGenerator. Saving, running, and running-and-saving the
 * consolidated recommendation each wrap one call on the result in an OSCUserThread, schedule it as
 * a non-cancelable user job, and notify the caller once with a Notification. That Notification
 * carries a success message, an exception, or no data. setSAInfo, setConnectionProvider and
 * setRunStatsCmdProvider must be called before the methods that read those fields. The advisor and
 * profile-table operations do nothing in this implementation.
 */
package com.ibm.datatools.dsoe.ui.detail.model.luw;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.sa.luw.ObjectType;
import com.ibm.datatools.dsoe.sa.luw.ReportType;
import com.ibm.datatools.dsoe.sa.luw.SAReportGenerator;
import com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.sa.luw.impl.ConsolidatedRecommendation;
import com.ibm.datatools.dsoe.sa.luw.util.GetProfileFromServer;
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
import com.ibm.datatools.dsoe.apg.zos.ui.PatternConstructor;
import com.ibm.datatools.dsoe.ui.util.RefreshCatalogCacheJobFactory;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Pattern;

import org.eclipse.ui.part.ViewPart;

public class SAUIModel extends UIModel implements ISAUIModel {

	public static final String CLASS_NAME = SAUIModel.class.getName();

	private String predicateForReport;
	private boolean isDemo;

	private IConnectionProvider connectionProvider;
	private boolean isRecommendationExist;

	private boolean runStatsCmdExist;

	/**
	 * Caches the provider's command text; null means it has not been fetched yet, and once it is
	 * set this class never fetches it again.
	 */
	private String runStatsCommandTxt;

	private String[] runStatsCommands;

	private String conflistReport;

	/**
	 * Read directly by getBeginTime, the report methods, the job methods and both saved-command
	 * methods, so it must be set through setSAInfo before any of them runs.
	 */
	private StatisticsAnalysisInfo saInfo;

	private IRunStatsCmdProvider runStatsCmdProvider;

	/**
	 * Only CONSOLIDATE makes saveRecommandToServer attempt a save; any other value, including
	 * null, gives an empty notification.
	 */
	private SARecommendType saRecommendType;

	@Override
	public Timestamp getBeginTime() {
		// Requires saInfo to have been set; the time comes straight from the analysis result.
		return this.saInfo.getBeginTime();
	}

	public SAUIModel(IVersion version) {
		super(version);
	}

	/**
	 * @return the predicateForReport
	 */
	public String getPredicateForReport() {
		return predicateForReport;
	}

	/**
	 * @param predicateForReport the predicateForReport to set
	 */
	@Override
	public void setPredicateForReport(String predicateForReport) {
		this.predicateForReport = predicateForReport;
	}

	/**
	 * @return the runstats command text, fetched from the provider on first use
	 */
	public String getRunStatsCommandTxt() {

		// Fetches lazily from the provider set by setRunStatsCmdProvider; if the provider returns
		// null, it is asked again on the next call.
		if (this.runStatsCommandTxt == null)
			this.runStatsCommandTxt = runStatsCmdProvider.getRunStatsCommand();
		return this.runStatsCommandTxt;

	}

	/**
	 * @return isDemo
	 */
	public boolean isDemo() {

		return this.isDemo;

	}

	/**
	 * @param isDemo the isDemo to set
	 */
	public void setDemo(boolean isDemo) {

		this.isDemo = isDemo;

	}

	/**
	 * get connection provider
	 */
	public IConnectionProvider getConnectionProvider() {
		return connectionProvider;
	}

	/**
	 * Set connection provider
	 */
	public void setConnectionProvider(IConnectionProvider connectionProvider) {

		this.connectionProvider = connectionProvider;

	}

	/**
	 * @return the isRecommendationExist
	 */
	public boolean isRecommendationExist() {
		return isRecommendationExist;
	}

	/**
	 * @param isRecommendationExist the isRecommendationExist to set
	 */
	public void setRecommendationExist(boolean isRecommendationExist) {
		this.isRecommendationExist = isRecommendationExist;
	}

	/**
	 * @return the isRunStatsCmdExist
	 */
	public boolean isRunStatsCmdExist() {
		return runStatsCmdExist;
	}

	/**
	 * @param runStatsCmdExist the runStatsCmdExist to set
	 */
	public void setRunStatsCmdExist(boolean runStatsCmdExist) {
		this.runStatsCmdExist = runStatsCmdExist;
	}

	/**
	 * @return runStatsCommands
	 */
	public String[] getRunStatsCommands() {
		return runStatsCommands;
	}

	public void setRunStatsCommands(String[] runStatsCommands) {
		this.runStatsCommands = runStatsCommands;
	}

	/**
	 * @return conflist report
	 */
	public String getConflictReport() {
		return this.conflistReport;
	}

	public void setConflictReport(String report) {
		this.conflistReport = report;
	}

	/**
	 * @return saInfo
	 */
	public Object getSAInfo() {
		return this.saInfo;
	}

	public void setSAInfo(Object saInfo) {
		// A null value is stored as null; any non-null object that is not a StatisticsAnalysisInfo
		// throws ClassCastException here.
		this.saInfo = (StatisticsAnalysisInfo) saInfo;
	}

	@Override
	public String getSAReport(Pattern pattern, Object objType, SAReportType type) {
		// The argument must be an ObjectType or null, such as a value from getObjectTypes; any
		// other type throws ClassCastException.
		ObjectType objectType = (ObjectType) objType;
		// Both filters are replaced if either is missing. For example, a pattern with a null
		// objectType discards that pattern and produces the report for the "%" pattern and
		// ObjectType.ANY.
		if (pattern == null || objectType == null) {
			pattern = PatternConstructor.createPattern("%", false, false);
			objectType = ObjectType.ANY;
		}
		// Any report type other than DETAIL or SUMMARY, including null, returns this empty string.
		String eresult = "";
		if (SAReportType.DETAIL == type) {
			eresult = SAReportGenerator.generateReport(this.saInfo, ReportType.DETAIL, objectType, pattern);
		} else if (SAReportType.SUMMARY == type) {
			eresult = SAReportGenerator.generateReport(this.saInfo, ReportType.SUMMARY, objectType, pattern);
		}
		return eresult;
	}

	@Override
	public OSCJobHandler saveRecommandToServer(ViewPart fView, OSCJobHandler previousJob) {

		OSCUserThread thread = new OSCUserThread() {

			@Override
			public void run() {
				Notification notification = new Notification();
				if (SARecommendType.CONSOLIDATE == SAUIModel.this.saRecommendType) {
					// If connect() returns false, no save is attempted and the notification goes
					// out with no data.
					if (SAUIModel.this.getConnectionProvider().connect()) {
						try {
							SAUIModel.this.saInfo.saveConsolidateRecommendation(SAUIModel.this.connectionProvider.getConnection());
							notification.data = OSCUIMessages.SATAB_SAVE_RUNSTATS_SUCCESS;
						} catch (DSOEException e) {
							// The exception itself becomes the notification data, so the caller
							// can tell a failure from the success message.
							notification.data = e;
							if (GUIUtil.isTraceEnabled())
								GUIUtil.exceptionLogTrace(e, SAUIModel.class.getName(), "saveRecommandToServer",
										"save sa repair recommendation failed");
						}
					}
				}
				// Every path reaches this line, so the caller gets exactly one notification per
				// run.
				getCaller().notify(notification);
			}

		};
		// The job is not cancelable, is shown to the user and starts at once; the handler is
		// returned so callers can chain later jobs on it.
		OSCJobHandler job = new OSCJobHandler(fView, OSCUIMessages.SATAB_SAVE_ACTION_JOB_TITLE, thread);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
		return job;
	}

	/**
	 * @param provider the runstats command provider to set
	 */
	public void setRunStatsCmdProvider(IRunStatsCmdProvider provider) {

		this.runStatsCmdProvider = provider;

	}

	public String getSavedRunStatsCommandbyJob() {
		StringBuilder strBuilder = new StringBuilder();
		// Each key of the consolidated command map is a name vector; its first two elements are
		// passed as the two name arguments of the server lookup.
		for (Iterator<Vector<String>> iter = this.saInfo.getConsolidateRecommendation().getConsolidatedCommands().keySet().iterator(); iter.hasNext();) {
			Vector<String> fullyQualifiedTblName = iter.next();

			try {
				// Uses getConnection() without calling connect() first, so the provider is
				// expected to be connected already.
				strBuilder = strBuilder.append(GetProfileFromServer.retrieveProfileFromServer(this.connectionProvider.getConnection(), fullyQualifiedTblName.get(0),
						fullyQualifiedTblName.get(1)));
				// The separator is appended only after a successful retrieval, so failed tables
				// leave no blank gap.
				strBuilder = strBuilder.append("\n\n\n");
			} catch (ConnectionFailException e) {
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "getSavedRunStatsCommandbyJob()", "Failed to save runstats command to server.");
			} catch (OSCSQLException e) {
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "getSavedRunStatsCommandbyJob()", "Failed to save runstats command to server.");
			} catch (DSOEException e) {
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "getSavedRunStatsCommandbyJob()", "Failed to save runstats command to server.");
			}
		}

		// Returns an empty string when no table's profile could be retrieved.
		if (strBuilder.length() > 0) {
			return strBuilder.toString();
		}

		return "";
	}

	@Override
	public OSCJobHandler runstats(ViewPart fView, IRunStatsResultDisplayer displayer) {
		OSCUserThread thread = new OSCUserThread() {

			@Override
			public void run() {

				// A failed connect() sends an empty notification and runs nothing.
				if (SAUIModel.this.getConnectionProvider().connect()) {
					boolean isRunSuccessful = false;
					try {
						isRunSuccessful = SAUIModel.this.saInfo.runConsolidateRecommendation(SAUIModel.this.getConnectionProvider().getConnection());
					} catch (DSOEException e) {
						// The error dialog is raised from the job thread. The caller then gets an
						// empty notification, and the return prevents a second notify.
						OSCMessageDialog.showErrorDialog(e);
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e, SAUIModel.CLASS_NAME, "runstats(ViewPart view, IRunStatsResultDisplayer resultDisplayer)", "Failed to execute runstats.");
						getCaller().notify(new Notification());
						return;
					}

					Notification notification = new Notification();
					// Data is set only when the run reports success; a false result sends an empty
					// notification, the same as a failed connection.
					if (isRunSuccessful)
						notification.data = OSCUIMessages.SATAB_JOB_RUNSTATS_SUCCESS;
					getCaller().notify(notification);
				} else {
					getCaller().notify(new Notification());
				}
			}
		};

		OSCJobHandler job = new OSCJobHandler(fView, OSCUIMessages.SATAB_RUN_ACTION_JOB_TITLE, thread);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
		return job;
	}

	@Override
	public OSCJobHandler runAndSave(ViewPart fView, IRunStatsResultDisplayer displayer) {

		OSCUserThread thread = new OSCUserThread() {

			@Override
			public void run() {
				if (SAUIModel.this.getConnectionProvider().connect()) {
					boolean isRunSuccessful = false;
					try {
						// Same flow as runstats, except that the recommendation is both run and
						// saved in one call.
						isRunSuccessful = SAUIModel.this.saInfo.runAndSaveConsolidateRecommendation(SAUIModel.this.getConnectionProvider().getConnection());
					} catch (DSOEException e) {
						OSCMessageDialog.showErrorDialog(e);
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e, SAUIModel.CLASS_NAME, "runAndSave(ViewPart view, IRunStatsResultDisplayer resultDisplayer)", "Failed to run and save runstats command.");
						getCaller().notify(new Notification());
						return;
					}

					Notification notification = new Notification();
					if (isRunSuccessful)
						notification.data = OSCUIMessages.SATAB_JOB_RUNSTATS_SUCCESS;
					getCaller().notify(notification);
				} else {
					getCaller().notify(new Notification());
				}
			}
		};

		OSCJobHandler job = new OSCJobHandler(fView, OSCUIMessages.SATAB_RUN_AND_SAVE_ACTION_JOB_TITLE, thread);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();

		return job;
	}

	public String getSavedRunStatsCommand() {
		StringBuilder strBuilder = new StringBuilder();
		// Reads the profile text already stored in each recommendation instead of querying the
		// server, unlike getSavedRunStatsCommandbyJob. Null entries are skipped, and the result is
		// an empty string if every entry is null.
		for (Iterator<ConsolidatedRecommendation> iter = this.saInfo.getConsolidateRecommendation().getConsolidatedCommands().values().iterator(); iter.hasNext();) {
			ConsolidatedRecommendation it = iter.next();
			if (it.getStoredProfileInServer() != null) {
				strBuilder.append(it.getStoredProfileInServer()).append("\n\n");
			}
		}
		return strBuilder.toString();
	}

	@Override
	public DatabaseType getDBType() {
		return DatabaseType.DB2LUW;
	}

	@Override
	public SAReportType getDefaultSAReportType() {
		return SAReportType.SUMMARY;
	}

	public SARecommendType getSaRecommendType() {
		return saRecommendType;
	}

	public void setSaRecommendType(SARecommendType saRecommendType) {
		this.saRecommendType = saRecommendType;
	}

	@Override
	public Object[] getObjectTypes() {
		// Each element is an ObjectType, matching the cast in getSAReport.
		return new Object[] { ObjectType.ANY, ObjectType.TABLE, ObjectType.INDEX, ObjectType.COLUMN, ObjectType.COLGROUP };
	}

	@Override
	public OSCJobHandler refreshCache(ViewPart view, OSCJobHandler runstatsJob) {
		// The runstats job and the LUW database type are passed to the factory, which schedules
		// the catalog-cache refresh for this connection provider.
		OSCJobHandler job = RefreshCatalogCacheJobFactory.scheduleRefreshCatalogCacheJob(connectionProvider, view, runstatsJob, this.getDBType());
		return job;
	}

	/**
	 * No-op for LUW: no job is scheduled and no notification is sent, so neither handler passed in
	 * gets a follow-up.
	 */
	@Override
	public void runStatsAdvisor(ViewPart view, OSCJobHandler refreshJob, OSCJobHandler dependenyJob) {
		// do nothing
	}

	public void createProfileTable(ViewPart view, ISAUIModel.RunstatsProfileType type, IRunStatsResultDisplayer resultDisplayer) {
		// do nothing
	}

	public void updateProfileTable(ViewPart view, ISAUIModel.RunstatsProfileType type, IRunStatsResultDisplayer resultDisplayer) {
		// do nothing
	}

}
