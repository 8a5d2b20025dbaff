package com.ibm.datatools.viz.sqlmodel.internal;

public class SqlModelDebugOptions {
	
	//This is the plugin identifier for the sqlmodel visualization plugin
	public static final String PLUGIN = "com.ibm.datatools.viz.sqlmodel";
	private String value; 
	private SqlModelDebugOptions(String value)
	{
		this.value = value;
	}
	
	public String getValue()
	{
		return this.value;
	}
	
	/**
	 * The option key is the plugin id followed by "/vizualisation/log", spelled exactly this way.
	 */
	public static final SqlModelDebugOptions VIZUALIZATION_LOGGING = new SqlModelDebugOptions(PLUGIN + "/vizualisation/log");
}
