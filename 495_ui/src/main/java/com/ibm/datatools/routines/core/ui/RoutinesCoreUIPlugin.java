package com.ibm.datatools.routines.core.ui;

import com.ibm.datatools.common.ui.trace.TraceManager;

import java.net.URL;
import java.util.logging.Level;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Suppresses non-externalized string warnings, because trace keys and file names here are not
 * user-visible text.
 */
@SuppressWarnings("nls")
public class RoutinesCoreUIPlugin extends AbstractUIPlugin
{
    // Folder path definitions
    public static final IPath ICONS_PATH = new Path("icons"); //$NON-NLS-1$
    /**
     * Set by the constructor, so getDefault returns null until the platform has created the
     * plugin.
     */
    private static RoutinesCoreUIPlugin plugin;
    /**
     * TraceManager for this plugin.
     */
    private static TraceManager traceManager;
    /**
     * Light gray color.
     */
    private Color lightGrayColor;

    /**
     * Constructs the single instance of this plugin and records it as the
     * shared default instance.
     *
     * @see #start start
     */
    public RoutinesCoreUIPlugin(){
        super();
        plugin = this;
    }

    /**
     * Called when the plugin is activated by the platform
     *
     * @param context BundleContext
     * @throws Exception
     */
    @Override
    public void start( BundleContext context )
        throws Exception
    {
        super.start( context );

        // start the trace manager for the plugin..
        traceManager = new TraceManager( RoutinesCoreUIPlugin.getDefault().getBundle().getSymbolicName(), getLog() );
        // Trace calls are guarded so that no trace record is built when "plugin_startup" tracing
        // is below FINER.
        if ( traceManager.isTraceable( "plugin_startup", Level.FINER ) ){
            traceManager.entering( this.getClass().getName(), "start()" );
        }

        if ( traceManager.isTraceable( "plugin_startup", Level.FINER ) ){
            traceManager.exiting( this.getClass().getName(), "start()" );
        }
    }

    /**
     * Called when the plugin is stopped by the platform
     *
     * @param context BundleContext
     * @throws Exception
     */
    @Override
    public void stop( BundleContext context )
        throws Exception
    {
        // This relies on start having assigned traceManager.
        if ( traceManager.isTraceable( "plugin_shutdown", Level.FINER ) ){
            traceManager.entering( this.getClass().getName(), "stop()" );
        }
        synchronized ( this ){
            if (lightGrayColor != null){
                lightGrayColor.dispose();
                lightGrayColor = null;
            }
        }
        super.stop( context );
        if ( traceManager.isTraceable( "plugin_shutdown", Level.FINER ) ){
            traceManager.exiting( this.getClass().getName(), "stop()" );
        }
    }

    /**
     * Returns the singleton instance of this plugin
     *
     * @return {@link RoutinesCoreUIPlugin}
     */
    public static RoutinesCoreUIPlugin getDefault(){
        return plugin;
    }

    /**
     * Write the error log exception.
     *
     * @param severity The severity of the exception to log
     * @param code The exception code
     * @param message The exception message
     * @param exception The exception to log
     */
    public void writeLog( int severity, int code, String message, Throwable exception ){
        // A null message is replaced by the empty string so that the logged Status always carries
        // a non-null message.
        if (message == null){
            message = ""; //$NON-NLS-1$
        }
        getLog().log( new Status( severity, getBundle().getSymbolicName(), code, message, exception ) );
    }

    /**
     * Returns the image associated with the given image identifier.
     *
     * @param key
     *            the image name
     * @return image
     */
    public Image getImage( String key ){
        ImageRegistry registry = getImageRegistry();
        Image image = registry.get( key );
        if (image == null)
        {
            // The descriptor is built on the first request only; later calls return the cached
            // image from the registry. If the icon file is absent, JFace supplies its
            // missing-image placeholder rather than null.
            registry.put( key, getImageDescriptor( key ) );
            image = registry.get( key );
        }
        return image;
    }

    /**
     * Returns the image descriptor associated with the given image identifier.
     *
     * @param key
     *            the image name
     * @return image descriptor
     */
    public ImageDescriptor getImageDescriptor( String key ){
        // For example, the key "run" resolves to icons/run.gif inside this bundle.
        IPath path = ICONS_PATH.append( key + ".gif" ); //$NON-NLS-1$
        URL url = FileLocator.find( getBundle(), path, null );
        return ImageDescriptor.createFromURL( url );
    }

    /**
     * Return the trace manager.
     *
     * @return The trace manager.
     */
    public static TraceManager getTraceManager(){
        return traceManager;
    }

    /**
     * Writes the given exception to the error log.
     *
     * @param e
     *            Exception
     */
    public static void writeLog( Exception e ){
        // Logged at INFO severity with code 0, using the exception text as the message.
        getDefault().writeLog( IStatus.INFO, 0, e.toString(), e );
    }

    /**
     * Return the Light gray color.
     *
     * @return The color
     */
    public synchronized Color getLightGrayColor(){
        // The color is created lazily, on the first call only. Synchronization keeps two threads
        // from each allocating a Color.
        if (lightGrayColor == null){
            lightGrayColor = new Color( getDefault().getWorkbench().getDisplay(), 238, 237, 224 );
        }
        return lightGrayColor;
    }

    /**
     * Returns the active workbench window or <code>null</code> if none.
     *
     * @return The active workbench window.
     */
    public static IWorkbenchWindow getActiveWorkbenchWindow(){
        // This returns null when no window is active or when called outside the UI thread.
        return getDefault().getWorkbench().getActiveWorkbenchWindow();
    }

    /**
     * Returns the active page for the active workbench window or
     * <code>null</code> if none.
     *
     * @return The active page.
     */
    public static IWorkbenchPage getActivePage(){
        IWorkbenchWindow window = getActiveWorkbenchWindow();
        if (window != null){
            return window.getActivePage();
        }
        return null;
    }

}
