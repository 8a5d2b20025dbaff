/*
 * Connection helpers around a profile's ConnectionInfo. State checks decide whether it is offline,
 * connected or needs a user ID and password prompt, and reEstablishConnection chains them before
 * testing. Testing delegates to ConnectionProfileUtility, which fills a message buffer; the
 * one-argument test and reEstablishConnection show any message in an error dialog.
 * isDiagramCoreUsable probes for a diagram plug-in class by name.
 */
package com.ibm.datatools.db2.cac.internal.ui.util;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

public class Utility {
	private static final String JDBCLOCATION = "ConnectionWizard." + "JDBC_LOCATION";
	
    /**
     * Offline profiles never reconnect. A cancelled prompt returns false; otherwise the connection
     * is tested, and any message text is shown even if the test succeeds.
     */
    public static boolean reEstablishConnection(ConnectionInfo coninfo)
    {
    	if (isWorkingOffline(coninfo))
    		return false;
    	if (isInConnectedState(coninfo))
        {
        		// already connected
        }
        else if( isPromptNeeded(coninfo,false))
        {
            if(!promptIDPW(coninfo)){
            	return false;
            }
        }
        StringBuffer msg = new StringBuffer();
        boolean connected = testConnection(coninfo, msg);
        if( msg.length() > 0){
            // Display.getCurrent() is null off the UI thread, so this must run on it.
            MessageDialog.openError(Display.getCurrent().getActiveShell(),
	        	Messages.CONNECTION_ERROR_TITLE,
	        	NLS.bind( Messages.CONNECTION_ERROR_MESSAGE , new Object[] { msg.toString() } ));
        }
        return connected;
    }
    public static boolean testConnection(ConnectionInfo coninfo)
    {	
        StringBuffer msg = new StringBuffer();
        boolean connected = testConnection(coninfo, msg);
        if(msg.length() > 0){
            MessageDialog.openError(Display.getCurrent().getActiveShell(),
	        	Messages.CONNECTION_ERROR_TITLE,
	        	NLS.bind(Messages.CONNECTION_ERROR_MESSAGE, new Object[] { msg.toString() } ));
        }
        return connected;
    }
    public static boolean testConnection(ConnectionInfo coninfo , StringBuffer msg) {		
		return ConnectionProfileUtility.testConnection(coninfo, msg);
    }
    public static boolean promptIDPW(ConnectionInfo coninfo){
		return ConnectionProfileUIUtility.reestablishConnection(coninfo.getConnectionProfile(), true, true);
    }
    public static boolean isDefaultUser(ConnectionInfo coninfo)
    {
    	String un = coninfo.getUserName();
    	String pw = coninfo.getPassword();
    	// Nulls do not count: only two empty strings make the default user.
    	if(un != null && un.length() == 0 && pw != null && pw.length() == 0)
    		return true;
    	return false;
    }
    public static boolean isPromptNeeded(ConnectionInfo coninfo,boolean isSQLJ)
    {
    	String un = coninfo.getUserName();
    	String pw = coninfo.getPassword();
    	// With isSQLJ true this is always true; with it false, it is true unless both values are
    	// empty strings, so a null user name still prompts.
    	if( (isSQLJ && (un == null || un.length() == 0 || pw == null || pw.length() == 0)) ||
    			isSQLJ ||
    			!isDefaultUser(coninfo))
    		return true;
    	return false;
    }
    public static boolean isWorkingOffline(ConnectionInfo coninfo)
    {
        Database cdb = coninfo.getCachedDatabase();
        Database sdb = coninfo.getSharedDatabase();
        // Offline means the cached and shared databases are the same object, compared by
        // reference.
        if( cdb != null && sdb != null && cdb == sdb)
        	return true;
        return false;
    }
    public static boolean isInConnectedState(ConnectionInfo coninfo)
    {
    	// An offline profile also passes here, which is why reEstablishConnection checks offline
    	// first.
    	if( coninfo.getSharedDatabase() != null)
    			return true;
    	return false;
    }
    /**
     * Whether a selection may be tested for the data diagram core's node types: where the core's start is refused
     * (its licence check), none of its classes load. Its plug-in class is asked for through this plug-in's loader,
     * which tries that start where it has not been tried yet.
     */
    public static boolean isDiagramCoreUsable()
    {
    	try {
    		// Passing false loads the class without initialising it; only ClassNotFoundException
    		// counts as unusable, and other errors propagate.
    		Class.forName("com.ibm.datatools.diagram.core.UiPlugin", false, Utility.class.getClassLoader()); //$NON-NLS-1$
    		return true;
    	} catch (ClassNotFoundException e) {
    		return false;
    	}
    }
}
