package com.ibm.datatools.om.transformation.sourcetointermediate.extractors;

import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * Content extractor for a column's contained data type (its referenced type is read by the data
 * type rule from the column itself).
 */
public class DataTypeExtractor extends AbstractContentExtractor {

	private static DataTypeExtractor _INSTANCE = null;

	protected DataTypeExtractor() {
		// cannot instantiate this class
	}

	public static DataTypeExtractor getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new DataTypeExtractor();
		}
		return _INSTANCE;
	}

	public Collection<?> execute(ITransformContext context) throws Exception {
		Column column = (Column) context.getSource();
		List<DataType> dataTypes = new ArrayList<DataType>();
		if (column.getContainedType() != null) {
			dataTypes.add(column.getContainedType());
		}
		return dataTypes;
	}

	public boolean canAccept(ITransformContext context) {
		return context.getSource() instanceof Column;
	}
}
