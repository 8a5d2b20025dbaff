package com.ibm.datatools.metadata.modelmgr.modelxforms;

import com.ibm.datatools.metadata.modelmgr.ModelTransformer;

/**
 * The transformer of relational models (a database, its schemas, tables and types) into an XML
 * schema.
 */
public interface SQL2XSDTransformer extends ModelTransformer {
}
