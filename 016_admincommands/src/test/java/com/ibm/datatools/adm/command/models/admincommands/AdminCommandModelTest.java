/*
 * JUnit tests of the command model. One test checks the execution runner's default, reflective
 * access to it and conversion from a string. It also checks that an annotation joins the command
 * from the annotation side, that annotations are looked up by key, and that command objects point
 * back to their command. The other test checks that a change notifier passes on only the observed
 * features, and only while the observer is registered.
 */
package com.ibm.datatools.adm.command.models.admincommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandImpl;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandUtilities;
import com.ibm.datatools.adm.command.models.admincommands.util.IAdminCommandModelChangeObserver;

class AdminCommandModelTest {

	/** A command as the command models (reorg, runstats ...) make them. */
	static class TestCommand extends AdminCommandImpl {
	}

	private final AdminCommandsFactory f = AdminCommandsFactory.eINSTANCE;

	@Test
	void commandHoldsAnnotationsAndObjectsAndTheirRunner() {
		AdminCommand command = new TestCommand();
		// A new command starts with the CLP runner.
		assertSame(AdminCommandExecutionRunner.CLP, command.getExecutionRunner());
		command.setExecutionRunner(AdminCommandExecutionRunner.JDBC);
		assertSame(AdminCommandExecutionRunner.JDBC,
				command.eGet(AdminCommandsPackage.Literals.ADMIN_COMMAND__EXECUTION_RUNNER));
		// The factory turns a literal into the enum value by its literal text.
		assertSame(AdminCommandExecutionRunner.DB2_CLIENT_CLP, f.createFromString(
				AdminCommandsPackage.Literals.ADMIN_COMMAND_EXECUTION_RUNNER, "DB2_CLIENT_CLP"));

		AdminCommandAnnotation annotation = f.createAdminCommandAnnotation();
		annotation.setKey("tablespace");
		// Setting the container from the annotation side also adds the annotation to the command's
		// annotations, so the lookup by key finds it.
		annotation.setAdminCommand(command);
		assertSame(annotation, command.getAnnotation("tablespace"));
		assertNull(command.getAnnotation("index"));

		assertFalse(command.hasAtLeastOneCommandObject());
		CommandObject object = f.createCommandObject();
		// Adding through the list sets the object's container, which getAdminCommand and the
		// utility lookup both then report.
		command.getCommandObjects().add(object);
		assertTrue(command.hasAtLeastOneCommandObject());
		assertSame(command, object.getAdminCommand());
		assertSame(command, AdminCommandUtilities.getContainingAdminCommand(object));
	}

	@Test
	void notifierTellsObserversOfChangesInTheContents() {
		AdminCommand command = new TestCommand();
		AdminCommandAnnotation annotation = f.createAdminCommandAnnotation();
		command.getAnnotations().add(annotation);
		List<Object> seen = new ArrayList<Object>();
		IAdminCommandModelChangeObserver observer = new IAdminCommandModelChangeObserver() {
			public void handleModelChange(Notification notification) {
				seen.add(notification.getNewValue());
			}

			public List<EStructuralFeature> getFeaturesToBeObserved() {
				return Collections.<EStructuralFeature>singletonList(AdminCommandsPackage.Literals.ADMIN_COMMAND_ANNOTATION__KEY);
			}
		};
		AdminCommandModelChangeNotifier notifier = new AdminCommandModelChangeNotifier();
		notifier.addModelChangeObserver(observer);
		// The notifier is attached after the annotation was added; the assertion expects changes
		// to that already contained annotation to reach the observer.
		command.setModelChangeNotifier(notifier);

		annotation.setKey("online");
		// The runner is not among the observed features, so this change adds nothing to seen.
		command.setExecutionRunner(AdminCommandExecutionRunner.JDBC); // not observed
		notifier.removeModelChangeObserver(observer);
		// The observer is no longer registered, so only "online" is expected in seen.
		annotation.setKey("offline");
		assertEquals(Collections.singletonList("online"), seen);
	}
}
