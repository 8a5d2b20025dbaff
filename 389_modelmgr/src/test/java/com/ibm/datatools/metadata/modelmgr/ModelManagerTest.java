/*
 * Builds a DB2 database model in memory and runs it through a ModelManager outside the workbench.
 * One transform uses the SQL-to-XSD transformer and records the original and derived models and
 * the object mapping between them. A bare schema with no transformer for its model is refused with
 * a ModelManagerException. Two databases combined into one schema yield a single global element.
 */
package com.ibm.datatools.metadata.modelmgr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.metadata.modelmgr.modelxforms.ModelXformsPackage;
import com.ibm.datatools.metadata.modelmgr.modelxforms.SQL2XSDTransformer;
import com.ibm.db.models.db2.DB2Database;
import com.ibm.db.models.db2.DB2ModelFactory;

/** Relational models turned into XML schemas by the model manager, outside the workbench. */
class ModelManagerTest {

	@BeforeAll
	static void plugin() {
		// The plug-in object is built once for the class, since nothing starts it here.
		new ModelmgrPlugin();
	}

	/**
	 * One database, SAMPLE, with schema SALES holding table ORDERS and columns ID and QTY. The
	 * table joins the schema through setSchema rather than through the schema's table list.
	 */
	private static DB2Database database() {
		DB2Database db = DB2ModelFactory.eINSTANCE.createDB2Database();
		db.setName("SAMPLE");
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES");
		db.getSchemas().add(schema);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("ORDERS");
		table.setSchema(schema);
		for (String name : List.of("ID", "QTY")) {
			Column column = SQLTablesFactory.eINSTANCE.createColumn();
			column.setName(name);
			table.getColumns().add(column);
		}
		return db;
	}

	@Test
	void aDatabaseIsTransformedByTheTransformerRegisteredForItsModel() throws Exception {
		ModelManager manager = ModelMgrFactory.eINSTANCE.createModelManager();
		DB2Database db = database();
		// The second argument is null; the result is cast to ModelMap to reach the transformer and
		// the mappings.
		ModelMap map = (ModelMap) manager.transform(db, null);

		assertInstanceOf(SQL2XSDTransformer.class, map.getTransformer());
		// The transformer's class is the one made by ModelXformsPackage, which gives it
		// ModelTransformer as super type when its contents are initialized.
		assertSame(ModelXformsPackage.eINSTANCE.getSQL2XSDTransformer(), map.getTransformer().eClass());
		assertTrue(ModelMgrPackage.eINSTANCE.getModelTransformer().isSuperTypeOf(map.getTransformer().eClass()));
		assertEquals(List.of(db), map.getOriginalModel());
		XSDSchema xsd = (XSDSchema) map.getDerivedModel().get(0);
		assertEquals(List.of(xsd), manager.getDerivedModels());
		// The database itself maps to a root element declaration, and its schema maps to some
		// derived object as well.
		XSDElementDeclaration root = (XSDElementDeclaration) map.getOriginal2DerivedMap().get(db);
		assertNotNull(root);
		assertNotNull(map.getOriginal2DerivedMap().get(db.getSchemas().get(0)));
	}

	@Test
	void aModelNoTransformerIsRegisteredForIsRefused() {
		ModelManager manager = ModelMgrFactory.eINSTANCE.createModelManager();
		// A plain Schema, outside the DB2 model; the message is expected to name its
		// implementation class.
		Schema plain = SQLSchemaFactory.eINSTANCE.createSchema();
		ModelManagerException e = assertThrows(ModelManagerException.class, () -> manager.transform(plain, null));
		assertTrue(e.getMessage().contains(plain.getClass().getName()), e.getMessage());
	}

	@Test
	void combinedDatabasesShareOneRootElement() throws Exception {
		DB2Database other = database();
		other.setName("OTHER");
		// Two databases with different names, SAMPLE and OTHER, are combined into one schema.
		XSDSchema xsd = ModelMgrFactory.eINSTANCE.createModelManager().transformAndCombine(new EObject[] { database(), other });

		// Both databases share one global element declaration rather than getting one each.
		assertEquals(1, xsd.getElementDeclarations().size());
	}
}
