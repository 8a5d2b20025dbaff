/*
 * Keeps the names of deployment group artifacts in step with routine files in the workspace.
 * Workspace resource change events are walked with this object as the delta visitor. Each added or
 * changed file whose content changed is queued onto a single daemon background thread, which
 * checks the extension and then rescans every deployment group. Artifacts with a matching path are
 * renamed from the reloaded routine model and changed groups are saved. Dirty open editors get
 * their local copies renamed too, and UI refreshes are posted to the display thread
 * asynchronously.
 */
package com.ibm.datatools.deployment.provider.routines.listener;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.model.IDeployArtifact;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.editor.DeploymentGroupEditor;
import com.ibm.datatools.deployment.manager.ui.util.DeploymentManagerUIUtil;
import com.ibm.datatools.deployment.manager.ui.view.provider.content.DeploymentGroupsContentProvider;
import com.ibm.datatools.deployment.provider.routines.RoutinesProviderPlugin;
import com.ibm.datatools.deployment.provider.routines.model.IPLSQLPackageArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IStoredProcedureArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IUDFArtifact;
import com.ibm.datatools.deployment.provider.routines.ui.RoutinesDeployUIProvider;
import com.ibm.datatools.project.dev.plsql.util.PLSQLRoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.oracle.OraclePackage;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Resource change listener that updates the display names of stored procedure,
 * UDF and PL/SQL package artifacts in deployment groups when their files change.
 * <p>
 * It implements IResourceChangeListener and IResourceDeltaVisitor interface.
 */
public class RoutinesArtifactResourceChangeListener implements IResourceChangeListener, IResourceDeltaVisitor 
{
	/**
	 * A single-thread executor runs updates one at a time in submission order, off the thread that
	 * delivers resource events. Daemon threads keep a pending update from holding the JVM open.
	 */
	private ExecutorService threadpool = Executors.newSingleThreadExecutor(new ThreadFactory()
	{
		public Thread newThread(Runnable r)
		{
			Thread t = Executors.defaultThreadFactory().newThread(r);
			t.setDaemon(true);
			return t;
		}
	});

	public RoutinesArtifactResourceChangeListener() 
	{
		super();
	}

	/**
	 * Visits the delta of the resource change event.
	 */
	public void resourceChanged(IResourceChangeEvent event) 
	{
		IResourceDelta delta = event.getDelta();
    	// Events that carry no delta are ignored.
    	if (delta != null)
    	{
    		try 
    		{
    			delta.accept(this);
    		}
    		catch (Exception e) 
    		{
    			// Any exception from the visit is logged instead of rethrown, so it does not reach
    			// the workspace notifier.
    			RoutinesProviderPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
    		}
		}
	}

	/**
	 * Detect content changes of added or changed files.
	 * @param resourceDelta delta information about change of resource in workspace
	 * @return boolean returned value for other marker change listener, which is always true
	 */
	@Override
	public boolean visit(IResourceDelta resourceDelta) throws CoreException 
	{
		final IResource res = resourceDelta.getResource();
		// Returning true for projects and folders lets the visitor descend to the files beneath
		// them.
		if (res == null || res.getType() != IResource.FILE)
			return true;
		
		int kind = resourceDelta.getKind();
		// Removals and other delta kinds fall through untouched; only added or changed files are
		// considered.
		if ((kind == IResourceDelta.CHANGED || kind == IResourceDelta.ADDED)) 
		{
			// only content changes are of interest
			if ((resourceDelta.getFlags() & IResourceDelta.CONTENT) == 0)
			{
				return true;
			}

			// The extension check and the group scan run on the worker thread; the final res lets
			// the runnable see the resource that was visited.
			Runnable r = new Runnable() 
			{
				public void run()
				{
					String fileExt = res.getFileExtension();
					if (RoutinesDeployUIProvider.getSupportedExtns().contains(fileExt)) 
					{
						RoutinesArtifactResourceChangeListener.this.updateAffectedDeploymentGroups(res.getFullPath().toString());
					}
				}
			};
			threadpool.execute(r);
		}
		return true;
	}

	protected void updateAffectedDeploymentGroups(String fullFilePath) 
	{
		// Set when any saved group was renamed, so the navigator viewer is refreshed at most once
		// after the whole scan.
		boolean deploymentGroupUpdatesOccurred = false;
		
		DeploymentGroupManager manager = DeploymentGroupManager.getInstance();
		List<IDeploymentGroup> deploymentGroups = manager.getDeploymentGroups();
		for (IDeploymentGroup group : deploymentGroups) 
		{
			List<IDeployArtifact> artifacts = group.getArtifacts();
			for (IDeployArtifact artifact : artifacts) 
			{
				// Matching uses exact string equality with the full workspace path produced by
				// getFullPath().toString().
				if (artifact.getFilePath().equals(fullFilePath)) 
				{
					if (artifact instanceof IStoredProcedureArtifact) 
					{
						if (setDisplayNameForSP((IStoredProcedureArtifact)artifact))
	                    {
							// A group is saved only when the setter reports a rename. A missing
							// file or an unexpected model type leaves the group unsaved.
							manager.saveDeploymentGroup(group.getName());
							deploymentGroupUpdatesOccurred = true;
	                    }
					}
					else if (artifact instanceof IUDFArtifact) 
					{
						if (setDisplayNameForUDF((IUDFArtifact)artifact))
	                    {
							manager.saveDeploymentGroup(group.getName());
							deploymentGroupUpdatesOccurred = true;
	                    }
					}
					else if (artifact instanceof IPLSQLPackageArtifact)
					{
						if (setDisplayNameForPLSQLPackage((IPLSQLPackageArtifact)artifact))
	                    {
							manager.saveDeploymentGroup(group.getName());
							deploymentGroupUpdatesOccurred = true;
	                    }
					}
				}
			}
			// An open editor with unsaved edits holds its own artifact copies, which are renamed
			// as well so that its view matches the file.
			final DeploymentGroupEditor editor = DeploymentManagerUIUtil.getEditor(group, true);
			if (editor != null) 
			{
				boolean editorUpdatesOccurred = false;
				
				List<IDeployArtifact> localArtifacts = editor.getLocalArtifactsIfDirty();
				// A null list leaves the editor untouched.
				if (localArtifacts != null) 
				{
					for (IDeployArtifact artifact : localArtifacts) 
					{
						if (artifact.getFilePath().equals(fullFilePath)) 
						{
							if (artifact instanceof IStoredProcedureArtifact) 
							{
								setDisplayNameForSP((IStoredProcedureArtifact)artifact);
								// Unlike the saved-group loop, this flag is set whatever the
								// setter returns, so a redraw is scheduled whenever a path
								// matches.
								editorUpdatesOccurred = true;
							}
							else if (artifact instanceof IUDFArtifact) 
							{
								setDisplayNameForUDF((IUDFArtifact)artifact);
								editorUpdatesOccurred = true;
							}
							else if (artifact instanceof IPLSQLPackageArtifact)
							{
								setDisplayNameForPLSQLPackage((IPLSQLPackageArtifact)artifact);
								editorUpdatesOccurred = true;
							}
						}
					}
				}
				if (editorUpdatesOccurred)
				{
					// SWT widgets must be touched on the UI thread; asyncExec queues the redraw
					// there without blocking the worker.
					final Display display = Display.getDefault();
					if (display != null) 
					{
						display.asyncExec(new Runnable() 
						{
							public void run() 
							{
								editor.redrawLocal();
							}
						});
					}
				}
			}
		}
		if (deploymentGroupUpdatesOccurred) 
		{
			final Display display = Display.getDefault();
			if (display != null) 
			{
				display.asyncExec(new Runnable() 
				{
					public void run() 
					{
						CommonViewer viewer = DeploymentGroupsContentProvider.getInstance().getViewer();
						// The refresh is skipped when the content provider has no viewer.
						if (viewer != null) 
						{
							viewer.refresh();
						}
					}
				});
			}
		}
	}

	/**
	 * Reloads the routine model from the artifact's file. A native SQL procedure is named
	 * "name:version" (for example P1 with version V2 becomes "P1:V2"), while other procedures get
	 * only the name. Returns true only when the file exists and loads as a DB2Procedure.
	 */
	protected boolean setDisplayNameForSP(IStoredProcedureArtifact artifact) 
	{
		boolean wasSet = false;
		
		IPath path = new Path(artifact.getFilePath());
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
		if (file != null && file.exists())
		{
			DB2Routine rtn = RoutinePersistence.loadDB2Routine(file);
			IConnectionProfile cp = ProjectHelper.getConnectionProfile(file.getProject());			
			if (rtn instanceof DB2Procedure) 
			{
				if (Utility.isNativeSQLSP(rtn,cp))
				{
					String version = ((DB2Procedure)rtn).getVersion();
					String name = rtn.getName() + ":" + version;
					artifact.setName(name);	
				}
				else
				{					
					artifact.setName(rtn.getName());
				}
				
				wasSet = true;
			}
		}
		
		return wasSet;
	}

	/**
	 * Same scheme for functions: non-inline functions get "name:version" and the others the plain
	 * name. Returns true only when the file loads as a DB2UserDefinedFunction.
	 */
	protected boolean setDisplayNameForUDF(IUDFArtifact artifact) 
	{
		boolean wasSet = false;
		
		IPath path = new Path(artifact.getFilePath());
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
		if (file != null && file.exists())
		{
			DB2Routine rtn = RoutinePersistence.loadDB2Routine(file);
			IConnectionProfile cp = ProjectHelper.getConnectionProfile(file.getProject());			
			
			if (rtn instanceof DB2UserDefinedFunction) 
			{
				if (Utility.isNonInlineFunction((DB2UserDefinedFunction)rtn,cp))
				{
					String version = ((DB2UserDefinedFunction)rtn).getVersion();							
					String name = rtn.getName() + ":" + version;
					artifact.setName(name);									
				}
				else
				{					
					artifact.setName(rtn.getName());
				}
					
				wasSet = true;
			}
		}
		
		return wasSet;
	}

	/**
	 * The package name is used as is, with no version suffix. Returns true whenever the file
	 * exists.
	 */
	protected boolean setDisplayNameForPLSQLPackage(IPLSQLPackageArtifact artifact) 
	{
		boolean wasSet = false;
		
		IPath path = new Path(artifact.getFilePath());
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
		if (file != null && file.exists())
		{
			OraclePackage orapackage = PLSQLRoutinePersistence.loadPackage(file);
			artifact.setName(orapackage.getName());
			wasSet = true;
		}
		
		return wasSet;
	}	
}
