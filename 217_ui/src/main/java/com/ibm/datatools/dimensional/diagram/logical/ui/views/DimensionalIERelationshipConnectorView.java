package com.ibm.datatools.dimensional.diagram.logical.ui.views;

import com.ibm.datatools.diagram.logical.internal.ie.views.relationships.IERelationshipConnectorView;

/**
 * The connector of a relationship on a logical dimensional diagram: the IE relationship connector with its
 * labels, styled from the preferences of the diagram's kind.
 */
public class DimensionalIERelationshipConnectorView extends IERelationshipConnectorView {
}
