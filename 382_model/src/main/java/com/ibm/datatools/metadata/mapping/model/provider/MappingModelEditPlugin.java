package com.ibm.datatools.metadata.mapping.model.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.provider.EcoreEditPlugin;
import org.eclipse.emf.mapping.MappingPlugin;

/**
 * This is the central singleton for the MappingModel edit plugin.
 */
public final class MappingModelEditPlugin extends EMFPlugin {
	/**
	 * Class-level singleton for the edit plugin. MappingPlugin and EcoreEditPlugin are delegate
	 * locators for strings and images not found here.
	 */
	public static final String copyright = "Copyright (c)2004 by Example Software Inc.  All rights reserved.";
	/**
	 * Keep track of the singleton.
	 */
	public static final MappingModelEditPlugin INSTANCE = new MappingModelEditPlugin();
	
	/**
	 * Keep track of the singleton.
	 */
	protected static Implementation plugin;
	
	/**
	 * Create the instance.
	 */
	public MappingModelEditPlugin() {
		super
		  (new ResourceLocator [] {
			 MappingPlugin.INSTANCE,
			 EcoreEditPlugin.INSTANCE,
		   });
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * @return the singleton instance.
	 */
	public ResourceLocator getPluginResourceLocator() {
		// Null until Eclipse creates Implementation, so outside the workbench this returns null.
		return plugin;
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * @return the singleton instance.
	 */
	public static Implementation getPlugin() {
		return plugin;
	}

	/**
	 * This is the actual Eclipse plugin.
	 */
	public static class Implementation extends EMFPlugin.EclipsePlugin {
		/**
		 * Creates an instance.
		 */
		public Implementation() {
			super();
			// The constructor records the Eclipse-created instance in the static field, which
			// getPlugin() then returns.
			plugin = this;
		}
	}

}
