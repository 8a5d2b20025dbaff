package com.ibm.datatools.dimensional.diagram.logical.ui.views;

import com.ibm.datatools.diagram.logical.internal.ie.views.generalizations.IEGeneralizationConnectorView;

/**
 * The connector of a generalization on a logical dimensional diagram: the IE generalization connector, styled
 * and routed from the preferences of the diagram's kind.
 */
public class DimensionalIEGeneralizationConnectorView extends IEGeneralizationConnectorView {
}
