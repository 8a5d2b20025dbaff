/*
 * Supplies the cell text for the parameter table of an FSPFieldParametersPage. Column 0 shows the
 * parameter name, column 1 shows the full data type string built with the database's definition,
 * column 2 shows the mode name, and any other column stays empty. No column ever has an image.
 */
package com.ibm.datatools.db2.luw.ui.properties.federatedStoredProcedure;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Class to provide labels for the table within the property page
 */
public class PPLabelProvider  extends LabelProvider implements ITableLabelProvider    {
	/**
	 * The page is stored here, but getColumnText does not read it.
	 */
	private FSPFieldParametersPage	m_sp = null;
	
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	
	public PPLabelProvider(FSPFieldParametersPage sp) {
		m_sp = sp;
		
	}
	
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
	
	/**
	 * Any exception while reading the parameter is printed, and the label then stays as it was
	 * when the exception was thrown.
	 */
	public String getColumnText(Object element, int colIndex) {

		String label = "";
		try {
			Parameter entry = (Parameter)element;
			
			if (0 == colIndex) 						// name column
				label = entry.getName();
			else if (1 == colIndex) {				// datatype column
				DataType	type = entry.getDataType();
				// A parameter without a data type shows an empty type cell.
				if (type != null) {
					Database db = SQLObjectUtilities.getDatabase(entry);
					label = PropertyUtil.getCompleteDataType(AbstractGUIElement.getDBDefinition(db), (DataType)type);
				}
			}
			else if (2 == colIndex)					// mode column
				label = ((Parameter)element).getMode().getName();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// A null name or mode name is shown as an empty string.
		return (label==null)? "" : label;
	}	
}
