/*
 * Tests how a discovery answer in XML becomes Server objects, how an answer that breaks the DTD is
 * refused, and how the EMF model of a discovered server is shaped. The two parsing tests go
 * through discover, which puts HEAD in front of a literal answer and parses it with
 * FederatedFromXML, passing the DTD text as a second input source. The plugin object is created
 * once before any test runs. The model test builds objects through the package's factory and reads
 * them back both through their getters and through the package's feature metadata.
 */
package com.ibm.datatools.db2.luw.serverdiscovery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

import com.ibm.datatools.db2.luw.serverdiscovery.model.DiscoveredServerFactory;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServer;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerOption;
import com.ibm.datatools.db2.luw.serverdiscovery.model.LUWDiscoveredServerTypeVersions;
import com.ibm.datatools.db2.luw.serverdiscovery.model.ModelPackage;
import com.ibm.datatools.db2.luw.serverdiscovery.models.Server;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWServer;

class ServerDiscoveryTest {

	/** The DTD of the discovery's answer, as the client installs it. */
	private static final String DTD = "<!ELEMENT federatedObjects (server*)>\n"
			+ "<!ELEMENT server (name, type?, version?, userid?, password?, option*)>\n"
			+ "<!ELEMENT name (#PCDATA)> <!ELEMENT type (#PCDATA)> <!ELEMENT version (#PCDATA)>\n"
			+ "<!ELEMENT userid (#PCDATA)> <!ELEMENT password (#PCDATA)> <!ELEMENT option (#PCDATA)>\n"
			+ "<!ATTLIST option name CDATA #REQUIRED>\n";

	/**
	 * Put in front of every answer by discover, so each parsed document has the XML declaration
	 * and a DOCTYPE naming federatedObjects as its root.
	 */
	private static final String HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<!DOCTYPE federatedObjects SYSTEM \"FederatedFromXML.dtd\">\n";

	/**
	 * Runs once before all tests, so a ServerdiscoveryPlugin instance already exists before the
	 * first parse.
	 */
	@BeforeAll
	static void plugin() {
		new ServerdiscoveryPlugin();
	}

	/**
	 * Creates a FederatedFromXML with a null argument and returns the Vector that
	 * createFederatedObjects builds from HEAD plus the answer, checked against DTD; parse and
	 * validation errors reach the caller as exceptions.
	 */
	private static Vector discover(String answer) throws Exception {
		return new FederatedFromXML(null).createFederatedObjects(new InputSource(new StringReader(HEAD + answer)),
				new InputSource(new StringReader(DTD)));
	}

	/** The servers that a DRDA discovery answers, less the database's own, with their type, version, user and options. */
	@Test
	void findsTheServersOfTheAnswer() throws Exception {
		// S1 uses every optional element and has two options, while S2 has only a name and a
		// DBNAME of HOME.
		Vector servers = discover("<federatedObjects>\n"
				+ " <server><name>S1</name><type>DB2/UDB</type><version>9.7</version><userid>fed</userid>\n"
				+ "  <option name=\"NODE\">N1</option><option name=\"DBNAME\">SALES</option></server>\n"
				+ " <server><name>S2</name><option name=\"DBNAME\">HOME</option></server>\n"
				+ "</federatedObjects>");
		// The size check below expects this call to drop S2, whose DBNAME equals the name passed
		// in, and to keep S1.
		new RelationalDiscovery().filterServerObjects("HOME", servers);

		assertEquals(1, servers.size());
		Server s1 = (Server) servers.get(0);
		assertEquals("S1", s1.getName());
		assertEquals("DB2/UDB", s1.getType());
		assertEquals("9.7", s1.getVersion());
		assertEquals("fed", s1.getUserid());
		// Options are read from a Hashtable keyed by each option element's name attribute.
		assertEquals("N1", s1.getOptions().get("NODE"));
		assertEquals("SALES", s1.getOptions().get("DBNAME"));
	}

	/** An answer that does not follow the DTD is refused. */
	@Test
	void refusesAnAnswerOutsideTheDTD() {
		// The server element has no name child, and the DTD requires name first, so the parse must
		// fail with SAXParseException.
		assertThrows(SAXParseException.class, () -> discover("<federatedObjects><server><type>X</type></server></federatedObjects>"));
	}

	/** A discovered server is an LUW server of the model that keeps its type versions and options. */
	@Test
	void modelsADiscoveredServer() {
		// Builds a server with one type entry (ORACLE with version 11), one required option NODE
		// and the wrapper ID NET8.
		LUWDiscoveredServer server = DiscoveredServerFactory.eINSTANCE.createLUWDiscoveredServer();
		LUWDiscoveredServerTypeVersions typeVersions = DiscoveredServerFactory.eINSTANCE.createLUWDiscoveredServerTypeVersions();
		typeVersions.setType("ORACLE");
		typeVersions.getVersions().add("11");
		server.getTypeVersions().add(typeVersions);
		LUWDiscoveredServerOption option = DiscoveredServerFactory.eINSTANCE.createLUWDiscoveredServerOption();
		option.setName("NODE");
		option.setIsRequired(true);
		server.getDiscoveredOptions().add(option);
		server.setWrapperID("NET8");

		assertTrue(server instanceof LUWServer);
		// Checks the EMF metadata as well as the Java type: the discovered server class must list
		// LUWServer among its supertypes.
		assertTrue(ModelPackage.eINSTANCE.getLUWDiscoveredServer().getESuperTypes().contains(LUWPackage.eINSTANCE.getLUWServer()));
		// Adding to getTypeVersions makes the server the entry's container, which shows that the
		// list is a containment.
		assertSame(server, typeVersions.eContainer());
		// Reading the value reflectively through the package's feature must give what the setter
		// wrote.
		assertEquals("NET8", server.eGet(ModelPackage.eINSTANCE.getLUWDiscoveredServer_WrapperID()));
		assertEquals(Boolean.TRUE, option.eGet(ModelPackage.eINSTANCE.getLUWDiscoveredServerOption_IsRequired()));
	}
}
