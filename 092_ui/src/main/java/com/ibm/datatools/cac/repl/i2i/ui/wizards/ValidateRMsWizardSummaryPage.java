/*
 * Summary page of the validation wizard, showing two read-only lines about PSB generation. The
 * wizard sets psbLocation and calls setLabels when leaving the first page, so createControl must
 * already have built both lines. A non-empty location shows the info line and the location
 * followed by the target subscription's PSB name; an empty one shows a different message and a
 * blank second line. The page is complete from the start and never offers Next.
 */
package com.ibm.datatools.cac.repl.i2i.ui.wizards;

import com.ibm.datatools.cac.repl.i2i.ui.util.Messages;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.server.repl.impl.TargetSub_I2I;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

public class ValidateRMsWizardSummaryPage extends WizardPage {

    protected boolean existingSubscription;

    protected Table subSummaryTable = null;
    protected Table rmSummaryTable = null;
    private Text line1;
    private Text line2;
    
    /**
     * Filled from the target subscription only in setLabels, and only when a location is set.
     */
    protected String             psbName;
    /**
     * Assigned by the wizard before setLabels runs; it must not be null, and an empty string means
     * no PSB is generated.
     */
    protected String             psbLocation;

    Subscription subscription;


    public ValidateRMsWizardSummaryPage(Subscription sub, boolean usePsbGenMessages, boolean existingSub) {
        super("SubWizardSummaryPage");

        setTitle(Messages.VALIDATE_RMS_SUMMARY_TITLE);
        setDescription(Messages.VALIDATE_RMS_SUMMARY_DESCRIPTION);
        setPageComplete(true);
        this.existingSubscription = existingSub;
        this.subscription = sub;
    }

    public void createControl(Composite parent) {
        // When creating page controls, most layouts will have a parent
        // composite and will call setControl on the page with this parent
        // composite
        Composite container = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        
        layout.numColumns = 1;
        layout.verticalSpacing = 10;

        container.setLayout(layout);
        
        // Each line has its own GridData instance.
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        line1 = new Text(container, SWT.NONE);
        line1.setEditable(false);
        line1.setText("");
        line1.setLayoutData(gd);
        
        line2 = new Text(container, SWT.NONE);
        line2.setEditable(false);
        line2.setText("");
        line2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // This call just tells the wizard container what control we made
        setControl(container);
        
    }

    protected void setLabels() {
        // For example, location "/u/psb" with PSB name P1 gives the location label followed by
        // "/u/psb(P1)".
        if(psbLocation.length() > 0) {
            psbName = ((TargetSub_I2I)subscription.getTargetSub()).getPsbName();
            line1.setText(Messages.VALIDATE_RMS_SUMMARY_INFO_LINE); 
            line2.setText(Messages.VALIDATE_RMS_SUMMARY_LOCATION_LABEL + psbLocation + "("+psbName+")");
        } else {
            line1.setText(Messages.ValidateRMsWizardSummaryPage_4); 
            line2.setText(""); 
        }
    }

    protected void setDefaults() {
    }

    protected void restoreWidgetValues() {
    }

    public void saveWidgetValues() {
    }

    
    
    /**
     * Can the user flip to the next page?
     */
    public boolean canFlipToNextPage() {
        // Always false, so this is the wizard's final page; Finish stays available because the
        // page is complete.
        return false;
    }

    /**
     * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean visible)
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }
}
