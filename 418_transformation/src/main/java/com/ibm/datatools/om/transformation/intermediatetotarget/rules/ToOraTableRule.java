/*
 * Supplies one shared rule instance that, during table conversion, gives the Oracle table a newly
 * built tablespace named by the intermediate value. All other table conversion comes from the
 * inherited rule.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.db.models.oracle.OracleTable;
import com.ibm.db.models.oracle.OracleTablespace;

import org.eclipse.datatools.modelbase.sql.tables.Table;

public class ToOraTableRule extends TableInterModelRule {

	private static ToOraTableRule instance = null;

	protected ToOraTableRule() {

		super();
	}

	public static ToOraTableRule getInstance_2() {
		if (instance == null) {
			instance = new ToOraTableRule();
		}
		return instance;
	}

	@Override
	public void setTablespace(Object value, Table table) {

		// The table must be an OracleTable and the value a String, or the casts throw
		// ClassCastException. Each call builds a separate tablespace object.
		OracleTable oraTable = (OracleTable) table;

		// Create tablespace
		AbstractTargetFactory trgtFactory = AbstractTargetFactory
				.getInstance_2();
		OracleTablespace tablespace = (OracleTablespace) trgtFactory
				.createTablespaceModel();
		tablespace.setName((String) value);
		oraTable.setTablespace(tablespace);
	}

	public static TableInterModelRule getInstance() {

		return getInstance_2();
	}
}
