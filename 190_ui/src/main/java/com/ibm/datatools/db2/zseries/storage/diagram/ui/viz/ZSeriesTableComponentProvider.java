/*
 * Turns a zSeries table into a UML Component with the table stereotype, and names the component
 * after the table's schema and table. doAdapt creates the component through the table reference
 * modifier, passing in the database of the table's schema. It attaches a listener on the table and
 * applies the stereotype when it is missing. synchronizeFeature handles the name feature itself
 * and passes every other feature to the base class. The nested Factory claims ZSeriesTable objects
 * and registers Component as the target type.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import com.ibm.datatools.db2.zseries.storage.diagram.ui.structureref.ZSeriesTableComponentRefProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider.ElementVizProviderFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.UMLPackage;

class ZSeriesTableComponentProvider extends ElementVizProvider {
	@Override
	public EObject doAdapt() {
		ZSeriesTable table = (ZSeriesTable) getPsmElement();
		// The table must have a schema, and that schema a database, because the database is passed
		// as the third argument.
		Component tableComponent = createComponent(getModifier(), table.getName(), table.getSchema().getDatabase());
		((ZSeriesTable) getPsmElement()).eAdapters().add(
				new ChangeListener(this, (ITarget) tableComponent));
		if (!tableComponent
				.isStereotypeApplied(ZSeriesStorageProfile.TABLE)) {
			tableComponent.applyStereotype(
					ZSeriesStorageProfile.TABLE);
		}
		return tableComponent;
	}

	public boolean synchronizeFeature(
			EObject elementToSynchronize,
			EStructuralFeature featureToSynchronize, Object hint) {
		// The base class is skipped for the name. For schema SALES and table ORDERS, the component
		// is renamed "SALES.ORDERS".
		if (featureToSynchronize == UMLPackage.eINSTANCE.getNamedElement_Name()) {
			ZSeriesTable table = (ZSeriesTable) getPsmElement();
			((Component) elementToSynchronize).setName(table.getSchema().getName() + "." + table.getName());
			return true;
		}
		// Every feature other than the name is synchronized by the inherited logic.
		return super.synchronizeFeature(elementToSynchronize, featureToSynchronize,
				hint);
	}

	private ZSeriesTableComponentProvider(Object psmElement,
			ElementVizProviderFactory elementFactory) {
		super(psmElement, elementFactory);
	}

	private ZSeriesTableComponentProvider(StructuredReference vizRef,
			ElementVizProviderFactory elementFactory) {
		super(vizRef, elementFactory);
	}

	public static class Factory extends ElementVizProviderFactory {
		@Override
		public ElementVizProvider getProvider(Object psmElement) {
			return new ZSeriesTableComponentProvider(psmElement, this);
		}

		@Override
		public ElementVizProvider getProvider(StructuredReference vizRef) {
			return new ZSeriesTableComponentProvider(vizRef, this);
		}

		protected Factory() {
			super("ZSeriesTableComponent",
					UMLPackage.eINSTANCE.getComponent());
		}

		@Override
		protected boolean isProviderForType(Object psmElement) {
			return psmElement instanceof ZSeriesTable;
		}

	}

	private static class ChangeListener extends
			ElementFeatureChangeListener {
		final ZSeriesTableComponentProvider provider;

		ChangeListener(ZSeriesTableComponentProvider provider,
				ITarget vizElement) {
			// Binds the listener to this provider as its enclosing instance. Unlike the storage
			// group listener, this one registers no extra features.
			provider.super(loadZSeriesTableClass(), vizElement);
			this.provider = provider;
		}

		/**
		 * Loads ZSeriesTable by name once and caches it. A ClassNotFoundException becomes a
		 * NoClassDefFoundError.
		 */
		private static Class loadZSeriesTableClass() {
			Class theClass = zSeriesTableClass;
			if (theClass == null) {
				try {
					theClass = Class
							.forName("com.ibm.db.models.db2.zSeries.ZSeriesTable");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				zSeriesTableClass = theClass;
			}
			return theClass;
		}

		static Class zSeriesTableClass;
	}

	public IStructuredReferenceModifier getModifier() {
		return ZSeriesTableComponentRefProvider.INSTANCE
				.getStructureModifier();
	}

}
