/*
 * Builds mapping roots in memory from source and target path pairs, runs the accept, reject,
 * discovery-run and annotation commands, and checks the model after execute and again after undo.
 * line attaches a specification to a root through Commands.AddMapping and marks it discovered.
 * found builds a detached specification for a DiscoveryCompoundCommand to add. Each test makes its
 * own root and stack, so no state is shared between tests.
 */
package com.ibm.datatools.metadata.mapping.edit.command;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.edit.command.discover.AcceptMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.command.discover.DiscoveryCompoundCommand;
import com.ibm.datatools.metadata.mapping.edit.command.discover.RejectMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.command.properties.AddModifyAnnotationCommand;
import com.ibm.datatools.metadata.mapping.edit.command.properties.DeleteAnnotationCommand;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CompoundCommand;
import org.junit.jupiter.api.Test;

/**
 * What the mapping editor's Accept All and Reject actions run on discovered mapping lines: the accepting of
 * several lines as one undoable step, the rejecting of a line (taken out of the mapping, put back by undo),
 * and the label a mapping line gets in the Outline; what a discovery run (Find Best ...) does to the mapping:
 * its lines added as discovered lines and the lines it replaces removed in one step, nothing when cancelled;
 * an annotation renamed in the Annotations tab (the old name deleted, the new one added) as one undoable step,
 * and an annotation's value changed and taken back.
 */
class DiscoveredMappingCommandsTest {

	/**
	 * A discovered line under root with one input path, one output path and its own MSLMapping as
	 * map object; RejectMappingCommand is later given that map object, not the specification.
	 */
	private static MSLMappingSpecification line(MSLMappingRootSpecification root, String source, String target) {
		MSLMappingSpecification spec = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		MSLPath in = MSLFactory.eINSTANCE.createMSLPath();
		in.setValue(source);
		MSLPath out = MSLFactory.eINSTANCE.createMSLPath();
		out.setValue(target);
		spec.getInputs().add(in);
		spec.getOutputs().add(out);
		spec.setMapObject(MSLFactory.eINSTANCE.createMSLMapping());
		Commands.AddMapping(spec, root);
		DiscoveryHelper.markAsDiscoveredLine(spec);
		return spec;
	}

	@Test
	void acceptsDiscoveredLinesInOneStepAndRejectsALine() {
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		MSLMappingSpecification id = line(root, "/SRC/CUSTOMER/ID", "/TGT/CLIENT/CLIENT_ID");
		MSLMappingSpecification name = line(root, "/SRC/CUSTOMER/NAME", "/TGT/CLIENT/FULL_NAME");
		BasicCommandStack stack = new BasicCommandStack();

		// Both accept commands go into one compound command, so the stack holds a single entry and
		// one undo marks both lines discovered again.
		DiscoveryCompoundCommand acceptAll = new DiscoveryCompoundCommand("Accept All", null, null);
		acceptAll.append(new AcceptMappingCommand(id, null));
		acceptAll.append(new AcceptMappingCommand(name, null));
		stack.execute(acceptAll);
		assertFalse(DiscoveryHelper.isDiscoveredLine(id));
		assertFalse(DiscoveryHelper.isDiscoveredLine(name));
		stack.undo();
		assertTrue(DiscoveryHelper.isDiscoveredLine(id), "one undo takes back the whole acceptance");
		assertTrue(DiscoveryHelper.isDiscoveredLine(name));

		// Rejecting through the map object takes the specification itself out of the root, leaving
		// id as the only child; undo puts the same object back under the same parent.
		stack.execute(new RejectMappingCommand(null, name.getMapObject(), false));
		assertEquals(1, root.getChildren().size());
		assertSame(id, root.getChildren().get(0));
		stack.undo();
		assertEquals(2, root.getChildren().size());
		assertSame(root, name.getParent());
		assertTrue(DiscoveryHelper.isDiscoveredLine(name), "a rejected line comes back still discovered");
	}

	@Test
	void anAcceptedLineCannotBeAcceptedAgain() {
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		MSLMappingSpecification id = line(root, "/SRC/CUSTOMER/ID", "/TGT/CLIENT/CLIENT_ID");
		// The line is accepted directly through DiscoveryHelper rather than by a command; it is
		// then no longer discovered, so the accept command cannot execute on it.
		DiscoveryHelper.acceptLine(id);
		assertFalse(new AcceptMappingCommand(id, null).canExecute());
	}

	@Test
	void labelsALineByTheLastStepsOfItsPaths() {
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		MSLMappingSpecification id = line(root, "/SRC/CUSTOMER/ID", "/TGT/CLIENT/CLIENT_ID");
		// The trailing slash on the second input does not stop its last step, CUSTOMER_ID, from
		// being used. Input steps are joined by a comma and a space, then an arrow and the
		// output's last step: ID, CUSTOMER_ID -> CLIENT_ID.
		MSLPath second = MSLFactory.eINSTANCE.createMSLPath();
		second.setValue("/SRC/ORDER/CUSTOMER_ID/");
		id.getInputs().add(second);
		assertEquals("ID, CUSTOMER_ID -> CLIENT_ID", Commands.getLabel(id));
	}

	/**
	 * Like line, but not added to a root and not marked discovered; the run is expected to do
	 * both.
	 */
	private static MSLMappingSpecification found(String source, String target) {
		MSLMappingSpecification spec = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		MSLPath in = MSLFactory.eINSTANCE.createMSLPath();
		in.setValue(source);
		MSLPath out = MSLFactory.eINSTANCE.createMSLPath();
		out.setValue(target);
		spec.getInputs().add(in);
		spec.getOutputs().add(out);
		return spec;
	}

	@Test
	void aDiscoveryRunAddsItsLinesAndRemovesTheLinesItReplacesInOneStep() {
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		MSLMappingSpecification old = line(root, "/SRC/CUSTOMER/ID", "/TGT/CLIENT/NAME");
		DiscoveryCompoundCommand run = new DiscoveryCompoundCommand("Find Best", root, null, "Updating", "Undoing",
				new NullProgressMonitor(), 10);
		// The old ID -> NAME line is passed for removal and two found lines for adding. After
		// execution, the root holds only the found lines, the first in the order added, and that
		// line is marked discovered.
		run.removeMapping(null, old);
		run.addMapping(found("/SRC/CUSTOMER/ID", "/TGT/CLIENT/CLIENT_ID"));
		run.addMapping(found("/SRC/CUSTOMER/NAME", "/TGT/CLIENT/FULL_NAME"));
		new BasicCommandStack().execute(run);

		assertEquals(2, root.getChildren().size());
		assertFalse(root.getChildren().contains(old));
		MSLMappingSpecification first = (MSLMappingSpecification) root.getChildren().get(0);
		assertEquals("ID -> CLIENT_ID", Commands.getLabel(first));
		assertTrue(DiscoveryHelper.isDiscoveredLine(first), "a discovered line, to be accepted or rejected");
	}

	@Test
	void aCancelledDiscoveryRunLeavesTheMappingAsItWas() {
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		MSLMappingSpecification old = line(root, "/SRC/CUSTOMER/ID", "/TGT/CLIENT/NAME");
		// The monitor is already cancelled when the run executes, so the root must keep the old
		// line as its only child and gain nothing.
		NullProgressMonitor cancelled = new NullProgressMonitor();
		cancelled.setCanceled(true);
		DiscoveryCompoundCommand run = new DiscoveryCompoundCommand("Find Best", root, null, "Updating", "Undoing",
				cancelled, 10);
		run.removeMapping(null, old);
		run.addMapping(found("/SRC/CUSTOMER/ID", "/TGT/CLIENT/CLIENT_ID"));
		run.execute();

		assertEquals(1, root.getChildren().size());
		assertSame(old, root.getChildren().get(0));
	}

	@Test
	void renamesAnAnnotationInOneUndoableStep() {
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		MSLMappingSpecification id = line(root, "/SRC/CUSTOMER/ID", "/TGT/CLIENT/CLIENT_ID");
		id.getAnnotations().put("owner", "sales");
		// A rename is a delete of the old key plus an add of the new one in one compound command,
		// so a single undo brings owner back and removes steward.
		CompoundCommand rename = new CompoundCommand();
		rename.append(new DeleteAnnotationCommand(id, "owner"));
		rename.append(new AddModifyAnnotationCommand(id, "steward", "sales"));
		BasicCommandStack stack = new BasicCommandStack();
		stack.execute(rename);
		assertNull(id.getAnnotations().get("owner"));
		assertEquals("sales", id.getAnnotations().get("steward"));
		stack.undo();
		assertEquals("sales", id.getAnnotations().get("owner"));
		assertNull(id.getAnnotations().get("steward"));
	}

	@Test
	void undoingAChangedAnnotationGivesBackItsValue() {
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		MSLMappingSpecification id = line(root, "/SRC/CUSTOMER/ID", "/TGT/CLIENT/CLIENT_ID");
		id.getAnnotations().put("owner", "sales");
		BasicCommandStack stack = new BasicCommandStack();
		// Here the key already exists, so the command changes its value; undo must give sales back
		// rather than remove the key.
		stack.execute(new AddModifyAnnotationCommand(id, "owner", "finance"));
		assertEquals("finance", id.getAnnotations().get("owner"));
		stack.undo();
		assertEquals("sales", id.getAnnotations().get("owner"));
	}
}
