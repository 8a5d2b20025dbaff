// Stand-in for org.eclipse.gmf.runtime.diagram.ui.providers.DiagramContextMenuProvider of the graphical modelling
// runtime (not served): the context menu of a diagram editor's viewer, for the editor (its part). It has the
// runtime's groups (addGroup, editGroup, additions) and the popup actions the contribution item providers
// declare at org.eclipse.gmf.runtime.contributionItemProviders for a context menu of this kind, where every
// selected edit part (the diagram's where none is) is of the criteria's objectClass: each action is its provider's for the id, in its group,
// enabled as the selection allows; a contribution naming a policy only where its policy applies to the selection.
package org.eclipse.gmf.runtime.diagram.ui.providers;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gmf.runtime.common.ui.action.AbstractActionHandler;
import org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.AbstractContributionItemProvider;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartDescriptor;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.IWorkbenchPart;

public class DiagramContextMenuProvider extends ContextMenuProvider {

	private static final String PROVIDERS = "org.eclipse.gmf.runtime.contributionItemProviders"; //$NON-NLS-1$

	private final IWorkbenchPart part;

	/** The action handlers of the menu last built: set up (init) for it, disposed when the menu is built again. */
	private final List handlers = new java.util.ArrayList();

	public DiagramContextMenuProvider(IWorkbenchPart part, EditPartViewer viewer) {
		super(viewer);
		this.part = part;
	}

	/** The part whose viewer the menu is of. */
	protected IWorkbenchPart getWorkbenchPart() {
		return part;
	}

	public void buildContextMenu(IMenuManager menu) {
		for (Iterator it = handlers.iterator(); it.hasNext();) {
			((AbstractActionHandler) it.next()).dispose();
		}
		handlers.clear();
		menu.add(new Separator("addGroup")); //$NON-NLS-1$
		menu.add(new Separator("editGroup")); //$NON-NLS-1$
		menu.add(new GroupMarker("additions")); //$NON-NLS-1$
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return;
		}
		List selected = ((org.eclipse.jface.viewers.IStructuredSelection) getViewer().getSelection()).toList(); // the diagram where nothing is selected
		IConfigurationElement[] providers = registry.getConfigurationElementsFor(PROVIDERS);
		for (int i = 0; i < providers.length; i++) {
			IConfigurationElement[] popups = providers[i].getChildren("popupContribution"); //$NON-NLS-1$
			for (int j = 0; j < popups.length; j++) {
				if (!isKindOf(getClass(), popups[j].getAttribute("class")) || !matches(popups[j], selected)) { //$NON-NLS-1$
					continue;
				}
				if (!policyApplies(popups[j], selected)) {
					continue;
				}
				Object provider;
				try {
					provider = providers[i].createExecutableExtension("class"); //$NON-NLS-1$
				} catch (CoreException e) {
					continue; // a provider that can't be made contributes nothing
				}
				if (!(provider instanceof AbstractContributionItemProvider)) {
					continue;
				}
				IConfigurationElement[] actions = popups[j].getChildren("popupAction"); //$NON-NLS-1$
				for (int k = 0; k < actions.length; k++) {
					IAction action = ((AbstractContributionItemProvider) provider).getAction(actions[k].getAttribute("id"), //$NON-NLS-1$
							new WorkbenchPartDescriptor(part.getSite().getId(), part.getClass(), part.getSite().getPage()));
					if (action == null) {
						continue;
					}
					if (action instanceof AbstractActionHandler) {
						// set up as the runtime does for a contributed handler: its text and image where it sets them in
						// init, its selection followed, its enablement
						((AbstractActionHandler) action).init();
						handlers.add(action);
					}
					String path = actions[k].getAttribute("path"); //$NON-NLS-1$
					String group = path == null ? "additions" : path.substring(path.lastIndexOf('/') + 1); //$NON-NLS-1$
					if (menu.find(group) == null) {
						menu.add(new Separator(group));
					}
					menu.appendToGroup(group, action);
				}
			}
		}
	}

	/** Whether the contribution's policy (its policy class, if it names one) applies to the selection. */
	private static boolean policyApplies(IConfigurationElement popup, List selected) {
		if (popup.getAttribute("policy") == null) { //$NON-NLS-1$
			return true;
		}
		try {
			Object policy = popup.createExecutableExtension("policy"); //$NON-NLS-1$
			return !(policy instanceof org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.IPopupMenuContributionPolicy)
					|| ((org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.IPopupMenuContributionPolicy) policy)
							.appliesTo(new org.eclipse.jface.viewers.StructuredSelection(selected), popup);
		} catch (CoreException e) {
			return false; // a policy that can't be made lets nothing through
		}
	}

	/** Whether every selected edit part is of each criteria's object class (no criteria: always). */
	private static boolean matches(IConfigurationElement popup, List selected) {
		IConfigurationElement[] criteria = popup.getChildren("popupStructuredContributionCriteria"); //$NON-NLS-1$
		for (int c = 0; c < criteria.length; c++) {
			String objectClass = criteria[c].getAttribute("objectClass"); //$NON-NLS-1$
			if (objectClass == null) {
				continue;
			}
			if (selected.isEmpty()) {
				return false;
			}
			for (Iterator it = selected.iterator(); it.hasNext();) {
				if (!isKindOf(it.next().getClass(), objectClass)) {
					return false;
				}
			}
		}
		return true;
	}

	/** Whether the class, a superclass or an interface of it is named so. */
	private static boolean isKindOf(Class type, String name) {
		if (name == null) {
			return false;
		}
		for (Class c = type; c != null; c = c.getSuperclass()) {
			if (c.getName().equals(name)) {
				return true;
			}
			Class[] interfaces = c.getInterfaces();
			for (int i = 0; i < interfaces.length; i++) {
				if (isKindOf(interfaces[i], name)) {
					return true;
				}
			}
		}
		return false;
	}
}
