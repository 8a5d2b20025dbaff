/*
 * Keeps the routines explorer tree and the routine models in step with workspace file changes.
 * updateFile handles each non-derived resource delta by kind. Added routine files are queued per
 * folder in addList, and removed ones in deleteList. A background thread per list waits until
 * deltas stop arriving, then schedules a UI job that applies the whole batch to the viewer and
 * empties the list. Content changes reset or re-mark the affected node's model and refresh its
 * label, while other changes copy a SQL file's text into the body of the matching routine model.
 * currentActiveResources records queued file names to prevent duplicates, and resourceChanged
 * prunes it when a project is about to be deleted.
 */
package com.ibm.datatools.project.dev.routines.internal.explorer.providers.content.impl;

import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.events.IEventHandler;
import com.ibm.datatools.project.dev.routines.folders.SourceFolder;
import com.ibm.datatools.project.dev.routines.inodes.IAllRoutineNode;
import com.ibm.datatools.project.dev.routines.inodes.IJar;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.internal.events.EventHandlerManager;
import com.ibm.datatools.project.dev.routines.nodes.JavaSource;
import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.impl.FileResourceListener;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.WorkbenchJob;

public class RoutinesResourceListener extends FileResourceListener {

	/**
	 * Debounce threads; each is set back to null under its list's lock once that list's total node
	 * count is zero, so the next queued node starts a new thread.
	 */
	private Thread deleteTimer = null;
	private Thread addTimer = null;

	/**
	 * Set true by each queued change and cleared by the timer thread before each sleep; volatile
	 * so the timer sees writes made on the listener thread.
	 */
	private volatile boolean addContinue = false;
	private volatile boolean deleteContinue = false;
	/**
	 * Nodes waiting to be shown, grouped by parent folder, and guarded by synchronizing on the map
	 * itself; weak keys let an entry vanish once its folder is no longer referenced elsewhere.
	 */
	private WeakHashMap <IVirtual,HashSet<INode>> addList = new WeakHashMap<IVirtual,HashSet<INode>>();
	private WeakHashMap <IVirtual,HashSet<INode>> deleteList = new WeakHashMap<IVirtual,HashSet<INode>>();
	/**
	 * Holds resource toString() values of files already queued for addition; created lazily on the
	 * first ADDED delta, pruned on removal and on project pre-delete.
	 */
	private HashSet<String> currentActiveResources = null;
	protected void updateFile(final IResourceDelta delta) {
		final IResource resource = delta.getResource();
        String resName = resource.toString();

        String fext = resource.getFileExtension();
        
		// Phantom resources are only handled for removals, and derived resources are never
		// handled.
		if( (!resource.isPhantom() || delta.getKind() == IResourceDelta.REMOVED ) &&
				!resource.isDerived() ){
			switch( delta.getKind() ){
			case IResourceDelta.ADDED:
			{
				// For a new Java file, the first routine whose stored source file name has the
				// same last segment, compared case-insensitively, keeps its directory part and
				// takes the new resource name; e.g. stored "pkg" + File.separator + "Foo.java" and
				// an added "foo.java" become "pkg" + File.separator + "foo.java".
				if( resource.getFileExtension().
						equalsIgnoreCase("java")){ //$NON-NLS-1$
					IPath path = delta.getFullPath();
					IProject project = ProjectHelper.getProject((IFile)resource);
					IDatabaseDevelopmentProject projectNode = ProjectHelper.getProjectNode(project);
					List routines = getContentProvider().getChildrenFromRoutineFolder(projectNode);
					
					if( path!= null && routines != null){
						for( Iterator routineIter=routines.iterator();routineIter.hasNext();){
							Object routineObject = routineIter.next();
							if( routineObject instanceof IAllRoutineNode){
								IAllRoutineNode routineNode = (IAllRoutineNode)routineObject;
								// Assumes each routine's source is a DB2Source; routines without a
								// file name are skipped.
								DB2Source routineSource = ((DB2Source)routineNode.getRoutine().getSource());
								String filename = routineSource.getFileName();
								if( filename == null )continue;
								String lastseg = filename.substring(filename.lastIndexOf(File.separator)+1);
								if( lastseg.equalsIgnoreCase(path.lastSegment())){
									String newfilename = filename.substring(0,filename.lastIndexOf(File.separator)+1)+
														resource.getName();
									routineSource.setFileName(newfilename);
									// The routine node's first child is taken as its SourceFolder,
									// which re-reads its children before the routine is saved
									// asynchronously.
									SourceFolder sourceFolder = (SourceFolder)(routineNode.getChildren()).get(0);
									sourceFolder.getChildrenForSourceFolder(sourceFolder);
									saveRoutine(routineNode);
									break;
								}
							}
						}
					}

				}
				Object parent = getContentProvider().getParent(resource);
							
				// Only these extensions, matched case-insensitively, get a tree node; plain java
				// files do not.
				boolean allowableExtension = 	"spxmi".equalsIgnoreCase(fext) || //$NON-NLS-1$
										"spsql".equalsIgnoreCase(fext) || //$NON-NLS-1$
										"javaspsql".equalsIgnoreCase(fext) || //$NON-NLS-1$
										"udfxmi".equalsIgnoreCase(fext) || //$NON-NLS-1$
										"udfsql".equalsIgnoreCase(fext) || //$NON-NLS-1$
										"pkgxmi".equalsIgnoreCase(fext) || //$NON-NLS-1$
										"pkgsql".equalsIgnoreCase(fext) || //$NON-NLS-1$
										"jarxmi".equalsIgnoreCase(fext) || //$NON-NLS-1$
										"plspsql".equalsIgnoreCase(fext) || //$NON-NLS-1$
										"pludfsql".equalsIgnoreCase(fext) || //$NON-NLS-1$
										"triggersql".equalsIgnoreCase(fext);  //$NON-NLS-1$	


					// The language handler runs for every added non-derived file, whether or not a
					// node is queued below.
					IEventHandler handler = EventHandlerManager.getInstance().getHandler(getLanguage(resource));
					if (handler != null) {
						handler.handleAddUpdate(resource);
					}
					
				if( currentActiveResources == null ){
					currentActiveResources = new HashSet<String>();
				}
				// A resource name already held in currentActiveResources is not queued again, and a
				// file the folder already lists (read from disk while the delta was on its way) gets
				// no second node either.
				if( parent != null && parent instanceof IVirtual &&
							allowableExtension &&	
							!currentActiveResources.contains(resName) &&
							((IVirtual) parent).getChildNode(resource) == null) {					
											
							// Raised before taking the lock so a running timer keeps waiting while
							// this node is queued.
							addContinue = true;
							//if we are already waiting for the resource to be loaded, we only update the list
							//if the timer is still running (if it isn't we have already done the addition and
							//set addTimer to null)							
				
							synchronized (addList) {
								// A zero total means the previous batch was already flushed by the
								// UI job, so the old timer is forgotten and a fresh one starts
								// below.
								int count = 0;
								for ( Iterator<IVirtual> it = addList.keySet().iterator(); it.hasNext(); ) {
									HashSet<INode> nodes = addList.get(it.next());
									count += nodes.size();
								}
								
								if ( count == 0 ) {
									addTimer = null;
								}
								
								HashSet<INode> hs = addList.get(parent);
								// If the factory returns null, nothing is queued and the name is
								// not recorded, so a later delta for the same file can try again.
								INode node = nodeFactory.makeNode(resource, (INode) parent);
								if ( node != null ) {
									if ( hs == null) {
										hs = new HashSet<INode>();									
										addList.put((IVirtual)parent, hs);
									}							
									hs.add(node);
									
									//this is used to keep tracking of nodes that have now been loaded in to the
									//explorer.
									currentActiveResources.add(resName);
								}								
							}
											
							//if there isn't a timer thread created, start one that loops until addContinue stays false.
							//when this timer goes off, the lock is obtained on addList (so that the UI thread doesn't try to
							//update the nodes when we are in the middle of making changes to the list).
							if ( addTimer == null ) {			
								
								// The loop clears the flag and sleeps 500 ms, repeating while new
								// adds set it meanwhile; the job is therefore scheduled about 500
								// ms after the last add, and interrupts are ignored.
								addTimer = new Thread(new Runnable() {
									public void run() {
										while(addContinue){
											try{
												addContinue = false;
												Thread.sleep(500);
											}catch(Exception e){//eat exceptions
											}	
										}	
										
										WorkbenchJob wbJob = new WorkbenchJob("Project resource changed"){
										   /* Method: runInUIThread()
											* Add the collected nodes to the tree
											*/
											public IStatus runInUIThread(IProgressMonitor monitor) {
												
												// Runs on the UI thread and holds the addList lock,
												// so the listener cannot queue nodes while the batch
												// is being copied out.
												synchronized (addList) {
													HashSet<INode> hs = new HashSet<INode>();
													for ( Iterator<IVirtual> it = addList.keySet().iterator(); it.hasNext(); ) {
														IVirtual folder = it.next();
														HashSet<INode> nodeList = addList.get(folder);
														hs.addAll(nodeList);
														// Nodes are added to the viewer under their folder,
														// which is expanded one level so they are visible.
														getViewer().add(folder, nodeList.toArray());
														getViewer().expandToLevel(folder, 1);
														nodeList.clear();
													}
													
													//set the selection
													getViewer().setSelection(
													new StructuredSelection(hs.toArray()), true);
													// After every node in the batch is selected and
													// revealed, the tree is refreshed; clearing addList
													// makes the next count zero, so the next add starts
													// a new timer.
													getViewer().refresh();
													addList.clear();
													hs.clear();
												}
												
												return Status.OK_STATUS;
											}									
										};	
										// The scheduling rule is the project of the resource whose
										// delta started this timer.
										wbJob.setRule(resource.getProject());
										wbJob.schedule();
									}					
								}, "add to tree view");
								addTimer.start();
							}					
						}

				break;
			}
			
			case IResourceDelta.REMOVED:
			{
				// If editor is open, close it.
				if(resName.endsWith("sql")){ //$NON-NLS-1$
					// Names ending in "sql" are assumed to be files and are dropped from the
					// routine model cache.
					RoutineModelHelper.clearRoutineFromCache((IFile)resource);
				}
				
				EMFUtilities2.cleanUpAndRemoveFromResourceSet(resource);
						
				// Closing the editor touches the workbench, so it is deferred to a UI job.
				WorkbenchJob wbJob = new WorkbenchJob("Routine resource removed, editor cleanup"){
				   /* Method: runInUIThread()
					* Close the editor of the removed resource
					*/
					public IStatus runInUIThread(IProgressMonitor monitor) {
						closeOpenEditor(resource);					
						return Status.OK_STATUS;
					}									
				};	
				wbJob.setRule(resource.getProject());
				wbJob.schedule();
		
				Object parent = this.getContentProvider().getParent(resource);
				if (parent instanceof IVirtual) {
					final IVirtual folder = (IVirtual) parent;
					// The node is looked up before it is taken out of the folder.
					final INode node = folder.getChildNode(resource);	
					
					//this works like addContinue.
					deleteContinue = true;
					
					// Same batching as for adds, with a 100 ms quiet period.
					synchronized (deleteList) {
						int count = 0;
						for ( Iterator<IVirtual> it = deleteList.keySet().iterator(); it.hasNext(); ) {
							HashSet<INode> nodes = deleteList.get(it.next());
							count += nodes.size();
						}
						
						if ( count == 0 ) {
							deleteTimer = null;
						}
						
						HashSet<INode> hs = deleteList.get(folder);												
						if (node != null ) {
							// The node leaves the folder's children at once and is also queued, so
							// the UI job repeats the removal for the whole batch before refreshing
							// the viewer.
							folder.getChildren().remove(node);
							if (hs == null ) {
								hs = new HashSet<INode>();									
								deleteList.put(folder, hs);
							}
							hs.add(node);	
							
							if ( currentActiveResources != null ) {
								// Forgetting the name lets a file later re-created at the same
								// path be queued again.
								currentActiveResources.remove(resName);
							}
						}
					}
							
					if ( deleteTimer == null ) {							
						deleteTimer = new Thread(new Runnable() {
							public void run() {									
								while(deleteContinue){
									try{
										deleteContinue = false;
										Thread.sleep(100);
									}catch(Exception e){//eat exceptions
									}	
								}
								
								WorkbenchJob wbJob = new WorkbenchJob("Routine resource removed"){
								   /* Method: runInUIThread()
									* Update the affected node
									*/
									public IStatus runInUIThread(IProgressMonitor monitor) {										
										synchronized (deleteList) {
											for ( Iterator<IVirtual> it = deleteList.keySet().iterator(); it.hasNext(); ) {
												IVirtual folder = it.next();
												HashSet<INode> nodeList = deleteList.get(folder);																							
												folder.getChildren().removeAll(nodeList);
												nodeList.clear();
											}
									
											getViewer().refresh();
											deleteList.clear();
										}
										return Status.OK_STATUS;
									}									
								};	
								wbJob.setRule(resource.getProject());
								wbJob.schedule();
							}					
						}, "refresh tree view");
						deleteTimer.start();
					}			
				}

				break;
			}	
			
			case IResourceDelta.CHANGED:
			{
				final Resource res;	
				// Only content changes go through the node path; other CHANGED deltas take the
				// body-copy branch below.
				boolean res_changed = ( delta.getFlags() & IResourceDelta.CONTENT ) != 0;
				
				// if res_changed we should figure out which file has changed and look at handling only that node
				if( res_changed ){
					Object parent = this.getContentProvider().getParent(resource);
					final INode node;
					
					if (parent instanceof IVirtual) {
						IVirtual parentFolder = (IVirtual) parent;
						node = parentFolder.getChildNode(resource);
						if (node != null) {
							if ( node instanceof IAllRoutineNode) {
								// Unloading the EMF resource and clearing the cached model makes
								// the node reload from the changed file on next access.
								EMFUtilities2.cleanUpAndRemoveFromResourceSet(resource);
								((IAllRoutineNode)node).setRoutine(null);
							}
							else if ( node instanceof IJar) {
								EMFUtilities2.cleanUpAndRemoveFromResourceSet(resource);
								((IJar)node).setJar(null);
							}							
							else if ( node instanceof JavaSource ) {
								//when javasource updated, need to set changed flag on the Routine and update the 
								//image of the Javasource, the routine and the package node. 
								IRoutineNode routineNode = (IRoutineNode)parentFolder.getParent();
								// A JavaSource sits in a folder whose parent is the routine node.
								Routine routine = routineNode.getRoutine();
								boolean save = false;
								if ( routine instanceof DB2Routine ) {
									EList extendedOpts = ((DB2Routine)routine).getExtendedOptions();
									// Only the first extended option is checked; a built routine
									// is marked unbuilt and needs saving.
									if(	extendedOpts != null && extendedOpts.iterator().hasNext() &&
										((DB2ExtendedOptions)extendedOpts.iterator().next()).isBuilt() ) {
										((DB2ExtendedOptions)extendedOpts.iterator().next()).setBuilt(false);
										save = true;
									}									

									if ( routine instanceof DB2Procedure ) {
										DB2Procedure procedure = (DB2Procedure)routine;	
										int changeState = procedure.getChangeState(); 
										// Change states move 1 to 2 and 0 to 3, and others stay
										// unchanged; e.g. 0 becomes 3, which differs from the old
										// value and so sets save.
										if ( changeState == 1 ) {
											procedure.setChangeState(2);
										}
										else if ( changeState == 0 ) {
											procedure.setChangeState(3);										
										}	
										if ( changeState != procedure.getChangeState() ) {//when changeState changed, it says the Source has changed
											save = true;
										}
											
									}
									if ( save ) {
										saveRoutine(routineNode);
									}
								}	
							}
							
							WorkbenchJob wbJob = new WorkbenchJob("Routines resource changed"){
								   /* Method: runInUIThread()
									* Update the affected node
									*/
									public IStatus runInUIThread(IProgressMonitor monitor) {
										// During shutdown the viewer is not available, so the
										// update is skipped.
										if ( PlatformUI.getWorkbench() != null && !PlatformUI.getWorkbench().isClosing()) {//when closing, we can't getViewer()
											// Refreshes the node's label, and for a JavaSource
											// also its routine node two levels up.
											getViewer().update( node, null );
											if (node instanceof JavaSource)
												getViewer().update(node.getParent().getParent(), null );
										}
										return Status.OK_STATUS;
									}									
								};	
							wbJob.setRule(resource.getProject());
							wbJob.schedule();							
						}
					}
				}
				else {					
				    //the IFile is the resource that has changed (sql or java file)
				    if(resource instanceof IFile){
						IFile file = (IFile) resource;
						//find the correct .spxmi/.udfxmi file
						String ext = "spsql".equals(fext) ? "spxmi" : "udfxmi";//$NON-NLS-1$ //$NON-NLS-2$
						// Keeps the name up to the extension and appends the model extension; e.g.
						// "Proc1.spsql" gives "Proc1." + "spxmi" = "Proc1.spxmi".
						final String name = resource.getName().substring(0,resource.getName().indexOf(fext))+ext;
						IPath path = new Path(name);
						// The relative path is resolved against the project root, so the model
						// file is looked up there rather than beside the changed file.
						IResource parentRoutine =  resource.getProject().findMember(path);
						//get the emf resource from the parentRoutine
						res =   EMFUtilities2.getEMFResource(parentRoutine);
						if(res != null){
							DB2Routine db2Proc = (DB2Routine)RoutinePersistence.getObjectByType(res, "DB2Routine"); //$NON-NLS-1$
							if (db2Proc != null && db2Proc.getSource() != null) {
								DB2Source source = (DB2Source)db2Proc.getSource();
								InputStream inStream = null;
								try {
									inStream = file.getContents();
									// The stream is read to its end, and the text is decoded
									// with the platform default charset.
									ByteArrayOutputStream out = new ByteArrayOutputStream();
									// Reads the file in 2048-byte chunks until read returns -1.
									byte[] buff = new byte[2048];
									int n;
									while ((n = inStream.read(buff)) != -1) {
										out.write(buff, 0, n);
									}
									// blowing away any old source and replacing with new
									source.setBody(new String(out.toByteArray()));
									// The save runs on its own thread after a 100 ms pause, so
									// updateFile returns without waiting for it.
									new Thread(
										new Runnable(){
											public void run(){
												try{Thread.sleep(100);
												}catch(Exception e){}													
												RoutinePersistence.save(res);
											}
									}, "Routine resource save").start();
								} catch (IOException ioe) {
									DevPlugin.writeLog(IStatus.ERROR,0,ioe.getMessage(),ioe);
								} catch (CoreException e) {
									DevPlugin.writeLog(IStatus.ERROR,0,e.getMessage(),e);
								} finally {
									// The stream is closed on every path, and a failing close is
									// ignored.
									if (inStream != null) {
										try {
											inStream.close();
										} catch (IOException e) {
											// do nothing, just close the file
										}
									}
								}
							}	
						}
					}
				}
				break;
			}	
			}
		}			
	}

	/**
	 * Saves the routine on a new thread after 150 ms; the routine and project are read when the
	 * thread runs, and only a failure to start the thread reaches the log here.
	 */
	private void saveRoutine(final IAllRoutineNode routineNode) {
		try{
			new Thread(
				new Runnable(){
					public void run(){
						try{Thread.sleep(150);}catch(Exception e){}
						RoutinePersistence.save(routineNode.getRoutine(),routineNode.getResource().getProject());
					}
			}, "Routine resource save").start();
		} catch (Exception ioe) {
			DevPlugin.writeLog(IStatus.ERROR,0,ioe.getMessage(),ioe);
		}
	}	
	/**
	 * A name ending in "javaspsql" is Java without loading anything; otherwise the language of the
	 * first DB2Procedure in the EMF contents is returned, e.g. contents [schema, procedure] yield
	 * index 1, and null if there is no resource or no procedure.
	 */
	private String getLanguage(IResource res) {
		if ( res.toString().endsWith("javaspsql")) {
			return "Java";
		}
		else {		
			Resource emfResource = EMFUtilities2.getEMFResource(res);
			if( emfResource != null ){
				List<EObject> contents = emfResource.getContents();
				Object obj = contents.isEmpty() ? null : contents.get(0);
				int i=1;
				while( !(obj instanceof DB2Procedure) && i < contents.size() ){
					obj = contents.get(i++);
				}
			
				if( obj instanceof DB2Procedure ){
					String language = ((DB2Procedure)obj).getLanguage();
					return language;
				}
			}
			return null;
		}
	}

	/**
	 * Matches extensions case-sensitively and returns false for a resource with no extension;
	 * unlike the add filter, it also accepts java and sqlj.
	 */
	public boolean isExtensionSupported(IResource resource){
		String fileExt = resource.getFileExtension();
		if (fileExt != null
				&& (fileExt.equals("spxmi") ||
					fileExt.equals("udfxmi") ||
					fileExt.equals("udfsql")||
					fileExt.equals("jarxmi") ||
					fileExt.equals("java") ||
					fileExt.equals("sqlj") ||
					fileExt.equals("pkgxmi") || 
					fileExt.equals("pkgsql") ||
					fileExt.equals("spsql") ||
					fileExt.equals("javaspsql") ||
					fileExt.equals("spsql")||
					fileExt.equals("udfsql")||
					fileExt.equals("plspsql")||
					fileExt.equals("pludfsql")||
					fileExt.equals("triggersql"))){ //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$	
			return true;
		}
		return false;	
	}

	/**
	 * Tells whether the current call comes from EMF's XML save, by looking for
	 * XMLSaveImpl in the current stack trace.
	 */
	protected boolean isEMFSave() {
		CharArrayWriter writer = new CharArrayWriter();
		// The exception is never thrown; it only captures the current stack trace as text.
		new Exception("dump").printStackTrace(new PrintWriter(writer)); //$NON-NLS-1$
		String trace = writer.toString();
		// A plain substring search, so any frame whose qualified name contains ".XMLSaveImpl."
		// counts.
		if (trace.indexOf(".XMLSaveImpl.") > -1) //$NON-NLS-1$
			return true;
				
		return false;
	}
	
	public void resourceChanged(IResourceChangeEvent event) {	
		//This catches IResourceChangeEvents that affect the Project: on project deletion the
		//tracked resources of that project are dropped.
		if ( event.getType() == IResourceChangeEvent.PRE_DELETE ) {
			// Every PRE_DELETE event ends here and never reaches the superclass.
			IResource res = event.getResource();		
			
			if ( res instanceof IProject ) {			
				if ( currentActiveResources != null  && currentActiveResources.size() > 0) {			
					// Entries come from resource.toString() of files, which begin with "L" and the
					// full path; e.g. project "/Proj" yields the prefix "L/Proj/", matching every
					// tracked file inside it.
					String matchPath = "L" + res.getFullPath().toString() + "/";					
					for ( Iterator<String> it = currentActiveResources.iterator(); it.hasNext(); ) {						
						String key = (String)it.next();
						if ( key.startsWith(matchPath) ) {												
							// Removing through the iterator avoids a
							// ConcurrentModificationException while scanning.
							it.remove();							
						}					
					} 
				}																	
			}							
		}
		else {
			// Every other event type is handled by FileResourceListener, which dispatches the
			// deltas.
			super.resourceChanged(event);
		}
	}
}
