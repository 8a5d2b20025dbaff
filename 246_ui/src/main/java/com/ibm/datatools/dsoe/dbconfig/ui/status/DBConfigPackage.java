package com.ibm.datatools.dsoe.dbconfig.ui.status;

/**
 * This class represents a given DBMAINT component.
 * 
 */
public class DBConfigPackage extends DBConfigComponent {
	private static final String className = DBConfigPackage.class.getName();

	/**
	 * Default constructor.
	 */
	public DBConfigPackage() {

	}

	/**
	 * Constructor.
	 */
	public DBConfigPackage(String comp_name, String comp_id, String comp_desc,
			String comp_status) {
		// Adds no state of its own; it differs from the base class only by type, so callers can
		// tell packages apart.
		super(comp_name, comp_id, comp_desc, comp_status);
	}

}
