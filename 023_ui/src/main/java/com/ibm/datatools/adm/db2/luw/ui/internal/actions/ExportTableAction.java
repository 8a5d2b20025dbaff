/*
 * Opens the table-export task assistant for the first selected element, which run casts to
 * EObject. The element goes, with an editor id and an ExportTableTAInput built under the
 * contributor id, to TaskAssistantHelper. selectionChanged must be called before run.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.exportTable.ExportTableTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public class ExportTableAction extends Action {

	private final static String TEXT = IAManager.ExportTableAction_ExportTable;

	/**
	 * Stored by selectionChanged; run reads it without a check.
	 */
	protected SelectionChangedEvent event;
	protected CommonViewer viewer;

	public ExportTableAction() {
		super();
		setText(TEXT);
		setToolTipText(TEXT);
		setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/unload_export_utility.png")); //$NON-NLS-1$
	}

	public void setCommonViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		this.event = event;
	}

	public void run() {
		// With no try block here, an unset event or a first element that is not an EObject throws
		// out of run.
		ExportTableTAInput input = new ExportTableTAInput((EObject) ((IStructuredSelection) event.getSelection())
				.getFirstElement(), "com.ibm.datatools.table.export"); //$NON-NLS-1$
		// Reads the selection a second time, which gives the same element because the stored event
		// is unchanged between the two reads.
		new TaskAssistantHelper().startTaskAssistant((EObject) ((IStructuredSelection) event.getSelection())
				.getFirstElement(), "datatools.adm.db2.luw.ui.exportTable", //$NON-NLS-1$
				"com.ibm.datatools.table.export", input); //$NON-NLS-1$
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

}
