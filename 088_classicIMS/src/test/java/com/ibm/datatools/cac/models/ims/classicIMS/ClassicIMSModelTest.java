/*
 * Tests the IMS model on one fixture: a server holding one logical group and one DBD, whose root
 * segment has one leaf. The first test checks each opposite end after building, then saves to an
 * XMI file in a temporary folder and reloads it through a new resource set, comparing names, enum
 * values, the negative CRC, the group ID and the links. The second test moves the leaf between
 * containers and checks that a segment cannot become the parent of its own child.
 */
package com.ibm.datatools.cac.models.ims.classicIMS;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClassicIMSModelTest {

	private final ClassicIMSFactory f = ClassicIMSFactory.eINSTANCE;

	/** Server holding a logical group and a DBD whose root segment has one leaf. */
	private Server server() {
		Server server = f.createServer();
		server.setName("CACSRV");
		LogicalGroup group = f.createLogicalGroup();
		group.setName("GROUP1");
		group.setID(7);
		server.getLogicalGroup().add(group);
		DBD dbd = f.createDBD();
		dbd.setName("PARTDBD");
		dbd.setDatabaseType(IMSDatabaseType.HIDAM_LITERAL);
		dbd.setValidStatus(ValidStatusType.VALID_LITERAL);
		dbd.setCrcValue(-42);
		server.getDBDs().add(dbd);
		// Set only from the DBD side; the test later expects the group's DBD list to contain it
		// through the opposite end.
		dbd.setLogicalGroup(group);
		Segment root = f.createSegment();
		root.setName("PARTROOT");
		dbd.setRoot(root);
		Segment leaf = f.createSegment();
		leaf.setName("STANINFO");
		// The leaf is contained by the root segment, not by the DBD, so its getDBD returns null,
		// as asserted below.
		root.getLeaves().add(leaf);
		return server;
	}

	private static ResourceSet xmi() {
		ResourceSet set = new ResourceSetImpl();
		// The "*" key maps every file extension to the XMI factory, so the .xmi file name needs no
		// separate registration.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return set;
	}

	@Test
	void modelKeepsBothEndsAndSurvivesXmiSaveAndLoad(@TempDir Path dir) throws Exception {
		Server server = server();
		DBD dbd = (DBD) server.getDBDs().get(0);
		LogicalGroup group = (LogicalGroup) server.getLogicalGroup().get(0);
		Segment root = dbd.getRoot();
		Segment leaf = (Segment) root.getLeaves().get(0);
		assertSame(server, dbd.getServer());
		assertSame(server, group.getServer());
		assertTrue(group.getDBD().contains(dbd));
		assertSame(dbd, root.getDBD());
		assertSame(root, leaf.getParentSegment());
		assertNull(leaf.getDBD());

		URI uri = URI.createFileURI(dir.resolve("server.xmi").toString());
		Resource out = xmi().createResource(uri);
		out.getContents().add(server);
		out.save(null);

		// A new resource set holds no cached copy, so passing true makes it load the file from
		// disk.
		Resource in = xmi().getResource(uri, true);
		Server loaded = (Server) in.getContents().get(0);
		DBD loadedDbd = (DBD) loaded.getDBDs().get(0);
		LogicalGroup loadedGroup = (LogicalGroup) loaded.getLogicalGroup().get(0);
		assertEquals("PARTDBD", loadedDbd.getName());
		assertSame(IMSDatabaseType.HIDAM_LITERAL, loadedDbd.getDatabaseType());
		assertSame(ValidStatusType.VALID_LITERAL, loadedDbd.getValidStatus());
		assertEquals(-42, loadedDbd.getCrcValue());
		assertEquals(7, loadedGroup.getID());
		assertSame(loadedGroup, loadedDbd.getLogicalGroup());
		assertSame(loadedDbd, loadedGroup.getDBD().get(0));
		assertSame(loaded, loadedDbd.getServer());
		Segment loadedLeaf = (Segment) loadedDbd.getRoot().getLeaves().get(0);
		assertEquals("STANINFO", loadedLeaf.getName());
		assertSame(loadedDbd.getRoot(), loadedLeaf.getParentSegment());
	}

	@Test
	void segmentHasOneContainerAndNoCycles() {
		Server server = server();
		DBD dbd = (DBD) server.getDBDs().get(0);
		Segment root = dbd.getRoot();
		Segment leaf = (Segment) root.getLeaves().get(0);

		// made the root of another DBD, the leaf leaves its parent segment
		DBD other = f.createDBD();
		leaf.setDBD(other);
		assertSame(leaf, other.getRoot());
		assertNull(leaf.getParentSegment());
		assertTrue(root.getLeaves().isEmpty());

		// a segment can't hang below its own leaf
		leaf.setDBD(null);
		// The leaf is back under the root, so making the leaf the root's parent would close a
		// loop.
		root.getLeaves().add(leaf);
		assertThrows(IllegalArgumentException.class, () -> root.setParentSegment(leaf));
		// The rejected call leaves the root where it was, still the root of the first DBD.
		assertSame(dbd, root.getDBD());
	}
}
