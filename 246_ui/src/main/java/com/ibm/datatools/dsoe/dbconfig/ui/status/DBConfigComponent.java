package com.ibm.datatools.dsoe.dbconfig.ui.status;

/**
 * This class represents a given DBMAINT component.
 * 
 */
public class DBConfigComponent {
	private static final String className = DBConfigComponent.class.getName();

	/**
	 * The fields are plain strings with no validation, so any of them may be null if the default
	 * constructor or a setter left them unset.
	 */
	private String COMP_NAME;

	private String COMP_ID;

	private String COMP_STATUS;

	private String COMP_DESC;

	/**
	 * Default constructor.
	 */
	public DBConfigComponent() {

	}

	/**
	 * Constructor.
	 */
	public DBConfigComponent(String comp_name, String comp_id, String comp_desc,
			String comp_status) {
		COMP_NAME = comp_name;
		COMP_ID = comp_id;
		COMP_STATUS = comp_status;
		COMP_DESC = comp_desc;
	}

	/**
	 * @return the COMP_NAME
	 */
	public String getCOMP_NAME() {

		return COMP_NAME;
	}

	/**
	 * @return the COMP_ID
	 */
	public String getCOMP_ID() {

		return COMP_ID;
	}

	/**
	 * @return the COMP_STATUS
	 */
	public String getCOMP_STATUS() {

		return COMP_STATUS;
	}

	/**
	 * @return the COMP_DESC
	 */
	public String getCOMP_DESC() {

		return COMP_DESC;
	}

	/**
	 * @param comp_name
	 *            the comp_name to set
	 */
	public void setCOMP_NAME(String comp_name) {
		COMP_NAME = comp_name;
	}

	/**
	 * @param comp_id
	 *            the comp_id to set
	 */
	public void setCOMP_ID(String comp_id) {
		COMP_ID = comp_id;
	}

	/**
	 * @param comp_status
	 *            the comp_status to set
	 */
	public void setCOMP_STATUS(String comp_status) {
		COMP_STATUS = comp_status;
	}

	/**
	 * 
	 * @param comp_desc
	 *            the comp_desc to set
	 */
	public void setCOMP_DESC(String comp_desc) {
		COMP_DESC = comp_desc;
	}

}
