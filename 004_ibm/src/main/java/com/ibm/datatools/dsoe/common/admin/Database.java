package com.ibm.datatools.dsoe.common.admin;

/**
 * Represents the database such as DSNDDB07.
 * 
 *
 */
class Database {
	private String name = null;
	private String stogroup = null;
	private String bufferpool = null;
	private String indexbp = null;
	/**
	 * The only constructor overwrites this default with the caller's value, which may be null.
	 */
	private String ccsid = "UNICODE";

	/**
	 * Creates an instance of database
	 * 
	 * @param name
	 * @param stogroup
	 * @param bufferpool
	 * @param indexbp
	 * @param ccsid
	 */
	public Database(String name, String stogroup, String bufferpool, String indexbp, String ccsid) {
		this.name = name;
		this.stogroup = stogroup;
		this.bufferpool = bufferpool;
		this.indexbp = indexbp;
		this.ccsid = ccsid;
	}

	/**
	 * Gets name
	 * 
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the storage group name
	 * 
	 * @return stogroup
	 */
	public String getStogroup() {
		return stogroup;
	}

	/**
	 * Gets the buffer pool name
	 * 
	 * @return bufferpool name
	 */
	public String getBufferpool() {
		return bufferpool;
	}

	/**
	 * Gets the index buffer pool
	 * 
	 * @return index buffer pool
	 */
	public String getIndexbp() {
		return indexbp;
	}

	/**
	 * Gets the CCSID, coded character set
	 * 
	 * @return CCSID
	 */
	public String getCcsid() {
		return ccsid;
	}

	/**
	 * Sets the name
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Sets the storage group
	 * 
	 * @param stogroup
	 */
	public void setStogroup(String stogroup) {
		this.stogroup = stogroup;
	}

	/**
	 * Sets the buffer pool
	 * 
	 * @param bufferpool
	 */
	public void setBufferpool(String bufferpool) {
		this.bufferpool = bufferpool;
	}

	/**
	 * Sets the index buffer pool
	 * 
	 * @param indexbp
	 */
	public void setIndexbp(String indexbp) {
		this.indexbp = indexbp;
	}

	/**
	 * Sets CCSID
	 * 
	 * @param ccsid
	 */
	public void setCcsid(String ccsid) {
		this.ccsid = ccsid;
	}

	/**
	 * Generate the DDL for CREATE DATABASE
	 * 
	 * @return CREATE DATABASE DDL
	 */
	public String generateDDL() {
		// Values are appended unchecked; a null prints as "null". Example: DB1, SG1, BP0, BP1,
		// UNICODE gives "CREATE DATABASE DB1 STOGROUP SG1 BUFFERPOOL BP0 INDEXBP BP1 CCSID UNICODE
		// ; ".
		StringBuilder sb = new StringBuilder();

		sb.append("CREATE DATABASE ").append(name).append(" STOGROUP ").append(stogroup)
				.append(" BUFFERPOOL ").append(bufferpool).append(" INDEXBP ").append(indexbp)
				.append(" CCSID ").append(ccsid).append(" ; ");

		return sb.toString();
	}
}
