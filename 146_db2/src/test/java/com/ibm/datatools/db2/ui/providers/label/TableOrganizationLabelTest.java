package com.ibm.datatools.db2.ui.providers.label;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTable;

/**
 * The label service's choice between column- and row-organized DB2 tables: the table's ORGANIZE BY,
 * or when unspecified the database's default, and only from DB2 10.5 on.
 */
class TableOrganizationLabelTest {

	@BeforeAll
	static void containment() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
			try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) {
				registry.addContribution(in, ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"),
						false, null, null, token);
			}
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
	}

	private static LUWTable table(String version, boolean defaultRow, DB2TableOrganization organization) {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		db.setVendor("DB2 UDB");
		db.setVersion(version);
		db.setDefaultOrganizeByRow(defaultRow);
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		db.getSchemas().add(schema);
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		table.setOrganizeBy(organization);
		schema.getTables().add(table);
		return table;
	}

	@Test
	void anUnspecifiedTableFollowsTheDatabaseDefault() {
		DB2ColumnTableLabelProvider column = new DB2ColumnTableLabelProvider();
		DB2RowTableLabelProvider row = new DB2RowTableLabelProvider();
		LUWTable byDefault = table("V10.5", false, DB2TableOrganization.UNSPECIFIED_LITERAL);
		assertTrue(column.select(byDefault));
		assertFalse(row.select(byDefault));
		LUWTable explicitRow = table("V10.5", false, DB2TableOrganization.ROW_LITERAL);
		assertTrue(row.select(explicitRow));
		assertFalse(column.select(explicitRow));
	}

	@Test
	void beforeTenFiveNoTableIsLabelledByOrganization() {
		LUWTable old = table("V10.1", true, DB2TableOrganization.ROW_LITERAL);
		assertFalse(new DB2RowTableLabelProvider().select(old));
		assertFalse(new DB2ColumnTableLabelProvider().select(table("V10.1", false, DB2TableOrganization.COLUMN_LITERAL)));
	}
}
