/*
 * Supplies the cell text for the nickname table. The column's property name, looked up through the
 * owning NicknameTable, decides whether a row shows the nickname's own name or the name of its
 * schema, and no cell gets an image.
 */
package com.ibm.datatools.db2.luw.ui.properties.server;

import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWNickname;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class NicknameLabelProvider extends LabelProvider implements ITableLabelProvider {
	
	private NicknameTable m_table = null;
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	public NicknameLabelProvider(NicknameTable table)
	{
		m_table = table;
	}
	
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		String temp = null;
		String label = "";
		
		// The index follows the column properties set on the viewer, so column 0 compares equal to
		// the schema text and column 1 to the name text.
		String property = (String)m_table.getColumnNames().get(columnIndex);
		try 
		{
			LUWNickname nn = (LUWNickname)element;
			
			if (property.equals(ResourceLoader.NICKNAME_NAME_TEXT)) 
			{
				temp = nn.getName(); 
				if (temp != null)
					label = temp;
			}
			else if (property.equals(ResourceLoader.NICKNAME_SCHEMA_TEXT)) 
			{
				temp = nn.getSchema().getName(); 
				if (temp != null)
					label = temp;
			}
		}
		catch (Exception e) 
		{
			// A failed cast or a nickname with no schema ends up here, and the cell stays an empty
			// string.
			e.printStackTrace();
		}
		return label;
    }
}
