package com.ibm.datatools.viz.sqlmodel.internal.adapters;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.IModelMappingProvider;
import com.ibm.xtools.mmi.core.util.MMICoreUtil;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProviderChangeListener;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.PrimitiveType;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Map between RDB types and UML types.
 * 
 * RDB types are type strings; UML types are PrimitiveType objects, which are
 * created on demand and cached by type name.
 * 
 * When a watched type changes, the owning column's table is synchronized again.
 */
public class PrimitiveTypeAdapter extends AdapterImpl implements IModelMappingProvider{

	/**
	 * Singleton instance
	 */
	public static final PrimitiveTypeAdapter eINSTANCE = new PrimitiveTypeAdapter();
	
	/**
	 * Return the name of the target meta model that this mapping supports.
	 */
	public static final String META_MODEL_NAME = "UML 2.0";
	
	 //shared cache - careful with removing data during transactions
	private static Map map = new HashMap();
	
	
	public void notifyChanged(Notification msg) {
		// if both the new value and old value are not null, resync the column's table
		Object newVal = msg.getNewValue();
		Object oldVal = msg.getOldValue();
		// Only changes where both values are non-null trigger a resync. The notifier's container
		// must be a Column, or the cast throws.
		if (newVal != null && oldVal != null && msg.getNotifier()!=null) {		
			Column column = (Column)((EObject)msg.getNotifier()).eContainer();
			// The table resync runs through the command manager instead of directly inside the
			// notification.
			DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
				public void run(){
					ColumnAdapter.eINSTANCE.syncColumn(column.getTable());
				}	
			});
		}
	}
	
	/**
	 * Create a PrimitiveType element with the name supplied.
	 * 
	 * @param databaseType
	 * @param model
	 * @return The PrimitveType set to the name of the object passed in, if it isn't
	 * passed return an empty PrimitiveType, never null.
	 *
	 */
	public Type createPrimitiveType(Object databaseType, Model model){
		// A cached type is returned even when it is owned by a different model than the one passed
		// in.
		Type result = (Type)map.get(databaseType);
		// reuse the UML primitive type objects if they were created already
		if(result!=null)
			return result;
		// With no model given, every uncached type gets its own newly created model.
		if(model==null){//create an model with the scope of the vizualizer instance
			model = (Model)MMICoreUtil.create(UMLPackage.eINSTANCE.getModel());
		}
		// databaseType must be a String, or the cast throws before anything is cached.
		PrimitiveType primType = model.createOwnedPrimitiveType((String)databaseType);
		// The type is cached before returning, so asking for "VARCHAR" twice yields the same
		// PrimitiveType object.
		map.put(databaseType, primType);
		return primType;
	}
	
	

	// ********************************************** IModelMappingProvider Band ***************************************************************
	/**
	 * Check if this mapping can map local representation of database elements to 
	 * UML (PrimitiveType) elements
	 */
	public boolean provides(IOperation operation) {
		// Returning false means this provider is never chosen for any operation, so the mapping
		// methods below are not reached through the service.
		return false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.xtools.mmi.core.services.map.IModelMappingProvider#addProviderChangeListener(org.eclipse.gmf.runtime.common.core.service.IProviderChangeListener)
	 */
	public void addProviderChangeListener(IProviderChangeListener listener) {
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.xtools.mmi.core.services.map.IModelMappingProvider#removeProviderChangeListener(org.eclipse.gmf.runtime.common.core.service.IProviderChangeListener)
	 */
	public void removeProviderChangeListener(IProviderChangeListener listener) {
		
	}

	/**
	 * Map a local representation to a UML element; always returns null.
	 */
	public EObject adapt(TransactionalEditingDomain domain, Object source,
			EClass targetKind) {
		return null;
	}

	/**
	 * Return if the provider can return an instance of the target element based
	 * on the local representation
	 */
	public boolean canAdapt(TransactionalEditingDomain domain, Object source,
			EClass targetKind) {
		return false;
	}

	/**
	 * Return the target associated with the passed reference
	 */
	public EObject resolve(TransactionalEditingDomain domain,
			StructuredReference vr, EClass eClass) {
		//UML primitive types shouldn't be used for references
		return null;
	}
	
	/**
	 * Determine if the provider can resolve a reference to a target element
	 */
	public boolean canResolve(TransactionalEditingDomain domain,
			StructuredReference vr, EClass eClass) {
		//UML primitive types shouldn't be used for resolving references
		return false;
	}
}
