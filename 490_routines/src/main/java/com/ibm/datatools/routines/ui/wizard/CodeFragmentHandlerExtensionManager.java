/*
 * Builds, once, a table from integer type codes to code fragment handlers declared on the
 * codeFragmentHandler extension point, and answers lookups from it. The eager singleton scans the
 * registry in its constructor, so getHandler only sees extensions present at that time.
 */
package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.routines.RoutinesPlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

public class CodeFragmentHandlerExtensionManager {
	/**
	 * Created at class initialization, so the registry scan runs once, before any getInstance
	 * caller.
	 */
	private static CodeFragmentHandlerExtensionManager instance = new CodeFragmentHandlerExtensionManager();

	public static CodeFragmentHandlerExtensionManager getInstance() {
		return instance;
	}

	/**
	 * Filled only by readExtensions; each key is a parsed type attribute.
	 */
	private Map<Integer, ICodeFragmentHandler> configElements = new HashMap<Integer, ICodeFragmentHandler>();

	private CodeFragmentHandlerExtensionManager() {
		super();
		readExtensions();
	}

	public ICodeFragmentHandler getHandler(int type) {
		// The int is boxed to an Integer key; a type with no handler gives null.
		return configElements.get(type);
	}

	// read in all code fragment handlers
	private void readExtensions() {
		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IConfigurationElement[] elements = extensionRegistry
				.getConfigurationElementsFor("com.ibm.datatools.routines.codeFragmentHandler"); //$NON-NLS-1$

		for (int i = 0; i < elements.length; i++) {
			String typeStr = elements[i].getAttribute("type"); //$NON-NLS-1$
			try {
				// A missing or non-numeric type attribute, for example "abc", throws
				// NumberFormatException, so that element is logged and skipped before its class is
				// created.
				int type = Integer.parseInt(typeStr);
				Object cfHandlerObject = elements[i]
						.createExecutableExtension("class"); //$NON-NLS-1$
				// If two elements declare the same type, the later one replaces the earlier
				// handler.
				configElements.put(type, (ICodeFragmentHandler) cfHandlerObject);
			} catch (CoreException ex) {
				RoutinesPlugin
						.getDefault()
						.getLog()
						.log(new Status(
								IStatus.ERROR,
								RoutinesPlugin.getDefault().getBundle()
										.getSymbolicName(),
								"Could not obtain code manager handler for extension " + elements[i].getAttribute("id"), ex)); //$NON-NLS-1$ //$NON-NLS-2$							
				ex.printStackTrace();
			} catch (NumberFormatException ex) {
				RoutinesPlugin
						.getDefault()
						.getLog()
						.log(new Status(
								IStatus.ERROR,
								RoutinesPlugin.getDefault().getBundle()
										.getSymbolicName(),
								"Invalid type " + typeStr + " for code manager handler " + elements[i].getAttribute("id"), ex)); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}
}
