package com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.RoutineUtilities;
import com.ibm.datatools.project.dev.routines.dialogs.LanguageNotSupportedDialog;
import com.ibm.datatools.project.dev.dialogs.MultipleSourceDialog;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.transfer.RoutineTransferFactory;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.project.dev.util.EditorUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.DataDevDnDHandler;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.transfer.ITransfer;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IStoredProcedureNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IUDFNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.dbdefinition.LanguageType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

/**
 * DnD Handler to support DnD of DB2 Routines onto the Project and SP/UDF Folder.
 */
public class DropRoutineHandler extends CommonDropAdapterAssistant implements
		DataDevDnDHandler {
	/**
	 * Tracks the dialog return code for overwrite confirmation processing
	 */
	protected int dialogRC;
	
	/**
	 * Maintain a single JOB_NAME for Job scheduling
	 */
	protected static final String JOB_NAME = RoutineResourceLoader.DATATOOLS_PROJECT_DEV_EXPLORER_DND;
	/**
	 * A rule that conflicts only with itself. It reports that it contains any workspace resource
	 * rule, so a job holding it may take resource rules nested inside it.
	 */
	protected static final ISchedulingRule MUTEX = new ISchedulingRule() {
		public boolean isConflicting(ISchedulingRule rule) {
			if (rule == this) {
				return true;
			}
			return false;
		}

		public boolean contains(ISchedulingRule rule) {
			if (rule == this || rule instanceof IResource) {
				return true;
			}
			return false;
		}
	};

	/**
	 * Initialization hook
	 */	
	protected void doInit() {
		// do nothing - filler to conform with framework
	}

	/**
	 * Peform a DND operation on the specified source and target objects
	 * @param aCurrentOperation DND operation code
	 * @param source Object to move
	 * @param target Object to move target
	 * @return true if the operation was successful, false otherwise
	 */
	public boolean run(int aCurrentOperation, Object source, Object target) {
		  // The transfer runs as a background job. run returns true at once, so the drop counts as
		  // accepted before any routine is copied.
		  Job j = new TransferJob(source, target);
		  j.setUser(true);
		  j.schedule();          // Schedule it

j.setPriority(Job.INTERACTIVE);
		  
		return true;
	}
		
	/**
	 * Does the transfer on the job thread. Every dialog goes through Display.syncExec, so this
	 * method must not run on a thread the UI thread is blocked waiting for. Only an
	 * IStructuredSelection source is processed; any other source returns false.
	 */
	public boolean runIt(Object source, Object target, IProgressMonitor aMonitor) {
		IProgressMonitor monitor = aMonitor;
		boolean rtn = false;
		
		// Create a tracking table to make sure we only add the same jar once
		Hashtable containingJars = new Hashtable(16);
		
		// Build a collection of the Routine AOBs
		if (source instanceof IStructuredSelection) {
			ArrayList routines = new ArrayList();

			Iterator iter = ((IStructuredSelection)source).iterator();
			while(iter.hasNext()) {
				Object obj = iter.next();
				
				// Routines can arrive directly, through tree nodes, through folder nodes, or
				// through model files. They are added to the list only once; routines read from
				// files are the one exception, since no duplicate check is made there.
				if ((obj instanceof Routine) && !routines.contains(obj)) {
					routines.add(obj);
				
				} else if (obj instanceof IRoutineNode) {
					Routine r = ((IRoutineNode)obj).getRoutine();
					
					if (!routines.contains(r)) {
						routines.add(r);
					}
					
				} else if (obj instanceof IStoredProcedureNode || obj instanceof IUDFNode) {
					IVirtualNode folderNode = (IVirtualNode)obj;
					
					Object[] children = folderNode.getChildrenArray();
					// A folder node that has never been expanded has no children yet. They are
					// loaded on the UI thread so that the folder's whole contents are transferred.
					if (children.length == 0) {
						Display display = null;
						
						if (((display = Display.getCurrent()) != null) || ((display = Display.getDefault()) != null)) {
							final IVirtualNode folderNodeLocal = folderNode;

							display.syncExec(new Runnable() {
									public void run() {
										 Schema schema = (Schema)folderNodeLocal.getParent();
										 Collection coll = RDBCorePlugin.getDefault().getContainmentService().getContainedDisplayableElements(schema, folderNodeLocal.getGroupID());
										 folderNodeLocal.addChildren(coll);
									}
							});
						}
					}
					
					children = folderNode.getChildrenArray();	// all children loaded
					
					for (int i=0; i<children.length; i++) {
						Object o = children[i];
						
						if (!routines.contains(o)) {
							routines.add(o);
						}
					}
					
				} else if (obj instanceof IFile) {
					// Only files with routine model extensions are turned into routines. Any other
					// file is ignored.
					if ("spxmi".equals(((IFile)obj).getFileExtension()) ||
					    "spsql".equals(((IFile)obj).getFileExtension()) ||
					    "plspsql".equals(((IFile)obj).getFileExtension()) ||
					    "javaspsql".equals(((IFile)obj).getFileExtension()) ||
					    "udfxmi".equals(((IFile)obj).getFileExtension()) ||
					    "pludfsql".equals(((IFile)obj).getFileExtension()) ||
					    "udfsql".equals(((IFile) obj).getFileExtension())) 
					{
						Routine r = RoutineModelHelper.getModel((IFile) obj);
						routines.add(r);
					}
				}
			}
			
			// Determine the case of the target object...a routines project
			IProject proj = null;
			if (target instanceof IProject) {
				proj = (IProject)target;
			} else if (target instanceof IDatabaseDevelopmentProject) {
				proj = ((IDatabaseDevelopmentProject)target).getProject();
			} else if (target instanceof IVirtual) {
				// Assumes the parent of a virtual folder is a database development project. If it
				// is not, the cast fails.
				proj = ((IDatabaseDevelopmentProject)((IVirtual)target).getParent()).getProject();
			} 
			
			//get the connection profile of the target
			IConnectionProfile profile = ProjectHelper.getConnectionProfile(proj);
			DB2Version dbVersion = DB2Version.getSharedInstance(profile);
			
			//Check to make sure that it's a DB2, Oracle, IDS or Sybase connection
			if(!(dbVersion.isDB2() || dbVersion.isOracle() || dbVersion.isIDS() || dbVersion.isSybase())){
				final String projName = proj.getName();
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						String msg = MessageFormat.format(RoutineResourceLoader.DropRoutineHandler_ROUTINE_DEV_NOT_SUPPORTED_TITLE, projName);
						MessageDialog md = new MessageDialog(PlatformUI
								.getWorkbench().getActiveWorkbenchWindow()
								.getShell(),
								RoutineResourceLoader.DropRoutineHandler_ROUTINE_DEV_NOT_SUPPORTED_MSG, null, msg,
								MessageDialog.ERROR, new String[] {IDialogConstants.OK_LABEL}, 0);
							md.open();
					}
				});
				return false; 
				
			}
			
			// remove unsupported routines from routines and display dialog to the user
			removeUnsupportedRoutines(proj, routines);

			// Ensure the source exists for the Procedures about to be moved
			getSource(routines);
			
			if (!routines.isEmpty()) {
				// Only the first routine is used to decide the source server. The selection is
				// taken to come from a single server type.
				DB2Version sourceVer = getDB2VersionForSQLObject((SQLObject) routines.get(0));
				IConnectionProfile targetProfile =  ProjectHelper.getConnectionProfile(proj);
				DB2Version targetVer = DB2Version.getSharedInstance(targetProfile);
 
				IProject sourceProject = ProjectHelper.getProject(((SQLObject)routines.get(0)));
				if (sourceProject != null) {
					final String srcProjName = sourceProject.getName();
					// A routine that is not from a project and has no known connection leaves
					// sourceVer null. The drop stops here only when the routine belongs to a
					// project; otherwise the type comparison below is skipped.
					if (sourceVer == null) {
						Display.getDefault().syncExec(new Runnable() {
							public void run() {
								String msg = NLS.bind(RoutineResourceLoader.DropRoutineHandler_UNABLE_TO_ID_FROM_PROJ_MSG, srcProjName);
								MessageDialog md = new MessageDialog(PlatformUI
										.getWorkbench().getActiveWorkbenchWindow()
										.getShell(),
										RoutineResourceLoader.DropRoutineHandler_UNABLE_TO_ID_FROM_PROJ_TITLE, null, msg,
										MessageDialog.INFORMATION, new String[] {IDialogConstants.OK_LABEL}, 0);
									md.open();
							}
						});
						return false;
					}
				}				
				
				// Don't drop routines if the source and target servers are not supported
				if (sourceVer != null && !sourceVer.isSameServerType(targetVer)) {
					final String errMsg = RoutineResourceLoader.DATATOOLS_PROJECT_DEV_SERVERS_NOT_SUPPORTED;
					Display.getDefault().syncExec(new Runnable() {
						public void run() {
							class MessageDialogWithToggleButton extends MessageDialog {
								protected StyledText messageLabel;

								MessageDialogWithToggleButton(org.eclipse.swt.widgets.Shell parentShell, String dialogTitle,
										org.eclipse.swt.graphics.Image dialogTitleImage, String dialogMessage,
										int dialogImageType, String[] dialogButtonLabels, int defaultIndex) {
									super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType,
											dialogButtonLabels, defaultIndex);
								}

								public int open() {
									//Allow resizing when this dialog has a message that could be long
									setShellStyle(getShellStyle() | SWT.RESIZE);
									return super.open();
								}
								
								/**
								 * @see org.eclipse.jface.dialogs.MessageDialog#createMessageArea(org.eclipse.swt.widgets.Composite)
								 */
								protected Control createMessageArea(Composite composite) {
									if (message != null) {
										messageLabel = new StyledText(composite, SWT.WRAP);
										messageLabel.setText(message);
										
										messageLabel.setBackground(messageLabel.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
										
										GridDataFactory.fillDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).hint(convertHorizontalDLUsToPixels(300), -1).applyTo(messageLabel);
										messageLabel.setLineJustify(0, 1, true);
									}
									return composite;
								}
							}

							MessageDialog md = new MessageDialogWithToggleButton(PlatformUI
									.getWorkbench().getActiveWorkbenchWindow()
									.getShell(),
									RoutineResourceLoader.DATATOOLS_PROJECT_DEV_SERVERS_NOT_SUPPORTED_TITLE, null, errMsg,
									MessageDialog.INFORMATION, new String[] {IDialogConstants.OK_LABEL}, 0);
								md.open();
						}
					});
					return false;
				}
			}
			
			/**** Now we can continue the transfer operation *****/
			
			int rc = 0;
			int count = 0;
			int groupSize = 1;
			int routineCnt = routines.size();
			// Routines are reported in groups so the loop's share of the progress bar stays about
			// 90 of the 100 units begun in TransferJob.run. A group has one routine up to 90
			// routines and routineCnt / 90 routines, rounded up, from there on.
			if (routineCnt > 90) {
				groupSize = (routineCnt + 89) / 90;
			}
			int workedIncrement;
			// With an empty list the increment is never used, because the loop does not run. This
			// guard only keeps the division below from dividing by zero.
			if (routineCnt == 0) {
				workedIncrement = 90;
			} else {
				// Example: 270 routines give groupSize 3 and 90 / (270 / 3) = 1 unit per group of
				// three. With 100 routines, groupSize is 2 and the increment is 90 / (100 / 2) = 1
				// unit per group of two.
				workedIncrement = 90 / (routineCnt/groupSize);
			}
			
			Iterator iter1 = routines.iterator();
			while(iter1.hasNext()) {
				if (monitor.isCanceled()) {
					throw new OperationCanceledException();
				}
				
				Routine r = (Routine)iter1.next();
				// Open editors for the routine's file, and for its Java source file if there is
				// one, are offered for saving first. This way the transfer copies what is on disk,
				// including unsaved edits.
				IFile file = EMFUtilities2.getIFile(r.eResource());
				if (file != null) {
					final IFile javaFile = getFileName(r);
					if (Display.getDefault() != null) {
						final IFile file_ = file;

						Display.getDefault().syncExec(new Runnable() {
							public void run() {
								EditorUtility.promptSave(file_);

								// Save any changes to the java file for java procedure
								if (javaFile != null) {
									EditorUtility.promptSave(javaFile);
								}
							}
						});
					}
				}
				
				if (r != null & r.getName() != null) {
					if (monitor != null) {
						monitor.subTask(
									NLS.bind(
												RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LOADING_RESOURCE,
												r.getName()
											)
								);
					}
				}
				
				// Confirm the overwrite...
				Object[] obj = RoutineProjectHelper.findRoutine(proj, r);
				// findRoutine returns a pair: index 0 is the resource and index 1 is the matching
				// routine already in the project, or null when the project has none.
				IResource fileRes = (IResource)obj[0];
				Routine routine = (Routine)obj[1];
				if (null != routine) {
					// rc keeps the last button index: 0 Yes, 1 Yes to All, 2 No, 3 Cancel. After
					// Yes to All, every later existing routine is overwritten without asking
					// again.
					if (rc != 1) { // if not yes to all
						rc = confirmOverwrite(proj, routine);
					}
					// Cancel stops the whole drop and returns whether any earlier routine was
					// already transferred. Routines transferred before the cancel stay in the
					// target.
					if (rc == 3) {
						return rtn;
					} else if (rc == 2) {
						// Skip updating this SP/UDF...but we must check the rest of them
						continue;
					}
					
					// delete existing file
					try {
						// The existing resource is deleted before the transfer writes the new one.
						// If the delete fails, this routine is skipped and the old file is kept.
						fileRes.delete(IResource.FORCE, null);
					} catch (CoreException ce) {
						continue;
					}
				}
				
				// No transfer exists for this routine and target pair, so the routine is silently
				// skipped.
				ITransfer transfer = RoutineTransferFactory.getTransfer(r, target);
				
				if (null != transfer) {
					transfer.execute();
					
					rtn = true;
					
					// If this is a z series db2 V9 then track the jars for copy
					if (r instanceof DB2Procedure && isZSeriesV9(r)) {
						DB2Procedure proc = (DB2Procedure)r;
						
						DB2JavaOptions javaOptions = proc.getJavaOptions();
						if (javaOptions != null) {
							DB2Jar jar = javaOptions.getJar();
							
							if (jar != null) {
								StringBuffer sb = new StringBuffer(64);
								
								DB2Schema jarSchema = jar.getSchema();
								if (jarSchema != null) {
									sb.append(jarSchema.getName()).append(".");
								}
								
								sb.append(jar.getName());
								
								String hashKey = sb.toString();
								// Jars are keyed by "schema.name", or just "name" when the jar has
								// no schema. Procedures that share a jar are added to the first
								// jar object seen with that key, so each jar is tracked once.
								if (containingJars.containsKey(hashKey)) {
									DB2Jar cachedJar = (DB2Jar)containingJars.get(hashKey);
									cachedJar.getProcedures().add(javaOptions);
								} else {
									containingJars.put(hashKey, jar);
								}
							}
						}
					}
				}
				
				// Once a group of groupSize routines is finished, the counter is reset and one
				// increment is reported. A routine skipped with "No" goes through continue before
				// this point, so it does not count toward the group.
				if (++count/groupSize == 1) {
					monitor.worked(workedIncrement);
					count = 0;
				}
			}
			
			return rtn;
		}
		
		return rtn;
	}

	/**
	 * Finds the server version from the project the object belongs to. Failing that, it uses
	 * connection information resolved from the object itself. Returns null when neither gives a
	 * connection.
	 */
	protected DB2Version getDB2VersionForSQLObject(SQLObject sqlObject) {
		DB2Version sourceVer = null;
		
		// get project element belongs to
		IProject sourceProject = ProjectHelper.getProject( ((SQLObject)sqlObject) );			
		if (sourceProject != null) {
			// based on project determine connection profile and from 
			// that determine DB2 version
			IConnectionProfile sourceProfile = ProjectHelper.getConnectionProfile(sourceProject);					
			if (sourceProfile != null) {
				sourceVer = DB2Version.getSharedInstance(sourceProfile);
			}
		} else {
			// routine is not from a project so determine
			// connection info in some other way
			ConnectionInfo sourceConInfo = DatabaseResolver.determineConnectionInfo((SQLObject)sqlObject);
			
			if (sourceConInfo != null) {
				sourceVer = DB2Version.getSharedInstance(sourceConInfo);
			} 
		}
		
		return sourceVer;
	}
	
	/**
	 * Returns the workspace file at "project/fileName" taken from the routine's source. Returns
	 * null for anything that is not a DB2 routine, or when the routine has no source or no
	 * project.
	 */
	protected IFile getFileName(Routine routine) {
		// confirm that routine we are dealing with is a DB2Routine
		if (!(routine instanceof DB2Routine)) {
			return null;
		}

		IFile sourceFile = null;

		IProject srcProj = ProjectHelper.getProject(routine);

		DB2Source srcSource = (DB2Source)routine.getSource();
		if ((srcSource != null) && (srcProj != null)) {
			String fileName = srcSource.getFileName();

			String srcFileName = (new StringBuilder()).append(srcProj.getName())
				.append(File.separatorChar).append(fileName).toString();
			IPath sourcePath = new Path(srcFileName);
			IWorkspaceRoot wsRoot = ResourcesPlugin.getWorkspace().getRoot();
			sourceFile = wsRoot.getFile(sourcePath);
		}

		return sourceFile;
	}
	
	/**
	 * True only for DB2 for z/OS (DB390) at version 9 or later.
	 */
	protected boolean isZSeriesV9(SQLObject sqlObject) {
		DB2Version db2Version = getDB2VersionForSQLObject(sqlObject);
		if (db2Version != null && db2Version.isDB390() && db2Version.isAtLeast(9)) {
			return true;
		}
		return false;
	}

	
	/**
	 * Removes from routines, in place, every routine whose language the target project does not
	 * support. If any are removed, the user is shown the list of them first.
	 */
	protected void removeUnsupportedRoutines(IProject proj, ArrayList routines) {
		/**
		 * Only allow routines whose languages are supported by the target project to be dropped.
		 * The selected routines may include SPs or UDFs or both.
		 **/
		
		// if target project is DB2 V9.7 or greater and the routines include PL/SQL procedures
		// don't remove ones that are PL/SQL
		ArrayList supportedSPLanguages = getSupportedLanguages(proj, DB2Procedure.class);
		ArrayList supportedUDFLanguages = getSupportedLanguages(proj, DB2UserDefinedFunction.class);
		String supportedSPLanguageStr = getSupportedLanguageString(supportedSPLanguages);
		ArrayList routinesNotSupported = getRoutinesNotSupported(supportedSPLanguages, supportedUDFLanguages, routines);
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(proj);
		DB2Version dbVersion = DB2Version.getSharedInstance(profile);
		List<DB2Routine> plsqlRoutines = new ArrayList<DB2Routine>(); 
		
		// PL/SQL routines are kept for Oracle targets and for DB2 9.7 or later. For Oracle, PL/SQL
		// is the only language accepted; the generic language check is discarded and replaced.
		if (dbVersion.isOracle() || (dbVersion.isDB2() && dbVersion.isAtLeast(9, 7))) { 
			plsqlRoutines = getPLSQLRoutines(routines);

			// For Oracle, only PL/SQL routines are supported
			if (dbVersion.isOracle()) {
				routinesNotSupported.clear();
				for (Object obj : routines) {
					if (obj instanceof DB2Routine) {
						DB2Routine r = (DB2Routine) obj;
						if (!plsqlRoutines.contains(r)) {
							routinesNotSupported.add(r);
						}
					}
				}
				supportedSPLanguageStr = RoutineResourceLoader.PLSQL_LANGUAGE_NAME;
			}
			
			if (dbVersion.isDB2() && !plsqlRoutines.isEmpty()) {
				for (DB2Routine r : plsqlRoutines) {
					routinesNotSupported.remove(r);
				}
				// "PL/SQL" is added to the supported list shown in the message, after a comma if
				// other languages are already listed.
				StringBuffer langSB = new StringBuffer(supportedSPLanguageStr);
				if (langSB.length() > 0) {
					langSB.append(", ");
				}
				langSB.append(RoutineResourceLoader.PLSQL_LANGUAGE_NAME);
				supportedSPLanguageStr = langSB.toString();
			}
		}
		
		// count the procedures and functions whose languages are not supported by the target project
		int spNotSupported = getCount(routinesNotSupported, DB2Procedure.class);
		int udfNotSupported = getCount(routinesNotSupported, DB2UserDefinedFunction.class);
		
		if ((spNotSupported + udfNotSupported) > 0) {
			String columnLabel = "";
			String projName = proj == null ? "" : proj.getName();
			String msg;

			// Update the dialog message based on the routines and number of routines not supported
			if (routinesNotSupported.size() == 1) {
				Object[] msgArgs = new Object[] {
						((DB2Routine)routinesNotSupported.get(0)).getName(), 
						RoutineProjectHelper.getRoutineLocalLanguage(((DB2Routine)routinesNotSupported.get(0)))
				};
				
				if (spNotSupported > 0) {
					msg = new StringBuilder(String.valueOf(MessageFormat.format(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_SP_LANG_NOT_SUPPORTED, projName, supportedSPLanguageStr))).append(" ").append(MessageFormat.format(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_SP_LANG_NOT_SUPPORTED2, msgArgs)).toString();									
				} else {
					msg = new StringBuilder(String.valueOf(MessageFormat.format(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_UDF_LANG_NOT_SUPPORTED, projName))).append(" ").append(MessageFormat.format(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_UDF_LANG_NOT_SUPPORTED2, msgArgs)).toString();					
				}
			
			} else {
				String routineTypeSupported = null;
				// building supported statements
				StringBuffer sb = new StringBuffer(128);
				
				if (spNotSupported > 0) {
					sb.append(MessageFormat.format(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_SP_LANG_NOT_SUPPORTED, projName, supportedSPLanguageStr));
					routineTypeSupported = RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT_SP;
					columnLabel = RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT_SP2;
				}
				
				if (udfNotSupported > 0) {
					if (sb.length() > 0) {
						sb.append(" ");
					}
					
					sb.append(MessageFormat.format(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_UDF_LANG_NOT_SUPPORTED, projName));
					routineTypeSupported = RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT_UDF;
					columnLabel = RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT_UDF2;
				}
				
				// When both procedures and functions are rejected, the combined labels replace the
				// ones set by the two checks above.
				if (spNotSupported > 0 && udfNotSupported > 0) {
					routineTypeSupported = RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT_R;
					columnLabel = RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT2;
				}
				
				sb.append(MessageFormat.format(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_LANG_NOT_SUPPORTED_MULT, routineTypeSupported));
				msg = sb.toString();
			}
			
			final String dialogMsg = msg;
			final String colLabel = columnLabel; 

			/** Now display the routines that did not match the supported language */
			final Map<String,String> routLangsNotSupported = new HashMap<String,String>();
			// The map is keyed by routine name. Routines with the same name in different schemas
			// therefore share one row.
			if (routinesNotSupported.size()>1) {
				for (Object obj : routinesNotSupported){
					if (obj instanceof Routine){
						Routine r = (Routine) obj;
						routLangsNotSupported.put(r.getName(), RoutineProjectHelper.getRoutineLocalLanguage(r));
					}
				}
			}
			
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
						
					LanguageNotSupportedDialog langDialog = new LanguageNotSupportedDialog(
								PlatformUI.getWorkbench()
										  .getActiveWorkbenchWindow()
										  .getShell(),
										  dialogMsg,
										  colLabel,
										  routLangsNotSupported
					);
					
					langDialog.open();
				}
			});
			
			// remove the routines not supported from the routine list
			// the user will be informed of the routine(s) that are not being moved
			// from the supported file extension dialog
			for (int i=0; i<routinesNotSupported.size(); i++) {
				routines.remove(routinesNotSupported.get(i));
			}
		}
	}

	/**
	 * Get the list of PL/SQL routines in the specified collection
	 * @param routines routines to check
	 * @return the routines whose language is PL/SQL
	 */
	protected List<DB2Routine> getPLSQLRoutines(ArrayList routines) {
		List<DB2Routine> rs = new ArrayList<DB2Routine>();
		
		for (Object obj : routines) {
			if (obj instanceof DB2Routine) {
				DB2Routine r = (DB2Routine) obj;
				if (RoutineProjectHelper.getRoutineLocalLanguage(r).equals(RoutineResourceLoader.PLSQL_LANGUAGE_NAME)) {
					rs.add(r);
				}
			}
		}
		
		return rs;
	}
	
	/**
	 * Asks whether to overwrite the existing routine. Returns the index of the button pressed, in
	 * the order Yes, Yes to All, No, Cancel. Closing the dialog without pressing a button gives
	 * -1, which is treated like Cancel.
	 */
	protected int confirmOverwrite(IProject aProj, Routine aRoutine) {
		String message = null;
		
		if (aRoutine instanceof Procedure) {
			message = RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_SP_MSG;
		} else if (aRoutine instanceof Function) {
			message = RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_UDF_MSG;
		} else {
			message = RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_QUERY_MSG;
		}
		
		String dialogMsg = MessageFormat.format(
								message
							,	aProj.getName()
							,	RoutineProjectHelper.buildFullRoutineName(aRoutine)
						);
		
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				MessageDialog dialog = new MessageDialog(
											PlatformUI.getWorkbench()
											.getActiveWorkbenchWindow()
											.getShell()
											,	RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_TITLE
											, 	null
											, 	dialogMsg
											,	MessageDialog.QUESTION
											,	new String[] {IDialogConstants.YES_LABEL, IDialogConstants.YES_TO_ALL_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL}
											,	0
										);
				dialog.open();
				// The result is passed out through a field, because the anonymous Runnable cannot
				// assign a local variable.
				dialogRC = dialog.getReturnCode();
			}
		});
		
		return dialogRC < 0 ? 3 : dialogRC;
	}
	
	/**
	 * Get the number of routines that match the specified procedure type in the list
	 * @param aRoutineList routines
	 * @param aRoutineType the routines types for which to return the count
	 * @return the number of routines in the list of the specified type
	 */
	protected int getCount(ArrayList aRoutineList, Class aRoutineType) {
		int count = 0;
		
		if (aRoutineList != null) {
			Iterator iter = aRoutineList.iterator();
			while (iter.hasNext()) {
				if (aRoutineType.isAssignableFrom(iter.next().getClass())) {
					++count;
				}
			}
			return count;
		} else {
			return count;
		}
	}
	
	/**
	 * Get the supported languages for the respective proc types
	 * @param aProj
	 * @param aRoutineType only valid for selection of SP or UDF
	 * @return the supported language types, or null if there are none
	 */
	protected ArrayList getSupportedLanguages(IProject aProj, Class aRoutineType) {
		ArrayList supportedLanguages = null;
		
		IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(aProj);
		DatabaseDefinition dd = ConnectionProfileUtility.getDatabaseDefinition(conProfile);
		if (DB2Procedure.class == aRoutineType) {
			Iterator iter = dd.getProcedureLanguageType().iterator();
			while (iter.hasNext()) {
				LanguageType langType = (LanguageType)iter.next();
				// TODO: This needs to be modified when more procedure languages are supported
				if (LanguageType.JAVA_LITERAL == langType || 
					LanguageType.SQL_LITERAL == langType ||
					LanguageType.COBOL_LITERAL == langType ||
					LanguageType.PLI_LITERAL == langType
				) {
					if (null == supportedLanguages) {
						supportedLanguages = new ArrayList();
					}
					
					supportedLanguages.add(langType);
				}
			}
			
			return supportedLanguages;
		} else if (DB2UserDefinedFunction.class == aRoutineType) {
			Iterator iter = dd.getFunctionLanguageType().iterator();
			while (iter.hasNext()) {
				LanguageType langType = (LanguageType)iter.next();
				if (LanguageType.SQL_LITERAL == langType ||
					LanguageType.OLE_LITERAL == langType
				) {
					if (null == supportedLanguages) {
						supportedLanguages = new ArrayList();
					}
					
					supportedLanguages.add(langType);
				}
			}
			
			return supportedLanguages;
		} else {
			return supportedLanguages;
		}
	}
	
	/**
	 * Get the string representation of the supported languages
	 * @param aSupportedLanguages
	 * @return comma separated names of the supported languages
	 */
	protected String getSupportedLanguageString(ArrayList aSupportedLanguages) {
		StringBuffer sb = new StringBuffer();
		
		if (null != aSupportedLanguages) {
			Iterator iter = aSupportedLanguages.iterator();
			while(iter.hasNext()) {
				LanguageType type = (LanguageType)iter.next();
				
				if (sb.length() > 0) {
					sb.append(", ");
				}
				
				if (LanguageType.SQL_LITERAL == type) {
					sb.append("SQL");
				} else if (LanguageType.JAVA_LITERAL == type) {
					sb.append("Java");
				} else if(LanguageType.COBOL_LITERAL == type) {
					sb.append("COBOL");
				} else if(LanguageType.PLI_LITERAL == type) {
					sb.append("PLI");
				}
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Get the routines that do not support their languages
	 * @param aSPSupportedLangs supported SP languages
	 * @param aUDFSupportLangs supported UDF languages
	 * @param aRoutineList routines
	 * @return the routines whose languages are not supported
	 */
	protected ArrayList getRoutinesNotSupported(ArrayList aSPSupportedLangs, ArrayList aUDFSupportLangs, ArrayList aRoutineList) {
		ArrayList list = new ArrayList();
		
		if (aRoutineList != null) {
			if (aSPSupportedLangs != null) {
				// check routines against the supported procedure languages
				Iterator iter = aRoutineList.iterator();
				while (iter.hasNext()) {
					Object obj = iter.next();
					if (obj instanceof Procedure) {
						Routine db2Proc = (Routine)obj;
						String language = RoutineProjectHelper.getRoutineLocalLanguage(db2Proc);
						if(("Java".equalsIgnoreCase(language) &&
							aSPSupportedLangs.contains(LanguageType.JAVA_LITERAL))
							|| ("SQL".equalsIgnoreCase(language) &&
							aSPSupportedLangs.contains(LanguageType.SQL_LITERAL)) ||
							("COBOL".equalsIgnoreCase(language) && 
							aSPSupportedLangs.contains(LanguageType.COBOL_LITERAL)) ||
							("PLI".equalsIgnoreCase(language) && 
							aSPSupportedLangs.contains(LanguageType.PLI_LITERAL))

						) {
							continue;
						}
						
						list.add(db2Proc);
					}
				}
			}
			
			if (aUDFSupportLangs != null) {
				// check functions against the supported UDF languages
				Iterator iter = aRoutineList.iterator();
				while (iter.hasNext()) {
					Object obj = iter.next();
					if (obj instanceof DB2UserDefinedFunction) {
						DB2UserDefinedFunction db2Func = (DB2UserDefinedFunction)obj;
						String language = RoutineProjectHelper.getRoutineLocalLanguage(db2Func);
						if (("SQL".equalsIgnoreCase(language) &&
							aUDFSupportLangs.contains(LanguageType.SQL_LITERAL))
							|| ("OLEDB".equalsIgnoreCase(language) &&
							aUDFSupportLangs.contains(LanguageType.OLE_LITERAL))
						) {
							continue;
						}
						
						// A function already rejected by the first pass is not added a second
						// time.
						if (!list.contains(db2Func)) {
							list.add(db2Func);
						}
					}
				}			
			}
		}
		
		return list;
	}
	
	/**
	 * Perform a check on the selection list to determine if any of the procedures
	 * have empty source.  If the source is empty or has null take from multiple
	 * file dialog that allows multiple java source files to be selected.
	 * @param structuredSelection selection of procedures/functions
	 */
	protected void getSource(ArrayList structuredSelection) {
		HashMap procsWithoutSource = null;

		Iterator iter = structuredSelection.iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			
			if (obj instanceof Procedure) {
				Procedure proc = (Procedure)obj;
				
				// Need to do this for java procs only
				if ("Java".equalsIgnoreCase(proc.getLanguage())) {
					// Get the procedures source
					DB2Source db2Src = (DB2Source)proc.getSource();
					boolean promptForSource = false;
					
					if (db2Src == null) {
						promptForSource = true;
						db2Src = DB2ModelFactory.eINSTANCE.createDB2Source();
						proc.setSource(db2Src);
					} else {
						if ((db2Src.getBody() == null || db2Src.getBody().length() == 0) &&
							(db2Src.getFileName() == null || db2Src.getFileName().length() == 0)
						) {
							promptForSource = true;
						}
					}
					
					if (promptForSource) {
						if (procsWithoutSource == null) {
							procsWithoutSource = new HashMap();
						}
						
						StringBuffer sb = new StringBuffer();
						if (proc.getSchema() != null) {
							sb.append(proc.getSchema().getName()).append('.');
						}
						sb.append(proc.getName());
						
						// Keyed by "schema.name". The dialog fills column 1 of each row, and that
						// path is written back to the procedure stored under the same key.
						procsWithoutSource.put(sb.toString(), proc);
					}
				}
			}
		}
		
		if (procsWithoutSource != null) {
			final String[][] locations = new String[procsWithoutSource.size()][2];
			
			int i=0;
			for (Iterator iter1 = procsWithoutSource.keySet().iterator(); iter1.hasNext();) {
				locations[i++][0] = (String)iter1.next();
			}
			
			Display display = Display.getDefault();
			final HashMap noSource = procsWithoutSource;
			
			if (display != null) {
				display.syncExec(new Runnable() {
					public void run() {
						MultipleSourceDialog dialog = new MultipleSourceDialog(
																			PlatformUI.getWorkbench()
																			.getActiveWorkbenchWindow()
																			.getShell(), locations
														   );
						
						if (dialog.open() == Dialog.OK) {
							for (int j=0; j<locations.length; j++) {
								Procedure proc = (Procedure)noSource.get(locations[j][0]);
								DB2Source src = (DB2Source)proc.getSource();
								
								src.setFileName(locations[j][1]);
								
								// Update the packagename and classname associated with the java procedure
								src.setPackageName(RoutineUtilities.getPackagename(src.getFileName()));
								if (proc instanceof DB2Procedure) {
									
									// javaOptions should not be null for "Java" routines
									if (((DB2Procedure)proc).getJavaOptions() == null) {
										((DB2Procedure)proc).setJavaOptions(DB2ModelFactory.eINSTANCE.createDB2JavaOptions());
									}

									((DB2Procedure)proc).getJavaOptions().setClassName(RoutineUtilities.getClassName(src.getFileName()));
								}
								// TODO: Add jar reference for java stored procedures
							}
						}
					}
				});
			}
		}
	}	
	
	/**
	 * Validate the drop.
	 * @see org.eclipse.ui.navigator.CommonDropAdapterAssistant#validateDrop(java.lang.Object, int, org.eclipse.swt.dnd.TransferData)
	 */
	public IStatus validateDrop(Object target, int operation, TransferData transferType) {
		boolean b = (target instanceof SPFolder) || (target instanceof UDFFolder);
		
		if (!b && (target instanceof IDatabaseDevelopmentProject)) {
			IProject p = ((IDatabaseDevelopmentProject)target).getProject();
			b = p.isAccessible();
		}

		return (b) ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}

	/**
	 * Peform the drop.
	 * @see org.eclipse.ui.navigator.CommonDropAdapterAssistant#handleDrop(org.eclipse.ui.navigator.CommonDropAdapter, org.eclipse.swt.dnd.DropTargetEvent, java.lang.Object)
	 */
	public IStatus handleDrop(CommonDropAdapter aDropAdapter, DropTargetEvent aDropTargetEvent, Object aTarget) {
		Object source = aDropTargetEvent.data;
		return run(1, source, aTarget) ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}
	
	
	/**
	 * Background job for transferring routines to the target project
	 */
	private class TransferJob extends Job {
	  private Object selection;
	  private Object target;
	  
	  public TransferJob(Object selection, Object target) {
	    super(DropRoutineHandler.JOB_NAME);
	    this.selection = selection;
	    this.target = target;
		  // The workspace root rule keeps other workspace changes out while routine files are
		  // deleted and written.
		  setRule(ResourcesPlugin.getWorkspace().getRoot());
	  }

	  public IStatus run(IProgressMonitor monitor) {
	    try {
	      monitor.beginTask(DropRoutineHandler.JOB_NAME, 100);
				try {Thread.sleep(600);}
				catch (InterruptedException e) {e.printStackTrace();}
	      // This 5 plus the 90 used by runIt fit within the 100 units begun above.
	      monitor.worked(5);
	      runIt(selection, target, monitor);
	    } finally {
	      monitor.done();
	    }
	    // The status reflects only cancellation. A drop refused inside runIt still ends with OK.
	    if (monitor.isCanceled()) {
	      return Status.CANCEL_STATUS;
	    } else {
	      return Status.OK_STATUS;
	    }
	  }
	}	
}
