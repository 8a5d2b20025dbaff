/*
 * Builds the mapping editor's context menus and toolbar and keeps their actions bound to the
 * editor and its selection. The constructor reads the scenario menu and toolbar extension points
 * into two descriptor lists and creates a fixed set of shared actions, most of them disabled.
 * setActiveEditor binds those actions to a MappingEditor whose mapping root is non-null and raises
 * the flag that update checks first. Each contributeTo…Menu method lays out the shared actions
 * between named separators and inserts registry contributions whose menu path matches and whose
 * scenario id equals the scenario of the editor's mapping root. activate registers the global find
 * and delete handlers, merges scenario toolbar actions into the manager saved by
 * contributeToToolBar and starts listening to selection, and deactivate stops listening.
 */
package com.ibm.datatools.metadata.mapping.edit.presentation;

import com.ibm.datatools.metadata.mapping.edit.action.AcceptAllMappingsAction;
import com.ibm.datatools.metadata.mapping.edit.action.AddSchemaAction;
import com.ibm.datatools.metadata.mapping.edit.action.CollapseAction;
import com.ibm.datatools.metadata.mapping.edit.action.CreateMappingAction;
import com.ibm.datatools.metadata.mapping.edit.action.DelegatingRemoveAction;
import com.ibm.datatools.metadata.mapping.edit.action.ExpandAllAction;
import com.ibm.datatools.metadata.mapping.edit.action.HideAction;
import com.ibm.datatools.metadata.mapping.edit.action.MappingAction;
import com.ibm.datatools.metadata.mapping.edit.action.RejectAllMappingsAction;
import com.ibm.datatools.metadata.mapping.edit.action.RemoveMappingAction;
import com.ibm.datatools.metadata.mapping.edit.action.RemoveSchemaAction;
import com.ibm.datatools.metadata.mapping.edit.action.RestoreAction;
import com.ibm.datatools.metadata.mapping.edit.action.ShowOnlyAction;
import com.ibm.datatools.metadata.mapping.edit.action.ShowPropertiesAction;
import com.ibm.datatools.metadata.mapping.edit.action.find.FindAction;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.edit.ui.action.EditingDomainActionBarContributor;
import org.eclipse.emf.edit.ui.action.RedoAction;
import org.eclipse.emf.edit.ui.action.UndoAction;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.ApplicationWindow;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;

/**
 * Implements ISelectionChangedListener so that activate can register this contributor with the
 * editor's selection provider, and selectionChanged can then refresh the remove actions.
 */
public class MappingEditorActionBarContributor extends
		EditingDomainActionBarContributor implements ISelectionChangedListener {

	/**
	 * Extension point names, looked up in the mapping UI plug-in's namespace by loadContributions
	 * and loadToolbarContributions.
	 */
	public static final String EXTENSION_POINT_SCENARIOACTIONS = "scenarioActions";
	public static final String EXTENSION_POINT_SCENARIOTOOLBARACTIONS = "scenarioToolbarActions";
	/**
	 * Element and attribute names read from the configuration elements. scenarioAction and
	 * scenarioMenu come from the menu extension point, and scenarioToolbarAction comes from the
	 * toolbar one.
	 */
	public static final String TOKEN_SCENARIOACTION = "scenarioAction";
	public static final String TOKEN_SCENARIOTOOLBARACTION = "scenarioToolbarAction";
	public static final String TOKEN_MENUPATH = "menuPath";
	/**
	 * The attribute that the descriptors pass to createExecutableExtension to instantiate the
	 * contributed action class.
	 */
	public static final String TOKEN_CLASS = "class";
	public static final String TOKEN_SCENARIOMENU = "scenarioMenu";
	public static final String TOKEN_LABEL = "label";
	public static final String TOKEN_ID = "id";
	public static final String TOKEN_SCENARIOID = "scenarioId";
	
	
	
	/**
	 * Menu locations matched against a contribution's menuPath attribute. Each context menu
	 * builder passes the locations where scenario contributions may appear.
	 */
	public static final String LOCATION_MODELTREE_GROUPS_REFINEMENT = "modeltree-groups-refinement";
	public static final String LOCATION_MODELTREE_GROUPS_DISCOVER = "modeltree-groups-discover";
	public static final String LOCATION_MAPPINGPANE_MAPPINGS_ADDTOMAPPING = "mappingspane-mappings-addtomapping";
	public static final String LOCATION_SOURCEPANE_GROUP_ADDCONDITION = "sourcepane-group-addcondition";
	public static final String LOCATION_TARGETPANE_GROUP_CREATECONSTANTMAPPING = "targetpane-group-createconstantmapping";
	public static final String LOCATION_MAPPINGPANE_MAPPINGS_ADDTOMAPPINGGROUP = "mappingspane-mappings-addtomappinggroup";
	public static final String LOCATION_MAPPINGPANE_MAPPINGS_TRIMMAPPINGGROUP = "mappingspane-mappings-trimmappinggroup";
	
	
	public static final String LOCATION_MAPPINGPANE_MAPPINGS_DISCOVER = "mappingspane-mappings-discover";
	public static final String LOCATION_MAPPINGPANE_MAPPINGS_ADVANCED = "mappingspane-mappings-advanced";
	public static final String LOCATION_MAPPINGPANE_MAPPINGS_REFINEMENT = "mappingspane-mappings-refinement";

	/**
	 * The constructor creates the actions that are assigned here, and setActiveEditor rebinds
	 * them. Every context menu adds the same instances, so any change to enablement or text shows
	 * in each menu that holds them.
	 */
	protected MappingAction createMappingAction;
	protected MappingAction removeMappingAction;
	protected MappingAction discoveryDisabledAction; 
	protected MappingAction  discoveryBestSingleFitAction; 
	protected MappingAction   discoveryBestMultipleFitsAction; 
	protected MappingAction  discoveryEnterpriseDictionaryAction;
	protected MappingAction  discoveryAdvancedConfigurationAction;
	protected MappingAction  acceptAllMappingsAction;
	protected MappingAction  rejectAllMappingsAction;
	protected MappingAction  filterDisabledAction;   
	protected MappingAction  addFilterAction;   
	protected MappingAction  changeFilterAction;
	protected MappingAction  removeFilterAction;  
	protected MappingAction  joinDisabledAction;
	protected MappingAction  addJoinAction; 
	protected MappingAction  changeJoinAction;
	protected MappingAction  removeJoinAction;  
	protected MappingAction  sortDisabledAction;
	protected MappingAction  addSortAction;
	protected MappingAction  changeSortAction;
	protected MappingAction  removeSortAction;
	protected MappingAction findAction;
	protected ExpandAllAction expandAllAction;
	protected MappingAction collapseAllAction;
	protected MappingAction hideAction;
	protected MappingAction showOnlyAction;
	protected MappingAction restoreAction;

	protected MappingAction removeSourceSchemaAction; //Left
	protected MappingAction removeTargetSchemaAction; //Right
	
	protected MappingAction addSchemaActionLeft; //Left
	protected MappingAction addSchemaActionRight; //Right

	protected MappingAction showPropertiesAction;
	
	/** The Widget Toolbar Manager - used to manipulate the toolbar*/
	private IToolBarManager contributedToolBarManager;
	/**
	 * Registered as the global DELETE handler in activate. update always feeds it the tree
	 * selection.
	 */
	protected DelegatingRemoveAction globalDelegatingRemoveAction;
	
	/**
	 * Stays false until setActiveEditor receives a MappingEditor with a non-null mapping root. The
	 * two-argument update returns early while it is false, so no action receives a selection
	 * before it has an editor.
	 */
	protected boolean mappingActionEditorsSet;

	/** Menu actions and sub-menus contributed through the scenario actions extension point. */
	private List fScenarioContributions;

	/** Toolbar actions contributed through the scenario toolbar actions extension point. */
	private List toolbarScenarioContributions;
	
	/**
	 * Group names of the separators that open every menu and the toolbar. They give fixed anchors
	 * for items inserted by name.
	 */
	private static final String ADDITIONKEY_MAPPING_GLOBAL_ACTIONS = "mapping-global-actions";

	private static final String ADDITIONKEY_MAPPING_SETTINGS = "mapping-settings";

	/**
	 * This creates an instance of the contributor.
	 */
	public MappingEditorActionBarContributor() {
		// The registry is read before any action is built. A malformed contribution throws a
		// RuntimeException from the loaders, which aborts construction of the contributor.
		super();
		loadContributions();
		loadToolbarContributions();
		// Created through an overridable factory so a subclass can supply its own create action.
		// It stays disabled until the editor calls enableCreateMappingAction.
		createMappingAction = getCreateMappingAction();
		createMappingAction.setEnabled(false);
		
		 removeMappingAction = new RemoveMappingAction();
		removeMappingAction.setEnabled(false);
		
		acceptAllMappingsAction = createAcceptAllMappingsAction();
		acceptAllMappingsAction.setEnabled(false);

		rejectAllMappingsAction = new RejectAllMappingsAction();
		rejectAllMappingsAction.setEnabled(false);
		
		globalDelegatingRemoveAction = new DelegatingRemoveAction(); //does not care if its left or right - just deletes whats selected in the tree
		// Find is the only mapping action besides add schema that starts enabled. It still needs
		// an editor, which setActiveEditor and activate supply.
		findAction = new FindAction();
		findAction.setEnabled(true);
		expandAllAction = new ExpandAllAction();
		collapseAllAction = new CollapseAction();
		hideAction = new HideAction();
		showOnlyAction = new ShowOnlyAction();
		restoreAction = new RestoreAction();
		restoreAction.setEnabled(false);
		
		// pane 1 is the source (left) side, pane 2 the target (right) side
		removeSourceSchemaAction = createRemoveSchemaAction(1);
		// The remove schema actions start disabled and only change through update(selection) or
		// enableRemoveSchemaAction.
		removeSourceSchemaAction.setEnabled(false);
		removeTargetSchemaAction = createRemoveSchemaAction(2);
		removeTargetSchemaAction.setEnabled(false);
		
	    // Adding a schema needs no selection, so both sides are enabled at once.
	    addSchemaActionLeft = createAddSchemaAction(1);
	    addSchemaActionRight = createAddSchemaAction(2);
	    addSchemaActionLeft.setEnabled(true);
		addSchemaActionRight.setEnabled(true);
		
		showPropertiesAction = new ShowPropertiesAction();
		showPropertiesAction.setEnabled(false);
	}

	/**
	 * Factory hooks for subclasses. The base createRemoveSchemaAction does not pass pane on, so
	 * both remove fields receive the same kind of action unless a subclass overrides it.
	 */
	protected MappingAction getCreateMappingAction() {
		return new CreateMappingAction(); 
	}

	/**
	 * The pane number is forwarded, with two null arguments, to AddSchemaAction.
	 */
	protected MappingAction createAddSchemaAction(int pane) {
		return new AddSchemaAction(pane, null, null);
	}

	protected MappingAction createRemoveSchemaAction(int pane) {
		return new RemoveSchemaAction();
	}

	protected MappingAction createAcceptAllMappingsAction() {
		return new AcceptAllMappingsAction();
	}

	/**
	 * This initializes the editor part where this is contributing actions to.
	 */
	public void setActiveEditor(IEditorPart part) {
		
		// When the part is not a MappingEditor, or its root is null, nothing is rebound: the base
		// editor, the actions and mappingActionEditorsSet keep their previous state.
		Object mappingRoot = null;
		
		if (part instanceof MappingEditor) {
			mappingRoot = ((MappingEditor) part).getMappingRoot();
			if (mappingRoot != null) {
				super.setActiveEditor(part);
				
				createMappingAction.setActiveEditor(part);
				
				removeMappingAction.setActiveEditor(part);
				acceptAllMappingsAction.setActiveEditor(part);
				rejectAllMappingsAction.setActiveEditor(part);
				
				findAction.setActiveEditor(part);
				
				expandAllAction.setActiveEditor(part);
				collapseAllAction.setActiveEditor(part);
				hideAction.setActiveEditor(part);
				showOnlyAction.setActiveEditor(part);
				restoreAction.setActiveEditor(part);
				
				removeSourceSchemaAction.setActiveEditor(part);
				removeTargetSchemaAction.setActiveEditor(part);
				
				addSchemaActionLeft.setActiveEditor(part);
			    addSchemaActionRight.setActiveEditor(part);
				
				showPropertiesAction.setActiveEditor(part);
				globalDelegatingRemoveAction.setActiveEditor(part);
				// The flag is set only after every action has an editor, because update calls them
				// all.
				mappingActionEditorsSet = true;
			}
		}
	}


	/**
	 * This adds the appropriate actions to the menu manager for the mappings tree
	 * of the given pane.
	 */
	public void contributeToMappingsTreeViewerMenu( IMenuManager menuManager, int pane) {
		// Context menu for a pane's mappings tree. The settings, additions and global-actions
		// groups come first, then the shared actions, and scenario items are inserted in place by
		// addContributions.
		menuManager.add(new Separator(ADDITIONKEY_MAPPING_SETTINGS));
		menuManager.add(new Separator("additions"));
		
		menuManager.add(new Separator(ADDITIONKEY_MAPPING_GLOBAL_ACTIONS));
		menuManager.add(createMappingAction);
		// Scenario actions for this location sit between create and remove. Nothing is added when
		// there is no active editor or the mapping root has no scenario.
		addContributions(LOCATION_MAPPINGPANE_MAPPINGS_ADDTOMAPPING, menuManager, getMappingEditor());
		menuManager.add(removeMappingAction);
		menuManager.add(new Separator());
		addContributions(LOCATION_MODELTREE_GROUPS_DISCOVER, menuManager, getMappingEditor());
		menuManager.add(new Separator());
		menuManager.add(findAction);
		menuManager.add(new Separator());
		menuManager.add(expandAllAction);
		menuManager.add(collapseAllAction);
		menuManager.add(new Separator());
		menuManager.add(hideAction);
		menuManager.add(showOnlyAction);
		menuManager.add(restoreAction);
		menuManager.add(new Separator());

		// Pane 1 gets the left (source) schema actions. Any other value gets the right (target)
		// ones.
		if(pane == 1){
			menuManager.add(addSchemaActionLeft);
			menuManager.add(removeSourceSchemaAction);
		}else{
			menuManager.add(addSchemaActionRight);
			menuManager.add(removeTargetSchemaAction);
		}
		menuManager.add(new Separator());
		
		menuManager.add(new Separator());
		menuManager.add(showPropertiesAction);
		
		// The base contributor receives the menu last, after all mapping items.
		super.contributeToMenu(menuManager);

	}
		
		
		/**
		 * This adds the appropriate actions to the menu manager for the mapping sets tree
		 * @param menuManager
		 */
		public void contributeToMappingSetsTreeViewerMenu(IMenuManager menuManager, int pane) {
			menuManager.add(new Separator(ADDITIONKEY_MAPPING_SETTINGS));
			menuManager.add(new Separator("additions"));

			menuManager.add(new Separator(ADDITIONKEY_MAPPING_GLOBAL_ACTIONS));
			menuManager.add(createMappingAction);
			addContributions(LOCATION_MAPPINGPANE_MAPPINGS_ADDTOMAPPINGGROUP, menuManager, getMappingEditor());
			menuManager.add(removeMappingAction);
			menuManager.add(new Separator());
			menuManager.add(expandAllAction);
			menuManager.add(collapseAllAction);
			menuManager.add(new Separator());
			if(pane == 1){
				menuManager.add(addSchemaActionLeft);
				menuManager.add(removeSourceSchemaAction);
			}else{
				menuManager.add(addSchemaActionRight);
				menuManager.add(removeTargetSchemaAction);
			}
			menuManager.add(new Separator());
			menuManager.add(new Separator());
			menuManager.add(showPropertiesAction);
			
			super.contributeToMenu(menuManager);
		}

		/**
		 * This adds the appropriate actions to the menu manager when a mapping set is selected
		 * @param menuManager
		 */
		public void contributeToMappingSetTreeViewerMenu(IMenuManager menuManager, int pane) {
			menuManager.add(new Separator(ADDITIONKEY_MAPPING_SETTINGS));
			menuManager.add(new Separator("additions"));

			menuManager.add(new Separator(ADDITIONKEY_MAPPING_GLOBAL_ACTIONS));
			
			menuManager.add(createMappingAction);
			if(pane ==2){
				addContributions(LOCATION_TARGETPANE_GROUP_CREATECONSTANTMAPPING, menuManager, getMappingEditor());
			}
			addContributions(LOCATION_MAPPINGPANE_MAPPINGS_ADDTOMAPPING, menuManager, getMappingEditor());
			if(pane ==1){
				addContributions(LOCATION_SOURCEPANE_GROUP_ADDCONDITION, menuManager, getMappingEditor());
			}
			menuManager.add(removeMappingAction);

			menuManager.add(new Separator());

			menuManager.add(expandAllAction);
			menuManager.add(collapseAllAction);
			menuManager.add(new Separator());
			menuManager.add(new Separator());
			menuManager.add(showPropertiesAction);

			super.contributeToMenu(menuManager);
		}
		
		/**
		 * Mappings view of the mapping viewer. It adds the discovery and advanced contributions,
		 * the accept and reject all actions, and the refinement contributions, and has no pane
		 * choice.
		 */
		public void contributeToMappingViewerMappingsViewMenu(IMenuManager menuManager) {
			menuManager.add(new Separator(ADDITIONKEY_MAPPING_SETTINGS));
			menuManager.add(new Separator("additions"));

			menuManager.add(new Separator(ADDITIONKEY_MAPPING_GLOBAL_ACTIONS));
			
			menuManager.add(createMappingAction);
			addContributions(LOCATION_MAPPINGPANE_MAPPINGS_ADDTOMAPPING, menuManager, getMappingEditor());	
			menuManager.add(removeMappingAction);

			menuManager.add(new Separator());

			addContributions(LOCATION_MAPPINGPANE_MAPPINGS_DISCOVER, menuManager, getMappingEditor());
			menuManager.add(new Separator());
			
			addContributions(LOCATION_MAPPINGPANE_MAPPINGS_ADVANCED, menuManager, getMappingEditor());
			menuManager.add(acceptAllMappingsAction);
			menuManager.add(rejectAllMappingsAction);
			menuManager.add(new Separator());
			
			addContributions(LOCATION_MAPPINGPANE_MAPPINGS_REFINEMENT, menuManager, getMappingEditor());

			menuManager.add(new Separator());
			menuManager.add(new Separator());
			menuManager.add(showPropertiesAction);

			super.contributeToMenu(menuManager);
		}
		
		
		
		/**
		 * Mapping sets view: group-level contributions for adding, trimming and refining, with no
		 * accept or reject.
		 */
		public void contributeToMappingViewerMappingSetsViewMenu(IMenuManager menuManager) {
			menuManager.add(new Separator(ADDITIONKEY_MAPPING_SETTINGS));
			menuManager.add(new Separator("additions"));

			menuManager.add(new Separator(ADDITIONKEY_MAPPING_GLOBAL_ACTIONS));
			
			menuManager.add(createMappingAction);
			
			addContributions(LOCATION_MAPPINGPANE_MAPPINGS_ADDTOMAPPINGGROUP, menuManager, getMappingEditor());
			menuManager.add(removeMappingAction);
			addContributions(LOCATION_MAPPINGPANE_MAPPINGS_TRIMMAPPINGGROUP, menuManager, getMappingEditor());	
			menuManager.add(new Separator());
			
			addContributions(LOCATION_MODELTREE_GROUPS_REFINEMENT, menuManager, getMappingEditor());
			menuManager.add(new Separator());
			
			menuManager.add(new Separator());
			menuManager.add(showPropertiesAction);
			
			super.contributeToMenu(menuManager);
		}
		
		
		/**
		 * Single mapping set view: accept and reject all, followed by both the group refinement
		 * and the mapping refinement contributions.
		 */
		public void contributeToMappingViewerMappingSetViewMenu(IMenuManager menuManager) {
			menuManager.add(new Separator(ADDITIONKEY_MAPPING_SETTINGS));
			menuManager.add(new Separator("additions"));

			menuManager.add(new Separator(ADDITIONKEY_MAPPING_GLOBAL_ACTIONS));
			
			menuManager.add(createMappingAction);
			
			addContributions(LOCATION_MAPPINGPANE_MAPPINGS_ADDTOMAPPING, menuManager, getMappingEditor());
			menuManager.add(removeMappingAction);

			menuManager.add(new Separator());

			menuManager.add(acceptAllMappingsAction);
			menuManager.add(rejectAllMappingsAction);
			menuManager.add(new Separator());
			
			addContributions(LOCATION_MODELTREE_GROUPS_REFINEMENT, menuManager, getMappingEditor());
			menuManager.add(new Separator());

			addContributions(LOCATION_MAPPINGPANE_MAPPINGS_REFINEMENT, menuManager, getMappingEditor());

			menuManager.add(new Separator());
			
			
			menuManager.add(new Separator());
			menuManager.add(showPropertiesAction);
			
			super.contributeToMenu(menuManager);
		}

		
		
		/**
		 * The toolbar uses "mapping-additions" rather than "additions". The manager is stored
		 * because activate needs it later for addToolbarContributions.
		 */
		public void	 contributeToToolBar (IToolBarManager toolBarManager) {
			toolBarManager.add(new Separator(ADDITIONKEY_MAPPING_SETTINGS));
			toolBarManager.add(new Separator("mapping-additions"));
			toolBarManager.add(new Separator(ADDITIONKEY_MAPPING_GLOBAL_ACTIONS));
			toolBarManager.add(new Separator("mapping-discovery"));
			this.contributedToolBarManager = toolBarManager;
			super.contributeToToolBar(toolBarManager);
		}
		
		
		/**
		 * The editor uses these setters to switch enablement as its state changes. Each acts on
		 * the one shared instance.
		 */
		public void enableCreateMappingAction(boolean enable) {
			this.createMappingAction.setEnabled(enable);
		}
		
		public void enableAcceptAllMappingsAction(boolean enable) {
			this.acceptAllMappingsAction.setEnabled(enable);
		}
		
		public void enableRejectAllMappingsAction(boolean enable) {
			this.rejectAllMappingsAction.setEnabled(enable);
		}
		
		public void enableFindAction(boolean enable) {
			this.findAction.setEnabled(enable);
		}

		
		/**
		 * Changes the label of the shared action, so every menu built afterwards shows the new
		 * text.
		 */
		public void setCreateMappingText(String text){
			this.createMappingAction.setText(text);
		}
		
		public void setRemoveMappingText(String text){
			this.removeMappingAction.setText(text);
		}
		
		public void enableExpandAllAction(boolean enable) {
			this.expandAllAction.setEnabled(enable);
		}
		
		public void enableCollapseAllAction(boolean enable) {
			this.collapseAllAction.setEnabled(enable);
		}

		public void enableHideAction(boolean enable) {
			this.hideAction.setEnabled(enable);
		}

		public void enableShowOnlyAction(boolean enable) {
			this.showOnlyAction.setEnabled(enable);
		}

		public void enableRestoreAction(boolean enable) {
			this.restoreAction.setEnabled(enable);
		}

		/**
		 * Source and target remove schema actions are always switched together.
		 */
		public void enableRemoveSchemaAction(boolean enable) {
			this.removeSourceSchemaAction.setEnabled(enable);
			this.removeTargetSchemaAction.setEnabled(enable);
		}

		public void enableShowPropertiesAction(boolean enable) {
			this.showPropertiesAction.setEnabled(enable);
		}

		
		
	/**
	 * This is an action that does nothing
	 * but it is displayed in browsing mode so that users know that a feature is
	 * disabled.
	 */
	public static class DisableAction extends MappingAction {
	  /**
	   * Held for the action's lifetime; run does not use it.
	   */
	  final MappingEditorActionBarContributor contributor;
	  /**
	   * The name serves as both the label, through the super constructor, and the tooltip.
	   */
	  public DisableAction(MappingEditorActionBarContributor contributor, String name) {
		  super(name);
		  this.contributor = contributor;
		  setToolTipText(name);
	  }
	  
	  /**
	   * Intentionally empty: the action only marks a feature as unavailable.
	   */
	  public void run() {
	    // Do nothing
	  }
	}
	
	/**
	 * Registers the global find and delete handlers, adds the scenario toolbar
	 * contributions and starts listening to the editor's selection.
	 */
	public void activate() {
		// The base activation runs first. getActiveEditor and getActionBars below rely on the
		// state it holds.
		super.activate();
		IEditorPart editorPart = getActiveEditor();
		IActionBars actionBars = getActionBars();

		findAction.setActiveEditor(editorPart);
		// Linking the action to the workbench find/replace command makes the command's key binding
		// trigger it through the global handler.
		findAction.setActionDefinitionId("org.eclipse.ui.edit.findReplace");
		actionBars.setGlobalActionHandler(ITextEditorActionConstants.FIND, findAction);

		// The remove actions are tied to the delete command id, but the global DELETE handler set
		// below is the delegating action rather than any of these.
		removeMappingAction.setActiveEditor(editorPart);
		removeMappingAction.setActionDefinitionId("org.eclipse.ui.edit.delete");
		
		removeTargetSchemaAction.setActiveEditor(editorPart);
		removeTargetSchemaAction.setActionDefinitionId("org.eclipse.ui.edit.delete");
		
		removeSourceSchemaAction.setActiveEditor(editorPart);
		removeSourceSchemaAction.setActionDefinitionId("org.eclipse.ui.edit.delete");
		
		// Delete goes to the delegating action, which works on whatever is selected in the tree,
		// on either side.
		actionBars.setGlobalActionHandler(ITextEditorActionConstants.DELETE,
				globalDelegatingRemoveAction);
		
		ISelectionProvider selectionProvider = null;
		// The editor itself is used when it is a selection provider; otherwise its site's provider
		// is used. deactivate repeats the same choice so the listener is removed from the same
		// provider.
		if (this.activeEditor instanceof ISelectionProvider) {
			selectionProvider = (ISelectionProvider) this.activeEditor;
		} else {
			selectionProvider = this.activeEditor.getEditorSite()
					.getSelectionProvider();
		}

		MappingEditor editor = getMappingEditor();
		// Relies on contributeToToolBar having stored the manager. It adds this scenario's toolbar
		// actions and removes those of other scenarios.
		addToolbarContributions(editor, this.contributedToolBarManager);		
		// Listening starts only after the actions are bound, so the first event finds them ready.
		selectionProvider.addSelectionChangedListener(this);
	}

	/**
	 * Stops listening to the editor's selection.
	 */
	public void deactivate() {
		// Base deactivation first, then the listener added in activate is removed.
		super.deactivate();
		ISelectionProvider selectionProvider = null;
		if (activeEditor instanceof ISelectionProvider) {
			selectionProvider = (ISelectionProvider) activeEditor;
		} else {
			selectionProvider = activeEditor.getEditorSite()
					.getSelectionProvider();
		}
		selectionProvider.removeSelectionChangedListener(this);
	}

	
	
	/**
	 * Only delegates to the base update.
	 */
	public void update() {
		super.update();
	}
	
	

	/**
	 * This implements
	 * {@link org.eclipse.jface.viewers.ISelectionChangedListener}, handling
	 * {@link org.eclipse.jface.viewers.SelectionChangedEvent}s by querying for
	 * the selection and activating the appropriate actions.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		IStructuredSelection oldStructuredSelection = null;
		// Events are ignored while the editor has no focused viewer. Both casts assume a
		// MappingEditor and structured selections.
		if (((MappingEditor) activeEditor).focusedViewer != null) {
			// The site's current selection is passed as the table selection and the event's
			// selection as the tree selection.
			oldStructuredSelection = (IStructuredSelection) activeEditor.getSite()
					.getSelectionProvider().getSelection();

			update((IStructuredSelection)event.getSelection(), oldStructuredSelection);
		}
	}

	/**
	 * Updates the remove actions for the given tree selection; the remove mapping
	 * action prefers the table selection when it is not empty.
	 */
	public void update(IStructuredSelection selectionTree, IStructuredSelection selectionTable) {
		
		if(!mappingActionEditorsSet){
			return; //avoid updating the actions until their active editor has been set
		}
		// The delegating remove always follows the tree selection.
		globalDelegatingRemoveAction.update(selectionTree);
		// The table selection wins when it has elements. For example, a null or empty table
		// selection makes remove mapping use the tree selection.
		if(selectionTable != null && !selectionTable.isEmpty()){
			removeMappingAction.update(selectionTable);
			
		}else{
			removeMappingAction.update(selectionTree);	
		}
		
		// Schema removal follows the tree selection on both sides. Each action decides from the
		// selection whether it applies.
		removeSourceSchemaAction.update(selectionTree);
		removeTargetSchemaAction.update(selectionTree);
	}

	/**
	 * Resolves the scenario id from the specification of the editor's mapping root. A null editor,
	 * a null specification or a null scenario adds nothing.
	 */
	private void addContributions(String toolbarPath, IMenuManager menuManager, MappingEditor editor) {
		
		if(editor == null)
			return;
		
		MSLMappingRootSpecification spec = MSLMappingModelHelper.getMSLMappingRootSpecification((MSLMappingRoot) editor.getMappingRoot());
		
		if(spec != null && spec.getScenario() != null){
			String scenarioId = spec.getScenario();
			addContributions(toolbarPath, scenarioId, menuManager, editor);
		}
	}
	
	/**
	 * Walks every loaded descriptor in registry order. An action is added when both its menu path
	 * and its scenario id match. A sub-menu matches on path alone, whatever the scenario. It gets
	 * a separator named by its id, and the recursion then uses that id as the path, so actions
	 * whose menuPath equals the sub-menu id land inside it.
	 */
	private void addContributions(String toolbarPath, String selectedScenarioId, IMenuManager menuManager, IEditorPart editor) {
		Iterator iter = fScenarioContributions.iterator();
		Object next;
		while(iter.hasNext()){
			next = iter.next();
			if(next instanceof ScenarioActionDescriptor){
				ScenarioActionDescriptor descriptor = (ScenarioActionDescriptor)next;
				if (descriptor.getMenuPath().equals(toolbarPath) && selectedScenarioId.equals(descriptor.getScenarioId())){
					// getAction caches its instance, so the same action is reused each time a menu
					// is built. Binding it to the editor and updating it with the current
					// selection before adding makes its enablement match the current selection.
					final MappingAction action = descriptor.getAction();
					action.setActiveEditor(editor);
					action.update((IStructuredSelection)editor.getSite().getSelectionProvider().getSelection());
					menuManager.add(action);
				}
			}else if (next instanceof ScenarioMenuDescriptor){
				ScenarioMenuDescriptor descriptor = (ScenarioMenuDescriptor)next;
				if (descriptor.getMenuPath().equals(toolbarPath)){
					// A new sub-menu is created each time the menu is built. It is added even when
					// no action ends up inside it.
					MenuManager subMenu = new MenuManager(descriptor.getLabel());
					subMenu.add(new Separator(descriptor.getId()));
					menuManager.add(subMenu);
					addContributions(descriptor.getId(), selectedScenarioId, subMenu, editor);
				}
			}
		}
	}
	
	/**
	 * Builds the menu contribution list. Elements with any other name are skipped. A missing
	 * scenarioId or menuPath on an action, or a missing menuPath, id or label on a menu, throws a
	 * RuntimeException. Actions are not instantiated here; the descriptors create them lazily.
	 */
	private void loadContributions() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IConfigurationElement[] elements = registry.getExtensionPoint("com.ibm.datatools.metadata.mapping.ui", EXTENSION_POINT_SCENARIOACTIONS).getConfigurationElements();
		fScenarioContributions = new ArrayList(elements.length);
		for (int i=0;i<elements.length;i++){
			if (elements[i].getName().equals(TOKEN_SCENARIOACTION)){
				String menuPath = elements[i].getAttribute(TOKEN_MENUPATH);
				String scenarioId = elements[i].getAttribute(TOKEN_SCENARIOID);
				
				if (scenarioId == null){
					throw new RuntimeException("Invalid scenarioId: " + scenarioId + " for action");
				}
				
				if (menuPath == null){
					throw new RuntimeException("Invalid menuPath: " + menuPath + " for action");
				}
				fScenarioContributions.add(new ScenarioActionDescriptor(menuPath, scenarioId, elements[i]));
			}else if (elements[i].getName().equals(TOKEN_SCENARIOMENU)){
				String menuPath = elements[i].getAttribute(TOKEN_MENUPATH);
				String label = elements[i].getAttribute(TOKEN_LABEL);
				String id = elements[i].getAttribute(TOKEN_ID);
				
				if (menuPath == null){
					throw new RuntimeException("Invalid menuPath in scenarioMenu: " + menuPath);
				}

				if (id == null){
					throw new RuntimeException("Invalid id in scenarioMenu: " + id);
				}

				if (label == null){
					throw new RuntimeException("Invalid label in scenarioMenu: " + label);
				}

				fScenarioContributions.add(new ScenarioMenuDescriptor(menuPath, label, id));
			}
		}
	}
	
	/**
	 * Merges toolbar contributions for the active scenario. A descriptor whose scenario matches
	 * has its action added once. For any other descriptor, every toolbar item whose action has the
	 * same class is removed, so switching between editors with different scenarios swaps the
	 * toolbar actions.
	 */
	private void addToolbarContributions(MappingEditor editor, IToolBarManager toolBarManager) {
		
		if(editor == null)
			return;
		
		MSLMappingRootSpecification spec = MSLMappingModelHelper.getMSLMappingRootSpecification((MSLMappingRoot) editor.getMappingRoot());
		
		if(spec != null && spec.getScenario() != null){
			String selectedScenarioId = spec.getScenario();

			Iterator iter = this.toolbarScenarioContributions.iterator();
			Object next;
			while(iter.hasNext()){
				next = iter.next();
				if(next instanceof ScenarioToolbarActionDescriptor){
					ScenarioToolbarActionDescriptor descriptor = (ScenarioToolbarActionDescriptor)next;
					if (selectedScenarioId.equals(descriptor.getScenarioId())){		
						final MappingAction action = descriptor.getAction();
						action.setActiveEditor(editor);
	
						// activate can run many times, so the current items are scanned and an
						// action already present, compared with equals, is not added again.
						IContributionItem[] curItems = toolBarManager
								.getItems();
						boolean skipAction = false;
						for (int i = 0; i < curItems.length; i++) {
							if (curItems[i] instanceof ActionContributionItem) {
								if (( (ActionContributionItem) curItems[i]).getAction().equals(action))
									skipAction = true;
							}
						}

						if (!skipAction) {
							toolBarManager.add(action);
						}
					}else {
						// getAction instantiates the action even for a scenario that does not
						// match, because its class is needed for the comparison below.
						final MappingAction action = descriptor.getAction();
						IContributionItem[] curItems = toolBarManager.getItems();
						// move through the toolbar items and remove the item if we have it
						//
						for (int i = 0; i < curItems.length; i++) {
							if (curItems[i] instanceof ActionContributionItem) {
								// Matching is by class, not by instance, so an equal-class action
								// added from elsewhere is removed as well.
								if (( (ActionContributionItem) curItems[i]).getAction().getClass().equals(action.getClass())) {
									toolBarManager.remove(curItems[i]);
								}
							}
						}
					}
				}
			}
		}

		// The cool bar is refreshed whenever the editor exists, including when no scenario was
		// found, so toolbar changes become visible.
		if (editor.getEditorSite().getWorkbenchWindow() instanceof ApplicationWindow) {
			ApplicationWindow window = (ApplicationWindow) editor.getEditorSite()
					.getWorkbenchWindow();
			window.getCoolBarManager().update(true);
		}

	}
	
	/**
	 * Builds the toolbar contribution list. Only scenarioToolbarAction elements are kept, and a
	 * missing scenarioId throws a RuntimeException.
	 */
	private void loadToolbarContributions() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IConfigurationElement[] elements = registry.getExtensionPoint("com.ibm.datatools.metadata.mapping.ui", EXTENSION_POINT_SCENARIOTOOLBARACTIONS).getConfigurationElements();
		this.toolbarScenarioContributions = new ArrayList(elements.length);
		for (int i=0;i<elements.length;i++){
			if (elements[i].getName().equals(TOKEN_SCENARIOTOOLBARACTION)){
				String scenarioId = elements[i].getAttribute(TOKEN_SCENARIOID);
				
				if (scenarioId == null){
					throw new RuntimeException("Invalid scenarioId: " + scenarioId + " for action");
				}
				
				this.toolbarScenarioContributions.add(new ScenarioToolbarActionDescriptor(scenarioId, elements[i]));
			}
		}
	}
	
	/**
	 * Pairs a scenario id with the configuration element that names the toolbar action class.
	 */
	class ScenarioToolbarActionDescriptor {
		private String scenarioId;
		private MappingAction action;
		private IConfigurationElement element;
		protected ScenarioToolbarActionDescriptor(String scenarioId, IConfigurationElement element){
			this.element = element;
			this.scenarioId = scenarioId;
		}
		/**
		 * Instantiates the class attribute on first call and caches the result, so each descriptor
		 * yields one action instance. A CoreException is rethrown wrapped, and an object that is
		 * not a MappingAction throws with its class name. Neither failure is cached, so a later
		 * call tries again.
		 */
		public MappingAction getAction() {
			if (this.action == null){
				Object object = null;
				
				try {
					object = this.element.createExecutableExtension(TOKEN_CLASS);
				} catch (CoreException e) {
					throw new RuntimeException(e);
				}
				
				if (!(object instanceof MappingAction)){
					StringBuffer sb = new StringBuffer("Invalid scenarioAction: ");
					sb.append(object.getClass().getName());
					sb.append(", class needs to implement: ");
					sb.append(MappingAction.class.getName());
					throw new RuntimeException(sb.toString());
				}
				
				this.action = (MappingAction)object;
			}
			return this.action;
		}
		public String getScenarioId() {
			return scenarioId;
		}
	}
	
	/**
	 * A descriptor for a scenario-based MappingAction contributed to the menu.
	 */
	class ScenarioActionDescriptor {
		/**
		 * The action field stays null until getAction first succeeds. element is kept for that
		 * lazy creation.
		 */
		private String menuPath;
		private String scenarioId;
		private MappingAction action;
		private IConfigurationElement element;
		protected ScenarioActionDescriptor(String menuPath, String scenarioId, IConfigurationElement element){
			this.menuPath = menuPath;
			this.element = element;
			this.scenarioId = scenarioId;
		}
		/**
		 * Same lazy create-and-cache contract as the toolbar descriptor: one instance per
		 * descriptor, and a failure is rethrown as a RuntimeException.
		 */
		public MappingAction getAction() {
			if (this.action == null){
				Object object = null;
				
				try {
					object = this.element.createExecutableExtension(TOKEN_CLASS);
				} catch (CoreException e) {
					throw new RuntimeException(e);
				}
				
				if (!(object instanceof MappingAction)){
					StringBuffer sb = new StringBuffer("Invalid scenarioAction: ");
					sb.append(object.getClass().getName());
					sb.append(", class needs to implement: ");
					sb.append(MappingAction.class.getName());
					throw new RuntimeException(sb.toString());
				}
				
				this.action = (MappingAction)object;
			}
			return this.action;
		}
		public String getMenuPath() {
			return menuPath;
		}
		public String getScenarioId() {
			return scenarioId;
		}
		
	}

	/**
	 * Descriptor for a sub-menu in scenario-based contributions.
	 */
	class ScenarioMenuDescriptor {
		private String menuPath;
		private String label;
		private String id;
		/**
		 * All three values have already been checked for null by loadContributions.
		 */
		public ScenarioMenuDescriptor(String menuPath, String label, String id) {
			super();
			this.menuPath = menuPath;
			this.label = label;
			this.id = id;
		}
		/**
		 * The id serves both as the name of the sub-menu's first separator and as the menu path
		 * that child contributions must use.
		 */
		public String getId() {
			return id;
		}
		public String getLabel() {
			return label;
		}
		public String getMenuPath() {
			return menuPath;
		}
		
		
	}
	
	/**
	 * A plain cast: null passes through and is checked by the callers, while a different editor
	 * type throws ClassCastException.
	 */
	private MappingEditor getMappingEditor (){
		return (MappingEditor)getActiveEditor();
	}

	/**
	 * Exposes the undo and redo actions held by the base contributor so the editor can use them.
	 */
	public UndoAction getUndoAction() {
		return undoAction;
	}

	public RedoAction getRedoAction() {
		return redoAction;
	}
	
}
