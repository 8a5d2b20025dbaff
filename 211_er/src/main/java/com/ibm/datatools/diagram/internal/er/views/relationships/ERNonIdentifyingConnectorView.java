/*
 * Reuses the foreign key connector's styles, labels and preferences unchanged.
 */
package com.ibm.datatools.diagram.internal.er.views.relationships;

public class ERNonIdentifyingConnectorView extends ERForeignKeyConnectorView {

}
