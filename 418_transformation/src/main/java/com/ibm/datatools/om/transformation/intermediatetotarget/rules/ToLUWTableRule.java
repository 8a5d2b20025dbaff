package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.modelbase.sql.tables.Table;

public class ToLUWTableRule extends TableInterModelRule {

	// /////////////////////////////////
	// Singleton pattern
	// /////////////////////////////////
	private static ToLUWTableRule _INSTANCE = null;

	protected ToLUWTableRule() {
		super();
	}

	public static ToLUWTableRule getInstance_2() {
		if (_INSTANCE == null) {
			_INSTANCE = new ToLUWTableRule();
		}
		return _INSTANCE;
	}

	/**
	 * Sets the Regular Data Tablespace of the table.
	 *  
	 * @param value The table space of the table.
	 * @param table The table to update.
	 */
	@Override
	public void setTablespace(Object value, Table table) {
		// The table must be an LUWTable and value a String, or the casts throw ClassCastException.
		// Each call builds a new tablespace model that carries only the name, replacing any
		// regular data tablespace already set.
		LUWTable luwTable = (LUWTable) table;
		AbstractTargetFactory trgtFactory = AbstractTargetFactory.getInstance_2();
		LUWTableSpace newRegularDataTableSpace = (LUWTableSpace) trgtFactory.createTablespaceModel();
		newRegularDataTableSpace.setName((String)value);
		luwTable.setRegularDataTableSpace(newRegularDataTableSpace);
	}

	public static TableInterModelRule getInstance() {
		return getInstance_2();
	}
	
}
