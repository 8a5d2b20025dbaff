/*
 * Builds a full-width grid composite holding one left-aligned check box, selected when created.
 * Callers read the check box with bindOnSave and change it with setDefault or setBindOnSave.
 */
package com.ibm.datatools.javatool.ui.widgets;

import com.ibm.datatools.javatool.ui.ResourceLoader;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Composite that adds a checkBox to enable or disable the PDQ XML bind on save
 * option.
 * 
 */
public class PDQXMLBindOnSaveComposite extends Composite {

	private IProject project;
	private Button enableAutoBind;

	/**
	 * Builds the controls right away, so enableAutoBind is set once construction returns; the
	 * accessor methods rely on that.
	 */
	public PDQXMLBindOnSaveComposite(Composite parent, int style, IProject proj) {
		super(parent, style);
		this.project = proj;
		createControls();

	}

	private void createControls() {
		Composite composite = this;
		// configure composite layout constraints
		GridLayout gridLayout = new GridLayout();
		// A zero margin keeps the check box flush with the parent's left edge.
		gridLayout.marginWidth = 0;

		// configure composite layout data constraints
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		composite.setLayoutData(gd);

		composite.setLayout(gridLayout);

		addEnableAutoBind(composite);

	}

	private void addEnableAutoBind(Composite parentcomposite) {
		// "Bind on save" checkbox
		enableAutoBind = new Button(parentcomposite, SWT.CHECK | SWT.LEFT);

		enableAutoBind.setText(ResourceLoader.DataWizardPage1_PDQXML_AutoSaveOnBind);
		// New instances start with bind on save turned on, the same state setDefault restores.
		enableAutoBind.setSelection(true);

		// GridData constraints
		GridData data = new GridData();
		enableAutoBind.setLayoutData(data);

	}

	public boolean bindOnSave() {
		return enableAutoBind.getSelection();
	}

	public void setDefault() {
		enableAutoBind.setSelection(true);
	}

	public void setBindOnSave(boolean bindOnSave) { 
		// SWT's setSelection fires no selection event, so changing the box here notifies no
		// listeners.
		enableAutoBind.setSelection(bindOnSave);
	}
}
