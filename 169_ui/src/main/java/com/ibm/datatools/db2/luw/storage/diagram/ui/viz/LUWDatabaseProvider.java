/*
 * Adapts an LUW database into a UML Component stereotyped as a database and links it by
 * dependencies to components for its partition groups. The factory accepts only LUWDatabase
 * elements. doAdapt creates the named component, attaches a change listener that also carries the
 * client dependency feature, and applies the stereotype. synchronizeFeature adds the partition
 * group work, but only after the base class succeeds.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.datatools.db2.luw.storage.diagram.ui.structuredref.LUWDatabaseRefProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.DependencyVizProxyElement;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.UMLPackage;

class LUWDatabaseProvider extends ElementVizProvider {
	
	public static class LUWDatabaseProviderFactory extends ElementVizProviderFactory {

		public ElementVizProvider getProvider(Object psmElement) {
			return new LUWDatabaseProvider(psmElement, this);
		}

		public ElementVizProvider getProvider(StructuredReference vizRef) {
			return new LUWDatabaseProvider(vizRef, this);
		}
		
		protected LUWDatabaseProviderFactory() {
			super("LUWDatabase", UMLPackage.eINSTANCE.getComponent()); //$NON-NLS-1$
		}

		protected boolean isProviderForType(Object psmElement) {
			return psmElement instanceof LUWDatabase;
		}
		
	}

	public IStructuredReferenceModifier getModifier() {
		return LUWDatabaseRefProvider.INSTANCE.getStructureModifier();
	}
	
	public EObject doAdapt() {
		Component databaseComponent = 
			createComponent(getModifier(), ((LUWDatabase) getPsmElement()).getName());
		((LUWDatabase) getPsmElement()).eAdapters().add(
				new LUWDatabaseProviderFeatureChangeListener((ITarget) databaseComponent));
		if (!databaseComponent.isStereotypeApplied(LUWStorageProfile.DATABASE)) {
			databaseComponent.applyStereotype(LUWStorageProfile.DATABASE);
		}
		databaseComponent.getClientDependencies();
		return databaseComponent;
	}
	
	@Override
	public boolean synchronizeFeature(
			EObject elementToSynchronize, EStructuralFeature featureToSynchronize, Object hint) {
		// When the base synchronization fails, false is returned at once and partition groups are
		// left untouched.
		if (!super.synchronizeFeature(elementToSynchronize, featureToSynchronize, hint)) {
			return false;
		}
		// Only the client dependency feature triggers partition group work; every other feature
		// returns true after the base handling.
		if (featureToSynchronize == UMLPackage.eINSTANCE.getNamedElement_ClientDependency()) {
			synchronizePartitionGroups((Component) elementToSynchronize);
		}
		return true;
	}
	
	/**
	 * Works through the database's groups in iteration order. Each group is adapted to its
	 * Component through the shared editing domain, then a proxy pairing the database component
	 * with that group component is adapted to a Dependency. A database with no groups creates
	 * nothing.
	 */
	private void synchronizePartitionGroups(Component databaseComponent) {
		LUWDatabase database = (LUWDatabase) getPsmElement();
		Iterator partitionGroupsIterator = database.getGroups().iterator();
		while (partitionGroupsIterator.hasNext()) {
			LUWPartitionGroup partitionGroup = (LUWPartitionGroup) partitionGroupsIterator.next();
			Component partitionGroupComponent = (Component) ModelMappingService.getInstance().adapt(
					domain, partitionGroup, UMLPackage.eINSTANCE.getComponent());
			DependencyVizProxyElement dependencyProxy = 
				new DependencyVizProxyElement(databaseComponent, partitionGroupComponent);
			ModelMappingService.getInstance().adapt(
					domain, dependencyProxy, UMLPackage.eINSTANCE.getDependency());
		}
	}
	
	private LUWDatabaseProvider(
			Object psmElement, 
			ElementVizProviderFactory elementFactory) {
		super(psmElement, elementFactory);
	}

	private LUWDatabaseProvider(
			StructuredReference vizRef, 
			ElementVizProviderFactory elementFactory) {
		super(vizRef, elementFactory);
	}

	private class LUWDatabaseProviderFeatureChangeListener extends ElementFeatureChangeListener {
		
		LUWDatabaseProviderFeatureChangeListener(ITarget vizElement) {
			super(LUWDatabase.class, vizElement);
			// Pairs the numeric key 16 with the UML client dependency feature, the same feature
			// that synchronizeFeature answers by building partition group dependencies.
			addFeature(16, UMLPackage.eINSTANCE.getNamedElement_ClientDependency());
		}

	}

}
