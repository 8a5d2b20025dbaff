/*
 * Menu action that launches the configure task assistant for the selected element.
 * selectionChanged only stores the event. run resolves the element: a connection profile is
 * replaced by its connection's shared database when one is registered, and for a non-SQLObject the
 * profile is connected first. It then builds a ConfigureInput and starts the assistant.
 * shouldBeEnabled holds the profile and version test that ConfigureActionProvider repeats.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;
import com.ibm.dbtools.changecmd.internal.ConnectionService;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Launches the "Configure" user assistant wizard from the database server
 * context.
 * 
 */
public class ConfigureAction extends Action {

	public static String copyright() { return "Licensed Materials - Property of Examplesoft 5724-X85 © Copyright Examplesoft 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; }  //$NON-NLS-1$

	private static final String TEXT = IAManager.ConfigureAction_Label;
	/**
	 * The tooltip text differs from the menu label.
	 */
	private static final String TOOL_TIP = IAManager.ConfigureToolTip_Label;
	protected SelectionChangedEvent event;
	protected CommonViewer viewer;

	public ConfigureAction() {
		setText(TEXT);
		setToolTipText(TOOL_TIP);
		setImageDescriptor(IconManager
				.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/configure.gif")); //$NON-NLS-1$
	}
	    
	public void setCommonViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}
	    
	public void selectionChanged(SelectionChangedEvent event) {
		// Unlike the other actions, enablement is not recomputed here; run reads the selection
		// from this stored event, so it must be set before run.
		this.event = event;
	}

	public void run() {
		Object selObj = ((IStructuredSelection) event.getSelection()).getFirstElement();
		// For example, selecting a connection profile looks up ConnectionInfo by the profile's
		// name; if one is found, the rest of run works on its shared database instead of the
		// profile.
		if (selObj instanceof IConnectionProfile) {

			// use the database shared by the profile's connection, if any
			ConnectionInfo connInfo = ConnectionService
					.getConnectionInfo(((IConnectionProfile) selObj).getName());
			// With no registered ConnectionInfo, selObj stays the profile itself and falls through
			// to the connect check below.
			if (connInfo != null)
				selObj = connInfo.getSharedDatabase();
		}

		// Any non-SQLObject reaching here is asked for its profile (an EObject through eGet); if
		// that profile is not connected, a connect is attempted first.
		if (!(selObj instanceof SQLObject)) {
			IConnectionProfile connprofile = selObj instanceof EObject ? (IConnectionProfile) ((EObject) selObj)
					.eGet(null) : ModelHelper.getConnectionProfile(selObj);
			// The connect step is skipped when the profile is already connected and also when no
			// profile is found; in both cases the assistant still starts.
			if (connprofile != null && connprofile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {

				IStatus status = connprofile.connect();
				// stop if connecting did not succeed
				if (!status.isOK())
					return;
			}
		}

		// The same assistant id string is used for this input and for startTaskAssistant below.
		ConfigureInput configureInput = new ConfigureInput(selObj,
				"com.ibm.datatools.database.configure");

		TaskAssistantHelper helper = new TaskAssistantHelper();

		helper.startTaskAssistant(selObj, "datatools.adm.db2.luw.ui.ConfigureEditor", //$NON-NLS-1$
				"com.ibm.datatools.database.configure", configureInput);
	}

	/**
	 * Returns true only when the element maps to a profile for which isDB2UDB holds and
	 * versionGreaterThan("V8.2") is true; an element with no profile gives false.
	 */
	public  boolean shouldBeEnabled(Object o) {
		IConnectionProfile cp = ModelHelper.getConnectionProfile(o);
		if (cp == null)
			return false;
		
		ModelHelper mh = new ModelHelper(cp);
		if (mh.isDB2UDB() && mh.versionGreaterThan("V8.2")) //$NON-NLS-1$
			return true;
		else
			return false;
	}

}
