package com.ibm.datatools.db2.zseries.ui.properties.function;

import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetEncodingScheme;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetSubtype;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The cells of the return table of a z/OS table function: each column's name, its data type, and
 * for character columns the encoding scheme and subtype of its character set (empty where unset).
 */
public class ReturnTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	private final TableReturnType m_page;

	public ReturnTableLabelProvider(TableReturnType page) {
		this.m_page = page;
	}

	public String getColumnText(Object element, int columnIndex) {
		Column column = (Column) element;
		if (columnIndex == m_page.NAME_COLUMN) {
			return column.getName() == null ? "" : column.getName(); //$NON-NLS-1$
		}
		if (columnIndex == m_page.TYPE_COLUMN) {
			return column.getDataType() == null ? "" : PropertyUtil.getFullyQualifiedDataType(column); //$NON-NLS-1$
		}
		ZSeriesCharacterSet charSet = characterSet(column);
		if (columnIndex == m_page.ENCODING_COLUMN && charSet != null) {
			return encodingText(charSet.getEncodingScheme());
		}
		if (columnIndex == m_page.SUBTYPE_COLUMN && charSet != null) {
			return subtypeText(charSet.getSubtype());
		}
		return ""; //$NON-NLS-1$
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/** The z/OS character set of a character column; null for other columns or none. */
	static ZSeriesCharacterSet characterSet(Column column) {
		if (column.getDataType() instanceof CharacterStringDataType
				&& ((CharacterStringDataType) column.getDataType()).getCharacterSet() instanceof ZSeriesCharacterSet) {
			return (ZSeriesCharacterSet) ((CharacterStringDataType) column.getDataType()).getCharacterSet();
		}
		return null;
	}

	/** The encoding option of the page for a scheme; the default scheme is the empty option. */
	static String encodingText(ZSeriesCharacterSetEncodingScheme scheme) {
		if (ZSeriesCharacterSetEncodingScheme.ASCII_LITERAL.equals(scheme)) {
			return TableReturnType.ASCII_ENCODING_OPTION;
		} else if (ZSeriesCharacterSetEncodingScheme.EBCDIC_LITERAL.equals(scheme)) {
			return TableReturnType.EBCDIC_ENCODING_OPTION;
		} else if (ZSeriesCharacterSetEncodingScheme.UNICODE_LITERAL.equals(scheme)) {
			return TableReturnType.UNICODE_ENCODING_OPTION;
		}
		return TableReturnType.NONE_ENCODING_OPTION;
	}

	/** The subtype option of the page for a subtype; undefined is the empty option. */
	static String subtypeText(ZSeriesCharacterSetSubtype subtype) {
		if (ZSeriesCharacterSetSubtype.FOR_SBCS_DATA_LITERAL.equals(subtype)) {
			return TableReturnType.SBCS_DATA_OPTION;
		} else if (ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL.equals(subtype)) {
			return TableReturnType.MIXED_DATA_OPTION;
		}
		return TableReturnType.NONE_DATA_OPTION;
	}
}
