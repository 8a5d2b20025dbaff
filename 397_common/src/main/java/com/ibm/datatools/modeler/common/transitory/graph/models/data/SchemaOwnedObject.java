/*
 * Base for elements owned by a schema: both constructors pass the schema's data model and the
 * schema itself as parent to PackageRootableObject and keep the schema in owningSchema, which
 * getOwningSchema returns. The second constructor also forwards an ordered named data collection
 * shape.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

abstract class SchemaOwnedObject extends PackageRootableObject implements ISchemaOwnedObject {
	Schema owningSchema;

	SchemaOwnedObject(String schemaOwnedObjectName, SQLObject sqlObject, Schema owningSchema) {
		super(schemaOwnedObjectName, sqlObject, owningSchema.getDataModel(), owningSchema);
		this.owningSchema = owningSchema;
	}//constructor

	SchemaOwnedObject(String schemaOwnedObjectName, SQLObject sqlObject, 
			Schema owningSchema, IOrderedNamedDataCollectionShape orderedNamedDataCollectionShape) {
		super(schemaOwnedObjectName, sqlObject, owningSchema.getDataModel(), 
				owningSchema, orderedNamedDataCollectionShape);
		this.owningSchema = owningSchema;
	}//constructor

	public final ISchema getOwningSchema() {
		return owningSchema;
	}//getOwningSchema

}//SchemaOwnedObject
