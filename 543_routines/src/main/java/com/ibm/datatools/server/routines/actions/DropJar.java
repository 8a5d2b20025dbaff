/*
 * Drops one DB2 jar from its database and reports progress in the SQL results view. run resolves
 * the jar's connection, registers this object as a listener on the jar services and opens a
 * results entry. It calls drop only if the connection can be re-established. The removal is
 * requested on a separate thread, so the outcome arrives through actionCompleted and
 * actionStatusChanged, which write to the same entry and, for a DropActionEvent with code 2, also
 * take the jar out of its schema's model.
 */
package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.DropActionEvent;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.datatools.routines.dbservices.jar.IJarServices;
import com.ibm.datatools.routines.dbservices.jar.JarOptions;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2Jar;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;

public class DropJar implements IActionListener{

  /**
   * The jar to drop, set by the constructor; after a DropActionEvent with code 2 it is also
   * removed from its schema's jar list.
   */
  protected 	DB2Jar 				jar = null;
  /**
   * Results view entry created by run; drop and the listener callbacks write to it, so run must be
   * called before them.
   */
  protected OperationCommand 	outItem = null;

  protected JarOptions 		jarOptions = null;
  protected IJarServices 	services = null;
  protected Object jarFolder;

  public DropJar(DB2Jar theJar) {
    this.jar = theJar;
  }

  /**
   * This method is called to actually drop the jar.
   */
  public void run() {
    ConnectionInfo 		conInfo = DatabaseResolver.determineConnectionInfo(jar);
    IConnectionProfile profile = conInfo.getConnectionProfile();
    String 				dbName = ConnectionProfileUtility.getDatabaseName(profile);
    String 				driverName = ConnectionProfileUtility.getDriverClass(profile);
    // Registering before the removal starts lets completion events reach actionCompleted; the
    // exception path and any DropActionEvent remove the listener again.
    services = ServicesAPI.getJarServices(conInfo, jar);
    services.addListener(this);
    
    jarOptions =new JarOptions();
    // The removal is requested on a separate thread, so its result is handled in the listener
    // callbacks rather than after the call to remove.
    jarOptions.setDoInSeparateThread(true);
    
    ResultsViewAPI outputView = ResultsViewAPI.getInstance();
    String uniqueid = com.ibm.datatools.routines.core.util.OutputViewUtil.getUniqueId(jar);

    outItem = new OperationCommand(5,NLS.bind(ServerRoutinesMessages.DROP_OPERATION, new Object[] {uniqueid}), jar.getName(),
                      profile.getName(), dbName);
    outputView.createNewInstance(outItem, null);
    outputView.appendStatusMessage(outItem,
                           OperationCommand.getStatusString(1));
    Shell shell = ServerRoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
    // If the connection cannot be re-established, the drop is never attempted; the entry gets
    // status 6 and a message naming the driver class.
    if(ConnectionProfileUIUtility.reestablishConnection(profile, true,false,shell))
    {
    	this.drop();
    }
    else
    {
       Object[] subs = {driverName};
       outputView.updateStatus(outItem,6);
       outputView.appendStatusMessage(outItem, NLS.bind(ServerRoutinesMessages.DENIED_CONNECTION,subs));
       
    }
  }
    
  protected void drop() {
    // drop the jar
	try {
		// A failure thrown while starting the removal is reported directly: the listener is
		// detached so no later events reach this object, and the entry gets status 6 plus the
		// exception text.
		services.remove(jarOptions);
	}
	catch (Exception e) {
		services.removeListener(this);
		ResultsViewAPI.getInstance().updateStatus(outItem, 6);
		ResultsViewAPI.getInstance().appendStatusMessage(outItem, e.toString());
		e.printStackTrace();
	}
  }

  /**
   * A DropActionEvent ends the operation and detaches the listener. Other events only log a
   * non-empty message and, for codes 2 and 4, update the status while the listener stays
   * registered.
   */
  public void actionCompleted(Object object, ActionEvent eventInfo) {
	    ResultsViewAPI outputView = ResultsViewAPI.getInstance();
	  
	    if(eventInfo instanceof DropActionEvent) {
	    	services.removeListener(this);
	    	DropActionEvent dae = (DropActionEvent)eventInfo;
	    	if(dae.getActionEventCode() == 2) {
	      		// remove the jar from its schema in the model
		  		if(jar.getSchema() != null) {
		        	jar.getSchema().getJars().remove(jar);
		  		}
	          	outputView.updateStatus(outItem,3);
	          	if((dae.getMessage() != null) && (dae.getMessage().length() > 0))
	          	{
	        	  outputView.appendStatusMessage(outItem, dae.getMessage());
	          	}
	          	IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(jarFolder);
	        } else {
	        	// For codes other than 2, the status changes only when the event carries a
	        	// non-empty message.
	        	if((dae.getMessage() != null) && (dae.getMessage().length() > 0)) {
	        		outputView.updateStatus(outItem,6);
	        		outputView.appendStatusMessage(outItem, dae.getMessage());
	        	}
	        }
	    } else {
	    	if((eventInfo.getMessage() != null) && (eventInfo.getMessage().length() > 0)) {
	    		outputView.appendStatusMessage(outItem, eventInfo.getMessage());
	    	}
	    
	    	if(eventInfo.getActionEventCode() == 2) {
	    		outputView.updateStatus(outItem,3 );
	    	} else if(eventInfo.getActionEventCode() == 4) {
	    		outputView.updateStatus(outItem, 6);
	    	}
	    }
  }

  /**
   * Progress messages are appended only when non-empty; the status is left as it is.
   */
  public void actionStatusChanged(ActionEvent eventInfo) {
    if((eventInfo.getMessage() != null) && (eventInfo.getMessage().length() > 0)) {
      ResultsViewAPI.getInstance().appendStatusMessage(outItem, eventInfo.getMessage());
    }
  }
}
