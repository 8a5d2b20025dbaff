/*
 * Adapts an LUW table to a UML Component for storage diagrams. The component is named schema.table
 * and placed under the schema's database. doAdapt builds the component, registers a listener on
 * the table so later name changes reach it, and makes sure the table stereotype is applied.
 * synchronizeFeature recomputes the name whenever the name feature is synchronized. Instances come
 * only from the nested factory, which claims any LUWTable.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.datatools.db2.luw.storage.diagram.ui.structuredref.LUWTableRefProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.UMLPackage;

class LUWTableProvider extends ElementVizProvider
{
	@Override
	public EObject doAdapt()
	{
		LUWTable table = (LUWTable)getPsmElement();
		// The name joins schema and table with a dot; for example schema ADMIN and table EMP give
		// ADMIN.EMP. The schema's database is passed along as well.
		Component tableComponent = createComponent(getModifier(),table.getSchema().getName() + "." + table.getName(), table.getSchema().getDatabase());
		//hookup change listener to the LUW table instance for changes in its name.
		((LUWTable)getPsmElement()).eAdapters().add(new ElementFeatureChangeListener(LUWTable.class, (ITarget)tableComponent));
		//apply the table stereotype 
		if(!tableComponent.isStereotypeApplied(LUWStorageProfile.TABLE))
		{
			// The guard keeps the stereotype from being applied a second time when the component
			// already carries it.
			tableComponent.applyStereotype(LUWStorageProfile.TABLE);
		}
		return tableComponent;
	}

	@Override
	public boolean synchronizeFeature(EObject elementToSynchronize,	EStructuralFeature featureToSynchronize, Object hint)
	{
		// Only the name feature is handled here. It is rebuilt from the table's current schema and
		// table names in the same schema.table form as doAdapt, and every other feature goes to
		// the superclass.
		if (featureToSynchronize == UMLPackage.eINSTANCE.getNamedElement_Name())
		{
			LUWTable table = (LUWTable)getPsmElement();
			((Component)elementToSynchronize).setName(table.getSchema().getName() + "." + table.getName());
			return true;
		}
		return super.synchronizeFeature(elementToSynchronize, featureToSynchronize, hint);
	}
	
	/**
	 * Private, so providers are made only through LUWTableProviderFactory, either from a model
	 * element or from a stored reference.
	 */
	private LUWTableProvider(Object psmElement, ElementVizProviderFactory elementFactory)
	{
		super(psmElement, elementFactory);
	}

	private LUWTableProvider(StructuredReference vizRef, ElementVizProviderFactory elementFactory)
	{
		super(vizRef, elementFactory);
	}

	@Override
	public IStructuredReferenceModifier getModifier()
	{
		// References for these components are built and read through the shared LUWTable reference
		// provider.
		return LUWTableRefProvider.INSTANCE.getStructureModifier();
	}

	public static class LUWTableProviderFactory extends ElementVizProviderFactory
	{
		@Override
		public ElementVizProvider getProvider(Object psmElement)
		{
			return new LUWTableProvider(psmElement, this);
		}

		@Override
		public ElementVizProvider getProvider(StructuredReference vizRef)
		{
			return new LUWTableProvider(vizRef, this);
		}

		protected LUWTableProviderFactory()
		{
			// Registers under the id LUWTable, with UML Component as the target metaclass.
			super("LUWTable", UMLPackage.eINSTANCE.getComponent()); //$NON-NLS-1$
		}

		@Override
		protected boolean isProviderForType(Object psmElement)
		{
			// Uses instanceof, so subtypes of LUWTable are claimed too.
			return psmElement instanceof LUWTable;
		}
	}
}
