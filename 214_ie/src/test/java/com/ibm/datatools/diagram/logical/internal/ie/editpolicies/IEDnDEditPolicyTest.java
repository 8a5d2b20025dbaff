/*
 * Two tests check the IE drop policy in different ways. One opens a real crow-foot logical diagram
 * in a viewer and asks its diagram edit part for a drop command for two related entities. The
 * other calls the policy's end-finding methods directly on model objects, with no viewer. The
 * static platform method is shared with other test classes: it adds a logical UI plug-in instance
 * to the ER tests' platform when none is registered. A test that opens a viewer keeps its shell in
 * the field, and the shell is disposed after each test.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editpolicies;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.diagram.ui.requests.DropObjectsRequest;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

/**
 * Entities dropped on a logical IE diagram (shown in a diagram viewer under Xvfb): the edit policy
 * provider of the IE diagram gives the diagram its drop policy, which shows the entities with the
 * relationship joining them (its views wait on the IE view provider, in no part).
 */
public class IEDnDEditPolicyTest {

	/**
	 * Set only by the viewer test; JUnit makes a new instance per test, so for the other test it
	 * stays null.
	 */
	private Shell shell;

	/** The platform of the IE diagram tests: the ER diagram tests' platform and the logical UI plug-in. */
	@BeforeAll
	public static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
		// The setup is skipped when a logical UI plug-in instance is already registered.
		if (LogicalUIPlugin.getDefault() == null) {
			// the logical UI plug-in (the popup bar's icons), its icons read from its jar
			LogicalUIPlugin ui = new LogicalUIPlugin();
			final ClassLoader loader = ui.getClass().getClassLoader();
			// A JDK dynamic proxy implements Bundle. getEntry and getResource resolve the path
			// through the plug-in's class loader after dropping a leading slash, since
			// ClassLoader.getResource takes names without one: "/icons/a.gif" becomes
			// "icons/a.gif". getSymbolicName answers the plug-in id. Every other method returns
			// false, 0 or null according to its return type, because a null returned for a
			// primitive boolean, int or long result would throw when unboxed.
			org.osgi.framework.Bundle bundle = (org.osgi.framework.Bundle) java.lang.reflect.Proxy.newProxyInstance(
					org.osgi.framework.Bundle.class.getClassLoader(), new Class<?>[] { org.osgi.framework.Bundle.class },
					(proxy, method, args) -> "getEntry".equals(method.getName()) || "getResource".equals(method.getName()) //$NON-NLS-1$ //$NON-NLS-2$
							? loader.getResource(((String) args[0]).replaceFirst("^/", "")) //$NON-NLS-1$ //$NON-NLS-2$
							: "getSymbolicName".equals(method.getName()) ? "com.ibm.datatools.logical.ui" //$NON-NLS-1$ //$NON-NLS-2$
							: method.getReturnType() == boolean.class ? Boolean.FALSE
							: method.getReturnType() == int.class ? Integer.valueOf(0)
							: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			// The bundle field is declared privately on Plugin, so reflection with setAccessible
			// is the way to make this instance's bundle lookups go to the proxy.
			java.lang.reflect.Field field = org.eclipse.core.runtime.Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(ui, bundle);
		}
	}

	@AfterEach
	void close() {
		// Guards the test that never opens a shell.
		if (shell != null) {
			shell.dispose();
		}
	}

	@Test
	void entitiesDroppedWithTheirRelationship() {
		Package pkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/logical" + System.nanoTime() + ".ldm")); //$NON-NLS-1$ //$NON-NLS-2$
		DataToolsPlugin.getDefault().getResourceSet().getResources().add(resource);
		resource.getContents().add(pkg);
		Entity customer = LogicalDataModelFactory.eINSTANCE.createEntity();
		customer.setName("Customer"); //$NON-NLS-1$
		Entity order = LogicalDataModelFactory.eINSTANCE.createEntity();
		order.setName("Order"); //$NON-NLS-1$
		pkg.getContents().add(customer);
		pkg.getContents().add(order);
		// The relationship is held by Order, the child; customer is its parent end.
		order.getRelationships().add(relationship(customer, order));

		EAnnotation diagrams = EcoreFactory.eINSTANCE.createEAnnotation();
		diagrams.setSource("Diagrams"); //$NON-NLS-1$
		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		// Kind, notation and type all name a logical crow-foot IE diagram; the provider test shows
		// a diagram of another kind gets no IE edit part.
		diagram.setKind(DataDiagramKind.LOGICAL_LITERAL);
		diagram.setNotation(DataDiagramNotation.IE_CROW_FOOT_LITERAL);
		diagram.setType(DataDiagramNotation.IE_CROW_FOOT_LITERAL.getName());
		diagrams.getContents().add(diagram);
		pkg.getEAnnotations().add(diagrams);

		shell = new Shell(Display.getDefault());
		// The viewer is built on the shell, and getContents gives the edit part of the diagram
		// itself.
		EditPart diagramPart = ERDiagramEditPartsTest.open(shell, diagram).getContents();
		assertInstanceOf(IEDnDEditPolicy.class, diagramPart.getEditPolicy("DragDropPolicy")); //$NON-NLS-1$

		DropObjectsRequest drop = new DropObjectsRequest();
		drop.setObjects(Arrays.asList(customer, order));
		// getCommand offers the drop request to the part's policies; a non-null, executable
		// command means both entities are accepted. The command is never executed.
		Command command = diagramPart.getCommand(drop);
		assertNotNull(command);
		assertTrue(command.canExecute());
	}

	/** A relationship runs from its parent to its child whichever entity owns it; a generalization from subtype to supertype. */
	@Test
	void endsOfRelationshipsAndGeneralizations() {
		Entity customer = LogicalDataModelFactory.eINSTANCE.createEntity();
		Entity order = LogicalDataModelFactory.eINSTANCE.createEntity();
		Relationship places = relationship(customer, order);
		order.getRelationships().add(places);
		IEDnDEditPolicy policy = new IEDnDEditPolicy();
		// Ends are parent Customer and child Order, held by Order: source is the parent, target
		// the child, and the other end, seen from Order, is Customer.
		assertSame(customer, policy.getSourceObject(places));
		assertSame(order, policy.getTargetObject(places));
		assertSame(customer, policy.getOtherEnd(places));
		customer.getRelationships().add(places);
		// Once Customer holds the relationship, the other end is taken from Customer's side and
		// becomes Order, while source and target stay the same.
		assertSame(order, policy.getOtherEnd(places));

		Entity person = LogicalDataModelFactory.eINSTANCE.createEntity();
		Generalization isA = LogicalDataModelFactory.eINSTANCE.createGeneralization();
		isA.setSupertype(person);
		// Customer holds the generalization as subtype, so it is the source and Person, the
		// supertype, is the other end.
		customer.getGeneralizations().add(isA);
		assertSame(customer, policy.getSourceObject(isA));
		assertSame(person, policy.getOtherEnd(isA));
		// An entity is a supported dropped type; a relationship is not.
		assertTrue(policy.isSupportedDroppedTyped(customer));
		assertFalse(policy.isSupportedDroppedTyped(places));
	}

	/**
	 * Ends are added parent first, child second; the end assertions above rely on that order.
	 */
	private static Relationship relationship(Entity parent, Entity child) {
		Relationship relationship = LogicalDataModelFactory.eINSTANCE.createRelationship();
		RelationshipEnd parentEnd = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();
		parentEnd.setEntity(parent);
		RelationshipEnd childEnd = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();
		childEnd.setEntity(child);
		relationship.getRelationshipEnds().add(parentEnd);
		relationship.getRelationshipEnds().add(childEnd);
		return relationship;
	}
}
