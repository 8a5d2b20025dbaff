package com.ibm.datatools.viz.sqlmodel.ui.internal.providers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.viz.sqlmodel.internal.TestPlatform;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.CreateComponentElementRequest;
import org.eclipse.gmf.runtime.diagram.core.internal.services.semantic.CreateRelationshipElementRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The semantic side of the UML data diagram palette: tables and views are made on a diagram (a create
 * command then its UML class shown), relationships only between tables' classes.
 */
class SQLModelSemanticProviderTest {

	@BeforeAll
	static void platform() throws Exception {
		TestPlatform.start();
	}

	@Test
	void tablesAreMadeOnDiagrams() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		EAnnotation diagrams = EcoreFactory.eINSTANCE.createEAnnotation();
		schema.getEAnnotations().add(diagrams);
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagrams.getContents().add(diagram);

		SQLModelSemanticProvider provider = new SQLModelSemanticProvider();
		CreateComponentElementRequest onDiagram = new CreateComponentElementRequest(SQLModelTypeInfo.TABLE, diagram);
		assertTrue(provider.provides(onDiagram));
		assertTrue(provider.getCommand(onDiagram) instanceof CompositeCommand);
		assertNotNull(provider.getCommand(new CreateComponentElementRequest(SQLModelTypeInfo.VIEW, diagram)));

		// not on a UML class, and no relationship between plain UML classes (no tables behind them)
		assertFalse(provider.provides(new CreateComponentElementRequest(SQLModelTypeInfo.TABLE, UMLFactory.eINSTANCE.createClass())));
		assertFalse(provider.provides(new CreateRelationshipElementRequest(SQLModelTypeInfo.IDENTIFYING_RELATIONSHIP,
				UMLFactory.eINSTANCE.createClass(), UMLFactory.eINSTANCE.createClass())));
	}
}
