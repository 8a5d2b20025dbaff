/*
 * Builds the UML Dependency that links a zSeries table space's database instance to the table
 * space on a storage diagram. doAdapt asks the mapping service for two Components: one for the
 * table space itself and one for its database instance. It then creates the dependency between
 * them with this provider's modifier. The nested Factory builds providers from a model element or
 * a structured reference, and accepts only ZSeriesTableSpace elements.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import com.ibm.datatools.db2.zseries.storage.diagram.ui.structureref.ZSeriesTableSpaceDependencyRefProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.UMLPackage;

public class ZSeriesTableSpaceDependencyProvider extends ElementVizProvider
{

	@Override
	public EObject doAdapt() {
		ZSeriesTableSpace tableSpace = (ZSeriesTableSpace)getPsmElement();
		// Adapting the table space to a Component goes through whichever component provider is
		// registered for it, so both ends exist before the link is made.
		Component tableSpaceComponent = (Component)ModelMappingService.getInstance().adapt(domain, tableSpace, 
				UMLPackage.eINSTANCE.getComponent());
		
		Component databaseInstanceComponent = (Component)ModelMappingService.getInstance().adapt(domain, tableSpace.getDatabaseInstance(), 
				UMLPackage.eINSTANCE.getComponent());
	
		
		// The database instance component is passed first and the table space component second;
		// swapping them would reverse the link's ends.
		Dependency tableSpaceDependency = createDependency(getModifier(), databaseInstanceComponent, tableSpaceComponent);
				
		return (EObject)tableSpaceDependency;
	}
	
	
	@Override
	public IStructuredReferenceModifier getModifier() {
		// doAdapt passes this modifier to createDependency.
		return ZSeriesTableSpaceDependencyRefProvider.INSTANCE.getStructureModifier();
	}



	

	private ZSeriesTableSpaceDependencyProvider(Object psmElement,
			ElementVizProvider.ElementVizProviderFactory elementFactory)
	{
		super(psmElement, elementFactory);
	}

	private ZSeriesTableSpaceDependencyProvider(StructuredReference vizRef,
			ElementVizProvider.ElementVizProviderFactory elementFactory)
	{
		super(vizRef, elementFactory);
	}

	public static class Factory extends ElementVizProvider.ElementVizProviderFactory
	{

		public ElementVizProvider getProvider(Object psmElement)
		{
			return new ZSeriesTableSpaceDependencyProvider(psmElement, this);
		}

		public ElementVizProvider getProvider(StructuredReference vizRef)
		{
			return new ZSeriesTableSpaceDependencyProvider(vizRef, this);
		}

		protected Factory()
		{
			// Registers under the UML Dependency type, so this provider answers Dependency
			// requests for table spaces.
			super("ZSeriesTableSpaceDependency", UMLPackage.eINSTANCE.getDependency());
		}

		protected boolean isProviderForType(Object psmElement)
		{
			return psmElement instanceof ZSeriesTableSpace;
		}
	}


}
