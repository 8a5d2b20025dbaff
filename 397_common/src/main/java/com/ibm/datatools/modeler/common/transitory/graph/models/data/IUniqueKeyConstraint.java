package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * Introduces the unique key constraint.
 * 
 */
public interface IUniqueKeyConstraint extends IUniqueConstraint {
	/**
	 * An interface encapsulating the shape of a unique
	 * key constraint.
	 * 
	 */
	public interface Shape extends IUniqueConstraint.Shape {
	}
	
}
