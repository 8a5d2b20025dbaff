/*
 * Supplies the text for the nickname table's cells. For each cell it looks up the column's name in
 * the owning NicknameTable and shows either the nickname's name or its schema's name. Any failure
 * is logged and gives an empty cell.
 */
package com.ibm.datatools.db2.luw.federation.ui.properties.remotetable;

import com.ibm.datatools.db2.luw.federation.ui.ServerExplorerUIPlugin;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWNickname;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class NicknameLabelProvider extends LabelProvider implements ITableLabelProvider {

    private NicknameTable m_table = null;
    protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
    
    public NicknameLabelProvider(NicknameTable table) {
	m_table = table;
    }
    
    /**
     * No column has an icon, so cells show text only.
     */
    public Image getColumnImage(Object element, int columnIndex) {
	return null;
    }

    public String getColumnText(Object element, int columnIndex)   {
        String label = "";
	// The column index is turned into a column name through the table's list, so the label order
	// follows the table's columns.
	String property = (String) m_table.getColumnNames().get(columnIndex);
	try {
	    LUWNickname nn = (LUWNickname) element;
	    if (property.equals(ResourceLoader.NICKNAME_NAME_TEXT)) {
		String temp = nn.getName();
		if (temp != null) {
		    label = temp;
		}
	    }
	    else if (property.equals(ResourceLoader.NICKNAME_SCHEMA_TEXT)) {
		// If getSchema() returns null, the exception is caught below and logged, and the cell
		// stays empty.
		String temp = nn.getSchema().getName();
		if (temp != null) {
		    label = temp;
		}
	    }
	}
	catch (Exception e) {
	    ServerExplorerUIPlugin.getDefault().log(e.getLocalizedMessage(), e);
	}
	
	return label;
    }
}
