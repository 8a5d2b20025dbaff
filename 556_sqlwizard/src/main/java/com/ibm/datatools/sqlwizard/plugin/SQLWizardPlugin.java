package com.ibm.datatools.sqlwizard.plugin;

import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderPlugin;

import java.net.URL;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * The main plugin class to be used in the desktop.
 */
public class SQLWizardPlugin extends AbstractUIPlugin 
{
    	/**
    	 * The first instance constructed. Later constructions do not replace it.
    	 */
    	private static SQLWizardPlugin inst;

    	// Resource bundle.
    	protected final static String PROPERTIES  = "com/ibm/datatools/sqlwizard/nl1/SQLWizard";

    	// Variables
    	protected static ResourceBundle properties = null;

    	/**
    	 * The constructor.
    	 */
    	public SQLWizardPlugin () 
    	{
    		super ();

    		if (inst == null)
    			inst = this;
    	}


    	/**
    	 * Returns the instance of this plugin
    	 */
    	public static SQLWizardPlugin getPlugin () 
    	{
    		// Null until the plugin has been constructed.
    		return inst;
    	}


    	/**
    	 * Returns the resource bundle
    	 */
    	public static ResourceBundle getResourceBundle () 
    	{
    		// Loaded lazily. If the bundle is missing, the error is logged, null is returned, and
    		// the next call tries again.
    		if (properties == null)
    		{
    			try 
    			{
    			    // A slash-separated base name also resolves on the classpath.
    			    properties = ResourceBundle.getBundle (PROPERTIES);
    			} 
    			catch (MissingResourceException e) 
    			{
                    SQLBuilderPlugin.getPlugin().getLogger().writeLog(new StringBuffer("SQLWizardPlugin:getResourceBundle.").append(e).toString());
    			}
    		}

    		return properties;
    	}


    	/**
    	 * Returns the image for the sql statement wizard
    	 */
    	public Image getImage (String imgID) 
    	{
    		ImageRegistry imgRegistry = getImageRegistry ();
    		// The registry caches images, so each one is created only once per id.
    		Image image = imgRegistry.get (imgID);

    		if (image == null)
    		{
    			ImageDescriptor desc = getImageDescriptor (imgID);
    			// The descriptor can be null if the URL could not be built.
    			imgRegistry.put (imgID, desc);

    			image = imgRegistry.get (imgID);
    		}
    		return image;
    	}


    	/**
    	 * Returns the image descriptor for the sql statement wizard
    	 */
    	public ImageDescriptor getImageDescriptor (String imgID) 
    	{
		    ImageDescriptor idesc = null;
			
		    // Set url to the image URL
            StringBuffer sb = new StringBuffer("icons");
            sb.append('/');
            sb.append(imgID);
            // Example: imgID "run" gives "icons/run.gif", resolved against the bundle root.
            sb.append(".gif");
		    try
		    {
			// Get the image URL
			URL clientURL = getBundle ().getEntry ("/");
			URL url = new URL (clientURL, sb.toString());
			idesc = ImageDescriptor.createFromURL (url);
		    }
		    catch (Exception e)
		    {
	            SQLBuilderPlugin.getPlugin().getLogger().writeLog(new StringBuffer("SQLWizardPlugin - Invalid URL.").append(e).toString());
		    }
			
		    // Null when the URL could not be formed. The error is only logged.
		    return idesc;
    	}
}
