/*
 * Editor that drives the restart-database task. init reads the selected object from the input and,
 * when it is a connection profile, derives the database name used in the part title and later in
 * the page title. It marks the RestartDatabaseTAInput valid when the host is absent or localhost,
 * or when both user name and password are non-empty. Otherwise it opens the connection properties
 * dialog on the UI thread and stores whether credentials were obtained.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.restartdatabase;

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

public class RestartDatabaseTA extends TaskAssistant {

	public static final String EDITOR_ID = "datatools.adm.db2.luw.ui.RestartDatabaseEditor";
	
	
	/************************************************************
	 * 
	 * Method: copyright()
	 * 
	 * Description: This method returns the copyright string.
	 * 
	 * Returns: Copyright string to user.
	 * 
	 ************************************************************/
	public static String copyright()
	{
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}
	
	public static final String GENERAL_DESCRIPTION = IAManager.DB2LuwRestartDatabase_General_Description;

	
	private Object selection = null;
	/**
	 * Stays empty unless init finds a connection profile; the titles then end in a trailing space,
	 * for example "label ".
	 */
	String name = "";
	
	protected String getGeneralDesc() {
		return GENERAL_DESCRIPTION;
	}

	protected AbstractFormPage createFormPage(Composite parent) {
		
		// Relies on init having filled in name first, since the editor lifecycle calls init before
		// it builds the pages.
		taPage = new TaskAssistantPage(this, parent, IAManager.RestartDatabaseTA_RestartDatabase + " " + name);
		getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
		
		return taPage;
	}

	public void init(IEditorSite site, IEditorInput input)
	throws PartInitException {
	
		super.init(site, input);
		
		selection = ((TaskAssistantInput)input).getSelectedObj();

		if (selection instanceof IConnectionProfile) {
			name = ConnectionService.getDatabaseName((IConnectionProfile)selection);
		}
		
		// update title
		setPartName(IAManager.RestartDatabaseTA_RestartDatabase + " " + name);

		// Cast regardless of the instanceof result above; init also casts the input to
		// RestartDatabaseTAInput, so it expects both types.
		IConnectionProfile cp = (IConnectionProfile) selection;
		final String hostname = ConnectionService.getHostName(cp);
		
		// Check to see if we are on localhost or not.  If they are on a different host then 
		// check for username/password.  If these are not provided then prompt the user for
		// them
		if (hostname == null || hostname.equalsIgnoreCase("localhost") ){
			((RestartDatabaseTAInput)input).setIsValid(true);
		} else {
			// On a remote host the prompt is skipped only when both the password and the user name
			// pass verifyString.
			if (verifyString(ConnectionService.getPassword(cp)) && verifyString(ConnectionService.getUserName(cp))){
				((RestartDatabaseTAInput)input).setIsValid(true);
			} else {
				
				// We need to prompt for the username/password
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						boolean haveCredentials;
						try {
							// syncExec blocks init until the dialog returns, so validity is stored
							// before init finishes; a false result leaves the input invalid.
							haveCredentials = SQLXDBUtils.launchConnectionProperties(cp,((TaskAssistantInput)input).getTa().getEditorSite().getShell());
							((RestartDatabaseTAInput)input).setIsValid(haveCredentials);
						} catch (Exception e) {
							e.printStackTrace();
							// Any failure is printed and rethrown as UnsupportedOperationException
							// carrying only the original message.
							throw new UnsupportedOperationException(e.getMessage());
						}
		            }});
			}
		}
	
	}
	
	/**
	 * True only for a non-null, non-empty string; whitespace counts as content, so " " passes.
	 */
	private boolean verifyString(String s){
		if (s != null && s.length() > 0){
			return true;
		}
		return false;
	}
}
