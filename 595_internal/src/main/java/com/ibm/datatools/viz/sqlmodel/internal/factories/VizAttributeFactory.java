package com.ibm.datatools.viz.sqlmodel.internal.factories;

import com.ibm.datatools.viz.sqlmodel.internal.adapters.ColumnAdapter;
import com.ibm.datatools.viz.sqlmodel.internal.adapters.TableConstraintAdapter;
import com.ibm.datatools.viz.sqlmodel.internal.util.ColumnUtil;
import com.ibm.datatools.viz.sqlmodel.internal.util.ProfileHelper;
import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.ColumnVizRefHandler;
import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.ReferenceConstraintMembersVizRefHandler;
import com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers.TableVizRefHandler;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.cache.MMIResourceCache;
import com.ibm.xtools.mmi.core.cache.StructuredReferenceKey;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.util.MMICoreUtil;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProviderChangeListener;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Factory Class to create UML Attributes from Database Columns.
 * 
 */
@SuppressWarnings("restriction")
public class VizAttributeFactory extends VizFactory {
	
	public static final VizAttributeFactory INSTANCE = new VizAttributeFactory();
	
	/**
	 * The property is derived exactly when the column has a generate expression; its multiplicity
	 * follows the column's nullability.
	 */
	private void setColumnProperties(Property column, Column columnData) {
		column.setIsDerived(columnData.getGenerateExpression() != null);
		column.setType(ColumnUtil.getType(columnData));
		ColumnUtil.setMultiplicity(column, columnData.isNullable());
	}
	
	/*
	 * Removes an attribute
	 */
	@Override
	public boolean deleteUMLElement(Object parent, Object child) {
		// Uses the Property type in the key, as createAttribute does, so the deletion targets the
		// element cached for that column.
		StructuredReference vr = ColumnVizRefHandler.INSTANCE.getStructuredReference(null, child);
		return deleteUMLElement(vr, UMLPackage.eINSTANCE.getProperty());
	}
	
	/*
	 * Adds an attribute to an association end
	 */
	public EObject registerNonOwningAssociationEnd(ForeignKey foreign, Association association, org.eclipse.uml2.uml.Class targetClass) {
		
		// get the key
		StructuredReference vr = ReferenceConstraintMembersVizRefHandler.INSTANCE.getStructuredReference(domain, foreign, TableVizRefHandler.INSTANCE.getStructuredReference(domain, targetClass));
		// The key combines the foreign key with the target class's table reference, so one foreign
		// key gets a separate end for each target class.
		StructuredReferenceKey key = new StructuredReferenceKey(vr, UMLPackage.eINSTANCE.getProperty());

		// resolve the key
		EObject propElement = MMIResourceCache.getCachedElement(domain, key);
		if (propElement != null) {
			// if the element already exists, refresh, then return
			refreshSQLObject(propElement, foreign);
			// A cached element is refreshed from the foreign key and returned as is; no second end
			// is created.
			return (Property) propElement;
		} else {
			// create the element
			propElement = MMICoreUtil.create(UMLPackage.eINSTANCE.getProperty());

			// The property must be added to the association before the adapter is built, because
			// the adapter takes propElement.eContainer(), which is null until this add.
			association.getOwnedEnds().add((Property) propElement);

			// activate the adapter on the property
			TableConstraintAdapter atribAdapter = new TableConstraintAdapter(foreign, (Element) propElement.eContainer());
			((ITarget) propElement).activate(atribAdapter, vr);

			// add to the cache
			MMIResourceCache.cache(domain, propElement);
		}

		return propElement;
	}
	
	/**
	 * Creates an association end property for the foreign key in the given class.
	 * @param fk
	 * @param clazz
	 */
	public EObject createOwningAssociationEnd(ForeignKey fk, org.eclipse.uml2.uml.Class clazz) {
		
		// Keyed by the foreign key alone, so there is at most one owning end per foreign key,
		// whichever class is passed.
		StructuredReference vr = ReferenceConstraintMembersVizRefHandler.INSTANCE.getStructuredReference(domain, fk);
		StructuredReferenceKey key = new StructuredReferenceKey(vr, UMLPackage.eINSTANCE.getProperty());

		// resolve the key
		EObject propElement = MMIResourceCache.getCachedElement(domain, key);
		if (propElement != null) {
			// if the element already exists, refresh, then return
			refreshSQLObject(propElement, fk);
			return propElement;
		} else {
			Property prop = null;

			// create the uml property element
			propElement = MMICoreUtil.create(UMLPackage.eINSTANCE.getProperty());
			prop = (Property) propElement;
			prop.setName(fk.getName());
			// Add to the class before reading eContainer() for the adapter; otherwise the adapter
			// would get a null container.
			clazz.getOwnedAttributes().add(prop);

			// activate the adapter on the property
			TableConstraintAdapter atribAdapter = new TableConstraintAdapter(fk, (Element) propElement.eContainer());
			((ITarget) propElement).activate(atribAdapter, vr);

			// add to the cache
			MMIResourceCache.cache(domain, propElement);
		}

		return propElement;
	}
	
	/**
	 * Creates an association end property for the foreign key, keyed by the
	 * foreign key and the referenced key.
	 * @param fk
	 * @param pk
	 * @param clazz
	 */
	public EObject createAssociationEnd(ForeignKey fk, EObject pk, org.eclipse.uml2.uml.Class clazz) {
		
		// resolve the foreign key
		StructuredReference vr = ReferenceConstraintMembersVizRefHandler.INSTANCE.getStructuredReference(domain, fk, ReferenceConstraintMembersVizRefHandler.INSTANCE.getStructuredReference(domain, pk));
		// The key nests the referenced key's reference inside the foreign key's, so one foreign
		// key gets one end for each referenced key.
		StructuredReferenceKey key = new StructuredReferenceKey(vr, UMLPackage.eINSTANCE.getProperty());

		// resolve the key
		EObject propElement = MMIResourceCache.getCachedElement(domain, key);
		if (propElement != null) {
			// if the element already exists, refresh, then return
			refreshSQLObject(propElement, fk);
			return propElement;
		} else {
			Property prop = null;

			// create the uml property element
			propElement = MMICoreUtil.create(UMLPackage.eINSTANCE.getProperty());
			prop = (Property) propElement;
			prop.setName(fk.getName());
			// Add to the class before reading eContainer() for the adapter; otherwise the adapter
			// would get a null container.
			clazz.getOwnedAttributes().add(prop);

			// activate the adapter on the property
			prop = (Property) propElement;
			TableConstraintAdapter atribAdapter = new TableConstraintAdapter(fk, (Element) prop.eContainer());
			((ITarget) propElement).activate(atribAdapter, vr);

			// add to the cache
			MMIResourceCache.cache(domain, propElement);
		}

		return propElement;
	}
	
	// Create methods ****************************************************************************************
	
	/**
	 * 
	 * @param uniqueConstraint
	 * @param foreign
	 * @param association
	 */
	public EObject registerAssociationEnd(EObject uniqueConstraint, ForeignKey foreign, Association association) {
		
		// get the key
		StructuredReference vr = ReferenceConstraintMembersVizRefHandler.INSTANCE.getStructuredReference(domain, uniqueConstraint, 
				ReferenceConstraintMembersVizRefHandler.INSTANCE.getStructuredReference(domain, foreign));
		// The nesting is the reverse of createAssociationEnd, where the foreign key is outer; the
		// two methods therefore build different keys for the same pair.
		StructuredReferenceKey key = new StructuredReferenceKey(vr, UMLPackage.eINSTANCE.getProperty());

		// resolve the key
		EObject propElement = MMIResourceCache.getCachedElement(domain, key);
		if (propElement != null) {
			// if the element already exists, refresh, then return
			refreshSQLObject(propElement, (SQLObject) uniqueConstraint);
			return (Property) propElement;
		} else {
			// create the element
			propElement = MMICoreUtil.create(UMLPackage.eINSTANCE.getProperty());

			// Add to the association before reading eContainer() for the adapter; otherwise the
			// adapter would get a null container.
			association.getOwnedEnds().add((Property) propElement);

			// activate the adapter on the property
			TableConstraintAdapter atribAdapter = new TableConstraintAdapter((SQLObject) uniqueConstraint, (Element) propElement.eContainer());
			((ITarget) propElement).activate(atribAdapter, vr);

			// add to the cache
			MMIResourceCache.cache(domain, propElement);
		}

		return propElement;
	}
	
	/**
	 * Create the UML Property
	 * @param column
	 * @param clazz
	 */
	public EObject createAttribute(Column column, org.eclipse.uml2.uml.Class clazz) {

		// resolve the original key
		StructuredReference vr = ColumnVizRefHandler.INSTANCE.getStructuredReference(domain, column);
		// Key is the column reference with the Property type; a cached hit is refreshed and
		// returned, so repeated calls never duplicate an attribute.
		StructuredReferenceKey key = new StructuredReferenceKey(vr, UMLPackage.eINSTANCE.getProperty());
	
		// resolve the key
		EObject propElement = MMIResourceCache.getCachedElement(domain, key);
		if (propElement != null) {
			// if the element already exists, refresh, then return
			refreshSQLObject(propElement, column);
			return (Property) propElement;
		} else {
			Property prop = null;

			// create the uml property element
			propElement = MMICoreUtil.create(UMLPackage.eINSTANCE.getProperty());
			prop = (Property) propElement;
			prop.setName(column.getName());
			clazz.getOwnedAttributes().add(prop);

			// Create the column stereotypes
			ProfileHelper.INSTANCE.setColumnStereotype(prop, column);
			
			// set the derived flag, type and multiplicity
			setColumnProperties(prop, column);
						
			// activate the adapter on the property
			ColumnAdapter atribAdapter = new ColumnAdapter(column, prop);
			((ITarget) propElement).activate(atribAdapter, vr);

			// add to the cache
			MMIResourceCache.cache(domain, propElement);
		}

		return propElement;
	}
	
	/**
	 * Only columns are adapted. The owning class is taken from the class cache and is not created
	 * here.
	 */
	public EObject adapt(TransactionalEditingDomain domain, Object source, EClass targetKind) {
		// The source is a column
		if (source instanceof Column) {
			org.eclipse.uml2.uml.Class clazz = VizClassFactory.INSTANCE.getUMLClass(((Column) source).getTable());
			return createAttribute((Column) source, clazz);
		}
		
		return null;
	}	
	
	/**
	 * Dispatches on the provider id; any id other than "members" or "column" resolves to null.
	 */
	public EObject resolve(TransactionalEditingDomain domain,
			StructuredReference vr, EClass eClass) {
		
		Object rdbObj = null;
		
		// An object is resolved using the appropriate runtime vizRefHandler.
		if (vr.getProviderId().compareTo("members") == 0)
			rdbObj = ReferenceConstraintMembersVizRefHandler.INSTANCE.resolveToDomainElement(domain, vr);
		else if (vr.getProviderId().compareTo("column") == 0) 
			rdbObj = ColumnVizRefHandler.INSTANCE.resolveToDomainElement(domain, vr);

		// adapt turns only Column results into properties; any other resolved element yields null.
		return (rdbObj == null ? null : adapt(domain, rdbObj, null));
	}

	/**
	 * Accepts everything; adapt and resolve return null for inputs they do not handle.
	 */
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
