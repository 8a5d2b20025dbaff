/*
 * Builds a context menu for the object list each time it opens, from contributions to an
 * objectListMenuItem extension point shaped like the standard menus extension point.
 * buildContextMenu gathers the extensions and runs three passes over one shared MenuDefinition
 * tree. The first pass sorts visible elements into named groups and records overrides. The second
 * turns nested menu elements into child MenuDefinitions. The third walks groups in the fixed
 * IObjectListConstants.groupids order, creating submenus, actions and group separators. Visibility
 * and enablement come from visibleWhen and enabledWhen core expressions, evaluated against the
 * first selected object.
 */
package com.ibm.datatools.uom.ui.internal.objectlist.editor;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.actions.generic.GenericCommandsUtilitiesAction;
import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.uom.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ShowTableSubsetAction;
import com.ibm.db.models.db2.DB2Schema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.expressions.EvaluationResult;
import org.eclipse.core.expressions.Expression;
import org.eclipse.core.expressions.ExpressionConverter;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * 
 * A Menu Manager that traverses the menu definition on the objectListMenuItem 
 * extension point and creates an action bar based on what's defined. It also 
 * does enablement and visibility checks based on conditions declared in the
 * menu definition.  Note that the extension point has identical structure to
 * the org.eclipse.ui.menus extension point.
 * 
 */
public class ObjectListMenuManager extends MenuManager {

    /**
     * Plugin ids whose objectListMenuItem extension points are searched, together with the two uom
     * plugins listed inline in buildContextMenu.
     */
    private static final String DSE_UI_PLUGIN_ID = "com.ibm.datatools.dse.ui"; //$NON-NLS-1$
    
    private static final String OM_COMMON_UI_PLUGIN_ID = "com.ibm.dbtools.om.common.ui"; //$NON-NLS-1$
    
    // we'll need to skip these menu items when they're defined
    private static final String runAsID = "org.eclipse.debug.ui.contextualLaunch.run.submenu"; //$NON-NLS-1$
    
    private static final String debugAsID = "org.eclipse.debug.ui.contextualLaunch.debug.submenu"; //$NON-NLS-1$
    
    private static final String profileAsID = "org.eclipse.debug.ui.contextualLaunch.profile.submenu"; //$NON-NLS-1$

    
    /**
     * Constructor.
     */
    public ObjectListMenuManager() {
        super();
        // Because all items are removed before each showing, the listener below rebuilds the whole
        // menu every time, so visibility and enablement always reflect the current selection.
        setRemoveAllWhenShown(true);
        addMenuListener(new IMenuListener(){

            public void menuAboutToShow(final IMenuManager manager) {
                buildContextMenu(manager);
            }});
    }

    /**
     * Helper to buildContextMenu on the fly.
     * 
     */
    private void buildContextMenu(IMenuManager manager) {
        // find the appropriate extension point
        IWorkbenchPage page = ObjectListUtility.getActiveWorkbenchPage();
        // The selection comes from whichever part is active when the menu opens, not from a stored
        // viewer; the casts and calls below assume that part has a site with a selection provider.
        IWorkbenchPart part = page.getActivePart();
        IWorkbenchPartSite site = part.getSite();
        ISelectionProvider selprovider = site.getSelectionProvider();

        // search for extensions to the objectListMenuItem extension point in 
        // each of our plugins
        IExtensionRegistry er = Platform.getExtensionRegistry();
        String[] pluginsToSearch = new String[]{ "com.ibm.datatools.uom", //$NON-NLS-1$
                                                 "com.ibm.datatools.uom.ui", //$NON-NLS-1$
                                                 DSE_UI_PLUGIN_ID,
                                                 OM_COMMON_UI_PLUGIN_ID };
        List<IExtension> extensions = new ArrayList<IExtension>();
        for (String pluginToSearch : pluginsToSearch) {
            // A plugin that does not declare the extension point yields null and is skipped, so
            // any of the four may be absent.
            IExtensionPoint ep = er.getExtensionPoint(pluginToSearch, "objectListMenuItem"); //$NON-NLS-1$
            if (ep != null) {
                IExtension[] extensions1 = ep.getExtensions();
                for (IExtension extension : extensions1) {
                    extensions.add(extension);
                }
            }
        }
        
        // if extension, processes it and populate menu modules
        MenuDefinition mainmenu = new MenuDefinition((MenuManager)manager);
        // The selection is cast to a structured selection; the first element is the object that
        // expressions are evaluated against.
        IStructuredSelection sel = (IStructuredSelection)selprovider.getSelection();
        Object selobj = ObjectListUtility.getFirstSelectedObject(sel);
        for (IExtension extension : extensions) {
            IConfigurationElement[] celems = extension.getConfigurationElements();
            // Every extension's top-level elements go into the same root definition, so
            // contributions from different plugins share groups and can override each other.
            populateGroupsAndOverrideInMenu(sel, selobj, celems, mainmenu);
        }

        // create the menu model from the extension definition
        createMenuModelHierarchy(sel, selobj, mainmenu);

        // create the actual menu widgets from the menu model
        createMenuWidgets(sel, selobj, mainmenu);
    }

    /**
     * Fills one MenuDefinition level from the given elements, leaving out invisible ones entirely.
     * Only visible elements register their overrides attribute. An element with an unknown group
     * id is moved into the group named additions.
     */
    private static void populateGroupsAndOverrideInMenu(IStructuredSelection sel, Object selobj, IConfigurationElement[] celems, MenuDefinition menu) {
        for (IConfigurationElement celem : celems) {
            if (isVisible(celem, sel, selobj)) { // don't even add it to the menu model if it won't be visible
                // store the override element (if it exists)
                String overrides = celem.getAttribute("overrides"); //$NON-NLS-1$
                if (overrides != null) {
                    menu.addOverride(overrides);
                }
                // create a new grouping for the menu
                String gid = celem.getAttribute("group"); //$NON-NLS-1$
                if (!IObjectListConstants.isKnownGroupId(gid)) {
                    gid = "additions"; //$NON-NLS-1$
                }
                menu.addGrouping(gid, celem);
            }
        }
    }
    
    /**
     * Recurses into nested menu elements of each group in groupids order, skipping elements whose
     * id is overridden at this level. The id-to-definition map is created fresh for each call, so
     * sharing by id only happens among siblings of one level.
     */
    private void createMenuModelHierarchy(IStructuredSelection sel, Object selobj, MenuDefinition menu) {
        // get the other menu definitions that might need to further traversed
        HashMap<String, MenuDefinition> menus = new LinkedHashMap<String, MenuDefinition>();
        for (String gid : IObjectListConstants.groupids) {
            Collection<IConfigurationElement> list = menu.getGrouping(gid);
            if (list != null) {
                for (IConfigurationElement celem : list) {
                    if (!menu.isOverridden(celem.getAttribute("id"))) { //$NON-NLS-1$
                        createMenuModelItem(menu, celem, sel, selobj, menus);
                    }
                }
            }
        }
    }

    /**
     * Creates or reuses the child definition for one menu element; command elements are ignored
     * here and handled in the widget pass. For example, if two sibling menus both have id x, the
     * first creates and registers the definition, and the second merges its children into it
     * without being registered, so only one submenu appears holding both sets of children. Menus
     * with no id or a blank id always get their own definition.
     */
    private void createMenuModelItem(MenuDefinition menu, IConfigurationElement celem, IStructuredSelection sel, Object selobj, HashMap<String, MenuDefinition> menuDefinitions) {
        String elemname = celem.getName();
        if (!elemname.equals("menu")) { //$NON-NLS-1$
            return; // only menus are allowed here
        }
        
        // there is a nested sub-menu
        String label = celem.getAttribute("name"); //$NON-NLS-1$
        String id = celem.getAttribute("id"); //$NON-NLS-1$
        boolean addSubMenu = false;
        MenuDefinition submenu = null;
        if (id != null && !"".equals(id.trim())) { //$NON-NLS-1$
            // sub-menu may be re-used elsewhere
            submenu = menuDefinitions.get(id);
            if (submenu == null) {
                submenu = new MenuDefinition(label);
                menuDefinitions.put(id, submenu);
                addSubMenu = true;
            }
        } else {
            submenu = new MenuDefinition(label);
            addSubMenu = true;
        }

        IConfigurationElement[] children = celem.getChildren();
        populateGroupsAndOverrideInMenu(sel, selobj, children, submenu);

        // The recursion runs on the shared definition after each merge; LinkedHashSet groupings
        // keep an element from being added twice.
        createMenuModelHierarchy(sel, selobj, submenu);
        
        // only add the menu definition the first time this menu ID is visited
        if (addSubMenu) {
            menu.addMenuDefinition(celem, submenu);
        }
    }

    /**
     * For each group id in order, adds the group's items, then either a Separator or an empty
     * GroupMarker carrying that id. A group counts as non-empty once it has any non-overridden
     * element, even if that element produces no action. The marker always follows its group's
     * items, and every group id gets one, so other contributions can still target a group by id.
     */
    private void createMenuWidgets(IStructuredSelection sel, Object selobj, MenuDefinition menu) {
        for (String gid : IObjectListConstants.groupids) {
            boolean emptygroup = true;
            Collection<IConfigurationElement> celems = menu.getGrouping(gid);
            if (celems != null) {
                for (IConfigurationElement celem : celems) {
                    if (!menu.isOverridden(celem.getAttribute("id"))) { //$NON-NLS-1$
                        processElement(sel, selobj, menu, celem);
                        emptygroup = false;
                    }
                }
            }
            // At the root, markers go straight onto this manager; for submenus they go onto the
            // child definition's own manager.
            MenuManager mm = menu.isRoot() ? this : menu.getManager();
            mm.add(emptygroup ? (IContributionItem) new GroupMarker(gid) : new Separator(gid));
        }
    }

    private void processElement(IStructuredSelection sel, Object selobj, MenuDefinition menu, IConfigurationElement celem) {
        String elemname = celem.getName();
        
        // process the menu item
        if (elemname.equals("menu")) { //$NON-NLS-1$
            processMenu(sel, selobj, menu, celem);
            
        // process the action item
        } else if (elemname.equals("command")) { //$NON-NLS-1$
            processCommand(sel, selobj, menu, celem);
        }
    }

    /**
     * Only menu elements that were registered during the model pass have a definition; an element
     * whose id was shared with an earlier sibling finds none and adds nothing. The submenu's
     * widgets are built before it is attached to its parent.
     */
    private void processMenu(IStructuredSelection sel, Object selobj, MenuDefinition menudef, IConfigurationElement celem) {
        MenuDefinition submenu = menudef.getMenuDefinition(celem);
        if (submenu != null) {
            createMenuWidgets(sel, selobj, submenu);
            
            // add the submenu to the parent menu
            menudef.getManager().add(submenu.getManager());
        }
    }

    private static void processCommand(IStructuredSelection sel, Object selobj, MenuDefinition menu, IConfigurationElement celem) {
        Action action = createAction(sel, selobj, celem);
        if (action != null) {
            menu.getManager().add(action);
        }
    }
    
    /**
     * Tries three attributes in fixed order: action, then objectListActionProvider, then
     * actionProvider. The first one that is present decides the result. An actionProvider counts
     * only when it is an AbstractGenericCommandsUtilitiesActionProvider; otherwise the result is
     * null. A CoreException while instantiating is logged, and null is returned, so that item is
     * left out of the menu.
     */
    private static Action createAction(IStructuredSelection sel, Object selobj, IConfigurationElement celem) {
        try {
            // attempt to create the normal action
            String actionValue = celem.getAttribute("action"); //$NON-NLS-1$
            if (actionValue != null) {
                Action action = (Action)celem.createExecutableExtension("action"); //$NON-NLS-1$
                // Label correction is applied only to actions created directly from the action
                // attribute.
                correctActionLabel(action, selobj);
                checkActionEnablement(action, sel, selobj, celem);
                return action;
            }

            // if no action, see if the action provider is valid
            String olActionProviderValue = celem.getAttribute("objectListActionProvider"); //$NON-NLS-1$
            if (olActionProviderValue != null) {
                ObjectListActionProvider olap = (ObjectListActionProvider)celem.createExecutableExtension("objectListActionProvider"); //$NON-NLS-1$
                Action action = olap.getAction(sel);
                checkActionEnablement(action, sel, selobj, celem);
                return action;
            }
            
            // if no object list action provider, see if the normal action provider is valid
            String actionProviderValue = celem.getAttribute("actionProvider"); //$NON-NLS-1$
            if (actionProviderValue != null) {
                CommonActionProvider ap = (CommonActionProvider)celem.createExecutableExtension("actionProvider"); //$NON-NLS-1$
                if ((Object)ap instanceof AbstractGenericCommandsUtilitiesActionProvider) {
                    Action action = ((AbstractGenericCommandsUtilitiesActionProvider)(Object)ap).getAction(sel);
                    checkActionEnablement(action, sel, selobj, celem);
                    return action;
                }
            }
            
            // if we've reach this point, we didn't create anything
            return null;
        } catch (CoreException e) {
            DDLServicePlugin.log(e);
        }
        return null;
    }

    /**
     * Only a ShowTableSubsetAction opened on a DB2Schema gets the tables label; all other cases
     * keep the label the action set for itself.
     */
    private static void correctActionLabel(Action action, Object selobj) {
        // we need to check by schema for these menu options since we may 
        // want to override their type.
        if (action instanceof ShowTableSubsetAction) {
            if (selobj instanceof DB2Schema) {
                action.setText(IAManager.ShowTableSubsetAction_TablesLabel);
            }
        }
    }

    /**
     * Can only turn an action off, never on: an action that is already disabled or null is left
     * alone. For generic commands, only enabledWhen is consulted, and only a false result changes
     * the action. For other actions, the action's own shouldBeEnabled check (when it implements
     * ObjectListMenuEnablement) and enabledWhen must both be true.
     */
    private static void checkActionEnablement(Action action, IStructuredSelection sel, Object selobj, IConfigurationElement celem) {
        if (action != null && action.isEnabled()) {
            if (action instanceof GenericCommandsUtilitiesAction) {
                boolean enabledByPluginDefinition = ObjectListMenuManager.isEnabled(celem, sel, selobj);
                if (!enabledByPluginDefinition)
                    action.setEnabled(enabledByPluginDefinition);
            } 
            else {
                boolean shouldBeEnabled = true;
                if (action instanceof ObjectListMenuEnablement) {
                    shouldBeEnabled = ((ObjectListMenuEnablement)action).shouldBeEnabled(selobj);
                }
                action.setEnabled(shouldBeEnabled && ObjectListMenuManager.isEnabled(celem, sel, selobj));
            }
        }
    }

    private static boolean isEnabled(IConfigurationElement celem, ISelection sel, Object selobj) {
        return checkEnablement("enabledWhen", celem, sel, selobj); //$NON-NLS-1$
    }

    private static boolean isVisible(IConfigurationElement celem, ISelection sel, Object selobj) {
        return checkEnablement("visibleWhen", celem, sel, selobj); //$NON-NLS-1$
    }

    /**
     * With no selected object, the result is false, so nothing is visible or enabled. If the
     * element has no child with the given tag, the result is true. Otherwise, each tag child's
     * first enablement expression is evaluated in order. The first TRUE or FALSE result decides,
     * and other results move on to the next child. If nothing decides, or a CoreException occurs,
     * the result is false. For example, if NOT_LOADED comes first and TRUE second, the result is
     * true.
     */
    private static boolean checkEnablement(String enablementTag, IConfigurationElement celem, ISelection sel, Object selobj) {
        if (selobj == null) {
            return false;
        }
        IConfigurationElement[] children = celem.getChildren(enablementTag);
        if (children != null && children.length >= 1) {
            for (IConfigurationElement child : children) {
                IConfigurationElement[] enablement = child.getChildren("enablement"); //$NON-NLS-1$
                if (enablement != null && enablement.length != 0) {
                    try {
                        Expression expr = ExpressionConverter.getDefault().perform(enablement[0]);

                        // The selected object is the default variable, so expressions test it
                        // directly, while activeMenuSelection exposes the whole selection, or
                        // undefined when there is none.
                        EvaluationContext context = new EvaluationContext(null, selobj);
                        context.setAllowPluginActivation(true);
                        context.addVariable("activeMenuSelection", //$NON-NLS-1$
                                            sel != null ? sel
                                                        : IEvaluationContext.UNDEFINED_VARIABLE);
                        EvaluationResult res = expr.evaluate(context);
                        if (res == EvaluationResult.FALSE) {
                            return false;
                        } else if (res == EvaluationResult.TRUE) {
                            return true;
                        }
                    } catch (CoreException e) {
                        return false;
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Rejects any item whose id matches one of the three launch submenu ids, whatever contributes
     * it; all other items follow the normal MenuManager rule.
     */
    @Override
    protected boolean allowItem(IContributionItem itemToAdd) {
        // Hide the run-as/debug-as/profile-as items in the OM Object List.
        String[] omit = { runAsID, debugAsID,profileAsID };
        for (String id : omit) {
            if (id.equals(itemToAdd.getId())) {
                return false;
            }
        }

        return super.allowItem(itemToAdd);
    }

    /**
     * Lets an action veto its own enablement based on the first selected object;
     * checkActionEnablement combines this with the enabledWhen expression.
     */
    public interface ObjectListMenuEnablement {
        public boolean shouldBeEnabled(Object sel);
    }
    
    /**
     * Holds one menu level: its manager, group id to elements, menu element to child definition,
     * and the ids overridden at this level. Overrides apply only within the definition that
     * recorded them.
     */
    private static class MenuDefinition {
        private MenuManager menumgr;
        private boolean isRootMenu = false;
        /**
         * The HashMap order does not matter because groups are always read by id in the fixed
         * groupids order. Each LinkedHashSet keeps contribution order and drops repeated elements.
         */
        private Map<String, Collection<IConfigurationElement>> groupings;
        /**
         * Keyed by the configuration element, not its id, so processMenu finds only the element
         * that first created a definition.
         */
        private Map<IConfigurationElement, MenuDefinition> submenus;
        private Set<String> overriddenIds;

        public MenuDefinition(MenuManager manager) {
            this(manager, true);
        }

        public MenuDefinition(String label) {
            this(new MenuManager(label), false);
        }

        public MenuDefinition(MenuManager manager, boolean isroot) {
            this.menumgr = manager;
            this.isRootMenu = isroot;
            this.groupings = new HashMap<String, Collection<IConfigurationElement>>();
            this.submenus = new HashMap<IConfigurationElement, MenuDefinition>();
            this.overriddenIds = new HashSet<String>();
        }
        public MenuManager getManager() {
            return this.menumgr;
        }
        public void addGrouping(String groupid, IConfigurationElement celem) {
            Collection<IConfigurationElement> celems = this.groupings.get(groupid);
            if (celems == null) {
                celems = new LinkedHashSet<IConfigurationElement>();
                this.groupings.put(groupid, celems);
            }
            celems.add(celem);
        }
        public Collection<IConfigurationElement> getGrouping(String groupid) {
            return this.groupings.get(groupid);
        }
        public MenuDefinition getMenuDefinition(IConfigurationElement celem) {
            return this.submenus.get(celem);
        }
        public void addMenuDefinition(IConfigurationElement celem, MenuDefinition menudef) {
            this.submenus.put(celem, menudef);
        }
        boolean isRoot() {
            return this.isRootMenu;
        }
        /**
         * A null id is never overridden, so elements without an id are always kept.
         */
        boolean isOverridden(String id) {
            if ((id != null) && this.overriddenIds.contains(id)) {
                return true;
            }
            return false;
        }

        void addOverride(String id) {
            this.overriddenIds.add(id);
        }
    }
    
    
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }
}
