/*
 * Extends the project explorer's delete action with a confirmation step that knows about mart
 * diagrams. confirmDeleteNonProjects walks the selected resources and joins their names into one
 * display string. For each folder holding a default.mart_diagram whose open editor is dirty, it
 * marks the name as unsaved, remembers that editor and brings it to the front. It then picks a
 * single- or multi-resource title and message, with linked-resource variants, and opens a
 * DeleteJavaSourcePrompt. On answer 0 the remembered editors are closed without saving and the
 * selected resources are appended to the caller's list.
 */
package com.ibm.datatools.aqt.project.actions;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.project.dev.dialogs.DeleteJavaSourcePrompt;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * An action that deletes the selected Resources, the path, and the
 * java resource if decided
 * 
 */
public class ResourceDeleteAction extends com.ibm.datatools.project.internal.dev.explorer.popup.ResourceDeleteAction {
	/**
	 * Parent shell for the prompt; it is set only by the Shell constructor and stays null when the
	 * String constructor is used.
	 */
	private Shell shell;
	
	public ResourceDeleteAction(String text) {
    	super(text);
    	
    }

    public ResourceDeleteAction(Shell shell) {
    	super(shell);
    	this.shell = shell;
    }
    
    /**
     * Returns true after adding every selected resource to resourcesToDelete when the prompt
     * answers 0. Any other answer returns false, leaves the list untouched and closes no editor.
     */
    protected boolean confirmDeleteNonProjects(org.eclipse.core.resources.IResource[] resources, java.util.List resourcesToDelete) {
        String message;
        String title;
        String fileNames = new String();
        // The first name is taken as it is and each later name is folded in through the
        // ConcatenateList pattern, so for names a, b, c the pattern is applied to (a, b) and then
        // to that result with c.
        boolean notFirstTime = false;
        // A set, so each dirty editor is held once; these editors are closed with their changes
        // discarded if the user confirms.
        Set<MartDiagramEditor> unSavedEditors = new HashSet<MartDiagramEditor>();
        for (IResource resource:resources) {
        	String resourceName = resource.getName();
        	if (resource instanceof IFolder) {
        		// Only folders are checked, and a folder counts as a mart when it directly
        		// contains default.mart_diagram; findMember returns null otherwise, so other
        		// folders are skipped.
        		IResource resourceFile = ((IFolder)resource).findMember("default.mart_diagram");
        		if(resourceFile!=null){
        			MartDiagramEditor editor = MartDiagramUtilities.findEditor(((IFile)resourceFile).getFullPath());
        			// A diagram that is open but clean needs no warning; only a dirty editor gets
        			// the unsaved decoration on its name and is remembered for closing.
        			if (editor != null && editor.isDirty()) {
        				unSavedEditors.add(editor);
        				resourceName = NLS.bind(AqtActionMessages.ResourceDeleteAction_AddUnsavedDecoratorToName, resourceName);
        				// Bringing the editor to the top shows the user which diagram has unsaved
        				// changes while the prompt is open.
        				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().bringToTop(editor);
        			}
        		}
        	}
        	if (!notFirstTime) {
        		fileNames = resourceName;
        		notFirstTime = true;
        	} else {
        		fileNames = NLS.bind(AqtActionMessages.ResourceDeleteAction_ConcatenateList, fileNames, resourceName);
        	}
        }
        
        // A single selection uses the one-resource title, and isLinked chooses between the linked
        // and the plain wording.
        if (resources.length == 1) {
            // single selection
            title = ResourceLoader.DeleteResourceAction_title1;
            if (resources[0].isLinked()) {
            	message = NLS.bind(ResourceLoader.DeleteResourceAction_confirmLinkedResource1, new Object[] { fileNames });            	
            } else {
                message = NLS.bind(ResourceLoader.DeleteResourceAction_confirm1, new Object[] { fileNames });                        
            }
        } else {
            // For several resources the message receives the count and the joined names, e.g.
            // three folders give {3, "a…c"}. The linked wording is chosen if
            // containsLinkedResource reports any linked resource.
            title = ResourceLoader.DeleteResourceAction_titleN;
            boolean containsLinkedResources = containsLinkedResource(resources);
            if (containsLinkedResources) {
            	message = NLS.bind(AqtActionMessages.ResourceDeleteAction_ConfirmLinkedResourcesDeleteN, new Object[] { new Integer(
                                            resources.length), fileNames });
            } else {
            	message = NLS.bind(AqtActionMessages.ResourceDeleteAction_ConfirmResourcesDeleteN, new Object[] { new Integer(
                                resources.length), fileNames });
            }
        }
        String detailForDeleteFile2 = null;
        Object keyedElement = null;
        String path = null;
        int deleteJavaSourceCount = 0;
        int deleteJavaJarCount = 0;

        List deleteKeyedList = new ArrayList();
        List deleteJarKeyedList = new ArrayList();         

    	if(deleteJavaSourceCount > 0) {
    		if(resources.length == 1 && path != null) {
    			StringBuffer buffer2 = new StringBuffer(path);
	    		if(File.separatorChar == '/') {
	    			int index = path.indexOf('\\');
	    			while (index > -1) {
	    				buffer2.replace(index, index + 1, File.separator);
	    				index = path.indexOf('\\', index + 1);
	    			}
	    		}  else {
	    			int index = path.indexOf('/');
	    			while (index > -1) {
	    				buffer2.replace(index, index + 1, File.separator);
	    				index = path.indexOf('/', index + 1);
	    			}    						    			
	    		}
	    		path = buffer2.toString();
    			detailForDeleteFile2 = MessageFormat.format(ResourceLoader.DATATOOLS_PROJECT_DEV_DELETE_MSG_JAVA_1, new Object[] {path});					
    		}
    		else {
    			detailForDeleteFile2 = ResourceLoader.DATATOOLS_PROJECT_DEV_DELETE_MSG_JAVA_N;
    		}
    	}
    	
    	if(deleteJavaJarCount > 0) {
    		if(resources.length == 1 && path != null) {
    			StringBuffer buffer = new StringBuffer(path);
	    		if(File.separatorChar == '/') {
	    			int index = path.indexOf('\\');
	    			while (index > -1) {
	    				buffer.replace(index, index + 1, File.separator);
	    				index = path.indexOf('\\', index + 1);
	    			}
	    		}  else {
	    			int index = path.indexOf('/');
	    			while (index > -1) {
	    				buffer.replace(index, index + 1, File.separator);
	    				index = path.indexOf('/', index + 1);
	    			}    						    			
	    		}
	    		path = buffer.toString();
	    		detailForDeleteFile2 = MessageFormat.format(ResourceLoader.DATATOOLS_PROJECT_DEV_DELETE_MSG_JAVA_1, new Object[] {path});					    			
    		}
    		else if(detailForDeleteFile2 == null) {
    			detailForDeleteFile2 = ResourceLoader.DATATOOLS_PROJECT_DEV_DELETE_MSG_JAR_N;
    		}
    		else {
    			detailForDeleteFile2 = ResourceLoader.DATATOOLS_PROJECT_DEV_DELETE_MSG_JAVA_AND_JAR_N;
    		}
    	}   	
    	
    	DeleteJavaSourcePrompt dialog = new DeleteJavaSourcePrompt(shell, title,
				message, detailForDeleteFile2);

		int answer = dialog.open();
		
		// Only answer 0 counts as confirmation.
		if (answer == 0) {
			// Dirty editors are closed with save set to false before their folders are queued, so
			// pending edits are dropped rather than written into resources about to be deleted.
			for (MartDiagramEditor editor : unSavedEditors) {
				editor.close(false);
			}
			for (int index = 0; index < resources.length; index++) {
				resourcesToDelete.add(resources[index]);
			}	

			// Both branches return true; the prompt's Java-file choice only decides whether the
			// keyed entries are appended as well.
			if (dialog.isDeleteJavaFile()) {
				if (keyedElement != null) {
					for (int index = 0; index < deleteKeyedList.size(); index++) {
						resourcesToDelete.add(deleteKeyedList.get(index));
					}
				}
				if (deleteJarKeyedList != null) {
					for (int index = 0; index < deleteJarKeyedList.size(); index++) {
						resourcesToDelete.add(deleteJarKeyedList.get(index));
					}

				}
				return true;
			} else {
				return true;
			}
		} else {
			return false;
		}
                
    }
}
