/*
 * Writes a small saved logical model to a temporary file and runs the group attribute and domain
 * reference searches over it, each on a new stream of the file.
 */
package com.ibm.datatools.logical.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.logical.util.AttributeReferenceSAXParser;
import com.ibm.datatools.logical.util.DomainReferenceSAXParser;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The search of saved logical models for the ones that use a group attribute or a domain (impact analysis). */
class ModelReferenceSearchTest {

	/**
	 * Package Sales holds group Address, whose attribute Street has the data type
	 * Sales/Types/StreetName, and entity Customer, whose attribute Street has VARCHAR(30) and
	 * refers to the group attribute by group name, attribute name and URI.
	 */
	private static final String MODEL = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<xmi:XMI xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
			+ " xmlns:LogicalDataModel=\"http:///com/ibm/db/models/logical/logical.ecore\">\n"
			+ " <LogicalDataModel:Package xmi:id=\"p\" name=\"Sales\" children=\"g e\"/>\n"
			+ " <LogicalDataModel:AttributeGroup xmi:id=\"g\" name=\"Address\" package=\"p\">\n"
			+ "  <attributes xmi:id=\"ga\" name=\"Street\" dataType=\"Sales/Types/StreetName\"/>\n"
			+ " </LogicalDataModel:AttributeGroup>\n"
			+ " <LogicalDataModel:Entity xmi:id=\"e\" name=\"Customer\" package=\"p\">\n"
			+ "  <attributes xmi:id=\"a\" name=\"Street\" dataType=\"VARCHAR(30)\">\n"
			+ "   <attributeReference groupName=\"Address\" attributeName=\"Street\" referenceURI=\"platform:/resource/p/m.ldm#ga\"/>\n"
			+ "  </attributes>\n"
			+ " </LogicalDataModel:Entity>\n"
			+ "</xmi:XMI>\n";

	@Test
	void aSavedModelIsFoundByTheGroupAttributesAndDomainsItUses(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("m.ldm");
		Files.write(file, MODEL.getBytes(StandardCharsets.UTF_8));

		// Found by path: package Sales, group Address, attribute Street.
		assertTrue(AttributeReferenceSAXParser.search("Sales/Address/Street", new FileInputStream(file.toFile())));
		// Found as well by the reference URI.
		assertTrue(AttributeReferenceSAXParser.search("platform:/resource/p/m.ldm#ga", new FileInputStream(file.toFile())));
		// Address has no City, so nothing is found.
		assertFalse(AttributeReferenceSAXParser.search("Sales/Address/City", new FileInputStream(file.toFile())));

		// The group attribute's data type is a domain path, so the model uses that domain.
		assertTrue(DomainReferenceSAXParser.searchDomainferenceForGroupAttribute("Sales/Types/StreetName", new FileInputStream(file.toFile())));
		// VARCHAR(30) appears only on the entity's attribute, which this search does not look at.
		assertFalse(DomainReferenceSAXParser.searchDomainferenceForGroupAttribute("VARCHAR(30)", new FileInputStream(file.toFile())),
				"an entity's attribute is no group attribute");
	}
}
