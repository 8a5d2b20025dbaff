/*
 * Builds the form for a z/OS v9 profile's application settings: one label and single-line text per
 * CURRENT special register, then a multi-line SQL box and a statement terminator field.
 * loadFromModel copies values from the property map of the profile's dbconnection nature into the
 * fields, and updateModel writes every field back under the same keys. Every text field has this
 * object as its ModifyListener, so any edit, including text set during a load, is passed on
 * through fireSelectionNotification. createControls must run before loading or updating, because
 * until then the fields are null.
 */
package com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.zseries.v9;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.ApplicationSettingsTabContent;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 *
 * The Application Settings Tab composite for z/OS v9 Profiles
 */
public class Zv9ApplicationSettingsTabContent extends
		ApplicationSettingsTabContent implements ModifyListener{

	//The value we want our SQL Text field to always be aware of even without scrolling
	private static final int SQL_TEXT_MIN_HEIGHT = 200;
	//The Minimum Width we ever want for the SQL Terminator field
	private static final int SQL_TERMINATOR_MIN_WIDTH = 10;

	/**
	 * Text widgets set only by createControls and later read and written by loadFromModel and
	 * updateModel; calling either of those first throws NullPointerException.
	 */
	private Text schemaText;
	private Text pathText;
	private Text decfloatRoundingModeControlsText;
	private Text degreeText;
	private Text localeLC_CTYPEText;
	private Text maintainedTableTypesForOptimizationText;
	private Text optimizationHintText;
	private Text precisionText;
	private Text refreshAgeText;
	private Text routineVersionText;
	private Text rulesText;
	private Text sqlidText;
	private Text sqlTerminatorText;
	private Text sqlField;

	/**
	 * Constructor which is the same as the super class
	 */
	public Zv9ApplicationSettingsTabContent(FormToolkit toolkit, ManagedForm managedForm,
			Composite parent, int style) {
		super(toolkit, managedForm, parent, style);
	}

	@Override
	public Composite createControls(Composite parent) {
		Composite zv9ControlParent = toolkit.createComposite(parent, SWT.NULL);

		// Two columns, label then widget, so each create call below fills exactly one row; a call
		// that added a third child would shift every later row.
		zv9ControlParent.setLayout(new GridLayout(2, false));

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		// Asks the parent's GridLayout, if it has one, to give this block three columns so it
		// takes a whole row there.
		gd.horizontalSpan=3;
		zv9ControlParent.setLayoutData(gd);

		// The order of these calls is the top-to-bottom order of the rows on screen.
		schemaText = createSchemaControls(zv9ControlParent);
		pathText = createPathControls(zv9ControlParent);
		decfloatRoundingModeControlsText = createDecfloatRoundingModeControls(zv9ControlParent);
		degreeText = createDegreeControls(zv9ControlParent);
		localeLC_CTYPEText = createLocaleLC_CTYPEControls(zv9ControlParent);
		maintainedTableTypesForOptimizationText = createMaintainedTableTypesForOptimizationControls(zv9ControlParent);
		optimizationHintText = createOptimizationHintControls(zv9ControlParent);
		precisionText = createPrecisionControls(zv9ControlParent);
		refreshAgeText = createRefreshAgeControls(zv9ControlParent);
		routineVersionText = createRoutineVersionControls(zv9ControlParent);
		rulesText = createRulesControls(zv9ControlParent);
		sqlidText = createSQLIDControls(zv9ControlParent);

		// The free-form SQL box and its terminator come last, below the register rows.
		this.sqlField = createSQLTextField(zv9ControlParent);

		this.sqlTerminatorText = createSQLTerminatorField(zv9ControlParent);

		return zv9ControlParent;
	}

	protected Text createSQLTerminatorField(Composite zv9ControlParent) {
		toolkit.createLabel(zv9ControlParent,
				FrameworkResourceLoader.Zv9ApplicationSettingsTabContent_sqlStatementTerminator);

		// Starts as ";", the same value loadFromModel uses when no terminator is stored.
		Text sqlTerminatorField = toolkit.createText(zv9ControlParent, ";", SWT.BORDER);
		GridData gd;
		// Width hint of 10 pixels with default height; the field does not grab space, so it stays
		// narrow.
		gd = new GridData(SQL_TERMINATOR_MIN_WIDTH,SWT.DEFAULT);
		sqlTerminatorField.setLayoutData(gd);
		sqlTerminatorField.addModifyListener(this);

		return sqlTerminatorField;
	}

	protected Text createSQLTextField(Composite zv9ControlParent) {
		Text sqlTextField = null;
		toolkit.createLabel(zv9ControlParent, FrameworkResourceLoader.Zv9ApplicationSettingsTabContent_sqlToSetupCon);
		// Multi-line box that wraps and has both scroll bars for long SQL.
		sqlTextField = toolkit.createText(zv9ControlParent,"", SWT.BORDER | SWT.WRAP | SWT.V_SCROLL | SWT.H_SCROLL);
		// Height hint of 200 pixels; the width stretches to fill the second column.
		GridData sqlTextGD = new GridData(SWT.DEFAULT, SQL_TEXT_MIN_HEIGHT);
		sqlTextGD.grabExcessHorizontalSpace=true;
		sqlTextGD.horizontalAlignment=GridData.FILL;
		sqlTextField.setLayoutData(sqlTextGD);
		sqlTextField.addModifyListener(this);
		return sqlTextField;
	}

	protected Text createPathControls(Composite tabContentParent) {
		// The label text is also the register's SQL name; it is not translated, as the NON-NLS
		// marker shows.
		return createStandardLabelAndText(tabContentParent,"CURRENT PATH"); //$NON-NLS-1$
	}

	protected Text createSchemaControls(Composite tabContentParent) {
		return createStandardLabelAndText(tabContentParent,"CURRENT SCHEMA"); //$NON-NLS-1$
	}

	protected Text createSQLIDControls(Composite tabContentParent) {
		return createStandardLabelAndText(tabContentParent,"CURRENT SQLID");
	}

	protected Text createRulesControls(Composite tabContentParent) {
		return createStandardLabelAndText(tabContentParent,"CURRENT RULES"); //$NON-NLS-1$
	}

	protected Text createRoutineVersionControls(Composite tabContentParent) {
		return createStandardLabelAndText(tabContentParent,"CURRENT ROUTINE VERSION"); //$NON-NLS-1$
	}

	protected Text createRefreshAgeControls(Composite tabContentParent) {
		return createStandardLabelAndText(tabContentParent,"CURRENT REFRESH AGE"); //$NON-NLS-1$
	}

	protected Text createPrecisionControls(Composite tabContentParent) {
		return createStandardLabelAndText(tabContentParent,"CURRENT PRECISION"); //$NON-NLS-1$
	}

	protected Text createOptimizationHintControls(Composite tabContentParent) {
		return createStandardLabelAndText(tabContentParent,"CURRENT OPTIMIZATION HINT"); //$NON-NLS-1$
	}

	protected Text createMaintainedTableTypesForOptimizationControls(
			Composite tabContentParent) {
		return createStandardLabelAndText(tabContentParent, "CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION"); //$NON-NLS-1$
	}

	protected Text createLocaleLC_CTYPEControls(Composite tabContentParent) {
		return createStandardLabelAndText(tabContentParent,"CURRENT LOCALE LC_CTYPE"); //$NON-NLS-1$
	}

	protected Text createDegreeControls(Composite tabContentParent) {
		return createStandardLabelAndText(tabContentParent,"CURRENT DEGREE"); //$NON-NLS-1$
	}

	protected Text createDecfloatRoundingModeControls(Composite tabContentParent) {
		return createStandardLabelAndText(tabContentParent,"CURRENT DECFLOAT ROUNDING MODE"); //$NON-NLS-1$
	}

	/**
	 * Adds a label and an empty text widget to the parent provided.
	 * @param parent
	 * @param labelText
	 * @return text widget created
	 */
	protected Text createStandardLabelAndText(Composite parent, String labelText) {
		// The label goes in the first column and the text in the second; FILL_HORIZONTAL stretches
		// the text across its column.
		toolkit.createLabel(parent, labelText);
		Text text = toolkit.createText(parent, ""); //$NON-NLS-1$
		GridData gd =new GridData(GridData.FILL_HORIZONTAL);
		text.setLayoutData(gd);
		// Registers the same listener as the SQL and terminator fields, so edits in any of the
		// fourteen fields are treated alike.
		text.addModifyListener(this);
		return text;
	}

	@Override
	public void loadFromModel(IServerProfile profile) {
		// Chains directly off the nature lookup, so the profile must carry the dbconnection
		// nature.
		Map<String,String> props = profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
		// A key missing from the map yields null, which is shown as an empty field. Because SWT
		// fires ModifyEvent on setText, each of these calls also triggers a notification.
		this.schemaText.setText(getEmptyStringForNulls( props.get("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.currentSchema") ));
		this.pathText.setText(getEmptyStringForNulls( props.get("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.currentPath")));
		this.decfloatRoundingModeControlsText.setText(getEmptyStringForNulls( props.get("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.decfloatRoundingMode") ));
		this.degreeText.setText(getEmptyStringForNulls( props.get("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.degree" )	));
		this.localeLC_CTYPEText.setText(getEmptyStringForNulls( props.get("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.localeLcCtype") ));
		this.maintainedTableTypesForOptimizationText.setText(getEmptyStringForNulls( 	props.get("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.maintainedTableTypesForOptimization") ));
		this.optimizationHintText.setText(getEmptyStringForNulls( props.get("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.optimizationHint")));
		this.precisionText.setText(getEmptyStringForNulls( 	props.get("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.precision")));
		this.refreshAgeText.setText(getEmptyStringForNulls( props.get("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.refreshAge") ));
		this.routineVersionText.setText(getEmptyStringForNulls( props.get("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.routineVersion") ));
		this.rulesText.setText(getEmptyStringForNulls( props.get("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.rules") ));
		this.sqlidText.setText(getEmptyStringForNulls( props.get("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.sqlid") ));
		this.sqlField.setText(getEmptyStringForNulls( props.get("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.freeFormSQL") ));
		// The terminator is handled apart from the other fields: a missing key shows ";" instead
		// of an empty field, while a stored empty string stays empty.
		String terminator = props.get("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.freeFormSQLTerminator");
		this.sqlTerminatorText.setText((terminator==null) ? ";" : terminator);
	}

	@Override
	public void updateModel(IServerProfile profile) {
		// Every key is written, even when its field is empty. A register missing before a load is
		// stored as "" after a save, and a missing terminator is stored as ";".
		Map<String,String> props = profile.getNatureById("com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.currentSchema", this.schemaText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.currentPath",this.pathText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.decfloatRoundingMode", decfloatRoundingModeControlsText.getText() );
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.degree", degreeText.getText() );
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.localeLcCtype", localeLC_CTYPEText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.maintainedTableTypesForOptimization", maintainedTableTypesForOptimizationText.getText() );
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.optimizationHint", optimizationHintText.getText() );
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.precision", precisionText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.refreshAge",refreshAgeText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.routineVersion", routineVersionText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.rules", rulesText.getText() );
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.sqlid", sqlidText.getText() );
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.freeFormSQL", sqlField.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.zseries.v9.freeFormSQLTerminator",sqlTerminatorText.getText());
	}

	// ModifyListener

	public void modifyText(ModifyEvent e) {
		// Reached on every keystroke and every programmatic setText in any field; the notification
		// itself is done by the inherited method.
		fireSelectionNotification();
	}

	protected String getEmptyStringForNulls(String input){
			// For example, null becomes "" and "DSN8910" stays "DSN8910", so setText is never
			// passed null.
			return ((input!=null) ? input : ""); //$NON-NLS-1$
	}
}
