/*
 * Checks that the Informix resource handler's postLoad replaces a plain table, primary key and
 * trigger with their Informix classes when it runs on a model marked as DTP_752. It also checks
 * that postLoad moves the trigger's action and condition into its FOR EACH part. A second test
 * checks that the Informix element factory creates Informix tables and triggers. oldFile writes
 * the roots to a temporary file, swaps its version marker for the older one and reloads it into a
 * resource of its own.
 */
package com.ibm.datatools.core.informix.forwardmigration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.datatools.enablement.ibm.util.ModelVersion;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsFactory;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.core.informix.modelFactory.InformixModelElementFactory;
import com.ibm.datatools.internal.core.resource.DataModelResource;
import com.ibm.db.models.informix.constraints.InformixPrimaryKey;
import com.ibm.db.models.informix.tables.InformixTable;
import com.ibm.db.models.informix.tables.InformixTrigger;

class InformixDataModelResourceHandlerTest {

	/**
	 * JUnit gives each test a fresh temporary directory and removes it afterwards, so each old.dbm
	 * stays apart.
	 */
	@TempDir
	Path dir;

	/** A model (its objects all roots, as in the SQL model) saved, then marked with an older version. */
	private DataModelResource oldFile(ModelVersion version, EObject... roots) throws Exception {
		File file = dir.resolve("old.dbm").toFile();
		DataModelResource out = new DataModelResource(URI.createFileURI(file.getPath()));
		out.getContents().addAll(Arrays.asList(roots));
		out.save(Collections.emptyMap());
		// Every occurrence of the current version's URI string is replaced, so the whole file
		// reads as the older version.
		String text = Files.readString(file.toPath()).replace(ModelVersion.CURRENT_VERSION.getURIString(), version.getURIString());
		Files.writeString(file.toPath(), text);
		DataModelResource in = new DataModelResource(URI.createFileURI(file.getPath()));
		// The reloaded resource is put in a new resource set before loading, apart from the
		// resource that saved the file.
		new ResourceSetImpl().getResources().add(in);
		in.load(Collections.emptyMap());
		return in;
	}

	@Test
	void anOldInformixModelGetsInformixTablesKeysAndTriggers() throws Exception {
		// (a database of its own needs the platform's database definitions: the schema stands alone here)
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("ORDERS");
		table.setSchema(schema);
		PrimaryKey key = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		key.setName("PK");
		// The key is held in the table's constraints, so migration must replace it inside the
		// table it belongs to.
		table.getConstraints().add(key);
		Trigger trigger = SQLTablesFactory.eINSTANCE.createTrigger();
		trigger.setName("TR");
		trigger.setSchema(schema);
		// The trigger is a root of its own that refers to the table, so after migration that
		// reference must lead to the replacing table, which assertSame checks below.
		trigger.setSubjectTable(table);
		SQLStatementDefault statement = SQLStatementsFactory.eINSTANCE.createSQLStatementDefault();
		statement.setSQL("DELETE FROM LOG");
		// The statement and the when condition are set on the trigger's plain features, from which
		// the handler must move them into the Informix FOR EACH features.
		trigger.getActionStatement().add(statement);
		SearchCondition when = SQLExpressionsFactory.eINSTANCE.createSearchConditionDefault();
		trigger.setWhen(when);

		// The roots go in as schema, table, trigger, so index 0 of the contents is the schema.
		DataModelResource resource = oldFile(ModelVersion.DTP_752, schema, table, trigger);
		new InformixDataModelResourceHandler().postLoad(resource);

		Schema s = (Schema) resource.getContents().get(0);
		// The table is reached through the schema, so the replacement must also keep the schema's
		// link to it.
		InformixTable t = assertInstanceOf(InformixTable.class, s.getTables().get(0));
		assertEquals("ORDERS", t.getName());
		InformixPrimaryKey k = assertInstanceOf(InformixPrimaryKey.class, t.getConstraints().get(0));
		assertEquals("PK", k.getName());
		InformixTrigger tr = assertInstanceOf(InformixTrigger.class, s.getTriggers().get(0));
		assertSame(t, tr.getSubjectTable());
		// the trigger's body is in its FOR EACH part now
		assertEquals("DELETE FROM LOG", ((SQLStatementDefault) tr.getForeachActionStmt().get(0)).getSQL());
		// Only the condition's kind is checked, since the default search condition carries no text
		// here.
		assertInstanceOf(SearchCondition.class, tr.getForeachWhenCondition());
	}

	@Test
	void newElementsOfAnInformixDatabaseAreInformixOnes() {
		InformixModelElementFactory factory = new InformixModelElementFactory();
		assertInstanceOf(InformixTable.class, factory.create(SQLTablesPackage.eINSTANCE.getPersistentTable()));
		// The trigger model class gives an InformixTrigger, just as the persistent table class
		// gives an InformixTable.
		assertInstanceOf(InformixTrigger.class, factory.create(SQLTablesPackage.eINSTANCE.getTrigger()));
	}
}
