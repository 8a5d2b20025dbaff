/*
 * Builds one form row: a label and an editable CCombo placed in two neighbouring grid columns of
 * the parent, styled by the form toolkit. Callers fill the choices with setItems, set the value
 * with setText, and follow edits through the ModifyListeners they add to or remove from the combo.
 */
package com.ibm.datatools.core.internal.ui.interaction.editor.forms;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Label plus combo in two grid columns, laid out like {@link FormLabelTextEntry}.
 */
public class FormLabelComboEntry 
{
    private Control label;
    private CCombo combo;

    public FormLabelComboEntry(Composite parent, FormToolkit toolkit, String labelText, String valueText, int style)
    {
        label = toolkit.createLabel(parent, labelText);
        // The label is centred vertically so it lines up with the taller combo in the same row.
        GridData gridData = new GridData(GridData.VERTICAL_ALIGN_CENTER);
        label.setLayoutData(gridData);
        combo = new CCombo(parent, style);
        // Both tracking flags are true, so the toolkit follows the combo's focus and keyboard as
        // well as giving it the form's colours.
        toolkit.adapt(combo, true, true);
        combo.setText(valueText);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gridData.grabExcessHorizontalSpace = true;
        // The small width hint keeps a long value from widening the column, and the fill alignment
        // with grabbed space then stretches the combo over whatever width is left.
        gridData.widthHint = 20;
        combo.setLayoutData(gridData);
    }

    public void addListener(ModifyListener listener) 
    {
        combo.addModifyListener(listener);
    }

    public void removeListener(ModifyListener listener) 
    {
        combo.removeModifyListener(listener);
    }

    public void setItems(String[] items) 
    {
        combo.setItems(items);
    }

    /**
     * A null value clears the field.
     */
    public void setText(String value) {
        if (value != null) {
            combo.setText(value);
        }
        else {
            // The combo's setText takes no null, so null becomes the empty string.
            combo.setText(""); //$NON-NLS-1$
        }
    }
}
