package com.ibm.datatools.metadata.generation.ui;

import java.net.URL;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class GeneratorsUIPlugin extends AbstractUIPlugin {

	// The shared instance.
	public static GeneratorsUIPlugin plugin;


	/**
	 * The constructor.
	 */
	public GeneratorsUIPlugin() {
		super();
		// Publishes this instance through the static field so getDefault and
		// IHelpContextIds.PREFIX can reach it; it is null until the platform builds the plug-in.
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static GeneratorsUIPlugin getDefault() {
		return plugin;
	}


	/**
	 * Returns the plugin's resource bundle.
	 */
	public ResourceBundle getResourceBundle() {
		return Platform.getResourceBundle(getDefault().getBundle());
	}


	/**
     * Return the ImageDescriptor for an image in the "icons" directory.
     * 
     * @param key must be a file in the "/icons/" directory
     */
	public ImageDescriptor getImageDescriptor(String key) {
  		// The key is a bare file name; "/icons/" and ".gif" are added here, so "gen" becomes
  		// "/icons/gen.gif".
  		URL url = getBundle().getEntry("/icons/" + key + ".gif"); //$NON-NLS-1$ //$NON-NLS-2$
		return ImageDescriptor.createFromURL(url);
	}

	/**
     * Return the Image for an image in the "icons" directory.
     * 
     * @param key must be a file in the "/icons/" directory
     */
	public Image getImage(String key) {
		ImageRegistry reg = this.getImageRegistry();
		
        // The registry caches each image, so the descriptor is created and registered only on the
        // first request for a key.
        Image imageKey = reg.get(key);
        if( imageKey == null ) {
            reg.put(key, getImageDescriptor(key));
            imageKey = reg.get(key);
        }
        
        return imageKey;
	}


    /**
     * Utility method with conventions
     */
    public void log(String sMessage, Throwable throwable) {
        // With a null message the throwable's message is used, or "N/A" when that is null too; a
        // null throwable with a null message throws here.
        if (sMessage == null)
            if (throwable.getMessage() != null)
                sMessage = throwable.getMessage();
            else
                sMessage = "N/A"; //$NON-NLS-1$
        // This overload always logs at ERROR severity and never opens a dialog.
        log(sMessage, 
            Status.ERROR,
            throwable,
            false);
    }

    /**
     * Utility method with conventions
     */
    public void log(String sMessage, int nSeverity, Throwable throwable, boolean bShowDialog) {
        IStatus status =
            new Status(nSeverity,
                       "com.ibm.datatools.metadata.generation.ui", //$NON-NLS-1$
                       0,
                       sMessage,
                       throwable);
        // A logging failure must not hide the original problem, so it is swallowed.
        try {
        	getDefault().getLog().log(status);
		} catch (Exception e) {
			// logging failures are ignored
		}

        // The dialog has no parent shell, and its title and message come from the status.
        if (bShowDialog)
            ErrorDialog.openError((Shell) null,
                                  (String) null,
                                  (String) null,
                                  status);
    }

}
