package com.ibm.datatools.metadata.generation.ui.actions;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ListSelectionDialog;

/**
 * The list of dirty editors to save before generating, checked as the caller sets them; while one
 * is unchecked the dialog's message is the warning given to it (the generation then reads that
 * model as last saved), and it is the message again once all are checked.
 */
class SaveMessageDialog extends ListSelectionDialog {

	private String warningMessageOnDeselection;
	private Label messageLabel;

	public SaveMessageDialog(Shell parentShell, Object input, IStructuredContentProvider contentProvider,
			ILabelProvider labelProvider, String message) {
		super(parentShell, input, contentProvider, labelProvider, message);
	}

	/** The warning shown while an editor of the list is not checked. */
	public void setWarningMessageOnDeselection(String message) {
		warningMessageOnDeselection = message;
	}

	protected Label createMessageArea(Composite composite) {
		messageLabel = super.createMessageArea(composite);
		return messageLabel;
	}

	protected Control createDialogArea(Composite parent) {
		Control area = super.createDialogArea(parent);
		getViewer().addCheckStateListener(event -> showMessage());
		return area;
	}

	/** The message, or the warning while an editor is unchecked. */
	private void showMessage() {
		boolean allChecked = getViewer().getCheckedElements().length == getViewer().getTable().getItemCount();
		if (messageLabel != null && !messageLabel.isDisposed()) {
			messageLabel.setText(allChecked || warningMessageOnDeselection == null ? getMessage() : warningMessageOnDeselection);
			messageLabel.getParent().layout();
		}
	}
}
