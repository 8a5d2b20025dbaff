package com.ibm.datatools.metadata.modelmgr;

import com.ibm.datatools.routines.dbservices.DbservicesPlugin;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class ModelmgrPlugin extends Plugin
{

	// The shared instance
	private static ModelmgrPlugin plugin;
	// Resource bundle
	private ResourceBundle resourceBundle;

	/**
	 * The constructor.
	 */
	public ModelmgrPlugin()
	{
		super();
		plugin = this;
		try
		{
			resourceBundle = ResourceBundle.getBundle("com.ibm.datatools.metadata.modelmgr.plugin"); //$NON-NLS-1$
		}
		catch (MissingResourceException x)
		{
			// A missing bundle is kept as null; getResourceString then returns the key itself.
			resourceBundle = null;
		}
	}

	/**
	 * This method is called upon plug-in activation
	 */
	public void start(BundleContext context) throws Exception
	{
		super.start(context);
	}

	/**
	 * This method is called when the plug-in is stopped
	 */
	public void stop(BundleContext context) throws Exception
	{
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static ModelmgrPlugin getDefault()
	{
		// Creates an instance when none has been set yet; the constructor also stores itself, so
		// the last constructed instance is the one returned.
		if (plugin == null)
			plugin = new ModelmgrPlugin();
		return plugin;
	}

	/**
	 * Returns the string from the plugin's resource bundle, or 'key' if not
	 * found.
	 */
	public static String getResourceString(String key)
	{
		ResourceBundle bundle = ModelmgrPlugin.getDefault().getResourceBundle();
		try
		{
			return (bundle != null) ? bundle.getString(key) : key;
		}
		catch (MissingResourceException e)
		{
			return key;
		}
	}

	/**
	 * Returns the plugin's resource bundle,
	 */
	public ResourceBundle getResourceBundle()
	{
		return resourceBundle;
	}

	public void trace(String msg)
	{
		trace(msg, null);
	}

	public void trace(String msg, Throwable trace)
	{
		// Reads the static instance, not this, so tracing follows whichever object getDefault last
		// stored.
		if (!plugin.isDebugging())
		{
			return;
		}
		boolean traceOn = Boolean.valueOf(Platform.getDebugOption("com.ibm.datatools.metadata.modelmgr/debug")).booleanValue(); //$NON-NLS-1$
		if (!traceOn)
		{
			return;
		}
		String className, methodName;
		if (trace == null)
		{
			// With no throwable, frame 0 is this method and frame 1 is the one-argument trace
			// overload, so index 2 names the caller; a direct call to this two-argument form would
			// report the caller's caller instead.
			className = new Throwable().getStackTrace()[2].getClassName();
			methodName = new Throwable().getStackTrace()[2].getMethodName();
		}
		else
		{
			// With a throwable, frame 1 of its stack is read, not frame 0, so the reported method
			// is one level above where the throwable was created.
			className = trace.getStackTrace()[1].getClassName();
			methodName = trace.getStackTrace()[1].getMethodName();
		}

		// Trace output needs both the debug and the debug/filter options set; "*" matches every
		// class, otherwise the filter is searched for the class name as a substring.
		String filter = Platform.getDebugOption("com.ibm.datatools.metadata.modelmgr/debug/filter"); //$NON-NLS-1$
		if (filter == null)
		{
			return;
		}
		filter = filter.trim();
		if (filter.equals("*") || filter.indexOf(className) != -1) //$NON-NLS-1$
		{
			System.out.println(className + "." + methodName + ": " + msg); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			if (trace != null)
			{
				trace.printStackTrace();
			}
		}

		// The trace manager is asked about "*" rather than the class name, so this second output
		// ignores the filter above; failures while writing it are swallowed.
		String traceName = "*";
		if (DbservicesPlugin.getTraceManager().isTraceable(traceName))
		{
			try
			{
				DbservicesPlugin.getTraceManager().fine(className + "." + methodName + ": " + msg); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			catch (Exception e)
			{

			}
		}
	}

	public void log(String msg, Throwable trace)
	{
		if (msg == null)
		{
			// A null msg is replaced by the throwable's message, so msg and trace must not both be
			// null.
			msg = trace.getMessage();
		}
		log(msg, IStatus.ERROR, trace, false);
	}

	public void log(String msg, int severity, Throwable trace, boolean bDialog)
	{
		IStatus status = new Status(severity, "com.ibm.datatools.metadata.modelmgr",//$NON-NLS-1$
				IStatus.OK, msg, trace);
		try
		{
			plugin.getLog().log(status);
		}
		catch (Exception e)
		{
			// Ignore any exception raised while logging
		}
	}
}
