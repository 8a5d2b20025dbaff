/*
 * Defines a navigator menu action that opens the HPU table task assistant for the selected model
 * object. A provider first sets the viewer and passes the current selection through
 * selectionChanged. run later reads that stored event, so selectionChanged must be called before
 * run.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.hputable.HPUTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public class HPUTableAction extends Action {
	/**
	 * The same label serves as both the menu text and the tooltip.
	 */
	private static final String TEXT = IAManager.HPUTableAction_Label;
	protected CommonViewer viewer;
	protected SelectionChangedEvent event;

	public HPUTableAction() {
		super();
		setText(TEXT);
		setToolTipText(TEXT);
		setImageDescriptor(IconManager
				.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/unload_optim_unload.png"));
	}

	public void setCommonViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		// The event is only stored here; run reads the selection from it later.
		this.event = event;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Sample Vendor 5724-X85 \u00a9 Copyright Sample Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	}

	public void run() {

		// The first element of the stored selection is cast to EObject, so a null event or a
		// non-EObject element throws here. The same element and task-assistant ID go into both the
		// input and the helper call.
		HPUTAInput input = new HPUTAInput(
				(EObject) ((IStructuredSelection) event.getSelection())
						.getFirstElement(), "com.ibm.datatools.database.hpu");
		new TaskAssistantHelper().startTaskAssistant(
				(EObject) ((IStructuredSelection) event.getSelection())
						.getFirstElement(), "datatools.adm.db2.luw.ui.HPUTableEditor",
				"com.ibm.datatools.database.hpu", input);

	}

}
