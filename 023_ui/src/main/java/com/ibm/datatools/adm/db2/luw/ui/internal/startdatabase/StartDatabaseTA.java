/*
 * Provides the editor for the start-database task. During init it reads the selected connection
 * profile, names the editor part after that profile's database, and decides whether the input is
 * ready to run. For a host other than localhost, the input is valid only when the profile already
 * has a non-empty user name and password, or when the connection properties dialog, run on the UI
 * thread, reports credentials. A local or unknown host is valid at once. createFormPage builds the
 * single page under the same title and installs a selection provider for impacted objects.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.startdatabase;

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

public class StartDatabaseTA extends TaskAssistant{
	/**
	 * Returns the copyright for this file.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
	
	public static final String EDITOR_ID = "datatools.adm.db2.luw.ui.StartDatabaseEditor"; //$NON-NLS-1$
	
	public static final String GENERAL_DESCRIPTION = IAManager.DB2LuwStartDatabase_General_Description;
	
	private Object selection = null;
	
	/**
	 * Stays empty when the selection is not a connection profile, so the titles show only the
	 * start-database label and a trailing space.
	 */
	String name = ""; //$NON-NLS-1$
	
	protected String getGeneralDesc() {
		return GENERAL_DESCRIPTION;
	}
	
	protected AbstractFormPage createFormPage(Composite parent) {
		// The page title reuses name, which init fills from the profile; before that it is still
		// empty.
		taPage = new TaskAssistantPage(
				this,
				parent,
				IAManager.StartDatabaseTA_StartDatabase + " " + name); //$NON-NLS-1$
		getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
		return taPage;
	}
	
	public void init(IEditorSite site, IEditorInput input) throws PartInitException
	{
		super.init(site,input);
		selection = ((TaskAssistantInput) input).getSelectedObj();
		if (selection instanceof IConnectionProfile) {
			name = ConnectionService.getDatabaseName((IConnectionProfile) selection);
		}
		setPartName(IAManager.StartDatabaseTA_StartDatabase + " " + name); //$NON-NLS-1$
		final IConnectionProfile cp = (IConnectionProfile)selection;

		String hostname = ConnectionService.getHostName(cp);
		// The test ignores case, so "LOCALHOST" also counts as local. A null host name falls to
		// the else branch and is treated as valid.
		if( hostname != null && !hostname.equalsIgnoreCase("localhost")){ //$NON-NLS-1$
			if(verifyString(ConnectionService.getPassword(cp)) && verifyString(ConnectionService.getUserName(cp))){
				((StartDatabaseTAInput)input).setIsValid(true);
			}
			else
			{	// must call launchConnectionProperties() from the UI thread
				// syncExec blocks init until the dialog closes, so the validity flag is set before
				// init returns.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
				{
					public void run()
					{		
							try{
								boolean haveCredentials = SQLXDBUtils.launchConnectionProperties(
										cp, 
										((TaskAssistantInput)input).getTa().getEditorSite().getShell());
								((StartDatabaseTAInput)input).setIsValid(haveCredentials);
							} catch(Exception e){
								e.printStackTrace();
								// A failure is printed and then rethrown as an unchecked exception
								// out of the runnable.
								throw new UnsupportedOperationException(e.getMessage());
							}	
									
					}
				});
			}
		}
		else{
			((StartDatabaseTAInput)input).setIsValid(true);
		}
	}
	
	/**
	 * Returns true only for a non-null, non-empty string. For example, null and "" both give
	 * false, while " " gives true.
	 */
	private boolean verifyString(String pw){
		if(pw != null && pw.length() > 0){
			return true;
		}
		return false;
	}
}
