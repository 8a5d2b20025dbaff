/*
 * Tests two XPath functions of the reports, GetPKDetails and GetRelationshipTransformAs, by
 * calling evaluate directly. The argument list has the shape an XPath call passes: first a NodeSet
 * of the selected nodes, then any further arguments. Nodes turns plain objects into such a
 * NodeSet, so no XPath engine or query is needed.
 */
package com.ibm.datatools.publish.core.functions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationPhysicalOption;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.LogicalDataModelFactory;

import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.jet.xpath.NodeSet;
import org.eclipse.jet.xpath.XPathRuntimeException;
import org.junit.jupiter.api.Test;

/** The XPath functions of the data model reports, on model elements as a report's query selects them. */
class PublishFunctionsTest {

	/** The nodes an XPath expression selected. */
	static class Nodes extends ArrayList implements NodeSet {
		/**
		 * ArrayList is Serializable, so the subclass declares its own version id.
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * The varargs become the list's elements in order; no arguments give an empty node set.
		 */
		Nodes(Object... nodes) {
			super(Arrays.asList(nodes));
		}
	}

	@Test
	void aKeyColumnGivesTheURIOfItsTablesPrimaryKey() {
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("EMP"); //$NON-NLS-1$
		Column id = SQLTablesFactory.eINSTANCE.createColumn();
		id.setName("ID"); //$NON-NLS-1$
		Column name = SQLTablesFactory.eINSTANCE.createColumn();
		name.setName("NAME"); //$NON-NLS-1$
		table.getColumns().add(id);
		table.getColumns().add(name);
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		pk.setName("EMP_PK"); //$NON-NLS-1$
		pk.getMembers().add(id);
		table.getConstraints().add(pk);
		// The key has a URI only once it sits in a resource. The expected value is therefore this
		// resource's URI, "#", and the fragment the resource gives the key.
		Resource resource = new XMIResourceImpl(URI.createURI("platform:/resource/p/hr.dbm")); //$NON-NLS-1$
		resource.getContents().add(table);

		GetPKDetails function = new GetPKDetails();
		assertEquals("platform:/resource/p/hr.dbm#" + resource.getURIFragment(pk), //$NON-NLS-1$
				function.evaluate(Arrays.asList(new Nodes(id), GetPKDetails.PRIMARYKEY_URI)));
		// NAME is in no key, so the function gives an empty string rather than failing.
		assertEquals("", function.evaluate(Arrays.asList(new Nodes(name), GetPKDetails.PRIMARYKEY_URI))); //$NON-NLS-1$
		// A node set of two columns is rejected with an XPathRuntimeException; the function takes
		// exactly one node.
		assertThrows(XPathRuntimeException.class,
				() -> function.evaluate(Arrays.asList(new Nodes(id, name), GetPKDetails.PRIMARYKEY_URI)));
	}

	@Test
	void aGeneralizationIsTransformedAsItsGeneralizationSetSays() {
		LogicalDataModelFactory factory = LogicalDataModelFactory.eINSTANCE;
		Entity person = factory.createEntity();
		Entity employee = factory.createEntity();
		GeneralizationSet set = factory.createGeneralizationSet();
		// The option is set on the generalization set, not the generalization, so the function
		// must follow the generalization to its set.
		set.setPhysicalOption(GeneralizationPhysicalOption.ROLL_UP_LITERAL);
		Generalization generalization = factory.createGeneralization();
		generalization.setSupertype(person);
		generalization.setGeneralizationSet(set);
		employee.getGeneralizations().add(generalization);

		// ROLL_UP_LITERAL is shown as "Roll up".
		assertEquals("Roll up", new GetRelationshipTransformAs().evaluate(Arrays.asList(new Nodes(generalization)))); //$NON-NLS-1$
	}
}
