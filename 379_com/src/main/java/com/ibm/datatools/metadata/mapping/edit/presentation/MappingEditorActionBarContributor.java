/*
 * Builds the context menus, toolbar groups and global action handlers for a mapping editor, and
 * keeps the enablement of its mapping actions in step with the editor's selection. The constructor
 * reads scenario menu and toolbar contributions from the extension registry and creates a fixed
 * set of mapping actions, most of them disabled at first. setActiveEditor binds those actions to a
 * mapping editor that has a mapping root. activate then registers global handlers, adds scenario
 * toolbar actions and starts listening for selection changes, which reach update. Each
 * context-menu builder mixes fixed actions with scenario actions and submenus whose menu path
 * matches, limited to the editor's scenario id.
 */
package com.ibm.datatools.metadata.mapping.edit.presentation;

import com.ibm.datatools.metadata.mapping.edit.action.AcceptAllMappingsAction;
import com.ibm.datatools.metadata.mapping.edit.action.AddRemoveBookmarkAction;
import com.ibm.datatools.metadata.mapping.edit.action.AddSchemaAction;
import com.ibm.datatools.metadata.mapping.edit.action.CollapseAction;
import com.ibm.datatools.metadata.mapping.edit.action.CreateMappingAction;
import com.ibm.datatools.metadata.mapping.edit.action.DelegatedAddBookmarkAction;
import com.ibm.datatools.metadata.mapping.edit.action.DelegatingRemoveAction;
import com.ibm.datatools.metadata.mapping.edit.action.ExpandAllAction;
import com.ibm.datatools.metadata.mapping.edit.action.FixBrokenMappingAction;
import com.ibm.datatools.metadata.mapping.edit.action.HideAction;
import com.ibm.datatools.metadata.mapping.edit.action.MappingAction;
import com.ibm.datatools.metadata.mapping.edit.action.RejectAllMappingsAction;
import com.ibm.datatools.metadata.mapping.edit.action.RemoveMappingAction;
import com.ibm.datatools.metadata.mapping.edit.action.RemoveSchemaAction;
import com.ibm.datatools.metadata.mapping.edit.action.RestoreAction;
import com.ibm.datatools.metadata.mapping.edit.action.ShowOnlyAction;
import com.ibm.datatools.metadata.mapping.edit.action.ShowPropertiesAction;
import com.ibm.datatools.metadata.mapping.edit.action.UpgradeMappingModelAction;
import com.ibm.datatools.metadata.mapping.edit.action.find.FindAction;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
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
import org.eclipse.ui.ide.IDEActionFactory;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;

/**
 * Acts as its own selection listener: activate adds it to the active editor's selection provider
 * and deactivate removes it. selectionChanged casts activeEditor to MappingEditor, so it expects
 * only mapping editors to be active.
 */
public class MappingEditorActionBarContributor extends
		EditingDomainActionBarContributor implements ISelectionChangedListener {

	// scenario related extension point
	public static final String EXTENSION_POINT_SCENARIOACTIONS = "scenarioActions";
	/**
	 * The scenario extension points live under the "com.ibm.datatools.metadata.mapping.ui"
	 * namespace; the TOKEN constants are the element and attribute names read from their
	 * configuration elements.
	 */
	public static final String EXTENSION_POINT_SCENARIOTOOLBARACTIONS = "scenarioToolbarActions";
	/**
	 * Element name for a menu action in the scenarioActions extension point; apart from
	 * scenarioMenu, elements with other names are skipped when loading.
	 */
	public static final String TOKEN_SCENARIOACTION = "scenarioAction";
	public static final String TOKEN_SCENARIOTOOLBARACTION = "scenarioToolbarAction";
	/**
	 * Optional; an action's id is the value that other actions name in insertAfter to be placed
	 * after it.
	 */
	public static final String TOKEN_ACTIONID = "actionId";
	/**
	 * Must equal one of the LOCATION values, or the id of a scenarioMenu, for the action or
	 * submenu to be shown anywhere.
	 */
	public static final String TOKEN_MENUPATH = "menuPath";
	public static final String TOKEN_CLASS = "class";
	/**
	 * A scenarioMenu becomes a submenu at its menuPath; its id names the submenu's separator group
	 * and is the menuPath its own children must use.
	 */
	public static final String TOKEN_SCENARIOMENU = "scenarioMenu";
	public static final String TOKEN_LABEL = "label";
	public static final String TOKEN_ID = "id";
	/**
	 * Compared with the scenario of the editor's mapping root specification; only contributions
	 * for that scenario are shown.
	 */
	public static final String TOKEN_SCENARIOID = "scenarioId";
	/**
	 * Optional actionId of another scenario action; sortScenarioActions uses it to order the
	 * actions.
	 */
	public static final String TOKEN_INSERTAFTER = "insertAfter";

	// setting menu path locations for menu contribution
	public static final String LOCATION_MODELTREE_GROUPS_REFINEMENT = "modeltree-groups-refinement";
	/**
	 * Menu paths passed to addContributions by the context-menu builders; each builder inserts
	 * contributions for one or more of these at fixed points among its own actions.
	 */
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
     * Named separator groups placed at the top of every context menu and the toolbar, so other
     * contributions can target them by name.
     */
    private static final String ADDITIONKEY_MAPPING_GLOBAL_ACTIONS = "mapping-global-actions";
    private static final String ADDITIONKEY_MAPPING_SETTINGS = "mapping-settings";
    
	/**
	 * Core mapping actions; each gets the current editor in setActiveEditor and is enabled or
	 * disabled by the enable methods below or by update.
	 */
	protected MappingAction removeMappingAction;
	protected MappingAction fixBrokenMappingAction;
	protected MappingAction upgradeMappingModelAction;
    protected MappingAction createMappingAction;
    protected MappingAction discoveryDisabledAction;
    protected MappingAction discoveryBestSingleFitAction;
	protected MappingAction discoveryBestMultipleFitsAction;
	protected MappingAction discoveryEnterpriseDictionaryAction;
	protected MappingAction discoveryAdvancedConfigurationAction;
	protected MappingAction acceptAllMappingsAction;
    protected MappingAction rejectAllMappingsAction;
    
    protected MappingAction filterDisabledAction;
    protected MappingAction addFilterAction;
    protected MappingAction changeFilterAction;
    protected MappingAction removeFilterAction;
    
    protected MappingAction joinDisabledAction;
    protected MappingAction addJoinAction;
    protected MappingAction changeJoinAction;
    protected MappingAction removeJoinAction;
    
    protected MappingAction sortDisabledAction;
    protected MappingAction addSortAction;
    protected MappingAction changeSortAction;
    protected MappingAction removeSortAction;
    
    protected MappingAction findAction;

    protected ExpandAllAction expandAllAction;
    protected MappingAction collapseAllAction;
    protected MappingAction hideAction;
    protected MappingAction showOnlyAction;    
    protected MappingAction restoreAction;

    protected MappingAction removeSourceSchemaAction;
    protected MappingAction removeTargetSchemaAction;
    protected MappingAction addSchemaActionLeft;
    protected MappingAction addSchemaActionRight;
    
    protected MappingAction showPropertiesAction;
    
    /**
     * Saved by contributeToToolBar so that activate can add scenario toolbar actions later;
     * activate therefore needs contributeToToolBar to have run first.
     */
    private IToolBarManager contributedToolBarManager;
    
    // these actions delegate to actions that are contributed by other plugins
    protected DelegatingRemoveAction globalDelegatingRemoveAction;
    /**
     * Registered in activate as the global bookmark handler; its state comes from the global
     * selection in update.
     */
    protected DelegatedAddBookmarkAction addBookmarkAction;
    
    // stateful actions that know which editor and object is selected
    protected AddRemoveBookmarkAction addRemoveBookmarkAction;
    
    /**
     * Becomes true once setActiveEditor has accepted a mapping editor; until then update returns
     * at once, because the actions have no editor to act on.
     */
    protected boolean mappingActionEditorsSet;


	/**
	 * ScenarioActionDescriptor and ScenarioMenuDescriptor objects in registry order, loaded once
	 * when the contributor is created.
	 */
	private List fScenarioContributions;
	/**
	 * ScenarioToolbarActionDescriptor objects, loaded once when the contributor is created.
	 */
	private List toolbarScenarioContributions;
    
	/**
	 * Extension data is read once per contributor. A scenarioAction, scenarioMenu or
	 * scenarioToolbarAction that lacks a required attribute throws a RuntimeException here, so
	 * construction fails.
	 */
	public MappingEditorActionBarContributor() {
		super();		
	
		loadContributions();
		
		loadToolbarContributions();
		
		// Some actions come from overridable factory methods, so subclasses can supply their own.
		// The enablement set here is only the starting state; the enable methods and update change
		// it later.
		createMappingAction = getCreateMappingAction();
        createMappingAction.setEnabled(false);
		
		removeMappingAction = new RemoveMappingAction();
		removeMappingAction.setEnabled(false);
		
		fixBrokenMappingAction = new FixBrokenMappingAction();
		upgradeMappingModelAction = new UpgradeMappingModelAction();
        
		acceptAllMappingsAction = createAcceptAllMappingsAction();
        acceptAllMappingsAction.setEnabled(false);
        
		rejectAllMappingsAction = new RejectAllMappingsAction();
        rejectAllMappingsAction.setEnabled(false);
        
        // Gets no explicit starting state; its enablement follows the local selection passed to
        // update.
        globalDelegatingRemoveAction = new DelegatingRemoveAction();
        
		findAction = new FindAction();
		findAction.setEnabled(true);
		
		expandAllAction = new ExpandAllAction();
				
		collapseAllAction = new CollapseAction();		
		
		hideAction = new HideAction();
		
		showOnlyAction = new ShowOnlyAction();
		
		restoreAction = new RestoreAction();
		restoreAction.setEnabled(false);
        
        // side 1 is the source (left) pane, side 2 the target (right) pane
        removeSourceSchemaAction = createRemoveSchemaAction(1);
        removeSourceSchemaAction.setEnabled(false);
        
        removeTargetSchemaAction = createRemoveSchemaAction(2);
        removeTargetSchemaAction.setEnabled(false);
        
        // The add-schema actions start enabled, unlike the remove-schema actions, which wait for a
        // selection in update.
        addSchemaActionLeft = createAddSchemaAction(1);  
        addSchemaActionRight = createAddSchemaAction(2);  
        
        addSchemaActionLeft.setEnabled(true);
        addSchemaActionRight.setEnabled(true);
        		
        addRemoveBookmarkAction = new AddRemoveBookmarkAction();
        addRemoveBookmarkAction.setEnabled(false);
        
        addBookmarkAction = new DelegatedAddBookmarkAction();
        addBookmarkAction.setEnabled(false);
        
		showPropertiesAction = new ShowPropertiesAction();
		showPropertiesAction.setEnabled(false);        		        
	}

	/**
	 * Factory hook for the create-mapping action; overriding it changes the action that every
	 * context menu shows.
	 */
	protected MappingAction getCreateMappingAction() { // TODO - Fix MappingAction
		return new CreateMappingAction(); 
	}

	/**
	 * Side 1 is the source pane and side 2 the target pane; the side is passed on to
	 * AddSchemaAction along with two null arguments.
	 */
	protected MappingAction createAddSchemaAction(int side) {  // TODO - Fix MappingAction
		return new AddSchemaAction(side,null,null);  
	}

	protected MappingAction createRemoveSchemaAction(int side) { // TODO - Fix MappingAction
		return new RemoveSchemaAction();  
	}
	
    /**
     * Factory hook for the accept-all action shown in the mappings view and mapping set view
     * menus.
     */
    protected MappingAction createAcceptAllMappingsAction() {  // TODO - Fix MappingAction
		return new AcceptAllMappingsAction();  
    }
    
    /**
     * Parts that are not MappingEditors, or that have no mapping root, are ignored completely:
     * neither the superclass nor any action is told, so the previously bound editor stays in
     * effect.
     */
    @Override
    public void setActiveEditor(IEditorPart part) {    	
    	// only mapping editors that have a mapping root are handled
    	if (part instanceof MappingEditor && ((MappingEditor)part).getMappingRoot()!=null) {
    		// The superclass call comes first so that the inherited active editor, read by
    		// activate, deactivate and getMappingEditor, refers to the new part.
    		super.setActiveEditor(part);	

    		// update the map editor only for those MappingAction which use one
    	   	createMappingAction.setActiveEditor(part);
    	   	removeMappingAction.setActiveEditor(part);
    	   	fixBrokenMappingAction.setActiveEditor(part);
    	   	upgradeMappingModelAction.setActiveEditor(part);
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
    	    addRemoveBookmarkAction.setActiveEditor(part);
    	    addBookmarkAction.setActiveEditor(part);
    	   	showPropertiesAction.setActiveEditor(part);
    	  
            // update the map editor only for those EditorActionBarContributor which use one
    	   	globalDelegatingRemoveAction.setActiveEditor(part);

    	   	// From here on update may run; before this point the actions have no editor.
    	   	mappingActionEditorsSet = true;
    	}   
    }
    
	/**
	 * Context menu of a mappings tree. A position of 1 adds the source-side schema actions, and
	 * any other value adds the target-side ones. Scenario items from the add-to-mapping path go
	 * right after create mapping, and the discover path sits between separators before find.
	 */
	public void contributeToMappingsTreeViewerMenu(IMenuManager menuManager, int position)
	{
		// The named groups come first, so items contributed to them by name show at the top, above
		// create mapping.
		menuManager.add(new Separator(ADDITIONKEY_MAPPING_SETTINGS));
		menuManager.add(new Separator("additions"));
		menuManager.add(new Separator(ADDITIONKEY_MAPPING_GLOBAL_ACTIONS));
		menuManager.add(createMappingAction);	
		addContributions(LOCATION_MAPPINGPANE_MAPPINGS_ADDTOMAPPING,menuManager,getMappingEditor());
		menuManager.add(removeMappingAction);
		menuManager.add(new Separator());
		addContributions(LOCATION_MODELTREE_GROUPS_DISCOVER,menuManager,getMappingEditor());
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
		// A position of 1 is the source (left) pane; every other value falls to the target (right)
		// pane.
		if (position==1){
			menuManager.add(addSchemaActionLeft);
			menuManager.add(removeSourceSchemaAction);
		}else{
			menuManager.add(addSchemaActionRight);		
			menuManager.add(removeTargetSchemaAction);
		}
		
		menuManager.add(new Separator());
		menuManager.add(addRemoveBookmarkAction);

		menuManager.add(new Separator());
		menuManager.add(showPropertiesAction);
		
		// The superclass contributions are appended after all mapping items.
		super.contributeToMenu(menuManager);		
	}
	
	/**
	 * Context menu of a mapping sets tree: the same layout as the mappings tree, but scenario
	 * items come from the add-to-mapping-group path, and there is no discover section and no find
	 * action.
	 */
	public void contributeToMappingSetsTreeViewerMenu(IMenuManager menuManager, int position) 
	{
		menuManager.add(new Separator(ADDITIONKEY_MAPPING_SETTINGS));
		menuManager.add(new Separator("additions"));
		menuManager.add(new Separator(ADDITIONKEY_MAPPING_GLOBAL_ACTIONS));		
		menuManager.add(createMappingAction);
		addContributions(LOCATION_MAPPINGPANE_MAPPINGS_ADDTOMAPPINGGROUP,menuManager,getMappingEditor());
		menuManager.add(removeMappingAction);
		menuManager.add(new Separator());
		menuManager.add(expandAllAction);
		menuManager.add(collapseAllAction);

		menuManager.add(new Separator());
		menuManager.add(hideAction);
		menuManager.add(showOnlyAction);
		menuManager.add(restoreAction);

		menuManager.add(new Separator());
		if (position==1){
			menuManager.add(addSchemaActionLeft);
			menuManager.add(removeSourceSchemaAction);
		}else{
			menuManager.add(addSchemaActionRight);		
			menuManager.add(removeTargetSchemaAction);
		}
		
		menuManager.add(new Separator());
		menuManager.add(addRemoveBookmarkAction);
		
		menuManager.add(new Separator());
		menuManager.add(showPropertiesAction);
		
		super.contributeToMenu(menuManager);	
	}
	
	/**
	 * Context menu of a single mapping set tree; it has no schema actions. A position of 2 puts
	 * constant-mapping contributions before the add-to-mapping items, and a position of 1 puts
	 * add-condition contributions after them; any other position adds neither.
	 */
	public void contributeToMappingSetTreeViewerMenu(IMenuManager menuManager, int position)
	{
		menuManager.add(new Separator(ADDITIONKEY_MAPPING_SETTINGS));
		menuManager.add(new Separator("additions"));
		menuManager.add(new Separator(ADDITIONKEY_MAPPING_GLOBAL_ACTIONS));
		menuManager.add(createMappingAction);
		if (position==2){
			addContributions(LOCATION_TARGETPANE_GROUP_CREATECONSTANTMAPPING,menuManager,getMappingEditor());
		}
		addContributions(LOCATION_MAPPINGPANE_MAPPINGS_ADDTOMAPPING,menuManager,getMappingEditor());
		if (position==1){
			addContributions(LOCATION_SOURCEPANE_GROUP_ADDCONDITION,menuManager,getMappingEditor());
		}
		menuManager.add(removeMappingAction);
		menuManager.add(new Separator());
		menuManager.add(expandAllAction);
		menuManager.add(collapseAllAction);

		menuManager.add(new Separator());
		menuManager.add(hideAction);
		menuManager.add(showOnlyAction);
		menuManager.add(restoreAction);
		
		menuManager.add(new Separator());
		menuManager.add(addRemoveBookmarkAction);

		menuManager.add(new Separator());
		menuManager.add(showPropertiesAction);
		
		super.contributeToMenu(menuManager);		
	}	
	
    /**
     * Mappings view menu, the fullest one: besides create and remove it holds fix-broken, upgrade,
     * accept-all and reject-all, with discover, advanced and refinement scenario sections between
     * separators.
     */
    public void contributeToMappingViewerMappingsViewMenu(IMenuManager menuManager) {
		menuManager.add(new Separator(ADDITIONKEY_MAPPING_SETTINGS));
		menuManager.add(new Separator("additions"));
		menuManager.add(new Separator(ADDITIONKEY_MAPPING_GLOBAL_ACTIONS));
		menuManager.add(createMappingAction);	
		addContributions(LOCATION_MAPPINGPANE_MAPPINGS_ADDTOMAPPING,menuManager,getMappingEditor());
		menuManager.add(removeMappingAction);
		
		menuManager.add(fixBrokenMappingAction);
		menuManager.add(upgradeMappingModelAction);
		
		menuManager.add(new Separator());
		addContributions(LOCATION_MAPPINGPANE_MAPPINGS_DISCOVER,menuManager,getMappingEditor());
		menuManager.add(new Separator());
		addContributions(LOCATION_MAPPINGPANE_MAPPINGS_ADVANCED,menuManager,getMappingEditor());
		menuManager.add(acceptAllMappingsAction);
        menuManager.add(rejectAllMappingsAction);		
		menuManager.add(new Separator());
		addContributions(LOCATION_MAPPINGPANE_MAPPINGS_REFINEMENT,menuManager,getMappingEditor());
		menuManager.add(new Separator());
		menuManager.add(addRemoveBookmarkAction);

        menuManager.add(new Separator());
        menuManager.add(showPropertiesAction);
				
		super.contributeToMenu(menuManager);		
    }
    
    /**
     * Mapping sets view menu: group-level scenario items (add to group, trim group) around remove
     * mapping, followed by the model tree refinement path.
     */
    public void contributeToMappingViewerMappingSetsViewMenu(IMenuManager menuManager) {
		menuManager.add(new Separator(ADDITIONKEY_MAPPING_SETTINGS));
		menuManager.add(new Separator("additions"));
		menuManager.add(new Separator(ADDITIONKEY_MAPPING_GLOBAL_ACTIONS));	
		menuManager.add(createMappingAction);
		addContributions(LOCATION_MAPPINGPANE_MAPPINGS_ADDTOMAPPINGGROUP,menuManager,getMappingEditor());	
		menuManager.add(removeMappingAction);		
		addContributions(LOCATION_MAPPINGPANE_MAPPINGS_TRIMMAPPINGGROUP,menuManager,getMappingEditor());
		menuManager.add(new Separator());
		addContributions(LOCATION_MODELTREE_GROUPS_REFINEMENT,menuManager,getMappingEditor());		
		menuManager.add(new Separator());
		menuManager.add(addRemoveBookmarkAction);

        menuManager.add(new Separator());
        menuManager.add(showPropertiesAction);		
		super.contributeToMenu(menuManager);		
    } 
    
    /**
     * Mapping set view menu: accept-all and reject-all, followed by both the model tree and the
     * mappings pane refinement paths.
     */
    public void contributeToMappingViewerMappingSetViewMenu(IMenuManager menuManager) {
		menuManager.add(new Separator(ADDITIONKEY_MAPPING_SETTINGS));
		menuManager.add(new Separator("additions"));
		menuManager.add(new Separator(ADDITIONKEY_MAPPING_GLOBAL_ACTIONS));
		menuManager.add(createMappingAction);	
		addContributions(LOCATION_MAPPINGPANE_MAPPINGS_ADDTOMAPPING,menuManager,getMappingEditor());
		menuManager.add(removeMappingAction);		
		menuManager.add(new Separator());
		menuManager.add(acceptAllMappingsAction);
        menuManager.add(rejectAllMappingsAction);		
		menuManager.add(new Separator());
		addContributions(LOCATION_MODELTREE_GROUPS_REFINEMENT,menuManager,getMappingEditor());		
		menuManager.add(new Separator());
		addContributions(LOCATION_MAPPINGPANE_MAPPINGS_REFINEMENT,menuManager,getMappingEditor());
		menuManager.add(new Separator());
		menuManager.add(addRemoveBookmarkAction);
		
        menuManager.add(new Separator());
        menuManager.add(showPropertiesAction);
		
		super.contributeToMenu(menuManager);		
    }
	
	/**
	 * Adds only the four named groups here; no fixed action goes on the toolbar. Scenario toolbar
	 * actions are added to the saved manager each time activate runs.
	 */
	public void contributeToToolBar(IToolBarManager toolBarManager)
	{
        toolBarManager.add(new Separator(ADDITIONKEY_MAPPING_SETTINGS));
        toolBarManager.add(new Separator("mapping-additions"));
        toolBarManager.add(new Separator(ADDITIONKEY_MAPPING_GLOBAL_ACTIONS));
		toolBarManager.add(new Separator("mapping-discovery"));
		contributedToolBarManager = toolBarManager;
		
		super.contributeToToolBar(toolBarManager);
	}

    /**
     * The enable methods let the editor switch individual actions on or off as its own state
     * changes.
     */
    public void enableCreateMappingAction(boolean enable) {
    	createMappingAction.setEnabled(enable);
    }
    
    public void enableAcceptAllMappingsAction(boolean enable) {
    	acceptAllMappingsAction.setEnabled(enable);
    }
    
    public void enableRejectAllMappingsAction(boolean enable) {
    	rejectAllMappingsAction.setEnabled(enable);
    }
    
    public void enableFixBrokenMappingAction(boolean enable) {
    	fixBrokenMappingAction.setEnabled(enable);
    }
    
    public void enableUpgradeMappingModelAction(boolean enable) {
    	upgradeMappingModelAction.setEnabled(enable);
    }

	public void enableFindAction(boolean enable) {
		findAction.setEnabled(enable);		
	}

	public void setCreateMappingText(String text) {
		createMappingAction.setText(text);
	}

	public void setRemoveMappingText(String text) {
		removeMappingAction.setText(text);
	}
	
	public void enableExpandAllAction(boolean enable) {
		expandAllAction.setEnabled(enable);
	}

	public void enableCollapseAllAction(boolean enable) {
		collapseAllAction.setEnabled(enable);
	}

	public void enableHideAction(boolean enable) {
		hideAction.setEnabled(enable);
	}
	
	public void enableShowOnlyAction(boolean enable) {
		showOnlyAction.setEnabled(enable);
	}
	
	public void enableRestoreAction(boolean enable) {
		restoreAction.setEnabled(enable);
	}
	
	/**
	 * Source and target remove-schema actions are always switched together.
	 */
	public void enableRemoveSchemaAction(boolean enable) {
		removeSourceSchemaAction.setEnabled(enable);
		removeTargetSchemaAction.setEnabled(enable);
	}
	
	/**
	 * The bookmark update methods pass the editor's selection straight to the bookmark actions.
	 */
	public void updateAddRemoveBookmarkAction( IStructuredSelection selection) {
		addRemoveBookmarkAction.update(selection);
	}
	
	public void updateAddBookmarkAction( IStructuredSelection selection) {
		addBookmarkAction.update(selection);
	}

	public void enableShowPropertiesAction(boolean enable) {
		showPropertiesAction.setEnabled(enable);
	}
	
	/**
	 * An action whose run does nothing; its text also serves as its tooltip, so it only shows a
	 * label.
	 */
	public class DisableAction extends MappingAction
	{
		public DisableAction(String text)
		{
			super(text);

			setToolTipText(text);
		}

		public void run()
		{
		}
	}	
	
	/**
	 * Runs after the superclass activation and needs a non-null activeEditor and a toolbar saved
	 * by contributeToToolBar. The editor is bound to the find, remove and schema actions again
	 * here, in case activation happens without a fresh setActiveEditor.
	 */
	public void activate() 
	{
		super.activate();
    	IEditorPart part = getActiveEditor();
	
		IActionBars actionBars = getActionBars();
		
		findAction.setActiveEditor(part);
		// Giving the action the find/replace command id lets the workbench key binding for that
		// command reach findAction.
		findAction.setActionDefinitionId("org.eclipse.ui.edit.findReplace");	
		actionBars.setGlobalActionHandler(ITextEditorActionConstants.FIND, findAction);
		
		removeMappingAction.setActiveEditor(part);
		// Remove mapping and both remove-schema actions share the delete command id, while the
		// global DELETE handler is the delegating remove action.
		removeMappingAction.setActionDefinitionId("org.eclipse.ui.edit.delete");
		
		fixBrokenMappingAction.setActiveEditor(part);	
		
		upgradeMappingModelAction.setActiveEditor(part);	
				
		removeTargetSchemaAction.setActiveEditor(part);  
		removeTargetSchemaAction.setActionDefinitionId("org.eclipse.ui.edit.delete");
		
		removeSourceSchemaAction.setActiveEditor(part); 
		removeSourceSchemaAction.setActionDefinitionId("org.eclipse.ui.edit.delete");

		// this action needs to know which editor is active, both to support individual menus
		// and global usage
		actionBars.setGlobalActionHandler(ITextEditorActionConstants.DELETE, globalDelegatingRemoveAction);
		
		// Needs to be set, because it interacts with the global activation of the AddRemoveBookmarkAction
		actionBars.setGlobalActionHandler(IDEActionFactory.BOOKMARK.getId(), addBookmarkAction);
		
        // Uses the editor itself if it is a selection provider and its site's provider otherwise;
        // deactivate resolves the provider the same way, so the listener is removed from the
        // provider it was added to.
        ISelectionProvider selectionProvider = 
        	(  (activeEditor instanceof ISelectionProvider) 
        			? (ISelectionProvider)activeEditor 
        		     : activeEditor.getEditorSite().getSelectionProvider());
        
        // inject any scenario provided toolbar actions        
        addToolbarContributions(getMappingEditor(),contributedToolBarManager);
        
        // update the state of the the ActionBarContributor whenever the selection changes
        selectionProvider.addSelectionChangedListener(this);		
	}
	
    /**
     * Mirror of activate for the selection listener; global handlers and toolbar items are left as
     * they are.
     */
    public void deactivate()
    {
        super.deactivate();

        ISelectionProvider selectionProvider = 
            ((activeEditor instanceof ISelectionProvider) ? (ISelectionProvider)activeEditor : activeEditor.getEditorSite().getSelectionProvider());
        selectionProvider.removeSelectionChangedListener(this);
    }  
    
    /**
     * Adds nothing to the superclass update; the selection-based refresh is the two-argument
     * update.
     */
    public void update()
    {
        super.update();        
    }
    
    /* 
	 * Updates state of actions based on selection in respective panes in
	 * editor if the viewer has focus and, if not, then the tree based on the
	 * global selection
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
    public void selectionChanged(SelectionChangedEvent event) {   	
    	// update Actions' states based on 
    	// 1) local selection when focus is on one of the viewer in editor
    	// 2) else global selection 
    	if (((MappingEditor)activeEditor).focusedViewer != null){
    		// Events are handled only while a viewer in the editor has focus; otherwise they are
    		// ignored. The site's selection is cast to a structured selection, so the site
    		// provider must supply one.
    		IStructuredSelection globalSelection = 
    			(IStructuredSelection)activeEditor.getSite().getSelectionProvider().getSelection();
    		update((IStructuredSelection)event.getSelection(), globalSelection);
    	}
    		
    }
    
    
  /**
   * Local selection is what the focused viewer reports, and global selection is what the editor
   * site reports. Example: with an empty global selection, remove mapping and add/remove bookmark
   * follow the local selection, while addBookmarkAction still gets the empty global one; with a
   * tree selection, all three follow the tree.
   */
  public void update(IStructuredSelection localSelection, IStructuredSelection globalSelection) 
    {    
    	if (!mappingActionEditorsSet) return;

    	// The delegating delete handler always follows the local selection, whatever the global
    	// one holds.
    	globalDelegatingRemoveAction.update(localSelection);
  
    	// TODO - Check if we should have a separate delegating action
    	// for global mapping actions
    	if (globalSelection==null || globalSelection.isEmpty()) {
    		// Treat as a local selection for the purpose
    		// of these global actions
    	    removeMappingAction.update(localSelection);
    	    addRemoveBookmarkAction.update(localSelection); // Global delegate to empty selection
    	    addBookmarkAction.update(globalSelection);
    	} else {
    		// Provides greater odds at support delete for activities
    		// within the tree hierarchy if there is no local selection from the tables.
    	    removeMappingAction.update(globalSelection);
    	    addRemoveBookmarkAction.update(globalSelection); // Global delegate to tree selection
    	    addBookmarkAction.update(globalSelection);
    	}
  
    	// Schema removal depends only on the focused viewer's selection.
    	removeSourceSchemaAction.update(localSelection);
    	removeTargetSchemaAction.update(localSelection);
     	    	    	
  }
  
  
	/**
	 * Adds nothing when there is no active mapping editor, no root specification or no scenario;
	 * otherwise it passes the scenario id on to the recursive overload.
	 */
	private void addContributions(String path, IMenuManager menuManager, MappingEditor mappingEditor) {
		if (mappingEditor != null) {
			MSLMappingRootSpecification mappingSpec = MSLMappingModelHelper.getMSLMappingRootSpecification((MSLMappingRoot)mappingEditor.getMappingRoot());
			if (mappingSpec != null && mappingSpec.getScenario() != null) {
				String scenarioId = mappingSpec.getScenario();
				addContributions(path, scenarioId, menuManager, mappingEditor);
			}
		}

	}
  
	/**
	 * Submenus whose menu path matches are added before any action, and they are not filtered by
	 * scenario; each submenu is filled by recursing with its id as the new path. Then every action
	 * descriptor is ordered and only those matching both the path and the scenario are added.
	 */
	private void addContributions(String path, String scenarioId, IMenuManager menuManager, IEditorPart editorPart) 
	{
		// Action descriptors from every path are gathered, so insertAfter ordering can refer to
		// actions in other menus; the path filter below keeps their relative order.
		ArrayList scenarioActionDescriptors = new ArrayList();
		Iterator iter = fScenarioContributions.iterator();
		while (iter.hasNext()) {
			Object object = iter.next();
			if (object instanceof ScenarioActionDescriptor) {
				ScenarioActionDescriptor descriptor = (ScenarioActionDescriptor) object;
				scenarioActionDescriptors.add(descriptor);
			}
		}
		for ( Iterator iter1 = fScenarioContributions.iterator(); iter1.hasNext(); ) {
			Object obj = iter1.next();
			if (obj instanceof ScenarioMenuDescriptor) {
				ScenarioMenuDescriptor descriptor = (ScenarioMenuDescriptor) obj;
				if (descriptor.getMenuPath().equals(path)) {
					MenuManager subMenu = new MenuManager(descriptor.getLabel());
				    subMenu.add(new Separator(descriptor.getId()));
					menuManager.add(subMenu);
					addContributions(descriptor.getId(), scenarioId, subMenu, editorPart);
				}
			}
		}
		// Sorting runs again on every call and, because the list is built fresh here, emptying it
		// inside sortScenarioActions does not touch fScenarioContributions.
		ArrayList sortedScenarioActions = sortScenarioActions(scenarioActionDescriptors);
		for (Iterator iter2 = sortedScenarioActions.iterator(); iter2.hasNext();) {
			ScenarioActionDescriptor descriptor = (ScenarioActionDescriptor) iter2.next();

			if (descriptor.getMenuPath().equals(path) && scenarioId.equals(descriptor.getScenarioId())) {
				// getAction caches its instance, so the same action object is added to every menu
				// that shows this descriptor and is bound to the current editor again each time.
				MappingAction action = descriptor.getAction();

				action.setActiveEditor(editorPart);
				// The action's state is refreshed from the site's selection before it is shown;
				// that selection must be structured.
				action.update( (IStructuredSelection) editorPart.getSite().getSelectionProvider().getSelection());
				menuManager.add(action);
			}
		}
	}
	
	/**
	 * Orders actions so each comes after the one its insertAfter names, visiting placed actions
	 * breadth first. Example: input A, B after A, C after B, D after A, E gives A, B, D, C, E. The
	 * input list is emptied as items move to the result.
	 */
	private ArrayList sortScenarioActions(ArrayList unsortedScenarioActions) 
	{
		ArrayList sortedActions = new ArrayList();
		if(unsortedScenarioActions.isEmpty()) 
		{
			return sortedActions;
		}
		
		while(!unsortedScenarioActions.isEmpty()) 
		{
			ScenarioActionDescriptor scenActDesc = findActionWithOutInsertAfter(unsortedScenarioActions);
			// Null also occurs when every remaining action names an id that no action in the list
			// carries; such actions keep their input order at the end.
			if(scenActDesc == null) 
			{
				// Break cycle if insertAfter cycle exists and collect the left overs.
				sortedActions.addAll(unsortedScenarioActions);
				unsortedScenarioActions.clear();
			}
			else
			{
				sortedActions.add(scenActDesc);
				unsortedScenarioActions.remove(scenActDesc);
				// The actions placed in this pass are visited in turn for those inserted after them.
				int placed = sortedActions.size() - 1;
			
				boolean insertAfterActionsFound = true;
				while(insertAfterActionsFound) 
				{
					// Looks for actions that follow the action most recently visited, whose id may
					// be null; a null id matches nothing.
					ScenarioActionDescriptor insertAfterActionDesc = findActionInsertedAfter(scenActDesc.getActionId(), unsortedScenarioActions);
					if(insertAfterActionDesc != null) 
					{
						sortedActions.add(insertAfterActionDesc);
						unsortedScenarioActions.remove(insertAfterActionDesc);
					}
					else if(++placed < sortedActions.size()) 
					{
						scenActDesc = (ScenarioActionDescriptor) sortedActions.get(placed);
					}
					else 
					{
						insertAfterActionsFound = false;
					}
				}
			}
		}
		return sortedActions;
	}
	
	/**
	 * Returns the first action in list order whose insertAfter equals name, or null. A null name
	 * never matches, because the comparison calls equals on insertAfter.
	 */
	private ScenarioActionDescriptor findActionInsertedAfter(String name, ArrayList scenarioActions) 
	{
		for(Iterator iter = scenarioActions.iterator(); iter.hasNext();) 
		{
			ScenarioActionDescriptor scenActDesc = (ScenarioActionDescriptor) iter.next();
			// The first match wins. If two actions insert after the same id, the second is found
			// by the next call, once the first is placed.
			if(scenActDesc.getInsertAfter() != null && scenActDesc.getInsertAfter().equals(name)) 
			{
				return scenActDesc;
			}			
		}
		return null;
	}
	
	/**
	 * Returns the first action in list order that has no insertAfter, or null if every action has
	 * one.
	 */
	private ScenarioActionDescriptor findActionWithOutInsertAfter(ArrayList scenarioActionDescriptors) 
	{
		for(Iterator iter = scenarioActionDescriptors.iterator(); iter.hasNext();) 
		{
			ScenarioActionDescriptor scenarioActionDescriptor = (ScenarioActionDescriptor) iter.next();
			if(scenarioActionDescriptor.getInsertAfter() == null)
			{
				return scenarioActionDescriptor;
			}
		}
		return null;
	}
	
	/**
	 * Needs the scenarioActions extension point to be declared. Elements other than scenarioAction
	 * and scenarioMenu are skipped, and actionId and insertAfter may be missing.
	 */
	private void loadContributions() {
		// read in the scenarios and cache them
		IConfigurationElement[] configElements = Platform.getExtensionRegistry().getExtensionPoint("com.ibm.datatools.metadata.mapping.ui",
				EXTENSION_POINT_SCENARIOACTIONS).getConfigurationElements();

		// Sized by the element count; skipped elements leave it smaller.
		fScenarioContributions = new ArrayList(configElements.length);
		for (int i = 0; i < configElements.length; i++) {
			if (configElements[i].getName().equals(TOKEN_SCENARIOACTION)) {

				String actionId = configElements[i].getAttribute(TOKEN_ACTIONID);
				String menuPath = configElements[i].getAttribute(TOKEN_MENUPATH);
				String scenarioId = configElements[i].getAttribute(TOKEN_SCENARIOID);
				String insertAfter = configElements[i].getAttribute(TOKEN_INSERTAFTER);
				
				if (scenarioId == null) {
					// A missing scenarioId or menuPath is treated as an error in plugin.xml and
					// stops construction.
					throw new RuntimeException("Invalid scenarioId: null for action");
				}
				
				// TODO: remove attribute path and scenarioId from plugin.xml, extract from action path in code
				if (menuPath == null) {
					throw new RuntimeException("Invalid menuPath: null for action");
				}
								
				ScenarioActionDescriptor descriptor = new ScenarioActionDescriptor(actionId, menuPath, scenarioId, configElements[i], insertAfter);
								
				fScenarioContributions.add(descriptor);
			}

			else if (configElements[i].getName().equals(TOKEN_SCENARIOMENU)) 
			{
				String menuPath = configElements[i].getAttribute(TOKEN_MENUPATH);
				String label = configElements[i].getAttribute(TOKEN_LABEL);
				String id = configElements[i].getAttribute(TOKEN_ID);

				if (menuPath == null) 
				{
					throw new RuntimeException("Invalid menuPath in scenarioMenu: null");
				}

				if (id == null) 
				{
					throw new RuntimeException("Invalid id in scenarioMenu: null");
				}

				if (label == null) 
				{
					throw new RuntimeException("Invalid label in scenarioMenu: null");
				}
				ScenarioMenuDescriptor descriptor = new ScenarioMenuDescriptor(menuPath, label, id);
				fScenarioContributions.add(descriptor);
			}
		}
	}
	
	/**
	 * Holds the attributes of one scenarioAction element. The action class is created on the first
	 * getAction call and then reused.
	 */
	class ScenarioActionDescriptor 
	{
		private String actionId;
		private String menuPath;
		private String scenarioId;
		private String insertAfter;
		private MappingAction action;
		private IConfigurationElement element;

		protected ScenarioActionDescriptor(String actionId, String menuPath, String scenarioId,
				IConfigurationElement element, String insertAfter) 
		{
			this.actionId = actionId;
			this.menuPath = menuPath;
			this.element = element;
			this.scenarioId = scenarioId;
			this.insertAfter = insertAfter;
		}
		
		/**
		 * Creates the class named by the element's class attribute on first use. A CoreException
		 * is rethrown unchecked, and an object that is not a MappingAction causes an exception
		 * naming its class.
		 */
		public MappingAction getAction() {
			if (action == null) {
				Object obj = null;
				try {
					obj = element.createExecutableExtension(TOKEN_CLASS);
				} catch (CoreException e) {
					throw new RuntimeException(e);
				}
				if (obj instanceof MappingAction) {
					action = (MappingAction) obj;
				} else						   
					throw new RuntimeException("Invalid scenarioAction: " + obj.getClass().getName() + ", class needs to implement: " + MappingAction.class.getName());
			}
			return action;
		}

		public String getMenuPath() {
			return menuPath;
		}
		
		public String getScenarioId() {
			return scenarioId;
		}
		
		public String getInsertAfter(){
			return insertAfter;
		}
		
		public String getActionId(){
			return actionId;
		}
	}

	/**
	 * Holds the attributes of one scenarioMenu element; all three are checked for null when
	 * loading.
	 */
	class ScenarioMenuDescriptor {
		private String menuPath;
		private String label;
		private String id;

		public ScenarioMenuDescriptor(String menuPath, String label, String id) {
			this.menuPath = menuPath;
			this.label = label;
			this.id = id;
		}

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
	 * For the editor's scenario, each matching toolbar action is bound to the editor and added if
	 * the toolbar does not already hold it. For every other scenario, toolbar items whose action
	 * has the same class as that scenario's action are removed, so switching editors swaps one
	 * scenario's buttons for another's.
	 */
	private void addToolbarContributions(MappingEditor mappingEditor, IToolBarManager toolbarManager) {
		if (mappingEditor != null) {
			MSLMappingRootSpecification mappingSpec = MSLMappingModelHelper.getMSLMappingRootSpecification((MSLMappingRoot)mappingEditor.getMappingRoot());
			if (mappingSpec != null && mappingSpec.getScenario() != null) {
				String scenarioId = mappingSpec.getScenario();
				for ( Iterator iter = toolbarScenarioContributions.iterator(); iter.hasNext(); ) {
					Object obj = iter.next();
					boolean actionexists= false;
					if (obj instanceof ScenarioToolbarActionDescriptor) {
						ScenarioToolbarActionDescriptor descriptor = (ScenarioToolbarActionDescriptor) obj;
						if (scenarioId.equals(descriptor.getScenarioId())) {
							// getAction returns the cached instance, so the equality check below
							// finds an action added by an earlier activation.
							MappingAction action = descriptor.getAction();
							action.setActiveEditor(mappingEditor);
							IContributionItem[] contributionList = toolbarManager.getItems();
							for (int i = 0; i < contributionList.length; i++) {
								if ((contributionList[i] instanceof ActionContributionItem) && ((ActionContributionItem)contributionList[i]).getAction().equals(action)) {
									actionexists = true;
								}
							
							}
							if (! actionexists){
								toolbarManager.add(action);		
							}
						}
						else
						{
							// remove actions of other scenarios from the toolbar
							MappingAction action = descriptor.getAction();
							IContributionItem[] contributionList = toolbarManager.getItems();
							for (int i = 0; i < contributionList.length; i++) {
								if ((contributionList[i] instanceof ActionContributionItem) && ((ActionContributionItem)contributionList[i]).getAction().getClass().equals(action.getClass())) {
									IContributionItem test = toolbarManager.remove(contributionList[i]);
									test.getId();
								}
							}
						}	
					}
				}
			}
						
			// Refreshes the window's cool bar so that added or removed toolbar items show at once;
			// other window types are not refreshed.
			if(mappingEditor.getEditorSite().getWorkbenchWindow() instanceof ApplicationWindow)
				((ApplicationWindow)mappingEditor.getEditorSite().getWorkbenchWindow()).getCoolBarManager().update(true);
		}
		
	}
	
	/**
	 * Needs the scenarioToolbarActions extension point to be declared. Only scenarioToolbarAction
	 * elements are kept, and each must carry a scenarioId.
	 */
	private void loadToolbarContributions() {
		// read in the scenarios and cache them
		IConfigurationElement[] configElements = Platform.getExtensionRegistry().getExtensionPoint("com.ibm.datatools.metadata.mapping.ui",
				EXTENSION_POINT_SCENARIOTOOLBARACTIONS).getConfigurationElements();

		toolbarScenarioContributions = new ArrayList(configElements.length);
		for (int i = 0; i < configElements.length; i++) {
			if (configElements[i].getName().equals(TOKEN_SCENARIOTOOLBARACTION)) {

				String scenarioId = configElements[i].getAttribute(TOKEN_SCENARIOID);
				
				if (scenarioId == null) {
					throw new RuntimeException("Invalid scenarioId: null for action");
				}
				
				ScenarioToolbarActionDescriptor descriptor = new ScenarioToolbarActionDescriptor(scenarioId, configElements[i]);
								
				toolbarScenarioContributions.add(descriptor);
			}
		}
	}
	
	/**
	 * Holds one toolbar action's scenario id and element; like the menu descriptor, it creates its
	 * action lazily and then reuses it.
	 */
	class ScenarioToolbarActionDescriptor 
	{
		private String scenarioId;
		private MappingAction action;
		private IConfigurationElement element;

		protected ScenarioToolbarActionDescriptor(String scenarioId,
				IConfigurationElement element) 
		{
			this.element = element;
			this.scenarioId = scenarioId;
		}
		
		public MappingAction getAction() {
			if (action == null) {
				Object obj = null;
				try {
					obj = element.createExecutableExtension(TOKEN_CLASS);
				} catch (CoreException e) {
					throw new RuntimeException(e);
				}
				if (obj instanceof MappingAction) {
					action = (MappingAction) obj;
				} else						   
					throw new RuntimeException("Invalid scenarioAction: " + obj.getClass().getName() + ", class needs to implement: " + MappingAction.class.getName());
			}
			return action;
		}
		
		public String getScenarioId() {
			return scenarioId;
		}
	}

    /**
     * Returns null before any editor is active; addContributions and addToolbarContributions check
     * for that.
     */
    private MappingEditor getMappingEditor(){
    	return ((MappingEditor)getActiveEditor());
    }
	/**
	 * The undo and redo getters expose the actions held by the superclass so the editor can reach
	 * them.
	 */
	public UndoAction getUndoAction() {
		return undoAction;
	}
	
	public RedoAction getRedoAction() {
		return redoAction;
	}
	
}
