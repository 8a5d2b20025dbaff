package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.gmf.runtime.common.core.util.FileCopyUtil;

/**
 * <p>
 * This is an internal class to provide utility functions for the 
 * New Physical Model Wizard templates.  Template locations can be found
 * using the methods provided in this class.
 * </p>
 * 
 *
 */

public class TemplateUtil {
	
	private static final String TEMPLATE_DIRECTORY = "templates"; //$NON-NLS-1$
	public static final String DEFAULT_ICON_NAME = "visualmodel.gif"; //$NON-NLS-1$
	public static final String NL_BASE_DIR = "$nl$"; //$NON-NLS-1$

	private TemplateUtil() {
	}

	/**
	 * Return the templates directory in the current workspace, creating it
	 * if it doesn't exist yet
	 * 
	 * @return The templates folder
	 */
	public static IPath getWorkspaceTemplateDirectory() {

		IPath templatePath = DMPlugin.getDefault().getStateLocation();
		templatePath = templatePath.append(TEMPLATE_DIRECTORY);

		File templateDirectory = templatePath.toFile();
		// A plain file with the directory's name is deleted so that the directory can be created
		// in its place.
		if (templateDirectory.isFile())
			templateDirectory.delete();
		// The default icon is copied only when the directory is first created. If the directory
		// already exists, it is left untouched.
		if (!templateDirectory.exists()) {
			templateDirectory.mkdir();

			try {
				// If the install location cannot be resolved, it is null here. The append then
				// throws NullPointerException, which neither catch block handles.
				IPath sourcePath = getInstallLocation();
				sourcePath = sourcePath.append(TEMPLATE_DIRECTORY).append(
						DEFAULT_ICON_NAME);
				FileCopyUtil.copyFile(sourcePath.toOSString(),
						templateDirectory.getPath());
			} catch (FileNotFoundException e) {
				// It's hopefully ok to continue, this is done mostly as a
				// convenience for the template user.
			} catch (IOException e) {
				// It's hopefully ok to continue, this is done mostly as a
				// convenience for the template user.
			}
		}

		return templatePath;
	}

	/**
	 * Return the directory in the plugin that contains the supplied templates
	 * 
	 * @return The supplied templates' folder
	 */
	public static IPath getSuppliedTemplateDirectory() {

		IPath path = new Path(TemplateUtil.NL_BASE_DIR);
		path = path.append(TEMPLATE_DIRECTORY);
		try {
			// The bundle path is prefixed with $nl$ so that locale-specific template folders can
			// be resolved first.
			URL url = FileLocator.find(DMPlugin.getDefault().getBundle(), path, null);
			url = FileLocator.toFileURL(url);
			path = new Path(url.getFile());
		} catch (IOException e) {
			// Ignore and don't change path
		}
		return path;
	}

	/**
	 * Used to retrieve the install location of the plugin. The location
	 * includes a trailing separator if it is a file directory.
	 */
	public static IPath getInstallLocation() {
		try {
			URL url = Platform.resolve(DMPlugin.getInstallURL());
			String pathStr = url.getFile();
			// A trailing separator is kept or added. For example, "/opt/plugin" becomes
			// "/opt/plugin/".
			if (pathStr.endsWith(File.separator))
				return new Path(pathStr);				
			else			
				return new Path(pathStr + File.separator); 
		} catch (Exception e) {
			// Any resolution failure produces a null path, so callers must check for null.
			e.printStackTrace();
			return null;
		}
	}


}
