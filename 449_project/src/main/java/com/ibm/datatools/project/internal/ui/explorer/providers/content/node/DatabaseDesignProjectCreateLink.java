/*
 * One shared object serves both as an element of the explorer tree and as a listener on that
 * tree's selection. When it is first in the selection, it opens the new data design project wizard
 * in a dialog on the active window's shell.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.content.node;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.PlatformUI;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;

import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.internal.ui.wizard.NewDataDesignProjectWizard;

/**
 * The one entry an empty Data Project Explorer shows: selecting it opens the new data design project wizard.
 */
public class DatabaseDesignProjectCreateLink implements ISelectionChangedListener {

	private static final DatabaseDesignProjectCreateLink INSTANCE = new DatabaseDesignProjectCreateLink();

	private DatabaseDesignProjectCreateLink() {
	}

	public static DatabaseDesignProjectCreateLink getInstance() {
		return INSTANCE;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		// Only acts when the link itself is the first selected element, compared by identity
		// against the single INSTANCE. A selection that is not structured does nothing.
		if (event.getSelection() instanceof IStructuredSelection
				&& ((IStructuredSelection) event.getSelection()).getFirstElement() == this) {
			NewDataDesignProjectWizard wizard = new NewDataDesignProjectWizard();
			// The wizard is given an empty selection, so nothing selected in the explorer is
			// passed to it.
			wizard.init(PlatformUI.getWorkbench(), StructuredSelection.EMPTY);
			new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard).open();
		}
	}

	/**
	 * ProjectExplorerLabelProvider falls back to toString for elements of none of its types, so
	 * this text is the label the entry shows.
	 */
	public String toString() {
		return ResourceLoader.DATATOOLS_PROJECT_UI_NEW_DATA_PROJECT;
	}
}
