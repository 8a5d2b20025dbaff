/*
 * Shows, in a property sheet, the constraint editors that fit an atomic domain's base type.
 * createControls builds one child composite per type family on a single parent that uses a
 * StackLayout. After the superclass takes the selection, setInput reads the domain's base type,
 * makes the matching composite the top control (or none) and lays out the parent again. Each child
 * composite takes the element only while it is the top control, and conflicting bound or length
 * constraints disable each other through checkbox listeners plus a recomputation after the element
 * is set. The integer, date, time, timestamp and decimal composites differ mainly in which value
 * editor they use for the shared bound-value feature.
 */
package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Property Section for Domain constraints for Atomic domains.
 * Some standard constraints may be supported.
 *
 */
public class AtomicDomainConstraintSection extends DomainConstraintPropertySection {

	/**
	 * Stack layout of the parent composite. Its topControl is the one type-specific composite
	 * visible at a time, and each composite's setElement also tests it to decide whether to take
	 * the element.
	 */
	private StackLayout layout;
	/**
	 * One composite per type family, all children of the same parent. Only the stack's top control
	 * is visible and receives the element.
	 */
	private IntegerPropertyComposite integerPropertyComposite;
	private DatePropertyComposite datePropertyComposite;
	private TimePropertyComposite timePropertyComposite;
	private DateTimePropertyComposite datetimePropertyComposite;
	/**
	 * Shared by string, binary and QName base types. setInput sends all three to this composite.
	 */
	private CharacterPropertyComposite charPropertyComposite;
	/**
	 * Shared by decimal and real base types.
	 */
	private DecimalPropertyComposite decimalPropertyComposite;
	private BooleanPropertyComposite booleanPropertyComposite;
	private URIPropertyComposite uriPropertyComposite;
	private IDPropertyComposite idPropertyComposite;
	
	/**
	 * Picks which composite the stack shows. The base type is tested against the helper's
	 * categories in a fixed order, and the first match wins, so a type that satisfies several
	 * predicates goes to the earliest branch. For instance, date-time is tested before date-only
	 * and time-only. The element must be an AtomicDomain, or the cast throws ClassCastException.
	 * createControls must already have run, since layout and the composites are dereferenced here.
	 */
	public void setInput(IWorkbenchPart part, ISelection selection) {
		// The superclass takes the new selection before the base type is read from getElement.
		super.setInput(part, selection);
		String baseType = ((AtomicDomain)getElement()).getBaseType();
		if (DataTypeHelper.getInstance().isInteger(baseType)) {
			layout.topControl = integerPropertyComposite;
		} 
		else if (DataTypeHelper.getInstance().isDateTimeOnly(baseType)) {
			layout.topControl = datetimePropertyComposite;
		}
		else if (DataTypeHelper.getInstance().isDateOnly(baseType)) {
			layout.topControl = datePropertyComposite;
		}
		else if (DataTypeHelper.getInstance().isTimeOnly(baseType)) {
			layout.topControl = timePropertyComposite;
		}
		else if (DataTypeHelper.getInstance().isString(baseType)) {
			// String, binary and QName types all land on the character composite, so each gets the
			// same length, enumeration and pattern editors.
			layout.topControl = charPropertyComposite;
		}
		else if (DataTypeHelper.getInstance().isBinary(baseType)) {
			layout.topControl = charPropertyComposite;
		}
		else if (DataTypeHelper.getInstance().isQName(baseType)) {
			layout.topControl = charPropertyComposite;
		}
		else if (DataTypeHelper.getInstance().isDecimal(baseType) ||
				 DataTypeHelper.getInstance().isReal(baseType)) {
			// Decimal and real types share one composite that adds total-digit and fraction-digit
			// editors to the four bounds.
			layout.topControl = decimalPropertyComposite;
		}
		else if (DataTypeHelper.getInstance().isBoolean(baseType)) {
		    layout.topControl = booleanPropertyComposite;
		}
		else if (DataTypeHelper.getInstance().isURI(baseType)) {
		    layout.topControl = uriPropertyComposite;
		}
		else if (DataTypeHelper.getInstance().isID(baseType)) {
		    layout.topControl = idPropertyComposite;
		}
		else {
			// No category matched. With a null top control, StackLayout hides every child, so the
			// section shows no constraint editors for this domain.
			layout.topControl = null;
		}
		// refresh
		if (layout.topControl != null) {
			// Laying out the parent is what makes StackLayout apply the new top control, making it
			// visible and hiding the rest. Changing topControl without this call would leave the
			// previously shown composite on screen.
			layout.topControl.getParent().layout();
		}
		else {
			// Every composite was created on the same parent, so the integer composite reaches
			// that parent even when there is no top control to ask. The layout call then hides all
			// children.
			integerPropertyComposite.getParent().layout();
		}
	}
		
	/**
	 * Builds all nine composites at once on the one parent and installs the StackLayout that
	 * setInput later switches between. Because the composites exist up front, a change of
	 * selection only moves the top control rather than rebuilding widgets. The fields assigned
	 * here are the ones setInput dereferences, so this must run before any setInput call.
	 */
	protected void createControls(PropertyComposite parent, LogicalPropertySection.LogicalWidgetToolkit toolkit) {
		layout = new StackLayout();
		// The layout must be installed on the parent, because each composite's setElement casts
		// getParent().getLayout() to StackLayout.
		parent.setLayout(layout);
		integerPropertyComposite = new IntegerPropertyComposite(parent, toolkit);
		datetimePropertyComposite = new DateTimePropertyComposite(parent, toolkit);
		datePropertyComposite = new DatePropertyComposite(parent, toolkit);
		timePropertyComposite = new TimePropertyComposite(parent, toolkit);
		charPropertyComposite = new CharacterPropertyComposite(parent, toolkit);	
		decimalPropertyComposite = new DecimalPropertyComposite(parent, toolkit);
		booleanPropertyComposite = new BooleanPropertyComposite(parent, toolkit);
		uriPropertyComposite = new URIPropertyComposite(parent, toolkit);
		idPropertyComposite =  new IDPropertyComposite(parent, toolkit);
	}
	
	/**
	 * Editors for integer base types: four bound constraints whose inclusive and exclusive
	 * variants disable each other, followed by total digits, enumeration and pattern. Bound values
	 * are entered with the integer value-object editor.
	 */
	private class IntegerPropertyComposite extends PropertyComposite {
		private final ConstraintComposite minInclusiveConstraintGroup;
		private final ConstraintComposite minExclusiveConstraintGroup;
		private final ConstraintComposite maxInclusiveConstraintGroup;
		private final ConstraintComposite maxExclusiveConstraintGroup;
		/**
		 * Acts only when this composite is the stack's top control, so a hidden composite does not
		 * take the element. After the superclass has the element, each bound's checkbox disables
		 * its opposite. For example, with minimum inclusive checked and minimum exclusive
		 * unchecked, minimum exclusive is disabled and minimum inclusive stays enabled. If both of
		 * a pair are checked, both end up disabled.
		 */
		public void setElement(EObject element, boolean resetDefinedFeatures) {
			if (((StackLayout)getParent().getLayout()).topControl == this) {
				super.setElement(element, resetDefinedFeatures);
				minExclusiveConstraintGroup.setEnabled(!minInclusiveConstraintGroup.constraintCheckbox.getSelection());
				minInclusiveConstraintGroup.setEnabled(!minExclusiveConstraintGroup.constraintCheckbox.getSelection());
				maxExclusiveConstraintGroup.setEnabled(!maxInclusiveConstraintGroup.constraintCheckbox.getSelection());
				maxInclusiveConstraintGroup.setEnabled(!maxExclusiveConstraintGroup.constraintCheckbox.getSelection());
			}
		}
		IntegerPropertyComposite(PropertyComposite parent, LogicalPropertySection.LogicalWidgetToolkit toolkit) {
			super(parent, SWT.NONE);
			// Each bound group is built for its own constraint class but edits the same
			// bound-value feature. The constraint class passed here is what tells the four groups
			// apart.
			minInclusiveConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMininumInclusiveConstraint());
			toolkit.createPropertyIntegerValueObject(minInclusiveConstraintGroup.getConstraintValueComposite(), 
										LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(), 
										ResourceLoader.getResourceLoader().queryString(
												"properties.minimumInclusiveConstraint.valueLabel"));
			// The listener refers to minExclusiveConstraintGroup, which is assigned a few
			// statements later. This works because the body runs only on a selection event, after
			// the constructor has finished assigning every field.
			minInclusiveConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					minExclusiveConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});
			
		    minExclusiveConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMinimumExclusiveConstraint());
		    toolkit.createPropertyIntegerValueObject(minExclusiveConstraintGroup.getConstraintValueComposite(), 
					                             LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(), 
					                             ResourceLoader.getResourceLoader().queryString(
					                            		 "properties.minimumExclusiveConstraint.valueLabel"));
			// Mirror of the listener above. Checking minimum exclusive disables minimum inclusive,
			// and unchecking re-enables it.
			minExclusiveConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					minInclusiveConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});
			
			// The maximum pair follows the same pattern as the minimum pair, each checkbox
			// disabling the opposite group. The minimum and maximum groups do not affect each
			// other.
			maxInclusiveConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMaximumInclusiveConstraint());
			toolkit.createPropertyIntegerValueObject(maxInclusiveConstraintGroup.getConstraintValueComposite(), 
										LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(),
										ResourceLoader.getResourceLoader().queryString(
												"properties.maximumInclusiveConstraint.valueLabel"));
			maxInclusiveConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					maxExclusiveConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});
			
			maxExclusiveConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMaximumExclusiveConstraint());
			toolkit.createPropertyIntegerValueObject(maxExclusiveConstraintGroup.getConstraintValueComposite(), 
										LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(),
										ResourceLoader.getResourceLoader().queryString(
												"properties.maximumExclusiveConstraint.valueLabel"));
			maxExclusiveConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					maxInclusiveConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});
			
			// Created only to become a child of this composite. No reference is kept because no
			// enable rule involves total digits, and the same holds for the enumeration and
			// pattern editors below.
			new TotalDigitsConstraintComposite(this, 
											   LogicalDataModelPackage.eINSTANCE.getTotalDigitsConstraint(), 
											   toolkit);
			
			new EnumerationConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getEnumerationConstraint(), toolkit);
			new PatternConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getPatternConstraint(), toolkit);
		}
	}

	/**
	 * Same bound groups and enable rules as the integer composite, but bound values use the SQL
	 * date editor, and there is no total-digits editor.
	 */
	private class DatePropertyComposite extends PropertyComposite {
		private final ConstraintComposite minInclusiveConstraintGroup;
		private final ConstraintComposite minExclusiveConstraintGroup;
		private final ConstraintComposite maxInclusiveConstraintGroup;
		private final ConstraintComposite maxExclusiveConstraintGroup;
		/**
		 * Same top-control guard and pairwise enable rules as the integer composite. Each bounded
		 * composite carries its own copy of this logic, so a change to the rule has to be made in
		 * all five.
		 */
		public void setElement(EObject element, boolean resetDefinedFeatures) {
			if (((StackLayout)getParent().getLayout()).topControl == this) {
				super.setElement(element, resetDefinedFeatures);
				minExclusiveConstraintGroup.setEnabled(!minInclusiveConstraintGroup.constraintCheckbox.getSelection());
				minInclusiveConstraintGroup.setEnabled(!minExclusiveConstraintGroup.constraintCheckbox.getSelection());
				maxExclusiveConstraintGroup.setEnabled(!maxInclusiveConstraintGroup.constraintCheckbox.getSelection());
				maxInclusiveConstraintGroup.setEnabled(!maxExclusiveConstraintGroup.constraintCheckbox.getSelection());
			}
		}
		DatePropertyComposite(PropertyComposite parent, LogicalPropertySection.LogicalWidgetToolkit toolkit) {
			super(parent, SWT.NONE);
			minInclusiveConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMininumInclusiveConstraint());
			// SQL date editor for the bound value. The four groups below differ only in constraint
			// class and label key.
			toolkit.createPropertySQLDateValueObject(minInclusiveConstraintGroup.getConstraintValueComposite(), 
										LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(), 
										ResourceLoader.getResourceLoader().queryString(
												"properties.minimumInclusiveConstraint.valueLabel"));
			// The body runs after construction, by which time minExclusiveConstraintGroup has been
			// assigned.
			minInclusiveConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					minExclusiveConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});
			
			minExclusiveConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMinimumExclusiveConstraint());
			toolkit.createPropertySQLDateValueObject(minExclusiveConstraintGroup.getConstraintValueComposite(), 
										LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(), 
										ResourceLoader.getResourceLoader().queryString(
												"properties.minimumExclusiveConstraint.valueLabel"));
			minExclusiveConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					minInclusiveConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});
			
			// Maximum inclusive and maximum exclusive disable each other exactly as the minimum
			// pair does.
			maxInclusiveConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMaximumInclusiveConstraint());
			toolkit.createPropertySQLDateValueObject(maxInclusiveConstraintGroup.getConstraintValueComposite(), 
										LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(),
										ResourceLoader.getResourceLoader().queryString(
												"properties.maximumInclusiveConstraint.valueLabel"));
			maxInclusiveConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					maxExclusiveConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});
			
			maxExclusiveConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMaximumExclusiveConstraint());
			toolkit.createPropertySQLDateValueObject(maxExclusiveConstraintGroup.getConstraintValueComposite(), 
										LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(),
										ResourceLoader.getResourceLoader().queryString(
												"properties.maximumExclusiveConstraint.valueLabel"));
			maxExclusiveConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					maxInclusiveConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});
			
			// Dates get only enumeration and pattern after the bounds, with no digit constraints.
			new EnumerationConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getEnumerationConstraint(), toolkit);
			new PatternConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getPatternConstraint(), toolkit);
		}
	}
	
	/**
	 * Time counterpart of the date composite. Bound values use the SQL time editor, and the same
	 * four-way enable rules apply.
	 */
	private class TimePropertyComposite extends PropertyComposite {
		private final ConstraintComposite minInclusiveConstraintGroup;
		private final ConstraintComposite minExclusiveConstraintGroup;
		private final ConstraintComposite maxInclusiveConstraintGroup;
		private final ConstraintComposite maxExclusiveConstraintGroup;
		/**
		 * Guarded by the top-control check, then re-derives which bound groups are enabled from
		 * the checkbox states of the new element.
		 */
		public void setElement(EObject element, boolean resetDefinedFeatures) {
			if (((StackLayout)getParent().getLayout()).topControl == this) {
				super.setElement(element, resetDefinedFeatures);
				minExclusiveConstraintGroup.setEnabled(!minInclusiveConstraintGroup.constraintCheckbox.getSelection());
				minInclusiveConstraintGroup.setEnabled(!minExclusiveConstraintGroup.constraintCheckbox.getSelection());
				maxExclusiveConstraintGroup.setEnabled(!maxInclusiveConstraintGroup.constraintCheckbox.getSelection());
				maxInclusiveConstraintGroup.setEnabled(!maxExclusiveConstraintGroup.constraintCheckbox.getSelection());
			}
		}
		TimePropertyComposite(PropertyComposite parent, LogicalPropertySection.LogicalWidgetToolkit toolkit) {
			super(parent, SWT.NONE);
			minInclusiveConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMininumInclusiveConstraint());
			// SQL time editor for the bound value, shared by all four groups through the same
			// bound-value feature.
			toolkit.createPropertySQLTimeValueObject(minInclusiveConstraintGroup.getConstraintValueComposite(), 
										LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(), 
										ResourceLoader.getResourceLoader().queryString(
												"properties.minimumInclusiveConstraint.valueLabel"));
			// Only the opposite minimum group is toggled here. The maximum groups are independent
			// of the minimum ones.
			minInclusiveConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					minExclusiveConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});
			
			minExclusiveConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMinimumExclusiveConstraint());
			toolkit.createPropertySQLTimeValueObject(minExclusiveConstraintGroup.getConstraintValueComposite(), 
										LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(), 
										ResourceLoader.getResourceLoader().queryString(
												"properties.minimumExclusiveConstraint.valueLabel"));
			minExclusiveConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					minInclusiveConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});
			
			maxInclusiveConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMaximumInclusiveConstraint());
			toolkit.createPropertySQLTimeValueObject(maxInclusiveConstraintGroup.getConstraintValueComposite(), 
										LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(),
										ResourceLoader.getResourceLoader().queryString(
												"properties.maximumInclusiveConstraint.valueLabel"));
			maxInclusiveConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					maxExclusiveConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});
			
			maxExclusiveConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMaximumExclusiveConstraint());
			toolkit.createPropertySQLTimeValueObject(maxExclusiveConstraintGroup.getConstraintValueComposite(), 
										LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(),
										ResourceLoader.getResourceLoader().queryString(
												"properties.maximumExclusiveConstraint.valueLabel"));
			maxExclusiveConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					maxInclusiveConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});
			
			// As with dates, only enumeration and pattern follow the bounds.
			new EnumerationConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getEnumerationConstraint(), toolkit);
			new PatternConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getPatternConstraint(), toolkit);
		}
	}
	
	/**
	 * Chosen for base types the helper classes as date-time, which setInput tests before date-only
	 * and time-only. Bound values use the SQL timestamp editor.
	 */
	private class DateTimePropertyComposite extends PropertyComposite {
		private final ConstraintComposite minInclusiveConstraintGroup;
		private final ConstraintComposite minExclusiveConstraintGroup;
		private final ConstraintComposite maxInclusiveConstraintGroup;
		private final ConstraintComposite maxExclusiveConstraintGroup;
		/**
		 * Same guard and pairwise enable recomputation as the other bounded composites.
		 */
		public void setElement(EObject element, boolean resetDefinedFeatures) {
			if (((StackLayout)getParent().getLayout()).topControl == this) {
				super.setElement(element, resetDefinedFeatures);
				minExclusiveConstraintGroup.setEnabled(!minInclusiveConstraintGroup.constraintCheckbox.getSelection());
				minInclusiveConstraintGroup.setEnabled(!minExclusiveConstraintGroup.constraintCheckbox.getSelection());
				maxExclusiveConstraintGroup.setEnabled(!maxInclusiveConstraintGroup.constraintCheckbox.getSelection());
				maxInclusiveConstraintGroup.setEnabled(!maxExclusiveConstraintGroup.constraintCheckbox.getSelection());
			}
		}
		DateTimePropertyComposite(PropertyComposite parent, LogicalPropertySection.LogicalWidgetToolkit toolkit) {
			super(parent, SWT.NONE);
			minInclusiveConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMininumInclusiveConstraint());
			// SQL timestamp editor for the bound value, so a bound carries both date and time
			// parts.
			toolkit.createPropertySQLTimestampValueObject(minInclusiveConstraintGroup.getConstraintValueComposite(), 
										LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(), 
										ResourceLoader.getResourceLoader().queryString(
												"properties.minimumInclusiveConstraint.valueLabel"));
			// Disables minimum exclusive while minimum inclusive is checked, and re-enables it
			// when unchecked.
			minInclusiveConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					minExclusiveConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});
			
			minExclusiveConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMinimumExclusiveConstraint());
			toolkit.createPropertySQLTimestampValueObject(minExclusiveConstraintGroup.getConstraintValueComposite(), 
										LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(), 
										ResourceLoader.getResourceLoader().queryString(
												"properties.minimumExclusiveConstraint.valueLabel"));
			minExclusiveConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					minInclusiveConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});
			
			maxInclusiveConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMaximumInclusiveConstraint());
			toolkit.createPropertySQLTimestampValueObject(maxInclusiveConstraintGroup.getConstraintValueComposite(), 
										LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(),
										ResourceLoader.getResourceLoader().queryString(
												"properties.maximumInclusiveConstraint.valueLabel"));
			maxInclusiveConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					maxExclusiveConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});
			
			maxExclusiveConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMaximumExclusiveConstraint());
			toolkit.createPropertySQLTimestampValueObject(maxExclusiveConstraintGroup.getConstraintValueComposite(), 
										LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(),
										ResourceLoader.getResourceLoader().queryString(
												"properties.maximumExclusiveConstraint.valueLabel"));
			maxExclusiveConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					maxInclusiveConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});
			
			// Enumeration and pattern only, no digit constraints.
			new EnumerationConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getEnumerationConstraint(), toolkit);
			new PatternConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getPatternConstraint(), toolkit);
		}
	}

	/**
	 * Editors for string-like types: an exact length and a minimum/maximum length pair, plus
	 * enumeration and pattern. Exact length excludes both bounds, while minimum and maximum may be
	 * checked together.
	 */
	private class CharacterPropertyComposite extends PropertyComposite {
		private final ConstraintComposite lengthConstraintGroup;
		private final ConstraintComposite minimumLengthConstraintGroup;
		private final ConstraintComposite maximumLengthConstraintGroup;
		/**
		 * Recomputes the length rules from the loaded checkboxes. Length is enabled only if
		 * neither bound is checked, and each bound is enabled only if length is unchecked. For
		 * example, minimum checked with maximum and length unchecked leaves length disabled and
		 * both bounds enabled.
		 */
		public void setElement(EObject element, boolean resetDefinedFeatures) {
			if (((StackLayout)getParent().getLayout()).topControl == this) {
				super.setElement(element, resetDefinedFeatures);
				lengthConstraintGroup.setEnabled(!minimumLengthConstraintGroup.constraintCheckbox.getSelection() &&
												 !maximumLengthConstraintGroup.constraintCheckbox.getSelection());
				minimumLengthConstraintGroup.setEnabled(!lengthConstraintGroup.constraintCheckbox.getSelection());
				maximumLengthConstraintGroup.setEnabled(!lengthConstraintGroup.constraintCheckbox.getSelection());
			}
		}
		CharacterPropertyComposite(PropertyComposite parent, LogicalPropertySection.LogicalWidgetToolkit toolkit) {
			super(parent, SWT.NONE);
			lengthConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getLengthConstraint());
			// Length values use the plain integer editor and a feature of their own per constraint
			// class, unlike the shared bound-value feature of the bounded composites.
			toolkit.createPropertyInteger(lengthConstraintGroup.getConstraintValueComposite(), 
				                          LogicalDataModelPackage.eINSTANCE.getLengthConstraint_Value(), 
				                          ResourceLoader.getResourceLoader().queryString(
				                        		  "properties.lengthConstraint.length.label"));
			// Checking length disables both bounds at once. Unchecking it re-enables both, since
			// each receives the negated selection of length alone.
			lengthConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					minimumLengthConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
					maximumLengthConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});
			
			// Minimum and maximum length never disable each other; each interacts only with the
			// exact-length group.
			minimumLengthConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMinimumLengthConstraint());
			toolkit.createPropertyInteger(minimumLengthConstraintGroup.getConstraintValueComposite(), 
                                          LogicalDataModelPackage.eINSTANCE.getMinimumLengthConstraint_Value(), 
                                          ResourceLoader.getResourceLoader().queryString(
                                        		  "properties.minimumLengthConstraint.minimumLength.label"));
			minimumLengthConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// This listener and the maximum-length listener both apply the combined rule:
					// length stays disabled while either bound is still checked.
					lengthConstraintGroup.setEnabled(!minimumLengthConstraintGroup.constraintCheckbox.getSelection() &&
													 !maximumLengthConstraintGroup.constraintCheckbox.getSelection());
				}
			});
			
			maximumLengthConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMaximumLengthConstraint());
			toolkit.createPropertyInteger(maximumLengthConstraintGroup.getConstraintValueComposite(), 
                                          LogicalDataModelPackage.eINSTANCE.getMaximumLengthConstraint_Value(), 
                                          ResourceLoader.getResourceLoader().queryString(
                                        		  "properties.maximumLengthConstraint.maximumLength.label"));
			// For example, with minimum checked, unchecking maximum evaluates to !true && !false,
			// which is false, so length remains disabled until minimum is also unchecked.
			maximumLengthConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					lengthConstraintGroup.setEnabled(!minimumLengthConstraintGroup.constraintCheckbox.getSelection() &&
													 !maximumLengthConstraintGroup.constraintCheckbox.getSelection());
				}
			});			

			// Enumeration and pattern take part in no enable rule, so no references are kept.
			new EnumerationConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getEnumerationConstraint(), toolkit);
			new PatternConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getPatternConstraint(), toolkit);
		}
	}
	
	
	/**
	 * Serves decimal and real base types: four bounds with the decimal value-object editor, then
	 * total digits, fraction digits, enumeration and pattern.
	 */
	private class DecimalPropertyComposite extends PropertyComposite {
		private final ConstraintComposite minInclusiveConstraintGroup;
		private final ConstraintComposite minExclusiveConstraintGroup;
		private final ConstraintComposite maxInclusiveConstraintGroup;
		private final ConstraintComposite maxExclusiveConstraintGroup;
		/**
		 * Same top-control guard and pairwise enable rules as the integer composite.
		 */
		public void setElement(EObject element, boolean resetDefinedFeatures) {
			if (((StackLayout)getParent().getLayout()).topControl == this) {
				super.setElement(element, resetDefinedFeatures);
				minExclusiveConstraintGroup.setEnabled(!minInclusiveConstraintGroup.constraintCheckbox.getSelection());
				minInclusiveConstraintGroup.setEnabled(!minExclusiveConstraintGroup.constraintCheckbox.getSelection());
				maxExclusiveConstraintGroup.setEnabled(!maxInclusiveConstraintGroup.constraintCheckbox.getSelection());
				maxInclusiveConstraintGroup.setEnabled(!maxExclusiveConstraintGroup.constraintCheckbox.getSelection());
			}
		}
		DecimalPropertyComposite(PropertyComposite parent, LogicalPropertySection.LogicalWidgetToolkit toolkit) {
			super(parent, SWT.NONE);
			minInclusiveConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMininumInclusiveConstraint());
			// Decimal value-object editor for the bound value, shared by the four bound groups.
			toolkit.createPropertyDecimalValueObject(minInclusiveConstraintGroup.getConstraintValueComposite(), 
										LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(), 
										ResourceLoader.getResourceLoader().queryString(
												"properties.minimumInclusiveConstraint.valueLabel"));
			// Only the opposite minimum group is toggled. The digit groups created later are
			// unaffected by any checkbox.
			minInclusiveConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					minExclusiveConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});
			
			minExclusiveConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMinimumExclusiveConstraint());
			toolkit.createPropertyDecimalValueObject(minExclusiveConstraintGroup.getConstraintValueComposite(), 
										LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(), 
										ResourceLoader.getResourceLoader().queryString(
												"properties.minimumExclusiveConstraint.valueLabel"));
			minExclusiveConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					minInclusiveConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});
			
			maxInclusiveConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMaximumInclusiveConstraint());
			toolkit.createPropertyDecimalValueObject(maxInclusiveConstraintGroup.getConstraintValueComposite(), 
										LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(),
										ResourceLoader.getResourceLoader().queryString(
												"properties.maximumInclusiveConstraint.valueLabel"));
			maxInclusiveConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					maxExclusiveConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});
			
			maxExclusiveConstraintGroup = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getMaximumExclusiveConstraint());
			toolkit.createPropertyDecimalValueObject(maxExclusiveConstraintGroup.getConstraintValueComposite(), 
										LogicalDataModelPackage.eINSTANCE.getBoundsConstraint_Value(),
										ResourceLoader.getResourceLoader().queryString(
												"properties.maximumExclusiveConstraint.valueLabel"));
			maxExclusiveConstraintGroup.constraintCheckbox.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					maxInclusiveConstraintGroup.setEnabled(!((Button)e.getSource()).getSelection());
				}
			});

			// Total digits uses the helper subclass, whereas fraction digits below is assembled
			// inline from a plain ConstraintComposite and an integer editor.
			new TotalDigitsConstraintComposite(this, 
									   LogicalDataModelPackage.eINSTANCE.getTotalDigitsConstraint(), 
				toolkit);
			// Held only in a local, because, like total digits, it takes part in no enable rule.
			ConstraintComposite fractionDigitsConstraintComposite = new ConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getFractionDigitConstraint());
			toolkit.createPropertyInteger(fractionDigitsConstraintComposite.getConstraintValueComposite(), 
					                      LogicalDataModelPackage.eINSTANCE.getFractionDigitConstraint_Value(), 
					                      ResourceLoader.getResourceLoader().queryString(
					                    		  "properties.totalDigitsConstraint.fractionDigits.label"));
			new EnumerationConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getEnumerationConstraint(), toolkit);
			new PatternConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getPatternConstraint(), toolkit);
		}
	}	

	/**
	 * Boolean base types get only a pattern editor. With no checkbox rules, setElement needs
	 * nothing beyond the top-control guard.
	 */
	private class BooleanPropertyComposite extends PropertyComposite {

		/**
		 * Takes the element only while this is the visible composite in the stack.
		 */
		public void setElement(EObject element, boolean resetDefinedFeatures) {
			if (((StackLayout)getParent().getLayout()).topControl == this) {
				super.setElement(element, resetDefinedFeatures);
			}
		}
		
		BooleanPropertyComposite(PropertyComposite parent, LogicalPropertySection.LogicalWidgetToolkit toolkit) {
			super(parent, SWT.NONE);
			new PatternConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getPatternConstraint(), toolkit);
		}
	}
	
	/**
	 * URI types get enumeration and pattern editors, with no bounds or length constraints.
	 */
	private class URIPropertyComposite extends PropertyComposite {
		/**
		 * Only the guard is needed, since there are no interdependent checkboxes to recompute.
		 */
		public void setElement(EObject element, boolean resetDefinedFeatures) {
			if (((StackLayout)getParent().getLayout()).topControl == this) {
				super.setElement(element, resetDefinedFeatures);
			}
		}
		URIPropertyComposite(PropertyComposite parent, LogicalPropertySection.LogicalWidgetToolkit toolkit) {
			super(parent, SWT.NONE);
			new EnumerationConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getEnumerationConstraint(), toolkit);
			new PatternConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getPatternConstraint(), toolkit);
		}
	}
	
	/**
	 * ID types get the same enumeration and pattern editors as URI types.
	 */
	private class IDPropertyComposite extends PropertyComposite {
		/**
		 * Takes the element only while this composite is the stack's top control.
		 */
		public void setElement(EObject element, boolean resetDefinedFeatures) {
			if (((StackLayout)getParent().getLayout()).topControl == this) {
				super.setElement(element, resetDefinedFeatures);
			}
		}
		IDPropertyComposite(PropertyComposite parent, LogicalPropertySection.LogicalWidgetToolkit toolkit) {
			super(parent, SWT.NONE);
			new EnumerationConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getEnumerationConstraint(), toolkit);
            new PatternConstraintComposite(this, LogicalDataModelPackage.eINSTANCE.getPatternConstraint(), toolkit);
		}
	}
	
	/**
	 * ConstraintComposite for the given constraint class whose value area holds an integer editor
	 * for the total-digits value feature. It accepts the base toolkit type, which the integer and
	 * decimal composites satisfy with the logical toolkit they pass in.
	 */
	private class TotalDigitsConstraintComposite extends ConstraintComposite {
		TotalDigitsConstraintComposite(Composite parent, EClass constraintClass, 
									   PropertyWidgetToolkit toolkit) {
			super(parent, constraintClass);
			// The editor is placed in the value area that the superclass constructor has already
			// built, so it must come after the super call.
			toolkit.createPropertyInteger(getConstraintValueComposite(), 
							              LogicalDataModelPackage.eINSTANCE.getTotalDigitsConstraint_Value(), 
				                          ResourceLoader.getResourceLoader().queryString(
				                        		  "properties.totalDigitsConstraint.totalDigits.label"));
		}
	}
}
