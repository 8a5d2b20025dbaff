package com.ibm.datatools.dse.ui.internal.listview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * This class implements a menu manager for the object list menu.
 */
public class ObjectListMenuManager extends MenuManager 
{
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-V14 \ufffd Copyright Example Corp. 2005, 2008. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

    /**
     * Creates an instance of ObjectListMenuManager. Sets up a listener that will
     * be called whenever the menu is shown, so that we can populate the menu
     * item contents dynamically.
     */
    public ObjectListMenuManager() {
	super();

	// The menu is emptied before each showing and rebuilt by the listener. Without this, items
	// from earlier showings would pile up.
	setRemoveAllWhenShown(true);

	addMenuListener(new MenuListener());
    }

    private class MenuListener implements IMenuListener {
	MenuListener() {
	}

	/**
	 * Called when the object list menu is about to be shown. This method
	 * reads the menu item extensions that apply to the current selection
	 * and populates the context menu dynamically.
	 * 
	 * @param imenumanage
	 *            the menu manager
	 */
	public void menuAboutToShow(IMenuManager imenumanage) {
	    IWorkbenchPage p = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	    // This cast assumes the active part's selection provider returns a StructuredSelection.
	    // Any other selection type throws ClassCastException here.
	    StructuredSelection sel = (StructuredSelection) p.getActivePart().getSite().getSelectionProvider().getSelection();

	    // This is null for an empty selection. checkEnablement then returns false for every
	    // element, so the menu gets only group markers.
	    Object selobj = sel.getFirstElement();

	    Map<String, List<IConfigurationElement>> elemMap = new HashMap<String, List<IConfigurationElement>>();

	    // read in all the configuration elements and sort into groups
	    IExtensionRegistry er = Platform.getExtensionRegistry();
	    IExtensionPoint ep = er.getExtensionPoint("com.ibm.datatools.dse.ui", "objectListMenuItem");
	    IExtension[] extensions = ep.getExtensions();

	    // Overrides are collected from every visible contribution before anything is added. An
	    // override therefore hides its target whatever the group or extension order.
	    List<String> overriddenIds = new ArrayList<String>();
	    for (IExtension extension : extensions) {
		for (IConfigurationElement celem : extension.getConfigurationElements()) {

		    if (isVisible(celem, sel, selobj)) {
			// Only visible contributions can override others.
			String overrides = celem.getAttribute("overrides");
			if (overrides != null)
			    overriddenIds.add(overrides);

			String gid = celem.getAttribute("group");

			// if invalid or missing group ID, change group to
			// "additions"
			if (!IObjectListConstants.isKnownGroupId(gid))
			    gid = "additions";

			List<IConfigurationElement> list = elemMap.get(gid);
			if (list == null) {
			    list = new ArrayList<IConfigurationElement>();
			    elemMap.put(gid, list);
			}
			list.add(celem);
		    }
		}
	    }

	    // add the elements from the predefined group IDs only, in the
	    // order specified, omitting overridden elements
	    boolean firstGroup = true;
	    // Only ids listed in groupids are added. Unknown group ids were mapped to "additions"
	    // above, so every visible element lands in a listed group.
	    for (String gid : IObjectListConstants.groupids) {
		List<IConfigurationElement> list = elemMap.get(gid);

		boolean emptygroup = true;

		if (list != null) {
		    for (IConfigurationElement celem : list) {
			String id = celem.getAttribute("id");
			if ((id != null) && overriddenIds.contains(id))
			    continue;

			addElement(imenumanage, celem, sel, selobj);
			emptygroup = false;
		    }
		}

		// A separator is added after its group's items, carrying the group id. The first group and
		// empty groups get an invisible GroupMarker instead, so empty groups add no line. The
		// first group clears the flag even when it is empty.
		if (firstGroup || emptygroup) {
		    add(new GroupMarker(gid));
		    firstGroup = false;
		} else {
		    add(new Separator(gid));
		}
	    }
	}

	/**
	 * Add a new configuration element to this menu.
	 * 
	 * @param imenumanage
	 * @param celem
	 * @param sel
	 * @param selobj
	 */
	private void addElement(IMenuManager imenumanage, IConfigurationElement celem, ISelection sel, Object selobj) {
	    String elemname = celem.getName();
	    // Elements named anything other than "menu" or "command" are ignored.
	    if (elemname.equals("menu"))
		addMenu(imenumanage, celem, sel, selobj);
	    else if (elemname.equals("command"))
		addCommand(imenumanage, celem, sel, selobj);
	}

	/**
	 * Adds the menu that is specified by celem. This method is called
	 * recursively for the visible child elements.
	 * 
	 * @param imenumanage -
	 *            the menu manager
	 * @param celem -
	 *            the configuration element
	 */
	private void addMenu(IMenuManager imenumanage, IConfigurationElement celem, ISelection sel, Object selobj) {
	    String label = celem.getAttribute("name");
	    // The submenu is added even when none of its children is visible, leaving it empty.
	    MenuManager submenu = new MenuManager(label);

	    IConfigurationElement[] children = celem.getChildren();

	    for (IConfigurationElement child : children) {
		if (isVisible(child, sel, selobj)) {
		    addElement(submenu, child, sel, selobj);
		}
	    }

	    imenumanage.add(submenu);
	}

	/**
	 * Extract the command that is specified by celem.
	 * 
	 * @param imenumanage -
	 *            the menu manager
	 * @param celem -
	 *            the configuration element
	 */
	private void addCommand(IMenuManager imenumanage, IConfigurationElement celem, ISelection sel, Object selobj) {
	    try {
		// This assumes the "action" class extends Action. Any other class throws an uncaught
		// ClassCastException.
		Action a = (Action) celem.createExecutableExtension("action");

		if (a == null)
		    return;

		// Items that fail enabledWhen are still shown, only disabled.
		if (!isEnabled(celem, sel, selobj))
		    a.setEnabled(false);

		imenumanage.add(a);
	    } catch (CoreException e) {
		// A failed creation skips only this item; the rest of the menu is still built.
		e.printStackTrace();
	    }
	}

	private boolean isEnabled(IConfigurationElement celem, ISelection sel, Object selobj) {
	    return checkEnablement("enabledWhen", celem, sel, selobj);
	}

	private boolean isVisible(IConfigurationElement celem, ISelection sel, Object selobj) {
	    return checkEnablement("visibleWhen", celem, sel, selobj);
	}

	/**
	 * A null selection yields false. An element with no tag child yields true. Otherwise only the
	 * first tag child that has an "enablement" element is used, and only its first enablement is
	 * evaluated. NOT_LOADED, a CoreException, or tag children without any enablement all yield
	 * false.
	 */
	private boolean checkEnablement(String tag, IConfigurationElement celem, ISelection sel, Object selobj) {
	    if (selobj == null)
		return false;

	    IConfigurationElement[] children = celem.getChildren(tag);
	    if (children != null && children.length >= 1) {
		for (IConfigurationElement child : children) {
		    IConfigurationElement[] enablement = child.getChildren("enablement");
		    if (enablement != null && enablement.length > 0) {
			try {
			    Expression expr = ExpressionConverter.getDefault().perform(enablement[0]);
			    EvaluationContext context = new EvaluationContext(null, selobj);
			    // Expressions can test the whole selection through activeMenuSelection, while the
			    // default variable is just the first element.
			    context.addVariable("activeMenuSelection", sel != null ? sel : IEvaluationContext.UNDEFINED_VARIABLE);
			    EvaluationResult res = expr.evaluate(context);
			    if (res == EvaluationResult.FALSE)
				return false;
			    else if (res != EvaluationResult.TRUE)
				return false;
			} catch (CoreException e) {
			    return false;
			}
			return true;
		    }
		}
		// if none of the tag elements has an "enablement" element,
		// return false
		return false;
	    }

	    return true;
	}
    }

    protected boolean allowItem(IContributionItem itemToAdd) {
	// These debug launch submenus, matched by exact id, are kept out of this menu even when
	// contributed.
	final String[] omit = new String[] { "org.eclipse.debug.ui.contextualLaunch.run.submenu", "org.eclipse.debug.ui.contextualLaunch.debug.submenu", "org.eclipse.debug.ui.contextualLaunch.profile.submenu" };

	for (String id : omit) {
	    if (id.equals(itemToAdd.getId())) {
		return false;
	    }
	}

	return super.allowItem(itemToAdd);
    }
}
