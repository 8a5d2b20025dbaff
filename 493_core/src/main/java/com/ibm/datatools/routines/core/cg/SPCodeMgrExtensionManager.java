package com.ibm.datatools.routines.core.cg;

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

public class SPCodeMgrExtensionManager {
    /**
     * Created eagerly when the class loads, so the extension registry is read only once and later
     * plugins are not seen.
     */
    private static SPCodeMgrExtensionManager instance = new SPCodeMgrExtensionManager();

    //Mapping between stored procedure types and the instances
    //of Stored procedure code manager for that sp type.
    protected HashMap spCodeMgrs = null;
    
    // Mapping to hold sp types and their corresponding config elements
    private Map<Integer, IConfigurationElement> configElements = 
            new HashMap<Integer, IConfigurationElement>();

    /**
     * Gets the instance.
     *
     * @return the instance
     */
    public static SPCodeMgrExtensionManager getInstance() {
        return instance;
    }
    
    private SPCodeMgrExtensionManager() {
        readExtensions();
    }
    
    /**
     * Get the registered manager for the specified stored procedure type.
     * @param type The type of stored procedure whose registered manager
     * is to be returned.
     */
    public SPCodeMgr getManager(int type) {
        
        // The int key is autoboxed to match the Integer keys stored by readExtensions.
        IConfigurationElement element = (IConfigurationElement)configElements.
                get(type);
        
        // Types declared through the extension point take priority over managers registered in
        // code for the same type.
        if (element != null) {
        
            try {
                // Each call creates a new instance from the "class" attribute, so callers do not
                // share one manager.
                return element != null ? (SPCodeMgr) element
                        .createExecutableExtension("class") : null; //$NON-NLS-1$
            } catch (CoreException e) {
                // log error
                RoutinesCorePlugin
                        .getDefault()
                        .getLog() 
                        .log(
                                new Status(
                                        IStatus.ERROR,
                                        RoutinesCorePlugin.getDefault()
                                                .getBundle().getSymbolicName(),
                                        "Could not instantiate stored procedure code manager of type " //$NON-NLS-1$
                                                + type, e));
            }
            // Reached only after an instantiation failure has been logged; the code-registered map
            // is not used as a fallback.
            return null;
        }
        else {
            // Managers registered in code are returned as the same shared instance on every call.
            if (spCodeMgrs != null )
                return (SPCodeMgr)spCodeMgrs.get(new Integer(type));
            else
                return null;
        }
    }
    
    private void readExtensions() {
        // The registry is null when running outside the platform, and then only code-registered
        // managers can be found.
        if ( Platform.getExtensionRegistry() != null ) {
            IConfigurationElement[] elements = Platform.getExtensionRegistry()
                    .getConfigurationElementsFor(
                            "com.ibm.datatools.routines.core.codemanager"); //$NON-NLS-1$

            // Iterate over list of configuration elements and validate
            // the type of stored procedure manager corresponding to the codemanager            
            for (int i = 0; i < elements.length; i++) {
                // A missing attribute gives null, and parseInt rejects null with a
                // NumberFormatException, so it is logged like any bad value.
                String typeStr = elements[i].getAttribute("type"); //$NON-NLS-1$
                try {
                    int type = Integer.parseInt(typeStr);
                    // If two extensions declare the same type, the one read last wins.
                    configElements.put(type, elements[i]);
                } catch (NumberFormatException e) {
                    // If we are here, it means a value that is not an integer
                    // has been set for the type
                    // log error
                    RoutinesCorePlugin
                            .getDefault()
                            .getLog()
                            .log(
                                    new Status(
                                            IStatus.ERROR,
                                            RoutinesCorePlugin.getDefault()
                                                    .getBundle()
                                                    .getSymbolicName(),
                                            NLS
                                                    .bind(
                                                            RoutinesCoreMessages.EXTPOINT_INVALID_TYPE_FOR_CODEMGR,
                                                            typeStr,
                                                            elements[i].getAttribute("id")),//$NON-NLS-1$
                                            e));
                }
            }
        }
    }
    
    /**
     * Registers the SP code generator <code>codeMgr</code> for stored
     * procedures of type <code>procType</code>.
     *
     * @param procType the proc type
     * @param codeMgr the code mgr
     */
    public void registerSPCodeMgr(int procType, SPCodeMgr codeMgr) {
        // The map is created lazily, so getManager has to allow for it being null.
        if (spCodeMgrs == null)
            spCodeMgrs = new HashMap();
        spCodeMgrs.put(new Integer(procType), codeMgr);
    }
}
