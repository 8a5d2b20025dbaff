package com.ibm.datatools.dsoe.ui.preference;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.project.model.IPreferenceProvider;

import java.util.Map;
import java.util.Properties;

/**
 * It is to make preference pages not dependent on the project resource.
 * It does not provide any function.
 */
public class PrefStoreProvider implements IPreferenceProvider
{

	/**
	 * A void method, not a constructor; it does nothing.
	 */
	public void prefStoreProvider()
	{

	}

	/**
	 * Every getter here always returns null and every save does nothing.
	 */
	public Properties getDefaultProperties(String type)
	{
		return null;
	}

	public Properties getProperties(String type)
	{
		return null;
	}

	public Map<String, Properties> getPropertiesMap()
	{

		return null;
	}

	public void saveProperties(String type, Properties prop)
	{

	}

	public void saveProperties(Map<String, Properties> propMap)
	{

	}

	public DatabaseType getDBType()
	{
		return null;
	}

}
