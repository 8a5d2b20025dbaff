/*
 * Menu action that opens the configure-database editor with a ConfigParamsEditorInput built from
 * the selected Database and the value -2. selectionChanged records the event and keeps the first
 * selected element only if it is a Database, clearing the field otherwise. run reads that stored
 * Database and opens the editor in the active workbench page; a PartInitException is reported in
 * an error dialog. selectionChanged does not change the action's enabled state.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg.ConfigParamsEditorInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

public class ConfigInstanceParamsAction extends Action {

	public static String copyright() { return "Licensed Materials - Property of Examplesoft 5724-X85 © Copyright Examplesoft 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; }  //$NON-NLS-1$

	/**
	 * Serves as the menu text, the tooltip and the title of the error dialog.
	 */
	private static final String TEXT = "HOLDER MESSAGE"; //$NON-NLS-1$
	protected SelectionChangedEvent event; 
	protected CommonViewer viewer;
	
	public ConfigInstanceParamsAction() {
		setText(TEXT);
	    setToolTipText(TEXT);
	    setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/configure.gif")); //$NON-NLS-1$
	}

//	 the selected database 
    private Database m_database;

	public  void setCommonViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}
	
	public  void selectionChanged(SelectionChangedEvent event) {
		this.event = event;
	    // Cleared first, so a selection whose first element is not a Database leaves no stale
	    // value from an earlier menu.
	    m_database = null;	    
		IStructuredSelection selection = (IStructuredSelection) event.getSelection();
	    if (selection instanceof IStructuredSelection) {
			Object object = selection.getFirstElement();
	        if (object instanceof Database) {
	            m_database = (Database) object;
	        }
	    }
	}

	public void run() {
		// The active window and page are looked up at run time rather than stored, so the editor
		// opens in whichever window is active when the item is chosen.
		IWorkbench workbench = PlatformUI.getWorkbench();  
        IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
        IWorkbenchPage workbenchPage = workbenchWindow.getActivePage();
        try {
        	// The editor id matches ConfigParamsAction's; the two actions differ here only in
        	// passing -2 rather than -1.
        	workbenchPage.openEditor(
        			new ConfigParamsEditorInput(m_database, -2), 
        			"com.ibm.datatools.adm.db2.luw.ui.ConfigureDatabaseEditor"); //$NON-NLS-1$
        } catch (PartInitException e) {
        	e.printStackTrace();
        	// The exception's own status is shown in a dialog titled with TEXT, after the stack
        	// trace is printed.
        	ErrorDialog.openError(workbenchWindow.getShell(), TEXT, null, e.getStatus());
        }
	}
}
