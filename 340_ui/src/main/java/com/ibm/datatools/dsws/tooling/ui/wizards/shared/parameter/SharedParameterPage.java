package com.ibm.datatools.dsws.tooling.ui.wizards.shared.parameter;

import com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizardPage;
import com.ibm.datatools.dsws.tooling.ui.wizards.shared.AbstractDSWSWizard;

import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * A wizard page of name and value parameters (of a service or an operation) in a parameter table: the rows of the
 * properties it is given, those of the required keys marked; complete when every row is valid.
 */
public abstract class SharedParameterPage extends AbstractDSWSWizardPage implements ICellEditorListener {

	private final String explanation;

	private HashMap<String, Object> properties = new HashMap<String, Object>();

	private SharedParameterComposite parameterComposite;

	public SharedParameterPage(AbstractDSWSWizard wizard, String name, String title, String explanation) {
		super(wizard, name);
		setTitle(title);
		this.explanation = explanation;
	}

	/** The parameters the table starts with. */
	public void setProperties(HashMap<String, Object> properties) {
		this.properties = properties == null ? new HashMap<String, Object>() : properties;
	}

	/** The keys that must have a value. */
	public abstract String[] getRequiredKeys();

	/** Called once the page's controls are made. */
	public abstract void createControlFinished();

	public void createControl(Composite parent) {
		Composite control = new Composite(parent, SWT.NONE);
		control.setLayout(new GridLayout(1, false));
		if (explanation != null) {
			new Label(control, SWT.WRAP).setText(explanation);
		}
		parameterComposite = new SharedParameterComposite(control, SWT.NONE);
		parameterComposite.init(properties, getRequiredKeys());
		parameterComposite.addCellEditorListener(this);
		setControl(control);
		checkPage();
		createControlFinished();
	}

	public SharedParameterComposite getParameterComposite() {
		return parameterComposite;
	}

	/** Complete when no row is invalid; the first invalid row's message is shown. */
	protected void checkPage() {
		ArrayList<ParameterRow> badRows = parameterComposite.getParameterList().validate();
		setErrorMessage(badRows.isEmpty() ? null : badRows.get(0).getKey() + ": " + badRows.get(0).getMessage()); //$NON-NLS-1$
		setPageComplete(badRows.isEmpty());
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public void applyEditorValue() {
		checkPage();
	}

	public void cancelEditor() {
	}

	public void editorValueChanged(boolean oldValidState, boolean newValidState) {
	}
}
