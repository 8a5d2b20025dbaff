package com.ibm.datatools.aqt.martmodel.diagram.providers;

import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditorPlugin;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.AbstractContributionItemProvider;
import org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor;
import org.eclipse.gmf.runtime.diagram.ui.actions.DiagramAction;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequestFactory;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IWorkbenchPage;

/**
 * @generated
 */
public class ContributionItemProvider
		extends
			AbstractContributionItemProvider implements IProvider {

	/**
	 * @generated
	 */
	static final String addTableAction = "addTableAction"; //$NON-NLS-1$

	/**
	 * @generated NOT
	 */
	@Override
	protected IAction createAction(String actionId,
			IWorkbenchPartDescriptor partDescriptor) {
		IWorkbenchPage page = partDescriptor.getPartPage();
		if (actionId.equals(addTableAction)) {
			IAction action = new DiagramAction(page) {

				@Override
				protected Request createTargetRequest() {
					return CreateViewRequestFactory.getCreateShapeRequest(
							MartElementTypes.Table_1001,
							MartDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
				}

				protected boolean isSelectionListener() {
					return true;
				}

				@Override
				protected void updateTargetRequest() {
					super.updateTargetRequest();
					((CreateViewRequest) getTargetRequest())
							.setLocation(getMouseLocation());
				}

			};
			action.setText(Messages.ContributionItemProvider_TABLE);
			action
					.setToolTipText(Messages.ContributionItemProvider_ADD_TABLE);
			action.setImageDescriptor(ImageDescription.getTableDescriptor());
			return action;
		}
		return super.createAction(actionId, partDescriptor);
	}
}
