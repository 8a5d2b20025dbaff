package com.ibm.datatools.metadata.mapping.ui.preferences.mappingeditor;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Boolean field editor that exposes its check box button and the composite it was created in.
 */
public class CheckBoxFieldEditor extends BooleanFieldEditor {
    private Composite parent;

    public CheckBoxFieldEditor(String name, String labelText, Composite parent) {
        super(name, labelText, BooleanFieldEditor.DEFAULT, parent);
        this.parent = parent;
    }

    /**
     * Returns the check box button.
     * 
     * @return the check box button
     */
    public Button getCheckbox(){
        // Uses the same composite passed to the constructor, which the editor's controls were
        // built in, so this returns the existing button.
        return super.getChangeControl(parent);
    }
    
    /**
     * Returns the Composite that contains the widgets for the checkbox.
     * 
     * @return the Composite that contains the widgets for the checkbox
     */
    public Composite getParent() {
        return parent;
    } 
}
