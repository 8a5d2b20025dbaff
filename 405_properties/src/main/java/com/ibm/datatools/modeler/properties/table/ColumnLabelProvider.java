/*
 * Gives each cell of the column table its text and image, the property being the column table's
 * name for the cell's column index. A property that has a contributed label provider is passed to
 * it whole, before anything else. The three check-box properties are answered by checked, the rest
 * from the column's data type, default value or generate expression. An unknown property, or a
 * size the type does not support, shows as empty text.
 */
package com.ibm.datatools.modeler.properties.table;

import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.Map;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the column table's cells, by the table's column (ColumnTable.getColumnNames): name,
 * data type (user-defined types fully qualified), length or precision, scale, default value or
 * generate expression; primary key, not null and generated as check marks (their icons where the
 * plug-in has them, else a text mark). Fields contributed at ColumnDataTypeFieldExtensionPoint
 * label their own columns.
 */
public class ColumnLabelProvider extends LabelProvider implements ITableLabelProvider {

	/**
	 * Text mark shown for a checked box only when the checked icon could not be loaded.
	 */
	private static final String CHECK = "\u2714"; //$NON-NLS-1$
	private static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	private static final Image CHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxselected.gif"); //$NON-NLS-1$
	private static final Image UNCHECKED_ICON = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/checkboxcleared.gif"); //$NON-NLS-1$

	private final ColumnTable m_columnTable;
	/**
	 * Label providers keyed by property name, each an ITableLabelProvider.
	 */
	private final Map m_fieldLabelProviders;

	public ColumnLabelProvider(ColumnTable columnTable, Map fieldLabelProviders) {
		m_columnTable = columnTable;
		m_fieldLabelProviders = fieldLabelProviders;
	}

	private String property(int columnIndex) {
		// Column index maps to property through the list ColumnTable.getColumnNames returns, in
		// the same order.
		return (String) m_columnTable.getColumnNames().get(columnIndex);
	}

	/** Whether the column's cell is a check box, and whether it is checked (null if not a check box). */
	private static Boolean checked(Column col, String property) {
		if (ResourceLoader.COL_PRIMARY_KEY_TEXT.equals(property))
			return Boolean.valueOf(col.isPartOfPrimaryKey());
		if (ResourceLoader.COL_NOT_NULL_TEXT.equals(property))
			return Boolean.valueOf(!col.isNullable());
		if (ResourceLoader.COL_GENERATED_TEXT.equals(property))
			return Boolean.valueOf(col.getGenerateExpression() != null || col.getIdentitySpecifier() != null);
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		String property = property(columnIndex);
		if (m_fieldLabelProviders.containsKey(property))
			return ((ITableLabelProvider) m_fieldLabelProviders.get(property)).getColumnText(element, columnIndex);
		Column col = (Column) element;
		Boolean checked = checked(col, property);
		if (checked != null)
			return CHECKED_ICON == null && checked.booleanValue() ? CHECK : ""; //$NON-NLS-1$
		DataType dt = col.getDataType();
		PredefinedDataType pdt = dt instanceof PredefinedDataType ? (PredefinedDataType) dt : null;
		if (ResourceLoader.COL_NAME_TEXT.equals(property))
			return col.getName() == null ? "" : col.getName(); //$NON-NLS-1$
		if (ResourceLoader.COL_DATATYPE_TEXT.equals(property))
			return dt == null ? "" : dt instanceof UserDefinedType ? PropertyUtil.getFullyQualifiedDataType(col) : dt.getName(); //$NON-NLS-1$
		if (ResourceLoader.COL_DATATYPE_LENGTH_TEXT.equals(property) && pdt != null) {
			// Length is tried first, so a type supporting both length and precision shows its
			// length; a type supporting neither falls through to empty text.
			if (PropertyUtil.isLengthSupported(col, pdt))
				return Integer.toString(PropertyUtil.getLength(pdt));
			if (PropertyUtil.isPrecisionSupported(col, pdt))
				return Integer.toString(PropertyUtil.getPrecision(pdt));
		}
		if (ResourceLoader.COL_DATATYPE_SCALE_TEXT.equals(property) && pdt != null && PropertyUtil.isScaleSupported(col, pdt))
			return Integer.toString(PropertyUtil.getScale(pdt));
		if (ResourceLoader.COL_DEFAULT_VALUE_TEXT.equals(property)) {
			// A generate expression's SQL wins over the default value, so a column shows one or
			// the other.
			String value = col.getGenerateExpression() != null ? col.getGenerateExpression().getSQL() : col.getDefaultValue();
			return value == null ? "" : value; //$NON-NLS-1$
		}
		return ""; //$NON-NLS-1$
	}

	public Image getColumnImage(Object element, int columnIndex) {
		String property = property(columnIndex);
		if (m_fieldLabelProviders.containsKey(property))
			return ((ITableLabelProvider) m_fieldLabelProviders.get(property)).getColumnImage(element, columnIndex);
		Boolean checked = checked((Column) element, property);
		// Cells that are not check boxes get no image; with icons missing both images are null and
		// the text mark stands in.
		return checked == null ? null : checked.booleanValue() ? CHECKED_ICON : UNCHECKED_ICON;
	}
}
