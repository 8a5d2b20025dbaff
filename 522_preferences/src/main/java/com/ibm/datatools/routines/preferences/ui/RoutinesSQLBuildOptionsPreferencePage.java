/*
 * Builds an Eclipse preference page that edits the z/OS SQL routine build settings held in this
 * plugin's preference store. createContents lays out the widgets, and each create method reads its
 * store key into both a widget and an s_ cache field. focusLost copies a widget's text into its
 * cache, and the debug checkbox switches the compile and runtime fields between the normal and
 * debug caches. storePreferences writes widgets and caches back to the store on OK or Apply, and
 * performDefaults refills the widgets and caches from the store defaults.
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
 * Preference page for the z/OS SQL routine build options.
 * It reads/writes the build utility, precompile, compile, prelink, link, bind,
 * runtime, WLM environment and collection ID settings, with separate compile and
 * runtime options for debugging.
 */
public class RoutinesSQLBuildOptionsPreferencePage extends PreferencePage
implements IWorkbenchPreferencePage, SelectionListener, FocusListener{


	protected Label tabDesc;
	protected Label langLabel;
	protected Label lBuildUtilityName;
	protected Label lBuildUtilitySchema;
	protected Label lBindOpts;
	protected Label lCompileOpts;
	protected Label lPreCompileOpts;
	protected Label lLinkOpts;
	protected Label lPreLinkOpts;
	protected Label lRuntimeOpts;
	protected Label lWLMEnv;
	protected Label lCollid;
	/**
	 * The option fields are DialogTextField wrappers, so focus listeners are attached to, and
	 * events compared against, their inner widget from getTextWidget().
	 */
	protected DialogTextField tCompileOpts;
	protected DialogTextField tLinkOpts;
	protected DialogTextField tBindOpts;
	protected DialogTextField tPrelinkOpts;
	protected DialogTextField tRuntimeOpts;
	protected DialogTextField tPrecompileOpts;
	protected Combo language;
	protected Button settingsForDebug;
	protected Text buildUtilityName;
	protected Text buildUtilitySchema;
	protected Text tWLMEnv;
	protected Text tCollid;
	/**
	 * Cached copies of each setting, set when a field is built, when it loses focus, and by
	 * performDefaults. Compile and runtime have a normal and a debug cache because one widget
	 * shows either value.
	 */
	protected String s_buildUtilityName;
	protected String s_buildUtilitySchema;
	protected String s_wlmenv;
	protected String s_precompileOpts;
	protected String s_linkOpts;
	/**
	 * Debug compile options, shown in tCompileOpts only while settingsForDebug is checked;
	 * storePreferences writes it from this cache when the box is clear.
	 */
	protected String s_dCompileOpts;
	protected String s_collid;
	protected String s_prelinkOpts;
	protected String s_runtimeOpts;
	protected String s_compileOpts;
	protected String s_bindOpts;
	protected String s_dRuntimeOpts;
	/**
	 * Group holding most option fields; its title shows which mode, normal or debug, the compile
	 * and runtime fields are showing.
	 */
	protected org.eclipse.swt.widgets.Group group;

	/**
	 * Builds a one-column wrapper, ties the page's help context to the parent, and delegates all
	 * widgets to create390BuildOptionsPage.
	 */
	protected Control createContents(Composite parent) {

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.routines.preferences.infopop.pref_sql"); //$NON-NLS-1$
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		composite.setLayout(gl);
			
		create390BuildOptionsPage(composite);
		
		return composite;
	}

	/**
	 * Builds a one-column composite holding a single error label that fills the space and grabs
	 * extra vertical space.
	 */
	protected Composite createNoDB2InstalledLabel(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		composite.setLayout(gridLayout);

		Label noDB2Label = new Label(composite, SWT.LEFT | SWT.TOP);
		noDB2Label.setText(Messages.ERROR_ADC_INSTALLED);
		
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		noDB2Label.setLayoutData(gridData);
		
		return composite;
	}	
	
	 /**
	  * Widgets are placed in a two-column grid: the description and checkbox span both columns,
	  * the group spans both, and each setting is a label in the first column with its field in the
	  * second.
	  */
	 protected Composite create390BuildOptionsPage(Composite parent)
 {
		 	GridData gridData;
  Composite composite = new Composite(parent, SWT.NONE);
  GridLayout gridLayout = new GridLayout();
  gridLayout.numColumns = 2;
  gridLayout.verticalSpacing = 12;

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		composite.setLayoutData(gd);
  composite.setLayout(gridLayout);
		 
  createDescLabel(composite);
  
  createSettingsForDebugCheckbox(composite);
		  
  
		// The inner group uses its own two-column grid so its label and field pairs line up
		// independently of the outer grid.
		GridLayout gLayout = new GridLayout();
		gLayout.numColumns = 2;
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		  
		group = new Group(composite,SWT.NONE);
		group.setText(com.ibm.datatools.routines.preferences.nls.Messages.SQL_SETTINGS);
		group.setLayoutData(gridData);
		group.setLayout(gLayout);
  
  createBuildUtilityName(group);

  createBuildUtilitySchema(group);
  
  createPrecompileOptions(group);

  createCompileOptions(group);
  
  createPrelinkOptions(group);

  createLinkOptions(group);

  createBindOptions(group);

  createRuntimeOptions(group);

  createWLMEnvironment(group);

		
  // The collection ID pair is added to the outer composite after the group, so it sits below the
  // group rather than inside it.
  createCollectionID(composite);
  
  // Must run last, after the checkbox, group, compile and runtime fields and their caches exist,
  // since it reads and writes all of them; it also picks the group title to match the stored
  // checkbox state.
  initializeDebugControls();
 
  return composite;
 }
	 
 /**
  * Page description as a full-width label across both grid columns.
  */
 protected void createDescLabel(Composite parent)
 {
	 GridData gridData;
  tabDesc = new Label(parent, SWT.LEFT);
  tabDesc.setText(com.ibm.datatools.routines.preferences.nls.Messages.BUILD_EXPL_ZOS);
  gridData = new GridData(GridData.FILL_HORIZONTAL);
  gridData.horizontalSpan = 2;
  gridData.horizontalAlignment = GridData.FILL;
  gridData.grabExcessHorizontalSpace = true;
  tabDesc.setLayoutData(gridData);
 }
 
 /**
  * This page listens to the checkbox, so toggling it reaches widgetSelected and swaps the compile
  * and runtime fields.
  */
 protected void createSettingsForDebugCheckbox(Composite parent)
 {
	
	 GridData gridData;
	 gridData = new GridData(GridData.FILL_HORIZONTAL);
	 gridData.horizontalSpan = 2;
	  
  settingsForDebug = new Button(parent,SWT.CHECK);
  settingsForDebug.addSelectionListener(this);
  settingsForDebug.setText(com.ibm.datatools.routines.preferences.nls.Messages.SETTINGS_DEBUG_MN);
  settingsForDebug.setLayoutData(gridData);
  // The checkbox starts from the stored flag, which decides which cache initializeDebugControls
  // later shows.
  settingsForDebug.setSelection(getPreferenceStore().getBoolean("EXTERNAL_DEBUGGING_SETTING"));
 }
 
 protected void createBuildUtilityName(Composite parent)
 {
	 GridData gridData;
  lBuildUtilityName = new Label(parent, SWT.LEFT);
  lBuildUtilityName.setText(com.ibm.datatools.routines.preferences.nls.Messages.BUILD_NAME_MN);

  buildUtilityName= new Text(parent, SWT.SINGLE|SWT.BORDER);
  // Store value goes to the cache and the widget together, so the two match until the user edits
  // the field.
  s_buildUtilityName = getPreferenceStore().getString("BLD_SQL_390_BUILD_UTILITY_NAME");
  buildUtilityName.setText(s_buildUtilityName);
  buildUtilityName.addFocusListener(this);
  gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
  buildUtilityName.setLayoutData(gridData);
  buildUtilityName.getAccessible().addAccessibleListener(
		  SmartAccessibleAdapter.getDefault());
 }
    
 protected void createBuildUtilitySchema(Composite parent)
 {
	 GridData gridData;	 
  lBuildUtilitySchema = new Label(parent, SWT.LEFT);
  lBuildUtilitySchema.setText(com.ibm.datatools.routines.preferences.nls.Messages.BUILD_SCHEMA_MN);

  buildUtilitySchema= new Text(parent, SWT.SINGLE|SWT.BORDER);
		s_buildUtilitySchema = getPreferenceStore().getString("BLD_SQL_390_BUILD_UTILITY_SCHEMA");
  buildUtilitySchema.setText(s_buildUtilitySchema);
  buildUtilitySchema.addFocusListener(this);  
  gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
  buildUtilitySchema.setLayoutData(gridData);
  buildUtilitySchema.getAccessible().addAccessibleListener(
		  SmartAccessibleAdapter.getDefault());
 }
	  
 protected void createPrecompileOptions(Composite parent)
 {
	 GridData gridData;
  lPreCompileOpts = new Label(parent, SWT.LEFT);
  lPreCompileOpts.setText(com.ibm.datatools.routines.preferences.nls.Messages.OPTIONS_PRECOMPILE_MN);
  
  gridData = new GridData();
  gridData.horizontalAlignment = GridData.FILL;
  gridData.grabExcessHorizontalSpace = true;
  
  // The DialogTextField gets the precompile title message and a null final argument; its layout
  // data fills the row and takes extra width.
  tPrecompileOpts = new DialogTextField(parent,
	       SWT.BORDER,
	       com.ibm.datatools.routines.preferences.nls.Messages.OPTIONS_PRECOMPILE, null);  
		s_precompileOpts = getPreferenceStore().getString("BLD_SQL_390_PRECOMPILE_OPTIONS");
  tPrecompileOpts.setText(s_precompileOpts);
  // Listening on the inner text widget lets focusLost match the event source against
  // getTextWidget().
  tPrecompileOpts.getTextWidget().addFocusListener(this);
  
  tPrecompileOpts.setLayoutData(gridData);
 }

 protected void createCompileOptions(Composite parent)
 {
  GridData gridData;
  lCompileOpts = new Label(parent, SWT.LEFT);
  lCompileOpts.setText(com.ibm.datatools.routines.preferences.nls.Messages.OPTIONS_COMPILE_MN);
  gridData = new GridData();
  gridData.horizontalAlignment = GridData.FILL;
  gridData.grabExcessHorizontalSpace = true;
   
  tCompileOpts = new DialogTextField(parent,
 	       SWT.BORDER,
 	       com.ibm.datatools.routines.preferences.nls.Messages.OPTIONS_COMPILE, null);

		// The widget first gets the normal compile options; initializeDebugControls may replace
		// them with the debug value once the checkbox state is applied.
		String compileOpts = getPreferenceStore().getString("BLD_SQL_390_COMPILE_OPTIONS");
		tCompileOpts.setText(compileOpts);
		tCompileOpts.getTextWidget().addFocusListener(this);
		
		s_compileOpts = compileOpts;
		// The debug value is only cached here and reaches the widget through
		// initializeDebugControls.
		s_dCompileOpts = getPreferenceStore().getString("BLD_SQL_390_COMPILE_OPTIONS_DEBUG");
  
  tCompileOpts.setLayoutData(gridData);
 }

 protected void createPrelinkOptions(Composite parent)
 {
  GridData gridData;
  lPreLinkOpts = new Label(parent, SWT.LEFT);
  lPreLinkOpts.setText(com.ibm.datatools.routines.preferences.nls.Messages.OPTIONS_PRELINK_MN);
  gridData = new GridData();
  
  gridData.horizontalAlignment = GridData.FILL;
  gridData.grabExcessHorizontalSpace = true;
  
  tPrelinkOpts = new DialogTextField(parent,
 	       SWT.BORDER,
 	       com.ibm.datatools.routines.preferences.nls.Messages.OPTIONS_PRELINK, null);

		s_prelinkOpts = getPreferenceStore().getString("BLD_SQL_390_PRELINK_OPTIONS");
  tPrelinkOpts.setText(s_prelinkOpts);
  tPrelinkOpts.getTextWidget().addFocusListener(this);
  tPrelinkOpts.setLayoutData(gridData);
 }

 protected void createLinkOptions(Composite parent)
 {
  GridData gridData;
  lLinkOpts = new Label(parent, SWT.LEFT);
  lLinkOpts.setText(com.ibm.datatools.routines.preferences.nls.Messages.OPTIONS_LINK_MN);
  
  gridData = new GridData();
  gridData.horizontalAlignment = GridData.FILL;
  gridData.grabExcessHorizontalSpace = true;
   
  tLinkOpts = new DialogTextField(parent,
 	       SWT.BORDER,
 	       com.ibm.datatools.routines.preferences.nls.Messages.OPTIONS_LINK, null);

		s_linkOpts = getPreferenceStore().getString("BLD_SQL_390_LINK_OPTIONS");
  tLinkOpts.setText(s_linkOpts);
  tLinkOpts.getTextWidget().addFocusListener(this);
  tLinkOpts.setLayoutData(gridData);
 }
 
 protected void createBindOptions(Composite parent)
 {
  GridData gridData;
  lBindOpts = new Label(parent, SWT.LEFT);
  lBindOpts.setText(com.ibm.datatools.routines.preferences.nls.Messages.OPTIONS_BIND_MN);
  gridData = new GridData();
  gridData.horizontalAlignment = GridData.FILL;
  gridData.grabExcessHorizontalSpace = true;
   
  tBindOpts = new DialogTextField(parent,
 	       SWT.BORDER,
 	       com.ibm.datatools.routines.preferences.nls.Messages.OPTIONS_BIND, null);

		s_bindOpts = getPreferenceStore().getString("BLD_SQL_390_BIND_OPTIONS");
  tBindOpts.setText(s_bindOpts);
  tBindOpts.getTextWidget().addFocusListener(this);
  tBindOpts.setLayoutData(gridData);
 }
 
 protected void createRuntimeOptions(Composite parent)
 {
  GridData gridData;
  lRuntimeOpts = new Label(parent, SWT.LEFT);
  lRuntimeOpts.setText(com.ibm.datatools.routines.preferences.nls.Messages.OPTIONS_RUNTIME_MN);
  gridData = new GridData();
  gridData.horizontalAlignment = GridData.FILL;
  gridData.grabExcessHorizontalSpace = true;
   
  tRuntimeOpts = new DialogTextField(parent,
 	       SWT.BORDER,
 	       com.ibm.datatools.routines.preferences.nls.Messages.OPTIONS_RUNTIME, null);

		// Like compile options, the runtime field is filled with the normal value first and both
		// normal and debug values are cached for the mode switch.
		String runtimeOpts = getPreferenceStore().getString("BLD_SQL_390_RUNTIME_OPTIONS");
  tRuntimeOpts.setText(runtimeOpts);
		tRuntimeOpts.getTextWidget().addFocusListener(this);		

		s_runtimeOpts = runtimeOpts;
		s_dRuntimeOpts = getPreferenceStore().getString("BLD_SQL_390_RUNTIME_OPTIONS_DEBUG");
  
  tRuntimeOpts.setLayoutData(gridData);
 }

 
 protected void createWLMEnvironment(Composite parent)
 {
  GridData gridData;
  lWLMEnv = new Label(parent, SWT.LEFT);
  lWLMEnv.setText(com.ibm.datatools.routines.preferences.nls.Messages.OPTIONS_WLMENVIRONMENT_MN);
  
  // Plain single-line bordered text field rather than a DialogTextField, so its focus listener and
  // accessibility listener attach to it directly.
  tWLMEnv= new Text(parent, SWT.SINGLE|SWT.BORDER);
		s_wlmenv = getPreferenceStore().getString("BLD_SQL_390_WLM_ENVIRONMENT");
  tWLMEnv.setText(s_wlmenv);
  tWLMEnv.addFocusListener(this);
  gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
  tWLMEnv.setLayoutData(gridData);
  tWLMEnv.getAccessible().addAccessibleListener(
		  SmartAccessibleAdapter.getDefault());   }
 
 protected void createCollectionID(Composite parent)
 {
	    GridData gridData;
     lCollid = new Label(parent, SWT.LEFT);
     lCollid.setText(com.ibm.datatools.routines.preferences.nls.Messages.OPTIONS_COLLECTION_ID);
     
     tCollid= new Text(parent, SWT.SINGLE|SWT.BORDER);
		// The collection ID field stretches to take extra width, unlike the build utility and WLM
		// fields, which only fill their cell.
		s_collid = getPreferenceStore().getString("SP_SQL_TAG_COLLID");
     tCollid.setText(s_collid);
     tCollid.addFocusListener(this);
     gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
     gridData.horizontalAlignment = GridData.FILL;
     gridData.grabExcessHorizontalSpace = true;
     tCollid.setLayoutData(gridData);
     tCollid.getAccessible().addAccessibleListener(
    		 SmartAccessibleAdapter.getDefault());

	}
 
	/**
	 * Shows the cached compile and runtime values for the mode the checkbox now selects and sets
	 * the group title to match. The text in both fields is overwritten, so edits reach the caches
	 * only through focusLost.
	 */
	private void initializeDebugControls() {
		
		// Cleared box means normal mode: normal caches go into the widgets.
		if (!settingsForDebug.getSelection()) {
			//non-debug
			group.setText(com.ibm.datatools.routines.preferences.nls.Messages.SQL_SETTINGS);
			tCompileOpts.setText(s_compileOpts);
			tRuntimeOpts.setText(s_runtimeOpts);
			
			
		} else {
			//debug
			group.setText(com.ibm.datatools.routines.preferences.nls.Messages.SQL_SETTINGS_DEBUG);			
			tCompileOpts.setText(s_dCompileOpts);
			tRuntimeOpts.setText(s_dRuntimeOpts);
		}
	}
 
	/**
	 * Only the debug checkbox is registered with this listener; the source check keeps other
	 * sources from swapping the fields.
	 */
	public void widgetSelected(SelectionEvent e) {
		
		if (e.getSource().equals(settingsForDebug)) {
			initializeDebugControls();				
		}				
	}
	public void widgetDefaultSelected(SelectionEvent e) {
		//do nothing.
	}
	
	public void focusGained(FocusEvent e) {
		// do nothing.				
	}
	 
 /**
  * Copies the text of the field that lost focus into its cache, matching the event source against
  * each widget, or each DialogTextField's inner widget. Sources that match no field are ignored.
  */
 public void focusLost(FocusEvent e) {
	 	Object source = e.getSource();
		if (source.equals(buildUtilityName)) {
			s_buildUtilityName = buildUtilityName.getText();
		}else if (source.equals(buildUtilitySchema)) {
			s_buildUtilitySchema = buildUtilitySchema.getText();
		} else if (source.equals(tPrecompileOpts.getTextWidget())) {
			s_precompileOpts = tPrecompileOpts.getText();
		} else if (source.equals(tCompileOpts.getTextWidget())) {
			
			// The checkbox picks the cache the text belongs to. For example, in normal mode typing
			// a compile value and leaving the field stores it in s_compileOpts; checking the box
			// then shows s_dCompileOpts, and OK writes the normal compile value from
			// s_compileOpts.
			if (settingsForDebug.getSelection()) {
				s_dCompileOpts = tCompileOpts.getText();
			} else {
				s_compileOpts = tCompileOpts.getText();
			}				
		} else if (source.equals(tPrelinkOpts.getTextWidget())) {
			s_prelinkOpts = tPrelinkOpts.getText();
		} else if (source.equals(tLinkOpts.getTextWidget())) {
			s_linkOpts = tLinkOpts.getText();
		} else if (source.equals(tBindOpts.getTextWidget())) {
			s_bindOpts = tBindOpts.getText();
		} else if (source.equals(tRuntimeOpts.getTextWidget())) {
			if (settingsForDebug.getSelection()) {
				s_dRuntimeOpts = tRuntimeOpts.getText();
			} else {
				s_runtimeOpts = tRuntimeOpts.getText();
			}				
		} else if (source.equals(tWLMEnv)) {
			s_wlmenv = tWLMEnv.getText();
		} else if (source.equals(tCollid)) { 
			s_collid = tCollid.getText();
		}
 }
 
 /**
  * Sets the store that every getPreferenceStore read and write on this page uses, so the create
  * methods and storePreferences all share it.
  */
 public void init(IWorkbench workbench) { 
  setPreferenceStore(PreferencesPlugin.getDefault().getPreferenceStore());
 }
 
 /**
  * Resets widgets and caches to the store defaults without writing the store; nothing is saved
  * until OK or Apply.
  */
 protected void performDefaults() {
  
		// Only the checkbox selection is reset here; initializeDebugControls is not called, so the
		// group title stays as it was.
		settingsForDebug.setSelection(getPreferenceStore().getDefaultBoolean("EXTERNAL_DEBUGGING_SETTING"));
		s_buildUtilityName = getPreferenceStore().getDefaultString("BLD_SQL_390_BUILD_UTILITY_NAME");
		buildUtilityName.setText(s_buildUtilityName);
		s_buildUtilitySchema = getPreferenceStore().getDefaultString("BLD_SQL_390_BUILD_UTILITY_SCHEMA");
		buildUtilitySchema.setText(s_buildUtilitySchema);
		String precompile = getPreferenceStore().getDefaultString("BLD_SQL_390_PRECOMPILE_OPTIONS");
		tPrecompileOpts.setText(precompile);
		s_precompileOpts = precompile;

		// The compile field is filled with the normal default; the debug default goes only to
		// s_dCompileOpts.
		String compile = getPreferenceStore().getDefaultString("BLD_SQL_390_COMPILE_OPTIONS");
		tCompileOpts.setText(compile);
		s_compileOpts = compile;
		s_dCompileOpts = getPreferenceStore().getDefaultString("BLD_SQL_390_COMPILE_OPTIONS_DEBUG");
		
		String prelink = getPreferenceStore().getDefaultString("BLD_SQL_390_PRELINK_OPTIONS");  
		tPrelinkOpts.setText(prelink);
		s_prelinkOpts = prelink;
			
		String link = getPreferenceStore().getDefaultString("BLD_SQL_390_LINK_OPTIONS");		
  tLinkOpts.setText(link);
		s_linkOpts = link;
		
		s_bindOpts = getPreferenceStore().getDefaultString("BLD_SQL_390_BIND_OPTIONS");
		tBindOpts.setText(s_bindOpts);
		
		// As with compile options, the runtime field gets the normal default, and the debug
		// default is cached in s_dRuntimeOpts.
		String runtime = getPreferenceStore().getDefaultString("BLD_SQL_390_RUNTIME_OPTIONS");
		tRuntimeOpts.setText(runtime);
		s_runtimeOpts = runtime;
		s_dRuntimeOpts = getPreferenceStore().getDefaultString("BLD_SQL_390_RUNTIME_OPTIONS_DEBUG");
		
		String wlm = getPreferenceStore().getDefaultString("BLD_SQL_390_WLM_ENVIRONMENT");
		tWLMEnv.setText(wlm);
		s_wlmenv = wlm;
		
		s_collid = getPreferenceStore().getDefaultString("SP_SQL_TAG_COLLID");
		tCollid.setText(s_collid);
 }
 
 

 /**
  * Saves every setting to the store before the superclass handles OK.
  */
 public boolean performOk() {
  storePreferences();
  return super.performOk();
 }
 
 /**
  * Apply saves the same settings as OK but keeps the page open.
  */
 protected void performApply() {
  storePreferences();
  super.performApply();
 }
 
 /**
  * All single-value settings are read from the widgets, not their caches, so text still in a
  * focused field is saved too.
  */
 private void storePreferences() {
		// The debug flag is saved so the next opening of the page starts in the same mode.
		getPreferenceStore().setValue("EXTERNAL_DEBUGGING_SETTING", settingsForDebug.getSelection());    	
		getPreferenceStore().setValue("BLD_SQL_390_BUILD_UTILITY_NAME", buildUtilityName.getText());
		getPreferenceStore().setValue("BLD_SQL_390_BUILD_UTILITY_SCHEMA", buildUtilitySchema.getText());
		getPreferenceStore().setValue("BLD_SQL_390_PRECOMPILE_OPTIONS", tPrecompileOpts.getText());
		// Only the compile and runtime pair for the mode selected now is written from the widgets.
		// The other mode's pair is written from the s_d and s_ caches.
		if (settingsForDebug.getSelection()) {
			getPreferenceStore().setValue("BLD_SQL_390_COMPILE_OPTIONS_DEBUG", tCompileOpts.getText());
			getPreferenceStore().setValue("BLD_SQL_390_RUNTIME_OPTIONS_DEBUG", tRuntimeOpts.getText());				
			getPreferenceStore().setValue("BLD_SQL_390_COMPILE_OPTIONS", s_compileOpts);
			getPreferenceStore().setValue("BLD_SQL_390_RUNTIME_OPTIONS", s_runtimeOpts);
		} else {
			getPreferenceStore().setValue("BLD_SQL_390_COMPILE_OPTIONS", tCompileOpts.getText());
			getPreferenceStore().setValue("BLD_SQL_390_RUNTIME_OPTIONS", tRuntimeOpts.getText());
			getPreferenceStore().setValue("BLD_SQL_390_COMPILE_OPTIONS_DEBUG", s_dCompileOpts);
			getPreferenceStore().setValue("BLD_SQL_390_RUNTIME_OPTIONS_DEBUG", s_dRuntimeOpts);
		}
		getPreferenceStore().setValue("BLD_SQL_390_PRELINK_OPTIONS", tPrelinkOpts.getText());
		getPreferenceStore().setValue("BLD_SQL_390_LINK_OPTIONS", tLinkOpts.getText());
		getPreferenceStore().setValue("BLD_SQL_390_BIND_OPTIONS", tBindOpts.getText());

		getPreferenceStore().setValue("BLD_SQL_390_WLM_ENVIRONMENT", tWLMEnv.getText());
		getPreferenceStore().setValue("SP_SQL_TAG_COLLID", tCollid.getText());
 }
 
		

}
