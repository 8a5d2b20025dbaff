package com.ibm.datatools.adm.db2.luw.ui;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.DetailedSQLErrorMessage;
import com.ibm.datatools.changecmd.db2.luw.fe.RetrieveErrorMessageCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Shell;

/**
 * Retrieves and shows the detailed description of a DB2 LUW SQL error code.
 *
 */
public class LUWDetailedDBErrorMessage extends DetailedSQLErrorMessage {
	/**
	 * Cache of detailed messages keyed by SQL code, so a code is fetched from the database once
	 * per instance.
	 */
	private HashMap<String, String> detailedErrorMessages = new HashMap<String, String>();
	/**
	 * Set on every getMessage call and read by the retrieval job, so it always holds the most
	 * recent code.
	 */
	public String sqlcode;

	/** The shell used as the parent of the details dialog. */
	private Shell shell;		
	
	/**
	 * The connectionInfo for the current connection  
	 */
	private ConnectionInfo connInfo;
	 
	public LUWDetailedDBErrorMessage() {
		super();
	}

	/**
	 * Raise this to launch the SQL code details dialog
	 * @param sqlcode
	 * @param connectionInfo
	 * @param aShell
	 */
	public void getMessage (String sqlcode, ConnectionInfo connectionInfo, Shell aShell) {
		// The command is built before the fields are set, but it only runs inside the job below.
		RetrieveErrorMessageCommand cmd = new RetrieveErrorMessageCommand(sqlcode);
		try {
			this.sqlcode = sqlcode;
			this.shell = aShell;
			this.connInfo = connectionInfo;
			// Runs on the calling thread with a monitor that reports nothing, so the dialog opens
			// before this method returns.
			new DetailedErrorMessageRetrievalJob(cmd).run(new NullProgressMonitor());
		} catch (InvocationTargetException e1) {
			Activator.log(e1);
		} catch (InterruptedException e1) {
			Activator.log(e1);
		}
	}
	
	/**
	 * The LUW implementation of the database agnostic message retrieval mechanism
	 */
	private class DetailedErrorMessageRetrievalJob implements IRunnableWithProgress {
		private RetrieveErrorMessageCommand cmd;
		public DetailedErrorMessageRetrievalJob(RetrieveErrorMessageCommand command){
			this.cmd = command;
		}
		
		/**
		 * Uses the outer sqlcode, shell and connInfo fields, so getMessage must set them before
		 * this runs.
		 */
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			
			monitor.beginTask(IAManager.LUWDetailedDBErrorMessage_GETTING_ERR_DETAILS, 10);
			
			// local string for storing the detailed message
			String detailedErrorMsg = detailedErrorMessages.get(sqlcode);
			
			// do we already have the detailed msg?
			if (detailedErrorMsg == null) {
			
				// fetch the detailed description of the error msg
				ChangeCommandResult res = cmd.execute(connInfo.getConnectionProfile());
				// get details from the result
				detailedErrorMsg = res.getResult().toString();
				
				// An empty result is replaced with a fixed message, and that message is cached
				// too, so a failed lookup is not retried for the same code.
				if (detailedErrorMsg == null || detailedErrorMsg.length() == 0) {
					// cannot retrieve the description details
					detailedErrorMsg = IAManager.LUWDetailedDBErrorMessage_UNABLE_TO_GET_MSG;
				}
				
				// cache the retrieved description
				detailedErrorMessages.put(sqlcode, detailedErrorMsg);
			}
			
			// create the dialog
			SQLCodeDetailsDialog diag = new SQLCodeDetailsDialog(shell, "? " + sqlcode, detailedErrorMsg);
			// launch the dialog
			diag.open();
			
			monitor.done();
		}
	}	

	public static String copyright() {
	       return Copyright.IBM_COPYRIGHT;	
	}
}
