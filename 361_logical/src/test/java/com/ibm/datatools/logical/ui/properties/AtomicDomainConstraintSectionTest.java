/*
 * Checks two things in the atomic domain constraint section. A string domain's minimum length must
 * appear as its own value. A bound typed while a second domain is shown must leave the first
 * domain's bound untouched. Each test creates the section's controls in a new shell, shows a
 * domain through setInput and refresh, and finds widgets by walking the shell's controls for Text
 * fields.
 */
package com.ibm.datatools.logical.ui.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.Platform;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LongValueObject;
import com.ibm.db.models.logical.MinimumLengthConstraint;
import com.ibm.db.models.logical.MininumInclusiveConstraint;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The constraint pages of atomic domains: a string domain's length bounds are each edited through their own value, and a
 * bound entered for a domain whose bound has no value yet goes to that domain alone.
 */
class AtomicDomainConstraintSectionTest {

	private final LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
	/**
	 * A new shell per test, made in plugins() and disposed in close().
	 */
	private Shell shell;

	@BeforeEach
	void plugins() throws Exception {
		// Runs before each test, together with the two plug-in constructions below.
		Platform.start();
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		if (LogicalUIPlugin.getDefault() == null)
			new LogicalUIPlugin();
		shell = new Shell(Display.getDefault());
	}

	@AfterEach
	void close() {
		shell.dispose();
	}

	@Test
	void minimumLengthShowsItsOwnValue() throws Exception {
		AtomicDomain domain = f.createAtomicDomain();
		domain.setBaseType("VARCHAR"); //$NON-NLS-1$
		MinimumLengthConstraint minimum = f.createMinimumLengthConstraint();
		// A minimum length of 5 should show as the text "5".
		minimum.setValue(5);
		domain.getConstraints().add(minimum);

		AtomicDomainConstraintSection section = new AtomicDomainConstraintSection();
		section.createControls(shell, null);
		show(section, domain);

		// The failure message lists every text shown, to see what the section put in place of 5.
		assertTrue(texts(shell).contains("5"), texts(shell).toString()); //$NON-NLS-1$
	}

	@Test
	void boundEnteredForADomainWithoutValueLeavesThePreviousDomainsValue() throws Exception {
		// First domain: a minimum inclusive bound of 3. Second domain: the same kind of bound with
		// no value.
		LongValueObject three = f.createLongValueObject();
		three.setValue(Long.valueOf(3));
		AtomicDomain first = integerDomain(three);
		AtomicDomain second = integerDomain(null);

		AtomicDomainConstraintSection section = new AtomicDomainConstraintSection();
		section.createControls(shell, null);
		show(section, first);
		// The field showing 3 is found while the first domain is shown; the same widget is still
		// used after switching.
		Text minimum = text(shell, "3"); //$NON-NLS-1$
		show(section, second);
		// Typing 7 and sending FocusOut commits the text as when the user leaves the field.
		minimum.setText("7"); //$NON-NLS-1$
		minimum.notifyListeners(SWT.FocusOut, new Event());

		// The first domain's value object still holds 3, and its constraint still holds that same
		// object.
		assertEquals(Long.valueOf(3), three.getValue());
		assertEquals(three, ((MininumInclusiveConstraint) first.getConstraints().get(0)).getValue());
	}

	private AtomicDomain integerDomain(LongValueObject value) {
		AtomicDomain domain = f.createAtomicDomain();
		domain.setBaseType("INTEGER"); //$NON-NLS-1$
		MininumInclusiveConstraint minimum = f.createMininumInclusiveConstraint();
		minimum.setValue(value);
		domain.getConstraints().add(minimum);
		return domain;
	}

	/**
	 * The proxy site answers getId with the Properties view's id and null otherwise; the proxy
	 * part answers only getSite.
	 */
	private void show(AtomicDomainConstraintSection section, AtomicDomain domain) {
		IWorkbenchPartSite site = (IWorkbenchPartSite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWorkbenchPartSite.class },
				(proxy, method, args) -> "getId".equals(method.getName()) ? "org.eclipse.ui.views.PropertySheet" : null); //$NON-NLS-1$ //$NON-NLS-2$
		IWorkbenchPart part = (IWorkbenchPart) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWorkbenchPart.class },
				(proxy, method, args) -> "getSite".equals(method.getName()) ? site : null); //$NON-NLS-1$
		section.setInput(part, new StructuredSelection(domain));
		// refresh fills the controls from the input just set.
		section.refresh();
	}

	/**
	 * Searches depth first and returns the first Text showing the given string, or null when none
	 * does.
	 */
	private static Text text(Composite composite, String shown) {
		for (Control control : composite.getChildren()) {
			if (control instanceof Text && shown.equals(((Text) control).getText()))
				return (Text) control;
			if (control instanceof Composite && text((Composite) control, shown) != null)
				return text((Composite) control, shown);
		}
		return null;
	}

	/**
	 * Collects the text of every Text field, depth first, nested composites included.
	 */
	private static List<String> texts(Composite composite) {
		List<String> all = new ArrayList<String>();
		for (Control control : composite.getChildren()) {
			if (control instanceof Text)
				all.add(((Text) control).getText());
			if (control instanceof Composite)
				all.addAll(texts((Composite) control));
		}
		return all;
	}
}
