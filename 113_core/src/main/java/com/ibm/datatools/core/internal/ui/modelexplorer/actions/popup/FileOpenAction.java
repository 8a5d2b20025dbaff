package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.IResourceListener;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class FileOpenAction 
{
	private static DataToolsPlugin corePlugin = DataToolsPlugin.getDefault();
	/**
	 * Static map keyed by file, holding the editor waiting for that file; it is shared by every
	 * instance and filled by queue and drained by unqueueOpenedModel.
	 */
	private static Map fileMap = new HashMap();
	
	private IFile ifile;
	
	public FileOpenAction() {}
	
	public FileOpenAction(IFile file) {
		ifile = file;
	}
	
	public void run() {
		openFile(ifile);
	}
	
	/* Converts a backslash-separated OS path into a slash-separated path.
	 */
	private String convertPath(String filePath)
	{
		String newPath = null;
		
		// check if the path strings start with a "\"; skip it if it does
		filePath = (filePath.startsWith("\\")) ? filePath.substring(1) : filePath;
		
		// Runs of backslashes yield no empty tokens, so "a\\b" becomes "a/b"; a path with no
		// tokens at all returns null.
		StringTokenizer t = new StringTokenizer(filePath, "\\");
		
		// convert path string into URI format
		while(t.hasMoreElements())
		{
			newPath = 
				(newPath == null) ? t.nextToken() : newPath+"/"+t.nextToken();
		}
		
		return newPath;
	}
	
	/**
	 * Returns true only when this call loaded the resource; false if no listener could be
	 * attached, the model was already open, or adapting failed.
	 */
	private boolean openFile(IFile fileToOpen)
	{
		try 
		{
			URI resourceURI;
			ResourceSet set;
			Resource resource = EMFUtilities.getEMFResource(fileToOpen);			
			// With no existing EMF resource for the file, a new one is created in the plugin's
			// shared resource set under a platform resource URI.
			if(resource == null)
			{
				set = corePlugin.getResourceSet();
				String convertedPath = convertPath(fileToOpen.getFullPath().toOSString());
				resourceURI = URI.createPlatformResourceURI(convertedPath);
				resource = set.createResource(resourceURI);
			}
			IResourceListener listener = ResourceAdapterManager.getManager().adapt(resource);
			// An already open model is not loaded again, so callers fall back to another way of
			// opening it.
			if(listener == null || listener.isAlreadyOpen())
				return false;
			listener.load();
			return true;
		} 
		catch (ResourceAdapterManager.NullResourceException e) 
		{
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
		return false;
	}
	
	public static void queue(IFile file, DataModelEditor editor) {
		fileMap.put(file, editor);
	}

	/** The file's open is no longer queued for this editor (closed before its model was opened). */
	public static void unqueue(IFile file, DataModelEditor editor) {
		fileMap.remove(file, editor);
	}
	
	/**
	 * Every queued file with this extension is handled once, whichever way it was opened. It leaves
	 * the queue before it is handled: an editor that the handling opens may queue the file again to
	 * wait for the Data Project Explorer, and that entry stays. The loop runs over a copy of the key
	 * set, as the map changes meanwhile.
	 */
	public static void unqueueOpenedModel(String fileExtension) {
		if (!fileMap.isEmpty()) {
			for (Iterator iter = new ArrayList(fileMap.keySet()).iterator(); iter.hasNext();) {
				IFile file = (IFile) iter.next();
				// A file with no extension returns null here and would throw, so only files with
				// extensions are safe to queue.
				if (file.getFileExtension().equals(fileExtension)) {  
					DataModelEditor editor = (DataModelEditor) fileMap.remove(file);
					// If no editor was queued or the load did not happen, the file is opened
					// through the editor service.
					if (editor != null && new FileOpenAction().openFile(file)) {						
						editor.onFileLoaded(file);
					}
					else {
						IDataToolsUIServiceManager.INSTANCE.getEditorService().openFile(file);
					}
				}
			}
		}
	}
}
