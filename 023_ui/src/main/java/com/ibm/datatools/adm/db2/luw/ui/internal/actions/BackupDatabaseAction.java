/*
 * Defines the action that opens the backup task assistant for the selected object. The selection
 * event stored by selectionChanged supplies the first selected element. That element is wrapped in
 * a BackupTAInput and passed to TaskAssistantHelper along with the backup editor id and task id.
 * shouldBeEnabled applies the same DB2 UDB and versionGreaterThan("V8.2") test as its provider.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.Copyright;
import com.ibm.datatools.adm.db2.luw.ui.internal.backup.BackupTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public class BackupDatabaseAction extends Action{
	public BackupDatabaseAction() {
		super();
		setText(TEXT);
		setToolTipText(TEXT);
		setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/backup.gif"));
	    	
	}	
	
	private static final String TEXT = IAManager.BackupDatabaseAction_Label;
	protected SelectionChangedEvent event;
	protected CommonViewer viewer;

	
	
	public void setCommonViewer(CommonViewer v)
	{
		this.viewer = v;
	}

	/**
	 * run reads the selection from this event, so the event must be set before run is invoked.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		this.event = event;
	}
	
	
	public void run(){
    	
    	// From the event SharedDatabase object is obtained
		Object sel = ((IStructuredSelection)event.getSelection()).getFirstElement();
	    
	  	// This selected object  i.e. SharedDatabase is passed through the TAInput to the Backup TA
    	BackupTAInput input = new BackupTAInput(
				(Object) sel, "com.ibm.datatools.databaseortablespace.backup"); //$NON-NLS-1$
			
		TaskAssistantHelper taHelper = new TaskAssistantHelper( );
		// The first element is read again from the same event that built the input, and the task
		// id matches the one given to BackupTAInput.
		taHelper.startTaskAssistant (
				((IStructuredSelection)event.getSelection()).getFirstElement(),
				"datatools.adm.db2.luw.ui.BackupEditor",
				"com.ibm.datatools.databaseortablespace.backup",
				input);

	}
	
	/**
	 * False when no connection profile can be derived from the object. Otherwise true only for a
	 * DB2 UDB profile that reports versionGreaterThan("V8.2").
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
	 public static String  copyright() {
	       return Copyright.IBM_COPYRIGHT;	
	}
}
