/*
 * Looks up the relationship dialog factory once, when the class is loaded, from the extensions
 * contributed to a fixed extension point. getRelationshipDialogFactory then hands that same
 * instance to every caller. Only configuration elements named 'provider' are instantiated, from
 * their 'class' attribute. A failure is written to the plug-in log and does not stop the scan.
 */
package com.ibm.datatools.core.ui.dialogs;

import com.ibm.datatools.core.ui.plugin.DMPlugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * RelationshipDialogRegistry retrieves the pk/fk relationship dialog factory
 * provider from the extension registry.
 */
public class RelationshipDialogRegistry {
	
	public static final RelationshipDialogRegistry INSTANCE = new RelationshipDialogRegistry();

	private static final String extensionPointID = "com.ibm.datatools.core.ui.relationshipDialogProvider";
	
	/**
	 * Set once by the static block; null when no provider could be created.
	 */
	private static IRelationshipDialogFactory factory;

	static {
		factory = getRegistry();		
	}
	
	private static final IRelationshipDialogFactory getRegistry() {
		
		IRelationshipDialogFactory dialog = null;
		
		IConfigurationElement[] configElements = 
			Platform.getExtensionRegistry().getConfigurationElementsFor(extensionPointID);
		// When several providers are contributed, each one created successfully replaces the one
		// before it, so the last in registry order is kept.
		for (IConfigurationElement element : configElements) {
			if (element.getName().equals("provider")){
				try {
					dialog = (IRelationshipDialogFactory)
						element.createExecutableExtension("class");
				} catch (CoreException exception) {
					IStatus status = new Status(IStatus.ERROR, DMPlugin.getDefault().getBundle().getSymbolicName(),
							IStatus.ERROR, 
							"The error was detected when creating the PK relationship dialog provider", exception);
					DMPlugin.getDefault().getLog().log(status);
					
				}
			}
		}	
		// Null when the extension point has no usable provider.
		return dialog;
	}

	/**
	 * Returns the factory loaded from the extension registry.
	 * @return the factory, or null if none was registered
	 */
	public IRelationshipDialogFactory getRelationshipDialogFactory() {
		return factory;
	}	

}
