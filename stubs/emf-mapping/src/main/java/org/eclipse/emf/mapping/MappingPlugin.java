// Stand-in for org.eclipse.emf.mapping.MappingPlugin of the EMF mapping framework (not served): the model's resource
// locator, handed to the edit plug-ins that extend the model.
package org.eclipse.emf.mapping;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

public final class MappingPlugin extends EMFPlugin {
	public static final MappingPlugin INSTANCE = new MappingPlugin();

	private static Implementation plugin;

	private MappingPlugin() {
		super(new ResourceLocator[0]);
	}

	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	public static Implementation getPlugin() {
		return plugin;
	}

	public static class Implementation extends EclipsePlugin {
		public Implementation() {
			super();
			plugin = this;
		}
	}
}
