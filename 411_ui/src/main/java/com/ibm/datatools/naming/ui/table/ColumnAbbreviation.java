/*
 * Table column for a word's abbreviation: it shows the abbreviation text, edits it in a plain text
 * cell and writes changes back through a modify-abbreviation command. Rows that aren't words show
 * the empty string and ignore edits.
 */
package com.ibm.datatools.naming.ui.table;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Word;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 *  This class displays the Abbreviation, (recommended if more than one). (Only displayed for Words.)
 * 
 */
public class ColumnAbbreviation extends AbstractColumn {

    /*
     * The header
     */
    private static final String HEADER_STRING = NamingUIResources.COM_IBM_DATATOOLS_NAMING_ABBREVIATION;
    
    /**
     * Text returned by getLabelText, kept apart from the column header text.
     */
    private static final String LABEL_STRING = NamingUIResources.COM_IBM_DATATOOLS_NAMING_ABBREVIATION_LABEL;

    /*
     * The propertyId
     */
    private static final String propertyID = "ABBREVIATION";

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

        // Non-word rows and words without an abbreviation both show the empty string, so sorting
        // and the editor never receive null.
        if (object instanceof Word && ((Word) object).getAbbreviation() != null) {
            return ((Word) object).getAbbreviation();
        }
        
        return DEFAULT_VALUE;
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#getValue(java.lang.Object)
     */
    public Object getValue(Object object) {
        // The editor starts from the same text shown in the cell, empty rather than null.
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
                // Surrounding spaces are dropped before the command is built, so "  CUST " is
                // stored as CUST.
                String newAbbreviation = ((String) value).trim();
                IDataToolsCommand command = getCommandFactory()
                        .createModifyAbbreviationCommand(word,
                                newAbbreviation);

                // When the factory gives no command, nothing is executed and the model is left
                // unchanged.
                if (command == null) {
                    return;
                }

                execute(command);
            }
        }
    }
}
