package com.ibm.datatools.viz.sqlmodel.internal.factories;

import com.ibm.datatools.viz.sqlmodel.internal.adapters.DependencyAdapter;
import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.DependencyVizRefHandler;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.cache.MMIResourceCache;
import com.ibm.xtools.mmi.core.cache.StructuredReferenceKey;
import com.ibm.xtools.mmi.core.ref.StructuredReference;

import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProviderChangeListener;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Factory Class to create UML Dependencies from Database Dependencies.
 * 
 */
@SuppressWarnings("restriction")
public class VizDependencyFactory extends VizFactory {
	
	public static final VizDependencyFactory INSTANCE = new VizDependencyFactory();
	
	/**
	 * Get UML Class
	 * 
	 * @param seededObject table
	 * @return
	 */
	private org.eclipse.uml2.uml.Class getUMLClass(EObject seededObject) {

		org.eclipse.uml2.uml.Class umlClass = null;
		// Only tables map to classes; null or any other object gives null.
		if (seededObject != null && seededObject instanceof Table) {
			umlClass = VizClassFactory.INSTANCE.getUMLClass((Table) seededObject);
		}
		return umlClass;
	}

	/**
	 * Get the uml class for the target
	 * 
	 * @param dependency
	 * @return
	 */
	private org.eclipse.uml2.uml.Class getTarget(Dependency dependency) {

		// get the target table, and resolve it
		EObject target = dependency.getTargetEnd();
		return getUMLClass(target);
	}

	/**
	 * Get the uml class for the source
	 * 
	 * @param dependency
	 * @return
	 */
	private org.eclipse.uml2.uml.Class getSource(Dependency dependency) {

		// get the source table, and resolve it
		EObject source = (EObject) dependency.eContainer();
		return getUMLClass(source);
	}

	/**
	 * Create the Dependency
	 * 
	 * @param sqlDependency
	 * @param source
	 * @param target
	 * @return
	 */
	private EObject createDependency(Dependency sqlDependency, org.eclipse.uml2.uml.Class source, org.eclipse.uml2.uml.Class target) {

		// resolve the original key
		StructuredReference vr = DependencyVizRefHandler.INSTANCE.getStructuredReference(domain, sqlDependency);
		StructuredReferenceKey key = new StructuredReferenceKey(vr, UMLPackage.eINSTANCE.getDependency());
		EObject dependencyObject = MMIResourceCache.getCachedElement(domain, key);

		if (dependencyObject != null) {
			// if the dependency already exists, refresh, then return
			refreshSQLObject(dependencyObject, sqlDependency);
			return dependencyObject;
		} else {
			// create the uml dependency
			org.eclipse.uml2.uml.Package umlPackage = (org.eclipse.uml2.uml.Package) source.eContainer();
			// createDependency sets the target as supplier; the source is added as client on the
			// next line.
			org.eclipse.uml2.uml.Dependency umlDependency = umlPackage.createDependency(target);
			umlDependency.getClients().add(source);
			umlDependency.getClients().remove(umlPackage);

			DependencyAdapter dependencyAdapter = new DependencyAdapter(sqlDependency, umlDependency);
			((ITarget) umlDependency).activate(dependencyAdapter, vr);

			// add to the cache
			MMIResourceCache.cache(domain, umlDependency);

			return umlDependency;
		}
	}
	
	/**
	 * Destroys a dependency element
	 * @param dependency
	 */
	public void destroyDependency(org.eclipse.uml2.uml.Dependency dependency) {
		// Both ends are detached before the cached element is deleted, so the linked classes no
		// longer reference it.
		dependency.getClients().clear();
		dependency.getSuppliers().clear();
		deleteUMLElement(null, dependency);
	}
	
	/*
	 * Removes a dependency
	 */
	@Override
	public boolean deleteUMLElement(Object parent, Object child) {
		StructuredReference vr = DependencyVizRefHandler.INSTANCE.getStructuredReference(domain, child);
		
		return deleteUMLElement(vr, UMLPackage.eINSTANCE.getDependency());
	}
	
	public EObject adapt(TransactionalEditingDomain domain, Object dependencyObject, EClass targetKind) {

		// See if this is an dependency object
		if (canAdapt(domain, dependencyObject, targetKind)) {
			// Get the source and target classes
			Dependency dependency = (Dependency) dependencyObject;
			org.eclipse.uml2.uml.Class source = getSource(dependency);
			org.eclipse.uml2.uml.Class target = getTarget(dependency);

			// Both tables must already have cached classes; otherwise nothing is created and null
			// is returned.
			if (source != null && target != null) {
				return createDependency(dependency, source, target);
			}
		}
		return null;
	}

	public EObject resolve(TransactionalEditingDomain domain, StructuredReference vr, EClass eClass) {
		Object rdbObj = null;
		
		// An object is resolved using the appropriate runtime vizRefHandler.
		if (vr.getProviderId().compareTo("Dependency") == 0)
			rdbObj = DependencyVizRefHandler.INSTANCE.resolveToDomainElement(domain, vr);

		return (rdbObj == null ? null : adapt(domain, rdbObj, eClass));
	}

	public boolean canAdapt(TransactionalEditingDomain domain, Object dependencyObject, EClass targetKind) {
		boolean result = false;

		if (dependencyObject instanceof Dependency) {

			// Make sure stuff is set on the dependency element
			if (((Dependency) dependencyObject).getTargetEnd() != null) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * Unlike the other factories, this one reports that it provides every operation.
	 */
	public boolean provides(IOperation operation) {
		return true;
	}

	public boolean canResolve(TransactionalEditingDomain domain, StructuredReference vr, EClass eClass) {
		return true;
	}

	public void addProviderChangeListener(IProviderChangeListener listener) {
		// Do nothing
	}

	public void removeProviderChangeListener(IProviderChangeListener listener) {
		// Do nothing
	}

}
