/*
 * Builds a form of read-only query-context settings for one database platform and fills it from a
 * Properties object. The DatabaseType given to the constructor picks the branch both times: z/OS
 * types use the z/OS builder, loader and disabler, LUW types use the LUW set, and any other type
 * builds and loads nothing. Widget fields are assigned only by the builders, so createContents
 * must run before load. Four fields (schema, degree, refresh age and table types) are shared by
 * both layouts, while the rest belong to one platform and stay null on the other.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;

import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class QContextDialog {

	/**
	 * Passed as the class name to every trace call in this class.
	 */
	public static final String className = QContextDialog.class.getName();
	private Label queryNumberLabel;
	private Text queryNumberText;
	private Label sqlidLabel;
	private Text sqlidText;
	private Label schemaLabel;
	private Text schemaText;	
	
	/**
	 * The degree, refresh age and table-type widgets below are assigned by both builders, so
	 * whichever platform branch runs owns them.
	 */
	private Label currentDegreeLabel;
	private Text currentDegreeCombo;
	private Label currentRefreshAgeLabel;
	private Text currentRefreshAgeCombo;
	
	private Label currentMaintTableTypesLabel;
	private Text currentMaintTableTypesCombo;
	
	private Label optimizationHintLabel;
	private Text optimizationHintText;

	// LUW items
	private Label currentIsolationLevelLabel;
	private Text currentIsolationLevelCombo;

	private Label currentOptimizationProfileLabel;
	private Text currentOptimizationProfileText;
	private Label currentPathLabel;
	private Text currentPathCombo;
	private Label currentQueryOptimizationLabel;
	private Text currentQueryOptimizationCombo;
	private DatabaseType dbType;
	/**
	 * Style given to every Text either builder creates; createContents sets it before calling a
	 * builder.
	 */
	private int textBoxStyle;
	// Checkbox for Reexplain
	private Button reexplainButton;
	/**
	 * LUW-only checkbox; the builder selects it, and load may clear it.
	 */
	private Button collectButton;
	
	/**
	 * The platform stored here is compared again in both createContents and load, so the same
	 * branch is taken in each.
	 */
	public QContextDialog(DatabaseType dbTpye) {
		super();
		this.dbType = dbTpye;
	}

	/**
	 * Any exception from building, including a null dbType, is printed and traced rather than
	 * thrown, which can leave the form part built.
	 */
	public void createContents(Composite parent) {
		if(PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(className, "createContents", "enter");
		PrefUIUtil.setWhiteBackground(parent);
		// Must be assigned before the builders run, since they read it for every Text.
		textBoxStyle = SWT.NONE;
		new FormToolkit(Display.getCurrent()).dispose();
		try {
			if (dbType.equals(DatabaseType.DB2ZOS)
					|| dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
				createContent_ZOS_CX_Options(parent);
				// Disabling comes right after building, because the disablers touch the fields the
				// builder just assigned.
				disableComponents_ZOS();
			} else {
				if (dbType.equals(DatabaseType.DB2LUW)
						|| dbType.equals(DatabaseType.TUTORIAL_LUW)) {
					createContent_LUW_CX_Options(parent);
					disableComponents_LUW();
				}
			}
			// Runs after the builders so the widgets they added are covered as well.
			PrefUIUtil.setWhiteBackgroundForAll(parent);
		} catch (Exception e) {
			e.printStackTrace();
			if(PrefUIUtil.isTraceEnabled())
				PrefUIUtil.exceptionTraceOnly(e, className, "createContents", "Failed in create context option dialog panel.");
		}
	}

	/**
	 * Lays out the LUW fields as label/text pairs in a two-column grid, then adds the statistics
	 * checkbox in its own one-column composite below.
	 */
	private void createContent_LUW_CX_Options(final Composite parent) {

		Composite section = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		section.setLayout(layout);
		section.setBackground(section.getParent().getBackground());
		section.setLayoutData(PrefUIUtil.createGrabHorizon());

		// A two-column grid fills row by row, so creation order sets the layout: schema,
		// optimization profile, isolation, path, table types, refresh age, query optimization,
		// then degree, each label on the left of its Text.
		schemaLabel = new Label(section, SWT.LEFT);
		schemaLabel.setText(PrefResource.getText("CONTEXT_CURRENT_SCHEMA2")); //$NON-NLS-1$
		schemaText = new Text(section, textBoxStyle);
		schemaText.setToolTipText(""); //$NON-NLS-1$
		// Every Text in this section gets its own GridData with the 500 width hint of this one.
		GridData gd = new GridData();
		gd.widthHint = 500;
		schemaText.setLayoutData(gd);

		currentOptimizationProfileLabel = new Label(section, SWT.RIGHT);
		currentOptimizationProfileLabel.setText(PrefResource.getText("CONTEXT_CURRENT_OPT_PROFILE")); //$NON-NLS-1$
		currentOptimizationProfileText = new Text(section, textBoxStyle);
		currentOptimizationProfileText.setToolTipText("");
		// The two-argument GridData takes the width and height hints of gd, so this gives 500 and
		// gd's default height.
		currentOptimizationProfileText.setLayoutData(new GridData(gd.widthHint, gd.heightHint));

		currentIsolationLevelLabel = new Label(section, SWT.LEFT);
		currentIsolationLevelLabel.setText(PrefResource.getText("CONTEXT_CURRENT_ISOLATION")); //$NON-NLS-1$
		currentIsolationLevelCombo = new Text(section, textBoxStyle);
		currentIsolationLevelCombo.setLayoutData(new GridData(gd.widthHint, gd.heightHint));

		currentPathLabel = new Label(section, SWT.RIGHT);
		currentPathLabel.setText(PrefResource.getText("CONTEXT_CURRENT_PATH")); //$NON-NLS-1$
		currentPathCombo = new Text(section, textBoxStyle);
		currentPathCombo.setLayoutData(new GridData(gd.widthHint, gd.heightHint));

		currentMaintTableTypesLabel = new Label(section, SWT.LEFT);
		currentMaintTableTypesLabel
				.setText(PrefResource.getText("CONTEXT_CURRENT_MQT_TABLE_TYPE")); //$NON-NLS-1$
		currentMaintTableTypesCombo = new Text(section, textBoxStyle);
		currentMaintTableTypesCombo.setLayoutData(new GridData(gd.widthHint, gd.heightHint));

		currentRefreshAgeLabel = new Label(section, SWT.RIGHT);
		currentRefreshAgeLabel.setText(PrefResource.getText("CONTEXT_CURRENT_REFRESH_AGE")); //$NON-NLS-1$
		currentRefreshAgeCombo = new Text(section, textBoxStyle);
		currentRefreshAgeCombo.setLayoutData(new GridData(gd.widthHint, gd.heightHint));
		
		currentQueryOptimizationLabel = new Label(section, SWT.LEFT);
		currentQueryOptimizationLabel.setText(PrefResource.getText("CONTEXT_CURRENT_QUERY_OPT")); //$NON-NLS-1$
		currentQueryOptimizationCombo = new Text(section, textBoxStyle);
		currentQueryOptimizationCombo.setLayoutData(new GridData(gd.widthHint, gd.heightHint));
		
		currentDegreeLabel = new Label(section, SWT.RIGHT);
		currentDegreeLabel.setText(PrefResource.getText("CONTEXT_CURRENT_DEGREE")); //$NON-NLS-1$
		currentDegreeCombo = new Text(section, textBoxStyle);
		currentDegreeCombo.setLayoutData(new GridData(gd.widthHint, gd.heightHint));
		
		// Copies the parent's background onto each label and Text in the grid so they match the
		// section.
		for(int i = 0 ;i < section.getChildren().length ;i++){
			section.getChildren()[i].setBackground(section.getParent().getBackground());
		}
		
		// A second composite keeps the checkbox out of the two-column grid, so it gets a row of
		// its own.
		Composite section2 = new Composite(parent, SWT.NONE);
		GridLayout layout2 = new GridLayout();
		layout2.numColumns = 1;
		section2.setLayout(layout2);
		section2.setBackground(section2.getParent().getBackground());
		section2.setLayoutData(PrefUIUtil.createGrabHorizon());
		
		collectButton = new Button(section2, SWT.CHECK);
		collectButton.setText(PrefResource.getText("CONTEXT_CURRENT_RETURN_COLUMN_STATS")); //$NON-NLS-1$
		// Starts selected; load clears it only when RETURN_COLUMN_STATS is present and converts to
		// false.
		collectButton.setSelection(true);
		for(int i = 0 ;i < section2.getChildren().length ;i++){
			section2.getChildren()[i].setBackground(section2.getParent().getBackground());
		}
	}

	/**
	 * Same pairing scheme as the LUW builder, but with z/OS fields and a 125 width hint given to
	 * every Text.
	 */
	private void createContent_ZOS_CX_Options(final Composite parent) {

		Composite section = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		section.setLayout(layout);
		section.setBackground(section.getParent().getBackground());
		section.setLayoutData(PrefUIUtil.createGrabHorizon());

		queryNumberLabel = new Label(section, SWT.LEFT);
		queryNumberLabel.setText(PrefResource.getText("CONTEXT_CURRENT_QUERY_NUMBER")); //$NON-NLS-1$
		queryNumberText = new Text(section, textBoxStyle);
		queryNumberText.setToolTipText(""); //$NON-NLS-1$
		// Here the Text has just been created.
		queryNumberText.getText().trim();
		GridData gd = new GridData();
		gd.widthHint = 125;
		queryNumberText.setLayoutData(gd);

		// Pairs again run row by row: query number, degree, SQLID, refresh age, schema, table
		// types, hint.
		currentDegreeLabel = new Label(section, SWT.RIGHT);
		currentDegreeLabel.setText(PrefResource.getText("CONTEXT_CURRENT_DEGREE")); //$NON-NLS-1$
		currentDegreeCombo = new Text(section, textBoxStyle);
		currentDegreeCombo.setLayoutData(new GridData(gd.widthHint, gd.heightHint));

		sqlidLabel = new Label(section, SWT.LEFT);
		sqlidLabel.setText(PrefResource.getText("CONTEXT_CURRENT_SQLID")); //$NON-NLS-1$
		sqlidText = new Text(section, textBoxStyle);
		sqlidText.setToolTipText(PrefResource.getText("CONTEXT_CURRENT_SQLID_TOOLTIP")); //$NON-NLS-1$
		sqlidText.setLayoutData(new GridData(gd.widthHint, gd.heightHint));

		currentRefreshAgeLabel = new Label(section, SWT.RIGHT);
		currentRefreshAgeLabel.setText(PrefResource.getText("CONTEXT_CURRENT_MQT_AGE")); //$NON-NLS-1$
		currentRefreshAgeCombo = new Text(section, textBoxStyle);
		currentRefreshAgeCombo.setLayoutData(new GridData(gd.widthHint, gd.heightHint));

		schemaLabel = new Label(section, SWT.LEFT);
		schemaLabel.setText(PrefResource.getText("CONTEXT_CURRENT_SCHEMA")); //$NON-NLS-1$
		schemaText = new Text(section, textBoxStyle);
		schemaText.setToolTipText(""); //$NON-NLS-1$
		schemaText.setLayoutData(new GridData(gd.widthHint, gd.heightHint));

		currentMaintTableTypesLabel = new Label(section, SWT.RIGHT);
		currentMaintTableTypesLabel
				.setText(PrefResource.getText("CONTEXT_CURRENT_MQT_TABLE_TYPE")); //$NON-NLS-1$
		currentMaintTableTypesCombo = new Text(section, textBoxStyle);
		currentMaintTableTypesCombo.setLayoutData(new GridData(gd.widthHint, gd.heightHint));

		optimizationHintLabel = new Label(section, SWT.RIGHT);
		optimizationHintLabel.setText(PrefResource.getText("CONTEXT_CURRENT_HINT")); //$NON-NLS-1$
		optimizationHintText = new Text(section, textBoxStyle);
		optimizationHintText.setToolTipText(""); //$NON-NLS-1$
		optimizationHintText.setLayoutData(new GridData(gd.widthHint, gd.heightHint));
		
		for(int i = 0 ;i < section.getChildren().length ;i++){
			section.getChildren()[i].setBackground(section.getParent().getBackground());
		}
		
		// Two columns here, with the spacer placed after the checkbox in the same composite.
		Composite section2 = new Composite(parent, SWT.NONE);
		GridLayout layout2 = new GridLayout();
		layout2.numColumns = 2;
		section2.setLayout(layout2);
		section2.setBackground(section2.getParent().getBackground());
		section2.setLayoutData(PrefUIUtil.createGrabHorizon());
		
		// Checkbox for Reexplain
		this.reexplainButton = new Button(section2, SWT.CHECK);
		this.reexplainButton.setText(PrefResource
				.getText("CONTEXT_CURRENT_REEXPLAIN")); //$NON-NLS-1$
		// Selected by default; REEXPLAIN in the loaded properties can clear it.
		this.reexplainButton.setSelection(true);
		PrefUIUtil.createSpacer(section2, 1);
		for(int i = 0 ;i < section2.getChildren().length ;i++){
			section2.getChildren()[i].setBackground(section2.getParent().getBackground());
		}
	}

	/**
	 * Writes values only into widgets the matching builder created, so it needs createContents to
	 * have run with the same platform. If it has not, the resulting exception is caught, printed
	 * and traced, and the exit trace still runs.
	 */
	public void load(Properties prop) {
		if(PrefUIUtil.isTraceEnabled())
			PrefUIUtil.entryTraceOnly(className, "load", "enter");
		try {
			if (dbType.equals(DatabaseType.DB2ZOS)
					|| dbType.equals(DatabaseType.TUTORIAL_ZOS)) {
				loadContent_ZOS_CX_Options(prop);
			} else if (dbType.equals(DatabaseType.DB2LUW)
					|| dbType.equals(DatabaseType.TUTORIAL_LUW)) {
				loadContent_LUW_CX_Options(prop);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(PrefUIUtil.isTraceEnabled())
				PrefUIUtil.exceptionTraceOnly(e, className, "load", "Failed in load context Option dialog panel.");
		}
		if (PrefUIUtil.isTraceEnabled()) {
			PrefUIUtil.exitTraceOnly(className, "load", "exit");
		}
	}

	/**
	 * Each key overwrites its widget only when PrefUIUtil.validateString accepts the value;
	 * otherwise the widget keeps what it had, empty text or the checkbox's default selection.
	 */
	private void loadContent_LUW_CX_Options(Properties prop) {
		String value = prop.getProperty("SCHEMA");
		if (PrefUIUtil.validateString(value)) {
			schemaText.setText(value);
		}

		value = prop.getProperty("DEGREE");
		if (PrefUIUtil.validateString(value)) {
			currentDegreeCombo.setText(value);
		}

		value = prop.getProperty("ISOLATION");
		if (PrefUIUtil.validateString(value)) {
			currentIsolationLevelCombo.setText(value);
		}
		value = prop.getProperty("QUERY_OPT");
		if (PrefUIUtil.validateString(value)) {
			currentQueryOptimizationCombo.setText(value);
		}
		value = prop.getProperty("MAINTD_TAB_TYPES");
		if (PrefUIUtil.validateString(value)) {
			currentMaintTableTypesCombo.setText(value);
		}
		value = prop.getProperty("PATH");
		if (PrefUIUtil.validateString(value)) {
			currentPathCombo.setText(value);
		}
		value = prop.getProperty("OPT_PROFILE");
		if (PrefUIUtil.validateString(value)) {
			currentOptimizationProfileText.setText(value);
		}

		value = prop.getProperty("REFRESH_AGE");
		if (PrefUIUtil.validateString(value)) {
			currentRefreshAgeCombo.setText(value);
		}
		
		// The property is converted by PrefUIUtil.stringToBoolean, and a value it maps to false
		// clears the checkbox the builder had selected.
		value = prop.getProperty("RETURN_COLUMN_STATS");
		if(PrefUIUtil.validateString(value)){
			if(PrefUIUtil.stringToBoolean(value)){
			collectButton.setSelection(true);
			}else{
			collectButton.setSelection(false);
			}
		}
	}

	/**
	 * The z/OS keys differ from the LUW ones for shared widgets: refresh age reads MQT_AGE instead
	 * of REFRESH_AGE, and table types read MQT instead of MAINTD_TAB_TYPES.
	 */
	private void loadContent_ZOS_CX_Options(Properties prop) {
		String value = prop.getProperty("QUERYNO");
		if (PrefUIUtil.validateString(value)) {
			queryNumberText.setText(value);
		}

		value = prop.getProperty("DEGREE");
		if (PrefUIUtil.validateString(value)) {
			currentDegreeCombo.setText(value);
		}

		value = prop.getProperty("SQLID");
		if (PrefUIUtil.validateString(value)) {
			sqlidText.setText(value);
		}

		value = prop.getProperty("MQT_AGE");
		if (PrefUIUtil.validateString(value)) {
			currentRefreshAgeCombo.setText(value);
		}

		value = prop.getProperty("SCHEMA");
		if (PrefUIUtil.validateString(value)) {
			schemaText.setText(value);
		}
		value = prop.getProperty("MQT");
		if (PrefUIUtil.validateString(value)) {
			currentMaintTableTypesCombo.setText(value);
		}

		value = prop.getProperty("HINT");
		if (PrefUIUtil.validateString(value)) {
			optimizationHintText.setText(value);
		}
		// Checkbox for Reexplain
		value = prop.getProperty("REEXPLAIN");
		if (PrefUIUtil.validateString(value)) {
			if (PrefUIUtil.stringToBoolean(value)) {
				reexplainButton.setSelection(true);
			} else {
				reexplainButton.setSelection(false);
			}
		}
	}

	/**
	 * Passes every LUW input to PrefUIUtil.disableComponent, including the checkbox; it relies on
	 * the LUW builder having just assigned them.
	 */
	private void disableComponents_LUW() {
		PrefUIUtil.disableComponent(schemaText);

		PrefUIUtil.disableComponent(currentDegreeCombo);
		PrefUIUtil.disableComponent(currentIsolationLevelCombo);
		PrefUIUtil.disableComponent(currentOptimizationProfileText);
		PrefUIUtil.disableComponent(currentMaintTableTypesCombo);
		PrefUIUtil.disableComponent(currentPathCombo);
		PrefUIUtil.disableComponent(currentQueryOptimizationCombo);
		PrefUIUtil.disableComponent(currentRefreshAgeCombo);
		PrefUIUtil.disableComponent(collectButton);
	}

	/**
	 * The z/OS counterpart, covering all seven Text fields and the reexplain checkbox.
	 */
	private void disableComponents_ZOS() {
		PrefUIUtil.disableComponent(queryNumberText);

		PrefUIUtil.disableComponent(currentDegreeCombo);
		PrefUIUtil.disableComponent(sqlidText);
		PrefUIUtil.disableComponent(currentRefreshAgeCombo);
		PrefUIUtil.disableComponent(schemaText);
		PrefUIUtil.disableComponent(currentMaintTableTypesCombo);
		PrefUIUtil.disableComponent(optimizationHintText);
		PrefUIUtil.disableComponent(reexplainButton);
	}

}
