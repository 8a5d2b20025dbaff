package com.ibm.datatools.mdsi.bridge.dapiui.table;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
* The TransformerColumnLabelProvider class provides the label for each column of a pattern element
*/
public class TransformerColumnLabelProvider extends LabelProvider implements
			ITableLabelProvider {

	/**
	 * Not read here; labels come only from the element.
	 */
	DataTypeDefaultTable dataTypeMapTable = null;
	
	public TransformerColumnLabelProvider(DataTypeDefaultTable dataTypeMapTable) {
		super();
		this.dataTypeMapTable = dataTypeMapTable;
	}
			
	/**
	 * Returns the label of the table model
	 */
	public String getColumnText(Object element, int columnIndex) {
		String label = ""; //$NON-NLS-1$
		TransformerPatternElement transformerPatternElement = 
			(TransformerPatternElement)element; 
		// A column index outside 0 to 4 gives an empty label; a null field returns null.
		switch (columnIndex) {
			case DataTypeDefaultTable.COL_INDEX_PATTERN :					//PATTERN
				label = transformerPatternElement.getPattern(); 
				break;			
			case DataTypeDefaultTable.COL_INDEX_DATA_TYPE :					//DATA TYPE
				label = transformerPatternElement.getDataType();  
				break;			
			case DataTypeDefaultTable.COL_INDEX_LENGTH :					//LENGTH
				label = transformerPatternElement.getLength();  
				break;			
			case DataTypeDefaultTable.COL_INDEX_PRECISION :					//PRECISION
				label = transformerPatternElement.getPrecision();  
				break;			
			case DataTypeDefaultTable.COL_INDEX_SCALE :					    //SCALE
				label = transformerPatternElement.getScale();  
				break;			
			default :
				break;
			}
		return label;
	}

	/**
	 * Returns the image of the property.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}		

}
