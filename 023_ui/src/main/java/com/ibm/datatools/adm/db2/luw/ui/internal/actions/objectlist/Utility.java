package com.ibm.datatools.adm.db2.luw.ui.internal.actions.objectlist;

import com.ibm.db.models.db2.luw.LUWDatabase;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.ui.dse.views.DataSourceExplorerView;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Utility class for DB2 LUW Object List Actions.
 */
public class Utility {

	public static String copyright(){
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
	
	/**
	 * Shared by every caller. It maps any selected tree object to its owning Database.
	 */
	private static final DBAdapterFactory dbadapter = new DBAdapterFactory();
	/**
	 * Looked up again on every call, so a view that was closed is not kept.
	 */
	private static DataSourceExplorerView DSE_VIEW = null;
	/**
	 * Filled from DSE_VIEW on every call.
	 */
	private static CommonViewer DSE_VIEWER = null;

	/**
	 * Make a SelectionChangedEvent object.
	 * @return SelectionChangedEvent (with the object selected on the DataSourceExplorer Tree)
	 */
	public static SelectionChangedEvent makeSelectionChangedEvent(){	
		// Assumes an active window, page and part. Any of them being null throws
		// NullPointerException.
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		ISelectionProvider selprovider = page.getActivePart().getSite().getSelectionProvider();
		
		return new SelectionChangedEvent(selprovider, selprovider.getSelection());
	}
	
	/**
	 * Make a SelectionChangedEvent object for DB2 Database.
	 * @return SelectionChangedEvent (StructuredSelection with the database selected on the DataSourceExplorer Tree)
	 */
	public static SelectionChangedEvent makeDBSelectionChangedEvent(){
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		ISelectionProvider selprovider = page.getActivePart().getSite().getSelectionProvider();
		// Throws ClassCastException if the provider returns a selection that is not a
		// StructuredSelection. An empty selection gives a null first element.
		StructuredSelection sel = (StructuredSelection) selprovider.getSelection();
		Object selobj = sel.getFirstElement();
		
		boolean connectionProfileWithConnection=false;
		
		if (selobj instanceof ConnectionProfile){
			// Only a disconnected profile is kept as is. A connected profile gets collapsed to its
			// database below.
			connectionProfileWithConnection = ((ConnectionProfile)selobj).isConnected();
		}
		
		// in case we selected anything but a connection profile
		// or a connection profile with an active connection (ie: someone manually connects)
		// then we collapse the selection to the database for use in the
		// selection changed event
		if(!(selobj instanceof Database)
				&& (!(selobj instanceof ConnectionProfile) 
						|| connectionProfileWithConnection)
				){
			// Starts from empty so an object with no Database adapter, or a null selection,
			// produces an empty event.
			sel = StructuredSelection.EMPTY;
			
			Object db=dbadapter.getAdapter(selobj, Database.class);
			if (db != null)
			{
				sel = new StructuredSelection(db);
			}
		}
		
		return new SelectionChangedEvent(selprovider, sel);
	}
	
	/**
	 * Check Database is for DB2 LUW. 
	 * @return (true:for DB2 LUW / false:for others) 
	 */
	public static boolean isLuwDbType(){
		
		boolean dbflag = false;
		
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		ISelectionProvider selprovider = page.getActivePart().getSite().getSelectionProvider();
		StructuredSelection sel = (StructuredSelection) selprovider.getSelection();
		Object selobj = sel.getFirstElement();
		
		if (selobj instanceof ConnectionProfile) {
			IConnectionProfile cp = (IConnectionProfile) selobj;
			
			// Throws NullPointerException if the profile has no versionInfo property set.
			Properties props = cp.getProperties("org.eclipse.datatools.connectivity.versionInfo");
			// Check the connection profile is using DB2 LUW provider.
			String serverName = props.getProperty("server.name");
			String provider = ((ConnectionProfile) selobj).getProviderName();
			// get properties, provider to check
			// if text contains "DB2", "Linux", "UNIX", and "Windows",
			// return true, else return false
			if (isDB2LUW(provider) || isDB2LUW(serverName)){
				dbflag = true;
			}	
		} else if(selobj instanceof LUWDatabase){
			dbflag = true;
		}
				
		return dbflag;
		
	}
	
	/**
	 * Check the text contains "DB2", "Linux", "UNIX", and "Windows".
	 * @param text to check
	 * @return (true:contains all DB2 related keywords / false:misses a DB2 related keyword)
	 */
	public static boolean isDB2LUW(String text) {
		// Case-sensitive and needs all four words. "DB2 for z/OS" fails, and so does "db2 linux
		// unix windows". A null text throws.
		if (text.indexOf("DB2") < 0) {
			return false;
		} else if (text.indexOf("Linux") < 0) {
			return false;
		} else if (text.indexOf("UNIX") < 0) {
			return false;
		} else if (text.indexOf("Windows") < 0) {
			return false;
		}
		return true;
	}
	
	/**
	 * Matches by name case-insensitively, returning the first connected profile that matches, or
	 * null. Profiles that are not connected are skipped.
	 */
	public static ConnectionInfo getConnectionInfo(String p_name) {
		IConnectionProfile[] profiles = ProfileManager.getInstance().getProfiles();
		for(IConnectionProfile profile : profiles)
		{
	       IManagedConnection mconn = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
			
	        if (mconn != null)
	        {
	            IConnection conn = mconn.getConnection();
	            if (conn != null)
	            {
	            	// Assumes the raw connection of this managed connection type is a
	            	// ConnectionInfo.
	            	ConnectionInfo conninfo = (ConnectionInfo) conn.getRawConnection();
            		if (conninfo.getName().equalsIgnoreCase(p_name))
            		{
            			return conninfo;
            		}
	            }
	        }
		}
		return null;
	}
	
	
	/**
	 * Returns null while the Data Source Explorer view is not open. The viewer is taken from the
	 * currently open view.
	 */
	public static CommonViewer getDataSourceExplorerViewer(){
		
		// test if DSE view is open or closed and get reference if open
		getDataSourceExplorerView();
			
		// get common viewer from view
		DSE_VIEWER = null;
		if(DSE_VIEWER == null){
			if(DSE_VIEW!=null){
				DSE_VIEWER = DSE_VIEW.getCommonViewer();
			}
		}
		return DSE_VIEWER;
	}

	// test if Data Source Explorer view is open
	public static DataSourceExplorerView getDataSourceExplorerView(){
		// look in open pages
		DSE_VIEW = null;
		if(DSE_VIEW==null){
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			if (page!=null){
				IViewReference vrefarr[] = page.getViewReferences();
				for(IViewReference vref : vrefarr){
					// false means no view is created or restored, so a view that is not yet
					// instantiated is ignored.
					IViewPart vp = vref.getView(false);
					if (vp != null){
						if(vp instanceof DataSourceExplorerView){
							// There is no break, so if several instances are open, the last one
							// found wins.
							DSE_VIEW = (DataSourceExplorerView) vp;
						}
					}
				}
			}
			
		}
		return DSE_VIEW;
	}
	
}
