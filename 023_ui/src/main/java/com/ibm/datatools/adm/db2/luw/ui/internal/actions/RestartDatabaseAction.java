/*
 * Opens the restart database task assistant for the connection profile behind the first selected
 * object. selectionChanged only records the event and never changes enablement. run therefore
 * depends on selectionChanged having been called first with a structured selection.
 * shouldBeEnabled is a separate check that requires a connection profile whose helper reports DB2
 * UDB.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.restartdatabase.RestartDatabaseTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public class RestartDatabaseAction extends Action
{
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Software 5724-X85 © Copyright Example Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software."; //$NON-NLS-1$	
	}
	
	private static final String TEXT = IAManager.RestartDatabaseAction_Restart;

	/**
	 * Set by selectionChanged; run reads it without a null check.
	 */
	protected SelectionChangedEvent event;
	protected CommonViewer viewer;

	public RestartDatabaseAction() {
		super();
		setText(TEXT);
		setToolTipText(TEXT);
		setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/restart.gif"));
	}
	
	public void setCommonViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		this.event = event;
	}

	public boolean shouldBeEnabled(Object o)
	{
        IConnectionProfile cp = ModelHelper.getConnectionProfile(o);	
        // Objects with no connection profile are rejected before the helper is built.
        if (cp == null) return false;		
        ModelHelper mh = new ModelHelper(cp);		
		return mh.isDB2UDB();
	}

	public void run() {
		
	    	Object o = ((IStructuredSelection)event.getSelection()).getFirstElement();
	        // The profile is looked up again from the first element rather than taken from saved
	        // state, and it is passed to the input without a null check.
	        IConnectionProfile cp = ModelHelper.getConnectionProfile(o);		
		RestartDatabaseTAInput input = new RestartDatabaseTAInput(cp, "com.ibm.datatools.database.restartdatabase"); //$NON-NLS-1$
		// The same first element anchors the task assistant editor.
		new TaskAssistantHelper().startTaskAssistant(
				((IStructuredSelection)event.getSelection()).getFirstElement(), 
				"datatools.adm.db2.luw.ui.RestartDatabaseEditor",   //$NON-NLS-1$
				"com.ibm.datatools.database.restartdatabase",   //$NON-NLS-1$
				input);
	}

}
