package com.ibm.datatools.javatool.repmgmt.utils;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.IncrementalCapture;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupNode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersion;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersionNode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupWorkingCopy;
import com.ibm.datatools.javatool.repmgmt.model.SQLManagementNode;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.repmgmt.RepositoryManager;
import com.ibm.datatools.repmgmt.explorer.RepositoryExplorerView;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;
import com.ibm.pdq.runtime.internal.repository.api.DataManager;
import com.ibm.pdq.runtime.internal.repository.api.IncrementalDataManager;
import com.ibm.pdq.runtime.internal.repository.api.IncrementalSavedDataInfo;
import com.ibm.pdq.runtime.internal.repository.api.ManagerFactory;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroupManager;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroupManager.MemberType;
import com.ibm.pdq.runtime.internal.repository.api.SavedDataInfo;
import com.ibm.pdq.runtime.internal.repository.api.exception.GroupIsActiveException;
import com.ibm.pdq.runtime.internal.repository.api.exception.RepositoryConnectionClosedException;
import com.ibm.pdq.tools.PDQPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.WorkspaceModifyDelegatingOperation;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.ide.undo.CreateProjectOperation;

/**
 * 
 * Class to help initialize and update various objects
 */
public class Helper {
	protected static final String BASE_PDQPROJECT_NAME = ".pdqWorkingCopyProject";
	protected static final String BASE_VIEWPROJECT_NAME = ".viewpdqProject";

	/**
	 * Creates a new runtime group working copy project with an unique name.
	 * 
	 * @return a new runtime group working copy project
	 * @throws Exception
	 */
	public static IProject createRuntimeGroupWorkingCopyProject() throws Exception {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IProject p = null;
		String projName = BASE_PDQPROJECT_NAME;
		// find unique project name
		int dupi = 1;
		// The first candidate is the base name, then base1, base2 and so on. For example, if
		// ".pdqWorkingCopyProject" and ".pdqWorkingCopyProject1" exist, the result is
		// ".pdqWorkingCopyProject2".
		while (root.findMember(projName) != null) {
			projName = new StringBuilder(BASE_PDQPROJECT_NAME).append(dupi).toString();
			dupi++;
		}
		p = createNewProject(projName);

		setRuntimeGroupNature(p);
		// The folder name must match the one createRuntimeGroupWorkingCopy reads captures from.
		IFolder incrementalCaptures = Utils.createFolderHandle(p.getFullPath().append("incrementalCaptures"));
		incrementalCaptures.create(true, true, new NullProgressMonitor());
		return p;
	}
	/**
	 * Creates a new runtime group working copy project for view runtime group with an unique name.
	 * 
	 * @return a new runtime group working copy project for view runtime group
	 * @throws Exception
	 */
	public static IProject createViewRuntimeGroupProject() throws Exception {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IProject p = null;
		String projName = BASE_VIEWPROJECT_NAME;
		// find unique project name
		int dupi = 1;
		// Same numbering as for working copy projects, but view projects get no nature and no
		// incrementalCaptures folder.
		while (root.findMember(projName) != null) {
			projName = new StringBuilder(BASE_VIEWPROJECT_NAME).append(dupi).toString();
			dupi++;
		}
		p = createNewProject(projName);

		return p;
	}

	/**
	 * Creates a new project in the workspace
	 * 
	 * @param projectName
	 *            the name of the new project
	 * @return a project handle for the newly created project
	 * @throws Exception
	 */
	public static IProject createNewProject(String projectName) throws Exception {
		final IProject newProjectHandle = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		final IProjectDescription description = workspace.newProjectDescription(newProjectHandle.getName());
		// A null location places the project in the default location inside the workspace.
		description.setLocationURI(null);

		IRunnableWithProgress op = new IRunnableWithProgress() {
			@Override
			public void run(IProgressMonitor monitor) throws InvocationTargetException {

				CreateProjectOperation op = new CreateProjectOperation(description, ResourceLoader.Helper_CreateProject);
				try {
					op.execute(monitor, null);
				} catch (ExecutionException e) {
					throw new InvocationTargetException(e);
				}
			}
		};
		// The project is created inside a workspace operation. An ExecutionException from the
		// creation is wrapped in an InvocationTargetException.
		WorkspaceModifyDelegatingOperation operation = new WorkspaceModifyDelegatingOperation(op);
		operation.run(new NullProgressMonitor());
		return newProjectHandle;
	}

	protected static void setRuntimeGroupNature(final IProject project) throws CoreException {
		IProjectDescription description = project.getDescription();
		String[] natures = description.getNatureIds();
		// Existing natures are kept and the runtime group nature is appended last. For example,
		// two natures become an array of three.
		String[] newNatures = new String[natures.length + 1];
		System.arraycopy(natures, 0, newNatures, 0, natures.length);
		newNatures[natures.length] = "com.ibm.datatools.javatool.repmgmt.runtimeGroupNature"; //$NON-NLS-1$
		description.setNatureIds(newNatures);
		project.getProject().setDescription(description, null);
	}

	/**
	 * Creates and returns a runtime group working copy for a project. If the
	 * project doesn't support runtime group working copies, then
	 * <code>null</code> is returned.
	 * 
	 * @param project
	 *            a project
	 * @return a runtime group working copy for the project
	 * @throws CoreException
	 */
	public static RuntimeGroupWorkingCopy createRuntimeGroupWorkingCopy(IProject project) throws CoreException {
		RuntimeGroupWorkingCopy rg = null;

		if (project != null) {
			IScopeContext projectContext = new ProjectScope(project);
			// The keys read below must match those written for the project under this qualifier. A
			// renamed key silently reads as null or as its default.
			IEclipsePreferences projectNode = projectContext.getNode("com.ibm.datatools.javatool.repmgmt");

			String runtimeGroupName = projectNode.get("runtimeGroupName", null);
			// A project without a stored runtime group name is not a working copy project, and
			// null is returned for it.
			if (runtimeGroupName != null) {
				rg = new RuntimeGroupWorkingCopy(runtimeGroupName, project);
				String repositoryConnectionName = projectNode.get("repositoryConnectionName", null);
				rg.setRepositoryConnectionName(repositoryConnectionName);
				String version = projectNode.get("runtimeGroupVersion", null);
				rg.setVersion(version);
				String contact = projectNode.get("runtimeGroupContact", null);
				rg.setContact(contact);
				boolean active = projectNode.getBoolean("runtimeGroupActive", false);
				rg.setActive(active);

				// we have info. for a runtime group working copy project, look
				// for config files
				String fileName = projectNode.get("pdqxmlFileName", null);
				IFile file = (IFile) project.findMember(fileName);
				rg.setBasePDQXML(file);
				fileName = projectNode.get("genPropsFileName", null);
				file = (IFile) project.findMember(fileName);
				rg.setGenProps(file);
				fileName = projectNode.get("bindPropsFileName", null);
				file = (IFile) project.findMember(fileName);
				rg.setBindProps(file);
				fileName = projectNode.get("pdqropsFileName", null);
				file = (IFile) project.findMember(fileName);
				rg.setPdqProperties(file);
				fileName = projectNode.get("originalPdqxmlFileName", null);
				// The original pureQueryXML is optional; it is set only when its file name was
				// recorded.
				if (fileName != null) {
					file = (IFile) project.findMember(fileName);
					rg.setOriginalPDQXML(file);
				}
				// Unlike the other names, a missing input file name defaults to the empty string
				// rather than null.
				fileName = projectNode.get("basePDQXMLInputFileName", "");
				rg.setBasePDQXMLInputFileName(fileName);

				// gather any incremental captures
				ArrayList<IncrementalCapture> icArray = new ArrayList<IncrementalCapture>();
				IPath icPath = project.getProjectRelativePath().append("incrementalCaptures");
				IFolder icFolder = project.getFolder(icPath);
				// members() throws a CoreException if the folder does not exist, so a working copy
				// project must have the incrementalCaptures folder created by
				// createRuntimeGroupWorkingCopyProject.
				IResource[] members = icFolder.members();
				for (int i = 0; i < members.length; i++) {
					IResource resource = members[i];
					// Only files become incremental captures; subfolders are ignored.
					if (resource instanceof IFile) {
						IncrementalCapture ic = new IncrementalCapture((IFile) resource);
						icArray.add(ic);
					}
				}
				// load the metadata for the found incremental captures
				IncrementalCapture[] ics = icArray.toArray(new IncrementalCapture[icArray.size()]);
				// The capture objects in ics are the same ones held by icArray. The metadata
				// loaded here is therefore present in the array passed on the next line.
				getIncrementalCaptureMetadata(rg, ics);
				rg.setIncrementalCapturesNoSaveMetaData(icArray.toArray(new IncrementalCapture[icArray.size()]));
				return rg;
			}
		}
		return rg;
	}

	/**
	 * Find a runtime group node for a given runtime group working copy
	 * 
	 * @param runtimeGroupWorkingCopy
	 *            a runtime group working copy
	 * @return a runtime group node
	 */
	protected static RuntimeGroupVersionNode findRuntimeGroupVersionNode(RuntimeGroupWorkingCopy runtimeGroupWorkingCopy) {
		RepositoryConnectionProfile repository = RepositoryManager.getInstance().getRepositoryConnectionProfile(
				runtimeGroupWorkingCopy.getRepositoryConnectionName());
		String rgName = runtimeGroupWorkingCopy.getRuntimeGroupName();
		String versionName = runtimeGroupWorkingCopy.getVersion();
		SQLManagementNode sqlMgmt = RepMgmtPlugin.getDefault().getSQLManagementNodeForRepository(repository);
		if (sqlMgmt != null) {
			for (RuntimeGroupNode rgNode : sqlMgmt.getRuntimeGroups()) {
				if (rgName.equals(rgNode.getName())) {
					for (RuntimeGroupVersionNode version : rgNode.getRuntimeGroupVersions()) {
						if (versionName.equals(version.getName()))
							return version;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Finds and loads the metadata for the incrementalCaptures going with the
	 * specified runtime group working copy project
	 * 
	 * @param runtimeGroupWorkingCopy
	 *            a runtime group working copy
	 */
	protected static void getIncrementalCaptureMetadata(RuntimeGroupWorkingCopy runtimeGroupWorkingCopy,
			IncrementalCapture[] captures) {
		IScopeContext context = new ProjectScope(runtimeGroupWorkingCopy.getProject());
		for (int i = 0; i < captures.length; i++) {
			IncrementalCapture incrementalCapture = captures[i];
			// Each capture keeps its own preference child node, named after its file. If a key is
			// missing, the defaults apply: timestamp 0, length 0, state null.
			IEclipsePreferences icNode = context.getNode("com.ibm.datatools.javatool.repmgmt" + "/" //$NON-NLS-1$
					+ incrementalCapture.getIncrementalCapture().getName());
			String repositoryProfileName = icNode.get("repositoryConnectionName", null);
			RepositoryConnectionProfile profile = RepositoryManager.getInstance().getRepositoryConnectionProfile(
					repositoryProfileName);
			incrementalCapture.setRepository(profile);
			incrementalCapture.setTimestamp(icNode.getLong("timestamp", 0));
			incrementalCapture.setLength(icNode.getInt("length", 0));
			incrementalCapture.setState(icNode.get("state", null));
		}
	}

	/**
	 * Creates a runtime group working copy from an existing runtime group node.
	 * 
	 * @param runtimeGroupProject
	 *            a project
	 * @param runtimeGroupVersionNode
	 *            a runtime group version node in the repository explorer
	 * @return the created runtime group working copy
	 * @throws Exception
	 */
	public static RuntimeGroupWorkingCopy createRuntimeGroupWorkingCopy(IProject runtimeGroupProject,
			RuntimeGroupVersionNode runtimeGroupVersionNode) throws Exception {
		RuntimeGroupWorkingCopy runtimeGroupWorkingCopy = new RuntimeGroupWorkingCopy(runtimeGroupVersionNode,
				runtimeGroupProject);
		runtimeGroupWorkingCopy.setRepositoryConnectionName(runtimeGroupVersionNode.getSQLManagement().getRepository()
				.getName());
		// cache contact and active state of the version node
		runtimeGroupWorkingCopy.setContact(runtimeGroupVersionNode.getContact());
		runtimeGroupWorkingCopy.setActive(runtimeGroupVersionNode.isActive());
		boolean statusOK = getRuntimeGroupInfoFromRepository(runtimeGroupProject,
				runtimeGroupVersionNode.getSQLManagement(), runtimeGroupWorkingCopy);
		if (statusOK) {
			// make a copy of the original XML in the working copy project
			IFile source = runtimeGroupWorkingCopy.getBasePDQXML();
			// The copy is named original.pdqxml and sits in the same folder as the base
			// pureQueryXML. If the copy fails, it is only logged, and the working copy is still
			// returned without an original.
			IPath savedXMLPath = source.getFullPath().removeLastSegments(1).append("original.pdqxml");
			try {
				source.copy(savedXMLPath, IResource.SHALLOW, new NullProgressMonitor());
				IFile savedFile = Utils.createFileHandle(savedXMLPath);
				runtimeGroupWorkingCopy.setOriginalPDQXML(savedFile);
			} catch (CoreException e) {
				RepMgmtPlugin.writeLog(e);
			}

			RuntimeGroupWCHelper.setRuntimeGroupProperties(runtimeGroupWorkingCopy);
			// Only full working copies are registered with the plugin; view contents from
			// createViewRuntimeGroupContents are not.
			RepMgmtPlugin.getDefault().getRuntimeGroupWorkingCopys().add(runtimeGroupWorkingCopy);
			return runtimeGroupWorkingCopy;
		}
		return null;
	}

	/**
	 * Creates a runtime group working copy from an existing runtime group node.
	 * For View Runtime Group
	 * 
	 * @param runtimeGroupProject
	 *            a project for View Runtime Group
	 * @param runtimeGroupVersionNode
	 *            a runtime group version node in the repository explorer
	 * @return the created runtime group working copy
	 * @throws Exception
	 */
	public static RuntimeGroupWorkingCopy createViewRuntimeGroupContents(IProject runtimeGroupProject,
			RuntimeGroupVersionNode runtimeGroupVersionNode) throws Exception {
		RuntimeGroupWorkingCopy runtimeGroupWorkingCopy = new RuntimeGroupWorkingCopy(runtimeGroupVersionNode,
				runtimeGroupProject);
		runtimeGroupWorkingCopy.setRepositoryConnectionName(runtimeGroupVersionNode.getSQLManagement().getRepository()
				.getName());
		// cache contact and active state of the version node
		runtimeGroupWorkingCopy.setContact(runtimeGroupVersionNode.getContact());
		runtimeGroupWorkingCopy.setActive(runtimeGroupVersionNode.isActive());
		boolean statusOK = getRuntimeGroupInfoFromRepository(runtimeGroupProject,
				runtimeGroupVersionNode.getSQLManagement(), runtimeGroupWorkingCopy);
		if (statusOK) {
			return runtimeGroupWorkingCopy;
		}
		return null;
	}

	/**
	 * Stores the pureQueryXML, configuration properties, bind properties and
	 * pdq properties of a runtime group version in the repository to a
	 * runtime group working copy.
	 * 
	 * @param runtimeGroupProject
	 *            a project
	 * @param sqlMgmt
	 *            a sql management node in the repository explorer
	 * @param runtimeGroupWorkingCopy
	 *            a runtime group working copy
	 * @return true if all of the data was retrieved
	 * @throws Exception
	 */
	protected static boolean getRuntimeGroupInfoFromRepository(IProject runtimeGroupProject, SQLManagementNode sqlMgmt,
			RuntimeGroupWorkingCopy runtimeGroupWorkingCopy) throws Exception {
		// This is fetched with forUpdate false, so a reusable cached connection is not marked in
		// use for this read.
		Connection con = getConnectionToRepository(sqlMgmt, false);
		if (con != null) {
			try {
			RuntimeGroupManager rgm = ManagerFactory.getRuntimeGroupManager(con, "IBMPDQ");
			DataManager dm = ManagerFactory.getDataManager(con, "IBMPDQ");
			Set<MemberType> dataTypes = new HashSet<MemberType>();
			dataTypes.add(MemberType.PDQXML);
			dataTypes.add(MemberType.GenProps);
			dataTypes.add(MemberType.BindProps);
			dataTypes.add(MemberType.PdqProps);
			RuntimeGroupVersionNode rg = runtimeGroupWorkingCopy.getRuntimeGroupVersionNode();
			Map<MemberType, SavedDataInfo> data = rgm.getSavedDataInfo(rg.getRuntimeGroupNode().getName(),
					rg.getVersion(), dataTypes);
			// All four member types are required. If even one is missing, the working copy is
			// removed and an error lists the missing items; nothing is written to the project.
			if (data.size() != 4) {
				RuntimeGroupWCHelper.removeRuntimeGroupWorkingCopy(runtimeGroupWorkingCopy);
				String missingData = "";
				if (!data.keySet().contains(MemberType.PDQXML))
					missingData = new StringBuilder(missingData).append(" pureQueryXML,").toString(); //$NON-NLS-1$
				if (!data.keySet().contains(MemberType.GenProps))
					missingData = new StringBuilder(missingData).append(ResourceLoader.Helper_ConfigProps).toString();
				if (!data.keySet().contains(MemberType.BindProps))
					missingData = new StringBuilder(missingData).append(ResourceLoader.Helper_BindProps).toString();
				if (!data.keySet().contains(MemberType.PdqProps))
					missingData = new StringBuilder(missingData).append(ResourceLoader.Helper_pdqProps).toString();
				// This drops the last character of the list, the trailing separator. For example,
				// with only pureQueryXML missing, " pureQueryXML," becomes " pureQueryXML".
				if (missingData.length() >= 1)
					missingData = missingData.substring(0, missingData.length() - 1);
				Utils.displayErrorMsg(RepMgmtPlugin.getShell(), ResourceLoader.Helper_CantExtract + missingData);
				return false;
			}
			// pdq.properties goes at the project root; the other three files go under
			// pureQueryFolder.
			IPath projectPath = new Path(runtimeGroupProject.getName());
			IPath pureQueryFolderPath = projectPath.append("pureQueryFolder"); //$NON-NLS-1$

			for (Entry<MemberType, SavedDataInfo> entry : data.entrySet()) {
				SavedDataInfo d = entry.getValue();
				InputStream in = dm.getContent(d.getKey());
				if (entry.getKey() == MemberType.PDQXML) {
					IFile f = Utils.createNewFile(pureQueryFolderPath, "base.pdqxml", in, "UTF-8",
							new NullProgressMonitor());
					runtimeGroupWorkingCopy.setBasePDQXML(f);
					String inName = d.getSourceFileName();
					runtimeGroupWorkingCopy.setBasePDQXMLInputFileName(inName);
				} else if (entry.getKey() == MemberType.BindProps) {
					IFile f = Utils.createNewFile(pureQueryFolderPath, "Default.bindProps", in, "UTF-8",
							new NullProgressMonitor());
					runtimeGroupWorkingCopy.setBindProps(f);
				} else if (entry.getKey() == MemberType.GenProps) {
					IFile f = Utils.createNewFile(pureQueryFolderPath, "Default.genProps", in, "UTF-8",
							new NullProgressMonitor());
					runtimeGroupWorkingCopy.setGenProps(f);
				} else if (entry.getKey() == MemberType.PdqProps) {
					IFile f = Utils.createNewFile(projectPath, "pdq.properties", in, "UTF-8",
							new NullProgressMonitor());
					runtimeGroupWorkingCopy.setPdqProperties(f);
				}
			}
			return true;
			} finally {
				if (con != sqlMgmt.getDatabaseConnection())
					rollbackChanges(con, sqlMgmt);
			}
		}
		return false;
	}

	/**
	 * Copies a runtime group to the repository and/or sets a new contact value
	 * and/or active value
	 * 
	 * @param con
	 *            an open connection to the repository
	 * @param runtimeGroupVersion
	 *            a runtime group version node object
	 * @return a status code
	 */
	public static IStatus uploadRuntimeGroupInfoToRepositoryJob(Connection con, RuntimeGroupVersion runtimeGroupVersion,
			RuntimeGroupNode rgGroup, int updateType, IProgressMonitor monitor) {
		Display display = PlatformUI.getWorkbench().getDisplay();
		try {
			uploadRuntimeGroupInfoToRepository(con, runtimeGroupVersion, monitor);
			Object refreshNode;
			SQLManagementNode sqlMgmt = runtimeGroupVersion.getSqlManagement();
			// The non-short-circuit | evaluates both comparisons, with the same result as ||.
			// Update types 1 and 2 refresh the versions of one group; any other value refreshes
			// the group list of the node.
			if (updateType == 1 | updateType == 2) {
				// refresh the versions of the runtime group
				if (rgGroup == null)
					refreshNode = sqlMgmt.findRuntimeGroup(runtimeGroupVersion.getRuntimeGroupName(),
							sqlMgmt.getRuntimeGroups());
				else
					refreshNode = rgGroup;
				((RuntimeGroupNode) refreshNode).refreshRuntimeGroupVersionCache();
			} else {
				// refresh the runtime groups of the sql management node
				refreshNode = sqlMgmt;
				sqlMgmt.refreshRuntimeGroupCache(runtimeGroupVersion.getRuntimeGroupName());
			}
			
			final RepositoryExplorerView view = RepositoryExplorerView.getRepositoryExplorerView();
			if (view != null && display != null && !display.isDisposed()) {
				// Run the refresh stuff in the UI thread
				display.asyncExec(new Runnable() {
					@Override
					public void run() {
						view.getCommonViewer().refresh(refreshNode);
					}
				});
			}
			return Status.OK_STATUS;
		} catch (Exception e) {
			String msg;
			// The active-group message is shown as is, a closed connection gets a fixed message,
			// and anything else is wrapped as an internal error.
			if (e instanceof GroupIsActiveException) {
				msg = e.getMessage();
			} else if (e instanceof RepositoryConnectionClosedException) {
				msg = ResourceLoader.ConnectionClosed;
			} else {
				msg = NLS.bind(ResourceLoader.InternalError, new String[] { e.toString() });
			}
			// if can't upload, report the error in the returned status
			return new Status(IStatus.ERROR, "com.ibm.datatools.javatool.repmgmt", 0, msg, e);
		}
	}

	/**
	 * Copies a runtime group to the repository and/or sets a new contact value
	 * and/or active value
	 * 
	 * @param con
	 *            an open connection to the repository
	 * @param runtimeGroupVersion
	 *            a runtime group version node object
	 */
	public static void uploadRuntimeGroupInfoToRepository(Connection con, RuntimeGroupVersion runtimeGroupVersion,
			IProgressMonitor monitor) throws Exception {
		// The single-connection form keys the connection by the version's own SQL management node.
		Map<SQLManagementNode, Connection> connections = new HashMap<SQLManagementNode, Connection>();
		connections.put(runtimeGroupVersion.getSqlManagement(), con);
		uploadRuntimeGroupInfoToRepository(connections, runtimeGroupVersion, monitor);
	}

	/**
	 * Copies a runtime group to the repository and/or sets a new contact value
	 * and/or active value
	 * 
	 */
	public static void uploadRuntimeGroupInfoToRepository(Map<SQLManagementNode, Connection> connections,
			RuntimeGroupVersion runtimeGroupVersion, IProgressMonitor monitor) throws Exception {
		MessageConsole console = PluginUtil.findConsole(com.ibm.datatools.javatool.ui.ResourceLoader.PluginUtil_DataZeroConsole);
		// Only this connection receives the group data. The other entries serve incremental
		// captures and take part in commit and rollback.
		Connection con = connections.get(runtimeGroupVersion.getSqlManagement());
		try {
			RuntimeGroupManager rgm = ManagerFactory.getRuntimeGroupManager(con, "IBMPDQ");

			// Create or copy the runtime group base version
			String runtimeGroupName = runtimeGroupVersion.getRuntimeGroupName();
			String version = runtimeGroupVersion.getVersion();
			String baseVersion = runtimeGroupVersion.getBaseVersion();

			if (runtimeGroupVersion.isNewRuntimeGroupVersion()) {
				String contact = runtimeGroupVersion.getContact();
				// A new version is copied from the base version when one is named, which carries
				// over the base's data. The contact is set separately because copy takes none.
				// With no base version, an empty version is created with the contact.
				if (baseVersion != null && baseVersion.length() > 0) {
					rgm.copy(runtimeGroupName, baseVersion, runtimeGroupName, version);
					rgm.setContact(runtimeGroupName, version, contact);
				} else {
					rgm.create(runtimeGroupName, version, contact);
				}
			} else if (runtimeGroupVersion.hasContactInfo()) {
				rgm.setContact(runtimeGroupName, version, runtimeGroupVersion.getContact());
			}
			// if there are config files then upload them
			if (runtimeGroupVersion.getBasePDQXML() != null) {
				monitor.subTask(ResourceLoader.Helper_UploadingXML);
				InputStream in = new FileInputStream(runtimeGroupVersion.getBasePDQXML());
				String inputName = runtimeGroupVersion.getBasePDQXMLInputFileName();
				// If no original input file name was recorded, the local pureQueryXML path is
				// stored as the source name instead.
				if (inputName == null || inputName.length() == 0)
					inputName = runtimeGroupVersion.getBasePDQXML();
				try {
					rgm.setData(runtimeGroupName, version, in, RuntimeGroupManager.MemberType.PDQXML, inputName);
				} finally {
					in.close();
				}
				printMessage(ResourceLoader.Helper_pureQueryXMLSuccessful, console);
			}
			if (runtimeGroupVersion.getGenProps() != null) {
				monitor.subTask(ResourceLoader.Helper_UploadingConfProps);
				InputStream in = new FileInputStream(runtimeGroupVersion.getGenProps());
				try {
					rgm.setData(runtimeGroupName, version, in, RuntimeGroupManager.MemberType.GenProps, "");
				} finally {
					in.close();
				}
				printMessage(ResourceLoader.Helper_ConfigPropsSuccessfull, console);
			}
			if (runtimeGroupVersion.getBindProps() != null) {
				monitor.subTask(ResourceLoader.Helper_UploadBindPropos);
				InputStream in = new FileInputStream(runtimeGroupVersion.getBindProps());
				try {
					rgm.setData(runtimeGroupName, version, in, RuntimeGroupManager.MemberType.BindProps, "");
				} finally {
					in.close();
				}
				printMessage(ResourceLoader.Helper_BindPropsSuccessful, console);
			}
			if (runtimeGroupVersion.getPdqProperties() != null) {
				monitor.subTask(ResourceLoader.Helper_UploadpdqProps);
				InputStream in = new FileInputStream(runtimeGroupVersion.getPdqProperties());
				try {
					rgm.setData(runtimeGroupName, version, in, RuntimeGroupManager.MemberType.PdqProps, "");
				} finally {
					in.close();
				}
				printMessage(ResourceLoader.Helper_pdqPropsSuccessful, console);
			}
			// Activation happens after all data is uploaded, so it is committed or rolled back
			// together with that data.
			if (runtimeGroupVersion.isMarkActive())
				rgm.setActiveVersion(runtimeGroupName, version);

			if (runtimeGroupVersion.getIncrementalCaptures().length > 0) {
				Map<RepositoryConnectionProfile, IncrementalDataManager> incrementalDataManagers = getIncrementalDataManagers(connections);
				for (final RepositoryConnectionProfile repository : incrementalDataManagers.keySet()) {
					IncrementalDataManager idm = incrementalDataManagers.get(repository);
					List<IncrementalSavedDataInfo> ics = idm.list(runtimeGroupName);
					for (IncrementalCapture ic : runtimeGroupVersion.getIncrementalCaptures()) {
						// The capture's repository is compared by identity, so it must be the very
						// profile instance used as a map key. Captures in repositories without an
						// incremental data manager are never matched.
						if (ic.getRepository() != null && ic.getRepository() == repository) {
							// if it was processed, then either delete, or mark
							// as processed
							if (ic.isProcessed()) {
								for (IncrementalSavedDataInfo icInfo : ics) {
									// A stored capture matches a local one only when both update
									// time and length are equal. Only the first match is deleted
									// or marked "processed", because of the break.
									if (icInfo.getUpdateTime() == ic.getTimestamp()
											&& icInfo.getLength() == ic.getLength()) {
										if (runtimeGroupVersion.isDeleteProcessedCaptures())
											idm.delete(icInfo.getKey(), ic.getLength());
										else
											idm.updateState(icInfo.getKey(), "processed",
													ic.getLength());
										break;
									}
								}
							}
						}
					}
				}
			}
			// Every connection in the map is committed only after all steps above have succeeded.
			// If any step or commit throws, the catch below rolls back and releases or closes
			// every connection, then rethrows.
			for (SQLManagementNode sqlMgmt : connections.keySet()) {
				Connection nodeCon = connections.get(sqlMgmt);
				if (nodeCon != null)
					commitChanges(nodeCon, sqlMgmt);
			}

		} catch (Exception e) {
			for (SQLManagementNode sqlMgmt : connections.keySet()) {
				Connection nodeCon = connections.get(sqlMgmt);
				if (nodeCon != null)
					rollbackChanges(nodeCon, sqlMgmt);
			}
			throw e;
		}
	}

	/**
	 * Gets the incremental data managers for all the connections passed in the
	 * map.
	 * 
	 * @param connections
	 *            a map of sql management nodes to connection objects
	 * @return a map of repository connection profiles to incremental data
	 *         manager objects
	 */
	protected static Map<RepositoryConnectionProfile, IncrementalDataManager> getIncrementalDataManagers(
			Map<SQLManagementNode, Connection> connections) {
		HashMap<RepositoryConnectionProfile, IncrementalDataManager> incrementalDataManagers = new HashMap<RepositoryConnectionProfile, IncrementalDataManager>();
		IncrementalDataManager idm = null;
		for (SQLManagementNode sqlMgmt : connections.keySet()) {
			// OPM repositories get no incremental data manager and are left out of the result.
			if (!sqlMgmt.isOPMRepository()) {
				idm = ManagerFactory.getIncrementalDataManager(connections.get(sqlMgmt),
						"IBMPDQ");
				incrementalDataManagers.put(sqlMgmt.getRepository(), idm);
			}
		}
		return incrementalDataManagers;
	}

	/**
	 * The console view is brought forward before the message is written to it.
	 */
	protected static void printMessage(String msg, MessageConsole console) {
		ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
		PluginUtil.writeMessageLn(msg);
	}

	/**
	 * Returns a URLClassLoader that contains the jars required by pureQuery.
	 * 
	 * @param conInfo
	 *            the connection info object to grab driver information from
	 * @return a URLClassLoader that contains the jars required by pureQuery.
	 * @throws Exception
	 */
	public static URLClassLoader getPDQRuntimeClassLoader(ConnectionInfo conInfo) throws Exception {
		List<URL> array = new ArrayList<URL>();
		// The driver jars come first. Without connection info, only the two pureQuery jars are on
		// the path. The loader's parent is the system class loader.
		if (conInfo != null)
			array = CoreUtils.getJCCDriverPathUrls(conInfo);
		array.add(PDQPlugin.getJarPath("pdq.jar").toFile().toURI().toURL());
		array.add(PDQPlugin.getJarPath("pdqmgmt.jar").toFile().toURI().toURL());

		URL[] classPath = array.toArray(new URL[array.size()]);
		URLClassLoader cl = new URLClassLoader(classPath);
		return cl;
	}

	/**
	 * Opens a web browser showing the given file.
	 * 
	 * @param file
	 * @throws Exception
	 */
	public static void showHTML(File file) throws Exception {
		IWorkbenchBrowserSupport support = PlatformUI.getWorkbench().getBrowserSupport();
		// The browser id is the file's absolute path.
		IWebBrowser browser = support.createBrowser(IWorkbenchBrowserSupport.NAVIGATION_BAR
				| IWorkbenchBrowserSupport.LOCATION_BAR, file.getAbsolutePath(), null, null);
		browser.openURL(file.toURI().toURL());

	}

	/**
	 * Displays the specified confirmation message.
	 * 
	 * @param title
	 *            a title
	 * @param message
	 *            a confirmation message
	 */
	public static int displayConfirmMessage(String title, String message) {
		// The result is SWT.YES or SWT.NO.
		MessageBox messageBox = new MessageBox(RepMgmtPlugin.getShell(), SWT.PRIMARY_MODAL | SWT.ICON_QUESTION
				| SWT.YES | SWT.NO);
		messageBox.setText(title);
		messageBox.setMessage(message);
		return messageBox.open();
	}

	/**
	 * Displays the specified confirmation message with a Yes To All button
	 * 
	 * @param title
	 *            a title
	 * @param message
	 *            a confirmation message
	 */
	public static int displayConfirmMessageWithYesToAll(String title, String message) {
		MessageDialog dialog = new MessageDialog(RepMgmtPlugin.getShell(), title, null, message, MessageDialog.QUESTION, 
				new String[] { IDialogConstants.YES_LABEL, IDialogConstants.YES_TO_ALL_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL },
                0);
		// Indexes follow the label order above. Closing the dialog any other way maps to
		// CANCEL_ID, so reordering the labels requires changing this mapping.
		int result = dialog.open();
		if (result == 0) {
			return IDialogConstants.YES_ID;
		} else if (result == 1) {
			return IDialogConstants.YES_TO_ALL_ID;
		} else if (result == 2) {
			return IDialogConstants.NO_ID;
		} else {
			return IDialogConstants.CANCEL_ID;
		}
	}

	/**
	 * Gets a connection for a given sql management node. If the cached connection
	 * can be used or a new connection is cached, the node is marked as in use
	 * when the forUpdate flag is <code>true</code>.
	 */
	public static Connection getConnectionToRepository(SQLManagementNode sqlMgmt, boolean forUpdate) {
		try {
			//Get the cached connection object for the repository
			Connection con = sqlMgmt.getDatabaseConnection();
			// A fresh connection is opened when nothing is cached, when the cached one is closed,
			// or when another caller has marked it in use. An open cached connection is shared
			// only while no one holds it for update.
			if (con == null || con.isClosed() || sqlMgmt.isConnectionInUse()) {			
				//A closed cached connection is no longer in use
				if (con != null && con.isClosed())
					sqlMgmt.setConnectionInUse(false);
				
				//Get a new connection object
				IConnectionProfile conProfile = sqlMgmt.getConProfile();
				// This may return null; in that case nothing is cached and null is returned.
				con = getConnectionToRepository(conProfile);
				
				//Cache the new connection object
				if (con != null && !sqlMgmt.isConnectionInUse()) {
					sqlMgmt.setDatabaseConnection(con);
					//Mark the connection as in use when it is for update
					sqlMgmt.setConnectionInUse(forUpdate);	
				}			
			} else {
				//Mark the connection as in use when it is for update
				sqlMgmt.setConnectionInUse(forUpdate);
			}
			return con;
		} catch (Exception e) {
			// Any failure is logged and yields null rather than an exception.
			RepMgmtPlugin.writeLog(e);
			return null;
		}
	}

	/**
	 * Commit the connection that was retrieved from the given sql management node
	 * @param con
	 * @param sqlMgmt
	 * @throws SQLException
	 */
	public static void commitChanges(Connection con, SQLManagementNode sqlMgmt) throws SQLException {
		// The commit comes first. Afterwards the node's cached connection is only released for
		// reuse, while any other connection is closed.
		con.commit();
		//The cached connection of the node is only released; any other connection is closed.
		if (con == sqlMgmt.getDatabaseConnection())
			sqlMgmt.setConnectionInUse(false);
		else
			con.close();
	}

	/**
	 * Rollback the connection that was retrieved from the given sql management node
	 * @param con
	 * @param sqlMgmt
	 */
	public static void rollbackChanges(Connection con, SQLManagementNode sqlMgmt) {
		try {
			// Rollback is skipped on a closed connection. SQL errors are logged and not rethrown,
			// so the caller's original exception is the one that propagates.
			if (!con.isClosed())
				con.rollback();
			//The cached connection of the node is only released; any other connection is closed.
			if (con == sqlMgmt.getDatabaseConnection())
				sqlMgmt.setConnectionInUse(false);
			else
				con.close();
		} catch (SQLException e) {
			RepMgmtPlugin.writeLog(e);
		}
	}

	/**
	 * Gets a live connection to the repository
	 * 
	 * @param conProfile
	 *            a connection profile
	 * @return a prepared connection, or <code>null</code> if none could be made
	 */
	public static Connection getConnectionToRepository(IConnectionProfile conProfile) {
		Connection con = null;
		try {
			ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, true, true);
			if (conInfo != null) {
				// A single space is used when the profile supplies no user or password, or an
				// empty one.
				String userName = " ";//$NON-NLS-1$
				String pwd = " ";//$NON-NLS-1$				
				String[] info = ConnectionProfileUtility.getUidPwd(conProfile);
				if (info != null && info.length >= 2) {
					userName = (info[0] == null || info[0].equals("")) ? userName : info[0];//$NON-NLS-1$
					pwd = (info[1] == null || info[1].equals("")) ? pwd : info[1];//$NON-NLS-1$
				}
				String url = ConnectionProfileUtility.getURL(conProfile);
				Properties props = new Properties();
				props.put("user", userName);
				props.put("password", pwd);
				
				// DB2 connections are made through pureQuery
				if (DB2Version.isDB2(ConnectionProfileUtility.getDatabaseDefinition(conProfile)))					
					con = PDQPlugin.makeDB2Connection(url, props);
				else{
					// Get a driver instance that is loaded by the same classloader that loaded the shared connection.
					Connection sharedCcon = conInfo.getSharedConnection();
					String jdbcDriver = ConnectionProfileUtility.getDriverClass(conProfile);
					// The driver class is loaded through the shared connection's class loader, so
					// it is found even when this plugin's loader cannot see it.
					Driver driverInstance = (Driver) Class.forName(jdbcDriver, true, sharedCcon.getClass().getClassLoader()).newInstance();
					con = driverInstance.connect(url, props);
				}					

				// If the connection cannot be prepared for the repository, it is discarded and
				// null is returned after the error is shown.
				try {
					ManagerFactory.prepareConnection(con);
				} catch (Exception e) {
					if (con != null) {
						try {
							con.close();
						} catch (SQLException closeEx) {
							RepMgmtPlugin.writeLog(closeEx);
						}
					}
					con = null;
					RepMgmtPlugin.writeLog(e);
					Utils.displayErrorMsg(Display.getCurrent().getActiveShell(), e.getMessage());
				}
			}

		} catch (Exception e) {
			RepMgmtPlugin.writeLog(e);
			Utils.displayErrorMsg(Display.getCurrent().getActiveShell(), e.getMessage());
		}
		return con;
	}

	/**
	 * Removes the previously stored dialog settings for a given runtime group
	 * node.
	 * 
	 * @param runtimeGroupNode
	 *            a runtime group node object
	 */
	public static void cleanUpSavedRuntimeGroupProperties(RuntimeGroupNode runtimeGroupNode) {
	    String rgkey = runtimeGroupNode.getQualifiedRuntimeGroupName();
		IDialogSettings settings = RepMgmtPlugin.getDefault().getDialogSettings();
		IDialogSettings fSettings = settings.getSection("selectIncrementalCapturesDialog");
		if (fSettings != null) {
			IDialogSettings rgSettings = fSettings.getSection(rgkey);
			if (rgSettings != null) {
				// A fresh section with the same name is added and filled with every child except
				// this runtime group's. Nothing changes when the group has no subsection.
				IDialogSettings newSettings = new DialogSettings("selectIncrementalCapturesDialog");
				settings.addSection(newSettings);
				// for each item under it
				for (int i = 0; i < fSettings.getSections().length; i++) {
					IDialogSettings icSection = fSettings.getSections()[i];
					if (!icSection.getName().equals(rgkey))
						newSettings.addSection(icSection);

				}
			}
		}
		fSettings = settings.getSection("bindSection");
		if (fSettings != null) {
			IDialogSettings rgSettings = fSettings.getSection(rgkey);
			if (rgSettings != null) {
				// Same rebuild as above, for the bind settings.
				IDialogSettings newSettings = new DialogSettings("bindSection");
				settings.addSection(newSettings);
				// for each item under it
				for (int i = 0; i < fSettings.getSections().length; i++) {
					IDialogSettings icSection = fSettings.getSections()[i];
					if (!icSection.getName().equals(rgkey))
						newSettings.addSection(icSection);
				}
				
			}
		}
	}

}
