package com.ibm.datatools.sqlxeditor;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class DoSaveExtensions {
	
	 /**
	  * Method to obtain "doSave" class implementation from extension point
	  * @param context - context type to identify implementation in case multiple implementations are available in the plug-ins
	  * @return - class implementation
	  */      
	public static Object sqlXEditorContextforDoSave (String context) {
		
		// Returns the first contribution whose doSave element has a sqlXEditorContext attribute
		// equal to context, or null when context is null, nothing matches, or every match fails to
		// be created.
		Object className = null;
		
		if(context != null) { 
	    // Read the extension registry
			IExtensionRegistry er = Platform.getExtensionRegistry();
	    // Get the extension point by namespace and named ID
			IExtensionPoint ep = er.getExtensionPoint("com.ibm.datatools.sqlxeditor", "doSave"); //$NON-NLS-1$ //$NON-NLS-2$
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
						if (ce.getName().equals("doSave") && context.equals(ce.getAttribute("sqlXEditorContext"))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							// A contribution whose class cannot be created is reported and
							// skipped, and the search goes on to the next matching element.
							try {
							/*
							*	The returned class is the name specified
							*	in the 'class' attribute.
							*/
								className = ce.createExecutableExtension("class"); //$NON-NLS-1$
								// The first successful match wins, and later contributions for the
								// same context are ignored.
								return className;
							}
							catch (CoreException e) { e.printStackTrace(); }
						}
					}
				}
			}
		}
		
		return className;
	}

}
