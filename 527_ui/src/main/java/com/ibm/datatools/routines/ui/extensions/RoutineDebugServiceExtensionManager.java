package com.ibm.datatools.routines.ui.extensions;

import com.ibm.datatools.routines.ui.util.RoutinesUILog;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Manages the instantiation and lifecycle of procedure debugger service
 * implementations.
 * 
 *
 */
public class RoutineDebugServiceExtensionManager {
    
    /**
     * Created eagerly when the class loads, so the extension registry is read once and later
     * contributions are not picked up.
     */
    private static RoutineDebugServiceExtensionManager instance = new RoutineDebugServiceExtensionManager();
    
    /**
     * Provides access to the singleton instance.
     * 
     * @return the singleton
     */
    public static RoutineDebugServiceExtensionManager getInstance() {
        // The same instance for the whole session; services are never reloaded.
        return instance;
    }
    
    /**
     * Keys are database type strings in lower case; a later contribution with the same type
     * replaces an earlier one.
     */
    private Map<String, IRoutineDebugService> services;
    
    /**
     * Ensures that this manager cannot be instantiated directly. This creates
     * the manager, then reads extension definitions.
     */
    private RoutineDebugServiceExtensionManager() {
        super();
        services = new HashMap<String, IRoutineDebugService>();
        readExtensions();
    }
    
    /**
     * Accessor for the procedure debug service for a given RDBMS product.
     * 
     * @param type database type string
     * @return debug service instance, or null if a debug service is unavailable
     * for the specified database
     */
    public IRoutineDebugService getService(String type) {
        if (type != null) {
            // Lookup is case-insensitive because both the stored keys and the query are
            // lower-cased.
            return services.get(type.toLowerCase());
        }
        else {
            return null;
        }
    }
    
    /**
     * Reads the debug service definitions from the extension registry. Tries to
     * instantiate each one, and report any failures as errors.
     */
    private void readExtensions() {
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        // Each element must give a "type" attribute; a missing one makes toLowerCase throw, and
        // that is not caught here.
        IConfigurationElement[] elements = registry.getConfigurationElementsFor("com.ibm.datatools.routines.ui.routineDebugService"); //$NON-NLS-1$
        for (int i = 0; i < elements.length; i++) {
            String type = elements[i].getAttribute("type"); //$NON-NLS-1$
            try {
                services.put(type.toLowerCase(), (IRoutineDebugService)elements[i].createExecutableExtension("class")); //$NON-NLS-1$
            }
            catch (CoreException e) {
                String msg = "Could not instantiate routine debug service " + elements[i].getAttribute("id") + " for database type " + type; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                RoutinesUILog.error(msg, e);
            }
        }
    }
    
}
