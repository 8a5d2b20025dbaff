package com.ibm.datatools.dsoe.dbconfig.ui.status;

/**
 * This class represents a given DBMAINT component.
 * 
 */
public class DBConfigExplainTable extends DBConfigComponent {

	private static final String className = DBConfigExplainTable.class.getName();

	/**
	 * Default constructor.
	 */
	public DBConfigExplainTable() {

	}

	/**
	 * Constructor.
	 */
	public DBConfigExplainTable(String comp_name, String comp_id, String comp_desc,
			String comp_status) {
		// Adds no state of its own; it differs from the base class only by type, so callers can
		// tell explain tables apart.
		super(comp_name, comp_id, comp_desc, comp_status);
	}

}
