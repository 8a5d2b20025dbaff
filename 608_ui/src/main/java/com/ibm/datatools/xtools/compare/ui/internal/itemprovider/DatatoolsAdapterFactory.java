package com.ibm.datatools.xtools.compare.ui.internal.itemprovider;

import com.ibm.xtools.comparemerge.diagram.notation.itemprovider.DiagramItemLabelAdapter;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;

public class DatatoolsAdapterFactory extends AdapterFactoryImpl {

	/**
	 * One shared label adapter serves every notifier and every requested type, so it carries no
	 * per-object state.
	 */
	private DiagramItemLabelAdapter cache;

	/**
	 * Constructor
	 */
	public DatatoolsAdapterFactory() {
		super();

		cache = new DatatoolsItemLabelAdapter(this);
	}

	/**
	 * Returns <code>true</code> if the factory supports the object.
	 * 
	 * @param type The type of the adapter requested
	 * @return <code>true</code> if the factory supports the object
	 */
	public boolean isFactoryForType(Object type) {
		// Needs to support IItemLabelProvider objects and model EObjects
		if (type == IItemLabelProvider.class || type instanceof EObject) {
			return true;
		}

		return false;
	}

	/**
	 * Returns the provider adapter
	 * 
	 * @param notifier EObject requiring an adapter
	 * @param type The type of adapter requested
	 * @return The provider adapter
	 */
	public Adapter adapt(Notifier notifier, Object type) {
		// Ignores both arguments and never attaches the adapter to the notifier, so repeated calls
		// all return the same instance.
		return cache;
	}

}
