/*
 * Links the JFace edit cycle to DataTypeDefaultTable. The viewer calls getValue to fill an editor
 * and then modify with the edited value. Each method finds the column by comparing the property
 * with DataTypeDefaultTable.columnNames. modify writes into the row element, refreshes that cell
 * through the table's update, and then replaces the list entry at the selected row index, so the
 * viewer rows and the list stay in the same order.
 */
package com.ibm.datatools.mdsi.bridge.dapiui.table;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;

/**
 * The TransformerTableCellModifier class is used to dynamically change the table(or property) 
 * from the current value. 
 * 
 */
public class TransformerTableCellModifier implements ICellModifier {

	private DataTypeDefaultTable dataTypeMapTable = null;

	/**
	 * Construct a cell modifier. 
	 * 
	 * @param dataTypeMapTable the table
	 */
	public TransformerTableCellModifier(DataTypeDefaultTable dataTypeMapTable) {
		super();
		this.dataTypeMapTable = dataTypeMapTable;
	}
	
	/**
	 * Returns whether the property can be modified.
	 */
	public boolean canModify(Object element, String property) {
		// Every column, including the pattern, is editable for every row.
		return true;// all cells are editable
	}

	/**
	 * Returns the value for the property.
	 */
	public Object getValue(Object element, String property) {

		// Stays null for an unknown property, or for a data type not found in
		// PATTERN_DATA_TYPE_STRINGS.
		Object value = null;	
		TransformerPatternElement transformerPatternElement = (TransformerPatternElement) element;
		if (property.equals(DataTypeDefaultTable.columnNames[DataTypeDefaultTable.COL_INDEX_PATTERN])) {			
			value = transformerPatternElement.getPattern();
		} else if (property.equals(DataTypeDefaultTable.columnNames[DataTypeDefaultTable.COL_INDEX_DATA_TYPE])) {			
			// the combo box editor expects the index of the data type
			String theDataType = transformerPatternElement.getDataType();

			// Linear search for the combo's selection index; for example "DATE" returns Integer 6.
			int len = DataTypeDefaultTable.PATTERN_DATA_TYPE_STRINGS.length;
			for (int iX = 0; iX < len; iX++) {
				if (theDataType.equals(DataTypeDefaultTable.PATTERN_DATA_TYPE_STRINGS[iX])) {
					value = new Integer(iX);
					return value;
				}
			}

		} else if (property.equals(DataTypeDefaultTable.columnNames[DataTypeDefaultTable.COL_INDEX_LENGTH])) {			
			value = transformerPatternElement.getLength();
		} else if (property.equals(DataTypeDefaultTable.columnNames[DataTypeDefaultTable.COL_INDEX_PRECISION])) {			
			value = transformerPatternElement.getPrecision();			
		} else if (property.equals(DataTypeDefaultTable.columnNames[DataTypeDefaultTable.COL_INDEX_SCALE])) {			
			value = transformerPatternElement.getScale();
		}
		return value;
	}

	/**
	 * Modifies the property of the element to the value.
	 */
	public void modify(Object element, String property, Object value) {
		try {
			// JFace passes the TableItem here rather than the model element as in getValue, so the
			// row is taken from its data.
			TableItem item = (TableItem) element;		
			TransformerPatternElement transformerPatternElement = 
				(TransformerPatternElement) item.getData();

			TableViewer tableViewer = dataTypeMapTable.getTableViewer();
			// Read before editing and used at the end to replace the list entry at this position;
			// -1 means no selection, and the list is then left alone. The step assumes the
			// selected row is the edited one.
			int sel = dataTypeMapTable.getTableViewer().getTable().getSelectionIndex();
			
			if (property.equals(DataTypeDefaultTable.columnNames[DataTypeDefaultTable.COL_INDEX_PATTERN])) {
			    transformerPatternElement.setPattern(value.toString());
			    dataTypeMapTable.update(transformerPatternElement,
                                             new String[]{property});
			} else if (property.equals(DataTypeDefaultTable.columnNames[DataTypeDefaultTable.COL_INDEX_DATA_TYPE])) {

				// Reads the chosen index from the combo editor itself, not from value, and maps it
				// to the item text; for example index 3 gives "CHAR".
				CellEditor ce = tableViewer.getCellEditors()[DataTypeDefaultTable.COL_INDEX_DATA_TYPE];
				if( ce instanceof ComboBoxCellEditor ) {
					String[] sItems = ((ComboBoxCellEditor)ce).getItems();
					int nItemSelected = ((Integer)ce.getValue()).intValue();
					String sDataType = sItems[nItemSelected];
					transformerPatternElement.setDataType(sDataType);
					dataTypeMapTable.update(transformerPatternElement, new String[]{property});
				}
			} else if (property.equals(DataTypeDefaultTable.columnNames[DataTypeDefaultTable.COL_INDEX_LENGTH])) {
			    // Text editors give a String; it is stored as is, with no numeric check.
			    transformerPatternElement.setLength(value.toString());
                dataTypeMapTable.update(transformerPatternElement,
                                             new String[]{property});
			} else if (property.equals(DataTypeDefaultTable.columnNames[DataTypeDefaultTable.COL_INDEX_PRECISION])) {
                transformerPatternElement.setPrecision(value.toString());
                dataTypeMapTable.update(transformerPatternElement,
                                             new String[]{property});
            } else if (property.equals(DataTypeDefaultTable.columnNames[DataTypeDefaultTable.COL_INDEX_SCALE])) {
                transformerPatternElement.setScale(value.toString());
                dataTypeMapTable.update(transformerPatternElement,
                                             new String[]{property});
            }
			
			// update the TransformerTableContentList
			if( sel > -1 )
				dataTypeMapTable.getTransformerTableContentList().update(transformerPatternElement, sel);

		} catch (Exception e) {
			// Any exception thrown in this method, such as a failed cast or a missing list, is
			// printed and not passed on; setters already called keep their effect.
			e.printStackTrace();
		} 
	}
		
}
