/*
 * Builds the settings dialog for the difference report, placing the base class's overwrite option
 * and its XML and report output groups inside a scrollable container. Its state lives in the
 * REPORT_DIFF_SECTION settings section. The constructor creates that section if needed,
 * createDialogArea restores widget values from it after the widgets are built, and the no-argument
 * saveDialogSettings passes it to the base class to store. getPrefix identifies the report kind as
 * "diff".
 */
package com.ibm.datatools.compare.ui.extensions.report.dialogs;

import com.ibm.datatools.compare.ui.extensions.Activator;
import com.ibm.datatools.compare.ui.extensions.report.messages.Messages;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog that appears when generating the Difference Report
 * 
 */
public class DifferenceReportDialog extends AbstractReportDialog {

    private String infopop;
    
    private static final String REPORT_DIFF_SECTION = "REPORT_DIFF_SECTION";
    
    //REPORT_DIFF_SECTION
    private IDialogSettings section;
    
    public DifferenceReportDialog(Shell shell) {
        super(shell);
        // restore widget states from the last execution...
        IDialogSettings frontSection = Activator.getDefault().getDialogSettings();
        // On first use the section does not exist yet and getSection returns null, so it is
        // created here; later openings reuse the stored values.
        section = frontSection.getSection(REPORT_DIFF_SECTION);
        if (section == null) 
            section = frontSection.addNewSection(REPORT_DIFF_SECTION);
    }

    protected Control createDialogArea(Composite parent) {

        // infopop is a help context id; no help is registered while it is null.
        if (infopop != null)
            PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, infopop);

        getShell().setText(Messages.DifferenceReportDialog_Create_Diff_Report);
        setTitle(Messages.DifferenceReportDialog_Create_Diff_Report_Title);
        setMessage(Messages.DifferenceReportDialog_Create_Diff_Report_Description);

        // Scrollable container for the dialog content
        ScrolledComposite sc = new ScrolledComposite (parent, SWT.H_SCROLL | SWT.V_SCROLL);
        sc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);

        Composite scrolledContent = new Composite(sc, SWT.NONE);
        scrolledContent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        scrolledContent.setLayout(new GridLayout());

        // A fresh descriptor is created for each dialog area, before any widget helper runs.
        descriptor = new ReportConfigurationDescriptor();

        // Create the widgets...
        // create the Overwrite Check Button
        createOverwrite(scrolledContent);
        // Create the XML Output
        createXMLOutputGroup(scrolledContent);
        // Create the Report Output
        createReportOutputGroup(scrolledContent);

        // The content must be set before the minimum size is computed, and both happen after every
        // group has been created; measuring earlier would give a size too small to trigger
        // scrolling.
        sc.setContent(scrolledContent);
        sc.setMinSize (scrolledContent.computeSize (SWT.DEFAULT, SWT.DEFAULT));
        
        // Initialize the widget values from store
        initializeFromDialogSettings(section);

        // Returning the scrolled container lets the parent layout size the whole scrolling area.
        return sc;

    }

    @Override
    protected String getPrefix() {
        // Tag for this report kind, distinct from "chng" and "impa" used by the sibling dialogs.
        return "diff";
    }

    @Override
    protected void saveDialogSettings() {
        // Always writes to the section chosen in the constructor.
        saveDialogSettings(section);
    }

}
