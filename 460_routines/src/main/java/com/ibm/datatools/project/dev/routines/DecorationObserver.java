/*
 * Refreshes problem decorations in the project explorer when markers change on routine files open
 * in editors. As a workbench part listener, it registers a file observer when an editor opens on
 * an existing file that loads as a DB2 routine, and unregisters it when that editor closes; the
 * table from editor parts to observers is the state these two callbacks share. Marker additions
 * and deletions seen by an observer call refresh. Refresh collects the routine's node and its
 * ancestors, or only the project node when the project has no children, and fires one label-change
 * event on the routine decorator.
 */
package com.ibm.datatools.project.dev.routines;

import com.ibm.datatools.project.core.util.ProjectExplorerProblemsDecorator;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.db.models.db2.DB2Routine;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.gmf.runtime.common.ui.resources.FileChangeManager;
import org.eclipse.gmf.runtime.common.ui.resources.IFileObserver;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.ui.IDecoratorManager;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.EditorPart;

public class DecorationObserver implements IPartListener {

	/**
	 * The same manager instance is used to add and to remove observers, so a removal reaches the
	 * observer that was added.
	 */
	private static final FileChangeManager manager = FileChangeManager.getInstance();

	/**
	 * Keyed by editor part so that partClosed can find and unregister the observer created for
	 * that editor.
	 */
	private Hashtable fileObserverList = new Hashtable();

	/**
	 * Built eagerly when the class loads, so the constructor's workbench lookup runs at that
	 * moment.
	 */
	private static DecorationObserver INSTANCE = new DecorationObserver();

	public static DecorationObserver getInstance() {
		return INSTANCE;
	}

	public DecorationObserver() {
		// Needs an active workbench window at construction; from then on this instance receives
		// every part event of that window.
		EclipseUtilities.getActiveWorkbenchWindow().getPartService().addPartListener(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IPartListener#partActivated(org.eclipse.ui.IWorkbenchPart
	 * )
	 */
	public void partActivated(IWorkbenchPart part) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IPartListener#partBroughtToTop(org.eclipse.ui.IWorkbenchPart
	 * )
	 */
	public void partBroughtToTop(IWorkbenchPart part) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IPartListener#partClosed(org.eclipse.ui.IWorkbenchPart)
	 */
	public void partClosed(IWorkbenchPart part) {
		// Only editors ever get observers. The remove returns null for an editor that never opened
		// a routine file, hence the null check.
		if (part instanceof EditorPart) {
			FileProblemObserver fileobserver = (FileProblemObserver) fileObserverList
					.remove(part);
			if (fileobserver != null) {
				manager.removeFileObserver(fileobserver);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IPartListener#partDeactivated(org.eclipse.ui.IWorkbenchPart
	 * )
	 */
	public void partDeactivated(IWorkbenchPart part) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IPartListener#partOpened(org.eclipse.ui.IWorkbenchPart)
	 */
	public void partOpened(IWorkbenchPart part) {
		if (part instanceof EditorPart) {
			IEditorInput edit = ((EditorPart) part).getEditorInput();
			if (edit instanceof IFileEditorInput) {
				IFile file = ((IFileEditorInput) edit).getFile();
				// The exists check runs first, so a routine is loaded only from a file that is
				// present; a null routine means the file is not observed.
				if (file.exists() && getRoutine(file) != null) {
					FileProblemObserver fileObserver = new FileProblemObserver();
					if (!fileObserverList.contains(part)) {
						fileObserverList.put(part, fileObserver);
					}
					manager.addFileObserver(fileObserver, file);
				}
			}
		}
	}

	/**
	 * Only marker additions and deletions trigger a refresh; file changes, moves, renames and
	 * marker attribute changes are ignored.
	 */
	private class FileProblemObserver implements IFileObserver {

		public void handleFileChanged(IFile file) {
		}

		public void handleFileDeleted(IFile file) {
		}

		public void handleFileMoved(IFile oldFile, IFile file) {
		}

		public void handleFileRenamed(IFile oldFile, IFile file) {
		}

		public void handleMarkerAdded(IMarker marker) {
			final IResource resource = marker.getResource();
			refresh(resource);
		}

		public void handleMarkerChanged(IMarker marker) {
		}

		public void handleMarkerDeleted(IMarker marker, Map attributes) {
			final IResource resource = marker.getResource();
			refresh(resource);
		}

	}

	/**
	 * Casts the resource to a file, so it expects a file resource. Example: a routine node under a
	 * folder under the project yields routine, folder, project, in that order, because the loop
	 * climbs getParent until null.
	 */
	public void refresh(IResource resource) {
		List resourcesToBeUpdated = new Vector();
    	ProjectExplorerProblemsDecorator decorator = getProblemDecorator();
    	if(decorator == null)
    		return;
    	IProject proj = ProjectHelper.getProject((IFile)resource);
    	IDatabaseDevelopmentProject devProj = ProjectHelper.getProjectNode(proj);
    	if(!devProj.getChildren().isEmpty()){
    		DB2Routine routine = getRoutine((IFile)resource);
    		INode node = getRoutineNode(routine);
    		while(node != null){
    			resourcesToBeUpdated.add(node);
    			node = node.getParent();
    		}
    	}else{
    		// With no children, only the project node's label is refreshed.
    		resourcesToBeUpdated.add(devProj);
    	}
    	if(!resourcesToBeUpdated.isEmpty())
    		decorator.fireLabelEvent(new LabelProviderChangedEvent(decorator, resourcesToBeUpdated.toArray()));
    }
	
	/**
	 * Returns null when the routine decorator is disabled, and refresh then does nothing.
	 */
	public static ProjectExplorerProblemsDecorator getProblemDecorator() {
		IWorkbench workbench = DevPlugin.getDefault().getWorkbench();
	    IDecoratorManager decoratorMgr = workbench.getDecoratorManager();	    
	    if (decoratorMgr.getEnabled("com.ibm.datatools.project.dev.routines.internal.explorer.providers.label.RoutineDecorator")) {
	    	return (ProjectExplorerProblemsDecorator) decoratorMgr
			.getBaseLabelProvider("com.ibm.datatools.project.dev.routines.internal.explorer.providers.label.RoutineDecorator");
	    }
		return null;
	}
	
	/**
	 * Loads the routine model from the file; used both to decide whether to observe a file and to
	 * find its node during refresh.
	 */
	public DB2Routine getRoutine(IFile file){
		return RoutinePersistence.loadDB2Routine(file);
	}
	
	public INode getRoutineNode(DB2Routine routine){
		return RoutineProjectHelper.getRoutineNode(routine);
	}
}
