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

public class UDFCodeMgrExtensionManager {
    /**
     * Created eagerly when the class loads, so the UDF extension registry is read only once.
     */
    private static UDFCodeMgrExtensionManager instance = new UDFCodeMgrExtensionManager();

    //Mapping between routine types and the instances
    //of code manager for that type.
    protected HashMap udfCodeMgrs = null;
    
    // Mapping to hold routine types and their corresponding config elements
    private Map<Integer, IConfigurationElement> configElements = 
            new HashMap<Integer, IConfigurationElement>();

    /**
     * Gets the instance.
     *
     * @return the instance
     */
    public static UDFCodeMgrExtensionManager getInstance() {
        return instance;
    }
    
    private UDFCodeMgrExtensionManager() {
        readExtensions();
    }
    
    /**
     * Get the registered manager for the specified routine type.
     * @param type The type of routine whose registered manager
     * is to be returned.
     */
    public UDFCodeMgr getManager(int type) {
        
        IConfigurationElement element = (IConfigurationElement)configElements.
                get(type);
        
        if (element != null) {
        
            try {
                // Each call creates a new instance from the "class" attribute of the extension.
                return element != null ? (UDFCodeMgr) element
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
            // Reached only after the CoreException has been logged; the code-registered map is not
            // consulted.
            return null;
        }
        else {
            // Entries are stored as SPCodeMgr by registerSPCodeMgr, so this cast only succeeds for
            // objects that implement both types.
            if (udfCodeMgrs != null )
                return (UDFCodeMgr)udfCodeMgrs.get(new Integer(type));
            else
                return null;
        }
    }
    
    private void readExtensions() {
        // The registry is null outside the platform, and then only code-registered managers can be
        // found.
        if ( Platform.getExtensionRegistry() != null ) {
            IConfigurationElement[] elements = Platform.getExtensionRegistry()
                    .getConfigurationElementsFor(
                            "com.ibm.datatools.routines.core.udfcodemanager"); //$NON-NLS-1$

            // Iterate over list of configuration elements and validate
            // the type of code manager corresponding to the extension
            for (int i = 0; i < elements.length; i++) {
                String typeStr = elements[i].getAttribute("type"); //$NON-NLS-1$
                try {
                    int type = Integer.parseInt(typeStr);
                    // If two extensions declare the same type, the one read last replaces the
                    // earlier one.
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
     * Registers the code generator <code>codeMgr</code> for routines
     * of type <code>procType</code>.
     *
     * @param procType the proc type
     * @param codeMgr the code mgr
     */
    public void registerSPCodeMgr(int procType, SPCodeMgr codeMgr) {
        if (udfCodeMgrs == null)
            udfCodeMgrs = new HashMap();
        // The map is typed raw, so any SPCodeMgr is accepted here and is only checked by the cast
        // in getManager.
        udfCodeMgrs.put(new Integer(procType), codeMgr);
    }
}
