/*
 * Shows or hides the hierarchy compartment of a selected shape through
 * IndividualCompartmentAction. When the selection is a table, it is enabled only if the table's
 * model element adapts to a dimension.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.actions;

import com.ibm.datatools.diagram.internal.er.editparts.tables.ERTableEditPart;
import com.ibm.datatools.dimensional.diagram.resources.DimensionalResourceLoader;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;
import com.ibm.db.models.dimensional.Dimension;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.actions.IndividualCompartmentAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;

public class ShowHierarchyAction extends IndividualCompartmentAction
{
	private static final String STR_KEY = DimensionalResourceLoader.DATATOOLS_DIMENSIONAL_DIAGRAM_HIERARCHY;

	/**
	 * The constructor
	 * @param workbenchPage
	 */
	public ShowHierarchyAction(IWorkbenchPage workbenchPage)
	{
		super(workbenchPage, "ER.Hierarchy.Compartment");

		// The same localized string serves as both the menu text and the tooltip.
		setText(STR_KEY);
		setId("com.ibm.datatools.dimensional.diagram.showHierarchy");
		setToolTipText(STR_KEY);
		setImageDescriptor(DimensionalIconsUtils.getHierarchyImageDescriptor());
	}

	/**
	 * Enabled for tables that adapt to a dimension; otherwise defers to the superclass.
	 */
	@Override
	public boolean isEnabled()
	{
		IStructuredSelection sel = getStructuredSelection();
		// Only the first selected element is examined. An empty selection gives null and falls to
		// the superclass.
		Object obj = sel.getFirstElement();

		if ((obj != null) && (obj instanceof ERTableEditPart))
		{
			EObject eObj = ((ERTableEditPart)obj).resolveSemanticElement();
			if (eObj != null)
			{
				// A table whose model element resolves is enabled only if the adapter manager can
				// adapt that element to Dimension. A plain table returns false here, without
				// asking the superclass.
				return Platform.getAdapterManager().getAdapter(eObj, Dimension.class) != null;
			}
		}

		return super.isEnabled();
	}
}
