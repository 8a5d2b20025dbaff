package com.ibm.datatools.viz.sqlmodel.ui.internal.commands;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.viz.sqlmodel.ui.internal.providers.SQLModelTypeInfo;
import com.ibm.datatools.viz.sqlmodel.ui.internal.providers.SQLRelationshipInfo;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.IModelMappingProvider;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.umlviz.ui.internal.commands.AdaptDomainElementInfoCommand;

import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProviderChangeListener;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.jupiter.api.Test;

/**
 * What a palette tool's creation passes on: the element it was used on, the SQL object made (then shown
 * as the UML element of the tool's kind through the model mapping), the two ends of a relationship.
 */
class CreationInfoTest {

	@Test
	void theMadeTableIsShownAsAUmlClass() throws Exception {
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		CreateSQLModelElementCommand.SQLElementInfo info = new CreateSQLModelElementCommand.SQLElementInfo(diagram);
		assertSame(diagram, info.getContext());

		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		org.eclipse.uml2.uml.Class clazz = UMLFactory.eINSTANCE.createClass();
		ModelMappingService.getInstance().addProvider(new IModelMappingProvider() {
			public boolean canAdapt(TransactionalEditingDomain domain, Object source, EClass kind) {
				return source == table;
			}

			public EObject adapt(TransactionalEditingDomain domain, Object source, EClass kind) {
				return clazz;
			}

			public boolean canResolve(TransactionalEditingDomain domain, StructuredReference reference, EClass kind) {
				return false;
			}

			public EObject resolve(TransactionalEditingDomain domain, StructuredReference reference, EClass kind) {
				return null;
			}

			public boolean provides(IOperation operation) {
				return true;
			}

			public void addProviderChangeListener(IProviderChangeListener listener) {
			}

			public void removeProviderChangeListener(IProviderChangeListener listener) {
			}
		});
		info.setDomainElement(table); // as the table tool's command records it
		AdaptDomainElementInfoCommand show = new AdaptDomainElementInfoCommand("Table", null, info, SQLModelTypeInfo.TABLE.getEClass()); //$NON-NLS-1$
		show.execute(null, null);
		assertSame(clazz, show.getCommandResult().getReturnValue());
	}

	@Test
	void aRelationshipToolKnowsItsEnds() {
		Object source = new Object();
		Object target = new Object();
		SQLRelationshipInfo info = new SQLRelationshipInfo(source, target);
		assertSame(source, info.getSourcePsmElement());
		assertSame(target, info.getTargetPsmElement());
		assertThrows(IllegalArgumentException.class, () -> new SQLRelationshipInfo(source, null));
	}
}
