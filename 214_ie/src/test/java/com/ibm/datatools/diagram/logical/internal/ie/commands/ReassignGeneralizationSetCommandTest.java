/*
 * Builds an in-memory logical model in which Person owns two generalization sets, then runs the
 * reassign command twice through the plug-in's command manager. A task queued on the display
 * answers the dialog the command opens. The generalization helper wires a subtype into the package
 * and a set, and find walks a shell's widget tree. choose must be called before each execute,
 * because the queued task only runs when an event loop turns, and the open dialog's loop does
 * that.
 */
package com.ibm.datatools.diagram.logical.internal.ie.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Alter Generalization Set on a generalization of a logical diagram: the set chosen in the dialog
 * receives it; a former set it leaves empty is removed.
 */
class ReassignGeneralizationSetCommandTest {

	/**
	 * Reuses the ER diagram tests' platform setup, once for the whole class.
	 */
	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	private static LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;

	/**
	 * The subtype holds the generalization; its supertype and set are given after it is added to
	 * the subtype.
	 */
	private static Generalization generalization(Entity supertype, String subtypeName, GeneralizationSet set, Package pkg) {
		Entity subtype = f.createEntity();
		subtype.setName(subtypeName);
		pkg.getContents().add(subtype);
		Generalization g = f.createGeneralization();
		subtype.getGeneralizations().add(g);
		g.setSupertype(supertype);
		g.setGeneralizationSet(set);
		return g;
	}

	private static <T extends Control> T find(Composite parent, Class<T> type, String text) {
		for (Control c : parent.getChildren()) {
			// The text is compared, and the Button cast reached, only when a text is given; choose
			// passes null, so a List matches by type alone.
			if (type.isInstance(c) && (text == null || text.equals(((Button) c).getText()))) {
				return type.cast(c);
			}
			if (c instanceof Composite) {
				T found = find((Composite) c, type, text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Answers the dialog the command opens: the entry at the index chosen, then OK. */
	private static void choose(int index) {
		Display display = Display.getDefault();
		display.asyncExec(new Runnable() {
			public void run() {
				// Each run scans the open shells for the dialog, taken to be a visible shell that
				// holds a List.
				for (Shell shell : display.getShells()) {
					List sets = find(shell, List.class, null);
					// A shell not yet shown is skipped, so the entry is not picked before the
					// dialog is open.
					if (shell.isVisible() && sets != null) {
						sets.select(index);
						Button ok = shell.getDefaultButton();
						// Firing Selection on the default button acts as pressing OK, so the
						// dialog closes with the entry just selected.
						ok.notifyListeners(org.eclipse.swt.SWT.Selection, new org.eclipse.swt.widgets.Event());
						return;
					}
				}
				// With no dialog found, the task queues itself again, polling on each turn of the
				// event loop until the dialog appears.
				display.asyncExec(this);
			}
		});
	}

	@Test
	void generalizationsMovedToTheChosenSet() throws Exception {
		// The nano time gives each run a distinct resource URI within the shared resource set.
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/people" + System.nanoTime() + ".ldm")); //$NON-NLS-1$ //$NON-NLS-2$
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(resource);
		Package pkg = f.createPackage();
		resource.getContents().add(pkg);
		Entity person = f.createEntity();
		person.setName("Person"); //$NON-NLS-1$
		pkg.getContents().add(person);
		GeneralizationSet byRole = f.createGeneralizationSet();
		byRole.setName("ByRole"); //$NON-NLS-1$
		GeneralizationSet byAge = f.createGeneralizationSet();
		byAge.setName("ByAge"); //$NON-NLS-1$
		person.getGeneralizationSets().add(byRole);
		person.getGeneralizationSets().add(byAge);
		Generalization employee = generalization(person, "Employee", byRole, pkg); //$NON-NLS-1$
		Generalization customer = generalization(person, "Customer", byRole, pkg); //$NON-NLS-1$

		// ByAge is the third entry (after <New generalization set> and ByRole)
		choose(2);
		DataToolsPlugin.getDefault().getCommandManager().execute(
				new ReassignGeneralizationSetCommand(Collections.singletonList(employee), person));
		// Only Employee moved, so ByRole still holds Customer and stays on Person.
		assertSame(byAge, employee.getGeneralizationSet());
		assertTrue(person.getGeneralizationSets().contains(byRole), "ByRole still holds Customer"); //$NON-NLS-1$

		// ByRole still exists here, so the entries are again the new-set entry, ByRole and ByAge,
		// and index 2 is still ByAge.
		choose(2);
		DataToolsPlugin.getDefault().getCommandManager().execute(
				new ReassignGeneralizationSetCommand(Collections.singletonList(customer), person));
		assertSame(byAge, customer.getGeneralizationSet());
		// Customer was ByRole's last generalization, so moving it empties the set, and the command
		// removes the set from Person.
		assertFalse(person.getGeneralizationSets().contains(byRole), "ByRole left empty is removed"); //$NON-NLS-1$
		// ByAge now holds both moved generalizations: Employee from the first run and Customer
		// from the second.
		assertEquals(2, byAge.getGeneralizations().size());
	}
}
