/*
 * Runs a mapping editor. It loads a mapping root specification from the edited workspace file,
 * cleans and validates it, and picks a mapping policy from the model's scenario. The model's
 * inputs and outputs go into left and right tree viewers, which a mapping line viewer joins.
 * Selection flows both ways: selected tree nodes become the set of mappings whose endpoints are
 * all selected, and mapping selections are sent back to both trees, while updateMenus works out
 * which accept, reject and create actions apply. Each command stack change marks the editor dirty,
 * refreshes it and resyncs selection on the UI thread, and when the editor part is checked again
 * it compares workspace modification stamps of the model's resources and offers to reload.
 */
package com.ibm.datatools.metadata.mapping.editor.presentation;

import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.edit.action.CreateMappingAction;
import com.ibm.datatools.metadata.mapping.edit.presentation.DesignViewer;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditorActionBarContributor;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingOutlinePage;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingSelectionManager;
import com.ibm.datatools.metadata.mapping.edit.presentation.MultiViewer;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.editor.ModelCleanupVisitor;
import com.ibm.datatools.metadata.mapping.editor.policy.IMappingPolicy;
import com.ibm.datatools.metadata.mapping.editor.policy.MappingContext;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.model.util.MSLReportAdapter;
import com.ibm.datatools.metadata.mapping.ui.internal.ValidatingBasicCommandStack;
import com.ibm.datatools.metadata.mapping.ui.outlineview.MappingContentProvider;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineviewFactory;
import com.ibm.datatools.metadata.mapping.ui.providers.IViewContentProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.ComposedViewProvider;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.WrapperNodeDecoratingLabelProvider;
import com.ibm.datatools.metadata.mapping.ui.util.BookmarkUtility;
import com.ibm.datatools.metadata.mapping.ui.util.MappingHelperUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.action.EditingDomainActionBarContributor;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.domain.AdapterFactoryMappingDomain;
import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;
import org.eclipse.emf.mapping.presentation.viewer.MappingLineViewer;
import org.eclipse.emf.mapping.presentation.viewer.SchemaDropListener;
import org.eclipse.emf.mapping.provider.MappingItemProviderAdapterFactory;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.part.MultiPageEditorSite;
import org.w3c.dom.Document;

/**
 * The editor is its own listener: init registers it with the selection manager and the plugin log,
 * initMappingModel with the command stack, and dispose removes those three registrations along
 * with the preference listener.
 */
public class MSLEditor extends MappingEditor
	implements ISelectionChangedListener, ILogListener, CommandStackListener, IGotoMarker {

	protected Document document;
	/**
	 * Root of the loaded model. It is null until initMappingModel runs and is swapped by
	 * replaceMSLModel. Its inputs and outputs feed the two tree viewers, the empty-pane check and
	 * the resource stamp comparison.
	 */
	protected MSLMappingRootSpecification mappingRootSpecification;


	/**
	 * Set once any tracked input or output resource has a newer modification stamp than the one
	 * recorded. Only reloadModel clears it. It is exposed through hasInputOverallChanged.
	 */
	private boolean fInputOverallChanged = false;
	/**
	 * Reset at the start of every checkResourceChanged pass. It decides whether that pass asks the
	 * user to reload.
	 */
	private boolean fInputChanged = false;	
	/**
	 * Maps a resource location string to the Long modification stamp last seen for it. An entry is
	 * recorded the first time a location is checked, so a first sighting never counts as a change.
	 */
	private HashMap fInputTimestamps = new HashMap();	

	/**
	 * Callers set this list. The getter prunes, in place, any entry that is no longer nested under
	 * the mapping root.
	 */
	protected java.util.List selectedMappingSets = new ArrayList();
	protected java.util.List selectedMappings = new ArrayList();

	/**
	 * Identifies which DesignViewer view is showing. It picks the context menu contributions and
	 * decides whether the create action reads as a mapping or a group.
	 */
	protected int currentViewContextNumber = DesignViewer.mappingsView;
	protected int previousViewContextNumber = DesignViewer.mappingsView;

	/**
	 * Chosen from the model's scenario. While it is null, getXPaths returns nothing and
	 * updateMenus never enables the create action.
	 */
	protected IMappingPolicy mappingPolicy = null;
	private ILog _log;

	/**
	 * Registered on the plugin preferences. It is handed every tree viewer created here so that
	 * preference changes can refresh those viewers.
	 */
	private TreeRefreshPropertyChangeListener fPropertyChangeListener;
	
	/**
	 * This creates a model editor.
	 */
	public MSLEditor() {
		this(new MappingSelectionManager());
	}
	public MSLEditor(MappingSelectionManager mappingSelectionManager) {
		super(mappingSelectionManager);
		// init runs inside the constructor, so the listeners are attached before the editor has a
		// site or an input.
		init();
	}
	/**
	 * Forces the editor to be dirty
	 */
	
	public void setDirty(boolean dirty){
		// Only raises the dirty-property event. The workbench then re-reads the editor's dirty
		// state, so the argument itself is not stored anywhere.
		firePropertyChange(PROP_DIRTY);
	}
	
	public void doSave(IProgressMonitor saveInProgressMonitor) {
		super.doSave(saveInProgressMonitor);
		// Raised after the superclass save so that the dirty marker and the save action update
		// once the command stack has been saved.
		setDirty(false);
	}
	
	/**
	 * Default initializations
	 */
	protected void init() {

		getSelectionManager().addSelectionChangedListener(this);
		// Keeps the log so that dispose can detach from the same instance it attached to.
		_log = MSLEditorPlugin.getPlugin().getLog();
		_log.addLogListener(this);

		fPropertyChangeListener = new TreeRefreshPropertyChangeListener();
		MSLEditorPlugin.getDefault().getPluginPreferences().addPropertyChangeListener(fPropertyChangeListener);
	}

	/******************* Disposer method ********************/

	public void dispose() {
		// Listeners are removed before super.dispose, so no command stack, selection or log
		// callback reaches a disposed editor.
		getMappingDomain().getCommandStack().removeCommandStackListener(this);
		
		getSelectionManager().removeSelectionChangedListener(this);
		
		_log.removeLogListener(this);
		
		super.dispose();
		
		MSLEditorPlugin.getDefault().getPluginPreferences().removePropertyChangeListener(fPropertyChangeListener);
	}

	
	/****************** Load methods ***********************/
	protected MSLMappingRootSpecification loadModel(IFile ioFile, URI inURI) throws IOException, CoreException {
		// Loads the URI into the domain's resource set with a report adapter and casts the first
		// content object of the loaded resource to the root specification.
		return (MSLMappingRootSpecification) MSLMappingModelHelper.INSTANCE
			.load(inURI, getMappingDomain().getResourceSet(), new MSLReportAdapter(), true).getContents().get(0);
	}
	
	/**
	 * Initiate the model map
	 */
	public void initMappingModel() throws IOException, CoreException {
		// The editor input must be a file editor input, because the model is always read from a
		// workspace file.
		IFile file = ((IFileEditorInput) getEditorInput()).getFile();

		// The URI is built from the workspace full path, for example "/project/folder/model", not
		// from a file system path.
		mappingRootSpecification = loadModel(file, URI.createPlatformResourceURI(file.getFullPath().toString()));
		mappingRootSpecification.setIResource(file);
		// Validation runs on the freshly loaded specification, before the mapping root is derived
		// from it or bound to the domain.
		MSLMappingModelHelper.INSTANCE.validate(mappingRootSpecification);

		MSLMappingRoot root = MSLMappingModelHelper.getMSLMappingRoot(mappingRootSpecification);
		// The root must carry the editor's mapping domain before it is installed, so that later
		// commands run through this domain's command stack.
		root.setDomain(mappingDomain);
		setMappingRoot(root);

		// remove any pollution in the model (in case this is a pre-existing
		// model)
		ModelCleanupVisitor visitor = new ModelCleanupVisitor(mappingDomain);

		// The visitor walks the whole specification first, and its execute call runs only
		// afterwards, so the cleanup happens after the traversal has finished.
		mappingRootSpecification.accept(visitor,null);

		visitor.execute();
		
		BookmarkUtility.removeDanglingBookmarks(mappingRootSpecification);

		// Without a scenario, mappingPolicy keeps its current value, which is null on a first
		// load.
		if (mappingRootSpecification!=null && mappingRootSpecification.getScenario() != null) {
			String scenario = mappingRootSpecification.getScenario();
			mappingPolicy = MSLEditorPlugin.getDefault().getPolicyRegistry().getPolicy(scenario);
		}

		// Inputs go to the left multi-viewer and outputs to the right one, and updateMultiViewers
		// then builds the tree viewers for them.
		designViewer.getInputMultiViewer().setInput(mappingRootSpecification.getInputs());
		designViewer.getOutputMultiViewer().setInput(mappingRootSpecification.getOutputs());
		designViewer.updateMultiViewers();

		// The first mappable viewer is activated before the active viewer is looked up. The lookup
		// may still return null, and then the tree setup is skipped.
		designViewer.getInputMultiViewer().setActiveMappableViewer(0);
		MappableTreeViewer mappableTreeViewer = (MappableTreeViewer) getActiveInputViewer();
		if (mappableTreeViewer != null && mappableTreeViewer.getTree() != null) {

			mappableTreeViewer.expandToLevel(5);

			// Selecting the first root item leaves the tree with a non-empty selection, but only
			// when the tree actually has items.
			if (mappableTreeViewer.getTree().getItems().length > 0) {
				mappableTreeViewer.getTree().setTopItem(mappableTreeViewer.getTree().getItems()[0]);
				mappableTreeViewer.getTree().setSelection(new TreeItem[]{mappableTreeViewer.getTree().getItems()[0]});
			}
			
			mappableTreeViewer.refreshViewer(); 

			mappableTreeViewer.setViewerName(DesignViewer.sourceViewTitle);
		}

		// Does the same for the output side: activate the first viewer, expand it, select its
		// first item and give it the target title.
		designViewer.getOutputMultiViewer().setActiveMappableViewer(0);
		mappableTreeViewer = (MappableTreeViewer) getActiveOutputViewer();
		if (mappableTreeViewer != null && mappableTreeViewer.getTree() != null) {

			mappableTreeViewer.expandToLevel(5);

			if (mappableTreeViewer.getTree().getItems().length > 0) {
				mappableTreeViewer.getTree().setTopItem(mappableTreeViewer.getTree().getItems()[0]);
				mappableTreeViewer.getTree().setSelection(new TreeItem[]{mappableTreeViewer.getTree().getItems()[0]});
			}                                                                                        
						
			mappableTreeViewer.refreshViewer(); 
			
			mappableTreeViewer.setViewerName(DesignViewer.targetViewTitle);
			
		}

		// Shows the empty pane on each side that has no resources.
		updateViewerVisibility();

		designViewer.setFocus();
		
		// Registered only at the end, so commandStackChanged cannot fire before the viewers have
		// their inputs.
		getMappingDomain().getCommandStack().addCommandStackListener(this);
	}

	/**
	 * Needs a model already loaded and an inSpec that belongs to a resource. The old resource
	 * leaves the resource set, the new one joins it, and the derived mapping root is added to the
	 * new resource's contents. Viewers are not refreshed here.
	 */
	public void replaceMSLModel(MSLMappingRootSpecification inSpec) {
		ResourceSet rs = MSLMappingModelHelper.getResourceSet(mappingRootSpecification); 
		
		Resource oldResource = mappingRootSpecification.eResource();
		rs.getResources().remove(oldResource);
		
		Resource newResource = inSpec.eResource();
		rs.getResources().add(newResource);
		
		mappingRootSpecification = inSpec;
		
		MSLMappingRoot root = MSLMappingModelHelper.getMSLMappingRoot(mappingRootSpecification);
		newResource.getContents().add(root); 
		root.setDomain(mappingDomain);
		setMappingRoot(root);
		
	}
	
	protected void createMappableViewers(MultiViewer multiviewer) {

		// Called once for each multi-viewer, left and right. Each call builds one SWT.MULTI tree
		// viewer, so several nodes can be selected at once.
		final MappableTreeViewer treeViewer = new MappableTreeViewer(multiviewer.getContainer(), SWT.MULTI);
		
		// track it so that when node state changes, we can update things like bookmarks
		fPropertyChangeListener.addTreeViewer(treeViewer);
		
		multiviewer.addMappableViewer(treeViewer);
		// The position set on the next line tells the viewer which side it draws: 1 when this is
		// the input multi-viewer, otherwise 2.
		treeViewer.setMappingEditorState(this);

		// 1 = input (left) side, 2 = output (right) side
		treeViewer.setPosition((multiviewer == (designViewer.getInputMultiViewer())) ? 1 : 2);

		// Every tree selection goes to selectionChanged, which passes wrapper-node selections on
		// to the selection manager.
		treeViewer.addSelectionChangedListener(this);

		treeViewer.addDoubleClickListener(new IDoubleClickListener() {

			public void doubleClick(DoubleClickEvent event) {
				Object selection = ((IStructuredSelection) event.getSelection()).getFirstElement();
				// A double click toggles only expandable nodes, so leaves are left alone.
				if (treeViewer.isExpandable(selection)) {
					treeViewer.setExpandedState(selection, !treeViewer.getExpandedState(selection));
				}
			}
		});

		// A single composer supplies the content, label and sort providers, so all three work on
		// the same node model.
		IViewContentProvider mappingViewComposer = new ComposedViewProvider();

		treeViewer.setViewContentProvider(mappingViewComposer);
		treeViewer.setContentProvider(mappingViewComposer.getContentProvider());
		// Labels also pass through the workbench's label decorators.
		treeViewer.setLabelProvider(new WrapperNodeDecoratingLabelProvider(mappingViewComposer.getLabelProvider(),
			PlatformUI.getWorkbench().getDecoratorManager().getLabelDecorator()));
		treeViewer.setSortProvider(mappingViewComposer.getSortProvider());
		
		createContextMenuFor(treeViewer);
	}

	public void menuAboutToShow(IMenuManager menuManager) {
		getActionBarContributor().contributeToMenu(menuManager);
		// update runs after contributing, so the actions' enabled states match the current
		// selection when the menu opens.
		getActionBarContributor().update();
	}

	/**
	 * Enables Show Properties only when the selection manager holds something. It adds the menu
	 * for the current view context, and any other context number adds no menu items.
	 */
	public void mappingViewMenuAboutToShow(IMenuManager menuManager) {
		MappingEditorActionBarContributor mappingEditorActionBarContributor = (MappingEditorActionBarContributor) getActionBarContributor();
		java.util.List selectedObjects = new ArrayList();
		IStructuredSelection selection = (IStructuredSelection) selectionManager.getSelection();
		if (selection != null) {
			selectedObjects = selection.toList();
		}
		mappingEditorActionBarContributor
			.enableShowPropertiesAction(!selectedObjects.isEmpty());

		if (currentViewContextNumber == DesignViewer.mappingsView) {
			updateMenus();
			mappingEditorActionBarContributor.contributeToMappingViewerMappingsViewMenu(menuManager);
		} else if (currentViewContextNumber == DesignViewer.mappingGroupsView) {
			updateMenus();
			mappingEditorActionBarContributor.contributeToMappingViewerMappingSetsViewMenu(menuManager); 
		} else if (currentViewContextNumber == DesignViewer.mappingGroupDetailsView) {
			updateMenus();
			mappingEditorActionBarContributor.contributeToMappingViewerMappingSetViewMenu(menuManager);
		}
	}

	public java.util.List getMappingObjects(ISelection selection) {
		// Returns every element of a structured selection without filtering. Any other selection
		// type yields the shared immutable empty list, so callers must not add to the result.
		java.util.List selectedMappings = Collections.EMPTY_LIST;
		if (selection instanceof IStructuredSelection) {
			selectedMappings = ((IStructuredSelection) selection).toList();
		}
		return selectedMappings;
	}
	protected AdapterFactoryMappingDomain createMappingDomain() {

		// Only the mapping item provider factory is composed, and the same factory serves both
		// roles in the domain. Commands go through ValidatingBasicCommandStack.
		ComposedAdapterFactory composedAdapterFactory = new ComposedAdapterFactory(new AdapterFactory[]{
			new MappingItemProviderAdapterFactory(),});

		AdapterFactoryMappingDomain result = 
			new AdapterFactoryMappingDomain(composedAdapterFactory, composedAdapterFactory, 
			new ValidatingBasicCommandStack());
		return result;
	}

	public EditingDomainActionBarContributor getActionBarContributor() {

		IEditorSite site = getEditorSite();
		// When the editor is hosted as a page in a multi-page editor, the contributor belongs to
		// the outer editor's site, not to the page's site.
		if (site instanceof MultiPageEditorSite) {
			return (EditingDomainActionBarContributor) ((MultiPageEditorSite) site).getMultiPageEditor()
				.getEditorSite().getActionBarContributor();
		}
		return super.getActionBarContributor();
	}

	public MappingOutlinePage getContentOutlinePage() {
		// Created lazily and only once. Later calls, including the one from refreshViewers, reuse
		// the same page.
		if (contentOutlinePage == null) {
			contentOutlinePage = new MappingOutlinePage(this);
			contentOutlinePage.setLabelProvider(new MappingLabelProvider(this));
			contentOutlinePage.setFile(getModelFile().getFile());
			MappingContentProvider mappingContentProvider = OutlineviewFactory.eINSTANCE
				.createMappingContentProvider();
			contentOutlinePage.setContentProvider(mappingContentProvider);
		}

		return contentOutlinePage;
	}

	/**
	 * Brings the mapping selection in line with the tree nodes selected in
	 * the input and output viewers and updates the menus.
	 */
	public void treeNodeSelectionsChanged() {
		
		// Returns early before the design viewer exists, because getMappingLineViewer is null
		// until then.
		if (getMappingLineViewer()==null){
			return;
		}
		// ... since the line stuff is refreshing we can't rely on the line
		// calculations

		// you aren't refreshing now are you ?
		if (getMappingLineViewer().refreshInProgress()) {
			return;
		}

		// a bit of a perf hit, but I don't want to rely on outdated data
		java.util.List mappings = getMappingsWhoseTreeNodesAreSelected();
		
		// Selected mappings with neither inputs nor outputs can never be reached through tree
		// nodes, so they are carried over from the current selection instead of being dropped.
		java.util.List selections = new ArrayList();
		IStructuredSelection selection = (IStructuredSelection)getSelection();
		if (selection!=null) {
			selections = selection.toList();
		}
		
		for (Iterator it= selections.iterator(); it.hasNext();) {
			Object object = it.next();
			if (object instanceof MSLMapping) {
				
				MSLMapping m = (MSLMapping)object;
					
				if ( (m.getInputs().isEmpty() && m.getOutputs().isEmpty()) && 
					(mappings.contains(m)==false) ) {
					mappings.add(m);
				}
			}
		}
		
		// A new selection is pushed only when it differs from the current one: equal sizes with
		// every computed mapping already selected mean no change. For example, current [A, B] and
		// computed [B, A] push nothing, while computed [A, C] pushes. This avoids needless
		// selection events.
		if (mappings.size()==selections.size()) {
			for (Iterator it=mappings.iterator(); it.hasNext();) {
				if (selections.contains(it.next())==false) {
					selectionManager.setSelection(new StructuredSelection(mappings), this); 
					break;
				}
			} 
		} else {
			selectionManager.setSelection(new StructuredSelection(mappings), this);	
		}
		
			updateMenus();
	}
	
	/**
	 * Collects mappings from the lines attached to selected tree nodes on each side. Mappings
	 * reached from the left must have all their live endpoints selected on both sides, while
	 * mappings reached from the right are checked only against the left selection.
	 */
	List getMappingsWhoseTreeNodesAreSelected() {
		java.util.List relatedMappings = new ArrayList();
		MappableTreeViewer leftTreeViewer = (MappableTreeViewer) getActiveInputViewer();
		MappableTreeViewer rightTreeViewer = (MappableTreeViewer) getActiveOutputViewer();
		// should only happen during outline view selection
		if (leftTreeViewer == null || rightTreeViewer == null) {
			return relatedMappings;
		}
 
		// determine which tree nodes are selected
		IStructuredSelection leftSelection = (IStructuredSelection) leftTreeViewer.getSelection();
		// Only nodes that the policy calls mappable contribute locations, so an unmappable
		// selected node never satisfies a path.
		java.util.List leftSelectedXPaths = getXPaths(leftSelection);
		
		IStructuredSelection rightSelection = (IStructuredSelection) rightTreeViewer.getSelection();
		java.util.List rightSelectedXPaths = getXPaths(rightSelection);
		
		// calculate all lines associated with the tree node selection
		java.util.List linesConnectedToLeftTreeSelection = new ArrayList();
		for (Iterator it = leftSelection.iterator(); it.hasNext();) {
			// Assumes every element of a tree viewer selection is a wrapper node.
			IWrapperNode node = (IWrapperNode)it.next();
			java.util.List linesConnectedToThisTreeNode = leftTreeViewer.getMappingsItemIsIn(node); 
			linesConnectedToLeftTreeSelection.addAll(linesConnectedToThisTreeNode);
		}
		java.util.List linesConnectedToRightTreeSelection = new ArrayList();
		for (Iterator it = rightSelection.iterator(); it.hasNext();) {
			IWrapperNode node = (IWrapperNode)it.next();
			java.util.List linesConnectedToThisTreeNode = rightTreeViewer.getMappingsItemIsIn(node); 
			linesConnectedToRightTreeSelection.addAll(linesConnectedToThisTreeNode);
		}		
		
		// every mapping that appears when an input tree node is selected should be selected
		// unless one of its inputs or outputs does not appear (dangling paths are ignored)
		for (Iterator it = linesConnectedToLeftTreeSelection.iterator(); it.hasNext();) {
			
			// A path whose resource object is null counts as dangling and is skipped. For example,
			// with inputs /a and /b and only /a selected on the left, the mapping is excluded.
			MSLMapping mapping = (MSLMapping) it.next();
			
			boolean allInputsSelected = true;
			for (Iterator mslIt = mapping.getSpecification().getInputs().iterator(); mslIt.hasNext();) {
				MSLPath path = (MSLPath) mslIt.next();
				if (path.getResourceObject()!=null) {
					if ( !(leftSelectedXPaths.contains(path.getFullXPath()))) {
						allInputsSelected = false;
						break;
					}
				}
				
			}
			if (allInputsSelected) {
				boolean allOutputsSelected = true;
				for (Iterator mslIt = mapping.getSpecification().getOutputs().iterator(); mslIt.hasNext();) {
					MSLPath path = (MSLPath) mslIt.next();
						
						if (path.getResourceObject()!=null && // ignore dangling output
						   !(rightSelectedXPaths.contains(path.getFullXPath()))) {
							allOutputsSelected = false;
							break;
						}
				}
				if (allOutputsSelected) {
				if ((relatedMappings.contains(mapping)==false)) {
					relatedMappings.add(mapping);
				}
				}
			}
		}
		
		// A mapping reached from the right tree needs only its live inputs selected on the left.
		// Its outputs are not checked.
		for (Iterator it = linesConnectedToRightTreeSelection.iterator(); it.hasNext();) {
			
			MSLMapping mapping = (MSLMapping) it.next();
			
			boolean allInputsSelected = true;
			for (Iterator mslIt = mapping.getSpecification().getInputs().iterator(); mslIt.hasNext();) {
				MSLPath path = (MSLPath) mslIt.next();
				if (path.getResourceObject() != null) {	
					if ( !(leftSelectedXPaths.contains(path.getFullXPath()))) {
						allInputsSelected = false;
						break;
					}
				}
			}
			if (allInputsSelected)
			if ((relatedMappings.contains(mapping)==false)) {
				relatedMappings.add(mapping);
			}
		}
		
		return relatedMappings;
	}
	/**
	 * Returns the location of each selected wrapper node that the policy accepts. With no policy
	 * the list is empty, so any mapping with a live input path fails the check above.
	 */
	private java.util.List getXPaths(IStructuredSelection selection) {
		java.util.List selectedXPaths = new ArrayList();
		for (Iterator it = selection.iterator(); it.hasNext();) {
			Object object = it.next();
			if (object instanceof IWrapperNode) {
				IWrapperNode node = (IWrapperNode)object;
				if (mappingPolicy!=null && mappingPolicy.isMappable(node)) {
					selectedXPaths.add(node.getLocation());
				}
			}
		}
		return selectedXPaths;
	}

	/**
	 * A wrapper-node selection from a tree is republished through the selection manager with this
	 * editor as its source. When the event already comes from the manager, it is not republished,
	 * which prevents a loop. In both cases the method returns, so tree-node selections never go
	 * back into the trees.
	 */
	public void selectionChanged(SelectionChangedEvent event) {

		StructuredSelection selection = (StructuredSelection) event.getSelection();
		Object selectedObject = selection.getFirstElement();
		if (selection.getFirstElement() instanceof IWrapperNode) {			
			if (!(event.getSelectionProvider() instanceof MappingSelectionManager)) {
				getSelectionManager().setSelection(selection, this);
			}
			return;    
		} 
		// A SelectionEvent whose item is a tree item is ignored.
		if (selectedObject instanceof SelectionEvent) {
			if (selectedObject != null) {
				if (((SelectionEvent) selectedObject).item instanceof TreeItem) {
					return;
				}
			}
		}
		// get the tree viewers
		MappableTreeViewer leftTreeViewer = (MappableTreeViewer) getActiveInputViewer();
		if (leftTreeViewer == null) {
			return;
		}

		MappableTreeViewer rightTreeViewer = (MappableTreeViewer) getActiveOutputViewer();
		if (rightTreeViewer == null) {
			return;
		}

		// fire a selection event to the tree viewers
		leftTreeViewer.selectionChanged(event);
		rightTreeViewer.selectionChanged(event);
	}

	/**
	 * Does nothing until the line viewer and both active tree viewers exist. Lines refresh before
	 * the trees, and then menus, empty panes and the outline page are updated in that order.
	 */
	public void refreshViewers() {
		
		if (getMappingLineViewer()==null) {
			return;
		}
		
		if (getActiveInputViewer()==null) {
			return;
		}
		
		if (getActiveOutputViewer()==null) {
			return;
		}
		
		getMappingLineViewer().refreshViewer();
		
		((MappableTreeViewer)getActiveInputViewer()).refreshViewer(); 
		((MappableTreeViewer)getActiveOutputViewer()).refreshViewer();  
		
		updateMenus();
		updateViewerVisibility();
		getContentOutlinePage().notifyChanged(null);
	}
	
	protected void updateViewerVisibility(){
		if (mappingRootSpecification!=null){	
			// Shows the empty pane on a side with zero resources. This is a no-op before a model
			// is loaded.
			designViewer.inputMultiViewer.setEmptyPaneVisible(mappingRootSpecification.getInputs().size() == 0);
			designViewer.outputMultiViewer.setEmptyPaneVisible(mappingRootSpecification.getOutputs().size() == 0);
		}
	}

	public void updateMenus() {

		MappingEditorActionBarContributor contrib = (MappingEditorActionBarContributor)getActionBarContributor();

		MappableTreeViewer activeOutputViewer = (MappableTreeViewer) getActiveOutputViewer(); 
		MappableTreeViewer activeInputViewer = (MappableTreeViewer) getActiveInputViewer(); 
		
		// Only the mapping groups view uses the group context. The mappings view and the group
		// details view both use the value context.
		MappingContext context = (currentViewContextNumber == DesignViewer.mappingGroupsView) ? MappingContext.GROUP_MAPPING : MappingContext.VALUE_MAPPING ;
		
		boolean selectedValues = false;
		boolean showRejectAll = false;
		boolean dupes = false;
		Set outputs = new HashSet();
		
		// values arising from discovery selected
		int approvableLines = 0;
		// values NOT arising from discovery selected
		int otherLines = 0;
		
		java.util.List selectedMSets = new ArrayList();
		// Walks every displayed mapping once. Selected ones feed the approve and other counts, and
		// all of them feed the accept-all and reject-all state.
		java.util.List mappings = getMappingLineViewer().getMappingsToDisplay();
		for (Iterator it=mappings.iterator(); it.hasNext();) {
				Mapping mapping = (Mapping)it.next();
				if (getSelectionManager().isSelected(mapping)) {
						selectedValues = true;
						if (isSetMapping(mapping)) {
							selectedMSets.add(mapping);
						}
						
						// A selected line is approvable when it is discovered and has at least one
						// input and one output. Every other selected line counts as other.
						if (hasNotBeenAccepted(mapping) && !(mapping.getInputs().isEmpty()) && !(mapping.getOutputs().isEmpty())) {
							approvableLines++;
						} else {
							otherLines++;
						}
				}
				// Reject All depends on all displayed lines, not on the selection. Any discovered
				// line with both ends enables it.
				if (hasNotBeenAccepted(mapping) && !(mapping.getInputs().isEmpty()) && !(mapping.getOutputs().isEmpty())) {
						
						showRejectAll = true;
						if (dupes==false) {
							// look for discovered mappings sharing an output path
							for (Iterator it1 = ((MSLMapping)mapping).getSpecification().getOutputs().iterator(); it1.hasNext();) {
								MSLPath path = (MSLPath) it1.next();
								String xpath = path.getFullXPath();
								
								if (outputs.contains(xpath)==false) {
									 outputs.add(xpath);
								} else { 
									// Once two discovered lines share an output path, for example
									// both writing /t/a, the scan stops collecting and Accept All
									// stays disabled while Reject All stays enabled.
									dupes =true;
								}
							}	
						}
				}
		}
		
		// Accept is offered only when the selection is entirely approvable. Two approvable and no
		// other lines enable it, while one of each enables neither accept nor reject.
		boolean acceptMappingMenu = (approvableLines > 0) & !(otherLines > 0);
		boolean canReject = (otherLines > 0) & !(approvableLines > 0);
		
	
		
		if (showRejectAll) {
			contrib.enableRejectAllMappingsAction(true);
			contrib.enableAcceptAllMappingsAction(dupes==false);
		} else {
			contrib.enableAcceptAllMappingsAction(false);	    
			contrib.enableRejectAllMappingsAction(false);				
		}
		
		
		if (acceptMappingMenu) {
				contrib.setCreateMappingText(CreateMappingAction.ACCEPT_MAPPING_TEXT);
				contrib.enableCreateMappingAction(true); 
		
		} else {
			if (context==MappingContext.VALUE_MAPPING) {
				contrib.setCreateMappingText(CreateMappingAction.CREATE_MAPPING_TEXT);
			} else {
				contrib.setCreateMappingText(CreateMappingAction.CREATE_MAPPING_GROUP_TEXT);
			}
			boolean canCreate = false;
			// Creation is checked only when nothing is selected or only non-discovered lines are
			// selected, and a policy exists. A mixed selection always leaves create disabled.
			if ((!(selectedValues) | (canReject)) & mappingPolicy!=null) {
				
				MSLMappingSpecification group = null;
				// In the group details view, the first selected mapping set's specification is
				// passed as the group context. In every other view, group stays null.
				if (getViewContextNumber()==DesignViewer.mappingGroupDetailsView) {	
					if (getSelectedMappingSets().size()>0) { 
						group = ((MSLMapping) getSelectedMappingSets().get(0)).getSpecification();
					}
				}
				
				// A missing viewer is treated as an empty selection, so the policy always receives
				// lists.
				IStructuredSelection inputSelection = activeInputViewer==null ? StructuredSelection.EMPTY
					: (IStructuredSelection) activeInputViewer.getSelection();
								
				java.util.List inputs =  inputSelection==null? new ArrayList() : inputSelection.toList();	
				
				IStructuredSelection outputSelection = activeOutputViewer==null ? StructuredSelection.EMPTY	: 
					(IStructuredSelection) activeOutputViewer.getSelection(); 
				
				java.util.List outputs1 =  outputSelection==null? new ArrayList() : outputSelection.toList();				

				canCreate = mappingPolicy.canCreateMapping(inputs,outputs1,context, group);
			} 	
			
			contrib.enableCreateMappingAction(canCreate); 
		}
	}
	
	/**
	 * 
	 * @param spec
	 * @return true if the mapping line displays a value mapping
	 */
	public boolean isValueMapping(MSLMappingSpecification spec) {
		// Decides by the specification's map object.
		return isValueMapping(spec.getMapObject());
	}
	
	/**
	 * Defined as a value mapping without any inputs
	 */
	public boolean isConstantMapping(MSLMappingSpecification spec) {
		// Both conditions are required: a set mapping with no inputs is not constant.
		if (isValueMapping(spec) && (spec.getInputs().size()==0) ){
			return true;
		}
		return false;
	}
	
	/**
	 * 
	 * @param mapping
	 * @return true if the mapping line displays a value mapping
	 */
	public boolean isValueMapping(Mapping mapping) {
		// Any mapping that is not a set mapping counts as a value mapping.
		return !isSetMapping(mapping);
	}
	/**
	 * 
	 * @param mapping
	 * @return true if the mapping line displays a group mapping
	 */
	public boolean isSetMapping(Mapping mapping) {
		
		return MappingHelperUtils.isSetMapping(mapping);
		
	}
	

	
	/**
	 * @param spec
	 * @return the references that can be dropped from the group; currently always empty
	 */
	public Collection canTrim(MSLMappingSpecification spec) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * 
	 * @param spec
	 * @return always null
	 */
	public IWrapperNode findNodeFor(EObject spec) {
		
		return null;
		
	}


	public ILog getLog() {
		return _log;
	}

	public void logging(IStatus status, String plugin) {
		// basic IStatus information is shown to the end user when an Error status is logged
		if (status.getPlugin().equals("com.ibm.datatools.metadata.mapping.model")) {
		if (status.getSeverity() == IStatus.ERROR) {
			MessageDialog.openError(this.getSite().getShell(), status.getPlugin(), status.getMessage());
		}
		}
	}

	public MappingLineViewer getMappingLineViewer() {
		
		// Null before the design viewer is created, and several methods above test for this.
		if (designViewer!=null) {
			return designViewer.getMappingLineViewer();
		}
		return null;
		
	}

	public boolean hasNotBeenAccepted(Mapping line) {
		
			// Discovered lines count as not yet accepted. The cast requires an MSLMapping.
			if (DiscoveryHelper.isDiscoveredLine((MSLMapping)line)) {
				return true;	
			}		
				
		return false;
	}
	/**
 	 * @return the nested mappings of the mapping root
 	 */
 	public java.util.List getMappings() {
 		return getMappingRoot().getNested();
 	}
 	/**
 	 * @param selectedMappingSets
 	 *            the selectedMappingSets to set
 	 */
 	public void setSelectedMappingSets(java.util.List selectedMappingSets) {
 		this.selectedMappingSets = selectedMappingSets;
 		if (designViewer != null) {
 			// The view action for a single set is enabled only when exactly one set remains after
 			// pruning.
 			designViewer.enableMappingSetViewAction((getSelectedMappingSets().size() == 1));
 		}
 	}
 	/**
 	 * @return a list of (MSLMapping) MSLMappings if any are selected. These may
 	 *         be from an outline view selection.
 	 */
 	public java.util.List getSelectedMappingSets() {
 		if (getMappingRoot() != null) {
 			java.util.List mappings = getMappingRoot().getNested();
 			// Walks backwards so that removing by index does not shift entries not yet visited.
 			// For example, with three entries and a stale one at index 1, index 0 is still
 			// checked. The stored list is changed in place.
 			for (int i = selectedMappingSets.size() - 1; i >= 0; i--) {
 				if (!mappings.contains(selectedMappingSets.get(i))) {
 					selectedMappingSets.remove(i);
 				}
 			}
 		}
 
 		return selectedMappingSets;
 	}
 
 	/**
 	 * @param selectedMappings
 	 *            The selectedMappings to set.
 	 */
 	public void setSelectedMappings(java.util.List selectedMappings) {
 		this.selectedMappings = selectedMappings;
 	}
 
 	/**
 	 * @return Returns the selectedMappings if any are selected. These may be
 	 *         from an outline view selection.
 	 */
 	public java.util.List getSelectedMappings() {
 
 		if (getMappingRoot() != null) {
 			java.util.List mappings = getMappingRoot().getNested();
 			// Prunes the same way as getSelectedMappingSets, dropping entries no longer nested
 			// under the mapping root.
 			for (int i = selectedMappings.size() - 1; i >= 0; i--) {
 				if (!mappings.contains(selectedMappings.get(i))) {
 					selectedMappings.remove(i);
 				}
 			}
 		}
 
 		return selectedMappings;
 
 	}
 	/**
 	 * @return the DesignViewer view context that is currently visible
 	 */
 	public int getViewContextNumber() {
 		return currentViewContextNumber;
 	}
 	/**
 	 * @param backNumber
 	 *            the DesignViewer view context to make current; the old one
 	 *            becomes the previous view context.
 	 */
 	public void setViewContextNumber(int backNumber) {
 		// The old current context becomes the previous one, even when the same number is set
 		// again.
 		previousViewContextNumber = currentViewContextNumber;
 		currentViewContextNumber = backNumber;
 	}
 
 	/**
 	 * @return Returns the previousViewContextNumber.
 	 */
 	public int getPreviousViewContextNumber() {
 		return previousViewContextNumber;
 	}
	public IMappingPolicy getMappingPolicy() { 
		return mappingPolicy;
	}

	public MSLMappingRootSpecification getMappingRootSpecification() {
		return mappingRootSpecification;
	}

	public boolean sourceContainsAnXSDResource() {
		// Reads the inputs through the mapping root, not through the cached specification field.
		return containsAnXSDResource(
		MSLMappingModelHelper.getMSLMappingRootSpecification((MSLMappingRoot)getMappingRoot())
			.getInputs());
	}
	
	public boolean targetContainsAnXSDResource() {
		return containsAnXSDResource(
		MSLMappingModelHelper.getMSLMappingRootSpecification((MSLMappingRoot)getMappingRoot())
			.getOutputs());
	}
	private static boolean containsAnXSDResource(EList list) {
		if (list != null) {
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				MSLResourceSpecification item = (MSLResourceSpecification) iterator
					.next();
				
				// A plain suffix test on the location: "schemas/order.xsd" matches, and so does
				// any location ending in those three letters.
				if (item.getLocation().endsWith("xsd")) {
					return true;
				}
			}
		}
		return false;
	}

	public IStatus createLogEntry(int severity, String message) {
		// The status's plugin field holds the class's toString text, for example "class
		// ...MSLEditor", with code 0 and no exception.
		return new Status(severity, this.getClass().toString(), 0, message, null); 
	}

	public void commandStackChanged(EventObject event) {
		
		// This command stack changed property update is what enables the undo/redo/save actions  
		Shell shell = getSite().getShell();
		Display display = shell.getDisplay();
		// syncExec blocks the calling thread until the UI thread has run these steps in order:
		// dirty event, root change notice, refresh, selection resync, and then re-setting the
		// pruned mapping sets to update the set view action.
		Runnable update = new Runnable() {

			public void run() {
			
					firePropertyChange(PROP_DIRTY);
					getMappingRootChangeNotifier().fireNotifyChanged(null);
					refreshViewers();
					treeNodeSelectionsChanged();
					setSelectedMappingSets(getSelectedMappingSets());
			} 
		};
		display.syncExec(update);
	}

	protected boolean hasInputOverallChanged() {
		return fInputOverallChanged;
	}
	
	public void gotoMarker(IMarker marker) {

		// Scans all contents for the first mapping specification whose id equals the marker's
		// mapping-id attribute. If none matches, nothing changes.
		String target =  marker.getAttribute("mapping-id", "");
		EObject mappingObject=null;
		for (Iterator it = mappingRootSpecification.eAllContents(); it.hasNext();) {
			mappingObject = (EObject)it.next();
			if (mappingObject instanceof MSLMappingSpecification) {
				if ((((MSLMappingSpecification)mappingObject).getId().equals(target)) ) {
								
					// Set mappings switch to the groups view unless the groups or group details
					// view is already showing. Value mappings switch to the mappings view if it is
					// not already showing.
					if (isSetMapping(((MSLMappingSpecification)mappingObject).getMapObject())) {
						if (getViewContextNumber()!=DesignViewer.mappingGroupDetailsView &&  getViewContextNumber()!=DesignViewer.mappingGroupsView) {
								designViewer.showMappingGroupsView();  
						} 
					} else if (getViewContextNumber()!=DesignViewer.mappingsView) {
						designViewer.showMappingsView();
					}
					
					// Selection happens only after the view switch, so the line is selected in the
					// view that is now displayed.
					getDesignViewer().getMappingLineViewer().setSelection(((MSLMappingSpecification)mappingObject).getMapObject(), false, true);
					break;
				}	
			} 
		}
	}
	
	protected void reloadModel(boolean warn) {
		// The change flags are cleared before reloading, so the reloaded model starts with no
		// pending change.
		fInputOverallChanged = false;
		fInputChanged = false;
		super.reloadModel(warn);
		refreshViewers(); // covering all the bases here ... just in case a selection didn't trigger this
		// Leaves the group details view after a reload.
		if (getViewContextNumber()==DesignViewer.mappingGroupDetailsView) {
			designViewer.showMappingsView();
		}
	}
	protected void checkResourceChanged(IWorkbenchPart part) {	
		super.checkResourceChanged(part);
		// The superclass check always runs, but the stamp comparison runs only when the part being
		// checked is this editor.
		if (part!=this){
			return;
		}
		MSLMappingRootSpecification root = MSLMappingModelHelper.getMSLMappingRootSpecification((MSLMappingRoot)getMappingRoot());
		if (root==null) return;
		java.util.List list = new ArrayList();
		list.addAll(root.getInputs());
		list.addAll(root.getOutputs());
		
		fInputChanged = false;
		
		// handle the deletion case
		Iterator it = fInputTimestamps.keySet().iterator();
		for (;it.hasNext();){
			String location = (String) it.next();
			boolean keep = false;
			for (Iterator it1=list.iterator(); it1.hasNext();){
				if ((((MSLResourceSpecification)it1.next()).getLocation()).equals(location)){
					keep = true;
					break;
				} 
			}

			if (!keep) {
				// Removal goes through the iterator, which keeps the key-set walk valid.
				it.remove();
			}
		}
		
	
		for (Iterator it1=list.iterator(); it1.hasNext();){
			MSLResourceSpecification rs = (MSLResourceSpecification)it1.next();
			// Locations are resolved against the workspace root. Resources that cannot be found
			// are skipped and keep no stamp.
			IResource resource  = ResourcesPlugin.getWorkspace().getRoot().findMember(rs.getLocation());
			if (resource!=null){
				
				Long longInt = (Long)fInputTimestamps.get(rs.getLocation());
				if (longInt==null) {
					longInt = new Long(resource.getModificationStamp());
					fInputTimestamps.put(rs.getLocation(), longInt);
				}
				
				// A newer stamp marks a change and is recorded at once. For example, 100 recorded
				// and 105 found gives a change and stores 105, so declining the prompt means no
				// further prompt until the resource changes again.
				if (resource.getModificationStamp()>(longInt.longValue())) {
					fInputChanged = true;
					fInputOverallChanged = true;
					fInputTimestamps.put(rs.getLocation(), new Long(resource.getModificationStamp()));
				}
			}
		
		}
		
		if (fInputChanged) {

			 // A reload happens only if the user answers yes, and it reloads with warnings
			 // enabled.
			 if (MessageDialog.openQuestion(getEditorSite().getShell(),
					 MappingUIResources.MAPPING_EDITOR_RELOAD_TITLE,
					 MappingUIResources.MAPPING_EDITOR_RELOAD_MESSAGE)){	

				 this.reloadModel(true);	 
		
			 }
			
		}	
	}
	
	
	protected void initDragAndDrop() {
		super.initDragAndDrop();
		
		// Both panes accept file drops as copy operations only.
		int operations = DND.DROP_COPY;
		DropTarget leftSchemaDropTarget =
			new DropTarget(designViewer.getLeftViewerPaneControl(), operations);
			DropTarget rightSchemaDropTarget =
			new DropTarget(designViewer.getRightViewerPaneControl(), operations);
		
		Transfer[] types = new Transfer[] { FileTransfer.getInstance()};
		// Each side gets its own schema drop listener, and the number passed with it tells the
		// listener which side it serves.
		leftSchemaDropTarget.setTransfer(types);
		// 1 = source side, 2 = target side
		leftSchemaDropTarget.addDropListener(new SchemaDropListener(this,
		1));

		rightSchemaDropTarget.setTransfer(types);
		rightSchemaDropTarget.addDropListener(new SchemaDropListener(this,
		2));
	}
}
