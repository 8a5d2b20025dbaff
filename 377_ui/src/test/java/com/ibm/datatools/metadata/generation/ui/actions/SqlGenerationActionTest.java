/*
 * Builds a mapping in memory between two databases and checks the first line of the insert script
 * that SqlGenerationAction.generateQuery produces from it. The source database SOURCES has schema
 * SRC, the target database SAMPLE has schema TGT, and each holds a table CUST with a column ID.
 * One mapping set maps SRC.CUST to TGT.CUST and maps ID to ID inside it. A GenerationHelperImpl
 * receives the mapping root, a platform holding only the target database, and the insert and fully
 * qualified options. The test expects the target table to be named by schema and table alone, as
 * "INSERT INTO TGT.CUST".
 */
package com.ibm.datatools.metadata.generation.ui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.Bundle;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.metadata.generation.ui.GenerationHelperImpl;
import com.ibm.datatools.metadata.generation.ui.PlatformObj;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.engine.EnginePlugin;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.impl.MSLResourceSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.resolvers.DB2DomainResolver;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;

/** Generate Script's insert statements with the wizard's default options, on a mapping within one database. */
class SqlGenerationActionTest {

	/**
	 * Builds a table with exactly one column and adds it to the schema. The value mappings below
	 * reach that column as "$c/ID" and "$k/ID".
	 */
	private static PersistentTable table(Schema schema, String name, String column) {
		PersistentTable t = SQLTablesFactory.eINSTANCE.createPersistentTable();
		t.setName(name);
		Column c = SQLTablesFactory.eINSTANCE.createColumn();
		c.setName(column);
		t.getColumns().add(c);
		schema.getTables().add(t);
		return t;
	}

	/**
	 * Builds a path with a variable name and a value. Later paths refer to the name with a "$"
	 * prefix, as "$c/ID" uses the c bound here. A null name is passed for paths that bind no
	 * variable.
	 */
	private static MSLPath path(String name, String value) {
		MSLPath path = MSLFactory.eINSTANCE.createMSLPath();
		path.setName(name);
		path.setValue(value);
		return path;
	}

	@Test
	void theInsertOfAPlatformThatIsNotFederatedNamesItsTargetBySchema() throws Exception {
		// The EnginePlugin instance is only constructed, never stored: the test relies on what the
		// constructor does, not on holding a reference.
		new EnginePlugin();
		// the editor plug-in whose log the engine is given: its bundle a stand-in
		Field bundle = Plugin.class.getDeclaredField("bundle");
		bundle.setAccessible(true);
		// The proxy answers getSymbolicName with the editor plug-in's id. Every other call gets
		// false, 0, 0L or null according to its return type, because returning null for a
		// primitive return type from an InvocationHandler throws NullPointerException.
		bundle.set(new MSLEditorPlugin(), Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> m.getName().equals("getSymbolicName") ? "com.ibm.datatools.metadata.mapping.editor"
						: m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType() == int.class ? Integer.valueOf(0)
								: m.getReturnType() == long.class ? Long.valueOf(0) : null));
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		Database target = null;
		// Builds both sides in one pass: "SRC" becomes database SOURCES on the input side, and
		// "TGT" becomes database SAMPLE on the output side. Because TGT comes last, target ends up
		// holding SAMPLE.
		for (String name : new String[] { "SRC", "TGT" }) {
			Database db = com.ibm.db.models.db2.DB2ModelFactory.eINSTANCE.createDB2Database();
			db.setName(name.equals("SRC") ? "SOURCES" : "SAMPLE");
			db.setVendor("Derby");
			Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
			schema.setName(name);
			db.getSchemas().add(schema);
			table(schema, "CUST", "ID");
			MSLResourceSpecification spec = MSLFactory.eINSTANCE.createMSLResourceSpecification();
			((MSLResourceSpecificationImpl) spec).setDomainResolver(new DB2DomainResolver());
			spec.setResourceObject(db);
			// The specification's root is the database name, and its location is the schema name
			// plus ".dbm", for example "TGT.dbm".
			spec.setRoot(db.getName());
			spec.setLocation(name + ".dbm");
			(name.equals("SRC") ? root.getInputs() : root.getOutputs()).add(spec);
			// The names s and t are the variables the table paths start from, "$s/SRC/CUST" and
			// "$t/TGT/CUST".
			spec.setName(name.equals("SRC") ? "s" : "t");
			(name.equals("SRC") ? MSLMappingModelHelper.getMSLMappingRoot(root).getInputs() : MSLMappingModelHelper.getMSLMappingRoot(root).getOutputs()).add(db);
			target = db;
		}
		// One set maps table to table and binds c and k. Its single child maps the column, using
		// those two variables.
		MSLMappingSpecification set = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		root.getChildren().add(set);
		set.getInputs().add(path("c", "$s/SRC/CUST"));
		set.getOutputs().add(path("k", "$t/TGT/CUST"));
		MSLMappingSpecification value = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		set.getChildren().add(value);
		value.getInputs().add(path(null, "$c/ID"));
		value.getOutputs().add(path(null, "$k/ID"));

		// the target database chosen as a platform that is not federated
		GenerationHelperImpl helper = new GenerationHelperImpl();
		helper.setMappingRoot(root);
		// The platform holds only the target database. setQGCallback is called after the mapping
		// root and the platform are set, and the expected line depends on the callback it picks
		// naming the table by schema.
		PlatformObj platform = new PlatformObj();
		platform.setDb(target);
		helper.setDeploymentPlatform(platform);
		helper.setQGCallback();
		helper.setCreateInsert(true);
		helper.setCreateFullyQualified(true);

		// Only the text before the first newline is compared. If the script held no newline,
		// indexOf would return -1 and substring would throw StringIndexOutOfBoundsException.
		String script = new SqlGenerationAction(null, root, null, null, helper).generateQuery();
		assertEquals("INSERT INTO TGT.CUST", script.substring(0, script.indexOf('\n')));
	}
}
