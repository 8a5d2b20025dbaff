package com.ibm.datatools.project.internal.ui.explorer.providers.content.impl;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceProjectExplorerHelper;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.core.ui.modelexplorer.services.IEditorService;
import com.ibm.datatools.core.ui.node.IViewDependency;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.project.internal.core.ProjectExplorerViewer;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProjectCreateLink;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.ViewDependency;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.ProjectUIPlugin;
import com.ibm.datatools.project.ui.node.IAdaptableFile;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IDatabaseProject;
import com.ibm.datatools.project.ui.node.IFolderNode;
import com.ibm.datatools.project.ui.node.IMiscFile;
import com.ibm.datatools.project.ui.node.IMiscFolder;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.node.IModelFolder;
import com.ibm.datatools.project.ui.node.INode;
import com.ibm.datatools.project.ui.node.INodeServiceFactory;
import com.ibm.datatools.project.ui.node.IScript;
import com.ibm.datatools.project.ui.node.IScriptFolder;
import com.ibm.datatools.project.ui.services.IServiceManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.Comment;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.emf.core.util.CrossReferenceAdapter;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.INavigatorContentExtension;
import org.eclipse.ui.part.EditorPart;

/**
 * A content provider to display database development projects in the model
 * explorer tree.
 */
public class ProjectExplorerContentProvider extends WorkbenchContentProvider
		implements IDataContentProvider
{

	private static String MODEL_FOLDER = null;
	private static final String DATA_PROJECT_DEVELOPMENT_NATURE = "com.ibm.datatools.project.dev.DatabaseDevelopmentNature"; //$NON-NLS-1$

	protected static final Object[] EMPTY_ELEMENT_ARRAY =
          new Object[0];

	private static final String DOT_START = "."; //$NON-NLS-1$

	protected static INodeServiceFactory nodeFactory =
          IServiceManager.INSTANCE.getNodeServiceFactory();

	protected static ContainmentService containmentService;

	// list of database project roots
	private static List rootNodeList = new LinkedList();
	// list of script file nodes
	private static List scriptNodeList = new LinkedList();
	// list of misc file nodes
	private static List miscNodeList = new LinkedList();
	// class names of model elements that are not displayed
	private static List exceptionDisplayList =
          new LinkedList();
	// folder nodes of each project
	private static Map folderMap = new HashMap();

	private ILabelDecorator decorator = null;

	protected IEMFExplorerAdapter emfAdapter;

	protected CommonViewer viewer;

	protected static final List dpeModelsList = new LinkedList();
	protected static final List cpeModelsList = new LinkedList();

	private int modelsCount;

	private ResourceListener resourceListener;

	private ISelectionChangedListener viewerSelectionListener;

	private ProjectExplorerEditAction editAction;

	// Workbench UI Services
	private static final IEditorService editorService =
          IDataToolsUIServiceManager.INSTANCE.getEditorService();

	static
	{

		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint =
                    pluginRegistry
                              .getExtensionPoint("com.ibm.datatools.core.ui", //$NON-NLS-1$
                                        "ExplorerDisplayException"); //$NON-NLS-1$
		IExtension[] extensions = extensionPoint.getExtensions();

		// Runs once when the class loads: every "exception" element of every extension adds its
		// class attribute to the list of model classes that are never displayed.
		for (int extCount = 0; extCount < extensions.length; extCount++)
		{
			IConfigurationElement[] configElements =
                      extensions[extCount].getConfigurationElements();

			for (int exceptionCount =
                                0; exceptionCount < configElements.length; exceptionCount++)
			{
				if (configElements[exceptionCount].getName().equals("exception")) //$NON-NLS-1$
				{
					exceptionDisplayList.add(configElements[exceptionCount]
					                          .getAttribute("class")); //$NON-NLS-1$
				}
			}
		}
	}

	protected static String getModelFolderString()
	{
		if (MODEL_FOLDER == null)
		{
			MODEL_FOLDER =
                          ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_MODEL_FOLDER;
		}
		return MODEL_FOLDER;
	}

	/**
	 * @return the containment service
	 */
	private static ContainmentService getContainmentService()
	{
		if (containmentService == null)
		{
			containmentService =
                          DataToolsPlugin.getDefault().getContainmentService();
		}
		return containmentService;
	}

	private boolean isDisplayable(EObject child)
	{
		return !exceptionDisplayList.contains(child.eClass()
		                          .getInstanceClassName());
	}

	public ProjectExplorerContentProvider()
	{
		super();
	}

	/**
	 * Ensure the mappings among the folder, project, and model root are
	 * maintained under a project name array
	 * 
	 * @param oldProject
	 * @param newProject
	 */
	public void maintainProjectIntegrity(IProject oldProject, IProject newProject)
	{
		if (folderMap.containsKey(oldProject))
		{
			Object value = folderMap.get(oldProject);
			folderMap.remove(oldProject);
			folderMap.put(newProject, value);
		}
	}

	/**
	 * Returns true if the client is a data project explorer, false indicating
	 * the client is another project explorer
	 */
	public boolean isDPE()
	{
		return true;
	}

	/**
	 * Returns the viewer for this provider.
	 */
	public CommonViewer getViewer()
	{
		return viewer;
	}

	/**
	 * Returns the database poject node if the corresponding project exists and
	 * has been registered, null otherwise.
	 */
	public IDatabaseProject getRootProject(IProject project)
	{
		for (Iterator iter = rootNodeList.iterator(); iter.hasNext();)
		{
			IDatabaseProject project2 = (IDatabaseProject) iter.next();
			// Assumes every registered node adapts to an IProject; a node that returns null here
			// would throw.
			if (((IAdaptable) project2).getAdapter(IProject.class).equals(
			  project))
				return project2;
		}
		return null;
	}

	public void addDatabaseProject(IDatabaseProject project)
	{
		if (!rootNodeList.contains(project))
		{
			rootNodeList.add(project);
		}
	}

	public Object[] getRootNodeList()
	{
		return rootNodeList
		                          .toArray(new Object[rootNodeList.size()]);
	}

	public void removeProject(IDatabaseProject project)
	{
		closeProject(project);
		if (rootNodeList.contains(project))
		{
			rootNodeList.remove(project);
			Object key = ((IAdaptable) project).getAdapter(IProject.class);
			if (folderMap.containsKey(key))
				folderMap.remove(key);
		}
	}

	public void closeProject(IDatabaseProject project)
	{
		// The index is stepped back after each removal because removeModel drops the model from
		// this same children list, shifting the next child into the current slot.
		for (int childCount = 0; childCount < project.getChildren().size(); childCount++)
		{
			Object child = project.getChildren().get(childCount);
			if (child instanceof IModel)
			{
				removeModel((IModel) child);
				childCount--;
			}
		}
		// refresh the children of the database project
		project.getChildren().removeAll(project.getChildren());
	}

	/**
	 * Iterate over the open and closed projects and obtain the database project
	 * contained within the workspace for rendering in the model explorer.
	 */
	public IDatabaseProject[] getDataProject(IWorkspaceRoot workspaceRoot)
	{

		// iterate over all projects in the workspace
		IProject[] projects = workspaceRoot.getProjects();

		// Shortcut: if the workspace has as many projects as registered roots and every project
		// has a registered root, the cached roots are returned without rescanning, so a project
		// that loses the nature without changing the project count is not picked up here.
		boolean allRegistered = projects.length == rootNodeList.size();
		for (int i = 0; allRegistered && i < projects.length; i++)
			allRegistered = getRootProject(projects[i]) != null;
		if (allRegistered)
		{
			return (IDatabaseProject[]) rootNodeList
			                          .toArray(new IDatabaseProject[rootNodeList.size()]);
		}

		List projectList = new ArrayList(projects.length);

		for (int projectCount = 0, n = projects.length; 
											 projectCount < n; 
											 projectCount++)
		{
			IDatabaseProject dataProject = null;

			try
			{

				// cover both open and closed cases
				boolean hasDesignNature = (projects[projectCount].isOpen() && projects[projectCount]
				                          .hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) //$NON-NLS-1$
				                          || (!projects[projectCount].isOpen() && ProjectUIPlugin
				                                                    .isRegisteredProjectName(projects[projectCount]
				                                                              .getName()));

				if (hasDesignNature)
				{
					IDatabaseProject proj = null;
					// get the database project or create if it does not exist
					if ((proj = getRootProject(projects[projectCount])) != null)
					{
						projectList.add(proj);
					}
					else
					{
						dataProject =
                                                    nodeFactory
                                                              .makeDatabaseDesignProjectNode(projects[projectCount]);
						projectList.add(dataProject);
						getDatabaseProjectChildren((IDatabaseDesignProject) dataProject);
					}
				}
				// dont add the new project and parse the children so
				// it'll appear to be closed
				// if was originally closed
				else
				{
					// set the previous database project closed as it may
					// have been previously open
					IDatabaseProject proj = null;
					// getRootProject returns null when the project was never registered, and
					// contains(null) is then false, so only a previously shown project that is now
					// closed is kept and emptied.
					if (rootNodeList.contains(proj = getRootProject(projects[projectCount]))
							&& !projects[projectCount].isOpen())
					{
						projectList.add(proj);
						closeProject(proj);
					}
				}

			}
			catch (CoreException exc)
			{
				exc.printStackTrace();
			}
		}

		// The root list is replaced wholesale, so projects that vanished from the workspace or
		// lost the design nature drop out, except closed ones kept by the branch above.
		rootNodeList.clear();
		rootNodeList.addAll(projectList);
		projectList = null;

		return (IDatabaseProject[]) rootNodeList
		                          .toArray(new IDatabaseProject[rootNodeList.size()]);
	}

	/**
	 * Return the registered model node from the given resource
	 */
	public IModel getRegisteredModel(List list, IResource resource)
	{
		IModel model;
		IResource currentResource;

		for (Iterator iter = list.iterator(); iter.hasNext();)
		{
			model = (IModel) iter.next();
			currentResource = (IResource) model.getAdapter(IResource.class);
			if (resource.equals(currentResource))
				return model;
		}
		return null;
	}

	/**
	 * Returns true if the workspace contains a Data Project
	 */
	public boolean dataProjectsExistInWorkspace(IWorkspaceRoot workspaceRoot)
	{
		IProject[] projs = workspaceRoot.getProjects();
		for (int i = 0; i < projs.length; i++)
		{
			try
			{
				if (projs[i].hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature") || projs[i].hasNature(DATA_PROJECT_DEVELOPMENT_NATURE)) //$NON-NLS-1$
					return true;
			}
			catch (Exception e)
			{
				// do nothing
			}
		}
		return false;
	}

	protected List getOtherModelsList()
	{
		return cpeModelsList;
	}

	/**
	 * Open or closed state of each model is copied from a registered node for the same file in the
	 * companion list.
	 */
	protected Object[] enforceIntegrity(Object[] models)
	{
		for (int modelCount = 0, n = models.length; modelCount < n; modelCount++)
		{
			Object element = models[modelCount];
			if (element instanceof IModel)
			{
				IModel model = (IModel) element;
				IModel dpeModel =
                                            getRegisteredModel(getOtherModelsList(),
                                                      model.getModel());
				if (dpeModel != null)
				{
					if (dpeModel.isOpen())
						model.open();
					else
						model.close();
				}
			}
		}
		return models;
	}

	/**
	 * Constructs or returns an already constructed model node
	 */
	public IModel getModel(IFile file)
	{

		// return and attempt to extract the model node first
		IModel model = getRegisteredModel(getModels(), file);

		if (model == null)
		{
			Object parent = getFolderParent(file);
			// check that the file is valid for parsing
			if (parent != null)
			{
				model = nodeFactory.makeModel(file, (IFolderNode) parent);
				addModel(getModels(), model);
			}
		}

		return model;
	}

	/**
	 * Return the registered file node from the given resource or null if no
	 * node matches.
	 */
	public IAdaptableFile getRegisteredFile(IResource resource, List nodeList)
	{
		IAdaptableFile f;
		IResource currentResource;
		for (Iterator iter = nodeList.iterator(); iter.hasNext();)
		{
			f = (IAdaptableFile) iter.next();
			currentResource = f.getResource();
			if (resource.equals(currentResource))
				return f;
		}
		return null;
	}

	/**
	 * Obtain the script node with the corresponding resource from the list of
	 * registered script nodes.
	 * 
	 * @param resource
	 * @return
	 */
	public IScript getRegisteredScript(IResource resource)
	{
		return (IScript) getRegisteredFile(resource, scriptNodeList);
	}

	/**
	 * Obtain the misc file node with the corresponding resource from the list
	 * of registered misc nodes.
	 * 
	 * @param resource
	 * @return
	 */
	public IMiscFile getRegisteredMiscFile(IResource resource)
	{
		return (IMiscFile) getRegisteredFile(resource, miscNodeList);
	}

	/**
	 * Creates script nodes for the resources with one of the given file
	 * extensions and returns the children of the script folder.
	 * 
	 * @param parentResource
	 * @param parentElement
	 * @return
	 */
	private Object[] getScripts(final IResource parentResource, final IScriptFolder parentElement, final String[] fileExtensions)
	{
		// empty the index of script nodes
		scriptNodeList.removeAll(scriptNodeList);

		try
		{
			parentResource.accept(new IResourceVisitor(){

				public boolean visit(IResource resource)
							throws CoreException
				{

					/* Add valid mapping resources */
					for (int extCount=0, n = fileExtensions.length; extCount < n; extCount++)
					{
						if (fileExtensions[extCount]
						                  .equalsIgnoreCase(resource.getFileExtension())
		                    && !resource.isPhantom() && !resource.isDerived())
						{

							scriptNodeList.add(nodeFactory.makeScript(resource,
								parentElement));
						}
					}
					return true;
				}
				
			}, IResource.DEPTH_INFINITE, IContainer.INCLUDE_PHANTOMS);
		}
		catch (CoreException exc)
		{
			exc.printStackTrace();
		}

		// return the script nodes of the folder
		return parentElement.getChildrenArray();
	}

	/**
	 * Creates misc file nodes for the files whose extension is not excluded
	 * and returns the children of the misc folder.
	 * 
	 * @param parentResource
	 * @param parentElement
	 * @param excludedExtensions
	 * @return
	 */
	private Object[] getMiscFiles(final IResource parentResource, final IMiscFolder parentElement, final List excludedExtensions)
	{
		// empty the index of misc file nodes
		miscNodeList.removeAll(miscNodeList);

		try
		{
			parentResource.accept(new IResourceVisitor(){

				public boolean visit(IResource resource)
							throws CoreException
				{
					/* Add valid mapping resources */

					String extension = resource.getFileExtension();

					if (extension != null)
					{

						if (!excludedExtensions
						                          .contains(extension
						                                    .toLowerCase())
						                          && !resource
						                                    .getName()
						                                    .startsWith(DOT_START)
						                          && !resource.isPhantom()
						                          && !resource.isDerived()
						                          && resource.getType() == IResource.FILE)
						{

							miscNodeList.add(nodeFactory.makeMiscFile(resource,
							          parentElement));
						}
					}

					return true;
				}
				
			}, IResource.DEPTH_INFINITE, IContainer.INCLUDE_PHANTOMS);
		}
		catch (CoreException exc)
		{
			exc.printStackTrace();
		}

		// return the misc file nodes of the folder
		return parentElement.getChildrenArray();
	}

	/**
	 * Counts the resources with one of the given file extensions
	 * 
	 * @param parentResource
	 * @param fileExtensions
	 * @return
	 */
	private int getModelResourcesCount(IResource parentResource, final String[] fileExtensions)
	{
		// modelsCount is an instance field because the anonymous visitor cannot assign a local; it
		// must be reset on every call since the visitor only increments it.
		modelsCount = 0;

		try
		{
			parentResource.accept(new IResourceVisitor(){

				public boolean visit(IResource resource)
							throws CoreException
				{
					/* Add valid mapping resources */
					for (int extCount=0, n =fileExtensions.length; extCount < n; extCount++)
					{
						// Matching here is case sensitive while isSupported and getScripts ignore
						// case, so a file with an upper-case model extension is not counted.
						if (fileExtensions[extCount].equals(resource.getFileExtension()))
							modelsCount++;
					}
					return true;
				}
				
			}, IResource.DEPTH_INFINITE, IContainer.INCLUDE_PHANTOMS);
		}
		catch (CoreException e)
		{
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
		return modelsCount;
	}

	/**
	 * Creates a model database node. Returns an available subclass
	 */
	protected IModel makeModel(IResource resource, IFolderNode parentElement)
	{
		return nodeFactory.makeModel(resource, parentElement);
	}

	/**
	 * Process the resources of those with a database file type
	 * 
	 * @param parentResource
	 * @param modelList
	 * @param parentElement
	 * @param fileExtensions 
	 * @return
	 */
	private Object[] getModelResources(
	                          IResource parentResource, final List modelList, final IFolderNode parentElement, final String[] fileExtensions)
	{

		// reuse the folder children while the number of model files is unchanged
		if (parentElement.hasChildren())
		{
			// Cheap check: the folder children are reused only when the count of files with a
			// model extension equals the child count, so adding one file and deleting another
			// between calls leaves the old children in place.
			if (getModelResourcesCount(parentResource, fileExtensions) == parentElement
			                          .getChildrenArray().length)
				return parentElement.getChildrenArray();
		}

		final List list = new LinkedList();

		try
		{
			parentResource.accept(new IResourceVisitor(){

				public boolean visit(IResource resource)
							throws CoreException
				{
					/* Add valid mapping resources */
					for (int extCount=0, n =fileExtensions.length; extCount < n; extCount++)
					{

						IModel model = null;

						if (fileExtensions[extCount].equals(resource
						                          .getFileExtension())
	                      && !resource.isPhantom()
	                      && !resource.isDerived()
	                      && resource.getType() == IResource.FILE)
						{
							// attempt to extract the model node first
							if ((model =
							                          getRegisteredModel(modelList, resource)) != null)
							{
								// add model to list so explorer can use it to
								// display models
								if (list.add(model))
									parentElement.addChildren(model);
							}
							else
							{
								if ((model =
								                          makeModel(resource, parentElement)) != null)
								{
									list.add(model);
									parentElement.addChildren(model);
									addModel(modelList, model);
								}
							}
						}
						else if (resource != null && resource.isPhantom()
		                    && resource.getType() == IResource.FILE)
						{
							model =
                                getRegisteredModel(modelList,
                                          resource);
							if (model != null)
							{
								model.close();
		                        modelList.remove(model);
		                    }
		                }
	                }
					return true;
				}
				
			}, IResource.DEPTH_INFINITE, IContainer.INCLUDE_PHANTOMS);
		}
		catch (CoreException e)
		{
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}

		// flush out contents to the list
		return (INode[]) list.toArray(new INode[list.size()]);
	}

	protected boolean isSupported(IFile file)
	{
		final String[] extensions = ResourceProjectExplorerHelper.INSTANCE.getSupportedModelExtensions();
		for (int modelCount = 0, n = extensions.length; modelCount < n; modelCount++)
		{
			if (extensions[modelCount].equalsIgnoreCase(file.getFileExtension()))
				return true;
		}
		return false;
	}

	private boolean containsResource(IResource resource)
	{
		Iterator iter = getModels().iterator();
		while (iter.hasNext())
		{
			if (resource.equals(((IAdaptable) iter.next())
			                          .getAdapter(IResource.class)))
			{
				return true;
			}
		}
		return false;
	}

	protected IEMFExplorerAdapter getEMFAdapter()
	{
		if (emfAdapter == null)
			emfAdapter = new ProjectExplorerEMFAdapter(this);

		return emfAdapter;
	}

	
	
	protected void registerActions()
	{
		editAction = new ProjectExplorerEditAction(viewer);
		init(null); // the navigator may give the input before it calls init, which makes the listener
		viewer.addSelectionChangedListener(viewerSelectionListener);
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
		if (newInput != null)
		{
			this.viewer = (CommonViewer) viewer;

			getEMFAdapter();
			registerActions();
			// unqueue the model changed flag
			Display.getDefault().asyncExec(new Runnable(){

				public void run()
				{
					getEMFAdapter().unqueueOpenedModel();
				}
			});
		}
	}

	protected String[] getSupportedFileExtensions()
	{
		return ResourceProjectExplorerHelper.INSTANCE.getSupportedModelExtensions();
	}

	/**
	 * Returns the model nodes of the given model folder.
	 * 
	 * @param dataProject
	 * @param list
	 * @param modelFolder
	 */
	public Object[] getModelFolderChildren(IProject dataProject, List list, IFolderNode modelFolder)
	{

		// now attempt to extract the models from the model folder
		return enforceIntegrity(getModelResources(dataProject, list, modelFolder, getSupportedFileExtensions()));
	}

	/**
	 * Returns true if the children contain the model folder.
	 * 
	 * @param children
	 * @return
	 */
	private boolean containsModelFolder(List children)
	{
		Iterator itor = children.iterator();
		while (itor.hasNext())
		{
			Object modelFolderObj = itor.next();
			if (modelFolderObj instanceof IModelFolder)
			{
				IModelFolder modelFolder = (IModelFolder) modelFolderObj;
				if (modelFolder
				                          .getName()
				                          .equals(
				                                    getModelFolderString()))
					return true;
			}
		}
		return false;
	}

	/**
	 * Creates all the model folders for the database structure
	 * 
	 * @param project
	 * @return
	 */
	private Object[] getDatabaseProjectChildren(IDatabaseDesignProject project)
	{

		if (project.getProject().isOpen())
		{
			// Folders are built only once per project: if a model folder with the expected name is
			// already a child, the existing children are registered instead of new folder nodes.
			if (project instanceof IDatabaseDesignProject
			                          && !containsModelFolder(project.getChildren()))
			{

				// create the model, script and misc folder nodes of the
				// database design project
				String MODEL_FOLDER = getModelFolderString();
				final Object[] result = {nodeFactory.makeModelFolder(MODEL_FOLDER,
				                          MODEL_FOLDER, project),
				                          nodeFactory.makeScriptFolder(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_SCRIPT_FOLDER,
				                                    ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_SCRIPT_FOLDER, project),
				                          nodeFactory.makeMiscFolder(ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_MISC_FOLDER,
				                                    ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_MISC_FOLDER, project)};

				// register the folders of the project
				folderMap.put(project.getProject(), result);
				return result;
			}
			else if (!folderMap.containsKey(project.getProject()))
				folderMap.put(project.getProject(), project.getChildren().toArray());
		}
		else
		{
			// closed project: drop its children and folders
			project.getChildren().removeAll(project.getChildren());
			folderMap.remove(project.getProject());
		}
		return project.getChildren().toArray();
	}

	protected Object getFolderParent(IFile file)
	{
		IProject project = file.getProject();
		String extension = file.getFileExtension();

		// Returns null when the project has no registered folders yet or the file has no
		// extension, and getModel then creates no node.
		if (extension != null && folderMap.containsKey(project))
		{
			if (ResourceProjectExplorerHelper.INSTANCE
			                          .isSupportedModelExtension(extension))
				return ((Object[]) folderMap.get(project))[0];
			else if (ResourceProjectExplorerHelper.INSTANCE
			                          .isSupportedResourceExtension(extension))
				return ((Object[]) folderMap.get(project))[1];
			else if (ResourceProjectExplorerHelper.INSTANCE
			                          .isSupportedMiscExtension(extension))
				return ((Object[]) folderMap.get(project))[2];
		}
		return null;
	}
	
	public static boolean isIdaInstalled()
	{
		if ( Platform.getPlugin("com.ibm.rational.data.architect.product")!= null) //$NON-NLS-1$
		    return true;
		return false;
	}

	public Object[] getChildren(Object parentElement )
	{

		if (parentElement instanceof IWorkspaceRoot)
		{
			Object[] children =
                            getDataProject((IWorkspaceRoot) parentElement);
			// The create-project link is offered only when nothing is listed, the product plug-in
			// is present and no project carries either data nature; it is also added as a
			// selection listener on each such call.
			if (children.length == 0 && isIdaInstalled() && !dataProjectsExistInWorkspace((IWorkspaceRoot) parentElement))
			{
				DatabaseDesignProjectCreateLink   myCreateNewLink = DatabaseDesignProjectCreateLink
				                          .getInstance();
				children = new Object[]{myCreateNewLink};
				getViewer().addSelectionChangedListener(myCreateNewLink);
			}
			return children;
		}
		else if (parentElement instanceof INode)
		{
			if (parentElement instanceof IDatabaseDesignProject)
			{
				return getDatabaseProjectChildren((IDatabaseDesignProject) parentElement);
			}
			else if (parentElement instanceof IModel)
			{
				// open data models show their displayable roots
				IModel model = ((IModel) parentElement);
				// Only open data models expose children; they are registered on first expansion so
				// later parent lookups can find them.
				if (model.isOpen() && model.isDataModel())
				{
					if (!getModels().contains(parentElement))
						// add model if not already in list
						getModels().add(parentElement);
					return getDisplayable(((IModel) parentElement).getRoots());
				}
			}
		}
		else
		{
			if (parentElement instanceof IModelFolder)
			{ // attempt to search al children under the model folder
				IDatabaseDesignProject parentProject = (IDatabaseDesignProject) ((IModelFolder) parentElement)
				                          .getParent();
				return getModelFolderChildren(parentProject.getProject(),
				          getModels(), (IModelFolder) parentElement);
			}
			else if (parentElement instanceof IScriptFolder)
			{
				IScriptFolder folder = (IScriptFolder) parentElement;

				// Script and misc folders are rebuilt from scratch on every expansion, so their
				// child lists always mirror the current files.
				folder.removeAllChildren();
				IProject project =
                                            ((IDatabaseDesignProject) folder
                                                              .getParent())
                                                      .getProject();

				return getScripts(project, folder, ResourceProjectExplorerHelper.INSTANCE.getSupportedResourceExtensions());
			}
			else if (parentElement instanceof IMiscFolder)
			{
				IMiscFolder folder = (IMiscFolder) parentElement;

				folder.removeAllChildren();
				IProject project =
                                            ((IDatabaseDesignProject) folder
                                                              .getParent())
                                                      .getProject();

				return getMiscFiles(project, folder, ResourceProjectExplorerHelper.INSTANCE.getUnsupportedMiscExtensions());
			}
			else if (parentElement instanceof EObject)
			{
				return getChildren((EObject) parentElement);
			}
		}
		return EMPTY_ELEMENT_ARRAY;
	}

	/**
	 * Remove non-displable object in the list
	 * 
	 * @param objects 
	 */
	private Object[] getDisplayable(EObject[] objects)
	{
		List displayList = new ArrayList(objects.length);
		for (int i=0, n = objects.length; i < n; i++)
		{
			if (isDisplayable(objects[i]))
				displayList.add(objects[i]);
		}
		
		return displayList.toArray();
	}

	/**
	 * Attempt to extract the children using the containment service.
	 * 
	 * @param container 
	 */
	private Object[] getChildren(final EObject container)
	{
		Collection collection =
                    getContainmentService()
                              .getContainedDisplayableElements(container,
                                        "core."); //$NON-NLS-1$

		for (Iterator it = collection.iterator(); it.hasNext();)
		{
			// Elements whose instance class name is listed by an ExplorerDisplayException
			// extension are removed from the containment result before display.
			EObject child = (EObject) it.next();
			if (!isDisplayable(child))
				it.remove();
		}

		// Views are excluded; only plain tables get extra view dependency children, built from
		// inverse references in an existing cross-reference adapter and never from a newly
		// attached one.
		if (container instanceof Table
		                          && !(container instanceof ViewTable))
		{
			final CrossReferenceAdapter crossReferencer =
                                CrossReferenceAdapter
                                          .getExistingCrossReferenceAdapter(container);
			if (crossReferencer != null)
			{

				// Add a view dependency node for each view that depends on
				// this table.
				//
				final Collection inverseReferences =
                          crossReferencer.getInverseReferences(container);

				if (inverseReferences != null)
				{

					final int size = inverseReferences.size();

					if (size > 0)
					{
						final EStructuralFeature.Setting[] settings =
                                    (EStructuralFeature.Setting[]) inverseReferences
                                              .toArray(new EStructuralFeature.Setting[size]);

						for (int i=0; i < size; i++)
						{
							EStructuralFeature.Setting setting = settings[i];

							EReference eRef =
                                                            ((EReference) setting
                                                                      .getEStructuralFeature());
							// Only ordinary changeable references count, so containment, container
							// and derived links to the table do not produce dependency nodes.
							if (eRef.isChangeable()
							 && !eRef.isDerived() // derived features
							 && !eRef.isContainment() // only non-containment EReferences
							 && !eRef.isContainer()) // only non-container EReferences
							{

								EObject modelObject = setting.getEObject();

								// If the dependency is in a view...
								//
								if ((modelObject instanceof Dependency)
								 && ((Dependency) modelObject).eContainer() instanceof ViewTable)
								{
									String tempString =
									  ((ViewTable) ((Dependency) modelObject)
									            .eContainer()).getName();
	
									ViewDependency newViewDepenency =
                                                            new ViewDependency(tempString,
                                                                      ResourceLoader.DATATOOLS_PROJECT_UI_DEPENDENCY_NAME_TEXT,
                                                                      container,
                                                                      (Dependency) modelObject,
                                                                      viewer);

									collection.add(newViewDepenency);
								}
							}
						}
					}
				}
			}
		}

		return collection.toArray(new Object[collection.size()]);
	}

	public Object getParent(Object element)
	{
		if (element instanceof INode
		                          && ((INode) element).getParent() != null)
		{
			return ((INode) element).getParent();
		}
		else if (element instanceof IVirtualNode)
		{
			return ((IVirtualNode) element).getParent();
		}
		else if (element instanceof IProject)
		{
			return ResourcesPlugin.getWorkspace().getRoot();
		}
		// obtain model parents on the model and script resource
		else if (element instanceof IFile)
		{
			// first get the model node if it exists and look for the parent
			IModel model =
                                getRegisteredModel(getModels(),
                                          (IResource) element);
			// if the model wasnt found then look for a script node
			if (model == null)
			{
				IScript script = getRegisteredScript((IResource) element);
				if (script == null)
					// extract the database folder associated with the type
					// of model
					return getFolderParent((IFile) element);
				else
					// script model is registered
					return script.getParent();
			}
			else
				return model.getParent();
		}
		else if (element instanceof EObject && ResourceProjectExplorerHelper.INSTANCE.isRootElement(((EObject) element).eClass()))
		{
			// return the model node containing the root element, otherwise
			// its container
			IModel model = getRootModel((SQLObject) element);
			// A root element belongs to the model node whose children include it; if no model
			// claims it, the containment service gives its parent.
			return (model != null ? (Object) model
			                          : getContainmentService().getContainer((SQLObject) element));
		}
		// return the parent of the model elements
		else if (element instanceof SQLObject)
		{
			// obtain the parent of the sql object, or the folder that lists it there
			EObject container = getContainmentService().getContainer((SQLObject) element);
			Object folder = getFolder(container, (SQLObject) element);
			return folder != null ? folder : container;
		}
		else if (element instanceof Comment)
		{
			// add the container of the object which it is contained within
			return getContainmentService().getContainer((EObject) element);
		}
		return null;
	}

	/**
	 * The folder that a content of this explorer shows under the container for the objects of the
	 * element's group (as the storage folders of a DB2 LUW database), or null.
	 */
	private Object getFolder(EObject container, EObject element)
	{
		String groupId = getContainmentService().getGroupId(element);
		if (viewer == null || container == null || groupId == null)
			return null;
		for (Iterator it = viewer.getNavigatorContentService().findContentExtensionsByTriggerPoint(container).iterator(); it.hasNext();)
		{
			Object[] nodes = ((INavigatorContentExtension) it.next()).getContentProvider().getChildren(container);
			for (int i = 0; nodes != null && i < nodes.length; i++)
			{
				if (nodes[i] instanceof IVirtualNode && groupId.equals(((IVirtualNode) nodes[i]).getGroupID()))
					return nodes[i];
			}
		}
		return null;
	}

	/**
	 * Reutrns true if the parent element has children, false otherwise.
	 */
	public boolean hasChildren(Object element)
	{
		if (element instanceof IModel
		                          && ((IModel) element).isDataModel())
		{
			if (!getModels().contains(element))
				// add model if not already in list
				getModels().add(element);
			// A data model shows an expander only while open, and it is registered here because
			// the tree may ask this before getChildren.
			return ((IModel) element).isOpen();
		}
		else if (element instanceof DatabaseDesignProjectCreateLink)
		{
			return false;
		}
		else if (element instanceof IDatabaseDesignProject)
		{
			IDatabaseDesignProject project =
                                                                                        (IDatabaseDesignProject) element;
			return project.getProject().isOpen();
		}
		else if (element instanceof IViewDependency)
		{
			// disallow further expansion of the view dependency node.

			return false;
		}
		else if (element instanceof INode)
		{
			return hasChildren((INode) element);
		}
		else if (element instanceof IFile)
		{
			return false;
		}
		else if (element instanceof IScript)
		{
			return false;
		}
		else if (element instanceof IMiscFile)
		{
			return false;
		}
		else if (element instanceof IVirtualNode)
		{
			return true;
		}
		else if (element instanceof EObject)
		{
			// Return true if any displayable child exists.
			if (getChildren((EObject) element).length != 0)
				return true;
			return false;
		}

		// Unknown element types report children so the tree lets them be expanded.
		return true;
	}

	public boolean hasChildren(INode node)
	{
		return false;
	}

	/**
	 * Add the model to the model list if no registered model refers to the
	 * same file.
	 * 
	 * @param list
	 * @param model
	 */
	public boolean addModel(List list, IModel model)
	{

		// A model is refused if any registered model already adapts to the same file, not just the
		// same node, so two nodes never map one file.
		if (!containsResource((IFile) model.getAdapter(IFile.class))
		                          && !list.contains(model))
		{
			// add the model at the end of the list
			list.add(model);
			return true;
		}
		return false;
	}

	/**
	 * Closes the editor of the model and removes the model node.
	 * 
	 * @param model
	 */
	public void removeModel(final IModel model)
	{
		// syncExec runs the removal on the display thread and blocks until it completes, since it
		// closes an editor and changes nodes the tree shows.
		Display.getDefault().syncExec(new Runnable(){

			public void run()
			{
				// Check if the model is in the model list
				if (getModels().contains(model))
				{

					try
					{
						// close the editor of the model file
						IDataToolsUIServiceManager.INSTANCE.getEditorService().closeFile((IFile) model
						                          .getAdapter(IResource.class),
						          false);
					}
					catch (Exception e)
					{
					  e.printStackTrace();
					}

					// remove the model node from its parent folder
					Object parentNode = model.getParent();
					if (parentNode instanceof IModelFolder)
						((IModelFolder) parentNode).removeChildren(model);

					// remove the model from the list
					getModels().remove(model);
				}
			}
		});
	}

	/**
	 * Return the model containing the sql object as a root
	 */
	public IModel getRootModel(SQLObject root)
	{
		List modelList = getModels();
		IModel model;
		for (Iterator iter = modelList.iterator(); iter.hasNext();)
		{
			model = (IModel) iter.next();
			if (model.getChildren().contains(root))
				return model;
		}
		return null;
	}

	/**
	 * @return the models of the data project explorer
	 */
	public List getModels()
	{
		return dpeModelsList;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement)
	{
		return getChildren(inputElement);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose()
	{
		super.dispose();
		if (viewer != null)
		{
			// Everything below is released only when an input was set, because registerActions and
			// inputChanged create those parts only then.
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(resourceListener);
			resourceListener.dispose();
			getEMFAdapter().dispose();
			editAction.dispose();
			emfAdapter = null;
			resourceListener = null;
			editAction = null;
			viewer.removeSelectionChangedListener(viewerSelectionListener);
			viewer = null;
			decorator = null;
		}
	}

	public void restoreState(IMemento aMemento)
	{

	}

	public void saveState(IMemento aMemento)
	{

	}

	protected ResourceListener getResourceListener()
	{
		return new ResourceListener(this);
	}

	public void init(ICommonContentExtensionSite aConfig)
	{
		// add resource listener
		if (resourceListener == null)
		{
			resourceListener = getResourceListener();
			ResourcesPlugin.getWorkspace().addResourceChangeListener(
			  resourceListener, IResourceChangeEvent.POST_CHANGE);
		}
		
		if (viewerSelectionListener == null)
		{
			viewerSelectionListener = new ISelectionChangedListener(){
				private IEditorPart editorPart;
				/* (non-Javadoc)
				 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
				 */
				public void selectionChanged(SelectionChangedEvent event)
				{
					if(!(viewer instanceof ProjectExplorerViewer))
						return;
					
					// Cleared on each event so no editor from an earlier selection remains when
					// the new one has no model.
					editorPart = null;
					
					if(event.getSelection() instanceof ITreeSelection
		                      && ((ITreeSelection) event.getSelection()).size() == 1)
					{

						ITreeSelection selection = (ITreeSelection) event.getSelection();
						Object firstElement = selection.getFirstElement();
						Object elementParentModel = null;

						// Retrieve the paths for the selected element
						TreePath[] treePathArray = selection.getPathsFor(firstElement);
						if(treePathArray.length>0)
						{
							TreePath treePath = treePathArray[0];
							// Walks the selected path from the root down and stops at the first
							// model node, which is the model whose editor is looked up.
							for (int i=0; treePath!=null && treePath.getSegmentCount()>i; i++)
							{
								elementParentModel = treePath.getSegment(i);
								if(elementParentModel instanceof IModel)
								{
									break;
								}
							}
						}
						if(elementParentModel!=null && elementParentModel instanceof IModel)
						{
							final Object editorObject = editorService.getEditor(
								(IFile) ((IModel)elementParentModel).getAdapter(IFile.class));

							if(editorObject != null && editorObject instanceof IEditorPart)
							{
								editorPart = (IEditorPart)editorObject;
								((ProjectExplorerViewer)viewer).setEditPart((EditorPart)editorPart);
								
								// A listener is added each time a model element is selected, so
								// the same editor may receive it several times.
								editorPart.addPropertyListener(((ProjectExplorerViewer)viewer).getProjectExplorer().getEditorListener());

							}
							else
							{
								((ProjectExplorerViewer)viewer).setEditPart(null);
							}

						}
						else
						{
							((ProjectExplorerViewer)viewer).setEditPart(null);
						}
					}
					else
					{
						((ProjectExplorerViewer)viewer).setEditPart(null);
					}
				}
			};
		}
	}

}
