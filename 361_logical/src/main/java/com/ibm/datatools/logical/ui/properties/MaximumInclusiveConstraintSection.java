package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;

/**
 * This class represents the Maximum Inclusive Constraint section in the Domain Properties view.
 */
public class MaximumInclusiveConstraintSection extends BoundsConstraintSection {
	/**
	 * Creates a new MaximumInclusiveConstraintSection instance and initializes it.
	 */
	public MaximumInclusiveConstraintSection() {
		// The label key decides what this section shows; the editing itself comes from
		// BoundsConstraintSection.
		super(ResourceLoader.getResourceLoader().queryString("properties.maximumInclusiveConstraint.valueLabel"));
	}
}
