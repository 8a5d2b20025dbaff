/*
 * Turns each parameter of a z/OS routine into the text of one table column. getColumnText casts
 * the row to a Parameter and chooses a field by column index. characterSet pulls the z/OS
 * character set out of string types for the encoding and subtype columns. A missing value shows as
 * an empty string, and no column has an image.
 */
package com.ibm.datatools.db2.zseries.ui.properties.routine;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterSet;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of a z/OS routine's parameters in SPPage, by its columns: name, data type (fully
 * qualified), the character set's encoding scheme and subtype, mode, locator.
 */
public class SPLabelProvider extends LabelProvider implements ITableLabelProvider {

	private final SPPage m_sp;

	public SPLabelProvider(SPPage sp) {
		m_sp = sp;
	}

	/**
	 * Returns null unless the type is a character string type whose character set is a z/OS one. A
	 * null type, a numeric type or another vendor's set all give null, and columns 2 and 3 then
	 * show "".
	 */
	private static ZSeriesCharacterSet characterSet(DataType type) {
		if (type instanceof CharacterStringDataType) {
			CharacterSet set = ((CharacterStringDataType) type).getCharacterSet();
			if (set instanceof ZSeriesCharacterSet)
				return (ZSeriesCharacterSet) set;
		}
		return null;
	}

	/**
	 * The element must be a Parameter, since any other class fails the cast. An index outside 0 to
	 * 5 gives "".
	 */
	public String getColumnText(Object element, int columnIndex) {
		Parameter entry = (Parameter) element;
		DataType type = entry.getDataType();
		switch (columnIndex) {
		case 0:
			return entry.getName() == null ? "" : entry.getName(); //$NON-NLS-1$
		case 1:
			// The definition comes from the database that owns the parameter, and that definition
			// decides how the type name is qualified.
			return type == null ? "" //$NON-NLS-1$
					: PropertyUtil.getFullyQualifiedDataType(AbstractGUIElement.getDBDefinition(SQLObjectUtilities.getDatabase(entry)), type);
		case 2:
			ZSeriesCharacterSet set = characterSet(type);
			return set == null || set.getEncodingScheme() == null ? "" : set.getEncodingScheme().toString(); //$NON-NLS-1$
		case 3:
			set = characterSet(type);
			return set == null || set.getSubtype() == null ? "" : set.getSubtype().toString(); //$NON-NLS-1$
		case 4:
			return entry.getMode() == null ? "" : entry.getMode().getName(); //$NON-NLS-1$
		case 5:
			// The locator column always shows one of the two resource strings and is never empty.
			return entry.isLocator() ? ResourceLoader.COL_TRUE_STRING : ResourceLoader.COL_FALSE_STRING;
		default:
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * The table shows no icons, so every cell gets null.
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
}
