/*
 * Table column for the abstract text of model objects. Reading takes the abstract detail from a
 * named annotation on any SQL object and trims it; writing covers glossaries and words only,
 * handing the raw string to the command factory and running the command it returns through the
 * base class.
 */
package com.ibm.datatools.naming.ui.table;

import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.Word;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 *  This class displays the abstract associated with this object.
 * 
 */
public class ColumnAbstract extends AbstractColumn {

    /*
     * The header
     */
    private static final String HEADER_STRING = NamingUIResources.COM_IBM_DATATOOLS_NAMING_ABSTRACT;
    
    private static final String LABEL_STRING = NamingUIResources.COM_IBM_DATATOOLS_NAMING_ABSTRACT_LABEL;

    /*
     * The propertyId
     */
    private static final String propertyID = "ABSTRACT";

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
        
        // Objects that aren't SQL objects have no annotations to read, so they show the empty
        // string.
        if (!(object instanceof SQLObject)) {
            return DEFAULT_VALUE;
        }
        
        SQLObject sqlObj = (SQLObject)object;
        
        // The abstract is held in the details map of the annotation with this source; without that
        // annotation the cell is empty.
        EAnnotation annotation = 
                sqlObj.getEAnnotation("com.ibm.datatools.mdsi.resource");
        
        if (annotation == null) {
            return DEFAULT_VALUE;
        }
        
        // The detail is cast to String; a missing key gives null and so the empty value.
        String abstractValue = (String)annotation.getDetails().get("abstract");
        
        if (abstractValue != null) {
            // Shown text is trimmed, so an abstract stored as " Total " displays, sorts and starts
            // editing as Total.
            return abstractValue.trim();
        }
        
        return DEFAULT_VALUE;
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.IColumn#getValue(java.lang.Object)
     */
    public Object getValue(Object object) {
        return getColumnText(object);
    }

    /**
     * @see com.ibm.datatools.naming.ui.table.AbstractColumn#modify(java.lang.Object,
     *      java.lang.Object)
     */
    public void modify(Object object, Object value) {
        if (object != null && value != null) {
            if (object instanceof Glossary && value instanceof String) {
                Glossary glossary = (Glossary) object;
                // Unlike the abbreviation columns, the new abstract is passed on without trimming.
                String newAbstract = (String) value;
                ICommand command = getCommandFactory().createModifyAbstractCommand(
                        glossary, newAbstract);

                // A null command means no edit is made, and the method ends here.
                if (command == null) {
                    return;
                }

                execute(command);
            }

            // A separate check rather than an else branch; word rows use the factory's word
            // overload of the same command.
            if (object instanceof Word && value instanceof String) {
                Word word = (Word) object;
                String newAbstract = (String) value;
                ICommand command = getCommandFactory().createModifyAbstractCommand(
                        word, newAbstract);

                if (command == null) {
                    return;
                }

                execute(command);
            }
        }
    }
}
