package com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.db2;

import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.editor.pages.appsettings.ApplicationSettingsTabContentUtil;

import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Application settings tab for this z/OS level. It adds ten special-register fields to the base
 * DB2 tab and replaces the SQL terminator field.
 */
public class Z81ApplicationSettingsTabContent extends
		BaseDB2ApplicationSettingsTabContent {
	private Text sqlidText;
	private Text rulesText;
	private Text refreshAgeText;
	private Text precisionText;
	private Text optimizationHintText;
	private Text maintainedTableTypesForOptimizationText;
	private Text packagePathText;
	private Text packageSetText;
	private Text localeLC_CTYPEText;
	private Text degreeText;

	public Z81ApplicationSettingsTabContent(FormToolkit toolkit,
			IManagedForm managedForm, Composite parent, int style) {
		super(toolkit, managedForm, parent, style);
	}

	/**
	 * This method constructs a Composite that will contain the Application
	 * Settings information Fields appropriate for this type of Connection
	 * Nature. It first calls the base class implementation and then adds the
	 * controls specific to this version.
	 */
	@Override
	public Composite createApplicationSettingsControls(Composite parent) {
		Composite controlParent = super
				.createApplicationSettingsControls(parent);
		// Fields appear in the order they are created here, after all base class fields. Each must
		// be assigned before loadFromModel or updateModel runs, because both methods dereference
		// them without null checks.
		degreeText = createDegreeControls(controlParent);
		localeLC_CTYPEText = createLocaleLC_CTYPEControls(controlParent);
		maintainedTableTypesForOptimizationText = createMaintainedTableTypesForOptimizationControls(controlParent);
		optimizationHintText = createOptimizationHintControls(controlParent);
		packagePathText = createPackagePathControls(controlParent);
		packageSetText = createPackageSetControls(controlParent);
		precisionText = createPrecisionControls(controlParent);
		refreshAgeText = createRefreshAgeControls(controlParent);
		rulesText = createRulesControls(controlParent);
		sqlidText = createSQLIDControls(controlParent);
		return controlParent;

	}

	/**
	 * This replaces the base terminator field with a label taken from the resource loader and a
	 * bordered text preset to ";". The base class decides where the returned field is used.
	 */
	@Override
	protected Text createSQLTerminatorField(Composite controlParent) {
		toolkit
				.createLabel(
						controlParent,
						FrameworkResourceLoader.Zv9ApplicationSettingsTabContent_sqlStatementTerminator);
		Text sqlTerminatorField = toolkit.createText(controlParent, ";",//$NON-NLS-1$
				SWT.BORDER);
		// The width hint is 10 pixels and the height stays at the default. GridData only takes
		// effect if the parent uses a GridLayout.
		GridData gd = new GridData(10, SWT.DEFAULT);
		sqlTerminatorField.setLayoutData(gd);
		// Registering this as the listener lets edits to the terminator reach the same modify
		// handling as the other fields.
		sqlTerminatorField.addModifyListener(this);
		return sqlTerminatorField;
	}

	/**
	 * This method creates a Text control identifying the SQLID Field in the
	 * Application Database Settings UI.
	 * 
	 * @return the Text Widget identifying the SQLID Field
	 */
	protected Text createSQLIDControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(
				toolkit, tabContentParent, "CURRENT SQLID:",//$NON-NLS-1$
				this);
	}

	/**
	 * This method creates a Text control identifying the Rules Field in the
	 * Application Database Settings UI.
	 * 
	 * @return the Text Widget identifying the Rules Field
	 */
	protected Text createRulesControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(
				toolkit, tabContentParent, "CURRENT RULES:",//$NON-NLS-1$
				this);
	}

	/**
	 * This method creates a Text control identifying the Routine Field in the
	 * Application Database Settings UI.
	 * 
	 * @return the Text Widget identifying the Routine Version Field
	 */
	protected Text createRoutineVersionControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(
				toolkit, tabContentParent, "CURRENT ROUTINE VERSION:",//$NON-NLS-1$
				this);
	}

	/**
	 * This method creates a Text control identifying the Refresh Age Field in
	 * the Application Database Settings UI.
	 * 
	 * @return the Text Widget identifying the RefreshAge Field
	 */
	protected Text createRefreshAgeControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(
				toolkit, tabContentParent, "CURRENT REFRESH AGE:",//$NON-NLS-1$
				this);
	}

	/**
	 * This method creates a Text control identifying the Precision Field in the
	 * Application Database Settings UI.
	 * 
	 * @return the Text Widget identifying the Precision Field
	 */
	protected Text createPrecisionControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(
				toolkit, tabContentParent, "CURRENT PRECISION:",//$NON-NLS-1$
				this);
	}

	/**
	 * This method creates a Text control identifying the OptimizationHint Field
	 * in the Application Database Settings UI.
	 * 
	 * @return the Text Widget identifying the OptimizationHint Field
	 */
	protected Text createOptimizationHintControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(
				toolkit, tabContentParent, "CURRENT OPTIMIZATION HINT:",//$NON-NLS-1$
				this);
	}

	/**
	 * This method creates a Text control identifying the
	 * MaintainedTableTypesForOptimization Field in the Application Database
	 * Settings UI.
	 * 
	 * @return the Text Widget identifying the MaintainedTableTypesForOptimization Field
	 */
	protected Text createMaintainedTableTypesForOptimizationControls(
			Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(
				toolkit, tabContentParent,
				"CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION:",//$NON-NLS-1$
				this);
	}

	/**
	 * This method creates a Text control identifying the Package Path Field in
	 * the Application Database Settings UI.
	 * 
	 * @return the Text Widget identifying the Package Path Field
	 */
	protected Text createPackagePathControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(
				toolkit, tabContentParent, "CURRENT PACKAGE PATH:",//$NON-NLS-1$
				this);
	}

	/**
	 * This method creates a Text control identifying the Package Set Field in
	 * the Application Database Settings UI.
	 * 
	 * @return the Text Widget identifying the Package Set Field
	 */
	protected Text createPackageSetControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(
				toolkit, tabContentParent, "CURRENT PACKAGE SET:",//$NON-NLS-1$
				this);
	}

	/**
	 * This method creates a Text control identifying the Locale LC_CTYPE Field
	 * in the Application Database Settings UI.
	 * 
	 * @return the Text Widget identifying the Local LC_CTYPE Field
	 */
	protected Text createLocaleLC_CTYPEControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(
				toolkit, tabContentParent, "CURRENT LOCALE LC_CTYPE:",//$NON-NLS-1$
				this);
	}

	/**
	 * This method creates a Text control identifying the Degree Field in the
	 * Application Database Settings UI.
	 * 
	 * @return the Text Widget identifying the Degree Field
	 */
	protected Text createDegreeControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(
				toolkit, tabContentParent, "CURRENT DEGREE:",//$NON-NLS-1$
				this);
	}

	/**
	 * This method creates a Text control identifying the DecfloatRoundingMode
	 * Field in the Application Database Settings UI.
	 * 
	 * @return the Text Widget identifying the DecfloatRoundingMode Field
	 */
	protected Text createDecfloatRoundingModeControls(
			Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(
				toolkit, tabContentParent, "CURRENT DECFLOAT ROUNDING MODE:",//$NON-NLS-1$
				this);
	}

	/**
	 * This method is responsible for loading the user interface fields with the
	 * appropriate values from the model.
	 */
	@Override
	public void loadFromModel(IServerProfile profile) {
		super.loadFromModel(profile);
		// This requires the dbconnection nature to be present on the profile. Each key read below
		// must match, character for character, the key written in updateModel, or saved values
		// will not reload. For example, LC_CTYPE is stored under "localeLcCtype", and both package
		// fields use a "currentPackage" prefix.
		Map<String, String> props = profile.getNatureById(
				"com.ibm.datatools.server.profile.framework.core.dbconnection.nature")//$NON-NLS-1$
				.getProperties().map();
		degreeText
				.setText(ApplicationSettingsTabContentUtil
						.getEmptyStringForNulls(props
								.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.degree")));//$NON-NLS-1$
		localeLC_CTYPEText
				.setText(ApplicationSettingsTabContentUtil
						.getEmptyStringForNulls(props
								.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.localeLcCtype")));//$NON-NLS-1$
		maintainedTableTypesForOptimizationText
				.setText(ApplicationSettingsTabContentUtil
						.getEmptyStringForNulls(props
								.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.maintainedTableTypesForOptimization")));//$NON-NLS-1$
		packagePathText
				.setText(ApplicationSettingsTabContentUtil
						.getEmptyStringForNulls(props
								.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackagePath")));//$NON-NLS-1$
		packageSetText
				.setText(ApplicationSettingsTabContentUtil
						.getEmptyStringForNulls(props
								.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackageSet")));//$NON-NLS-1$
		optimizationHintText
				.setText(ApplicationSettingsTabContentUtil
						.getEmptyStringForNulls(props
								.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.optimizationHint")));//$NON-NLS-1$
		precisionText
				.setText(ApplicationSettingsTabContentUtil
						.getEmptyStringForNulls(props
								.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.precision")));//$NON-NLS-1$
		refreshAgeText
				.setText(ApplicationSettingsTabContentUtil
						.getEmptyStringForNulls(props
								.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.refreshAge")));//$NON-NLS-1$
		rulesText
				.setText(ApplicationSettingsTabContentUtil
						.getEmptyStringForNulls(props
								.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.rules")));//$NON-NLS-1$
		sqlidText
				.setText(ApplicationSettingsTabContentUtil
						.getEmptyStringForNulls(props
								.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sqlid")));//$NON-NLS-1$
	}

	/**
	 * This method is responsible for updating the model from the values in
	 * the user interface fields.
	 */
	@Override
	public void updateModel(IServerProfile profile) {
		// The base class values are saved first. The keys below then go into the same property map
		// of the dbconnection nature.
		super.updateModel(profile);
		Map<String, String> props = profile.getNatureById(
				"com.ibm.datatools.server.profile.framework.core.dbconnection.nature")//$NON-NLS-1$
				.getProperties().map();
		// Every field is written unconditionally, including empty text. A cleared field therefore
		// keeps its key with an empty string value, and on reload it shows up as an empty field.
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.degree",//$NON-NLS-1$
				degreeText.getText());
		props
				.put(
						"com.ibm.datatools.server.profile.framework.core.appsettings.db2.localeLcCtype",//$NON-NLS-1$
						localeLC_CTYPEText.getText());
		props
				.put(
						"com.ibm.datatools.server.profile.framework.core.appsettings.db2.maintainedTableTypesForOptimization",//$NON-NLS-1$
						maintainedTableTypesForOptimizationText.getText());
		props
				.put(
						"com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackagePath",//$NON-NLS-1$
						packagePathText.getText());
		props
				.put(
						"com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackageSet",//$NON-NLS-1$
						packageSetText.getText());
		props
				.put(
						"com.ibm.datatools.server.profile.framework.core.appsettings.db2.optimizationHint",//$NON-NLS-1$
						optimizationHintText.getText());
		props
				.put(
						"com.ibm.datatools.server.profile.framework.core.appsettings.db2.precision",//$NON-NLS-1$
						precisionText.getText());
		props
				.put(
						"com.ibm.datatools.server.profile.framework.core.appsettings.db2.refreshAge",//$NON-NLS-1$
						refreshAgeText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.rules",//$NON-NLS-1$
				rulesText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sqlid",//$NON-NLS-1$
				sqlidText.getText());
	}

}
