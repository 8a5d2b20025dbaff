package com.ibm.datatools.viz.sqlmodel.internal.factories;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.viz.sqlmodel.internal.adapters.ColumnAdapter;
import com.ibm.datatools.viz.sqlmodel.internal.adapters.TableAdapter;
import com.ibm.datatools.viz.sqlmodel.internal.util.ProfileHelper;
import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.TableVizRefHandler;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.cache.MMIResourceCache;
import com.ibm.xtools.mmi.core.cache.StructuredReferenceKey;
import com.ibm.xtools.mmi.core.ref.StructuredReference;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProviderChangeListener;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Factory Class to create UML Classes from Database Tables.
 * 
 */
@SuppressWarnings("restriction")
public class VizClassFactory extends VizFactory {
	
	/**
	 * Shared instance; VizAttributeFactory and VizDependencyFactory look up classes through it.
	 */
	public static final VizClassFactory INSTANCE = new VizClassFactory();
	
	/*
	 * Removes a class
	 */
	@Override
	public boolean deleteUMLElement(Object parent, Object child) {
		StructuredReference vr = TableVizRefHandler.INSTANCE.getStructuredReference(domain, child);
		// Uses the Class_ type in the key, as createClass and getUMLClass do, so the same cached
		// element is removed.
		return deleteUMLElement(vr, UMLPackage.eINSTANCE.getClass_());
	}
	
	/**
	 * Creates the basic class
	 * @param packElement
	 * @param name
	 * @return
	 */
	private static org.eclipse.uml2.uml.Class createUmlClass(org.eclipse.uml2.uml.Package packElement, String name) {

		// create the basic un-stereotyped uml class
		org.eclipse.uml2.uml.Class clazz = packElement.createOwnedClass(name, false);
		return clazz;
	}
	
	/**
	 * Acts only for the default DataToolsPlugin editing domain; any other domain gets null.
	 */
	public EObject adapt(final TransactionalEditingDomain domain, Object domainObject, EClass targetKind) {

		// Make sure we get treated by the default editing domain
		if (DataToolsPlugin.getDefault().getEditingDomain().equals(domain)) {
			// Get the UML model
			EObject model = getModel(domainObject);

			// The model is looked up before the type check; non-table objects still return null.
			if (domainObject instanceof Table) {
				return createClass((Table) domainObject, model);
			}
		}

		return null;
	}
	
	// ************* Access Methods
	
	/**
	 * Returns the UML Class from the cache. 
	 * 
	 * @param table table to resolve
	 * @return
	 */
	public org.eclipse.uml2.uml.Class getUMLClass(Table table) {
	
		// Cache lookup only: returns null when no class has yet been created for the table, and
		// never creates one.
		StructuredReference vr = TableVizRefHandler.INSTANCE.getStructuredReference(domain, table);
		StructuredReferenceKey key = new StructuredReferenceKey(vr, UMLPackage.eINSTANCE.getClass_());
		return (org.eclipse.uml2.uml.Class) MMIResourceCache.getCachedElement(domain, key);
	}
	
	/**
	 * Creates a UML class with the database table and adds stereotypes.
	 * Returns the UML Class if one already exists
	 * 
	 * @param table table to resolve
	 * @param model uml model
	 * @return
	 */
	public EObject createClass(Table table, EObject model) {
		
		// resolve the original key
		StructuredReference vr = TableVizRefHandler.INSTANCE.getStructuredReference(domain, table);
		StructuredReferenceKey key = new StructuredReferenceKey(vr, UMLPackage.eINSTANCE.getClass_());
		org.eclipse.uml2.uml.Class classElement = (org.eclipse.uml2.uml.Class) MMIResourceCache.getCachedElement(domain, key);

		// For an existing class, refresh it, then sync its columns so attributes follow table
		// changes.
		if (classElement != null) {
			// if the class already exists, refresh, then return
			refreshSQLObject(classElement, table);

			// Sync up the tables Columns
			ColumnAdapter.eINSTANCE.syncColumn(classElement, table);

			return classElement;
		} else {
			// get the table schema
			Schema schema = table.getSchema();
			// A table without a schema has no package to live in; nothing is created or cached.
			if (schema == null) return null;

			// get the package
			org.eclipse.uml2.uml.Package pkg = (org.eclipse.uml2.uml.Package) VizPackageFactory.getInstance().createPackage(schema, model);
			if (pkg == null) return null;

			// instantiate a uml class
			org.eclipse.uml2.uml.Class clazz = null;
			
			// create a UML class
			clazz = createUmlClass(pkg, table.getName());

			// Create table Stereotype and attach to the uml class
			ProfileHelper.INSTANCE.setTableStereotype(clazz, table);
			
			// create the table adapter
			TableAdapter tableAdapter = new TableAdapter(table, clazz);

			// Only an ITarget class gets the adapter and a cache entry; a class that is not one is
			// returned but not cached, so a later call finds no cached class.
			if (clazz instanceof ITarget) {
				((ITarget) clazz).activate(tableAdapter, vr);
				MMIResourceCache.cache(domain, clazz);
			}

			return clazz;
		}
	}
	
	/**
	 * Only the "table" provider id resolves; any other id yields null.
	 */
	public EObject resolve(TransactionalEditingDomain domain,
			StructuredReference vr, EClass eClass) {
		
		Object rdbObj = null;
		
		// An object is resolved using the appropriate runtime vizRefHandler.
		if (vr.getProviderId().compareTo("table") == 0)
			rdbObj = TableVizRefHandler.INSTANCE.resolveToDomainElement(domain, vr);

		return (rdbObj == null ? null : adapt(domain, rdbObj, null));
	}
	
	public boolean canAdapt(TransactionalEditingDomain domain, Object source, EClass targetKind) {
		return true;
	}

	public boolean canResolve(TransactionalEditingDomain domain, StructuredReference vr, EClass eClass) {
		return true;
	}
	
	public void addProviderChangeListener(IProviderChangeListener listener) {
		// Do nothing
	}

	public boolean provides(IOperation operation) {
		return false;
	}

	public void removeProviderChangeListener(IProviderChangeListener listener) {
		// Do nothing
	}

}
