package com.ibm.datatools.viz.sqlmodel.ui.internal.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.diagram.internal.core.util.DiagramAnnotationUtil;

import java.lang.reflect.Field;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.GetEditContextRequest;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.junit.jupiter.api.Test;

/**
 * The palette types of UML data diagrams: a table is a UML class shown with the Table stereotype, and
 * a new table on a UML data diagram is made in the diagram's context (its edit helper says so).
 */
class SQLModelTypeInfoTest {

	@Test
	void aTableIsMadeOnItsUmlDataDiagram() throws Exception {
		assertSame(UMLPackage.eINSTANCE.getClass_(), SQLModelTypeInfo.TABLE.getEClass());
		assertEquals("Table", SQLModelTypeInfo.TABLE.getStereotypeName()); //$NON-NLS-1$
		assertEquals("Primary Key Column", SQLModelTypeInfo.PK_COLUMN.getStereotypeName()); //$NON-NLS-1$
		assertSame(UMLPackage.eINSTANCE.getAssociation(), SQLModelTypeInfo.IDENTIFYING_RELATIONSHIP.getEClass());

		// a UML data diagram of the project explorer
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		Field uri = DiagramAnnotationUtil.class.getDeclaredField("PROJECT_EXPLORER_DIAGRAM_URI"); //$NON-NLS-1$
		uri.setAccessible(true);
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		annotation.setSource((String) uri.get(null));
		diagram.getEAnnotations().add(annotation);
		assertTrue(DiagramAnnotationUtil.isUMLDataDiagram(diagram));

		CreateElementRequest create = new CreateElementRequest(null, diagram, SQLModelTypeInfo.TABLE);
		GetEditContextRequest request = new GetEditContextRequest(null, create, null);
		ICommand command = SQLModelTypeInfo.TABLE.getEditHelper().getEditCommand(request);
		command.execute(null, null);
		assertSame(diagram, request.getEditContext());
	}
}
