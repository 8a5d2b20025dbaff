// Part of the stand-in for the transformation framework's UI com.ibm.xtools.transform.ui (another product, not
// served): the options of a run, one field a declared property (a check box for a boolean, a text for a number
// or text), filled with the declared defaults.
package com.ibm.xtools.transform.ui.internal;

import com.ibm.xtools.transform.core.TransformationDescriptor;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class TransformOptionsDialog extends Dialog {

	private final TransformationDescriptor descriptor;
	private final Map fields = new LinkedHashMap();
	private final Map values = new LinkedHashMap();

	public TransformOptionsDialog(Shell shell, TransformationDescriptor descriptor) {
		super(shell);
		this.descriptor = descriptor;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(descriptor.getName());
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		area.setLayout(new GridLayout(2, false));
		for (Iterator it = descriptor.getDeclaredProperties().entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			String id = (String) entry.getKey();
			Object value = entry.getValue();
			new Label(area, SWT.NONE).setText(id);
			if (value instanceof Boolean) {
				Button check = new Button(area, SWT.CHECK);
				check.setSelection(((Boolean) value).booleanValue());
				fields.put(id, check);
			} else {
				Text text = new Text(area, SWT.BORDER);
				text.setText(value == null ? "" : value.toString()); //$NON-NLS-1$
				text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				fields.put(id, text);
			}
		}
		return area;
	}

	protected void okPressed() {
		for (Iterator it = fields.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			String id = (String) entry.getKey();
			Object declared = descriptor.getProperty(id);
			if (entry.getValue() instanceof Button) {
				values.put(id, Boolean.valueOf(((Button) entry.getValue()).getSelection()));
			} else {
				String text = ((Text) entry.getValue()).getText().trim();
				if (declared instanceof Integer) {
					try {
						values.put(id, Integer.valueOf(text));
					} catch (NumberFormatException e) {
						((Text) entry.getValue()).setFocus();
						return;
					}
				} else {
					values.put(id, text);
				}
			}
		}
		super.okPressed();
	}

	/** The values chosen (after OK). */
	public Map getValues() {
		return values;
	}
}
