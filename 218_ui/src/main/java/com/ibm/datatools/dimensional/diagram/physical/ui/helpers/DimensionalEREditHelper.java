/*
 * Edit helper of physical dimensional diagrams that answers element requests for the dimensional
 * types with dimensional commands and passes the rest to the data tools edit helper it extends.
 * Create requests are matched by identity against five dimensional ER types. Duplicate requests
 * made only of hierarchies and flagged as a move get the hierarchy move command. Destroy requests
 * for a hierarchy get the create-destroy command. Every destroy command, hierarchy or not, is
 * wrapped in a composite transactional command on the shared editing domain.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.helpers;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.internal.er.commands.CreateDestroyCommand;
import com.ibm.datatools.diagram.internal.er.providers.editing.DataToolsEditHelper;
import com.ibm.datatools.dimensional.diagram.commands.CreateBridgeTableCommand;
import com.ibm.datatools.dimensional.diagram.commands.CreateDimensionTableCommand;
import com.ibm.datatools.dimensional.diagram.commands.CreateFactsTableCommand;
import com.ibm.datatools.dimensional.diagram.commands.CreateHierarchyCommand;
import com.ibm.datatools.dimensional.diagram.commands.CreateOutriggerTableCommand;
import com.ibm.datatools.dimensional.diagram.commands.DuplicateMoveHierarchyCommand;
import com.ibm.datatools.dimensional.diagram.physical.ui.utils.DimensionalERType;
import com.ibm.db.models.dimensional.Hierarchy;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.DuplicateElementsRequest;

/**
 * Edit helper for the dimensional element types of physical diagrams: the facts, dimension,
 * outrigger and bridge tables and the hierarchies are made by their own commands, hierarchies are
 * moved by duplicating and destroyed by their own command; every other request goes to the ER
 * edit helper. (The physical sibling of the logical diagrams' DimensionalIEEditHelper.)
 */
public class DimensionalEREditHelper extends DataToolsEditHelper {

	/**
	 * Read once when the class is initialized, so the data tools plugin must already be running by
	 * then; every destroy composite uses this domain.
	 */
	private static final TransactionalEditingDomain DOMAIN = DataToolsPlugin.getDefault().getEditingDomain();

	protected ICommand getCreateCommand(CreateElementRequest req) {
		IElementType type = req.getElementType();
		// The request's container becomes the context of whichever dimensional create command is
		// chosen.
		EObject context = req.getContainer();
		// Types are compared by identity against the DimensionalERType constants; a type matching
		// none of the five goes to the base helper.
		if (DimensionalERType.FACTS_TYPE == type) {
			return new CreateFactsTableCommand(context);
		}
		if (DimensionalERType.DIMENSION_TYPE == type) {
			return new CreateDimensionTableCommand(context);
		}
		if (DimensionalERType.OUTRIGGER_TYPE == type) {
			return new CreateOutriggerTableCommand(context);
		}
		if (DimensionalERType.BRIDGE_TYPE == type) {
			return new CreateBridgeTableCommand(context);
		}
		if (DimensionalERType.HIERARCHY == type) {
			return new CreateHierarchyCommand(context);
		}
		return super.getCreateCommand(req);
	}

	protected ICommand getDuplicateCommand(DuplicateElementsRequest req) {
		List elements = req.getElementsToBeDuplicated();
		// An empty request gets an unexecutable command rather than the base helper's answer.
		if (elements.isEmpty()) {
			return UnexecutableCommand.INSTANCE;
		}
		// One element that is not a hierarchy sends the whole request to the base helper: two
		// hierarchies plus one table go to the base, while two hierarchies alone go on to the move
		// check.
		for (Iterator iter = elements.iterator(); iter.hasNext();) {
			if (!(iter.next() instanceof Hierarchy)) {
				return super.getDuplicateCommand(req);
			}
		}
		// Only the exact string TRUE selects the move; a missing parameter or a Boolean value
		// fails equals and falls to the base helper.
		if ("TRUE".equals(req.getParameter("DUPLICATE_MOVE"))) { //$NON-NLS-1$ //$NON-NLS-2$
			// The target container comes from the request's TARGET_CONTAINER parameter; a value
			// that is not an EObject would fail the cast.
			return new DuplicateMoveHierarchyCommand(req.getLabel(), req.getElementsToBeDuplicated(), req.getAllDuplicatedElementsMap(),
					(EObject) req.getParameter("TARGET_CONTAINER")); //$NON-NLS-1$
		}
		return super.getDuplicateCommand(req);
	}

	protected ICommand getDestroyElementCommand(DestroyElementRequest req) {
		// A new composite on the shared domain holds the single destroy command, so hierarchies
		// and other elements come back in the same wrapper.
		CompositeTransactionalCommand command = new CompositeTransactionalCommand(DOMAIN, req.getLabel());
		// Hierarchies get the create-destroy command; every other element gets the base helper's
		// destroy command inside the composite.
		if (req.getElementToDestroy() instanceof Hierarchy) {
			command.compose(new CreateDestroyCommand(req.getElementToDestroy()));
		} else {
			command.compose(super.getDestroyElementCommand(req));
		}
		return command;
	}
}
