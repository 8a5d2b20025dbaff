/*
 * Builds a mapping whose specification has one output path named out and three sort refinements,
 * two under out and one under other, then drives SortRoot as the sort dialog would. Each sort
 * value is read as container/attribute, and SortRoot groups the keys into SortContainers by the
 * container part. getCommand turns the edits into one command on an editing domain, and undoing it
 * restores the refinements. values reduces the refinements to sorted strings so the checks do not
 * depend on the order in which they are written.
 */
package com.ibm.datatools.metadata.mapping.edit.action.sort;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLSort;
import com.ibm.datatools.metadata.mapping.model.SortType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.junit.jupiter.api.Test;

/**
 * The sort keys of a mapping (what the sort dialog edits): read from the mapping's sort refinements, grouped by
 * the output they belong to, edited, and written back to the mapping as one undoable command.
 */
class SortRootTest {

	/**
	 * One sort key: value is the container/attribute path, kind is ascending or descending.
	 */
	private static MSLSort sort(String value, SortType kind) {
		MSLSort s = MSLFactory.eINSTANCE.createMSLSort();
		s.setValue(value);
		s.setKind(kind);
		return s;
	}

	/**
	 * Only out is an output of the specification. other has no output, yet it still becomes a
	 * container because a sort value names it.
	 */
	private static MSLMapping mapping() {
		MSLMappingSpecification spec = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		MSLPath out = MSLFactory.eINSTANCE.createMSLPath();
		out.setName("out");
		out.setValue("/schema/out");
		spec.getOutputs().add(out);
		spec.getRefinements().add(sort("out/a", SortType.ASC_LITERAL));
		spec.getRefinements().add(sort("out/b", SortType.DESC_LITERAL));
		spec.getRefinements().add(sort("other/c", SortType.ASC_LITERAL));
		MSLMapping mapping = MSLFactory.eINSTANCE.createMSLMapping();
		spec.setMapObject(mapping);
		return mapping;
	}

	/**
	 * Each refinement becomes its value plus the kind's name, such as out/b DESC, sorted so the
	 * lists compare regardless of the order in which the command leaves them.
	 */
	private static List values(MSLMappingSpecification spec) {
		List values = new ArrayList();
		for (Object o : spec.getRefinements()) {
			values.add(((MSLSort) o).getValue() + " " + ((MSLSort) o).getKind().getName());
		}
		Collections.sort(values);
		return values;
	}

	@Test
	void editsTheSortKeysOfAMappingAndWritesThemBackUndoably() {
		MSLMapping mapping = mapping();
		MSLMappingSpecification spec = mapping.getSpecification();
		SortRoot root = new SortRoot(mapping);

		// The order of the two containers is not fixed, so out is picked by its name.
		SortContainer[] containers = root.getSortContainers();
		assertEquals(2, containers.length);
		SortContainer out = containers[0].getContainerName().equals("out") ? containers[0] : containers[1];
		assertNull(out.getContainerObject(), "the output named like the container is not resolved to a model object");
		assertEquals(2, out.getAttributes().size());
		SortAttribute a = (SortAttribute) out.getAttributes().get(0);
		assertEquals("a", a.getName());

		// The edits are held by the root: out/a is removed and other/d is added; getCommand then
		// applies them to the mapping.
		root.removeSorts(Collections.singletonList(a));
		root.addSort(sort("other/d", SortType.DESC_LITERAL));

		AdapterFactoryEditingDomain domain = new AdapterFactoryEditingDomain(new ComposedAdapterFactory(),
				new BasicCommandStack());
		// After execution, out/a is gone, other/d is added, and out/b and other/c are kept. A
		// single undo brings back the three starting refinements, so the whole edit counts as one
		// step.
		domain.getCommandStack().execute(root.getCommand(domain));
		assertEquals(List.of("other/c ASC", "other/d DESC", "out/b DESC"), values(spec));

		domain.getCommandStack().undo();
		assertEquals(List.of("other/c ASC", "out/a ASC", "out/b DESC"), values(spec));
	}

	@Test
	void refusesASecondKeyOnTheSameAttributeAndAValueWithoutContainer() {
		SortRoot root = new SortRoot(mapping());
		// A second key on out/a is refused even with another kind. other/a is a different
		// attribute and new/a starts a new container, so both are allowed. A value without a slash
		// has no container: canAdd says false and addSort throws.
		assertFalse(root.canAdd(sort("out/a", SortType.DESC_LITERAL)));
		assertTrue(root.canAdd(sort("other/a", SortType.DESC_LITERAL)));
		assertTrue(root.canAdd(sort("new/a", SortType.ASC_LITERAL)));
		assertFalse(root.canAdd(sort("noslash", SortType.ASC_LITERAL)));
		assertThrows(RuntimeException.class, () -> root.addSort(sort("noslash", SortType.ASC_LITERAL)));
	}

	@Test
	void emptiedContainerIsDropped() {
		SortRoot root = new SortRoot(mapping());
		SortContainer other = root.getSortContainers()[0].getContainerName().equals("other")
				? root.getSortContainers()[0] : root.getSortContainers()[1];
		// Removing other/c, the only key of other, empties that container, and the root then lists
		// only out.
		root.removeSorts(new ArrayList(other.getAttributes()));
		assertEquals(1, root.getSortContainers().length);
		assertEquals("out", root.getSortContainers()[0].getContainerName());
	}
}
