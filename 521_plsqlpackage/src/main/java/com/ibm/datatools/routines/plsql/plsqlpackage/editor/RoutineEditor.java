/*
 * Source editor for a PL/SQL package routine, built on the SQLX editor. init takes the routine
 * from a PLSQLPackageDocumentProvider, resolves the connection profile from the routine's project
 * and records the routine's EMF resource in modifiedDocuments. doSave saves once per entry in that
 * list, and getResources returns the list only while bSaving is set. On workspace changes to the
 * editor's file, resourceChanged may reload the package and replace its entry in the list.
 * createActions registers breakpoint, run-to-line and, when a profile exists, deploy actions,
 * which the ruler and context menus then add.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.editor;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.plsql.util.PLSQLRoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.editors.RoutineDocumentProvider;
import com.ibm.datatools.routines.editors.RoutineInput;
import com.ibm.datatools.routines.editors.RoutineSourceViewerConfiguration;
import com.ibm.datatools.routines.editors.outliner.BasicRoutineEditorContentOutlinePage;
import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorFileEditorInput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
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
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.SaveAction;

public class RoutineEditor extends SQLXEditor implements IResourceChangeListener {
    protected Resource resource = null;
    protected IFile iFile = null;
    protected Routine rout = null;
    /**
     * Becomes false only for a RoutineInput that is not readable, and drives both
     * isEditorInputModifiable and isEditorInputReadOnly.
     */
    protected boolean isEditable = true;
    protected IEditorPart javaEditor = null;
    /**
     * When set, the next setFocus closes this editor instead of focusing it.
     */
    protected boolean openJavaEditor = false;
    /**
     * Set true around each superclass save so getResources returns all modified documents and
     * resourceChanged ignores the save's own workspace events.
     */
    private boolean bSaving = false;
    private long synchronizationStamp;
    private IAction deploySourceAction;

	/**
	 * EMF resources to save, kept free of duplicates by addModifiedDocument.
	 */
	EList<Resource> modifiedDocuments= new BasicEList<Resource>();
    /**
     * Marks an editor opened on a RoutineInput; dispose skips removing the resource listener for
     * it.
     */
    boolean bRoutineInput = false;
    private static final String DEBUG_GROUP = "com.ibm.etools.subuilder.editor.RoutineEditorDebugGroup"; //$NON-NLS-1$
    protected final static String ADDLINEBP = "AddLineBreakpoint"; //$NON-NLS-1$
    protected final static String RUNTOLINE = "RunToLine"; //$NON-NLS-1$
    private static final String DEPLOY_ACTION = "Deploy"; //$NON-NLS-1$
    private static final String DEPLOY_SOURCE_ACTION = "DeployFromSource"; //$NON-NLS-1$
    private static final String DEPLOY_GROUP = "DeployGroup"; //$NON-NLS-1$
    
    /**
     * Reset in init; setFocus persists the routine before closing only when this is true.
     */
    private boolean bFileNameChanged=false;
    private IEditorPart fEditorPart;
    private RoutineSourceViewerConfiguration sourceViewerConfiguration;
    
    protected BasicRoutineEditorContentOutlinePage fRoutineOutlinePage = null;  
    protected ConnectionInfo conInfo;
    protected IConnectionProfile profile;
    
    /**
     * Saves the enclosing part when one is set so the whole multi-page editor is saved, otherwise
     * this text editor; false means the user gets no confirmation prompt.
     */
    class RoutineEditorSaveAction extends SaveAction {
    	IEditorPart fEditorPart;
    	
    	/**
    	 * Create an instance of this save action.
    	 */
    	public RoutineEditorSaveAction(ResourceBundle bundle, String prefix, ITextEditor editor) {
    		super(bundle,prefix,editor);
    	}
    	
    	public void setEditorPart(IEditorPart editorPart) {
    		fEditorPart = editorPart;
    	}
    	
    	public void run(){
			if(fEditorPart!=null) {
				getTextEditor().getSite().getPage().saveEditor(fEditorPart, false);
			}
			else getTextEditor().getSite().getPage().saveEditor(getTextEditor(), false); 

    	}

    }
    
    public RoutineEditor() {
    	this (true);
    }
    public RoutineEditor(boolean isSpecification) {
		super();

    }
    public void setEditorPart(IEditorPart editorPart) {
    	fEditorPart=editorPart;
    }
    public IEditorPart getEditorPart() {
    	return fEditorPart;
    }

   	public void doSetInput(IEditorInput input) throws CoreException {
		super.doSetInput(input);
   	}

   	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
	    super.init(site, input);
	    // rout stays null when the document provider is of another type.
	    if (getDocumentProvider() instanceof PLSQLPackageDocumentProvider)
	    	rout=((PLSQLPackageDocumentProvider) getDocumentProvider()).getRoutine();	

	   	bFileNameChanged = false;

	    if (input instanceof IFileEditorInput) {
	    	iFile = ((IFileEditorInput) getEditorInput()).getFile();
	        // Any exception in this block is logged at severity 4 and rethrown as
	        // PartInitException, which stops the editor from opening.
	        try {
	        	resource = rout.eResource();
	        	if (rout!=null) {
	        		profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(rout));
	        		setConnectionProfile(profile);
	        	}
	        	
	        }
	        catch (Exception e) {

	            RoutinesPlugin.getDefault().writeLog(4, 0, e.getMessage(), e);
	            throw new PartInitException(e.getMessage());
	        }
            if (rout!=null) addModifiedDocument(rout.eResource());
	    }
	    else if (input instanceof RoutineInput) {
	    	// A RoutineInput has no workspace file, so editability depends only on whether the
	    	// input is readable.
	    	isEditable = ((RoutineInput) input).isReadable();
	    	bRoutineInput=true;
	    }
	    if (rout!=null) setPartName(rout.getName());
	    
	    // Runs after the profile is set so the status reflects the resolved connection.
	    refreshConnectionStatus();
	    
	}
   	
	/**
	 * Calls super.doSave once for each modified resource, so two entries mean two saves. A failing
	 * save is logged and its resource is marked modified so it stays dirty.
	 */
	public void doSave(IProgressMonitor progressMonitor) {
	    bSaving = false;
	    for(int i=0;i<modifiedDocuments.size();i++){
			Resource r = (Resource)modifiedDocuments.get(i);
			try{
				bSaving=true;
				super.doSave(progressMonitor);
					bSaving=false;
					// update the dirty state
					if (r == rout.eResource())
				            updateDirtyStatus();
					// The routine's name may have changed with the save, so the enclosing tab is
					// renamed.
					if (getEditorPart() instanceof AbstractMultiPageRoutineEditor) {
						// update tab name since object name may have changed 
						((AbstractMultiPageRoutineEditor)getEditorPart()).setName(rout.getName());
					}
			} 
			catch (Exception e) {
				RoutinesPlugin.getDefault().writeLog(4, 0, e.getMessage(), e);
				r.setModified(true);
			}

		}
	}

   	public boolean isEditable() {
			return isEditable;
	}
	public boolean isDirty() {
		return super.isDirty();
	}


	    /**
	     * Save As is never offered for routine editors.
	     */
	    public boolean isSaveAsAllowed() {
		return false;
	    }


	/**
	 * Takes and clears the openJavaEditor request. If the file name changed, it saves the routine
	 * under the workspace build rule, releasing the rule in finally even on failure, then closes
	 * without prompting to save.
	 */
	public void setFocus() {
			if (openJavaEditor) {
				openJavaEditor = false;
				if (bFileNameChanged && rout!=null && rout.eResource()!=null){
        	        ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
        	        try{
        	        	Job.getJobManager().beginRule(rule, null);
        	        	RoutinePersistence.save(rout, getFile().getProject());
        		    }
        		    catch (Exception e) {
        		        RoutinesPlugin.getDefault().writeLog(4, 0, e.getMessage(), e);
        		    }
        		    finally{
        	        	Job.getJobManager().endRule(rule);
        		    }
        		
				}
                close(false);
            } else {
            	super.setFocus();
            }
	}


    
    /** 
     * Returns a <code>List</code> of <code>Resource</code>s 
     * @return Returns a List, a <code>List</code> of <code>Resource</code>s 
  
     */
    public List<Resource> getResources()
    {
    	// While saving, this returns a copy of every modified document; otherwise it returns a
    	// single-element list holding the current resource.
    	ArrayList<Resource> rList = new ArrayList<Resource>();
    	if(bSaving){
    		
    		for(int i=0;i<modifiedDocuments.size();i++){
    		  Resource r = (Resource)modifiedDocuments.get(i);
    		  rList.add((Resource)r);
    		}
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
		// RoutineInput editors skip the listener removal.
		if (!bRoutineInput)
		    ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
	}

	/**
	 * Wraps a file input in an SQLXEditorFileEditorInput carrying the profile and, if available,
	 * the connection info, reapplies that input and reloads the package from the file. Every
	 * exception, including the PartInitException raised below, is caught by the outer handler and
	 * only printed.
	 */
	public void refreshSource() {
	   try {
       
	    if (getEditorInput() != null ) {
	        IEditorInput edin = getEditorInput();  
	        if(edin instanceof IFileEditorInput) {
			    iFile = ((IFileEditorInput) edin).getFile();
        
			    if(profile!=null){
			        SQLXEditorFileEditorInput sedin = new SQLXEditorFileEditorInput(iFile);
			        sedin.setConnectionProfile(profile);
			        ConnectionInfo conInfo =  ConnectionProfileUtility.getConnectionInfo(profile);
			        if(conInfo!=null) sedin.setConnectionInfo(conInfo);
			        edin = sedin;
			        doSetInput(sedin);
			    }
			}
	        if (iFile!=null) {
	            try {
					rout=PLSQLRoutinePersistence.loadPackage(iFile);
			    	resource = rout.eResource();
	           }
	           catch (Exception e) {
	
	                RoutinesPlugin.getDefault().writeLog(4, 0, e.getMessage(), e);
	                throw new PartInitException(e.getMessage());
		       }
			}
	    }

	   }
	   catch (Exception e){
		   e.printStackTrace();
	   }
	} 
	
	/**
	 * Reapplies the current input so the document is reread; any failure is ignored.
	 */
	public void refreshSourceOnly() {
		   try {
		    if (getEditorInput() != null ) {
		    	doSetInput(getEditorInput());
			}
		   }
		   catch (Exception e){
			   return;
		   }
	}
	
    /**
     * Reacts only to deltas touching the editor's file and ignores them while saving. It also
     * returns early while the current EMF resource is still loaded.
     */
    public void resourceChanged(IResourceChangeEvent event) {
        IFile  file =checkInputModified(event);

        if (file == null  || bSaving) return;

        long currentStamp=0;
        iFile = file;
        
        if (resource.isLoaded()) {
        	return;
        }
        
        int index=-1;
        if (rout!=null) index = modifiedDocuments.indexOf(rout.eResource());
  
        try {
			rout=PLSQLRoutinePersistence.loadPackage(iFile);
			resource=rout.eResource();
        	if (rout==null) return;
        	// Replacing at the old index keeps the list order, so the routine's resource at
        	// position 0 stays at position 0.
        	if (index!=-1) modifiedDocuments.set(index,rout.eResource());
        	else {
				if (rout!=null && rout.eResource()!=null)
				    addModifiedDocument(rout.eResource());
            }

		    if (currentStamp == synchronizationStamp) {
		    	return;
		    }
		    synchronizationStamp = currentStamp;
		    
		    modifiedDocuments.clear();
		    if (rout!=null)  addModifiedDocument(rout.eResource());
		

		    // Reload the document from the changed input
		    if (getEditorInput() != null) {
        
				((RoutineDocumentProvider) (Object) getDocumentProvider()).setDocument(getEditorInput());
			    rout=((RoutineDocumentProvider) (Object) getDocumentProvider()).getRoutine();	
		    }
        } 
        catch (Exception e) {
        	return;
	    }
        
    } 

    /**
     * Events without a delta, such as pre-close or pre-delete notifications, never match the file.
     */
    private IFile checkInputModified(IResourceChangeEvent event) {
    	if (event.getDelta()==null) return null;
    	event.getDelta().getAffectedChildren();
        return checkDelta(event.getDelta());
    }
    
    /**
     * Depth-first search of the delta tree that returns the first resource equal to the editor's
     * file, or null if none matches.
     */
    private IFile checkDelta(IResourceDelta delta) {
        IResource r = delta.getResource();
    	if (r.equals(iFile)) return (IFile)r;
    	return checkDeltas(delta.getAffectedChildren()); 
    }
    private IFile checkDeltas(IResourceDelta[] delta) {
    	for (int i=0;i<delta.length;i++){
            IFile found = checkDelta(delta[i]);
            if (found != null) return found;
    	}
    	return null;
    }
    
	protected void addModifiedDocument(Resource resource) {
		if(!modifiedDocuments.contains(resource)){
			modifiedDocuments.add(resource);
		}
	}

    public void updateDirtyStatus() 
    {
        // Makes the workbench query isDirty again so the dirty marker matches the saved state.
        this.firePropertyChange(IEditorPart.PROP_DIRTY);
    }

    public IFile getFile() {
    	return iFile;
    }

    public Routine getRoutine() {
    	return rout;
    }

    public boolean isEditorInputModifiable() {
    	return isEditable;
    }

	public boolean isEditorInputReadOnly() {
		return !isEditable; 
    
	}

	

	/**
	 * Builds the superclass actions, since createActions is overridden here. The deploy action is
	 * registered under "Deploy" only when a connection profile was resolved.
	 */
	protected void createExtraActions(){
		super.createActions();
        
		if(profile!=null){
	   		DeployFromEditorAction deploySourceAction = new DeployFromEditorAction(this);
	        setAction(DEPLOY_ACTION, deploySourceAction);
		}
	}



	 /**
	  * Adds a debug group with the breakpoint and run-to-line actions to the ruler context menu.
	  */
	 protected void rulerContextMenuAboutToShow(IMenuManager menu) {
			super.rulerContextMenuAboutToShow(menu);
	
			menu.add(new Separator(DEBUG_GROUP));
				addAction(menu, DEBUG_GROUP, ADDLINEBP);
				addAction(menu, DEBUG_GROUP, RUNTOLINE);
		}
	    public void editorContextMenuAboutToShow(IMenuManager menu) {
	    	super.editorContextMenuAboutToShow(menu);
	    	
	    }
		/**
		 * The Deploy entry appears only when a profile exists and connection info can be obtained
		 * for it.
		 */
		protected void addSpecializedMenuActions(IMenuManager menu) {
			if(profile!=null){
				ConnectionInfo conInfo =  ConnectionProfileUtility.getConnectionInfo(profile,true);
		
				menu.add(new Separator());
				menu.add(new Separator());
				if (conInfo!=null) {
					addAction(menu, DEPLOY_ACTION);
				}
			}
		}
		
		
		public void setRout(Routine rout) {
			this.rout = rout;
		}
		
		public Routine getRout() {
			return rout;
		}

        /**
         * The breakpoint action is also registered as the ruler double-click action, so a
         * double-click toggles a breakpoint. createExtraActions then creates the superclass
         * actions and the deploy action.
         */
        protected void createActions() {
            IAction action = new BreakpointRulerAction(this);
            setAction(ADDLINEBP,action);
            
            // reset doubleClick action to the same function as Add Breakpoint
            setAction ("RulerDoubleClick", action); //$NON-NLS-1$
            
            action = new RunToLineRulerAction(this);
            setAction(RUNTOLINE,action);
            
            createExtraActions();

        }
}
