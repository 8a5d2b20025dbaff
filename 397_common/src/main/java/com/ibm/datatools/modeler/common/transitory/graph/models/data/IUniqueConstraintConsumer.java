package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * An interface encapsulating the ability to receive unique constraints.
 * 
 */
public interface IUniqueConstraintConsumer {
	/**
	 * @param source Unique constraint.
	 */
	void consumeUniqueConstraint(IUniqueConstraint source);
}
