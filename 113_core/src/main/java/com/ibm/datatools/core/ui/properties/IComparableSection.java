package com.ibm.datatools.core.ui.properties;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Implemented by property sections shown in the Comparison Viewer, where differing features are
 * highlighted and editing can be turned off.
 */
public interface IComparableSection {
	/**
	 * Get all the features in the section.
	 * 
	 * @return an EStructuralFeature[]
	 */
	public EStructuralFeature[] getFeatures();

	/**
	 * Style the control and its label if the given feature has different values from the left and right sides in the Comparison
	 * Viewer.
	 * 
	 * @param feature
	 *            the structural feature for which the control and its label should be styled.
	 * @param highlight
	 *            whether the control and its label should be highlighted.
	 */
	public void setFeatureHighlight(EStructuralFeature feature, boolean highlight);
	
	/**
	 * Enable/disable all the controls in the section.
	 * @param readOnly if true, then disable controls.
	 */
	public void setReadOnly (boolean readOnly);
	
}
