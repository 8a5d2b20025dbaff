/*
 * Keeps runtime group working copy state in Eclipse project preferences, fills a working copy's
 * project with incremental capture files, and opens the editors and Properties view for working
 * copies. setRuntimeGroupProperties writes the group's settings to the plugin's project preference
 * node. addIncrementalCapturesToRuntimeGroupWorkingCopy rebuilds the capture list from
 * repositories and local files and deletes the captures that were not chosen.
 * saveIncrementalCaptureMetadata then writes one child node per capture, named after the capture's
 * file name. Both capture methods use that child-node naming, and generateUniquePDQXMLFileName
 * supplies the names of new capture files. Working copy lookup and removal go through the plugin's
 * shared list of working copies.
 */
package com.ibm.datatools.javatool.repmgmt.utils;

import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.editor.RuntimeGroupWorkingCopyEditorInput;
import com.ibm.datatools.javatool.repmgmt.explorer.RepositoryExplorerLinkHelper;
import com.ibm.datatools.javatool.repmgmt.model.INode;
import com.ibm.datatools.javatool.repmgmt.model.IncrementalCapture;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersionNode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupWorkingCopy;
import com.ibm.datatools.javatool.repmgmt.model.SQLManagementNode;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.pdq.runtime.internal.repository.api.IncrementalDataManager;
import com.ibm.pdq.runtime.internal.repository.api.IncrementalSavedDataInfo;
import com.ibm.pdq.runtime.internal.repository.api.ManagerFactory;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroupManager;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroupManager.MemberType;
import com.ibm.pdq.runtime.internal.repository.api.SavedDataInfo;

import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.views.properties.PropertySheet;
import org.osgi.service.prefs.BackingStoreException;

/**
 * 
 * A class Runtime Group properties management.
 * 
 * 
 */
@SuppressWarnings({ "deprecation", "restriction" })
public class RuntimeGroupWCHelper {

	// Keys for the project preference node; the keys from here through BASE_PDQXMLINPUT_FILENAME
	// are written to the top-level node by setRuntimeGroupProperties.
	public static final String RUNTIMEGROUP_NAME = "runtimeGroupName";//$NON-NLS-1$
	public static final String REPOSITORYCONNECTION_NAME = "repositoryConnectionName";//$NON-NLS-1$
	public static final String RUNTIMEGROUP_VERSION = "runtimeGroupVersion";//$NON-NLS-1$
	public static final String RUNTIMEGROUP_CONTACT = "runtimeGroupContact";//$NON-NLS-1$
	public static final String RUNTIMEGROUP_ACTIVE = "runtimeGroupActive";//$NON-NLS-1$
	public static final String GENPROPS_FILENAME = "genPropsFileName";//$NON-NLS-1$
	public static final String BINDPROPS_FILENAME = "bindPropsFileName";//$NON-NLS-1$
	public static final String ORIGINAL_PDQXML_FILENAME = "originalPdqxmlFileName";//$NON-NLS-1$
	public static final String PDQPROPS_FILENAME = "pdqropsFileName";//$NON-NLS-1$
	public static final String PDQXML_FILENAME = "pdqxmlFileName";//$NON-NLS-1$
	public static final String BASE_PDQXMLINPUT_FILENAME = "basePDQXMLInputFileName";//$NON-NLS-1$
	public static final String INCREMENTAL_DIRNAME = "incrementalCapturesDir";//$NON-NLS-1$
	// Folder segment under the project's full path where new capture files are created or linked.
	public static final String INCREMENTAL_PATH = "incrementalCaptures";//$NON-NLS-1$
	// The last three keys are stored in the per-capture child nodes written by
	// saveIncrementalCaptureMetadata.
	public static final String INCREMENTAL_TIMESTAMP = "timestamp";//$NON-NLS-1$
	public static final String INCREMENTAL_LENGTH = "length";//$NON-NLS-1$
	public static final String INCREMENTAL_STATE = "state";//$NON-NLS-1$
	
	/**
	 * Stores the runtime group information.
	 * @param runtimeGroupWorkingCopy
	 */
	public static void setRuntimeGroupProperties (RuntimeGroupWorkingCopy runtimeGroupWorkingCopy) {
		// ProjectScope keeps these settings with the project itself, so they move with the project
		// and disappear when it is deleted.
		IScopeContext context= new ProjectScope(runtimeGroupWorkingCopy.getProject());
		String runtimeGroupName = runtimeGroupWorkingCopy.getRuntimeGroupName();
		String repositoryConnectionName = runtimeGroupWorkingCopy.getRepositoryConnectionName();
		String runtimeGroupVersion = runtimeGroupWorkingCopy.getVersion();
		boolean runtimeGroupActive = runtimeGroupWorkingCopy.isActive();
		String runtimeGroupContact = runtimeGroupWorkingCopy.getContact();
		// The base pdqxml, gen props, bind props and pdq props files are dereferenced with no null
		// check, so all four must be set before this is called.
		String pdqxmlFileName = runtimeGroupWorkingCopy.getBasePDQXML().getProjectRelativePath().toString();
		String basePDQXMLInputFileName = runtimeGroupWorkingCopy.getBasePDQXMLInputFileName();
		String genPropsFileName = runtimeGroupWorkingCopy.getGenProps().getProjectRelativePath().toString();
		String bindPropsFileName = runtimeGroupWorkingCopy.getBindProps().getProjectRelativePath().toString();
		String pdqPropsFileName = runtimeGroupWorkingCopy.getPdqProperties().getProjectRelativePath().toString();
		// The original pdqxml file is optional; when it is null its key is removed below.
		IFile originalPdqxmlFile = runtimeGroupWorkingCopy.getOriginalPDQXML();
		String originalPdqxmlFileName = null;
		if (originalPdqxmlFile != null) {
			originalPdqxmlFileName = runtimeGroupWorkingCopy.getOriginalPDQXML().getProjectRelativePath().toString();
		}
		IEclipsePreferences node = context.getNode("com.ibm.datatools.javatool.repmgmt"); //$NON-NLS-1$
		// Each string value is stored only when it is non-null and not blank, otherwise the key is
		// removed, so a value from an earlier save does not survive; for example, a contact of "
		// " removes runtimeGroupContact.
		if (runtimeGroupName != null && (runtimeGroupName == null || !runtimeGroupName.trim().isEmpty()))
			 node.put(RUNTIMEGROUP_NAME, runtimeGroupName);
		else node.remove(RUNTIMEGROUP_NAME);
		if (repositoryConnectionName != null && (repositoryConnectionName == null || !repositoryConnectionName.trim().isEmpty()))
			 node.put(REPOSITORYCONNECTION_NAME, repositoryConnectionName);
		else node.remove(REPOSITORYCONNECTION_NAME);
		if (runtimeGroupVersion != null && (runtimeGroupVersion == null || !runtimeGroupVersion.trim().isEmpty()))
			 node.put(RUNTIMEGROUP_VERSION, runtimeGroupVersion);
		else node.remove(RUNTIMEGROUP_VERSION);
		if (runtimeGroupContact != null && (runtimeGroupContact == null || !runtimeGroupContact.trim().isEmpty()))
			 node.put(RUNTIMEGROUP_CONTACT, runtimeGroupContact);
		else node.remove(RUNTIMEGROUP_CONTACT);
		// The active flag is always written because a boolean has no empty state.
		node.putBoolean(RUNTIMEGROUP_ACTIVE, runtimeGroupActive);
		if (pdqxmlFileName != null && (pdqxmlFileName == null || !pdqxmlFileName.trim().isEmpty()))
			 node.put(PDQXML_FILENAME, pdqxmlFileName);
		else node.remove(PDQXML_FILENAME);
		if (genPropsFileName != null && (genPropsFileName == null || !genPropsFileName.trim().isEmpty()))
			 node.put(GENPROPS_FILENAME, genPropsFileName);
		else node.remove(GENPROPS_FILENAME);
		if (bindPropsFileName != null && (bindPropsFileName == null || !bindPropsFileName.trim().isEmpty()))
			 node.put(BINDPROPS_FILENAME, bindPropsFileName);
		else node.remove(BINDPROPS_FILENAME);
		if (pdqPropsFileName != null && (pdqPropsFileName == null || !pdqPropsFileName.trim().isEmpty()))
			 node.put(PDQPROPS_FILENAME, pdqPropsFileName);
		else node.remove(PDQPROPS_FILENAME);
		if (originalPdqxmlFileName != null && (originalPdqxmlFileName == null || !originalPdqxmlFileName.trim().isEmpty()))
			 node.put(ORIGINAL_PDQXML_FILENAME, originalPdqxmlFileName);
		else node.remove(ORIGINAL_PDQXML_FILENAME);
		if (basePDQXMLInputFileName != null && (basePDQXMLInputFileName == null || !basePDQXMLInputFileName.trim().isEmpty()))
			 node.put(BASE_PDQXMLINPUT_FILENAME, basePDQXMLInputFileName);
		else node.remove(BASE_PDQXMLINPUT_FILENAME);
	    // flush persists the node; without it the changes stay in memory only. A failure is only
	    // logged, so the caller cannot tell that the save did not happen.
	    try {
	      node.flush();
	    } catch (BackingStoreException e) {
	      RepMgmtPlugin.writeLog(IStatus.ERROR,0,"Unable to save RuntimeGroup properties", e);
	    }
	}
	
	/**
	 * Adds incremental captures to the workingcopy from the given repositories and files.
	 * Their values are combined into the new incremental captures associated with the RuntimeGroupWorkingCopy.
	 * @param runtimeGroupWorkingCopy
	 * @param repositories
	 * @param icFiles
	 * @throws CoreException
	 */
	public static void addIncrementalCapturesToRuntimeGroupWorkingCopy (RuntimeGroupWorkingCopy runtimeGroupWorkingCopy, List<RepositoryConnectionProfile> repositories, 
																		List<File> icFiles) throws CoreException {
	    // Builds a new capture list: repository captures first, then local files. Existing
	    // captures that match are reused rather than fetched again, unmatched existing ones are
	    // deleted, and the working copy's array is replaced at the end.
	    IProgressMonitor monitor = new NullProgressMonitor();
		ArrayList<IncrementalCapture> icList = new ArrayList<IncrementalCapture>();
		IPath projPath = runtimeGroupWorkingCopy.getProject().getFullPath();
		IPath incrementalCapturesPath = projPath.append(INCREMENTAL_PATH);
		IncrementalCapture[] existingCaptures = runtimeGroupWorkingCopy.getIncrementalCaptures();
		// Runs parallel to existingCaptures by index and marks each existing capture that is kept;
		// every unmarked one is deleted after both passes.
		boolean[] selectedExistingCaptures = new boolean[existingCaptures.length];
		String runtimeGroupName = runtimeGroupWorkingCopy.getRuntimeGroupName();
		try {
			for (RepositoryConnectionProfile repository : repositories) {
				SQLManagementNode sqlMgmt = RepMgmtPlugin.getDefault().getSQLManagementNodeForRepository(repository);
				if (sqlMgmt != null) {
					// Repositories with no management node or no connection are skipped without
					// any message.
					Connection con = Helper.getConnectionToRepository(sqlMgmt, false);
					if (con != null) {
						try {
						if (!sqlMgmt.isOPMRepository()) { // OPM incremental captures are skipped
					    	IncrementalDataManager idm = ManagerFactory.getIncrementalDataManager(con,"IBMPDQ");
							// Lists the captures saved in the repository under this working copy's
							// runtime group name.
							List<IncrementalSavedDataInfo> icDataList = idm.list(runtimeGroupName);
							for (IncrementalSavedDataInfo icData : icDataList) {
								boolean matchfound = false;
								long icUpdateTime = icData.getUpdateTime();
								long icLength = icData.getLength();
								String icState = icData.getState();
								// An existing capture matches when its repository equals this
								// profile and its timestamp equals the saved update time; length
								// and state are not compared, so a capture with the same timestamp
								// is reused unchanged.
								for (int i=0; i<existingCaptures.length; i++) {
									IncrementalCapture incrementalCapture = existingCaptures[i];
									if (incrementalCapture.getRepository() != null) {
										if (incrementalCapture.getRepository().equals(repository)) {
											if (icUpdateTime == incrementalCapture.getTimestamp()) {
												matchfound = true;
												selectedExistingCaptures[i] = true;
												icList.add(incrementalCapture);
												break;
											}
										}
									}
								}
								if (!matchfound) {
									// An unmatched capture is fetched from the repository and
									// written as UTF-8 to a new icRepN.pdqxml file in the captures
									// folder.
									InputStream in = idm.getContent(icData.getKey());
									String fileName = generateUniquePDQXMLFileName(incrementalCapturesPath, "icRep").getName(); //$NON-NLS-1$
									IFile newFile = Utils.createNewFile(incrementalCapturesPath, fileName, in, "UTF-8", new NullProgressMonitor()); //$NON-NLS-1$;
									IncrementalCapture ic = new IncrementalCapture(newFile, repository, icUpdateTime, (int) icLength, icState);
									icList.add(ic);
								}
							}
						}
						} finally {
							// A rollback runs only when the connection is not the node's shared
							// database connection; the shared connection is left untouched.
							if (con != sqlMgmt.getDatabaseConnection())
								Helper.rollbackChanges(con, sqlMgmt);
						}
					}
				}
			}
		}
		catch (Exception e) {
			// Any failure stops the method before the local files are handled, unselected captures
			// are deleted or the array is replaced. Capture files created before the failure stay
			// in the project.
			RepMgmtPlugin.writeLog(e);
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.datatools.javatool.repmgmt", 0, "Couldn't obtain incremental captures from repository", e)); //$NON-NLS-1$;
		}
		// A local file matches an existing capture that has no repository and whose resolved
		// location equals the file's absolute path.
		Iterator<File> iterator = icFiles.iterator();
		while (iterator.hasNext()) {
			File file = iterator.next();
			boolean matchfound = false;
			if (existingCaptures!=null) {
				for (int i=0; i<existingCaptures.length; i++) {
					IncrementalCapture incrementalCapture = existingCaptures[i];
					if (incrementalCapture.getRepository() == null) {
						// This is an exact string comparison of OS paths, so the same file spelled
						// differently is treated as a new capture.
						if (incrementalCapture.getIncrementalCapture().getLocation().toOSString().equals(file.getAbsolutePath())) {
							matchfound = true;
							selectedExistingCaptures[i] = true;
							icList.add(incrementalCapture);
							break;
						}
					}
				}
			}
			if (!matchfound) {
				// A new local file is linked into the project as icFileN.pdqxml, not copied, so
				// later edits to the external file show through the link. Without
				// ALLOW_MISSING_LOCAL, the link fails for a missing file and the CoreException
				// propagates.
				IFile iFile = generateUniquePDQXMLFileName(incrementalCapturesPath, "icFile"); //$NON-NLS-1$
		        iFile.createLink(new Path(file.getAbsolutePath()), IResource.NONE, monitor);
				// File captures take their timestamp from the file's last-modified time, with
				// length 0 and no state, so saveIncrementalCaptureMetadata removes the length and
				// state keys for them.
				IncrementalCapture ic = new IncrementalCapture(iFile, null, file.lastModified(), 0, null);
				icList.add(ic);
			}
		}
		// Each capture that was not selected loses its child preference node and then its
		// resource. Deleting a linked resource removes only the link, not the external file.
		for (int i=0; i<existingCaptures.length; i++) {
			IncrementalCapture ic = existingCaptures[i];
			if (!selectedExistingCaptures[i]) {
				IScopeContext context= new ProjectScope(runtimeGroupWorkingCopy.getProject());
				String icFileName = ic.getIncrementalCapture().getName();
				IEclipsePreferences icNode = context.getNode("com.ibm.datatools.javatool.repmgmt/"+icFileName); //$NON-NLS-1$;
		        try {
		        	icNode.removeNode();
		        } catch (BackingStoreException e) {
				    RepMgmtPlugin.writeLog(e);
		        }
				ic.getIncrementalCapture().delete(true, monitor);
			}
		}
		// The resulting order is repository captures in repository-list order, followed by local
		// files in icFiles order.
		runtimeGroupWorkingCopy.setIncrementalCaptures(icList.toArray(new IncrementalCapture[icList.size()]));
	}
	
	/**
	 * Finds the RuntimeGroupWorkingCopy that matches the RuntimeGroupVersionNode.
	 * @param runtimeGroupVersionNode
	 * @return The RuntimeGroupWorkingCopy for the specified runtimeGroupVersionNode
	 */
	public static RuntimeGroupWorkingCopy findRuntimeGroupWorkingCopy (RuntimeGroupVersionNode runtimeGroupVersionNode) {
		// Linear search of the plugin's shared list; returns the first working copy whose fully
		// qualified name equals the node's version name, or null if none does.
		Iterator<RuntimeGroupWorkingCopy> it = RepMgmtPlugin.getDefault().getRuntimeGroupWorkingCopys().iterator();
		while (it.hasNext()) {
			RuntimeGroupWorkingCopy workingCopy = it.next();
			if (workingCopy!=null) {
				if (workingCopy.getFullyQualifiedRuntimeGroupWorkingCopyName().equals(runtimeGroupVersionNode.getFullyQualifiedRuntimeGroupVersionName())) {
					return  workingCopy;
				}
			}
		}
		return null;
	}
	
	/**
	 * Finds the RuntimeGroupWorkingCopys that match the RepositoryConnectionProfile.
	 * @param repository
	 * @return The working copies using the specified repository
	 */
	public static List<RuntimeGroupWorkingCopy> findRuntimeGroupWorkingCopies (RepositoryConnectionProfile repository) {
		// Matching is by connection name only, and an empty list, never null, is returned when
		// nothing matches.
		ArrayList<RuntimeGroupWorkingCopy> wcList = new ArrayList<RuntimeGroupWorkingCopy>();
		Iterator<RuntimeGroupWorkingCopy> it = RepMgmtPlugin.getDefault().getRuntimeGroupWorkingCopys().iterator();
		while (it.hasNext()) {
			RuntimeGroupWorkingCopy workingCopy = it.next();
			if (workingCopy!=null) {
				if (workingCopy.getRepositoryConnectionName().equals(repository.getName())) {
					wcList.add(workingCopy);
				}
			}
		}
		return wcList;
	}

	/**
	 * Removes a RuntimeGroupWorkingCopy from the model of working copies and removes its project as well.
	 * @param runtimeGroupWorkingCopy
	 */
	public static void removeRuntimeGroupWorkingCopy (RuntimeGroupWorkingCopy runtimeGroupWorkingCopy) {
		// Any open editor for the working copy is closed without saving before the project it
		// edits is deleted.
		IEditorPart part = RepositoryExplorerLinkHelper.isOpenInEditor(runtimeGroupWorkingCopy);
		if (part!=null) {
			part.getSite().getPage().closeEditor(part, false);
		}
		if (runtimeGroupWorkingCopy.getRuntimeGroupVersionNode() != null) {
			// Unlinks the version node so it no longer refers to the working copy being removed.
			runtimeGroupWorkingCopy.getRuntimeGroupVersionNode().setRuntimeGroupWorkingCopy(null);
		}
		// The working copy leaves the shared model before its project is deleted, so it stays
		// removed even if the deletion fails below.
		RepMgmtPlugin.getDefault().getRuntimeGroupWorkingCopys().remove(runtimeGroupWorkingCopy);
		try {
			IProject project = runtimeGroupWorkingCopy.getProject();
			if (project != null) {
				try {
					// Deletes the project's contents on disk as well, and forces the deletion even
					// if the workspace is out of sync.
					project.delete(true, true, new NullProgressMonitor());
				}
				catch(CoreException e) {
					// Run the garbage collector to release file handles, then retry the delete
					System.gc();System.gc();
					// If this retry fails too, the outer catch only logs it and the project may
					// remain in the workspace.
					project.delete(true, true, new NullProgressMonitor());
				}
			} else {
				// A working copy without a project is still removed from the model; only an error
				// is logged.
				RepMgmtPlugin.writeLog(IStatus.ERROR, IStatus.OK, "Couldn't find project for working copy", null); //$NON-NLS-1$
			}
		} catch (CoreException e) {
			// There was a problem deleting it
			RepMgmtPlugin.writeLog(e);
		}
	}
	
	/**
	 * Causes the properties frame to display the properties of the current INode in the explorer view.
	 * @param node
	 */
	public static void updatePropertySheetView(INode node) {
		// Passes the node to the Properties view as a new selection, but only if the view is
		// already open, since findView does not create it.
		try {
			IWorkbenchWindow window = RepMgmtPlugin.getActiveWorkbenchWindow();
			if( window != null )
			{
				IWorkbenchPage page = window.getActivePage();
				IViewPart vPart = page.findView(IPageLayout.ID_PROP_SHEET);
				if (vPart != null) {
					((PropertySheet)vPart).selectionChanged(null, new StructuredSelection(node));				
				}
			}
		}
		catch(Exception e) {
			// Exceptions such as a missing active page or a view of another type are only logged.
			RepMgmtPlugin.writeLog(e);
		}
	}

	/**
	 * Method to save incremental capture metadata in association with the RuntimeGroupWorkingCopy
	 * @param runtimeGroupWorkingCopy
	 */
	public static void saveIncrementalCaptureMetadata(RuntimeGroupWorkingCopy runtimeGroupWorkingCopy) {
		// Each capture gets a child of the plugin's project node named by its file name, the same
		// path that addIncrementalCapturesToRuntimeGroupWorkingCopy removes for discarded
		// captures.
		IScopeContext context= new ProjectScope(runtimeGroupWorkingCopy.getProject());
		for (int i=0; i<runtimeGroupWorkingCopy.getIncrementalCaptures().length; i++) {
			IncrementalCapture incrementalCapture = runtimeGroupWorkingCopy.getIncrementalCaptures()[i];
			IEclipsePreferences icNode = context.getNode("com.ibm.datatools.javatool.repmgmt/"+incrementalCapture.getIncrementalCapture().getName()); //$NON-NLS-1$;
			// A zero timestamp, a zero length and a null state are treated as absent and their
			// keys removed, so values from earlier saves do not linger.
			if (incrementalCapture.getRepository() != null) {
				icNode.put(REPOSITORYCONNECTION_NAME, incrementalCapture.getRepository().getName());
			}
			else {
				icNode.remove(REPOSITORYCONNECTION_NAME);
			}
			if (incrementalCapture.getTimestamp()!=0) {
				icNode.putLong(INCREMENTAL_TIMESTAMP, incrementalCapture.getTimestamp());
			}
			else icNode.remove(INCREMENTAL_TIMESTAMP);
			if (incrementalCapture.getLength()!=0) {
				icNode.putInt(INCREMENTAL_LENGTH, incrementalCapture.getLength());
			}
			else icNode.remove(INCREMENTAL_LENGTH);
			if (incrementalCapture.getState()!=null) {
				icNode.put(INCREMENTAL_STATE, incrementalCapture.getState());
			}
			else icNode.remove(INCREMENTAL_STATE);
			// Each child is flushed on its own; a failure is logged and the loop continues with
			// the next capture.
			try {
				icNode.flush();
			} catch (BackingStoreException e) {
				RepMgmtPlugin.writeLog(IStatus.ERROR,0,"Unable to save connection settings", e);
			}
		}
	}

	/**
	 * Points the base pdqxml entries of the given properties at the working copy's base pureQueryXML file.
	 * @param runtimeGroupWorkingCopy
	 * @param props
	 * @return The modified props
	 */
	public static List<String[]> modifyPropsFile(RuntimeGroupWorkingCopy runtimeGroupWorkingCopy, List<String[]> props) {
		// Only element 0 of each entry is changed. The list is modified in place and the same list
		// is returned.
		String pureQueryXMLFileName = runtimeGroupWorkingCopy.getBasePDQXML().getLocation().toOSString();
		boolean baseEntryFound = false;
		for (String[] strings : props) {
			// For keys starting with base.pdqxml in any case, the key is replaced by the absolute
			// base file path, keeping the text from the first colon. For example, "base.pdqxml:x"
			// becomes the base file path followed by ":x". A key with no colon is replaced whole.
			if (strings[0].toLowerCase().startsWith("base.pdqxml")) { //$NON-NLS-1$
				baseEntryFound = true;
				int colonLoc = strings[0].indexOf(':');
				if (colonLoc > 0) strings[0] = pureQueryXMLFileName + strings[0].substring(colonLoc);
				else strings[0] = pureQueryXMLFileName;
			}
		}
		// Fallback used only when no base.pdqxml key exists: keys starting with the stored input
		// file name, compared case-insensitively, are rewritten the same way.
		if (!baseEntryFound) {
			String basePDQXMLInputFileName = (runtimeGroupWorkingCopy.getBasePDQXMLInputFileName());
			if (basePDQXMLInputFileName != null && basePDQXMLInputFileName.length() > 0) {
				basePDQXMLInputFileName = basePDQXMLInputFileName.toLowerCase();
				for (String[] strings : props) {
					if (strings[0].toLowerCase().startsWith(basePDQXMLInputFileName)) {
						// The colon search starts at the last character of the prefix. For
						// example, with the prefix "c:\a.pdqxml" (11 characters) and the key
						// "c:\a.pdqxml:x", substring(10) is "l:x", the colon is at 1, and the key
						// becomes the base path plus substring(11), ":x".
						int colonLoc=strings[0].substring(basePDQXMLInputFileName.length()-1).indexOf(':');
						if (colonLoc > 0) strings[0] = pureQueryXMLFileName + strings[0].substring(basePDQXMLInputFileName.length()-1+colonLoc);
						else strings[0] = pureQueryXMLFileName;
					}
				}
			}
		}
		return props;
	}

	/**
	 * Utility method to generate a unique file name in the specified path based on the prefix passed in.
	 * @param path
	 * @param prefix
	 * @return IFile - Unique file name
	 */
	public static IFile generateUniquePDQXMLFileName(IPath path, String prefix) {
		// Tries prefix1.pdqxml, prefix2.pdqxml and so on, and returns the first handle with no
		// existing workspace resource; with icRep1 and icRep2 present, the result is
		// icRep3.pdqxml.
		boolean dupFound = true; 
		IFile iFile;
		int dupIndex = 1; 
		do {
			String fileName = prefix + dupIndex++ + ".pdqxml"; //$NON-NLS-1$;
			IPath filePath = path.append(fileName); 
			// Only a handle is made; the file is not created, so a caller must create it before
			// asking for the next name or both calls get the same name.
			iFile = Utils.createFileHandle(filePath);	    
			if (!iFile.exists()) dupFound = false;
		}
		while (dupFound);
		return iFile;
	}

	// Returns the repositories preselected for choosing incremental captures, kept in the plugin's
	// dialog settings under a section per qualified runtime group name. On the first call it
	// creates both sections, stores the working copy's own connection name and returns it. Later
	// calls return the stored array, or an empty array if the key is missing.
	public static String[] getDefaultRepositoriesForIC(RuntimeGroupWorkingCopy runtimeGroupWorkingCopy) {
		String rgWCkey = runtimeGroupWorkingCopy.getQualifiedRuntimeGroupName();
		IDialogSettings settings = RepMgmtPlugin.getDefault().getDialogSettings();
		IDialogSettings fSettings = settings.getSection("selectIncrementalCapturesDialog"); //$NON-NLS-1$;
		if (fSettings == null) {
			fSettings = new DialogSettings("selectIncrementalCapturesDialog"); //$NON-NLS-1$;
			settings.addSection(fSettings);
		}
		IDialogSettings rgSettings = fSettings.getSection(rgWCkey);
		if (rgSettings == null) {
			rgSettings = new DialogSettings(rgWCkey);
			fSettings.addSection(rgSettings);
			String[] reps = new String[]{runtimeGroupWorkingCopy.getRepositoryConnectionName()};
			rgSettings.put("selectedRepositories", reps); //$NON-NLS-1$;
			return reps;
		}
		else {
			if (rgSettings.getArray("selectedRepositories") != null) { //$NON-NLS-1$;
				return rgSettings.getArray("selectedRepositories"); //$NON-NLS-1$;
			}
			else return new String[0];
		}
	}

	/**
	 * Opens the working copy editor for the RuntimeGroupWorkingCopy.
	 * @param runtimeGroupWorkingCopy
	 */
	public static void openWorkingCopy(RuntimeGroupWorkingCopy runtimeGroupWorkingCopy) {
		// With no active page or display nothing happens and nothing is logged.
		final IWorkbenchPage activePage = RepMgmtPlugin.getActivePage();  
		final IEditorInput editorInput = new RuntimeGroupWorkingCopyEditorInput(runtimeGroupWorkingCopy);
		if (activePage != null) {
			Display display = RepMgmtPlugin.getShell().getDisplay();
			if (display != null) {
				// The editor is opened later on the UI thread, so this returns before it is open,
				// and an open failure is only logged.
				display.asyncExec(new Runnable() {
					@Override
					public void run() {		
						try {
							activePage.openEditor(editorInput, "com.ibm.datatools.javatool.repmgmt.editor.runtimeGroupWorkingCopyEditor"); //$NON-NLS-1$;
						} catch (PartInitException e) {
							RepMgmtPlugin.writeLog(e);
						}
					}
				});
			}
		}
	}

	/**
	 * Opens the contents view editor for the RuntimeGroupWorkingCopy.
	 * @param runtimeGroupWorkingCopy
	 */
	public static void openViewContents(RuntimeGroupWorkingCopy runtimeGroupWorkingCopy) {
		// Same pattern as openWorkingCopy but with the contents view editor id; the editor opens
		// later on the UI thread and an open failure is only logged.
		final IWorkbenchPage activePage = RepMgmtPlugin.getActivePage();  
		final IEditorInput editorInput = new RuntimeGroupWorkingCopyEditorInput(runtimeGroupWorkingCopy);
		if (activePage != null) {
			Display display = RepMgmtPlugin.getShell().getDisplay();
			if (display != null) {
				display.asyncExec(new Runnable() {
					@Override
					public void run() {		
						try {
							activePage.openEditor(editorInput, "com.ibm.datatools.javatool.repmgmt.editor.viewRuntimeGroupContentsEditor"); //$NON-NLS-1$;
						} catch (PartInitException e) {
							RepMgmtPlugin.writeLog(e);
						}
					}
				});
			}
		}
	}

	// Asks for saved data for the pdqxml, gen props, bind props and pdq props member types of this
	// version, and returns true only when the returned map has exactly four entries.
	// MetadataException from the manager propagates.
	public static boolean isCORuntimeGroupVersion(RuntimeGroupManager rgm, String runtimeGroupName, String version) throws MetadataException {
		Set<MemberType> dataTypes = new HashSet<MemberType>();
		dataTypes.add(MemberType.PDQXML);
		dataTypes.add(MemberType.GenProps);
		dataTypes.add(MemberType.BindProps);
		dataTypes.add(MemberType.PdqProps);
		Map<MemberType, SavedDataInfo> data = rgm.getSavedDataInfo(runtimeGroupName, version, dataTypes);
		if (data.size() == 4) return true;
		else return false;
	}

}
