/*
 * Adapts an LUW database element into a UML Model for visualization. The nested factory is
 * registered under the "DatabaseModel" key with the UML Model metaclass and accepts only
 * LUWDatabase instances. It builds a provider either from the database element or from a
 * structured reference. doAdapt creates the model through the database model reference provider's
 * modifier and makes sure the LUW storage profile is applied.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.viz;

import com.ibm.datatools.db2.luw.storage.diagram.ui.structuredref.LUWDatabaseModelRefProvider;
import com.ibm.datatools.viz.sqlmodel.internal.util.ElementVizProvider;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceModifier;
import com.ibm.db.models.db2.luw.LUWDatabase;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Maps an LUW database to a UML Model that carries the LUW storage profile.
 */
class DatabaseModelProvider extends ElementVizProvider {

	public static class DatabaseModelProviderFactory extends ElementVizProviderFactory {

		public ElementVizProvider getProvider(Object psmElement) {
			return new DatabaseModelProvider(psmElement, this);
		}

		public ElementVizProvider getProvider(StructuredReference vizRef) {
			return new DatabaseModelProvider(vizRef, this);
		}
		
		protected DatabaseModelProviderFactory() {
			super("DatabaseModel", UMLPackage.eINSTANCE.getModel()); //$NON-NLS-1$
		}

		protected boolean isProviderForType(Object psmElement) {
			return psmElement instanceof LUWDatabase;
		}
		
	}

	public IStructuredReferenceModifier getModifier() {
		return LUWDatabaseModelRefProvider.INSTANCE.getStructureModifier();
	}

	/**
	 * Creates a UML element to represent database. 
	 * 
	 * @return UML element.
	 */
	public EObject doAdapt() {
		Model model = createModel(getModifier());
		// Applies the profile only when the model lacks it, so adapting the same database again
		// does not apply it twice.
		if (!model.isProfileApplied(LUWStorageProfile.PROFILE)) {
			model.applyProfile(LUWStorageProfile.PROFILE);
		}
		return model;
	}

	/**
	 * Constructors are private, so instances are created only through the nested factory.
	 */
	private DatabaseModelProvider(
			Object psmElement, 
			ElementVizProviderFactory elementFactory) {
		super(psmElement, elementFactory);
	}

	private DatabaseModelProvider(
			StructuredReference vizRef, 
			ElementVizProviderFactory elementFactory) {
		super(vizRef, elementFactory);
	}
}
