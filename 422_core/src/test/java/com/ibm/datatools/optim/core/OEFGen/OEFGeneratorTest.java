/*
 * Checks the objects the generator builds for an export from in-memory SQL model tables and keys,
 * and that they survive a save to an OEF file and a reload. Each test assembles a database, schema
 * and tables with the helpers, then calls GenerateOEFObjects with per-table lists that line up by
 * index with the table list. The first test fixes the order and content of the six results. The
 * others cover the run identifier kept between calls and the failure on an unreadable domain
 * model.
 */
package com.ibm.datatools.optim.core.OEFGen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.nex.model.oef.AccessDefinition;
import com.ibm.nex.model.oef.AccessDefinitionRelationship;
import com.ibm.nex.model.oef.ColumnAssignment;
import com.ibm.nex.model.oef.ColumnMap;
import com.ibm.nex.model.oef.ExtractRequest;
import com.ibm.nex.model.oef.InsertRequest;
import com.ibm.nex.model.oef.Relationship;
import com.ibm.nex.model.oef.TableMap;
import com.ibm.nex.model.oef.YesNoChoice;
import com.ibm.nex.resource.oef.impl.OEFResourceImpl;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OEFGeneratorTest {

	/**
	 * Creates a table in the given schema with one column per name, in the order given; the tests
	 * reach columns by that order.
	 */
	private static PersistentTable table(Schema schema, String name, String... columns) {
		PersistentTable t = SQLTablesFactory.eINSTANCE.createPersistentTable();
		t.setName(name);
		t.setSchema(schema);
		for (String c : columns) {
			Column col = SQLTablesFactory.eINSTANCE.createColumn();
			col.setName(c);
			t.getColumns().add(col);
		}
		return t;
	}

	/**
	 * Builds a foreign key from the child to the given primary key, with the given member columns
	 * and enforced flag, and adds it to the child's constraints.
	 */
	private static ForeignKey fk(String name, PersistentTable child, PrimaryKey parent, boolean enforced, Column... members) {
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		fk.setName(name);
		fk.setEnforced(enforced);
		fk.setUniqueConstraint(parent);
		fk.getMembers().addAll(Arrays.asList(members));
		child.getConstraints().add(fk);
		return fk;
	}

	/** The export of a customer table with its orders: definition, map, masked column map, relationships, requests; saved and read back. */
	@Test
	void exportsTablesWithTheirRelationshipsAndMasking(@TempDir Path dir) throws Exception {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("SAMPLE");
		db.setVendor("DB2 UDB");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("APP");
		schema.setDatabase(db);
		PersistentTable customers = table(schema, "CUSTOMER_ADDRESSES", "ID", "NAME");
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		pk.getMembers().add(customers.getColumns().get(0));
		customers.getConstraints().add(pk);
		// The user-defined property on NAME holds the masking expression, which the test later
		// expects as the left side of that column's assignment.
		EAnnotation udp = ((Column) customers.getColumns().get(1)).addEAnnotation("UDP");
		udp.getDetails().put("columnMaskingMethod", "HASH_LOOKUP(NAME)");
		PersistentTable orders = table(schema, "ORDERS", "NO", "CUST");
		// Both keys join ORDERS.CUST to the customers' key and differ only in being enforced,
		// which decides where each one ends up in the output.
		ForeignKey enforced = fk("FK_CUST", orders, pk, true, (Column) orders.getColumns().get(1));
		ForeignKey loose = fk("FK_LOOSE", orders, pk, false, (Column) orders.getColumns().get(1));

		OEFGenerator gen = new OEFGeneratorImpl();
		List<Table> tables = Arrays.asList(customers, orders);
		// The lists line up with tables by index: customers is not a reference table and has no
		// filter and no limit, while orders is a reference table filtered on NO > 10 and limited
		// to 500 rows; RUN1 names the objects and TGT is the target schema.
		List<EObject> objects = gen.GenerateOEFObjects("RUN1", customers, tables, Arrays.asList(false, true),
				Arrays.asList("", "NO > 10"), Arrays.asList(0, 500), Arrays.asList(enforced, loose), "TGT");

		// Six objects in a fixed order: access definition, table map, column map, the loose
		// relationship, extract request and insert request.
		assertEquals(6, objects.size());
		AccessDefinition ad = (AccessDefinition) objects.get(0);
		assertEquals("RUN1.AD", ad.getName());
		assertEquals("SAMPLE.APP", ad.getDefaultQualifier());
		assertEquals("CUSTOMER_ADDRESSES", ad.getStartTableName());
		assertEquals(YesNoChoice.NO, ad.getTables().get(0).getReference());
		assertEquals(YesNoChoice.YES, ad.getTables().get(1).getReference());
		// An empty filter string comes back as no where clause at all, not as an empty one.
		assertNull(ad.getTables().get(0).getWhereClause());
		assertEquals("NO > 10", ad.getTables().get(1).getWhereClause());
		assertEquals(0, ad.getTables().get(0).getExtractLimit());
		assertEquals(500, ad.getTables().get(1).getExtractLimit());
		// the enforced key joins the definition: parent in the source schema, child in the target
		AccessDefinitionRelationship adRel = ad.getRelationships().get(0);
		assertEquals(1, ad.getRelationships().size());
		assertEquals("SAMPLE.APP.CUSTOMER_ADDRESSES", adRel.getParentTableName());
		assertEquals("TGT.ORDERS", adRel.getChildTableName());
		assertEquals("DB2 UDB", adRel.getType());

		TableMap map = (TableMap) objects.get(1);
		assertEquals("RUN1.TABLEMAP", map.getName());
		assertEquals("SAMPLE.APP", map.getSourceQualifier1());
		// The map's two qualifiers are the source schema, qualified by its database, and the
		// target schema given to the generator.
		assertEquals("TGT", map.getSourceQualifier2());
		assertEquals("RUN1.AD", map.getSourceValue1());
		assertEquals(2, map.getTableAssignments().size());
		// only the table with a masked column has a column map; its name keeps the last 12 characters of the table name
		ColumnMap cm = (ColumnMap) objects.get(2);
		// CUSTOMER_ADDRESSES has 18 characters; dropping the first six leaves ER_ADDRESSES, which
		// follows the run id and a dot.
		assertEquals("RUN1.ER_ADDRESSES", cm.getName());
		assertEquals(cm.getName(), map.getTableAssignments().get(0).getColumnMapName());
		assertNull(map.getTableAssignments().get(1).getColumnMapName());
		assertEquals("SAMPLE.APP.CUSTOMER_ADDRESSES", cm.getSourceTableName());
		assertEquals("TGT.CUSTOMER_ADDRESSES", cm.getDestinationTableName());
		// The unmasked ID maps to itself, while NAME takes its masking expression on the left and
		// keeps its own name on the right.
		ColumnAssignment id = cm.getColumnAssignments().get(0), name = cm.getColumnAssignments().get(1);
		assertEquals("ID", id.getLeft());
		assertEquals("ID", id.getRight());
		assertEquals("HASH_LOOKUP(NAME)", name.getLeft());
		assertEquals("NAME", name.getRight());
		// the key that is not enforced stands on its own: child in the source schema, parent in the target
		Relationship rel = (Relationship) objects.get(3);
		assertEquals("FK_LOOSE", rel.getName());
		assertEquals("SAMPLE.APP.ORDERS", rel.getChildTableName());
		assertEquals("TGT.CUSTOMER_ADDRESSES", rel.getParentTableName());
		// Left is the parent's key column and right is the child's member column.
		assertEquals("ID", rel.getColumnAssignments().get(0).getLeft());
		assertEquals("CUST", rel.getColumnAssignments().get(0).getRight());

		ExtractRequest er = (ExtractRequest) objects.get(4);
		assertEquals("RUN1.AD", er.getAccessDefinitionName());
		assertEquals("CUSTOMER_ADDRESSES", er.getPointAndShootStartTable());
		assertEquals(ad.getPointAndShootState().getType(), er.getPointAndShootState().getType());
		InsertRequest ir = (InsertRequest) objects.get(5);
		assertEquals("RUN1.TABLEMAP", ir.getTableMapName());
		// There is one table setting per exported table, in table order, so ORDERS is second.
		assertEquals(2, ir.getTableSettings().size());
		assertEquals("ORDERS", ir.getTableSettings().get(1).getName());

		File file = dir.resolve("export.oef").toFile();
		// The objects are saved through the generator and read back with a fresh OEF resource, so
		// the checks cover what was written, not the objects in memory.
		gen.SaveObjectsToResource(objects, URI.createFileURI(file.getPath()));
		OEFResourceImpl back = new OEFResourceImpl(URI.createFileURI(file.getPath()));
		back.load(Collections.emptyMap());
		assertEquals(6, back.getContents().size());
		assertEquals("NO > 10", ((AccessDefinition) back.getContents().get(0)).getTables().get(1).getWhereClause());
	}

	/** A later run with no identifier keeps the last one given. */
	@Test
	void theIdentifierIsKeptForLaterRuns() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("D");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S");
		schema.setDatabase(db);
		PersistentTable t = table(schema, "T", "A");
		OEFGenerator gen = new OEFGeneratorImpl();
		List<Table> one = Collections.singletonList(t);
		gen.GenerateOEFObjects("X", t, one, Arrays.asList(false), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), "S2");
		// With a null identifier, the generator reuses the X stored by the previous call on the
		// same instance.
		List<EObject> again = gen.GenerateOEFObjects(null, t, one, Arrays.asList(false), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), "S2");
		assertEquals("X.AD", ((AccessDefinition) again.get(0)).getName());
		// no masked column: no column map, no relationship
		assertEquals(4, again.size());
		// With no column map and no relationship, the extract request moves up to index 2.
		assertTrue(again.get(2) instanceof ExtractRequest);
	}

	/** A column whose domain model cannot be read stops every export rather than going out unmasked. */
	@Test
	void aDomainModelThatCannotBeReadStopsTheExport(@TempDir Path dir) {
		// Outside the workbench no plug-in instance may exist yet; one is created so that its
		// resource set can be given a factory for .ddm files.
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		DataToolsPlugin.getDefault().getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap()
				.put("ddm", new XMIResourceFactoryImpl());
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName("D");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("HR");
		schema.setDatabase(db);
		PersistentTable t = table(schema, "EMP", "SSN");
		EAnnotation domain = ((Column) t.getColumns().get(0)).addEAnnotation("ColumnDomain");
		// The domain name points into domains.ddm, which is never created in the temporary folder,
		// so loading it fails.
		domain.getDetails().put("DomainName", URI.createFileURI(dir.resolve("domains.ddm").toString()) + "?/Model/SSN");
		OEFGenerator gen = new OEFGeneratorImpl();
		// Two runs on one generator: the second must fail the same way, so a failure does not
		// leave state that lets a later export through.
		for (int run = 0; run < 2; run++) {
			assertThrows(IllegalStateException.class, () -> gen.GenerateOEFObjects("X", t, Collections.singletonList(t),
					Arrays.asList(false), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), "S2"));
		}
	}
}
