/*
 * Implements a paste action for database development projects in the project explorer.
 * updateSelection enables the action only when exactly one element is selected, it resolves to a
 * project with the database development nature, and that project has a DB2 connection profile; the
 * clipboard content must also fit the target. run then performs the paste along one of three
 * paths. Copied projects are duplicated with CopyProjectOperation, and each routine file in the
 * copy is loaded and saved again. Other resources are routed by file extension to the routine
 * handler, the jar handler or a generic folder's drop assistant. A local selection is passed to
 * CopyHandler. The clipboard is read through Display.syncExec, and the source field holds the last
 * local-selection contents read.
 */
package com.ibm.datatools.project.dev.routines.internal.explorer.popup;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.CopyHandler;
import com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.DropJarHandler;
import com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.DropRoutineHandler;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.impl.ProjectExplorerContentProvider;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericNode;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.luw.LUWModuleFunction;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CopyProjectOperation;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;
import org.eclipse.ui.part.ResourceTransfer;
import org.eclipse.jface.util.LocalSelectionTransfer;

/**
 * Enablement is recomputed on every selection change through updateSelection; run assumes it
 * passed and reads the clipboard again itself.
 */
public class ResourcePasteAction extends SelectionListenerAction {

	/**
	 * ID of the paste action.
	 */
	public static final String ID = "org.eclipse.ui.PasteAction"; //$NON-NLS-1$

	/**
	 * The shell in which to show any dialogs.
	 */
	private Shell shell;

	/**
	 * Resource clipboard.
	 */
	private Clipboard clipboard;

	/**
	 * Cached paste data; <code>null</code> if none.
	 */
	private Object source;

	/**
	 * Creates a new action with the given shell.
	 * 
	 * @param shell
	 *            The shell for any dialogs
	 * @param clipboard
	 *            The clipboard to paste resources from
	 */
	public ResourcePasteAction(Shell shell, Clipboard clipboard) {
		super(RoutineResourceLoader.PasteAction_title);
		// Both arguments are required; Assert throws at once if either is null, instead of failing
		// later during a paste.
		Assert.isNotNull(shell);
		Assert.isNotNull(clipboard);
		this.shell = shell;
		this.clipboard = clipboard;
		setToolTipText(RoutineResourceLoader.PasteAction_title);
		// The standard workbench paste action ID is reused as this action's ID.
		setId(ID);
	}

	/*
	 * Returns the currently selected resource.
	 */
	private IResource getTarget() {
		// Only the first usable selected resource counts, and a closed project among them stops
		// the search with null.
		List selectedResources = getSelectedResources();
		for (int i = 0; i < selectedResources.size(); i++) {
			IResource resource = (IResource) selectedResources.get(i);
			if (resource instanceof IProject && !((IProject) resource).isOpen()) {
				return null;
			}
			// A selected file is replaced by its parent container, so selecting F/a.sql gives F as
			// the paste target.
			if (resource.getType() == IResource.FILE) {
				resource = resource.getParent();
			}
			if (resource != null) {
				return resource;
			}
		}
		return null;
	}

	/*
	 * Returns a project that exists now but is not among the given projects, or null.
	 */
	private IProject findCopiedProject(Set existingProjects) {
		// The caller takes a snapshot of the projects just before a copy; the first workspace
		// project not in that snapshot is taken to be the copy.
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (int i = 0; i < projects.length; i++) {
			if (!existingProjects.contains(projects[i])) {
				return projects[i];
			}
		}
		return null;
	}

	/*
	 * Return true if any of the given resources represent linked resources.
	 */
	private boolean isLinked(IResource[] resources) {
		// For an empty array the loop never runs, so the result is false.
		for (int i = 0; i < resources.length; i++) {
			if (resources[i].isLinked()) {
				return true;
			}
		}
		return false;
	}

	/*
	 * (non-Javadoc) Method declared on IAction.
	 */
	public void run() {
		// try a resource transfer

		ResourceTransfer resTransfer = ResourceTransfer.getInstance();
		// getContents returns null when the clipboard holds no resource transfer data, which sends
		// control to the local-selection branch.
		IResource[] resourceData = (IResource[]) clipboard.getContents(resTransfer);

		if (resourceData != null && resourceData.length > 0) {

			// Only the first element's type picks project mode; updateSelection enables that mode
			// only when every element is an open project.
			if (resourceData[0].getType() == IResource.PROJECT) {
				// get the project name and create a copy project operation
				for (int i = 0; i < resourceData.length; i++) {
					// The snapshot is retaken for each project, so findCopiedProject finds only
					// the copy made in this iteration.
					Set existingProjects = new HashSet(Arrays.asList(ResourcesPlugin.getWorkspace().getRoot().getProjects()));
					CopyProjectOperation operation = new CopyProjectOperation(shell);
					operation.copyProject((IProject) resourceData[i]);

					// The copy is the project that did not exist before the copy operation.
					IProject proj = findCopiedProject(existingProjects);
					// No new project appears if the copy operation created nothing, for example
					// when the user cancels it; that project is skipped.
					if (proj == null) {
						continue;
					}

					// Get all DB2Routine
					ArrayList resources = RoutineProjectHelper.getRoutines(proj, DB2Routine.class);

					Iterator iter = resources.iterator();
					while (iter.hasNext()) {
						Object obj = iter.next();
						if (obj instanceof IFile) {
							IFile res = (IFile) obj;
							DB2Routine routine = RoutinePersistence.loadDB2Routine(res);

							RoutinePersistence.save(routine, proj);
						}
					}
				}
				return;
			} else {
				// May be null when neither a resource nor a virtual folder of a project is
				// selected; the handlers below receive it as given.
				IContainer target = getContainer();
				List routines = null;
				List jars = null;
				for (int i = 0; i < resourceData.length; i++) {
					// Extensions are compared case-sensitively, and a resource with no extension
					// matches none of them; resources of other types fall through to the generic
					// folder handling below.
					if ("spxmi".equals(resourceData[i].getFileExtension()) //$NON-NLS-1$
							|| "spsql".equals(resourceData[i].getFileExtension()) //$NON-NLS-1$
							|| "plspsql".equals(resourceData[i].getFileExtension()) //$NON-NLS-1$
							|| "javaspsql".equals((resourceData[i].getFileExtension())) //$NON-NLS-1$
							|| "udfxmi".equals(resourceData[i].getFileExtension()) //$NON-NLS-1$
							|| "udfsql".equals(resourceData[i].getFileExtension()) //$NON-NLS-1$
							|| "pludfsql".equals(resourceData[i].getFileExtension())) { //$NON-NLS-1$
						// Lists are created only when needed, so a handler runs only when it has
						// something to paste.
						if (routines == null) {
							routines = new ArrayList();
						}
						routines.add(resourceData[i]);
					} else if ("jarxmi".equals(resourceData[i].getFileExtension())) { //$NON-NLS-1$
						if (jars == null) {
							jars = new ArrayList();
						}
						jars.add(resourceData[i]);
					}
				}

				if (routines != null) {
					DropRoutineHandler routineHandler = new DropRoutineHandler();
					routineHandler.run(DND.DROP_COPY, new StructuredSelection(routines), target);
				}
				if (jars != null) {
					DropJarHandler jarHandler = new DropJarHandler();
					jarHandler.runIt(new StructuredSelection(jars).iterator(), target);
				}
				// Maps each generic folder drop assistant to the set of clipboard resources it
				// must receive, filled in for every generic folder found in the selection.
				Map genericNodeResources = null;
				IStructuredSelection sel = getStructuredSelection();
				for (Iterator selIt = sel.iterator(); selIt.hasNext();) {
					Object obj = selIt.next();
					if (obj instanceof IDatabaseDevelopmentProject) {
						List children = ((IDatabaseDevelopmentProject) obj).getChildren();
						// Builds the project node's children if none are built yet, so its generic
						// folders can be found.
						if (children.isEmpty()) {
							// exploring children 
							ProjectExplorerContentProvider.createProjectChildren((IDatabaseDevelopmentProject) obj);
						}
						for (Iterator nodeIterator = children.iterator(); nodeIterator.hasNext();) {
							Object node = nodeIterator.next();
							if (node instanceof IGenericFolder) {
								IGenericFolder genfo = (IGenericFolder) node;
								genericNodeResources = prepareGenericFolderDNDHandlers(genfo, resourceData,
										genericNodeResources);
							}
						}
					}
					// A directly selected generic folder contributes its handlers in the same way
					// as folders under a selected project.
					if (obj instanceof IGenericFolder) {
						IGenericFolder genfo = (IGenericFolder) obj;
						genericNodeResources = prepareGenericFolderDNDHandlers(genfo, resourceData,
								genericNodeResources);
					}
				}
				// Each assistant runs once with all its resources; the sets hold each resource
				// only once, even if several folders map it to the same assistant.
				if (genericNodeResources != null) {
					// run the drop assistant of each registered generic folder on its resources
					Iterator it = genericNodeResources.keySet().iterator();
					while (it.hasNext()) {
						Object obj = it.next();
						Set resourcesToBeDNDed = (Set) genericNodeResources.get(obj);
						CommonDropAdapterAssistant dnd = (CommonDropAdapterAssistant) obj;
						dnd.handlePluginTransferDrop(new StructuredSelection(resourcesToBeDNDed.toArray()), target); 
					}
				}

				return;
			}
		} else {
			// SWT requires clipboard access on the display thread; the result is stored in the
			// source field because the runnable cannot return it.
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					source = clipboard.getContents(LocalSelectionTransfer.getTransfer());
				}
			});
			if (source instanceof IStructuredSelection) {
				CopyHandler copyHandler = new CopyHandler();
				// The first selected element is passed as the copy target.
				copyHandler.run(source, getStructuredSelection().getFirstElement());
				return;
			}
		}
	}

	/*
	 * Groups the given resources by the drop handler the generic folder has for their extension.
	 */
	private Map prepareGenericFolderDNDHandlers(IGenericFolder genfo, IResource[] resourceData, Map genericNodeResources) {
		// Extensions are matched case-sensitively with List.contains. Example: the folder supports
		// sql with assistant H, and the resources are a.sql, b.sql and c.txt; the map becomes {H:
		// {a.sql, b.sql}}. The map is created on the first match even if no assistant is found,
		// and the map passed in (possibly null) is returned when nothing matches.
		List supportedFileExt = genfo.getSupportedFileExtensions();
		for (int i = 0; i < resourceData.length; i++) {
			if (supportedFileExt.contains(resourceData[i].getFileExtension())) {
				if (genericNodeResources == null) {
					genericNodeResources = new HashMap();
				}
				// DND Handler Set based on resource 
				Object dnd = genfo.getDNDHandlerForExtension(resourceData[i].getFileExtension());
				if (dnd != null) {
					Set resourceSet = (Set) genericNodeResources.get(dnd);
					if (resourceSet == null) {
						resourceSet = new HashSet();
						genericNodeResources.put(dnd, resourceSet);
					}
					resourceSet.add(resourceData[i]);
				}
			}
		}
		return genericNodeResources;
	}

	/*
	 * Returns the target container resource for the paste.
	 */
	private IContainer getContainer() {
		// Resolution order: the first selected resource (its parent if it is a file), then the
		// project behind a selected virtual folder, else null.
		List selection = getSelectedResources();

		// if a sub folder/file in a project is selected then use parent container as target
		if (!selection.isEmpty()) {
			if (selection.get(0) instanceof IFile) {
				return ((IFile) selection.get(0)).getParent();
			} else {
				// Any other selected resource is assumed to be a container (folder or project).
				return (IContainer) selection.get(0);
			}
		}

		// project explorer selection
		Object o = getStructuredSelection().getFirstElement();
		if (o instanceof IVirtual) {
			// target is a virtual folder of the project
			INode node = ((IVirtual) o).getParent();
			if (node instanceof IDatabaseDevelopmentProject) {
				return (IContainer) ((IDatabaseDevelopmentProject) node).getResource();
			}
		}
		return null;
	}

	/*
	 * (non-Javadoc) Method declared on SelectionListenerAction.
	 */
	@Override
	protected boolean updateSelection(IStructuredSelection selection) {
		// The superclass check runs first so its selection bookkeeping stays current.
		if (!super.updateSelection(selection)) {
			return false;
		}

		if (selection.size() != 1) {
			return false;
		}

		IResource targetResource = null;
		// A virtual folder stands for its owning project; any other element goes through
		// getTarget.
		if (selection.getFirstElement() instanceof IVirtual) {
			IVirtual virtualFolder = (IVirtual) selection.getFirstElement();
			if (virtualFolder.getParent() instanceof IDatabaseDevelopmentProject) {
				IDatabaseDevelopmentProject projNode = (IDatabaseDevelopmentProject) virtualFolder.getParent();
				targetResource = projNode.getResource();
			}
		} else {
			//  paste into a folder/project in a project
			targetResource = getTarget();
		}

		try {
			// Only projects pass here; hasNature throws CoreException for a closed or missing
			// project, which also disables the action.
			if (targetResource == null || !(targetResource instanceof IProject)
					|| !((IProject) targetResource).hasNature("com.ibm.datatools.project.dev.DatabaseDevelopmentNature")) //$NON-NLS-1$
				return false;
		} catch (CoreException e) {
			return false;
		}

		// A one-element array lets the anonymous runnable hand its result back to this method.
		IResource[][] clipboardData =  new IResource [1][];
		
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		shell.getDisplay().syncExec(new Runnable() {
			public void run() {
				ResourceTransfer resTransfer = ResourceTransfer.getInstance();
				clipboardData[0] = (IResource[]) clipboard.getContents(resTransfer);
			}
		});
		IResource[] resourceData = clipboardData[0];
		// Project mode needs a non-empty clipboard whose first element is a project; the loop then
		// requires all elements to be open projects, and no connection check applies.
		boolean isProjectRes = ((resourceData != null) && resourceData.length > 0 && resourceData[0].getType() == IResource.PROJECT);
		if (isProjectRes) {
			for (int i = 0; i < resourceData.length; i++) {
				if (resourceData[i].getType() != IResource.PROJECT || !((IProject) resourceData[i]).isOpen())
					return false;
			}
			return true;
		}

		// Collects the extensions of every virtual folder under the target project; each clipboard
		// resource's extension must appear in that list. Example: folders support spsql and
		// udfsql, and the clipboard holds x.spsql and y.txt; y.txt fails, so the result is false.
		if ((resourceData != null)) {
			IDatabaseDevelopmentProject dbproj = ProjectHelper.getProjectNode((IProject) targetResource);
			List fileExts = new ArrayList();
			List children = dbproj.getChildren();
			boolean removeChildrenAgain = false;
			// Children built here only for this check are marked, so they can be dropped again
			// afterwards.
			if (children.isEmpty()) {
				ProjectExplorerContentProvider.createProjectChildren(dbproj);
				removeChildrenAgain = true;
			}
			for (Iterator it = dbproj.getChildren().iterator(); it.hasNext();) {
				Object o = it.next();
				if (o instanceof IVirtual) {
					IVirtual virfo = (IVirtual) o;
					String[] folderExts = ProjectHelper.getSupportedFileExtensions(virfo);
					for (int j = 0; j < folderExts.length; j++) {
						fileExts.add(folderExts[j]);
					}
				}
			}
			
			for (int i = 0; i < resourceData.length; i++) {
				boolean b = fileExts.contains(resourceData[i].getFileExtension());
				if (!b) {
					return false;
				}
			}
			// Empties the children list so the node keeps no children built only for this check.
			if(removeChildrenAgain){
				// clean up the cached children.
				children.clear();
			}
		}

		// A project without a connection profile cannot take any paste beyond project copies.
		IConnectionProfile profile = ProjectHelper.getConnectionProfile((IProject) targetResource);
		if (profile == null) {
			// we have no connection for this project, so it is not compatible
			return false;
		}
		// DB2Version gives the server type that every pasted SQL object is compared against below.
		DB2Version targetVersion = DB2Version.getSharedInstance(profile);
		if (targetVersion == null) {
			// the connection is not a DB2 connection
			return false;
		}

		List selectedResources = getSelectedResources();
		if (selectedResources.size() > 1) {
			// make sure that all selected resources are folders; otherwise, we don't support pasting them
			for (int i = 0; i < selectedResources.size(); i++) {
				IResource resource = (IResource) selectedResources.get(i);
				if (resource.getType() != IResource.FOLDER) {
					return false;
				}
				if (targetResource.equals(resource.getParent())
						&& (!"sql".equalsIgnoreCase(resource.getFileExtension())
								&& !"db2".equalsIgnoreCase(resource.getFileExtension()) 
								&& !"ddl".equalsIgnoreCase(resource.getFileExtension()))) {
					return false;
				}
			}
		}

		// try a resource transfer
		if ((resourceData != null)) {
			// Linked resources may be pasted only when the target is a project.
			if (isLinked(resourceData) && targetResource.getType() != IResource.PROJECT) {
				return false;
			}
			// Pasting a folder into itself is refused.
			if (targetResource.getType() == IResource.FOLDER) {
				for (int i = 0; i < resourceData.length; i++) {
					if ((targetResource.equals(resourceData[i]))) {
						return false;
					}
				}
			}

			Object sel = selection.getFirstElement();
			// On a virtual folder, every resource extension must match one of the folder's
			// extensions, ignoring case.
			if (sel instanceof IVirtual) {
				// plugin accept files, SQLObject and IResources
				// paste to folder
				IVirtual vFolder = (IVirtual) selection.getFirstElement();
				String[] fileExtensions = ProjectHelper.getSupportedFileExtensions(vFolder);
				if (resourceData != null) {
					for (int i = 0; i < resourceData.length; i++) {
						if (!isExtensionMatch(resourceData[i].getFileExtension(), fileExtensions)) {
							return false;
						}
					}
					return true;
				}
			} else if (sel instanceof GenericNode) {
				return false;
			}
			return true;
		}
		
		// Cleared so that a value from an earlier check cannot enable the action.
		source = null;
		
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				source = clipboard.getContents(LocalSelectionTransfer.getTransfer());
			}
		});
		
		// Every element of a local selection must be an SQLObject that passes all the checks
		// below; an empty selection therefore enables the action.
		if (source instanceof IStructuredSelection) {
			// paste a SQL object so check to ensure it is compatible
			for (Iterator iter = ((IStructuredSelection) source).iterator(); iter.hasNext();) {
				Object o = iter.next();
				if (o instanceof SQLObject) {
					ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo((SQLObject) o);
					// Objects from a different server type than the target connection are refused.
					if (!targetVersion.isSameServerType(DB2Version.getSharedInstance(conInfo))) {
						// not a supported object type for paste
						return false;
					}
					if (selection.getFirstElement() instanceof IVirtual) {
						// paste to folder, plugin accept files, SQLObject and IResources
						IVirtual vFolder = (IVirtual) selection.getFirstElement();
						if (!ProjectHelper.isCompatible(vFolder, (SQLObject) o)) {
							return false;
						}
						// Module Procedure and Function are not supported for copy & paste.
						if (o instanceof LUWModuleFunction || o instanceof LUWModuleProcedure) {
							return false;
						}
					}
					if (o instanceof Routine) {
						// Each routine must also be in a configuration its connection supports.
						if (!RoutineProjectHelper.isSupportedConfiguration(conInfo, (Routine) o)) {
							return false;
						}
					}
				} else {
					// not a supported object type for paste
					return false;
				}
			}
			return true;
		}
		// Any other clipboard contents are discarded before the file-transfer check.
		source = null;
		// see if it is a file transfer
		TransferData[] transfers = clipboard.getAvailableTypes();
		FileTransfer fileTransfer = FileTransfer.getInstance();
		for (int i = 0; i < transfers.length; i++) {
			if (fileTransfer.isSupportedType(transfers[i])) {
				return true;
			}
		}
		return false;
	}

	/*
	 * Returns true if the extension matches one of the given extensions, ignoring case.
	 */
	private boolean isExtensionMatch(String anExtension, String[] possibleMatches) {
		// A null extension never matches. Example: SPSQL against {spsql} matches because the
		// comparison ignores case.
		boolean match = false;
		if (anExtension != null) {
			for (int i = 0; i < possibleMatches.length; i++) {
				if (anExtension.equalsIgnoreCase(possibleMatches[i])) {
					match = true;
					break;
				}
			}
		}
		return match;
	}

	/**
	 * The action disposes the clipboard it was given; nulling the field makes a second call do
	 * nothing.
	 */
	public void dispose() {
		if (clipboard != null) {
			clipboard.dispose();
			clipboard = null;
		}
	}
}
