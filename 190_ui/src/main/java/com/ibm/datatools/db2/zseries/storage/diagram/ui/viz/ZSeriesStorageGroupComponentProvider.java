/*
 * Turns a zSeries storage group into a UML Component with the storage group stereotype. doAdapt
 * builds the component from the group's name through the storage group reference modifier. It
 * registers a listener on the group so later changes reach that component, and it applies the
 * stereotype when it is missing. synchronizeFeature first lets the base class decide, then syncs
 * the component's owned attributes or client dependencies against the group's database instances.
 * Instances come only from the nested Factory, which claims storage groups and registers Component
 * as the target type.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import com.ibm.datatools.db2.zseries.storage.diagram.ui.structureref.ZSeriesStorageGroupComponentRefProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider.ElementVizProviderFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.UMLPackage;

public class ZSeriesStorageGroupComponentProvider extends
		ElementVizProvider {

	@Override
	public EObject doAdapt() {
		// The modifier comes from ZSeriesStorageGroupComponentRefProvider, so the component's
		// structured reference is built the way that reference provider reads it back.
		Component storageGroupComponent = createComponent(getModifier(),
				((ZSeriesStorageGroup) getPsmElement()).getName());
		((ZSeriesStorageGroup) getPsmElement()).eAdapters().add(
				new ChangeListener(this, (ITarget) storageGroupComponent));
		// Checking first means adapting an already-stereotyped component again leaves its
		// stereotype as it is.
		if (!storageGroupComponent
				.isStereotypeApplied(ZSeriesStorageProfile.STORAGEGROUP)) {
			storageGroupComponent.applyStereotype(
					ZSeriesStorageProfile.STORAGEGROUP);
		}
		return storageGroupComponent;
	}

	public boolean synchronizeFeature(EObject elementToSynchronize,
			EStructuralFeature featureToSynchronize, Object hint) {

		// If the base class refuses, the database-instance lists are left untouched and the
		// refusal is passed on.
		if (!super.synchronizeFeature(elementToSynchronize,
				featureToSynchronize, hint)) {
			return false;
		}
		// Both branches sync the same database-instances reference, and each writes into the UML
		// feature being synchronized at that moment.
		if (featureToSynchronize == UMLPackage.eINSTANCE
				.getStructuredClassifier_OwnedAttribute()) {
			synchronizeElementLists(elementToSynchronize, ZSeriesPackage.eINSTANCE
							.getZSeriesStorageGroup_DatabaseInstances(),
					(EReference) featureToSynchronize);
		} else if (featureToSynchronize == UMLPackage.eINSTANCE
				.getNamedElement_ClientDependency()) {
			synchronizeElementLists(elementToSynchronize, ZSeriesPackage.eINSTANCE
							.getZSeriesStorageGroup_DatabaseInstances(),
					(EReference) featureToSynchronize);
		}
		return true;
	}

	/**
	 * Constructors are private, so providers are created only through Factory.
	 */
	private ZSeriesStorageGroupComponentProvider(Object psmElement,
			ElementVizProviderFactory elementFactory) {
		super(psmElement, elementFactory);
	}

	private ZSeriesStorageGroupComponentProvider(StructuredReference vizRef,
			ElementVizProviderFactory elementFactory) {
		super(vizRef, elementFactory);
	}

	public static class Factory extends ElementVizProviderFactory {
		@Override
		public ElementVizProvider getProvider(Object psmElement) {
			return new ZSeriesStorageGroupComponentProvider(psmElement, this);
		}

		@Override
		public ElementVizProvider getProvider(StructuredReference vizRef) {
			return new ZSeriesStorageGroupComponentProvider(vizRef, this);
		}

		/**
		 * Registers the provider id and the UML Component class with the base factory.
		 */
		protected Factory() {
			super("ZSeriesStorageGroupComponent",
					UMLPackage.eINSTANCE.getComponent());
		}

		@Override
		protected boolean isProviderForType(Object psmElement) {
			return psmElement instanceof ZSeriesStorageGroup;
		}

	}

	/**
	 * ElementFeatureChangeListener is an inner class of ElementVizProvider, so each listener must
	 * be bound to an enclosing provider instance.
	 */
	private static class ChangeListener extends
			ElementFeatureChangeListener {
		final ZSeriesStorageGroupComponentProvider provider;

		ChangeListener(ZSeriesStorageGroupComponentProvider provider,
				ITarget vizElement) {
			// The qualified superclass call "provider.super(...)" makes the given provider the
			// enclosing instance of the inherited inner class.
			provider.super(loadZSeriesStorageGroupClass(), vizElement);
			this.provider = provider;
			// These are the two UML features that synchronizeFeature handles specially.
			addFeature(9, UMLPackage.eINSTANCE
					.getNamedElement_ClientDependency());
			addFeature(9, UMLPackage.eINSTANCE
					.getStructuredClassifier_OwnedAttribute());
		}

		/**
		 * Loads ZSeriesStorageGroup by name once and caches it in the static field. A missing
		 * class is rethrown as NoClassDefFoundError, an unchecked error.
		 */
		private static Class loadZSeriesStorageGroupClass() {
			Class theClass = zSeriesStorageGroupClass;
			if (theClass == null) {
				try {
					theClass = Class
							.forName("com.ibm.db.models.db2.zSeries.ZSeriesStorageGroup");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				zSeriesStorageGroupClass = theClass;
			}
			return theClass;
		}

		static Class zSeriesStorageGroupClass;
	}

	public IStructuredReferenceModifier getModifier() {
		return ZSeriesStorageGroupComponentRefProvider.INSTANCE
				.getStructureModifier();
	}

}
