/*
 * Lays out the constraint groups for a list domain in a fixed order: exact length, minimum length,
 * maximum length, enumeration and pattern. Each length group pairs a checkbox with an integer
 * field. The checkbox listeners keep exact length apart from the two bounds. The listeners read
 * the group fields only when an event fires, by which time all three groups are set.
 */
package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

/**
 * Displays constraint properties for a list domain.
 */
public class ListDomainConstraintSection extends DomainConstraintPropertySection {
	
	/**
	 * Kept as fields so that each group's checkbox listener can reach the other groups.
	 */
	private ConstraintComposite lengthConstraintGroup;
	private ConstraintComposite minimumLengthConstraintGroup;
	private ConstraintComposite maximumLengthConstraintGroup;

	protected void createControls(PropertyComposite compositeContainer, LogicalWidgetToolkit widgetToolkit) {
		lengthConstraintGroup = new ConstraintComposite(
				compositeContainer, 
				LogicalDataModelPackage.eINSTANCE.getLengthConstraint());
		widgetToolkit.createPropertyInteger(
				lengthConstraintGroup.getConstraintValueComposite(), 
				LogicalDataModelPackage.eINSTANCE.getLengthConstraint_Value(),
				ResourceLoader.getResourceLoader().queryString("properties.lengthConstraint.length.label"));
		// Checking exact length disables both bound groups, and unchecking it enables them again.
		// This reads minimumLengthConstraintGroup, which is only assigned below, so it relies on
		// selection events arriving after this method returns.
		lengthConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				minimumLengthConstraintGroup.setEnabled(!((Button) e.getSource()).getSelection());
				maximumLengthConstraintGroup.setEnabled(!((Button) e.getSource()).getSelection());
			}
		});
		
		minimumLengthConstraintGroup = new ConstraintComposite(
				compositeContainer, 
				LogicalDataModelPackage.eINSTANCE.getMinimumLengthConstraint());
		widgetToolkit.createPropertyInteger(
				minimumLengthConstraintGroup.getConstraintValueComposite(), 
				LogicalDataModelPackage.eINSTANCE.getMinimumLengthConstraint_Value(),
				ResourceLoader.getResourceLoader().queryString("properties.minimumLengthConstraint.minimumLength.label"));
		// Example: with min checked and max unchecked the expression is false, so length stays
		// disabled. Unchecking min leaves both boxes unchecked, so length is enabled again.
		minimumLengthConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// This listener and the maximum-length listener both apply the combined rule:
				// length stays disabled while either bound is still checked.
				lengthConstraintGroup.setEnabled(!minimumLengthConstraintGroup.constraintCheckbox.getSelection() &&
												 !maximumLengthConstraintGroup.constraintCheckbox.getSelection());
			}
		});
		
		maximumLengthConstraintGroup = new ConstraintComposite(
				compositeContainer, 
				LogicalDataModelPackage.eINSTANCE.getMaximumLengthConstraint());
		widgetToolkit.createPropertyInteger(
				maximumLengthConstraintGroup.getConstraintValueComposite(), 
				LogicalDataModelPackage.eINSTANCE.getMaximumLengthConstraint_Value(),
				ResourceLoader.getResourceLoader().queryString("properties.maximumLengthConstraint.maximumLength.label"));
		maximumLengthConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// This is the same expression as in the minimum listener, so the result does not
				// depend on which bound changed.
				lengthConstraintGroup.setEnabled(!minimumLengthConstraintGroup.constraintCheckbox.getSelection() &&
												 !maximumLengthConstraintGroup.constraintCheckbox.getSelection());
			}
		});

		// The enumeration and pattern groups receive the toolkit and are not stored, because no
		// listener here needs them.
		new EnumerationConstraintComposite(
				compositeContainer,
				LogicalDataModelPackage.eINSTANCE.getEnumerationConstraint(),
				widgetToolkit);
		new PatternConstraintComposite(
				compositeContainer,
				LogicalDataModelPackage.eINSTANCE.getPatternConstraint(),
				widgetToolkit);
	}

}
