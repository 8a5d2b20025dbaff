package com.ibm.datatools.core.ui.properties.util;

import com.ibm.datatools.core.util.extension.DefaultDispatchStrategy;
import com.ibm.datatools.core.util.extension.IDispatchParameter;
import com.ibm.datatools.core.util.extension.IDispatchStrategy;
import com.ibm.datatools.core.util.extension.SingleParameterDispatch;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * This manages the extensions to the com.ibm.datatools.core.ui/propertyViewService
 * extension point.  It allows building the helper instances directly by calling
 * {@link #getHelper(Object)}.
 */
public class PropertyViewServiceExtensionManager {

	// namespace for the extension point
	public static final String EXTENSION_POINT_NAMESPACE = "com.ibm.datatools.core.ui"; //$NON-NLS-1$
	// name of the extension point
	public static final String EXTENSION_POINT_NAME = "propertyViewService"; //$NON-NLS-1$
	
	// make this a singleton
	private static PropertyViewServiceExtensionManager instance = new PropertyViewServiceExtensionManager();
	
	/**
	 * Returns the singleton instance of the PropertyViewServiceExtensionManager.
 	 */
	public static PropertyViewServiceExtensionManager getInstance(){
		return instance;
	}
	
	// keep a local reference to the dispatch strategy for calculating which delegate to use
	private IDispatchStrategy dispatcher = null;
	
	// private constructor to force usage of the singleton
	private PropertyViewServiceExtensionManager() {
		// The dispatcher must exist before readExtensions fills it, so the order of these two
		// lines matters.
		dispatcher = new DefaultDispatchStrategy();
		readExtensions();
	}
	
	/**
	 * Read the extensions defined for this extension point 
	 */
	private void readExtensions() {
		// Each contribution is registered under its objectClass as the dispatch signature, so the
		// delegate is chosen by the type of the object passed to getHelper.
		IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(
				EXTENSION_POINT_NAMESPACE, EXTENSION_POINT_NAME);
		for (int i = 0; i < elements.length; i++) {
			String delegateClassName = elements[i].getAttribute("class"); //$NON-NLS-1$
			String objectClassName = elements[i].getAttribute("objectClass"); //$NON-NLS-1$
			String name = elements[i].getAttribute("name"); //$NON-NLS-1$
			String id = elements[i].getAttribute("id"); //$NON-NLS-1$
			String priorityHintString = elements[i].getAttribute("priorityHint"); //$NON-NLS-1$
			// A missing priorityHint counts as 0; a value that is not a number throws
			// NumberFormatException out of the constructor, and the singleton fails to initialize.
			int priorityHint = (priorityHintString == null) ? 0 : Integer.valueOf(priorityHintString).intValue();
			// the signature for the delegate is the objectClass
			IDispatchParameter signature = new SingleParameterDispatch(objectClassName);
			dispatcher.addDelegateDefinition(name, id, signature, elements[i], delegateClassName, priorityHint);
		}
	}
	
	/**
	 * returns a helper for the given Object.  If the object is null,
	 * then this returns null
	 */
	public IPropertyViewService getHelper(Object object) {
		// A null object never reaches the dispatcher; the caller gets null instead.
		if (object != null) {
			// get the delegate corresponding to the object we are using
			return (IPropertyViewService)dispatcher.getDelegateInstance(new Object[] { object });
		}
		return null;
	}
	
}
