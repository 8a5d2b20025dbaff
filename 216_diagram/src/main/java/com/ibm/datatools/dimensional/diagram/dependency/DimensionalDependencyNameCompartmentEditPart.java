/*
 * Supplies the icon for a dependency diagram's name compartment, chosen from the semantic element
 * behind the view. When dimensional notation is enabled for that element, facts, dimensions,
 * bridges and outriggers get their dimensional icons, and shared dimensions get a separate one.
 * Any other element, and every element when the notation is off, falls back to the icon from the
 * data tools label service.
 */
package com.ibm.datatools.dimensional.diagram.dependency;

import com.ibm.datatools.diagram.er.internal.dependency.editparts.DependencyNameCompartmentEditPart;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalTypeUtils;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalUtils;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.util.DimensionalHelper;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;

public class DimensionalDependencyNameCompartmentEditPart extends DependencyNameCompartmentEditPart {
	public DimensionalDependencyNameCompartmentEditPart(View view) {
		super(view);
	}

	protected Image getImage() {
		EObject sqlObject = resolveSemanticElement();
		
			if (DimensionalUtils.isDimensionalNotationEnabled(sqlObject)) {
				// The checks run in a fixed order and the first match wins, so an element that
				// tests as both facts and dimension shows the facts icon.
				if (DimensionalTypeUtils.isFacts(sqlObject)) {
					return DimensionalIconsUtils.getFactsImage();
				} else if (DimensionalTypeUtils.isDimension(sqlObject)) {
					// Whether a dimension is shared is decided on its dimension notation object,
					// not on the raw SQL element.
					Dimension dim = DimensionalTypeUtils.getDimensionNotation(sqlObject);
					if (DimensionalHelper.isSharedDimension(dim)){
						return DimensionalIconsUtils.getSharedDimenionImage();						
					} else {
						return DimensionalIconsUtils.getDimenionImage();	
					}
				} else if (DimensionalTypeUtils.isBridge(sqlObject)) {
					return DimensionalIconsUtils.getBridgeImage();
				} else if (DimensionalTypeUtils.isOutrigger(sqlObject)) {
					return DimensionalIconsUtils.getOutriggerImage();
				} 
				// Reached when notation is enabled but the element is none of the four dimensional
				// kinds.
				return IDataToolsUIServiceManager.INSTANCE.getLabelService(sqlObject).getIcon();
			} else {
				return IDataToolsUIServiceManager.INSTANCE.getLabelService(sqlObject).getIcon();

			}
	}
	


}
