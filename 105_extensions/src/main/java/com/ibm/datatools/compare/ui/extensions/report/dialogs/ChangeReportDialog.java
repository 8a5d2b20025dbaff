/*
 * Builds the settings dialog for the change report on top of AbstractReportDialog, whose helpers
 * add the overwrite option and the XML and report output groups inside a scrollable area. The
 * constructor binds the dialog to a persisted settings section named REPORT_CHANGE_SECTION.
 * createDialogArea restores widget values from that section once the widgets exist, and
 * saveDialogSettings writes back into the same section. getPrefix gives the base class the tag
 * "chng".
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
 * Dialog that appears when generating the Change Report
 * 
 */
public class ChangeReportDialog extends AbstractReportDialog {

    private String infopop;

    private static final String REPORT_CHANGE_SECTION = "REPORT_CHANGE_SECTION";

    //REPORT_CHANGE_SECTION
    private IDialogSettings section;

    public ChangeReportDialog(Shell shell) {
        super(shell);
        // restore widget states from the last execution...
        IDialogSettings frontSection = Activator.getDefault().getDialogSettings();
        // getSection returns null the first time this dialog is used, so a fresh section is added;
        // after the constructor, section is never null.
        section = frontSection.getSection(REPORT_CHANGE_SECTION);
        if (section == null)
            section = frontSection.addNewSection(REPORT_CHANGE_SECTION);
    }

    protected Control createDialogArea(Composite parent) {

        // Context help is attached only when infopop is non-null.
        if (infopop != null)
            PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, infopop);

        getShell().setText(Messages.ChangeReportDialog_Create_Change_Report);
        setTitle(Messages.ChangeReportDialog_Create_Change_Report_Title);
        setMessage(Messages.ChangeReportDialog_Create_Change_Report_Description);

        ScrolledComposite sc = new ScrolledComposite (parent, SWT.H_SCROLL | SWT.V_SCROLL);
        sc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);

        Composite scrolledContent = new Composite(sc, SWT.NONE);
        scrolledContent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        scrolledContent.setLayout(new GridLayout());

        // A new descriptor is made on every opening, so values restored later come only from the
        // stored section and not from an earlier object.
        descriptor = new ReportConfigurationDescriptor();

        // Create the widgets...
        createOverwrite(scrolledContent);
        // Create the XML Output
        createXMLOutputGroup(scrolledContent);
        // Create the Report Output
        createReportOutputGroup(scrolledContent);

        sc.setContent(scrolledContent);
        // The minimum size is measured only after all groups are added. With both expand flags on,
        // the content fills the viewport, and scrollbars appear only when the viewport is smaller
        // than this size.
        sc.setMinSize (scrolledContent.computeSize (SWT.DEFAULT, SWT.DEFAULT));

        // Initialize the right widget states
        initializeFromDialogSettings(section);

        // The scrolled container, not the inner composite, is returned as the dialog area.
        return sc;
    }

    @Override
    protected String getPrefix() {
        // Four characters, which meets File.createTempFile's three-character minimum if it reaches
        // getDefaultReportLocation as the prefix.
        return "chng";
    }

    @Override
    protected void saveDialogSettings() {
        saveDialogSettings(section);
    }

}
