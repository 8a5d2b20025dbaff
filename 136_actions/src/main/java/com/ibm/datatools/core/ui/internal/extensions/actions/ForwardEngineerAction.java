/*
 * Enables and launches the forward-engineering wizard for the current selection. When the
 * selection changes, the base class stores it and calls updateAction, which enables the action
 * through isSelectionValid. A selected diagram edit part decides on its own, by being a physical
 * diagram that holds supported shapes. Any other selection is flattened by the base getSelection
 * and every element must pass isCoreSelection. run flattens the selection the same way and hands
 * the resulting list to the wizard.
 */
package com.ibm.datatools.core.ui.internal.extensions.actions;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.db.models.db2.DB2OLAPObject;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.FEWizard;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Launch the Forward Engineering Wizard using tool menu.
 */
public class ForwardEngineerAction extends AbstractAction {

	/**
	 * Returns true when the diagram carries any of the three named annotations; it is consulted
	 * only for diagrams that are not a DataDiagram.
	 */
	private boolean isUMLDiagram(final Diagram diagram) {
		boolean result = false;
		result |= null != diagram.getEAnnotation("ProjectExplorerDiagram"); //$NON-NLS-1$
		result |= null != diagram.getEAnnotation("ServerExplorerDiagram"); //$NON-NLS-1$
		result |= null != diagram.getEAnnotation("StorageDiagram"); //$NON-NLS-1$
		return result;
	}

	/**
	 * @param diagram the NO to be probed
	 * @return true - if the given diagram is physical
	 */
	private boolean isPhysicalDiagram(final Diagram diagram) {
		// A DataDiagram is physical only when its kind is the physical literal. Any other diagram
		// counts as physical only if isUMLDiagram finds one of its marker annotations.
		boolean isPhysical;
		if (diagram instanceof DataDiagram) {
			DataDiagram dataDiagram = (DataDiagram)diagram;
			if (dataDiagram.getKind() == DataDiagramKind.PHYSICAL_LITERAL) {
				isPhysical = true;
			} else {
				isPhysical = false;
			}
		} else {
			isPhysical = isUMLDiagram(diagram);
		}
		return isPhysical;
	}

	/**
	 * @param selection the current selection
	 * @return true - if the selection is physical
	 */
	private boolean isPhysicalObject(final Object selection) {

		// An object counts as physical only when it is an EObject whose root, as found by
		// SQLObjectUtilities.getRoot, is a Database. Anything else, including null, fails.
		if (selection instanceof EObject && 
				SQLObjectUtilities.getRoot((EObject)selection) instanceof Database) {
			return true;
		}

		return false;

	}

	/**
	 * Determines whether or not the given object arrau contains only objects supported by this action
	 * @param selection
	 * @return true - if all elements supported
	 */
	private boolean isCoreSelection(final Object[] selection) {
		// Each element must pass the group-ID or OLAP check and then the physical check; the empty
		// branch means the first check passed. An empty array returns true, so callers test its
		// length first.
		for (int counter = 0; counter < selection.length; counter++) {

			if (EMFUtilities.isGroupIDOK(selection[counter]) ||
					selection[counter] instanceof DB2OLAPObject) {
			} else {
				return false;
			}

			if (!isPhysicalObject(selection[counter])) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @return true - if the selection is OK for this action
	 */
	private boolean isSelectionValid() {

		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			Object object;
			for (Iterator iterator = structuredSelection.iterator(); iterator.hasNext();) {
				object = iterator.next();
				// The first diagram edit part found decides the whole result, since both paths
				// below return. Other selected elements are then never checked by isCoreSelection.
				if (object instanceof DiagramEditPart) {
					DiagramEditPart diagramEditPart = (DiagramEditPart) object;
					Diagram diagram = (Diagram) diagramEditPart.getDiagramView()
							.getDiagram();
					if (isPhysicalDiagram(diagram)) {
						// getSelection expands the diagram into the children that isSupported
						// accepts, so a physical diagram with no table, table space or buffer pool
						// shapes leaves the action disabled.
						if (super.getSelection().length != 0) {
							return true;
						}
					}
					return false;
				}
			}
			// This local array shadows the selection field. It is reached only when no diagram
			// edit part was selected.
			Object[] selection = super.getSelection();
			if (selection.length != 0 && isCoreSelection(selection)) {
				return true;
			}
		}
		return false;
	}

	protected void updateAction(final IAction action) {
		action.setEnabled(isSelectionValid());
	}

	public void run(final IAction action) {

		try {
			List list = Arrays.asList(super.getSelection());
			if (list.size() > 0) {
				FEWizard wizard = new FEWizard(list);
				WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), 
						wizard);
				dialog.create();
				dialog.open();
			}

		}  catch (Exception e) {
			// Any failure while building or opening the wizard is only printed and is not
			// rethrown.
			e.printStackTrace();
		}

	}
    
	/**
	 * @see com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction#isSupported(org.eclipse.datatools.modelbase.sql.schema.SQLObject)
	 */
	protected boolean isSupported(final SQLObject sqlObject) {
		boolean isSupported = false;
		if (sqlObject instanceof Table || sqlObject instanceof ZSeriesTableSpace
				|| sqlObject instanceof LUWTableSpace || sqlObject instanceof LUWBufferPool) {
			isSupported = true;
		}
		// Both a listed type and a passing isGroupIDOK are required. For example, a Table that
		// fails the group-ID check gives false, and null is never one of the listed types.
		isSupported &= EMFUtilities.isGroupIDOK(sqlObject);
		return isSupported;
	}

}
