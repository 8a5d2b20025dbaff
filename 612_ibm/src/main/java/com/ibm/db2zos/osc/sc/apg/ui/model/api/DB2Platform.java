package com.ibm.db2zos.osc.sc.apg.ui.model.api;

/**
 * The database platform an access plan graph model was explained on, such as "z/OS".
 */
public class DB2Platform {

	private final String type;

	public DB2Platform(String type)
	{
		this.type = type;
	}

	public String getType()
	{
		return this.type;
	}
}
