/*
 * Builds an Eclipse preference page for Java routine build options and saves its values in the
 * plug-in's preference store. The page has a description, a group with a checkbox, one group of
 * compile, bind and WLM fields for building without DSNTJSPP, a second group with build utility
 * name, schema and the same three fields for building with it, and a collection ID field. init
 * must run before createContents, because every create method reads its starting value from
 * getPreferenceStore() under a fixed string key. On OK or Apply, storePreferences copies the
 * current widget contents back under the same keys, while performDefaults only resets the widgets
 * and their j_ mirror fields.
 */
package com.ibm.datatools.routines.preferences.ui;

import com.ibm.datatools.common.ui.controls.support.SmartAccessibleAdapter;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.routines.preferences.PreferencesPlugin;
import com.ibm.datatools.routines.preferences.nls.Messages;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Allows user to set preferences related to Java build.
 *
 */
public class RoutinesJavaBuildOptionsPreferencePage extends PreferencePage 
									   implements IWorkbenchPreferencePage,
									   			  SelectionListener, 
										          FocusListener {
	
	/**
	 * The with- and without-DSNTJSPP create methods both assign lCompileOpts, lBindOpts and
	 * lWLMEnv. The group2 methods run later, so after page creation each of these fields holds the
	 * label in group2.
	 */
	protected Label tabDesc, 
					langLabel,  lBuildUtilityName, lBuildUtilitySchema,
					lBindOpts, lCompileOpts, lWLMEnv, lCollid;
	
	/**
	 * Each DialogTextField wraps an inner text widget. Focus listeners are attached to that inner
	 * widget, which is why focusLost compares the event source with getTextWidget().
	 */
	protected DialogTextField tCompileOpts, tCompileOpts_notDSNTJSPP, tBindOpts, tBindOpts_notDSNTJSPP;
	protected Combo language;
	protected Button buildUsingDSNTJSPPCheckbox;
	/**
	 * Filled from the store when the checkbox is created and again in performDefaults.
	 * storePreferences reads the checkbox selection directly rather than this field.
	 */
	protected boolean j_useDSNTJSPP; // placeholder for checkbox
	protected Text buildUtilityName, buildUtilitySchema, tWLMEnv, tWLMEnv_notDSNTJSPP, tCollid;
	/**
	 * The j_ strings mirror field contents. They are set from the store when each field is built,
	 * from store defaults in performDefaults, and for some fields in focusLost. storePreferences
	 * saves widget text, not these strings.
	 */
	protected String j_buildUtilityName;
	protected String j_buildUtilitySchema;
	protected String j_wlmenv, j_wlmenv_notDSNTJSPP;
	protected String j_dCompileOpts;
	protected String j_collid;
	protected String j_compileOpts, j_compileOpts_notDSNTJSPP;
	protected String j_bindOpts, j_bindOpts_notDSNTJSPP;
	/**
	 * group1 holds the fields used when not building with DSNTJSPP; group2 holds the fields used
	 * when building with it.
	 */
	protected Group group1, group2;

	/**
	 * Registers the page's context help ID on the parent, then wraps the build options in a
	 * one-column composite that becomes the page body returned to the framework.
	 */
	protected Control createContents (Composite parent) {
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.routines.preferences.infopop.pref_java");
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		composite.setLayout(gl);
	    create390BuildOptionsPage(composite);
		return composite;
	}
	
    /**
     * Creates a one-column composite holding a message label. The label fills horizontally and
     * grabs extra vertical space, so it takes the whole area the caller gives the composite.
     */
    protected Composite createNoDB2InstalledLabel(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        composite.setLayout(gridLayout);

        Label noDB2Label = new Label(composite, SWT.LEFT | SWT.TOP);
        noDB2Label.setText(Messages.ERROR_ADC_INSTALLED);
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.verticalAlignment = SWT.FILL;
        gridData.grabExcessVerticalSpace = true;

        noDB2Label.setLayoutData(gridData);
        return composite;
    }

    /**
     * The two-column grid lets each create method add a label in column one and its field in
     * column two. The call order below is therefore the top-to-bottom order on the page.
     */
    protected Composite create390BuildOptionsPage(Composite parent) {  
		GridLayout gridLayout = null;
		GridData gd = null;
		
		Composite composite = new Composite(parent, SWT.NONE);
		gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		// Twelve pixels between rows, applied to the outer composite only. The groups use their
		// own layouts with default spacing.
		gridLayout.verticalSpacing = 12;
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		composite.setLayoutData(gd);
		composite.setLayout(gridLayout);

		createDescLabel(composite);
		
		createBuildUsingDSNTJSPPCheckbox(composite);

		// group1 spans both columns of the outer grid and has its own two-column grid, so its
		// label and field pairs line up inside the group.
		GridLayout gLayout1 = new GridLayout();
		gLayout1.numColumns =2;
		GridData gridData1 =  new GridData (GridData.FILL_HORIZONTAL);
		gridData1.horizontalSpan=2;
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		group1 = new Group (composite, SWT.NONE);
		group1.setText(Messages.OPTIONS_NOT_USE_DSNTJSPP);
		group1.setLayoutData(gridData1);
		group1.setLayout(gLayout1);		

		// Each of these three methods reads its own notDSNTJSPP key, so these values are stored
		// separately from the same-named fields in group2.
		createCompileOptions_NotUsingDSNTJSPP(group1);
		createBindOptions_NotUsingDSNTJSPP(group1);
		createWLMEnvironment_NotUsingDSNTJSPP(group1);

		GridLayout gLayout2 = new GridLayout();
		gLayout2.numColumns =2;
		GridData gridData2 =  new GridData (GridData.FILL_HORIZONTAL);
		gridData2.horizontalSpan=2;
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		
		group2 = new Group (composite, SWT.NONE);
		group2.setText(Messages.OPTIONS_USE_DSNTJSPP);
		group2.setLayoutData(gridData2);
		group2.setLayout(gLayout2);
		
		// Only the DSNTJSPP group has build utility name and schema fields; group1 has no
		// counterpart.
		createBuildUtilityName(group2);
		createBuildUtilitySchema(group2);

		createCompileOptions(group2);
		createBindOptions(group2);
		createWLMEnvironment(group2);

		// Added to the outer composite after group2, so the collection ID sits below both groups
		// and is one value shared by both build modes.
		createCollectionID(composite);
		return composite;
	}
       
	protected void createDescLabel(Composite parent){
		// page description label
		tabDesc = new Label(parent, SWT.LEFT);
		tabDesc.setText((Messages.BUILD_EXPL_ZOS));
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		tabDesc.setLayoutData(gridData);
	}
	
	/**
	 * Builds a group spanning both columns, containing one wrapped description label.
	 */
	protected void createDSNTJSPPLabel(Composite parent) {
		// Desc: description of building with DSNTJSPP
		GridData gdSp14 = new GridData(GridData.FILL_HORIZONTAL);
		gdSp14.horizontalSpan = 2;
				GridLayout gl4 = new GridLayout();
				gl4.makeColumnsEqualWidth = true;
				gl4.numColumns = 1;
				Group gDSNTJSPP = new Group (parent, SWT.NONE);
				gDSNTJSPP.setLayoutData(gdSp14);
				gDSNTJSPP.setLayout(gl4);
                // A new GridData is created because SWT layout data must not be shared between two
                // controls. The first instance stays with the group and this one goes to the
                // label.
                gdSp14 = new GridData();
				Label lDSNTJSPP = new Label(gDSNTJSPP, SWT.WRAP);
				lDSNTJSPP.setText(Messages.OPTIONS_BUILD_USING_DSNTJSPP_DESC);
				// 300 horizontal dialog units are converted to pixels from the page font. This
				// caps the label's preferred width so SWT.WRAP actually breaks the text instead of
				// asking for one long line.
				gdSp14.widthHint = convertHorizontalDLUsToPixels(300);
				lDSNTJSPP.setLayoutData(gdSp14);
	}

	/**
	 * Builds a one-column group that holds a wrapped description label and, below it, the
	 * checkbox. The checkbox's initial state comes from the store.
	 */
	protected void createBuildUsingDSNTJSPPCheckbox(Composite parent) {
		// Desc: description of building with DSNTJSPP
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		
				GridLayout gl4 = new GridLayout();
				gl4.numColumns = 1;
				Group gDSNTJSPP = new Group (parent, SWT.NONE);
				gDSNTJSPP.setLayoutData(gridData);
				gDSNTJSPP.setLayout(gl4);
                // Fresh layout data for the label, because the previous GridData now belongs to
                // the group.
                gridData = new GridData(GridData.FILL_HORIZONTAL);
				Label lDSNTJSPP = new Label(gDSNTJSPP, SWT.WRAP);
				lDSNTJSPP.setText(Messages.OPTIONS_BUILD_USING_DSNTJSPP_DESC);
				gridData.widthHint = convertHorizontalDLUsToPixels(300);
				lDSNTJSPP.setLayoutData(gridData);
			
		// Checkbox build using DSNTJSPP
                GridData gridData1 =  new GridData (GridData.FILL_HORIZONTAL);
                gridData1.horizontalSpan=2;				
				buildUsingDSNTJSPPCheckbox = new Button(gDSNTJSPP, SWT.CHECK);
				// The page itself is the selection listener, and widgetSelected has an empty body.
				// Toggling the box changes no state until storePreferences reads getSelection().
				buildUsingDSNTJSPPCheckbox.addSelectionListener(this);
				buildUsingDSNTJSPPCheckbox.getAccessible().addAccessibleListener(SmartAccessibleAdapter.getDefault());
				buildUsingDSNTJSPPCheckbox.setText(Messages.OPTIONS_USE_DSNTJSPP_CHECKBOX);
				buildUsingDSNTJSPPCheckbox.setLayoutData(gridData1);
				// This boolean key is written back in storePreferences and reset in
				// performDefaults.
				j_useDSNTJSPP= getPreferenceStore().getBoolean("SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP");
				buildUsingDSNTJSPPCheckbox.setSelection(j_useDSNTJSPP);
	}

	protected void createBuildUtilityName( Composite parent ) {
		// label build name
        lBuildUtilityName = new Label(parent, SWT.LEFT);
        lBuildUtilityName.setText(Messages.BUILD_NAME_MN);
        buildUtilityName = new Text(parent, SWT.SINGLE|SWT.BORDER);
		// The stored value seeds both the mirror field and the visible text, so the two agree when
		// the page opens.
		j_buildUtilityName = getPreferenceStore().getString("BLD_JAVA_390_BUILD_UTILITY_NAME");
		buildUtilityName.setText(j_buildUtilityName);
		buildUtilityName.addFocusListener(this);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		buildUtilityName.setLayoutData(gridData);
		buildUtilityName.getAccessible().addAccessibleListener(SmartAccessibleAdapter.getDefault());
	}

	protected void createBuildUtilitySchema(Composite parent) {
		// label build schema
        lBuildUtilitySchema = new Label(parent, SWT.LEFT);
        lBuildUtilitySchema.setText(Messages.BUILD_SCHEMA_MN);
        buildUtilitySchema = new Text(parent, SWT.SINGLE|SWT.BORDER);
		j_buildUtilitySchema = getPreferenceStore().getString("BLD_JAVA_390_BUILD_UTILITY_SCHEMA");
		buildUtilitySchema.setText(j_buildUtilitySchema);
		buildUtilitySchema.addFocusListener(this);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		buildUtilitySchema.setLayoutData(gridData);	
		buildUtilitySchema.getAccessible().addAccessibleListener(SmartAccessibleAdapter.getDefault());
	}

	protected void createCompileOptions(Composite parent){
		// label Options applied ...Compile Options
        lCompileOpts = new Label(parent, SWT.LEFT);
        lCompileOpts.setText(Messages.OPTIONS_COMPILE_MN);
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        // Layout data is set on the DialogTextField as a whole. FILL plus
        // grabExcessHorizontalSpace lets the field widen with the page in column two.
        tCompileOpts = new DialogTextField(parent, SWT.BORDER, Messages.OPTIONS_COMPILE, null );
		j_compileOpts = getPreferenceStore().getString("BLD_JAVA_390_COMPILE_OPTIONS");
		tCompileOpts.setText(j_compileOpts);
		// The listener goes on the inner text widget, matching the getTextWidget() comparison in
		// focusLost.
		tCompileOpts.getTextWidget().addFocusListener( this );
        tCompileOpts.setLayoutData(gridData);
	}
	
	/**
	 * Same construction as createCompileOptions, but with a different label message and the
	 * notDSNTJSPP compile key.
	 */
	protected void createCompileOptions_NotUsingDSNTJSPP(Composite parent) {
		// label Options applied ...Compile Options
        lCompileOpts = new Label(parent, SWT.LEFT);
        lCompileOpts.setText(Messages.OPTIONS_COMPILE_SV_MN);
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        tCompileOpts_notDSNTJSPP = new DialogTextField(parent, SWT.BORDER, Messages.OPTIONS_COMPILE, null );
		j_compileOpts_notDSNTJSPP = getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS");
		tCompileOpts_notDSNTJSPP.setText(j_compileOpts_notDSNTJSPP);
		tCompileOpts_notDSNTJSPP.getTextWidget().addFocusListener( this );
        tCompileOpts_notDSNTJSPP.setLayoutData(gridData);
	}

	/**
	 * Same pattern as createCompileOptions, using the 390 bind options key.
	 */
	protected void createBindOptions(Composite parent){
		// label Options applied ... Bind Options
        lBindOpts = new Label(parent, SWT.LEFT);
        lBindOpts.setText(Messages.OPTIONS_BIND_MN);
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        tBindOpts = new DialogTextField(parent, SWT.BORDER, Messages.OPTIONS_BIND, null );
		j_bindOpts = getPreferenceStore().getString("BLD_JAVA_390_BIND_OPTIONS");
		tBindOpts.setText(j_bindOpts);
		tBindOpts.getTextWidget().addFocusListener( this );
        tBindOpts.setLayoutData(gridData);
	}
	
	/**
	 * Bind options for the group1 path, stored under their own notDSNTJSPP key.
	 */
	protected void createBindOptions_NotUsingDSNTJSPP(Composite parent) {
		// label Options applied ... Bind Options
        lBindOpts = new Label(parent, SWT.LEFT);
        lBindOpts.setText(Messages.OPTIONS_BIND_SV_MN);
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        tBindOpts_notDSNTJSPP = new DialogTextField(parent, SWT.BORDER, Messages.OPTIONS_BIND, null );
		j_bindOpts_notDSNTJSPP = getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_BIND_OPTIONS");
		tBindOpts_notDSNTJSPP.setText(j_bindOpts_notDSNTJSPP);
		tBindOpts_notDSNTJSPP.getTextWidget().addFocusListener( this );
        tBindOpts_notDSNTJSPP.setLayoutData(gridData);
	}

	/**
	 * Plain Text field for the WLM environment used with DSNTJSPP, seeded from the 390 WLM key.
	 */
	protected void createWLMEnvironment(Composite parent) {
		// label Options applied ... WLM environment
        lWLMEnv = new Label(parent, SWT.LEFT);
        lWLMEnv.setText(Messages.OPTIONS_WLMENVIRONMENT_MN);
        tWLMEnv = new Text(parent, SWT.SINGLE|SWT.BORDER);
        j_wlmenv = getPreferenceStore().getString("BLD_JAVA_390_WLM_ENVIRONMENT");
		tWLMEnv.setText(j_wlmenv);
		tWLMEnv.addFocusListener(this);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		tWLMEnv.setLayoutData(gridData);	
		tWLMEnv.getAccessible().addAccessibleListener(SmartAccessibleAdapter.getDefault());
	}
	
	/**
	 * WLM environment for the group1 path, seeded from the notDSNTJSPP WLM key.
	 */
	protected void createWLMEnvironment_NotUsingDSNTJSPP(Composite parent) {
		// label Options applied ... WLM environment
        lWLMEnv = new Label(parent, SWT.LEFT);
        lWLMEnv.setText(Messages.OPTIONS_WLMENVIRONMENT_SV_MN);
        tWLMEnv_notDSNTJSPP = new Text(parent, SWT.SINGLE|SWT.BORDER);
        j_wlmenv_notDSNTJSPP = getPreferenceStore().getString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT");
		tWLMEnv_notDSNTJSPP.setText(j_wlmenv_notDSNTJSPP);
		tWLMEnv_notDSNTJSPP.addFocusListener(this);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		tWLMEnv_notDSNTJSPP.setLayoutData(gridData);	
		tWLMEnv_notDSNTJSPP.getAccessible().addAccessibleListener(SmartAccessibleAdapter.getDefault());
	}
	
	/**
	 * Placed in the outer composite's second column after its label. The fill and grab settings
	 * make it stretch to the page width.
	 */
	protected void createCollectionID(Composite parent) {
		// label Options applied ... Collection ID
        lCollid = new Label(parent, SWT.LEFT);
        lCollid.setText(Messages.OPTIONS_COLLECTION_ID);
        tCollid = new Text(parent, SWT.SINGLE|SWT.BORDER);
        j_collid = getPreferenceStore().getString("SP_JAVA_TAG_COLLID");
        tCollid.setText(j_collid);
		tCollid.addFocusListener( this );
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
		tCollid.setLayoutData(gridData);	
		tCollid.getAccessible().addAccessibleListener(SmartAccessibleAdapter.getDefault());
	}

	/**
	 * Called when a selection event occurs.
	 *
	 * @param evt the selection event.
	 */
	public void widgetSelected(SelectionEvent evt) {
	
	}

	/**
	 * Called when a default selection event occurs.
	 *
	 * @param evt the selection event.
	 */
	public void widgetDefaultSelected(SelectionEvent evt) {
	
	}
	
	public void focusGained( FocusEvent e ) {
	
	}

	/**
	 * Matches the event source against widgets in a fixed order and copies that widget's text into
	 * its mirror field. Focus loss on the notDSNTJSPP fields or the collection ID matches no
	 * branch, so nothing is updated.
	 */
	public void focusLost( FocusEvent e ) {
		Object source = e.getSource();
	
		if (source.equals(buildUtilityName)) {
			j_buildUtilityName = buildUtilityName.getText();
		} else if (source.equals(buildUtilitySchema)) {
			j_buildUtilitySchema = buildUtilitySchema.getText();
		} else if (source.equals(tCompileOpts.getTextWidget())) {
			j_compileOpts = tCompileOpts.getText();
		} else if (source.equals(tBindOpts.getTextWidget())) {
			j_bindOpts = tBindOpts.getText();
		} else if (source.equals(tWLMEnv)) {
			j_wlmenv = tWLMEnv.getText();
		}
	}
	
	/**
	 * Binds the page to the plug-in's default preference store. Every later getPreferenceStore()
	 * call in this page depends on this binding.
	 */
	public void init (IWorkbench workbench) {
		setPreferenceStore (PreferencesPlugin.getDefault().getPreferenceStore());
	}

	/**
	 * Reloads each field and the checkbox from the store's default values and updates the mirror
	 * fields to match. Nothing is written to the store here; the defaults are saved only if the
	 * user then presses OK or Apply.
	 */
	protected void performDefaults() {
		j_buildUtilityName = getPreferenceStore().getDefaultString("BLD_JAVA_390_BUILD_UTILITY_NAME");
		buildUtilityName.setText(j_buildUtilityName);
		j_buildUtilitySchema = getPreferenceStore().getDefaultString("BLD_JAVA_390_BUILD_UTILITY_SCHEMA");
		buildUtilitySchema.setText(j_buildUtilitySchema);
		
		j_compileOpts = getPreferenceStore().getDefaultString("BLD_JAVA_390_COMPILE_OPTIONS");
		tCompileOpts.setText(j_compileOpts);
		j_bindOpts = getPreferenceStore().getDefaultString("BLD_JAVA_390_BIND_OPTIONS");
		tBindOpts.setText(j_bindOpts);				
		j_wlmenv = getPreferenceStore().getDefaultString("BLD_JAVA_390_WLM_ENVIRONMENT");
		tWLMEnv.setText(j_wlmenv);

		j_compileOpts_notDSNTJSPP = getPreferenceStore().getDefaultString("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS");
		tCompileOpts_notDSNTJSPP.setText(j_compileOpts_notDSNTJSPP);
		j_bindOpts_notDSNTJSPP = getPreferenceStore().getDefaultString("BLD_JAVA_notDSNTJSPP_BIND_OPTIONS");
		tBindOpts_notDSNTJSPP.setText(j_bindOpts_notDSNTJSPP);				
		j_wlmenv_notDSNTJSPP = getPreferenceStore().getDefaultString("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT");
		tWLMEnv_notDSNTJSPP.setText(j_wlmenv_notDSNTJSPP);
		
		j_collid = getPreferenceStore().getDefaultString("SP_JAVA_TAG_COLLID");
		tCollid.setText(j_collid);
		
		j_useDSNTJSPP=getPreferenceStore().getDefaultBoolean("SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP");
		buildUsingDSNTJSPPCheckbox.setSelection(j_useDSNTJSPP);
	}
	
	@Override
	public boolean performOk() {
		storePreferences();
		return super.performOk();
	}

	@Override
	protected void performApply(){
		storePreferences();
		super.performApply();
	}

	/**
	 * Writes nine string keys from the current widget text, plus the checkbox state. It reads the
	 * widgets rather than the j_ fields, so edits are saved even when focusLost did not record
	 * them.
	 */
	private void storePreferences() {
		getPreferenceStore().setValue("BLD_JAVA_390_BUILD_UTILITY_NAME", buildUtilityName.getText());
		getPreferenceStore().setValue("BLD_JAVA_390_BUILD_UTILITY_SCHEMA", buildUtilitySchema.getText());
		getPreferenceStore().setValue("BLD_JAVA_390_COMPILE_OPTIONS", tCompileOpts.getText());
		getPreferenceStore().setValue("BLD_JAVA_390_BIND_OPTIONS", tBindOpts.getText());
		getPreferenceStore().setValue("BLD_JAVA_390_WLM_ENVIRONMENT", tWLMEnv.getText());
		getPreferenceStore().setValue("BLD_JAVA_notDSNTJSPP_COMPILE_OPTIONS", tCompileOpts_notDSNTJSPP.getText());
		getPreferenceStore().setValue("BLD_JAVA_notDSNTJSPP_BIND_OPTIONS", tBindOpts_notDSNTJSPP.getText());
		getPreferenceStore().setValue("BLD_JAVA_notDSNTJSPP_WLM_ENVIRONMENT", tWLMEnv_notDSNTJSPP.getText());
		getPreferenceStore().setValue("SP_JAVA_TAG_COLLID", tCollid.getText());
		// CHECKBOX BUILD JAVA ROUTINES WITH DSNTJSPP
		getPreferenceStore().setValue("SP_JAVA_notDSNTJSPP_TAG_USE_DSNTJSPP", buildUsingDSNTJSPPCheckbox.getSelection());
		}
}
