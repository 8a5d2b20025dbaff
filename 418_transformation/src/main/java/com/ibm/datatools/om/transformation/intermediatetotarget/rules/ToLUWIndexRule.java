package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import com.ibm.db.models.db2.luw.LUWIndex;

import org.eclipse.datatools.modelbase.sql.constraints.Index;

/**
 * Index rule of the LUW target: an LUW index also keeps the percentage of free space.
 */
public class ToLUWIndexRule extends IndexInterModelRule {

	private static ToLUWIndexRule _INSTANCE = null;

	protected ToLUWIndexRule() {
	}

	public static ToLUWIndexRule getInstance_2() {
		if (_INSTANCE == null) {
			_INSTANCE = new ToLUWIndexRule();
		}
		return _INSTANCE;
	}

	@Override
	protected void setPCTFree(Index index, Integer value) {
		if (index instanceof LUWIndex && value != null) {
			((LUWIndex) index).setPCTFree(value.intValue());
		}
	}

	public static IndexInterModelRule getInstance() {
		return getInstance_2();
	}
}
