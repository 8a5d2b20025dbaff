/*
 * Callback-style enumeration that feeds each schema it holds into a supplied ISchemaConsumer.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface ISchemaHashMapEnumerable {
	public void enumerate(ISchemaConsumer consumer);
}
