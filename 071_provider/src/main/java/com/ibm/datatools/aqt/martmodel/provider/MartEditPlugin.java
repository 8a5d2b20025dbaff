package com.ibm.datatools.aqt.martmodel.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;

/**
 * This is the central singleton for the Mart edit plugin: the resource locator of its item
 * providers' labels (plugin.properties).
 * @generated
 */
public final class MartEditPlugin extends EMFPlugin {

	public static final MartEditPlugin INSTANCE = new MartEditPlugin();

	private static Implementation plugin;

	public MartEditPlugin() {
		super(new ResourceLocator[] {});
	}

	@Override
	public ResourceLocator getPluginResourceLocator() {
		return plugin;
	}

	public static Implementation getPlugin() {
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 * @generated
	 */
	public static class Implementation extends EclipsePlugin {

		public Implementation() {
			super();
			plugin = this;
		}
	}
}
