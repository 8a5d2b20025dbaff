/*
 * Builds a root holding one group, which holds one discovered line with an input path and no
 * output, then walks the root with ModelCleanupVisitor through accept and calls execute on it. The
 * visitor is given an editing domain with a BasicCommandStack. The test checks that the line and
 * the group it empties are both removed, so the cleanup reaches past the broken line to its
 * parent.
 */
package com.ibm.datatools.metadata.mapping.editor;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.edit.command.Commands;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.junit.jupiter.api.Test;

/** What opening a mapping does to a discovered line whose ends are gone: the line is removed, and so is the group it leaves empty. */
class ModelCleanupVisitorTest {

	@Test
	void removesTheGroupThatABrokenDiscoveredLineLeavesEmpty() {
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		MSLMappingSpecification group = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		Commands.AddMapping(group, root);
		// The line has a path only on the input side and no output, and nothing is loaded for that
		// path to resolve against.
		MSLMappingSpecification line = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		MSLPath in = MSLFactory.eINSTANCE.createMSLPath();
		in.setValue("/SRC/CUSTOMER/ID");
		line.getInputs().add(in);
		Commands.AddMapping(line, group);
		DiscoveryHelper.markAsDiscoveredLine(line);

		ModelCleanupVisitor visitor = new ModelCleanupVisitor(
				new AdapterFactoryEditingDomain(new ComposedAdapterFactory(), new BasicCommandStack()));
		root.accept(visitor, null);
		visitor.execute();

		// The line leaves the group, and the group, now without children, leaves the root.
		assertTrue(group.getChildren().isEmpty());
		assertTrue(root.getChildren().isEmpty());
	}
}
