/*
 * Maps EMF admin commands to the UI handler that builds their editor sections, from contributions
 * to an Eclipse extension point. Loading the class runs the static block, which reads the
 * contributions into a shared static map of command descriptors and then removes those overridden
 * by another contribution; the map is filled once and never refreshed. getUIHandler scans the
 * remaining descriptors in registration order for a matching command class.
 */
package com.ibm.datatools.adm.expertassistant.ui.handler;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class UIHandlerExtensionPointManager {
	
	private static final String extensionPointId = "com.ibm.datatools.adm.expertassistant.ui.expertAssistantUIHandler";
	
	/**
	 * Keys are compared by identity, since UIHandlerDescriptor does not override equals; insertion
	 * order means lookup returns the earliest registered match.
	 */
	private final static LinkedHashMap<UIHandlerDescriptor, AbstractUIHandler> allDescriptorsMap = new LinkedHashMap<UIHandlerDescriptor, AbstractUIHandler>();
	private static final ArrayList<UIHandlerDescriptor> overriddenDescriptors = new ArrayList<UIHandlerDescriptor>();
	
	// Stuff the registry into a map and check for overrides
	static {
		readRegistry();
		// Must run after readRegistry, because overrides are searched among the descriptors
		// already in the map.
		removeOverriddenDescriptors();
	}
	
	private static void readRegistry() {
		
		IExtensionRegistry extRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extPoint = extRegistry.getExtensionPoint(extensionPointId);
		// With no such extension point the map stays empty and every lookup returns null.
		if (extPoint == null)
			return;
		
		IExtension [] extensions = extPoint.getExtensions();
        if (extensions != null) {
            for (IExtension extension : extensions) {

                IConfigurationElement[] configElms = extension.getConfigurationElements();
                for (IConfigurationElement configElm : configElms) {

                    if (configElm.getName().equals("expertAssistantUIHandler")) {
                    	String uiHandlerId = configElm.getAttribute("id");
                    	    	                        	
                    	// Create the component (extension)
                        AbstractUIHandler extComp = null;
                        try {
                            // One handler instance is created per element and shared by all of its
                            // command descriptors; if creation fails, none of that element's
                            // commands are registered.
                            extComp = (AbstractUIHandler)configElm.createExecutableExtension("uiHandler");
                            
                            IConfigurationElement[] commandConfigElms = configElm.getChildren("command");
                            
                            for ( IConfigurationElement commandConfigElm : commandConfigElms) {
                            	allDescriptorsMap.put(new UIHandlerDescriptor(commandConfigElm, uiHandlerId), extComp);
                            }
                            
                        } catch (CoreException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
	}
	
	private static void removeOverriddenDescriptors() {
		for (Object key : allDescriptorsMap.keySet().toArray()) {
			String overiddenUIHandlerId = ((UIHandlerDescriptor)key).getOveriddenUIHandlerId();
			String commandClassName = ((UIHandlerDescriptor)key).getCommandClassName();
			// Example: handler B declares command X with an override of id A; every descriptor
			// with handler id A and command class X is collected and later removed, so X resolves
			// to B.
			if (overiddenUIHandlerId != null && overiddenUIHandlerId.length() > 0) {
				// Find all handlers which match the same command
				for ( UIHandlerDescriptor descriptor : allDescriptorsMap.keySet() ) {
					if ( descriptor.getHandlerId().equals(overiddenUIHandlerId) 
							&& descriptor.getCommandClassName().equals(commandClassName))
					overriddenDescriptors.add(descriptor);
				}
			}
		}
		
		// Remove all of the overridden descriptions
		for (Object overiddenDescriptor : overriddenDescriptors.toArray()) {
			// Removal waits until the scan is over, because changing the key set while iterating
			// it would throw ConcurrentModificationException.
			allDescriptorsMap.remove(overiddenDescriptor);
		}
	}
	
	public AbstractUIHandler getUIHandler(AdminCommand command) {
		for (Object key : allDescriptorsMap.keySet().toArray()) {
			String className = ((UIHandlerDescriptor)key).getCommandClassName();
			if (command.eClass().getInstanceClassName().equals(className)) {
				return allDescriptorsMap.get(key);
			}
		}
		return null;
	}
}
