package com.ibm.datatools.logical.ui.wizards;

import com.ibm.datatools.logical.ui.LogicalUIPlugin;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.gmf.runtime.common.core.util.FileCopyUtil;

/**
 * Static helpers that locate the workspace and installed template directories.
 */
public class TemplateUtil {
	private static final String TEMPLATE_DIRECTORY = "templates"; //$NON-NLS-1$
	public static final String DEFAULT_ICON_NAME = "visualmodel.gif"; //$NON-NLS-1$
	public static final String NL_BASE_DIR = "$nl$"; //$NON-NLS-1$
	/**
	 * Utility class can not be instantiated
	 */
	private TemplateUtil() {
	}

	/**
	 * Get the file system location of where templates go.
	 * 
	 * @return - An IPath of the location
	 */
	public static IPath getWorkspaceTemplateDirectory() {

		IPath pluginLoc = LogicalUIPlugin.getDefault().getStateLocation();
		IPath templLoc = pluginLoc.append(TEMPLATE_DIRECTORY);
		File templDir = templLoc.toFile();
		// A plain file occupying the template path is removed so that the directory can be
		// created.
		if (templDir.isFile())
			templDir.delete();
		// The default icon is copied only when the directory is first created. Copy errors are
		// ignored, which leaves the directory empty.
		if (!templDir.exists()) {
			templDir.mkdir();
			try {
				IPath defImageLoc = getInstallLocation().append(
						TEMPLATE_DIRECTORY).append(DEFAULT_ICON_NAME);
				FileCopyUtil.copyFile(defImageLoc.toOSString(), templDir
						.getPath());
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}
		}
		return templLoc;
	}

	/**
	 * Get the file system location of where the supplied templates reside.
	 * @see NL_BASE_DIR
	 * @return - IPath of location
	 */
	public static IPath getSuppliedTemplateDirectory() {
		IPath path = new Path(NL_BASE_DIR).append(TEMPLATE_DIRECTORY);

		path.toOSString();

		// The "$nl$" segment lets find pick a locale-specific templates folder. If resolving
		// fails, the unresolved "$nl$/templates" path is returned.
		URL selTableURL = LogicalUIPlugin.getDefault().find(path);
		
		IPath supPath = path;
		try {
			selTableURL = Platform.resolve(selTableURL);
			supPath = new Path(selTableURL.getFile());
		} catch (IOException e) {
		}
		return supPath;
		
	}
	/**
	 *
	 * @return The path to the install location as an IPath  
	 */
	public static IPath getInstallLocation() {
		IPath ret= null;
		try {
			URL installURL = LogicalUIPlugin.getInstallURL();
			URL resolved = Platform.resolve(installURL);
			String pathStr = resolved.getFile();
			// The trailing separator makes the result a directory path that later appends build
			// on. The method returns null if resolving throws.
			if (!pathStr.endsWith(File.separator)) {
				pathStr += File.separator;
			}
			ret = new Path(pathStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
}
