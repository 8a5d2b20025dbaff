package com.ibm.datatools.diagram.internal.er.views.relationships;

/**
 * Makes the connector of an identifying foreign key relationship.
 */
public class ERIdentifyingConnectorView extends ERForeignKeyConnectorView {
}
