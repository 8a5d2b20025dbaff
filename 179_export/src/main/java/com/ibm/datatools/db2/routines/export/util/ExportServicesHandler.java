/*
 * Fetches a routine's source from the database through the routine services layer and writes it
 * into the local routine model. getSource stores the routine and output target in fields and
 * resolves connection info, reconnecting the project's connection profile if none resolves. It
 * then registers this object as a listener and requests the source without a separate thread. The
 * services layer calls actionCompleted, which copies the returned source into the routine, saves
 * its resource and sets the shared success flag that getSource returns. actionStatusChanged
 * forwards progress messages to the output view.
 */
package com.ibm.datatools.db2.routines.export.util;

import com.ibm.db.models.db2.DB2Routine;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.routines.export.ExportPlugin;
import com.ibm.datatools.db2.routines.export.ExportPluginMessages;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.GetsourceActionEvent;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.ServicesAPI;

import java.util.logging.Level;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;

public class ExportServicesHandler implements IActionListener {

	/**
	 * Set by getSource and read later by actionCompleted, so the request and its callback share
	 * this state through the handler's fields.
	 */
	private Routine routine;
	private OperationCommand outItem = null;
	/**
	 * Only actionCompleted sets this to true; getSource returns whatever value it holds once the
	 * request returns.
	 */
	private boolean successful;
	/**
	 * While this is false, getSource reconnects on every call and stores the outcome in
	 * isConnectionOK.
	 */
	private boolean connectionChecked = false;
	private boolean isConnectionOK;
	private String connectionError;
	private boolean showOutputViewMsgs;
	/**
	 * Kept so that actionCompleted can remove this listener from the same services object it was
	 * added to.
	 */
	private IRoutineServices services;
		
	public ExportServicesHandler() {
		super();
	}
	
	/** Get the source for the specified routine
	 *  
	 *  @param routine The routine for which we want the source code.
	 *  @param out The OperationCommand for putting messages into the output view (can be null)
	 *  @param outputViewMsgs Whether to put messages in the output view
	 *  
	 *  @return boolean True if successful, false otherwise
	 */
	public boolean getSource(Routine routine,
							 OperationCommand out, 
							 boolean outputViewMsgs) {
		
		if (ExportPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			// FINER: entering and exiting
			ExportPlugin.getTraceManager().entering(getClass().getName(),
				"getSource");
		}
		
		this.routine = routine;
		outItem = out;
		this.showOutputViewMsgs = outputViewMsgs;
		
		// Messages are written only when the flag is set and the command is non-null; the same
		// check guards every output-view write below.
		if (outputViewMsgs && out != null){
			ResultsViewAPI.getInstance().appendPlainMessage(
					out,
					ExportPluginMessages.WARNING_SOURCE_NOT_FOUND_LOCALLY);
			ResultsViewAPI.getInstance().appendPlainMessage(
					out,
					ExportPluginMessages.D_GET_SOURCE);
		}
		
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(routine);
		
		// With no connection info for the routine, the connection profile of the routine's project
		// is reconnected and asked again.
		if (conInfo == null) {
			IConnectionProfile profile = 
				ProjectHelper.getConnectionProfile(
					ProjectHelper.getProject(routine));
			ConnectionProfileUIUtility.reestablishConnection(
				profile, 
				true, 
				false);
			conInfo = ConnectionProfileUtility.getConnectionInfo(profile, true);
		}
		
		// Returns early without touching successful, so this path always reports false, whatever
		// an earlier request left in the field.
		if(conInfo == null){
			return false;
		}
		services = ServicesAPI.getServices(conInfo, this.routine);
		// Registering before the request lets the completion and status callbacks reach this
		// handler.
		services.addListener(this);

		BuildOptions bOptions = new BuildOptions();
		// Asks the services to work in the calling thread; the return value depends on this,
		// because successful is set only in actionCompleted.
		bOptions.setDoInSeparateThread(false);
		
		if (!connectionChecked) {
			if (ConnectionProfileUIUtility.reestablishConnection(
					conInfo.getConnectionProfile(),
				true, 
				false)) {
				isConnectionOK = true;
			} else {
				isConnectionOK = false;
			}
		}
		if (isConnectionOK) {
			try {
				// An exception here marks failure; a normal return leaves the outcome to
				// actionCompleted.
				services.getSource(bOptions);
			} catch (Exception e) {
				if (outputViewMsgs && out != null) {
					ResultsViewAPI.getInstance().updateStatus(out, 6);
					ResultsViewAPI.getInstance().appendStatusMessage(
							out,
							ExportPluginMessages.D_GET_SOURCE);
				}
				successful = false;
			}
		} else {
			if (outputViewMsgs && out != null) {
				// The stored connection error is reported only when connectionChecked is set.
				if (connectionChecked) {
					ResultsViewAPI.getInstance().updateStatus(out, 6);
					ResultsViewAPI.getInstance().appendStatusMessage(
							out,
							connectionError);
				}
			}
			successful = false;
		}

		
		if (ExportPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) {
			ExportPlugin.getTraceManager().logp(Level.FINEST,
				getClass().getName(),
				"getSource()",
				"successful: {0}",
				new Boolean(successful));
		}
		
		if (ExportPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			// FINER: entering and exiting
			ExportPlugin.getTraceManager().exiting(getClass().getName(), "getSource");
		}
		
		return successful;
	}
	

		/* (non-Javadoc)
		 * @see com.ibm.datatools.routines.dbservices.IActionListener#actionCompleted(java.lang.Object, com.ibm.datatools.routines.dbservices.ActionEvent)
		 */
	public void actionCompleted(Object object, ActionEvent eventInfo) {
			
			// Only a source event unregisters this listener; any other event type just reports its
			// message and marks failure.
			if (eventInfo instanceof GetsourceActionEvent) {
				services.removeListener(this);
				GetsourceActionEvent gae = (GetsourceActionEvent) eventInfo;
				// Code 2 is the only case that updates the model; any other code reports the event
				// message and marks failure.
				if (gae.getActionEventCode() == 2) {
					String source = (String) object;
					
					boolean isSQLJ = gae.isSQLJ();
					String db2Package = gae.getDB2PackageName();
					
					try
					{					
						// The cast requires a DB2Routine; a ClassCastException or any other
						// failure in the update falls to the outer catch, which logs it and marks
						// failure.
						Utility.updateObject((DB2Routine) routine,source,isSQLJ,db2Package);
						// A failed save is logged and makes the request count as unsuccessful.
						boolean saved = true;
						try {
							// Persists the updated model, and runs only after updateObject has
							// succeeded.
							RoutinePersistence.save(routine.eResource());
						} catch (Exception e) {
							ExportPlugin.getPlugin().writeLog(
									Status.ERROR,
								Status.OK, e.getMessage(), e);
							saved = false;
						}
						
						if (showOutputViewMsgs && outItem != null){
							ResultsViewAPI.getInstance().appendStatusMessage(outItem, eventInfo.getMessage());
						}
						
						// Success now means that both the model update and the save worked.
						successful = saved;
					}
					catch (Exception e)
					{
						if (showOutputViewMsgs && outItem != null){
							ResultsViewAPI.getInstance().appendStatusMessage(outItem, eventInfo.getMessage());
						}
						
						ExportPlugin.getPlugin().writeLog(
								Status.ERROR,
							Status.OK, e.getMessage(), e);

						successful = false;
					}
				
				}
				else
				{
					if (showOutputViewMsgs && outItem != null){
						ResultsViewAPI.getInstance().appendStatusMessage(outItem, eventInfo.getMessage());
					}
					successful = false;
				}
			} else {
				if (showOutputViewMsgs && outItem != null){
					ResultsViewAPI.getInstance().appendStatusMessage(outItem, eventInfo.getMessage());
				}
				successful = false;
			}
		}
		
		/* (non-Javadoc)
		 * @see com.ibm.datatools.routines.dbservices.IActionListener#actionStatusChanged(com.ibm.datatools.routines.dbservices.ActionEvent)
		 */
		public void actionStatusChanged(ActionEvent eventInfo) {
			
			// Null or empty messages are dropped, so the output view receives only real progress
			// text.
			if (eventInfo.getMessage() != null && eventInfo.getMessage().length() > 0) {
				if (showOutputViewMsgs && outItem != null){
					ResultsViewAPI.getInstance().appendStatusMessage(outItem, eventInfo.getMessage());
				}
			}
		}
	}
