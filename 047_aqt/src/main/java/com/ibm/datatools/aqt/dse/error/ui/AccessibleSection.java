/*
 * Section variant that swaps a hyperlink title for a wrapping hyperlink with the same text and
 * always reports itself collapsed.
 */
package com.ibm.datatools.aqt.dse.error.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Hyperlink;

public class AccessibleSection extends Section implements ISection{

    public AccessibleSection(Composite parent, int style) {
        super(parent, style);

        if(textLabel instanceof Hyperlink){
            Hyperlink oldLink = (Hyperlink)textLabel;
            String text = oldLink.getText();
            Hyperlink newLink = new Hyperlink(oldLink.getParent(), SWT.WRAP);
            newLink.setText(text);
            textLabel = newLink;         
        }        
    }

    @Override
    public boolean isExpanded() {
        // Reporting false makes expandMainSection treat a collapse request as already done.
        return false;
    }

}
