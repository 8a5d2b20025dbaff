/*
 * Defines the import-table menu action that opens the table import task assistant. A provider sets
 * the viewer and hands over the current selection through selectionChanged. run later uses that
 * stored event, so selectionChanged must be called first.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.importTable.ImportTableTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public class ImportTableAction extends Action {
	/**
	 * The same label serves as both the menu text and the tooltip.
	 */
	private static final String TEXT = IAManager.ImportTableAction_ImportTable;
	protected CommonViewer viewer;
	protected SelectionChangedEvent event;

	public ImportTableAction() {
		super();
		setText(TEXT);
		setToolTipText(TEXT);
		setImageDescriptor(IconManager
				.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/load_import_utility.png"));
	}

	public void setCommonViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		this.event = event;
	}

	public static String copyright() {
		return "Licensed Materials - Property of Sample Vendor 5724-X85 \u00a9 Copyright Sample Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	}

	public void run() {

		// The first selected element is cast to EObject twice, once for the input and once for the
		// helper, and both use the com.ibm.datatools.table.import ID. A null event or a
		// non-EObject element throws here, and nothing in this method handles the exception.
		ImportTableTAInput input = new ImportTableTAInput(
				(EObject) ((IStructuredSelection) event.getSelection())
						.getFirstElement(),
				"com.ibm.datatools.table.import");
		new TaskAssistantHelper()
				.startTaskAssistant(
						(EObject) ((IStructuredSelection) event.getSelection())
								.getFirstElement(),
						"datatools.adm.db2.luw.ui.importTable",
						"com.ibm.datatools.table.import",
						input);

	}

}
