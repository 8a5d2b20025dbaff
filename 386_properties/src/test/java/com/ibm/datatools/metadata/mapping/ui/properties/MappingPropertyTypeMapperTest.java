/*
 * Builds a root specification holding one group, which holds a plain line and a discovered line,
 * then checks both the type mapper and the filters that choose tabs from its answers; the last
 * step shows that accepting a discovered line changes its kind.
 */
package com.ibm.datatools.metadata.mapping.ui.properties;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.ui.properties.filter.MappingDiscoveryLineFilter;
import com.ibm.datatools.metadata.mapping.ui.properties.filter.MappingDocumentFilter;
import com.ibm.datatools.metadata.mapping.ui.properties.filter.MappingGroupLineFilter;
import com.ibm.datatools.metadata.mapping.ui.util.DiscoveryLine;
import com.ibm.datatools.metadata.mapping.ui.util.MappingDocument;
import com.ibm.datatools.metadata.mapping.ui.util.MappingLine;
import com.ibm.datatools.metadata.mapping.ui.util.SetMapping;

import org.junit.jupiter.api.Test;

/**
 * Which tabs of the Properties view a selection of the mapping editor gets: a mapping group the tables tab, a
 * mapping line or a discovered line the mapping tab, the mapping root the document tab.
 */
class MappingPropertyTypeMapperTest {

	/**
	 * Sets a new mapping as the specification's map object; the group and line checks below rely
	 * on mapType reaching this specification again from the mapping.
	 */
	private static MSLMapping mapping(MSLMappingSpecification spec) {
		MSLMapping mapping = MSLFactory.eINSTANCE.createMSLMapping();
		spec.setMapObject(mapping);
		return mapping;
	}

	@Test
	void givesEachSelectionItsTabs() {
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		MSLMappingSpecification group = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		root.getChildren().add(group);
		MSLMappingSpecification line = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		group.getChildren().add(line);
		MSLMappingSpecification discovered = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		group.getChildren().add(discovered);
		// The mark goes on the specification before its mapping exists; the DiscoveryLine
		// assertion relies on DiscoveryHelper seeing it through the mapping.
		DiscoveryHelper.markAsDiscoveredLine(discovered);
		MSLMapping groupMapping = mapping(group);
		MSLMapping lineMapping = mapping(line);
		MSLMapping discoveredMapping = mapping(discovered);

		MappingPropertyTypeMapper mapper = new MappingPropertyTypeMapper();
		// The group's specification sits right under the root specification, which is the rule
		// mapType uses for SetMapping.
		assertEquals(SetMapping.class, mapper.mapType(groupMapping));
		assertEquals(MappingLine.class, mapper.mapType(lineMapping));
		// mapType swaps a specification for its map object before it tests for a mapping.
		assertEquals(MappingLine.class, mapper.mapType(line), "a specification stands for its mapping");
		// The discovered check comes first in mapType, so this line gets DiscoveryLine before the
		// group rule is tried.
		assertEquals(DiscoveryLine.class, mapper.mapType(discoveredMapping));
		assertEquals(MappingDocument.class, mapper.mapType(root));

		assertTrue(new MappingGroupLineFilter().select(groupMapping));
		assertFalse(new MappingGroupLineFilter().select(lineMapping));
		// The discovery line filter takes plain lines as well as discovered ones, but not groups.
		assertTrue(new MappingDiscoveryLineFilter().select(lineMapping));
		assertTrue(new MappingDiscoveryLineFilter().select(discoveredMapping));
		assertFalse(new MappingDiscoveryLineFilter().select(groupMapping));
		assertTrue(new MappingDocumentFilter().select(root));
		assertFalse(new MappingDocumentFilter().select(lineMapping));

		// Once accepted, isDiscoveredLine no longer holds, so mapType falls through to
		// MappingLine.
		DiscoveryHelper.acceptLine(discovered);
		assertEquals(MappingLine.class, mapper.mapType(discoveredMapping), "an accepted line is a plain line");
	}
}
