package com.ibm.datatools.dsoe.dbconfig.ui.status;

/**
 * This class represents a given DBMAINT component.
 * 
 */
public class DBConfigProcedure extends DBConfigComponent {

	private static final String className = DBConfigProcedure.class.getName();

	/**
	 * Set only through the constructor and has no setter, so it stays null when the default
	 * constructor is used.
	 */
	private String qualifier;

	/**
	 * Default constructor.
	 */
	public DBConfigProcedure() {

	}

	/**
	 * Constructor.
	 */
	public DBConfigProcedure(String comp_name, String comp_id, String comp_desc,
			String comp_status, String qualifier) {
		super(comp_name, comp_id, comp_desc, comp_status);
		this.qualifier = qualifier;
	}

	/**
	 * @return the qualifier
	 */
	public String getQualifier() {
		return qualifier;
	}
}
