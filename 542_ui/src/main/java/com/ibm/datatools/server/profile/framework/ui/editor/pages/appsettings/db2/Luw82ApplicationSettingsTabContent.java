/*
 * Builds the DB2 LUW application-settings tab on top of the base DB2 schema and path fields,
 * adding nine labelled text fields such as degree, isolation, lock timeout and session user, plus
 * a narrow SQL terminator field with its own layout. createApplicationSettingsControls fixes the
 * order of the rows. loadFromModel and updateModel map each field to one property of the profile's
 * dbconnection nature. Both call super first, so the base fields are handled as well.
 */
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

public class Luw82ApplicationSettingsTabContent extends
		BaseDB2ApplicationSettingsTabContent {

	/**
	 * One Text per property; each one set in createApplicationSettingsControls is null before that
	 * method runs.
	 */
	private Text defaultTransformGroupText;
	private Text degreeText;
	private Text explainModeText;
	private Text explainSnapshotText;
	private Text isolationText;
	private Text lockTimeoutText;
	private Text maintainedTableTypesForOptimizationText;
	private Text packagePathText;
	private Text queryOptimizationText;
	private Text refreshAgeText;
	private Text sessionUserText;

	public Luw82ApplicationSettingsTabContent(FormToolkit toolkit,
			IManagedForm managedForm, Composite parent, int style) {
		super(toolkit, managedForm, parent, style);

	}
	
	@Override
	public Composite createApplicationSettingsControls(Composite parent) {
		// Rows come out in call order after the base parent's controls: schema, path, default
		// transform group, degree, isolation, lock timeout, maintained table types, package path,
		// query optimization, refresh age, session user. Moving a line here moves its row on the
		// tab.
		Composite controlParent = super.createApplicationSettingsControls(parent);
		defaultTransformGroupText = defaultTransformGroupText(controlParent);
		degreeText = createDegreeControls(controlParent);
		isolationText = createIsolationControls(controlParent);
		lockTimeoutText = createLockTimeoutControls(controlParent);
		maintainedTableTypesForOptimizationText = createMaintainedTableTypesForOptimizationControls(controlParent);
		packagePathText = createPackagePathControls(controlParent);
		queryOptimizationText = createQueryOptimizationControls(controlParent);
		refreshAgeText = createRefreshAgeControls(controlParent);
		sessionUserText = createSessionUserControls(controlParent);
		return controlParent;
	}
	
	protected Text createQueryOptimizationControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT QUERY OPTIMIZATION:", this); 
	}
	protected Text createLockTimeoutControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT LOCK TIMEOUT:", this); 
	}
	protected Text createIsolationControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT ISOLATION:", this); 
	}
	protected Text defaultTransformGroupText(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT DEFAULT TRANSFORM GROUP:", this); 
	}

	protected Text createSessionUserControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "SESSION_USER:", this); 
	}
	
	/**
	 * Creates the SQL statement terminator label and a narrow field defaulting to ";".
	 */
	@Override
	protected Text createSQLTerminatorField(Composite controlParent) {
        toolkit.createLabel(controlParent, FrameworkResourceLoader.Zv9ApplicationSettingsTabContent_sqlStatementTerminator);
        // The field starts out holding ";", so an untouched field already carries a terminator.
        Text sqlTerminatorField = toolkit.createText(controlParent, ";", SWT.BORDER); //$NON-NLS-1$
        // GridData(10, -1) sets a width hint of 10 pixels and a height hint of SWT.DEFAULT,
        // keeping the field narrow while its height follows its content.
        GridData gd = new GridData (10, -1);
        sqlTerminatorField.setLayoutData(gd);
        // Registering this object means edits to the terminator reach this tab's modifyText
        // callback.
        sqlTerminatorField.addModifyListener(this);
        // The Text is not kept in a field here; the caller holds on to the returned control.
        return sqlTerminatorField;
	}
	
	/**
	 * The base class calls createPathControls and createSchemaControls from its
	 * createApplicationSettingsControls, so these overrides decide the path and schema rows for
	 * this class and its subclasses.
	 */
	@Override
	protected Text createPathControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT PATH:",this); 
	}

	@Override
	protected Text createSchemaControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT SCHEMA:",this); 
	}
	
	/**
	 * Builds a labelled field for CURRENT SQLID through the same helper as the other builders; a
	 * caller must keep the returned Text to read or set its value.
	 */
	protected Text createSQLIDControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT SQLID:",this); 
	}
	
	protected Text createRulesControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT RULES:",this); 
	}
	
	protected Text createRoutineVersionControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT ROUTINE VERSION:",this); 
	}

	protected Text createRefreshAgeControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT REFRESH AGE:",this); 
	}
	
	protected Text createPrecisionControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT PRECISION:",this); 
	}

	protected Text createOptimizationHintControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT OPTIMIZATION HINT:",this); 
	}
	
	protected Text createMaintainedTableTypesForOptimizationControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT MAINTAINED TABLE TYPES FOR OPTIMIZATION:",this); 
	}
	
	protected Text createPackagePathControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT PACKAGE PATH:",this); 
	}

	protected Text createLocaleLC_CTYPEControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT LOCALE LC_CTYPE:",this); 
	}
	
	protected Text createDegreeControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT DEGREE:",this); 
	}

	protected Text createDecfloatRoundingModeControls(Composite tabContentParent) {
		return ApplicationSettingsTabContentUtil.createStandardLabelAndText(toolkit,
				tabContentParent, "CURRENT DECFLOAT ROUNDING MODE:",this); 
	}
	
	@Override
	public void loadFromModel(IServerProfile profile) {
		// Runs the base load first, filling schema and path, then the nine fields below; each
		// setText needs createApplicationSettingsControls to have run already.
		super.loadFromModel(profile);
		Map<String, String> props = profile.getNatureById(
				"com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
		degreeText.setText(ApplicationSettingsTabContentUtil
				.getEmptyStringForNulls(props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.degree")));
		maintainedTableTypesForOptimizationText.setText(ApplicationSettingsTabContentUtil
				.getEmptyStringForNulls(props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.maintainedTableTypesForOptimization")));
		packagePathText.setText(ApplicationSettingsTabContentUtil
				.getEmptyStringForNulls(props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackagePath")));
		refreshAgeText.setText(ApplicationSettingsTabContentUtil
				.getEmptyStringForNulls(props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.refreshAge")));
		sessionUserText.setText(ApplicationSettingsTabContentUtil
				.getEmptyStringForNulls(props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sessionUser")));
		defaultTransformGroupText.setText(ApplicationSettingsTabContentUtil
				.getEmptyStringForNulls(props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.defaultTransformGroup")));
		// The isolation key lacks the db2 segment that the other keys here carry; a rename must be
		// made in both loadFromModel and updateModel.
		isolationText.setText(ApplicationSettingsTabContentUtil
				.getEmptyStringForNulls(props.get("com.ibm.datatools.server.profile.framework.core.appsettings.isolationLevel")));
		lockTimeoutText.setText(ApplicationSettingsTabContentUtil
				.getEmptyStringForNulls(props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.lockTimeout")));
		queryOptimizationText.setText(ApplicationSettingsTabContentUtil
				.getEmptyStringForNulls(props.get("com.ibm.datatools.server.profile.framework.core.appsettings.db2.queryOptimization")));
	}

	@Override
	public void updateModel(IServerProfile profile) {
		// The puts below use the same nine keys that loadFromModel reads; a key changed in only
		// one of the two methods would stop the value from coming back into its field.
		super.updateModel(profile);
		Map<String, String> props = profile.getNatureById(
				"com.ibm.datatools.server.profile.framework.core.dbconnection.nature").getProperties().map();
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.degree", degreeText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.maintainedTableTypesForOptimization", maintainedTableTypesForOptimizationText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.currentPackagePath", packagePathText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.refreshAge", refreshAgeText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.sessionUser", sessionUserText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.defaultTransformGroup", defaultTransformGroupText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.isolationLevel", isolationText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.lockTimeout", lockTimeoutText.getText());
		props.put("com.ibm.datatools.server.profile.framework.core.appsettings.db2.queryOptimization", queryOptimizationText.getText());
	}
	

}
