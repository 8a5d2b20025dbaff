/*
 * Editor for the stop-database task. init reads the selected connection profile and takes the
 * database name from it for the tab and page titles, then decides whether the input is valid to
 * run. A local host (or none) needs no credentials. A remote host is valid when both user name and
 * password are non-empty. Otherwise the connection-properties dialog is opened on the UI thread,
 * and its result sets validity.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.stopdatabase;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.AbstractFormPage;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.dbtools.common.ConnectionService;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * StopDatabaseTA Task Assistant.
 */
public class StopDatabaseTA extends TaskAssistant {

    public static final String EDITOR_ID = "datatools.adm.db2.luw.ui.StopDatabaseEditor";

    public static String copyright() { return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; }
	
	public static final String GENERAL_DESCRIPTION = IAManager.DB2LuwStopDatabase_General_Description;
	
	/**
	 * Returns the general description of what a stop database command does.
	 */
	protected String getGeneralDesc() {
		return GENERAL_DESCRIPTION;
	}
	
    /**
     * 
     * @see com.ibm.datatools.adm.ui.internal.editor.TaskAssistant#createFormPage(org.eclipse.swt.widgets.Composite)
     */
    protected AbstractFormPage createFormPage(Composite parent) {
		// Uses name, which init sets. The workbench calls init before the part's controls and
		// pages are created.
		taPage = new TaskAssistantPage(this, parent, IAManager.StopDatabaseTA_StopDatabase + " " + name);
        getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
		return taPage;
	}

	private Object selection = null;
	String name = "";
	
    /*
     * Initializes the editor and checks the connection credentials
     */
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
    	super.init(site, input);
        // If the selection is not a connection profile, name stays empty and the title is just the
        // label.
        selection = ((TaskAssistantInput) input).getSelectedObj();

        if (selection instanceof IConnectionProfile) {
        	name = ConnectionService.getDatabaseName((IConnectionProfile) selection);

        }
		setPartName(IAManager.StopDatabaseTA_StopDatabase + " " + name);
		// The cast is unconditional, so init needs the selection to be a connection profile.
		IConnectionProfile cp = (IConnectionProfile) selection;
		String hostname = ConnectionService.getHostName(cp);
		// The host name is compared case-insensitively, so "LocalHost" also skips the credential
		// check.
		if (hostname == null || hostname.equalsIgnoreCase("localhost")) {
			//No need to check pw and userid for localhost
			((StopDatabaseTAInput)input).setIsValid(true);			
		} else if (verifyString(ConnectionService.getPassword(cp)) && verifyString(ConnectionService.getUserName(cp))) {
			((StopDatabaseTAInput)input).setIsValid(true);
		} else {
			// syncExec blocks init until the dialog closes, so validity is already set when init
			// returns.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
				   try {
					   boolean haveCredentials = SQLXDBUtils.launchConnectionProperties(cp, ((TaskAssistantInput)input).getTa().getEditorSite().getShell());
					   ((StopDatabaseTAInput)input).setIsValid(haveCredentials);		
				   } catch(Exception e) {
						e.printStackTrace();
						// A failure while opening the dialog is logged and then rethrown
						// unchecked. It reaches the workbench's synchronous call rather than
						// leaving the input silently unset.
						throw new UnsupportedOperationException(e.getMessage());
				   }
			   }
			});		
		}
    }

    /*
     * Check if string is valid
     */
    private boolean verifyString(String s) {
    	// Null and empty strings both count as missing credentials.
    	if (s != null && s.length() > 0) {
    		return true; 
    	} 
    	return false;
    }
    
}
