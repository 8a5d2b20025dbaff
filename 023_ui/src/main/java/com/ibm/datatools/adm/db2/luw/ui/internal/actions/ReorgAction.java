/*
 * Lets the user reorganize tables from a viewer. selectionChanged keeps the latest selection event
 * and enables the action only for a non-empty selection made up only of LUWTable objects. run
 * reads that stored event, so selectionChanged must have been called at least once before run. It
 * then starts the reorg task assistant with a ReorgTAInput holding every selected element.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.reorg.ReorgDBTA;
import com.ibm.datatools.adm.db2.luw.ui.internal.reorg.ReorgPropertySection;
import com.ibm.datatools.adm.db2.luw.ui.internal.reorg.ReorgTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;
import com.ibm.db.models.db2.luw.LUWTable;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;

/**
 * Reorganize the selected tables: opens the reorg table task assistant on them. Enabled when
 * every selected object is a DB2 LUW table.
 */
public class ReorgAction extends Action {

	/**
	 * The last selection event. run takes its selection from here, so this stays null until
	 * selectionChanged runs.
	 */
	protected SelectionChangedEvent event;
	protected Viewer viewer;

	public ReorgAction() {
		super(IAManager.ReorgActionProvider_Table);
		setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/reorg_table.gif")); //$NON-NLS-1$
	}

	public void setViewer(Viewer viewer) {
		this.viewer = viewer;
	}

	public void selectionChanged(SelectionChangedEvent evt) {
		event = evt;
		// The flag starts false for an empty selection, and each element ANDs in its own type
		// test, so a single non-table disables the action. The cast assumes the viewer sends a
		// structured selection.
		boolean tables = !event.getSelection().isEmpty();
		for (Object o : ((IStructuredSelection) event.getSelection()).toArray()) {
			tables &= o instanceof LUWTable;
		}
		setEnabled(tables);
	}

	public void run() {
		IStructuredSelection selection = (IStructuredSelection) event.getSelection();
		// The input carries all selected tables, while the editor is opened on the first element
		// only.
		ReorgTAInput input = new ReorgTAInput(selection.toArray(), ReorgPropertySection.CONTRIBUTOR_ID);
		new TaskAssistantHelper().startTaskAssistant(selection.getFirstElement(), ReorgDBTA.EDITOR_ID,
				ReorgPropertySection.CONTRIBUTOR_ID, input);
	}
}
