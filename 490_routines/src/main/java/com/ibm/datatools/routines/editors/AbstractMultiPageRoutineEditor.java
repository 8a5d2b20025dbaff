/*
 * Provides the shared base for multi-page form editors of a stored routine. init loads the routine
 * either from a workspace file or from a RoutineInput, derives language, kind and database-version
 * flags from it and from its project's connection profile, and for file inputs registers a
 * workspace listener. The nested SQLSPChangeListener reloads the routine when its own model file
 * changes, carries parameter values over, and queues page refreshes on the display thread through
 * refreshPages or resourceIsLoaded. Subclasses build the pages, while this class supplies
 * constructDDLEditor, which creates the routine text editor from the extension registry, and
 * getAdapter routing for outline, text editor and marker requests. dispose must run to remove the
 * listener and resource adapters added in init, and Java routines get their project set up lazily
 * in createSourcePage or setFocus until bNeedToConfigureBuildPaths is cleared.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ModelTracker;
import com.ibm.datatools.routines.core.model.ParameterValue;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.editors.forms.DeployPage;
import com.ibm.datatools.routines.editors.outliner.AbstractRoutineEditorContentOutlinePage;
import com.ibm.datatools.sqlxeditor.util.SQLXStatementSupport;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorRegistry;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.internal.registry.EditorDescriptor;
import org.eclipse.ui.texteditor.IStatusField;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.ITextEditorExtension;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.osgi.framework.Bundle;

public abstract class AbstractMultiPageRoutineEditor extends FormEditor implements ITextEditorExtension,IEditingDomainProvider,IActionListener{
	/**
	 * Workspace file behind a file-based input; left unset for a RoutineInput.
	 */
	protected org.eclipse.core.resources.IFile iFile;
	/**
	 * EMF resource holding the loaded routine; resourceIsLoaded and getResources read it, so it
	 * must be set before a reload reaches resourceIsLoaded.
	 */
	protected Resource res;
	protected long synchronizationStamp;
	protected boolean iEditorChanging = false;
	
	/**
	 * Returned by getEditingDomain and cleared in dispose.
	 */
	private RoutineEditorEditingDomain iEditingDomain;

	// flags describing the routine and the target database
	protected boolean isReadOnly = false;
	protected boolean bRoutineInProject = true;
	protected boolean bJavaRoutine = false;
	protected boolean bSQLJRoutine = false;
	protected boolean bSQLRoutine = false;
	protected boolean bPLSQLRoutine = false;
	protected boolean isUNO = false;
	protected boolean isUNOV8 = false;
	protected boolean isUNOV8AndAbove = false;
	protected boolean isUNOV82AndAbove = false;
	protected boolean isUNOV9AndAbove = false;
	protected boolean isZOS = false;
	protected boolean isZOSV9AndAbove = false;
	protected boolean isZOSV8AndAbove = false;
	protected boolean isZOSV7AndAbove = false;
	protected boolean isCloudscape = false;
	protected boolean isDB400 = false;
	protected boolean isDB400V53AndAbove = false;
	/**
	 * True only for a procedure whose language is SQLnative, with a non-empty version, on a server
	 * where isZOSV9AndAbove holds; it adds the version to the part name.
	 */
	protected boolean nativePSM = false;
	
	protected boolean bFileInput = true;    // if the input is file based or routine based
	/**
	 * Set in init for file inputs only; isProcedure and isUDF test the current routine's type
	 * instead, so they follow reloads.
	 */
	protected boolean bProcedure = false;
	protected boolean bUDF = false;				
	
	protected DB2Routine routine;			// routine about which we are being invoked
	protected IConnectionProfile profile;
	protected DatabaseDefinition databaseDefinition = null;
	protected DB2Version version = null;
	
	/**
	 * Resources of the routine being edited; addModifiedDocument keeps it free of duplicates and
	 * unloaded resources.
	 */
	EList modifiedDocuments = new BasicEList();

	/**
	 * Text page editor returned by getDDLEditor; resourceIsLoaded refreshes its source and
	 * setStatusField forwards to it, so it must exist before a status field is installed.
	 */
	protected RoutineEditor ddlEditor = null;
	/**
	 * Registered in init for every file-based input and removed in dispose.
	 */
	SQLSPChangeListener  resourceChangeListener = null;
	
	protected int activePageType = -1;	// page being shown in editor
	protected int sourcePageIndex = -1;
	
	protected DeployPage deployPage;			// deploy page associated with editor
	protected int deployPageIndex = -1;
	
	protected boolean reloadFlag = false;	// flag for catch-up processing after first resource loaded
	
	protected AbstractRoutineEditorContentOutlinePage fRoutineOutlinePage = null;
	protected IContentOutlinePage fOutlinePage = null;
	

	
	/**
	 * Set when init clears a Java source file name that lies in a plugin location or outside the
	 * workspace.
	 */
	protected boolean bFileNameChanged = false;
	protected boolean bGetSource = false;
	
	protected boolean bDB2Installed = true;	
	/**
	 * Starts true; setupJavaProject clears it once the Java service is found, and dispose or
	 * setConfigureClassPath can set it again so setup reruns.
	 */
	protected boolean bNeedToConfigureBuildPaths = true;
	protected int thisHashCode;		// used for finding editor that belongs to a resource

	
	protected IRoutineServices services = null;
	protected ServiceOptions openOptions = null;
	protected OperationCommand outItem = null;
	
	
	protected boolean isEditorInitiatedSave = false;

	// general error handling
	Throwable thr = null;
	
	public static int MSGBOX_ERROR_MESSAGE = 0x01;
	public static int MSGBOX_INFORMATION_MESSAGE = 0x02;
	public static int MSGBOX_WARNING_MESSAGE = 0x08;
	public static int MSGBOX_QUESTION_MESSAGE = 0x04;
	public static int MSGBOX_PLAIN_MESSAGE = 0x00;
	
	// Deploy tab index
	public static final int DEPLOY_PAGE = 0;
	 
	// DDL tab index
	public static final int DDL_PAGE = 1;
	
	private boolean isDirty=false;
	
	/**
	 * Runs only the FormEditor initialization, so a subclass can initialize the part without the
	 * routine loading and flag setup done in init.
	 */
	public void init_parent(IEditorSite site,IEditorInput input)throws PartInitException
	{
		super.init(site, input);
	}

    public void init(IEditorSite site, IEditorInput input) throws PartInitException
    {
    	super.init( site, input );
    	thisHashCode =  this.hashCode();
    
    	// Any other input kind returns here with default flags, no routine and no part name
    	// change.
    	if ( !(input instanceof IFileEditorInput ) && !(input instanceof RoutineInput))
    		return;
    	
    	if (input instanceof IFileEditorInput) {
		bFileInput = true;
        this.iFile = ((IFileEditorInput)input).getFile();
		
 	// Any failure while loading or inspecting the routine, or registering the listener, is printed
 	// and rethrown as a PartInitException carrying its message, so the editor does not open.
 	try
		{
			routine = RoutinePersistence.loadDB2Routine(iFile); // load the routine
			
			res = routine.eResource();	// need this resource even if no adapter			
			
			bJavaRoutine = isJava(routine);
			if (bJavaRoutine) {					// if java, is it also SQLJ?
				bSQLJRoutine = isSQLJ(routine);
			} else {
				// A non-Java routine is tested for both; they cannot both be true because isSQL
				// accepts only SQL or SQLnative and isPLSQL only PL/SQL.
				bSQLRoutine = isSQL(routine);		// SQL or PL/SQL?
				bPLSQLRoutine = isPLSQL(routine);
			}
	
			// is this a proc or UDF?
			if (routine instanceof DB2Procedure) {
				bProcedure = true;
			}
			else if (routine instanceof DB2UserDefinedFunction) {
				bUDF = true;
			}
	
			// This test accepts only the exact language Java, while isJava also accepts COMPJAVA,
			// so a COMPJAVA routine skips the source-file check, the document tracking and the
			// resource adapter.
			if (routine.getLanguage().equalsIgnoreCase("Java"))
			{
		
				String sourceFileName = null;
				 if (routine!=null && routine.getSource() !=null)
				 {
					 sourceFileName= ((DB2Source)routine.getSource()).getFileName();
				 }
				 if(sourceFileName!=null)
				 {
					 // The stored name is resolved to an absolute path against the routine before
					 // either location test.
					 sourceFileName=Utility.getSourceFileAbsolutePath(routine,sourceFileName);
						if(Utility.isJavaSourceInPluginLocation(sourceFileName)){
							((DB2Source)routine.getSource()).setFileName(null);
							bFileNameChanged = true;
						}else
						{
								// getFileForLocation returns null for a path outside the
								// workspace, which is the case handled below by clearing the
								// source file name.
								org.eclipse.core.resources.IFile	javaRes 
								 =ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(Utility.getSourceFileAbsolutePath(routine,sourceFileName)));
							
			
								// if resources can't be loaded, ignore it to avoid errors.
								if(javaRes == null){									
										((DB2Source)routine.getSource()).setFileName(null);
										bFileNameChanged = true;
								}

						}
				 }
				 
				 // The list is replaced before the routine's resource is added;
				 // addModifiedDocument adds it only if it is loaded.
				 modifiedDocuments = new BasicEList();
				 
				 addModifiedDocument(routine.eResource());
				 if (res!=null)
				 {
					 // The adapter reacts only to the resource becoming loaded; dispose removes
					 // every adapter of this type.
					 res.eAdapters().add(new RoutineEditorResourceAdapter());	// add listener for resource changes
				 }
			}
			
			resourceChangeListener = new SQLSPChangeListener();
			// PRE_BUILD delivery means the listener sees changes just before each workspace build,
			// and it is registered for every file input, not just Java ones.
			ResourcesPlugin.getWorkspace().addResourceChangeListener(resourceChangeListener, IResourceChangeEvent.PRE_BUILD);
			
		} catch ( Exception e ) {
			// Open Editor error
			e.printStackTrace();
			String message = "";
			message =NLS.bind(RoutinesMessages.DBDOCLOAD_EXC_,new String[]{e.getMessage()});
			throw new PartInitException(message);
    		}
    	} else if (input instanceof RoutineInput) {
    		// Routine-based input has no file, so it gets no listener or adapter, leaves
    		// bProcedure, bUDF and bSQLJRoutine unset, and is made read-only.
    		bFileInput = false;
    		routine = ((RoutineInput)input).getRoutine();
			bJavaRoutine = isJava(routine);
			bSQLRoutine = isSQL(routine);		// SQL or PL/SQL?
			bPLSQLRoutine = isPLSQL(routine);
			setReadOnly(true);
			
    	}	// end file/routine based input if block
		// The routine's project selects the connection profile; without one every database flag
		// keeps its false default and version and databaseDefinition stay null.
		profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));

		if (profile != null)
		{
			databaseDefinition = ConnectionProfileUtility.getDatabaseDefinition(profile);			
			version = DB2Version.getSharedInstance(profile);
			
			// Each flag ANDs the platform test with a version threshold, so on a server that is
			// not UNO every UNO version flag is false whatever the version number.
			isUNO = version.isUNO();
			isUNOV8 = isUNO && version.isExactly(8);
			isUNOV8AndAbove		= isUNO && version.isAtLeast(8);
			isUNOV82AndAbove	= isUNO && version.isAtLeast(8,2);
			isUNOV9AndAbove		= isUNO && version.isAtLeast(9);
			isZOS = version.isDB390();
			isZOSV7AndAbove =  isZOS && version.isAtLeast(7);
			isZOSV8AndAbove =  isZOS && version.isAtLeast(8,-1,5);		// -1 means "any release"
			isZOSV9AndAbove =  isZOS && version.isAtLeast(9,-1,5);		// -1 means "any release"		
			isCloudscape	= version.isDerby();
			isDB400 = version.isDB400();
			isDB400V53AndAbove = isDB400 && version.isAtLeast(5, 3);
		}
		
		// Determine if native PSM
		if (isZOSV9AndAbove && routine instanceof DB2Procedure && routine.getLanguage().equalsIgnoreCase("SQLnative")) {
			// A version string is required, so a SQLnative procedure with a null or empty version
			// is not treated as native.
			if(((DB2Procedure)routine).getVersion() != null && ((DB2Procedure)routine).getVersion().length() > 0) {
				nativePSM = true;
			}
		}
		
		// For a native procedure P1 with version V2 the tab shows P1:V2; otherwise just the
		// routine name.
		if (nativePSM) setPartName(routine.getName()+":"+((DB2Procedure)routine).getVersion());
		else setPartName(routine.getName());   

    }

    
	public void setName(String routineName) {
		setPartName( routineName );
	}

	public void dispose()
	{
		super.dispose();
		// Reset so that a later reuse of this instance would configure the Java project again.
		bNeedToConfigureBuildPaths = true;
		ddlEditor = null;
		iEditingDomain = null;
		// Without removal the workspace would keep calling this listener, which would reload the
		// routine and queue refreshes for a closed editor.
		if (resourceChangeListener != null) {
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(resourceChangeListener);
			resourceChangeListener = null;
		}
		
		if (res != null) {
			EList adapters = res.eAdapters();
			// Decrementing i after a removal makes the loop re-examine the element that shifted
			// into index i; with adapters of this type at indexes 3 and 4, both are removed.
			for (int i = 0; i < adapters.size(); i++) {
				if (adapters.get(i) instanceof RoutineEditorResourceAdapter) {
					adapters.remove(i);
					i--;
				}
			}
						
				}
	}

	/**
	 * Reflects only the private flag, which updateDirtyStatus and setIsDirty change.
	 */
	public boolean isDirty() {
		return isDirty;
	}

	public void setIsDirty(boolean dirty) {
		isDirty = dirty;
	}
	
	/**
	 * EMF adapter attached to the routine's resource; it acts only when the isLoaded feature
	 * changes to true, prints the notification to standard output and forwards it to
	 * notifyResourceChanged.
	 */
	protected class RoutineEditorResourceAdapter extends AdapterImpl
	{
		/**
		 * Constructor for RoutineEditorResourceAdapter
		 */
		public RoutineEditorResourceAdapter()
		{
			super();
		}
		
		public void notifyChanged(Notification msg)
		{
			// getFeatureID(null) gives the feature ID relative to the Resource itself, so it can
			// be matched against RESOURCE__IS_LOADED; every other feature and any unload are
			// ignored.
			switch (msg.getFeatureID(null)){
				case Resource.RESOURCE__IS_LOADED:
					System.out.println("notifyChanged:" + msg);
					boolean isBeingLoaded = msg.getNewBooleanValue();
					if (isBeingLoaded) {
						notifyResourceChanged(msg, isBeingLoaded);
					}
					break;
			}
		}
	}
	
    /**
     * Workspace listener that walks each resource delta with itself as visitor, reloading the
     * routine when the editor's own model file changes.
     */
    protected class SQLSPChangeListener implements IResourceChangeListener, IResourceDeltaVisitor
    {
        public void resourceChanged(IResourceChangeEvent event)
        {
          IResourceDelta delta = event.getDelta();
          if ( delta != null ) {
            try {
                // An event carrying any marker change is skipped as a whole, so marker updates
                // written by builds do not trigger a reload.
                IMarkerDelta[] markerDeltas = event.findMarkerDeltas(null, true);
          	    if ( markerDeltas.length == 0 )
          	    {
          	   	    delta.accept( this );
          	    }
            } catch ( CoreException e ) {
          	        DevPlugin.writeLog( Status.ERROR, 0, e.getMessage(), e );
            }
          }
        }

        /**
         * Returns true for every non-null delta so the walk descends through folders; only a
         * CHANGED delta for iFile with one of the three model extensions causes a reload.
         */
        public boolean visit( IResourceDelta delta ) throws CoreException
        {
          if (delta != null && delta.getResource() != null)
          {
        	IResource resource = delta.getResource();
            if ( resource.getType() == IResource.FILE )
            {
            	if (delta.getKind() == IResourceDelta.CHANGED ) {		// only when routine change occurs
            		// The full path is compared, so a file with the same name in another
            		// folder does not trigger a reload.
            		if ( resource.equals( iFile )) {		// audit name
            			if ("spxmi".equalsIgnoreCase(resource.getFileExtension()) 	// changes must be to XMI file
            			|| "spsql".equalsIgnoreCase(resource.getFileExtension())
            			|| "udfxmi".equalsIgnoreCase(resource.getFileExtension())
            			) {						
            				
            				// During the auto-build job the routine is reloaded and pages
            				// refreshed without copying parameter values or updating res;
            				// otherwise the reload copies parameter values, rebinds res and goes
            				// through resourceIsLoaded, which also marks the editor dirty.
            				if (isAutoBuild()) {											
            					routine = RoutinePersistence.loadDB2Routine(iFile);

            					Display display = Display.getDefault();
            					if ( display != null ) {
            						// asyncExec queues the refresh on the UI thread, since this
            						// visitor can run on a background build thread.
            						display.asyncExec(
            							new Runnable(){
            								public void run(){
            									refreshPages(true);
            								}
            							}
            						);
            					}
            					
            				} else {
            					DB2Routine oldRoutine = routine;
            	
            					routine = RoutinePersistence.loadDB2Routine(iFile,true);
            					if(routine != null) {
            						fixupParmValues(oldRoutine, routine);
            						res = routine.eResource();
            					}
            					resourceIsLoaded();
            				}
            			}
            		}
            	}
            }
            return true;
          }
          return false;
        }

        /**
         * Detects the auto-build job by printing a new exception's stack trace into a string and
         * searching it for the frame text AutoBuildJob.doBuild, so it is true only when the
         * current call stack passes through that method.
         */
        protected boolean isAutoBuild() {
        	CharArrayWriter caw = new CharArrayWriter();
        	(new Exception("dump")).printStackTrace(new PrintWriter(caw));
        	String str = caw.toString();

        	if (str.indexOf("AutoBuildJob.doBuild") > -1) {
        		return true;
        	} else {
        		return false;
        	}
        }

        // In cases where the model was replaced, carry the current parm values over to the new representation.
        // This is done when the resource has been reloaded.
        protected void fixupParmValues(DB2Routine oldRoutine, DB2Routine newRoutine) {
        	if (newRoutine == oldRoutine) return;				// same model?
        	if (newRoutine.getParameters().isEmpty()) return;		// nothing to fix?
        	if (oldRoutine.getParameters().size() != newRoutine.getParameters().size()) return;    // parm count mismatch
        	Iterator oldParms = oldRoutine.getParameters().iterator();
        	Iterator newParms = newRoutine.getParameters().iterator();

        	while (newParms.hasNext()) {
        		Parameter oldElement = (Parameter)oldParms.next();
        		Parameter newElement = (Parameter)newParms.next();

        		// ModelTracker keeps values keyed by parameter object, so values must be
        		// registered again against the new parameter objects or they are lost after the
        		// reload.
        		ParameterValue pv = ModelTracker.getParmValue(oldElement);
        		
        		if (pv != null) {
        			if (!oldElement.getName().equals(newElement.getName())) continue; // don't deliver values if names don't match
        	  				if (!oldElement.getDataType().getName().equals(newElement.getDataType().getName())) continue; // or types
        			ModelTracker.addParmValue(newElement, pv);
        		}
        	}
        }

    }

	/**
	 * Accepts a resource only when it is non-null, already loaded and not yet in the list.
	 */
	protected void addModifiedDocument(Resource resource) {
		if (resource != null 
			&& !modifiedDocuments.contains(resource) 
			&& resource.isLoaded()) {
			modifiedDocuments.add(resource);
		}
	}
	
	protected void clearModifiedDocument() {
		modifiedDocuments.clear();
		
	}
	
/**
 * Update the dirty status of the editor 
 */
	public void updateDirtyStatus() {
		// Always marks the editor dirty; firing PROP_DIRTY makes the workbench refresh the save
		// state and the tab's dirty marker.
		setIsDirty(true);
		this.firePropertyChange(IEditorPart.PROP_DIRTY);
	}

	public org.eclipse.core.resources.IFile getInputFile() {
		return iFile;
	}

	public EditingDomain getEditingDomain() {
		return iEditingDomain;
	}

	public void cacheNonResourceValidateState(List roNonResourceFiles) {
	}

	public List getNonResourceFiles() {
		// Returns the shared immutable empty list, so callers must not add to it.
		return Collections.EMPTY_LIST;
	}

	public List getNonResourceInconsistentFiles() {
		return Collections.EMPTY_LIST;
	}

	public List getResources() {
		// Always a one-element list; the element is null for a routine-based input unless
		// setRoutine has been called.
		ArrayList rList = new ArrayList();
		rList.add(res);
		return rList;
	}

	private void notifyResourceChanged(Notification msg, boolean isLoaded) {
		
	}	


	/**
	 * Clears the resource's modified flag at once, then queues a page refresh, a DDL source
	 * refresh and a dirty mark on the UI thread; reloadFlag is set before the queued work runs.
	 */
	public void resourceIsLoaded() {
		res.setModified(false);
		Display display = Display.getDefault();
		if (display != null) {
			display.asyncExec(
				new Runnable() {
					public void run() {
						
						refreshPages(true);
						if ( ddlEditor != null )
							ddlEditor.refreshSource();
	
						updateDirtyStatus();
					}
				});
		}
		
		reloadFlag = true;
	}
    
	/**
	 * Each editor should implement this method
	 * @param bForce
	 */
	public void refreshPages(boolean bForce)	{
		// Does nothing in this class; every caller here passes true.
		;
	}

	/**
	 * Returns iFile if it appears anywhere in the event's delta tree, searching depth first, or
	 * null when the event has no delta or the file is absent.
	 */
	protected org.eclipse.core.resources.IFile checkInputModified(IResourceChangeEvent e) {
		if (e.getDelta() == null)
			return null;
		return checkDelta(e.getDelta());
	}
	protected org.eclipse.core.resources.IFile checkDelta(IResourceDelta delta) {
		IResource r = delta.getResource();
		if (r != null && r.equals(iFile))
			return (org.eclipse.core.resources.IFile)r;
		// The recursion through checkDeltas reaches every level of the tree below this delta.
		return checkDeltas(delta.getAffectedChildren());
	}
	protected org.eclipse.core.resources.IFile checkDeltas(IResourceDelta[] delta) {
		for (int i = 0; i < delta.length; i++) {
			org.eclipse.core.resources.IFile file = checkDelta(delta[i]);
			if (file != null && file.equals(iFile))
				return file;
		}
		return null;
	}

	
	public void doSaveAs() {
	}

	public void doPageChange(int pageIndex) {
		// Set the active page type
		setActivePage(pageIndex);
	}

	
	
	public void createSourcePage() throws PartInitException {
		// Project setup happens here only for a file-based Java routine and only while
		// bNeedToConfigureBuildPaths is still set.
		if (isJava() && getEditorInput() instanceof IFileEditorInput) {
			if (bNeedToConfigureBuildPaths) {
				setupJavaProject();
	       }
		}
	}

	public void gotoMarker(IMarker marker) {
	}

	public boolean isSaveAsAllowed() {
		// Save As is disabled, consistent with the empty doSaveAs.
		return false;
	}

	public boolean isSaveOnCloseNeeded() {
		return isDirty();
	}

	public void setReadOnly(boolean bReadOnly) {
		isReadOnly = bReadOnly;
	}

	public boolean isGetSource() {
		return bGetSource;
	}
	
	public boolean getReadOnly() {
		return isReadOnly;
	}

	public void setRoutineInProject(boolean bInProject) {
		bRoutineInProject = bInProject;
	}

	public boolean isRoutineInProject() {
		return bRoutineInProject;
	}

	public boolean isJava() {
		// Returns the flag computed in init, which is true for both Java and COMPJAVA routines.
		return bJavaRoutine;
	}

	public boolean isSQLJ() {
		return bSQLJRoutine;

	}

	protected boolean isSQL() {
		return bSQLRoutine;
	}
	
	protected boolean isPLSQL() {
		return bPLSQLRoutine;
	}
	
	public boolean isProcedure() {
		return routine instanceof DB2Procedure;		
	}
	
	public boolean isUDF() {
		return routine instanceof DB2UserDefinedFunction;		
	}

	
	public boolean isJava( DB2Routine aRoutine) {
		String s = aRoutine.getLanguage();
		// The language is trimmed and compared case-insensitively, so " java " counts as Java.
		if ( !s.trim().equalsIgnoreCase("Java")  && !s.trim().equalsIgnoreCase("COMPJAVA")  )
			return false;
		return true;
	}

	public boolean isSQLJ( DB2Routine aRoutine) {
		// Only the stored source file name decides, case-sensitively: Proc.sqlj is SQLJ, Proc.SQLJ
		// and a missing name are not.
		if (isJava(aRoutine)) {
			String filename = getJavaFileName(aRoutine);
			if (filename != null && filename.endsWith(".sqlj")) {
				return true;
			} else {
				return false;
			} 
		} else {
			return false;
		}
	}
	
	public boolean isSQL( DB2Routine aRoutine) {
		String s = aRoutine.getLanguage();
		if ( !s.trim().equalsIgnoreCase("SQL") && !s.trim().equalsIgnoreCase("SQLnative") )
			return false;
		return true;
	}
	
	public boolean isPLSQL( DB2Routine aRoutine) {
		String s = aRoutine.getLanguage();
		if ( !s.trim().equalsIgnoreCase("PL/SQL"))
			return false;
		return true;
	}	

	public boolean isUNO() {
		return isUNO;
	}

	public boolean isUNOV8() {
		return isUNOV8;
	}
	
	public boolean isUNOV8AndAbove() {
		return isUNOV8AndAbove;
	}

	public boolean isUNOV82AndAbove() {
		return isUNOV82AndAbove;
	}
	
	public boolean isUNOV9AndAbove() {
		return isUNOV9AndAbove;
	}

	public boolean isZOS() {
		return isZOS;
	}
	
	public boolean isZOSV9AndAbove() {
		return isZOSV9AndAbove;
	}

	public boolean isZOSV8AndAbove() {
		return isZOSV8AndAbove;
	}

	public boolean isZOSV7AndAbove() {
		return isZOSV7AndAbove;
	}

	public boolean isCloudscape() {
		return isCloudscape;
	}

	public boolean isDB400() {
		return isDB400;
	}
	
	public boolean isDB400V53AndAbove() {
		return isDB400V53AndAbove;
	}
	
	public String getLanguage() {
		return routine.getLanguage();
	}
	
	public DB2Routine getRoutine() {
		return routine;
	}	

	public IConnectionProfile getConnectionProfile() {
		return profile;
	}

	public DatabaseDefinition getDatabaseDefinition() {
		return databaseDefinition;
	}

	public ConnectionInfo getConnectionInfo() {
		// Without a connection profile there is no connection info and null is returned.
		if (profile != null) {
			return ConnectionProfileUtility.getConnectionInfo(profile, false);
		} else {
			
			return null;
		}
	}

	public DB2Version getVersion() {
		return version;
	}


	public void setReloadFlag(boolean newValue) {
		reloadFlag = newValue;
	}

	public boolean getReloadFlag() {
		return reloadFlag;
	}

	public IContentOutlinePage getOutlinePage() {
		return fOutlinePage;
	}

	protected IContentOutlinePage getContentOutline(Class required) {
		// subclasses supply the outline page
		return null;
		
	}

	protected void updateContentOutline(int pageIndex, Class required) {
		
	}

	public Object getAdapter(Class required) {
		// some one asked for outline page
		if ( IContentOutlinePage.class.equals(required) )
		{
			// return the attribute page
			return getContentOutline(required);					
		}
		// some one asked for text editor
		// lets return the one for them
		if ( ITextEditor.class.equals(required) )
		{
			
			ITextEditor editor = getDDLEditor();
			if ( editor != null && editor instanceof ITextEditor ) {
				// The DDL editor is wrapped together with this editor; with no DDL editor the
				// request falls through to FormEditor.
				return new TextEditorWrapper( editor, this );
			}

		}
		
		// Marker navigation is routed to the DDL editor only for routines that are not Java; Java
		// routines fall through to FormEditor.
		if ( IGotoMarker.class.equals(required) && !isJava()) {
			
			ITextEditor editor = getDDLEditor();
			if ( editor != null ) {
				return editor.getAdapter(required);
			}

		}
		
		return super.getAdapter(required);		
	}
	
	public boolean isOutlinePageValid()	{
		// True only when an outline page exists and its control has been created and not yet
		// disposed.
		if (fOutlinePage != null 
				&& fOutlinePage.getControl() != null 
				&& !fOutlinePage.getControl().isDisposed()) {
			return true;
		} else {
			return false;
		}
	}

	
	public void outlinePageClosed() {
		
	}
	public void editorRefresh()	{
		// Resets the name without the version suffix that init adds for native procedures.
		setPartName(routine.getName());		
	}
	
	public void setActivePage(int pageIndex) {
		// Set the active page type
		if (pageIndex >= 0) { 	// Avoid setting active page prior to addition
			super.setActivePage(pageIndex);		
		    activePageType = pageIndex;
		}
	}
	
	public int getActivePageType() {
		return activePageType;
	}
	
	public RoutineEditor getDDLEditor() {
		return ddlEditor;
	}
	
	/**
	 * Create an RoutineEditor instance for this editor page 
	 * @param bAddResourceListener
	 * @return the created editor
	 * @throws PartInitException
	 */
	public RoutineEditor constructDDLEditor(boolean bAddResourceListener) throws PartInitException {
    	RoutineEditor editor = null;
    	
    	String editorID = "";
    	
    	// The editor ID depends on the language: PL/SQL routines get the PL/SQL text editor, all
    	// others the general routine editor.
    	if ( routine.getLanguage().equalsIgnoreCase("PL/SQL") )
    		editorID = "com.ibm.datatools.routines.plsql.editor.RoutineEditor";
    	else
    		editorID = "com.ibm.datatools.routines.editors.RoutineEditor";

    	IExtensionRegistry reg = Platform.getExtensionRegistry();
		if ( reg != null ) {
			IConfigurationElement[] domainConfigs = reg.getConfigurationElementsFor("org.eclipse.ui","editors");
			for ( int e = 0; e < domainConfigs.length; e++ ) {
				IConfigurationElement config = domainConfigs[e];
				String idname = config.getAttribute("id");
				// Editor IDs from every org.eclipse.ui editors extension are compared
				// case-insensitively with the chosen ID.
				if ( editorID.equalsIgnoreCase(idname) ) {
					String className = config.getAttribute("class");
					if ( className != null && className.length() > 0 ) {
						Class editorClass = null;
						try {
							// The class is loaded through the bundle that declares the extension
							// and created through its constructor taking one boolean, so the
							// editor class must provide that constructor.
							Bundle bundle = InternalPlatform.getDefault().getBundle(config.getDeclaringExtension().getNamespaceIdentifier());
							editorClass = bundle.loadClass(className);
							Constructor constructor = editorClass.getDeclaredConstructor(new Class[]{boolean.class});
							Object instance = constructor.newInstance(new Object[]{bAddResourceListener ? Boolean.TRUE:Boolean.FALSE});
							if (instance instanceof RoutineEditor)
							{
								editor = (RoutineEditor)instance;
								SQLXStatementSupport stmtSupport = editor.getSQLStatementSupport();
								// The Java literal is a single backslash, which becomes the
								// statement terminator of the editor's SQL statement support.
								stmtSupport.setStatementTerminator("\\");
							}
							// The loop stops at the first matching ID even when the instance is
							// not a RoutineEditor, in which case the No RoutineEditor exception
							// follows.
							break;
						} catch (Exception cnfe) {
		            	    // Class loading, missing constructor and construction failures are all
		            	    // rethrown as a PartInitException with the cause's message.
		            	    throw new PartInitException(cnfe.getMessage());
		                }
					}
				}
			}			
		}

		if (editor != null) {
    		return editor;
		} else {
            throw new PartInitException( "No RoutineEditor" );
		}
	}
	
	
	/**
	 * If Java, double check for class path - this is done in focus so JDT operations 
	 * happen in GUI thread
	 */
	public void setFocus() {
		super.setFocus();
		// The routine is reloaded from the file before setup and only while its project is open;
		// if the Java service is missing the flag stays set, so setup is retried at the next
		// focus.
		if (isJava() && getEditorInput() instanceof IFileEditorInput && bNeedToConfigureBuildPaths) {
			if (getInputFile().getProject().isOpen()) {
				iFile = ((IFileEditorInput)getEditorInput()).getFile();
				routine = RoutinePersistence.loadDB2Routine(iFile);
					setupJavaProject(); 
			}
	   }

	}

	private void setupJavaProject() {
		// Clears bNeedToConfigureBuildPaths only when a service registered under Java exists and
		// setupProject returns normally.
		IRoutineEditorService service
		= RoutineEditorServiceExtensionManager.getInstance().getService("Java");
		if(service != null) {
			service.setupProject(this);
			bNeedToConfigureBuildPaths = false;
		}
	}

	/**
	 * Another Java routine editor that set up its project asks this one to set up its class path
	 * again when it next takes the focus.
	 */
	public void setConfigureClassPath(boolean bConfigure) {
		bNeedToConfigureBuildPaths = bConfigure;
	}


    public boolean isEditorInputReadOnly() {
    	return false;
    }

    public void addRulerContextMenuListener(IMenuListener listener) {
    	
    }
    
    public void removeRulerContextMenuListener(IMenuListener listener) {
    	
    }

     public void setStatusField(IStatusField field, String category)
     {
    	 // Forwards directly, so ddlEditor must be non-null when this is called.
    	 ddlEditor.setStatusField(field, category);
     }
     
 	public boolean isEditorInputModifiable()
 	{
 		return true;
 	}
 	
	public int getCurrentPageIndex() {
		// Reads the index from FormEditor rather than the activePageType field.
		return this.getActivePage();
	}

	public int getSourcePageIndex() {
		return sourcePageIndex;
	}

	/**
	 * Stored procedure, UDF call completed on server - no results required here
	 */
	public void actionCompleted(Object oResults, ActionEvent eventInfo) {
	}

    public void actionStatusChanged(ActionEvent ae)
    {
    }
       
	public void setEditorInitiatedSave(boolean editorInitiatedSave) {
		this.isEditorInitiatedSave = editorInitiatedSave;
	}
	
	/**
	 * Throws a PartInitException if the default text editor descriptor exists but creating the editor fails.
	 */
	public IEditorPart getTextEditor(IEditorInput input) throws PartInitException { 
		IEditorPart editor = null;
  	IEditorRegistry reg = PlatformUI.getWorkbench().getEditorRegistry();
  	// The cast to the workbench's internal EditorDescriptor gives access to createEditor; when the
  	// default text editor is not registered the error names the input.
  	EditorDescriptor desc = (EditorDescriptor)reg.findEditor( "org.eclipse.ui.DefaultTextEditor" );
  	if ( desc == null ) {
  		String error = NLS.bind(RoutinesMessages.EDITOR_OPEN_ERROR_, new String[]{input.getName(), ""});
  		throw new PartInitException( error );
  	}
  	
  	try{
  		editor = desc.createEditor();
  	}catch( CoreException e ) {
  		// A CoreException from creating the editor is rethrown as a PartInitException carrying the
  		// same message.
  		throw new PartInitException( e.getMessage() );
  	}
  	return editor;
	}

	public void createTextPage( IEditorInput input) throws PartInitException {
  	IEditorPart editor = getTextEditor(input);
  	// The part name becomes the input's name before the plain text page is added.
  	setPartName( input.getName() );
  	addPage( editor, input );
	}
		
	public void setRoutine(DB2Routine routine) {
		this.routine = routine;
		// res is rebound so that getResources and resourceIsLoaded work on the new routine's
		// resource.
		res = this.routine.eResource();
	}
	
	public String getJavaFileName() {
		return getJavaFileName(routine);
	}
	
	public String getJavaFileName(DB2Routine aRoutine) {
		String sourceFileName = null;
		// The name is read only from a DB2Source, so any other source type or no source gives
		// null.
		if (aRoutine.getSource() != null && aRoutine.getSource() instanceof DB2Source) {
			sourceFileName= ((DB2Source)aRoutine.getSource()).getFileName();
		}
		return sourceFileName;
		
	}
	
	public String getJavaAbsoluteFileName() {
		String sourceFileName = getJavaFileName();
	
		if (sourceFileName != null) {
			// A relative stored name is resolved against the routine; a null name stays null.
			sourceFileName = Utility.getSourceFileAbsolutePath(routine,sourceFileName);
		}
		return sourceFileName;
		
	}
	
	public DeployPage getDeployPage() {
		return deployPage;
	}
	
	public void setDeployPage(DeployPage deployPage) {
		this.deployPage = deployPage;		
	}
	
	public AbstractRoutineEditorContentOutlinePage getRoutineOutlinePage() {
		return fRoutineOutlinePage;
	}
	
	public int getThisHashCode() {
		// Value captured in init; it is zero until init has run.
		return thisHashCode;
	}
}
