/*
 * Opens the selected scratchpad results as a single SQL script in the SQL editor. Each result's
 * SQL text is joined with a semicolon and newline, all parameter values are gathered in selection
 * order, and connection and monitoring details come from the first result that has a connection
 * profile name. The script is saved into a hidden workspace project and the profile is
 * reconnected. The editor is then opened later on the UI thread, where the parameter list and the
 * profile and database names are passed to the editor and its scratchpad tab.
 */
package com.ibm.datatools.opmintg.ui.scratchpad.view;

import com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2;
import com.ibm.datatools.opmintg.scratchpad.ScratchPadResult;
import com.ibm.datatools.opmintg.ui.OPMIntgUIPlugin;
import com.ibm.datatools.opmintg.ui.scratchpad.actions.Util;
import com.ibm.datatools.opmintg.ui.scratchpad.editor.ScratchpadTab;
import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderPlugin;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

public class OpenAction extends AbstractScratchPadViewAction {
	/**
	 * Workspace project that holds the generated scripts; it is created on the first run and
	 * reused afterwards.
	 */
	private static final String SQL_SCRATCHPAD_PROJECT_NAME = ".sql_scratchpad_project";
	/**
	 * @see IViewActionDelegate#run(IAction)
	 */
	public void run(IAction action) {
		String sqlText = null;
		StringBuffer sb = new StringBuffer();
		ArrayList<String> parmValueList = new ArrayList<String>();
		String connProfileName = null;
		String opmProfileName = null;
		String monitoredDBName = null;
		String opmServerHostName = null;
		Iterator iterator = selectedObjects.iterator();
		for ( ; iterator.hasNext(); ) {
			ScratchPadResult result = (ScratchPadResult)iterator.next();
			// Only the first result with a non-null connection profile name supplies profile,
			// database and host. For example, selecting results from profiles A then B opens the
			// script against A.
			if( connProfileName == null ) {
				connProfileName = result.getConProfileName(); 
				opmProfileName = result.getOpmProfileName(); 
				monitoredDBName = result.getMonitoredDatabase();
				opmServerHostName = result.getOpmServerHostName();
			}
			// Two results with texts "select 1" and "select 2" give "select 1;\nselect 2;\n".
			sb.append( result.getSqlText() ).append(";\n");
			appendToList( parmValueList, result.getParameters() );
		}
		SQLScriptUtils scriptUtils = SQLScriptUtils.getInstance();
		String projectName =  SQL_SCRATCHPAD_PROJECT_NAME;  
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject( SQL_SCRATCHPAD_PROJECT_NAME );
		// Failures here are only logged, and the script is still saved afterwards.
		try {
			if( !project.exists() )
				project.create(null);
			project.open(null);
			// Hidden so the helper project stays out of normal workspace listings.
			project.setHidden(true);	
		}
		catch(Exception e) {
			OPMIntgUIPlugin.writeLog(e);
		}
		String scriptName = scriptUtils.getDefaultScriptName( project );
		String editorID = scriptUtils.getSQLEditorID();
		if( project != null ) {
			sqlText = sb.toString();
			final IFile fileResource = scriptUtils.saveTextAsSQLFileResource(sqlText, scriptName, projectName);
			final IConnectionProfile conProfile = ProfileManager.getInstance().getProfileByName( connProfileName ); 
			// Reconnects before the editor input is built, so the editor is tied to an active
			// connection.
			Util.reestablishConnection( conProfile, true , true );
			final IEditorInput editorInput = scriptUtils.getEditorInputForSQLXEditor(editorID, fileResource, conProfile, true);
			if (editorInput != null) {
				IWorkbench workbench = SQLBuilderPlugin.getPlugin().getWorkbench();
				
				final IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();	
				// Final copies let the anonymous Runnable read these locals.
				final IEditorInput editorInput2 = editorInput;
				final String editorID2 = editorID;
				final ArrayList<String> parmValueList2 = parmValueList;
				final String fOpmProfileName = opmProfileName;
				final String fMonitoredDBName = monitoredDBName;
				final String fOpmServerHostName = opmServerHostName;
				// asyncExec queues the opening on the UI thread's event loop, so this method
				// carries on and returns before the Runnable runs.
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						try {						
							IEditorPart  editor = workbenchWindow.getActivePage().openEditor(editorInput2, editorID2);
							System.out.println();
							if( editor instanceof SQLXEditor2 ) {
								((SQLXEditor2) editor).setParameterValueList(parmValueList2);
								ScratchpadTab tab = (ScratchpadTab)((SQLXEditor2) editor).getCustomTab("com.ibm.datatools.opmintg.ui");
								tab.setOPMProfileName(fOpmProfileName);
								// The monitored database is set only when the tab reports a
								// non-empty profile name after the assignment.
								if( !tab.getOPMProfileName().equals(""))
									tab.setMonitoredDBName(fMonitoredDBName);
							}								
						} catch (PartInitException e) {	
							SQLBuilderPlugin.getPlugin().getLogger().writeLog("Exception encountered when attempting to open editor: " + editorInput2 + "\n\n" + e);
						}
					}
				});
				scriptUtils.setDefaultEditorForFileResource( editorID, fileResource );
			}			
		}
	}
	
	/**
	 * Copies each value of inList onto the end of outList in order, keeping duplicates.
	 */
	protected void appendToList(ArrayList<String> outList, ArrayList<String> inList) {
		for( String value:inList) {
			outList.add(value);
		}
	}
	
}
