/*
 * Builds a generalization that puts employee under person and runs GeneralizationTransformOption
 * against it in two cases. In the first case the generalization sits in a generalization set of
 * person whose option is roll up; in the second it belongs to no set. Each test finds the first
 * CCombo below the shell, updates the control with the generalization, then selects an index and
 * fires a Selection event as a user's pick would. The first test checks that index 1 shows roll up
 * and that picking index 2 writes roll down into the set. The second checks that a pick leaves the
 * generalization without a set.
 */
package com.ibm.datatools.logical.ui.properties.generalization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.modeler.properties.PropertiesUIPlugin;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationPhysicalOption;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

/**
 * The transform option of a generalization (Properties view): the option of its generalization set, shown and
 * changed there (separate table, roll up, roll down); a generalization in no set has no option to change.
 */
class GeneralizationTransformOptionTest {

	/**
	 * Depth-first search in child order that returns the first CCombo, or null if there is none. A
	 * CCombo is returned before its own children would be searched.
	 */
	private static CCombo combo(Composite parent) {
		for (Control control : parent.getChildren()) {
			if (control instanceof CCombo) {
				return (CCombo) control;
			}
			CCombo found = control instanceof Composite ? combo((Composite) control) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	void theGeneralizationSetsOptionShownAndChanged() {
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (LogicalUIPlugin.getDefault() == null) {
			new LogicalUIPlugin();
		}
		if (PropertiesUIPlugin.getDefault() == null) {
			new PropertiesUIPlugin();
		}
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Package pkg = f.createPackage();
		Entity person = f.createEntity();
		Entity employee = f.createEntity();
		pkg.getContents().add(person);
		pkg.getContents().add(employee);
		GeneralizationSet set = f.createGeneralizationSet();
		person.getGeneralizationSets().add(set);
		// The set's option, not the generalization's; the test expects the combo to show it at
		// index 1.
		set.setPhysicalOption(GeneralizationPhysicalOption.ROLL_UP_LITERAL);
		Generalization generalization = f.createGeneralization();
		generalization.setSupertype(person);
		employee.getGeneralizations().add(generalization);
		set.getGeneralizations().add(generalization);

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			GeneralizationTransformOption option = new GeneralizationTransformOption(shell, factory, null);
			CCombo combo = combo(shell);
			// Fills the combo from the generalization's set; before this call the combo's
			// selection says nothing about the model.
			option.update(generalization, false);
			assertEquals(1, combo.getSelectionIndex(), "roll up"); //$NON-NLS-1$

			// Selecting from code does not send SWT's Selection event, so it is fired by hand
			// next; this is what makes the control write the pick into the model.
			combo.select(2);
			combo.notifyListeners(SWT.Selection, null);
			// Index 2 maps to roll down, and the change lands on the generalization set shared by
			// its generalizations.
			assertEquals(GeneralizationPhysicalOption.ROLL_DOWN_LITERAL, set.getPhysicalOption());
		} finally {
			shell.dispose();
			factory.dispose();
		}
	}

	@Test
	void anOptionPickedForAGeneralizationWithoutASetChangesNothing() {
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		if (LogicalUIPlugin.getDefault() == null) {
			new LogicalUIPlugin();
		}
		if (PropertiesUIPlugin.getDefault() == null) {
			new PropertiesUIPlugin();
		}
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Entity person = f.createEntity();
		Entity employee = f.createEntity();
		// No package and no generalization set: the generalization only links employee to person.
		Generalization generalization = f.createGeneralization();
		generalization.setSupertype(person);
		employee.getGeneralizations().add(generalization);

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			GeneralizationTransformOption option = new GeneralizationTransformOption(shell, factory, null);
			CCombo combo = combo(shell);
			option.update(generalization, false);

			// The same index that showed roll up in the test above, picked here with no set to
			// receive it.
			combo.select(1);
			combo.notifyListeners(SWT.Selection, null);
			// The pick must not create a set or attach the generalization to one.
			assertNull(generalization.getGeneralizationSet());
		} finally {
			shell.dispose();
			factory.dispose();
		}
	}
}
