/*
 * Builds and maintains the UML Component that stands for a zSeries table space on a storage
 * diagram. doAdapt creates the component from the table space's name and database instance,
 * applies the table-space stereotype, and attaches a change listener to the table space. When the
 * listener reports a change, synchronizeFeature refreshes the component's owned attributes from
 * the table space's Tables list. It refreshes the client dependencies in two passes: stale table
 * links are pruned, then every current table is adapted to a Dependency.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import com.ibm.datatools.db2.zseries.storage.diagram.ui.structureref.ZSeriesTableSpaceComponentRefProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.UMLPackage;

@SuppressWarnings({"rawtypes","unchecked"})
class ZSeriesTableSpaceComponentProvider extends ElementVizProvider
{

	@Override
	public EObject doAdapt() {
		ZSeriesTableSpace tableSpace = (ZSeriesTableSpace)getPsmElement();
		// The listener is attached to the table space itself, so later edits to it are reported
		// against this new component.
		Component tableSpaceComponent = 
			(Component) createComponent(getModifier(), tableSpace.getName(), tableSpace.getDatabaseInstance());
		((ZSeriesTableSpace)getPsmElement()).eAdapters().add(new ChangeListener((ITarget)tableSpaceComponent));
		// The check keeps the stereotype from being applied twice to a component that already
		// carries it.
		if(!tableSpaceComponent.isStereotypeApplied(ZSeriesStorageProfile.TABLESPACE)) {
			tableSpaceComponent.applyStereotype(ZSeriesStorageProfile.TABLESPACE);
		}
	 	
		
		return tableSpaceComponent;
	}

	public boolean synchronizeFeature(EObject elementToSynchronize, EStructuralFeature featureToSynchronize, Object hint)
	  {
		// The base class decides first. When it returns false, neither list is touched and false
		// is passed back.
		if(!super.synchronizeFeature(elementToSynchronize, featureToSynchronize, hint))
			return false;
		// Owned attributes are matched against the table space's Tables reference by the inherited
		// list helper.
		if(featureToSynchronize == UMLPackage.eINSTANCE.getStructuredClassifier_OwnedAttribute())
		    synchronizeElementLists(elementToSynchronize, ZSeriesPackage.eINSTANCE.getZSeriesTableSpace_Tables(),(EReference)featureToSynchronize);
		// Client dependencies need the custom two-pass logic below rather than a plain list match.
		if(featureToSynchronize == UMLPackage.eINSTANCE.getNamedElement_ClientDependency())
			synchronizeTableDependencies((Component)elementToSynchronize);
		return true;
	  }	
	
	// Reads the live Tables list once and uses it for both the pruning pass and the adding pass.
	private void synchronizeTableDependencies(Component tableSpaceComponent) {
		ZSeriesTableSpace tableSpace = (ZSeriesTableSpace)getPsmElement();
		List tables = tableSpace.getTables();
		
		//Delete Dependencies if the table was deleted or the dependency doesnt match the psm
		Iterator tableDependenciesIterator = tableSpaceComponent.getClientDependencies().iterator();
		while(tableDependenciesIterator.hasNext()) {
			Dependency tableDependency = (Dependency)tableDependenciesIterator.next();
			Iterator tableComponentsIterator = tableDependency.getSuppliers().iterator();
			while(tableComponentsIterator.hasNext()) {
				Component tableComponent = (Component)tableComponentsIterator.next();
				String tableName = tableComponent.getName();
				// Keeps only the text after the last dot. "DB1.ORDERS" gives "ORDERS". A name with
				// no dot stays whole, since lastIndexOf returns -1 and the substring starts at 0.
				tableName = tableName.substring(tableName.lastIndexOf('.')+1);
				// A supplier is removed through its iterator when getENamedElement finds no table
				// under that short name. Removing it through the iterator avoids a
				// concurrent-modification error.
				if(getENamedElement(tables, tableName)==null)
					tableComponentsIterator.remove();
			}
			// A dependency whose suppliers were all pruned is removed, so no link with no supplier
			// is left behind.
			if(tableDependency.getSuppliers().isEmpty())
				tableDependenciesIterator.remove();
		}

		//Add Dependencies for new Tables
		Iterator tablesIterator = tables.iterator();
		// No dependency is built here directly. Each table goes to the mapping service with the
		// Dependency type, so the provider registered for that pairing produces the link.
		while(tablesIterator.hasNext())
			ModelMappingService.getInstance().adapt(domain, tablesIterator.next(), UMLPackage.eINSTANCE.getDependency());
		
			
	}

	
	@Override
	public IStructuredReferenceModifier getModifier() {
		return ZSeriesTableSpaceComponentRefProvider.INSTANCE.getStructureModifier();
	}
	

	// Listens on ZSeriesTableSpace and maps changes to the two UML features that
	// synchronizeFeature handles. Both features are registered under the same number 26.
	private class ChangeListener extends ElementVizProvider.ElementFeatureChangeListener
	{

		ChangeListener(ITarget vizElement)
		{
			super(ZSeriesTableSpace.class, vizElement);
			addFeature(26, UMLPackage.eINSTANCE.getStructuredClassifier_OwnedAttribute());
			addFeature(26, UMLPackage.eINSTANCE.getNamedElement_ClientDependency());
		}
	}
	

	private ZSeriesTableSpaceComponentProvider(Object psmElement,
			ElementVizProvider.ElementVizProviderFactory elementFactory)
	{
		super(psmElement, elementFactory);
	}

	private ZSeriesTableSpaceComponentProvider(StructuredReference vizRef,
			ElementVizProvider.ElementVizProviderFactory elementFactory)
	{
		super(vizRef, elementFactory);
	}

	public static class Factory extends ElementVizProvider.ElementVizProviderFactory
	{

		public ElementVizProvider getProvider(Object psmElement)
		{
			return new ZSeriesTableSpaceComponentProvider(psmElement, this);
		}

		public ElementVizProvider getProvider(StructuredReference vizRef)
		{
			return new ZSeriesTableSpaceComponentProvider(vizRef, this);
		}

		protected Factory()
		{
			// Registers under the UML Component type. The dependency provider relies on this when
			// it adapts a table space to a Component.
			super("ZSeriesTableSpaceComponent", UMLPackage.eINSTANCE.getComponent());
		}

		protected boolean isProviderForType(Object psmElement)
		{
			return psmElement instanceof ZSeriesTableSpace;
		}
	}


}
