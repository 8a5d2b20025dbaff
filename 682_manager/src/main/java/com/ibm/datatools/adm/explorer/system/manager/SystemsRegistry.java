package com.ibm.datatools.adm.explorer.system.manager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;

import com.ibm.datatools.adm.explorer.model.Instance;

/**
 * The systems of the administration explorer (the connection profiles of its systems category) and the database
 * instances on each: the database profiles whose vendor has a system manager and whose URL names the system's host,
 * grouped by their instance (its name, else its port). A system's instances are found when first asked for and kept;
 * callers add and remove instances through the set that getInstancesForSystem hands out.
 */
public class SystemsRegistry
{
	public static final SystemsRegistry INSTANCE = new SystemsRegistry();

	/** the profile category of systems, as the explorer declares it */
	public static final String SYSTEMS_CATEGORY = "com.ibm.datatools.adm.explorer.ui.systems"; //$NON-NLS-1$

	private static final String DATABASE_CATEGORY = "org.eclipse.datatools.connectivity.db.category"; //$NON-NLS-1$
	private static final String SYSTEM_NAME = "com.ibm.datatools.adm.explorer.ui.systemName"; //$NON-NLS-1$
	private static final String INSTANCE_NAME = "com.ibm.dbtools.cme.db.instance"; //$NON-NLS-1$
	private static final String VENDOR = "org.eclipse.datatools.connectivity.db.vendor"; //$NON-NLS-1$
	private static final String URL = "org.eclipse.datatools.connectivity.db.URL"; //$NON-NLS-1$
	/** host and optional port of a JDBC URL: jdbc:db2://host:port/database */
	private static final Pattern HOST_PORT = Pattern.compile("//([^:/;]+)(?::(\\d+))?"); //$NON-NLS-1$

	private final Map<IConnectionProfile, Set<Object>> instancesBySystem = new HashMap<IConnectionProfile, Set<Object>>();

	/**
	 * @return the system profiles, as the profile manager holds them
	 */
	public List<IConnectionProfile> getSystems()
	{
		return new ArrayList<IConnectionProfile>(Arrays.asList(ProfileManager.getInstance().getProfilesByCategory(SYSTEMS_CATEGORY)));
	}

	/**
	 * @return the instances of the system (the registry's own set: removing from it removes the instance)
	 */
	public synchronized Set<Object> getInstancesForSystem(IConnectionProfile system)
	{
		Set<Object> instances = instancesBySystem.get(system);
		if (instances == null)
		{
			instances = findInstances(system);
			instancesBySystem.put(system, instances);
		}
		return instances;
	}

	/**
	 * @return the instances of the system
	 */
	public Collection<Object> getInstances(IConnectionProfile system)
	{
		return getInstancesForSystem(system);
	}

	/**
	 * @return the database profiles of the instance
	 */
	public Collection<IConnectionProfile> getDatabases(Instance instance)
	{
		return instance.getDatabases();
	}

	/**
	 * @return the instance, among those of all systems, that holds the database profile; null when none does
	 */
	public Instance getInstanceForDatabase(IConnectionProfile database)
	{
		for (IConnectionProfile system : getSystems())
		{
			for (Object instance : getInstancesForSystem(system))
			{
				if (instance instanceof Instance && ((Instance) instance).getDatabases().contains(database))
				{
					return (Instance) instance;
				}
			}
		}
		return null;
	}

	private static Set<Object> findInstances(IConnectionProfile system)
	{
		Set<Object> instances = new LinkedHashSet<Object>();
		String host = system.getBaseProperties() == null ? null : system.getBaseProperties().getProperty(SYSTEM_NAME);
		if (host == null)
		{
			return instances;
		}
		Map<String, Instance> byHandle = new LinkedHashMap<String, Instance>();
		for (IConnectionProfile database : ProfileManager.getInstance().getProfilesByCategory(DATABASE_CATEGORY))
		{
			Properties properties = database.getBaseProperties();
			if (properties == null || SystemManagerService.getSystemManager(properties.getProperty(VENDOR)) == null)
			{
				continue;
			}
			Matcher matcher = HOST_PORT.matcher(properties.getProperty(URL, "")); //$NON-NLS-1$
			if (!matcher.find() || !host.equalsIgnoreCase(matcher.group(1)))
			{
				continue;
			}
			// the instance as the explorer stores it with the profile's own properties, else as given with its base ones
			Properties own = database.getProperties(database.getProviderId());
			String name = own != null && own.getProperty(INSTANCE_NAME) != null ? own.getProperty(INSTANCE_NAME)
					: properties.getProperty(INSTANCE_NAME);
			name = name == null || name.length() == 0 ? null : name; // none given: under its port
			String port = matcher.group(2);
			String handle = name != null ? name : "port " + port; //$NON-NLS-1$
			Instance instance = byHandle.get(handle);
			if (instance == null)
			{
				instance = new Instance(system);
				instance.setName(name);
				instance.setPort(port);
				byHandle.put(handle, instance);
			}
			instance.getDatabases().add(database);
		}
		instances.addAll(byHandle.values());
		return instances;
	}
}
