package com.ibm.datatools.aqt.martmodel.diagram.providers;

import org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.AbstractContributionItemProvider;
import org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor;
import org.eclipse.gmf.runtime.diagram.ui.printing.render.actions.EnhancedPrintActionHelper;
import org.eclipse.gmf.runtime.diagram.ui.printing.render.actions.RenderedPrintPreviewAction;
import org.eclipse.jface.action.IAction;

/**
 * @generated NOT
 */
public class MartContributionItemProvider extends AbstractContributionItemProvider {
	@Override
	protected IAction createAction(String actionId, IWorkbenchPartDescriptor partDescriptor) {
		if (actionId.equals("printPreviewAction")) { //$NON-NLS-1$
			return new RenderedPrintPreviewAction(new EnhancedPrintActionHelper());
		}
		return super.createAction(actionId, partDescriptor);
	}
}
