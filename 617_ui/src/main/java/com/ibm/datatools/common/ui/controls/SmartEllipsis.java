package com.ibm.datatools.common.ui.controls;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;

import com.ibm.datatools.common.ui.controls.support.IEllipsisDialog;
import com.ibm.datatools.common.ui.controls.support.IValueFormatter;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;

/**
 * A smart text field for a file or folder with a button that lets the user pick it: a folder for
 * the path-only kinds, a file otherwise.
 */
public class SmartEllipsis extends Composite {

	private final SmartText text;
	private final Button button;
	private IEllipsisDialog dialog;
	private IValueFormatter formatter;

	public SmartEllipsis(Composite parent, int style, int kind) {
		super(parent, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);
		text = new SmartText(this, style | SWT.SINGLE, kind);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		button = new Button(this, SWT.PUSH);
		button.setText("..."); //$NON-NLS-1$
		button.addListener(SWT.Selection, e -> pick());
	}

	private boolean isFolder() {
		SmartConstraints c = text.getConstraints();
		return c.isType(SmartConstants.OS_FILENAME_PATHONLY) || c.isType(SmartConstants.OS_FILENAME_PATHONLY_EXISTS);
	}

	/** The dialog the button opens; a file or folder dialog by the kind of value where none is set. */
	public void setEllipsisDialog(IEllipsisDialog dialog) {
		this.dialog = dialog;
	}

	/** Puts the value chosen in the dialog in the form the field shows. */
	public void setFormatter(IValueFormatter formatter) {
		this.formatter = formatter;
	}

	private void pick() {
		String chosen;
		if (dialog != null) {
			chosen = dialog.open(getText());
			if (chosen != null) {
				setText(formatter != null ? formatter.format(chosen) : chosen);
			}
			return;
		}
		if (isFolder()) {
			DirectoryDialog d = new DirectoryDialog(getShell());
			d.setFilterPath(getText());
			chosen = d.open();
		} else {
			FileDialog d = new FileDialog(getShell(), SWT.OPEN);
			d.setFileName(getText());
			chosen = d.open();
		}
		if (chosen != null) {
			setText(formatter != null ? formatter.format(chosen) : chosen);
		}
	}

	/** Shows the button with an ellipsis ("...") or, when not, with the word for browsing. */
	public void useEllipsisImage(boolean on) {
		button.setText(on ? "..." : "Browse..."); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public SmartText getSmartText() {
		return text;
	}

	public String getText() {
		return text.getText();
	}

	public void setText(String s) {
		text.setText(s);
	}

	/** The file or folder named. */
	public Object getObject() {
		return new File(getText());
	}

	public SmartConstraints getConstraints() {
		return text.getConstraints();
	}

	public void addDiagnosisListener(DiagnosisListener listener, Object context) {
		text.addDiagnosisListener(listener, context);
	}

	public Diagnosis getDiagnosis() {
		return text.getDiagnosis();
	}

	public boolean isValueValid() {
		return text.isValueValid();
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		text.setEnabled(enabled);
		button.setEnabled(enabled);
	}
}
