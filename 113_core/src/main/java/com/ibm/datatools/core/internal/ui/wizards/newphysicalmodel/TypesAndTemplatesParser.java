package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * <p>
 * This is an internal class to parse the templates directory for the new physical
 * model wizard to properly configure the New Physical Model Wizard.
 * </p>
 * 
 *
 */

public class TypesAndTemplatesParser {

	private FileType parsedFileTypes;

	private static String TEMPLATEFILE_KEY = "templateFile"; //$NON-NLS-1$
	private static String ICON_KEY = "icon"; //$NON-NLS-1$
	private static String ID_KEY = "id"; //$NON-NLS-1$
	private static String NAME_KEY = "name"; //$NON-NLS-1$
	private static String DESCRIPTION_KEY = "description"; //$NON-NLS-1$
	private static String FILETYPE_KEY = "fileType"; //$NON-NLS-1$
	private static String PRODUCT_KEY = "product"; //$NON-NLS-1$
	private static String VERSION_KEY = "version"; //$NON-NLS-1$

	private static String TEMPLATEDEF_EXTENSION = "ve";  //$NON-NLS-1$
	
	// Template directories contributed through the template extension point
	private final List templateDirs = new ArrayList();
	private void initTemplateDirs() {
		IExtensionPoint xp =
			Platform.getExtensionRegistry().getExtensionPoint(
				"com.ibm.xtools.modeler.ui.wizards",  //$NON-NLS-1$
				"template"); //$NON-NLS-1$
		if (xp == null)
			return;
		IExtension[] ext = xp.getExtensions();
		for (int i = 0; i < ext.length; ++i) {
			Bundle bundle = Platform.getBundle(ext[i].getNamespace());
			// These are the configuration elements of ext[i], paired with that extension's bundle.
			IConfigurationElement[] dirs = ext[i].getConfigurationElements();
			for (int j = 0; j < dirs.length; ++j) {
				String path = dirs[j].getAttribute("path");  //$NON-NLS-1$
				if (path == null)
					continue;
				URL url =
					Platform.find(
						bundle,
						new Path(TemplateUtil.NL_BASE_DIR).append(path));
				if (url == null)
					continue;
				try {
					// A failed resolve is silently ignored, and that path is just not added.
					url = Platform.resolve(url);
					File candidateDir = new File(url.getFile());
					// Only paths that resolve to an existing directory are recorded. Missing or
					// non-directory paths are skipped.
					if (candidateDir.exists() && candidateDir.isDirectory())
						templateDirs.add(candidateDir);
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	* Reads the supplied template directory and adds the templates found
	* there to the parsed file types.
	* @param templateDirectory The directory containing the template files
	*
	*/
	public void parse(
		String templateDirectory) {

		File suppliedDir = new File(templateDirectory);

		// Templates accumulate in the one FileType made by the constructor. Calling parse on
		// several directories merges their results.
		FileType fileTypes = parsedFileTypes;

		// This will walk through the supplied directory and populate the
		// file types with the template info to be used in the wizard
		loadFileTypesAndTemplates(suppliedDir, TEMPLATEDEF_EXTENSION, fileTypes);
	}

	/**
	* Loads the template file from name
	* @param filename
	*
	*/
	private Template parseTemplatedef(String filename) {

		Properties templateDef = new Properties();
		try {
			// If load throws, the stream is closed and null is returned for this file.
			FileInputStream fis = new FileInputStream(filename);
			try {
				templateDef.load(fis);
			} finally {
				fis.close();
			}
		} catch (IOException e) {
			return null;
		}
		
		// Keys absent from the file become null fields in the Template.
		Template template = new Template(templateDef.getProperty(ID_KEY),templateDef.getProperty(NAME_KEY),templateDef.getProperty(DESCRIPTION_KEY),templateDef.getProperty(TEMPLATEFILE_KEY),templateDef.getProperty(ICON_KEY));
		template.setFileType(templateDef.getProperty(FILETYPE_KEY));
		template.setProduct(templateDef.getProperty(PRODUCT_KEY));
		template.setVersion(templateDef.getProperty(VERSION_KEY));
		return template;
	}

	public TypesAndTemplatesParser(String fileType) {
		// Extension-contributed directories are collected here, but parse only reads the directory
		// it is given.
		initTemplateDirs();
		parsedFileTypes = new FileType(fileType);
	}

	/**
	* Loads the template files from a directory that have a specified extension
	* into the given file types.
	* @param dir The directory containing the template files
	* @param extension The file extension to filter
	* @param fileTypes The collection to load the templates into
	*
	*/
	private void loadFileTypesAndTemplates(
		File dir,
		String extension,
		FileType fileTypes) {

		String[] fileList = dir.list();
		// list() returns null when dir is not a directory or cannot be read. That case logs a
		// message and adds nothing.
		if (fileList == null) {
			System.out.println("Null file list"); //$NON-NLS-1$
			return;
		}
		for (int i = 0; i < fileList.length; i++) {
			File file = new File(dir, fileList[i]);
			if (file == null)
				System.out.println("Null file"); //$NON-NLS-1$
			// The match is case-insensitive on the ".ve" suffix. For example, "Basic.VE" is
			// accepted but a subdirectory named "x.ve" is not.
			if (file != null
				&& file.isFile()
				&& file.toString().toLowerCase().endsWith('.' + extension.toLowerCase())) {
				// This is a valid template file to process.

				try {
					// Parse the template file and add the template to the file types.
					Template template = parseTemplatedef(file.toString());
					if(template != null) {
						// The file and icon names in the definition are relative to the directory
						// holding the .ve file. A missing key becomes the string "dir/null".
						template.setFilename(dir.toString() + File.separator + template.getFilename());
						template.setIconFilename(dir.toString() + File.separator + template.getIconFilename());										
						fileTypes.addTemplate(template);
					}
				} catch (Exception e) {
					// A failure on one template is printed and the loop goes on with the remaining
					// files.
					e.printStackTrace();
				}
			}
		}
	}

	public FileType getFileTypes() {
		return parsedFileTypes;
	}
}
