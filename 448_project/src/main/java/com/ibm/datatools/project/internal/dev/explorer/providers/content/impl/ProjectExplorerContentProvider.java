/*
 * Supplies the tree content for a navigator view whose input is the workspace root. The root's
 * children are database development project nodes, each open project's children are folder nodes
 * built by a shared node factory, and each folder's children are found by walking the project's
 * files for matching extensions. Project nodes are cached in a static list that every instance
 * shares, so getRootProject, addProject, removeProject and getDataProject all read and change the
 * same list. inputChanged must receive a ProjectExplorerViewer before the workspace root is
 * expanded, because the create-link branch registers on getViewer(), and dispose unhooks the
 * workspace listeners that inputChanged added. getParent maps workspace files back to their folder
 * nodes.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.impl;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.IGenericNode;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.INodeServiceFactory;
import com.ibm.datatools.project.dev.node.IQuery;
import com.ibm.datatools.project.dev.node.IQueryFolder;
import com.ibm.datatools.project.dev.node.ITestFolder;
import com.ibm.datatools.project.dev.node.IWSDLFolder;
import com.ibm.datatools.project.dev.node.IXMLDocumentsFolder;
import com.ibm.datatools.project.dev.node.IXMLFolder;
import com.ibm.datatools.project.dev.node.IXMLMappingsFolder;
import com.ibm.datatools.project.dev.node.IXSDFolder;
import com.ibm.datatools.project.dev.node.IXSLTFolder;
import com.ibm.datatools.project.dev.services.IProjectExplorerResourceListener;
import com.ibm.datatools.project.dev.services.IServiceManager;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.dev.util.ViewerHelper;
import com.ibm.datatools.project.internal.core.ProjectExplorerViewer;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.DatabaseDevelopmentProjectCreateLink;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IPropertySetChangeEvent;
import org.eclipse.datatools.connectivity.IPropertySetListener;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;
import org.eclipse.ui.progress.WorkbenchJob;

/**
 * This is the content provider for the project explorer.  It provides a tree of
 * database development projects that have a database development nature ascribed to them
 * and have a server connection associated to them.
 */
public class ProjectExplorerContentProvider extends WorkbenchContentProvider
		implements ICommonContentProvider {

	/**
	 * Fetched once when the class loads and used by both the instance and the static methods to
	 * make every project, folder and file node.
	 */
	private static INodeServiceFactory nodeFactory = IServiceManager.INSTANCE
			.getNodeServiceFactory();

	private static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];

	/**
	 * Filled lazily by getQueryFolderString; the local of the same name in createProjectChildren
	 * hides this field.
	 */
	private static String QUERY_FOLDER;

	/**
	 * Holds the first instance created. The constructor sets it only while it is empty,
	 * getInstance creates one if none exists, and dispose clears it so the next instance or
	 * getInstance call takes its place.
	 */
	private static ProjectExplorerContentProvider myPEContentProvider;
	/**
	 * Static, so every instance shares the same cached project nodes; each entry is an
	 * IDatabaseDevelopmentProject, and every lookup by workspace project is a linear scan.
	 */
	private static List rootNodeList = new LinkedList();
	/**
	 * Keys are two-element lists of project and connection profile; lists from Arrays.asList
	 * compare element by element, so a key rebuilt for the same pair is found again.
	 */
	private static final Set versionListenerKeys = Collections.synchronizedSet(new HashSet());
	/**
	 * Static and set by inputChanged, so every instance reads the last viewer handed to any of
	 * them.
	 */
	private static ProjectExplorerViewer projectExplorerViewer;
	/**
	 * Created on this instance's first inputChanged with a viewer and removed from the workspace
	 * in dispose.
	 */
	private ResourceListener resourceListener;

	public ProjectExplorerContentProvider() {
		if(myPEContentProvider == null) {
			myPEContentProvider = this;
		}
	}

	/**
	 * For a given workspace project return it's root node in the Project Explorer 
	 * tree
	 * 
	 * @param project
	 * @return Return the data dev root project associated to the project
	 */
	public IDatabaseDevelopmentProject getRootProject(IProject project) {
		// Returns the first tracked node whose adapted IProject equals the argument, or null when
		// the project has not yet been seen by getDataProject or addProject. Every tracked node
		// must adapt to IProject, since the result is dereferenced without a null check.
		Iterator iterator = rootNodeList.iterator();
		IDatabaseDevelopmentProject dataProject;
		while (iterator.hasNext()) {
			dataProject = (IDatabaseDevelopmentProject) iterator.next();
			if (((IProject) dataProject.getAdapter(IProject.class)).equals(project)) {
				return dataProject;
			}
		}

		return null;
	}

	/**
	 * Returns the rootNodeList.
	 * 
	 * @return Object[]
	 */
	public Object[] getRootNodeList() {
		// Returns a new array, so callers that change it leave the tracked list untouched.
		return rootNodeList.toArray(new Object[rootNodeList.size()]);
	}

	/**
	 * Remove project to be tracked by the Project Explorer.  The project will
	 * still remain in the workspace.
	 * 
	 * @param project
	 *            is the project to remove from the project explorer
	 */
	public void removeProject(IDatabaseDevelopmentProject project) {
		// The node's children are emptied even when the node is not tracked, and before it leaves
		// the list.
		closeProject(project);
		if(rootNodeList.contains(project)) {
			rootNodeList.remove(project);
		}
	}
	
	/**
	 * add project to rootNode List
	 * @param aProject
	 */
	public void addProject(IDatabaseDevelopmentProject aProject) {
		// The contains check keeps each node in the list at most once, judged by the node's
		// equals.
		if(!rootNodeList.contains(aProject)){
			rootNodeList.add(aProject);
		}
	}

	/**
	 * Close the project when its children have become invalid
	 * 
	 * @param project2
	 */
	public void closeProject(IDatabaseDevelopmentProject project2) {
		// Calling removeAll with the list's own contents empties it; getChildren then rebuilds the
		// folders through createProjectChildren the next time the open project is expanded.
		project2.getChildren().removeAll(project2.getChildren());
	}
	
	
	/**
	 * Return the data development projects in the workspace that have been mapped
	 * in the project explorer
	 * @return Return dataDevelopment projects
	 */
	public IDatabaseDevelopmentProject[] getDataDevProjects(IWorkspaceRoot workspaceRoot) {
		return getDataProject(workspaceRoot);
	}

	/**
	 * Returns true if a project with the database design nature exists
	 * in the workspace
	 * @param workspaceRoot
	 * @return Return true if a database design project exists in the workspace
	 */
	public boolean otherDataProjectsExistInWorkspace(IWorkspaceRoot workspaceRoot) {
		// Stops at the first project that has the design nature. A project whose nature cannot be
		// read (Eclipse throws CoreException for closed or missing projects) is logged and the
		// scan moves on.
		IProject[] projs = workspaceRoot.getProjects();
		for (int i = 0; i < projs.length; i++) {
			try {
				if (!projs[i].hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) {
					continue;
				}
				else {
					return true;
				}
			} catch (Exception e) {
				DevPlugin.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
			}
		}
		return false;
	}


	
	/**
	 * @param workspaceRoot
	 * @return Return elements
	 */
	private IDatabaseDevelopmentProject[] getDataProject(IWorkspaceRoot workspaceRoot) {
		// Builds the root children, making and caching a node for each development project seen
		// for the first time.
		final IProject[] projects = workspaceRoot.getProjects();

		// With as many workspace projects as tracked root nodes, and a root node for each project,
		// the tracked list is returned as is, without reading natures, open state or registered names.
		boolean allTracked = projects.length == rootNodeList.size();
		// Example: two workspace projects and two tracked nodes that each match one of them
		// returns the cached list; adding a third project makes the lengths differ, so the full
		// scan below runs.
		for (int i = 0; allTracked && i < projects.length; i++)
			allTracked = getRootProject(projects[i]) != null;
		if (allTracked) {
			return (IDatabaseDevelopmentProject[]) rootNodeList
					.toArray(new IDatabaseDevelopmentProject[rootNodeList.size()]);
		}

		// Full scan: the result keeps workspace order, and only projects judged to be development
		// projects enter it.
		List projectList = new ArrayList(projects.length);

		int projectsLength = projects.length;
		
		for (int i = 0; i < projectsLength; i++) {
			try {
				boolean isOpen = projects[i].isOpen();
				boolean isRegisterProjName = DevPlugin.isRegisteredProjectName(projects[i].getName());
					
				// && binds tighter than ||, so an open project must carry the nature, while a
				// closed one, whose natures cannot be read, counts only when its name is
				// registered with DevPlugin. Example: a closed project with a registered name is
				// included; a closed one without is not.
				boolean hasDevelopmentNature = isOpen && projects[i].hasNature("com.ibm.datatools.project.dev.DatabaseDevelopmentNature")
							|| !isOpen && isRegisterProjName;					
			
				IDatabaseDevelopmentProject proj;
				if (hasDevelopmentNature) {
					// An existing node is reused so the tree keeps the same object for the
					// project; only a project seen for the first time gets a new node, which is
					// also cached.
					if ((proj = getRootProject(projects[i])) != null) {
						projectList.add(proj);
					}
					else {
						proj = nodeFactory.makeDatabaseDevelopmentProjectNode(projects[i]);
						rootNodeList.add(proj);
						projectList.add(proj);
					}
					try {
						final IProject project = (IProject) proj.getProject();
						IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
						// If the project has no connection profile, this call throws and the outer
						// catch absorbs it, so the project stays in the returned list.
						// One waiting listener per project and profile; a project moved to another
						// connection gets one on its new profile.
						final List listenerKey = Arrays.asList(new Object[] {project, profile});
						if (!versionListenerKeys.contains(listenerKey)) {
						// The listener ignores every property change until the profile reports the
						// connected state.
						profile.addPropertySetListener(new IPropertySetListener() {
							public void propertySetChanged(IPropertySetChangeEvent event) {
								IConnectionProfile cp = event.getConnectionProfile();
								if (IConnectionProfile.CONNECTED_STATE != cp.getConnectionState()) {
									return;
								}
		
								//This is always a one time event
								profile.removePropertySetListener(this);
								versionListenerKeys.remove(listenerKey);
							
								// The version is read through the profile's shared connection once
								// it is connected.
								DB2Version version = DB2Version
								.getSharedInstance(ConnectionProfileUtility.getConnectionInfo(cp).getSharedConnection());
		
								// Joins product, version, release and mod in that order, separated
								// by "||".
								String VersionString = version.getProduct() + "||"
								+ version.getVersion() + "||"
								+ version.getRelease() + "||"
								+ version.getMod();
								try {
									// Stored as a persistent property qualified by the project's
									// name, so it stays with the project in the workspace; a
									// failed write is only logged.
									project.setPersistentProperty(new QualifiedName(project.getName(), "VERSIONSTRING"), VersionString);  //$NON-NLS-1$
								}
								catch (CoreException ce) {						
									DevPlugin.writeLog(IStatus.ERROR, IStatus.OK, ce.getMessage(), ce);
								}
							}
						} );
						// The key is recorded after the listener is added, so a repeated call for
						// the same project and profile skips registration.
						versionListenerKeys.add(listenerKey);
						}
					} catch (Throwable any) {
					}
				}
				else {
					// A project without the nature is left out of the result, but a node cached
					// for it earlier stays in the root list.
					proj = getRootProject(projects[i]);
					if (rootNodeList.contains(proj)) {
						projects[i].isOpen();
					}
				}
			} catch (CoreException e) {
				// A CoreException from reading natures is logged and that project is left out of
				// the result.
				DevPlugin.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
			}

		}

		return (IDatabaseDevelopmentProject[]) projectList.toArray(new IDatabaseDevelopmentProject[projectList.size()]);
	}

	/**
	 * Returns the first node in the list that is of the given type.
	 * @param list
	 * @param type
	 * @return INode the matching node, or null
	 */
	private INode getChildren(List list, Class type) {
		
		// Tests the runtime class with isAssignableFrom, so subclasses and implementers match;
		// when several children match, list order decides which is returned. A null list or no
		// match gives null.
		if (list != null) {
			Iterator iterator = list.iterator();
			INode child;
			while (iterator.hasNext()) {
				child = (INode) iterator.next();
				if(type.isAssignableFrom(child.getClass())) {
					return child;
				}
			}
			return null;
		} 
		else {
			return null;
		}		
	}

	/**
	 * Same match as above but collects every match in list order; a null list gives an empty list.
	 */
	private List getAllChildren(List list, Class type) {
		List allFolder = new ArrayList();
		if(list != null) {
			Iterator iterator = list.iterator();
			INode child;
			while (iterator.hasNext()) {
				child = (INode) iterator.next();
				if(type.isAssignableFrom(child.getClass())) {
					allFolder.add(child);
				}
			}
		}
		return allFolder;
	}
	
	/**
	 * Gathers the files with the given extensions below the parent resource
	 * 
	 * @param parentResource
	 * @param parentElement
	 * @param fileExtensions
	 * @return IFile[]
	 */
	private IFile[] getFileResources(IResource parentResource, final INode parentElement,
			String fileExtensions[]) {
		// Runs one full walk of the resource tree per extension, and the results follow the order
		// of the extension array.
		List list = new LinkedList();
		
		for(int i = 0; i < fileExtensions.length; i ++) {
			final IFile[] files = getFileResources(parentResource, parentElement, fileExtensions[i]);
			for(int j = 0; j < files.length; j ++) {
				list.add(files[j]);
			}
		}
		
		return (IFile[]) list.toArray(new IFile[list.size()]);
		
	}
	
	/**
	 * Gathers the files with the given extension below the parent resource
	 * 
	 * @param parentResource
	 * @param parentElement
	 * @param fileExtension
	 * @return IFile[]
	 */
	private IFile[] getFileResources(IResource parentResource,
									final INode parentElement, final String fileExtension) {
		final List list = new LinkedList();
		try {			
			// Visits every resource below the parent at infinite depth; returning true lets the
			// walk descend into each folder.
			parentResource.accept( new IResourceVisitor() {
				public boolean visit(IResource resource) throws CoreException {
					// Case-sensitive match; a resource without an extension reports null, which
					// never equals the extension.
					if (fileExtension.equals(resource.getFileExtension())) {
						// XSD files become factory nodes. Other matches are returned as files and
						// are also appended to the folder's own children, so the next getChildren
						// call on that folder returns those cached children without walking again.
						if (resource.getFileExtension().equals("xsd")) { //$NON-NLS-1$
							list.add(nodeFactory.makeXSDFileNode(resource, parentElement));
						} else {
							list.add(resource);
							((INode)parentElement).getChildren().add((IFile)resource);
						}
					}
					return true;
				}				
			}, IResource.DEPTH_INFINITE,
			IResource.FILE);
		} catch (CoreException e) {			
			// A failed walk is logged and whatever was gathered before the failure is still
			// returned.
			DevPlugin.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
		}		
		return (IFile[]) list.toArray(new IFile[list.size()]);
	}
	
	
	/**
	 * Gathers the nodes for the resources with the given extensions below the parent resource
	 * 
	 * @param parentResource
	 * @param parentElement
	 * @param fileExtensions
	 * @return INode[]
	 */
	private INode[] getResources(IResource parentResource, final INode parentElement,
			 String fileExtensions[]) {
		// Runs one walk per extension, like the file variant, but returns factory nodes.
		List list = new LinkedList();
		
		for (int i = 0; i < fileExtensions.length; i++) {
			final INode[] files = getResources(parentResource, parentElement, fileExtensions[i]);		
			for (int j = 0; j < files.length; j++){
				list.add(files[j]);
			}
		}
		
		return (INode[]) list.toArray(new INode[list.size()]);
	}
	
	
	/**
	 * Gathers the nodes for the resources with the given extension below the parent resource
	 * 
	 * @param parentResource
	 * @param parentElement
	 * @param fileExtension
	 * @return INode[]
	 */
	private INode[] getResources(IResource parentResource, final INode parentElement,
								final String fileExtension) {
		final List list = new LinkedList();
		
		
		try {
			parentResource.accept( new IResourceVisitor() {
				public boolean visit(IResource resource) throws CoreException {
					// Skips phantom and derived resources and matches the extension ignoring case.
					// Nodes made here are not added to the parent's children, so a folder served
					// by this method is walked again on each expansion while its list stays empty.
					if (!resource.isPhantom() && !resource.isDerived()
	                      && fileExtension.equalsIgnoreCase(resource.getFileExtension())) {
	                      // Only resources that still exist are wrapped in a node whose parent is
	                      // the given folder.
	                      if (resource.exists()) {
	                              list.add(nodeFactory.makeNode(resource, parentElement));
	                      }
					}
					return true;
				}
				
			}, IResource.DEPTH_INFINITE,
			IResource.FILE);
		} catch (CoreException e) {			
			DevPlugin.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
		}
		
		return (INode[]) list.toArray(new INode[list.size()]);
	}

	/**
	 * Look up folder based on the file type selected
	 * @param databaseProject
	 * @param fileExtension
	 * @return Object
	 */
	private Object getChildren(IDatabaseDevelopmentProject databaseProject,
									String fileExtension) {
		// Maps a file extension to the folder node that shows such files, so getParent can reveal
		// a file in the tree; null input gives null.
		if (databaseProject == null || fileExtension == null) {
			return null;
		}
		final List childrenList = databaseProject.getChildren();		
		// Only the query extensions are compared ignoring case; the rest use equals, so an
		// upper-case "XML" falls through to the generic-folder branch.
		if ("sql".equalsIgnoreCase(fileExtension) || //$NON-NLS-1$
		"db2".equalsIgnoreCase(fileExtension) || //$NON-NLS-1$
		"ddl".equalsIgnoreCase(fileExtension)) { //$NON-NLS-1$
			return getChildren(childrenList, IQueryFolder.class);
		}		
		else if ("launch".equals(fileExtension)) { //$NON-NLS-1$
			return getChildren(childrenList, ITestFolder.class);
 		}
 		else if ("xml".equals(fileExtension)) { //$NON-NLS-1$
 			// XML kinds sit inside the XML folder; when the project has none, getXMLFolderChildren
 			// returns null and the lookup below returns null.
 			List l = getXMLFolderChildren(childrenList);
 			return getChildren(l, IXMLDocumentsFolder.class);
 		}
 		else if ("xsl".equals(fileExtension)) { //$NON-NLS-1$
 			List l = getXMLFolderChildren(childrenList);
 			return getChildren(l, IXSLTFolder.class);
 		}
 		else if ("xsd".equals(fileExtension)) { //$NON-NLS-1$
 			List l = getXMLFolderChildren(childrenList);
 			return getChildren(l, IXSDFolder.class);
 		}
 		else if ("map".equals(fileExtension)) { //$NON-NLS-1$
 			List l = getXMLFolderChildren(childrenList);
 			return getChildren(l, IXMLMappingsFolder.class);
 		}
 		else if ("wsdl".equals(fileExtension)) { //$NON-NLS-1$
 			List l = getXMLFolderChildren(childrenList);
 			return getChildren(l, IWSDLFolder.class);
 		}
		else {			
			// Uses the generic folders that createProjectChildren recorded for this project. The
			// first folder whose extensions match picks a class, and the project's first child
			// assignable to that class is returned, which may be another folder of the same class.
			final Map map = DevPlugin.getDefault().getVisibleFolders();
			final List entries = (List) map.get(databaseProject);
			if(entries != null) {				
				Iterator it = entries.iterator();
				while(it.hasNext()) {
					final IGenericFolder genfo = (IGenericFolder) it.next();
					final List exts = genfo.getSupportedFileExtensions();
					final Iterator it2 = exts.iterator();
					while(it2.hasNext()) {
						String ext = (String)it2.next();
						if(fileExtension.equalsIgnoreCase(ext)) {
							return getChildren(childrenList, genfo.getClass());
						}
					}
				}
			}	
		}
		return null;
	}


	/**
	 * Look up the source folder that holds the given file
	 * @param databaseProject
	 * @param file
	 * @return Object
	 */
	private Object getChildren(IDatabaseDevelopmentProject databaseProject, IResource file) {
		// Locates the source folder for a Java or SQLJ file by walking the nodes under the
		// project's routine folder; no routine folder gives null.
		if (databaseProject == null || file == null) {
			return null;
		}

		final List childrenList = (List) databaseProject.getChildren();

		IGenericFolder routineFolder = findRoutineFolder(childrenList);
		
		if (routineFolder == null) {
			return null;
		}
				
		List eSPs = routineFolder.getChildren();
		if (eSPs != null) {
			Iterator it = eSPs.iterator();
			while (it.hasNext()) {
				INode eSP = (INode) it.next();
				
				List sourceFolders = eSP.getChildren();
				// A node that has not been expanded yet is filled by this class's own getChildren;
				// Arrays.asList wraps the returned array in a fixed-size list.
				if(sourceFolders.isEmpty()) {
					sourceFolders = Arrays.asList(this.getChildren(eSP));
				}
				if(sourceFolders != null && !sourceFolders.isEmpty()) {					
					// Only the first source folder of each node, and only that folder's first
					// source, are compared with the file.
					INode sourceFolder = (INode) sourceFolders.get(0);
					// An empty source folder is filled through getChildrenForSourceFolder before
					// its first child is read.
					if(sourceFolder.getChildren().isEmpty() && sourceFolder instanceof IGenericFolder) {
						IGenericFolder gf = (IGenericFolder)sourceFolder;
						if(gf.isSourceFolder()) {
							gf.getChildrenForSourceFolder(gf);
						}
					}
					List javaSources = sourceFolder.getChildren();
					if(javaSources != null && !javaSources.isEmpty()) {
						INode javaSource = (INode)javaSources.get(0);
						final IResource javaSourceFile = (IResource) javaSource.getAdapter(IResource.class);						
						if (javaSourceFile.equals(file)) {
							return sourceFolder;
						}
					}
				}
			}
		}

		return null;
	}

	/**
	 * Returns the list the routine folder itself holds as its children, or null when the project
	 * is null or has no routine folder.
	 */
	public List getChildrenFromRoutineFolder(IDatabaseDevelopmentProject databaseProject) {
		if (databaseProject != null) {
			final List childrenList = databaseProject.getChildren();
					
			IGenericFolder routineFolder = findRoutineFolder(childrenList);
			
			if (routineFolder == null) {
				return null;
			}
					
			final List eSPs = routineFolder.getChildren();
	
			if (eSPs != null) {					
				return eSPs;
			}
		}
		return null;
	}
	
	/**
	 * The routine folder is the first generic folder whose supported extensions include spxmi,
	 * spsql or javaspsql, ignoring case; null folders and null extensions are skipped.
	 */
	private IGenericFolder findRoutineFolder(final List childrenList) {
		final List allFolders = getAllChildren(childrenList, IGenericFolder.class);
		
		Iterator fd = allFolders.iterator();
		while(fd.hasNext()) {
			final IGenericFolder folder = (IGenericFolder) fd.next();
			
			if(folder == null) continue;
			
			final List extensions = folder.getSupportedFileExtensions();								
			Iterator extension = extensions.iterator();
			
			while (extension.hasNext()) {
				final String ext = (String) extension.next();
				if(ext != null && (ext.equalsIgnoreCase("spxmi")
						|| ext.equalsIgnoreCase("spsql") || ext.equalsIgnoreCase("javaspsql"))) { //$NON-NLS-1$
					return folder;
				}				
			}			
		}
		return null;
	}

	/**
	 * Returns the children of the first project child that is any XML folder kind, or null when
	 * there is none; the argument must not be null.
	 */
	private List getXMLFolderChildren(List projectChildrenList) {
		Iterator iterator = projectChildrenList.iterator();
		INode child;
		Class clazz;
		while (iterator.hasNext()) {
			child = (INode)iterator.next();
			clazz = child.getClass();
			if ((IXMLFolder.class.isAssignableFrom(clazz)) ||
				(IXSDFolder.class.isAssignableFrom(clazz)) ||	
				(IXMLDocumentsFolder.class.isAssignableFrom(clazz)) ||
				(IXSLTFolder.class.isAssignableFrom(clazz)) ||
				(IXMLMappingsFolder.class.isAssignableFrom(clazz)) ||
				(IXSLTFolder.class.isAssignableFrom(clazz))){
				return child.getChildren();
			}				
		}
		return null;
	}

	
	/** (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Acts only for a ProjectExplorerViewer with non-null input, and only when it differs from
		// the stored viewer, so a repeated call for the same viewer registers nothing new.
		if (viewer instanceof ProjectExplorerViewer && newInput != null) {
			if (projectExplorerViewer == null || !projectExplorerViewer.equals(viewer)) {
				projectExplorerViewer = (ProjectExplorerViewer) viewer;
				// The built-in listener is added to the workspace once per instance for
				// POST_CHANGE events; on a later viewer change it is only re-pointed through init.
				if (resourceListener == null) {
					resourceListener = new ResourceListener(projectExplorerViewer, this);
					// Register the resource listener
					ResourcesPlugin.getWorkspace().addResourceChangeListener(resourceListener,
																			IResourceChangeEvent.POST_CHANGE);
				} else {
					resourceListener.init(projectExplorerViewer, this);
				}
				
				// Each contributed listener is initialized with the new viewer and this provider,
				// then added for POST_CHANGE and PRE_DELETE events.
				Collection classes = DevPlugin.getDefault().getResourceListeners();
				Iterator iter = classes.iterator();
				while(iter.hasNext()) {
					IProjectExplorerResourceListener rl = (IProjectExplorerResourceListener)iter.next();
					rl.init(projectExplorerViewer, this);
					// register for resource changes
					ResourcesPlugin.getWorkspace().addResourceChangeListener(rl,
						IResourceChangeEvent.POST_CHANGE | IResourceChangeEvent.PRE_DELETE);
				}
			}
		}
	}

	/**
	 * (non-Javadoc)
	 * @see org.eclipse.ui.model.WorkbenchContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {
		
		// With no development projects, the create link is shown only when
		// DevPlugin.isODSinstalled() is true and no design-nature project exists; the link is also
		// made a selection listener on the viewer set by inputChanged.
		if (parentElement instanceof IWorkspaceRoot) {
			Object[] children = getDataProject((IWorkspaceRoot)parentElement);
			if (children.length == 0 &&
					DevPlugin.isODSinstalled() &&
					!otherDataProjectsExistInWorkspace((IWorkspaceRoot)parentElement)) {
					DatabaseDevelopmentProjectCreateLink myCreateNewLink = DatabaseDevelopmentProjectCreateLink.getInstance();
					children = new Object[]{myCreateNewLink};
					getViewer().addSelectionChangedListener(myCreateNewLink);
				}
				return children;
		} 
		else if (parentElement instanceof INode) {
			
			if (parentElement instanceof IDatabaseDevelopmentProject) {
				
				final IDatabaseDevelopmentProject project = (IDatabaseDevelopmentProject) parentElement;
				
				// An open project returns its cached folders or builds them; a closed project has
				// its children emptied and so returns an empty array.
				if(project.getProject().isOpen()) {									
					if (!project.getChildren().isEmpty() ) {
						return project.getChildren().toArray();
					} 
					else {
						return createProjectChildren(project);
					}
				} 
				else {
					project.getChildren().removeAll(project.getChildren());					
					return project.getChildren().toArray();
				}

			} 
			else {
				// Any other node with cached children returns them; only an empty node reaches the
				// type checks below that build children.
				if (!((INode)parentElement).getChildren().isEmpty()) {
					return ((INode)parentElement).getChildren().toArray(new Object[((INode)parentElement).getChildren().size()]);
				} else {
					
					if (parentElement instanceof IQueryFolder) {							
						// Query and test folders sit directly under the project node, so their
						// parent adapts to the project; the XML kinds below sit one level deeper
						// under the XML folder, hence getParent().getParent().
						final IProject dataProject = (IProject) ((INode)parentElement).getParent().getAdapter(IProject.class);
						return getResources(dataProject, (INode) parentElement, new String[]{"sql", "db2", "ddl"});
					}
					else if (parentElement instanceof ITestFolder) {
						final IProject dataProject = (IProject) ((INode)parentElement).getParent().getAdapter(IProject.class);
						return getResources(dataProject, (INode) parentElement, new String[]{"launch"});
					}
					else if (parentElement instanceof IXMLDocumentsFolder) {
						final IProject dataProject = (IProject) ((INode)parentElement).getParent().getParent().getAdapter(IProject.class);
						return getFileResources(dataProject, (INode) parentElement, new String[]{"xml"});
					}
					else if (parentElement instanceof IXSDFolder) {
						final IProject dataProject = (IProject) ((INode)parentElement).getParent().getParent().getAdapter(IProject.class);
						return getFileResources(dataProject, (INode) parentElement, new String[]{"xsd"});						
					}
					else if (parentElement instanceof IWSDLFolder) {
						final IProject dataProject = (IProject) ((INode)parentElement).getParent().getParent().getAdapter(IProject.class);
						return getFileResources(dataProject, (INode) parentElement, new String[]{"wsdl"});
					}
					else if (parentElement instanceof IXMLMappingsFolder) {
						final IProject dataProject = (IProject) ((INode)parentElement).getParent().getParent().getAdapter(IProject.class);
						return getFileResources(dataProject, (INode) parentElement, new String[]{"map"});
					}
					else if (parentElement instanceof IXSLTFolder) {	
						final IProject dataProject = (IProject) ((INode)parentElement).getParent().getParent().getAdapter(IProject.class);
						return getFileResources(dataProject, (INode) parentElement, new String[]{"xsl"});
					} 
					else if(parentElement instanceof IGenericFolder) {
						
						IGenericFolder genfo = (IGenericFolder) parentElement;
						
						// A source folder builds its own children; any other generic folder walks
						// the project once per supported extension and collects the nodes.
						if(genfo.isSourceFolder()) {
							return genfo.getChildrenForSourceFolder(genfo);
						}
						else {
							final IProject dataProject = (IProject) ((INode)parentElement).getParent().getAdapter(IProject.class);
							
							List models = new ArrayList();														
							Iterator iter = genfo.getSupportedFileExtensions().iterator();
							while(iter.hasNext()) {
								String ext = (String) iter.next();
								models.addAll(Arrays.asList(getResources(dataProject, (INode) parentElement, ext)));
							}														
							return (INode[]) models.toArray(new INode[models.size()]);
						}
					} else if(parentElement instanceof IGenericNode) {
						
						// A generic node builds a source folder only when flagged; otherwise
						// control falls through to the empty array.
						IGenericNode genfo = (IGenericNode) parentElement;
						if(genfo.isHasSourceFolder()) {
							return genfo.createSourceFolder((INode)parentElement);
						}
						
					}
				}
			}
		}
		
		return EMPTY_ELEMENT_ARRAY;
	}

	/**
	 * Reads the resource string on first use and reuses it afterwards.
	 */
	private static String getQueryFolderString() {
		if (QUERY_FOLDER == null) {
			QUERY_FOLDER = ResourceLoader.DATATOOLS_PROJECT_DEV_QUERY_FOLDER;
		}

		return QUERY_FOLDER;
	}

	/**
	 * Returns the children that need to be created for the database development project folder
	 * @param project
	 */
	public static Object[] createProjectChildren(IDatabaseDevelopmentProject project) {		
		// A project without a connection profile gets no folders, so it shows as empty.
		final IProject proj = (IProject) project.getProject();
		final IConnectionProfile profile = ProjectHelper.getConnectionProfile(proj);
		if (profile != null) {
			
			final String QUERY_FOLDER = getQueryFolderString();
										
			final List folders = new ArrayList();
			// Folders are listed in a fixed order: query, test, the folders from extension points,
			// then the XML folder.
			folders.add(nodeFactory.makeQueryFolderNode(project, QUERY_FOLDER, QUERY_FOLDER));
			folders.add(nodeFactory.makeTestFolderNode(project, ResourceLoader.DATATOOLS_PROJECT_DEV_TEST_FOLDER, ResourceLoader.DATATOOLS_PROJECT_DEV_TEST_FOLDER));
			
			// get from extension points
			Collection epFolders = DevPlugin.getDefault().getFoldersToBeDisplayed();
			Iterator epIt = epFolders.iterator();
			
			// The project's entry is created if missing and cleared on each call, so it lists only
			// the folders made this time; getChildren by extension reads it back.
			final Map map = DevPlugin.getDefault().getVisibleFolders();
			List entries = (List) map.get(project);
			if(entries == null) {
				entries = new ArrayList();
				map.put(project, entries);
			}
			entries.clear();	
			
			while(epIt.hasNext()) {
				FolderDefinition folder = (FolderDefinition) epIt.next();
				// ProjectHelper.showFolder decides each folder per project, and a null result from
				// the factory is skipped.
				if(ProjectHelper.showFolder(folder, proj)) {
					IGenericFolder o = nodeFactory.makeGenericFolder(project, folder);
					if(o != null) {
						folders.add(o);
						entries.add(o);
					}
				}
			}
			if (profile != null) {
				// The XML folder is left out when the shared version object reports any of the
				// three database kinds tested here.
				DB2Version ver = DB2Version.getSharedInstance(profile);
				if ((!ver.isDerby()) && (!ver.isIBMCloudscape()) && (!ver.isSybase())) {
					folders.add(nodeFactory.makeXMLFolderNode(project, ResourceLoader.DATATOOLS_PROJECT_DEV_XML_FOLDER, ResourceLoader.DATATOOLS_PROJECT_DEV_XML_FOLDER));
				}
			}
			final Object[] obj = folders.toArray();						
			return obj;
		}
		return new Object[0];
	}

	/** (non-Javadoc)
	 * @see org.eclipse.ui.model.WorkbenchContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
		
		// A node with a parent returns it, a workspace project returns the root, and a file is
		// mapped to the folder node that shows it; anything else, including a node without a
		// parent, gives null.
		if (element instanceof INode && ((INode)element).getParent() != null) {
			return ((INode)element).getParent();
		} else if (element instanceof IProject) {
			return ResourcesPlugin.getWorkspace().getRoot();
		} else if (element instanceof IFile) {
			IProject proj = ((IFile)element).getProject();
			final IDatabaseDevelopmentProject projNode = getRootProject(proj);
			// getRootProject returns null for an untracked project, and both helpers then return
			// null.
			if ("java".equalsIgnoreCase(((IFile)element).getFileExtension()) || //$NON-NLS-1$
			"sqlj".equalsIgnoreCase(((IFile)element).getFileExtension())) {
				return getChildren(projNode, (IFile)element);
			} 
			else {
				return getChildren(projNode, ((IFile)element).getFileExtension());
			}
		} 
		return null;
	}

	/* 
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {
				
		// A project node counts as expandable when open, without building its folders; a query
		// always counts, the create link never does, and any other node is answered by building
		// its children, which may walk the project's files. Objects of any other type report true.
		if(element instanceof IDatabaseDevelopmentProject) {			
			final IDatabaseDevelopmentProject project = (IDatabaseDevelopmentProject) element;
			return project.getProject().isOpen();
		}
		else if (element instanceof IQuery) {
			return true;
		}
		else if (element instanceof DatabaseDevelopmentProjectCreateLink) {
			return false;
		}
		else if(element instanceof INode) {
			final Object[] children = getChildren(element);
			return children.length != 0;
		}
		return true;
	}
	/* 
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		// Elements are the children of the input, so the workspace root yields the project nodes
		// or the create link.
		return getChildren(inputElement);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
		// Removes this instance's listener and clears the shared instance so getInstance makes a
		// new one; the static viewer and cached project nodes are left as they are.
		if (resourceListener != null) {
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(resourceListener);
			resourceListener = null;
		}
		if (myPEContentProvider != null) {
			myPEContentProvider = null;
		}

		// Each contributed listener is removed from the workspace, matching the registrations made
		// in inputChanged.
		Collection classes = DevPlugin.getDefault().getResourceListeners();
		Iterator iter = classes.iterator();
		while (iter.hasNext()) {
			IProjectExplorerResourceListener rl = (IProjectExplorerResourceListener) iter.next();
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(rl);
		}
	}

	/**
	 * Returns the instance recorded by the constructor, or creates one, which records itself.
	 */
	public static ProjectExplorerContentProvider getInstance(){
		if(myPEContentProvider == null) {
			myPEContentProvider = new ProjectExplorerContentProvider();
		}
		return myPEContentProvider;
	}
	
	public ResourceListener getResourceListener() {
		return this.resourceListener;
	}
	
	public ProjectExplorerViewer getViewer(){
		return projectExplorerViewer;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.ICommonContentProvider#restoreState(org.eclipse.ui.IMemento)
	 */
	public void restoreState(IMemento aMemento) {}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.ICommonContentProvider#saveState(org.eclipse.ui.IMemento)
	 */
	public void saveState(IMemento aMemento) {}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.navigator.ICommonContentProvider#init(org.eclipse.ui.navigator.ICommonContentExtensionSite)
	 */
	public void init(ICommonContentExtensionSite arg0) {}

	/**
	 * Rebuilds a project's folders in the UI thread and then refreshes its node in the viewer from
	 * ViewerHelper; the refresh runs even when the project is closed.
	 */
	public void reloadProject(IDatabaseDevelopmentProject proj) {
		final IDatabaseDevelopmentProject project1 = proj;
		WorkbenchJob reloadJob = new WorkbenchJob("Project connection info changed") { //$NON-NLS-1$
			public IStatus runInUIThread(IProgressMonitor monitor) {

				if (PlatformUI.getWorkbench() != null && project1.getProject().isOpen()) {
					// Children are emptied first so the refresh makes getChildren return fresh
					// folders rather than the cached ones.
					closeProject(project1);
					createProjectChildren(project1);
				
				}
				ViewerHelper.getViewer().refresh(project1);
				return Status.OK_STATUS;
			}
		};
		// The job takes the workspace build rule, so it waits for any job that holds that rule.
		ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
		reloadJob.setRule(rule);
		reloadJob.schedule();
	}
}
