/*
 * Keeps one shared listener for workspace changes and for the workbench import command, and reacts
 * to two kinds of events. When .ldm or .ddm files are moved or renamed, resourceChanged collects
 * their old and new paths and schedules SaveJob. On the UI thread, SaveJob sets the target
 * namespace of each moved model's top-level package to the new file name when the namespace still
 * equals the old one. Around an import, preExecute raises a flag and resourceChanged records the
 * project whose resources were added or changed. postExecuteSuccess then checks that project's
 * domain and glossary reference properties through updateReference. load must run before any of
 * this, and unload removes both registrations.
 */
package com.ibm.datatools.logical.internal.ui.resource;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.preferences.Messages;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IExecutionListener;
import org.eclipse.core.commands.NotHandledException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

public class ReferencedModelResourceChangeListener implements IResourceChangeListener, IExecutionListener {
    
    /**
     * Extensions compared case-insensitively to pick which moved files get namespace updates.
     */
    private static final String LDM = "ldm"; //$NON-NLS-1$ 
    private static final String DDM = "ddm"; //$NON-NLS-1$ 
    
    /**
     * Set by load and cleared by unload; the private constructor keeps creation inside this class.
     */
    private static ReferencedModelResourceChangeListener INSTANCE = null;
    private static String IMPORT_COMMAND_ID = "org.eclipse.ui.file.import"; 
    /**
     * Raised by preExecute and cleared by both post-execute callbacks; while it is raised,
     * resourceChanged records importedProject.
     */
    private boolean IMPORT_FLAG_ON = false;
    private IProject importedProject = null;
    
    /**
     * INSTANCE is assigned and added to the workspace before the workbench lookup. If that lookup
     * throws IllegalStateException, the workspace listener stays registered and later calls skip
     * setup because INSTANCE is no longer null.
     */
    public static void load() {
        try {
            if (INSTANCE==null) {
                final IWorkspace workspace = ResourcesPlugin.getWorkspace();
                INSTANCE = new ReferencedModelResourceChangeListener();
                workspace.addResourceChangeListener(INSTANCE);
                ICommandService service = (ICommandService)PlatformUI.getWorkbench().getService(ICommandService.class);
                Command command = service.getCommand(IMPORT_COMMAND_ID);
                command.addExecutionListener(INSTANCE);
            }
        } catch (java.lang.IllegalStateException exc) {
            // workbench not available
        }
    }

    /**
     * INSTANCE is cleared even when the workbench lookup throws, so a later load registers a fresh
     * instance.
     */
    public static void unload() {
        if (INSTANCE!=null) {
            try {
                final IWorkspace workspace = ResourcesPlugin.getWorkspace();
                workspace.removeResourceChangeListener(INSTANCE);
                ICommandService service = (ICommandService)PlatformUI.getWorkbench().getService(ICommandService.class);
                
                if (service !=null){
                    Command command = service.getCommand(IMPORT_COMMAND_ID);
                    command.removeExecutionListener(INSTANCE);
                }
            } catch (java.lang.IllegalStateException exc) {
                // workbench not available
            }
     
            INSTANCE = null;
        }
    }
         

    private ReferencedModelResourceChangeListener(){
        
    }

    /* (non-Javadoc)
     * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
     */
    public void resourceChanged(IResourceChangeEvent event) {
        // Only POST_CHANGE events are handled; every other event type returns at once.
        if (event.getType() != IResourceChangeEvent.POST_CHANGE)
            return;
        IResourceDelta deltaRoot = event.getDelta();

        final List<PathChanged> movedResources = new ArrayList<PathChanged>();

        IResourceDeltaVisitor visitor = new IResourceDeltaVisitor() {
            public boolean visit(IResourceDelta delta) {
                IResource resource = delta.getResource();
                // Every added or changed delta overwrites importedProject, so when several
                // projects are touched the last one visited is kept; the workspace root has no
                // project, hence the null check.
                if (IMPORT_FLAG_ON && (delta.getKind() == IResourceDelta.ADDED || delta.getKind() == IResourceDelta.CHANGED) && resource.getProject() != null) {
                    importedProject = resource.getProject();
                }
                
                // Returning true keeps the visitor descending into child deltas.
                if (delta.getKind() != IResourceDelta.REMOVED)
                    return true;
                
                // A delta carrying MOVED_TO, alone or together with other flags, is treated as a
                // move.
                if ((delta.getFlags() & IResourceDelta.MOVED_TO) == 0)
                    return true;
 
                if (resource.getType() == IResource.FILE
                        && (LDM.equalsIgnoreCase(resource.getFileExtension()) || DDM.equalsIgnoreCase(resource.getFileExtension()))){
                    // a model has been moved or renamed
                    IPath newPath = delta.getMovedToPath();
                    if (newPath!=null){
                        String newPathString = newPath.toString();
                        // Only the project and file names form the old path, so a file at
                        // /P/models/a.ldm is recorded as /P/a.ldm; later only its last segment is
                        // used.
                        String oldPathString = new StringBuilder(String.valueOf(IPath.SEPARATOR)).append(resource.getProject().getName()).append(IPath.SEPARATOR).append(resource.getName()).toString();
                        movedResources.add(new PathChanged(oldPathString, newPathString));
                    }
                }
                return true;
            }
        };
        try {
            // A CoreException is swallowed, and moves gathered before it are still processed.
            deltaRoot.accept(visitor);
        } catch (CoreException e) {
            // ignored
        }
        
        // only handle non empty movedFrom information
        if (movedResources.size()>0){
            handleMovedResources(movedResources);
        }
            
    }

    /**
     * @param movedResources a list of pathChanged entries
     */
    private void handleMovedResources(final List<PathChanged> movedResources) {
        // now that the information is filled, we can just launch the job that is responsible to do the update
        Job job = new SaveJob(movedResources);
        job.setUser(true);
        job.schedule();        
    }
    /**
     * Holds one move as old and new workspace paths; both start as empty strings and are set by
     * the constructor.
     */
    class PathChanged {
        String oldPathString = ""; //$NON-NLS-1$
        String newPathString = ""; //$NON-NLS-1$
        public PathChanged(String oldPathString, String newPathString){
            this.oldPathString = oldPathString;
            this.newPathString = newPathString;
        }

        /**
         * @return Returns the oldPathString.
         */
        public String getOldPathString() {
            return oldPathString;
        }

        /**
         * @return Returns the newPathString.
         */
        public String getNewPathString() {
            return newPathString;
        }
        

    }
    
    /**
     * a background job that updates the target namespace of moved or renamed models
     */
    
    static class SaveJob extends Job{

        /**
         * Read by the UI runnable in list order; a null list makes the runnable do nothing.
         */
        List<PathChanged> movedResources;
        IStatus status ;
        public SaveJob(final List<PathChanged> movedResources) {
            super(Messages.PREFERENCE_SAVE);
            this.movedResources = movedResources;
            // The workspace-root rule keeps other jobs holding workspace rules from running at the
            // same time.
            setRule(ResourcesPlugin.getWorkspace().getRoot());
        }
        /**
         * main method of this job.
         * @param monitor the monitor associate with the job
         * @return the return status
         */
        public IStatus run(final IProgressMonitor monitor) {
            this.status = Status.OK_STATUS;
            // Job threads usually have no current display, so the default display is used instead.
            Display display = Display.getCurrent();
            if (display==null) display = Display.getDefault();
            if (display!=null){
                // asyncExec queues the runnable, so the model edits happen on the UI thread after
                // run has returned.
                display.asyncExec(new Runnable(){
                    public void run() {
                        try{


                            if (movedResources!=null){
                                // collect the namespace changes into one composite command
                                DataToolsCompositeCommand compositeCmd = new DataToolsCompositeCommand(""); //$NON-NLS-1$
                                for (Iterator<PathChanged> valuesIter = movedResources.iterator(); valuesIter.hasNext();) {
                                    PathChanged pathChanged = valuesIter.next();
                                    // The resource is looked up by the new path, since that is
                                    // where the file now lives; null or unloaded resources are
                                    // skipped.
                                    Resource currentResource = EMFUtilities.getEMFResource(URI.createPlatformResourceURI(pathChanged.getNewPathString()));
                                    if (currentResource  != null && currentResource.isLoaded()){
                                        // For a rename of /P/a.ldm to /P/b.ldm, oldModelName is
                                        // a.ldm and newModelName is b.ldm, extensions included; a
                                        // move between folders or projects that keeps the file
                                        // name changes nothing.
                                        String oldModelName = pathChanged.oldPathString.substring(pathChanged.oldPathString.lastIndexOf("/")+ 1);
                                        String newModelName = pathChanged.newPathString.substring(pathChanged.newPathString.lastIndexOf("/")+ 1); 
                                        if (!oldModelName.equals(newModelName)){
                                            // New model name is different from the previous one
                                            for (Iterator<EObject> objects = currentResource.getContents().iterator(); objects.hasNext();) {
                                                EObject currentObject = objects.next();
                                                if (currentObject instanceof com.ibm.db.models.logical.Package) { 
                                                    com.ibm.db.models.logical.Package packge = (com.ibm.db.models.logical.Package) currentObject;
                                                  // Only the first top-level package, the one with no
                                                  // parent, is considered; the break skips the
                                                  // remaining root objects even when its namespace did
                                                  // not match.
                                                  if (packge.getParent()==null) {
                                                      // If targetnamespace exists and is equal to the old model name, then change to the new model name
                                                      if (oldModelName.equals(packge.getTargetNamespace())) { 
                                                          // TargetNamespace has no meaning if it's not a top-level package
                                                          EStructuralFeature targetFeature = LogicalDataModelPackage.eINSTANCE.getPackage_TargetNamespace();
                                                          // Each change becomes a set command composed into
                                                          // one composite, so all renames from this event run
                                                          // as a single command.
                                                          compositeCmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.getResourceLoader().queryString("NAMESPACE_CHANGE"), packge, targetFeature, newModelName)); 
                                                      }
                                                      break;  
                                                  }
                                                }
                                            }
                                        }
                                    }
                                }
                                // An empty composite, left when no namespace matched, is not
                                // executed.
                                if (!compositeCmd.isEmpty() && compositeCmd.canExecute()) {
                                    DataToolsPlugin.getDefault().getCommandManager().execute(compositeCmd);
                                }
                            }
                        }finally{
                            monitor.done();
                        }
                        if (monitor.isCanceled()){
                            status = Status.CANCEL_STATUS;
                        }
                        
                    }
                    
                });            
                
            }
            return status;            
        }
        
    
    
    
}

	public void notHandled(String commandId, NotHandledException exception) {
	}
	
	/**
	 * A failed import discards any project recorded while the flag was up.
	 */
	public void postExecuteFailure(String commandId, ExecutionException exception) {
		IMPORT_FLAG_ON = false;
    	importedProject = null;
	}
	
	public void postExecuteSuccess(String commandId, Object returnValue) {
		// importedProject stays null when no added or changed resources arrived during the import.
		if (importedProject != null) {
			handleImport();
        }
		// Reset after every successful run so that later workspace changes are not taken for part
		// of an import.
		IMPORT_FLAG_ON = false;
    	importedProject = null;
	}
	
	private void handleImport() {
    	// The imported project's stored properties hold the domain and glossary references as
    	// entries each ending in ';'.
    	Properties properties = PreferenceUtil.loadProjProperty(importedProject);
		 
		String domainRefsAsString = properties.getProperty(PreferenceUtil.DOMAIN_REFERENCES_KEY.toString());
		updateReference(domainRefsAsString, PreferenceUtil.DOMAIN_REFERENCES_KEY.toString());
         
		String namingRefsAsString = properties.getProperty(PreferenceUtil.GLOSSARY_REFERENCES_KEY.toString());
		updateReference(namingRefsAsString, PreferenceUtil.GLOSSARY_REFERENCES_KEY.toString());
	}
	
	/**
	 * Walks the ';'-terminated entries and resolves each one to a project and a file. Entries
	 * whose file location can't be resolved are pointed at the imported project. It collects the
	 * entries whose file exists on disk and that the project does not already reference.
	 */
	private void updateReference(String refsAsString, String key) {
		// A missing property means there is nothing to check.
		if (refsAsString == null) return;
		
		int index = 0;
		String referenceToUpdate = "";  //$NON-NLS-1$
		// Set when any entry had to be pointed at the imported project; only then is the property
		// rewritten.
		boolean UPDATE_REFERENCE = false;
		
		String backupRefsAsString = refsAsString;
		
		// Parse the imported project's reference settings and validate them if necessary.
		while((index = refsAsString.indexOf(";")) >= 0){
			boolean isReferenceExists = false;
			
			String entry = refsAsString.substring(0, index);
			
			// Each entry begins with its own separator, so /Proj/dom.ndm gives the separator / and
			// the project name Proj.
			String separator = (new Character(entry.charAt(0))).toString();
			
			String projectName = entry.substring(1);
			projectName = projectName.substring(0, projectName.indexOf(separator));
			
			IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
			if(project == null){
				// 1. Target project has been renamed.
				project = importedProject;
				entry = separator + importedProject.getName() + entry.substring(entry.indexOf(separator, 1));
				UPDATE_REFERENCE = true;
			}
			
	    	// The file name is the text after the last separator, dom.ndm in that example, and
	    	// project.getFile resolves it relative to the project root.
	    	String fileName = entry.substring(entry.lastIndexOf(separator) + 1);
	    	IFile refFile = project.getFile(fileName);
	    	IPath filePath = refFile.getRawLocation(); 
	    	
	    	String referencePath;
	    	// With no location, only the project name part of the entry is swapped.
	    	// For example, "/Old/dom.ndm" with imported project "New" becomes "/New/dom.ndm", and
	    	// it is looked up in the imported project.
	    	if(filePath == null){
	    		// 2. Target file has been removed.
	    		project = importedProject;
		    	entry = separator + importedProject.getName() + entry.substring(entry.indexOf(separator, 1));
		    	
	    		// The file is resolved again inside the imported project; filePath may still be
	    		// null, and then the entry is dropped below.
	    		fileName = entry.substring(entry.lastIndexOf(separator) + 1);
		    	refFile = project.getFile(fileName);
		    	filePath = refFile.getRawLocation(); 
		    	referencePath = entry;
				UPDATE_REFERENCE = true;
	    	}
	    	else{
	    		// Entries whose project and file location resolve are kept exactly as written.
	    		referencePath = refsAsString.substring(0, index);
	    	}
	    	
	    	// References the resolved project already has are left out of the new value.
	    	isReferenceExists = PreferenceUtil.isProjReferenceExists(project, key, referencePath);
	    	
			// An entry is kept only when its location resolves and a file exists there on disk.
			if(isReferenceExists == false && filePath != null){
				String absPath = filePath.toOSString();
				File refFile2 = new File(absPath);
				if(refFile2 != null && refFile2.exists()){
					referenceToUpdate = referenceToUpdate + referencePath + ";";
				}
			}
	    		    	
			// Drops the processed entry and its ';'; any text after the last ';' is never parsed.
			refsAsString = refsAsString.substring(index + 1);
		}
		
		if(UPDATE_REFERENCE){
			// The new value lists every kept entry, rewritten or not, and is stored only when it
			// is non-empty and differs from the original string.
			if(referenceToUpdate != null && referenceToUpdate.equals("") == false && referenceToUpdate.equals(backupRefsAsString) == false){
				PreferenceUtil.setProjProperty(importedProject, key, referenceToUpdate);
			}
		}
    }

	/**
	 * load adds this listener only to the import command, so this marks the start of an import.
	 */
	public void preExecute(String commandId, ExecutionEvent event) {
		IMPORT_FLAG_ON = true;
	}
}
