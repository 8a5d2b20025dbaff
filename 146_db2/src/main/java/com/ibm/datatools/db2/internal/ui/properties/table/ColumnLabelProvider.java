/*
 * Supplies the text and icon for each cell of a table that lists DB2 columns, with one row per
 * column model object and one table column per property name. Both methods turn the cell's column
 * index into a property name through m_columnTable.getColumnNames(). They first hand the cell to
 * any provider registered for that name in the shared map, and otherwise fall back to built-in
 * cases. Text shows name, data type, sizing details and default or generation expression, while
 * boolean properties are drawn as checkbox icons.
 */
package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2IdentitySpecifier;

import java.util.Map;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ColumnLabelProvider extends LabelProvider implements ITableLabelProvider {
	DB2ColumnTable m_columnTable = null;
	/**
	 * Maps a property name to an ITableLabelProvider; an entry here overrides the built-in
	 * handling of that property in both methods.
	 */
	private final Map columnLabelProviders;
	/**
	 * Static fields initialize in textual order, so this loader must be declared before the icon
	 * constants that query it.
	 */
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	/** 
	 * Icon to be used for transparent column
	 */
	public static final Image TRANSPARENT_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/trans.gif");

	/** 
	 * Icon to be used for checked boolean column
	 */
	public static final Image CHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif");

	/** 
	 * Icon to be used for unchecked boolean column
	 */
	public static final Image UNCHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif");


	/**
	 * constructor for column label provider
	 */
	public ColumnLabelProvider(DB2ColumnTable columnTable, Map columnLabelProviders) {
		m_columnTable = columnTable;
		this.columnLabelProviders = columnLabelProviders;
	}

	/**
	 * getColumnText()
	 * Field column for each Column in a table!  Note: element is treated as a Column Object
	 */
	public String getColumnText(Object element, int columnIndex) {
		// Stays empty for properties drawn only as icons (primary key, not null, generated), for
		// null model values, and when an exception is caught.
		String label = "";

		//get the current property and stick into a string
		String property = (String) m_columnTable.getColumnNames().get(columnIndex);

		try {
			// The cast sits inside the try, so an element that is not a DB2Column yields an empty
			// label and a printed stack trace instead of an exception in the viewer.
			DB2Column col = (DB2Column) element;

			if (columnLabelProviders.containsKey(property)) {
				label = ((ITableLabelProvider) columnLabelProviders.get(property)).getColumnText(element, columnIndex);
			} 
			else if (property.equals(ResourceLoader.COL_NAME_TEXT)) {
				String temp = col.getName();
				if (temp != null) {
					label = temp;
				}
			}
			else if (property.equals(ResourceLoader.COL_PRIMARY_KEY_TEXT)) {
			} 
			else if (property.equals(ResourceLoader.COL_DATATYPE_TEXT)) {		
				DataType dt = col.getDataType();

				if (dt != null) {
					if (dt instanceof UserDefinedType) {
						label = PropertyUtil.getFullyQualifiedDataType(col);
					} else {
						label = dt.getName();
					}
				}
			} else if (property.equals(ResourceLoader.COL_DATATYPE_LENGTH_QUALIFIER_TEXT)) {
				DataType dt = col.getDataType(); 
				// instanceof is false for a null data type, so a column without a type leaves the
				// cell empty.
				if(dt instanceof PredefinedDataType && PropertyUtil.isLengthSemanticSupported(col, (PredefinedDataType) dt)) {
					String qualifier = PropertyUtil.getLengthQualifier((PredefinedDataType) dt);
					label = qualifier;
				}
			} else if (property.equals(ResourceLoader.COL_DATATYPE_LENGTH_TEXT)) {
				try {
					DataType dataType = col.getDataType();
					if(dataType instanceof PredefinedDataType) {
						// Length is checked before precision, so a type that supports both shows
						// its length.
						if (PropertyUtil.isLengthSupported(col, (PredefinedDataType) dataType)) {
							int length = PropertyUtil.getLength((PredefinedDataType) dataType);
							label = Integer.toString(length);
						} else if (PropertyUtil.isPrecisionSupported(col, (PredefinedDataType) dataType)) {
							int precision = PropertyUtil.getPrecision((PredefinedDataType)dataType);
							label = Integer.toString(precision);
						}
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
			} else if(property.equals(ResourceLoader.COL_DATATYPE_SCALE_TEXT)) {
				try {
					DataType dataType = col.getDataType();
					if (dataType instanceof PredefinedDataType) {
						int precision = 0;
						// Scale takes priority over trailing precision; the variable named
						// precision holds whichever value was chosen.
						if (PropertyUtil.isScaleSupported(col, (PredefinedDataType)dataType)) {
							precision = PropertyUtil.getScale((PredefinedDataType)dataType);
							label = Integer.toString(precision);
						} else if(PropertyUtil.isTrailingPrecisionSupported(col, (PredefinedDataType)dataType)) {
							precision = PropertyUtil.getTrailingPrecision((PredefinedDataType)dataType);
							label = Integer.toString(precision);
						}			    	
					}

				} catch(Exception e) {
					e.printStackTrace();
				}
			} 
			else if (property.equals(ResourceLoader.COL_NOT_NULL_TEXT)) {
			} 
			else if (property.equals(ResourceLoader.COL_GENERATED_TEXT)) {
			} 
			else if (property.equals(ResourceLoader.COL_DEFAULT_VALUE_TEXT)) {
				String temp;

				// A generate expression wins over an identity specifier, which wins over the plain
				// default value. For example, an identity column that is not system generated
				// shows "As Identity with Specifier" even if a default value is set.
				if (col.getGenerateExpression() != null) {
					temp = col.getGenerateExpression().getSQL();
				} else if (col.getIdentitySpecifier() != null) {
					if (((DB2IdentitySpecifier) col.getIdentitySpecifier()).isSystemGenerated()) {
						temp = "As Identity";
					} else {
						temp = "As Identity with Specifier";
					}
				} else {
					temp = col.getDefaultValue();
				}

				if (temp != null) {
					label = temp;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return label;
	}


	/**
	 * getColumnImage()
	 * Returns the checkbox or transparent icon for each Column property.
	 */
	public Image getColumnImage(Object element, int columnIndex) {

		// This cast is not guarded, so a non-Column element throws to the caller; any Column works
		// here, not only DB2Column.
		Column col = (Column) element;


		//get the current property and stick into a string
		String property = (String) m_columnTable.getColumnNames().get(columnIndex);

		// Delegation happens before any built-in case, matching getColumnText.
		if (columnLabelProviders.containsKey(property)) {
			return ((ITableLabelProvider) columnLabelProviders.get(property)).getColumnImage(element, columnIndex);
		}

		if (property.equals(ResourceLoader.COL_NAME_TEXT)) {
			// The name column gets a transparent icon, so its text lines up with the checkbox
			// cells.
			return TRANSPARENT_ICON;
		} else if (property.equals(ResourceLoader.COL_PRIMARY_KEY_TEXT)) {
			if (col.isPartOfPrimaryKey()) {
				return CHECKED_ICON;
			} else {
				return UNCHECKED_ICON;
			}
		} else if (property.equals(ResourceLoader.COL_NOT_NULL_TEXT)) {
			// The not-null checkbox is the inverse of isNullable.
			if (col.isNullable()) {
				return UNCHECKED_ICON;
			} else {
				return CHECKED_ICON;
			}
		} else if (property.equals(ResourceLoader.COL_GENERATED_TEXT)) {
			// A column counts as generated if it has a generate expression or an identity
			// specifier, or if it is a DB2Column marked as a row change timestamp.
			if (col.getGenerateExpression() != null || col.getIdentitySpecifier() != null ||
					(col instanceof DB2Column && ((DB2Column) col).isRowChangeTimestamp())) {
				return CHECKED_ICON;
			} else {
				return UNCHECKED_ICON;
			}
		}

		// The remaining properties, such as data type and default value, show no image.
		return null;
	}
}
