/*
 * Table column for a word's example value, shown and edited as text and saved through a
 * modify-example command. It sets no header text of its own, so getColumnHeaderText comes from the
 * base class.
 */
package com.ibm.datatools.naming.ui.table;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Word;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 *  This class displays the example value associated with this object.
 * 
 */
public class ColumnExample extends AbstractColumn {

    private static final String LABEL_STRING = NamingUIResources.COM_IBM_DATATOOLS_NAMING_EXAMPLE_LABEL;

    /*
     * The propertyId
     */
    private static final String propertyID = "EXAMPLE";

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

        // Only words with a non-null example show it; everything else shows the empty string.
        if (object instanceof Word && ((Word) object).getExample() != null) {
            return ((Word) object).getExample();
        }
        
        return DEFAULT_VALUE;
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#getValue(java.lang.Object)
     */
    public Object getValue(Object object) {
        // The editor starts from the displayed text, so it never receives null.
        return getColumnText(object);
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.AbstractColumn#modify(java.lang.Object,
     *      java.lang.Object)
     */
    public void modify(Object object, Object value) {
        // Only a word paired with a string value is edited; other rows and values are ignored.
        if (object != null && value != null) {
            if (object instanceof Word && value instanceof String) {
                Word word = (Word) object;
                // The value is passed on untrimmed, so leading and trailing spaces typed by the
                // user are kept.
                String newExample = (String) value;
                IDataToolsCommand command = getCommandFactory()
                        .createModifyExampleCommand(word, newExample);

                // When the factory gives no command, nothing is executed.
                if (command == null) {
                    return;
                }

                execute(command);
            }
        }
    }
}
