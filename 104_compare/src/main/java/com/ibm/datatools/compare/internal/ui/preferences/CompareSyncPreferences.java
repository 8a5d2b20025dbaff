package com.ibm.datatools.compare.internal.ui.preferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.service.prefs.Preferences;

/**
 * preference property
 * 
 */
public class CompareSyncPreferences implements ICompareSyncPreferences
{
  /**
   * The map starts empty, so both checked-option lists are empty until setOptionsMap supplies
   * options.
   */
  private Map<String, CompareSyncPreferencesOption> optionsMap =
      new LinkedHashMap<String, CompareSyncPreferencesOption>();

  public Map<String, CompareSyncPreferencesOption> getOptionsMap()
  {
    return optionsMap;
  }

  /**
   * Get a list of ignore options from preference property
   * @return List of ignore options
   */
  public List<Object> getCheckedOptionsFromPreference()
  {
    List<Object> checkedOptions = new ArrayList<Object>();

    // The stored instance preference wins; the option's default is used only when no value has
    // been saved for the key.
    Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.compare.ui");
    Iterator<String> it = optionsMap.keySet().iterator();

    while (it.hasNext())
    {
      String key = it.next();
      // Every key must have a non-null option in the map, or this line throws
      // NullPointerException.
      if (instanceNode.getBoolean(key, optionsMap.get(key).isCheckedByDefault()))
      {
        // Keys are returned in map order; for a LinkedHashMap that is insertion order.
        checkedOptions.add(key);
      }
    }

    return checkedOptions;
  }

  /**
   * Set the map of ignore options
   */
  public void setOptionsMap(Map<String, CompareSyncPreferencesOption> a_optionsMap)
  {
    // Stores the caller's map itself, not a copy, so later changes the caller makes to it are seen
    // here.
    optionsMap = a_optionsMap;
  }

  /**
   * Get a list of ignore options which are checked by default
   * @return List
   */
  public List<Object> getCheckedOptionsByDefault()
  {
    List<Object> defaultCheckedOptions = new ArrayList<Object>();
    Iterator<String> checkedIt = optionsMap.keySet().iterator();

    while (checkedIt.hasNext())
    {
      String key = checkedIt.next();
      // Ignores stored preferences and reflects only the options' own defaults.
      if (optionsMap.get(key).isCheckedByDefault())
      {
        defaultCheckedOptions.add(key);
      }
    }

    return defaultCheckedOptions;
  }
}
