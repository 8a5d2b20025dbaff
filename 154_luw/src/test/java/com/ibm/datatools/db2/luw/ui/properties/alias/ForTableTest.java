package com.ibm.datatools.db2.luw.ui.properties.alias;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;

import org.junit.jupiter.api.Test;

/**
 * The table chooser of an alias's Details tab (For table, its browse dialog): the schemas of the
 * alias's database, and in the alias's own schema the tables, views, nicknames and other aliases
 * but the alias itself.
 */
class ForTableTest {

	@Test
	void theAliasIsForATableOfItsDatabase() {
		LUWDatabase database = LUWFactory.eINSTANCE.createLUWDatabase();
		DB2Schema app = DB2ModelFactory.eINSTANCE.createDB2Schema();
		app.setName("APP");
		DB2Schema sales = DB2ModelFactory.eINSTANCE.createDB2Schema();
		sales.setName("SALES");
		database.getSchemas().add(app);
		database.getSchemas().add(sales);
		DB2Table orders = DB2ModelFactory.eINSTANCE.createDB2Table();
		orders.setName("ORDERS");
		orders.setSchema(app);
		DB2Alias alias = DB2ModelFactory.eINSTANCE.createDB2Alias();
		alias.setName("O");
		alias.setSchema(app);
		DB2Alias other = DB2ModelFactory.eINSTANCE.createDB2Alias();
		other.setName("P");
		other.setSchema(app);
		DB2Table items = DB2ModelFactory.eINSTANCE.createDB2Table();
		items.setName("ITEMS");
		items.setSchema(sales);

		AliasedTableTreeContentProvider tree = new AliasedTableTreeContentProvider(alias);
		assertArrayEquals(new Object[] { app, sales }, tree.getElements(alias));
		assertArrayEquals(new Object[] { orders, other }, tree.getChildren(app));
		assertArrayEquals(new Object[] { items }, tree.getChildren(sales));
	}
}
