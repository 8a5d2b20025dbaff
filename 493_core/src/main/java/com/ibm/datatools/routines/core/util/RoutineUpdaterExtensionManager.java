/*
 * Maps routine languages to updater objects loaded from an extension point. The single instance is
 * built when the class loads. Its constructor reads every configuration element of the
 * routineupdater point once. It creates each element's "class" object and stores it under the
 * element's "language" attribute in lower case. getUpdater lowercases the requested language the
 * same way and returns null for a null or unregistered language. An element whose class cannot be
 * created is logged and left out of the map.
 */
package com.ibm.datatools.routines.core.util;

import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.RoutinesCorePlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

public class RoutineUpdaterExtensionManager {

    private static RoutineUpdaterExtensionManager instance = new RoutineUpdaterExtensionManager();
    
    /**
     * Keys are lower-cased languages; a later element with the same language replaces the updater
     * stored by an earlier one.
     */
    private Map<String, IRoutineUpdater> updaters;
    
    public static RoutineUpdaterExtensionManager getInstance() {
        
        return instance;
    }
    
    private RoutineUpdaterExtensionManager() {
        
        updaters = new HashMap<String, IRoutineUpdater>();
        readExtensions();
    }
    
    public IRoutineUpdater getUpdater(String language) {
        
        IRoutineUpdater updater = null;
        
        if (language != null) {
            // Lowercasing matches the keys stored by readExtensions, so "SQL" and "sql" find the
            // same updater.
            updater = updaters.get(language.toLowerCase());
        }
        
        return updater;
    }
    
    private void readExtensions() {
        
        IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor("com.ibm.datatools.routines.core.routineupdater"); //$NON-NLS-1$
        for (int i = 0; i < elements.length; i++) {
            String language = elements[i].getAttribute("language"); //$NON-NLS-1$
            try {
                updaters.put(language.toLowerCase(), (IRoutineUpdater)elements[i].createExecutableExtension("class")); //$NON-NLS-1$
            } catch (CoreException e) {
                // The failure is logged with the element's id and language, and the loop goes on
                // to the next element.
                RoutinesCorePlugin.getDefault()
                .getLog()
                .log(
                        new Status(
                                IStatus.ERROR,
                                RoutinesCorePlugin.getDefault().getBundle().getSymbolicName(),
                                NLS.bind(
                                        RoutinesCoreMessages.EXTPOINT_FAILURE_FOR_ROUTINE_UPDATER,
                                        elements[i].getAttribute("id"), language), //$NON-NLS-1$
                                e));
            }
        }
    }
}
