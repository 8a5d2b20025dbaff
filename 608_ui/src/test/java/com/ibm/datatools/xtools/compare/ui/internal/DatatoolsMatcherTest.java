/*
 * Checks that an in-memory data model's SQL statements, kept as schema annotations, pair up across
 * two versions listed in different orders. The helper builds each version, the matcher gives an id
 * on the left, and finding that id on the right must return the same-named annotation, or the
 * schema for the schema's id.
 */
package com.ibm.datatools.xtools.compare.ui.internal;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.Test;

class DatatoolsMatcherTest {

	/**
	 * Each name becomes one annotation, in the order given; the database and schema both go to the
	 * resource's top, so the schema is its second root.
	 */
	private static Schema model(Resource resource, String... statements) {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("SALES"); //$NON-NLS-1$
		db.getSchemas().add(schema);
		for (String name : statements) {
			EAnnotation statement = EcoreFactory.eINSTANCE.createEAnnotation();
			statement.setSource("SQL_Statement_URI"); //$NON-NLS-1$
			statement.getDetails().put("SQL_Statement_NAME", name); //$NON-NLS-1$
			schema.getEAnnotations().add(statement);
		}
		resource.getContents().add(db);
		resource.getContents().add(schema);
		return schema;
	}

	/** The SQL statements kept on a schema pair up across two versions of a model by their names, wherever they
	 * stand among the schema's annotations. */
	@Test
	void sqlStatementsMatchByName() {
		Resource left = new XMIResourceImpl(URI.createURI("left.dbm")); //$NON-NLS-1$
		Resource right = new XMIResourceImpl(URI.createURI("right.dbm")); //$NON-NLS-1$
		Schema before = model(left, "monthly", "yearly"); //$NON-NLS-1$ //$NON-NLS-2$
		// "monthly" is annotation 0 on the left but 1 on the right, so matching by position would
		// fail.
		Schema after = model(right, "yearly", "monthly"); //$NON-NLS-1$ //$NON-NLS-2$

		DatatoolsMatcher matcher = new DatatoolsMatcher();
		String id = matcher.getMatchingId(left, before.getEAnnotations().get(0));

		// Index 1 on the right holds "monthly", the name of left annotation 0.
		assertSame(after.getEAnnotations().get(1), matcher.find(right, id));
		assertSame(after, matcher.find(right, matcher.getMatchingId(left, before)));
	}
}
