package com.ibm.datatools.dsoe.dbconfig.ui.status;

/**
 * This class represents a given DBMAINT component.
 * 
 */
public class DBConfigQTTable extends DBConfigComponent {
	private static final String className = DBConfigQTTable.class.getName();

	/**
	 * Default constructor.
	 */
	public DBConfigQTTable() {

	}

	/**
	 * Constructor.
	 */
	public DBConfigQTTable(String comp_name, String comp_id, String comp_desc,
			String comp_status) {
		// Adds no state of its own; it differs from the base class only by type, so callers can
		// tell these tables apart.
		super(comp_name, comp_id, comp_desc, comp_status);
	}
}
