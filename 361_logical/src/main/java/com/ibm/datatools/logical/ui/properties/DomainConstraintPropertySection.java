/*
 * Provides property-sheet composites that let the user turn one kind of domain constraint on or
 * off for a Domain and edit that constraint's values. ConstraintComposite pairs a checkbox with a
 * ConstraintValueComposite. setElement sets the checkbox according to whether the domain already
 * holds a constraint whose EClass equals the one given at construction. Toggling the checkbox runs
 * an add or remove command through the plugin's command manager. The value composite is bound to
 * the matching constraint rather than to the domain, is enabled only while the checkbox is
 * selected, and is filled by the two subclasses with an enumeration table editor or a pattern list
 * editor.
 */
package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyTable;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.DomainConstraint;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

abstract class DomainConstraintPropertySection extends LogicalPropertySection {

	/**
	 * A composite that holds the constraint checkbox and constraint edit
	 * composite.
	 * 
	 */
	protected class ConstraintComposite extends PropertyComposite {

		/**
		 * The constraint type this composite manages. Matching uses exact EClass equality, so a
		 * constraint whose EClass is a subtype of this one is not treated as a match.
		 */
		private final EClass constraintClass;
		/**
		 * Selected when the domain holds a constraint of constraintClass; its selection decides
		 * both which command the listener runs and whether the value composite is enabled.
		 */
		final Button constraintCheckbox;

		private final ConstraintValueComposite constraintValueComposite;

		@Override
		public void setElement(EObject element, boolean readOnly) {
			// The superclass is called first because the code below reads the domain back through
			// getElement.
			super.setElement(element, readOnly);

			final Domain domain = (Domain) getElement();
			final Iterator constraintsIterator = domain.getConstraints().iterator();

			// Reset before the scan so that a domain with no matching constraint, or no
			// constraints at all, shows unchecked instead of keeping the state left by the
			// previous element.
			constraintCheckbox.setSelection(false);

			while (constraintsIterator.hasNext()) {
				final DomainConstraint constraint = (DomainConstraint) constraintsIterator.next();
				// The first constraint with an equal EClass checks the box and enables the value
				// editors; the early return skips the disabling step after the loop.
				if (constraint.eClass().equals(constraintClass)) {
					constraintCheckbox.setSelection(true);
					constraintValueComposite.setEnabled(true);
					return;
				}

			}
			// if the constraint type can't be found in the domain's constraints,
			// the value composite needs to be disabled.
			this.constraintValueComposite.setEnabled(false);
		}

		@Override
		public void setEnabled(boolean enabled) {
			super.setEnabled(enabled);
			// value composite is only enabled if the whole section is enabled
			// and the checkbox is checked.
			this.constraintValueComposite.setEnabled(this.constraintCheckbox.getSelection());
		}

		public ConstraintValueComposite getConstraintValueComposite() {
			return this.constraintValueComposite;
		}

		@Override
		public void clear() {
			super.clear();
			// After clearing, the checkbox is left enabled and unchecked whatever state it had
			// before.
			this.constraintCheckbox.setEnabled(true);
			this.constraintCheckbox.setSelection(false);
		}

		private class ConstraintSelectionAdapter extends SelectionAdapter {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// The selection has already changed when this runs, so a checked box means a
				// constraint is to be added and an unchecked one means it is to be removed.
				if (constraintCheckbox.getSelection()) {
					// First execute the create command.
					ICommand command = LogicalCommandFactory.INSTANCE.createAddDomainConstraintCommand(
							MessageFormat.format(ResourceLoader.getResourceLoader().queryString(
									"properties.DomainConstraintPropertySection.addConstraintLabelFormat"), //$NON-NLS-1$
									constraintClass.getName()),
							(Domain) getElement(), (DomainConstraint) LogicalDataModelFactory.eINSTANCE
									.create(constraintClass));
					// The new constraint is created from constraintClass by the logical model
					// factory and attached through the command manager. The command label is the
					// localized format filled with the class name, so a class named
					// PatternConstraint is inserted into the add-constraint label.
					DataToolsPlugin.getDefault().getCommandManager().execute(command);
					// enable the constraint value composite for the newly
					// created constraint.
					constraintValueComposite.setEnabled(true);
					// drag focus onto the value composite
					constraintValueComposite.setFocus();
				} else
					// Remove the constraint.
				{
					// The value composite is cleared and disabled before the remove command runs,
					// so its editors stop showing the constraint that is being deleted.
					constraintValueComposite.clear();
					constraintValueComposite.setEnabled(false);
					final Domain domain = (Domain) getElement();

					// The remove command targets the domain's constraints feature and the first
					// constraint that getConstraint finds with the matching EClass.
					ICommand command = LogicalCommandFactory.INSTANCE.createRemoveCommand(MessageFormat.format(
							ResourceLoader.getResourceLoader().queryString(
									"properties.DomainConstraintPropertySection.removeConstraintLabelFormat"), //$NON-NLS-1$
							constraintClass.getName()), getElement(),
							LogicalDataModelPackage.eINSTANCE.getDomain_Constraints(), getConstraint(domain));

					DataToolsPlugin.getDefault().getCommandManager().execute(command);
				}
			}

			/**
			 * Linear scan that returns the first constraint whose EClass equals constraintClass,
			 * or null when the domain has no constraint of that type.
			 */
			private DomainConstraint getConstraint(Domain domain) {
				Iterator domainConstraintsIterator = domain.getConstraints().iterator();

				while (domainConstraintsIterator.hasNext()) {
					final DomainConstraint anotherConstraint = (DomainConstraint) domainConstraintsIterator.next();
					if (anotherConstraint.eClass().equals(constraintClass)) {
						return anotherConstraint;
					}
				}
				return null;
			}
		}

		/**
		 * A composite that hold value widgets for a particular constraint type.
		 */
		private class ConstraintValueComposite extends PropertyComposite {

			ConstraintValueComposite(Composite parent) {
				super(parent, SWT.NONE);
			}

			/**
			 * Binds this composite to the domain's constraint of the managed type instead of to
			 * the Domain passed in, so the value editors edit the constraint's own features. When
			 * no such constraint exists, super.setElement is never called and the previous binding
			 * stays in place.
			 */
			@Override
			public void setElement(EObject element, boolean readOnly) {
				// we have to construct the element from the Domain
				final Domain domain = (Domain) element;

				final Iterator constraintsIterator = domain.getConstraints().iterator();

				while (constraintsIterator.hasNext()) {
					final DomainConstraint constraint = (DomainConstraint) constraintsIterator.next();
					if (constraint.eClass().equals(constraintClass)) {
						super.setElement(constraint, readOnly);
						return;
					}
				}
			}

		}

		private class ConstraintPropertyWidgetToolkit extends LogicalWidgetToolkit {
			public ConstraintValueComposite createConstraintValueComposite(Composite parent) {
				ConstraintValueComposite propertyComposite = new ConstraintValueComposite(parent);
				paintBordersFor(propertyComposite);
				return propertyComposite;
			}
		}

		/**
		 * Creates and initializes the constraint composite.
		 * 
		 * @param parent
		 *            The composite parent of this constraint composite.
		 * @param constraintClass
		 *            The constraint <code>EClass</code> for which this
		 *            composite should render views.
		 */
		ConstraintComposite(Composite parent, final EClass constraintClass) {
			super(parent, SWT.NONE);
			this.constraintClass = constraintClass;

			// The superclass layout is adjusted only when it is a GridLayout: two columns put the
			// checkbox beside the value composite, and the outer margins are set to zero.
			if (getLayout() instanceof GridLayout) {
				GridLayout layout = (GridLayout) getLayout();
				layout.numColumns = 2;
				layout.marginHeight = 0;
				layout.marginWidth = 0;
				setLayout(layout);

			}

			// In the same way, vertical grabbing is switched off only when grid layout data is
			// already present.
			if (getLayoutData() instanceof GridData) {
				GridData layoutData = (GridData) getLayoutData();
				layoutData.grabExcessVerticalSpace = false;
				setLayoutData(layoutData);
			}

			ConstraintPropertyWidgetToolkit toolkit = new ConstraintPropertyWidgetToolkit();

			// Create the checkbox.
			constraintCheckbox = toolkit.createButton(this, SWT.CHECK);
			constraintCheckbox.addSelectionListener(new ConstraintSelectionAdapter());
			constraintValueComposite = toolkit.createConstraintValueComposite(this);
		}
	}

	protected class EnumerationConstraintComposite extends ConstraintComposite {
		EnumerationConstraintComposite(Composite parent, final EClass constraintClass, LogicalWidgetToolkit toolkit) {
			super(parent, constraintClass);
			// Runs after the superclass constructor, so the value composite already exists. It is
			// filled with a table over the enumeration constraint's value feature, with columns
			// for name, label and description.
			toolkit.createPropertyTableEditor(
					getConstraintValueComposite(),
					LogicalDataModelPackage.eINSTANCE.getEnumerationConstraint_Value(),
					ResourceLoader.getResourceLoader().queryString("properties.enumerationConstraint.valuesEditorLabel"), //$NON-NLS-1$
					Arrays
							.asList(new PropertyTable.PropertyTableColumnInfo[] {
									new PropertyTable.PropertyTableColumnInfo(ResourceLoader.getResourceLoader().queryString(
											"properties.enumerationConstraint.nameColumnLabel"), //$NON-NLS-1$
											EcorePackage.eINSTANCE.getENamedElement_Name(), null, 20,null),
									new PropertyTable.PropertyTableColumnInfo(
											ResourceLoader.getResourceLoader().queryString(
													"properties.enumerationConstraint.labelColumnLabel"), //$NON-NLS-1$
											SQLSchemaPackage.eINSTANCE.getSQLObject_Label(), null, 20,null),
									new PropertyTable.PropertyTableColumnInfo(
											ResourceLoader.getResourceLoader().queryString(
													"properties.enumerationConstraint.descriptionColumnLabel"), //$NON-NLS-1$
											SQLSchemaPackage.eINSTANCE.getSQLObject_Description(), null, 35,null) }));
		}
	}

	protected class PatternConstraintComposite extends ConstraintComposite {
		PatternConstraintComposite(Composite parent, final EClass constraintClass, LogicalWidgetToolkit toolkit) {
			super(parent, constraintClass);
			// Places a list editor for the pattern constraint's value feature inside the value
			// composite that the superclass constructor has just built.
			toolkit.createPropertyListEditor(getConstraintValueComposite(),
					LogicalDataModelPackage.eINSTANCE.getPatternConstraint_Value(), ResourceLoader.getResourceLoader()
							.queryString("properties.patternConstraint.patternsList.label")); //$NON-NLS-1$
		}
	}
}
