/*
 * Builds the ordered map of comparison and synchronization ignore options shown as checkboxes in
 * the preference dialog. getPreferenceOptions first adds eleven built-in options, each unchecked
 * by default, and then adds the options of every ignore-list provider registered under the
 * "ignoreListProvider" extension point of "com.ibm.datatools.core.ui". getIgnoreListProviders
 * reads those providers from the platform extension registry the first time it is called and keeps
 * them in a static list. Each provider is held in a small Provider wrapper that pairs it with its
 * declared priority, and that priority sets the order in which providers contribute options.
 */
package com.ibm.datatools.compare.internal.ui.preferences;

import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.compare.ui.CompareUIPlugin;
import com.ibm.datatools.core.ui.compare.IIgnoreListProvider;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Helper providing the preference options for comparison and synchronization
 */
public class CompareSyncPreferenceHelper
{
  /**
   * Lazily filled cache of registered providers, sorted by priority. It stays null until the first
   * call to getIgnoreListProviders, and later calls reuse it without reading the registry again.
   */
  private static List<Provider> providers;
  
  /**
   * Private so the helper is only used through its static methods.
   */
  private CompareSyncPreferenceHelper()
  {
  }
  
  /**
   * Generates hash map for checkbox option item to be displayed in preference dialog
   */
  public static Map<String, CompareSyncPreferencesOption> getPreferenceOptions()
  {
    // Insertion order is display order. Putting a key that is already present replaces its option
    // but keeps the key's original position.
    Map<String, CompareSyncPreferencesOption> optionsMap = new LinkedHashMap<String, CompareSyncPreferencesOption>();
    
    CompareSyncPreferencesOption option;
    // Each option pairs a key with its default checked state, checkbox text and description. The
    // key is also what CompareSyncPreferences looks up in the instance preferences.
    option = new CompareSyncPreferencesOption("ignore_description", false, 
        CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_DESCRIPTION_CHECKBOX_TEXT, 
        CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_DESCRIPTION_CHECKBOX_DESCRIPTION);
    optionsMap.put("ignore_description", option);
    
    option = new CompareSyncPreferencesOption("ignore_domain_reference_filename", false, 
        CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_DOMAIN_REFERENCE_FILENAME_CHECKBOX_TEXT, 
        CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_DOMAIN_REFERENCE_FILENAME_CHECKBOX_DESCRIPTION);
    optionsMap.put("ignore_domain_reference_filename", option);
    
    option = new CompareSyncPreferencesOption("ignore_traceability", false, 
        CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_TRACEABILITY_CHECKBOX_TEXT, 
        CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_TRACEABILITY_CHECKBOX_DESCRIPTION);
    optionsMap.put("ignore_traceability", option);
    
    option = new CompareSyncPreferencesOption("ignore_udp", false, 
        CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_UDP_CHECKBOX_TEXT, 
        CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_UDP_CHECKBOX_DESCRIPTION);
    optionsMap.put("ignore_udp", option);
    
    option = new CompareSyncPreferencesOption("ignore_column_order", false, 
        CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_COLUMN_ORDER_CHECKBOX_TEXT, 
        CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_COLUMN_ORDER_CHECKBOX_DESCRIPTION);
    optionsMap.put("ignore_column_order", option);
  
    option = new CompareSyncPreferencesOption("ignore_table_tablespace", false, 
        CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_TABLE_TABLESPACE_CHECKBOX_TEXT, 
        CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_TABLE_TABLESPACE_CHECKBOX_DESCRIPTION);
    optionsMap.put("ignore_table_tablespace", option);
    
    option = new CompareSyncPreferencesOption("ignore_privileges", false, 
        CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_PRIVILEGES_CHECKBOX_TEXT, 
        CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_PRIVILEGES_CHECKBOX_DESCRIPTION);
    optionsMap.put("ignore_privileges", option);
    
    option = new CompareSyncPreferencesOption("ignore_sequence_start", false, 
        CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_SEQUENCE_START_CHECKBOX_TEXT, 
        CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_SEQUENCE_START_CHECKBOX_DESCRIPTION);
    optionsMap.put("ignore_sequence_start", option);
    
    option = new CompareSyncPreferencesOption("ignore_schema", false, 
        CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_SCHEMA_CHECKBOX_TEXT, 
        CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_SCHEMA_CHECKBOX_DESCRIPTION);
    optionsMap.put("ignore_schema", option);
    
    option = new CompareSyncPreferencesOption("ignore_label", false, 
        CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_LABEL_CHECKBOX_TEXT, 
        CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_LABEL_CHECKBOX_DESCRIPTION);
    optionsMap.put("ignore_label", option);

    option = new CompareSyncPreferencesOption("ignore_temporal", false, 
            CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_TEMPORAL_CHECKBOX_TEXT, 
            CompareSyncPreferencesMessages.COMPARE_SYNC_PREFERENCES_IGNORE_TEMPORAL_CHECKBOX_DESCRIPTION);
        optionsMap.put("ignore_temporal", option);
    
    // Providers are visited in priority order, so if two providers, or a provider and a built-in
    // option, use the same key, the later put wins. For example, a provider key "ignore_schema"
    // would replace the built-in option in its existing slot.
    for (Provider provider : getIgnoreListProviders()) {    
        String keys[] = provider.getKeys();
        String texts[] = provider.getTexts();
        boolean defaultValues[] = provider.getDefaults();
        String descriptions[] = provider.getDescriptions();
        // Stops at the shortest of the four arrays, so mismatched lengths never go out of bounds.
        // With three keys but only two texts, only the first two options are added.
        for (int i = 0; i < keys.length && i < defaultValues.length && i < texts.length && i < descriptions.length; i++) {
            option = new CompareSyncPreferencesOption(keys[i], defaultValues[i], texts[i], descriptions[i]);
            optionsMap.put(keys[i], option);
        }
    }
    return optionsMap;
  }
  
    /**
     * Collect all IIgnoreListProvider declared in the concrete products.
     * @return List of Provider objects
     */
    private static List<Provider> getIgnoreListProviders() {
        // The registry is scanned only once. Providers installed after the first call are not
        // picked up.
        if (providers == null) {
            providers = new LinkedList<Provider>();

            // Every extension contributed to the ignoreListProvider point is examined, and within
            // each one only its configuration elements are read.
            IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
            IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.core.ui",
                    "ignoreListProvider");
            IExtension[] extensions = extensionPoint.getExtensions();
            for (int i = 0; i < extensions.length; i++) {
                IConfigurationElement[] configElements = extensions[i].getConfigurationElements();

                for (int j = 0; j < configElements.length; j++) {
                    // Configuration elements with any other name are ignored.
                    if (configElements[j].getName().equals("provider")) {
                        // Priority is read as a raw string and may be null when the attribute is
                        // absent. The comparator below handles that case.
                        String priority = configElements[j].getAttribute("priority");
                        IIgnoreListProvider provider = null;
                        try{
                            // Instantiates the class named in the "class" attribute. A
                            // CoreException from this call is logged, and that element is skipped.
                            provider = (IIgnoreListProvider) configElements[j].createExecutableExtension("class");
                        }
                        catch (CoreException e){
                            IStatus status = new Status(IStatus.ERROR, CompareUIPlugin.getDefault().getBundle().getSymbolicName(), IStatus.ERROR, "The error was detected when creating the ignore list provider " + provider, e);
                            ComparePlugin.getDefault().getLog().log(status);
                            // Skipping here means a provider that fails to instantiate contributes
                            // no options, while the remaining elements are still processed.
                            continue;
                        }

                        // Only successfully created providers reach the list.
                        providers.add(new Provider(priority, provider));
                    }
                }
                
                // The list is re-sorted after each extension's elements are added. The order it
                // ends with is the order used by getPreferenceOptions.
                Collections.sort(providers, new Comparator<Provider>() {
                    public int compare(Provider o1, Provider o2) {
                        // Priorities compare as strings, so "10" sorts before "9". Providers
                        // without a priority sort first and keep their registry order.
                        return o1.priority == null ? (o2.priority == null ? 0 : -1)
                                : o2.priority == null ? 1 : o1.priority.compareTo(o2.priority);
                    }
                });
            }
        }
        return providers;
    }
    
    /**
     * Wrapper that keeps the priority string next to the provider so the comparator can sort on
     * it. Each getter delegates directly to the wrapped provider.
     */
    private static class Provider {
        private String priority;
        private IIgnoreListProvider provider;
        Provider(String priority, IIgnoreListProvider provider) {
            this.priority = priority;
            this.provider = provider;
        }
        
        public String getGroupLabel(){
            return provider.getGroupLabel();
        }

        /**
         * Keys, defaults, texts and descriptions are read as parallel arrays, where index i of
         * each describes the same option.
         */
        public String [] getKeys(){
            return provider.getKeys();
        }

        public boolean [] getDefaults(){
            return provider.getDefaults();
        }

        public String [] getTexts(){
            return provider.getTexts();
        }

        public String [] getDescriptions(){
            return provider.getDescriptions();
        }
    }
}
