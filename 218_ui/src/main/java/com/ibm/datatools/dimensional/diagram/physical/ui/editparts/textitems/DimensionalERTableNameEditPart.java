/*
 * Chooses the icon shown beside a table's name according to its dimensional role, when the diagram
 * has dimensional notation enabled. The role tests run in order: facts, then dimension, then
 * bridge, then outrigger. The first test that matches decides the icon, so a table that passes two
 * tests gets the earlier one. Dimensions are further split into shared and unshared. When notation
 * is off, the element is not a Table, or no role matches, the ER table icon is used.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.editparts.textitems;

import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERTableNameCompartmentEditPart;
import com.ibm.datatools.dimensional.diagram.physical.ui.policies.DimensionalERTableEditingEditPolicy;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalTypeUtils;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalUtils;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.util.DimensionalHelper;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;

/**
 * this edit parts holds the icon and name for the dimensional tables
 *
 */
public class DimensionalERTableNameEditPart extends
		ERTableNameCompartmentEditPart {

	/**
	 * @param view
	 */
	public DimensionalERTableNameEditPart(View view) {
		super(view);

	}

	@Override
	protected Image getImage() {
		Diagram diagram = getDiagramView().getDiagram();
		if (DimensionalUtils.isDimensionalNotationEnabled(diagram)) {
			EObject semanticObject = this.resolveSemanticElement();
			if (semanticObject instanceof Table) {
				if (DimensionalTypeUtils.isFacts((Table) semanticObject)) {
					return DimensionalIconsUtils.getFactsImage();
				} else if (DimensionalTypeUtils
						.isDimension((Table) semanticObject)) {
					// The Dimension model object is obtained from the table through the platform
					// adapter manager and then tested for sharing.
					Dimension dim = (Dimension) Platform.getAdapterManager()
							.getAdapter(semanticObject, Dimension.class);
					if (DimensionalHelper.isSharedDimension(dim)) {
						return DimensionalIconsUtils.getSharedDimenionImage();
					} else {
						return DimensionalIconsUtils.getDimenionImage();
					}

				} else if (DimensionalTypeUtils
						.isBridge((Table) semanticObject)) {
					return DimensionalIconsUtils.getBridgeImage();
				} else if (DimensionalTypeUtils
						.isOutrigger((Table) semanticObject)) {
					return DimensionalIconsUtils.getOutriggerImage();
				}

			}

		}
		// Fallback for a non-dimensional diagram, a non-Table element or a table with no
		// dimensional role.
		return super.getImage();
	}

	@Override
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		// This installs the table-specific editing policy, whereas the column rows use the column
		// item policy.
		installEditPolicy("updateItemEditing", //$NON-NLS-1$
				new DimensionalERTableEditingEditPolicy());
	}

}
