/*
 * Hosts the mapping editor that loads a mapping root specification from the editor's workspace
 * file, shows its input and output resources in source and target tree viewers, and keeps the tree
 * selections, the mapping line viewer and the shared selection manager in step. initMappingModel
 * loads the model, looks up the scenario's mapping policy and registers the editor with the
 * command stack. After that, every command-stack change refreshes the viewers, recomputes the
 * selected mappings and re-derives action enablement in updateMenus. The fields shared across
 * methods are the root specification, the mapping policy, the current and previous view context
 * numbers and the input timestamps used to offer reloads. Listeners added in init and
 * initMappingModel are removed again in dispose.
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
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.action.EditingDomainActionBarContributor;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.MappingRoot;
import org.eclipse.emf.mapping.domain.AdapterFactoryMappingDomain;
import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;
import org.eclipse.emf.mapping.presentation.viewer.MappingLineViewer;
import org.eclipse.emf.mapping.presentation.viewer.SchemaDropListener;
import org.eclipse.emf.mapping.provider.MappingItemProviderAdapterFactory;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.dialogs.IDialogConstants;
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
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.part.MultiPageEditorPart;
import org.eclipse.ui.part.MultiPageEditorSite;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.w3c.dom.Document;

/**
 * This is the top level container for all of your mapping viewers.
 */
public class MSLEditor 
  extends MappingEditor 
  implements ISelectionChangedListener, ILogListener, CommandStackListener, IGotoMarker
{
  protected Document document;
  /**
   * Set by initMappingModel or replaced by replaceMSLModel, and null until a model has loaded;
   * updateViewerVisibility and the upgrade check in updateMenus test for null before using it.
   */
  protected MSLMappingRootSpecification mappingRootSpecification;
  /**
   * Becomes true when checkResourceChanged sees any mapped resource's modification stamp grow, and
   * stays true until reloadModel clears it; hasInputOverallChanged reports it.
   */
  private boolean fInputOverallChanged = false;
  /**
   * Recomputed on each checkResourceChanged call; when it ends up true, the user is asked whether
   * to reload.
   */
  private boolean fInputChanged = false;
  /**
   * Maps a resource location string to the Long modification stamp last seen for it; entries for
   * locations the model no longer references are dropped in checkResourceChanged.
   */
  private HashMap fInputTimestamps = new HashMap();

	/**
	 * The mapping sets selected by the user  
	 */
	protected List selectedMappingSets = new ArrayList();
	
	/**
	 * The selected mappings by the user  
	 */
	protected List selectedMappings = new ArrayList();

	/**
	 * The number that indicates the current view context   
	 */
	protected int currentViewContextNumber = DesignViewer.mappingsView;
	
	/**
	 * The number that indicates the previous view context   
	 */
	protected int previousViewContextNumber = DesignViewer.mappingsView;
  
	// The instance that handles creating mappings to be responsive to the user context.
	//
	protected IMappingPolicy mappingPolicy = null;

	/**
	 * The plug-in log that this editor listens to through logging; it is fetched in init and the
	 * listener is removed in dispose.
	 */
	private ILog _log;
	
  /**
   * Created in init during construction and registered with the plug-in preferences;
   * createMappableViewers adds each new tree viewer to it, so it has to exist before any viewer is
   * built.
   */
  private TreeRefreshPropertyChangeListener fPropertyChangeListener;

  /**
   * Supplies a fresh selection manager so the editor always has one to register with in init.
   */
  public MSLEditor(){ this(new MappingSelectionManager()); }
  public MSLEditor(MappingSelectionManager mappingSelectionManager) { 
	super(mappingSelectionManager);
    // Runs after the superclass constructor, so the selection manager passed to super is the one
    // this editor subscribes to.
    init();
  }
  
  public void setDirty(boolean value) {
	  // THIS SHOULD MAKE SURE THE DIRTY MARKER APPEARS/DISAPPEARS FROM THE EDITOR TAB.
	  firePropertyChange(PROP_DIRTY);
  }
  
  @Override
  public void doSave(IProgressMonitor progressMonitor) {
	  super.doSave(progressMonitor);	  
	  // Fired after the superclass save so the tab's dirty marker is updated to reflect the saved
	  // state.
	  setDirty(false);
  }

  protected void init()
  {
	// Each subscription made here (selection manager, plug-in log, preference changes) has a
	// matching removal in dispose.
	getSelectionManager().addSelectionChangedListener(this);	  
	
    _log = MSLEditorPlugin.getPlugin().getLog();
    _log.addLogListener(this);
    fPropertyChangeListener = new TreeRefreshPropertyChangeListener();
    MSLEditorPlugin.getDefault().getPluginPreferences().addPropertyChangeListener(fPropertyChangeListener);
  }
  
  public void dispose(){
    // Removes the command-stack listener that initMappingModel added as its last step; the
    // preference listener is detached after super.dispose has run.
    getMappingDomain().getCommandStack().removeCommandStackListener(this);
    getSelectionManager().removeSelectionChangedListener(this);
    _log.removeLogListener(this);
    super.dispose();
    MSLEditorPlugin.getDefault().getPluginPreferences().removePropertyChangeListener(fPropertyChangeListener);
  }
  
  protected MSLMappingRootSpecification loadModel(IFile modelFile, URI resourceURI) throws IOException, CoreException {
	  // Loads the file into the mapping domain's own resource set, so the model shares that set
	  // with the editing domain; a report adapter is attached while loading.
	  Resource resource = MSLMappingModelHelper.INSTANCE.load(resourceURI, getMappingDomain().getResourceSet(), new MSLReportAdapter(), true);
	  // The root specification is taken to be the first content object; a resource with no
	  // contents would make get(0) throw.
	  return (MSLMappingRootSpecification) resource.getContents().get(0);
  }

  public void initMappingModel() throws IOException, CoreException {
    IFile resourceFile = ((IFileEditorInput) getEditorInput()).getFile();
    // For a missing file, returns before any model is loaded, so the root specification, mapping
    // policy and command-stack listener are all left unset.
    if (!resourceFile.exists()) {
      return;
    }
    // Builds a platform resource URI from the file's workspace full path, so the loaded resource
    // resolves inside the workspace.
    URI fileURI = URI.createPlatformResourceURI(resourceFile.getFullPath().toString());
    mappingRootSpecification = loadModel(resourceFile,fileURI);
    mappingRootSpecification.setIResource(resourceFile);
    // Validation runs before the XSD and mapping-validity checks below, so those checks see the
    // validated model.
    MSLMappingModelHelper.INSTANCE.validate(mappingRootSpecification);
    // Models without an XSD whose XMI ids are not yet upgraded get an informational notice;
    // setBlockOnOpen(false) lets loading continue while the dialog is open.
    if (!MappingHelperUtils.mappingRootContainsXsdModel(mappingRootSpecification) && !mappingRootSpecification.isXmiIdUpgraded()) {
    	MessageDialog loadDialog = new MessageDialog(Display.getCurrent().getActiveShell(), 
    			MappingUIResources.MAPPING_EDITOR_UPGRADE_LOAD_TITLE, null, MappingUIResources.MAPPING_EDITOR_UPGRADE_LOAD_MESSAGE, MessageDialog.INFORMATION, new String[] {IDialogConstants.OK_LABEL}, 0);
    	loadDialog.setBlockOnOpen(false);
    	loadDialog.open(); 
    }
    // Checks two levels of nesting: each top-level mapping of the root and the MSLMappings
    // directly nested in it. A specification already flagged invalid is re-checked with
    // isValidMapping, and only a failed re-check counts as broken.
    if (!MappingHelperUtils.mappingRootContainsXsdModel(mappingRootSpecification)) {
    	boolean invalidMappingFound = false;
    	MappingRoot mappingroot = MSLMappingModelHelper.getMSLMappingRoot(mappingRootSpecification);
    	for (Iterator iter = mappingroot.getNested().iterator(); iter.hasNext(); ) {
    		// Every top-level nested mapping is cast to MSLMapping, so any other element type
    		// there would raise ClassCastException.
    		MSLMapping mslResourceSpecificationObject = (MSLMapping) iter.next();
    		for (Object obj : mslResourceSpecificationObject.getNested()) {
    			if (obj instanceof MSLMapping) {
	    			MSLMapping mslMapping = (MSLMapping) obj;
	    			if (!mslMapping.getSpecification().isValid()) {
	    				MSLMappingSpecification currentTempMappingSpecification = mslMapping.getSpecification();
	    				boolean valid = MappingHelperUtils.isValidMapping(currentTempMappingSpecification);
	    				if (!valid) {
	    					invalidMappingFound = true;
	    					// Leaves only the inner loop; the outer loop keeps running but the
	    					// flag stays true, so the dialog still opens once.
	    					break;
	    				}
	    			}    			
    			}
    		}
    	}
    	if (invalidMappingFound) {
        	MessageDialog loadDialog = new MessageDialog(Display.getCurrent().getActiveShell(), 
        			MappingUIResources.MAPPING_EDITOR_BROKEN_MAPPING_LOAD_TITLE, null, MappingUIResources.MAPPING_EDITOR_BROKEN_MAPPING_LOAD_MESSAGE, MessageDialog.INFORMATION, new String[] {IDialogConstants.OK_LABEL}, 0);
        	loadDialog.setBlockOnOpen(false);
        	loadDialog.open(); 
    	}
    }
    MSLMappingRoot theMappingRoot = MSLMappingModelHelper.getMSLMappingRoot(mappingRootSpecification);
    // The mapping root is tied to this editor's domain before it is installed with setMappingRoot,
    // so commands built from it run on this domain's command stack.
    theMappingRoot.setDomain(mappingDomain);
    setMappingRoot(theMappingRoot);
    ModelCleanupVisitor cleanupVisitor = new ModelCleanupVisitor(mappingDomain);
    // The visitor first gathers its work while walking the model through accept, and only execute
    // applies it, so both calls are needed and in this order.
    mappingRootSpecification.accept(cleanupVisitor, null);
    cleanupVisitor.execute();
    // Bookmarks left pointing at mappings that no longer exist are removed once the model is
    // loaded.
    BookmarkUtility.removeDanglingBookmarks(mappingRootSpecification);
    // The policy comes from the registry for the model's scenario id; without a scenario,
    // mappingPolicy stays null, so getXPaths reports no mappable nodes and updateMenus keeps
    // mapping creation disabled.
    if( (mappingRootSpecification != null) && (mappingRootSpecification.getScenario() != null)){
    	String scenarioId = mappingRootSpecification.getScenario();
    	mappingPolicy = MSLEditorPlugin.getDefault().getPolicyRegistry().getPolicy(scenarioId);
    }

    // Inputs feed the source multi-viewer and outputs the target multi-viewer; updateMultiViewers
    // runs after both inputs are set.
    designViewer.getInputMultiViewer().setInput(mappingRootSpecification.getInputs());
    designViewer.getOutputMultiViewer().setInput(mappingRootSpecification.getOutputs());
    designViewer.updateMultiViewers();

    // Activates the first source viewer, expands it five levels and scrolls to and selects the
    // first root item, so a loaded model opens with a visible selection.
    designViewer.getInputMultiViewer().setActiveMappableViewer(0);
    MappableTreeViewer inputTreeViewer = (MappableTreeViewer) getActiveInputViewer();
    if (inputTreeViewer == null || inputTreeViewer.getTree() == null) {
    } else {
    	inputTreeViewer.expandToLevel(5);
    	// Guards the index 0 access for a tree with no items, such as a model with no input
    	// resources.
    	if (inputTreeViewer.getTree().getItems().length > 0) {
    		inputTreeViewer.getTree().setTopItem(inputTreeViewer.getTree().getItems()[0]);
    		inputTreeViewer.getTree().setSelection(new TreeItem[]{inputTreeViewer.getTree().getItems()[0]});
    	}
    	inputTreeViewer.refreshViewer();
    	inputTreeViewer.setViewerName(DesignViewer.sourceViewTitle);
    }

    // Does the same for the first target viewer, which gets the target view title.
    designViewer.getOutputMultiViewer().setActiveMappableViewer(0);
    MappableTreeViewer outputTreeViewer = (MappableTreeViewer) getActiveOutputViewer();
    if (outputTreeViewer == null || outputTreeViewer.getTree() == null) {
    } else {
    	outputTreeViewer.expandToLevel(5);
    	if (outputTreeViewer.getTree().getItems().length > 0) {
    		outputTreeViewer.getTree().setTopItem(outputTreeViewer.getTree().getItems()[0]);
    		outputTreeViewer.getTree().setSelection(new TreeItem[]{outputTreeViewer.getTree().getItems()[0]});
    	}
    	outputTreeViewer.refreshViewer();
    	outputTreeViewer.setViewerName(DesignViewer.targetViewTitle);
    }
    // Shows the empty placeholder pane on any side that has no resources.
    updateViewerVisibility();    
    // Registered as the final step, after the model and viewers are in place, so
    // commandStackChanged refreshes a fully set up editor.
    getMappingDomain().getCommandStack().addCommandStackListener(this);
  }

  public void replaceMSLModel(MSLMappingRootSpecification newMSLModel) {
	  // Takes the resource set from the current root specification, so a model has to be loaded
	  // before this is called.
	  ResourceSet resourceSet = MSLMappingModelHelper.getResourceSet(mappingRootSpecification);
	  Resource resource;
	  resource = mappingRootSpecification.eResource();
	  // The old resource leaves the resource set and the new one joins it, so the set holds one
	  // mapping file at a time.
	  resourceSet.getResources().remove(resource);
	  resource = newMSLModel.eResource();
	  resourceSet.getResources().add(resource);
	  mappingRootSpecification = newMSLModel;
	  MSLMappingRoot theMappingRoot = MSLMappingModelHelper.getMSLMappingRoot(mappingRootSpecification);
	  // The new specification's mapping root is put into the new resource's contents and tied to
	  // this domain. Viewers, the mapping policy and the command-stack listener are not touched
	  // here.
	  resource.getContents().add(theMappingRoot);
	  theMappingRoot.setDomain(mappingDomain);
	  setMappingRoot(theMappingRoot);
  }
  
  protected void createMappableViewers(final MultiViewer multiViewer){
    // SWT.MULTI lets several tree nodes be selected at once, which
    // getMappingsWhoseTreeNodesAreSelected relies on when matching multi-node mappings.
    final MappableTreeViewer treeViewer = new MappableTreeViewer(multiViewer.getContainer(), SWT.MULTI);
    fPropertyChangeListener.addTreeViewer(treeViewer);
    multiViewer.addMappableViewer(treeViewer);
    treeViewer.setMappingEditorState(this);
    // Position 1 marks the source side and 2 the target side; the same numbers are passed to the
    // drop listeners in initDragAndDrop.
    treeViewer.setPosition(multiViewer == designViewer.getInputMultiViewer() ? 1 : 2);
    treeViewer.addSelectionChangedListener(this);
    // A double-click on an expandable node toggles its expanded state; leaf nodes are left alone.
    treeViewer.addDoubleClickListener(new IDoubleClickListener() {
            public void doubleClick(DoubleClickEvent event) {
            IStructuredSelection selection = (IStructuredSelection)
                event.getSelection();
            Object element = selection.getFirstElement();    
            if (treeViewer.isExpandable(element)) {
               treeViewer.setExpandedState(element, !treeViewer.getExpandedState(element));
             }
            }
    });

   // Need to set the various providers
    //
    IViewContentProvider viewProvider = new ComposedViewProvider();
    // A single composed view provider supplies the content, label and sort providers, so all three
    // work on the same wrapper nodes; the labels are also run through the workbench label
    // decorator.
    treeViewer.setViewContentProvider(viewProvider);
    treeViewer.setContentProvider(viewProvider.getContentProvider());
    treeViewer.setLabelProvider(new WrapperNodeDecoratingLabelProvider(
            viewProvider.getLabelProvider(),
            PlatformUI.getWorkbench().getDecoratorManager().getLabelDecorator()));
    treeViewer.setSortProvider(viewProvider.getSortProvider());
 
	// The context menu is built only after the providers are set on the viewer.
	createContextMenuFor(treeViewer);
  }
  
  public void menuAboutToShow(IMenuManager menuManager) {
	// update runs after the menu is filled, so the enabled state of the contributed actions is
	// refreshed for this menu.
	getActionBarContributor().contributeToMenu(menuManager);
    getActionBarContributor().update();
  }

  public void mappingViewMenuAboutToShow(IMenuManager menuManager) {
	// The cast assumes the contributor found by getActionBarContributor is a
	// MappingEditorActionBarContributor.
	MappingEditorActionBarContributor contributor = (MappingEditorActionBarContributor) getActionBarContributor();
    List currentSelectedMappings = new ArrayList();
    IStructuredSelection currentSelection = (IStructuredSelection)selectionManager.getSelection();
    // A null selection is treated as an empty list, which disables the properties action.
    if (currentSelection != null) {
      currentSelectedMappings = currentSelection.toList();
    }

   	contributor.enableShowPropertiesAction(!currentSelectedMappings.isEmpty());    		    			

//	 Show context specific actions
    contributor.updateAddRemoveBookmarkAction(currentSelection);
    contributor.updateAddBookmarkAction(currentSelection);
	// Each known view context refreshes action enablement and then contributes its own menu; any
	// other context number adds no mapping menu entries.
	if (currentViewContextNumber == DesignViewer.mappingsView)
	{
      updateMenus();
   	  contributor.contributeToMappingViewerMappingsViewMenu(menuManager);
	}
    else if (currentViewContextNumber == DesignViewer.mappingGroupsView)
    {
      updateMenus();
      contributor.contributeToMappingViewerMappingSetsViewMenu(menuManager);
    }
    else if (currentViewContextNumber == DesignViewer.mappingGroupDetailsView)
    {
      updateMenus();
      contributor.contributeToMappingViewerMappingSetViewMenu(menuManager);
    }
   } 

  /**
   * Returns the objects of a structured selection as a list
   */
  public List getMappingObjects(ISelection selection) {
    // Returns an immutable empty list for non-structured selections, so callers must not add to
    // the result.
    List list = Collections.EMPTY_LIST;
    if (selection instanceof IStructuredSelection) {
      IStructuredSelection structuredSelection = (IStructuredSelection)selection;
      list = structuredSelection.toList();
    }
    return list;
  }
 
  
  protected AdapterFactoryMappingDomain createMappingDomain() {
	  // The same composed adapter factory is passed twice to the domain, and the domain's command
	  // stack is a ValidatingBasicCommandStack.
	  AdapterFactory adapterFactory = 
		  new ComposedAdapterFactory(new AdapterFactory[] {new MappingItemProviderAdapterFactory()});
	  return new AdapterFactoryMappingDomain(adapterFactory, adapterFactory, new ValidatingBasicCommandStack());
  }
  
	public EditingDomainActionBarContributor getActionBarContributor() {
      Object site = getEditorSite();
      // Inside a multi-page editor this part's own site is a nested site, so the code climbs to
      // the containing editor's site and returns that site's action bar contributor.
      if(site instanceof MultiPageEditorSite){
    	MultiPageEditorSite multiPageEditorSite = (MultiPageEditorSite)site;
    	site = multiPageEditorSite.getMultiPageEditor(); // MultiPageEditorPart
    	site = ((MultiPageEditorPart)site).getEditorSite();
    	site = ((IEditorSite)site).getActionBarContributor(); 
        return (EditingDomainActionBarContributor)site;
      } else {
    	return super.getActionBarContributor();
      }
    }

  public MappingOutlinePage getContentOutlinePage() {
    // The outline page is built once, on first request; later calls return the same instance with
    // its label and content providers already set.
    if (contentOutlinePage == null) {
    	contentOutlinePage = new MappingOutlinePage(this);
    	contentOutlinePage.setLabelProvider(new MappingLabelProvider(this));
    	contentOutlinePage.setFile(getModelFile().getFile());
    	MappingContentProvider mcp = OutlineviewFactory.eINSTANCE.createMappingContentProvider();
    	contentOutlinePage.setContentProvider(mcp);
    }
    return contentOutlinePage;
  }

  /**
   * This is invoked when the tree node selections have changed
   */
  public void treeNodeSelectionsChanged() {
    // return if the line viewer has not been created yet (can happen in a multi-page editor)
    if (getMappingLineViewer() == null) {
      return;
    }
    // Selection changes raised while the line viewer is refreshing are ignored, so the refresh's
    // own tree updates do not rewrite the mapping selection.
    if (getMappingLineViewer().refreshInProgress()) {
      return;
    }
    // Starts from the mappings fully covered by the tree selections, then keeps any currently
    // selected mapping that has neither inputs nor outputs. Such mappings cannot match a tree
    // node, so they would otherwise drop out of the selection.
    List mappingsToSelect = getMappingsWhoseTreeNodesAreSelected();
    List currentSelectedMappings = new ArrayList();
    IStructuredSelection currentSelection = (IStructuredSelection)getSelection();
    if (currentSelection != null) {
      currentSelectedMappings = currentSelection.toList();
    }
    for (Iterator x=currentSelectedMappings.iterator(); x.hasNext();) {
      Object obj = x.next();
      if (obj instanceof MSLMapping) {
        MSLMapping mapping = (MSLMapping)obj;
        if (mapping.getInputs().isEmpty() && mapping.getOutputs().isEmpty() &&
          !mappingsToSelect.contains(mapping)) {
          mappingsToSelect.add(mapping);
        }
      }
    }
    // A new selection is pushed only when it differs: equal size with every computed mapping
    // already selected counts as unchanged. For a current selection [A, B], computing [B, A] sets
    // nothing, while [A, C] replaces it.
    if( mappingsToSelect.size() == currentSelectedMappings.size()) {
      for (Iterator x=mappingsToSelect.iterator(); x.hasNext();) {
        if (!currentSelectedMappings.contains(x.next())) {
          selectionManager.setSelection(new StructuredSelection(mappingsToSelect), this);
          break;
        }
      }
    }
    else {
      selectionManager.setSelection(new StructuredSelection(mappingsToSelect), this);
    }
    
    updateMenus();
  }
  
  /**
   * Returns the mappings whose resolved paths are all selected in the tree viewers
   */
 List getMappingsWhoseTreeNodesAreSelected() {
   // A mapping is picked when every resolved path it refers to is among the selected tree nodes;
   // candidates are only mappings that some selected node takes part in.
   List mappingsToSelect = new ArrayList();
   MappableTreeViewer sourceTreeViewer = (MappableTreeViewer)getActiveInputViewer();
   MappableTreeViewer targetTreeViewer = (MappableTreeViewer)getActiveOutputViewer();

   // return if the viewers have not been created yet (can happen in a multi-page editor)
   if (sourceTreeViewer == null || targetTreeViewer == null) {
     // Returns an empty list before both viewers exist, so no mapping is selected.
     return mappingsToSelect;
   }

   IStructuredSelection sourceSelection = (IStructuredSelection)sourceTreeViewer.getSelection();
   // Only nodes the mapping policy accepts as mappable contribute XPaths; see getXPaths.
   List selectedSourceNodeXPaths = getXPaths(sourceSelection);
   IStructuredSelection targetSelection = (IStructuredSelection)targetTreeViewer.getSelection();
   List selectedTargetNodeXPaths = getXPaths(targetSelection);
   List sourceMappings = new ArrayList();
   // The candidate list can hold the same mapping more than once when several selected nodes share
   // it; the contains check below keeps the result free of duplicates.
   for (Iterator x=sourceSelection.iterator(); x.hasNext(); ) {
     sourceMappings.addAll(sourceTreeViewer.getMappingsItemIsIn((IWrapperNode)x.next()));
   }
   List targetMappings = new ArrayList();
   for (Iterator x=targetSelection.iterator(); x.hasNext(); ) {
     targetMappings.addAll(targetTreeViewer.getMappingsItemIsIn((IWrapperNode)x.next()));
   }
   // Source-side candidates qualify only if every input path is in the source selection and every
   // output path is in the target selection. Paths whose resource object is null are skipped, so
   // unresolved paths never block a mapping.
   nextSourceMapping:
   for (Iterator x=sourceMappings.iterator(); x.hasNext();) {
     MSLMapping mapping = (MSLMapping)x.next();
     for (Iterator y=mapping.getSpecification().getInputs().iterator(); y.hasNext();) {
       MSLPath mslPath = (MSLPath)y.next();
       Object resObj = mslPath.getResourceObject();
       if (!selectedSourceNodeXPaths.contains(mslPath.getFullXPath()) && resObj != null) {
         continue nextSourceMapping;
       }
     }
     for (Iterator y=mapping.getSpecification().getOutputs().iterator(); y.hasNext();) {
       MSLPath mslPath = (MSLPath)y.next();
       Object resObj = mslPath.getResourceObject();
       if (!selectedTargetNodeXPaths.contains(mslPath.getFullXPath()) && resObj != null) {
         continue nextSourceMapping;
       }
     }
     if (!mappingsToSelect.contains(mapping)) {
       mappingsToSelect.add(mapping);
     }
   }
   // Target-side candidates are only checked on their input paths against the source selection.
   // For example, selecting just a target node picks a mapping with no inputs, but not one whose
   // resolved input is unselected.
   nextTargetMapping:
   for (Iterator x=targetMappings.iterator(); x.hasNext();) {
     MSLMapping mapping = (MSLMapping)x.next();
     for (Iterator y=mapping.getSpecification().getInputs().iterator(); y.hasNext();) {
       MSLPath mslPath = (MSLPath)y.next();
       Object resObj = mslPath.getResourceObject();
       if (!selectedSourceNodeXPaths.contains(mslPath.getFullXPath()) && resObj != null) {
         continue nextTargetMapping;
       }
     }
     if (!mappingsToSelect.contains(mapping)) {
       mappingsToSelect.add(mapping);
     }
   }
   return mappingsToSelect;
 }
 
 /**
  * Collects the location of each selected wrapper node that the policy calls mappable. With no
  * policy the list is empty, so any mapping with a resolved path fails the matching above.
  */
 private List getXPaths(IStructuredSelection selection) {
	List xPaths = new ArrayList();
    for (Iterator x=selection.iterator(); x.hasNext();) {
      Object obj = x.next();
      if (obj instanceof IWrapperNode) {
        IWrapperNode node = (IWrapperNode)obj;
        if( mappingPolicy != null && mappingPolicy.isMappable((IWrapperNode)node) ){
      	  xPaths.add(node.getLocation());
        }
      }
    }
    return xPaths;
  }
 
/*
 * Wrapper node selections are passed on to the selection manager,
 * other selections are passed on to the active source and target tree viewers.
 */
public void selectionChanged(SelectionChangedEvent event) {
	// The cast requires a StructuredSelection; other selection types would raise
	// ClassCastException.
	StructuredSelection selection = (StructuredSelection) event.getSelection();
	Object firstElement =selection.getFirstElement(); 
	// Wrapper node selections come from the tree viewers and are forwarded to the selection
	// manager, except when the manager itself raised the event, which avoids sending the selection
	// back to its source.
	if (selection.getFirstElement() instanceof IWrapperNode) {
		if (!(event.getSelectionProvider() instanceof MappingSelectionManager)) {
			getSelectionManager().setSelection(selection, this);
		}
	} else if( (firstElement instanceof SelectionEvent) && (firstElement != null)
			&& ((SelectionEvent)firstElement).item instanceof TreeItem ){
		return;  // selection events of tree items are ignored
	} else {
		// Any other selection, such as mappings set on the selection manager, is passed to both
		// active tree viewers; nothing happens unless both exist.
		MappableTreeViewer sourceTreeViewer = (MappableTreeViewer)getActiveInputViewer();
		if (sourceTreeViewer == null) {
			return;
		}
		MappableTreeViewer targetTreeViewer = (MappableTreeViewer)getActiveOutputViewer();
		if (targetTreeViewer == null) {
			return;
		}
		sourceTreeViewer.selectionChanged(event);
		targetTreeViewer.selectionChanged(event);
	}
}
 
  public void refreshViewers() {
    // return if the line viewer has not been created yet (can happen in a multi-page editor)
    if (getMappingLineViewer() == null || getActiveInputViewer() == null 
       || getActiveOutputViewer() == null ) {
      return;
    }
    // The viewers are refreshed before updateMenus, so action enablement is computed from the
    // refreshed display.
    getMappingLineViewer().refreshViewer();
    ((MappableTreeViewer)getActiveInputViewer()).refreshViewer();
    ((MappableTreeViewer)getActiveOutputViewer()).refreshViewer();
    updateMenus();
    updateViewerVisibility();
    // getContentOutlinePage creates the outline page if it does not exist yet, so this
    // notification can build it.
    getContentOutlinePage().notifyChanged(null);
  }

  
  protected void updateViewerVisibility(){
		if (mappingRootSpecification != null) {
			// A side's empty pane shows only when that side has zero resource specifications.
			designViewer.inputMultiViewer.setEmptyPaneVisible(
					mappingRootSpecification.getInputs().size() == 0);
			designViewer.outputMultiViewer.setEmptyPaneVisible(
					mappingRootSpecification.getOutputs().size() == 0);
		}
  }
  
  public void updateMenus()
  {
    // Makes one pass over the mappings the line viewer displays to gather validity, selection and
    // acceptance counts, then sets each action's enabled state and the create action's label from
    // them.
    MappingEditorActionBarContributor contributor = (MappingEditorActionBarContributor) getActionBarContributor();
    MappableTreeViewer targetTreeViewer = (MappableTreeViewer)getActiveOutputViewer();	
    MappableTreeViewer sourceTreeViewer = (MappableTreeViewer)getActiveInputViewer();
 	  // Only the mapping groups view asks the policy about group mappings; every other view
 	  // context uses value mappings.
 	  MappingContext mappingContext = (currentViewContextNumber == DesignViewer.mappingGroupsView) ? MappingContext.GROUP_MAPPING : MappingContext.VALUE_MAPPING;
    boolean mappingSelected = false;
    boolean unacceptedMappingsExist = false;
    // The following 2 variables allow me to ascertain if from the last Line Viewer searching
    // whether it was found that discovered target nodes have more than one discovered mapping.
    boolean targetNodesHaveMultipleDiscoveredMappings = false;
    Set mappedTargetNodes = new HashSet();
    int acceptedSelectedMappingCount = 0;
    int unacceptedSelectedMappingCount = 0;
    int invalidMappingsCount = 0;
    List selectedMappingGroups = new ArrayList();
    // Capture if this model contains an XSD.
    boolean modelContainsXSD = MappingHelperUtils.mappingRootContainsXsdModel(mappingRootSpecification);
    for (Iterator x=getMappingLineViewer().getMappingsToDisplay().iterator(); x.hasNext();)
    {
      Mapping mapping = (Mapping)x.next();
      // Validity is only tested for models without an XSD, and only until the first invalid
      // mapping, because the count is only ever compared with zero.
      if( !modelContainsXSD ){
    	  // If no invalid mappings have been found yet...
    	  if( invalidMappingsCount == 0 ){
    		  // If it's a MSL mapping...
    		  if( mapping instanceof MSLMapping ){
    			  MSLMapping mslMapping = (MSLMapping)mapping;
    			  if( mslMapping.getSpecification() != null ){
    				  // If the specification of the MSL mapping is not valid.
    				  if( !mslMapping.getSpecification().isValid() ){
    	    				MSLMappingSpecification currentTempMappingSpecification;
    	    				boolean valid;
    	    				currentTempMappingSpecification = mslMapping.getSpecification();
    	    				valid = MappingHelperUtils.isValidMapping(currentTempMappingSpecification);
    	    				if( !valid ){
    	    					invalidMappingsCount++;
    	    				}
    				  }
    			  }
    		  }
    	  }
      }
      // A selected mapping counts as unaccepted only when it is a discovered line with both inputs
      // and outputs; every other selected mapping, including a discovered one missing a side,
      // counts as accepted.
      if (getSelectionManager().isSelected(mapping))
      {
        mappingSelected = true;
        if( isSetMapping(mapping) ){
          selectedMappingGroups.add(mapping);
        }
        if (hasNotBeenAccepted(mapping) && !mapping.getInputs().isEmpty() && !mapping.getOutputs().isEmpty())
        {
          unacceptedSelectedMappingCount++;
        }
        else
        {
          acceptedSelectedMappingCount++;
        }
      }
      // For each unaccepted mapping, the target XPaths are gathered; a path seen a second time
      // sets the flag, and after that later mappings are no longer scanned.
      if (hasNotBeenAccepted(mapping) && !mapping.getInputs().isEmpty() && !mapping.getOutputs().isEmpty())
      { 
        unacceptedMappingsExist = true;
        if( !targetNodesHaveMultipleDiscoveredMappings ){
          for( Iterator y=((MSLMapping)mapping).getSpecification().getOutputs().iterator(); y.hasNext(); ){
            String xPath = ((MSLPath)y.next()).getFullXPath();
            if( !mappedTargetNodes.contains(xPath) ){
              mappedTargetNodes.add(xPath);
            }
            else{
              targetNodesHaveMultipleDiscoveredMappings = true;
            }
          }
        }
      }
    }
    // A mixed selection makes both flags false. With 2 unaccepted and 1 accepted selected, the
    // label stays a create label and creation is disabled because a mapping is selected but not
    // all are accepted.
    boolean selectedMappingsAreUnacceptedMappings = ((unacceptedSelectedMappingCount > 0) & (acceptedSelectedMappingCount == 0));
    boolean selectedMappingsAreAcceptedMappings = ((acceptedSelectedMappingCount > 0) & (unacceptedSelectedMappingCount == 0));
    
    //If the model doesn't contain an XSD and it's XMI ID hasn't been upgraded yet...
    if (!modelContainsXSD && !(mappingRootSpecification != null && mappingRootSpecification.isXmiIdUpgraded())) {
    	contributor.enableUpgradeMappingModelAction(true);
    }
    else{
        contributor.enableUpgradeMappingModelAction(false);
    }
    // If this model contains an XSD, don't allow the user to perform this action.
    // If invalid mappings have been found...
    if (!modelContainsXSD && invalidMappingsCount > 0) {
    	contributor.enableFixBrokenMappingAction(true);
    }
    else{
    	contributor.enableFixBrokenMappingAction(false);
    }
    // Accept-all is withheld when any target path has two or more discovered mappings, while
    // reject-all stays enabled whenever unaccepted mappings exist.
    if (unacceptedMappingsExist)
    {
      contributor.enableRejectAllMappingsAction(true);
      // If no target nodes have more than one discovered mapping...
      contributor.enableAcceptAllMappingsAction(!targetNodesHaveMultipleDiscoveredMappings);
    }
    else
    {
      contributor.enableAcceptAllMappingsAction(false);
      contributor.enableRejectAllMappingsAction(false);
    }
    // When only unaccepted mappings are selected, the create action is relabelled as accept and is
    // always enabled.
    if (selectedMappingsAreUnacceptedMappings)
    {
      contributor.setCreateMappingText(CreateMappingAction.ACCEPT_MAPPING_TEXT);
      contributor.enableCreateMappingAction(true);
    }
    else
    {
      contributor.setCreateMappingText(currentViewContextNumber == DesignViewer.mappingGroupsView ? 
    		  												CreateMappingAction.CREATE_MAPPING_GROUP_TEXT : CreateMappingAction.CREATE_MAPPING_TEXT);

      boolean enableCreateMapping = false;
      // Creation needs a policy and either no selection or only accepted mappings. In the group
      // details view, the first selected mapping set's specification is passed as the parent;
      // otherwise the parent is null.
      if ((!mappingSelected || selectedMappingsAreAcceptedMappings) && mappingPolicy != null)
      {
        MSLMappingSpecification parent = null;
        if (getViewContextNumber() == DesignViewer.mappingGroupDetailsView && getSelectedMappingSets().size()>0)
        {
          parent = ((MSLMapping)getSelectedMappingSets().get(0)).getSpecification();
        }
        // A viewer that does not exist yet contributes an empty selection, so the policy still
        // receives two collections.
        IStructuredSelection sourceSelection = sourceTreeViewer == null ? StructuredSelection.EMPTY : (IStructuredSelection)sourceTreeViewer.getSelection();
        Collection selectedSourceNodes = (sourceSelection == null ) ? (new ArrayList()) : sourceSelection.toList();
        IStructuredSelection targetSelection = targetTreeViewer == null ? StructuredSelection.EMPTY : (IStructuredSelection)targetTreeViewer.getSelection();
        Collection selectedTargetNodes = (targetSelection == null ) ? (new ArrayList()) : targetSelection.toList();        
        enableCreateMapping = mappingPolicy.canCreateMapping(selectedSourceNodes, selectedTargetNodes, 
        													 mappingContext, parent);
      	}
      contributor.enableCreateMappingAction(enableCreateMapping);
    }
  }
  
  public boolean isValueMapping(MSLMappingSpecification mslMapping) {
    // Uses the specification's map object and defers to the Mapping overload, where value means
    // anything that is not a set mapping.
    return isValueMapping(mslMapping.getMapObject());
  }
  
  public boolean isConstantMapping(MSLMappingSpecification mslMapping) {
	// If it's a value mapping with no inputs, it's a constant mapping.
	if( isValueMapping(mslMapping) && (mslMapping.getInputs().size() == 0) ){
      return true;
	}
	else{
      return false;
	}
  }
  
  public boolean isValueMapping(Mapping mapping) {
    return !isSetMapping(mapping);
  }

  public boolean isSetMapping(Mapping mapping) {
	 return MappingHelperUtils.isSetMapping(mapping);
  }
  
  public Collection canTrim(MSLMappingSpecification setMapping) {
    // Returns an empty list for any specification.
    return Collections.EMPTY_LIST;
  }
  
  
public IWrapperNode findNodeFor(EObject resource){
    // Returns null for any resource.
    return null;
  }
 
public ILog getLog() {
	return _log;
}

public void logging(IStatus status, String plugin) {
  // Only ERROR statuses whose plug-in id is the mapping model plug-in open an error dialog; the
  // plugin argument is not consulted.
  if (status.getPlugin().equals("com.ibm.datatools.metadata.mapping.model") && status.getSeverity() == IStatus.ERROR)
  {
	MessageDialog.openError(getSite().getShell(), status.getPlugin(), status.getMessage());
  }
}

  public MappingLineViewer getMappingLineViewer() {
	// Returns null until the design viewer exists, which callers such as treeNodeSelectionsChanged
	// check before proceeding.
	if (designViewer != null) {
	    return (MappingLineViewer)designViewer.getMappingLineViewer();
	}
	return null;
  }
  
	public boolean hasNotBeenAccepted(Mapping mapping) {
		// A mapping counts as not accepted when DiscoveryHelper reports it as a discovered line;
		// the cast requires an MSLMapping.
		return DiscoveryHelper.isDiscoveredLine((MSLMapping)mapping);
	}
	
	public List getMappings()
	{
	  return getMappingRoot().getNested();
	}


	/**
	 * Stores the caller's list itself, which the getter later prunes in place; the mapping set
	 * view action is enabled only for exactly one live selected set.
	 */
	public void setSelectedMappingSets(List selectedMappingSets) 
	{
		this.selectedMappingSets = selectedMappingSets;
		if (designViewer != null) {
		    designViewer.enableMappingSetViewAction(getSelectedMappingSets().size()==1);
		}
	}

	public List getSelectedMappingSets() 
	{
		// Drops entries that are no longer top-level mappings of the root. Walking backwards keeps
		// remove(i) from shifting unvisited entries: for [A, B, C] with B deleted, index 2 keeps
		// C, index 1 removes B, index 0 keeps A.
		if (getMappingRoot()!=null)
		{
			List allMappings = getMappingRoot().getNested();
			for (int i=selectedMappingSets.size()-1;i>=0;i--)
			{
			    if (!allMappings.contains(selectedMappingSets.get(i)))
			    {
			    	selectedMappingSets.remove(i);
			    }
			}
		}
  		return selectedMappingSets;
	}

	public void setSelectedMappings(List selectedMappings) 
	{
		this.selectedMappings = selectedMappings;
	}

	public List getSelectedMappings() 
	{
		// Prunes the same way as getSelectedMappingSets, against the root's top-level mappings
		// only.
		if (getMappingRoot()!=null)
		{
			List allMappings = getMappingRoot().getNested();
			for (int i=selectedMappings.size()-1;i>=0;i--)
			{
			    if (!allMappings.contains(selectedMappings.get(i)))
			    {
			    	selectedMappings.remove(i);
			    }
			}
		}
  		return selectedMappings;
	}

	public int getViewContextNumber() 
	{
		return currentViewContextNumber;
	}

	public void setViewContextNumber(int contextNumber) 
	{
		// The previous context is only one step back; setting the same context twice leaves
		// previous equal to current.
		previousViewContextNumber=currentViewContextNumber;
		currentViewContextNumber=contextNumber;
	}
	
	public int getPreviousViewContextNumber() 
	{
		return previousViewContextNumber;
	}
	
	public IMappingPolicy getMappingPolicy() 
	{
		return mappingPolicy;
	}
 
	public MSLMappingRootSpecification getMappingRootSpecification() 
	{
		return mappingRootSpecification;
	}
	/**
	 * This will return true if the source contains an XSD
	 */
	 public boolean sourceContainsAnXSDResource()
    {
      // Derives the root specification from the installed mapping root rather than from the field,
      // so it follows whatever root setMappingRoot last received.
      MSLMappingRootSpecification mappingRootSpecification = MSLMappingModelHelper.getMSLMappingRootSpecification((MSLMappingRoot)getMappingRoot());
      return containsAnXSDResource(mappingRootSpecification.getInputs());
    }

	/**
	 * This will return true if the target contains an XSD
	 */
	 public boolean targetContainsAnXSDResource()
	 {
	    MSLMappingRootSpecification mappingRootSpecification = MSLMappingModelHelper.getMSLMappingRootSpecification((MSLMappingRoot)getMappingRoot());
	    return containsAnXSDResource(mappingRootSpecification.getOutputs());
	  }

	 private static boolean containsAnXSDResource(EList mslResourceSpecifications)
	 {
	    // A null list yields false; otherwise a location string ending in "xsd" marks the resource
	    // as XSD, and the suffix test is case-sensitive.
	    if (mslResourceSpecifications != null)
	    {
	      for (Iterator iter = mslResourceSpecifications.iterator(); iter.hasNext();)
	      {
	        MSLResourceSpecification mslResourceSpec = (MSLResourceSpecification) iter.next();
			if( mslResourceSpec.getLocation().endsWith("xsd") ){
	          return true;
	        }
	      }
	    }
	    return false;
	  }
	 
	public IStatus createLogEntry(int type, String message)
	{
	  // The status's plug-in id is the string form of this object's class, and its code is
	  // Status.OK.
	  IStatus status = new Status(type, this.getClass().toString(), Status.OK, message, null);
	  return status;
	}

	public void commandStackChanged(final EventObject event) {
		// syncExec runs the updates on the display thread and waits for them, because they touch
		// SWT widgets.
		getSite().getShell().getDisplay().syncExec(new Runnable() {
			public void run() {
				firePropertyChange(IEditorPart.PROP_DIRTY);
				getMappingRootChangeNotifier().fireNotifyChanged(null);
				refreshViewers();
				treeNodeSelectionsChanged();
				// Re-setting the pruned mapping sets drops groups deleted by the command and
				// re-evaluates the mapping set view action.
				setSelectedMappingSets(getSelectedMappingSets());
			}
		});
	}	
	protected boolean hasInputOverallChanged() {
		return fInputOverallChanged;
	}
	
	// When a bookmark is doubleclicked in the Bookmark view, jump to the mapping that has the bookmark.
	public void gotoMarker(IMarker marker) {
		// Reads the marker's mapping-id attribute; the walk stops at the first specification whose
		// id matches it.
		String id = marker.getAttribute("mapping-id", "");
		// Find the mapping that this bookmark marker is referencing.
		TreeIterator iterator = mappingRootSpecification.eAllContents();
		while(iterator.hasNext()){
			Object object = iterator.next();
			if(object instanceof MSLMappingSpecification){
				if( ((MSLMappingSpecification)object).getId().equals(id) ){
				  // Group mappings switch to the groups view unless a group view is already
				  // showing, while other mappings switch to the mappings view; the line viewer
				  // then selects the mapping.
				  if( isSetMapping(((MSLMappingSpecification)object).getMapObject()) ){
					  if( getViewContextNumber() != DesignViewer.mappingGroupDetailsView && getViewContextNumber() != DesignViewer.mappingGroupsView){
						designViewer.showMappingGroupsView();
					  }
					  getDesignViewer().getMappingLineViewer().setSelection(((MSLMappingSpecification)object).getMapObject(), false, true);
					  break;
				  } else {
					  if( getViewContextNumber() != DesignViewer.mappingsView ){
						designViewer.showMappingsView();
					  }
					  getDesignViewer().getMappingLineViewer().setSelection(((MSLMappingSpecification)object).getMapObject(), false, true);
					  break;
				  }
				}
			}
		}
	}

	protected void reloadModel(boolean partActivation) {
		// The change flags are cleared before reloading, so the reloaded model starts with no
		// pending change reports.
		fInputOverallChanged = false;
		fInputChanged = false;
		super.reloadModel(partActivation);
		// The viewers are refreshed after the superclass reload so they show the reloaded model.
		refreshViewers();
		// Leave the mapping group details view for the mappings view after reloading.
		if( getViewContextNumber() == DesignViewer.mappingGroupDetailsView ){
			designViewer.showMappingsView();
		}
	}
	
	// Offers to reload the model when one of the mapped input or output resources has been modified.
	protected void checkResourceChanged(IWorkbenchPart activeParentPart) {
		// Runs the superclass check first; the timestamp comparison below runs only when this
		// editor is the active part and a mapping root specification exists.
		super.checkResourceChanged(activeParentPart);
		IWorkbenchPart activePart = activeParentPart;
		if (activePart != this) {
		    return;
		}
		MSLMappingRootSpecification rootSpec = (MSLMappingRootSpecification) MSLMappingModelHelper
	     	.getMSLMappingRootSpecification((MSLMappingRoot)getMappingRoot());
	    if( rootSpec == null ) {
	      return;
	    }
	    List resourceSpecs = new ArrayList();
	    resourceSpecs.addAll(rootSpec.getInputs());
	    resourceSpecs.addAll(rootSpec.getOutputs());		
		// Reset on each call, so the reload prompt reflects only changes found in this pass.
		fInputChanged = false;
	    // Forgets timestamps for locations that are no longer inputs or outputs, removing them
	    // through the iterator while walking the key set.
	    for(Iterator iter = fInputTimestamps.keySet().iterator(); iter.hasNext(); ) {
	      String path = (String)iter.next();
	      MSLResourceSpecification resourceSpec;
	      boolean found = false;
	      for(Iterator iterator = resourceSpecs.iterator(); iterator.hasNext(); ) { 
	        resourceSpec = (MSLResourceSpecification)iterator.next();
	        if( resourceSpec.getLocation().equals(path) ) {
	          found = true;
	          break;
	        }
	      }
	      if( !found ) {
	        iter.remove();
	      }
	    }
	    for(Iterator iter = resourceSpecs.iterator(); iter.hasNext(); ) {
	      MSLResourceSpecification resourceSpec = (MSLResourceSpecification)iter.next();
	      // Each location is looked up as a workspace member; locations with no workspace resource
	      // are skipped.
	      IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(resourceSpec.getLocation());
	      if( resource != null ) {
	        Long lastTimestamp = (Long)fInputTimestamps.get(resourceSpec.getLocation());
	        // The first sighting only records the current stamp, so a change is reported on a
	        // later call: stamp 7 is recorded, and a later 9 is greater than 7, so the resource
	        // counts as changed and 9 is stored.
	        if( lastTimestamp == null ) {
	          lastTimestamp = new Long(resource.getModificationStamp());
	          fInputTimestamps.put(resourceSpec.getLocation(), lastTimestamp);
	        }
	        if( resource.getModificationStamp() > lastTimestamp) {
	          fInputChanged = true;
	          fInputOverallChanged = true;
	          fInputTimestamps.put(resourceSpec.getLocation(), new Long(resource.getModificationStamp()));
	        }
	      }
	    }		
	    // Reloads only when the user confirms; declining leaves the stored stamps updated, so the
	    // same edit is not offered again.
	    if(fInputChanged && MessageDialog.openQuestion(getEditorSite().getShell(), MappingUIResources.MAPPING_EDITOR_RELOAD_TITLE, MappingUIResources.MAPPING_EDITOR_RELOAD_MESSAGE)){
	        reloadModel(true);
	    }
	}

	/**
	 * Adds drop targets for schema files to the left and right viewer panes.
	 */
	protected void initDragAndDrop(){
		// Adds a copy-only drop target to the left pane and one to the right pane, each accepting
		// file and local selection transfers.
		super.initDragAndDrop();
		int ops = DND.DROP_COPY;
		// Left viewer pane
		DropTarget dropTarget = new DropTarget(designViewer.getLeftViewerPaneControl(), ops);
		DropTarget dropTargetold = new DropTarget(designViewer.getRightViewerPaneControl(), ops);
		Transfer[] dropTypes =
			new Transfer[] {
					FileTransfer.getInstance(),
					LocalSelectionTransfer.getTransfer()};
		dropTarget.setTransfer(dropTypes);
		// Positions 1 and 2 match the tree viewer positions set in createMappableViewers for the
		// source and target sides.
		dropTarget.addDropListener(new SchemaDropListener(this, 1));
		dropTargetold.setTransfer(dropTypes);
		dropTargetold.addDropListener(new SchemaDropListener(this, 2));
	}	
}
