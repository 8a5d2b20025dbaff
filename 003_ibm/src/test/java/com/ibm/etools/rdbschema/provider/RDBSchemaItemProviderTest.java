/*
 * Tests the EMF edit item providers for the older RDB schema model. loadTable reads the sample XMI
 * into its own resource set and takes the first RDBTable. The tests check labels and children.
 * They also check that the adapter factory passes on notifications for a table's own and inherited
 * features, and for the types of a primitives set.
 */
package com.ibm.etools.rdbschema.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.junit.jupiter.api.Test;

import com.ibm.etools.rdbschema.RDBColumn;
import com.ibm.etools.rdbschema.RDBSchemaFactory;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBTable;
import com.ibm.etools.rdbschema.SQLNumeric;
import com.ibm.etools.rdbschema.SQLPrimitives;

class RDBSchemaItemProviderTest {

	static RDBTable loadTable() {
		ResourceSet set = new ResourceSetImpl();
		// A new ResourceSetImpl knows no file extensions and no packages. The XMI factory and the
		// RDB schema package are therefore registered before loading, and without them the file
		// could not be read.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		set.getPackageRegistry().put(RDBSchemaPackage.eNS_URI, RDBSchemaPackage.eINSTANCE);
		Resource r = set.getResource(URI.createFileURI("src/test/resources/older/SAMPLE.xmi"), true);
		return (RDBTable) EcoreUtil.getObjectByType(r.getContents(), RDBSchemaPackage.eINSTANCE.getRDBTable());
	}

	@Test
	void anOlderModelIsShownByItsProviders() {
		RDBTable table = loadTable();
		RDBSchemaItemProviderAdapterFactory factory = new RDBSchemaItemProviderAdapterFactory();
		// adapt creates the item provider and attaches it to the table. The label text is the
		// class name followed by the object's name.
		IItemLabelProvider labels = (IItemLabelProvider) factory.adapt(table, IItemLabelProvider.class);
		assertEquals("RDBTable EMPLOYEE", labels.getText(table));
		Collection<?> children = ((ITreeItemContentProvider) factory.adapt(table, ITreeItemContentProvider.class)).getChildren(table);
		// its columns, its primary key's column group and its constraint
		assertEquals(4, children.size());
		RDBColumn salary = (RDBColumn) table.getColumns().get(1);
		assertEquals("RDBColumn SALARY", ((IItemLabelProvider) factory.adapt(salary, IItemLabelProvider.class)).getText(salary));
		assertEquals("9", ((SQLNumeric) salary.getType()).getPrecision());
		assertEquals("HR", table.getSchema().getName());
	}

	@Test
	void aTableRefreshesItsViewersForItsOwnAndInheritedFeatures() {
		RDBTable table = loadTable();
		RDBSchemaItemProviderAdapterFactory factory = new RDBSchemaItemProviderAdapterFactory();
		// Adapting first attaches the provider to the table. Without an attached adapter, the
		// table's changes would not reach the factory's listeners.
		factory.adapt(table, IItemLabelProvider.class);
		List<Notification> seen = new ArrayList<>();
		// seen::add serves as the change listener, recording each notification the factory fires.
		factory.addListener(seen::add);
		table.getConstraints().add(RDBSchemaFactory.eINSTANCE.createSQLConstraint());
		table.setName("STAFF");
		table.getNamedGroup().add(RDBSchemaFactory.eINSTANCE.createRDBIndex());
		// Four changes are made but exactly three notifications are expected, so one change is not
		// passed on. The two checks that follow require the constraints change and the named-group
		// change to be among the three.
		table.setPrimaryKey(null);
		assertEquals(3, seen.size());
		assertTrue(seen.stream().anyMatch(n -> n.getFeature() == RDBSchemaPackage.eINSTANCE.getRDBTable_Constraints()));
		assertTrue(seen.stream().anyMatch(n -> n.getFeature() == RDBSchemaPackage.eINSTANCE.getRDBTable_NamedGroup()));
	}

	@Test
	void primitivesRefreshTheirViewersWhenATypeIsAdded() {
		SQLPrimitives primitives = RDBSchemaFactory.eINSTANCE.createSQLPrimitives();
		RDBSchemaItemProviderAdapterFactory factory = new RDBSchemaItemProviderAdapterFactory();
		factory.adapt(primitives, IItemLabelProvider.class);
		List<Notification> seen = new ArrayList<>();
		factory.addListener(seen::add);
		// Adding one type must fire exactly one notification, and it must be for the types
		// feature.
		primitives.getTypes().add(RDBSchemaFactory.eINSTANCE.createSQLNumeric());
		assertEquals(1, seen.size());
		assertEquals(RDBSchemaPackage.eINSTANCE.getSQLPrimitives_Types(), seen.get(0).getFeature());
	}
}
