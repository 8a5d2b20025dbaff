/*
 * Lets ViewColumnPage's table edit a column's name in place, acting as the JFace cell modifier
 * installed on that page's viewer. The viewer calls canModify before editing, getValue for the
 * starting text and modify with the result. Property names are the page's column labels, and only
 * the first label, the name column, is handled. A rename runs as a set command on the column's
 * name feature. setCompleteDataType hands a data type string to PropertyUtil for the page's table.
 */
package com.ibm.datatools.modeler.properties.view;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.schema.TypedElement;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Supports ability to modify a table row cell
 */
public class ViewColumnCellModifier implements ICellModifier  
{

    /**
     * The owning page, asked for its read-only state and its current table.
     */
    private ViewColumnPage m_page = null;
    
    // ** Class Variables
    protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

    /**
     * Constructor
     * @param page
     */
    public ViewColumnCellModifier(ViewColumnPage page) 
    {
        m_page = page;
    }

    /** 
     * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
     */
    public boolean canModify(Object element, String property) 
    {
        // Only the name column is editable, and only when not read-only
        if (property.equals(ViewColumnPage.COLUMN_LABELS[0])) 
        {  
            // Editing follows the page's read-only flag as set by its most recent update call.
            return (!m_page.getIsReadOnly());
        }

        // Every other property, including the data type column, is never editable here.
        return false;
    }

    /** 
     * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
     */
    public Object getValue(Object element, String property) 
    {
        Object value = null;

        // getValue receives the model element itself, unlike modify, so it casts directly to
        // Column.
        Column col = (Column) element;

        if (property.equals(ViewColumnPage.COLUMN_LABELS[0])) 
        {
            value = col.getName();
        }
        // A null name or any other property yields an empty string, so the text editor never
        // receives null.
        return (value == null) ? "" : value; //$NON-NLS-1$
    }

    /** 
     * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
     */
    public void modify(Object element, String property, Object value) 
    {
        try {
            if (element == null) 
            {
                return;
            }

            // JFace passes the table item to modify rather than the element, so the Column is
            // taken from the item's data.
            TableItem item = (TableItem) element;
            Column col = (Column) item.getData();
            String oldName = null;
            String newName = null;
            if (!property.equals(ViewColumnPage.COLUMN_LABELS[0])) 
            { 
                return; 
            }

            oldName = (String)col.getName();
            newName = value.toString();
            if (oldName == null && newName == null) 
            { 
                return; 
            }
            // The names are compared with equals, so only a real change runs a command. Renaming
            // ID to ID does nothing, while ID to Id sets the new name.
            if (newName != null && !newName.equals(oldName) ) 
            {
                EStructuralFeature sf = col.eClass().getEStructuralFeature("name");
                ICommand cmdSet = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.RENAME_CHANGE, col, sf, value.toString());
                DataToolsPlugin.getDefault().getCommandManager().execute(cmdSet);   
            }
        } 
        catch (Exception e) 
        {
            // Any exception, such as from a null value or a failed command, is printed and not
            // rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Parse and set the data type of a column
     * 
     * @param col
     *            the column to change
     * @param completeDataType
     *            the data type input
     * @return always false
     */
    public boolean setCompleteDataType(Column col,String completeDataType) 
    {
        Table viewTable = m_page.GetViewTable();
        TypedElement typedElement = (TypedElement) col;
        // Returns false on every path; a null type string or a missing table skips the change
        // entirely.
        if (completeDataType == null || viewTable == null) 
        {
            return false;
        }
    
        // The type string and the page's table are handed to PropertyUtil, which performs the
        // change on the column.
        PropertyUtil.setDataType(viewTable,typedElement,completeDataType);
        
        return false;
    }

}
