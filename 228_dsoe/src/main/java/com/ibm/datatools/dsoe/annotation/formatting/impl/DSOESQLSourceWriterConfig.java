/*
 * Holds the options for writing SQL source: sort keys, default schema, a refresh flag, a
 * connection for view and MQT definitions, and flags for merging those definitions and for
 * generating annotations. SQL_WRITER_CONFIG_DEFAULT is one shared, mutable instance. Callers get
 * their own instance from copyDefaultConfig or copySourceConfig, both of which build a blank
 * config and copy every non-final field into it by reflection.
 */
package com.ibm.datatools.dsoe.annotation.formatting.impl;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;

public class DSOESQLSourceWriterConfig
{
	/**
	 * These initial values apply only to the no-argument constructor, and copyFields then
	 * overwrites each of them.
	 */
	private String defaultSchema = null;

	private String sortKeys = "";

	private boolean refreshDB = false;
	
	private Connection viewMQTConnection = null;

	private boolean mergeViewMQTDefn = true;

	private boolean generateAnnotation = true;

	/**
	 * Uses empty sort keys with all three flags false, unlike the field initializers, which set
	 * merge and annotation to true. Its setters still work, so changing it alters what every later
	 * copyDefaultConfig returns.
	 */
	public final static DSOESQLSourceWriterConfig SQL_WRITER_CONFIG_DEFAULT = new DSOESQLSourceWriterConfig("", false, false, false);

	private DSOESQLSourceWriterConfig()
	{

	}

	private DSOESQLSourceWriterConfig(String sortKeys, boolean refreshDB, boolean mergeViewMQTDefn, boolean generateAnnotation)
	{
		this.sortKeys = sortKeys;
		this.refreshDB = refreshDB;
		this.mergeViewMQTDefn = mergeViewMQTDefn;
		this.generateAnnotation = generateAnnotation;
	}

	public String getSortKeys()
	{
		return sortKeys;
	}

	public void setSortKeys(String sortKeys)
	{
		this.sortKeys = sortKeys;
	}

	public void setRefreshDB(boolean refreshDB)
	{
		this.refreshDB = refreshDB;
	}

	public boolean isRefreshDB()
	{
		return refreshDB;
	}

	public String getDefaultSchema()
	{
		return defaultSchema;
	}

	public void setDefaultSchema(String defaultSchema)
	{
		this.defaultSchema = defaultSchema;
	}

	public boolean isMergeViewMQTDefn()
	{
		return mergeViewMQTDefn;
	}

	public void setMergeViewMQTDefn(boolean mergeViewMQTDefn)
	{
		this.mergeViewMQTDefn = mergeViewMQTDefn;
	}
	
	public boolean isGenerateAnnotation()
	{
		return generateAnnotation;
	}
	
	public void setGenerateAnnotation(boolean generateAnnotation)
	{
		this.generateAnnotation = generateAnnotation;
	}
	
	public Connection getViewMQTConnection()
	{
		return viewMQTConnection;
	}

	public void setViewMQTConnection(Connection viewMQTConnection)
	{
		this.viewMQTConnection = viewMQTConnection;
	}
	
	/**
	 * Safe-copies SQL_WRITER_CONFIG_DEFAULT
	 * 
	 * @return a non-static DSOESQLSourceWriterConfig
	 */
	public static DSOESQLSourceWriterConfig copyDefaultConfig()
	{
		return copySourceConfig(SQL_WRITER_CONFIG_DEFAULT);
	}

	/**
	 * Safe-copies all non-final fields from a DSOESQLSourceWriterConfig
	 */
	public static DSOESQLSourceWriterConfig copySourceConfig(DSOESQLSourceWriterConfig sourceFormat)
	{
		DSOESQLSourceWriterConfig copy = new DSOESQLSourceWriterConfig();
		copyFields(sourceFormat, copy);
		return copy;
	}
	
	public static void copyFields(DSOESQLSourceWriterConfig donor, DSOESQLSourceWriterConfig recipient) 
	{
	    // Private fields are reachable here without setAccessible because the reflective code runs
	    // inside the declaring class; the final check skips SQL_WRITER_CONFIG_DEFAULT.
	    Field[] fields = DSOESQLSourceWriterConfig.class.getDeclaredFields();  // safe copy
	    for (int i=0; i<fields.length; i++) 
	    {
	        Field field = fields[i];
	        if (Modifier.isFinal(field.getModifiers())) 
	            continue; // ignore final fields
	
	        try
	        {
	            // Copies references only, so donor and recipient share the same Connection object.
	            field.set(recipient, field.get(donor));
	        }
	        catch(IllegalArgumentException iae)
	        {
	            // Turns the checked reflection failure into an unchecked one, so copy callers need
	            // no throws clause.
	            throw new RuntimeException("", iae);
	        }
	        catch(IllegalAccessException ie)
	        {
	            throw new RuntimeException("", ie);
	        }
	    }
	}
}
