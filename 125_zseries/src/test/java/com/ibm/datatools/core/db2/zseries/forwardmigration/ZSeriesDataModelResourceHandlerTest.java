/*
 * Checks that the z/OS resource handler's postLoad turns plain DB2 columns and distinct types into
 * their z/OS classes when it runs on a model marked with an older DTP version. It also checks that
 * the z/OS element factory creates z/OS tables and indexes. oldFile writes the given roots to a
 * temporary .dbm file, rewrites its version marker and reloads it, so postLoad sees the objects as
 * an old file would give them.
 */
package com.ibm.datatools.core.db2.zseries.forwardmigration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.datatools.enablement.ibm.util.ModelVersion;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.core.db2.zseries.modelFactory.DB2ZSeriesModelElementFactory;
import com.ibm.datatools.internal.core.resource.DataModelResource;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.GenerateType;
import com.ibm.db.models.db2.zSeries.ZSeriesColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesDistinctUserDefinedType;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;

class ZSeriesDataModelResourceHandlerTest {

	/**
	 * JUnit supplies a fresh temporary directory for each test and removes it afterwards, so
	 * old.dbm never carries over from one test to the next.
	 */
	@TempDir
	Path dir;

	/** A model (its objects all roots, as in the SQL model) saved, then marked with an older version. */
	private DataModelResource oldFile(ModelVersion version, EObject... roots) throws Exception {
		File file = dir.resolve("old.dbm").toFile();
		DataModelResource out = new DataModelResource(URI.createFileURI(file.getPath()));
		out.getContents().addAll(Arrays.asList(roots));
		out.save(Collections.emptyMap());
		// String.replace swaps every occurrence of the current version's URI string, so the whole
		// file claims the older version. The file is then read into a new resource rather than
		// reusing out, whose contents are still the objects passed in.
		String text = Files.readString(file.toPath()).replace(ModelVersion.CURRENT_VERSION.getURIString(), version.getURIString());
		Files.writeString(file.toPath(), text);
		DataModelResource in = new DataModelResource(URI.createFileURI(file.getPath()));
		new ResourceSetImpl().getResources().add(in);
		in.load(Collections.emptyMap());
		return in;
	}

	@Test
	void anOldZSeriesModelGetsZSeriesColumnsAndTypesAndGenerationTypes() throws Exception {
		Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		DB2Table table = DB2ModelFactory.eINSTANCE.createDB2Table();
		table.setSchema(schema);
		DB2Column column = DB2ModelFactory.eINSTANCE.createDB2Column();
		column.setName("C");
		table.getColumns().add(column);
		DistinctUserDefinedType type = SQLDataTypesFactory.eINSTANCE.createDistinctUserDefinedType();
		type.setName("MONEY");
		type.setSchema(schema);

		// The roots go in as schema, table, type, so index 0 of the contents is the schema and
		// index 2 the type, which the asserts below depend on.
		DataModelResource resource = oldFile(ModelVersion.DTP_2010_03, schema, table, type);
		new ZSeriesDataModelResourceHandler().postLoad(resource);

		Schema s = (Schema) resource.getContents().get(0);
		DB2Table t = (DB2Table) s.getTables().get(0);
		// The column must have been replaced by a ZSeriesColumn that kept its name and its link
		// back to the table, not merely left as a DB2Column.
		ZSeriesColumn c = assertInstanceOf(ZSeriesColumn.class, t.getColumns().get(0));
		assertEquals("C", c.getName());
		assertSame(t, c.getTable());
		// the file gave no generation type (the old default): BY DEFAULT now
		assertSame(GenerateType.BY_DEFAULT_LITERAL, c.getGenerationType());
		ZSeriesDistinctUserDefinedType u = assertInstanceOf(ZSeriesDistinctUserDefinedType.class, s.getUserDefinedTypes().get(0));
		assertEquals("MONEY", u.getName());
		// The new type object sits in the resource's third root slot as well as in the schema's
		// list, so the replacement keeps both its containment and its root position.
		assertSame(u, resource.getContents().get(2));
	}

	@Test
	void newElementsOfAZSeriesDatabaseAreZSeriesOnes() {
		DB2ZSeriesModelElementFactory factory = new DB2ZSeriesModelElementFactory();
		// The factory maps a model class to its z/OS subclass: PersistentTable gives a
		// ZSeriesTable and Index gives a ZSeriesIndex.
		assertInstanceOf(ZSeriesTable.class, factory.create(SQLTablesPackage.eINSTANCE.getPersistentTable()));
		assertInstanceOf(ZSeriesIndex.class, factory.create(SQLConstraintsPackage.eINSTANCE.getIndex()));
	}
}
