package com.ibm.datatools.sqlj.template.generation.internal;

import com.ibm.datatools.sqlj.ResourceHandler;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.osgi.util.ManifestElement;
import org.osgi.framework.Bundle;

/**
 * Simple class to create classpath entries
 */
public class ClasspathEntryFactory 
{
	/**
	 * Create a single Variable classpath entry given the plugin id, the plugin relative path and
	 * the path variable.
	 * @param pluginId The plugin id
	 * @param pluginRelativePath The plugin bundle relative path
	 * @param variableName The path variable
	 * @return IClasspathEntry with the variable, or <code>null</code> if the path is not found
	 */
	public static IClasspathEntry createClasspathEntry(String pluginId, String pluginRelativePath, String variableName) throws Exception
	{
		// Stays null, and is returned as null, when the path is not an entry of that plugin's
		// bundle.
		IClasspathEntry ret = null;
		
		// Retrieve the plugin
		Bundle bundle = Platform.getBundle(pluginId);
		// A missing bundle for pluginId throws, while a missing path only returns null.
		if (bundle != null)
		{
			// Retreive the bundle runtime location
			String bundleURL = new StringBuffer("/").append(pluginRelativePath).toString();  //$NON-NLS-1$

			// Get the template url
			URL templateUrl = bundle.getEntry(bundleURL);
			// The path is looked up in the bundle found for pluginId.
			if (templateUrl != null)
			{
		    	// toFileURL gives a file-system URL, extracting the entry if needed, so the
		    	// variable points at a real location on disk.
		    	IPath path = new Path(FileLocator.toFileURL(templateUrl).getPath());
		    	// Check to see if the classpath variable needs to be set
		    	if (!path.equals(JavaCore.getClasspathVariable(variableName)))
		    	{
			    	// Set only when the value differs, so an unchanged path causes no variable
			    	// update.
			    	JavaCore.setClasspathVariable(variableName, path, null);
		    	}

		    	// Create an entry for the variable
		    	ret = JavaCore.newVariableEntry(new Path(variableName), null, null);
			}
		}
		else
		{
			throw new Exception(new StringBuffer(String.valueOf(ResourceHandler.E_plugin)).append(pluginId).toString());
		}		
		
		return ret;
	}

	/**
	 * Create a set of Variable classpath entries given the plugin id and the path variable.
	 * @param pluginId The plugin id
	 * @param variableName The path variable
	 * @return IClasspathEntry[] with the variables
	 */
	public static IClasspathEntry[] createClasspathEntries(String pluginId, String variableName) throws Exception
	{
		List ret = null;
		
		// Retrieve the plugin
		Bundle bundle = Platform.getBundle(pluginId);
		if (bundle != null)
		{
	        // Get the bundle classpath
	        String requires = (String) bundle.getHeaders().get("Bundle-ClassPath");  //$NON-NLS-1$
	        ManifestElement[] elements = ManifestElement.parseHeader("Bundle-ClassPath", requires);  //$NON-NLS-1$
	        
	        // Check each entry of the bundle classpath
	        for (int i = 0 ; elements != null && i < elements.length ; i++)
	        {	    
		        // Only the first value component (the path) is used; any attributes on the element
		        // are ignored.
		        String jarfile = elements[i].getValueComponents()[0];

	            // Add the tail of the path to the classpath variable so we don't conflict with mutiple jars
	            // that may have the same name
	            if (".".equals(jarfile))  //$NON-NLS-1$
		    		jarfile = "/";	        	 //$NON-NLS-1$
		        
		        // Example: variableName "SQLJ" and entry "lib/db2jcc.jar" give "SQLJ_db2jcc.jar",
		        // then "SQLJ_db2jcc_jar". The "." entry becomes "/", whose tail is empty, giving
		        // "SQLJ_".
		        int separator = jarfile.lastIndexOf('/');
	            // The later '.' to '_' replacement also applies to dots in variableName itself.
	            String varName = new StringBuffer(String.valueOf(variableName)).append("_").toString();  //$NON-NLS-1$
		        if (separator != -1)
		        	varName = new StringBuffer(varName).append(jarfile.substring(separator+1)).toString();
		        else
		        	varName = new StringBuffer(varName).append(jarfile).toString();
		        
		        // Replace all '.' with '_' so we don't conflict with entries.
		        varName = varName.replace('.', '_');		
	
		        // Get the bundle relative jar location
		        URL url = FileLocator.toFileURL(bundle.getEntry(jarfile));
		        // Absolute path of the resolved entry, so each variable holds a full file-system
		        // path.
		        jarfile = new File(url.getFile()).getAbsolutePath();
		    	IPath path = new Path(jarfile);
			        
		    	// Check to see if the classpath variable needs to be set
		    	if (!path.equals(JavaCore.getClasspathVariable(varName)))
		    	{
			    	JavaCore.setClasspathVariable(varName, path, null);
		    	}
	
		    	// Create a variable entry for this jar in the classpath.
	        	if (ret == null)
	        		ret = new ArrayList(1);
	        	ret.add(JavaCore.newVariableEntry(new Path(varName), null, null));
	        }
		}
		else
		{
			throw new Exception(new StringBuffer(String.valueOf(ResourceHandler.E_plugin)).append(pluginId).toString());
		}		
		
		// Null, not an empty array, when no entry was added.
		return (ret == null) ? null : (IClasspathEntry[])ret.toArray(new IClasspathEntry[0]);
	}
}
