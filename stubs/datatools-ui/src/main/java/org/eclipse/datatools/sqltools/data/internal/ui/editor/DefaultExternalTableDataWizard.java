// Stands in for the data tools DefaultExternalTableDataWizard (sqltools.data.ui): the wizard that
// edits the value of the table data editor's current cell outside the table (one page: the value
// as text, imported from or exported to a file, or set to null); finishing updates the cell.
package org.eclipse.datatools.sqltools.data.internal.ui.editor;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;

public class DefaultExternalTableDataWizard extends Wizard {
	protected ITableDataEditor editor;
	protected boolean successfulPerformFinish;
	protected DefaultExternalTableDataWizardPage page;

	/** opens the wizard on the editor's current cell, in a dialog over the editor */
	public void externalEdit(ITableDataEditor editor) {
		if (editor == null) {
			throw new IllegalArgumentException(Messages.getString("DefaultExternalTableDataEditorWizard.InitError")); //$NON-NLS-1$
		}
		this.editor = editor;
		setWindowTitle(Messages.getString("DefaultExternalTableDataEditorWizard.Title")); //$NON-NLS-1$
		WizardDialog dialog = new WizardDialog(editor.getEditorSite().getShell(), this);
		dialog.create();
		dialog.open();
	}

	public void addPages() {
		if (getPageCount() == 0) {
			page = new DefaultExternalTableDataWizardPage("Page1"); //$NON-NLS-1$
			addPage(page);
		}
		page.init(editor);
	}

	public boolean performFinish() {
		successfulPerformFinish = page.updateRowData();
		return successfulPerformFinish;
	}
}
