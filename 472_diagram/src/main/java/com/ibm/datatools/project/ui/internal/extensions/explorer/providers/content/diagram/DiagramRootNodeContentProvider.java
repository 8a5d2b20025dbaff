/*
 * Builds navigator tree content that puts a root diagram folder under each open project or open
 * database design project, lists the project's "dbm" and "ldm" diagram models in it, and shows the
 * diagrams of open models. Folders, project-to-element mappings, diagram-to-node bindings and the
 * model list live in static collections that every instance shares. An EMF adapter attached to
 * each notation Diagram refreshes the node label on rename and unbinds the node when that adapter
 * is detached. The public add, remove, open and close methods change the node model and the viewer
 * together.
 */
package com.ibm.datatools.project.ui.internal.extensions.explorer.providers.content.diagram;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IVirtualNodeFactory;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.core.services.IServiceManager;
import com.ibm.datatools.project.internal.core.ProjectExplorerViewer;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerContentProvider;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ResourceListener;
import com.ibm.datatools.project.ui.extensions.explorer.virtual.IDiagramModel;
import com.ibm.datatools.project.ui.extensions.explorer.virtual.IRootDiagramFolder;
import com.ibm.datatools.project.ui.internal.extensions.util.ResourceLoader;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IDatabaseProject;
import com.ibm.datatools.project.ui.node.IFolderNode;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.node.INode;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;

/**
 * Content provider that shows a root diagram folder under each open project,
 * containing the diagram models ("dbm" and "ldm" files) and, for open models,
 * their diagrams.
 */
public class DiagramRootNodeContentProvider extends ProjectExplorerContentProvider implements IDiagramModelProvider {

	/**
	 * Name of the root diagram folder
	 */
	private static final String DIAGRAM_FOLDER = ResourceLoader.DATATOOL_PROJECT_UI_EXPLORER_ROOT_FOLDER;

	/**
	 *  Factory for diagram nodes
	 */
	private static final IVirtualNodeFactory factory = IServiceManager.INSTANCE.getVirtualNodeFactory();

	/**
	 * Shared result returned by getChildren whenever no branch applies.
	 */
	private static final Object[] EMPTY_ELEMENTS_ARRAY = new Object[0];
	/**
	 * Root diagram folders keyed by the tree element they sit under, which is either an IProject
	 * or a non-project element that adapts to one.
	 */
	private static final Map projectsDiagramFolderMap2 = new HashMap();
	/**
	 * Maps an IProject to the non-project element its folder was filed under, so later lookups by
	 * the bare IProject reach the same folder.
	 */
	private static final Map projectAdapterMap2 = new HashMap();
	/**
	 * Binds each notation Diagram to its tree node; the adapter uses it to find the node for a
	 * notification.
	 */
	private static final Map diagramNodeMap2 = new HashMap();
	/**
	 * Every diagram model created through addDiagramModel; it is passed to getModelFolderChildren
	 * when building folders.
	 */
	private static final List modelsList2 = new LinkedList();

	/**
	 * File extensions filterModels keeps; "a.dbm" passes and "a.sql" is dropped.
	 */
	private static final List fileExtensionsList = Arrays.asList(new String[] { "dbm", "ldm" });

	/**
	 * Every method here reaches the shared collections through these protected getters, so an
	 * override changes the storage for all of them.
	 */
	protected Map getProjectDiagramFolderMap() {
		return projectsDiagramFolderMap2;
	}
	protected Map getProjectAdapterMap() {
		return projectAdapterMap2;
	}
	protected Map getDiagramNodeMap() {
		return diagramNodeMap2;
	}
	protected List getModelsList() {
		return modelsList2;
	}

	/**
	 * One adapter instance is shared by all diagrams, which lets REMOVING_ADAPTER compare the old
	 * value against it.
	 */
	private Adapter adapter = new AdapterImpl() {
		public void notifyChanged(Notification notification) {
			Diagram diagram = null;
			IDiagram diagramNode = null;
			switch (notification.getEventType()) {
			case Notification.SET:
				Object feature = notification.getFeature();
				// Only a change of the diagram name matters, because the name is the node's label.
				if (feature == NotationPackage.eINSTANCE.getDiagram_Name()) {
					diagram = (Diagram) notification.getNotifier();
					if (getDiagramNodeMap().containsKey(diagram)) {
						diagramNode = (IDiagram) getDiagramNodeMap().get(diagram);
						viewer.update(diagramNode, null);
					}
				}
				break;
			// EMF sends this when an adapter is detached, with the detached adapter as the old
			// value, so only the detachment of this adapter is handled.
			case Notification.REMOVING_ADAPTER:
				diagram = (Diagram) notification.getNotifier();
				if (notification.getOldValue() != null && notification.getOldValue().equals(adapter)
						&& getDiagramNodeMap().containsKey(diagram)) {
					// Removing diagram - updating the IDiagramNode
					diagramNode = (IDiagram) getDiagramNodeMap().get(diagram);
					// The parent may no longer hold the diagram, as when removeDiagram has already
					// detached the node before removing the adapter, so removal from the parent is
					// skipped in that case.
					if(((IDiagramModel) diagramNode.getParent()).hasDiagram(diagram)){
						((IDiagramModel) diagramNode.getParent()).removeChildren(diagramNode);
					}
					// Detaching the diagram from its node
					diagramNode.setDiagram(null);
					getDiagramNodeMap().remove(diagram);
				}
				break;
			}

		}
	};

	/**
	 * Returns true if the provided parameter is an open project
	 *
	 * @param parentElement the element to be checked
	 * @return true if the provided parameter is an open project
	 */
	private boolean isProject(Object parentElement) {
		// True only when the element is an open IProject or adapts to one; an adaptable with no
		// IProject adapter gives null and so false.
		if (getProject(parentElement) != null && getProject(parentElement).isOpen()) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the project ( IProject ) associated to the initial object
	 *
	 * @param parentElement the object to be checked
	 * @return the project ( IProject ) associated to the provided object
	 */
	private IProject getProject(Object parentElement) {
		// Checks the IProject type first, then asks IAdaptable for an IProject adapter, and gives
		// null for anything else.
		return (parentElement instanceof IProject ? (IProject) parentElement : parentElement instanceof IAdaptable ? (IProject) ((IAdaptable) parentElement)
				.getAdapter(IProject.class) : null);
	}

	/**
	 * The first call for project P with no folder yet creates a folder parented to P. A later call
	 * with element A that adapts to P moves that folder from key P to key A, records P -> A and
	 * reparents the folder to A. From then on a call with P resolves to A through the adapter map
	 * and gets the same folder.
	 */
	private IRootDiagramFolder getRootDataDiagramFolder(Object p) {
		// Resolves a bare project to the element already recorded for it, if there is one.
		Object parentProject = getProjectAdapterMap().containsKey(p) ? getProjectAdapterMap().get(p) : p;
		final Object project = getProject(p);
		if (project != null && !project.equals(p)
				&& !getProjectAdapterMap().containsKey(project) && getProjectDiagramFolderMap().containsKey(project)) {
			getProjectAdapterMap().put(project, p);
			IRootDiagramFolder folder = (IRootDiagramFolder) getProjectDiagramFolderMap().remove(project);
			getProjectDiagramFolderMap().put(p, folder);
			folder.setParent(p);
			return folder;
		} else if (getProjectDiagramFolderMap().containsKey(parentProject)) {
			return (IRootDiagramFolder) getProjectDiagramFolderMap().get(parentProject);
		} else {
			// A new folder is passed with the project and the shared model list to the inherited
			// getModelFolderChildren before it is stored.
			IRootDiagramFolder folder = com.ibm.datatools.project.ui.extensions.explorer.virtual.IVirtualNodeFactory.INSTANCE.makeRootDiagramFolder(DIAGRAM_FOLDER,
					DIAGRAM_FOLDER, parentProject);
			final IProject project2 = getProject(parentProject);
			getModelFolderChildren(project2, getModels(), folder);
			// Recording project -> element lets the next lookup by IProject land on this element's
			// folder.
			if (!(parentProject instanceof IProject)) {
				getProjectAdapterMap().put(project2, parentProject);
			}
			getProjectDiagramFolderMap().put(parentProject, folder);
			return folder;
		}
	}

	/**
	 * A null file gives null, which getDiagramModel passes on to its callers.
	 */
	private IRootDiagramFolder getRootDataDiagramFolder(IFile file) {
		return file != null ? getRootDataDiagramFolder(file.getProject()) : null;
	}

	/**
	 * Its length decides whether getChildren and hasChildren show the root folder for a plain
	 * project.
	 */
	private Object[] getModelFolderChildren(Object rootProject) {
		final IProject project = getProject(rootProject);
		return getModelFolderChildren(project, getModels(), getRootDataDiagramFolder(rootProject));
	}

	/**
	 * Each call returns a new listener bound to this provider.
	 */
	protected ResourceListener getResourceListener() {
		return new DiagramModelListener(this);
	}

	/**
	 * Created on first use and then reused by this instance.
	 */
	protected IEMFExplorerAdapter getEMFAdapter() {
		if (emfAdapter == null) {
			emfAdapter = new DiagramEMFAdapter(this);
		}
		return emfAdapter;
	}

	protected IModel makeModel(IResource file, IFolderNode folder) {
		return com.ibm.datatools.project.ui.extensions.explorer.virtual.IVirtualNodeFactory.INSTANCE.makeDiagramModel(folder, file);
	}

	public boolean isDPE() {
		return true;
	}

	public void addDatabaseProject(IDatabaseProject project) {
	}

	public void init(ICommonContentExtensionSite aConfig) {
		super.init(aConfig);
	}

	/**
	 * The folder lookup can create and store a folder as a side effect, so asking for a model also
	 * builds the project's folder.
	 */
	public IDiagramModel getDiagramModel(IFile file) {
		return getRootDataDiagramFolder(file) != null ? getRootDataDiagramFolder(file).getDiagramModel(file) : null;
	}

	public IDiagramModel getDiagramModel(Resource resource) {
		return getDiagramModel(EMFUtilities.getIFile(resource));
	}

	public List getModels() {
		return getModelsList();
	}

	/**
	 * Picks the list opposite to getParentModels, depending on whether the viewer is a
	 * ProjectExplorerViewer.
	 */
	protected List getOtherModelsList() {
		return (viewer instanceof ProjectExplorerViewer ? cpeModelsList : dpeModelsList);
	}

	private List getParentModels() {
		return (viewer instanceof ProjectExplorerViewer ? dpeModelsList : cpeModelsList);
	}

	/**
	 * Opens only when the other explorer has registered a model for the file and its EMF resource
	 * is loaded. It then opens, registers diagrams, expands one level and refreshes, so the
	 * expanded node already has children.
	 */
	private void openModel(IModel parentModel, IFile file, IModel model) {
		if (parentModel != null && EMFUtilities.getEMFResource(file) != null
				&& EMFUtilities.getEMFResource(file).isLoaded()) {
			model.open();
			registerDiagrams(model);
			viewer.expandToLevel(model, 1);
			viewer.refresh(model);
		}
	}

	/**
	 * A file with no model gets one, which is added to the viewer and to the shared list. An
	 * existing closed model is only reopened, and an open one is left alone.
	 */
	public void addDiagramModel(IFile file) {
		final IModel parentModel = super.getRegisteredModel(getParentModels(), file);
		final IRootDiagramFolder folder = getRootDataDiagramFolder(file);
		IModel model;
		if ((model = folder.getDiagramModel(file)) == null) {
			viewer.add(folder, model = makeModel(file, folder));
			getModels().add(model);
			openModel(parentModel, file, model);
		} else if (!model.isOpen()) {
			openModel(parentModel, file, model);
		}
	}

	/**
	 * The Resource overloads do nothing when no diagram model matches the resource's file.
	 */
	public void addDiagram(Resource resource, Diagram diagram) {
		IDiagramModel model = getDiagramModel(resource);
		if (model != null) {
			addDiagram(model, diagram);
		}
	}

	public void removeDiagram(Resource resource, Diagram diagram) {
		final IDiagramModel model = getDiagramModel(resource);
		if (model != null) {
			removeDiagram(model, diagram);
		}
	}

	/**
	 * The diagram name serves as both the node's name and its label; a diagram the model already
	 * holds is not added twice.
	 */
	public void addDiagram(IDiagramModel model, Diagram diagram) {
		if (!model.hasDiagram(diagram)) {
			final IDiagram d = factory.makeDiagram(diagram.getName(), diagram.getName(), model, diagram);
			addListener(d, diagram);
			viewer.add(model, d);
		}
	}

	/**
	 * Order matters here. The node is detached before the adapter is removed, so the
	 * REMOVING_ADAPTER handler finds it gone from its parent. The mapping is dropped after the
	 * handler runs, and the editor is closed last.
	 */
	public void removeDiagram(IDiagramModel model, Diagram diagram) {
		final IDiagram d = model.getDiagram(diagram);
		if (d != null) {
			((IVirtualNode) d.getParent()).removeChildren(d);
			d.setDiagram(null);
			viewer.remove(d);
			diagram.eAdapters().remove(adapter);
			getDiagramNodeMap().remove(diagram);
			IRegistrationManager.INSTANCE.closeEditor(diagram);
		}
	}

	/**
	 * Diagrams are fetched only when the model has no children, so repeated getChildren calls do
	 * not add duplicates. openModel clears the children first to force a fresh fetch.
	 */
	public void registerDiagrams(IModel model) {
		if(!model.hasChildren()){
			IDiagram[] diagrams = IRegistrationManager.INSTANCE.getDiagrams((IFile) model.getModel(), model);
			for (int i = 0, n = diagrams.length; i < n; i++) {
				IDiagram diagram = diagrams[i];
				// The binding and adapter are set for every fetched diagram, even one the model
				// already holds.
				addListener(diagram, diagram.getDiagram());

				if(!((IDiagramModel) model).hasDiagram(diagram.getDiagram())){
					model.getChildren().add(diagrams[i]);
				}
			}
		}
	}

	/**
	 * Removes the model from its folder, from the shared list and from the viewer, in that order.
	 */
	public void removeDiagramModel(IFile file) {
		final IDiagramModel model = getDiagramModel(file);
		if (model != null) {
			((IVirtualNode) model.getParent()).removeChildren(model);
			getModels().remove(model);
			viewer.remove(model);
		}
	}

	public void openModel(final IFile file, Resource resource) {
		// syncExec runs the update on the UI thread and blocks the caller until it finishes.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				final IRootDiagramFolder folder = getRootDataDiagramFolder(file);
				IDiagramModel model =  folder != null ? folder.getDiagramModel(file) : null;
				if(model != null) {
						model.removeAllChildren();
						model.open();
						registerDiagrams(model);
						// The refresh is skipped while the viewer is busy; the model state is
						// still updated.
						if (!viewer.isBusy()) {
							viewer.refresh(model, true);
						}
					}
				}
		});
	}

	/**
	 * Clearing the children of a closed model makes hasChildren false, so the tree shows it
	 * collapsed with no diagram nodes.
	 */
	public void closeModel(IFile file, Resource resource) {
		IDiagramModel model = getDiagramModel(file);
		if (model != null) {
			model.close();
			model.removeAllChildren();
			viewer.refresh(model, true);
			
		}
	}

	/**
	 * The map entry is overwritten on every call. The contains check attaches the adapter once per
	 * diagram, so each notification is handled once.
	 */
	private void addListener(IDiagram node, Diagram diagram) {
		getDiagramNodeMap().put(diagram, node);
		if (!diagram.eAdapters().contains(adapter)) {
			diagram.eAdapters().add(adapter);
		}
	}

	/**
	 * Keeps only diagram models whose file extension is listed, and drops other children of the
	 * root folder.
	 */
	private Object[] filterModels(Object[] models) {
		List filteredModels = new LinkedList();
		for (int i = 0, n = models.length; i < n; i++) {
			if (models[i] instanceof IDiagramModel
					&& fileExtensionsList.contains(((IDiagramModel) models[i]).getModel().getFileExtension())) {
				filteredModels.add(models[i]);
			}
		}
		return filteredModels.toArray();
	}

	// ITreeContentProvider
	public Object[] getChildren(Object parentElement) {

		// A design project always gets its root folder, even with no models, unlike a plain
		// project below.
		if (parentElement instanceof IDatabaseDesignProject // a project
				&& ((IDatabaseDesignProject) parentElement).getProject().isOpen()) {
			return new Object[] { (getRootDataDiagramFolder(((IDatabaseDesignProject) parentElement).getProject())) };
		}
		// A plain open project shows the folder only when it has at least one model.
		if (isProject(parentElement)) {
			Object[] models = getModelFolderChildren(parentElement);
			// Only show the root diagram folder if the project has models
			if (models.length != 0) {
				return new Object[] { getRootDataDiagramFolder(parentElement) };
			}
		} else if (parentElement instanceof IRootDiagramFolder) {
			IRootDiagramFolder diagramFolder = (IRootDiagramFolder) parentElement;
			return filterModels(diagramFolder.getChildrenArray());
		} else {
			// Closed models have no children; open models register their diagrams when first
			// expanded.
			if (parentElement instanceof IDiagramModel) {
				if (((IDiagramModel) parentElement).isOpen()) {
					registerDiagrams((IDiagramModel) parentElement);
					return ((IDiagramModel) parentElement).getChildrenArray();
				}
			}
		}
		return EMPTY_ELEMENTS_ARRAY;
	}

	/**
	 * A project's parent is the workspace root; folders, models and diagrams report their stored
	 * parent.
	 */
	public Object getParent(Object element) {
		if (isProject(element)) {
			return ResourcesPlugin.getWorkspace().getRoot();
		} else if (element instanceof IRootDiagramFolder) {
			return ((IRootDiagramFolder) element).getParent();
		} else if (element instanceof IDiagramModel) {
			return ((IDiagramModel) element).getParent();
		} else if (element instanceof IDiagram) {
			return ((IDiagram) element).getParent();
		}

		return null;
	}

	/**
	 * Only an open diagram model has children.
	 */
	public boolean hasChildren(INode element) {
		if (element instanceof IDiagramModel) {
			return ((IDiagramModel) element).isOpen();
		}
		return false;
	}

	/**
	 * Mirrors the branches of getChildren so the expand arrow matches what expansion returns.
	 */
	public boolean hasChildren(Object element) {
		if (element instanceof IDatabaseDesignProject
				&& ((IDatabaseDesignProject) element).getProject().isOpen()) {
			return true;
		}
		if (isProject(element)) {
			if (getModelFolderChildren(element).length != 0) {
				return true;
			} else {
				return false;
			}
		} else	if (element instanceof IRootDiagramFolder) {
			return ((IRootDiagramFolder) element).hasChildren();
		} else {
			if (element instanceof IDiagramModel) {
				return hasChildren((INode) element);
			} else if (element instanceof IDiagram) {
				return false;
			}
		}
		return false;
	}

	/**
	 * Has no target, claims no adapter type, and ignores setTarget.
	 */
	public Notifier getTarget() {
		return null;
	}

	public boolean isAdapterForType(Object type) {
		return false;
	}

	public void setTarget(Notifier newTarget) {
	}
}
