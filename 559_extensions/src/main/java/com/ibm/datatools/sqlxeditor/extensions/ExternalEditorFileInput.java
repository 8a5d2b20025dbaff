package com.ibm.datatools.sqlxeditor.extensions;

import com.ibm.datatools.sqlxeditor.SQLXEditorFileEditorInput;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.ui.PlatformUI;

/**
 * Editor input for a file created in the internal project to hold content opened from outside the
 * workspace.
 */
public class ExternalEditorFileInput extends SQLXEditorFileEditorInput {

	public ExternalEditorFileInput(IFile file) {
		super(file);
	}

	/**
	 * Create a temporary IFile in our plugin's project that will 
	 * hold the specified content.
	 * 
	 * @param initialFileContent
	 * @param title - file name, split at its last dot into prefix and extension. Default "Statement_.sql".
	 * @return IFile created, or null if it could not be created
	 */
	public static IFile createTempFileResourceInWorkspace(
			String initialFileContent, String title) {

		String filePrefix = null;
		String fileSuffix = null;
		if (title != null && title.length() != 0) {
			// The last dot splits the title, so "a.b.sql" keeps "a.b" as prefix and ".sql" as
			// extension; a title without a dot gets ".sql".
			int dotIndex = title.lastIndexOf('.');
			if (dotIndex == -1) {
				filePrefix = title;
				fileSuffix = ".sql";
			} else {
				filePrefix = title.substring(0, dotIndex);
				fileSuffix = title.substring(dotIndex);
			}
		} else {
			// A null or empty title falls back to "Statement_.sql".
			filePrefix = "Statement_";
			fileSuffix = ".sql";
		}
		return createTempFileResourceInWorkspace(initialFileContent, filePrefix, fileSuffix);
	}
	
	/**
	 * Create a temporary IFile within our plugin's project that will 
	 * hold the specified content.
	 * 
	 * @param initialFileContent
	 * @param filePrefix - file name prefix to be used. Default "Statement_"
	 * @param fileSuffix - file name suffix to be used, including dot. Default ".sql"
	 * @return IFile created, or null if it could not be created
	 */
	public static IFile createTempFileResourceInWorkspace(
			String initialFileContent, String filePrefix,
			String fileSuffix) {
		return  createTempFileResourceInWorkspace(initialFileContent,
				filePrefix, fileSuffix, "com.ibm.datatools.sqlxeditor.extensions.SQLXEditor" );
	}
	
	/**
	 * Create a temporary IFile in plugin project that will 
	 * hold the specified content.
	 * 
	 * @param initialFileContent
	 * @param filePrefix - file name prefix to be used. Default "Statement_"
	 * @param fileSuffix - file name suffix to be used, including dot. Default ".sql"
	 * @param ownerPartId - id of the editor the internal project listener is registered for.
	 * 
	 * @return IFile created, or null if it could not be created
	 */
	public static IFile createTempFileResourceInWorkspace(
			String initialFileContent, String filePrefix,
			String fileSuffix,String ownerPartId) {
		
		
		IFile aFile = null;
		// prefix for the temporary file on disk; the workspace file keeps the unpadded prefix
		String tempPrefix = filePrefix;
		
		if (initialFileContent == null) {
			initialFileContent = "";
		}

		// Only the on-disk prefix is padded; the workspace name below still uses filePrefix.
		if (tempPrefix == null) {
			filePrefix = "Statement_";
			tempPrefix = filePrefix;
		} else if (tempPrefix.length() < 3) {
			// File.createTempFile rejects prefixes shorter than three characters, so "ab" becomes
			// "abxyz".
			tempPrefix = tempPrefix + "xyz";    // padding -- xyz has no special meaning
		}
		
		if (fileSuffix == null) {
			fileSuffix = ".sql";
		} else if (!fileSuffix.startsWith(".")) {
			fileSuffix = "." + fileSuffix;
		}
					
		try {
			
			// The content is first written to a temporary disk file and then streamed from it into
			// the workspace file.
			File temp = File.createTempFile(tempPrefix, fileSuffix);
		
			temp.deleteOnExit();
			// Content is stored as UTF-8, matching the encoding the editors use when saving.
			byte[] contentBytes = initialFileContent.getBytes(Activator.UTF_8);
			FileOutputStream fos = new FileOutputStream(temp);
			try {
				BufferedOutputStream bout = new BufferedOutputStream(fos);
				bout.write(contentBytes);
				bout.flush();
				bout.close();
			} finally {
				fos.close();
			}

			
			IWorkspaceRoot wsroot = ResourcesPlugin.getWorkspace().getRoot();
			IProject p = wsroot.getProject(Activator.PROJECT_NAME);
			// A closed project is created and opened here; the listener is only registered with
			// the workbench when the project was not open.
			if (!p.isOpen()){
				if (!p.exists()) {
					p.create(null);
				}
				p.open(null);
				
				PlatformUI.getWorkbench().addWorkbenchListener (InternalProjectWorkbenchListener.addListenerForProject(p,ownerPartId)) ;
			}
			else{
				InternalProjectWorkbenchListener.addListenerForProject(p,ownerPartId) ;
			}
			
			
			// The first candidate is the plain name, for example "Statement_.sql".
			aFile = getResource(Activator.PROJECT_NAME, filePrefix + fileSuffix);

			// If already exists a file with this name, append counter to auto-
			// generate a unique name 
			int counter = 0;
			// Taken names get a counter between prefix and suffix, giving "Statement_0.sql", then
			// "Statement_1.sql", until a free name is found.
			while(aFile.exists()) {
				StringBuffer fileName = new StringBuffer(filePrefix);
				fileName.append(counter++).append(fileSuffix);
				aFile = getResource(Activator.PROJECT_NAME, fileName.toString());
			}
		
			FileInputStream inputStream = new FileInputStream(temp);
			try {
				aFile.create(inputStream, false, null);
			} finally {
				inputStream.close();
			}
		
		} catch (Exception e) {
			e.printStackTrace();
			aFile = null;
		}
		return aFile;
	}
	
	/**
	 * Returns the workspace file with the given name in the given project.
	 * @param folderName
	 * @param fileName
	 * @return the file handle, or null if either name is null
	 */
	private static IFile getResource (String  folderName , String fileName)
	{
		// A null project or file name gives null, not a handle.
		if (folderName!=null && fileName != null )
		{
			IPath fullPath  = ResourcesPlugin.getWorkspace().getRoot().getFullPath();
			fullPath  = fullPath.append(folderName);
			fullPath = fullPath.append(fileName);
			return ResourcesPlugin.getWorkspace().getRoot().getFile(fullPath);
		} 
			
		return null;
	}
	
}
