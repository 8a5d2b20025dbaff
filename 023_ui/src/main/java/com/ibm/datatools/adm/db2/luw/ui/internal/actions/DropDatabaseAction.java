/*
 * Starts the drop-database task assistant for a selected Database model object or connection
 * profile. run turns a profile into its shared Database through ConnectionService and returns
 * without action for anything that is not an EObject. Otherwise it builds a DropDatabaseTAInput
 * and opens the drop editor through TaskAssistantHelper, using one contributor id in both calls.
 * selectionChanged must be called before run, because run reads the stored event.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.dropdatabase.DropDatabaseTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.dbtools.changecmd.internal.ConnectionService;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public class DropDatabaseAction extends Action {

	// NLS_ENCODE_OFF

	private static final String TEXT = IAManager.DropDatabaseAction_Drop;

	/**
	 * Set by the provider through selectionChanged just before the menu shows.
	 */
	protected SelectionChangedEvent event;
	protected CommonViewer viewer;

	public DropDatabaseAction() {
		super();
		setText(TEXT);
		setToolTipText(TEXT);
		// Uses the shared delete icon instead of an icon from this plug-in.
		setImageDescriptor(ImageDescription.getDeleteDescriptor());
	}

	public void setCommonViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		this.event = event;
	}

	public void run() {
		// Reads the first element of the stored selection, which is null for an empty selection
		// and is then stopped by the EObject test below.
		Object selObj = ((IStructuredSelection) this.event.getSelection()).getFirstElement();
		// A connection profile with connection info is replaced by its shared Database; a selection
		// that is still not an EObject (such as a profile without connection info) opens nothing.
		if (selObj instanceof IConnectionProfile){
			ConnectionInfo connInfo = ConnectionService.getConnectionInfo(((IConnectionProfile) selObj).getName());
			if (connInfo != null){
				selObj = connInfo.getSharedDatabase();
			}
		}
		if (!(selObj instanceof EObject)){
			return;
		}

		// The contributor id string is repeated in the editor start below, so changing one means
		// changing both.
		DropDatabaseTAInput input = new DropDatabaseTAInput((EObject) selObj, "com.ibm.datatools.database.dropdatabase");
		new TaskAssistantHelper().startTaskAssistant(
				(EObject) selObj, "datatools.adm.db2.luw.ui.DropDatabaseEditor", "com.ibm.datatools.database.dropdatabase", input);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

	// NLS_ENCODE_ON
}
