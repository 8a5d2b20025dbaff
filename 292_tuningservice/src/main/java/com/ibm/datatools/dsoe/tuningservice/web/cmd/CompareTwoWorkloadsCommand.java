/*
 * Compares the EXPLAIN snapshots of two workloads, each read through its own database connection,
 * and writes an HTML comparison report into a new output folder. execute checks the license on
 * both connections, loads both workloads and their explain histories, and picks one snapshot from
 * each: the first entry, unless a time window selects another. It runs the comparison through a
 * session's background processor, applies a post filter built from apChanged, ratio and operator,
 * and returns a TuningResult. The result's message is the count of remaining statements and its
 * link is the report's download path.
 */
package com.ibm.datatools.dsoe.tuningservice.web.cmd;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.tuningservice.web.ServMessages;
import com.ibm.datatools.dsoe.tuningservice.web.ServiceExecutorDualConn;
import com.ibm.datatools.dsoe.tuningservice.web.TuningResult;
import com.ibm.datatools.dsoe.tuningservice.web.util.PlatformServiceProvider;
import com.ibm.datatools.dsoe.tuningservice.web.util.ResourceManager;
import com.ibm.datatools.dsoe.tuningservice.web.util.TuningServiceUtil;
import com.ibm.datatools.dsoe.tuningservice.web.util.WebAPIUtil;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFacadeFactory;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResultEntry;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.common.api.ReportType;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainCompSession;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersion;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadComparisonFacade;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadExplainVersionComparisonResult;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;

import java.io.File;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class CompareTwoWorkloadsCommand implements ServiceExecutorDualConn {
	public final static String CLASS_NAME = CompareTwoWorkloadsCommand.class
			.getName();
	/**
	 * Prefix of the download link; because String.valueOf is used, a null context appears in the
	 * link as the text "null".
	 */
	String webContext;
	String workloadName1;
	String workloadName2;
	/**
	 * Optional window for choosing the first workload's snapshot, given as epoch milliseconds in
	 * text form; when either bound is null or does not parse, the first history entry is used.
	 */
	String starttime;
	String endtime;
	/**
	 * Same kind of window, applied to the second workload's history.
	 */
	String starttime2;
	String endtime2;
	boolean apChanged;
	/**
	 * ratio, operator and apChanged are passed together to TuningServiceUtil.createPostFilter,
	 * which sets the post filter and so the reported state.
	 */
	int ratio;
	String operator;

	public CompareTwoWorkloadsCommand(String wkld1, String wkld2,
			String starttime, String endtime, String starttime2,
			String endtime2, boolean apChanged, int ratio, String operator,
			String webContext) {

		this.workloadName1 = wkld1;
		this.workloadName2 = wkld2;
		this.starttime = starttime;
		this.endtime = endtime;
		this.starttime2 = starttime2;
		this.endtime2 = endtime2;
		this.apChanged = apChanged;
		this.ratio = ratio;
		this.operator = operator;
		this.webContext = webContext;

	}

	@Override
	public TuningResult execute(ConnectionInfo connInfo1,
			ConnectionInfo connInfo2) throws Throwable {

		final String METHOD_NAME = "public TuningResult execute(ConnectionInfo connInfo1, ConnectionInfo connInfo2)";
		Workload workload = null;
		Workload workload2 = null;

		try {
			// Both connections are opened before any other check; a connection failure raises
			// ConnectionFailException, which the first catch block turns into a CONN_FAILED
			// result.
			Connection conn = ConnectionFactory.buildConnection(connInfo1);
			Connection conn2 = ConnectionFactory.buildConnection(connInfo2);

			// Each server must pass the UDF license check, the first one first; a failure returns
			// code 8 with the license message before any workload is read.
			ProductLicense pl = LicenseManager.checkLicense(conn);
			if (!WebAPIUtil.validateUDF(pl))// the license not exists
			{
				return new TuningResult(
						8,
						ServMessages.getString("LICENSE_NOT_EXISTS"));
			}
			
			ProductLicense pl2 = LicenseManager.checkLicense(conn2);
			if (!WebAPIUtil.validateUDF(pl2))// the license not exists
			{
				return new TuningResult(
						8,
						ServMessages.getString("LICENSE_NOT_EXISTS"));
			}

			// The facade is bound to the first connection and serves both histories, the session,
			// the result lookup, the post filter and the report.
			WorkloadComparisonFacade facade = ComparisonFacadeFactory
					.getFacadeInstance(conn);
			workload = WorkloadControlCenterFacade.getWorkload(conn,
					this.workloadName1);
			workload2 = WorkloadControlCenterFacade.getWorkload(conn2,
					this.workloadName2);

			if (workload == null) {
				String errorMsg = new StringBuilder("Fail to get workload ")
						.append(this.workloadName1).toString();
				PlatformServiceProvider.getPlatformService().logError(
						CLASS_NAME, METHOD_NAME, errorMsg);

				return TuningServiceUtil
						.getErrorTuningResult(ServMessages.getString(
								"INPUT_WORKLOAD_NOT_FOUND",
								new Object[] { this.workloadName1 }));
			}
			
			if (workload2 == null) {
				String errorMsg = new StringBuilder("Fail to get workload ")
						.append(this.workloadName2).toString();
				PlatformServiceProvider.getPlatformService().logError(
						CLASS_NAME, METHOD_NAME, errorMsg);

				return TuningServiceUtil
						.getErrorTuningResult(ServMessages.getString(
								"INPUT_WORKLOAD_NOT_FOUND",
								new Object[] { this.workloadName2 }));
			}

			// Each history is read through the connection that owns its workload; an empty or null
			// history for either workload ends with COMPARE_WORKLOAD_FAILED_NO_EXPLAIN.
			List<ExplainVersion> snapshots = facade.getExplainHistory(conn,
					workload);
			List<ExplainVersion> snapshots2 = facade.getExplainHistory(conn2,
					workload2);
			if (snapshots == null || snapshots.size() == 0) {
				String errorMsg = new StringBuilder("Can't proceed comparison. Workload ")
					.append(this.workloadName1).append(" contains no EXPLAIN snapshots.").toString();
					PlatformServiceProvider.getPlatformService().logError(
							CLASS_NAME, METHOD_NAME, errorMsg);
					
					return TuningServiceUtil
							.getErrorTuningResult(ServMessages.getString(
									"COMPARE_WORKLOAD_FAILED_NO_EXPLAIN",
									new Object[] { workloadName1 }));
				
			}
			
			if (snapshots2 == null || snapshots2.size() == 0) {
				String errorMsg = new StringBuilder("Can't proceed comparison. Workload ")
					.append(this.workloadName2).append(" contains no EXPLAIN snapshots.").toString();
					PlatformServiceProvider.getPlatformService().logError(
							CLASS_NAME, METHOD_NAME, errorMsg);
					
					return TuningServiceUtil
							.getErrorTuningResult(ServMessages.getString(
									"COMPARE_WORKLOAD_FAILED_NO_EXPLAIN",
									new Object[] { workloadName2 }));
				
			}

			// The empty checks above guarantee that index 0 exists in both lists.
			ExplainVersion oldSnapshot = snapshots.get(0);
			ExplainVersion newSnapshot = snapshots2.get(0);

			// Both bounds must parse as longs, otherwise one stays -1 and the default is kept. The
			// first snapshot whose begin and end both fall inside the window is chosen. Example:
			// start 1000 and end 5000 select a snapshot running from 2000 to 4000 but skip one
			// running from 500 to 4000.
			if (this.starttime != null && this.endtime != null) {
				long startTimeLong = -1;
				long endTimeLong = -1;

				try {
					startTimeLong = Long.parseLong(this.starttime);
					endTimeLong = Long.parseLong(this.endtime);
				} catch (NumberFormatException e) {

				}

				if (startTimeLong != -1 && endTimeLong != -1) {
					for (int i = 0; i < snapshots.size(); i++) {
						Timestamp snapshotStartTime = snapshots.get(i)
								.getBeginTime();
						Timestamp snapshotEndTime = snapshots.get(i)
								.getEndTime();

						if (snapshotStartTime != null
								&& snapshotEndTime != null
								&& snapshotStartTime.getTime() >= startTimeLong
								&& snapshotEndTime.getTime() <= endTimeLong) {
							oldSnapshot = snapshots.get(i);
							break;
						}
					}
				}
			}

			// Same selection rule for the second history, using starttime2 and endtime2.
			if (this.starttime2 != null && this.endtime2 != null) {
				long startTimeLong = -1;
				long endTimeLong = -1;

				try {
					startTimeLong = Long.parseLong(this.starttime2);
					endTimeLong = Long.parseLong(this.endtime2);
				} catch (NumberFormatException e) {

				}

				if (startTimeLong != -1 && endTimeLong != -1) {
					for (int i = 0; i < snapshots2.size(); i++) {
						Timestamp snapshotStartTime = snapshots2.get(i)
								.getBeginTime();
						Timestamp snapshotEndTime = snapshots2.get(i)
								.getEndTime();

						if (snapshotStartTime != null
								&& snapshotEndTime != null
								&& snapshotStartTime.getTime() >= startTimeLong
								&& snapshotEndTime.getTime() <= endTimeLong) {
							newSnapshot = snapshots2.get(i);
							break;
						}
					}
				}
			}

			String temp = new StringBuilder("Old:")
			.append(oldSnapshot.toString())
			.append(" New:")
			.append(newSnapshot.toString()).toString();
			PlatformServiceProvider.getPlatformService().logInfo(
					CLASS_NAME, METHOD_NAME, temp);
			

			// The session uses the first connection and the first workload with both chosen
			// snapshots. The background processor is given conn2 and the first workload's status,
			// then runs against conn and the first workload. Results are then read back only for
			// the first workload.
			ExplainCompSession session = (ExplainCompSession) facade
					.createSession(conn, workload, oldSnapshot, newSnapshot);

			WorkloadProcessor processor = session.getBackGroundProcessor(conn2,
					workload.getStatus(), null);
			processor.process(conn, workload, new Properties());

			List<ComparisonResultEntry> entries = facade.getResultEntries(
					conn, workload);

			// When no entry is found, the error result carries this literal text instead of a
			// localized message.
			if (entries == null || entries.size() == 0) {
				String errorMsg = "No comparison records found. Please invoke comparison again.";
				PlatformServiceProvider.getPlatformService().logError(
						CLASS_NAME, METHOD_NAME, errorMsg);

				return TuningServiceUtil.getErrorTuningResult(errorMsg);
			}
			// Only the first result entry is turned into the comparison result.
			ComparisonResult result = entries.get(0).getResult(conn);

			PostFilter postFilter = TuningServiceUtil.createPostFilter(facade,
					this.apChanged, this.ratio, this.operator);
			String state = TuningServiceUtil.getPostFilterType(postFilter);
			WorkloadExplainVersionComparisonResult after = (WorkloadExplainVersionComparisonResult) facade
					.applyPostFilter(result, postFilter);

			// Example: 3 statements left with state "1" give code 4 and message "3"; 3 left with
			// state "0" give code 0 and message "3".
			int validReportSize = after.getDetail().getStatementList().size();

			// return code 4 if sql statements remain after a non-empty
			// filter, otherwise 0.
			int retCode = (validReportSize > 0 && !"0".equals(state)) ? 4
					: 0;
			TuningResult tuningResult = new TuningResult(retCode);
			tuningResult.setMessage(String.valueOf(validReportSize));
			if (validReportSize == 0) {
				// if no sql statements return with postfiltering results,
				// change the state to 0 and report the unfiltered result.
				state = "0";
				after = (WorkloadExplainVersionComparisonResult) result;
			}
			tuningResult.setState(state);

			// The folder name is built from the current milliseconds and nanoseconds, so separate
			// requests are unlikely to share a folder. The slash form is kept for the URL and is
			// converted to the platform separator for the file path.
			String resFileFolder = new StringBuilder("wapc/")
					.append(System.currentTimeMillis()).append("-")
					.append(System.nanoTime()).append("/").toString();
			File folder = new File(new StringBuilder(String.valueOf(
					ResourceManager.getInstance().getOutputResourceFolderPath()))
					.append(
							resFileFolder.replace("/", File.separator))
					.toString());

			if (!folder.exists()) {
				folder.mkdirs();
			}
			// Runs on the folder before the report is written into it.
			ResourceManager.getInstance().createDataFile(folder);

			File report = facade.generateComparisonReport(after,
					ReportType.HTML, folder);
			// When the facade returns no report file, the result still carries its code, message
			// and state, but it has no link.
			if (report != null) {

				tuningResult.setLink(new StringBuilder(String.valueOf(this.webContext)).append(
						"/tuning/download/").append(resFileFolder).append(
						report.getName()).toString());
			}
			return tuningResult;

		} catch (ConnectionFailException e) {
			// The stack trace is printed and logged, then reported as a CONN_FAILED result that
			// carries the exception.
			e.printStackTrace();
			PlatformServiceProvider.getPlatformService().logError(CLASS_NAME,
					METHOD_NAME, "Fail to connect to data server", e);
			return TuningServiceUtil.getErrorTuningResult(ServMessages
					.getString("CONN_FAILED"), e);
		} catch (ResourceNotFoundException retex) {
			// getWorkload may throw instead of returning null. The workload variables show which
			// lookup failed, and the first workload is checked first. When both workloads are
			// loaded, the exception did not come from a lookup, so it is rethrown to the caller.
			retex.printStackTrace();
			if (workload == null) {
				PlatformServiceProvider.getPlatformService().logError(CLASS_NAME, METHOD_NAME, new StringBuilder("Fail to get workload ").append(this.workloadName1).toString());
				return TuningServiceUtil.getErrorTuningResult(ServMessages.getString("INPUT_WORKLOAD_NOT_FOUND", new Object[] { this.workloadName1 }));
		    }
			
			if (workload2 == null) {
				PlatformServiceProvider.getPlatformService().logError(CLASS_NAME, METHOD_NAME, new StringBuilder("Fail to get workload ").append(this.workloadName2).toString());
				return TuningServiceUtil.getErrorTuningResult(ServMessages.getString("INPUT_WORKLOAD_NOT_FOUND", new Object[] { this.workloadName2 }));
		    }
			
			throw retex;	
		}

	}

}
