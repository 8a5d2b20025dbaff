// Stand-in for org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.AbstractContributionItemProvider
// of the graphical modelling runtime (not served): a provider of the actions and menus a part's menus and
// toolbars are given by id (read from the contributionItemProviders XML: in the stand-in, only the popup actions
// of a diagram's context menu, by DiagramContextMenuProvider). It gives the action or menu manager of an id for a
// part; none by default.
package org.eclipse.gmf.runtime.common.ui.services.action.contributionitem;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;

public abstract class AbstractContributionItemProvider extends AbstractProvider {

	/** The menu manager of the menu id for the part (null: this provider makes none). */
	protected IMenuManager createMenuManager(String menuId, IWorkbenchPartDescriptor partDescriptor) {
		return null;
	}

	/** The action of the action id for the part (null: this provider makes none). */
	protected IAction createAction(String actionId, IWorkbenchPartDescriptor partDescriptor) {
		return null;
	}

	/** The menu manager of the id for the part, as the contribution item service asks for it. */
	public IMenuManager getMenuManager(String menuId, IWorkbenchPartDescriptor partDescriptor) {
		return createMenuManager(menuId, partDescriptor);
	}

	/** The action of the id for the part, as the contribution item service asks for it. */
	public IAction getAction(String actionId, IWorkbenchPartDescriptor partDescriptor) {
		IAction action = createAction(actionId, partDescriptor);
		if (action != null && action.getId() == null) {
			action.setId(actionId); // the id it is contributed by, as menus find it
		}
		return action;
	}

	public boolean provides(IOperation operation) {
		return true;
	}
}
