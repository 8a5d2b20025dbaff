package com.ibm.datatools.project.dev.routines.action;

import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.transfer.DB2RoutineToProject;
import com.ibm.datatools.project.dev.routines.nodes.SPNode;
import com.ibm.datatools.project.dev.routines.nodes.UDFNode;
import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericNode;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.parsers.util.plsql.PLSQLStatementInfo;
import com.ibm.db.parsers.util.plsql.ParserManagerForPLSQL;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IBreakpointManager;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * A class to convert routine XMI files to SQL files.
 * 
 */
public class ConvertXMIToSQLAction extends SelectionListenerAction
{
    protected IStructuredSelection currentSelection;
    private Shell shell;

    
    public ConvertXMIToSQLAction(String text)
    {
        super(text);
        setText(text);
    }
    
    public ConvertXMIToSQLAction(Shell shell)
    {
        super(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONVERTXMITOSQL);
        if (shell == null) {
            throw new IllegalArgumentException();
        }
        this.shell = shell;
    }

    /**
     * Run the convert XMI to SQL action.
     */
    public void run() 
    {
		// Confirm with the user that they really want to do this.
		String message = MessageFormat.format(
				RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONVERTXMITOSQL_DIALOG_MESSAGE, "");
		boolean confirm = MessageDialog.openQuestion(DMPlugin.getDefault()
				.getWorkbench().getActiveWorkbenchWindow().getShell(),
				RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONVERTXMITOSQL_DIALOG_TITLE, message);

		if (!confirm) {
			return;
		}

        ArrayList dropList = new ArrayList();
        
        // Process the routines
    	for (Iterator itr=currentSelection.iterator(); itr.hasNext();) {
    		Object anObject = itr.next();
    		Routine routine = null;
            // Every selected element is cast to GenericNode, so the selection must contain only
            // such nodes.
            IProject proj = ProjectHelper.getProject((GenericNode)anObject);
            
    		// Add XMI and Java resources to drop list
    		// Get a Routine object from them so we can do the copying for them
    		if (anObject instanceof SPNode ) {
    			routine = ((SPNode)anObject).getRoutine();
    			// Java stored procedures also drop their source and class files along with the XMI
    			// resource.
    			if (routine.getLanguage().equalsIgnoreCase("Java")) {
    				dropList.addAll(getJavaSPDropList(routine, ((SPNode) anObject).getResource()));
    			}
    			dropList.add(((SPNode)anObject).getResource());
    		} else if (anObject instanceof UDFNode) {
    			routine = ((UDFNode)anObject).getRoutine();
    			dropList.add(((UDFNode)anObject).getResource());
    		} else { 
    			// Anything not an SP or UDF node is taken to hold an Oracle package model object.
    			routine = (OraclePackage)((GenericNode)anObject).getModelObject();
    			dropList.add(((GenericNode)anObject).getResource());
    		}
    		if (routine != null) {
    	        // The target path is computed before saving so the new model can be loaded from
    	        // the same unique name the save will use.
    	        String newRoutineName = proj.getName() + '/' + RoutinePersistence.createUniquePathName(proj, routine);
    			if (routine instanceof DB2Routine) {
    				// Convert and save the routine to the project
    				DB2RoutineToProject dtp = new DB2RoutineToProject(routine, proj);
    				dtp.execute();
    				
    			} else if (routine instanceof OraclePackage) {
    				savePLSQLPackage((OraclePackage)routine, proj);
    			}

    	           // Load the new model
   				IFile file = EMFUtilities2.getWorkspaceRoot().getFile(new Path(newRoutineName));
    	        Routine newRoutine = RoutineModelHelper.getModel(file);
  				
    			// copy the validate line info from the old to the new routine
    			// and mark it valid if it existed
    	        RoutinePersistenceHelper.copyValidateLine(routine, newRoutine);
    			RoutineModelHelper.updateValidateLineMetaData(file, newRoutine);
    		}
    		
    		final List resourcesToDelete = dropList;
    		try {
        		// Now delete the model and the routines
    			WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
    				protected void execute(IProgressMonitor monitor) throws CoreException {
    					delete(resourcesToDelete, monitor);
    				}
    			};
    			// Runs forked and cancellable; failures and cancellation are swallowed, so the
    			// user gets no message.
    			new ProgressMonitorDialog(shell).run(true, true, op);
    		} catch (InvocationTargetException exception) {
    		} catch (InterruptedException exception) {
    		}
    	}

    }
    
    private List getJavaSPDropList(Routine routine, IResource res) {
    	String srcFileName = null;
    	List javaSrcResources = new ArrayList();
    	DB2Source source = (DB2Source)routine.getSource();
    	if (source != null) {
    		srcFileName = source.getFileName();

    		// add to delete list both source and class file
    		javaSrcResources.addAll(getJavaSrcResource(res, srcFileName, "JavaSource")); //$NON-NLS-1$
    		if ((srcFileName != null) && srcFileName.endsWith(".java")) { //$NON-NLS-1$
                // The class file has the same base name as the source, under the classes directory
                // instead of JavaSource.
                javaSrcResources.addAll(getJavaSrcResource(res, srcFileName.replaceFirst("\\.java$", ".class"), "classes")); //$NON-NLS-1$ //$NON-NLS-2$
    		}
    	}
    	return javaSrcResources;
    }
       
    protected boolean updateSelection(IStructuredSelection selection) 
    {
        currentSelection = selection;
        return true;
    }

    /**
     * Save the PLSQL package to the project
     * @param routine The package to be saved
     * @param proj The project it belongs to
     */
    private void savePLSQLPackage(OraclePackage routine, IProject proj) {
        
        // Copy the routine into a new PLSQLPackage

		OraclePackage op = (OraclePackage) EcoreUtil.copy(routine);
		if (routine.getSchema() != null) {
			op.setSchema((Schema) EcoreUtil.copy(routine.getSchema()));
			// The schema is implicit when the package body gives no schema qualifier.
			op.setImplicitSchema(!hasSchema(routine.getSource()));
		}
			
        // Save the routine to the project
		RoutinePersistenceHelper.saveRoutineToProj(op, proj);
    }
    
    /**
     * Does this source include a schema qualifer for create routine name.
     * @param source The source to be tested
     * @return true if it has a schema name for a create package reference
     */
    private boolean hasSchema(Source source) {
    	boolean hasSchema = false;
    	String body = source.getBody();
        try {
			// Only the first parsed statement is checked; a parse failure counts as no schema.
			List result = new ParserManagerForPLSQL().determineType(body);
			if (result.size() > 0) {
				PLSQLStatementInfo info = (PLSQLStatementInfo) result.get(0);
				
				String schema = info.getSchema();
				if (schema != null && schema.length() > 0) {
					hasSchema = true;
				}
			}
        } catch (Exception exception) {
        	hasSchema = false;
        }
        return hasSchema;
    }
    
    private List getJavaSrcResource(IResource aRes, String aFileName, String aDir) {
    	List fileResources =  new ArrayList();
    	// A missing resource, name or directory yields an empty list rather than an error.
    	if (aRes == null || aFileName == null || aDir == null ) {
    		return fileResources;
    	}
    	IPath path2 = null;		

		IProject proj = aRes.getProject();		
    	IPath path = new Path(aFileName);
    	if (path.isAbsolute()) {
			// An absolute file name is made project-relative by stripping the leading segments it
			// shares with the project's location on disk.
			path2 = new Path(proj.getParent().getLocation().toOSString() + File.separator
					+ proj.getName());
    		int count = path.matchingFirstSegments(path2);
    		path = path.removeFirstSegments(count);
    	}
    	
    	// Run upward through the directory structure getting parent until
    	// it finds the matching dir or it reaches the root
    	while (path.lastSegment() != null && !path.lastSegment().equals(aDir)) {
    		IResource res = proj.findMember(path);
    		if (res != null) {
    			if (res.getType() == IResource.FILE) {
    				fileResources.add(res);
    			} else if (res.getType() == IResource.FOLDER) {
    				IFolder folder = (IFolder)res;
    				try {
    					if (folder.members().length > 1) {
    						break;
    					} else {
    	    				fileResources.add(res);
    					}
    				} catch (CoreException exception) {
    					DevPlugin.writeLog(IStatus.ERROR, 0, exception.getMessage(), exception);
    				}
    			}
    		}
    		// Stops on reaching aDir or running out of segments, so aDir itself is never
    		// collected.
    		path = path.removeLastSegments(1);
    	}
    	return fileResources;
    
    }
    
    ///////////////////
    // Task Delete
    ////////////////////
    /**
     * Delete the specified resources.
     * 
     * @param resourcesToDelete
     *            The resources to delete.
     * @param monitor
     *            The progress monitor.
     * @exception CoreException
     *                If this method fails to delete resources.
     */
	protected void delete(List resourcesToDelete, IProgressMonitor monitor)
			throws CoreException {
		Iterator e = resourcesToDelete.iterator();
		while (e.hasNext()) {
			IResource res = (IResource) e.next();
			try {
				// Each resource gets one unit of progress; a failed delete is logged and the loop
				// moves on to the rest.
				delete(res, new SubProgressMonitor(monitor, 1,
						SubProgressMonitor.PREPEND_MAIN_LABEL_TO_SUBTASK));
					
			} catch (CoreException er) {
				er.printStackTrace();
			}

		}

	}
	
    protected void delete(IResource resourceToDelete, IProgressMonitor monitor)
			throws CoreException {
	
		try {
			// FORCE deletes even when the workspace is out of sync with the file system.
			resourceToDelete.delete(IResource.FORCE, monitor);
			
			IBreakpointManager bpManager = DebugPlugin.getDefault().getBreakpointManager();
			IBreakpoint[] bpArray = bpManager.getBreakpoints();
			for (int i = 0; i < bpArray.length; i++) {
		    // Breakpoints are matched by full path string, so only breakpoints set on the deleted
		    // resource itself are removed.
		    if (bpArray[i].getMarker().getResource().getFullPath().toString().equals(resourceToDelete.getFullPath().toString())) {
		    	try{
		    	bpManager.removeBreakpoint(bpArray[i], true);
		    	}catch(CoreException er){
		    	      er.printStackTrace();
		    	}
		      }
		    }
		} catch (CoreException exception) {
			exception.printStackTrace();
		}
	}
}
