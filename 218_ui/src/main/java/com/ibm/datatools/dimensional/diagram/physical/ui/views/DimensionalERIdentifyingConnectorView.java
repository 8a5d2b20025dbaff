package com.ibm.datatools.dimensional.diagram.physical.ui.views;

import com.ibm.datatools.diagram.internal.er.views.relationships.ERIdentifyingConnectorView;

/**
 * The connector of an identifying relationship on a physical dimensional diagram: the ER connector with its labels, styled from
 * the preferences of the diagram's kind.
 */
public class DimensionalERIdentifyingConnectorView extends ERIdentifyingConnectorView {
}
