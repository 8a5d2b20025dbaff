/*
 * Supplies an EMF item provider for schema objects. getChildren casts its argument to Schema, so
 * any other object causes a ClassCastException.
 */
package com.ibm.datatools.sqlwizard.provider;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class SQLWizardSchemaItemProvider extends ItemProviderAdapter {

	public SQLWizardSchemaItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * Always returns a new empty list, so the schema shows no children.
	 */
	public Collection getChildren(Object object) {
		Schema schema = (Schema) object;

		Collection collection = new ArrayList();
		return collection;
	}

}
