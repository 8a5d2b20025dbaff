/*
 * Decides whether a model element gets the XML column label: select answers true only for an
 * LUWColumn whose data type name is exactly "XML", and false otherwise.
 */
package com.ibm.datatools.core.db2.luw.ui.properties.util;

import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.luw.LUWColumn;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;

/** The labelselector for the XPath/XML column field. */
public class XMLColumnLabelSelector implements LabelSelector 
{
	public boolean select(Object element)
	{
		if (element != null		&& element instanceof LUWColumn)
		{
			DB2Column m_column = (DB2Column) element;
			// The name check is case-sensitive, and a column with no data type or no type name is
			// not selected.
			DataType dt = m_column.getDataType();
			if ((dt != null) && (dt.getName() != null) && (dt.getName().equals("XML")))
				return true;
		}
		return false;
	}
}
