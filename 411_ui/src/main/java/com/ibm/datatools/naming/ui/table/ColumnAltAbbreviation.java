/*
 * Table column for a word's alternate abbreviation, displayed and edited as text and written back
 * through a modify-alternate-abbreviation command. Rows that aren't words stay blank and edits to
 * them are ignored.
 */
package com.ibm.datatools.naming.ui.table;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Word;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 *  This class displays the alternate Abbreviation. (Only displayed for Words.)
 * 
 */
public class ColumnAltAbbreviation extends AbstractColumn {

    /*
     * The header
     */
    private static final String HEADER_STRING = NamingUIResources.COM_IBM_DATATOOLS_NAMING_ALT_ABBREVIATION;
    
    /**
     * Text returned by getLabelText, kept apart from the column header text.
     */
    private static final String LABEL_STRING = NamingUIResources.COM_IBM_DATATOOLS_NAMING_ALT_ABBREVIATION_LABEL;

    /*
     * The propertyId
     */
    private static final String propertyID = "ALT_ABBREVIATION";

    /**
     * This is the "empty" value.
     */
    public static final String DEFAULT_VALUE = "";

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#getCellEditor(org.eclipse.swt.widgets.Composite)
     */
    public CellEditor getCellEditor(Composite parent) {
        return new TextCellEditor(parent);
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#getColumnHeaderText()
     */
    public String getColumnHeaderText() {
        return HEADER_STRING;
    }
    
    public String getLabelText() {
        return LABEL_STRING;
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#getColumnPropertyID()
     */
    public String getColumnPropertyID() {
        return propertyID;
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#getColumnText(java.lang.Object)
     */
    public String getColumnText(Object object) {
        if (object == null) {
            return DEFAULT_VALUE;
        }

        // Words with no alternate abbreviation and every non-word row show the empty string, never
        // null.
        if (object instanceof Word && ((Word) object).getAlternateAbbreviation() != null) {
            return ((Word) object).getAlternateAbbreviation();
        }
        
        return DEFAULT_VALUE;
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#getValue(java.lang.Object)
     */
    public Object getValue(Object object) {
        // The editor starts from the displayed text, so it always receives a string.
        return getColumnText(object);
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.AbstractColumn#modify(java.lang.Object,
     *      java.lang.Object)
     */
    public void modify(Object object, Object value) {
        // Only a word paired with a string value is edited; any other combination, or a null on
        // either side, is ignored.
        if (object != null && value != null) {
            if (object instanceof Word && value instanceof String) {
                Word word = (Word) object;
                // Surrounding spaces are dropped, so " CST " is stored as CST.
                String newAltAbbreviation = ((String) value).trim();
                IDataToolsCommand command = getCommandFactory()
                        .createModifyAltAbbreviationCommand(word,
                                newAltAbbreviation);

                // When the factory gives no command, nothing is executed and the word keeps its
                // current value.
                if (command == null) {
                    return;
                }

                execute(command);
            }
        }
    }
}
