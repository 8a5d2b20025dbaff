/*
 * Keeps a map from each workspace file to the editor part registered for it, and routes open,
 * close, save, dirty-marking, cleaning, refresh and focus requests to that editor. Each Resource
 * overload converts its argument with EMFUtilities.getIFile and delegates to the matching IFile
 * overload, so both kinds of caller share one path. The map changes only through registerEditor
 * and unregisterEditor, and most requests do nothing when no editor is registered for the file.
 * Many requests that touch the workbench run inside Display.syncExec, so they execute on the UI
 * thread while the calling thread waits for them to finish.
 */
package com.ibm.datatools.core.internal.ui.interaction.services;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.interaction.listeners.IPhysicalModelListener;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.services.IEditorEventListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.FileEditorInput;

public class EditorService implements IEditorService {
	
	private static final String SPACE = " "; //$NON-NLS-1$
	private static final String EOL = "\n";  //$NON-NLS-1$
	
	// Maps each file to the editor registered for it
	private Map editorsMap = new HashMap();
	
	


	/**
	 * Same check as hasEditor(IFile); openFile uses it to avoid opening a second editor for a file
	 * that already has one.
	 */
	private boolean isEditorRegistered(IFile element){
		return editorsMap.containsKey(element);
	}
	
	/**
	 * A second registration for the same file replaces the earlier editor, because the file is the
	 * map key.
	 */
	public void registerEditor(IEditorPart editor, IFile element) {
		editorsMap.put(element,editor);	
	}
	
	/**
	 * Removes by file only: the editor argument is not compared, so whichever editor is registered
	 * for the file is dropped.
	 */
	public void unregisterEditor(IEditorPart editor, IFile element) {
		if (editorsMap.containsKey(element)){
			editorsMap.remove(element);
		}
	}

	
	/**
	 * Returns null when no editor is registered for the file, and every caller checks for that.
	 */
	public IEditorPart getEditor(IFile element){
	    return (IEditorPart)editorsMap.get(element);
	}

	
	public boolean hasEditor(IFile element) {
		return editorsMap.containsKey(element);
	}

	public boolean hasEditor(Resource element) {
		return (hasEditor(EMFUtilities.getIFile(element)));
	}
	
	
	/**
	 * @see IEditorService#closeFile(Resource, boolean)
	 */
	public void closeFile(Resource resource, boolean doSave) {
		closeFile(EMFUtilities.getIFile(resource), doSave);
	}


	/**
	 * @see IEditorService#closeFile(IFile, boolean)
	 */
	public void closeFile(final IFile file, final boolean doSave) {
        Display.getDefault().syncExec(new Runnable() {
            public void run() {        	
	    		
	    		IEditorPart ed = getEditor(file);
	    		if (ed != null){
		    		// A reference whose getPart(false) is non-null means the editor is already
		    		// instantiated on its page, and false avoids restoring it just to close it.
		    		IWorkbenchPartReference part = ed.getSite().getPage().getReference(ed);
		    		if (part != null
		    			&& part.getPart(false) != null) {
		    			    ed.getSite().getPage().closeEditor((IEditorPart)ed, doSave);
		    		}
	    		} else { //Search for the file in the default Editor Part, maybe this file was opened through another editor
	    			
	    			// Fallback for an editor that never registered here: findEditor matches an
	    			// open editor by its FileEditorInput for the file.
	    			IWorkbenchPage page = EclipseUtilities.getActivePage();
	    			IEditorPart input = page.findEditor(new FileEditorInput(file));
	    			if (input != null){
	    				page.closeEditor(input, doSave);
	    			}
	    		}
            }
	    });  

	}


	/**
	 * @see IEditorService#deleteFile(IFile)
	 */
	public void deleteFile(IFile file) {
		// Only closes the file's editor without saving, so unsaved edits are discarded; the file
		// itself is not touched here.
		closeFile(file, false);
	}


	/**
	 * @see IEditorService#deleteFile(Resource)
	 */
	public void deleteFile(Resource resource) {
		deleteFile(EMFUtilities.getIFile(resource));
	}


	/**
	 * @see IEditorService#openFile(IFile)
	 */
	public void openFile(final IFile file) {
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
            	// The third argument false opens the editor without activating it; an already
            	// registered file is left as it is.
            	try {
	            	// Only open an editor if none is registered for this file yet.
	            	if (!isEditorRegistered(file))
	            		IDE.openEditor(EclipseUtilities.getActivePage(), file, false);
            	} catch(PartInitException e) {
            		// The failure is only logged, so the caller gets no sign that the editor did
            		// not open.
            		Logger.log(this, e,  CoreUIDebugOptions.LOG_EDITOR);
            	}
            }
	    });  
	}


	/**
	 * @see IEditorService#openFile(Resource)
	 */
	public void openFile(Resource resource) {
		openFile(EMFUtilities.getIFile(resource));		
	}


	/**
	 * @see IEditorService#setAsDirty(Resource)
	 */
	public void setAsDirty(Resource resource) {
		setAsDirty(EMFUtilities.getIFile(resource));		
	}


	/**
	 * @see IEditorService#isEditorDirty(IFile)
	 */
	public boolean isEditorDirty(IFile file) {
		// A file without a registered editor counts as not dirty.
		IEditorPart part = getEditor(file);
		if (part != null) return part.isDirty();
		return false;
	}


	/**
	 * @see IEditorService#isEditorDirty(Resource)
	 */
	public boolean isEditorDirty(Resource resource) {
		return isEditorDirty(EMFUtilities.getIFile(resource));		
	}


	/**
	 * @see IEditorService#saveEditor(IFile)
	 */
	public void saveEditor(IFile file) {
		IEditorPart part = getEditor(file);
		if (part != null) {
			IWorkbenchPage page = 
				EclipseUtilities.getActivePage();
			// Saves through the active page, not the editor's own page, and false saves without
			// asking the user for confirmation.
			page.saveEditor(part, false);
		}
	}


	/**
	 * @see IEditorService#saveEditor(Resource)
	 */
	public void saveEditor(Resource resource) {
		saveEditor(EMFUtilities.getIFile(resource));		
	}


	public void setAsDirty(final IFile file) {
        Display.getDefault().syncExec(new Runnable() {
        	public void run() {
        		IEditorPart part = getEditor(file);
				// Editors that do not implement IPhysicalModelListener are silently skipped.
				if (part != null && part instanceof IPhysicalModelListener) { 
					((IPhysicalModelListener)part).modelChanged();
				}
        	}
        });
        
	}

	public void registerEventListener(IEditorEventListener listener, Resource resource) {
		// The registered editor is cast to DataModelEditor without an instanceof check, so the
		// editor for this resource has to be one.
		IEditorPart part = getEditor(EMFUtilities.getIFile(resource));
		if (part != null) {
			((DataModelEditor)part).registerEventListener(listener);
		}
	}


	public void unregisterEventListener(IEditorEventListener listener, Resource resource) {
		IEditorPart part = getEditor(EMFUtilities.getIFile(resource));
		if (part != null) {
			((DataModelEditor)part).unregisterEventListener(listener);			
		}
    }

	public void undoCheckOut(IFile file) {
		// Closes without saving, then opens again; openFile reopens only if closing led to the
		// editor being unregistered, since it skips files still in the map.
		closeFile(file, false);		
		openFile(file);	
	}

	public void forceClean(final IFile file){
		Display.getDefault().syncExec(new Runnable(){
			public void run() {				
					IEditorPart part = getEditor(file);
					// Unlike the project overload, this checks the editor's type before calling
					// it.
					if (part != null  && part instanceof IPhysicalModelListener) { 
						((IPhysicalModelListener)part).forceClean();
					}			
			}
        });		
	}
	
	public void forceClean(IProject resource) {		
		Iterator iterElement = editorsMap.keySet().iterator();		
		// Iterate the registered files belonging to the project
		while(iterElement.hasNext()){
			final IFile file = (IFile)iterElement.next();			
			// Each matching file gets its own syncExec, so the editors are cleaned one after
			// another on the UI thread.
			if (file.getProject().equals(resource)){
				Display.getDefault().syncExec(new Runnable(){
					public void run() {
						((IPhysicalModelListener)(editorsMap.get(file))).forceClean();    	  		    		    		  
		    		}
		        });
			}		
		}		
	}

	/**
	 * Unlike refreshForm(IFile), this calls each editor on the caller's thread with no syncExec,
	 * and casts without an instanceof check.
	 */
	public void refreshForms(IProject project) {		
		Iterator iterElement = editorsMap.keySet().iterator();		
		// Iterate the registered files belonging to the project
		while(iterElement.hasNext()){
			final IFile file = (IFile)iterElement.next();			
			if (file.getProject().equals(project)){
				((IPhysicalModelListener)(editorsMap.get(file))).refreshForm();
			}			
		}
		
	}
	public void refreshForm(final IFile file) {		
		
							// The lookup happens on the caller's thread; only the refresh call
							// itself is moved to the UI thread.
							final IEditorPart part = getEditor(file);
		    				if (part != null){
		    					Display.getDefault().syncExec(new Runnable(){
		    						public void run() {
		    							((IPhysicalModelListener)part).refreshForm();
		    						}
		    					});	
		    				} 
		}
	

	public void refreshForm(Resource resource) {
		refreshForm(EMFUtilities.getIFile(resource));		
	}
	
	public String getIntellectualPropertyDescription(IFile file) {
		IEditorPart part= getEditor(file);
		// Only a DataModelEditor supplies its own text; any other case uses the fixed text below.
		if (part != null && (part instanceof DataModelEditor)){
			return ((DataModelEditor)part).getIntellectualPropertyInformation();
		}		
		
			// Joins the four ResourceLoader texts, each followed by a space, with newlines between
			// them; for texts A, B, C, D the result is "A \nB \nC \nD ".
			return (ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_AUTHOR_NAME+SPACE+EOL+ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_AUTHOR_COMPANY+SPACE+EOL+ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_AUTHOR_VERSION+SPACE+EOL+ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_AUTHOR_COPYRIGHT+SPACE);			
		
		
		
		
	}
	
	public String getIntellectualPropertyDescription(Resource resource) {
		return getIntellectualPropertyDescription(EMFUtilities.getIFile(resource));
	}
	
	/*
	 * Focus a file.
	 */
	public void setFocus(IFile file) {
		// Runs on the caller's thread without syncExec, and does nothing for files without a
		// registered editor.
		IEditorPart editorPart = getEditor(file);
		if (editorPart != null) {
			final IWorkbenchPage page = EclipseUtilities.getActivePage();
			if (page != null) {
				final IEditorPart activeEditor = page.getActiveEditor();
				// Activates only when the file's editor is not already the active one, which
				// avoids a redundant activation.
				if (activeEditor == null || !editorPart.equals(activeEditor)) {	
					page.activate(editorPart);
			   }
			}
		}
	}
	
	public void setFocus(Resource resource) {
		setFocus(EMFUtilities.getIFile(resource));
	}

	
	
}
