/*
 * One shared selection listener that stands for an entry in a viewer. When the first selected
 * element is this very instance, it opens the new data development project wizard in a dialog on
 * the active workbench window.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;

import com.ibm.datatools.project.internal.dev.project.wizard.DDPCreationWizard;

/**
 * The one entry an explorer without data projects shows: selecting it opens the new data
 * development project wizard.
 */
public class DatabaseDevelopmentProjectCreateLink implements ISelectionChangedListener {

	private static final DatabaseDevelopmentProjectCreateLink INSTANCE = new DatabaseDevelopmentProjectCreateLink();

	private DatabaseDevelopmentProjectCreateLink() {
	}

	public static DatabaseDevelopmentProjectCreateLink getInstance() {
		return INSTANCE;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		if (event.getSelection() instanceof IStructuredSelection
				&& ((IStructuredSelection) event.getSelection()).getFirstElement() == this) {
			DDPCreationWizard wizard = new DDPCreationWizard();
			// The wizard starts from an empty selection, not from the viewer's selection.
			wizard.init(PlatformUI.getWorkbench(), StructuredSelection.EMPTY);
			new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard).open();
		}
	}
}
