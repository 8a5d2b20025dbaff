/*
 * Builds the impact analysis report dialog. Besides the base class's overwrite option and XML and
 * report output groups, it adds check buttons for left, right and recursive impact analysis. Each
 * button's listener copies its state into the shared ReportConfigurationDescriptor. The overrides
 * of initializeFromDialogSettings and saveDialogSettings move those three flags between the
 * descriptor, the buttons and the REPORT_IMPACT_SECTION settings, then hand the remaining settings
 * to the base class. The buttons must exist before settings are restored, because restoring calls
 * setSelection on them.
 */
package com.ibm.datatools.compare.ui.extensions.report.dialogs;

import com.ibm.datatools.compare.ui.extensions.Activator;
import com.ibm.datatools.compare.ui.extensions.report.messages.Messages;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog that appears when generating the Impact Analysis Report
 * 
 */
public class ImpactAnalysisReportDialog extends AbstractReportDialog {

    private String infopop = null;

    // Left Analysis Button for store
    private Button leftAnalysisButton;
    // Right Analysis Button for store
    private Button rightAnalysisButton;
    // Recursive Analysis Button for store
    private Button recursiveImpactButton;

    private static final String REPORT_IMPACT_SECTION = "REPORT_IMPACT_SECTION";

    //REPORT_IMPACT_SECTION
    private IDialogSettings section;

    public ImpactAnalysisReportDialog(Shell shell) {
        super(shell);
        // restore widget states from the last execution...
        IDialogSettings frontSection = Activator.getDefault().getDialogSettings();
        // The first opening finds no section and adds one, so section is never null afterwards.
        section = frontSection.getSection(REPORT_IMPACT_SECTION);
        if (section == null) 
            section = frontSection.addNewSection(REPORT_IMPACT_SECTION);
    }

    protected Control createDialogArea(Composite parent) {

        if (infopop != null)
            PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, infopop);

        getShell().setText(Messages.ImpactAnalysisReportDialog_Create_Impact_Analysis_Report);
        setTitle(Messages.ImpactAnalysisReportDialog_Create_Impact_Analysis_Report_Title);
        // The description and the warning are joined into one message string, so both appear
        // together in the dialog's message area.
        setMessage(Messages.ImpactAnalysisReportDialog_Create_Impact_Analysis_Report_Description
                + Messages.ImpactAnalysisReportDialog_Create_Impact_Analysis_Report_Warning);

        ScrolledComposite sc = new ScrolledComposite (parent, SWT.H_SCROLL | SWT.V_SCROLL);
        sc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);

        Composite scrolledContent = new Composite(sc, SWT.NONE);
        scrolledContent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        scrolledContent.setLayout(new GridLayout());

        // Create an empty descriptor
        descriptor = new ReportConfigurationDescriptor();

        // Create the widgets...
        // Create the Left or Right Button
        createLeftOrRight(scrolledContent);
        // Create the Recursive Button
        createRecursiveImpact(scrolledContent);
        // create the Overwrite Check Button
        createOverwrite(scrolledContent);
        // Create the XML Output
        createXMLOutputGroup(scrolledContent);
        // Create the report Output
        createReportOutputGroup(scrolledContent);

        sc.setContent(scrolledContent);
        // Measured after all five widget groups exist, so the scrollbars account for the extra
        // check buttons.
        sc.setMinSize (scrolledContent.computeSize (SWT.DEFAULT, SWT.DEFAULT));

        // Initialize the widget values from store
        initializeFromDialogSettings(section);

        return sc;

    }

    /**
     * Creates two independent check buttons rather than radio buttons, so left and right analysis
     * can both be selected at once.
     */
    private void createLeftOrRight(Composite parent) {

        // First create the Left Button
        leftAnalysisButton = new Button(parent, SWT.CHECK);
        leftAnalysisButton.setText(Messages.CSReport_leftAnalysisButton_text);
        GridData data = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        data.horizontalSpan = 3;
        leftAnalysisButton.setLayoutData(data);
        leftAnalysisButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                handleLeftAnalysisButtonPressed();
            }
        });

        // Next create the right button
        rightAnalysisButton = new Button(parent, SWT.CHECK);
        rightAnalysisButton.setText(Messages.CSReport_rightAnalysisButton_text);
        data = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        data.horizontalSpan = 3;
        rightAnalysisButton.setLayoutData(data);
        rightAnalysisButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                handleRightAnalysisButtonPressed();
            }
        });
    }

    protected void handleRightAnalysisButtonPressed() {
        // Each click copies the button's state into the descriptor. This matters because
        // saveDialogSettings reads the descriptor, not the button.
        descriptor.setRightImpactAnalysis(rightAnalysisButton.getSelection());
    }

    protected void handleLeftAnalysisButtonPressed() {
        descriptor.setLeftImpactAnalysis(leftAnalysisButton.getSelection());
    }

    /**
     * The recursive option is a single check button, wired to the descriptor the same way as the
     * left and right buttons.
     */
    private void createRecursiveImpact(Composite parent) {
        // First create the Recursive Button
        recursiveImpactButton = new Button(parent, SWT.CHECK);
        recursiveImpactButton.setText(Messages.CSReport_recursiveImpactButton_text);
        GridData data = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        data.horizontalSpan = 3;
        recursiveImpactButton.setLayoutData(data);
        recursiveImpactButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                handleRecursiveImpactButtonPressed();
            }
        });
    }

    protected void handleRecursiveImpactButtonPressed() {
        descriptor.setRecursiveImpact(recursiveImpactButton.getSelection());
    }

    /**
     * Save the properties to the dialog settings section
     */
    @Override
    protected void saveDialogSettings() {
        saveDialogSettings(section);
    }

    /**
     * Initialize the properties from the stored values on disk
     * 
     * @param section the dialog settings section to read from
     */
    @Override
    protected void initializeFromDialogSettings(IDialogSettings section) {

        // get is tested for null first because getBoolean returns false for a missing key. A
        // missing key therefore leaves the button and descriptor at their defaults instead of
        // forcing them off.
        if (section.get("LEFT_IMPACT_ANALYSIS") != null){
            // Both the button and the descriptor are set, because a programmatic setSelection
            // fires no selection event, so the listener would not update the descriptor.
            leftAnalysisButton.setSelection(section.getBoolean("LEFT_IMPACT_ANALYSIS"));
            descriptor.setLeftImpactAnalysis(section.getBoolean("LEFT_IMPACT_ANALYSIS"));
        }

        // The Right Impact analysis is the default
        if (section.get("RIGHT_IMPACT_ANALYSIS") != null){
            rightAnalysisButton.setSelection(section.getBoolean("RIGHT_IMPACT_ANALYSIS"));
            descriptor.setRightImpactAnalysis(section.getBoolean("RIGHT_IMPACT_ANALYSIS"));
        }
        else{
            // Default
            rightAnalysisButton.setSelection(true);
            // With no stored right value, as on the first opening, right analysis starts checked.
            descriptor.setRightImpactAnalysis(true);
        }
        
        // if both are unchecked set default to right
        if (!descriptor.isLeftImpactAnalysis() && !descriptor.isRightImpactAnalysis()){
            // Example: a stored LEFT=false and RIGHT=false would leave nothing selected, so right
            // is switched back on. A stored LEFT=true and RIGHT=false passes this check, and left
            // alone stays selected.
            rightAnalysisButton.setSelection(true);
            descriptor.setRightImpactAnalysis(true);
        }

        // Without a stored value, recursive impact stays unchecked, matching the descriptor's
        // default of false.
        if (section.get("RECURSIVE_IMPACT") != null){
            recursiveImpactButton.setSelection(section.getBoolean("RECURSIVE_IMPACT")); 
            descriptor.setRecursiveImpact(section.getBoolean("RECURSIVE_IMPACT"));
        }
        
        // The base class restores its own settings only after these three flags are applied.
        super.initializeFromDialogSettings(section);

    }

    @Override
    protected void saveDialogSettings(IDialogSettings section) {
        // The descriptor is kept in step with the buttons by the listeners and by the restore
        // step, so this stores the last visible state.
        section.put("LEFT_IMPACT_ANALYSIS", descriptor.isLeftImpactAnalysis());
        section.put("RIGHT_IMPACT_ANALYSIS", descriptor.isRightImpactAnalysis());
        section.put("RECURSIVE_IMPACT", descriptor.isRecursiveImpact());

        // The base class then stores its own values into the same section.
        super.saveDialogSettings(section);

    }

    @Override
    protected String getPrefix() {
        // Tag for the impact analysis report, distinct from the other dialogs' "chng" and "diff".
        return "impa";
    }

}
