/*
 * Builds the object list's context menu anew each time it is shown, from contributions to the
 * objectListMenuItem extension point under two plug-in ids. Each build runs three passes. The
 * first sorts visible contributions into named groups for each menu level and records override
 * ids. The second builds a tree of submenu models keyed by contribution. The third walks the known
 * group ids in order, adding submenus, actions, and a separator or group marker per group.
 * Visibility and enablement come from visibleWhen and enabledWhen core expressions evaluated
 * against the first selected element, and ManagerGroups holds the per-menu state these passes
 * share.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.editor;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.actions.generic.GenericCommandsUtilitiesAction;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.ObjectListActionProvider;

import java.lang.reflect.Method;
import java.util.ArrayList;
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
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonActionProvider;

public class ObjectListMenuManager extends MenuManager {
	public ObjectListMenuManager() {
		super();
		// All items are removed before each show and the listener then rebuilds the whole menu, so
		// the contributions always reflect the current selection.
		setRemoveAllWhenShown(true);
		addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				buildContextMenu(manager);
			}
		});
	}
	
	private void buildContextMenu(IMenuManager manager) {
		// Assumes there is an active window, page and part; the selection comes from the active
		// part's site, not from this menu.
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		ISelectionProvider selprovider = page.getActivePart().getSite().getSelectionProvider();
		
		IExtensionRegistry er = Platform.getExtensionRegistry();
		IExtensionPoint ep = er.getExtensionPoint("com.ibm.datatools.dse.ui", "objectListMenuItem");
		List<IExtension> extensions = new ArrayList<IExtension>();
		if (ep != null) {
			for (IExtension extension : ep.getExtensions()) {
				extensions.add(extension);
			}
		}
		// contributions to the same extension point under the older plug-in id are included too.
		ep = er.getExtensionPoint("com.ibm.dbtools.om.common.ui", "objectListMenuItem");
		if (ep != null) {
			for (IExtension extension : ep.getExtensions()) {
				extensions.add(extension);
			}
		}
		// Wraps the shown manager as the root model; its groups, overrides and submenus exist only
		// for this one build.
		ManagerGroups mainmenu = new ManagerGroups((MenuManager) manager);
		
		// The cast requires the active part's provider to give a structured selection.
		IStructuredSelection sel = (IStructuredSelection) selprovider.getSelection();
		
		// only the first selected element is used for evaluation.
		Object selobj = sel.getFirstElement();
		for (IExtension extension : extensions) {
			IConfigurationElement[] celems = extension.getConfigurationElements();
			populateGroupsAndOverrideInMenu(sel,selobj,celems,mainmenu);
		}

		// Order matters: the hierarchy pass fills each model's submenu map, which createMenuItems
		// reads to attach submenus, so swapping these calls would drop every submenu.
		createMenuModelHierarchy(sel,selobj,mainmenu);
		createMenuItems(sel,selobj,mainmenu);
	}
	
	/**
	 * Files each visible element into the set for its group id, so order within a group follows
	 * contribution order and a repeated element is kept once. A group id that IObjectListConstants
	 * does not know falls back to additions. Override ids are recorded on this menu level only, so
	 * they hide elements of this level and not those inside its submenus.
	 */
	private void populateGroupsAndOverrideInMenu(IStructuredSelection sel, Object selobj,IConfigurationElement[] celems, ManagerGroups menu) {
		for(IConfigurationElement celem:celems) {
			if(isVisible(celem,sel,selobj)) {
				String overrides = celem.getAttribute("overrides");
				if(overrides!=null) {
					menu.addOverride(overrides);
				}
				
				String gid = celem.getAttribute("group");
				if(!IObjectListConstants.isKnownGroupId(gid)) {
					gid="additions";
				}
				Set<IConfigurationElement> list=(Set<IConfigurationElement>) menu.getGroups().get(gid);
				if(list==null) {
					list=new LinkedHashSet<IConfigurationElement>();
					menu.getGroups().put(gid,list);
				}
				list.add(celem);
			}
		}
	}
	
	/**
	 * Walks groups in the fixed groupids order and turns each non-overridden menu element into a
	 * submenu model; command elements are ignored in this pass. The menus map is created per call,
	 * so sharing by id happens only among menu elements at the same level.
	 */
	private void createMenuModelHierarchy(IStructuredSelection sel, Object selobj, ManagerGroups menu) {
		HashMap<String,ManagerGroups> menus=new LinkedHashMap<String,ManagerGroups>();
		
		// create the menus and the submenus first
		for(String gid:IObjectListConstants.groupids) {
			Set<IConfigurationElement> list=(Set<IConfigurationElement>) menu.getGroups().get(gid);
			if(list!=null) {
				for(IConfigurationElement celem:list) {

					String id = celem.getAttribute("id");
					if(id!=null && menu.isOverridden(id)) {
						continue;
					}
					
					createMenuModelItem(menu,celem,sel,selobj,menus);
				}
			}
		}
	}
	
	/**
	 * When two menu elements at one level share an id, the second reuses the first's model, and
	 * its children are filed into that same submenu. For example, two contributions both with id
	 * tools give one submenu labelled by the first, holding the children of both. An element with
	 * a blank id always gets a model of its own.
	 */
	private void createMenuModelItem(ManagerGroups menu,IConfigurationElement celem,IStructuredSelection sel, Object selobj, HashMap<String,ManagerGroups> menus) {
		String elemname = celem.getName();
		if(!elemname.equals("menu")) {
			return;
		}
		String label = celem.getAttribute("name");
		String id = celem.getAttribute("id");
		boolean addSubMenu=false;
		ManagerGroups submenu=null;
		if(id==null || "".equals(id.trim())) {
			// if no id, add it
			submenu = new ManagerGroups(label);
			addSubMenu=true;
		} else {
			// if there is an id, create the menu per id.
			// this allows the various plugins to add to menus that they find.
			submenu = menus.get(id);
			if(submenu==null) {
				submenu = new ManagerGroups(label);
				menus.put(id,submenu);
				addSubMenu=true;
			}
		}
		
		IConfigurationElement[] children = celem.getChildren();
		populateGroupsAndOverrideInMenu(sel,selobj,children,submenu);
		// Recursion builds nested submenus depth first; the populate call above must run first so
		// the submenu's groups exist.
		createMenuModelHierarchy(sel,selobj,submenu);
		
		if(addSubMenu) {
			// The model is keyed by the element that created it, so a later element sharing its id
			// has no entry, and processMenu adds nothing for it.
			menu.getSubMenu().put(celem,submenu);
		}
	}
	
	/**
	 * Adds each group's items, then appends a separator named by the group id if any
	 * non-overridden element was processed (even one that produced no item), or an invisible group
	 * marker otherwise. Every group id therefore stays in the menu as a named insertion point,
	 * placed after that group's items.
	 */
	private void createMenuItems(IStructuredSelection sel, Object selobj, ManagerGroups menu) {
		for(String gid:IObjectListConstants.groupids) {
			Set<IConfigurationElement> celems=(Set<IConfigurationElement>) menu.getGroups().get(gid);
			boolean emptygroup =true;
			if(celems!=null) {
				for (IConfigurationElement celem:celems) {
					String id = celem.getAttribute("id");
					if(id!=null && menu.isOverridden(id)) {
						continue;
					}
					processElement(sel,selobj,menu,celem);
					emptygroup=false;
				}
			}
			// Root-level separators and markers go through this menu's own add, which applies
			// allowItem; submenus add to their own managers.
			if(menu.isRoot()) { // first-level menu
				if(!emptygroup) {	
					add(new Separator(gid));
				} else {
					add(new GroupMarker(gid));			
				}
			} else { // all secondary menus below the first-level menu. 
				if(!emptygroup) {	
					menu.getManager().add(new Separator(gid));
				} else {
					menu.getManager().add(new GroupMarker(gid));			
				}
			}
		}
	}
	
	private void processElement(IStructuredSelection sel, Object selobj,ManagerGroups menu, IConfigurationElement celem) {
		String elemname = celem.getName();
		if(elemname.equals("menu")) {
			processMenu(sel,selobj,menu,celem);
		} else if(elemname.equals("command")) {
			processCommand(sel,selobj,menu,celem);
		}
	}

	private void processMenu(IStructuredSelection sel, Object selobj,ManagerGroups menu, IConfigurationElement celem) {
		// Only an element that created a model has an entry; other elements with the same id are
		// skipped here.
		ManagerGroups submenu = (ManagerGroups) menu.getSubMenu().get(celem);
		if(submenu!=null) {
			createMenuItems(sel,selobj,submenu);
			menu.getManager().add(submenu.getManager());
		}
	}
	
	private void processCommand(IStructuredSelection sel, Object selobj,ManagerGroups menu, IConfigurationElement celem) {
		Action action = createAction(sel,selobj,celem);
		if(action!=null) menu.getManager().add(action);
	}

	/**
	 * Tries three attributes in priority order: action, then objectListActionProvider, then
	 * actionProvider. A provider of the last kind yields an action only when it is an
	 * AbstractGenericCommandsUtilitiesActionProvider. In any other case, and on a CoreException
	 * while creating the extension, the result is null and processCommand adds nothing.
	 */
	private Action createAction(IStructuredSelection sel, Object selobj,IConfigurationElement celem) {
		try {
			String actionValue = celem.getAttribute("action");
			if(actionValue!=null) {
				Action action = (Action) celem.createExecutableExtension("action");
				checkActionEnablement(action, sel,selobj,celem);
				return action;
			} else {
				String olActionProviderValue = celem.getAttribute("objectListActionProvider");
				if (olActionProviderValue != null) {
					ObjectListActionProvider olap = (ObjectListActionProvider) celem.createExecutableExtension("objectListActionProvider");
					// Actions from this provider are returned without the shouldBeEnabled or
					// enabledWhen check.
					return olap.getAction(sel);
				} else {
					String actionProviderValue = celem.getAttribute("actionProvider");
					
					if(actionProviderValue==null) {
						return null;
					}
					
					CommonActionProvider ap = (CommonActionProvider) celem.createExecutableExtension("actionProvider");
					if(ap instanceof AbstractGenericCommandsUtilitiesActionProvider) {
						AbstractGenericCommandsUtilitiesActionProvider agcuap = (AbstractGenericCommandsUtilitiesActionProvider) ap;
						Action action = agcuap.getAction(sel);
						
						checkActionEnablement(action, sel,selobj,celem);
						
						return action;
					}
				}
			}
		} catch (CoreException e) {
			e.printStackTrace();
			return null;
		}
		
		return null;
		
	}
	
	/**
	 * The final state is the AND of the action's own shouldBeEnabled(Object), when it has one, and
	 * the element's enabledWhen expression. If that method is missing or throws, shouldBeEnabled
	 * stays true and enabledWhen alone decides.
	 */
	private void checkActionEnablement(Action action, IStructuredSelection sel,Object selobj,IConfigurationElement celem) {
		if(action!=null) {
			// GenericCommandsUtilitiesAction handles everything itself.
			if(action instanceof GenericCommandsUtilitiesAction) {
				return;
			}
			
			boolean shouldBeEnabled=true;
			Class<? extends Action> actionClass = action.getClass();
			try {
				// this is a little bit of reflection magic that means that we can invoke shouldBeEnabled method on an action
				// without needing to understand the classes in question.
				Method method = actionClass.getMethod("shouldBeEnabled",new Class[]{java.lang.Object.class});
				if(method!=null) {
					// The method's result must be a Boolean; any failure here is swallowed by the
					// catch below.
					shouldBeEnabled = ((Boolean)method.invoke(action,new Object[]{selobj})).booleanValue();
				}
			} catch(Exception e) {}
			
			// if should be enabled (per the action) and is enabled (by the extension), then
			// the action is enabled. 
			// if the action isn't enabled by one of these, the action is disabled
			action.setEnabled(shouldBeEnabled && isEnabled(celem,sel,selobj));
		}
	}
	
	private boolean isEnabled(IConfigurationElement celem,
			ISelection sel, Object selobj) {
		return checkEnablement("enabledWhen",celem, sel,selobj);
	}


	private boolean isVisible(IConfigurationElement celem,
			ISelection sel, Object selobj) {
		return checkEnablement("visibleWhen",celem, sel,selobj);
	}


	/**
	 * Returns false when nothing is selected, and true when the element has no child with this
	 * tag. Otherwise it uses the first tag child that holds an enablement expression: TRUE gives
	 * true, while NOT_LOADED and a conversion or evaluation failure give false. Tag children
	 * without enablement are skipped, and if none has one the result is false.
	 */
	private boolean checkEnablement(String tag,
			IConfigurationElement celem, ISelection sel, Object selobj) {
		if(selobj==null) return false;

		IConfigurationElement[] children = celem.getChildren(tag);
		if(children==null || children.length<1) {
			return true;
		}
		
		for(IConfigurationElement child:children) {
			IConfigurationElement[] enablement = child.getChildren("enablement");
			if(enablement!=null && enablement.length>0) {
				try {
					Expression expr = ExpressionConverter.getDefault().perform(enablement[0]);

					// The first selected element is the default variable, and the whole selection
					// is exposed as activeMenuSelection, or as undefined when it is null.
					EvaluationContext context = new EvaluationContext(null,selobj);
					context.setAllowPluginActivation(true);
					context.addVariable("activeMenuSelection",(sel!=null ? sel : IEvaluationContext.UNDEFINED_VARIABLE));

					EvaluationResult res = expr.evaluate(context);
					if (res == EvaluationResult.FALSE)
						return false;
					else if (res == EvaluationResult.TRUE)
						return true;
					else
						return false;
				} catch (CoreException e) {
					return false;
				}
			}
		}
		return false;
	}
	
	protected boolean allowItem(IContributionItem itemToAdd) {
		// exclude the debug launch submenus from this context menu
		String[] omit = new String[] {
			"org.eclipse.debug.ui.contextualLaunch.run.submenu",
			"org.eclipse.debug.ui.contextualLaunch.debug.submenu",
			"org.eclipse.debug.ui.contextualLaunch.profile.submenu"
		};
		
		for(String id:omit) {
			if(id.equals(itemToAdd.getId())) {
				return false;
			}
		}
		
		return super.allowItem(itemToAdd);
	}
	
	/**
	 * Per-menu model for one build: the JFace manager, a map from group id to element set, a map
	 * from element to child model, and the ids overridden at this level. The label constructor
	 * makes a new submenu manager. The manager constructor wraps an existing one and marks it as
	 * root, which decides where createMenuItems puts separators.
	 */
	private static class ManagerGroups {
		
		ManagerGroups(String label) {
			m_label=label;
			m_manager=new MenuManager(m_label);
			// The sets stored here are LinkedHashSets made by the populate pass, which keeps
			// contribution order.
			m_groups= new HashMap<String, Set<IConfigurationElement>>();
			m_submenus= new HashMap<IConfigurationElement,ManagerGroups>();
			m_overriddenIds = new HashSet<String>();
		}
		

		ManagerGroups(MenuManager manager) {
			// The root's label is taken from the wrapped manager's id.
			m_label=manager.getId();
			m_manager=manager;
			m_groups= new HashMap<String, Set<IConfigurationElement>>();
			m_submenus= new HashMap<IConfigurationElement,ManagerGroups>();
			m_overriddenIds = new HashSet<String>();
			m_isRootMenu=true;
		}
		
		MenuManager getManager() {
			return m_manager;		
		}
		
		String getLabel() {
			return m_label;
		}
		
		Map<String, Set<IConfigurationElement>> getGroups() {
			return m_groups;
		}
		
		Map<IConfigurationElement, ManagerGroups> getSubMenu() {
			return m_submenus;
		}
		
		boolean isRoot() {
			return m_isRootMenu;
		}
		
		boolean isOverridden(String id) {
			return m_overriddenIds.contains(id);
		}
		
		void addOverride(String id) {
			m_overriddenIds.add(id);
		}
		
		private final MenuManager m_manager;
		
		// associated with each menu there is a map which maps
		// group id to menu contributions.
		private final String m_label;
		private final Map<String,Set<IConfigurationElement>> m_groups;
		private final Map<IConfigurationElement,ManagerGroups> m_submenus;
		
		private boolean m_isRootMenu = false;
		
		/**
		 * Consulted only for elements of this same level, in both the hierarchy and the item pass.
		 */
		Set<String> m_overriddenIds;
	}


	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
	} 
}
