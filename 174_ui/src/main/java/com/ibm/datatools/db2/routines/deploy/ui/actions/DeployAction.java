/*
 * Eclipse action that deploys DB2 stored procedures, user-defined functions and jars picked in the
 * project explorer or the catalog tree. selectionChanged stores the selection and enables the
 * action according to the style flags; run later reads that stored selection, so it does nothing
 * until selectionChanged has supplied a structured selection. run collects deployable objects
 * through listDeployableObjects, which filters catalog leaves with loadRoutine. It then offers to
 * save dirty editors for those objects, checks that Java is configured, resolves a connection
 * profile and opens the matching deploy wizard. The static isCloudscape flag is written during the
 * containment check and read by the type checks, so those tests run in that order.
 */
package com.ibm.datatools.db2.routines.deploy.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPlugin;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DeployWizardSelectionProviderRegistry;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployJarWizard;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployWizard;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.IRoutineDeployWizard;
import com.ibm.datatools.project.dev.routines.dialogs.LanguageNotSupportedDialog;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.JarFolder;
import com.ibm.datatools.project.dev.routines.folders.RoutineFolder;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.inodes.IJar;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.transfer.ConfigurationManager;
import com.ibm.datatools.project.dev.routines.nodes.SPNode;
import com.ibm.datatools.project.dev.routines.nodes.UDFNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericFolder;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleFunction;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.StoredProcedureNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IUDFNode;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchMessages;

/**
 * Deploy Action.
 * 
 */
public class DeployAction extends Action {

	/**
	 * Bit flags that callers OR together into the constructor's style argument; for example
	 * CHECKTYPE | CHECKDB2 = 0x5 turns on checkType and checkDB2.
	 */
	public static final int CHECKTYPE = 0x1;
	public static final int MULTISELECT = 0x2;
	public static final int CHECKDB2 = 0x4;
	public static final int CHECK_DB2ORCLOUDSCAPE = 0x8;
	public static final int CHECK_UDB = 0x10;

	/**
	 * Together these match URIs of the form platform:/resource/..., and the length of the second
	 * one is used to strip the "/resource" prefix in getPlatformFile.
	 */
	protected static final String PLATFORM_PROTOCOL = "platform"; //$NON-NLS-1$
	protected static final String PLATFORM_RESOURCE = "resource"; //$NON-NLS-1$

    /**
     * Decoded from the style bits in the constructor and read only by selectionChanged to choose
     * which enablement tests to run.
     */
    protected boolean checkDB2;
	protected boolean checkType;
	protected boolean multiselect;
	protected boolean checkDB2OrCloudscape;

	protected Object selectedObj = null;
	/**
	 * Set by selectionChanged and read by run and listDeployableObjects; it stays null until the
	 * first structured selection arrives.
	 */
	protected IStructuredSelection selection = null;
	protected IWorkbenchWindow window;
	protected int dbType;
	/**
	 * Static, so all instances share it; isContainedByDB2OrCloudscape overwrites it for each item
	 * whose database it resolves, and both isSupportedType overloads read it to reject UDFs on
	 * Cloudscape.
	 */
	protected static boolean isCloudscape = false;
	
	public DeployAction(String label, int style, boolean fromProjectExplorer) {
		super(label);
		// Sets the image and a fixed action id; the label passed to super is then replaced by the
		// localized text resolved below.
		setImageDescriptor(DeployUIPlugin.getDefault().getImageDescriptor("deploy")); //$NON-NLS-1$
		setId("com.ibm.datatools.db2.routines.deploy"); //$NON-NLS-1$
		
		this.setText(DeployUIPlugin.getResourceString("%DEPLOY_ACTION")); //$NON-NLS-1$
		
		// Each flag is true only when its bit is set; style 0x9, for example, gives checkType and
		// checkDB2OrCloudscape true and the other two false.
		checkDB2 = (style & CHECKDB2) == CHECKDB2;
		checkType = (style & CHECKTYPE) == CHECKTYPE;
		multiselect = (style & MULTISELECT ) == MULTISELECT;
		checkDB2OrCloudscape = (style & CHECK_DB2ORCLOUDSCAPE ) == CHECK_DB2ORCLOUDSCAPE;
	}
	
	/**
	 * Deploys the stored selection: gathers objects, resolves dirty editors, checks Java support,
	 * finds a connection profile, picks a wizard and opens it only while that profile is
	 * connected; a Cancel in any save prompt returns before any wizard appears.
	 */
	public void run () {
		if (DeployUIPlugin.getTraceManager().isTraceable("actions",Level.FINER)) { //$NON-NLS-1$
			DeployUIPlugin.getTraceManager().entering(this.getClass().getName(), "run()"); //$NON-NLS-1$
		}
		List list = null;
		boolean projectAction = false;
		boolean jarDeploy = false;
     
			// A null selection fails this instanceof test, so run does nothing before
			// selectionChanged has stored a structured selection.
			if (selection instanceof IStructuredSelection) {
				Object first = selection.getFirstElement();
				// A project-explorer node as first element marks the deploy as project based; the
				// flag is passed on to whichever wizard is built.
				if (first instanceof INode)
					// this came from the project explorer
					projectAction = true;
				
				list = new LinkedList();
				HashMap<String, Boolean> retval = listDeployableObjects(list);
				// Both keys are always seeded by listDeployableObjects, so unboxing them cannot
				// meet a missing entry.
				boolean fromFolder = retval.get("fromFolder").booleanValue(); //$NON-NLS-1$
				jarDeploy = retval.get("jarDeploy").booleanValue(); //$NON-NLS-1$
				
				if((list != null)&&(list.size() > 0)) {	
					// Once saveAll is chosen through "Yes to All", later matching dirty editors
					// are saved without asking again.
					boolean saveAll = false;
					boolean saveNone = false;
					// Every open editor in every window and page is checked; each dirty,
					// file-based one is compared with the file behind every object in the deploy
					// list.
					IWorkbenchWindow wbWindows[] = PlatformUI.getWorkbench().getWorkbenchWindows();
					for (int i = 0; i < wbWindows.length; i++) {
						IWorkbenchPage[] pages = wbWindows[i].getPages();
						for (int j = 0; j < pages.length; j++) {
							IWorkbenchPage page = pages[j];
							IEditorReference[] editors = page.getEditorReferences();
							for (int k = 0;k<editors.length;k++) {
								// getEditor(false) does not restore editors that are not yet
								// instantiated, so such references give null and are skipped.
								IEditorPart editor = (IEditorPart) ((IEditorReference) editors[k]).getEditor(false);
								if(editor != null) {
									if((editors[k].isDirty()) && (editor.getEditorInput() instanceof IFileEditorInput)) {
										for (int l = 0; l < list.size(); l++) {
											// Every entry that listDeployableObjects adds is an
											// SQL model object, which this cast relies on.
											SQLObject sqlObject = (SQLObject)list.get(l);
											Resource nresource = sqlObject.eResource();
											// Objects with no EMF resource have no backing file to
											// match against an editor and are passed over.
											if (nresource != null) {
												org.eclipse.emf.common.util.URI uri = nresource.getURI();
												IFile platformFile;
												// Platform resource URIs map through the
												// workspace-relative path; any other URI is treated
												// as a file system location and looked up in the
												// workspace root.
												if(isPlatformResourceURI(uri))
													 platformFile = getPlatformFile (uri);
												 else
													 // obtain the input file through the resource URI
													 platformFile = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(nresource.getURI().toFileString()));
												 
     											 String javaName = null; 
												 // For a Java procedure the editor may hold its Java
												 // source rather than its model file; the path is
												 // built as separator, project name, separator,
												 // source file name, e.g. "/Proj" + "/" +
												 // "src/Foo.java" on a slash platform.
												 if(sqlObject instanceof DB2Procedure){
														String language = ((DB2Procedure)sqlObject).getLanguage();
														if(language.equalsIgnoreCase("Java")){ //$NON-NLS-1$
															DB2Source source = (DB2Source) ((DB2Procedure)sqlObject).getSource();
															if(source != null){
																IProject project = ProjectHelper.getProject(sqlObject);
																String projName = project.getName();
																javaName = File.separator + projName + File.separator + source.getFileName();
															}
														}
												}
												IFileEditorInput editorInput = (IFileEditorInput) editor.getEditorInput();
												String edfile = editorInput.getFile().getFullPath().toOSString();
     											 // A match against the Java source uses the simpler
     											 // Yes/Cancel prompt; index 1 is Cancel and aborts
     											 // the whole deploy, index 0 saves with a blocking
     											 // save.
     											 if((javaName != null) && (edfile != null) && (javaName.equals(edfile))){
     											        if (!(saveAll||saveNone)){
         													MessageDialog msgDialog = new MessageDialog(DeployUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
     														    WorkbenchMessages.Save_Resource,
     														      null,
														          NLS.bind(WorkbenchMessages.EditorManager_saveChangesQuestion, new Object[] { editorInput.getName() }),
														          MessageDialog.QUESTION,
														          new String[] {
															       IDialogConstants.YES_LABEL,
															       IDialogConstants.CANCEL_LABEL},
														       0);	
   													        int returnCode = msgDialog.open();
   													        if (returnCode == 1) {		        	
   													        	return;
   													        }
													        if (returnCode == 0){	
															   BlockingEditorSave blkSave = new BlockingEditorSave(editor);
															   blkSave.doSave();
   													        }
     											        }
     											        else if (saveAll){
 															BlockingEditorSave blkSave = new BlockingEditorSave(editor);
 															blkSave.doSave();
     											        }   								
     													}
												           else if (((IResource) platformFile).getLocation().toString().trim().equalsIgnoreCase(editorInput.getFile().getLocation().toString().trim())) {
														    if (!(saveAll||saveNone)){	
														    	String[] buttonLabels;
														        // "Yes to All" is only offered when more than one
														        // object is being deployed, which shifts Cancel from
														        // index 1 to index 2; the branches below test both
														        // layouts.
														        if (list.size() > 1) 
														        	buttonLabels = new String[] {IDialogConstants.YES_LABEL, IDialogConstants.YES_TO_ALL_LABEL, IDialogConstants.CANCEL_LABEL};
														        else
														        	buttonLabels = new String[] {IDialogConstants.YES_LABEL, IDialogConstants.CANCEL_LABEL};
														        String msg = null;														               
														        // The message wording follows the object kind,
														        // checked in the order UDF, procedure, jar; any
														        // other kind leaves msg null.
														        if (sqlObject instanceof DB2UserDefinedFunction) 
														        		msg = NLS.bind(DeployUIPluginMessages.DEPLOY_EDITOR_MSGDIALOG_UDFS_DIRTY_MSG, new Object[] {sqlObject.getName()});
														        else if (sqlObject instanceof DB2Procedure) 
														        		msg = NLS.bind(DeployUIPluginMessages.DEPLOY_EDITOR_MSGDIALOG_SPS_DIRTY_MSG, new Object[] {sqlObject.getName()});
														        else if (sqlObject instanceof DB2Jar) 
														        		msg = NLS.bind(DeployUIPluginMessages.DEPLOY_EDITOR_MSGDIALOG_JARS_DIRTY_MSG, new Object[] {sqlObject.getName()});
														        	MessageDialog msgDialog = new MessageDialog(DeployUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
														        		DeployUIPluginMessages.DEPLOY_EDITOR_MSGDIALOG_TITLE,
														        		null,
																	    msg,
																	    MessageDialog.QUESTION,
																        buttonLabels,
																       	0);
														        int returnCode = msgDialog.open();
														       	if (returnCode == 0) {
														       		//clicked on yes
														       		Class formEditorClass = editor.getClass();
														       		java.lang.reflect.Method m;
														       		try {
														       			m = formEditorClass.getMethod("isConfigDirty", null);  //$NON-NLS-1$
																		try {
																			Object isConfigDirty = m.invoke(editor, null);
																			// Comparing with true autoboxes it to Boolean.TRUE,
																			// so only a Boolean true result takes this branch.
																			if (isConfigDirty.equals(true))
																				editor.doSave(null);
																			else {
								   												BlockingEditorSave blkSave = new BlockingEditorSave(editor);
																				blkSave.doSave();   														
																			}
																							
								   											 // After saving, the routine is reloaded from the
								   											 // editor's file and replaces entry l, so the wizard
								   											 // deploys the saved content rather than the stale
								   											 // model.
								   											 if (editor.getEditorInput() instanceof IFileEditorInput){
								   												   IFile iFile = ((IFileEditorInput)editor.getEditorInput()).getFile();
								   											       DB2Routine rout = RoutinePersistence.loadDB2Routine(iFile);
								   											       list.set(l, rout);
								   											 }
								   												   // Leaves the loop over list entries once this editor
								   												   // has been matched and handled, moving on to the
								   												   // next editor.
								   												   break;
																		} catch (IllegalArgumentException e) {
																			// When isConfigDirty is missing or fails, the
																			// exception is only logged; no save happens and
																			// entry l is not reloaded.
																			DeployUIPlugin.getDefault().writeLog(4, 4, e.getMessage(), e);
																		} catch (IllegalAccessException e) {
																			DeployUIPlugin.getDefault().writeLog(4, 4, e.getMessage(), e);
																		} catch (InvocationTargetException e) {
																			DeployUIPlugin.getDefault().writeLog(4, 4, e.getMessage(), e);
																		}
														       		} catch (SecurityException e) {
														       			DeployUIPlugin.getDefault().writeLog(4, 4, e.getMessage(), e);
														       		} catch (NoSuchMethodException e) {
														       			DeployUIPlugin.getDefault().writeLog(4, 4, e.getMessage(), e);
														       		}
														       	}
														       	else if (((buttonLabels.length == 2) && (returnCode == 1)) || ((buttonLabels.length == 3) && (returnCode == 2))){
														       		//clicked on cancel
														       		return;
														       	}
														       	else if (buttonLabels.length == 3 && (returnCode == 1)){
														       		//clicked on yes to all
														       		saveAll = true;
																	BlockingEditorSave blkSave = new BlockingEditorSave(editor);
							   		 								blkSave.doSave();
							   		 								IFile iFile = editorInput.getFile();
							   											DB2Routine rout = RoutinePersistence.loadDB2Routine(iFile);
							   											list.set(l, rout);
							   												   break;
														       		
														       	} 															
														    }
												            else if (saveAll){														           
									   		 					// With saveAll already chosen, the matching editor
									   		 					// is saved and its routine reloaded without a
									   		 					// prompt.
									   		 					BlockingEditorSave blkSave = new BlockingEditorSave(editor);
									   		 					blkSave.doSave();
											   		 			//update the list   		
											   		 			IFile iFile = editorInput.getFile();
																DB2Routine rout = RoutinePersistence.loadDB2Routine(iFile);
																list.set(l, rout);
															   	 break;
												            }
												       else if (saveNone) {
												    	   break;
												       }
     										}
												 }
											}
										}
									}
								} 
							}
						}
					// Names of Java routines are collected keyed by routine name, so two routines
					// with the same name produce one entry in the warning.
					Map<String,String> procMap = new HashMap<String,String>();
					for(Iterator it = list.iterator();it.hasNext();){
						Object obj = it.next();
						if(obj instanceof Routine){
							Routine checkRoutine = (Routine)obj;
							if(checkRoutine.getLanguage().equalsIgnoreCase("Java")){ //$NON-NLS-1$
									procMap.put(checkRoutine.getName(),"Java"); //$NON-NLS-1$
							}
						}
					}
						if(procMap.size() > 0){
							// When no build path is configured for Java, the unsupported-language
							// dialog lists those routines and the deploy stops before any wizard
							// opens.
							if (ConfigurationManager.INSTANCE.getBuildPath("Java") == null){ //$NON-NLS-1$
								 LanguageNotSupportedDialog warn = new LanguageNotSupportedDialog(
										DeployUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
										NLS.bind(DeployUIPluginMessages.DEPLOY_UNSUPPORTED_LANGUAGE,"Java"), //$NON-NLS-1$
										DeployUIPluginMessages.DEPLOY_SUMMARY_ROUTINES,
										procMap);
								 warn.open();
								return;
							}
						}
				
				// The list is known to be non-empty here, and its first object alone decides the
				// project's connection profile and which wizard is chosen.
				SQLObject routine = (SQLObject) list.get(0);
				IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
				// Fallback when the project has no profile: a catalog folder node takes its parent
				// connection's profile, any other selection is resolved through DatabaseResolver.
				if (profile == null) {
					if (first instanceof IVirtualNode) {
						profile = ((IVirtualNode) first).getParentConnection().getConnectionProfile();
					}
					else {
						profile = DatabaseResolver.determineConnectionProfile(selection);
					}
				}
				
				Wizard wizard = null;
				// Wizard choice in order: jar deploys use the jar wizard; PL/SQL routines and SQL
				// routines on a Sybase product use the wizard registered for the profile; all
				// other cases use the standard deploy wizard.
				if (jarDeploy) {	
					wizard = new DeployJarWizard(list,profile,projectAction, fromFolder);
				}
				else if (routine instanceof Routine && ((Routine)routine).getLanguage().equalsIgnoreCase("PL/SQL") ) { //$NON-NLS-1$
					 // The registry can return null, in which case Init is skipped and wizard
					 // stays null, so no dialog opens.
					 IRoutineDeployWizard dwizard = DeployWizardSelectionProviderRegistry.INSTANCE.getProvider(profile, (Routine)routine);
					 if(dwizard!= null)
						dwizard.Init(list, profile, projectAction, fromFolder);
					 wizard = (Wizard)dwizard; 
						 
				}
				else if(ConnectionProfileUtility.getDatabaseDefinition(profile).getProduct().compareToIgnoreCase("Sybase")==0) { //$NON-NLS-1$
					// On a Sybase product a routine that is not SQL leaves wizard null and nothing
					// is opened.
					if((routine instanceof Routine || routine instanceof UserDefinedFunction) && ((Routine)routine).getLanguage().equalsIgnoreCase("SQL") ) { //$NON-NLS-1$
						 IRoutineDeployWizard dwizard = DeployWizardSelectionProviderRegistry.INSTANCE.getProvider(profile, (Routine)routine);
						 if(dwizard!= null)
							dwizard.Init(list, profile, projectAction, fromFolder);
						 wizard = (Wizard)dwizard; 
					}
				}
				else {
					wizard = new DeployWizard(list,profile,projectAction, fromFolder);
				}
				
					// The dialog opens only when a wizard exists and the profile is connected; a
					// profile working offline gets an error message, and any other state shows
					// nothing.
					if (wizard != null && ConnectionProfileUtility.isConnected(profile)) {
						wizard.setNeedsProgressMonitor(true);
						WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getWorkbenchWindow().getShell(), wizard);
						// A minimum page size of 600 by 380 pixels is set before create builds the
						// shell.
						dialog.setMinimumPageSize(600,380);
						// The shell only exists after create, so the title must be set between
						// create and open.
						dialog.create();
						if(jarDeploy){
							dialog.getShell().setText(DeployUIPluginMessages.DEPLOY_JAR_TITLE);
						}
						else{
							dialog.getShell().setText(DeployUIPluginMessages.DEPLOY_TITLE);
						}
						dialog.open();
					}
					else if (ConnectionProfileUtility.isWorkingOffline(profile)){
						MessageDialog.openError(Display.getCurrent().getActiveShell(), 
							DeployUIPluginMessages.DEPLOY_CONNECTION_ERROR, 
							DeployUIPluginMessages.DEPLOY_OFFLINE_ERROR );
					}
				}		
			}
		
		if (DeployUIPlugin.getTraceManager().isTraceable("actions",Level.FINER)) { //$NON-NLS-1$
			DeployUIPlugin.getTraceManager().exiting(this.getClass().getName(), "run()");  //$NON-NLS-1$
		}
	}
	
	/**
	 * This method scans the project explorer / catalog nodes / folder
	 * nodes for deployable objects. The objects are routines and jars.
	 * 
	 * @param list - an empty list which is filled with the correct
	 *        selected deployable objects. If the selection
	 *        is a Catalog node or an SQL Folder, then the objects 
	 *        underneath those nodes are derived.
	 *        
	 * @return an HashMap of different flags
	 *   fromFolder - "fromFolder": a boolean flag indicating whether the selection has a folder node that is being deployed
	 *   jarDeploy - "jarDeploy" : a boolean flag indicating in the selection has jars nodes
	 */
	protected HashMap<String, Boolean> listDeployableObjects(List list) {
		// Both flags are seeded false so run can always read them, whatever the selection holds.
		HashMap<String, Boolean> flags = new HashMap<String, Boolean>();
        flags.put("fromFolder", false);  //$NON-NLS-1$
		flags.put("jarDeploy", false);  //$NON-NLS-1$
		for (Iterator i = selection.iterator();i.hasNext();) {
			Object nextSelected = i.next();
			// Catalog leaves go through loadRoutine, which returns null for unsupported databases,
			// kinds or languages, and such leaves are dropped.
			if (nextSelected instanceof ICatalogObject) {
				//all leaf nodes
				ICatalogObject o2 = loadRoutine((ICatalogObject) nextSelected);
				if (o2!=null)
					list.add(o2);
			}
			else if (nextSelected instanceof IVirtualNode) {
				/*
				 * sps, udfs, and modules
				 */
				flags.put("fromFolder", true);  //$NON-NLS-1$
				Object[] children = null;
                // A virtual folder with no children has not been expanded, so its contents are
                // fetched from the model instead of the tree.
                if (((IVirtualNode) nextSelected).getChildrenArray().length==0) {   
                    // collapsed node
					// may happen for catalog view and if the folder isn't expanded in project explorer
				
                    SQLObject parent = (SQLObject)((IVirtualNode) nextSelected).getParent();
					// Inside an LUW module the folder's group ID selects the kind: the procedure
					// group adds only module procedures, the function group only module functions,
					// and any other group adds nothing.
					if (parent instanceof LUWModule) {
						LUWModule module = (LUWModule) parent;
						EList moduleObjects = module.getModuleObjects();
						for (Iterator iterator = moduleObjects.iterator(); iterator.hasNext();) {
							SQLObject moduleObject = (SQLObject) iterator.next();
							if ("core.db2.luw.LUWModuleProcedure".equalsIgnoreCase(((IVirtualNode) nextSelected).getGroupID())) { //$NON-NLS-1$
								if (moduleObject instanceof LUWModuleProcedure) {
									list.add(moduleObject);
								}
							}
							else if ("core.db2.luw.LUWModuleFunction".equalsIgnoreCase(((IVirtualNode) nextSelected).getGroupID())) { //$NON-NLS-1$
								if (moduleObject instanceof LUWModuleFunction) {
									list.add(moduleObject);
								}
							}
						}	
					}
					else {
						// Under a schema the containment service lists the elements of the
						// folder's group; they are added to the node as children, which fills the
						// tree node, and then filtered as for an expanded folder.
						Schema schema = (Schema) ((IVirtualNode) nextSelected).getParent();
						Collection coll = RDBCorePlugin.getDefault().getContainmentService().getContainedDisplayableElements(schema, ((IVirtualNode) nextSelected).getGroupID());
						((IVirtualNode) nextSelected).addChildren(coll);
						children = ((IVirtualNode) nextSelected).getChildrenArray();
						// Catalog children are validated through loadRoutine, while DB2 routine
						// model objects are added as they are.
						for (int c=0;c<children.length;c++) {
							Object object = children[c];
							if (object instanceof ICatalogObject) {
								ICatalogObject o3 = loadRoutine((ICatalogObject) object);
								if (o3!=null)
									list.add(o3);
							}
							else if (object instanceof DB2Routine) 
								list.add((DB2Routine)object);
						}
				}
				}
				else {
					// expanded node
					Object[] tchildren = ((IVirtualNode) nextSelected).getChildrenArray();
					for (int c=0;c<tchildren.length;c++) {
						Object object = tchildren[c];
						if (object instanceof ICatalogObject) {
							ICatalogObject o3 = loadRoutine((ICatalogObject) object);
							if (o3!=null)
								list.add(o3);
						}
						else if (object instanceof DB2Routine) 
							list.add((DB2Routine)object);
					}
				}
			}
			else if (nextSelected instanceof DB2Routine) {
					// A DB2 routine model object selected directly is added without the database
					// or language check that catalog leaves receive.
					list.add((DB2Routine) nextSelected);
			}
			else if (nextSelected instanceof IRoutineNode) {
				//only for project explorer
                list.add(((IRoutineNode) nextSelected)
                        .getRoutine());
			}
			else if (nextSelected instanceof StoredProcedureNode) {
				list.add(((SPNode) nextSelected).getProcedure());
			}
			else if (nextSelected instanceof UDFNode) {
				list.add(((UDFNode) nextSelected).getRoutine());
			}
			else if (nextSelected instanceof SPFolder ||
					 nextSelected instanceof UDFFolder) {
				flags.put("fromFolder", true);  //$NON-NLS-1$
				// A procedure or function folder clears everything gathered from earlier selected
				// items, so selecting a procedure and then an SPFolder leaves only the folder's
				// routines in the list.
				list.clear();
				for (Iterator it = ((IVirtual) nextSelected).getChildren().iterator();it.hasNext();) {
					// Every child of these folders is expected to be a routine node; its routine
					// is added unfiltered.
					IRoutineNode  iRoutineNode = (IRoutineNode) it.next();
							list.add(iRoutineNode.getRoutine());
				}
			}
			else if (nextSelected instanceof JarFolder){
				// A jar folder marks both a jar deploy and a folder deploy and appends its jars
				// without clearing the list.
				flags.put("jarDeploy", true);  //$NON-NLS-1$
				flags.put("fromFolder", true);  //$NON-NLS-1$
				for (Iterator it = ((IVirtual) nextSelected).getChildren().iterator();it.hasNext();) {	
					IJar jarNode = (IJar) it.next();
					list.add(jarNode.getJar());
				}
			}
			else if (nextSelected instanceof IJar){
				// A single jar node sets only the jar flag, so run still picks the jar wizard.
				flags.put("jarDeploy", true);  //$NON-NLS-1$
				list.add(((IJar) nextSelected).getJar());
			}		
		}
		return flags;
	}
	
	/**
	 * Checks a catalog leaf for a supported routine type and language.
	 * 
	 * @param routine - the leaf node
	 * @return the object that was passed in if it is valid,
	 *         otherwise, null.
	 */
	protected ICatalogObject loadRoutine(ICatalogObject routine) {
		//switch the ICatalogObject routine based on its database type
		Database database = ProjectHelper.getDatabase((SQLObject)routine);
		if(database == null)
			database = DatabaseResolver.determineDatabase((SQLObject)routine);
		
		// UDB, zSeries, iSeries and Cloudscape are handled alike: procedures and UDFs are returned
		// only if isSupportedType accepts them, and any other database or object kind ends in
		// null.
		if (isDB2UDB(database)) {
			if (routine instanceof DB2Procedure) {
				DB2Procedure procedure = (DB2Procedure) routine;
				// The return values of these getters are not kept; only isSupportedType decides
				// the result.
				procedure.getSource();
				procedure.getJavaOptions();
				if(isSupportedType(procedure))
					return routine;
			}
			else if (routine instanceof DB2UserDefinedFunction) {
				DB2UserDefinedFunction function = (DB2UserDefinedFunction) routine;
				function.getSource();
				if(isSupportedType(function))
					return routine;
			}
		}
		else if (isDB2zSeries(database)){
				if (routine instanceof DB2Procedure) {
					DB2Procedure procedure = (DB2Procedure) routine;
					procedure.getSource();
					procedure.getJavaOptions();
					if(isSupportedType(procedure))
						return routine;
			}
			else if (routine instanceof DB2UserDefinedFunction) {
				DB2UserDefinedFunction function = (DB2UserDefinedFunction) routine;
				function.getSource();			
				if(isSupportedType(function))
					return routine;
			}
		}
		else if (isDB2iSeries(database)){
			if (routine instanceof DB2Procedure) {
				DB2Procedure procedure = (DB2Procedure) routine;
				procedure.getSource();
				procedure.getJavaOptions();
				if(isSupportedType(procedure))
					return routine;
		}
		else if (routine instanceof DB2UserDefinedFunction) {
			DB2UserDefinedFunction function = (DB2UserDefinedFunction) routine;
			function.getSource();	
			if(isSupportedType(function))
				return routine;
		}
	}
		else if (isCloudscape(database)) {
			if (routine instanceof DB2Procedure) {
				DB2Procedure procedure = (DB2Procedure) routine;
				procedure.getSource();
				procedure.getJavaOptions();
				if(isSupportedType(procedure))
					return routine;
			}	
			else if (routine instanceof DB2UserDefinedFunction) {
				DB2UserDefinedFunction function = (DB2UserDefinedFunction) routine;
				function.getSource();
				if(isSupportedType(function))
					return routine;
			}
		}
		
		
		// Reached for unsupported databases, other object kinds or rejected languages; the caller
		// drops the leaf.
		return null;
	}
	
	/**
	 * Invoked whenever the Project Explorer viewer selection changes.
	 */
	public void selectionChanged(ISelection iSelection) {

		Object selectedObj = null;
	    boolean isEnabled = true;
	    
		if (iSelection instanceof IStructuredSelection) {
			// The selection is stored for run before any test; a non-structured selection changes
			// neither the field nor the enabled state.
			selection=(IStructuredSelection)iSelection;
		    
		    // perform additional tests, if required ...
		    if (isEnabled) {
		    	// The DB2-or-Cloudscape test takes precedence over the DB2-only test, and because
		    	// it sets the static isCloudscape it has to run before the type check below.
		    	if (checkDB2OrCloudscape) {
		    		boolean result = isContainedByDB2OrCloudscape(selection);
		    		if (!result)
		    			isEnabled = false;
		    	}
		    	else if (checkDB2) {
		    		boolean result = isContainedByDB2(selection);
		    		if (!result)
		    			isEnabled = false;
		    	}
		    }
		    
		    // The type check runs only when the earlier tests left the action enabled.
		    if (isEnabled && checkType) {
		    	boolean result = isSupportedType(selection);
		    	if (!result)
		    		isEnabled = false;
		    }
			
			if(isEnabled) {
				boolean anyObjectsToDeploy = true;
				Iterator itSelection = selection.iterator();
				/*
				 * disable if it's empty
				 */
				Object first = null;
				// Only the first element's folder emptiness sets anyObjectsToDeploy; an empty
				// selection gives first null, skips the checks below and leaves the action
				// enabled.
				if (itSelection.hasNext()) {
					first = itSelection.next();
					if (first instanceof RoutineFolder || first instanceof JarFolder) {
						anyObjectsToDeploy = ((GenericFolder) first).getChildren().size()>0;
					}
				}
				if (first!=null) {
					/* 
					 * disable if it contains different types
					 */
					while(itSelection.hasNext()) {
						selectedObj = itSelection.next();
						// Elements of different classes disable the action; a procedure node
						// selected together with a UDF node, for example, fails here.
						if (!first.getClass().equals(selectedObj.getClass())) {
							isEnabled=false;
							break;
						}
						else if (!anyObjectsToDeploy) {
							if (selectedObj instanceof RoutineFolder ||
								selectedObj instanceof JarFolder) {
								anyObjectsToDeploy = ((GenericFolder) selectedObj).getChildren().size()>0;
							}
						}
					}
				}
				// Enabled only if every test passed and, when folders are selected, at least one
				// of them has children.
				isEnabled = isEnabled & anyObjectsToDeploy;
			}    
	
			setEnabled(isEnabled);
		}
	}
	
	/** 
	 * Determines if an EMF URI represents an Eclipse platform resource URI.
	 *
	 * @param uri org.eclipse.emf.common.util.URI object
	 * @return true if this is a platform resource object
	 */
	public static boolean isPlatformResourceURI(org.eclipse.emf.common.util.URI uri) {
		// For platform:/resource/Proj/a.xmi the scheme is "platform" and segment 0 is "resource",
		// so the result is true; a file: URI gives false.
		if (PLATFORM_PROTOCOL.equals(uri.scheme()) && PLATFORM_RESOURCE.equals(uri.segment(0))) {
			return true;
		} 
		else {
			return false;
		}
	}
	
	/** 
	 * Get a workspace file from the URI.
	 *
	 * @param uri org.eclipse.emf.common.util.URI object
	 * @return IFile object, or null if the URI is no platform resource URI
	 */
	public static IFile getPlatformFile (org.eclipse.emf.common.util.URI uri) {
		if (isPlatformResourceURI(uri)) {
			// For platform:/resource/Proj/a.xmi the path is "/resource/Proj/a.xmi"; dropping
			// "resource".length()+1 = 9 characters leaves "/Proj/a.xmi".
			String fileString = uri.path();
			// remove "/resource" because the rest of the URI is the workspace relative path
			fileString = fileString.substring(PLATFORM_RESOURCE.length()+1);
			return ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(fileString));
		} else {
			return null;
		}
	}

	/**
	 * Returns true if all objects in the current selection are contained within
	 * a DB2 or Cloudscape database. 
	 * This method is used as an enablement test.
	 * 
	 * @return true if all objects in the current selection are contained within
	 * a DB2 or Cloudscape database.
	 */
	public static boolean isContainedByDB2OrCloudscape(IStructuredSelection sel) {
		boolean bResult = true;
		Database database = null;
		// The database variable is reset for each item. An item whose database cannot be found
		// is skipped.
		for(Iterator iter = sel.iterator(); iter.hasNext();){
			Object obj = iter.next();
			database = null;
			if(obj instanceof IVirtualNode){
				// Climbs past virtual folder nodes to the first real ancestor: a catalog object
				// supplies its catalog database, a schema its database, and anything else leaves
				// the database null.
				Object parent = ((IVirtualNode)obj).getParent();
				ICatalogObject catalogObject = null;
				while(parent != null && catalogObject == null){			
					if(parent instanceof IVirtualNode)
						parent = ((IVirtualNode)parent).getParent();
					else{
						if(parent instanceof ICatalogObject)
							catalogObject = (ICatalogObject)parent;
						else if (parent instanceof Schema) 
							database = ((Schema) parent).getDatabase();
						break;
					}
				}	
				if(database == null && catalogObject != null)
					database = catalogObject.getCatalogDatabase();
					
			}else if(obj instanceof ICatalogObject){
				database = ((ICatalogObject)obj).getCatalogDatabase();
			} else if (obj instanceof Schema) {
				database = ((Schema) obj).getDatabase();
			}
			// Items whose database cannot be resolved are skipped, so a selection in which none
			// resolves returns true.
			if(database != null){
				ConnectionInfo conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);		
				// The connection registry is expected to hold a connection for every resolved
				// database, since its info is used here without a null check.
				DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
				bResult = isDB2(dbDefinition) || isCloudscape(dbDefinition);
                // The static flag is overwritten for each resolved item, so after the loop it
                // reflects the last item checked.
                isCloudscape=(isCloudscape(dbDefinition));
				
			}else{
				continue;
			}
			if(!bResult) //terminate check if result is false
				break;
		}
		return bResult;
	}

	/**
	 * Returns true if all objects in the current selection are contained within
	 * a DB2 database. 
	 * This method is used as an enablement test.
	 * 
	 * @return true if all objects in the current selection are contained within
	 * a DB2 database.
	 */
	public static boolean isContainedByDB2(IStructuredSelection sel) {
		boolean bResult = true;
		Database database = null;
		// Same search as isContainedByDB2OrCloudscape, but it accepts only DB2 and leaves the
		// Cloudscape flag untouched.
		for(Iterator iter = sel.iterator(); iter.hasNext();){
			Object obj = iter.next();
			database = null;
			if(obj instanceof IVirtualNode){
				Object parent = ((IVirtualNode)obj).getParent();
				ICatalogObject catalogObject = null;
				while(parent != null && catalogObject == null){			
					if(parent instanceof IVirtualNode)
						parent = ((IVirtualNode)parent).getParent();
					else{
						if(parent instanceof ICatalogObject)
							catalogObject = (ICatalogObject)parent;
						else if (parent instanceof Schema) 
							database = ((Schema) parent).getDatabase();
						break;
					}
				}	
				if(database == null && catalogObject != null)
					database = catalogObject.getCatalogDatabase();
					
			}else if(obj instanceof ICatalogObject){
				database = ((ICatalogObject)obj).getCatalogDatabase();
			} else if (obj instanceof Schema) {
				database = ((Schema) obj).getDatabase();
			}
			if(database != null){
				ConnectionInfo conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);		
				DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
				// Only DB2 definitions pass; unlike the Cloudscape variant this leaves the static
				// isCloudscape unchanged.
				bResult = isDB2(dbDefinition);
			}else{
				continue;
			}
			if(!bResult) //terminate check if result is false
				break;
		}
		return bResult;
	}
	
	/**
	 * A null database is not DB2; otherwise the definition comes from the database's registered
	 * connection and DB2Version decides.
	 */
	public static boolean isDB2(Database database) {
		if ( database == null )
			return false;
			
		ConnectionInfo conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);		
		DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();

		return isDB2(dbDefinition);	
	}
	
	/**
	 * Delegates to DB2Version; the Database overloads in this class all resolve the definition
	 * through the connection registry and end in one of these static checks.
	 */
	public static boolean isDB2(DatabaseDefinition dbDefinition) {
		return DB2Version.isDB2(dbDefinition );	
	}
	
	/**
	 * Returns true if the database is a DB2 zSeries database
	 * @param database
	 * @return true if the database is a DB2 zSeries
	 */
	public boolean isDB2zSeries(Database database) {
		// A null database gives false, the same as in every other Database overload here.
		if ( database == null )
			return false;
			
		ConnectionInfo conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);		
		DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();

		return isDB2zSeries (dbDefinition);	
	}
	
	/**
	 * Returns true if the DatabaseDefinition represents a DB2 zSeries database
	 * @param dbDefinition
	 * @return true if the database is a DB2 zSeries
	 */
	public static boolean isDB2zSeries(DatabaseDefinition dbDefinition) {
		return DB2Version.isDB2OS390(dbDefinition);
	}
	/**
	 * Returns true if the database is a DB2 iSeries (as400) database
	 * @param database
	 * @return true if the database is a DB2 iSeries
	 */
	public boolean isDB2iSeries(Database database) {
		if ( database == null )
			return false;
			
		ConnectionInfo conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);		
		DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();

		return isDB2iSeries (dbDefinition);	
	}
	
	/**
	 * Returns true if the DatabaseDefinition represents a DB2 iSeries (as400) database
	 * @param dbDefinition
	 * @return true if the database is a DB2 iSeries
	 */
	public static boolean isDB2iSeries(DatabaseDefinition dbDefinition) {
		return DB2Version.isDB2AS400(dbDefinition);
	}
	
	/**
	 * Returns true if the database is a UDB database
	 * 
	 * @param database
	 * @return true if the database is a UDB database
	 */
	public boolean isDB2UDB(Database database) {
		// Used by loadRoutine as its first branch, so a database recognized here never reaches the
		// zSeries, iSeries or Cloudscape branches.
		if ( database == null )
			return false;
			
		ConnectionInfo conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);		
		DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
		return isDB2UDB(dbDefinition);	
	}
	
	/**
	 * Returns true if the DatabaseDefinition represents a UDB database
	 * 
	 * @param dbDefinition
	 * @return true if the database is a UDB database
	 */
	public static boolean isDB2UDB(DatabaseDefinition dbDefinition) {
		return DB2Version.isDB2UDB(dbDefinition);
	}
	
	/**
	 * This method shares its name with the static isCloudscape field; calls with a definition
	 * argument resolve to the static overload below, not to the field.
	 */
	public boolean isCloudscape(Database database) {
		if ( database == null )
			return false;
			
		ConnectionInfo conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);		
		DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();

		return isCloudscape(dbDefinition);	
	}
	
	public static boolean isCloudscape(DatabaseDefinition dbDefinition) {
		return DB2Version.isDBCloudscape(dbDefinition) ;	
	}
	
	public boolean isDB2orCloudscape(Database database) {
		if ( database == null )
			return false;
			
		ConnectionInfo conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);		
		DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();

		return isDB2OrCloudscape(dbDefinition);	
	}
	
	public boolean isDB2OrCloudscape(DatabaseDefinition dbDefinition) {
		
		// True when either DB2Version test accepts the definition.
		if ( DB2Version.isDB2(dbDefinition) || DB2Version.isDBCloudscape(dbDefinition) )
			return true;
		else
			return false;	
	}
	
	
	/**
	 * Enablement type test that stops at the first unsupported element and returns true for an
	 * empty selection.
	 */
	protected boolean isSupportedType(IStructuredSelection sel) {
		boolean isSupportedType = true;
		Iterator itSelection = sel.iterator();
		Object selObj = null;
		/*
		 * disable if it's None-UDF/SP
		 */
		while(itSelection.hasNext()&&isSupportedType) {
			selObj = itSelection.next();
			// Routines are judged one by one by the routine overload, which reads the language.
			if(selObj instanceof Routine){
				isSupportedType = isSupportedType((Routine)selObj);
			}
			else if (selObj instanceof IVirtualNode) {
				//Udfs in cloudscape are not supported, we disable its enablement 
				if (isCloudscape && selObj instanceof IUDFNode){
					isSupportedType = false;
				}

			}
			else {
				// Any object that is neither a routine nor a virtual node, folders and project
				// nodes included, disables the action.
				isSupportedType = false;
			}	
		}
		return isSupportedType;
	}
	/**
	 * Procedures pass with language SQL or JAVA in any case; UDFs pass only with SQL and never
	 * while isCloudscape is set; a null language or other routine kinds give false, e.g. a Java
	 * UDF is rejected and an SQL procedure accepted.
	 */
	protected boolean isSupportedType(Routine routine){
		boolean bSupported = false;
		String language = routine.getLanguage();
		if(routine != null && language!= null) {
			//SP supports both Java and SQL
			if(routine instanceof Procedure &&(language.equalsIgnoreCase("SQL") || language.equalsIgnoreCase("JAVA")) ){ //$NON-NLS-1$ //$NON-NLS-2$
				bSupported = true;
			}	   
			//function only supports SQL
			if(routine instanceof UserDefinedFunction ){
				if(isCloudscape)   
					bSupported = false;
				else if (language.equalsIgnoreCase("SQL")) //$NON-NLS-1$
					bSupported = true;
			}
		}
		return bSupported;
	}
}
