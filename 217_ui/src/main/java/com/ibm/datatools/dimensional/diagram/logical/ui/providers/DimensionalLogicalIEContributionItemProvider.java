/*
 * Adds seven dimensional diagram actions to the logical IE contribution items: createAction
 * compares the id with each fixed id in turn, builds a new action for the part's page on a match,
 * and hands any other id to the inherited provider.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.providers;

import com.ibm.datatools.diagram.logical.ie.internal.ui.providers.LogicalIEContributionItemProvider;
import com.ibm.datatools.dimensional.diagram.logical.ui.actions.AddBridgeAction;
import com.ibm.datatools.dimensional.diagram.logical.ui.actions.AddDimensionAction;
import com.ibm.datatools.dimensional.diagram.logical.ui.actions.AddEntityAction;
import com.ibm.datatools.dimensional.diagram.logical.ui.actions.AddFactsAction;
import com.ibm.datatools.dimensional.diagram.logical.ui.actions.AddHierarchyAction;
import com.ibm.datatools.dimensional.diagram.logical.ui.actions.AddOutriggerAction;
import com.ibm.datatools.dimensional.diagram.logical.ui.actions.ShowHierarchyAction;

import org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor;
import org.eclipse.jface.action.IAction;

/**
 * ContributionItem provider for the dimensional logical ie diagram.
 * Overrides createAction() to add the dimensional actions.
 * 
 */
public class DimensionalLogicalIEContributionItemProvider extends
		LogicalIEContributionItemProvider {

	/**
	 * Creates the dimensional action for the given id or else calls super.
	 */
	@Override
	protected IAction createAction(String actionId,
			IWorkbenchPartDescriptor partDescriptor) {
		// actionId must not be null, since equals is called on it; ids are matched exactly, case
		// included, and a new action object is built on every call. Example: the addFacts id fails
		// the showHierarchy and addHierarchy tests and returns an AddFactsAction.
		if (actionId
				.equals("com.ibm.datatools.dimensional.diagram.showHierarchy")) {
			// getPartPage supplies the workbench page each action is created for.
			return new ShowHierarchyAction(partDescriptor.getPartPage());
		}
		if (actionId
				.equals("com.ibm.datatools.dimensional.diagram.addHierarchy")) {
			return new AddHierarchyAction(partDescriptor.getPartPage());
		}
		if (actionId
				.equals("com.ibm.datatools.dimensional.diagram.addFacts")) {
			return new AddFactsAction(partDescriptor.getPartPage());
		}
		if (actionId
				.equals("com.ibm.datatools.dimensional.diagram.addDimension")) {
			return new AddDimensionAction(partDescriptor.getPartPage());
		}
		if (actionId
				.equals("com.ibm.datatools.dimensional.diagram.addBridge")) {
			return new AddBridgeAction(partDescriptor.getPartPage());
		}
		if (actionId
				.equals("com.ibm.datatools.dimensional.diagram.addOutrigger")) {
			return new AddOutriggerAction(partDescriptor.getPartPage());
		}
		if (actionId
				.equals("com.ibm.datatools.dimensional.diagram.addEntity")) {
			// This is the last of the seven dimensional ids; every other id reaches
			// super.createAction below.
			return new AddEntityAction(partDescriptor.getPartPage());
		}
		// call parent action.
		return super.createAction(actionId, partDescriptor);
	}

}
