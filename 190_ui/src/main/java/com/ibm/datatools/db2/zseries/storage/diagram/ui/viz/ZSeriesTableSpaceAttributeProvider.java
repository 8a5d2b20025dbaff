/*
 * Builds the diagram attribute that stands for a zSeries table space. doAdapt first asks the
 * mapping service for the UML Component of the table space's database instance. It then creates a
 * Property named after the table space against that component and applies the table-space
 * stereotype. The nested Factory builds providers either from a model element or from a structured
 * reference, and accepts only ZSeriesTableSpace elements.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import com.ibm.datatools.db2.zseries.storage.diagram.ui.structureref.ZSeriesTableSpaceAttributeRefProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;

public class ZSeriesTableSpaceAttributeProvider extends ElementVizProvider
{

	@Override
	public EObject doAdapt() {
		// The cast holds because the Factory's isProviderForType accepts only ZSeriesTableSpace
		// elements.
		ZSeriesTableSpace tableSpace = (ZSeriesTableSpace)getPsmElement();
		// The database instance must be adapted first, because the new attribute is created
		// against the Component returned here.
		Component databaseInstanceComponent = (Component)ModelMappingService.getInstance().adapt(domain, tableSpace.getDatabaseInstance(), 
				UMLPackage.eINSTANCE.getComponent());
		Property tableSpaceAttribute = createAttribute(getModifier(), databaseInstanceComponent, tableSpace.getName());		
		// The check keeps the stereotype from being applied a second time to an attribute that
		// already carries it.
		if(!tableSpaceAttribute.isStereotypeApplied(ZSeriesStorageProfile.TABLESPACE)) {
			tableSpaceAttribute.applyStereotype(ZSeriesStorageProfile.TABLESPACE);
		}
		
		return (EObject)tableSpaceAttribute;
	}
	
	
	@Override
	public IStructuredReferenceModifier getModifier() {
		// doAdapt passes this modifier to createAttribute.
		return ZSeriesTableSpaceAttributeRefProvider.INSTANCE.getStructureModifier();
	}

	

	private ZSeriesTableSpaceAttributeProvider(Object psmElement,
			ElementVizProvider.ElementVizProviderFactory elementFactory)
	{
		super(psmElement, elementFactory);
	}

	private ZSeriesTableSpaceAttributeProvider(StructuredReference vizRef,
			ElementVizProvider.ElementVizProviderFactory elementFactory)
	{
		super(vizRef, elementFactory);
	}

	public static class Factory extends ElementVizProvider.ElementVizProviderFactory
	{

		public ElementVizProvider getProvider(Object psmElement)
		{
			return new ZSeriesTableSpaceAttributeProvider(psmElement, this);
		}

		public ElementVizProvider getProvider(StructuredReference vizRef)
		{
			return new ZSeriesTableSpaceAttributeProvider(vizRef, this);
		}

		protected Factory()
		{
			// Registers under the UML Property type. The component and dependency factories accept
			// the same table spaces for the Component and Dependency types.
			super("ZSeriesTableSpaceAttribute", UMLPackage.eINSTANCE.getProperty());
		}

		protected boolean isProviderForType(Object psmElement)
		{
			return psmElement instanceof ZSeriesTableSpace;
		}
	}


}
