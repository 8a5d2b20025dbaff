/*
 * Unit tests that exercise the generated DB2 and LUW model through its public API and through
 * EMF's reflective calls. Each test builds small object graphs with the two factories and checks
 * that two-way references stay consistent on both ends. Other tests cover the type switch's
 * fallback to supertypes, and the lookup of a remote server from its database across two
 * resources. The last test saves a model to a temporary XMI file and reads it back into a fresh
 * resource set.
 */
package com.ibm.db.models.db2;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.db2.luw.PageSizeType;

/**
 * Every test builds its own objects, so the tests share no state and can run in any order.
 */
class DB2ModelTest {

	@Test
	void factoryCreatesEveryConcreteClassAndEnumLiteral() {
		// Creating through each class's own package factory checks the factory that the class's
		// package reports, not just the one the test names.
		for (EClass c : new EClass[] { DB2ModelPackage.Literals.DB2_PROCEDURE, LUWPackage.Literals.LUW_TABLE }) {
			EObject o = c.getEPackage().getEFactoryInstance().create(c);
			assertSame(c, o.eClass());
		}
		// The test expects this factory to throw IllegalArgumentException when asked for
		// DB2Routine.
		assertThrows(IllegalArgumentException.class,
				() -> DB2ModelFactory.eINSTANCE.create(DB2ModelPackage.Literals.DB2_ROUTINE));
		assertSame(DataCaptureType.CHANGES_LITERAL,
				DB2ModelFactory.eINSTANCE.createFromString(DB2ModelPackage.Literals.DATA_CAPTURE_TYPE, "CHANGES"));
		// A string that matches no literal is expected to fail here, not come back as null.
		assertThrows(IllegalArgumentException.class,
				() -> DB2ModelFactory.eINSTANCE.createFromString(DB2ModelPackage.Literals.DATA_CAPTURE_TYPE, "SOME"));
	}

	@Test
	void switchFallsBackToSupertypes() {
		// Only caseColumn is overridden, so any model class that reaches Column through its
		// supertypes yields "column".
		com.ibm.db.models.db2.util.DB2ModelSwitch<String> sw = new com.ibm.db.models.db2.util.DB2ModelSwitch<String>() {
			@Override
			public String caseColumn(org.eclipse.datatools.modelbase.sql.tables.Column object) {
				return "column";
			}
		};
		assertEquals("column", sw.doSwitch(LUWFactory.eINSTANCE.createLUWColumn()));
		// The schema has no Column among its supertypes, so the switch falls through to the
		// default answer, null.
		assertNull(sw.doSwitch(DB2ModelFactory.eINSTANCE.createDB2Schema()));
	}

	@Test
	void containmentAndOppositesStayInStep() {
		DB2Schema s1 = DB2ModelFactory.eINSTANCE.createDB2Schema();
		DB2Schema s2 = DB2ModelFactory.eINSTANCE.createDB2Schema();
		DB2Jar jar = DB2ModelFactory.eINSTANCE.createDB2Jar();
		jar.setSchema(s1);
		assertTrue(s1.getJars().contains(jar));
		// Adding the jar to the second schema must detach it from the first.
		s2.getJars().add(jar);
		assertSame(s2, jar.getSchema());
		assertTrue(s1.getJars().isEmpty());

		// an opposite declared in a second supertype (LUWStorageTable) of LUWTable
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		LUWTableSpace ts = LUWFactory.eINSTANCE.createLUWTableSpace();
		table.setRegularDataTableSpace(ts);
		assertTrue(ts.getRegularDataTables().contains(table));
		ts.getIndexDataTables().add(table);
		assertSame(ts, table.getIndexDataTableSpace());
		// The table sits in both the regular and index lists of ts, yet the combined list holds it
		// once.
		assertEquals(1, ts.getTables().size());
		assertEquals(Collections.singletonList(ts), table.getTableSpaces());
		// Removing the table from one list must clear its reference to ts as well.
		ts.getRegularDataTables().remove(table);
		assertNull(table.getRegularDataTableSpace());

		// two-way reference between two tables of the same class
		DB2Table history = DB2ModelFactory.eINSTANCE.createDB2Table();
		table.setHistoryTable(history);
		assertSame(table, history.getTemporalTable());
	}

	@Test
	void featuresOfSecondSupertypesWorkReflectively() {
		DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		DB2ExtendedOptions options = DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
		proc.getExtendedOptions().add(options);
		assertSame(proc, options.eContainer());
		assertSame(DB2ModelPackage.Literals.DB2_ROUTINE__EXTENDED_OPTIONS, options.eContainmentFeature());
		// The fenced feature is declared on DB2Routine, so this sets it by reflection through that
		// supertype.
		proc.eSet(DB2ModelPackage.Literals.DB2_ROUTINE__FENCED, "FENCED");
		assertEquals("FENCED", proc.getFenced());

		DB2JavaOptions java = DB2ModelFactory.eINSTANCE.createDB2JavaOptions();
		java.setProcedure(proc);
		assertSame(java, proc.getJavaOptions());

		// PL/SQL packages are routines and modules; both declare a dialect, which is one value
		PLSQLPackage pkg = LUWFactory.eINSTANCE.createPLSQLPackage();
		pkg.eSet(LUWPackage.Literals.LUW_MODULE__DIALECT, SourceDialect.PLSQL_LITERAL);
		assertSame(SourceDialect.PLSQL_LITERAL, pkg.getDialect());
		// The dialect value set here is not reported as set, so it must equal that feature's
		// default.
		assertFalse(pkg.eIsSet(LUWPackage.Literals.LUW_MODULE__DIALECT));
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.getModules().add(pkg);
		// The cast picks the LUWModule view of the owning schema.
		assertSame(schema, ((LUWModule) pkg).getOwningSchema());
	}

	@Test
	void federatedObjectsAreFoundFromTheLocalEnd() {
		ResourceSet rs = new ResourceSetImpl();
		// Mapping "*" to the XMI factory lets createResource work for any extension without plugin
		// registration.
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource local = rs.createResource(URI.createURI("local.xmi"));
		Resource federated = rs.createResource(URI.createURI("federated.xmi"));
		DB2Database remoteDb = DB2ModelFactory.eINSTANCE.createDB2Database();
		local.getContents().add(remoteDb);
		com.ibm.db.models.db2.luw.LUWServer server = LUWFactory.eINSTANCE.createLUWServer();
		com.ibm.db.models.db2.luw.RelationalRemoteServer remote = LUWFactory.eINSTANCE.createRelationalRemoteServer();
		server.setRemoteServer(remote);
		remote.setDatabase(remoteDb);
		federated.getContents().add(server);
		// The link is set only on the remote server, and the server sits in the other resource,
		// yet the lookup starts from the database.
		assertSame(remote, com.ibm.db.models.db2.luw.util.DatabaseToRemoteServerHelper.getRemoteServer(remoteDb));
		assertSame(server, remote.getLUWServer());
		// A database that no remote server points to yields null.
		assertNull(com.ibm.db.models.db2.luw.util.DatabaseToRemoteServerHelper.getRemoteServer(DB2ModelFactory.eINSTANCE.createDB2Database()));
	}

	@Test
	void smallModelSavesAndLoadsAsXmi(@TempDir Path dir) throws Exception {
		ResourceSet rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		URI uri = URI.createFileURI(new File(dir.toFile(), "db.xmi").getAbsolutePath());
		Resource r = rs.createResource(uri);

		com.ibm.db.models.db2.luw.LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		db.setName("SAMPLE");
		LUWTableSpace ts = LUWFactory.eINSTANCE.createLUWTableSpace();
		ts.setName("USERSPACE1");
		ts.setPageSize(PageSizeType.EIGHT_K_LITERAL);
		db.getTablespaces().add(ts);
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("APP");
		db.getSchemas().add(schema);
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		table.setName("T1");
		table.setDataCapture(DataCaptureType.CHANGES_LITERAL);
		// Setting the schema puts the table in the schema's table list, which is where the check
		// after loading finds it.
		table.setSchema(schema);
		table.setRegularDataTableSpace(ts);
		PLSQLPackage pkg = LUWFactory.eINSTANCE.createPLSQLPackage();
		pkg.setDialect(SourceDialect.PLSQL_LITERAL);
		schema.getModules().add(pkg);
		r.getContents().add(db);
		r.getContents().add(schema);
		r.getContents().add(table);
		// Passing null saves with the default options.
		r.save(null);

		// A new resource set makes getResource read the file instead of returning the objects
		// already in memory.
		ResourceSet rs2 = new ResourceSetImpl();
		rs2.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource loaded = rs2.getResource(uri, true);
		com.ibm.db.models.db2.luw.LUWDatabase db2 = (com.ibm.db.models.db2.luw.LUWDatabase) loaded.getContents().get(0);
		// EcoreUtil.equals compares the two content lists deeply, attributes and references
		// included.
		assertTrue(EcoreUtil.equals(r.getContents(), loaded.getContents()));
		LUWTable t2 = (LUWTable) ((DB2Schema) db2.getSchemas().get(0)).getTables().get(0);
		// The tablespace reference after loading must resolve to the loaded tablespace object
		// itself.
		assertSame(db2.getTablespaces().get(0), t2.getRegularDataTableSpace());
		assertSame(PageSizeType.EIGHT_K_LITERAL, t2.getRegularDataTableSpace().getPageSize());
		assertSame(SourceDialect.PLSQL_LITERAL, ((PLSQLPackage) ((DB2Schema) db2.getSchemas().get(0)).getModules().get(0)).getDialect());
	}
}
