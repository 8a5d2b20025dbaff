/*
 * Exercises the Oracle model through its factory: one test builds packages, tables, tablespaces
 * and partitions in memory and checks that each link set from one side shows up from the other.
 * The other writes a database to an XMI file in a temporary directory and reads it back through a
 * separate resource set.
 */
package com.ibm.db.models.oracle;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.db.models.db2.DB2ModelPackage;

class OracleModelTest {

	@Test
	void packageElementsAndPartitionsKeepTheirOwners() {
		OraclePackage pkg = OracleModelFactory.eINSTANCE.createOraclePackage();
		OraclePackageBody body = OracleModelFactory.eINSTANCE.createOraclePackageBody();
		// The link is set only from the body side; the assert shows the package sees it too.
		body.setPackage(pkg);
		assertSame(body, pkg.getPackageBody());
		OraclePackageProcedure proc = OracleModelFactory.eINSTANCE.createOraclePackageProcedure();
		pkg.getPackageElements().add(proc);
		assertSame(pkg, proc.getPackage());
		// an Oracle package is a DB2 routine: its extended options are the routine's
		pkg.getExtendedOptions().add(OracleModelFactory.eINSTANCE.createOracleExtendedOption());
		// The option's containing feature is compared by identity with the DB2 routine feature, so
		// an Oracle-specific feature would fail here.
		assertSame(DB2ModelPackage.Literals.DB2_ROUTINE__EXTENDED_OPTIONS, ((org.eclipse.emf.ecore.EObject) pkg.getExtendedOptions().get(0)).eContainmentFeature());

		OracleTable table = OracleModelFactory.eINSTANCE.createOracleTable();
		OracleTablespace ts = OracleModelFactory.eINSTANCE.createOracleTablespace();
		// The tablespace reference is two-way: setting it on the table adds the table to the
		// tablespace's list.
		table.setTablespace(ts);
		assertTrue(ts.getTables().contains(table));
		OracleTablePartition partition = OracleModelFactory.eINSTANCE.createOracleTablePartition();
		table.getTablePartition().add(partition);
		assertSame(table, partition.getTable());
		OraclePartitionElement element = OracleModelFactory.eINSTANCE.createOraclePartitionElement();
		element.setTablePartition(partition);
		assertTrue(partition.getElements().contains(element));
		table.setPCTFree(10);
		// Reads back through the reflective API using the storage-element feature, so the typed
		// setter and eGet must share one slot; 10 is boxed to an Integer for the comparison.
		assertEquals(10, table.eGet(OracleModelPackage.Literals.ORACLE_STORAGE_ELEMENT__PCT_FREE));
	}

	@Test
	void databaseWithTablespaceSavesAndLoads(@TempDir Path dir) throws Exception {
		ResourceSet rs = new ResourceSetImpl();
		// Maps every extension to the XMI factory so createResource can build a resource for
		// ora.xmi; the registry belongs to one resource set, so the second set registers again.
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		URI uri = URI.createFileURI(new File(dir.toFile(), "ora.xmi").getAbsolutePath());
		Resource r = rs.createResource(uri);
		OracleDatabase db = OracleModelFactory.eINSTANCE.createOracleDatabase();
		OracleTablespace ts = OracleModelFactory.eINSTANCE.createOracleTablespace();
		ts.setName("USERS");
		ts.setStatus(StatusType.READ_ONLY_LITERAL);
		db.getTablespaces().add(ts);
		// A non-containment reference to the contained tablespace; after loading it must resolve
		// to that same object.
		db.setDefaultTableTablespace(ts);
		r.getContents().add(db);
		r.save(null);

		// A fresh resource set holds nothing from the save, so every object read afterwards is
		// rebuilt from the file.
		ResourceSet rs2 = new ResourceSetImpl();
		rs2.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		OracleDatabase loaded = (OracleDatabase) rs2.getResource(uri, true).getContents().get(0);
		OracleTablespace ts2 = (OracleTablespace) loaded.getTablespaces().get(0);
		assertSame(ts2, loaded.getDefaultTableTablespace());
		assertSame(StatusType.READ_ONLY_LITERAL, ts2.getStatus());
		assertSame(loaded, ts2.getDatabase());
	}
}
