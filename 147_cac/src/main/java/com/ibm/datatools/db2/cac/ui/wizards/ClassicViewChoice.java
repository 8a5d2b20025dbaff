package com.ibm.datatools.db2.cac.ui.wizards;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Whether the table wizards' first pages make a view over the table: none (the default), a view,
 * or a view with change capture.
 */
public class ClassicViewChoice {

	private Button createViewButton;
	private Button createViewCCButton;

	/** The view options, a group across the page's three columns. */
	public void createControls(Composite container) {
		Group group = new Group(container, SWT.NULL);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 3;
		group.setLayoutData(gd);
		group.setLayout(new GridLayout());
		group.setText(Messages.TableCopybookWizardFirstPage_24);
		Button noViewButton = new Button(group, SWT.RADIO | SWT.LEFT);
		noViewButton.setText(Messages.TableCopybookWizardFirstPage_25);
		noViewButton.setSelection(true);
		createViewButton = new Button(group, SWT.RADIO | SWT.LEFT);
		createViewButton.setText(Messages.TableCopybookWizardFirstPage_26);
		createViewCCButton = new Button(group, SWT.RADIO | SWT.LEFT);
		createViewCCButton.setText(Messages.TableCopybookWizardFirstPage_44);
	}

	/** A view with change capture is a view too. */
	public boolean isCreateView() {
		return isViewDataCapture() || (createViewButton != null && createViewButton.getSelection());
	}

	public boolean isViewDataCapture() {
		return createViewCCButton != null && createViewCCButton.getSelection();
	}
}
