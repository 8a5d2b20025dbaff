/*
 * Modeless find/replace dialog driving the IFindReplaceTarget given to updateTarget. Find searches
 * from the target's selection using the direction, case and whole word check boxes; Replace
 * replaces the current selection, then finds the next match. The editable flag enables the replace
 * field and button only when they are created, so updateTarget must be called before the dialog
 * opens for that flag to show. The status label reports a failed search.
 */
package com.ibm.datatools.naming.ui.dialogs;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.jface.text.IFindReplaceTargetExtension3;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;


/**
 * The glossary editor's Find/Replace dialog: finds the text in the glossaries or words table
 * (its find/replace target) forwards or backwards, with case and whole word options, and replaces
 * the found text where the target allows it.
 */
public class FindReplaceDialog extends Dialog {

	/**
	 * Ids above CLIENT_ID, so they don't collide with the standard dialog ids; buttonPressed
	 * dispatches on them.
	 */
	private static final int FIND_ID = IDialogConstants.CLIENT_ID + 1;
	private static final int REPLACE_ID = IDialogConstants.CLIENT_ID + 2;

	private IFindReplaceTarget target;
	private boolean editable;
	private String title;
	private Text findText;
	private Text replaceText;
	private Button forward;
	private Button caseSensitive;
	private Button wholeWord;
	private Label status;

	public FindReplaceDialog(Shell shell) {
		super(shell);
		// Modeless and non-blocking, so the editor stays usable and open() returns at once.
		setShellStyle(getShellStyle() | SWT.MODELESS);
		setBlockOnOpen(false);
	}

	public void updateTarget(IFindReplaceTarget findReplaceTarget, boolean isTargetEditable) {
		this.target = findReplaceTarget;
		this.editable = isTargetEditable;
	}

	public void setTitle(String dialogTitle) {
		this.title = dialogTitle;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (title != null) {
			shell.setText(title);
		}
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		area.setLayout(new GridLayout(2, false));
		new Label(area, SWT.NONE).setText("Find:"); //$NON-NLS-1$
		findText = new Text(area, SWT.BORDER);
		findText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new Label(area, SWT.NONE).setText("Replace with:"); //$NON-NLS-1$
		replaceText = new Text(area, SWT.BORDER);
		replaceText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		replaceText.setEnabled(editable);
		forward = new Button(area, SWT.CHECK);
		forward.setText("Forward"); //$NON-NLS-1$
		forward.setSelection(true);
		caseSensitive = new Button(area, SWT.CHECK);
		caseSensitive.setText("Case sensitive"); //$NON-NLS-1$
		wholeWord = new Button(area, SWT.CHECK);
		wholeWord.setText("Whole word"); //$NON-NLS-1$
		status = new Label(area, SWT.NONE);
		status.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return area;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, FIND_ID, "&Find", true); //$NON-NLS-1$
		createButton(parent, REPLACE_ID, "&Replace", false).setEnabled(editable); //$NON-NLS-1$
		createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, false);
	}

	protected void buttonPressed(int buttonId) {
		if (buttonId == FIND_ID) {
			find();
		} else if (buttonId == REPLACE_ID) {
			// Replaces only when there is a target that allows edits and has selected text, as
			// after a find; otherwise it only finds.
			if (target != null && target.isEditable() && target.getSelectionText().length() > 0) {
				if (target instanceof IFindReplaceTargetExtension3) {
					((IFindReplaceTargetExtension3) target).replaceSelection(replaceText.getText(), false);
				} else {
					target.replaceSelection(replaceText.getText());
				}
			}
			// Finds again after every Replace, so repeated Replace steps through the occurrences.
			find();
		} else {
			// Any other id, here Close, closes the dialog.
			close();
		}
	}

	/** Finds the next occurrence from the target's selection; says so when there is none. */
	private boolean find() {
		// With no target, a target that can't find, or empty search text, nothing happens and the
		// status is left unchanged.
		if (target == null || !target.canPerformFind() || findText.getText().length() == 0) {
			return false;
		}
		// The selection point holds offset x and length y. Forward searches start after the
		// selection, backward ones at its start: x=10, y=4 gives 14 forward and 10 backward, so a
		// selected match isn't found again going forward.
		int offset = target.getSelection().x;
		if (forward.getSelection()) {
			offset += target.getSelection().y;
		}
		int found = target.findAndSelect(offset, findText.getText(), forward.getSelection(),
				caseSensitive.getSelection(), wholeWord.getSelection());
		// findAndSelect returns a negative value when nothing matches; on success the status is
		// cleared.
		status.setText(found < 0 ? "String not found" : ""); //$NON-NLS-1$ //$NON-NLS-2$
		return found >= 0;
	}
}
