/*
 * Lets the user edit a project's current schema, its omit-schema choice and its current path, and
 * stores them back into the project. createContents calls addSection, which places a
 * CurrentSchemaComposite and a CurrentPathComposite in a two-column grid. Each widget is filled
 * from the project's connection profile and then overridden with the values saved on the project.
 * The page listens for diagnoses from both widgets and turns them into error messages and button
 * updates. performOk writes the values back and notifies the shared OmitSchemaChangedNotifier;
 * performDefaults refills both widgets from the profile.
 */
package com.ibm.datatools.project.dev.dialogs;

import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.widgets.CurrentPathComposite;
import com.ibm.datatools.common.ui.widgets.CurrentSchemaComposite;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.util.ProjectHelper;

import java.util.ArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.sqltools.sqlbuilder.util.OmitSchemaChangedNotifier;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.dialogs.PropertyPage;

public class DatabaseDevelopmentProjectDevPage extends PropertyPage implements
		SelectionListener, DiagnosisListener {

	private static final int SIZING_TEXT_FIELD_WIDTH = 100;
	/**
	 * Set in addCurrentSchemaComposite; isValid, performOk and performDefaults use it, so they
	 * depend on createContents having run first.
	 */
	private CurrentSchemaComposite csc;
	protected CurrentPathComposite cpc;
	private int diagnoserFlags = 0;
	/**
	 * Shared instance taken when the page is built; performOk reports each schema change through
	 * it.
	 */
	private OmitSchemaChangedNotifier schemaChangedNotifier = OmitSchemaChangedNotifier.getInstance();

	public DatabaseDevelopmentProjectDevPage() {
	}

	protected Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		composite.setFont(parent.getFont());

		addSection(composite);

		return composite;
	}
	
	private void addSection(Composite parent) {
		Composite composite = createDefaultComposite(parent);
		composite.setFont(parent.getFont());
		
		addCurrentSchemaComposite(composite);
		addCurrentPathComposite(composite);
		
		// The apply-button and container updates run only after both widgets exist, because
		// isValid reads csc.
		updateApplyButton();
		
		// refresh the buttons of the container
		getContainer().updateButtons();
	}
	
	/**
	 * populateFromConnection runs before setSelectionValues, so the schema saved on the project
	 * overrides what the connection offers.
	 */
	private void addCurrentSchemaComposite(Composite composite) {
		IProject proj = this.getProject();
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(proj);
		csc = new CurrentSchemaComposite(composite, SWT.NONE);

		GridData gdCSC = new GridData();
		gdCSC.horizontalSpan = 2;
		gdCSC.horizontalAlignment = SWT.FILL;
		gdCSC.grabExcessHorizontalSpace = true;

		csc.setLayoutData(gdCSC);
		csc.populateFromConnection(profile);

		// initialize from project
		String currentSchema = ProjectHelper.getCurrentSchema(proj);
		String generateSchemaTextValue = ProjectHelper.getPropertyValue(proj,
                                                                        "generateSchema");
		// Both stored values are needed; if either is missing, the widget keeps its
		// connection-based defaults. omitSchema is true only for the exact string "false", so
		// "true" and "FALSE" both leave it false.
		if (currentSchema != null && generateSchemaTextValue != null) {
			boolean omitSchema = generateSchemaTextValue.equals("false");
			csc.setSelectionValues(currentSchema, omitSchema);
		}
		
		// The schema widget is tagged 0 and the path widget 1 when the page registers as their
		// diagnosis listener.
		csc.addDiagnosisListener(this, new Integer(0));
	}
	
	private void addCurrentPathComposite(Composite composite) {
		IProject proj = this.getProject();
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(proj);
		cpc = new CurrentPathComposite(composite, SWT.NONE);

		GridData gdCSC = new GridData();
		gdCSC.horizontalSpan = 2;
		gdCSC.horizontalAlignment = SWT.FILL;
		gdCSC.grabExcessHorizontalSpace = true;

		cpc.setLayoutData(gdCSC);
		
		// initialize from project
		String currentPath = ProjectHelper.getCurrentPath(proj);
		// Defaults from the profile are applied first and the stored path second; in the reverse
		// order the stored path would be overwritten.
		cpc.performDefaults(profile); // this initializes the defaults
		cpc.setCurrentPath(currentPath);
		
		cpc.addDiagnosisListener(this, new Integer(1));
	}
	
	/**
	 * Accepts either a plain IProject or an IDatabaseDevelopmentProject wrapping one; returns null
	 * for any other element.
	 */
	private IProject getProject() {
		IProject proj = null;
		if (getElement() instanceof IProject) {
			proj = (IProject) getElement();
		} else if (getElement() instanceof IDatabaseDevelopmentProject) {
			IDatabaseDevelopmentProject ddProj = (IDatabaseDevelopmentProject) getElement();
			proj = ddProj.getProject();
		}
		return proj;
	}
	
	private Composite createDefaultComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		GridData data = new GridData();
		data.verticalAlignment = SWT.FILL;
		data.horizontalAlignment = SWT.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		composite.setLayoutData(data);

		return composite;
	}


	/**
	 * The use-user-ID flag is cleared first. The schema is saved only when the selection is valid;
	 * otherwise the previously stored schema stays. Generate-schema is stored as the inverse of
	 * the omit check box. Always returns true, so the dialog closes.
	 */
	public boolean performOk() {
		IProject proj = this.getProject();

		ProjectHelper.setCurrentSchemaToUserID(proj, false);
		if (csc.isSelectionValid()) {
			ProjectHelper.setCurrentSchema(proj, csc.getCurrentSchema());
		}
		ProjectHelper.setGenerateSchema(proj, ! csc.getOmitSelection());
		
		// notify listeners of the changed schema
		String schema = ProjectHelper.getCurrentSchemaInCatalogFormat(proj);
		this.schemaChangedNotifier.schemaChanged(schema, csc.getOmitSelection());

		ProjectHelper.setCurrentPath(proj, cpc.getCurrentPath() );

		return true;
	}
	
	/**
	 * Only the schema widget decides validity; a bad path shows an error message but does not
	 * block OK.
	 */
	public boolean isValid() {
		return this.csc.isSelectionValid();
	}
	
	/**
	 * @see SelectionListener#widgetSelected
	 */
	public void widgetSelected(SelectionEvent e) {
	}

	/*
	 * @see DiagnosisListener
	 */
	public void diagnosisChanged(DiagnosisEvent event) {
		// A valid value clears the error. An invalid one without a diagnosis leaves any earlier
		// message in place.
		boolean valid = event.isValueValid();
		if (valid) {
			setErrorMessage(null);
		} else {
			Diagnosis diag = event.getDiagnosis();
			if (diag != null) {
				showDiagnosis(diag);
			}
		}

		// Both the page's own Apply button and the container's buttons are refreshed so they
		// reflect the new isValid result.
		updateApplyButton();
		// propagate validation state to the container
		getContainer().updateButtons();
	}

	/**
	 * Shows the given diagnosis.
	 * 
	 * @param diag
	 *            the diagnosis to show
	 */
	protected void showDiagnosis(final Diagnosis diag) {
		
		if (diag != null) {
			// prefix the first diagnosis with the description of the Diagnosis
			ArrayList list = diag.getDiagnoses();
			// The message is the diagnosis description and its first listed entry joined by a
			// space, e.g. "Invalid schema: name too long".
			setErrorMessage(diag.getDescription() + " " + list.get(0));

		}
	}


	/**
	 * @see SelectionListener#widgetDefaultSelected
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

    /**
     * Only the widgets are reset from the profile; nothing is saved to the project until performOk
     * runs.
     */
    protected void performDefaults() {
        IConnectionProfile profile = ProjectHelper.getConnectionProfile(this.getProject());
        csc.populateFromConnection(profile);
		cpc.performDefaults(profile);
        super.performDefaults();
        getContainer().updateButtons();
    }

}
