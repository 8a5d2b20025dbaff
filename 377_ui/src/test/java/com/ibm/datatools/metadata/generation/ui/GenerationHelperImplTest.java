/*
 * Tests deployment-platform, nickname and view choices of GenerationHelperImpl over in-memory DB2
 * models. The helpers mirror those of the query-generator test: database returns the APP schema of
 * a new database, table adds untyped columns, resource registers a database as a named input or
 * output, and path makes a named path. The calls keep the order the helper needs: setMappingRoot
 * first, because nicknames and views come from the mapping's paths. Then come
 * findDeploymentPlatforms, setDeploymentPlatform (which drops earlier nicknames and views),
 * getRemoteTableObjects and setQGCallback, then setCreateView(true) before getViewObjects, and
 * last addModelsToDBM.
 */
package com.ibm.datatools.metadata.generation.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.metadata.mapping.engine.EnginePlugin;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.impl.MSLResourceSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.resolvers.DB2DomainResolver;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.db.models.db2.luw.LUWNickname;

/**
 * The generation wizard's choices for a mapping of a table of one database into a table of another: the target
 * database is the one deployment platform, federated; the source table gets a nickname there, the target a view, and
 * both are added to the target's model when the script is written.
 */
class GenerationHelperImplTest {

	private static Schema database(String name) {
		Database db = com.ibm.db.models.db2.DB2ModelFactory.eINSTANCE.createDB2Database();
		db.setName(name);
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("APP");
		db.getSchemas().add(schema);
		return schema;
	}

	/**
	 * Columns get names only, no types; the helper under test reads tables, schemas and databases,
	 * not column types.
	 */
	private static PersistentTable table(Schema schema, String name, String... columns) {
		PersistentTable t = SQLTablesFactory.eINSTANCE.createPersistentTable();
		t.setName(name);
		for (String c : columns) {
			Column column = SQLTablesFactory.eINSTANCE.createColumn();
			column.setName(c);
			t.getColumns().add(column);
		}
		schema.getTables().add(t);
		return t;
	}

	private static void resource(MSLMappingRootSpecification root, boolean input, String name, Database db) {
		MSLResourceSpecification spec = MSLFactory.eINSTANCE.createMSLResourceSpecification();
		((MSLResourceSpecificationImpl) spec).setDomainResolver(new DB2DomainResolver());
		spec.setResourceObject(db);
		spec.setRoot(db.getName());
		// The location, here "s.dbm" or "t.dbm", becomes the platform path of an output database.
		spec.setLocation(name + ".dbm");
		(input ? root.getInputs() : root.getOutputs()).add(spec);
		spec.setName(name);
		(input ? MSLMappingModelHelper.getMSLMappingRoot(root).getInputs() : MSLMappingModelHelper.getMSLMappingRoot(root).getOutputs()).add(db);
	}

	private static MSLPath path(String name, String value) {
		MSLPath path = MSLFactory.eINSTANCE.createMSLPath();
		path.setName(name);
		path.setValue(value);
		return path;
	}

	@Test
	void federatedPlatformWithNicknamesAndViewsAddedToItsModel() {
		new EnginePlugin();
		Schema sales = database("SALES");
		PersistentTable customer = table(sales, "CUSTOMER", "ID", "NAME");
		Schema crm = database("CRM");
		PersistentTable client = table(crm, "CLIENT", "ID", "FULLNAME");

		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		resource(root, true, "s", sales.getDatabase());
		resource(root, false, "t", crm.getDatabase());
		MSLMappingSpecification set = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		root.getChildren().add(set);
		set.getInputs().add(path("c", "$s/APP/CUSTOMER"));
		set.getOutputs().add(path("k", "$t/APP/CLIENT"));

		GenerationHelperImpl helper = new GenerationHelperImpl();
		helper.setMappingRoot(root);
		List platforms = helper.findDeploymentPlatforms(root);
		// One output database gives one platform. It is federated because the input database SALES
		// differs by name from the output database CRM.
		assertEquals(1, platforms.size());
		PlatformObj platform = (PlatformObj) platforms.get(0);
		assertSame(crm.getDatabase(), platform.getDb());
		assertEquals("t.dbm", platform.getPlatformPath());
		assertTrue(platform.isFederated());

		helper.setDeploymentPlatform(platform);
		// Only CUSTOMER, read from SALES, needs a nickname. The nickname is named as the table, in
		// a schema named as the table's schema, APP.
		List remotes = helper.getRemoteTableObjects();
		assertEquals(1, remotes.size());
		RemoteTableObject remote = (RemoteTableObject) remotes.get(0);
		assertSame(customer, remote.getRemoteTable());
		assertEquals("APP", remote.getNicknameSchemaName());
		assertEquals("CUSTOMER", remote.getNicknameName());
		// Called after the platform is set, because the callback is chosen from the current
		// platform; a platform that is not federated would leave it null.
		helper.setQGCallback();
		assertTrue(helper.getQGCallback() instanceof QGCallbackFederationImpl);

		// With createView still false, getViewObjects would return null.
		helper.setCreateView(true);
		List views = helper.getViewObjects();
		assertEquals(1, views.size());
		ViewObject view = (ViewObject) views.get(0);
		assertSame(client, view.getTargetTable());
		// One view per table the mapping writes, named V_ followed by the table's name.
		assertEquals("V_CLIENT", view.getView().getName());

		// The nickname goes into CRM's existing APP schema, found by name, rather than into the
		// schema object made for the nickname, and the view follows. Tables already in the schema
		// are not added twice, which gives the order CLIENT, nickname, view.
		helper.addModelsToDBM();
		List<String> added = new ArrayList<String>();
		for (Object t : crm.getTables()) {
			added.add((t instanceof LUWNickname ? "nickname " : "") + ((org.eclipse.datatools.modelbase.sql.tables.Table) t).getName());
		}
		assertEquals(List.of("CLIENT", "nickname CUSTOMER", "V_CLIENT"), added);
	}

	@Test
	void aTableOfThePlatformDatabaseFromAnotherModelGetsNoNickname() {
		new EnginePlugin();
		Schema sales = database("SALES");
		table(sales, "CUSTOMER", "ID");
		Schema crmModel = database("CRM");
		table(crmModel, "CONTACT", "ID");
		Schema crm = database("CRM");
		table(crm, "CLIENT", "ID");

		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		resource(root, true, "s", sales.getDatabase());
		// A second, separate database object also named CRM is an input. The platform is still
		// federated because of SALES, but CONTACT gets no nickname: databases are compared by
		// name, not by object.
		resource(root, true, "m", crmModel.getDatabase());
		resource(root, false, "t", crm.getDatabase());
		MSLMappingSpecification set = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		root.getChildren().add(set);
		set.getInputs().add(path("c", "$s/APP/CUSTOMER"));
		set.getInputs().add(path("n", "$m/APP/CONTACT"));
		set.getOutputs().add(path("k", "$t/APP/CLIENT"));

		GenerationHelperImpl helper = new GenerationHelperImpl();
		helper.setMappingRoot(root);
		helper.setDeploymentPlatform((PlatformObj) helper.findDeploymentPlatforms(root).get(0));
		List remotes = helper.getRemoteTableObjects();
		assertEquals(1, remotes.size());
		assertEquals("CUSTOMER", ((RemoteTableObject) remotes.get(0)).getNicknameName());
	}

	@Test
	void twoModelsOfOneDatabaseAreNotFederated() {
		// Both databases are distinct objects named MAPDB. Once the platform's own name is
		// removed, no other input name is left, so the platform is not federated. No mapping root
		// or EnginePlugin is set up, since findDeploymentPlatforms reads only the root it is
		// given.
		MSLMappingRootSpecification root = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		resource(root, true, "s", database("MAPDB").getDatabase());
		resource(root, false, "t", database("MAPDB").getDatabase());
		List platforms = new GenerationHelperImpl().findDeploymentPlatforms(root);
		assertFalse(((PlatformObj) platforms.get(0)).isFederated());
	}
}
