/*
 * Collects diagnostic material for one accelerator or a whole accelerator category and packs it
 * into a single zip archive in a directory the user picks. The job thread runs
 * run(IProgressMonitor), which drives the whole sequence. The no-argument run() is executed on the
 * UI thread through syncExec or asyncExec and picks its action from mStep: the save trace wizard,
 * the proxy password prompt or the result message. After the wizard is confirmed, the job writes
 * version, stamp, environment and table text files, fetches the accelerator trace and job output
 * through stored procedures, and copies the Eclipse logs. createZipFile then moves all of these
 * into the archive. Failures are collected in mErrorList rather than stopping the job, and the
 * result message reports them at the end.
 */
package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.Activator;
import com.ibm.datatools.aqt.dbsupport.trace.GuiShadowTraceFilenameFilter;
import com.ibm.datatools.aqt.dbsupport.trace.SpTraceFilenameFilter;
import com.ibm.datatools.aqt.dbsupport.trace.SpTraceMgr;
import com.ibm.datatools.aqt.dbsupport.trace.VisualExplainTraceFilenameFilter;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.MultiErrorStatus;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities.MessageResult;
import com.ibm.datatools.aqt.dse.AcceleratedSchema;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.jobs.Refresher;
import com.ibm.datatools.aqt.ftp.FTPClient;
import com.ibm.datatools.aqt.ftp.FTPConnectMode;
import com.ibm.datatools.aqt.ftp.FTPException;
import com.ibm.datatools.aqt.ftp.FTPTransferType;
import com.ibm.datatools.aqt.isaomodel2.CComponentVersion;
import com.ibm.datatools.aqt.isaomodel2.CControlCommand;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceData;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceDataContent;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceDataEnum;
import com.ibm.datatools.aqt.isaomodel2.CProcedurePackage;
import com.ibm.datatools.aqt.isaomodel2.CTraceConfigUpdate;
import com.ibm.datatools.aqt.isaomodel2.CTraceProfileName;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.MMessageControl;
import com.ibm.datatools.aqt.isaomodel2.MSeverity;
import com.ibm.datatools.aqt.isaomodel2.MSpTraceConfig;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecification;
import com.ibm.datatools.aqt.isaomodel2.util.MyIsaoModelUtils;
import com.ibm.datatools.aqt.jobs.UncancelableJob;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.ZipUtilities;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.equinox.security.storage.ISecurePreferences;
import org.eclipse.equinox.security.storage.SecurePreferencesFactory;
import org.eclipse.equinox.security.storage.StorageException;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Job for retrieving the information necessary for transferring a trace file
 * from the accelerator to the workstation as supplied by the user with the help
 * of the save trace wizard.
 */
public class SaveTraceJob extends UncancelableJob implements Runnable {
	private static final String COPYRIGHT = "*************************************************************\n" + //$NON-NLS-1$
			"Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5697-DA7\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2017.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
			"Contract with IBM Corporation\n" + //$NON-NLS-1$
			"*************************************************************"; //$NON-NLS-1$

	/** The file name pattern for a copied eclipse log file. */
	private static final String ECLIPSE_LOG_FILE_PATTERN = "accel-eclipse-{0,date,yyyyMMdd-HHmmss-SSS}{1}"; //$NON-NLS-1$

	/** The archive file name pattern. */
	private static final String TRACE_ARCHIVE_FILE_PATTERN =
			"{0}.{1}.{2}." + "accel-trace-archive-" + "{3,date,yyyyMMdd-HHmmss-SSS}" + ".zip"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/**
	 * Selects what run() does on the UI thread. The job thread writes this field just before each
	 * syncExec or asyncExec call, so run() always sees the step that was requested for that call.
	 */
	private enum Step {
		SHOW_SAVE_TRACE_DLG, SHOW_PROXY_PWD_DLG, SHOW_RESULT_MSG
	}

	/** The model object containing the trace parameters. */
	private final SaveTraceModel mModel;

	/** The accelerator category the save trace operation should be performed for. */
	private final AcceleratorCategory mAccelCategory;

	/** The accelerator the save trace operation should be performed for (if any). */
	private final Accelerator mAccelerator;

	/** Tells which dialog or what result message should be shown next. */
	private Step mStep = Step.SHOW_SAVE_TRACE_DLG;

	/** List of error statuses. */
	private List<IStatus> mErrorList = new LinkedList<IStatus>();

	/**
	 * Set by saveAccelTrace from the one-element output array. It stays null when no accelerator
	 * trace was requested or none was returned, and createZipFile skips a null file.
	 */
	private File mAccelTraceFile; // accelerator trace file

	/**
	 * Written on the UI thread in the SHOW_PROXY_PWD_DLG step; null means the password dialog was
	 * cancelled.
	 */
	private String mProxyPassword; // in case a proxy password has to be asked

	/**
	 * Read from the preference "ftp.cfg.server.name" in loadPrefs. It is used as the wizard's
	 * initial server and is passed on to the result message.
	 */
	private String mFtpServer; // the FTP server as the default one

	/**
	 * Assigned by createZipFile. It stays null if creating the archive threw, which makes
	 * showResultMsg use the message variant that has no file path.
	 */
	private File mZipFile; // the archive with all traces

	/**
	 * Connection profile of the category, taken once in the constructor. Its name is passed to
	 * every stored procedure call and used to look up trace profiles.
	 */
	private final IConnectionProfile mProfile;


	/**
	 * Resolved for this profile through the same multi lookup as mSpUtil, so both helpers belong
	 * to the same database kind.
	 */
	private final ConnectionManager mConnectionManager;


	/**
	 * Helper for all stored procedure calls made by this job and by the wizard it opens.
	 */
	private final StoredProcUtilities mSpUtil;

	/**
	 * Opened at the start of run(IProgressMonitor) and closed in its finally block. It stays null
	 * if opening failed; the later stages still run with it in that case.
	 */
	private Connection mConnection;

	/**
	 * Written on the UI thread inside syncExec and read by the job thread after syncExec returns.
	 * Because syncExec blocks until the UI work is done, the value is complete before it is read.
	 */
	private boolean mSaveTraceWizardConfirmed = false;

	/**
	 * Accelerator-level job; the category is the accelerator's parent, so the accelerator must not
	 * be null.
	 */
	public SaveTraceJob(String jobName, Accelerator accelerator) {
		this(jobName, accelerator, accelerator.getParent());
	}

	/**
	 * Category-level job with no accelerator. The accelerator trace, the trace configuration
	 * reset, the table information and the refresh are then skipped or replaced by placeholders.
	 */
	public SaveTraceJob(String jobName, AcceleratorCategory accelCategory) {
		this(jobName, null, accelCategory);
	}

	/**
	 * Shared constructor. setUser(true) marks the job as user-initiated for the Eclipse progress
	 * UI.
	 */
	private SaveTraceJob(String jobName, Accelerator accelerator, AcceleratorCategory accelCategory) {
		super(jobName);
		this.setUser(true);
		mModel = new SaveTraceModel();
		mAccelerator = accelerator;
		mAccelCategory = accelCategory;
		// The category must not be null, because its profile is read here and the category is used
		// by every later stage.
		mProfile = mAccelCategory.getProfile();

		DatabaseLookupService.MultiLookupService multiLookupService = DatabaseLookupService
				.multiLookup(mProfile);
		mConnectionManager = multiLookupService.lookup(ConnectionManager.class);
		mSpUtil = multiLookupService.lookup(StoredProcUtilities.class); 
	}

	/*
	 * Implementation of Runnable interface for use in the UI thread
	 */
	public void run() {
		// Dispatches on mStep, which the job thread set before handing this Runnable to the
		// display.
		switch (mStep) {
		case SHOW_SAVE_TRACE_DLG:
			// spVersion stays null for a category-level job, and the wizard receives that null.
			StoredProcVersion spVersion = null;
			if (mAccelerator != null) {
				spVersion = mAccelerator.getStoredProcInterfaceVersion();
			}
			// The wizard dialog is modal, so this returns only after the user closes it. The
			// result is then read by the job thread.
			mSaveTraceWizardConfirmed =
					showSaveTraceDlg(mModel, mFtpServer, mAccelerator != null,
							mAccelCategory.noStoredProcs(), spVersion);
			break;
		case SHOW_PROXY_PWD_DLG:
			// null when the user cancels; transferFile treats that as "do not transfer".
			mProxyPassword = showProxyPasswordDlg();
			break;
		case SHOW_RESULT_MSG:
			// Passes false for the transfer flag, so a successful run reports the local archive
			// message variant.
			showResultMsg(mZipFile, false, mFtpServer, mErrorList);
			break;
		}
	}

	/*
	 * Implementation of abstract Job method
	 */
	protected IStatus run(IProgressMonitor monitor) {
		try {
			// Budget of 11 ticks; each stage below reports one worked(1) when it ends.
			SubMonitor progress = SubMonitor.convert(monitor, getName(), 11);

			// Runs before the wizard opens, so the default server and any saved password are
			// already in place when it is shown.
			loadPrefs();

			// create connection to get access to stored procedures
			try {
				// A failure here does not end the job: its status goes into mErrorList and
				// mConnection stays null.
				mConnection = mConnectionManager.createSQLConnection(mAccelCategory.getProfile());
			} catch (CoreException e) {
				mErrorList.add(e.getStatus());
			}

			// Must run before the wizard, because the model flag it sets decides whether the
			// wizard offers the job output option.
			checkIfSaveCdcTraceIsAvailable(mConnection);

			mStep = Step.SHOW_SAVE_TRACE_DLG;
			// syncExec blocks this job thread until the wizard is closed, so
			// mSaveTraceWizardConfirmed is final when it is read below.
			PlatformUI.getWorkbench().getDisplay().syncExec(this);
			progress.worked(1);

			// On cancel, CANCEL_STATUS is returned; the finally block still closes the connection.
			if (!mSaveTraceWizardConfirmed) { // cancelled
				progress.done();
				return Status.CANCEL_STATUS;
			}

			// retrieve data for files to be copied into the archive

			StringBuilder versionString = new StringBuilder(100000);
			// Both builders are filled in one pass by extractVersionAndStampStrings. The stamp
			// builder receives a copy of the version text as it stands partway through the method.
			StringBuilder stampString = new StringBuilder(1000000);
			extractVersionAndStampStrings(versionString, stampString, mConnection);
			progress.worked(1);

			// Built before any files are written; it holds XML for every accelerated table, or a
			// short placeholder text.
			StringBuilder tableInfos = getTableInfos();
			progress.worked(1);

			File autoPDDir = null;
			String connectionProfileName = null;
			String acceleratorName = null;
			// These names decide which stored procedure trace files createZipFile picks up. For a
			// category-level job acceleratorName stays null.
			if (mAccelerator != null) {
				acceleratorName = mAccelerator.getName();
				connectionProfileName = mAccelerator.getParent().getProfile().getName();

			} else if (mAccelCategory != null) {
				connectionProfileName = mAccelCategory.getProfile().getName();
			}
			// The plugin state location is scanned for trace files only when stored procedure
			// traces or the Eclipse log were requested. A null directory makes createZipFile skip
			// that whole part.
			if (mModel.isSpTraceChosen() || mModel.isEclipseLogChosen()) {
				autoPDDir = Activator.getDefault().getStateLocation().toFile();
			}

			// Unless the user chose to keep the trace configuration, the local stored procedure
			// trace profile for this accelerator is set back to the manager's default profile. An
			// IOException is recorded, and the job goes on.
			if (!mModel.isKeepTraceCfgChosen() && mAccelerator != null) {
				SpTraceMgr mgr = SpTraceMgr.getMgr();
				try {
					mgr.setProfileName(connectionProfileName, acceleratorName,
							mgr.getDefaultProfileName());
				} catch (IOException e) {
					mErrorList
					.add(new DwaStatus(
							IStatus.ERROR,
							"com.ibm.datatools.aqt.dse", NLS.bind(DSEMessages.SaveTraceJob_0, e.getLocalizedMessage()), e)); //$NON-NLS-1$
				}
			}

			progress.worked(1);

			if (mAccelerator != null) {
				if (mModel.isAccelTraceChosen()) {
					try {
						progress.subTask(DSEMessages.RECEIVE_ACCELERATOR_TRACE_P);
						// Besides returning the messages, saveAccelTrace stores the downloaded
						// trace file in mAccelTraceFile as a side effect.
						MessageResult messageResult = saveAccelTrace(mModel, mConnection);
						IStatus status =
								StoredProcUtilities.createStatus2(messageResult, "com.ibm.datatools.aqt.dse", MSeverity.ERROR); //$NON-NLS-1$
						// createStatus2 is given MSeverity.ERROR. Anything above INFO (warning,
						// error or cancel) is wrapped in a multi status, so the stored procedure
						// details stay visible in the result dialog.
						if (status != null && status.getSeverity() > IStatus.INFO) {
							mErrorList
							.add(new MultiErrorStatus(
									new MultiStatus(
											"com.ibm.datatools.aqt.dse", //$NON-NLS-1$
											0,
											new IStatus[] {
													status
											},
											NLS.bind(DSEMessages.SaveTraceJob_1, status.getMessage()),
											null)));
						}
					} catch (Exception e) {
						// An exception from the stored procedure call or the file handling is
						// recorded under the same message key as a failed status.
						mErrorList
						.add(new DwaStatus(
								IStatus.ERROR,
								"com.ibm.datatools.aqt.dse", NLS.bind(DSEMessages.SaveTraceJob_1, e.getLocalizedMessage()), e)); //$NON-NLS-1$
					}
				} else {
					// With no accelerator trace requested and the keep flag cleared, the
					// accelerator's trace configuration is reset explicitly. When a trace is
					// requested, the keep flag travels inside CGetTraceData instead.
					if (!mModel.isKeepTraceCfgChosen()) {
						resetAccelTraceCfg(mConnection);
					}
				}
			}

			progress.worked(1);

			// Now we have the version information, the trace files, and general info about the
			// tables which might have been involved in the problem. We link all of that together in
			// an archive file in the user's file system. The user gets informed about the
			// job's outcome (success or error).

			File versionFile = null;
			File prmStampFile = null;
			File autopdFile = null;
			try {
				// Each createFile call adds a timestamp, for example
				// "version-<yyyyMMdd-HHmmss-SSS>.txt". If one call throws, the files after it in
				// this try stay null, and createZipFile skips null files.
				versionFile = createFile("version", versionString); //$NON-NLS-1$

				// keep at most 99 lines of the stamp string and
				// break it in pieces no longer than 70 chars
				StringBuilder versionSbTrunc = truncateVersionToStampFormat(stampString);
				// The stamp file gets at most 99 counted lines, each no longer than 70 characters;
				// the archive stores it under a fixed entry path.
				prmStampFile = createFile("prmstamp", versionSbTrunc); //$NON-NLS-1$

				// XML descriptor of the collecting tool, including the bundle version read at run
				// time. It is stored in the archive under a fixed autopd entry path.
				StringBuilder collectionEnv = new StringBuilder();
				collectionEnv
						.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n") //$NON-NLS-1$
						.append("<collectionEnvironmentInfo \n") //$NON-NLS-1$
						// The taxonomy ID for IDAA is SS4LQ8.
						.append("  pluginTaxonomyId=\"SS4LQ8\" \n")
						.append(
								"  toolName=\"IBM DB2 Analytics Accelerator Studio\" \n")
						.append("  toolVersion=\"")
						.append(
								com.ibm.datatools.aqt.Activator.getDefault().getBundle().getVersion().toString())
						.append("\"\n") //$NON-NLS-1$
						.append(
								"  xmlns=\"http://www.ibm.com/autopd/collectionEnvironment\" \n") //$NON-NLS-1$
						.append(
								"  xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" \n") //$NON-NLS-1$
						.append(
								"  xsi:schemaLocation=\"http://www.ibm.com/autopd/collectionEnvironment ../autoPD-collection-env.xsd \"> \n") //$NON-NLS-1$
						.append("</collectionEnvironmentInfo>"); //$NON-NLS-1$
				autopdFile = createFile("autopd-collection", collectionEnv); //$NON-NLS-1$
			} catch (IOException e) {
				mErrorList
				.add(new DwaStatus(
						IStatus.ERROR,
						"com.ibm.datatools.aqt.dse", NLS.bind(DSEMessages.SaveTraceJob_4, e.getLocalizedMessage()), e)); //$NON-NLS-1$
			}
			progress.worked(1);

			File tableInfofile = null;
			try {
				// Kept in its own try so that a failure here leaves the files already written
				// above untouched.
				tableInfofile = createFile("tableInfos.txt", tableInfos); //$NON-NLS-1$
			} catch (IOException e) {
				mErrorList
				.add(new DwaStatus(
						IStatus.ERROR,
						"com.ibm.datatools.aqt.dse", NLS.bind(DSEMessages.SaveTraceJob_5, e.getLocalizedMessage()), e)); //$NON-NLS-1$
			}
			progress.worked(1);

			File[] eclipseLogCopies = null;
			if (mModel.isEclipseLogChosen()) {
				progress.subTask(DSEMessages.COPY_ECLIPSE_ERROR_LOG_P);
				try {
					// The log copies are written into the chosen directory and are moved into the
					// archive's GUI/ folder later.
					eclipseLogCopies = copyEclipseLog(mModel.getDirectoryPath());
				} catch (IOException e) {
					mErrorList
					.add(new DwaStatus(
							IStatus.ERROR,
							"com.ibm.datatools.aqt.dse", NLS.bind(DSEMessages.SaveTraceJob_3, e.getLocalizedMessage()), e)); //$NON-NLS-1$
				}
			}

			progress.worked(1);

			// get CDC Job Output
			File[] cdcFiles = null;
			// Runs only when the user chose it. Both the job name and the job id must be
			// non-empty; otherwise the step is skipped and nothing is recorded.
			if (mModel.isSaveCdcTraceChosen()) {
				progress.subTask("Save CDC Job Output");
				final String cdcJobName = mModel.getCdcJobName();
				final String cdcJobId = mModel.getCdcJobId();

				if(cdcJobName != null && cdcJobId != null && !cdcJobName.isEmpty() && !cdcJobId.isEmpty()) {
					try {

						// The stored procedure writes each job output dataset into the chosen
						// directory, and the local file of each dataset is collected for the
						// archive.
						final StoredProcUtilities.ZosJobOutDataset[] cdcJobOutput = mSpUtil
								.callAccelGetJobOutput(mAccelCategory.getStoredProcInterfaceVersion(),
										mConnection, mProfile.getName(), mModel.getCdcJobName(),
										mModel.getCdcJobId(), new File(mModel.getDirectoryPath()), null)
								.getDatasets();

						// A null or empty dataset array leaves cdcFiles null, so the archive gets
						// no CDC/ entries.
						if (cdcJobOutput != null && cdcJobOutput.length > 0) {
							cdcFiles = new File[cdcJobOutput.length];
							for (int i = 0; i < cdcFiles.length; i++) {
								cdcFiles[i] = cdcJobOutput[i].getFile();
							}
						}
					} catch (Exception e) {
						mErrorList.add(new Status(IStatus.ERROR, "com.ibm.datatools.aqt.dse", "Todo", e));
					}
				}
			}
			progress.worked(1);

			progress.subTask(DSEMessages.CREATE_COMPRESSED_ARCHIVE_P);
			try {
				// Any of these inputs may be null after an earlier failure; createZipFile checks
				// each one and skips the missing ones.
				mZipFile =
						createZipFile(mModel.getDirectoryPath(), versionFile, prmStampFile,
								autopdFile, tableInfofile, eclipseLogCopies, mAccelTraceFile,
								mModel.containsApplianceTrace(), cdcFiles, mModel
								.isSpTraceChosen(), mModel.isEclipseLogChosen(),
								autoPDDir, connectionProfileName, acceleratorName,
								mModel.getPmrNo(), mModel.getBranchNo(), mModel.getCountryCode());

			} catch (IOException e) {
				mErrorList
				.add(new DwaStatus(
						IStatus.ERROR,
						"com.ibm.datatools.aqt.dse", NLS.bind(DSEMessages.SaveTraceJob_6, e.getLocalizedMessage()), e)); //$NON-NLS-1$
			}

			progress.worked(1);
			progress.worked(1);

			// the user gets informed about the job's outcome

			mStep = Step.SHOW_RESULT_MSG;
			// asyncExec does not wait, so the result message can appear while the accelerator
			// refresh below is still running.
			PlatformUI.getWorkbench().getDisplay().asyncExec(this);

			// update the accelerator

			try {
				// The accelerator refresh runs after the archive is complete. Exceptions from it
				// are ignored, so the job still returns OK.
				if (mAccelerator != null) {
					Refresher.refreshAccelerator(mAccelerator, null, null, false, progress
							.newChild(1));
				}
			} catch (Exception ignore) {
				//
			}
			// done
			monitor.done();
			return Status.OK_STATUS;
		} finally {
			// Runs on every path, including cancel and exceptions, and closes the connection with
			// no statement or result set.
			ConnectionManager.close(null, null, mConnection);
			monitor.done();
		}
	}


	/**
	 * Asks the stored procedure helper whether the job output procedure exists for this interface
	 * version. On SQLException, a warning is only written to the log and the option is turned off
	 * in the model.
	 */
	private void checkIfSaveCdcTraceIsAvailable(Connection connection) {
		try {
			final boolean cdcTraceAvailable = mSpUtil.isAccelGetJobsAvailable(
					mAccelCategory.getStoredProcInterfaceVersion(), connection, mProfile.getName());
			mModel.setSaveCdcTraceAvailable(cdcTraceAvailable);
		} catch (SQLException e) {
			StatusManager.getManager().handle(new Status(IStatus.WARNING,
					"com.ibm.datatools.aqt.dse",
					"Checking if ACCEL_GET_JOB SP is available failed with: " + e.getMessage()), StatusManager.LOG);
			mModel.setSaveCdcTraceAvailable(false);
		}
	}


	/**
	 * Rewraps text for the stamp file. Each non-blank line costs 1 + length/70 units, and text
	 * stops at the line that would push the total above 99. For example, a 150-character line
	 * costs 3 units and is written as pieces of 70, 70 and 10 characters. Empty lines cost nothing
	 * and are dropped; lines of only whitespace cost nothing but are kept.
	 */
	private StringBuilder truncateVersionToStampFormat(StringBuilder stampString) {
		StringBuilder sb = new StringBuilder();
		LineNumberReader lnr = new LineNumberReader(new StringReader(stampString.toString()));
		String line;
		int stampLineCount = 0;
		try {
			while ((line = lnr.readLine()) != null) {
				if (!line.trim().isEmpty()) {
					stampLineCount += 1 + (line.length() / 70);
				}
				// The check comes after counting, so the line that crosses the limit is left out
				// completely. For example, after 98 units, a 100-character line adds 2 units,
				// which gives 100, and the loop stops.
				if (stampLineCount > 99) {
					break;
				}
				// Cuts off 70-character pieces until 70 or fewer characters are left; the
				// remainder is written below only if it is not empty.
				while (line.length() > 70) {
					String lineSegment = line.substring(0, 70);
					sb.append(lineSegment);
					sb.append("\n"); //$NON-NLS-1$
					line = line.substring(70);
				}
				if (!line.isEmpty()) {
					sb.append(line);
					sb.append("\n"); //$NON-NLS-1$
				}
			}
		} catch (IOException e1) {
			// ignore
		}

		return sb;
	}

	/**
	 * Writes the text into the model's directory, using a name built from fileName, a timestamp
	 * and ".txt". fileName is part of a MessageFormat pattern, so it must not contain quotes or
	 * braces; "tableInfos.txt" becomes "tableInfos.txt-<timestamp>.txt". FileWriter uses the
	 * platform default encoding. Write errors are passed to the caller, but close errors are
	 * ignored.
	 */
	private File createFile(String fileName, StringBuilder sb) throws IOException {
		File targetFile = null;
		FileWriter fw = null;
		try {
			File directory = new File(mModel.getDirectoryPath());
			targetFile =
					new File(directory, MessageFormat.format(fileName + "-{0,date,yyyyMMdd-HHmmss-SSS}.txt", //$NON-NLS-1$
							new Date()));
			fw = new FileWriter(targetFile);
			fw.write(sb.toString());
		} finally {
			if (fw != null) {
				try {
					fw.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
		return targetFile;
	}

	/**
	 * Three separate try blocks (plugin versions, then accelerator and profile details, then
	 * stored procedure versions) let a failure in one section still leave the others in the text;
	 * each failure is logged. sbStamp receives a copy of sb taken before the database version is
	 * added, followed by a note pointing to the version file.
	 */
	private void extractVersionAndStampStrings(StringBuilder sb, StringBuilder sbStamp,
			Connection connection) {
		try {
			sb.append(com.ibm.datatools.aqt.Activator.getDefault().logPluginVersion());
			sb.append("\n\n"); //$NON-NLS-1$
		} catch (Exception e) {
			ErrorHandler
			.logWithStatusManager(
					NLS.bind(DSEMessages.SaveTraceJob_8, e.getLocalizedMessage()),
					e);
		}

		try {
			if (mAccelerator != null) {
				// If the accelerator reports a component version list, each component and
				// procedure package is listed. Otherwise the fixed version getters below are used.
				sb.append(DSEMessages.SaveTraceJob_9);
				if (mAccelerator.getOtherVersions() != null) {
					sb.append("\n"); //$NON-NLS-1$

					if (mAccelerator.getSerialNr() != null) {
						sb.append("Serial#: "); //$NON-NLS-1$
						sb.append(mAccelerator.getSerialNr());
						sb.append("\n"); //$NON-NLS-1$
					}

					for (CComponentVersion comp : mAccelerator.getOtherVersions().getComponent()) {
						sb.append(comp.getName());
						sb.append(": "); //$NON-NLS-1$
						sb.append(comp.getVersion());
						sb.append("\n"); //$NON-NLS-1$
					}

					if (mAccelerator.getProcPackages() != null) {
						for (CProcedurePackage pkg : mAccelerator.getProcPackages().getPackage()) {
							sb.append(pkg.getName());
							sb.append(": "); //$NON-NLS-1$
							sb.append(pkg.getVersion());
							sb.append("("); //$NON-NLS-1$
							// Each procedure package line ends with its enabled state in
							// parentheses, for example "name: version(enabled)".
							sb.append(pkg.isEnabled() ? "enabled" : "not enabled"); //$NON-NLS-1$ //$NON-NLS-2$ 
							sb.append(")\n"); //$NON-NLS-1$
						}
					}

				} else {
					sb.append(mAccelerator.getAcceleratorVersion());
					sb.append("\n"); //$NON-NLS-1$

					sb.append(DSEMessages.SaveTraceJob_NetezzaVersion);
					sb.append(mAccelerator.getNetezzaVersion());
					sb.append("\n"); //$NON-NLS-1$

					String fdtVersion = mAccelerator.getFDTVersion();
					if (fdtVersion != null) {
						sb.append(DSEMessages.SaveTraceJob_FDTVersion);
						sb.append(fdtVersion);
						sb.append("\n"); //$NON-NLS-1$
					}

					String hpfVersion = mAccelerator.getHPFVersion();
					if (hpfVersion != null) {
						sb.append(DSEMessages.SaveTraceJob_HPFVersion);
						sb.append(hpfVersion);
						sb.append("\n"); //$NON-NLS-1$
					}

					// Replication info takes precedence, and a missing version is printed as
					// "N/A". Without it, the access server and replication engine versions are
					// printed only when both are set.
					if (mAccelerator.getReplicationInfo() != null) {
						sb.append(DSEMessages.SaveTraceJob_AS_Version);
						if (mAccelerator.getReplicationInfo().getActiveAccessServerVersion() != null) {
							sb.append(mAccelerator.getReplicationInfo().getActiveAccessServerVersion());
						} else {
							sb.append("N/A"); //$NON-NLS-1$
						}
						sb.append("\n"); //$NON-NLS-1$

						sb.append(DSEMessages.SaveTraceJob_RE_Version);
						if (mAccelerator.getReplicationInfo().getActiveReplicationEngineVersion() != null) {
							sb.append(mAccelerator.getReplicationInfo().getActiveReplicationEngineVersion());
						} else {
							sb.append("N/A"); //$NON-NLS-1$
						}
						sb.append("\n"); //$NON-NLS-1$
					} else {

						if (mAccelerator.getAccessServerVersion() != null
								&& mAccelerator.getReplicationEngineVersion() != null) {
							sb.append(DSEMessages.SaveTraceJob_AS_Version);
							sb.append(mAccelerator.getAccessServerVersion());
							sb.append("\n"); //$NON-NLS-1$

							sb.append(DSEMessages.SaveTraceJob_RE_Version);
							sb.append(mAccelerator.getReplicationEngineVersion());
							sb.append("\n"); //$NON-NLS-1$
						}
					}
				}
				sb.append("\n\n"); //$NON-NLS-1$
			}

			// StringBuilder.append writes "null" for a missing property. The user name is
			// included, but no password property is read.
			if (mProfile != null) {
				Properties properties = mProfile.getBaseProperties();
				sb.append("Connection Profile Properties:\n") //$NON-NLS-1$
						.append(
								properties
								.getProperty("org.eclipse.datatools.connectivity.db.vendor")).append('\n')
								.append(
										properties
										.getProperty("org.eclipse.datatools.connectivity.db.version")).append('\n')
										.append(
												properties
												.getProperty("org.eclipse.datatools.connectivity.db.driverClass"))
												.append('\n')
												.append(
														properties
														.getProperty("org.eclipse.datatools.connectivity.db.URL"))
														.append('\n')
														.append(
																properties
																.getProperty("org.eclipse.datatools.connectivity.db.username")) //$NON-NLS-1$
																.append('\n');
			}
		} catch (Exception e) {
			ErrorHandler
			.logWithStatusManager(
					NLS.bind(DSEMessages.SaveTraceJob_10, e.getLocalizedMessage()),
					e);
		}

		try {
			String connectionProfileName = mProfile.getName();

			// A message control flagged version-only, sent to the control procedure with the
			// placeholder accelerator name "DummyAccel", so that only version messages come back.
			MMessageControl mc = IsaoModelFactory.eINSTANCE.createMMessageControl();
			mc.setVersion(mAccelCategory.getStoredProcInterfaceVersion().MSG_CTRL_VER);
			mc.setVersionOnly(true);

			MSpTraceConfig traceConfig = null;
			if (mAccelerator != null) {
				traceConfig =
						SpTraceMgr.getMgr().getProfile(connectionProfileName,
								mAccelerator.getName());
			}

			// If there is no profile explicitly assigned to the
			// accelerator, we use the "off" profile, so that we get default
			// messages.
			if (traceConfig == null) {
				traceConfig = SpTraceMgr.getMgr().getOffProfile();
			}

			mc.setTraceConfig(traceConfig);

			sb.append(DSEMessages.SaveTraceJob_11);
			// A category without stored procedures gets a note instead of a procedure call.
			if (!mAccelCategory.noStoredProcs()) {
				try {
					MessageResult msgResult =
							mSpUtil.callAccelControlAcceleratorSP(mAccelCategory
									.getStoredProcInterfaceVersion(), connection,
									connectionProfileName, "DummyAccel", null, mc); //$NON-NLS-1$
					IStatus status =
							StoredProcUtilities.createStatus2(msgResult.mMsgOut, "com.ibm.datatools.aqt.dse"); //$NON-NLS-1$
					// The status message uses <br/> as line breaks; they are turned back into
					// newlines for the text file.
					sb.append(status.getMessage().replaceAll("<br/>", "\n")); //$NON-NLS-1$ //$NON-NLS-2$
					sb.append("\n\n"); //$NON-NLS-1$
				} catch (SQLException e) {
					// SQL errors are written into the version text itself, so the archive shows
					// why the procedure versions are missing.
					sb.append("\nSQLException: ").append(e.toString()); //$NON-NLS-1$
					sb.append("\nMessage.....: ").append(e.getMessage()); //$NON-NLS-1$
					sb.append("\nSQL State...: ").append(e.getSQLState()); //$NON-NLS-1$
					sb.append("\nError Code..: ").append(e.getErrorCode()); //$NON-NLS-1$
				}
			} else {
				sb.append("\nThe Stored Procedures are not installed.\n\n"); //$NON-NLS-1$
			}
			// Snapshot for the stamp file; the database version appended after this point goes
			// into the version file only.
			sbStamp.append(sb);

			sb.append("Database Version:\n"); //$NON-NLS-1$
			sb.append(mSpUtil.getDatabaseVersionString(connection));
			sb.append("\n\n"); //$NON-NLS-1$

			sbStamp.append("DB2 Version (full MEPL and ZPARMS) is contained in attached trace. See file version-YYMMDD-HHMMSS-mmm.txt"); //$NON-NLS-1$
		} catch (Exception e) {
			ErrorHandler
			.logWithStatusManager(
					NLS.bind(DSEMessages.SaveTraceJob_12, e.getLocalizedMessage()),
					e);
		}
	}

	/**
	 * Builds a CGetTraceData request that carries the keep-configuration flag, one content entry
	 * for each selected confidentiality value and the model's additional content entries. The
	 * helper writes the trace into the chosen directory and returns the file through the
	 * one-element array. Requires mAccelerator not null; SQL and I/O errors are passed to the
	 * caller.
	 */
	private MessageResult saveAccelTrace(SaveTraceModel model, Connection connection)
			throws SQLException, IOException {
		final String connectionProfileName = mProfile.getName();
		final String acceleratorName = mAccelerator.getName();

		// Build CGetTraceData data object.
		IsaoModelFactory isaoFactory = IsaoModelFactory.eINSTANCE;
		CGetTraceData gtd = isaoFactory.createCGetTraceData();
		gtd.setOutputLocation(null);
		gtd.setKeepConfiguration(model.isKeepTraceCfgChosen());
		for (CGetTraceDataEnum cgtde : model.getAccelConfidentiality()) {
			CGetTraceDataContent cgtdc = isaoFactory.createCGetTraceDataContent();
			cgtdc.setValue(cgtde);
			gtd.getContent().add(cgtdc);
		}
		for (CGetTraceDataContent cgdtc : model.getAdditionalContent()) {
			gtd.getContent().add(cgdtc);
		}

		File[] traceFile = new File[1];
		ErrorHandler.logInfo(NLS.bind(
				DSEMessages.CALLING_ACCEL_CONTROL_ACELERATOR,
				new Object[] { acceleratorName, connectionProfileName }));
		MessageResult msgResult =
				mSpUtil.callAccelControlAcceleratorSP(mAccelerator.getStoredProcInterfaceVersion(),
						connection, connectionProfileName, acceleratorName, gtd, null, model
						.getDirectoryPath(), traceFile);
		// Attaches the job name to the result under "CallerName" before it is turned into a
		// status.
		msgResult.setParam("CallerName", getName()); //$NON-NLS-1$
		mAccelTraceFile = traceFile[0];
		return msgResult;
	}

	/**
	 * The preference store returns an empty string for an unset server name. The saved password is
	 * read from secure storage; a StorageException is reported and treated as "no password". An
	 * empty password is not copied, so the model keeps its own value.
	 */
	private void loadPrefs() {
		// default server name
		mFtpServer =
				com.ibm.datatools.aqt.Activator.getDefault().getPreferenceStore().getString(
						"ftp.cfg.server.name"); //$NON-NLS-1$

		// get saved password

		ISecurePreferences sPref = SecurePreferencesFactory.getDefault().node("/com/ibm/datatools/aqt"); //$NON-NLS-1$
		String savedPwd = null;
		try {
			savedPwd = sPref.get("ftp.cfg.password", null); //$NON-NLS-1$
		} catch (StorageException e) {
			StatusManager.getManager().handle(
					new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", e
							.getLocalizedMessage(), e));
		}
		if (savedPwd != null && savedPwd.length() > 0) {
			mModel.setPassword(savedPwd);
		}
	}

	/**
	 * Must run on the UI thread. Returns true only when the wizard closes with OK; the wizard also
	 * receives the open connection for its own queries.
	 */
	private boolean showSaveTraceDlg(SaveTraceModel model, String host, boolean agentAttached,
			boolean noStoredProcs, StoredProcVersion spVersion) {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		SaveTraceWizard wizard =
				new SaveTraceWizard(model, agentAttached, mAccelerator, noStoredProcs, mSpUtil,
						spVersion, mConnection, mProfile.getName());
		if (host != null) {
			wizard.setFtpServer(host);
		}
		WizardDialog wizardDialog = new WizardDialog(window.getShell(), wizard);
		if (wizardDialog.open() == Window.OK) {
			return true;
		}
		return false;
	}

	/**
	 * Copies every file whose name ends in ".log" from the folder of the platform log file. All
	 * copies share one timestamp, so ".log" becomes "accel-eclipse-<timestamp>.log". Returns an
	 * empty array when no log matches.
	 */
	private static File[] copyEclipseLog(String targetDirectoryPath) throws IOException {
		List<File> resultList = new LinkedList<File>();
		MessageFormat fmt = new MessageFormat(ECLIPSE_LOG_FILE_PATTERN);
		Date date = new Date();

		File logDir = Platform.getLogFileLocation().toFile().getParentFile();
		File targetDirectory = new File(targetDirectoryPath);

		for (File logFile : logDir.listFiles()) {
			String logFileName = logFile.getName();
			if (logFileName.endsWith(".log")) { //$NON-NLS-1$
				File targetFile =
						new File(targetDirectory, fmt.format(new Object[] {
								date, logFileName
						}));
				copyFile(logFile, targetFile);
				resultList.add(targetFile);
			}
		}

		return resultList.toArray(new File[resultList.size()]);
	}

	/**
	 * Copies a file from a source location to a destination location.
	 * <p>
	 * If the destination file exists, it will be overwritten.
	 * 
	 */
	public static void copyFile(File src, File dest) throws IOException {
		// Copies in 1 KB chunks and replaces any existing content of dest. Read and write errors
		// are passed on, and dest may be left partly written; close errors are ignored.
		final int BUFF_SIZE = 1024;
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			in = new FileInputStream(src);
			out = new FileOutputStream(dest, false);
			byte[] buff = new byte[BUFF_SIZE];
			int byteCount;
			while (-1 != (byteCount = in.read(buff))) {
				out.write(buff, 0, byteCount);
			}
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception ignore) {
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (Exception ignore) {
				}
			}
		}
	}

	/**
	 * Builds the archive name from the case number, branch and country fields, using zero
	 * placeholders for empty ones; with all three empty the name is
	 * "00000.000.000.accel-trace-archive-<timestamp>.zip". Each existing input is added and then
	 * deleted, with deleteOnExit as a fallback, so the inputs are moved into the archive. If one
	 * add throws, the files not yet processed stay on disk.
	 */
	private static File createZipFile(String directoryName, File versionFile, File prmStampFile,
			File autopdFile, File tableInfosFile, File[] eclipseLogFiles,
			File accelTraceFile, boolean containsApplianceTrace, File[] cdcFiles, boolean copySpTrace, boolean copyEclipseErrorLog,
			File sfcDirectory, String connectionProfileName, String acceleratorName,
			String pmrNo, String branchNo, String countryCode) throws IOException {
		File resultFile = null;
		ZipOutputStream out = null;

		File destDirectory = new File(directoryName);

		if (pmrNo == null || pmrNo.length() == 0) {
			pmrNo = "00000"; //$NON-NLS-1$
		}

		if (branchNo == null || branchNo.length() == 0) {
			branchNo = "000"; //$NON-NLS-1$
		}

		if (countryCode == null || countryCode.length() == 0) {
			countryCode = "000"; //$NON-NLS-1$
		}

		resultFile =
				new File(destDirectory, MessageFormat.format(TRACE_ARCHIVE_FILE_PATTERN, pmrNo,
						branchNo, countryCode, new Date()));

		// Opened before the try with a 16 KB buffer; if opening fails, the exception goes to the
		// caller and nothing is closed.
		out =
				new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(resultFile, false),
						16384));
		try {
			if (versionFile != null && versionFile.isFile()) {
				// No entry name is passed, so ZipUtilities chooses the entry name for the version
				// and table info files.
				addFileToZip(out, versionFile);
				if (!versionFile.delete()) {
					versionFile.deleteOnExit();
				}
			}

			if (prmStampFile != null && prmStampFile.isFile()) {
				addFileToZip(out, prmStampFile, "autopdzip/autopd/pmrstamp.info"); //$NON-NLS-1$
				if (!prmStampFile.delete()) {
					prmStampFile.deleteOnExit();
				}
			}

			if (autopdFile != null && autopdFile.isFile()) {
				addFileToZip(out, autopdFile, "autopdzip/autopd/autopd-collection-environment-v2.xml"); //$NON-NLS-1$
				if (!autopdFile.delete()) {
					autopdFile.deleteOnExit();
				}
			}

			if (tableInfosFile != null && tableInfosFile.isFile()) {
				addFileToZip(out, tableInfosFile);
				if (!tableInfosFile.delete()) {
					tableInfosFile.deleteOnExit();
				}
			}

			if (eclipseLogFiles != null && eclipseLogFiles.length > 0) {
				for (int i = 0; i < eclipseLogFiles.length; i++) {
					if (eclipseLogFiles[i] != null && eclipseLogFiles[i].isFile()) {
						addFileToZip(out, eclipseLogFiles[i], "GUI/" + eclipseLogFiles[i].getName()); //$NON-NLS-1$
						if (!eclipseLogFiles[i].delete()) {
							eclipseLogFiles[i].deleteOnExit();
						}
					}
				}
			}

			if (accelTraceFile != null && accelTraceFile.isFile()) {
				addFileToZip(out, accelTraceFile, "Server/" + accelTraceFile.getName()); //$NON-NLS-1$
				if (!accelTraceFile.delete()) {
					accelTraceFile.deleteOnExit();
				}

				// When the trace contains appliance data, a text resource bundled next to this
				// class is added as its own entry.
				if (containsApplianceTrace) {
					ZipUtilities.addStreamToZip(SaveTraceJob.class
							.getResourceAsStream("where_to_find_apdiag_logs.txt"), //$NON-NLS-1$ 
							"where_to_find_apdiag_logs.txt", out, false); //$NON-NLS-1$ 
				}
			}

			if (sfcDirectory != null) {
				FilenameFilter fnf = null;
				// Stored procedure traces for this profile and accelerator are taken only on
				// request. Visual Explain traces and the traces matched by the "null" profile name
				// below are always taken.
				if (copySpTrace) {
					fnf =
							new SpTraceFilenameFilter(connectionProfileName, acceleratorName);
					addAllFilesToZip(out, sfcDirectory, fnf, "StoredProcedures/"); //$NON-NLS-1$
				}

				fnf = new VisualExplainTraceFilenameFilter();
				addAllFilesToZip(out, sfcDirectory, fnf, "GUI/"); //$NON-NLS-1$

				// String.valueOf on a null Object gives the literal text "null", so this filter
				// matches files under that profile name.
				fnf = new SpTraceFilenameFilter(String.valueOf((Object) null), null);
				addAllFilesToZip(out, sfcDirectory, fnf, "StoredProcedures/"); //$NON-NLS-1$

				// copy persistent shadow trace
				if (copyEclipseErrorLog) {
					fnf = new GuiShadowTraceFilenameFilter(""); //$NON-NLS-1$
					addAllFilesToZip(out, sfcDirectory, fnf, "GUI/"); //$NON-NLS-1$
				}
			}

			if (cdcFiles != null && cdcFiles.length > 0) {
				for (File cdcFile : cdcFiles) {
					addFileToZip(out, cdcFile, "CDC/" + cdcFile.getName());
					if (!cdcFile.delete()) {
						cdcFile.deleteOnExit();
					}
				}
			}

		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignore) {
				}
			}
		}

		return resultFile;
	}

	/**
	 * listFiles returns null for a missing or unreadable directory, and nothing is added in that
	 * case. Only regular files are added, and each one is deleted afterwards.
	 */
	private static void addAllFilesToZip(ZipOutputStream out, File directory, FilenameFilter fnf,
			String destDir) throws IOException {
		File[] fileList = directory.listFiles(fnf);
		if (fileList == null) {
			return;
		}
		for (File f : fileList) {
			if (f.isFile()) {
				addFileToZip(out, f, destDir + f.getName());
				if (!f.delete()) {
					f.deleteOnExit();
				}
			}
		}
	}

	/**
	 * Passing no name leaves the choice of entry name to ZipUtilities.
	 */
	private static void addFileToZip(ZipOutputStream out, File copyFile) throws IOException {
		addFileToZip(out, copyFile, null);
	}

	private static void addFileToZip(ZipOutputStream out, File copyFile, String name)
			throws IOException {
		ZipUtilities.addFileToZip(copyFile, name, out, false);
	}

	/**
	 * Reads port, user, directory and proxy settings from the preferences; the proxy fields are
	 * read only when use.proxy is set. If the proxy needs a user and no password is stored, the
	 * user is asked on the UI thread; a cancel returns without transferring and without recording
	 * an error. The login uses the model's password, binary transfer and passive mode.
	 */
	private void transferFile(File fileToTransfer) throws IOException, FTPException {

		// transfer parameters

		IPreferenceStore pstore = com.ibm.datatools.aqt.Activator.getDefault().getPreferenceStore();

		int port = pstore.getInt("ftp.cfg.port.number"); //$NON-NLS-1$
		String user = pstore.getString("ftp.cfg.user.id"); //$NON-NLS-1$
		String directory = pstore.getString("ftp.cfg.directory"); //$NON-NLS-1$
		boolean useProxy = pstore.getBoolean("ftp.cfg.use.proxy"); //$NON-NLS-1$
		String proxyServer =
				useProxy ? pstore.getString("ftp.cfg.proxy.address") : null; //$NON-NLS-1$
		int proxyPort =
				useProxy ? pstore.getInt("ftp.cfg.proxy.port") : -1; //$NON-NLS-1$
		String proxyUser =
				useProxy ? pstore.getString("ftp.cfg.proxy.user") : null; //$NON-NLS-1$
		ISecurePreferences sPref = SecurePreferencesFactory.getDefault().node("/com/ibm/datatools/aqt"); //$NON-NLS-1$
		String proxyPassword = null;
		if (useProxy) {

			try {
				proxyPassword = sPref.get("ftp.cfg.proxy.password", null); //$NON-NLS-1$
			} catch (StorageException e) {
				StatusManager.getManager().handle(
						new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", e
								.getLocalizedMessage(), e));
			}
		}

		// if the proxy requires authentication and we don't have a password yet then ask user for
		// password

		if (useProxy && proxyUser != null && proxyUser.length() > 0 && proxyPassword == null) {
			// syncExec blocks until the dialog closes, so mProxyPassword holds the entered value,
			// or null, before it is checked.
			mStep = Step.SHOW_PROXY_PWD_DLG;
			PlatformUI.getWorkbench().getDisplay().syncExec(this);

			if (mProxyPassword == null) { // cancelled
				return;
			}
			proxyPassword = mProxyPassword;
		}

		// transfer

		FTPClient ftpClient = null;

		try {
			ftpClient = new FTPClient(mFtpServer, port);

			if (useProxy) {
				ftpClient.enableSocksProxy(proxyServer, Integer.toString(proxyPort), proxyUser,
						proxyPassword);
			}

			ftpClient.login(user, mModel.getPassword());
			ftpClient.setType(FTPTransferType.BINARY);
			ftpClient.setConnectMode(FTPConnectMode.PASV);
			ftpClient.chdir(directory);
			ftpClient.put(fileToTransfer.getPath(), fileToTransfer.getName(), false);
			ftpClient.quit();
		} finally {
			if (ftpClient != null) {
				try {
					ftpClient.quit();
				} catch (Exception ignore) {
				}
			}
		}
	}

	/**
	 * Returns null when the dialog is cancelled; the validator keeps OK disabled while the field
	 * is empty.
	 */
	private static String showProxyPasswordDlg() {
		String result = null;
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		InputDialog dlg =
				new PasswordInputDialog(shell, DSEMessages.PROXY_SERVER_PASSWORD, DSEMessages.SPECIFY_SERVER_PWD,
						"", new PasswordInputDialogValidator()); //$NON-NLS-1$
		if (dlg.open() == Window.OK) {
			result = dlg.getValue();
		}
		return result;
	}

	/**
	 * Adds SWT.PASSWORD to the input text style so that typed characters are masked.
	 */
	private static class PasswordInputDialog extends InputDialog {

		public PasswordInputDialog(Shell parentShell, String dialogTitle, String dialogMessage,
				String initialValue, IInputValidator validator) {
			super(parentShell, dialogTitle, dialogMessage, initialValue, validator);
		}

		protected int getInputTextStyle() {
			return super.getInputTextStyle() | SWT.PASSWORD;
		}
	}

	/**
	 * Following the IInputValidator contract, null means valid and any message blocks OK, so every
	 * non-empty text is accepted.
	 */
	static class PasswordInputDialogValidator implements IInputValidator {

		/**
		 * @see org.eclipse.jface.dialogs.IInputValidator#isValid(java.lang.String)
		 */
		public String isValid(String newText) {
			return newText.length() > 0 ? null : DSEMessages.THE_PASSWORD_FIELD_IS_EMPTY_P;
		}

	}

	/**
	 * With no errors, an OK status naming the archive path is logged and shown. Otherwise, all
	 * collected statuses are grouped under one multi status, whose message names the archive if
	 * one was created.
	 */
	private static void showResultMsg(File resultFile, boolean resultTransferedToFTP,
			String ftpServer, List<IStatus> errorList) {
		String msg = null;
		if (errorList == null || errorList.size() == 0) {
			if (resultTransferedToFTP) {
				msg =
						NLS.bind(DSEMessages.TRACE_ARCHIVE_SUCCESSFULLY_CREATED_AND_SENT, resultFile
								.getPath(), ftpServer);
			} else {
				msg = NLS.bind(DSEMessages.TRACE_ARCHIVE_SUCCESSFULLY_CREATED, resultFile.getPath());
			}
			StatusManager.getManager().handle(
					new DwaStatus(IStatus.OK, "com.ibm.datatools.aqt.dse", msg), StatusManager.LOG | StatusManager.SHOW);
		} else {
			if (resultFile != null) {
				msg = NLS.bind(DSEMessages.SaveTraceJob_13, resultFile.getPath());
			} else {
				msg = DSEMessages.SaveTraceJob_14;
			}
			StatusManager.getManager().handle(
					new MultiErrorStatus(new MultiStatus("com.ibm.datatools.aqt.dse", 0, errorList //$NON-NLS-1$
							.toArray(new IStatus[errorList.size()]), msg, null)),
							StatusManager.LOG | StatusManager.SHOW);
		}
	}

	/**
	 * Serialises the table specification and table information of every accelerated table as XML,
	 * each entry preceded by a newline. "No tables" is also written when tables exist but none has
	 * either object.
	 */
	private StringBuilder getTableInfos() {
		StringBuilder sb = new StringBuilder();

		if (mAccelerator == null) {
			sb.append("No accelerator"); //$NON-NLS-1$
			return sb;
		}
		AcceleratedSchema[] schemas = mAccelerator.getChildren();
		if (schemas == null) {
			sb.append("No schemas"); //$NON-NLS-1$
			return sb;
		}

		for (AcceleratedSchema schema : schemas) {
			AcceleratedTable[] accelTabs = schema.getChildren();
			if (accelTabs != null) {
				for (AcceleratedTable accelTab : accelTabs) {
					TTableSpecification tableSpec = accelTab.getTableSpec();
					if (tableSpec != null) {
						sb.append('\n');
						sb.append(MyIsaoModelUtils.convertModelToXml2(tableSpec, null));
					}
					TTableInformation tableInfo = accelTab.getTableInformation();
					if (tableInfo != null) {
						sb.append('\n');
						sb.append(MyIsaoModelUtils.convertModelToXml2(tableInfo, null));
					}
				}
			}
		}

		if (sb.length() == 0) {
			sb.append("No tables"); //$NON-NLS-1$
		}

		return sb;
	}

	/**
	 * Asks the accelerator to activate the trace profile named "DEFAULT", using the command
	 * version of the accelerator's stored procedure interface. Failures are recorded in mErrorList
	 * the same way as a failed trace download.
	 */
	private void resetAccelTraceCfg(Connection connection) {
		IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
		CTraceProfileName traceProfName = factory.createCTraceProfileName();
		traceProfName.setName("DEFAULT"); //$NON-NLS-1$

		CTraceConfigUpdate traceConfigUpdate = factory.createCTraceConfigUpdate();
		traceConfigUpdate.setActivateTraceProfile(traceProfName);

		CControlCommand controlCommand = factory.createCControlCommand();
		StoredProcVersion spVersion = mAccelerator.getStoredProcInterfaceVersion();

		controlCommand.setVersion(spVersion.CTRL_CMD_VER);
		controlCommand.setSetTraceConfig(traceConfigUpdate);

		try {
			MessageResult msgResult =
					mSpUtil.callAccelControlAcceleratorSP(spVersion, connection, mProfile
							.getName(), mAccelerator.getName(), controlCommand, null);
			IStatus status =
					StoredProcUtilities.createStatus2(msgResult, "com.ibm.datatools.aqt.dse", MSeverity.ERROR); //$NON-NLS-1$
			if (status != null && status.getSeverity() > IStatus.INFO) {
				mErrorList
				.add(new MultiErrorStatus(
						new MultiStatus(
								"com.ibm.datatools.aqt.dse", //$NON-NLS-1$
								0,
								new IStatus[] {
										status
								},
								NLS.bind(DSEMessages.SaveTraceJob_1, status.getMessage()),
								null)));
			}
		} catch (Exception e) {
			e.getLocalizedMessage();
			mErrorList
			.add(new DwaStatus(
					IStatus.ERROR,
					"com.ibm.datatools.aqt.dse", NLS.bind(DSEMessages.SaveTraceJob_1, e.getLocalizedMessage()), e)); //$NON-NLS-1$
		}
	}
}
