package com.ibm.datatools.routines.editors;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.editors.actions.BreakpointRulerAction;
import com.ibm.datatools.routines.editors.actions.DeployFromEditorAction;
import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorFileEditorInput;
import com.ibm.db.models.db2.DB2Routine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;

/**
 * The source (DDL) page of the routine editors: an SQL editor on the routine's model file, whose text
 * the routine document provider reads from and writes back into the routine model. Registered as the
 * editor com.ibm.datatools.routines.editors.RoutineEditor, which the multi-page routine editors make
 * by its (boolean) constructor.
 */
public class RoutineEditor extends SQLXEditor implements IResourceChangeListener {
	protected Resource resource = null;
	protected IFile iFile = null;
	protected DB2Routine rout = null;
	protected boolean isEditable = true;
	protected IConnectionProfile profile;

	/** Model resources that doSave writes out; kept free of duplicates by addModifiedDocument. */
	EList<Resource> modifiedDocuments = new BasicEList<Resource>();
	boolean bRoutineInput = false;
	private boolean bSaving = false;
	private boolean bAddResourceListener;
	private IEditorPart fEditorPart;

	private static final String DEBUG_GROUP = "com.ibm.etools.subuilder.editor.RoutineEditorDebugGroup"; //$NON-NLS-1$
	protected final static String ADDLINEBP = "AddLineBreakpoint"; //$NON-NLS-1$
	private static final String DEPLOY_ACTION = "Deploy"; //$NON-NLS-1$

	public RoutineEditor() {
		this(true);
	}

	/**
	 * @param addResourceListener whether the editor reloads the routine when its file changes in the workspace
	 */
	public RoutineEditor(boolean addResourceListener) {
		super();
		bAddResourceListener = addResourceListener;
		setDocumentProvider(new RoutineDocumentProvider(this));
	}

	public void setEditorPart(IEditorPart editorPart) {
		fEditorPart = editorPart;
	}

	public IEditorPart getEditorPart() {
		return fEditorPart;
	}

	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		if (getDocumentProvider() instanceof RoutineDocumentProvider)
			rout = ((RoutineDocumentProvider) getDocumentProvider()).getRoutine();

		if (input instanceof IFileEditorInput) {
			iFile = ((IFileEditorInput) input).getFile();
			try {
				if (rout == null)
					rout = RoutinePersistence.loadDB2Routine(iFile);
				if (rout != null) {
					resource = rout.eResource();
					profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(rout));
					if (profile != null)
						setConnectionProfile(profile);
					addModifiedDocument(resource);
				}
			} catch (Exception e) {
				RoutinesPlugin.getDefault().writeLog(4, 0, e.getMessage(), e);
				throw new PartInitException(String.valueOf(e.getMessage()));
			}
			if (bAddResourceListener)
				ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
		} else if (input instanceof RoutineInput) {
			// a routine from the server: shown read-only, not listened to for workspace changes
			isEditable = false;
			bRoutineInput = true;
			rout = ((RoutineInput) input).getRoutine();
		}
		if (rout != null)
			setPartName(rout.getName());
	}

	public void doSave(IProgressMonitor progressMonitor) {
		// While bSaving is true, getResources returns every modified resource and resourceChanged
		// ignores the workspace events caused by the save.
		for (int i = 0; i < modifiedDocuments.size(); i++) {
			Resource r = modifiedDocuments.get(i);
			try {
				bSaving = true;
				super.doSave(progressMonitor);
				if (rout != null && r == rout.eResource())
					updateDirtyStatus();
				if (rout != null && getEditorPart() instanceof AbstractMultiPageRoutineEditor) {
					// the tab name follows the routine name, which the source may have changed
					((AbstractMultiPageRoutineEditor) getEditorPart()).setName(rout.getName());
				}
			} catch (Exception e) {
				RoutinesPlugin.getDefault().writeLog(4, 0, e.getMessage(), e);
				// stays dirty for a later save
				r.setModified(true);
			} finally {
				bSaving = false;
			}
		}
	}

	public boolean isEditable() {
		return isEditable;
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	/** Returns the routine's model resources: every modified one during a save, else the routine's own. */
	public List<Resource> getResources() {
		ArrayList<Resource> rList = new ArrayList<Resource>();
		if (bSaving) {
			rList.addAll(modifiedDocuments);
			return rList;
		}
		rList.add(resource);
		return rList;
	}

	public List getNonResourceFiles() {
		return Collections.EMPTY_LIST;
	}

	public List getNonResourceInconsistentFiles() {
		return Collections.EMPTY_LIST;
	}

	public void cacheNonResourceValidateState(List roNonResourceFiles) {
	}

	public void dispose() {
		super.dispose();
		if (!bRoutineInput && bAddResourceListener)
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
	}

	/**
	 * Reloads the routine from its file and, with a connection profile, rewraps the input so the SQL editor
	 * carries the profile and its connection info.
	 */
	public void refreshSource() {
		try {
			IEditorInput edin = getEditorInput();
			if (edin instanceof IFileEditorInput) {
				iFile = ((IFileEditorInput) edin).getFile();
				if (profile != null) {
					SQLXEditorFileEditorInput sedin = new SQLXEditorFileEditorInput(iFile);
					sedin.setConnectionProfile(profile);
					ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(profile);
					if (conInfo != null)
						sedin.setConnectionInfo(conInfo);
					edin = sedin;
				}
				doSetInput(edin);
				if (getDocumentProvider() instanceof RoutineDocumentProvider)
					rout = ((RoutineDocumentProvider) getDocumentProvider()).getRoutine();
				if (rout != null)
					resource = rout.eResource();
			}
		} catch (Exception e) {
			RoutinesPlugin.getDefault().writeLog(4, 0, e.getMessage(), e);
		}
	}

	public void refreshSourceOnly() {
		try {
			if (getEditorInput() != null)
				doSetInput(getEditorInput());
		} catch (CoreException e) {
			RoutinesPlugin.getDefault().writeLog(4, 0, e.getMessage(), e);
		}
	}

	/** Reloads the routine and the document when the routine's file changes outside this editor's save. */
	public void resourceChanged(IResourceChangeEvent event) {
		IFile file = checkInputModified(event);
		if (file == null || bSaving)
			return;
		iFile = file;
		int index = rout != null ? modifiedDocuments.indexOf(rout.eResource()) : -1;
		try {
			rout = RoutinePersistence.loadDB2Routine(iFile, true);
			if (rout == null)
				return;
			resource = rout.eResource();
			if (index != -1)
				modifiedDocuments.set(index, resource);
			else
				addModifiedDocument(resource);
			if (getEditorInput() != null && getDocumentProvider() instanceof RoutineDocumentProvider) {
				((RoutineDocumentProvider) getDocumentProvider()).setDocument(getEditorInput());
				rout = ((RoutineDocumentProvider) getDocumentProvider()).getRoutine();
			}
		} catch (Exception e) {
			RoutinesPlugin.getDefault().writeLog(4, 0, e.getMessage(), e);
		}
	}

	private IFile checkInputModified(IResourceChangeEvent event) {
		if (event.getDelta() == null)
			return null;
		return checkDelta(event.getDelta());
	}

	/** Depth-first search of the delta tree for this editor's file; null when it was not affected. */
	private IFile checkDelta(IResourceDelta delta) {
		IResource r = delta.getResource();
		if (r != null && r.equals(iFile))
			return (IFile) r;
		IResourceDelta[] children = delta.getAffectedChildren();
		for (int i = 0; i < children.length; i++) {
			IFile found = checkDelta(children[i]);
			if (found != null)
				return found;
		}
		return null;
	}

	protected void addModifiedDocument(Resource aResource) {
		if (aResource != null && !modifiedDocuments.contains(aResource))
			modifiedDocuments.add(aResource);
	}

	public void updateDirtyStatus() {
		firePropertyChange(IEditorPart.PROP_DIRTY);
	}

	public IFile getFile() {
		return iFile;
	}

	public DB2Routine getRoutine() {
		return rout;
	}

	public void setRout(DB2Routine rout) {
		this.rout = rout;
	}

	public DB2Routine getRout() {
		return rout;
	}

	public IConnectionProfile getProfile() {
		return profile;
	}

	public boolean isEditorInputModifiable() {
		return isEditable;
	}

	public boolean isEditorInputReadOnly() {
		return !isEditable;
	}

	protected void createActions() {
		super.createActions();
		try {
			IAction action = new BreakpointRulerAction(this);
			setAction(ADDLINEBP, action);
			// a double click on the ruler adds a breakpoint too
			setAction("RulerDoubleClick", action); //$NON-NLS-1$
		} catch (ClassNotFoundException e) {
			RoutinesPlugin.getDefault().writeLog(4, 0, e.getMessage(), e);
		}
		// deploy is offered only when the routine's project has a connection
		if (profile != null)
			setAction(DEPLOY_ACTION, new DeployFromEditorAction(this));
	}

	protected void rulerContextMenuAboutToShow(IMenuManager menu) {
		super.rulerContextMenuAboutToShow(menu);
		menu.add(new Separator(DEBUG_GROUP));
		addAction(menu, DEBUG_GROUP, ADDLINEBP);
	}

	protected void addSpecializedMenuActions(IMenuManager menu) {
		if (profile != null && ConnectionProfileUtility.getConnectionInfo(profile, true) != null) {
			menu.add(new Separator());
			addAction(menu, DEPLOY_ACTION);
		}
	}
}
