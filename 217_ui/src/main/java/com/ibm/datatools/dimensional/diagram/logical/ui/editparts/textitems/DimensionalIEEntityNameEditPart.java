/*
 * Name label for an IE entity. On a diagram with dimensional notation it picks an icon from the
 * entity's dimensional role and its persistent flag; otherwise it uses the base image. It also
 * installs a dimensional name-editing policy.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.editparts.textitems;

import com.ibm.datatools.diagram.logical.internal.ie.editparts.textitems.IEEntityNameEditPart;
import com.ibm.datatools.dimensional.diagram.logical.ui.policies.DimensionalIEEntityEditingEditPolicy;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalTypeUtils;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalUtils;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.util.DimensionalHelper;
import com.ibm.db.models.logical.Entity;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;

/**
 * DimensionalIEEntityNameEditPart
 *
 */
public class DimensionalIEEntityNameEditPart extends IEEntityNameEditPart {

	/**
	 * Constructor for DimensionalIEEntityNameEditPart
	 * @param view the associated View model element
	 */
	public DimensionalIEEntityNameEditPart(View view)
	{
		super(view);
	}
	
	/**
	 * @return Image
	 */
	@Override
	protected Image getImage() {
		Diagram dgm = this.getDiagramView().getDiagram();
		// Checks run in a fixed order: facts, dimension, bridge, outrigger. An entity matching
		// more than one role gets the first match, and an entity matching none, or a non-Entity
		// element, falls back to super.
		if (DimensionalUtils.isDimensionalNotationEnabled(dgm)) {
			EObject obj = resolveSemanticElement();
			if (obj instanceof Entity) {
				boolean isPersist = ((Entity)obj).isPersistent();
				if (DimensionalTypeUtils.isFacts((Entity) obj)) {
					if (isPersist)
						return DimensionalIconsUtils.getFactsImage();
					else
						return DimensionalIconsUtils.getNPFactsImage();
				}

				if (DimensionalTypeUtils.isDimension((Entity) obj)) {
					// The Dimension is obtained through the platform adapter manager rather than
					// by a cast on the Entity.
					Dimension dim = (Dimension) Platform.getAdapterManager().getAdapter(obj, Dimension.class);
					// A shared dimension gets one icon whatever its persistent flag; only unshared
					// dimensions choose between the persistent and non-persistent image.
					if (DimensionalHelper.isSharedDimension(dim)) {
						return DimensionalIconsUtils.getSharedDimenionImage();
					}
						
					if (isPersist)
						return DimensionalIconsUtils.getDimenionImage();
					else
						return DimensionalIconsUtils.getNPDimenionImage();
				}

				if (DimensionalTypeUtils.isBridge((Entity) obj)) {
					if (isPersist)
						return DimensionalIconsUtils.getBridgeImage();
					else
						return DimensionalIconsUtils.getNPBridgeImage();
				}
				
				if (DimensionalTypeUtils.isOutrigger((Entity) obj)) {
					if (isPersist)
						return DimensionalIconsUtils.getOutriggerImage();
					else
						return DimensionalIconsUtils.getNPOutriggerImage();
				}
			}
		}
		return super.getImage();
	}
	
	@Override
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();

		DimensionalIEEntityEditingEditPolicy mdi = new DimensionalIEEntityEditingEditPolicy();
		// Installed after the base policies under updateItemEditing, so it replaces any base
		// policy under that role.
		installEditPolicy("updateItemEditing", mdi); //$NON-NLS-1$
	}

}
