/*
 * Builds the explorer tree for diagrams: an open project holding diagram models shows one root
 * diagram folder, the folder shows the dbm and ldm models, and an open model shows its diagrams.
 * Folders, models and diagram nodes are cached in static maps and a list shared by every instance.
 * An EMF adapter attached to each diagram relabels its node on rename and detaches the node when
 * the adapter is removed. The listener and EMF adapter it creates call back into it to change both
 * the caches and the viewer.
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

public class DiagramRootNodeContentProvider extends ProjectExplorerContentProvider implements IDiagramModelProvider {

	/**
	 * Used as both the folder's name and its label.
	 */
	private static final String DIAGRAM_FOLDER = ResourceLoader.DATATOOL_PROJECT_UI_EXPLORER_ROOT_FOLDER;
	
	private static final IVirtualNodeFactory factory = IServiceManager.INSTANCE.getVirtualNodeFactory();

	private static final Object[] EMPTY_ELEMENTS_ARRAY = new Object[0];
	
	/**
	 * Maps a project, or the adaptable object that replaced it as key, to its root folder.
	 */
	private static final Map projectsDiagramFolderMap = new HashMap();
	
	/**
	 * Records, for a project, the adaptable object now used as its folder key.
	 */
	private static final Map projectAdapterMap = new HashMap();
	
	/**
	 * Maps each EMF diagram to its tree node; filled by addListener and emptied on removal.
	 */
	private static final Map diagramNodeMap = new HashMap();
	
	private static final List modelsList = new LinkedList();
	
	/**
	 * Compared exactly by filterModels, since List.contains uses equals.
	 */
	private static final List fileExtensionsList = Arrays.asList(new String[] {"dbm", "ldm"});
	
	protected Map getProjectDiagramFolderMap() {
		return projectsDiagramFolderMap;
	}
	
	protected Map getProjectAdapterMap() {
		return projectAdapterMap;
	}
	
	protected Map getDiagramNodeMap() {
		return diagramNodeMap;
	}

	protected List getModelsList() {
		return modelsList;
	}
	
	private Adapter adapter = new AdapterImpl() {
		public void notifyChanged(Notification notification) {
			Object notifier = null;
			switch (notification.getEventType()) {
				case Notification.SET:
					Object feature = notification.getFeature();
					// Only a name change matters; other set features leave the label as it is.
					if (feature == NotationPackage.eINSTANCE.getDiagram_Name()) {
						notifier = notification.getNotifier();
						if (getDiagramNodeMap().containsKey(notifier)) {
							IDiagram diagramNode = (IDiagram)getDiagramNodeMap().get(notifier);
							// Null properties ask the viewer to update the whole node.
							viewer.update(diagramNode, null);
						}
					}
					break;
				// Sent whenever any adapter leaves the diagram, so the handler acts only when the
				// one removed is this adapter.
				case Notification.REMOVING_ADAPTER:		
					notifier = notification.getNotifier();
					if (notification.getOldValue() != null) {
						if (notification.getOldValue().equals(adapter)) {
							if (getDiagramNodeMap().containsKey(notifier)) {
								IDiagram diagramNode = (IDiagram)getDiagramNodeMap().get(notifier);
								// The node is taken out of the parent and then cut from its
								// diagram, so the stale diagram is not kept reachable from the
								// tree.
								if (((IDiagramModel)diagramNode.getParent()).hasDiagram((Diagram)notifier)) {
									((IDiagramModel)diagramNode.getParent()).removeChildren(diagramNode);
								}
								// Unlinks the node and forgets the diagram, so a later event finds
								// no entry.
								diagramNode.setDiagram(null);
								getDiagramNodeMap().remove(notifier);
							}
						}
					}
					break;
				default:
					break;
			}
		}
	};
	
	private boolean isProject(Object parentElement) {
		// A closed project counts as no project, so it shows no diagram folder.
		if (getProject(parentElement) != null && getProject(parentElement).isOpen()) return true;
		return false;
	}
	
	private IProject getProject(Object parentElement) {
		// Non-project elements are asked for an IProject adapter; anything else gives null.
		return parentElement instanceof IProject ? (IProject)parentElement : parentElement instanceof IAdaptable ? 
				(IProject) ((IAdaptable)parentElement).getAdapter(IProject.class) : null;
	}
	
	private IRootDiagramFolder getRootDataDiagramFolder(Object object) {
		// Keys the folder by the adaptable registered for this object, if any, else by the object.
		// Example: a call with project P creates folder F under P. A call with adaptable A of P
		// finds P unregistered, maps P to A, moves F to key A and reparents it. A later call with
		// P resolves to A and returns F.
		Object parentProject = getProjectAdapterMap().containsKey(object) ? getProjectAdapterMap().get(object) : object;
		Object project = getProject(object);
		if (project != null && !project.equals(object)) {
			if (! getProjectAdapterMap().containsKey(project) && getProjectDiagramFolderMap().containsKey(project)) {
				getProjectAdapterMap().put(project, object);
				IRootDiagramFolder folder = (IRootDiagramFolder)getProjectDiagramFolderMap().get(project);
				getProjectDiagramFolderMap().remove(project);
				getProjectDiagramFolderMap().put(object, folder);
				folder.setParent(object);
				return folder;
			}
		}
		if (getProjectDiagramFolderMap().containsKey(parentProject))
			return (IRootDiagramFolder)getProjectDiagramFolderMap().get(parentProject);
		// A new folder is built only when none is cached for the key.
		IRootDiagramFolder folder = com.ibm.datatools.project.ui.extensions.explorer.virtual.IVirtualNodeFactory.INSTANCE.
		makeRootDiagramFolder(DIAGRAM_FOLDER, DIAGRAM_FOLDER, parentProject);
		IProject rootProject = getProject(parentProject);
		getModelFolderChildren(rootProject, getModels(), folder);
		// Lets later lookups by the bare project reach the folder stored under its adaptable.
		if (! (parentProject instanceof IProject)) getProjectAdapterMap().put(rootProject, parentProject);
		getProjectDiagramFolderMap().put(parentProject, folder);
		return folder;
	}
	
	private IRootDiagramFolder getRootDataDiagramFolder(IFile file) {
		// A null file gives no folder; getDiagramModel(IFile) then returns no model.
		return file != null ? getRootDataDiagramFolder(file.getProject()) : null;
	}

	/**
	 * getChildren and hasChildren use only the length of this result to decide whether to show the
	 * folder.
	 */
	private Object[] getModelFolderChildren(Object rootProject) {
		IProject project = getProject(rootProject);
		return getModelFolderChildren(project, getModels(), getRootDataDiagramFolder(rootProject));
	}
	
	protected ResourceListener getResourceListener() {
		return new DiagramModelListener(this);
	}
	
	protected IEMFExplorerAdapter getEMFAdapter() {
		// Created on first use and reused for this provider's lifetime.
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
	
	public IDiagramModel getDiagramModel(IFile file) {
		IRootDiagramFolder folder = getRootDataDiagramFolder(file);
		return folder != null ? folder.getDiagramModel(file) : null;
	}

	public IDiagramModel getDiagramModel(Resource resource) {
		return getDiagramModel(EMFUtilities.getIFile(resource));
	}

	public List getModels() {
		return getModelsList();
	}
	
	protected List getOtherModelsList() {
		// Picks the other explorer's model list; getParentModels picks the list opposite to this
		// one.
		return viewer instanceof ProjectExplorerViewer ? cpeModelsList : dpeModelsList;
	}
	
	private List getParentModels() {
		return viewer instanceof ProjectExplorerViewer ? dpeModelsList : cpeModelsList;
	}
	
	private void openModel(IModel parentModel, IFile file, IModel model) {
		// The model is opened only when a parent model is registered and the file's EMF resource
		// is already loaded.
		if (parentModel != null && 
				EMFUtilities.getEMFResource(file) != null && 
				EMFUtilities.getEMFResource(file).isLoaded()) {
			model.open();

			// Diagrams are registered before the viewer expands and refreshes, so the new children
			// are shown.
			registerDiagrams(model);
			
			viewer.expandToLevel(model, 1);
			viewer.refresh(model);
		}
	}
	
	/**
	 * Expects a non-null file, because the folder it yields is dereferenced. A new model is added
	 * to the viewer and list before it is opened, and an existing closed model is reopened.
	 */
	public void addDiagramModel(IFile file) {
		IModel parentModel = super.getRegisteredModel(getParentModels(), file);
		IModel model;
		IRootDiagramFolder folder = getRootDataDiagramFolder(file);
		if ((model = folder.getDiagramModel(file)) == null) {
			viewer.add(folder, model = makeModel(file, folder));
			getModels().add(model);
			openModel(parentModel, file, model);
		}
		else {
			if (! model.isOpen())
				openModel(parentModel, file, model);
		}
	}

	public void addDiagram(Resource resource, Diagram diagram) {
		// Nothing happens when the resource maps to no diagram model.
		IDiagramModel model = getDiagramModel(resource);
		if (model != null)
			addDiagram(model, diagram);
	}

	public void removeDiagram(Resource resource, Diagram diagram) {
		IDiagramModel model = getDiagramModel(resource);
		if (model != null)
			removeDiagram(model, diagram);
	}
	
	public void addDiagram(IDiagramModel model, Diagram diagram) {
		// A diagram already under the model is skipped, so repeated calls add no duplicate nodes.
		if (! model.hasDiagram(diagram)) {
			IDiagram d = factory.makeDiagram(diagram.getName(), diagram.getName(), model, diagram);
			// The adapter is attached before the viewer sees the node, so rename and removal
			// events reach it.
			addListener(d, diagram);
			viewer.add(model, d);
		}
	}
	
	/**
	 * Undoes addDiagram: detaches the node, removes it from the viewer, drops the adapter and map
	 * entry, and finally closes any editor on the diagram.
	 */
	public void removeDiagram(IDiagramModel model, Diagram diagram) {
		IDiagram d = model.getDiagram(diagram);
		if (d != null) {
			((IVirtualNode)d.getParent()).removeChildren(d);
			d.setDiagram(null);
			viewer.remove(d);
			diagram.eAdapters().remove(adapter);
			getDiagramNodeMap().remove(diagram);
			IRegistrationManager.INSTANCE.closeEditor(diagram);
		}
	}
	public void registerDiagrams(IModel model) {
		// Works only on a model with no children, so a second call adds nothing; openModel clears
		// the children first to force a reload.
		if (! model.hasChildren()) {
			IDiagram[] diagrams = IRegistrationManager.INSTANCE.getDiagrams((IFile)model.getModel(), model);
			for (int i = 0, n = diagrams.length; i < n; i++) {
				IDiagram diagram = diagrams[i];
				// Every fetched diagram gets the adapter, even one the model already holds; only
				// new ones become children.
				addListener(diagram, diagram.getDiagram());
				if (! ((IDiagramModel)model).hasDiagram(diagram.getDiagram()))
					model.getChildren().add(diagrams[i]);
			}
		}
	}
	
	/**
	 * Detaches the model from its parent, the shared list and the viewer.
	 */
	public void removeDiagramModel(IFile file) {
		IDiagramModel model = getDiagramModel(file);
		if (model != null) {
			((IVirtualNode)model.getParent()).removeChildren(model);
			getModels().remove(model);
			viewer.remove(model);
		}
	}
	
	public void openModel(IFile file, Resource resource) {
		// syncExec blocks the caller until the display thread has rebuilt the model; the model is
		// found by file alone.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				IRootDiagramFolder folder = getRootDataDiagramFolder(file);
				IDiagramModel model = folder != null ? folder.getDiagramModel(file) : null;
				if (model != null) {
					model.removeAllChildren();
					model.open();
					registerDiagrams(model);
					// The refresh is skipped while the viewer is busy.
					if (!viewer.isBusy()) viewer.refresh(model, true);
				}
			}
		});
	}

	/**
	 * Runs on the caller's thread. Closing before clearing leaves an empty model that getChildren
	 * and hasChildren treat as childless.
	 */
	public void closeModel(IFile file, Resource resource) {
		IDiagramModel model = getDiagramModel(file);
		if (model != null) {
			model.close();
			model.removeAllChildren();
			viewer.refresh(model, true);
		}
	}
	
	private void addListener(IDiagram node, Diagram diagram) {
		// A later node for the same diagram replaces the earlier entry; the adapter is attached
		// once.
		getDiagramNodeMap().put(diagram, node);
		if (! diagram.eAdapters().contains(adapter))
			diagram.eAdapters().add(adapter);
	}
	
	/**
	 * Keeps only diagram models whose file extension is in the list; other children are dropped.
	 */
	private Object[] filterModels(Object[] models) {
		List filteredModels = new LinkedList();
		for (int i = 0, n = models.length; i < n; i++)
			if (models[i] instanceof IDiagramModel &&
					fileExtensionsList.contains(((IDiagramModel)models[i]).getModel().getFileExtension()))
				filteredModels.add(models[i]);
		return filteredModels.toArray();
	}
	
	/**
	 * A design project always shows its folder. An open project shows it only when it has models,
	 * so a project with zero models gives an empty array. A folder shows its filtered models, and
	 * an open model registers and returns its diagrams.
	 */
	public Object[] getChildren(Object parentElement) {  
		if (parentElement instanceof IDatabaseDesignProject
				&& ((IDatabaseDesignProject)parentElement).getProject().isOpen()) {
			return new Object[]{getRootDataDiagramFolder(((IDatabaseDesignProject)parentElement).getProject())};
		} 
		if (isProject(parentElement)) {
			Object[] models = getModelFolderChildren(parentElement);
			if (models.length != 0) return new Object[]{getRootDataDiagramFolder(parentElement)};
		}
		else if (parentElement instanceof IRootDiagramFolder) {
			IRootDiagramFolder diagramFolder = (IRootDiagramFolder)parentElement;
			return filterModels(diagramFolder.getChildrenArray());
		} 
		else if (parentElement instanceof IDiagramModel) {
			if (((IDiagramModel)parentElement).isOpen()) {
				registerDiagrams((IDiagramModel)parentElement);
				return ((IDiagramModel)parentElement).getChildrenArray();
			}
		} 
		return EMPTY_ELEMENTS_ARRAY;
	}

	public Object getParent(Object element) {
		// Projects sit under the workspace root; folders, models and diagrams report their stored
		// parent.
		if (isProject(element))
			return ResourcesPlugin.getWorkspace().getRoot();
		else if (element instanceof IRootDiagramFolder)
			return ((IRootDiagramFolder)element).getParent();
		else if (element instanceof IDiagramModel)
			return ((IDiagramModel)element).getParent();
		else if (element instanceof IDiagram)
			return ((IDiagram)element).getParent();
		return null;
	}

	/**
	 * A closed model reports no children, so it shows no expand arrow.
	 */
	public boolean hasChildren(INode element) {
		if (element instanceof IDiagramModel)
			return ((IDiagramModel)element).isOpen();
		return false;
	}
	
	public boolean hasChildren(Object element) {
		// An open design project always reports children, matching getChildren, which always gives
		// it a folder.
		if (element instanceof IDatabaseDesignProject
				&& ((IDatabaseDesignProject)element).getProject().isOpen()) {
			return true;
		}
		if (isProject(element)) {
			if (getModelFolderChildren(element).length != 0) return true;
			else return false;
		}
		if (element instanceof IRootDiagramFolder) {
			return ((IRootDiagramFolder)element).hasChildren();
		} 
		else if (element instanceof IDiagramModel) {
			return hasChildren((INode)element);
		}
		else if (element instanceof IDiagram) return false;
		return false;
	}

	/**
	 * These return no target and match no type; setTarget keeps nothing.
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
