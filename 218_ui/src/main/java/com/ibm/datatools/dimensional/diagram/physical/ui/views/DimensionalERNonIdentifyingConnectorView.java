package com.ibm.datatools.dimensional.diagram.physical.ui.views;

import com.ibm.datatools.diagram.internal.er.views.relationships.ERNonIdentifyingConnectorView;

/**
 * The connector of a non-identifying relationship on a physical dimensional diagram: the ER connector with its labels, styled from
 * the preferences of the diagram's kind.
 */
public class DimensionalERNonIdentifyingConnectorView extends ERNonIdentifyingConnectorView {
}
