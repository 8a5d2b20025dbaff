/*
 * Turns edits in the condition table into model changes. getValue reads a condition's name,
 * SQLSTATE or published flag for the cell editor. modify writes the edited value back through a
 * set command that runs on the DataTools command manager. The column is identified by comparing
 * the property string with BaseConditionProperties.COLUMN_LABELS.
 */
package com.ibm.datatools.db2.luw.module.ui.properties.conditions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.db.models.db2.luw.LUWModuleCondition;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 *  
 * Handles modification of cells
 *  
 */
public class ConditionCellModifier implements ICellModifier {

    private BaseConditionProperties m_page;

    /**
     * Constructor
     * 
     * @param  condPage  The page owning the conditions table
     *  
     */
    public ConditionCellModifier(BaseConditionProperties condPage) {

        // Save reference to page
        m_page = condPage;

    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object,
     *      java.lang.String)
     */
    public boolean canModify(Object element, String property) {
    
        // No check is made per cell; every column of every row accepts edits.
        return  true;
        
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object,
     *      java.lang.String)
     */
    public Object getValue(Object element, String property) {
        Object value = null;

        LUWModuleCondition cond = (LUWModuleCondition) element;
       
        // Branches are tested in column order, so a property equal to COLUMN_LABELS[1] returns the
        // condition's SQLSTATE text. The published flag comes back as a Boolean for the checkbox
        // editor.
        if (property.equals(BaseConditionProperties.COLUMN_LABELS[0])) {
            value = cond.getName();
        }
        else if (property.equals(BaseConditionProperties.COLUMN_LABELS[1])) {
            value = cond.getSqlstate();
        }
        else if (property.equals(BaseConditionProperties.COLUMN_LABELS[2])) {
            value = cond.isPublished();
        }

        // Can't return null or will generate NPE in JFace.
        return value == null ? "" : value;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object,
     *      java.lang.String, java.lang.Object)
     */
    public void modify(Object element, String property, Object value) {
        // Unlike getValue, this method receives the table item rather than the condition, so the
        // condition is read from the item's data.
        if (element == null)
            return;

        TableItem item = (TableItem) element;
        LUWModuleCondition condition = (LUWModuleCondition) item.getData();
        
        if (property.equals(BaseConditionProperties.COLUMN_LABELS[0])) {

            // Set command for name change
            if (condition.getName().compareTo(value.toString()) != 0) {
                // The feature is looked up by name on the condition's own EClass.
                EStructuralFeature feature = condition.eClass().getEStructuralFeature("name");               
                ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.RENAME_CHANGE, condition, feature, value.toString());
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }

        }
        else if (property.equals(BaseConditionProperties.COLUMN_LABELS[1])) {

            // Set command for sqlstate change
            if (condition.getSqlstate() == null || condition.getSqlstate().compareTo(value.toString()) != 0) {
                EStructuralFeature feature = condition.eClass().getEStructuralFeature("sqlstate");               
                ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.SQLSTATE_CHANGE, condition, feature, value.toString());
                DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
            }

        }
        else if (property.equals(BaseConditionProperties.COLUMN_LABELS[2])) {

            // Set command for published change
            EStructuralFeature feature = condition.eClass().getEStructuralFeature("published");               
            ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.PUBLISHED_CHANGE, condition, feature, value);
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

        }
 
    }

}
