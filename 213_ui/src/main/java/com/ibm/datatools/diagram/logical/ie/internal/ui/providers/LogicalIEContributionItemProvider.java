/*
 * Maps action ids for the IE logical diagram to new action objects, each built from the workbench
 * page of the part that requested it. createAction compares the id against each known constant in
 * turn and builds an action for the first match. Ids it does not recognize fall through to the
 * base provider. Each navigation pair uses one action class, with a boolean that picks the
 * direction.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.providers;

import com.ibm.datatools.diagram.internal.core.providers.AbstractContributionItemProvider;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.AddAttribute;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.AddEntityAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.AddKeyAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.FilterByDataTypeAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.FilterByNameAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.FilterForeignKeyAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.FilterNonForeignKeyAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.FilterNotNullableAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.FilterNullableAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.ReassignGeneralizationSetAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.SelectGeneralizationEntityAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.SelectRelationshipEntityAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.ShowAKAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.ShowAttributeAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.ShowDataTypeAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.ShowDescriptionAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.ShowFKAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.ShowKeyAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.ShowLabelAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.ShowNullableAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.ShowRelatedElementsAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.SortAlphabeticalAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.SortAlphabeticalDescAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.SortDataTypeAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.SortNaturalAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.actions.SortNaturalPKAction;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ActionIDs;

import org.eclipse.gmf.runtime.common.ui.util.IWorkbenchPartDescriptor;
import org.eclipse.jface.action.IAction;

public class LogicalIEContributionItemProvider extends AbstractContributionItemProvider {

	/**
	 * Every branch here constructs a new action instance per call. If two id constants held equal
	 * strings, only the earlier branch would ever run.
	 */
	protected IAction createAction(String actionId,
			IWorkbenchPartDescriptor partDescriptor) {
		// This is the only id written as a literal rather than taken from ActionIDs. Because
		// equals is called on actionId, a null id throws NullPointerException before any branch is
		// tried.
		if (actionId
				.equals("showRelatedElements")) { //$NON-NLS-1$
					return new ShowRelatedElementsAction(partDescriptor.getPartPage());
				} 
		else if (actionId
				.equals(ActionIDs.ADD_ATTRIBUTE)) {
			// This branch and every other one pass only the part's page to the action constructor.
			// The two navigation pairs below also pass a direction flag.
			return new AddAttribute(partDescriptor.getPartPage());

		} 
		else if (actionId
				.equals(ActionIDs.ADD_KEY)) {
			return new AddKeyAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.ADD_ENTITY)) {
			return new AddEntityAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.SHOW_NONKEY)) {
			// SHOW_NONKEY maps to ShowAttributeAction, so the id name and the class name differ
			// here. Trace the mapping by id, not by class name.
			return new ShowAttributeAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.SHOW_KEY)) {
			return new ShowKeyAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.SHOW_DESCRIPTION)) {
			return new ShowDescriptionAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.SHOW_DATA_TYPE)) {
			return new ShowDataTypeAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.SHOW_FOREIGN_KEY_DECORATION)) {
			// The foreign-key and alternate-key decoration ids map to ShowFKAction and
			// ShowAKAction respectively.
			return new ShowFKAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.SHOW_ALTERNATE_KEY_DECORATION)) {
			return new ShowAKAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.SHOW_LABEL)) {
			return new ShowLabelAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.SHOW_NULLABLE)) {
			return new ShowNullableAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.REASSIGN_GENERALIZATION_SET)) {
			return new ReassignGeneralizationSetAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.SORT_NATURAL)) {
			// The five sort ids each map to their own class. Natural and natural-PK ordering are
			// separate classes, not one class with a flag.
			return new SortNaturalAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.SORT_NATURALPK)) {
			return new SortNaturalPKAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.SORT_ALPHABETICAL)) {
			return new SortAlphabeticalAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.SORT_ALPHABETICAL_DESC)) {
			return new SortAlphabeticalDescAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.SORT_DATATYPE)) {
			return new SortDataTypeAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.FILTER_NULLABLE)) {
			// The filter ids likewise each get their own class, including the opposite nullable
			// and foreign-key variants.
			return new FilterNullableAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.FILTER_NOT_NULLABLE)) {
			return new FilterNotNullableAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.FILTER_FOREIGNKEY)) {
			return new FilterForeignKeyAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.FILTER_NON_FOREIGNKEY)) {
			return new FilterNonForeignKeyAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.FILTER_BY_NAME)) {
			return new FilterByNameAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.FILTER_BY_DATATYPE)) {
			return new FilterByDataTypeAction(partDescriptor.getPartPage());
		}
		else if (actionId
				.equals(ActionIDs.NAVIGATE_FK_PARENT)) {
			// Parent and child navigation share SelectRelationshipEntityAction. NAVIGATE_FK_PARENT
			// passes true and NAVIGATE_FK_CHILD passes false, so swapping the flags would swap
			// what the two ids do.
			return new SelectRelationshipEntityAction(partDescriptor.getPartPage(), true);
		}
		else if (actionId
				.equals(ActionIDs.NAVIGATE_FK_CHILD)) {
			return new SelectRelationshipEntityAction(partDescriptor.getPartPage(), false);
		}
		else if (actionId
				.equals(ActionIDs.NAVIGATE_GENERALIZATION_SUPER)) {
			// Generalization navigation follows the same pattern: true for the super id, false for
			// the sub id.
			return new SelectGeneralizationEntityAction(partDescriptor.getPartPage(), true);
		}
		else if (actionId
				.equals(ActionIDs.NAVIGATE_GENERALIZATION_SUB)) {
			return new SelectGeneralizationEntityAction(partDescriptor.getPartPage(), false);
		}

		// Reached only when no branch above matched. The result for such ids comes from
		// AbstractContributionItemProvider.
		return super.createAction(actionId, partDescriptor);
	}

	
}
