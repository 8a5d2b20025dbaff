/*
 * Exercises the LUW command factory and its provider on in-memory model objects. It covers adding
 * a partition group and undoing it, adding table spaces by type code, adding options to a nickname
 * and to a user mapping, and removing a data partition together with its table-space links. The
 * setup replaces the global database definition registry with a proxy, so commands can create
 * model elements without the workbench, and every test depends on that replacement. Each command
 * runs with a NullProgressMonitor and a null second argument.
 */
package com.ibm.datatools.db2.luw.ui.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.Platform;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.db.models.db2.luw.LUWDataPartition;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.TableSpaceType;

class LUWCommandFactoryTest {

	/** Outside the workbench, the definition registry hands out an LUW definition whose element factory makes plain model objects. */
	@BeforeAll
	static void setUp() throws Exception {
		// Constructing the plugin gives DataToolsPlugin.getDefault() an instance to return to the
		// code under test.
		new DataToolsPlugin();
		Platform.start();
		DataModelElementFactory elements = new DataModelElementFactory() {
			public org.eclipse.emf.ecore.EObject create(EClass metaclass) {
				return EcoreUtil.create(metaclass);
			}
		};
		// The proxy answers only three methods: the element factory, the product "DB2 UDB" and the
		// version "V9.7". Every other DatabaseDefinition method returns null, so a call whose
		// return type is primitive would fail on unboxing.
		DatabaseDefinition luw = (DatabaseDefinition) Proxy.newProxyInstance(DatabaseDefinition.class.getClassLoader(),
				new Class<?>[] { DatabaseDefinition.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getDataModelElementFactory": return elements;
					case "getProduct": return "DB2 UDB";
					case "getVersion": return "V9.7";
					default: return null;
					}
				});
		// Replaces the shared registry instance for the whole JVM. Any getDefinition call returns
		// the LUW definition above, whatever its argument, and other registry methods return null.
		DatabaseDefinitionRegistryImpl.INSTANCE = (DatabaseDefinitionRegistry) Proxy.newProxyInstance(
				DatabaseDefinitionRegistry.class.getClassLoader(), new Class<?>[] { DatabaseDefinitionRegistry.class },
				(proxy, method, args) -> method.getName().equals("getDefinition") ? luw : null);
	}

	@Test
	void addPartitionGroupAddsAGroupOnPartitionZeroAndUndoes() throws Exception {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		IDataToolsCommand add = LUWCommandFactory.INSTANCE.createAddPartitionGroupCommand("Add partition group", db);

		add.execute(new NullProgressMonitor(), null);
		assertEquals(1, db.getGroups().size());
		LUWPartitionGroup group = (LUWPartitionGroup) db.getGroups().get(0);
		// Only the PartitionGroup prefix is checked; the name is passed as the message so a
		// failure prints the actual generated name.
		assertTrue(group.getName().startsWith("PartitionGroup"), group.getName());
		assertEquals(1, group.getPartitions().size());

		// Undo must remove the group that execute added, leaving the database's groups list empty
		// again.
		add.undo(new NullProgressMonitor(), null);
		assertTrue(db.getGroups().isEmpty());
	}

	@Test
	void theProviderAddsATableSpaceOfTheTypeItsCodeNames() throws Exception {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		LUWCommandFactoryProvider provider = new LUWCommandFactoryProvider();
		// The provider takes its arguments as a list: the parent database, then an integer type
		// code. By the assertions below, code 2 gives SYSTEM_TEMP and code 7 gives LARGE, and the
		// table spaces are appended in execution order.
		provider.getCommand(LUWPackage.eINSTANCE.getLUWTableSpace(), "Add table space", java.util.Arrays.asList(db, Integer.valueOf(2)))
				.execute(new NullProgressMonitor(), null);
		provider.getCommand(LUWPackage.eINSTANCE.getLUWTableSpace(), "Add table space", java.util.Arrays.asList(db, Integer.valueOf(7)))
				.execute(new NullProgressMonitor(), null);

		assertEquals(2, db.getTablespaces().size());
		assertEquals(TableSpaceType.SYSTEM_TEMP_LITERAL, ((LUWTableSpace) db.getTablespaces().get(0)).getTablespaceType());
		assertEquals(TableSpaceType.LARGE_LITERAL, ((LUWTableSpace) db.getTablespaces().get(1)).getTablespaceType());
	}

	@Test
	void optionsAreAddedToTheOptionsOfANicknameAndAUserMapping() throws Exception {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		org.eclipse.datatools.modelbase.sql.schema.Schema schema = org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory.eINSTANCE.createSchema();
		db.getSchemas().add(schema);
		com.ibm.db.models.db2.luw.LUWNickname nickname = LUWFactory.eINSTANCE.createLUWNickname();
		schema.getTables().add(nickname);
		LUWCommandFactory.INSTANCE.createAddNicknameOptionCommand("Add option", nickname).execute(new NullProgressMonitor(), null);
		assertEquals(1, nickname.getOptions().size());

		// The user mapping is reached through server, wrapper and database, and this containment
		// chain is built before its option is added.
		com.ibm.db.models.db2.luw.LUWWrapper wrapper = LUWFactory.eINSTANCE.createLUWWrapper();
		db.getWrappers().add(wrapper);
		com.ibm.db.models.db2.luw.LUWServer server = LUWFactory.eINSTANCE.createLUWGenericServer();
		wrapper.getServers().add(server);
		com.ibm.db.models.db2.luw.LUWUserMapping mapping = LUWFactory.eINSTANCE.createLUWUserMapping();
		mapping.setLocalAuthId("ME");
		server.getUserMappings().add(mapping);
		LUWCommandFactory.INSTANCE.createAddUserMappingOptionCommand("Add option", mapping).execute(new NullProgressMonitor(), null);
		assertEquals(1, mapping.getOptions().size());
		// Adding the option must leave the mapping's local authorization id as it was set.
		assertEquals("ME", mapping.getLocalAuthId());
	}

	@Test
	void removingADataPartitionTakesItOutOfItsTableSpaces() throws Exception {
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		LUWTableSpace regular = LUWFactory.eINSTANCE.createLUWTableSpace();
		LUWTableSpace lob = LUWFactory.eINSTANCE.createLUWTableSpace();
		LUWDataPartition partition = LUWFactory.eINSTANCE.createLUWDataPartition();
		table.getDataPartitions().add(partition);
		// Setting a partition's table spaces also fills the reverse lists on those table spaces,
		// as the next assertion checks; removal must clear both sides.
		partition.setRegularDataTableSpace(regular);
		partition.setLOBDataTableSpace(lob);
		assertTrue(regular.getRegularDataPartition().contains(partition));

		DataToolsCompositeCommand remove = new DataToolsCompositeCommand("Remove data partition");
		// The removal sub-commands are added to the composite here and run by its execute below.
		LUWCommandFactory.INSTANCE.composeRemoveDataPartitionSubCommand(remove, table, partition);
		remove.execute(new NullProgressMonitor(), null);

		// After removal the table holds no partitions, and neither the regular nor the LOB table
		// space lists the partition.
		assertTrue(table.getDataPartitions().isEmpty());
		assertTrue(regular.getRegularDataPartition().isEmpty());
		assertTrue(lob.getLOBDataPartition().isEmpty());
	}
}
