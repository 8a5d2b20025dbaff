/*
 * Lets a JFace table cell editor change the name and the data type of materialized query table
 * columns. The table's property name is compared with MQTPage.COLUMN_LABELS to tell the two
 * columns apart. getValue primes the editor: plain text for the name, or a combo index for the
 * type after the page's combo choices are rebuilt. modify writes the edit back, renaming through a
 * set command run by the shared command manager, or setting the complete data type through
 * PropertyUtil and then refreshing the page.
 */
package com.ibm.datatools.db2.luw.ui.properties.MQT;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * Cell modifier that allows user to modify MQT column names and data types
 **/

public class MQTCellModifier implements ICellModifier {
    private MQTPage m_page = null;

    protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

    public MQTCellModifier(MQTPage udt){
        m_page = udt;
    }
   
    public boolean canModify(Object element, String property) {
        // Editability comes only from the page; the element and the property are ignored.
        if(!m_page.canModify()) return false;
        return true;
    }   
    public Object getValue(Object element, String property) {
        Object value = null;
        // Here the element is the Column itself, while modify receives the table item and takes
        // the Column from its data.
        Column col = (Column)element;
        if(property.equals(MQTPage.COLUMN_LABELS[0])) {
            value = col.getName();
         
        } else if(property.equals(MQTPage.COLUMN_LABELS[1])) {
            m_page.resetDatatypeComboValues();
            String type = PropertyUtil.getCompleteDataType(col);
            if (type != null) {
                m_page.addDatatype(type);
                // The index 0 points the combo at its first entry.
                value = new Integer(0);
            }
        }
        // An unknown property or a null type gives the editor an empty string, never null.
        return value == null ?"":value;        
    }
 
    public void modify(Object element, String property, Object value) {
        try {
            TableItem item = (TableItem)element;
            Column col = (Column)item.getData();
            if (property.equals(MQTPage.COLUMN_LABELS[0])) {
                // A rename runs only when the text differs; a null current name throws here and
                // ends in the error dialog below.
                if (col.getName().compareTo((String)value) != 0) {
        
                    EStructuralFeature feature = col.eClass().getEStructuralFeature("name");
                    ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.RENAME_CHANGE, col, feature, value.toString());
                    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
                }
            } else if (property.equals(MQTPage.COLUMN_LABELS[1])) {
                String datatype = "";
                // A negative index means the user typed into the combo's text box rather than
                // picking an entry.
                if (((Integer)value).intValue() < 0) {
                    // a negative value means the input comes from the combo's own text box
                    datatype = m_page.getDatatypeCombo().getText();
                } else {
                    datatype = m_page.getChoices(property)[((Integer)value).intValue()]; 
                }
                // The model and page are touched only when the new type string differs from the
                // current one.
                if (PropertyUtil.getCompleteDataType(col).compareTo(datatype) != 0) {
                    PropertyUtil.INSTANCE.setCompleteDataType(col, datatype);
                    // Only the edited property is refreshed in the viewer.
                    m_page.update(col, new String[] {property});
                }
            } 
        } catch(Exception e) {
            // Any failure, including a bad cast of the value, is printed and shown in an error
            // dialog with no parent shell.
            e.printStackTrace();
            MessageDialog.openError(null, "Error", e.toString());
        }
    }
}
