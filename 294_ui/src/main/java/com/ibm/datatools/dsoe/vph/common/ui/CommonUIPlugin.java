package com.ibm.datatools.dsoe.vph.common.ui;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The plugin instance is kept statically so the static helpers below can reach its bundle and
 * image registry.
 */
public class CommonUIPlugin extends AbstractUIPlugin
{
	public static final String PLUGIN_ID 							= "com.ibm.datatools.dsoe.vph.common.ui";

	
	private static CommonUIPlugin singleton;
	public static CommonUIPlugin getInstance()
	{
		return singleton;
	}

	public static String getPluginId()
	{
		return CommonUIPlugin.getInstance().getBundle().getSymbolicName();
	}

	public CommonUIPlugin()
	{
		// Only the first instance constructed becomes the singleton, and later instances leave it
		// unchanged.
		if (singleton == null) {
			singleton = this;
		}
	}

	
	/**
	 * Returns the image descriptor for the specified path, caching it in the image registry.
	 * 
	 * @param path
	 *          the bundle-relative path of the image
	 * @return an image descriptor or <code>null</code> if no image could be found at that path
	 */
	public static ImageDescriptor getImageDescriptor(String path)
	{
		CommonUIPlugin plugin = getInstance();
		 ImageRegistry reg = plugin.getImageRegistry();
		 // The path itself is the registry key, so each image path is resolved from the plugin
		 // only once.
		 ImageDescriptor des = reg.getDescriptor(path);
		   if (des == null) {
			   des = AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, path);
			   reg.put(path, des);
		   }
		   return des;
	}
}
