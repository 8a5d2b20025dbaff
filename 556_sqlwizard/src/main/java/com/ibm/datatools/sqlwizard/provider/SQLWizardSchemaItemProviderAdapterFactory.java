/*
 * Composed EMF adapter factory built from a collection of child factories. Each call to
 * createRDBSchemaAdapter makes a new schema item provider bound to this factory.
 */
package com.ibm.datatools.sqlwizard.provider;

import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

public class SQLWizardSchemaItemProviderAdapterFactory extends
		ComposedAdapterFactory {

	public SQLWizardSchemaItemProviderAdapterFactory(Collection children) {
		super(children);
	}

	public Adapter createRDBSchemaAdapter() {
		return new SQLWizardSchemaItemProvider(this);
	}

}
