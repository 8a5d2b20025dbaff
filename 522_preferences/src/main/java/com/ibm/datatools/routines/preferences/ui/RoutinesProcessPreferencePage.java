/*
 * Builds a preference page for process options: commit after running, keeping files after a build
 * failure inside a build-settings group, and a trace group with a trace checkbox and a read-only
 * trace file name. Values live in two stores: commit and keep use this plugin's store, and the
 * trace flag uses the common UI plugin's store. The page registers itself as the listener for its
 * checkboxes, but its handlers do nothing, so the checkbox states are read only when OK or Apply
 * calls storePreferences. performDefaults sets fixed values instead of reading store defaults.
 */
package com.ibm.datatools.routines.preferences.ui;

import com.ibm.datatools.common.ui.DatatoolsCommonUIPlugin;
import com.ibm.datatools.common.ui.controls.support.SmartAccessibleAdapter;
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class RoutinesProcessPreferencePage extends PreferencePage implements
        IWorkbenchPreferencePage, SelectionListener, FocusListener
{

    protected Label tabDesc;

    protected Button kCommit;

    protected Button kKeep;
    
    protected Button kTrace;
    
    /**
     * Set in createContents from this page's store under the common plugin's trace key, which is a
     * different store from the one the trace checkbox reads.
     */
    protected boolean traceInitial;
    
    protected Text traceFileName;

    protected Control createContents(Composite parent)
    {
        Composite composite = new Composite(parent, SWT.NONE);

		// Attaches the page's help context to the parent container rather than to a single
		// control.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,"com.ibm.datatools.routines.preferences.infopop.pref_process");
        traceInitial = getPreferenceStore().getBoolean(DatatoolsCommonUIPlugin.PROCESS_TRACE);

        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        // Puts 12 pixels between grid rows so the description, checkbox and groups are spaced
        // apart.
        gridLayout.verticalSpacing = 12;
        composite.setLayout(gridLayout);

        // The grid places children in creation order, so this call order sets the top-to-bottom
        // order: description, commit checkbox, build group, then trace group.
        createDescLabel(composite);
        createCommitAfterRunningCheckbox(composite);
        createKeepBuildFilesCheckbox(composite);

        GridLayout gLayout = new GridLayout();
        gLayout.numColumns = 2;

        GridData gridData = new GridData();
        gridData.horizontalSpan = 2;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;

        Group group = new Group(composite, SWT.NONE);
        group.setText(Messages.PREF_PROCESS_TRACE);
        group.setLayoutData(gridData);
        group.setLayout(gLayout);

        createTraceCheckbox(group);
        createTraceFileNameText(group);
       
        return composite;
    }

    protected void createNoDB2InstalledLabel(Composite parent)
    {
        Label noDB2Label = new Label(parent, SWT.LEFT | SWT.TOP);

        GridData gridData = new GridData();
        gridData.verticalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;
        noDB2Label.setLayoutData(gridData);
    }

    protected void createDescLabel(Composite parent)
    {
        tabDesc = new Label(parent, SWT.LEFT);
        tabDesc.setText(Messages.PREF_PROCESS_EXPL);

        GridData gridData = new GridData();
        gridData.horizontalSpan = 3;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        tabDesc.setLayoutData(gridData);
    }

    protected void createCommitAfterRunningCheckbox(Composite parent)
    {
        GridData gridData = new GridData();
        gridData.horizontalSpan = 3;

        kCommit = new Button(parent, SWT.CHECK);
        // Commit is the one setting kept outside a group, and the literal key here must match the
        // one written in storePreferences.
        kCommit.setSelection(getPreferenceStore().getBoolean(
                "PROCESS_COMMIT_RUN"));
        kCommit.addSelectionListener(this);
        kCommit.setText(Messages.PREF_PROCESS_COMMIT);
        kCommit.setLayoutData(gridData);
    }

    protected void createKeepBuildFilesCheckbox(Composite parent)
    {
        GridLayout gLayout = new GridLayout();
        gLayout.numColumns = 2;

        GridData gridData = new GridData();
        gridData.horizontalSpan = 2;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;

        Group group = new Group(parent, SWT.NONE);
        group.setText(Messages.JAVA_BUILD_SETTINGS);
        group.setLayoutData(gridData);
        group.setLayout(gLayout);

        GridData gridData1 = new GridData();
        gridData1.horizontalSpan = 3;

        kKeep = new Button(group, SWT.CHECK);
        kKeep.setSelection(getPreferenceStore().getBoolean(
                "PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE"));
        kKeep.addSelectionListener(this);
        kKeep.setText(Messages.PREF_PROCESS_KEEP);
        kKeep.setLayoutData(gridData1);
		// Adds the shared accessible adapter so assistive tools can describe the checkbox.
		kKeep.getAccessible().addAccessibleListener(SmartAccessibleAdapter.getDefault());
    }
    
    protected void createTraceCheckbox(Composite parent)
    {
        GridData gridData = new GridData();
        gridData.horizontalSpan = 3;

        kTrace = new Button(parent, SWT.CHECK);
        // The trace flag is read from the common UI plugin's store, which is where
        // storePreferences writes it back.
        kTrace.setSelection(DatatoolsCommonUIPlugin.getDefault().getPreferenceStore().getBoolean(
                DatatoolsCommonUIPlugin.PROCESS_TRACE));
        kTrace.addSelectionListener(this);
        kTrace.setText(Messages.PREF_PROCESS_TRACEFLAG);
        kTrace.setLayoutData(gridData);
        kTrace.getAccessible().addAccessibleListener(SmartAccessibleAdapter.getDefault());
    }
    
    protected void createTraceFileNameText(Composite parent) 
    {
        GridData gd21 = new GridData();

        // Label for file name field
        Label lTraceFileName = new Label(parent, SWT.NONE);
        lTraceFileName.setText(Messages.PREF_PROCESS_TRACE_FILE_NAME);
        lTraceFileName.setLayoutData(gd21);

        GridData gd22 = new GridData();
        gd22.horizontalAlignment = GridData.FILL;
        gd22.grabExcessHorizontalSpace = true;
        gd22.widthHint = 50;

        // The read-only style stops edits, and storePreferences never writes this field, so it
        // only shows the stored trace file name.
        traceFileName = new Text(parent, SWT.BORDER | SWT.SINGLE | SWT.READ_ONLY);
        traceFileName.setText(getPreferenceStore().getString(
		                DatatoolsCommonUIPlugin.PROCESS_TRACE_FILE));
        traceFileName.setLayoutData(gd22);
        traceFileName.getAccessible().addAccessibleListener(SmartAccessibleAdapter.getDefault());
    }

    /**
     * SelectionListener and FocusListener need these methods; they are left empty, so clicks
     * change nothing until the values are saved.
     */
    public void widgetSelected(SelectionEvent e)
    {
    }

    public void widgetDefaultSelected(SelectionEvent e)
    {
    }

    public void focusGained(FocusEvent e)
    {
    }

    public void focusLost(FocusEvent e)
    {
    }

    public void init(IWorkbench workbench)
    {
        setPreferenceStore(PreferencesPlugin.getDefault()
                .getPreferenceStore());
    }

    /**
     * Uses fixed values (commit on, keep and trace off) instead of the stores' defaults, and
     * leaves the trace file name as it is. Nothing is stored until OK or Apply.
     */
    protected void performDefaults()
    {
        kCommit.setSelection(true);
        kKeep.setSelection(false);
        kTrace.setSelection(false);
    }

    public boolean performOk()
    {
        storePreferences();
        return super.performOk();
    }

    protected void performApply()
    {
        storePreferences();

        super.performApply();
    }

    /**
     * Writes each checkbox to the store it was loaded from: keep and commit to this plugin's
     * store, and trace to the common UI plugin's store.
     */
    private void storePreferences()
    {
        getPreferenceStore().setValue(
                "PROCESS_KEEP_FILES_AFTER_BUILD_FAILURE",
                kKeep.getSelection());

        DatatoolsCommonUIPlugin.getDefault().getPreferenceStore().setValue(
                DatatoolsCommonUIPlugin.PROCESS_TRACE,
                kTrace.getSelection());
        
        getPreferenceStore().setValue(
                "PROCESS_COMMIT_RUN",
                kCommit.getSelection());
    }
}
