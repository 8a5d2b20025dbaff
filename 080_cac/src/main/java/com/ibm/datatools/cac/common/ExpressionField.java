/*
 * Wraps a Text in a zero-margin composite so an expression field fits a layout like a plain Text,
 * while text, modify listeners and enabling pass through to the inner Text that getExpressionText
 * exposes.
 */
package com.ibm.datatools.cac.common;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A text field for an expression, that field handlers validate like a Text.
 */
public class ExpressionField extends Composite {
	private final Text text;

	public ExpressionField(Composite parent, int style) {
		super(parent, SWT.NONE);
		GridLayout l = new GridLayout();
		l.marginWidth = 0;
		l.marginHeight = 0;
		setLayout(l);
		// SWT.NONE is swapped for SWT.BORDER, so a caller passing no style still gets a bordered
		// field.
		text = new Text(this, style == SWT.NONE ? SWT.BORDER : style);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
	}

	public Text getExpressionText() {
		return text;
	}

	public String getText() {
		return text.getText();
	}

	public void setText(String s) {
		// Null becomes the empty string, since SWT's Text rejects null.
		text.setText(s == null ? "" : s);
	}

	public void addModifyListener(ModifyListener l) {
		text.addModifyListener(l);
	}

	public void removeModifyListener(ModifyListener l) {
		text.removeModifyListener(l);
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		text.setEnabled(enabled);
	}
}
