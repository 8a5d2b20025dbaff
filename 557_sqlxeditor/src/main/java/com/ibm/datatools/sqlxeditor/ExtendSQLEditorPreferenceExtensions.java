package com.ibm.datatools.sqlxeditor;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ExtendSQLEditorPreferenceExtensions {
	 
   /**
    * @return extended preference page.
    */      
	public static Object getExtendingPreferencePage () {
	   // Read the extension registry
		Object className = null;
		// Returns an instance of the first extendPreference element across all extensions, or null
		// when none exists or none can be created.
		IExtensionRegistry er = Platform.getExtensionRegistry();
	    // Get the extension point by namespace and named ID
		IExtensionPoint ep = er.getExtensionPoint("com.ibm.datatools.sqlxeditor", "extendSQLEditorPreference"); //$NON-NLS-1$ //$NON-NLS-2$
		if (ep != null) { // If extension point exists, get extensions
			IExtension[] extensions = ep.getExtensions();
			// Loop through extensions
			for (int i = 0; extensions != null && i < extensions.length; i++) {
				// Get configuration elements
				IConfigurationElement[] ces = extensions[i].getConfigurationElements();
				// Loop through configuration elements
				for (int j = 0; j < ces.length; j++) {
					IConfigurationElement ce = ces[j];
					// Get specific configuration element
					if (ce.getName().equals("extendPreference")) { //$NON-NLS-1$ 
						// Creation failures are ignored silently, and the search continues with
						// the next element.
						try {
						/*
						*	The returned class is the name specified
						*	in the 'class' attribute.
						*/
							return className = ce.createExecutableExtension("class"); //$NON-NLS-1$
						}
						catch (CoreException e) { 
						}
					}
				}
			}
		}
		
		return className;
	}

}
