/*
 * Turns a table-realization proxy into a UML ComponentRealization that links a tablespace
 * component to the component for the proxy's table. doAdapt first maps the table to its Component
 * through the model mapping service, using the inherited domain, and then builds the realization
 * between the two. Instances come only from the nested factory, which claims exactly the
 * LUWTableRealizationProxyElement class. getSQLObject exposes the proxied table.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.datatools.db2.luw.storage.diagram.ui.structuredref.LUWTableRealizationRefProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.UMLPackage;

public class LUWTableRealizationProvider extends ElementVizProvider
{
	@Override
	public EObject doAdapt()
	{
		LUWTableRealizationProxyElement tableRealizationProxy = (LUWTableRealizationProxyElement)getPsmElement();
		// Finds or creates the table's UML Component, so the realization links to the same
		// component that the table provider produces.
		Component tableComponent = (Component)ModelMappingService.getInstance().adapt(domain, tableRealizationProxy.getTable(), UMLPackage.eINSTANCE.getComponent());
		// The tablespace component comes straight from the proxy, and the table component is the
		// one just adapted.
		return createComponentRealization(getModifier(), tableRealizationProxy.getTablespaceComponent(), tableComponent);
	}

	public SQLObject getSQLObject()
	{
		LUWTableRealizationProxyElement tableRealizationProxy = (LUWTableRealizationProxyElement)getPsmElement();
		return tableRealizationProxy.getTable();
	}

	@Override
	public IStructuredReferenceModifier getModifier()
	{
		// References for the realization are built and read through the shared LUWTableRealization
		// reference provider.
		return LUWTableRealizationRefProvider.INSTANCE.getStructureModifier();
	}
	
	private LUWTableRealizationProvider(Object psmElement, ElementVizProviderFactory elementFactory)
	{
		super(psmElement, elementFactory);
	}

	private LUWTableRealizationProvider(StructuredReference vizRef, ElementVizProviderFactory elementFactory)
	{
		super(vizRef, elementFactory);
	}

	public static class LUWRegularTableRealizationProviderFactory extends
		ElementVizProviderFactory
	{
		@Override
		public ElementVizProvider getProvider(Object psmElement)
		{
			return new LUWTableRealizationProvider(psmElement, this);
		}

		@Override
		public ElementVizProvider getProvider(StructuredReference vizRef)
		{
			return new LUWTableRealizationProvider(vizRef, this);
		}

		protected LUWRegularTableRealizationProviderFactory()
		{
			// Registers under the id LUWTableRealization, with UML ComponentRealization as the
			// target metaclass.
			super("LUWTableRealization", UMLPackage.eINSTANCE.getComponentRealization()); //$NON-NLS-1$
		}

		@Override
		protected boolean isProviderForType(Object psmElement)
		{
			// Tests exact class equality, so subclasses of the proxy element are not claimed by
			// this factory.
			return psmElement.getClass().equals(LUWTableRealizationProxyElement.class);
		}
	}
}
