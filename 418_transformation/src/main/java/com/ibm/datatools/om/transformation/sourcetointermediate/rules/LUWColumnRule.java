package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.intermodel.ColumnProperties;
import com.ibm.db.models.db2.DB2Column;

import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * LUW column rule: a DB2 column also gives its generation type and whether it is a row change
 * timestamp.
 */
public class LUWColumnRule extends ColumnRule {

	private static LUWColumnRule _INSTANCE = null;

	protected LUWColumnRule() {
	}

	public static LUWColumnRule getInstance_2() {
		if (_INSTANCE == null) {
			_INSTANCE = new LUWColumnRule();
		}
		return _INSTANCE;
	}

	@Override
	protected void setAdditionalProperties(Column srcColumn, ColumnProperties columnProp) {
		if (srcColumn instanceof DB2Column) {
			DB2Column db2Column = (DB2Column) srcColumn;
			if (db2Column.getGenerationType() != null) {
				columnProp.setGenerateType(db2Column.getGenerationType().getLiteral());
			}
			columnProp.setGenRowChangeTimestamp(db2Column.isRowChangeTimestamp());
		}
	}
}
