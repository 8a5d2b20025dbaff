/*
 * Empty abstract base class whose only member is a public no-argument constructor.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

abstract class GraphComponent {

	public GraphComponent() {
		super();
	}
}
