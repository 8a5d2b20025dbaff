/*
 * Lets a table viewer edit only the sort-order column of an index's key members. Reads each
 * IndexMember's increment type as an Integer and writes changes back as a set command run by the
 * plugin's command manager. Editing is blocked entirely when the owning GUI element reports it
 * cannot be modified.
 */
package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;

public class ColCellModifier implements ICellModifier
{
    protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
    private AbstractGUIElement m_element;

    public ColCellModifier(AbstractGUIElement element)
    {
        m_element = element;
    }

    public boolean canModify(Object element, String property)
    {
        // The owning element's state gates every column, so a read-only section disables all cell
        // editing.
        if(! m_element.canModify()) return false;
        boolean canModify = false;
        // Only the column whose label is the second entry of IndexKeyList.COLUMN_LABELS is
        // editable; all other properties return false.
        if (property.equals(IndexKeyList.COLUMN_LABELS[1])) 
            canModify = true;

        return canModify;
    }

    public Object getValue(Object element, String property)
    {
        IndexMember indexMember = (IndexMember) element;

        if (property.equals(IndexKeyList.COLUMN_LABELS[1])) 
        {
            // Here the viewer passes the IndexMember itself, whereas modify receives the TableItem
            // and reads the member from its data.
            return new Integer(indexMember.getIncrementType().getValue());
        }

        return new Integer(0); //default to "Ascending"
    }

    public void modify(Object element, String property, Object value)
    {
        try
        {
            TableItem item = (TableItem) element;
            IndexMember entry     = (IndexMember) item.getData();

            if (property.equals(IndexKeyList.COLUMN_LABELS[1]) && entry != null)
            { 
            	// -- Attribute setting Column Order
                if ( ((Integer) value).intValue() == entry.getIncrementType().getValue() ) return;
                // The feature is looked up by name on the member's own EClass, so the set command
                // targets the incrementType attribute.
                EStructuralFeature feature = entry.eClass().getEStructuralFeature("incrementType");
                // Value 0 maps to ascending and any other value to descending, so 1 gives
                // DESC_LITERAL. Unchanged values already returned above, so no empty command is
                // executed.
                ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.INCREMENTTYPE_CHANGE, 
                		                                                entry, 
                		                                                feature,                                                                      
                		                                                (((Integer)value).intValue() == 0) ? 
                		                                                IncrementType.ASC_LITERAL : IncrementType.DESC_LITERAL);
                // Running the command through the shared command manager, not setting the
                // attribute directly, keeps the change on its command stack.
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }

        }
        catch (Exception e)
        {
            // Any failure, such as a value that is not an Integer, is printed and swallowed,
            // leaving the model unchanged.
            e.printStackTrace();
        }
    }
}
