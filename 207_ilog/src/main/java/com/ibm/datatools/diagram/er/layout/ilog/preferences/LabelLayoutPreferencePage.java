/*
 * Shows an information-only preference page with two read-only, wrapping paragraphs of label
 * layout text and attaches the label layout help context to the page. The page stores no values.
 */
package com.ibm.datatools.diagram.er.layout.ilog.preferences;

import com.ibm.datatools.core.ui.preferences.PreferencePage;
import com.ibm.datatools.diagram.er.layout.ilog.properties.util.ResourceLoader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class LabelLayoutPreferencePage extends PreferencePage {
	private static final String INFOPOP = "com.ibm.datatools.diagram.core.label_prefs";

	public LabelLayoutPreferencePage() {
		super();
		// The page edits nothing, so the Restore Defaults and Apply buttons are turned off.
		noDefaultAndApplyButton();
	}

	protected Control createContents(Composite parent) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, INFOPOP);

		Text para1 = new Text(parent, SWT.READ_ONLY | SWT.WRAP);
		para1.setText(ResourceLoader.DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_MESSAGE_LABEL_LAYOUT_PARA1);
		GridData para1layout = new GridData(GridData.FILL_HORIZONTAL);
		// The small width hint with horizontal fill lets the text wrap to the page width instead
		// of widening the page to fit one long line.
		para1layout.widthHint = 100;
		para1layout.minimumHeight = 50;
		para1.setLayoutData(para1layout);

		// Matching the parent background makes the read-only text look like a label.
		para1.setBackground(parent.getBackground());

		Text para2 = new Text(parent, SWT.READ_ONLY | SWT.WRAP);
		para2.setText(ResourceLoader.DATATOOLS_DIAGRAM_ER_LAYOUT_ILOG_MESSAGE_LABEL_LAYOUT_PARA2);
		GridData para2layout = new GridData(GridData.FILL_HORIZONTAL);
		para2layout.widthHint = 100;
		para2layout.minimumHeight = 50;
		para2.setLayoutData(para2layout);

		para2.setBackground(parent.getBackground());
		// The parent itself is returned, so the texts are laid out by whatever layout the parent
		// already has.
		return parent;
	}
}
