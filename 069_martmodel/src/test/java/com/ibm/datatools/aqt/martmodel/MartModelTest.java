/*
 * Tests of the mart model, each building its own objects: a mart saved to a file and loaded back,
 * trace levels found by value, validation against a database built in memory, the fact table
 * status set through a transactional editing domain and undone, and the size estimate with its
 * listeners. The helpers build one two-table star mart and a matching SQL database with a primary
 * key on PRODUCT.ID; errors validates a mart against that database and keeps only the error
 * messages.
 */
package com.ibm.datatools.aqt.martmodel;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.aqt.martmodel.util.MartResourceFactoryImpl;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.StatisticsProvider;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MartModelTest {

	private static final MartFactory F = MartFactory.eINSTANCE;

	/** A star: SALES (the fact table, child) references PRODUCT (its dimension, parent) on PID = ID. */
	private static Mart star(String name) {
		// Tables go into the mart in this order, so the tests read SALES at index 0 and PRODUCT at
		// index 1.
		Mart mart = F.createMart();
		mart.setName(name);
		Table sales = table("S", "SALES", "ID", "PID");
		Table product = table("S", "PRODUCT", "ID");
		mart.getTable().add(sales);
		mart.getTable().add(product);
		Reference ref = F.createReference();
		// The reference links both ends, so PRODUCT's referencesParent and SALES's
		// referencesDependent hold it; PRODUCT is thus a parent and, with no user status, not a
		// fact table, while SALES, a parent of nothing, is one.
		ref.setParent(product);
		ref.setDependent(sales);
		ref.setParentTableSchema("S");
		ref.setParentTableName("PRODUCT");
		ref.setDependentTableSchema("S");
		ref.setDependentTableName("SALES");
		ref.getParentColumn().add(refColumn("ID"));
		ref.getDependentColumn().add(refColumn("PID"));
		ref.setIsRuntimeJoin(true);
		mart.getReference().add(ref);
		return mart;
	}

	/**
	 * Every column made here is a non-key INTEGER column that is not nullable, added in the order
	 * given.
	 */
	private static Table table(String schema, String name, String... columns) {
		Table t = F.createTable();
		t.setSchema(schema);
		t.setName(name);
		for (String c : columns) {
			Column col = F.createNonPKColumn();
			col.setName(c);
			col.setDataType(DataType.INTEGER);
			col.setNullable(false);
			t.getColumn().add(col);
		}
		return t;
	}

	private static ReferenceColumnType refColumn(String name) {
		ReferenceColumnType c = F.createReferenceColumnType();
		c.setName(name);
		return c;
	}

	/** The database the mart is built on, as the served SQL model holds it. */
	private static DatabaseCache database() {
		// The database mirrors star: schema S with SALES(ID, PID) and PRODUCT(ID), where PRODUCT's
		// only column, ID, is its primary key.
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema s = SQLSchemaFactory.eINSTANCE.createSchema();
		s.setName("S");
		db.getSchemas().add(s);
		dbTable(s, "SALES", "ID", "PID");
		PersistentTable product = dbTable(s, "PRODUCT", "ID");
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		pk.getMembers().add(product.getColumns().get(0));
		product.getConstraints().add(pk);
		return new DatabaseCache(db);
	}

	private static PersistentTable dbTable(Schema s, String name, String... columns) {
		PersistentTable t = SQLTablesFactory.eINSTANCE.createPersistentTable();
		t.setName(name);
		for (String c : columns) {
			org.eclipse.datatools.modelbase.sql.tables.Column col = SQLTablesFactory.eINSTANCE.createColumn();
			col.setName(c);
			IntegerDataType type = SQLDataTypesFactory.eINSTANCE.createIntegerDataType();
			type.setName("INTEGER");
			col.setContainedType(type);
			t.getColumns().add(col);
		}
		s.getTables().add(t);
		return t;
	}

	private static List<String> errors(Mart mart) {
		// The validator finds the database under the DatabaseCache class as key; the
		// "SlowValidation" entry is set to TRUE for every run here.
		Map<Object, Object> context = Diagnostician.INSTANCE.createDefaultContext();
		context.put(DatabaseCache.class, database());
		context.put("SlowValidation", Boolean.TRUE);
		BasicDiagnostic diagnostics = new BasicDiagnostic();
		Diagnostician.INSTANCE.validate(mart, diagnostics, context);
		List<String> result = new ArrayList<String>();
		// Only the direct children of the diagnostic are read, and warnings or infos among them
		// are dropped, so an empty list means no errors.
		for (Diagnostic d : diagnostics.getChildren()) {
			if (d.getSeverity() == Diagnostic.ERROR) {
				result.add(d.getMessage());
			}
		}
		return result;
	}

	@Test
	void martModelFileSavedAndLoaded(@TempDir Path dir) throws Exception {
		ResourceSet rs = new ResourceSetImpl();
		// The "mart" extension is mapped to the mart resource factory so the file is written and
		// read by it.
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("mart", new MartResourceFactoryImpl());
		URI uri = URI.createFileURI(new File(dir.toFile(), "default.mart").getAbsolutePath());
		Resource r = rs.createResource(uri);
		DocumentRoot root = F.createDocumentRoot();
		MartModel model = F.createMartModel();
		model.setVersion(MartModelVersion._10);
		model.setMart(star("SALESMART"));
		root.setMartModel(model);
		r.getContents().add(root);
		r.save(null);

		// A second resource set makes getResource read the file, since the first set would hand
		// back the resource it already holds.
		ResourceSet rs2 = new ResourceSetImpl();
		rs2.getResourceFactoryRegistry().getExtensionToFactoryMap().put("mart", new MartResourceFactoryImpl());
		Resource loaded = rs2.getResource(uri, true);
		Mart mart = ((DocumentRoot) loaded.getContents().get(0)).getMartModel().getMart();
		assertEquals("SALESMART", mart.getName());
		assertEquals(2, mart.getTable().size());
		// Loading keeps the saved order, so index 1 of SALES's columns is PID and the reference
		// resolves to the same loaded table objects.
		Table sales = mart.getTable().get(0), product = mart.getTable().get(1);
		assertEquals("PID", sales.getColumn().get(1).getName());
		assertEquals(DataType.INTEGER, sales.getColumn().get(1).getDataType());
		Reference ref = mart.getReference().get(0);
		assertSame(product, ref.getParent());
		assertSame(sales, ref.getDependent());
		assertTrue(product.getReferencesParent().contains(ref));
		assertTrue(sales.getReferencesDependent().contains(ref));
		assertEquals("ID", ref.getParentColumn().get(0).getName());
	}

	@Test
	void traceLevelsAreFoundByTheirValues() {
		// Each literal must come back as the same instance from get with its own value.
		for (CTraceLevel level : CTraceLevel.values()) {
			assertSame(level, CTraceLevel.get(level.getValue()));
		}
	}

	@Test
	void starMartIsValidAndItsChildIsTheFactTable() {
		Mart mart = star("SALESMART");
		// The star passes with zero errors against the database from database().
		assertEquals(List.of(), errors(mart));
		FactTableStatus sales = mart.getTable().get(0).getFactTableStatus();
		assertTrue(sales.isSystemStatus());
		assertTrue(sales.isFactTable());
		assertFalse(mart.getTable().get(1).getFactTableStatus().isFactTable());
	}

	@Test
	void validationFindsBadNameMissingTableAndNoFactTable() {
		Mart badName = star("1SALES");
		// The error list is also passed as the failure message, so a failing check prints what the
		// validator found.
		assertTrue(errors(badName).stream().anyMatch(m -> m.contains("begins with a letter")), errors(badName).toString());

		Mart unknownTable = star("M");
		// Renaming PRODUCT to NOSUCH leaves a mart table with no table of that name in schema S.
		unknownTable.getTable().get(1).setName("NOSUCH");
		assertTrue(errors(unknownTable).contains("Table NOSUCH is not in the database."), errors(unknownTable).toString());

		// Both tables set as dimensions by a user: no fact table left.
		Mart noFact = star("M");
		// SALES gets a user status of FALSE; PRODUCT keeps the system status and, being a parent,
		// is not a fact table, so none is left.
		noFact.getTable().get(0).setIsFactTable(IsFactTable.FALSE);
		assertTrue(errors(noFact).contains("Mart M has no fact table."), errors(noFact).toString());
	}

	@Test
	void factTableStatusSetThroughTheEditingDomainAndUndone() {
		TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		domain.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("mart", new MartResourceFactoryImpl());
		// The mart goes into a resource of the domain's own resource set; the mem:/ resource is
		// never saved.
		Resource r = domain.getResourceSet().createResource(URI.createURI("mem:/m.mart"));
		Mart mart = star("M");
		r.getContents().add(mart);
		Table product = mart.getTable().get(1);

		// As these calls show, a first argument of true gives a user status: TRUE here, so
		// getFactTableStatus reports it as not a system status.
		product.setFactTableStatus(domain, new FactTableStatus(true, true));
		assertEquals(IsFactTable.TRUE, product.getIsFactTable());
		assertFalse(product.getFactTableStatus().isSystemStatus());
		assertTrue(product.getFactTableStatus().isFactTable());

		// A first argument of false hands the choice to the system and stores UNDEFINED; the
		// second argument is then ignored, and PRODUCT, a parent, is judged not a fact table.
		product.setFactTableStatus(domain, new FactTableStatus(false, true));
		assertEquals(IsFactTable.UNDEFINED, product.getIsFactTable());
		assertTrue(product.getFactTableStatus().isSystemStatus());
		assertFalse(product.getFactTableStatus().isFactTable());

		// Undo reverts only the latest command, so the user status TRUE comes back.
		domain.getCommandStack().undo();
		assertEquals(IsFactTable.TRUE, product.getIsFactTable());
	}

	/** Statistics of one table S.SALES: its row count and, per column, cardinality and length. */
	private static class SalesStatistics extends StatisticsProvider {
		/**
		 * Caches are keyed by schema and table, and by column after that; createCaches loads
		 * nothing, and the provider accepts any database cache.
		 */
		SalesStatistics(double rows) {
			rowCountCache.put("S.SALES", rows);
			columnCardinalityCache.put("S.SALES.ID", 1000.0);
			columnLengthCache.put("S.SALES.ID", 4);
		}

		@Override
		public IStatus createCaches() {
			return Status.OK_STATUS;
		}

		@Override
		public boolean supportsDatabaseCache(DatabaseCache aDbCache) {
			return true;
		}
	}

	@Test
	void martSizeSumsTheTablesEstimatesAndTellsItsListeners() {
		Mart mart = F.createMart();
		mart.setName("M");
		Table sales = table("S", "SALES", "ID");
		mart.getTable().add(sales);
		List<Double> told = new ArrayList<Double>();
		mart.addMartSizeListener((m, size) -> told.add(size));

		// 1,000,000 rows of a column with 1000 values: 10 bits a row of bank data, 3.75 bytes a row
		// of administrative overhead, a 4000 byte dictionary on each of the 2 worker nodes.
		double size = mart.calculateTotalSize(new SalesStatistics(1000000), 2);
		// 1,000,000 rows × 10 bits / 8 = 1,250,000 bytes, 1,000,000 × 3.75 = 3,750,000 bytes, 2 ×
		// 4000 = 8000 bytes, for 5,008,000 in all.
		assertEquals(1250000 + 3750000 + 2 * 4000, size, 0.001);
		// With one table, that table's estimate, the mart total and the partial size are the same
		// number, and the listener is told it once.
		assertEquals(size, sales.getEstimatedSize().getTotalSize(), 0.001);
		assertEquals(size, mart.getPartialSize(), 0.001);
		assertEquals(List.of(size), told);

		// A table that references itself cannot be estimated: no total, the partial size of the rest.
		Reference self = F.createReference();
		self.setParent(sales);
		self.setDependent(sales);
		mart.getReference().add(self);
		// The self reference makes the mart return -1 and clear the estimate SALES got in the
		// first call; with SALES the only table, the partial size falls to 0.
		assertEquals(-1, mart.calculateTotalSize(new SalesStatistics(1000000), 2));
		assertNull(sales.getEstimatedSize());
		assertEquals(0, mart.getPartialSize());
	}
}
