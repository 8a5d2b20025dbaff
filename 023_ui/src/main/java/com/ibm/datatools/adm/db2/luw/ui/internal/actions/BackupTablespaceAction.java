/*
 * Defines the action that opens the backup task assistant for a selected tablespace. It uses the
 * same backup editor id, task id and label text as BackupDatabaseAction. run casts the first
 * element of the event stored by selectionChanged to EObject, wraps it in a BackupTAInput and
 * starts the task assistant on that same object.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.Copyright;
import com.ibm.datatools.adm.db2.luw.ui.internal.backup.BackupTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public class BackupTablespaceAction extends Action {
	public BackupTablespaceAction() {
		super();
		setText(TEXT);
		setToolTipText(TEXT);
		setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/backup.gif"));    	
	}

	
	/**
	 * The label key is the database backup label, so both backup actions show the same text.
	 */
	private static final String TEXT = IAManager.BackupDatabaseAction_Label;
	protected SelectionChangedEvent event;
	protected CommonViewer viewer;


	public void setCommonViewer(CommonViewer v)
	{
		this.viewer = v;
	}

	/**
	 * Must be called before run, which reads the selection from this event.
	 */
	public void selectionChanged(SelectionChangedEvent event) 
	{
		this.event = event;
	}
	
	/**
	 * No profile gives false, and otherwise it needs DB2 UDB with versionGreaterThan("V8.2").
	 * BackupTablespaceActionProvider decides whether to show the action from the database version
	 * string instead.
	 */
	public boolean shouldBeEnabled(Object o) {
		IConnectionProfile cp = ModelHelper.getConnectionProfile(o);
		if (cp == null)
			return false;
		
		ModelHelper mh = new ModelHelper(cp);
		if (mh.isDB2UDB() && mh.versionGreaterThan("V8.2"))
			return true;
		else
			return false;
	}



	public void run() {
		BackupTAInput input = new BackupTAInput((EObject) ((IStructuredSelection)event.getSelection()).getFirstElement(), "com.ibm.datatools.databaseortablespace.backup");

		TaskAssistantHelper taHelper = new TaskAssistantHelper( );
		taHelper.startTaskAssistant ((EObject) ((IStructuredSelection)event.getSelection()).getFirstElement(),
				"datatools.adm.db2.luw.ui.BackupEditor",
				"com.ibm.datatools.databaseortablespace.backup",
				input);

	}

	public static String  copyright() {
	       return Copyright.IBM_COPYRIGHT;	
	}
}
