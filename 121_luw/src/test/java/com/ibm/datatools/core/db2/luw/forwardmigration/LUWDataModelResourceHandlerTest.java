/*
 * Builds an LUW model in memory, saves it through DataModelResource, and rewrites the saved text
 * so that it carries an older model version. It then loads the file again and runs
 * LUWDataModelResourceHandler.postLoad on it. The checks are that a tablespace only a partition
 * group held is added to the database, that a plain DB2Index comes back as an LUWIndex with its
 * name and both ends of its table link, and that columns end with BY DEFAULT generation. A second
 * test checks that the LUW element factory makes LUW classes for the generic table and index
 * types.
 */
package com.ibm.datatools.core.db2.luw.forwardmigration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.datatools.enablement.ibm.util.ModelVersion;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.core.db2.luw.modelFactory.DB2LUWModelElementFactory;
import com.ibm.datatools.internal.core.resource.DataModelResource;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.GenerateType;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;

class LUWDataModelResourceHandlerTest {

	/**
	 * JUnit gives each test a new directory, so old.dbm never carries over from another test.
	 */
	@TempDir
	Path dir;

	/** A model (its objects all roots, as in the SQL model) saved, then marked with an older version, as a file of that version would be. */
	private DataModelResource oldFile(ModelVersion version, EObject... roots) throws Exception {
		File file = dir.resolve("old.dbm").toFile();
		DataModelResource out = new DataModelResource(URI.createFileURI(file.getPath()));
		out.getContents().addAll(Arrays.asList(roots));
		out.save(Collections.emptyMap());
		// String.replace swaps every occurrence of the current version URI. If the saved text did
		// not contain it, the file would load as a current model and the handler's migration would
		// not be exercised.
		String text = Files.readString(file.toPath()).replace(ModelVersion.CURRENT_VERSION.getURIString(), version.getURIString());
		Files.writeString(file.toPath(), text);
		// A second resource is loaded from the rewritten file, so the checks see what was parsed,
		// not the objects built above; it sits in a new ResourceSet before load.
		DataModelResource in = new DataModelResource(URI.createFileURI(file.getPath()));
		new ResourceSetImpl().getResources().add(in);
		in.load(Collections.emptyMap());
		return in;
	}

	@Test
	void anOldLUWModelGetsLUWIndexesItsTablespacesAndGenerationTypes() throws Exception {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		LUWPartitionGroup group = LUWFactory.eINSTANCE.createLUWPartitionGroup();
		db.getGroups().add(group);
		// held belongs to both the database and the group, while loose belongs only to the group;
		// loose is passed as its own root below so the file holds it.
		LUWTableSpace held = LUWFactory.eINSTANCE.createLUWTableSpace(), loose = LUWFactory.eINSTANCE.createLUWTableSpace();
		held.setName("HELD");
		loose.setName("LOOSE");
		db.getTablespaces().add(held);
		group.getTableSpaces().add(held);
		group.getTableSpaces().add(loose);
		Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		db.getSchemas().add(schema);
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		schema.getTables().add(table);
		// always is given no generation type, so it keeps whatever the model's default is;
		// byDefault is set explicitly.
		DB2Column always = DB2ModelFactory.eINSTANCE.createDB2Column(), byDefault = DB2ModelFactory.eINSTANCE.createDB2Column();
		always.setName("A");
		byDefault.setName("B");
		byDefault.setGenerationType(GenerateType.BY_DEFAULT_LITERAL);
		table.getColumns().add(always);
		table.getColumns().add(byDefault);
		// A plain DB2Index, not an LUWIndex, so the migration has something to convert.
		DB2Index index = DB2ModelFactory.eINSTANCE.createDB2Index();
		index.setName("IX");
		index.setTable(table);
		schema.getIndices().add(index);

		// Root order matters: the database is first, which is why get(0) below returns it.
		DataModelResource resource = oldFile(ModelVersion.DTP_752, db, schema, table, index, loose);
		new LUWDataModelResourceHandler().postLoad(resource);

		LUWDatabase loaded = (LUWDatabase) resource.getContents().get(0);
		// Expected count 2 is held plus loose.
		assertEquals(2, loaded.getTablespaces().size(), "the tablespace only a partition group held joins the database");
		Schema s = (Schema) loaded.getSchemas().get(0);
		Index ix = (Index) s.getIndices().get(0);
		assertInstanceOf(LUWIndex.class, ix);
		assertEquals("IX", ix.getName());
		// The index must point at the loaded table, and the table's index list must contain it, so
		// both sides of the link are checked.
		assertSame(s.getTables().get(0), ix.getTable());
		assertTrue(ix.getTable().getIndex().contains(ix));
		DB2Column a = (DB2Column) ((LUWTable) s.getTables().get(0)).getColumns().get(0);
		DB2Column b = (DB2Column) ((LUWTable) s.getTables().get(0)).getColumns().get(1);
		// a generation type the file did not give was the old default: now BY DEFAULT
		assertSame(GenerateType.BY_DEFAULT_LITERAL, a.getGenerationType());
		assertSame(GenerateType.BY_DEFAULT_LITERAL, b.getGenerationType());
	}

	@Test
	void newElementsOfALUWDatabaseAreLUWOnes() {
		// The generic PersistentTable class must yield an LUWTable, and the generic Index class an
		// LUWIndex.
		assertInstanceOf(LUWTable.class, new DB2LUWModelElementFactory().create(SQLTablesPackage.eINSTANCE.getPersistentTable()));
		assertInstanceOf(LUWIndex.class, new DB2LUWModelElementFactory().create(org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage.eINSTANCE.getIndex()));
	}
}
