/*
 * Defines the HADR manage menu action. A provider stores the current selection through
 * selectionChanged. run passes that selection's first element, uncast, to both the
 * HadrManageTAInput and the task assistant helper under the hadrManage ID. shouldBeEnabled repeats
 * the providers' test: a connection profile must be found, and ModelHelper must report isDB2UDB, a
 * version above V8.2 and a single partition.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.HadrManageTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This class implements the HADR manage action. When it is run, it opens
 * the HADR manage task assistant for the selected object.
 * 
 */
public class HadrManageAction extends Action {
	private static final String TEXT = IAManager.HADR_MANAGE_ACTIONPROVIDER;

	protected CommonViewer viewer;


	protected SelectionChangedEvent event;
	

	public HadrManageAction() {
		super();
		setText(TEXT);
		setToolTipText(TEXT);
		setImageDescriptor(IconManager
				.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/manage_hadr.gif"));
	}

	public void setCommonViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		this.event = event;
	}

	/**
	 * A null connection profile for o gives false; otherwise all three ModelHelper checks must
	 * pass.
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

		// selectionChanged must have set the stored event before run is called. Unlike the other
		// actions, this one does not cast the element to EObject, so a connection profile or any
		// other object is passed on as it is.
		HadrManageTAInput input = new HadrManageTAInput(
				((IStructuredSelection) event.getSelection()).getFirstElement(),
				"com.ibm.datatools.database.hadrManage");
		new TaskAssistantHelper().startTaskAssistant(
				((IStructuredSelection) event.getSelection()).getFirstElement(),
				 "datatools.adm.ui.HadrDBManageEditor",
				"com.ibm.datatools.database.hadrManage", input);


	}

}
