/*
 * Wizard page where the user builds the list of columns an MQ user-defined function returns,
 * holding them in a RoutineParameterUtil shown through an MQUDFParamGUI table. createControl lays
 * out an instruction label, the table and two push buttons in a two-column grid, and updatePage
 * later tears down and rebuilds the table and buttons when the fixed-length setting switches the
 * mode between 6 and 7. Button presses either append metadata columns or show a sample result;
 * afterwards checkValidity enables the sample button and completes the page only while at least
 * one column exists. On each showing, setVisible gives the table a UDF object obtained from the
 * wizard.
 */
package com.ibm.datatools.routines.mqudf;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.xmludf.ui.wizard.XMLUdfCreateWizard;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.PlatformUI;

public class MQUDFColumnDefinitionPage extends WizardPage implements Listener {

	// Allows function to change between VARCHAR and CHAR and resets the GUI when the button has been pressed.
	private boolean isFixedLength;

	// Used to display the columns
	private RoutineParameterUtil cols = null;

	// GUI class
	private MQUDFParamGUI paramGUI;

	// Used to layout the GUI these need to be members of the class in order to be able to reset the GUI
	private Composite cmpParamGUI, pageComposite;

	// Determines what mode the parameters will be in the wizard.  This is due to variable length information
	private int mode;

	/**
	 * Recreated by each updatePage call; sample stays disabled until checkValidity finds at least
	 * one column.
	 */
	private Button metadata, sample;

	// GUI should only be laid out the first time the page is made visible.
	private boolean firstTime = true;

	/**
	 * Starts in variable-length mode 6 and incomplete, so the wizard cannot move past this page
	 * until a column is added.
	 */
	public MQUDFColumnDefinitionPage(String s) {
		super(s);
		setTitle(RoutinesMessages.MQ_COLUMN_PAGE_TITLE);
		setDescription(RoutinesMessages.MQ_COLUMN_PAGE_DESC  + " " + RoutinesMessages.WIZARD_PRESERVE_CASE);
		this.isFixedLength = false;
		mode = 6;
		setPageComplete(false);
	}

	/**
	 * This method supplies the content of the columns page.
	 */
	public void createControl(Composite parent) {

		pageComposite = new Composite(parent, SWT.NONE);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(pageComposite, "com.ibm.datatools.routines.infopop.mqcreatewiz_columns");

		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		pageComposite.setLayout(gl);
		pageComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		Label instrLabel = new Label(pageComposite, SWT.LEFT | SWT.WRAP);
		instrLabel.setText(RoutinesMessages.MQ_COLUMN_PAGE_COLUMNS);
		GridData instrData = new GridData();
		instrData.horizontalSpan = 2;
		// Fixed hints reserve space for the wrapped instruction text across both grid columns.
		instrData.heightHint = 70;
		instrData.widthHint = 450;
		instrLabel.setLayoutData(instrData);

		// The table is created before the buttons so that it fills a full row spanning both
		// columns, and the two buttons then share the next row.
		createParamGUI();
		createButtons();

		setErrorMessage(null);
		setControl(pageComposite);
	}

	/**
	 * Widgets are appended to pageComposite, so calling this after the table places the buttons
	 * below it.
	 */
	public void createButtons() {
		GridData buttonGData = new GridData();
		buttonGData.horizontalAlignment = GridData.BEGINNING;

		metadata = new Button(pageComposite, SWT.PUSH);
		metadata.setText(RoutinesMessages.MQ_COLUMN_PAGE_METADATA_COLS);
		metadata.setLayoutData(buttonGData);
		metadata.addListener(SWT.Selection, this);
		metadata.setToolTipText(RoutinesMessages.TT_MQ_COLUMNPAGE_METADATA_COLS);

		GridData buttonGData2 = new GridData();
		buttonGData.horizontalAlignment = GridData.BEGINNING;

		sample = new Button(pageComposite, SWT.PUSH);
		sample.setText(RoutinesMessages.MQ_COLUMN_PAGE_SAMPLE);
		sample.setLayoutData(buttonGData2);
		sample.setEnabled(false);
		sample.addListener(SWT.Selection, this);
		sample.setToolTipText(RoutinesMessages.TT_MQ_COLUMNPAGE_SAMPLE);
	}


	public void createParamGUI() {
		// The list is created only once and reused, so columns entered before a rebuild in
		// updatePage survive it and are handed to the new table.
		if (cols == null) {
			IConnectionProfile profile = ((MQUDFWizard) getWizard()).getConnectionProfile();
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
			cols = new RoutineParameterUtil(dbDef, "SQL", 7);
		}
		// Passing mode and isFixedLength makes the new table match the current length setting.
		paramGUI = new MQUDFParamGUI(pageComposite, SWT.NONE, ((MQUDFWizard) getWizard()).getObject(), mode, cols, this.isFixedLength, this, ((MQUDFWizard) getWizard()).getConnectionProfile());
		paramGUI.createGUI();

		// Tool tips for the add, change, remove, move up and move down buttons
		paramGUI.setToolTip(0, RoutinesMessages.TT_MQUDF_PARAMETERPAGE_ADD);
		paramGUI.setToolTip(1, RoutinesMessages.TT_MQUDF_PARAMETERPAGE_CHANGE);
		paramGUI.setToolTip(2, RoutinesMessages.TT_MQUDF_PARAMETERPAGE_REMOVE);
		paramGUI.setToolTip(3, RoutinesMessages.TT_MQUDF_PARAMETERPAGE_MOVEUP);
		paramGUI.setToolTip(4, RoutinesMessages.TT_MQUDF_PARAMETERPAGE_MOVEDOWN);

		cmpParamGUI = paramGUI.getParamGUI();
		GridData gridData2 = new GridData();
		gridData2.horizontalSpan = 2;
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.verticalAlignment = GridData.FILL;
		gridData2.widthHint = 100;
		gridData2.heightHint = 100;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.grabExcessHorizontalSpace = true;
		// Small size hints with grab-excess flags let the table take whatever space the page has
		// left.
		cmpParamGUI.setLayoutData(gridData2);

		// Refresh so that columns already held in cols appear in a freshly built table.
		paramGUI.getTable().refresh();

	}

	@Override
	public void handleEvent(Event source) {
		// Both checks run independently and checkValidity follows any event, so the page state
		// tracks the column count after either button.
		if(source.widget == metadata){
			addMetadata();
		}
		if(source.widget == sample){
			((MQUDFWizard) getWizard()).getUdfManager().displaySampleResult(((MQUDFWizard) getWizard()).getMQUDFInfo());
		}
		checkValidity();
	}

	private void addMetadata(){
		Vector tableElements = MQMetadata.getMQUDFMetadataColumns(((MQUDFWizard) getWizard()).getConnectionInfo().getDatabaseDefinition());

		if (cols == null) {
			IConnectionProfile profile = ((XMLUdfCreateWizard) getWizard()).getConnectionProfile();
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
			cols = new RoutineParameterUtil(dbDef, "SQL", 7);
		}
		// Metadata columns are appended after the existing ones rather than replacing them.
		cols.addAll(tableElements);

		paramGUI.getTable().refresh();
	}

	protected void setTableElements(RoutineParameterUtil elements) {
		if (cols == null) {
			IConnectionProfile profile = ((XMLUdfCreateWizard) getWizard()).getConnectionProfile();
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
			cols = new RoutineParameterUtil(dbDef, "SQL", 7);
		}
		// Clears the list and then copies in the given elements, so the table ends up showing
		// exactly that set.
		cols.removeAllElements();
		cols.addAll(elements);

		paramGUI.getTable().refresh();
	}

	protected Vector getTableElements() {
		if (cols == null) {
			IConnectionProfile profile = ((XMLUdfCreateWizard) getWizard()).getConnectionProfile();
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
			cols = new RoutineParameterUtil(dbDef, "SQL", 7);
		}
		// Returns the live list the table displays, not a copy.
		return cols;
	}

	public void updatePage(boolean isFixedLength) {
		this.isFixedLength = isFixedLength;

		// Mode 7 is used for fixed length and mode 6 for variable length.
		if (isFixedLength)
			mode = 7;
		else
			mode = 6;

		// Old widgets must be disposed before recreating; otherwise the new table and buttons
		// would be added to the grid after the old ones.
		cmpParamGUI.dispose();
		metadata.dispose();
		sample.dispose();

		paramGUI.getParamGUI().dispose();
		createParamGUI();
		createButtons();
		// Needed because the recreated sample button starts disabled even when columns exist.
		checkValidity();

		// Forces the composite to position the newly created children.
		pageComposite.layout(true);
	}


	public void checkValidity() {
		if (cols == null) {
			IConnectionProfile profile = ((XMLUdfCreateWizard) getWizard()).getConnectionProfile();
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
			cols = new RoutineParameterUtil(dbDef, "SQL", 7);
		}
		// With zero columns, sample is disabled and the page is incomplete; adding one column, so
		// that size is 1, enables both.
		if (cols.size() >=1){
			sample.setEnabled(true);
			setPageComplete(true);
		} else{
			sample.setEnabled(false);
			setPageComplete(false);
		}
	}

	@Override
	public void setVisible(boolean visible) {
		if(visible){
			// The first showing rebuilds the page with whatever isFixedLength holds at that
			// moment.
			if(firstTime){
				updatePage(isFixedLength);
				firstTime = false;
			}
			// A UDF object is requested from the wizard on every showing, not only the first.
			DB2UserDefinedFunction udf = ((MQUDFWizard) getWizard()).createUDFObject();
			paramGUI.setUdf(udf);
		}
		// Called after the contents are prepared, so the page becomes visible already updated;
		// hiding only passes through.
		super.setVisible(visible);
	}
}
