package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.jface.action.ControlContribution;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Toolbar item that shows only the filter label, with the same text as the label in
 * ComboContribution but no combo.
 */
public class LabelContribution extends ControlContribution
{
    /**
     * Constructor
     * 
     * @param id the action id of the workbench action
     */
    public LabelContribution(String id)
    {
        super(id);
    }

    /**
     * Override the createControl() in the ControlContribution, it creates the control which draws a label dynamically
     * 
     * @param parent the parent composite
     * @return the control 
     */
    protected Control createControl(Composite parent)
    {
        // The label is created directly on the parent, so the label itself is the toolbar control.
        Label label = new Label(parent, SWT.NONE);
        label.setText(OSCUIMessages.QIA_TAB_FILTER_LABEL);
        return label;
    }
}
