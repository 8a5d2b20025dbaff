package com.ibm.db.models.sql.query.provider;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

/**
 * The factory of the item providers of the SQL query model (statements, query expressions, table
 * references, value expressions ...): labels, children and properties of the query model's objects,
 * taken from their features. It serves the objects of the query model's package (and, within a composed
 * adapter factory, of the models that extend its classes) and leaves all others to the other factories.
 * @generated NOT
 */
public class SQLQueryItemProviderAdapterFactory extends ReflectiveItemProviderAdapterFactory {

	public SQLQueryItemProviderAdapterFactory() {
		super();
	}

	@Override
	public boolean isFactoryForType(Object type) {
		if (type == SQLQueryModelPackage.eINSTANCE) {
			return true;
		}
		if (type instanceof EObject) {
			return ((EObject)type).eClass().getEPackage() == SQLQueryModelPackage.eINSTANCE;
		}
		return supportedTypes.contains(type);
	}
}
