/*
 * Shows an editor for a bounds constraint's value that matches the base type of the constraint's
 * domain. createControls stacks five typed editors in one StackLayout, each bound to the same
 * value feature and given the same label. setInput then picks which editor to show. createControls
 * must run before setInput, because setInput uses the layout and the editors it creates.
 */
package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.BoundsConstraint;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.ui.IWorkbenchPart;

abstract class BoundsConstraintSection extends LogicalPropertySection {
	
	private final String label;
	private StackLayout layout;
	
	private PropertyIntegerValueObject propertyInteger;
	private PropertyDecimalValueObject propertyDecimal;
	private PropertySQLDateValueObject propertyDate;
	private PropertySQLTimeValueObject propertyTime;
	private PropertySQLTimestampValueObject propertyDateTime;

	protected BoundsConstraintSection (String label) {
		this.label = label;
	}
	

	@Override
	protected void createControls(PropertyComposite parent,
			LogicalWidgetToolkit toolkit) {
		
		// A StackLayout shows only its topControl, so the five editors share one space and at most
		// one is visible.
		layout = new StackLayout();
		parent.setLayout(layout);
		
		propertyInteger = toolkit.createPropertyIntegerValueObject(parent, LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(), label);
		propertyDecimal = toolkit.createPropertyDecimalValueObject(parent, LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(), label);
		propertyDate = toolkit.createPropertySQLDateValueObject(parent, LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(), label);
		propertyTime = toolkit.createPropertySQLTimeValueObject(parent, LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(), label);
		propertyDateTime = toolkit.createPropertySQLTimestampValueObject(parent, LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(), label);

	}
	
	
	public void setInput(IWorkbenchPart part, ISelection selection) {
		
		super.setInput(part, selection);
		
		// The casts require the selected element to be a BoundsConstraint whose domain is an
		// AtomicDomain; any other element makes the cast throw ClassCastException.
		String baseType = ((AtomicDomain)((BoundsConstraint)getElement()).getDomain()).getBaseType();
		// The checks run in order and the first match wins, so a type that passes more than one
		// test gets the earliest editor.
		if (DataTypeHelper.getInstance().isInteger(baseType)) {
			layout.topControl = propertyInteger;
		}
		else if (DataTypeHelper.getInstance().isDecimal(baseType) || DataTypeHelper.getInstance().isReal(baseType)) {
			layout.topControl = propertyDecimal;
		}
		else if (DataTypeHelper.getInstance().isDateOnly(baseType)) {
			layout.topControl = propertyDate;
		}
		else if (DataTypeHelper.getInstance().isTimeOnly(baseType)) {
			layout.topControl = propertyTime;
		}
		else if (DataTypeHelper.getInstance().isDateTimeOnly(baseType)) {
			layout.topControl = propertyDateTime;
		}
		else {
			// Any other base type shows no editor at all.
			layout.topControl = null;
		}
		// StackLayout applies a new top control, or none, only when its parent is laid out again.
		propertyInteger.getParent().layout();

	}
}
