/*
 * Runs schema discovery outside the workbench on XML schemas built from strings. Helpers load a
 * schema into a fresh EMF resource set and expand its root element into leaf locators. The main
 * test scores the source leaves against the target leaves with the default metric configuration,
 * keeps one pair per element by greedy matching, and turns the pairs into annotated mapping lines.
 * Other tests cover walking extended types and named groups, encoding a character outside the
 * basic plane, counting shared name tokens, and the greedy rule on its own.
 */
package com.ibm.datatools.metadata.discovery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

import com.ibm.datatools.metadata.discovery.algorithms.ConfigurableMetric;
import com.ibm.datatools.metadata.discovery.algorithms.DiscoveredMapping;
import com.ibm.datatools.metadata.discovery.algorithms.DiscoveryEngine;
import com.ibm.datatools.metadata.discovery.algorithms.SchemaMatchingConfig;
import com.ibm.datatools.metadata.discovery.algorithms.pattern.XMLUtil;
import com.ibm.datatools.metadata.discovery.algorithms.semanticname.ProcessRelatedWords;
import com.ibm.datatools.metadata.discovery.algorithms.semanticname.SemanticElement;
import com.ibm.datatools.metadata.discovery.datamodel.XSDElementLocator;
import com.ibm.datatools.metadata.discovery.datamodel.XSDSchemaWalk;
import com.ibm.datatools.metadata.discovery.matching.GreedyMatching;
import com.ibm.datatools.metadata.discovery.result.DiscoveryAnnotationObject;
import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.discovery.util.MappingModelUtil;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;

/** Discovery of the matches between two small XML schemas, outside the workbench. */
class DiscoveryTest {

	/**
	 * Builds a schema with one root element whose sequence holds one xs:string element for each
	 * leaf name, in the order given.
	 */
	private static XSDSchema schema(String name, String root, String... leaves) throws Exception {
		StringBuilder xsd = new StringBuilder("<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>"
				+ "<xs:element name='" + root + "'><xs:complexType><xs:sequence>");
		for (String leaf : leaves)
			xsd.append("<xs:element name='").append(leaf).append("' type='xs:string'/>");
		xsd.append("</xs:sequence></xs:complexType></xs:element></xs:schema>");
		return load(name, xsd.toString());
	}

	/**
	 * Registers the XSD factory for the .xsd extension in a new resource set and loads the schema
	 * from the string. The file URI only names the resource; the content is read from the
	 * in-memory stream.
	 */
	private static XSDSchema load(String name, String xsd) throws Exception {
		ResourceSet rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xsd", new XSDResourceFactoryImpl());
		Resource r = rs.createResource(URI.createURI("file:/tmp/" + name + ".xsd"));
		r.load(new ByteArrayInputStream(xsd.getBytes(StandardCharsets.UTF_8)), null);
		return (XSDSchema) r.getContents().get(0);
	}

	/**
	 * Walks the schema from its root element and expands the root locator with EXPAND_ALL; the
	 * tests expect only the leaf elements back, not the root.
	 */
	private static XSDElementLocator[] leaves(String location, XSDSchema schema) throws Exception {
		XSDSchemaWalk walk = XSDSchemaWalk.walkSchema(location, schema, XSDSchemaWalk.getRootElementName(schema), new boolean[1]);
		return DiscoveryEngine.expand(new XSDElementLocator[] { walk.getRootElement() }, XSDElementLocator.EXPAND_ALL);
	}

	@Test
	void discoversTheBestMatchOfEachElementWithItsScores() throws Exception {
		XSDElementLocator[] src = leaves("src.xsd", schema("src", "Customer", "customerName", "phoneNumber", "postalCode"));
		XSDElementLocator[] tgt = leaves("tgt.xsd", schema("tgt", "Client", "postCode", "custName", "phoneNo"));
		// Three leaves and no root element are expected here, so every source leaf is a candidate
		// for matching.
		assertEquals(3, src.length);

		ConfigurableMetric metric = new ConfigurableMetric(SchemaMatchingConfig.getDefaultConfig());
		DiscoveredMapping[] raw = metric.match(src, tgt, null, null, new boolean[1]);
		// The metric scores every source and target pair; greedy matching then keeps each source
		// and target at most once.
		DiscoveredMapping[] best = new GreedyMatching().solve(raw);

		Map<String, String> pairs = new HashMap<>();
		for (DiscoveredMapping m : best)
			pairs.put(m.getSource().getShortName(), m.getTarget().getShortName());
		assertEquals("custName", pairs.get("customerName"));
		assertEquals("phoneNo", pairs.get("phoneNumber"));
		assertEquals("postCode", pairs.get("postalCode"));

		// the lines of the discovered mapping carry their scores and are discovered until accepted
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		// Each chosen pair is expected to become one child line of the root, which the next check
		// counts.
		MappingModelUtil.createMapAndAnnotation(best, metric, root, null);
		assertEquals(3, root.getChildren().size());
		MSLMappingSpecification line = (MSLMappingSpecification) root.getChildren().get(0);
		assertTrue(DiscoveryHelper.isDiscoveredLine(line));
		assertTrue(DiscoveryHelper.isValid(line));
		DiscoveryAnnotationObject facts = new DiscoveryAnnotationObject(line.getAnnotations());
		assertTrue(facts.getMeasurements().length > 0);
		// A distance below the largest value of 1.0 shows that the stored score was written and
		// parsed back as a real measurement.
		assertTrue(facts.getMeasurements()[0].getDistance() < 1.0);
		// Accepting removes the status key, so the line is no longer discovered, while its
		// measurement annotations stay.
		DiscoveryHelper.acceptLine(line);
		assertFalse(DiscoveryHelper.isDiscoveredLine(line));
	}

	@Test
	void walksTypesExtendingOthersAndNamedGroupsOfASchemaWithoutNamespace() throws Exception {
		// The schema has no target namespace; city is reached only through the group that Base
		// refers to, and Postal adds zip by extending Base.
		XSDSchema schema = load("address", "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'>"
				+ "<xs:group name='Place'><xs:sequence><xs:element name='city' type='xs:string'/></xs:sequence></xs:group>"
				+ "<xs:complexType name='Base'><xs:group ref='Place'/></xs:complexType>"
				+ "<xs:complexType name='Postal'><xs:complexContent><xs:extension base='Base'><xs:sequence>"
				+ "<xs:element name='zip' type='xs:string'/></xs:sequence></xs:extension></xs:complexContent></xs:complexType>"
				+ "<xs:element name='Address' type='Postal'/></xs:schema>");
		Set<String> names = new HashSet<>();
		for (XSDElementLocator leaf : leaves("address.xsd", schema))
			names.add(leaf.getShortName());
		// Only the two leaves are expected; the Address element, the types and the group yield no
		// entries of their own.
		assertEquals(new HashSet<>(Arrays.asList("city", "zip")), names);
	}

	@Test
	void encodesCharactersBeyondTheBasicPlaneAsOneReference() throws Exception {
		// The emoji is one code point written as a surrogate pair, and it must come back unchanged
		// after encoding and parsing.
		String value = "smile \uD83D\uDE00";
		Document doc = XMLUtil.parse("<v a=\"" + XMLUtil.encodeString(value) + "\"/>");
		assertEquals(value, doc.getDocumentElement().getAttribute("a"));
	}

	@Test
	void countsTheTokensOfANameThatTheOtherSchemaNamesShare() throws Exception {
		XSDElementLocator[] src = leaves("src.xsd", schema("src", "Customer", "customerName", "phoneNumber"));
		XSDElementLocator[] tgt = leaves("tgt.xsd", schema("tgt", "Client", "custName"));
		ArrayList<String> words1 = new ArrayList<>(Arrays.asList("customerName", "phoneNumber"));
		ArrayList<String> words2 = new ArrayList<>(Arrays.asList("custName"));
		// With a null configuration there are no thesauri, so every token has an empty synonym
		// list and only equal lower-case tokens can count as hits.
		ProcessRelatedWords words = new ProcessRelatedWords(null);
		SemanticElement[] elements1 = words.processWords(words1, src), elements2 = words.processWords(words2, tgt);
		int[][] hits = words.countSourceHits(words1, elements1, words.hashSynonyms(words2, elements2), elements2, words2);
		// customerName is expected to share exactly one token with custName; each source token is
		// counted at most once per target word, because the hit words are gathered in a set.
		assertEquals(1, hits[0][0]);
		// No token of phoneNumber is expected to match a token of custName.
		assertEquals(0, hits[1][0]);
	}

	@Test
	void greedyMatchingKeepsEachElementOnce() {
		// The distance sums are a 0.1, b 0.2, c 0.3 and d 0.6. Sorted best first, a takes source 0
		// and target 0, b is skipped because source 0 is used, c is skipped because target 0 is
		// used, and d takes source 1 and target 1.
		DiscoveredMapping a = pair(0, 0, 0.1), b = pair(0, 1, 0.2), c = pair(1, 0, 0.3), d = pair(1, 1, 0.6);
		// The pairs are passed in reverse order, so the result depends on the sort, which puts a
		// before d.
		DiscoveredMapping[] chosen = new GreedyMatching().solve(new DiscoveredMapping[] { d, c, b, a });
		assertEquals(2, chosen.length);
		assertEquals(a, chosen[0]);
		assertEquals(d, chosen[1]);
	}

	/**
	 * Makes a pair with null elements, source ordinal s, target ordinal t and one measurement; the
	 * test expects the pair's distance sum to equal this distance.
	 */
	private static DiscoveredMapping pair(int s, int t, double distance) {
		com.ibm.datatools.metadata.discovery.algorithms.Measurement m = new com.ibm.datatools.metadata.discovery.algorithms.Measurement();
		m.setDistance(distance);
		return new DiscoveredMapping(null, s, null, t, new com.ibm.datatools.metadata.discovery.algorithms.Measurement[] { m });
	}
}
