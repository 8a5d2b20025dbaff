/*
 * Defines the context menu action that opens the applications task assistant for a DB2 UDB
 * connection. A provider passes it the viewer and the current selection through setCommonViewer
 * and selectionChanged. run then reads the first selected element, swaps a connection profile for
 * its shared database, and starts the task assistant with an ApplicationsTAInput built from that
 * object. shouldBeEnabled applies the same DB2 UDB and version test that the provider uses before
 * it shows the action.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.Copyright;
import com.ibm.datatools.adm.db2.luw.ui.internal.applications.ApplicationsTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;
import com.ibm.dbtools.common.ConnectionService;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public class ApplicationsAction extends Action {
	private static final String TEXT= IAManager.ApplicationsAction_ForceApplications;

	protected SelectionChangedEvent event;
	protected CommonViewer viewer;
	
	public ApplicationsAction() {
		super();
		setText(TEXT);
		setToolTipText(TEXT);
		setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/forceApplication.gif"));
	}
	
	public void setCommonViewer(CommonViewer v) {
		this.viewer = v;
	}
	
	/**
	 * run reads its selection from this stored event, so this must be called before run, or event
	 * is still null.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		this.event = event;
	}
	
	/**
	 * Returns false when no connection profile can be derived from the object. Otherwise it
	 * returns true only when ModelHelper reports DB2 UDB and versionGreaterThan("V8.2").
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
		Object selObj = ((IStructuredSelection)event.getSelection()).getFirstElement();
		// Get the SQLDatabase from the connection profile  (shared model)
		if (selObj instanceof IConnectionProfile ){
			// The profile is looked up by its name, and when no ConnectionInfo exists under that
			// name the action does nothing.
			ConnectionInfo connInfo = ConnectionService.getConnectionInfo(((IConnectionProfile) selObj).getName());
    		if (connInfo != null)
    			selObj = connInfo.getSharedDatabase();
    		else
    			return;
		}			
		
		// If no connection info is found, the action returns above before reaching the EObject cast
		// here.
		ApplicationsTAInput input = new ApplicationsTAInput((EObject)selObj, "com.ibm.datatools.database.applications");
		TaskAssistantHelper taHelper = new TaskAssistantHelper( );

		// The same object and task id that were given to the input are passed here, together with
		// the applications editor id.
		taHelper.startTaskAssistant ( (EObject)selObj,
				"datatools.adm.db2.luw.ui.ApplicationsEditor",
				"com.ibm.datatools.database.applications", //$NON-NLS-1$
				input);


	}
	 public static String  copyright() {
	       return Copyright.IBM_COPYRIGHT;	
	}
}
