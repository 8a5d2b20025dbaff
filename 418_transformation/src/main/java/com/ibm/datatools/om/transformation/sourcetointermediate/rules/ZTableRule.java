package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.db.models.db2.zSeries.ZSeriesTable;

/**
 *
 * This rule creates object for TableProperties
 *
 */
public class ZTableRule extends TableRule {

	/** The one and only instance of this class */
	private static ZTableRule _INSTANCE = null;

	/**
	 * Singleton access method
	 *
	 * @return singleton instance
	 */
	public static TableRule getInstance() {
		// Overrides the inherited static method by hiding it, so TableRule-typed callers reach the
		// z/OS instance through this class.
		return getInstance_2();
	}

	public static ZTableRule getInstance_2() {
		if (_INSTANCE == null) {
			_INSTANCE = new ZTableRule();
		}
		return _INSTANCE;
	}

	/**
	 * Constructor
	 */
	private ZTableRule() {
		super();
	}

	@Override
	protected String getSrcTableSpaceName(Object srcTable) {
		// The source must be a ZSeriesTable, otherwise a ClassCastException is thrown. A table
		// with no tablespace returns null, so no fallback name is used.
		ZSeriesTable zTable = (ZSeriesTable) srcTable;
		if (zTable.getTableSpace() != null) {
			return zTable.getTableSpace().getName();
		}
		return null;
	}
}
