package com.ibm.datatools.server.profile.framework.ui;

import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.ui.listener.ServerProfileListener;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.datatools.server.profile.framework.ui"; //$NON-NLS-1$
	
	/**
	 * ID of the server profile manager view, built on the plug-in ID.
	 */
	public static final String SERVER_PROFILE_MANAGER_VIEW_ID = PLUGIN_ID + ".view.serverProfileManagerView";
	
	/**
	 * ID of the error decorator, built on the plug-in ID.
	 */
	public static final String SERVER_PROFILE_ERROR_DECORATOR_ID = PLUGIN_ID + ".error.decorator";

	// The shared instance
	private static Activator plugin;

	// the path in which icons for this particular plug-in are located
	private static final IPath ICONS_PATH = new Path("icons"); //$NON-NLS-1$

	protected ServerProfileListener serverProfileListener;
	
	
	
	/**
	 * The constructor
	 */
	public Activator() {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start succeeds; getDefault() returns null before start and after
		// stop, so static helpers must not run outside that window.
		plugin = this;
		
		// The same listener instance must be kept, because stop removes it by reference from the
		// singleton manager.
		serverProfileListener = new ServerProfileListener();
		ServerProfileManager.getInstance().addServerProfileListener(serverProfileListener);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {

		plugin = null;
		super.stop(context);
		
		// Removes the instance registered in start so the manager stops notifying this plug-in
		// after shutdown.
		ServerProfileManager.getInstance().removeServerProfileListener(serverProfileListener);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {

		return plugin;
	}

	/**
	 * Resolves a file name under the bundle's icons folder, so "a.gif" is looked up as
	 * "icons/a.gif"; FileLocator.find returns null when no such entry exists.
	 */
	public ImageDescriptor getImageDescriptor(String imageFileName) {

		IPath path = ICONS_PATH.append(imageFileName);
		URL imageURL = FileLocator.find(getBundle(), path, null);

		return ImageDescriptor.createFromURL(imageURL);
	}

	/*
	 * Looks for the image in the SWT image registry and returns it if found. If
	 * not found, the method will create an ImageDescriptor to represent the
	 * given image, create an SWT image from it, add the image to the registry,
	 * and return it
	 * 
	 * If all attempts fail, null is returned
	 */
	public Image queryImageFromRegistry(String iconFile) {
		Image image = null;
		// The registry is keyed by the icon file name, so each icon is built once and later calls
		// get the same Image back.
		if ((image = getDefault().getImageRegistry().get(iconFile)) == null) {
			image = getImage(iconFile);
			getDefault().getImageRegistry().put(iconFile, image);
		}
		return image;
	}

	/*
	 * This method will create an ImageDescriptor to represent an image, create
	 * an SWT image from it, and return it. If an image cannot be created,
	 * returns null
	 */
	private Image getImage(String iconFile) {
		try {
			// Resolved against the bundle root, so "a.gif" becomes the entry "/icons/a.gif".
			final URL url = new URL(getDefault().getBundle().getEntry("/"), //$NON-NLS-1$
					"icons/" + iconFile); //$NON-NLS-1$

			final ImageDescriptor desc = ImageDescriptor.createFromURL(url);
			final Image img = desc.createImage();
			return img;
		}

		catch (MalformedURLException ex) {
			// A bad URL is logged and yields null rather than throwing to the caller.
			getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
			return null;
		}
	}
	
	public void writeLog(int severity, int code, String message, Throwable exception){
		// Null messages are replaced so every logged status carries text.
		if(message==null){
			message="";	
		}
		getLog().log(new Status(severity,getBundle().getSymbolicName(), code,message, exception));
	}
}
