/*
 * Wizard page that lets the user choose a current schema and a current path, using two shared
 * composites that report validity through diagnosis events. Each composite is registered with an
 * Integer index, 0 for schema and 1 for path. diagnosisChanged records that index's validity in
 * diagnoserFlags through SmartUtil.setFlag, and the page is complete only while the flags are
 * zero. updateValues must be called after createControl, because it shows or hides each composite
 * according to the database's support for a default schema or path and fills them from the
 * connection. The getters answer from the composites, or return fixed values when default schemas
 * are unsupported.
 */
package com.ibm.datatools.project.internal.dev.project.wizard;

import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.widgets.CurrentPathComposite;
import com.ibm.datatools.common.ui.widgets.CurrentSchemaComposite;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PlatformUI;

public class DDPCreationWizardCurrentSchemaPage extends WizardPage implements
		SelectionListener, DiagnosisListener {

	private static final int SIZING_TEXT_FIELD_WIDTH = 100;

	private static final String PAGE_CONTEXT_ID = 
		"com.ibm.datatools.project.dev.appProcessSettingPage_contextId";

	protected int diagnoserFlags = 0;
	private CurrentSchemaComposite csc;
	private CurrentPathComposite cpc;

	protected DDPCreationWizardCurrentSchemaPage(String pageName) {
		super(pageName);

		setTitle(ResourceLoader.DEFAULT_APPLICATION_PROCESS_SETTINGS_PAGE_TITLE);
		setDescription(ResourceLoader.DEFAULT_APPLICATION_PROCESS_SETTINGS_PAGE_DESCRIPTION);
		// The page starts incomplete; createControl recomputes completion once the composites
		// exist.
		setPageComplete(false);
	}

	public void createControl(Composite parent) {

		Composite composite = new Composite(parent, SWT.NULL);
		composite.setFont(parent.getFont());
		initializeDialogUnits(parent);
		// initialize context help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, PAGE_CONTEXT_ID);

		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		createUIContent(composite);

		// With no diagnoser flag set yet, validatePage returns true at once, so the page opens
		// complete, and both messages are cleared before any user input.
		setPageComplete(validatePage());
		setErrorMessage(null);
		setMessage(null);
		setControl(composite);
	}

	private final void createUIContent(Composite parent) {

		// The returned composite is not kept; it only occupies a two-column grid cell above the
		// schema and path composites.
		createDefaultComposite(parent);
		
		addCurrentSchemaComposite(parent);
		addCurrentPathComposite(parent);
	}

	private Composite createDefaultComposite(Composite parent) {

		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);

		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = false;
		composite.setLayoutData(data);

		return composite;
	}

	private void addCurrentSchemaComposite(Composite composite) {
		csc = new CurrentSchemaComposite(composite,	SWT.NONE);
		GridData gdCSC = new GridData();
		gdCSC.horizontalSpan = 2;
		gdCSC.horizontalAlignment = GridData.FILL;
		gdCSC.grabExcessHorizontalSpace = true;

		csc.setLayoutData(gdCSC);
		
		// Index 0 identifies this composite in diagnoserFlags when its diagnosis events arrive in
		// diagnosisChanged.
		csc.addDiagnosisListener(this, new Integer(0));
		
		csc.resetSelections();
		
	}
	
	private void addCurrentPathComposite(Composite composite) {
		cpc = new CurrentPathComposite(composite, SWT.NONE);
		GridData gdCSC = new GridData();
		gdCSC.horizontalSpan = 2;
		gdCSC.horizontalAlignment = GridData.FILL;
		gdCSC.grabExcessHorizontalSpace = true;

		cpc.setLayoutData(gdCSC);
		
		// Index 1 identifies the path composite in diagnoserFlags.
		cpc.addDiagnosisListener(this, new Integer(1));
		
	}

	/**
	 * Adds a horizontal separator
	 * 
	 * @param parent
	 *            Parent composite where the separator must be added
	 */
	private void addSeparator(Composite parent, int aColCount) {
		Label separator = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.verticalSpan = 5;
		gd.horizontalSpan = aColCount;
		separator.setLayoutData(gd);
	}

	private Listener fieldModifyListener = new Listener() {
		public void handleEvent(Event e) {

			setPageComplete(validatePage());
		}
	};

	private IConnectionProfile conProfile;

	public boolean isGenerateSchema() {

		// When default schemas are unsupported, the schema is never generated and is always
		// reported as omitted, whatever the composite holds.
		if (Utility.isDatabaseSupportsDefaultSchema(conProfile)) {
			return !csc.getOmitSelection();
		} else {
			return false;
		}

	}

	public boolean isOmitSchema() {
		if (Utility.isDatabaseSupportsDefaultSchema(conProfile)) {
			return csc.getOmitSelection();
		} else {
			return true;
		}
	}

	protected boolean validatePage() {
		// Work is done only while some flag is set: the schema composite's diagnosis is shown
		// first, and the path composite is checked only when the schema is valid and default
		// schemas are supported. At most one message is shown, and completion is not changed here.
		if (isPageComplete()) {
			return true;
		}

		boolean isValid = true;


			if (csc != null && !csc.isSelectionValid()) {
				
				showDiagnosis(csc.getDiagnosis());
				isValid = false;
			
				// Only validate the CURRENT PATH if the database supports default schemas
			} else if (cpc != null && Utility.isDatabaseSupportsDefaultSchema(conProfile)) {

				if (!cpc.isSelectionValid()) {
					showDiagnosis(cpc.getDiagnosis());
					isValid = false;
				}

			}
		
		return isValid;
	}

	public boolean isPageComplete() {
		// Completion comes from diagnoserFlags alone; the value passed to setPageComplete is not
		// consulted by this method.
		if (diagnoserFlags == 0) {
			return true;
		} else {
			return false;
		}
	}

	public void widgetSelected(SelectionEvent e) {
	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * If database supplied supports default schemas, return current value 
	 */
	public String getCurrentSchema() {
		if (Utility.isDatabaseSupportsDefaultSchema(conProfile)) {
			return csc.getCurrentSchema();
		} else {
			return null;
		}
	}


	public void diagnosisChanged(DiagnosisEvent event) {
		boolean valid = event.isValueValid();
		Object context = event.getContext(this);
		// the context is the Integer index registered with the listener
		int index = ((Integer) context).intValue();
		// One failing composite keeps the flags non-zero, so the page stays incomplete even while
		// the other composite reports valid.
		diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, index, !valid);
		if (diagnoserFlags == 0) {
			setPageComplete(true);
			setErrorMessage(null);
		} else {
			setPageComplete(false);
			Diagnosis diag = event.getDiagnosis();
			if (diag != null) {
				// show the diagnosis
				showDiagnosis(diag);
			} else {
				// With no diagnosis in the event, validatePage looks up the failing composite's
				// own diagnosis to show a message.
				validatePage();
			}
		}

	}
	
	/**
	 * A null diagnosis leaves the current message unchanged; otherwise the description is joined
	 * with the first entry of its diagnoses list.
	 */
	protected void showDiagnosis(Diagnosis diag) {
		if (diag != null) {
			ArrayList list = diag.getDiagnoses();
			// for now, only show the first diagnosis
			setErrorMessage(diag.getDescription() + " " + list.get(0));
		}
	}

	public void updateValues(IConnectionProfile profile) {
		//determine if DB support default schema, if it does, enable UI for it
		//and populate values
		csc.ownerVSschema(DB2Version.getSharedInstance(profile).isIDS());

		// conProfile must be stored before validatePage runs below, because validation and every
		// getter test default-schema support against it; before the first call it is null.
		this.conProfile = profile;

		if (Utility.isDatabaseSupportsDefaultSchema(profile)) {
			csc.populateFromConnection(profile, false);
			csc.setVisible(true);
		} else {
			csc.setVisible(false);
		}
		
		// Path support is checked separately from schema support, so the path composite can be
		// visible while the schema composite is hidden.
		if (Utility.isDatabaseSupportsDefaultPath(profile)) {
			cpc.performDefaults(profile);
			cpc.setVisible(true);
		} else {
			cpc.setVisible(false);
		}

		validatePage();
	}

	public String getCurrentPath() {
		// Returns null whenever default schemas are unsupported, whatever the path composite
		// holds.
		if (Utility.isDatabaseSupportsDefaultSchema(conProfile)) {
			return cpc.getCurrentPath();
		} else {
			return null;
		}
	}
}
