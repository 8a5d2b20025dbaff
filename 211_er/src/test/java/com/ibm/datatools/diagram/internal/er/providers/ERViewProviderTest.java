package com.ibm.datatools.diagram.internal.er.providers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DatanotationFactory;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;
import com.ibm.datatools.diagram.internal.er.views.relationships.ERNonIdentifyingConnectorView;

/**
 * A foreign key on a physical diagram is drawn as a line: one with no modeling relationship annotation (reverse
 * engineered, or added as a data object) as a non-identifying relationship.
 */
class ERViewProviderTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@Test
	void aForeignKeyWithNoModelingAnnotationIsANonIdentifyingLine() {
		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		diagram.setKind(DataDiagramKind.PHYSICAL_LITERAL);
		final ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		IAdaptable semantic = new IAdaptable() {
			public <T> T getAdapter(Class<T> adapter) {
				return adapter.isInstance(fk) ? adapter.cast(fk) : null;
			}
		};

		assertEquals(ERNonIdentifyingConnectorView.class, new ERViewProvider().getEdgeViewClass(semantic, diagram, "")); //$NON-NLS-1$
	}
}
