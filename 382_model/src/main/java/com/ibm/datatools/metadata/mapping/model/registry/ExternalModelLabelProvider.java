/*
 * An empty interface that declares no methods or constants.
 */
package com.ibm.datatools.metadata.mapping.model.registry;

public interface ExternalModelLabelProvider {
}
