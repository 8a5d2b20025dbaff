// Stands in for org.eclipse.datatools.sqltools.ddlgen.internal.ui.actions.popup.ForwardEngineerAction of the
// data tools' DDL generation UI (sqltools.ddlgen.ui, not served): the explorers' "Generate DDL" action, which
// hands the SQL objects of the selection it was last told of to the DDL generation wizard (FEWizard).
package org.eclipse.datatools.sqltools.ddlgen.internal.ui.actions.popup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.FEWizard;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.navigator.CommonViewer;

public class ForwardEngineerAction extends Action implements ISelectionChangedListener {

	private IStructuredSelection selection = StructuredSelection.EMPTY;

	private CommonViewer viewer;

	public ForwardEngineerAction() {
		super("Generate DDL..."); //$NON-NLS-1$
	}

	public void selectionChanged(SelectionChangedEvent event) {
		selection = event.getSelection() instanceof IStructuredSelection ? (IStructuredSelection) event.getSelection()
				: StructuredSelection.EMPTY;
		setEnabled(!getSQLObjects().isEmpty());
	}

	public void setCommonViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}

	/** The selected SQL objects, in the selection's order. */
	protected List getSQLObjects() {
		List objects = new ArrayList();
		for (Iterator it = selection.iterator(); it.hasNext();) {
			Object object = it.next();
			if (object instanceof SQLObject) {
				objects.add(object);
			}
		}
		return objects;
	}

	public void run() {
		List objects = getSQLObjects();
		if (objects.isEmpty()) {
			return;
		}
		Shell shell = viewer != null && viewer.getControl() != null ? viewer.getControl().getShell()
				: Display.getDefault().getActiveShell();
		new WizardDialog(shell, new FEWizard(objects)).open();
	}
}
