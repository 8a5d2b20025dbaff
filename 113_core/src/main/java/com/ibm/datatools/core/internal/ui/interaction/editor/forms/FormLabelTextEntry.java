/*
 * Builds one label-and-text row in a two-column form grid and wraps the text field. Callers can
 * get and set its value and attach a listener that fires when the field loses focus or its
 * default-selection action runs.
 */
package com.ibm.datatools.core.internal.ui.interaction.editor.forms;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class FormLabelTextEntry 
{
    private Control label;
    private Text text;

    public FormLabelTextEntry(Composite parent, FormToolkit toolkit, String labelText, String valueText, int style)
    {
        label = toolkit.createLabel(parent, labelText);
        GridData gridData = new GridData(GridData.VERTICAL_ALIGN_CENTER);
        label.setLayoutData(gridData);
        text = toolkit.createText(parent, valueText, style);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
        gridData.grabExcessHorizontalSpace = true;
        // With grabExcessHorizontalSpace set, this small width hint lets the field take its width
        // from the column rather than from a long initial value.
        gridData.widthHint = 20;
        text.setLayoutData(gridData);
    }

    /**
     * The same listener is registered for both events; removeListener must get the same instance
     * to detach it.
     */
    public void addListener(Listener listener) 
    {
        text.addListener(SWT.FocusOut, listener);
        text.addListener(SWT.DefaultSelection, listener);
    }

    public void removeListener(Listener listener) 
    {
        text.removeListener(SWT.FocusOut, listener);
        text.removeListener(SWT.DefaultSelection, listener);
    }

    public void setData(String key) 
    {
        text.setData(key);
    }

    public String getText() 
    {
        return text.getText();
    }

    /**
     * Null is shown as an empty field.
     */
    public void setText(String value) {
        if (value != null) {
            text.setText(value);
        }
        else {
            text.setText(""); //$NON-NLS-1$
        }
    }
}
