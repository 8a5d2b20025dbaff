package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.jface.action.ControlContribution;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Toolbar item that shows the filter label beside a read-only combo of table choices.
 */
public class ComboContribution extends ControlContribution
{
    /**
     * Constructor
     * 
     * @param id the action id of the workbench action
     */
    public ComboContribution(String id)
    {
        super(id);
    }


    /**
     * Override the createControl() in the ControlContribution, it creates the control which draws the combo box dynamically
     * 
     * @param parent the parent composite
     * @return the control 
     */
    protected Control createControl(Composite parent)
 {
        Composite container = new Composite(parent, SWT.NONE);
        GridLayout glContainer = new GridLayout(2, false);
        // The -1 top margin and zero vertical margin keep the container no taller than its label
        // and combo.
        glContainer.marginTop = -1;
        glContainer.marginHeight = 0;
        container.setLayout(glContainer);
        GridData glReader = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
        Label label = new Label(container, SWT.NONE);
        label.setText(OSCUIMessages.QIA_TAB_FILTER_LABEL);
        Combo mReader = new Combo(container, SWT.BORDER | SWT.DROP_DOWN | SWT.READ_ONLY);
        mReader.setLayoutData(glReader);
        // The item indexes are 0 for all tables, 1 for tables to convert and 2 for tables not to
        // convert. Nothing is selected here, so the combo starts empty.
        mReader.setItems(new String[] {OSCUIMessages.WTSA_COMBO_LABEL_ALLTABLES,
            OSCUIMessages.WTSA_COMBO_LABEL_CONVERT_TABLE, OSCUIMessages.WTSA_COMBO_LABEL_NOT_CONVERT_TABLE});
        // Packs the parent so the toolbar resizes to fit the new controls.
        parent.pack();

        return container;
    }
}
