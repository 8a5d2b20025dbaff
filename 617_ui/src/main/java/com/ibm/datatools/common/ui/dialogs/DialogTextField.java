/*
 * Wraps a SmartText in a two-column composite next to a "..." push button. Pressing the button
 * opens a resizable modal dialog that starts from the field's current text; on OK the edited text,
 * with its line breaks turned into spaces, is written back through setText. The other public
 * methods forward to the SmartText (text, editability, modify and diagnosis listeners,
 * constraints, validity), so validation is the SmartText's own. setEditable and setEnabled also
 * switch the button, so the dialog cannot change a locked field.
 */
package com.ibm.datatools.common.ui.dialogs;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;

/**
 * A one-line text field with a button that opens a dialog (titled with the field's title) in
 * which the value can be edited on several lines.
 */
public class DialogTextField extends Composite {

	private final SmartText field;
	private final Button button;
	private final String title;

	/**
	 * The style bits go to the SmartText, always with SWT.SINGLE added, while the composite itself
	 * is made with SWT.NONE. A null initialValue leaves the field as SmartText makes it.
	 */
	public DialogTextField(Composite parent, int style, String title, String initialValue) {
		super(parent, SWT.NONE);
		this.title = title;
		// Two columns with no margins: the field takes the spare width and the button sits at its
		// right, both filling the composite's own bounds.
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);
		field = new SmartText(this, style | SWT.SINGLE);
		field.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		if (initialValue != null) {
			field.setText(initialValue);
		}
		button = new Button(this, SWT.PUSH);
		button.setText("..."); //$NON-NLS-1$
		button.addListener(SWT.Selection, e -> openDialog());
	}

	private void openDialog() {
		// The dialog starts from the field's current text; on Cancel or close the field is left
		// unchanged.
		EditDialog dialog = new EditDialog(getShell(), title, getText());
		if (dialog.open() == Dialog.OK) {
			setText(dialog.value);
		}
	}

	/** The dialog in which the value is edited on several lines. */
	private static class EditDialog extends Dialog {
		private final String title;
		/**
		 * Holds the starting text until OK, then the edited text; the outer class reads it
		 * directly after open returns OK.
		 */
		private String value;
		private Text area;

		EditDialog(Shell shell, String title, String value) {
			super(shell);
			this.title = title;
			this.value = value;
			setShellStyle(getShellStyle() | SWT.RESIZE);
		}

		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			if (title != null) {
				shell.setText(title);
			}
		}

		protected Control createDialogArea(Composite parent) {
			Composite c = (Composite) super.createDialogArea(parent);
			area = new Text(c, SWT.MULTI | SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);
			GridData g = new GridData(GridData.FILL_BOTH);
			g.widthHint = 400;
			g.heightHint = 150;
			area.setLayoutData(g);
			area.setText(value == null ? "" : value); //$NON-NLS-1$
			return c;
		}

		protected void buttonPressed(int id) {
			// The text is read here, before super.buttonPressed closes the dialog and disposes the
			// Text. For example, "a\r\nb\nc" becomes "a b c": "\r\n" is replaced first so that it
			// gives one space, not two.
			if (id == IDialogConstants.OK_ID) {
				// the value is one line: line breaks become spaces
				value = area.getText().replace("\r\n", " ").replace('\n', ' ').replace('\r', ' '); //$NON-NLS-1$ //$NON-NLS-2$
			}
			super.buttonPressed(id);
		}
	}

	public Text getTextWidget() {
		return field.getChild();
	}

	public String getText() {
		return field.getText();
	}

	public void setText(String s) {
		field.setText(s);
	}

	/**
	 * Disabling editing also disables the button, so the dialog cannot write a new value into a
	 * read-only field.
	 */
	public void setEditable(boolean editable) {
		field.setEditable(editable);
		button.setEnabled(editable);
	}

	public boolean getEditable() {
		return field.getEditable();
	}

	public void setButtonToolTipText(String tip) {
		button.setToolTipText(tip);
	}

	public void addModifyListener(ModifyListener l) {
		field.addModifyListener(l);
	}

	public void removeModifyListener(ModifyListener l) {
		field.removeModifyListener(l);
	}

	public SmartConstraints getConstraints() {
		return field.getConstraints();
	}

	public void addDiagnosisListener(DiagnosisListener listener, Object context) {
		field.addDiagnosisListener(listener, context);
	}

	public Diagnosis getDiagnosis() {
		return field.getDiagnosis();
	}

	public boolean isValueValid() {
		return field.isValueValid();
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		field.setEnabled(enabled);
		button.setEnabled(enabled);
	}
}
