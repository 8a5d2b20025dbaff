package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * An interface encapsulating the ability to receive 
 * value constraints.
 * 
 */
public interface IValueConstraintConsumer {
	/**
	 * @param target Value constraint.
	 */
	void consumeValueConstraint(IValueConstraint target);
}
