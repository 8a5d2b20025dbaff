package com.ibm.datatools.transform.ui.preferences;

import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.DataTypeMap;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * A cell modifier for the DataTypeMapTable
 */
public class DataTypeMapCellModifier implements ICellModifier {

	private AbstractDataTypeMapTable dataTypeMapTable = null;
	
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	/**
	 * References to the table and its data type map list
	 * 
	 * @param dataTypeMapTable the table that owns the data type map list
	 */
	public DataTypeMapCellModifier(AbstractDataTypeMapTable dataTypeMapTable) {

		this.dataTypeMapTable = dataTypeMapTable;
	}
	
	/**
	 * Returns the value of the data type map shown in the cell for the given column
	 * 
	 * @param element the data type map whose values are being modified
	 * @param property the column property for the cell
	 */
	public Object getValue(Object element, String property) {
		Object value = null;

		DataTypeMap dataTypeMap = (DataTypeMap) element;

		// Columns are identified by their localized header text, so these keys must resolve to the
		// same strings that were passed to the table as column names.
		if (property.equals(resourceLoader.queryString("LOGICAL_DATA_TYPE_TEXT"))) //$NON-NLS-1$
			value = dataTypeMap.getGenericSQLType();
		else if (property.equals(resourceLoader.queryString("PHYSICAL_DATA_TYPE_TEXT"))) //$NON-NLS-1$
			value = (dataTypeMap.getVendorSpecificType());

		// Returns an empty string in place of null, because the text cell editor expects a string
		// value.
		if (value == null) {
			return ""; //$NON-NLS-1$
		} else {
			return value;
		}
	}

	/**
	 * Set the edited cell value into the data type map of the table item and
	 * update the table viewer
	 * 
	 * @param element the table item whose data type map will be modified
	 * @param property the column property for the cell
	 * @param value the value from the cell editor
	 */
	public void modify(Object element, String property, Object value) {
		try {
			TableItem item = (TableItem)element;
			DataTypeMap dataTypeMap = (DataTypeMap)item.getData();

			if (property.equals(resourceLoader.queryString("LOGICAL_DATA_TYPE_TEXT"))) {//$NON-NLS-1$
				dataTypeMap.setGenericSQLType(value.toString());
				// Only the edited property is refreshed, which leaves the rest of the row
				// unchanged.
				dataTypeMapTable.update(dataTypeMap, new String[] { property });
			} else if (property.equals(resourceLoader.queryString("PHYSICAL_DATA_TYPE_TEXT"))) {//$NON-NLS-1$
				dataTypeMap.setVendorSpecificType(value.toString());
				dataTypeMapTable.update(dataTypeMap, new String[] { property });
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The table cell can be modified by the user
	 * 
	 * @param element
	 * @param property the column property for the cell
	 */
	public boolean canModify(Object element, String property) {
		return true;
	}
}
