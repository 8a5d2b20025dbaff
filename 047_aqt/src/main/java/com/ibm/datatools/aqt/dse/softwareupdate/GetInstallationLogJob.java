/*
 * Background job that fetches an accelerator's activation log through a stored procedure, reads it
 * into a string and deletes the local file. The constructor resolves the database, stored
 * procedure helper, connection profile and connection manager from the accelerator. run opens a
 * connection, calls getAccelInstallLog and closes the connection in a finally block. It returns
 * the CoreException's status if connecting fails, CANCEL_STATUS if the message handler returns
 * false or any exception occurs, and OK_STATUS otherwise. getLog gives the text only after the job
 * has finished, and null if no log file came back.
 */
package com.ibm.datatools.aqt.dse.softwareupdate;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.compatibility.StoredProcVersion;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.isaomodel2.MMessageOutput;
import com.ibm.datatools.aqt.jobs.UncancelableJob;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/* 
 * Job that retrieves the installation log of a particular accelerator.
 * 
 */

public class GetInstallationLogJob extends UncancelableJob {
	private final AbstractAccelerator accelerator;
	/**
	 * One-element array used as an out-parameter that receives the stored procedure's message
	 * output.
	 */
	private final MMessageOutput[] mMsgOut;
	private final Database database;
	private final StoredProcUtilities storedProcUtilities;
	private final IConnectionProfile connectionProfile;
	private ConnectionManager connectionManager;
	/**
	 * Remains null until a returned log file has been read.
	 */
	private String log;


	/* Get the retrieved log */
	public String getLog() {
		return log;
	}
	
	public GetInstallationLogJob(String name, AbstractAccelerator dist) {
		super(name);
		mMsgOut = new MMessageOutput[1];
		accelerator = dist;
		database = accelerator.getParent().getParent();
		storedProcUtilities = (StoredProcUtilities) DatabaseLookupService.lookup(StoredProcUtilities.class)
				.forDatabase(database);
		connectionProfile = accelerator.getParent().getProfile();
		connectionManager = (ConnectionManager) DatabaseLookupService.lookup(ConnectionManager.class)
				.forConnectionProfile(connectionProfile);
	}



	@Override
	protected IStatus run(IProgressMonitor monitor) {

		Connection connection = null;
		try {
			connection = connectionManager.createSQLConnection(connectionProfile);
		} catch (CoreException e) {
			monitor.done();
			// A failed connection ends the job with the exception's own status.
			return e.getStatus();
		}
		String accelerator_name = accelerator.getName();
		String zOSProfileName = connectionProfile.getName();

		try {
			// A false result from the message handler turns into CANCEL_STATUS.
			if (!getAccelInstallLog(accelerator.getStoredProcInterfaceVersion(), connection, zOSProfileName, accelerator_name, mMsgOut)) {
				monitor.done();
				return Status.CANCEL_STATUS;
			}
		} catch (Exception e) {
			e.getLocalizedMessage();
			// Exceptions are reported through the status manager rather than returned, and the job
			// still ends with CANCEL_STATUS.
			ErrorHandler.logWithStatusManager(Messages.ErrorRetrievingLog0, e);
			monitor.done();
			return Status.CANCEL_STATUS;
		} finally {
			if (connection != null) {
				try {
					connection.close();
				} catch (SQLException e) { // ignore
				}
			}
		}

		monitor.done();

		return Status.OK_STATUS;

	}

	private boolean getAccelInstallLog(StoredProcVersion spVer, Connection connection, String zOSProfileName, String accelerator_name,
			MMessageOutput[] mMsgOut) throws SQLException, IOException {
		// One-element out-array that the stored procedure call fills with the downloaded log file,
		// if any.
		File[] logResult = new File[1];
		// The log file is written into the JVM's temporary directory.
		String localDirectory = System.getProperty("java.io.tmpdir");//$NON-NLS-1$
		StoredProcUtilities.MessageResult outputResult = null;
		outputResult = storedProcUtilities.callAccelControlAcceleratorSPGetActivationLog(spVer, connection, zOSProfileName, accelerator_name, null, localDirectory,
				logResult);
		mMsgOut[0] = outputResult.getMsgOut();
		outputResult.setParam("CallerName", getName());
		if (logResult[0] != null) {
			// Decoded as UTF-8, then the file is deleted; if reading throws, the delete is skipped
			// and the exception reaches run's catch.
			log = new String(Files.readAllBytes(logResult[0].toPath()), Charset.forName("UTF-8")); //$NON-NLS-1$
			Files.delete(logResult[0].toPath());
		}
		// Its result decides between OK_STATUS and CANCEL_STATUS in run.
		return StoredProcUtilities.handleMsgOut2(outputResult, "com.ibm.datatools.aqt.dse"); //$NON-NLS-1$
	}

}
