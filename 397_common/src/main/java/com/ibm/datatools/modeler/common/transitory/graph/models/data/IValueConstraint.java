package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * Defines the value constraint element (also referred to as domain constraints).  These define constraints
 * that simply check certain data values
 * added to an entity.
 */
public interface IValueConstraint extends IConstraint {
	/**
	 * An interface encapsulating the shape of a value
	 * constraint.
	 * 
	 */
	public interface Shape extends IConstraint.Shape {
	}
	
	/**
	 * Indicates whether this constraint is a domain constraint.
	 */
	boolean isDomainConstraint();
	
	/**
	 * Removes this constraint from its owning table.
	 */
	void removeFromTable();
}
