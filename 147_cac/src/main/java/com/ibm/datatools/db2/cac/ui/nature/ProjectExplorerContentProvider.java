/*
 * For projects with the Classic nature, this content provider shows five virtual folders and fills
 * each one by scanning the project's files for its extensions. The folder arrays are cached per
 * IProject in the static folderMap. The per-kind node lists are also static, so every instance
 * shares them. getParent checks those lists first and then the extension-to-folder mapping, and
 * ResourceListener relies on this to place added or removed files. The listener is registered in
 * init and removed in dispose, and it needs the viewer that inputChanged captures.
 */
package com.ibm.datatools.db2.cac.ui.nature;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.project.ui.node.IAdaptableFile;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IDatabaseProject;
import com.ibm.datatools.project.ui.node.INode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

public class ProjectExplorerContentProvider extends WorkbenchContentProvider
		implements ICommonContentProvider {

	/**
	 * Shared by all instances; builds the five folder nodes and the per-file nodes for each folder
	 * kind.
	 */
	private static INodeServiceFactory nodeFactory = 
			IServiceManager.INSTANCE.getNodeServiceFactory();
	private static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];
	private static ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
	/**
	 * Entries are lowercase because validExtension lowercases the file extension before comparing.
	 * ALL_EXT repeats the union of the five arrays.
	 */
	private static final String[] COPYBOOK_EXT = { "cpy" };
	private static final String[] IDMS_EXT = { "sch", "sub" };
	private static final String[] IMS_EXT =  { "dbd" }; 
	private static final String[] PL1_EXT = { "mac", "inc" };
	private static final String[] CFG_EXT = { "mto" };
	private static final String[] ALL_EXT = { "cpy", "sch", "sub", "dbd", "mac", "inc", "mto" };
	private ResourceListener resourceListener;	
	protected ICommonContentExtensionSite aConfig;
	private CommonViewer viewer;

	/**
	 * Refilled each time the matching folder is expanded, and searched by the getRegistered*
	 * lookups. Being static, an expansion in one project replaces the entries collected for
	 * another.
	 */
	private static List copybookNodeList = new LinkedList();
	private static List idmsNodeList = new LinkedList();
	private static List imsNodeList = new LinkedList();
	private static List includeNodeList = new LinkedList();
	private static List configNodeList = new LinkedList();

	/**
	 * Keys are IProject and values are the Object[5] built in getDatabaseProjectChildren:
	 * copybook, IDMS, IMS, include, config. getParentFolder reads those indices directly.
	 */
	private static Map folderMap = new HashMap();

	public ProjectExplorerContentProvider() {
		super();
	}

	public CommonViewer getViewer() {
		return viewer;
	}

	/**
	 * Moves the cached folder array from the old project key to the new one, so the same folder
	 * nodes are reused rather than recreated.
	 */
	public void maintainProjectIntegrity(IProject oldProject, IProject newProject) {
		if (folderMap.containsKey(oldProject)) {
			Object m = folderMap.get(oldProject);
			folderMap.remove(oldProject);
			folderMap.put(newProject, m);
		}
	}
	
	public void removeProject(IDatabaseProject project) {
		if (folderMap.containsKey(project)) {
			folderMap.remove(project);			
		}
	}

	/**
	 * Returns the first node in the list whose runtime class is the given type or a subtype of it;
	 * null if none matches.
	 */
	private IVirtualNode getChildren(List list, Class type) {
		Iterator it = list.iterator();
		while (it.hasNext()) {
			IVirtualNode node = (IVirtualNode) it.next();
			if (type.isAssignableFrom(node.getClass()))
				return node;
		}

		return null;
	}

	/**
	 * Design projects get their folders only when they carry the Classic nature; otherwise, like
	 * any unknown element, they get the empty array. Each folder kind is emptied and refilled by a
	 * fresh scan on every call, so its children always reflect the current files.
	 */
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof IDatabaseDesignProject) {
			if (isClassicNature ((IDatabaseDesignProject)parentElement))
				return getDatabaseProjectChildren((IDatabaseDesignProject) parentElement);
		}
		else if (parentElement instanceof ICopyBookFolder) {
			ICopyBookFolder iFolder = (ICopyBookFolder) parentElement;

			// clean up old entries
			iFolder.removeAllChildren();

			// The folder's parent is the design project node it was created for in
			// getDatabaseProjectChildren, so the cast holds for folders made there.
			IProject res = ((IDatabaseDesignProject) iFolder.getParent())
					.getProject();

			return getCopyBooks(res, iFolder, COPYBOOK_EXT);
		}
		else if (parentElement instanceof IRefIDMSFolder) {
			IRefIDMSFolder iFolder = (IRefIDMSFolder) parentElement;

			// clean up old entries
			iFolder.removeAllChildren();

			IProject res = ((IDatabaseDesignProject) iFolder.getParent())
					.getProject();

			return getIDMSRefs(res, iFolder, IDMS_EXT);
		}
		else if (parentElement instanceof IRefIMSFolder) {
			IRefIMSFolder iFolder = (IRefIMSFolder) parentElement;

			// clean up old entries
			iFolder.removeAllChildren();

			IProject res = ((IDatabaseDesignProject) iFolder.getParent())
					.getProject();

			return getIMSRefs(res, iFolder, IMS_EXT);
		}
		else if (parentElement instanceof IIncludeFolder) {
			IIncludeFolder iFolder = (IIncludeFolder) parentElement;

			// clean up old entries
			iFolder.removeAllChildren();

			IProject res = ((IDatabaseDesignProject) iFolder.getParent())
					.getProject();

			return getIncludeFiles(res, iFolder, PL1_EXT);
		}
		else if (parentElement instanceof IConfigFolder ) {
			IConfigFolder iFolder = (IConfigFolder) parentElement;

			// clean up old entries
			iFolder.removeAllChildren();

			IProject res = ((IDatabaseDesignProject) iFolder.getParent())
					.getProject();

			return getConfigFiles(res, iFolder, CFG_EXT);
		}

		return EMPTY_ELEMENT_ARRAY;
	}

	/**
	 * For an open project, the five folders are created once and then served from folderMap on
	 * later calls. For a closed project, the node's children and the cache entry are cleared, so
	 * reopening builds fresh folders.
	 */
	private Object[] getDatabaseProjectChildren(IDatabaseDesignProject dp) {
		if( dp.getProject().isOpen() ) {
		    if (dp instanceof IDatabaseDesignProject) {
			IDatabaseDesignProject ddProj = (IDatabaseDesignProject)dp;
			// currently we have just one folder for each resource type
			if (!folderMap.containsKey(((IDatabaseDesignProject) ddProj)
					.getProject())) {
				// create folders
				Object[] arr = { 
						nodeFactory.makeCopyBookNode(ddProj, Messages.ProjectExplorerContentProvider_0, Messages.ProjectExplorerContentProvider_0),
						nodeFactory.makeRefIDMSNode(ddProj, Messages.ProjectExplorerContentProvider_1, Messages.ProjectExplorerContentProvider_1),
						nodeFactory.makeRefIMSNode(ddProj, Messages.ProjectExplorerContentProvider_2, Messages.ProjectExplorerContentProvider_2),
						nodeFactory.makeIncludeNode(ddProj, Messages.ProjectExplorerContentProvider_3, Messages.ProjectExplorerContentProvider_3),
						nodeFactory.makeConfigNode(ddProj, Messages.ProjectExplorerContentProvider_4, Messages.ProjectExplorerContentProvider_4)};

				// Label and group ID both use the same message. The order in arr fixes the indices
				// that getParentFolder reads.
				folderMap.put(
						((IDatabaseDesignProject) ddProj).getProject(), arr);
				return arr;
			} else
				return (Object[]) folderMap
						.get(((IDatabaseDesignProject) ddProj).getProject());
		    }
		}
		else {
			if (dp instanceof IDatabaseDesignProject) {
				// clean up old entries
				IDatabaseDesignProject ddProj = (IDatabaseDesignProject)dp;
				// Removing the list from itself empties it.
				ddProj.getChildren().removeAll(ddProj.getChildren());			
				folderMap.remove(((IDatabaseDesignProject) ddProj).getProject());
			}
		}
		
		// Only reached for a closed project, after its children were cleared above, so the result
		// is empty.
		return dp.getChildren().toArray();
	}

	/**
	 * Example: for "A.CPY" the extension "CPY" is lowercased to "cpy", which matches COPYBOOK_EXT,
	 * so index 0 is returned. The result is null when the project's folders have not yet been
	 * built or when the extension belongs to no folder.
	 */
	private Object getParentFolder(IFile file) {
		IProject p = file.getProject();
		String fileExt = file.getFileExtension();

		if (folderMap.containsKey(p) && fileExt != null) {
			if (validExtension(fileExt, COPYBOOK_EXT))
				return  ((Object[]) folderMap.get(p))[0];
			if (validExtension(fileExt,IDMS_EXT))
				return  ((Object[]) folderMap.get(p))[1];
			if (validExtension(fileExt,IMS_EXT))
				return  ((Object[]) folderMap.get(p))[2];
			if (validExtension(fileExt,PL1_EXT))
				return  ((Object[]) folderMap.get(p))[3];
			if (validExtension(fileExt,CFG_EXT))
				return  ((Object[]) folderMap.get(p))[4];
		}

		return null;
	}
	
	/**
	 * Looks for the Classic nature ID among the project's nature IDs. Any CoreException while
	 * reading the description yields false.
	 */
	private boolean isClassicNature (IDatabaseDesignProject dp){
		try {						
			IProject project = (IProject) dp.getAdapter(IProject.class);
			IProjectDescription description = project.getDescription();
			String[] natures = description.getNatureIds();

			for (int i=0; i<natures.length; i++) {
			    if ((natures[i]).equals("com.ibm.datatools.db2.cac.ui.ClassicNature")) //$NON-NLS-1$
				return true;
			}						
		} catch (CoreException e) {			
			return false;
		}

		return false;
	}
	
	/**
	 * Case-insensitive, because ext is lowercased and the arrays hold lowercase entries; a null
	 * extension yields false.
	 */
	private boolean validExtension(String ext, String[] validExt) {
		if (ext != null) {
			ext = ext.toLowerCase();
			for (int i = 0; i < validExt.length; i++) {
				if (validExt[i].equals(ext))
					return true;
			}
		} else
			return false;

		return false;
	}
	

	/**
	 * Checks run in order: nodes with a parent, virtual nodes, projects (whose parent is the
	 * workspace root), files, then SQL objects via the containment service. An INode with a null
	 * parent falls through to the later checks.
	 */
	public Object getParent(Object element) {
		if (element instanceof INode && ((INode) element).getParent() != null)
			return ((INode) element).getParent();
		if (element instanceof IVirtualNode)
			return ((IVirtualNode) element).getParent();
		// A file already shown as a node answers with that node's parent; otherwise the folder for
		// its extension is used, which is how newly added files find a home.
		if (element instanceof IProject)
			return ResourcesPlugin.getWorkspace().getRoot();
		else if (element instanceof IFile) {
			// if the resource is registered in the tree, its node knows the parent
			ICopyBook cbFile = getRegisteredCopyBook((IResource) element);
			if (cbFile != null)
				return cbFile.getParent();
		
			IImsRef imsFile = getRegisteredImsFile((IResource) element);
			if (imsFile != null)
				return imsFile.getParent();
			
			IIdmsRef idmsFile = getRegisteredIdmsFile((IResource) element);
			if (idmsFile != null)
				return idmsFile.getParent();
			
			IIncludeFile includeFile = getRegisteredIncludeFile((IResource) element);
			if (includeFile != null)
				return includeFile.getParent();
			
			IConfigFile configFile = getRegisteredConfigFile((IResource) element);
			if (configFile != null)
				return configFile.getParent();			
			
			
			// otherwise return the folder for its extension
			return getParentFolder((IFile) element);
		} else if (element instanceof SQLObject)
			return containmentService.getContainer((SQLObject) element);

		return null;
	}

	/**
	 * Linear search that compares each node's resource with equals and returns the first match, or
	 * null. Every element in the list must be an IAdaptableFile.
	 */
	public IAdaptableFile getRegisteredFile(IResource iRes, List list) {
		Iterator it = list.iterator();
		IResource iResIt;
		while (it.hasNext()) {
			IAdaptableFile res = (IAdaptableFile) it.next();
			iResIt = res.getResource();
			if (iRes.equals(iResIt))
				return res;
		}
		return null;
	}

	
	/**
	 * Searches only the nodes from the last copybook folder scan, so the result is null until that
	 * folder has been expanded.
	 */
	public ICopyBook getRegisteredCopyBook(IResource iRes) {
		return  (ICopyBook) getRegisteredFile(iRes, copybookNodeList);
	}
	
	public IImsRef getRegisteredImsFile(IResource iRes) {
		return  (IImsRef) getRegisteredFile(iRes, imsNodeList);
	}
	
	public IIdmsRef getRegisteredIdmsFile(IResource iRes) {
		return  (IIdmsRef) getRegisteredFile(iRes, idmsNodeList);
	}
	
	public IIncludeFile getRegisteredIncludeFile(IResource iRes) {
		return  (IIncludeFile) getRegisteredFile(iRes, includeNodeList);
	}
	
	public IConfigFile getRegisteredConfigFile(IResource iRes) {
		return  (IConfigFile) getRegisteredFile(iRes, configNodeList);
	}
	
	/**
	 * The static list is cleared first so nodes from the previous scan are not matched by
	 * getRegisteredCopyBook. The whole project is visited at infinite depth, phantoms included,
	 * but a phantom resource itself never becomes a node.
	 */
	private Object[] getCopyBooks(IResource project, final ICopyBookFolder iFolder, final String[] fileExtensions) {
		// clean up previous elements
		copybookNodeList.removeAll(copybookNodeList);

		try {
			project.accept(new IResourceVisitor() {

				public boolean visit(IResource resource) throws CoreException {
					// Projects and folders usually have a null extension, and
					// equalsIgnoreCase(null) is false, so they are skipped. Returning true lets
					// the visit continue into their members.
					for (int i = 0, n = fileExtensions.length; i < n; ++i)
						if (fileExtensions[i].equalsIgnoreCase(resource.getFileExtension()) && !resource.isPhantom()) {
							copybookNodeList.add(nodeFactory.makeCopyBook(
									resource, iFolder));
						}
					return true;
				}
			}, IResource.DEPTH_INFINITE, IContainer.INCLUDE_PHANTOMS);
		} catch (CoreException e) {
			// On a scan error the trace is printed and the folder's current children are still
			// returned.
			e.printStackTrace();
		}

		// The result is read back from the folder rather than from copybookNodeList.
		return iFolder.getChildrenArray();
	}

	/**
	 * Same scan as getCopyBooks, for the IMS folder kind and imsNodeList.
	 */
	private Object[] getIMSRefs(IResource project, final IRefIMSFolder iFolder, final String[] fileExtensions) {
		// clean up previous elements
		imsNodeList.removeAll(imsNodeList);

		try {
			project.accept(new IResourceVisitor() {

				public boolean visit(IResource resource) throws CoreException {
					for (int i = 0, n = fileExtensions.length; i < n; ++i)
						if (fileExtensions[i].equalsIgnoreCase(resource.getFileExtension()) && !resource.isPhantom()) {
							imsNodeList.add(nodeFactory.makeImsRef(resource, iFolder));
						}
					return true;
				}
			}, IResource.DEPTH_INFINITE, IContainer.INCLUDE_PHANTOMS);
		} catch (CoreException e) {
			e.printStackTrace();
		}

		return iFolder.getChildrenArray();
	}
	
	/**
	 * Same scan as getCopyBooks, for the IDMS folder kind and idmsNodeList.
	 */
	private Object[] getIDMSRefs(IResource project, final IRefIDMSFolder iFolder, final String[] fileExtensions) {
		// clean up previous elements
		idmsNodeList.removeAll(idmsNodeList);

		try {
			project.accept(new IResourceVisitor() {

				public boolean visit(IResource resource) throws CoreException {
					for (int i = 0, n = fileExtensions.length; i < n; ++i)
						if (fileExtensions[i].equalsIgnoreCase(resource.getFileExtension()) && !resource.isPhantom()) {
							idmsNodeList.add(nodeFactory.makeIdmsRef(resource, iFolder));
						}
					return true;
				}
			}, IResource.DEPTH_INFINITE, IContainer.INCLUDE_PHANTOMS);
		} catch (CoreException e) {
			e.printStackTrace();
		}

		return iFolder.getChildrenArray();
	}
	
	/**
	 * Same scan as getCopyBooks, for the include folder kind and includeNodeList.
	 */
	private Object[] getIncludeFiles(IResource project, final IIncludeFolder iFolder, final String[] fileExtensions) {
		// clean up previous elements
		includeNodeList.removeAll(includeNodeList);

		try {
			project.accept(new IResourceVisitor() {

				public boolean visit(IResource resource) throws CoreException {
					for (int i = 0, n = fileExtensions.length; i < n; ++i)
						if (fileExtensions[i].equalsIgnoreCase(resource.getFileExtension()) && !resource.isPhantom()) {
							includeNodeList.add(nodeFactory.makeIncludeFile(resource, iFolder));
						}
					return true;
				}
			}, IResource.DEPTH_INFINITE, IContainer.INCLUDE_PHANTOMS);
		} catch (CoreException e) {
			e.printStackTrace();
		}

		return iFolder.getChildrenArray();
	}
	
	/**
	 * Same scan as getCopyBooks, for the config folder kind and configNodeList.
	 */
	private Object[] getConfigFiles(IResource project, final IConfigFolder iFolder, final String[] fileExtensions) {
		// clean up previous elements
		configNodeList.removeAll(configNodeList);

		try {
			project.accept(new IResourceVisitor() {

				public boolean visit(IResource resource) throws CoreException {
					for (int i = 0, n = fileExtensions.length; i < n; ++i)
						if (fileExtensions[i].equalsIgnoreCase(resource.getFileExtension()) && !resource.isPhantom()) {
							configNodeList.add(nodeFactory.makeConfigFile(resource, iFolder));
						}					
					return true;
				}
			}, IResource.DEPTH_INFINITE, IContainer.INCLUDE_PHANTOMS);
		} catch (CoreException e) {
			e.printStackTrace();
		}

		return iFolder.getChildrenArray();
	}
	
	/**
	 * Plain files and the five file node kinds are leaves. Everything else, including an empty
	 * folder or a project without the nature, reports true, so the viewer offers to expand it and
	 * then gets an empty array.
	 */
	public boolean hasChildren(Object element) {
		if (element instanceof IFile)
			return false;
		else if (element instanceof ICopyBook)
			return false;
		else if (element instanceof IImsRef)
			return false;
		else if (element instanceof IIdmsRef)
			return false;
		else if (element instanceof IIncludeFile)
			return false;
		else if (element instanceof IConfigFile)
			return false;		
						
		return true;
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	/**
	 * Clearing the field lets a later init register a listener again.
	 */
	public void dispose() {
		if (resourceListener != null) {
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(
					resourceListener);
			resourceListener = null;
		}
	}

	/**
	 * Overridable hook; each call creates a new listener bound to this provider.
	 */
	protected ResourceListener getResourceListener() {
		return new ResourceListener(this);
	}

	/**
	 * Registers at most one listener per instance, for POST_CHANGE events only.
	 */
	public void init(ICommonContentExtensionSite aConfig) {
		this.aConfig = aConfig;

		if (resourceListener == null) {
			resourceListener = getResourceListener();

			ResourcesPlugin.getWorkspace().addResourceChangeListener(
					resourceListener,
					IResourceChangeEvent.POST_CHANGE);
		}
	}

	/**
	 * The viewer is taken from the first non-null input and kept for later inputs;
	 * ResourceListener gets it through getViewer.
	 */
	public void inputChanged(Viewer aViewer, Object oldInput, Object newInput) {		
		if (newInput != null) {
			if (viewer == null) {
				viewer = (CommonViewer) aViewer;
			}
		}
	}

	public void restoreState(IMemento aMemento) {
		// no open state
	}

	public void saveState(IMemento aMemento) {
		// no open state
	}	
}
