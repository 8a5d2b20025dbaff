/*
 * Context menu action that adds a hierarchy to a dimension table on a physical dimensional diagram
 * and refreshes the table's hierarchy compartment. isSupported offers it only on table shapes
 * whose table adapts to a dimension. getCommand then builds the create command for the first
 * selected table and chains a refresh of each hierarchy compartment among the shape's children.
 * Because the action listens to the selection, its command follows what is selected. init sets its
 * text, id, tooltip and icon.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.actions;

import com.ibm.datatools.diagram.internal.core.actions.AbstractDiagramAction;
import com.ibm.datatools.diagram.internal.er.editparts.tables.ERBaseTableEditPart;
import com.ibm.datatools.dimensional.diagram.commands.CreateHierarchyCommand;
import com.ibm.datatools.dimensional.diagram.physical.ui.editparts.compartments.HierarchyERListCompartmentEditPart;
import com.ibm.datatools.dimensional.diagram.physical.ui.utils.DimensionalERType;
import com.ibm.datatools.dimensional.diagram.resources.DimensionalResourceLoader;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;
import com.ibm.db.models.dimensional.Dimension;

import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.internal.commands.RefreshEditPartCommand;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Add Hierarchy on the dimension tables of physical dimensional diagrams: a new hierarchy of the table's dimension,
 * shown in the table's hierarchy compartment.
 */
public class AddHierarchyAction extends AbstractDiagramAction {

	/**
	 * Hierarchy label from the dimensional resources, used as the text, the tooltip and the
	 * composite command's label.
	 */
	private static final String STR_HIERARCHY = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_HIERARCHY;

	public AddHierarchyAction(IWorkbenchPage workbenchPage) {
		super(workbenchPage);
	}

	public void init() {
		// Base initialization runs first, then this action's text, id, tooltip and icon are set.
		super.init();
		setText(STR_HIERARCHY);
		setId("com.ibm.datatools.dimensional.diagram.addHierarchy"); //$NON-NLS-1$
		setToolTipText(STR_HIERARCHY);
		setImageDescriptor(DimensionalIconsUtils.getHierarchyImageDescriptor());
	}

	/** The hierarchy made for the first selected table, its hierarchy compartment refreshed after. */
	protected Command getCommand() {
		List parts = getSelectedObjects();
		// No selection, or a first selected part that is not a table shape, yields null, so
		// nothing runs; only the first part is used even when several are selected.
		if (parts.isEmpty() || !(parts.get(0) instanceof ERBaseTableEditPart)) {
			return null;
		}
		ERBaseTableEditPart tableEP = (ERBaseTableEditPart) parts.get(0);
		CompositeCommand cmd = new CompositeCommand(STR_HIERARCHY);
		// The create command receives the table that the shape resolves to as its context.
		cmd.compose(new CreateHierarchyCommand(tableEP.resolveSemanticElement()));
		// The GMF composite is wrapped in a proxy so that GEF commands can be chained after it.
		Command command = new ICommandProxy(cmd);
		// Every hierarchy compartment child gets a refresh chained after the creation, so it runs
		// once the hierarchy exists; a shape without such a child gets the creation alone.
		for (Object child : tableEP.getChildren()) {
			if (child instanceof HierarchyERListCompartmentEditPart) {
				command = command.chain(new RefreshEditPartCommand((HierarchyERListCompartmentEditPart) child, true));
			}
		}
		return command;
	}

	/**
	 * Listening to the selection lets the action re-evaluate its command as the selection changes.
	 */
	protected boolean isSelectionListener() {
		return true;
	}

	protected Request createTargetRequest() {
		// The request carries the hierarchy element type together with the ER diagram preferences
		// hint.
		return new CreateViewAndElementRequest(DimensionalERType.HIERARCHY, new PreferencesHint("ER_DIAGRAM_PREFERENCES")); //$NON-NLS-1$
	}

	/** Tables that are dimensions (their dimension notation adapts them to Dimension). */
	protected boolean isSupported(IGraphicalEditPart part) {
		// Only table shapes are checked further; the canvas and every other shape are refused.
		if (part instanceof ERBaseTableEditPart) {
			EObject eObj = part.resolveSemanticElement();
			// A semantic element that is not a table, or a table that no adapter turns into a
			// Dimension, is refused.
			return eObj instanceof Table && Platform.getAdapterManager().getAdapter(eObj, Dimension.class) != null;
		}
		return false;
	}
}
