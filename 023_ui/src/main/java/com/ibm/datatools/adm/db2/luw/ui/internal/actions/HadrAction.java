/*
 * Defines the HADR setup menu action. A provider stores the current selection through
 * selectionChanged. run then resolves that selection to a connection profile and a Database, asks
 * a QueryHandler for copy objects, and opens the HADR task assistant with an input whose ID
 * depends on that answer. shouldBeEnabled applies the same version and partition test that the
 * providers use, so callers can check any object.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.HadrTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.CopyObjects;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.QueryHandler;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;
import com.ibm.dbtools.changecmd.internal.ConnectionService;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This class implements the HADR setup action. When it is run, it opens
 * the HADR task assistant for the selected database.
 * 
 */
public class HadrAction extends Action {
	private static final String TEXT = IAManager.HADR_SETUP_ACTIONPROVIDER;
	protected CommonViewer viewer;
	protected SelectionChangedEvent event;
	

	public HadrAction() {
		super();
		setText(TEXT);
		setToolTipText(TEXT);
		setImageDescriptor(IconManager
				.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/setup_hadr.gif"));
	}

	public void setCommonViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		this.event = event;
	}

	/**
	 * Returns true only when a connection profile can be found for o and ModelHelper reports
	 * isDB2UDB, a version above V8.2 and no multiple partitions. A null profile gives false.
	 */
	public boolean shouldBeEnabled(Object o) {
		
		IConnectionProfile cp = ModelHelper.getConnectionProfile(o);
		if (cp == null)
			return false;

		ModelHelper mh = new ModelHelper(cp);
		if (mh.isDB2UDB() && mh.versionGreaterThan("V8.2")
			&& !mh.hasMultiplePartitions())
		return true;
		return false;	
	}

	public static String copyright() {
		return "Licensed Materials - Property of Sample Vendor 5724-X85 \u00a9 Copyright Sample Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	}

	public void run() {
		Object selObj = ((IStructuredSelection) event.getSelection()).getFirstElement();
		IConnectionProfile connProfile;
		Database database = null;
		String ID;
		
		// A selected connection profile yields its shared Database through its connection info. If
		// no connection info exists under the profile name, database stays null. Any other
		// selection is cast to Database, and its profile is taken from the connection found for
		// it.
		if (selObj instanceof IConnectionProfile) {
			connProfile = (IConnectionProfile) selObj;
			ConnectionInfo connInfo = ConnectionService.getConnectionInfo(((IConnectionProfile) selObj).getName());
			if (null != connInfo) {
				database = connInfo.getSharedDatabase();
			}
		} else {
			database = (Database) selObj;				
			ConnectionInfo connInfo = (ConnectionInfo) ConnectionUtil.getConnectionForEObject(database);
			connProfile = connInfo.getConnectionProfile();
		}
	
		QueryHandler queryHandler = new QueryHandler(connProfile, database, null);
		CopyObjects copyObjects[] = queryHandler.getCopyObjectList();
	    // With no copy objects (a null or empty array) the input gets the hadr2 ID, otherwise the
	    // hadr ID. The editor and task-assistant ID passed to the helper below are the hadr ones
	    // in both cases.
	    if(copyObjects==null || copyObjects.length==0) ID = "com.ibm.datatools.database.hadr2"; else ID = "com.ibm.datatools.database.hadr";
		HadrTAInput input = new HadrTAInput(database, ID);
				
		new TaskAssistantHelper().startTaskAssistant(
				database, "datatools.adm.ui.HadrDBEditor",
				"com.ibm.datatools.database.hadr", input);

	}

}
