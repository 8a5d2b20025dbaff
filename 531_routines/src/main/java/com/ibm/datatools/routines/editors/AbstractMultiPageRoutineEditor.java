/*
 * Base for a multi-page Eclipse editor that edits a DB2 routine. init gets the routine in one of
 * two ways: it loads it from a workspace file through RoutinePersistence, or it takes it read-only
 * from a RoutineInput. It then resolves the connection and caches the server-type flags that the
 * getters return. For SQL routines opened from a file, a workspace listener reloads the routine
 * when the input file changes. resourceIsLoaded then refreshes the pages and the DDL editor on the
 * UI thread. The page-index fields start at -1 and nothing in this class assigns them;
 * setActivePage maps them to page types, and updateContentOutline and getAdapter use those types
 * to choose an outline or text editor.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.editors.outliner.AbstractRoutineEditorContentOutlinePage;
import com.ibm.datatools.routines.editors.outliner.MultiPageRoutineEditorContentOutline;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.resources.IFile;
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
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.jdt.internal.ui.javaeditor.CompilationUnitEditor;
import org.eclipse.jdt.internal.ui.javaeditor.JavaOutlinePage;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IEditorRegistry;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.registry.EditorDescriptor;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.texteditor.IStatusField;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.ui.texteditor.ITextEditorExtension;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.wst.rdb.internal.outputview.OutputItem;
import org.osgi.framework.Bundle;

/**
 * Of the ITextEditorExtension methods here, only setStatusField does real work, by forwarding to
 * the DDL editor; the others are fixed answers or empty.
 */
public abstract class AbstractMultiPageRoutineEditor extends MultiPageEditorPart
		implements
			ITextEditorExtension,
			IEditingDomainProvider,
			IActionListener
{
	protected boolean iEditorChanging = false;
	protected IFile iFile;
	private RoutineEditorEditingDomain iEditingDomain;
	protected Resource res;
    protected long synchronizationStamp;
	// editor state info
	protected boolean isReadOnly = false;
	/**
	 * Changed only through setRoutineInProject and read through isRoutineInProject.
	 */
	protected boolean bRoutineInProject = true;
	protected boolean bJavaRoutine = false;		// flag to track Java routines
	protected boolean bSQLRoutine = false;		// flag to track SQL routines
	/**
	 * These server flags are computed once in init from conInfo, so the getters below return
	 * cached values that do not follow later connection changes.
	 */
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
     * True only for a z/OS V9-or-above procedure with language SQLnative and a non-empty version;
     * init then puts the version into the part name.
     */
    protected boolean nativePSM = false;
	/**
	 * Set to false for a RoutineInput, and that path also makes the editor read-only.
	 */
	protected boolean bFileInput = true; // true if editing file in Project tree, false otherwise
	protected DB2Routine routine; // the routine being edited
	
    // Database connection info
    DatabaseDefinition databaseDefinition = null;
    ConnectionInfo conInfo = null;
    
    /**
     * Holds resources added through addModifiedDocument, which rejects null, unloaded and
     * duplicate entries; init replaces the list for Java routines.
     */
    EList modifiedDocuments = new BasicEList();
    
	// page related info
	protected GeneralTab generalTab = null;

	/**
	 * Read for the DDL outline, as the text-editor adapter for non-Java routines, for
	 * refreshSource after a reload, and by setStatusField.
	 */
	RoutineEditor ddlEditor = null;

    /**
     * Created only for SQL routines opened from a file, registered for PRE_BUILD events, and
     * unregistered in dispose.
     */
    SQLSPChangeListener resourceChangeListener = null;
    
	/**
	 * setActivePage writes DDL_PAGE or JAVA_PAGE here, or -1 for any other page.
	 */
	protected int activePageType = -1; // -1 means no active page type
	/**
	 * Each index stays -1 until assigned, and is compared with getActivePage() to decide which
	 * editor serves outlines and adapters.
	 */
	protected int paramPageIndex = -1;
	protected int generalPageIndex = -1;
	protected int optionsPageIndex = -1;
	protected int ddlPageIndex = -1;
	protected int sourcePageIndex = -1;
	protected int javaPageIndex = -1;
	/**
	 * resourceIsLoaded sets this to true; only setReloadFlag clears it.
	 */
	protected boolean reloadFlag = false;
    
	protected CompilationUnitEditor javaSourceEditor;

	protected MultiPageRoutineEditorContentOutline contentOutline;
	
	protected AbstractRoutineEditorContentOutlinePage fRoutineOutlinePage = null;
	protected IContentOutlinePage fOutlinePage = null;
	
	protected ParametersTab paramsTab = null;

	/**
	 * init sets this when the Java source lies in a plugin location or has no workspace file at
	 * its absolute path.
	 */
	protected boolean bFileNameChanged = false;	// true when the Java source file name is reset to null
	protected boolean bGetSource = false;
	protected boolean bDB2Installed = true;
	protected boolean bNeedToConfigureBuildPaths = true;
    /**
     * Recorded in init so that setupJavaProject can pick out and skip this editor among the open
     * editors.
     */
    protected int thisHashCode;
    protected IRoutineServices services = null;
    protected ServiceOptions openOptions = null;
    protected OutputItem outItem = null;
    /**
     * A one-shot flag: the visitor clears it on the first delta it sees and skips that event, so
     * the editor's own save does not trigger a reload.
     */
    protected boolean isEditorInitiatedSave = false;

	Throwable thr=null;

	public static int MSGBOX_ERROR_MESSAGE = 1; 
	public static int MSGBOX_INFORMATION_MESSAGE = 2; 
	public static int MSGBOX_WARNING_MESSAGE = 8; 
	public static int MSGBOX_QUESTION_MESSAGE = 4; 
	public static int MSGBOX_PLAIN_MESSAGE = 1; 

	
	// active page types
	public final static int DDL_PAGE = 1;
	/**
	 * These values are stored in activePageType and returned by getActivePageType.
	 */
	public final static int JAVA_PAGE = 2;

 /**
  * Class adapter for resource changes.
  */
 protected class RoutineEditorResourceAdapter extends AdapterImpl {
  
  /**
   * Constructor for RoutineEditorResourceAdapter.
   */
  public RoutineEditorResourceAdapter() {
   super();
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.emf.common.notify.impl.AdapterImpl#notifyChanged(org.eclipse.emf.common.notify.Notification)
   */
  public void notifyChanged(Notification msg) {
   // Feature IDs are taken relative to the Resource itself, so only the resource's own IS_LOADED
   // change is acted on here.
   switch (msg.getFeatureID(null)) {
    case Resource.RESOURCE__IS_LOADED :
     {
      System.out.println("notifyChanged:" + msg); //$NON-NLS-1$
      // Only a change to loaded (true) is passed on; unloads are ignored.
      boolean isBeingLoaded = msg.getNewBooleanValue();
      if (isBeingLoaded) {
       notifyResourceChanged(msg, isBeingLoaded);
      }
     }
     break;
    default :
     break;
   }
  }
 }
 
 /**
  * Class objects are looked up by name on first use and shared by all instances. Copying to a
  * local first means two threads racing here at worst repeat the lookup.
  */
 private static Class contentOutlinePageClass = null;
 private static Class textEditorClass = null;
 private static Class gotoMarkerClass = null;
 
  /**
   * Reloads the routine when its .spxmi or .udfxmi input file changes, by walking the delta tree
   * of each workspace change.
   */
  protected class SQLSPChangeListener implements IResourceChangeListener, IResourceDeltaVisitor
  {
  public void resourceChanged(IResourceChangeEvent event)
  {
   IResourceDelta delta = event.getDelta();
   
   try
   {
    if (delta != null) {
     // Marker deltas of every type, including subtypes, are collected. Any event that carries one
     // is skipped whole, even if it also changes file contents.
     IMarkerDelta[] markerDeltas = event.findMarkerDeltas(null, true);
     
     if (markerDeltas.length == 0) {
      delta.accept(this);
     }
    }
   }
   catch(CoreException e)
   {
    // Visitor failures are only logged; the editor keeps its current routine.
    DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
   }  
  }

  public boolean visit(IResourceDelta delta)
  throws CoreException
  {
   // The first delta visited, normally the workspace root, uses up the save flag. Returning false
   // stops the walk, so the editor does not reload its own save.
   if (delta != null && delta.getResource() != null && isEditorInitiatedSave) 
   {
    isEditorInitiatedSave = false;
    return false;
   }
   
   if (delta != null && delta.getResource() != null)
   {
    IResource resource = delta.getResource();
    
    // A reload happens only for a changed file that is the input file itself and whose
    // extension is spxmi or udfxmi, compared case-insensitively; matching is by full path, so a
    // same-named file in another folder does not reload this editor.
    if (resource.getType() == IResource.FILE
      && delta.getKind() == IResourceDelta.CHANGED
      && resource.equals(iFile) &&
      ("spxmi".equalsIgnoreCase(resource.getFileExtension()) || "udfxmi".equalsIgnoreCase(resource.getFileExtension()) ) ) //$NON-NLS-1$ //$NON-NLS-2$
    {
     // res is replaced only when the reload returns a routine; otherwise resourceIsLoaded works on
     // the previous resource.
     routine = RoutinePersistence.loadDB2Routine(iFile, true);
     if(routine != null){
      res = routine.eResource();
     }
     resourceIsLoaded();
    }
    // Returning true lets the walk go down from the root through project and folders to reach the
    // input file.
    return true;
   }
   else {
    return false;
   }
  }
 }
  
 public AbstractMultiPageRoutineEditor() {
  super();
 }
 
 /**
  * Order matters here: the input kind chooses how the routine is obtained, and the connection
  * lookup below needs that routine.
  */
 public void init(IEditorSite site, IEditorInput input) throws PartInitException {
     super.init(site, input);
   thisHashCode = this.hashCode();
   // For any other input kind, init returns early: routine stays null, every server flag stays
   // false, and the part name is not set.
   if (!(input instanceof IFileEditorInput) && !(input instanceof RoutineInput)) 
   {
    return;
   }
   if (input instanceof IFileEditorInput)
   {
    bFileInput = true;
    iFile = ((IFileEditorInput) input).getFile();
    try 
    {
     // Any failure while loading or checking the routine, including a null routine, is printed and
     // rethrown as a PartInitException with a bound message.
     routine = RoutinePersistence.loadDB2Routine(iFile);
     res = routine.eResource();
     bJavaRoutine = isJava(routine);
     bSQLRoutine = isSQL(routine);
     // This test accepts only "Java" in any case, while isJava also accepts COMPJAVA. A COMPJAVA
     // routine therefore gets neither the adapter nor the SQL listener.
     if (routine.getLanguage().equalsIgnoreCase("Java")){ //$NON-NLS-1$
      String sourceFileName = null;
      if(routine != null && routine.getSource() != null){
       sourceFileName = ((DB2Source)routine.getSource()).getFileName();
      }
      if(sourceFileName != null){
       sourceFileName = Utility.getSourceFileAbsolutePath(routine, sourceFileName);
       
       // The source file name is cleared, and bFileNameChanged set, when the source lies in a
       // plugin location or when no workspace file maps to its absolute path.
       if(Utility.isJavaSourceInPluginLocation(sourceFileName)){
        ((DB2Source)routine.getSource()).setFileName(null);
        bFileNameChanged = true;
       } else {
        IFile javaRes = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(
          new Path(Utility.getSourceFileAbsolutePath(routine, sourceFileName)));
        if((javaRes == null)){
         ((DB2Source)routine.getSource()).setFileName(null);
         bFileNameChanged = true;
        }
       }
      }
      // The list starts fresh for each init; the routine's resource is added only if it is loaded.
      modifiedDocuments = new BasicEList();
      addModifiedDocument(routine.eResource());
      
      if (res != null)
      {
       // The adapter lets IS_LOADED notifications from this resource reach the editor; dispose
       // removes it again.
       res.eAdapters().add(new RoutineEditorResourceAdapter());     
      }
     }
     else if(bSQLRoutine)
     {
      resourceChangeListener = new SQLSPChangeListener();
      // PRE_BUILD events are delivered before workspace builds run, and the listener stays
      // registered until dispose.
      ResourcesPlugin.getWorkspace().addResourceChangeListener(resourceChangeListener, IResourceChangeEvent.PRE_BUILD);
     }
    } catch (Exception e) {
        e.printStackTrace();
        String message = ""; //$NON-NLS-1$
              message = NLS.bind(RoutinesMessages.DBDOCLOAD_EXC_, new String[] { e.getMessage() });        
     throw new PartInitException(message);
    }
   }
   else if (input instanceof RoutineInput){
    // Routines from a RoutineInput are not file-backed, so they get no listener or adapter and are
    // opened read-only.
    bFileInput = false;
    routine = ((RoutineInput) input).getRoutine();
    bJavaRoutine = isJava(routine);
    bSQLRoutine = isSQL(routine);
    setReadOnly(true);
   }
   
   // The connection decides all the server flags below, so it must be resolved after the routine
   // is known in both branches.
   conInfo = DatabaseResolver.determineConnectionInfo(routine);
   databaseDefinition = conInfo.getDatabaseDefinition();
   isUNO = Utility.isUNO(conInfo);
   isUNOV8 = Utility.isUNOV8(conInfo);
   isUNOV9AndAbove = Utility.isUNOV9AndAbove(conInfo);
   isUNOV8AndAbove = Utility.isUNOV8AndAbove(conInfo);
   isUNOV82AndAbove = Utility.isUNOV82AndAbove(conInfo);
   isZOS = Utility.isDBZOS(conInfo);
   isZOSV8AndAbove = Utility.isDBZOSV8AndAbove(conInfo);
   isZOSV9AndAbove = Utility.isDBZOSV9AndAbove(conInfo);
   isZOSV7AndAbove = Utility.isDBZOSV7AndAbove(conInfo);
   isCloudscape = Utility.isIBMCloudscape(conInfo);
   isDB400 = Utility.isDB400(conInfo);
   isDB400V53AndAbove = Utility.isDB400V53AndAbove(conInfo);

   // Example: for a z/OS V9 procedure P1 with language SQLnative and version V1, the part name is
   // "P1:V1"; with an empty version it is just "P1".
   if(isZOSV9AndAbove && 
     (routine instanceof DB2Procedure) &&
     routine.getLanguage().equalsIgnoreCase("SQLnative") && //$NON-NLS-1$
     ((DB2Procedure)routine).getVersion() != null && ((DB2Procedure)routine).getVersion().length() > 0)
   {
    nativePSM = true;   
   } 
   
   if(nativePSM)
    setPartName(routine.getName()+":"+((DB2Procedure)routine).getVersion()); //$NON-NLS-1$
   else
    setPartName(routine.getName());
 }
 
 /**
  * Drops the references to pages and editors, unregisters the workspace listener, and strips the
  * resource adapters.
  */
 public void dispose() {
     super.dispose();
     // Resetting this means any later setFocus or createSourcePage on the part would configure the
     // build paths again.
     this.bNeedToConfigureBuildPaths = true;
     generalTab = null;
     paramsTab = null;
     ddlEditor = null;
     javaSourceEditor = null;
     iEditingDomain = null;
     if (resourceChangeListener != null) 
     {
      ResourcesPlugin.getWorkspace().removeResourceChangeListener(resourceChangeListener);
      resourceChangeListener = null;
     }

     if (res != null) {
      EList adapters = res.eAdapters();
      // Every RoutineEditorResourceAdapter on res is removed, not only the one this instance
      // added.
      for (int i = 0; i < adapters.size(); i++) {
       if (adapters.get(i) instanceof RoutineEditorResourceAdapter) {
        adapters.remove(i);
        // After a removal the next adapter moves into slot i, so i is stepped back to check that
        // slot again.
        i--;
       }
      }
     }

 }

 
 /**
  * Always false, so isSaveOnCloseNeeded is false as well.
  */
 public boolean isDirty()
 {
  return false;
 }
 
 protected void addModifiedDocument(Resource resource) 
 {
  // For example, a resource that is already listed, or one whose isLoaded() is false, is silently
  // not added.
  if (resource != null && modifiedDocuments.contains(resource) == false && resource.isLoaded()) 
  {
   modifiedDocuments.add(resource);
  }
 }
 
 protected void clearModifiedDocument()
 {
  modifiedDocuments.clear();
 }
 
 
    /**
     * Firing PROP_DIRTY makes the workbench ask isDirty again and update the dirty marker.
     */
    public void updateDirtyStatus() {
     firePropertyChange(IEditorPart.PROP_DIRTY);
    }
    
    public IFile getInputFile() {
     return iFile;
    }
    
    public EditingDomain getEditingDomain() {
     return iEditingDomain;
    }
    
    public void cacheNonResourceValidateState(List roNonResourceFiles) {
    }
    
    public List getNonResourceFiles() {
     return Collections.EMPTY_LIST;
    }
    
    public List getNonResourceInconsistentFiles() {
     return Collections.EMPTY_LIST;
    }
    
    /**
     * Always returns a one-element list; the element is null when no resource was loaded, as with
     * a RoutineInput.
     */
    public List getResources() {
     ArrayList rList = new ArrayList();
     rList.add(res);
     return rList;
    }
    
    private void notifyResourceChanged(Notification msg, boolean isLoaded) {
    }
 
    /**
     * Called from the workspace listener thread. The page refresh is therefore posted to the UI
     * thread, while reloadFlag is set at once, before that refresh runs.
     */
    public void resourceIsLoaded() {
     // Clearing the modified state first makes the refreshed pages show the reloaded model as
     // unchanged.
     res.setModified(false);
     
     Display display = Display.getDefault();
     if (display != null) {
      display.asyncExec(new Runnable() {  
       public void run() {
          refreshPages(true);
        // The DDL source is refreshed only if the DDL page has been built.
        if (ddlEditor != null) {
         ddlEditor.refreshSource();
        }
        updateDirtyStatus();
       }
      });
     }
     
     reloadFlag = true;
 }
    
    public void refreshPages(boolean bForce){
    }
    
    /**
     * An event with no delta returns null; otherwise the search starts from the delta's root.
     */
    protected IFile checkInputModified(IResourceChangeEvent event) {
     if (event.getDelta() == null) {
      return null;
     }
     return checkDelta(event.getDelta()); 
    }
    
    
    /**
     * A depth-first search: it returns the input file if this delta or any descendant delta is for
     * it, else null. Example: root, then project, then folder, then the file.
     */
    protected IFile checkDelta(IResourceDelta delta){
     IResource r = delta.getResource();
     if (r != null && r.equals(iFile)){ 
      return (IFile) r;
     }
     return checkDeltas(delta.getAffectedChildren());
    }
    
    /**
     * Stops at the first child subtree that holds the input file and returns null when the array
     * is empty.
     */
    protected IFile checkDeltas(IResourceDelta[] delta){
     for (int i=0;i<delta.length;i++) {
      IFile file = checkDelta(delta[i]);
      if (file != null && file.equals(iFile)) {
       return file;
      }
     }
     return null;
    }
    
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.part.MultiPageEditorPart#doSaveAs()
     */
    public void doSaveAs() {
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.part.MultiPageEditorPart#createPages()
     */
    public void createPages() {
    }

    /**
     * Goes through setActivePage so that activePageType stays in step with the visible page.
     */
    public void doPageChange(int pageIndex) {
     setActivePage(pageIndex);
 }
    
    /**
     * Build paths are set up only for file-backed Java routines, and only while a previous setup
     * has not succeeded.
     */
    public void createSourcePage() throws PartInitException{
     if(isJava() && getEditorInput() instanceof IFileEditorInput && bNeedToConfigureBuildPaths){                    
      setupJavaProject();
     }
    }
    
    
    public void gotoMarker(IMarker marker) {
     
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.part.MultiPageEditorPart#isSaveAsAllowed()
     */
    public boolean isSaveAsAllowed() {
     return false;
    }
    
    public boolean isSaveOnCloseNeeded(){
     return isDirty();
    }
    
    public void setReadOnly(boolean bReadOnly){
     this.isReadOnly = bReadOnly;
    }
    
    public boolean isGetSource(){
     return this.bGetSource;
    }
    
    public boolean getReadOnly(){
     return this.isReadOnly;
    }
    
    public void setRoutineInProject(boolean bInProject){
     this.bRoutineInProject = bInProject;
    }
    
    public boolean isRoutineInProject(){
     return bRoutineInProject;
    }
    
    /**
     * These return the flags cached in init, while the overloads below recompute them from a
     * routine's language.
     */
    protected boolean isJava(){
     return bJavaRoutine;
    }
    
    protected boolean isSQL(){
     return bSQLRoutine;
    }
    
    /**
     * Surrounding spaces are trimmed and case is ignored. For example, " java " and "compjava"
     * give true, and "SQL" gives false.
     */
    public boolean isJava(DB2Routine aRoutine)
    {
     String lang = aRoutine.getLanguage();
     if(!lang.trim().equalsIgnoreCase("Java") && !lang.trim().equalsIgnoreCase("COMPJAVA")) //$NON-NLS-1$ //$NON-NLS-2$
      return false;
     else
      return true;
    }
    
    /**
     * Matches "SQL" or "SQLnative" with the same trimming and case rules, so " sqlnative " gives
     * true.
     */
    public boolean isSQL(DB2Routine aRoutine)
    {
     String lang = aRoutine.getLanguage();
     if(!lang.trim().equalsIgnoreCase("SQL") && !lang.trim().equalsIgnoreCase("SQLnative")) //$NON-NLS-1$ //$NON-NLS-2$
      return false;
     else
      return true;
    }
    
    public boolean isUNO(){
     return isUNO;
    }
    
    public boolean isUNOV8(){
     return isUNOV8;
    }
    
    public boolean isUNOV8AndAbove(){
     return isUNOV8AndAbove;
    }
    
    public boolean isUNOV82AndAbove(){
     return isUNOV82AndAbove;
    }
    
    public boolean isUNOV9AndAbove(){
     return isUNOV9AndAbove;
    }
    
    public boolean isZOS(){
     return isZOS;
    }
    
    public boolean isZOSV9AndAbove(){
     return isZOSV9AndAbove;
    }
    
    public boolean isZOSV8AndAbove(){
     return isZOSV8AndAbove;
    }
    
    public boolean isZOSV7AndAbove(){
     return isZOSV7AndAbove;
    }
    
    public boolean isCloudscape(){
     return isCloudscape;
    }
    
    public boolean isDB400(){
     return isDB400;
    }
    
    public boolean isDB400V53AndAbove(){
     return isDB400V53AndAbove;
    }
    
    public String getLanguage(){
     return routine.getLanguage();
    }
    
    public DB2Routine getRoutine(){
     return routine;
    }
    
    public DatabaseDefinition getDatabaseDefinition(){
     return this.databaseDefinition;
    }
    
    public ConnectionInfo getConnectionInfo(){
     return this.conInfo;
    }
    
    
    public void setReloadFlag(boolean aNew){
     this.reloadFlag = aNew;
    }
    
    public boolean getReloadFlag(){
     return this.reloadFlag;
    }
    
    public IContentOutlinePage getOutlinePage(){
     return this.fOutlinePage;
    }
    
    
    /**
     * The wrapper is created again after it is disposed and is pointed at the current page only
     * then. Later page switches need a call to updateContentOutline.
     */
    protected IContentOutlinePage getContentOutline(Class required) {
     if (contentOutline == null || contentOutline.isDisposed()) {
      contentOutline = new MultiPageRoutineEditorContentOutline();
      updateContentOutline(getActivePage(),required);
     }
     return contentOutline;
    }

    /**
     * The outline source follows the active page: the Java page uses the Java editor, the DDL page
     * uses the DDL editor, and any other page uses fRoutineOutlinePage. The wrapper is left
     * unchanged when the needed editor is missing.
     */
    protected void updateContentOutline(int pageIndex,Class required) {
     if (contentOutline == null)
      return;

     IContentOutlinePage outline = null;

     if (getActivePage() == javaPageIndex) {
      if (javaSourceEditor == null)
       return;

      // The cast requires the Java editor to answer this adapter request with a JavaOutlinePage or
      // null.
      outline = (JavaOutlinePage) javaSourceEditor.getAdapter(required);
     } else if (getActivePage() == ddlPageIndex) { 
      if (ddlEditor == null)
       return;

      RoutineEditor ddlEditor = (RoutineEditor) this.ddlEditor;
      Class contentOutlineClassLocal = contentOutlinePageClass;
      if (contentOutlineClassLocal == null) 
      {
       try
       {
        contentOutlineClassLocal = Class
         .forName( "org.eclipse.ui.views.contentoutline.IContentOutlinePage" ); //$NON-NLS-1$
       }
       catch ( ClassNotFoundException e )
       {
        throw new NoClassDefFoundError( e.getMessage() );
       }
       contentOutlinePageClass = contentOutlineClassLocal;
      }

      outline = (IContentOutlinePage) ddlEditor.getAdapter(contentOutlineClassLocal );
     } else {
      outline = this.fRoutineOutlinePage;
     }
     contentOutline.setPageActive(outline);
    }

    /**
     * Requests are checked in a fixed order: outline page, text editor, goto-marker, and finally
     * the superclass.
     */
    public Object getAdapter(Class required) {
        Class contentOutlineClassLocal = contentOutlinePageClass;
        if (contentOutlineClassLocal == null) 
        {
         try
         {
          contentOutlineClassLocal = Class
           .forName( "org.eclipse.ui.views.contentoutline.IContentOutlinePage" ); //$NON-NLS-1$
         }
         catch ( ClassNotFoundException e )
         {
          throw new NoClassDefFoundError( e.getMessage() );
         }
         contentOutlinePageClass = contentOutlineClassLocal;
        }
    
        if (contentOutlineClassLocal.equals(required)) 
        {
         return getContentOutline(required);
        }
        Class textEditorClassLocal = textEditorClass;
        if (textEditorClassLocal == null) 
        {
         try
         {
          textEditorClassLocal = Class
           .forName( "org.eclipse.ui.texteditor.ITextEditor" ); //$NON-NLS-1$
         }
         catch ( ClassNotFoundException e )
         {
          throw new NoClassDefFoundError( e.getMessage() );
         }
         textEditorClass = textEditorClassLocal;
        }

        // Java routines expose their Java source editor and others expose the DDL editor, wrapped
        // together with this editor. If neither is an ITextEditor, the request falls through to
        // the later checks.
        if (textEditorClassLocal.equals(required)) 
        {
         ITextEditor editor = null;
         Object javaSourceEditor;
         if(this.isJava())
          javaSourceEditor = getJavaSourceEditor();
            else
          javaSourceEditor = getDDLEditor();
         if (javaSourceEditor != null
           && javaSourceEditor instanceof ITextEditor) {
          return new TextEditorWrapper((ITextEditor) javaSourceEditor, this);
         }
        }
        Class gotoMarkerClassLocal = gotoMarkerClass;
        if (gotoMarkerClassLocal == null) 
        {
         try
         {
          gotoMarkerClassLocal = Class
           .forName( "org.eclipse.ui.ide.IGotoMarker" ); //$NON-NLS-1$
         }
         catch ( ClassNotFoundException e )
         {
          throw new NoClassDefFoundError( e.getMessage() );
         }
         gotoMarkerClass = gotoMarkerClassLocal;
        }
        // Only non-Java routines forward goto-marker requests to the DDL editor; Java routines, or
        // a missing DDL editor, fall through to the superclass.
        if (gotoMarkerClassLocal.equals( required)) 
        {
         if(!this.isJava())
         {
          ITextEditor editor = (ITextEditor) this.getDDLEditor();
          if (editor != null)
           return editor.getAdapter( required); 
         }
        }
        return super.getAdapter(required);
       }
    
    /**
     * True only when the outline page exists and its control has been created and not disposed.
     */
    public boolean isOutlinePageValid(){
     if(this.fOutlinePage != null && this.fOutlinePage.getControl() != null && !this.fOutlinePage.getControl().isDisposed())
      return true;
     
     return false;
    }
    
    public void outlinePageClosed(){
    }
    
    
    /**
     * Does nothing until the general tab exists. It resets the part name to the plain routine
     * name, without the version suffix that init may add.
     */
    public void editorRefresh(){
     if(generalTab != null){
      generalTab.refreshPage(true);
      setPartName(routine.getName());
     }
    }
    
    /**
     * A negative index leaves the page unchanged and sets the type to -1. Example: with
     * ddlPageIndex 2, setActivePage(2) sets the type to DDL_PAGE.
     */
    public void setActivePage(int pageIndex) {
        activePageType = -1;
        if (pageIndex >= 0) {
   
            super.setActivePage(pageIndex);
            if (getActivePage() == ddlPageIndex) {
                activePageType = DDL_PAGE;
            } else if (getActivePage() == javaPageIndex) {
                activePageType = JAVA_PAGE;
            }
        }
    }
    
    public int getActivePageType(){
     return activePageType;
    }
    
    public RoutineEditor getDDLEditor() {
     return ddlEditor;
    }

    /**
     * Scans the org.eclipse.ui editors extensions for the RoutineEditor id, loads the declared
     * class from its bundle, and calls its boolean constructor. The boolean is whether it should
     * add a resource listener.
     */
    protected RoutineEditor constructDDLEditor(boolean bAddResourceListener) throws PartInitException {
     RoutineEditor ddlEditor = null;
         String extensionId = "org.eclipse.ui"; //$NON-NLS-1$
         String pointId = "editors"; //$NON-NLS-1$
         IExtensionRegistry reg = Platform.getExtensionRegistry();
         if (reg != null) {
          IConfigurationElement[] domainConfigs = reg.getConfigurationElementsFor(extensionId, pointId);

          for (int e = 0; e < domainConfigs.length; e++) {
              IConfigurationElement config = domainConfigs[e];
              String idname = config.getAttribute("id"); //$NON-NLS-1$
           // The id match ignores case, and the loop ends at the first matching entry with a
           // non-empty class, even if that entry yields no RoutineEditor.
           if ("com.ibm.datatools.routines.editors.RoutineEditor".equalsIgnoreCase(idname)) { //$NON-NLS-1$
               String aclass = config.getAttribute("class"); //$NON-NLS-1$
               if (aclass != null && aclass.length() > 0) {             
                Class cclass = null;
                try {
                 Bundle bundle = InternalPlatform.getDefault().getBundle(config.getDeclaringExtension().getNamespaceIdentifier());
                 cclass = bundle.loadClass(aclass);
                 Constructor constructor = cclass.getDeclaredConstructor(new Class[] {boolean.class});
                 
                 Object instance = constructor.newInstance(new Object[] {bAddResourceListener ? Boolean.TRUE : Boolean.FALSE});

                 if (instance instanceof RoutineEditor) {
                  ddlEditor = (RoutineEditor) instance;
                 }           
                } catch (Exception cnfe) {
                 // Any reflective failure is reported as a PartInitException with the cause's
                 // message.
                 throw new PartInitException(cnfe.getMessage());
                }
                break;
               }
           }
          }
         }

    
    
     // The editor is returned without being stored in the ddlEditor field. With no match or a
     // non-RoutineEditor instance, "No RoutineEditor" is thrown.
     if (ddlEditor != null)
        return ddlEditor;
    throw new PartInitException("No RoutineEditor"); //$NON-NLS-1$
}

    
    public CompilationUnitEditor getJavaSourceEditor() {
        return javaSourceEditor;
    }
    
    public ParametersTab getParamsTabPage()
    {
     return paramsTab;
    }
    
    public GeneralTab getGeneralTabPage()
    {
     return generalTab;
    }
    
    /**
     * For a file-backed Java routine that still needs build paths and whose project is open, the
     * routine is reloaded from the file before the Java project is configured.
     */
    public void setFocus() {
     super.setFocus();
     if(isJava() && getEditorInput() instanceof IFileEditorInput && bNeedToConfigureBuildPaths && this.getInputFile().getProject().isOpen()){
      iFile =  ((IFileEditorInput) getEditorInput()).getFile();
      routine = RoutinePersistence.loadDB2Routine(iFile);
      setupJavaProject();
     }
   }
    
    public void setConfigureClassPath(boolean bConfigure){
     bNeedToConfigureBuildPaths = true;
    }
    
    /**
     * After configuring its own build paths, this editor marks every other open routine editor to
     * configure its build paths again.
     */
    protected void setupJavaProject(){
     if (getEditorInput() instanceof IFileEditorInput) {
      BuildPaths buildPaths = new BuildPaths(routine);
      boolean bSuccess = false;
      
      ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
      bSuccess = buildPaths.configureJavaProject();
      // A failed configuration keeps the flag set, so the next setFocus or createSourcePage tries
      // again.
      bNeedToConfigureBuildPaths = !bSuccess;
     } else
      bNeedToConfigureBuildPaths = true;
     
     // ask the other open routine editors to reconfigure their class paths
     IEditorReference[] editorReferences= this.getSite().getPage().getEditorReferences();
     // getEditor(false) does not restore editors that are not yet created, so only instantiated
     // routine editors other than this one, matched by hash code, are marked.
     for (int i = 0, length= editorReferences.length; i < length; ++i) {
      IEditorReference ref= editorReferences[i];
      IEditorPart editorPart = null;
      if (ref != null) {
          editorPart = ref.getEditor(false);
          final boolean goOn= editorPart != null && editorPart.hashCode() != thisHashCode && editorPart instanceof AbstractMultiPageRoutineEditor;
          if(goOn){
           String aName = null;
           if (editorPart.getEditorInput() instanceof IFileEditorInput)
            aName = ((IFileEditorInput) editorPart.getEditorInput()).getFile().getFullPath().toString();
           else
         aName=editorPart.getEditorInput().getName();
           ((AbstractMultiPageRoutineEditor)editorPart).setConfigureClassPath(true);
          } 
      }
     } 
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.texteditor.ITextEditorExtension#isEditorInputReadOnly()
     */
    public boolean isEditorInputReadOnly() {
        return false;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @seeorg.eclipse.ui.texteditor.ITextEditorExtension#
     * addRulerContextMenuListener(org.eclipse.jface.action.IMenuListener)
     */
    public void addRulerContextMenuListener(IMenuListener listener) {
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.texteditor.ITextEditorExtension#removeRulerContextMenuListener
     * (org.eclipse.jface.action.IMenuListener)
     */
    public void removeRulerContextMenuListener(IMenuListener listener) {
    }
    
    /*
     * (non-Javadoc)
     * 
     * @seeorg.eclipse.ui.texteditor.ITextEditorExtension#setStatusField(org.
     * eclipse.ui.texteditor.IStatusField, java.lang.String)
     */
    
    public void setStatusField(IStatusField field, String category) {
     // Status fields go straight to the DDL editor.
     ddlEditor.setStatusField(field, category);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.ui.texteditor.ITextEditorExtension#isEditorInputModifiable()
     */
    public boolean isEditorInputModifiable() {
        return true;
    }
    
    public int getCurrentPageIndex() {
        return getActivePage();
    }
    
    public int getOptionsPageIndex() {
        return optionsPageIndex;
    }
    
    public int getDDLPageIndex() {
        return ddlPageIndex;
    }
    
    public int getSourcePageIndex() {
        return sourcePageIndex;
    }
    
    public int getGeneralPageIndex() {
        return generalPageIndex;
    }
    
    public int getParamPageIndex() {
        return paramPageIndex;
    }
    
    public int getJavaSourcePageIndex() {
        return javaPageIndex;
    }    
    
     public void actionCompleted(Object object, ActionEvent eventInfo) {
      
     }
     
     public void actionStatusChanged(ActionEvent ae) {
     }

     /**
      * Arms the one-shot flag that the workspace listener uses to skip the next event.
      */
     public void setEditorInitiatedSave(boolean anEditorInitiatedSave)
     {
      isEditorInitiatedSave = anEditorInitiatedSave;
     }
     
     /**
      * Creates a new instance of the workbench's default text editor; the input is used only in
      * the error message when that editor is not registered.
      */
     public IEditorPart getTextEditor(IEditorInput input) throws PartInitException {
         IEditorPart editor = null;
       IEditorRegistry reg = PlatformUI.getWorkbench().getEditorRegistry();

       EditorDescriptor desc = (EditorDescriptor) reg.findEditor(
	        		 "org.eclipse.ui.DefaultTextEditor"); //$NON-NLS-1$
	        if ( desc != null ) {
	  	        try
	            {
			       editor = (IEditorPart)desc.createEditor();
	            }
	            catch (CoreException e)
	            {
	             throw new PartInitException(e.getMessage());
	            }
	        }
	        else{
	         String error=NLS.bind(RoutinesMessages.EDITOR_OPEN_ERROR_, new String[] {input.getName(),""}); //$NON-NLS-1$
	         throw new PartInitException(error);
	        }
         return editor;
     }
     
     /**
      * The page is added with the given input, and the part name becomes that input's name.
      */
     public void createTextPage(IEditorInput input) throws PartInitException {
      IEditorPart editor = getTextEditor(input);
         setPartName(input.getName());
         addPage(editor, input); 
     }   
}
