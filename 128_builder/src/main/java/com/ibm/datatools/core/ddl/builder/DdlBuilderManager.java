/*
 * Loads every "builder" element contributed to the com.ibm.datatools.core.ddl ElementDdlBuilder
 * extension point once, when INSTANCE is created, and keys each created provider by its eclass
 * attribute. A lookup by that name returns a new instance of the provider's class rather than the
 * registered object. getEClasses lists every name with a builder. When a provider cannot be
 * created, the error is logged and that element is skipped.
 */
package com.ibm.datatools.core.ddl.builder;

import com.ibm.datatools.core.ddl.CoreDdlPlugin;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

public final class DdlBuilderManager {

	public static final DdlBuilderManager INSTANCE = new DdlBuilderManager();
	
	/**
	 * This map is filled only by loadExtensions; a null eclass attribute becomes a null key.
	 */
	private HashMap<String, IElementDdlBuilder> builders = null;

	public final String EXT_PT_NS = "com.ibm.datatools.core.ddl";
	public final String EXT_PT_NAME = "ElementDdlBuilder";
	public final String EXT_PT_BUILDER = "builder";
	public final String EXT_ECLASS = "eclass";
	public final String EXT_PROVIDER = "provider";
	
	private DdlBuilderManager() {
		loadExtensions();
	}
	
	private void loadExtensions() {
		// The constructor is the only caller, so this runs once.
		if (builders == null || builders.size() == 0) {
			builders = new HashMap<String, IElementDdlBuilder>();
			IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
			IExtensionPoint extensionPoint = 
			  pluginRegistry.getExtensionPoint(EXT_PT_NS,EXT_PT_NAME);

			for (final IExtension extension : extensionPoint.getExtensions()) {
				for (final IConfigurationElement configElement : extension.getConfigurationElements()) {
					if (configElement.getName().equals(EXT_PT_BUILDER)) {
						String eclassName = configElement.getAttribute(EXT_ECLASS);
						String providerClassName = configElement.getAttribute(EXT_PROVIDER);
						try {
							IElementDdlBuilder tempBuilder
							  = (IElementDdlBuilder)configElement.createExecutableExtension(EXT_PROVIDER);
							// When two elements share an eclass, the later one replaces the
							// earlier.
							builders.put(eclassName, tempBuilder);
						} catch (CoreException e) {
							IStatus status = new Status(IStatus.ERROR, 
							  CoreDdlPlugin.getDefault().getBundle().getSymbolicName(), IStatus.ERROR,
							  "An error was detected when creating the element ddl builder (" +
							  providerClassName + ") for " + eclassName, e);
							CoreDdlPlugin.getDefault().getLog().log(status);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns null when no builder is registered for the name; any provider implementing
	 * IElementDdlBuilder is returned, whether or not it extends ElementDdlBuilder.
	 */
	public IElementDdlBuilder getElementDdlBuilder(String eClassName) {
		if (builders.containsKey(eClassName)) {
			IElementDdlBuilder builder = builders.get(eClassName);
			if (null != builder) {
				// hand out a fresh instance instead of the registered one
				try {
					// This needs an accessible no-argument constructor; if the call fails, the
					// registered instance is returned instead.
					builder = (IElementDdlBuilder)(builder.getClass().newInstance());
				}
				catch (InstantiationException e) {
					e.printStackTrace();
				}
				catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			}
			return builder;
		}
		return null;
	}
	
	/**
	 * The iterator reads the map's live key set.
	 */
	public Iterator<String> getEClasses() {
		return builders.keySet().iterator();
	}

	public DdlBuilderManager getInstance() {
		return INSTANCE;
	}
	
}
