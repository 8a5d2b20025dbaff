/*
 * Supplies navigator tree content for projects that carry the database design nature. For such an
 * open project it builds two virtual folder nodes, one for xml/xsd files and one for msl files,
 * and each folder lists the matching files found anywhere in the project. The folder pair is
 * cached per IProject in a static map shared by all instances. getParent uses that map to lead a
 * file back to its folder, and maintainProjectIntegrity rekeys it when a project moves. init
 * registers a ResourceListener for post-change workspace events, and dispose unregisters it.
 */
package com.ibm.datatools.project.integration.ui.explorer.providers.content.impl;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.project.integration.ui.IIProjectUiPlugin;
import com.ibm.datatools.project.integration.ui.l10n.IntegrationUIResources;
import com.ibm.datatools.project.integration.ui.node.INodeServiceFactory;
import com.ibm.datatools.project.integration.ui.node.IRelationshipsFolder;
import com.ibm.datatools.project.integration.ui.node.IXMLSchemaFolder;
import com.ibm.datatools.project.integration.ui.services.IServiceManager;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.IDataContentProvider;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IDatabaseProject;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.node.IModelFolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;

public class ProjectExplorerContentProvider extends WorkbenchContentProvider
		implements IDataContentProvider {

	/**
	 * Looked up once, when the class loads, and shared by all instances.
	 */
	private static INodeServiceFactory nodeFactory = IServiceManager.INSTANCE
			.getNodeServiceFactory();
	/**
	 * Shared empty result for elements this provider does not expand, so nothing is allocated per
	 * call.
	 */
	private static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];
	/**
	 * Used by getParent to find the container of a SQLObject.
	 */
	private static ContainmentService containmentService = DataToolsPlugin
			.getDefault().getContainmentService();
	/**
	 * Each label is passed as both name arguments when its folder node is built.
	 */
	private static final String XMLSCHEMA_FOLDER = IntegrationUIResources.DATATOOLS_PROJECT_II_EXPLORER_XMLSCHEMA;
	private static final String RELATIONSHIPS_FOLDER = IntegrationUIResources.DATATOOLS_PROJECT_II_EXPLORER_RELATIONSHIPS;
	/**
	 * Maps an IProject to an Object[2] holding the xml/xsd folder at [0] and the msl folder at
	 * [1]. Because it is static, all instances share it.
	 */
	private static Map folderMap = new HashMap();
	/**
	 * Non-null from init until dispose, which keeps the workspace listener registered at most
	 * once.
	 */
	private ResourceListener resourceListener;
	protected CommonViewer viewer;
	protected ICommonContentExtensionSite aConfig;

	public ProjectExplorerContentProvider() {
		super();
	}

	public void inputChanged(final Viewer aViewer, final Object oldInput,
			final Object newInput) {
		// Only the first viewer given a non-null input is kept; later calls, including ones with a
		// null input, leave it unchanged.
		if (newInput != null && viewer == null) {
			viewer = (CommonViewer) aViewer;
		}
	}

	public void dispose() {
		// The listener is removed whenever it was made, whether or not a viewer has been set.
		if (resourceListener != null) {
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(
					resourceListener);
			resourceListener = null;
		}
	}

	public IModel getModel(final IFile resource) {
		return null;
	}

	public List getModels() {
		return null;
	}

	public IDatabaseProject getRootProject(final IProject iProject) {
		return null;
	}

	public Object[] getRootNodeList() {
		return null;
	}

	public boolean isDPE() {
		return false;
	}

	public boolean addModel(final List rootNodes, final IModel model) {
		return false;
	}

	/**
	 * Linear scan that returns the first element whose adapted IResource equals resource, or null
	 * if none does. Every element must be an IModel and resource must be non-null.
	 */
	public IModel getRegisteredModel(final List rootNodes,
			final IResource resource) {
		final Iterator i = rootNodes.iterator();
		while (i.hasNext()) {
			final IModel model = (IModel) i.next();
			final IResource modelResource = (IResource) model
					.getAdapter(IResource.class);
			if (resource.equals(modelResource)) {
				return model;
			}
		}
		return null;
	}

	public void addDatabaseProject(final IDatabaseProject project) {
	}

	public IModel getRootModel(final SQLObject sqlObject) {
		final List rootNodes = getModels();
		final Iterator i = rootNodes.iterator();
		while (i.hasNext()) {
			final IModel model = (IModel) i.next();
			if (model.getChildren().contains(sqlObject)) {
				return model;
			}
		}
		return null;
	}

	public CommonViewer getViewer() {
		return viewer;
	}

	public void init(final ICommonContentExtensionSite aConfig) {

		// Retain the config
		this.aConfig = aConfig;

		// One-time hookup. Listen for any resource deltas
		// in order to update the tree view with the latest
		// changes.
		if (resourceListener == null) {
			resourceListener = new ResourceListener(this);
			// POST_CHANGE delivers deltas after the workspace change is complete. The listener
			// calls back into getParent, getRootProject and maintainProjectIntegrity.
			ResourcesPlugin.getWorkspace().addResourceChangeListener(
					resourceListener, IResourceChangeEvent.POST_CHANGE);
		}
	}

	public void restoreState(final IMemento aMemento) {
	}

	public void saveState(final IMemento aMemento) {
	}

	/**
	 * Keeps the same folder node objects under the new project key. For example, renaming project
	 * A to B removes entry A and stores A's array under B. Nothing happens if A was never
	 * expanded.
	 */
	public void maintainProjectIntegrity(final IProject oldProject,
			final IProject newProject) {
		if (folderMap.containsKey(oldProject)) {
			final Object value = folderMap.get(oldProject);
			folderMap.remove(oldProject);
			folderMap.put(newProject, value);
		}
	}

	public void removeProject(final IDatabaseProject project) {
	}

	public void removeModel(final IModel model) {
		// syncExec blocks the caller until the runnable has finished on the UI thread.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				if (getModels().contains(model)) {
					try {
						IDataToolsUIServiceManager.INSTANCE.getEditorService()
								.closeFile(
										(IFile)model
												.getAdapter(IResource.class),
										true);
					} catch (final Exception e1) {
						e1.printStackTrace();
					}
					// The model is detached from its parent folder before it is dropped from the
					// model list, so neither still refers to it.
					final Object parentFolder = model.getParent();
					if (parentFolder instanceof IModelFolder) {
						((IModelFolder) parentFolder).removeChildren(model);
					}
					getModels().remove(model);
				}
			}
		});
	}

	/**
	 * Resolves a file to one of its project's cached folders. The comparisons are case-sensitive,
	 * so "a.XSD" yields null. The result is also null when the project has no cached entry yet.
	 * For example, "schema.xsd" in a cached project gives folders[0], and "map.msl" gives
	 * folders[1].
	 */
	private Object getFolderParent(final IFile aResource) {
		final IProject project = aResource.getProject();
		Object parent = null;
		if (folderMap.containsKey(project)) {
			if ("xml".equals(aResource.getFileExtension()) ||  //$NON-NLS-1$
					"xsd".equals(aResource.getFileExtension())) {//$NON-NLS-1$
				parent = ((Object[]) folderMap.get(project))[0];
			} else if ("msl".equals(aResource.getFileExtension())) {//$NON-NLS-1$ 
				parent = ((Object[]) folderMap.get(project))[1];
			}
		}
		return parent;
	}

	/**
	 * The checks run in order. A virtual node with a null parent falls through to the remaining
	 * type checks, and any other element gets null.
	 */
	public Object getParent(final Object element) {
		Object parent = null;
		if ((element instanceof IVirtualNode)
				&& ((IVirtualNode) element).getParent() != null) {
			parent = ((IVirtualNode) element).getParent();
		} else if (element instanceof IProject) {
			parent = ResourcesPlugin.getWorkspace().getRoot();
		} else if (element instanceof SQLObject) {
			parent = ProjectExplorerContentProvider.containmentService
					.getContainer((SQLObject) element);
		} else if (element instanceof IFile) {
			parent = getFolderParent((IFile) element);
		}

		return parent;
	}

	public Object[] getChildren(final Object element) {
		if (element instanceof IDatabaseDesignProject) {
			// A design project without the nature gets the shared empty array.
			if (checkNature((IDatabaseDesignProject) element)) {
				return getDatabaseProjectChildrenII((IDatabaseDesignProject) element);
			}
		} else if (element instanceof IVirtualNode) {
			final IVirtualNode node = (IVirtualNode) element;
			// The folder node's parent must be IAdaptable; the project it adapts to is the one
			// searched.
			final IProject project = (IProject) ((IAdaptable) node.getParent())
					.getAdapter(IProject.class);
			if (element instanceof IXMLSchemaFolder) {
				return getResources(project, node, "xml", "xsd"); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (element instanceof IRelationshipsFolder) {
				return getResources(project, node, "msl"); //$NON-NLS-1$
			}
		}

		return ProjectExplorerContentProvider.EMPTY_ELEMENT_ARRAY;
	}

	/**
	 * The first call for an open project builds the two folders and caches them. Later calls
	 * return the cached array, so the viewer and getParent keep seeing the same node objects.
	 */
	private Object[] getDatabaseProjectChildrenII(
			final IDatabaseDesignProject project) {
		if (project.getProject().isOpen()) {
			if (!folderMap.containsKey(project.getProject())) {
				final Object[] folders = {
						nodeFactory.makeXMLSchemaNode(project,
								ProjectExplorerContentProvider.XMLSCHEMA_FOLDER,
								ProjectExplorerContentProvider.XMLSCHEMA_FOLDER),
						nodeFactory.makeRelationshipsNode(
								project,
								ProjectExplorerContentProvider.RELATIONSHIPS_FOLDER,
								ProjectExplorerContentProvider.RELATIONSHIPS_FOLDER) };
				folderMap.put(project.getProject(), folders);
				return folders;
			}
		} else {
			// A closed project loses its children and its cached folders, so reopening it builds
			// fresh folder nodes.
			project.getChildren().removeAll(project.getChildren());
			folderMap.remove(project.getProject());
		}

		return (Object[]) ProjectExplorerContentProvider.folderMap.get(project
				.getProject());
	}

	/**
	 * Only an open project is examined, because its description is read. The nature id must match
	 * exactly. A CoreException is logged and counted as "no nature".
	 */
	private boolean checkNature(final IDatabaseDesignProject currentProject) {
		IProjectDescription description;
		try {
			if (((IProject) currentProject.getAdapter(IProject.class)).isOpen()) {
				description = ((IProject) currentProject
						.getAdapter(IProject.class)).getDescription();
				final String[] nature = description.getNatureIds();

				for (int j = 0; j < nature.length; ++j) {
					if (nature[j]
							.equals("com.ibm.datatools.core.ui.DatabaseDesignNature")) { //$NON-NLS-1$
						return true;
					}
				}
			}
		} catch (final CoreException e) {
			IIProjectUiPlugin.getDefault().log(
					"ProjectExplorerContentProvider:checkNature:" //$NON-NLS-1$
							+ e.getLocalizedMessage(), null);
			IIProjectUiPlugin.getDefault().trace(e.getLocalizedMessage());
		}

		return false;

	}

	private Object[] getResources(final IProject project,
			final IVirtualNode node, final String extension) {
		final List list = new LinkedList();
		try {
			// With DEPTH_INFINITE and includePhantoms false, every existing resource in the
			// project is visited. Returning true lets the visit descend into children.
			project.accept(new IResourceVisitor() {
				public boolean visit(final IResource resource)
						throws CoreException {
					// Any resource type whose extension matches is collected. A resource with no
					// extension never matches, and the comparison is case-sensitive.
					if (extension.equals(resource.getFileExtension())) {
						list.add(resource);
					}
					return true;
				}
			}, IResource.DEPTH_INFINITE, false);

		} catch (final CoreException e) {
			IIProjectUiPlugin.getDefault().log(
					"ProjectExplorerContentProvider:getResources:" //$NON-NLS-1$
							+ e.getLocalizedMessage(), null);
			IIProjectUiPlugin.getDefault().trace(e.getLocalizedMessage());
		}

		// On a CoreException, the resources collected before the failure are still returned.
		return list.toArray(new IResource[list.size()]);
	}

	private Object[] getResources(final IProject project,
			final IVirtualNode node, final String extension1,
			final String extension2) {
		final List list = new LinkedList();
		try {
			project.accept(new IResourceVisitor() {
				public boolean visit(final IResource resource)
						throws CoreException {
					// Same walk as the single-extension form, but it accepts either extension. For
					// example, with "xml" and "xsd", both "a.xml" and "b.xsd" are kept and "c.msl"
					// is skipped.
					if (extension1.equals(resource.getFileExtension())
							|| extension2
									.equals(resource.getFileExtension())) {
						list.add(resource);
					}
					return true;
				}
			}, IResource.DEPTH_INFINITE, false);

		} catch (final CoreException e) {
			IIProjectUiPlugin.getDefault().log(
					"ProjectExplorerContentProvider:getResources:" //$NON-NLS-1$
							+ e.getLocalizedMessage(), null);
			IIProjectUiPlugin.getDefault().trace(e.getLocalizedMessage());
		}

		return list.toArray(new IResource[list.size()]);
	}

}
