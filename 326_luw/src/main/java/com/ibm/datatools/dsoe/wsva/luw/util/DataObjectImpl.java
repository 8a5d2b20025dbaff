package com.ibm.datatools.dsoe.wsva.luw.util;

import java.util.HashMap;

/**
 * A database object (table or view) named by its schema and name, with properties kept by name (for example its
 * cardinality).
 */
public class DataObjectImpl
{
	private String objectSchema;
	private String objectName;
	private HashMap<String, String> properties = new HashMap<String, String>();

	public DataObjectImpl(String objectSchema, String objectName)
	{
		this.objectSchema = objectSchema;
		this.objectName = objectName;
	}

	public String getObjectSchema()
	{
		return objectSchema;
	}

	public String getObjectName()
	{
		return objectName;
	}

	public void addProperty(String name, String value)
	{
		properties.put(name, value);
	}

	public String getProperty(String name)
	{
		return properties.get(name);
	}
}
