package com.ibm.datatools.bigsql.ui.properties.constraint;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * ConstraintOptionDetails contains all SQLObject-specific controls for creating TableConstraint extensions.
 *   - TrustedOption
 *   - QueryOptimizationOption
 */
public class ConstraintOptionDetails extends AbstractDMDetailsSection {

	/**
	 * Builds the Trusted combo first, then places the QueryOptimization combo below it, so the
	 * layout order depends on creating Trusted before QueryOptimization.
	 */
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		// Call super to create the section before we add our controls
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

		// Form for the elements to use in position calculations
		Composite combosComposite = getWidgetFactory().createFlatFormComposite(parent);
		
		// Create the Trusted Option control
		TrustedOption trustedOption = new TrustedOption(combosComposite, tabbedPropertySheetPage.getWidgetFactory(), null);
		// Registering the element lets the section pass the selected object to it through update.
		addGUIElement(trustedOption);
		
		// Create the QueryOptimization Option control
		QueryOptimizationOption queryOptimizationOption = new QueryOptimizationOption(combosComposite, tabbedPropertySheetPage.getWidgetFactory(), trustedOption.getAttachedControl());
		// Anchoring to the Trusted combo puts this row under it; passing null would pin it to the
		// top edge instead.
		addGUIElement(queryOptimizationOption);
	}
}
