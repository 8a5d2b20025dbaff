/*
 * Package-rootable model object owned by a schema, which it can report and be removed from.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface ISchemaOwnedObject extends IPackageRootableObject
{
	static interface Shape extends IPackageRootableObject.Shape
	{
	};

	public ISchema getOwningSchema();

	public void removeFromSchema();

};
