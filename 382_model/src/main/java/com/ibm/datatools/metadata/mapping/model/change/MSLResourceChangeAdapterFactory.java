/*
 * Adapter factory whose create and type checks simply defer to AdapterFactoryImpl defaults, shared
 * through the static INSTANCE.
 */
package com.ibm.datatools.metadata.mapping.model.change;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;

public class MSLResourceChangeAdapterFactory extends AdapterFactoryImpl {

	public MSLResourceChangeAdapterFactory() {
		super();
	}

	protected Adapter createAdapter(Notifier target) {
		return super.createAdapter(target);
	}

	public boolean isFactoryForType(Object type) {
		return super.isFactoryForType(type);
	}

	/**
	 * Shared factory instance; the field is not final, so it can be reassigned.
	 */
	public static MSLResourceChangeAdapterFactory INSTANCE = new MSLResourceChangeAdapterFactory();
}
