/*
 * Registers an accelerator with the database through the add-accelerator stored procedure, then
 * tests the connection to the given address and port, and reports both outcomes through the status
 * manager. If administration tables exist, it also creates data warehouse information for the new
 * accelerator. run drives the whole sequence on one SQL connection, which is opened from the
 * profile and closed in finally. callTestConnectionSP builds the diagnostic request.
 * handleTestConnectionResult turns the reply into a status and records the accelerator's stored
 * procedure version, which getAccelSPVersion returns. The inner TestConnection runnable reuses
 * these two methods on a connection of its own.
 */
package com.ibm.datatools.aqt.dse.jobs;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.ErrorStatus;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities.TestConnectionResult;
import com.ibm.datatools.aqt.dse.AbstractAccelerator.UnicodeSortOrder;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.utilities.ATSUtility;
import com.ibm.datatools.aqt.dse.utilities.DWAInfoUtility;
import com.ibm.datatools.aqt.isaomodel2.AAcceleratorOptions;
import com.ibm.datatools.aqt.isaomodel2.AAcceleratorOptionsVersion;
import com.ibm.datatools.aqt.isaomodel2.CAcceleratorSetting;
import com.ibm.datatools.aqt.isaomodel2.DDiagnosticInput;
import com.ibm.datatools.aqt.isaomodel2.DTestMTUPath;
import com.ibm.datatools.aqt.isaomodel2.DTestPing;
import com.ibm.datatools.aqt.isaomodel2.DTestVersion;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.MMessageControl;
import com.ibm.datatools.aqt.jobs.UncancelableJob;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Job to add an accelerator. In addition to registering the accelerator this
 * class will do a test connection after the add accelerator has been completed.
 */
public class AddAcceleratorJob extends UncancelableJob {
	protected final IConnectionProfile mProfile;
	protected final String accelName;
	/**
	 * Null until handleTestConnectionResult records the version reported by a test connection, so
	 * getAccelSPVersion returns null before any test has got that far.
	 */
	protected StoredProcVersion accelSPVersion;
	protected final String location;
	protected final String pin;
	protected final String address;
	protected final String port;
	/**
	 * Result of the add-accelerator call, which stays on the job after run finishes.
	 */
	protected StoredProcUtilities.MessageResult mMsgRes;
	protected final AcceleratorCategory cat;
	protected final UnicodeSortOrder sortOrder;

	public AddAcceleratorJob(String name, AcceleratorCategory cat, IConnectionProfile mProfile, String accelName,
			String location, String pin, String address, String port, UnicodeSortOrder sortOrder) {
		super(name);
		this.mProfile = mProfile;
		this.accelSPVersion = null;
		this.accelName = accelName;
		this.location = location;
		this.pin = pin;
		this.address = address;
		this.port = port;
		this.cat = cat;
		this.sortOrder = sortOrder;
	}

	/**
	 * Gets the accelSPVersion.
	 * 
	 * @return the accelSPVersion
	 */
	public StoredProcVersion getAccelSPVersion() {
		return accelSPVersion;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		// The total of 100 is split as 10 after connecting, 40 after adding, 30 after testing, 10
		// after reporting and 10 after the administration tables.
		monitor.beginTask(this.getName(), 100);

		Connection myconn = null;
		try {
			final ConnectionManager connMan = DatabaseLookupService.lookup(ConnectionManager.class)
					.forConnectionProfile(mProfile);
			myconn = connMan.createSQLConnection(mProfile);

			// Add the IIAE to the journal file (the pin is masked)
			ErrorHandler.logInfo(NLS.bind(DSEMessages.AddAcceleratorJob_LogInfo,
					new Object[] { this.accelName, this.location, mProfile.getName(), "********", this.address, //$NON-NLS-1$
							this.port }));

			monitor.worked(10);

			Database dbMetadata = cat.getParent();

			// Call add accelerator to configure the location.
			StoredProcVersion requiredSPVersion = cat.getStoredProcInterfaceVersion();
			// Caps the interface version at V5. A category reporting a higher VER_NO still calls
			// the add and the test procedures with V5 rules.
			if (requiredSPVersion.VER_NO > StoredProcVersion.V5.VER_NO)
				requiredSPVersion = StoredProcVersion.V5;
			AAcceleratorOptions accelOpts = null;
			// Options are built only when the version supports CESU8 and that sort order was
			// chosen. Otherwise accelOpts stays null and is passed as null.
			if (requiredSPVersion.supportsCESU8() && UnicodeSortOrder.CESU8.equals(sortOrder)) {
				IsaoModelFactory fact = IsaoModelFactory.eINSTANCE;
				accelOpts = fact.createAAcceleratorOptions();
				accelOpts.setVersion(AAcceleratorOptionsVersion._10);
				final CAcceleratorSetting accelOpt = fact.createCAcceleratorSetting();
				accelOpt.setName("UNICODE_SORT_ORDER"); //$NON-NLS-1$
				accelOpt.setValue(sortOrder.getLiteral());
				accelOpts.getAcceleratorSetting().add(accelOpt);
			}
			mMsgRes = DatabaseLookupService.lookup(StoredProcUtilities.class).forDatabase(dbMetadata)
					.callAccelAddAccelerator(requiredSPVersion, myconn, mProfile.getName(), accelName, location, pin,
							address, port, accelOpts);
			mMsgRes.setParam("CallerName", getName()); // $NON-NLS-1$
			ErrorStatus rc2 = StoredProcUtilities.createStatus2(mMsgRes, "com.ibm.datatools.aqt.dse", null); //$NON-NLS-1$
			// An ERROR result is shown blocking and the job ends with CANCEL_STATUS. The test
			// connection and the administration table steps are skipped, and finally still closes
			// the connection.
			if (rc2.getSeverity() == ErrorStatus.ERROR) {
				StatusManager.getManager().handle(rc2, StatusManager.LOG | StatusManager.BLOCK);
				return org.eclipse.core.runtime.Status.CANCEL_STATUS;
			}

			monitor.worked(40);

			// Call test connection on the accelerator just added.
			ErrorStatus testStatus = null;
			// versionOnly is false here, so the request can carry the ping and path checks as well
			// as the version check.
			TestConnectionResult tcr = callTestConnectionSP(myconn, requiredSPVersion, false);
			monitor.worked(30);
			if (tcr != null && tcr.mMsgResult != null) {
				tcr.mMsgResult.setParam("CallerName", getName()); //$NON-NLS-1$
				testStatus = StoredProcUtilities.createStatus2(tcr.mMsgResult, "com.ibm.datatools.aqt.dse", null); //$NON-NLS-1$
			}
			// The add status is below ERROR at this point. It is shown without blocking, followed
			// by the test procedure's message status, before handleTestConnectionResult reports
			// the connection outcome with showAll true.
			if (rc2 != null) {
				StatusManager.getManager().handle(rc2, StatusManager.LOG | StatusManager.SHOW);
			}
			if (testStatus != null) {
				StatusManager.getManager().handle(testStatus, StatusManager.LOG | StatusManager.SHOW);
			}
			handleTestConnectionResult(tcr, true);

			final Status result = new DwaStatus(IStatus.OK, "com.ibm.datatools.aqt.dse", //$NON-NLS-1$
					NLS.bind(DSEMessages.AddAcceleratorJob_SuccessMessage, accelName, mProfile.getName()));
			// The add has succeeded by now, so this OK status is shown blocking whatever the test
			// connection reported.
			StatusManager.getManager().handle(result, StatusManager.LOG | StatusManager.BLOCK);

			monitor.worked(10);

			// Initialize Data Warehouse table in Administration Tables
			final ATSUtility ats = DatabaseLookupService.lookup(ATSUtility.class).forConnectionProfile(mProfile);
			// A null utility means no administration tables were found, and the data warehouse
			// step is skipped.
			if (ats != null) {
				// IIA Administration Table was found.
				DWAInfoUtility dwaInfo = DatabaseLookupService.lookup(DWAInfoUtility.class).forDatabase(dbMetadata);
				// Both branches create the information the same way. When isAccelAuto is false,
				// the accelerator is stopped straight afterwards, which leaves it inactive.
				if (ats.isAccelAuto(myconn, mProfile.getName())) {
					dwaInfo.startNewAccelerator(accelName, mProfile, false);
				} else {
					// Create data warehouse information for the new
					// accelerator, then set it to inactive
					dwaInfo.startNewAccelerator(accelName, mProfile, false);
					dwaInfo.stopNewAccelerator(accelName, mProfile);
				}
			}

			monitor.worked(10);

			// refresh the Server Explorer
			IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(cat.getParent());

		} catch (Exception e) {
			// Any exception becomes the job's ERROR result. Statuses already shown stay shown, and
			// the accelerator may already be registered.
			return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", e.getLocalizedMessage(), e); //$NON-NLS-1$
		} finally {
			if (myconn != null) {
				try {
					// A failure to close is swallowed so that it cannot replace the status the job
					// returns.
					myconn.close();
				} catch (SQLException e) {
					// suppress the exception
				}
			}
			monitor.done();
		}

		return org.eclipse.core.runtime.Status.OK_STATUS;
	}

	/**
	 * Builds a DDiagnosticInput at the version's DIAG_INPUT_VER, adds the checks the flags allow,
	 * turns on tracing for the message control, and calls the test-connection procedure on the
	 * caller's open connection. The caller keeps ownership of that connection.
	 */
	protected TestConnectionResult callTestConnectionSP(Connection myconn, StoredProcVersion version,
			boolean versionOnly) throws Exception {
		IsaoModelFactory fact = IsaoModelFactory.eINSTANCE;
		DDiagnosticInput diagInput = fact.createDDiagnosticInput();
		diagInput.setVersion1(version.DIAG_INPUT_VER);
		if (!versionOnly) {
			DTestPing ping = fact.createDTestPing();
			ping.setIp(address);
			// The ping and the MTU path are attached only for a port other than 11400. For
			// example, port "11400" attaches neither, while "11401" attaches both. A non-numeric
			// port makes parseInt throw NumberFormatException to the caller.
			if (Integer.parseInt(port) != 11400) {
				DTestMTUPath mtuPath = fact.createDTestMTUPath();
				diagInput.setPing(ping);
				mtuPath.setIp(address);
				mtuPath.setPort(port);
				diagInput.setMtupath(mtuPath);
			}
		}
		// The version check is added regardless of versionOnly, so with versionOnly true and an
		// older interface the request carries no check at all.
		if (version.canDetermineAcceleratorVersion()) {
			DTestVersion testVer = fact.createDTestVersion();
			testVer.setIp(address);
			testVer.setPort(port);
			diagInput.setVersion(testVer);
		}

		ErrorHandler.logInfo(NLS.bind(DSEMessages.TestConnectionJob_LogInfo,
				new Object[] { mProfile.getName(), address, port }));
		Database dbMetadata = cat.getParent();
		StoredProcUtilities spUtil = DatabaseLookupService.lookup(StoredProcUtilities.class).forDatabase(dbMetadata);
		MMessageControl msgIn = StoredProcUtilities.createDefaultMsgIn2(version, mProfile.getName(), null, false);
		// Versions able to report the accelerator version also get V5's compatibility level on the
		// message control.
		if (version.canDetermineAcceleratorVersion()) {
			msgIn.setCompatibilityLevel(StoredProcVersion.V5.getCompatibilityLevel());
		}
		StoredProcUtilities.activateSPTrace(msgIn);
		return spUtil.callAccelTestConnection(version, myconn, mProfile.getName(), diagInput, msgIn);
	}

	/**
	 * Null input reports nothing and leaves accelSPVersion unchanged. A reply with message output
	 * but no diagnostic output is handed to handleMsgOut2 first, and if that returns false the
	 * method stops before accelSPVersion is set. Otherwise one of three statuses is chosen:
	 * success, a path failure with the MTU path text when the ping worked, or a generic failure
	 * with the whole result text.
	 */
	void handleTestConnectionResult(TestConnectionResult tcr, boolean showAll) {
		if (tcr == null)
			return;
		if (tcr.mMsgResult != null && tcr.mMsgOut != null && tcr.mDiagnosticOutput == null) {
			tcr.mMsgResult.setParam("CallerName", getName()); //$NON-NLS-1$
			boolean isOk = StoredProcUtilities.handleMsgOut2(tcr.mMsgResult, "com.ibm.datatools.aqt.dse"); //$NON-NLS-1$
			if (isOk == false) {
				return;
			}
		}

		Status status = null;
		if (tcr.isOK()) {
			status = new DwaStatus(IStatus.OK, "com.ibm.datatools.aqt.dse", //$NON-NLS-1$
					NLS.bind(DSEMessages.TestConnectionJob_SuccessMessage,
							new Object[] { mProfile.getName(), address, port }));
		} else if (tcr.isPingOK() && !tcr.isMtuPathOK()) {
			status = new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", NLS //$NON-NLS-1$
					.bind(DSEMessages.TestConnectionJob_FailureMessage2, new Object[] { address, port, tcr
							.getMtuPathText() }));
		} else {
			status = new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.dse", NLS.bind( //$NON-NLS-1$
					DSEMessages.TestConnectionJob_FailureMessage, new Object[] { address, port, tcr.toString() }));
		}

		accelSPVersion = tcr.getAccelSPVersion();

		// With showAll false an OK status stays silent, while errors are always logged and shown.
		if (status != null && (showAll || !status.isOK())) {
			StatusManager.getManager().handle(status, StatusManager.LOG | StatusManager.SHOW);
		}
	}

	/**
	 * Tests the connection to the accelerator.
	 */
	public class TestConnection implements IRunnableWithProgress {
		/**
		 * When true, no ping or path checks are sent and only failures are shown.
		 */
		private boolean versionOnly;

		public TestConnection(boolean versionOnly) {
			this.versionOnly = versionOnly;
		}

		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			Connection myconn = null;

			try {
				monitor.beginTask(DSEMessages.AddAcceleratorJob_TestingConnection, IProgressMonitor.UNKNOWN);
				final ConnectionManager connMan = DatabaseLookupService.lookup(ConnectionManager.class)
						.forConnectionProfile(mProfile);
				myconn = connMan.createSQLConnection(mProfile);
				// Uses the category's interface version directly, without the V5 cap that the
				// job's run applies.
				TestConnectionResult tcr = callTestConnectionSP(myconn, cat.getStoredProcInterfaceVersion(),
						versionOnly);
				handleTestConnectionResult(tcr, !versionOnly);
			} catch (Exception e) {
				// Errors are logged through the status manager rather than rethrown as
				// InvocationTargetException, so the caller sees a normal return.
				ErrorHandler.logWithStatusManager(e.getLocalizedMessage(), e);
			} finally {
				if (myconn != null) {
					try {
						myconn.close();
					} catch (SQLException e) {
						// suppress the exception
					}
				}
				monitor.done();
			}
		}
	}
}
