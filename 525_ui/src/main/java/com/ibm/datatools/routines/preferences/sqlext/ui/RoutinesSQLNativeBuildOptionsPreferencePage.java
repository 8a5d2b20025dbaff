/*
 * Builds an Eclipse preference page that edits three stored values for native SQL builds: a
 * debug-settings flag, bind options text and a WLM environment name. createContents lays out the
 * widgets, and each widget starts from the preference store that init installs. The page listens
 * to its own widgets. Toggling the checkbox retitles the settings group and enables or disables
 * the WLM controls. Losing focus copies field text into s_bindOpts and s_wlmenv. performOk and
 * performApply write the widget values back through storePreferences, while performDefaults loads
 * the store's defaults into the widgets without saving them.
 */
package com.ibm.datatools.routines.preferences.sqlext.ui;

import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.routines.preferences.PreferencesPlugin;
import com.ibm.datatools.routines.preferences.nls.Messages;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * The page registers itself as both the selection and the focus listener, so each handler tells
 * widgets apart by comparing the event source.
 */
public class RoutinesSQLNativeBuildOptionsPreferencePage extends PreferencePage implements IWorkbenchPreferencePage, SelectionListener, FocusListener {

    protected Button settingsForDebug;
    protected Group group;    

    /**
     * These mirror the field text after focus loss or a defaults reset; storePreferences reads the
     * widgets directly rather than these fields.
     */
    protected String s_bindOpts;
    protected String s_wlmenv;

    protected Text tWLMEnv;
    protected DialogTextField tBindOpts;    
    protected Label lWLMEnv, lBindOpts;
    protected Label tabDesc;

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets.Composite)
     */
    protected Control createContents(Composite parent) {
        // Attaches a workbench help context id to the parent, so the help key opens the matching
        // help topic for this page.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.etools.subuilder.core.ui.preferences_buildoptions_zos_default");
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout gl = new GridLayout();
        gl.numColumns = 1;
        composite.setLayout(gl);

        // The single-column outer layout holds one child, the two-column build options composite.
        create390BuildOptionsPage(composite);
        return composite;
    }
    
    /**
     * Builds an alternative body holding only an error message label. The label grabs the spare
     * vertical space, so the message fills the composite.
     */
    protected Composite createNoDB2InstalledLabel(Composite parent) {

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
     * Build order matters here: the checkbox, group, WLM label and WLM field must all exist before
     * initializeDebugControls runs, because it dereferences each of them.
     */
    protected Composite create390BuildOptionsPage(Composite parent) {
        // Create the composite that holds the build option widgets.
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.verticalSpacing = 12;
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalAlignment = GridData.FILL;
        gd.grabExcessHorizontalSpace = true;
        composite.setLayoutData(gd);
        composite.setLayout(gridLayout);

        // Both the description and the checkbox span two columns, so each sits on its own
        // full-width row.
        createDescLabel(composite);
        createSettingsForDebugCheckbox(composite);

        // Group for the SQL build settings.
        GridLayout gLayout = new GridLayout();
        gLayout.numColumns = 2;
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        // The group spans both columns of the outer grid, and its own two-column layout puts each
        // label on the left and its field on the right.
        gridData.horizontalSpan = 2;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        group = new Group(composite, SWT.NONE);
        group.setText(Messages.SQL_SETTINGS_NATIVE);
        group.setLayoutData(gridData);
        group.setLayout(gLayout);
        createBindOptions(group);
        createWLMEnvironment(group);
  
        // Initialize all the debug controls here.
        initializeDebugControls();
        return composite;
    }

    protected void createDescLabel(Composite parent) {
        tabDesc = new Label (parent, SWT.LEFT);
        tabDesc.setText(Messages.BUILD_EXPL_ZOS);
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 2;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        tabDesc.setLayoutData(gridData);

    }

    protected void createSettingsForDebugCheckbox(Composite parent) {

        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 2;
        settingsForDebug = new Button(parent, SWT.CHECK);
        settingsForDebug.addSelectionListener(this);
        settingsForDebug.setText(Messages.SETTINGS_DEBUG_MN);
        settingsForDebug.setLayoutData(gridData);
        // The initial check state comes from the stored NATIVE_DEBUGGING_SETTING boolean.
        settingsForDebug.setSelection(getPreferenceStore().getBoolean("NATIVE_DEBUGGING_SETTING"));
    }

    protected void createBindOptions(Composite parent) {
        lBindOpts = new Label(parent, SWT.LEFT);
        lBindOpts.setText(Messages.OPTIONS_PROCEDURE_MN);

        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
         // The focus listener goes on the inner widget returned by getTextWidget, which is why
         // focusLost compares the event source against that widget.
         tBindOpts = new DialogTextField(parent, SWT.BORDER, Messages.OPTIONS_PROCEDURE, null);
        // Fill the field from the stored preference.
        s_bindOpts = getPreferenceStore().getString("BLD_SQL_390_BIND_OPTIONS_NATIVE");

        tBindOpts.setText(s_bindOpts);
        tBindOpts.getTextWidget().addFocusListener(this);
        tBindOpts.setLayoutData(gridData);

    }

    protected void createWLMEnvironment(Composite parent) {
        
        lWLMEnv = new Label(parent, SWT.LEFT);
        lWLMEnv.setText(Messages.OPTIONS_WLMENVIRONMENT_MN);
        // The WLM label and field start disabled; initializeDebugControls enables them when the
        // debug checkbox is selected.
        lWLMEnv.setEnabled(false);

        tWLMEnv = new Text(parent, SWT.SINGLE | SWT.BORDER);

        // Fill the field from the stored preference.
        s_wlmenv = getPreferenceStore().getString("BLD_SQL_390_WLM_ENVIRONMENT_NATIVE");
        tWLMEnv.setText(s_wlmenv);
        tWLMEnv.addFocusListener(this);
        tWLMEnv.setEnabled(false);
        // HORIZONTAL_ALIGN_FILL without grabbing excess space, so the field fills only the width
        // the grid column already gives it.
        GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        tWLMEnv.setLayoutData(gridData);

        // Accessible name is the current group title followed by the field label.
        tWLMEnv.getAccessible().addAccessibleListener(
            new AccessibleAdapter() {
                // The name is computed each time assistive technology asks, so it follows checkbox
                // toggles. For example, when the box is checked, the result is the debug group
                // title joined directly to the field label, with no separator added.
                public void getName(AccessibleEvent e) {
                    if (settingsForDebug.getSelection()) {
                        e.result = Messages.SQL_SETTINGS_DEBUG_NATIVE + Messages.OPTIONS_WLMENVIRONMENT_MN;
                    } else {
                        e.result = Messages.SQL_SETTINGS_NATIVE + Messages.OPTIONS_WLMENVIRONMENT_MN;
                    }
                }
            }
        );
    }

    /**
     * Updates the group title and the WLM environment controls to match the debug checkbox.
     */
    private void initializeDebugControls() {
        // Unchecked gives the normal title and disabled WLM controls; checked gives the debug
        // title and enabled controls. The bind options field stays enabled in both cases.
        if (!settingsForDebug.getSelection()) {
            group.setText(Messages.SQL_SETTINGS_NATIVE);
            lWLMEnv.setEnabled(false);
            tWLMEnv.setEnabled(false);
        } else {
            group.setText(Messages.SQL_SETTINGS_DEBUG_NATIVE);
            lWLMEnv.setEnabled(true);
            tWLMEnv.setEnabled(true);
        }
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetSelected(SelectionEvent e) {
        // Only the debug checkbox is registered for selection events, and it is the only source
        // this handler reacts to.
        if (e.getSource().equals(settingsForDebug)) {
            initializeDebugControls();
        }
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
     */
    public void widgetDefaultSelected(SelectionEvent e) {

    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
     */
    public void focusGained(FocusEvent e) {


    }


    /*
     * (non-Javadoc)
     * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
     */
    public void focusLost(FocusEvent e) {
        // Both text fields share this handler. Only the field that lost focus has its text copied
        // into its mirror string.
        Object source = e.getSource();
        if (source.equals(tBindOpts.getTextWidget())) {
            s_bindOpts = tBindOpts.getText();
        } else if (source.equals(tWLMEnv)) {
            s_wlmenv = tWLMEnv.getText();
        }
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
     */
    public void init(IWorkbench workbench) {
        // Every widget's initial value is read from this store when the contents are built.
        setPreferenceStore(PreferencesPlugin.getDefault().getPreferenceStore());
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
     */
    protected void performDefaults() {

        // Programmatic setSelection in SWT fires no selection event, so initializeDebugControls is
        // called explicitly to retitle the group and reset WLM enablement.
        settingsForDebug.setSelection(getPreferenceStore().getDefaultBoolean("NATIVE_DEBUGGING_SETTING"));
        initializeDebugControls();
        
        // Defaults only refill the widgets and mirror strings; nothing reaches the store until OK
        // or Apply.
        s_bindOpts = getPreferenceStore().getDefaultString("BLD_SQL_390_BIND_OPTIONS_NATIVE");
        tBindOpts.setText(s_bindOpts);

        String wlm = getPreferenceStore().getDefaultString("BLD_SQL_390_WLM_ENVIRONMENT_NATIVE");
        tWLMEnv.setText(wlm);
        s_wlmenv = wlm;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.preference.IPreferencePage#performOk()
     */
    public boolean performOk() {
        // Values are saved before the superclass completes the OK handling and supplies the return
        // value.
        storePreferences();
        return super.performOk();
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.preference.PreferencePage#performApply()
     */
    protected void performApply() {

        // Apply saves the same three values as OK but leaves the page open.
        storePreferences();
        super.performApply();
    }

    /**
     * Writes the current widget values to the preference store.
     */
    private void storePreferences() {
        
        // Values come straight from the widgets, so text typed without a later focus change is
        // still saved. The WLM environment is written even while its field is disabled.
        getPreferenceStore().setValue("NATIVE_DEBUGGING_SETTING", settingsForDebug.getSelection());
        getPreferenceStore().setValue("BLD_SQL_390_BIND_OPTIONS_NATIVE", tBindOpts.getText());
        getPreferenceStore().setValue("BLD_SQL_390_WLM_ENVIRONMENT_NATIVE", tWLMEnv.getText());

    }
}
