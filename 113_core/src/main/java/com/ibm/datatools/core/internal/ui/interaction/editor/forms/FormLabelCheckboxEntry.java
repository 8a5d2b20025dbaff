/*
 * Builds one row of a two-column form grid that holds a label and a checkbox, and wraps the
 * checkbox so callers can read, set and listen to it. The constructor chooses one of two layouts.
 * In the first, the label text sits in the left column and a textless checkbox fills the right
 * column. In the second, the left cell holds a blank label and the checkbox carries the text
 * itself, so it lines up under the value column of rows above it. Long tooltips are broken into
 * lines of about 80 characters before they are set on the button.
 */
package com.ibm.datatools.core.internal.ui.interaction.editor.forms;

import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class FormLabelCheckboxEntry 
{
    private static final String BLANK = ""; //$NON-NLS-1$
    private static final String SPACE = " "; //$NON-NLS-1$

    private Control label;
    private Button button;

    public FormLabelCheckboxEntry(Composite parent, FormToolkit toolkit, String labelText, String toolTipText, boolean isChecked, int style, boolean useRightColumnOnly)
    {
        GridData gridData;

        if (useRightColumnOnly) {
            //Blank label to preserve column under labels created above the entry
            gridData = new GridData(GridData.VERTICAL_ALIGN_CENTER);
            createLabel(parent, toolkit, BLANK, gridData);
            gridData = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
            //Add space for the button, so that button appears just to the left of text
            createButton(parent, toolkit, SPACE + labelText.trim(), toolTipText, isChecked, style, gridData);
        }
        else {
            gridData = new GridData(GridData.VERTICAL_ALIGN_CENTER);
            createLabel(parent, toolkit, labelText, gridData);
            gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
            gridData.grabExcessHorizontalSpace = true;
            // The checkbox has no text here because the label to its left carries it.
            createButton(parent, toolkit, BLANK, toolTipText, isChecked, style, gridData);
        }
    }

    private void createButton(Composite parent, FormToolkit toolkit, String labelText, String toolTipText, boolean isChecked, int style, GridData gridData) 
    {
        button = toolkit.createButton(parent, labelText, style);
        button.setEnabled(true);
        button.setSelection(isChecked);
        // Wrapping keeps long tooltips from showing as one very wide line.
        button.setToolTipText(wrapText(toolTipText, 80));
        button.setLayoutData(gridData);
    }

    private GridData createLabel(Composite parent, FormToolkit toolkit, String labelText, GridData gridData) 
    {    	
        label = toolkit.createLabel(parent, labelText);
        label.setLayoutData(gridData);
        return gridData;
    }

    /**
     * Greedy word wrap on single spaces. Example with lineLength 10 and "aaaa bbbb cccc" (14
     * characters): "aaaa" gets a space, because 4+4 ≤ 10. Then "aaaa bbbb" is 9 long and 9+4 > 10,
     * so a newline ends that line and "cccc" starts a new one, giving "aaaa bbbb\ncccc". A single
     * word longer than lineLength is left unbroken.
     */
    private String wrapText(String longText, int lineLength)
    {
        try {
            //Early exit if no need to wrap
            if (longText.length() > lineLength) {
                StringBuffer wrapped = new StringBuffer();
                StringBuffer currentLine = new StringBuffer();

                String words[] = longText.split(SPACE);

                for(int i = 0; i < words.length; i++) {
    
                    //Add current word to current line
                    currentLine.append(words[i]);
    
                    //If next word will go past line length, save current line and begin a new line
                    if (i+1 < words.length) {
                        // The check adds the next word's length to the current line, which already
                        // ends with a space after every word but the first.
                        if ((currentLine.length() + words[i+1].length()) > lineLength) {
                            currentLine.append('\n');
                            wrapped.append(currentLine);
                            currentLine = new StringBuffer();
                        }
                        else { 
                            currentLine.append(' ');
                        }
                    }
                }
                wrapped.append(currentLine);
                return wrapped.toString();
            }
            else {
                return longText;
            }
        }
        catch (Exception e) // catch any exception
        {
            // A null tooltip throws here through length(), so null is returned and passed on
            // unchanged to setToolTipText.
            e.printStackTrace(); // print the stack trace
            return longText; // return tooltip without breaks if error
        }
    }

    /**
     * Tags the button with a key that listeners can read back from the event widget.
     */
    public void setData(String key) 
    {
        button.setData(key);
    }

    public boolean getCheckedState() 
    {
        return button.getSelection();
    }

    public void setCheckedState(boolean value) {
        // Skips the widget call when the checkbox already has the requested state.
        if (button.getSelection() != value) {
            button.setSelection(value);
        }
    }

    public boolean getEnabled() 
    {
        return button.getEnabled();
    }

    public void setEnabled(boolean value) {
        if (button.getEnabled() != value) {
            button.setEnabled(value);
        }
    }

    public void addSelectionListener(SelectionListener listener) 
    {
        button.addSelectionListener(listener);
    }

    public void removeSelectionListener(SelectionListener listener) 
    {
        button.removeSelectionListener(listener);
    }

}
