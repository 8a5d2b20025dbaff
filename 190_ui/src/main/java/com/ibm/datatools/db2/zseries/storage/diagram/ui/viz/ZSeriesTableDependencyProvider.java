/*
 * Builds a UML Dependency between the component for a zSeries table's table space and the
 * component for the table. doAdapt first maps the table and its table space to Components through
 * ModelMappingService, and only then creates the dependency from the two results. The nested
 * Factory claims ZSeriesTable objects, the same as the table component factory, but it registers
 * Dependency as its target type, so the two are chosen by requested element type.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import com.ibm.datatools.db2.zseries.storage.diagram.ui.structureref.ZSeriesTableDependencyRefProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider.ElementVizProviderFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.UMLPackage;

public class ZSeriesTableDependencyProvider extends ElementVizProvider {

	@Override
	public EObject doAdapt() {
		ZSeriesTable table = (ZSeriesTable) getPsmElement();

		//make sure both components exist before we create the dependency
		Component tableComponent = (Component)ModelMappingService.getInstance()
		.adapt(domain, table, UMLPackage.eINSTANCE.getComponent());
		
		// The table must have a table space, since its component becomes the other end of the
		// dependency.
		Component tableSpaceComponent = (Component)ModelMappingService.getInstance()
						.adapt(domain, table.getTableSpace(), UMLPackage.eINSTANCE.getComponent());
		// The table space component is passed first and the table component second.
		return createDependency(getModifier(), tableSpaceComponent, tableComponent);
	}
	private ZSeriesTableDependencyProvider(Object psmElement, ElementVizProviderFactory elementFactory) {
		super(psmElement, elementFactory);
	}

	private ZSeriesTableDependencyProvider(StructuredReference vizRef, ElementVizProviderFactory elementFactory) {
		super(vizRef, elementFactory);
	}

	public static class Factory extends ElementVizProviderFactory {
		@Override
		public ElementVizProvider getProvider(Object psmElement) {
			return new ZSeriesTableDependencyProvider(psmElement, this);
		}
		@Override
		public ElementVizProvider getProvider(StructuredReference vizRef) {
			return new ZSeriesTableDependencyProvider(vizRef, this);
		}
		protected Factory() {
			super("ZSeriesTableDependency", UMLPackage.eINSTANCE.getDependency());
		}
		@Override
		protected boolean isProviderForType(Object psmElement) {
			// This is the same type test as the table component factory; only the registered
			// Dependency class tells the two apart.
			return psmElement instanceof ZSeriesTable;
		}
	}

	public IStructuredReferenceModifier getModifier() {
		return ZSeriesTableDependencyRefProvider.INSTANCE.getStructureModifier();
	}
}
