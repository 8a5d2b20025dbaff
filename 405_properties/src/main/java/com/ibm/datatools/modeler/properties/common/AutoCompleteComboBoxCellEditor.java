package com.ibm.datatools.modeler.properties.common;

import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * A combo box cell editor whose drop-down opens on every kind
 * of activation.
 * 
 * @see ComboBoxCellEditor
 */
public class AutoCompleteComboBoxCellEditor extends ComboBoxCellEditor {

    /**
     * Creates a new cell editor with a combo containing the given items and
     * the given style.
     * 
     * @param parent
     *            the parent control
     * @param items
     *            the list of strings for the combo box
     * @param style
     *            the style bits
     */
    public AutoCompleteComboBoxCellEditor(Composite parent, String[] items, int style) {
       
        super(parent, items, style);
        
        // open the drop-down on mouse, key, programmatic and traverse activation
        setActivationStyle(DROP_DOWN_ON_MOUSE_ACTIVATION | DROP_DOWN_ON_KEY_ACTIVATION
                | DROP_DOWN_ON_PROGRAMMATIC_ACTIVATION | DROP_DOWN_ON_TRAVERSE_ACTIVATION);
    }
}
