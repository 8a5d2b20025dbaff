package com.ibm.datatools.dimensional.ui.actions.providers;

import com.ibm.datatools.compare.internal.ui.AbstractCompareWithActionProvider;
import com.ibm.datatools.compare.internal.ui.Messages;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Action Provider to bypass the action when the user right-clicks on a dimensional object and tries
 * "compare with other", we're really just showing the warning about not being able to compare
 */
public class DoNotCompareDimensionalObjectWithAnother extends AbstractCompareWithActionProvider {
	/**
	 * This action stands in for the compare-with-another entry: it keeps its label and tooltip but
	 * only shows a warning when run.
	 */
	private static final AbstractAction action = new AbstractAction() {
		@Override
		protected void initialize() {
			// Null images, so only the label and tooltip from the compare messages appear.
			initializeAction(null, null, Messages.CompareWithAnotherAction_label, Messages.CompareWithAnotherAction_tooltip);
		}
		@Override
		public void run() {
			// Parents the warning on the active shell of the default display, with the compare
			// tooltip as its title.
			MessageDialog.openWarning(Display.getDefault().getActiveShell(), Messages.CompareWithAnotherAction_tooltip, ResourceLoader.CANNOT_COMPARE_WITH_ANOTHER_DIMENSIONAL_OBJECT);
		}
	};

	@Override
	protected AbstractAction getAction() {
		return action;
	}

	@Override
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}

	@Override
	protected void initActionContributionItem() {
		// Wraps the shared warning action so the menu shows it in place of the real compare entry.
		ITEM = new ActionContributionItem(getAction());
	}
	
	/**
	 * Uses the search group so the entry sits where the compare-with entries normally appear.
	 */
	protected String getGroupID() {
    	return "group.search";
    }
}
