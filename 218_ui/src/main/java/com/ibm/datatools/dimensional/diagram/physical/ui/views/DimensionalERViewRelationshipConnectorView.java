package com.ibm.datatools.dimensional.diagram.physical.ui.views;

import com.ibm.datatools.diagram.internal.er.views.relationships.ERViewRelationshipConnectorView;

/**
 * The connector of a view's dependency on a physical dimensional diagram: the ER connector with its labels, styled from
 * the preferences of the diagram's kind.
 */
public class DimensionalERViewRelationshipConnectorView extends ERViewRelationshipConnectorView {
}
