/*
 * Marks a reference constraint as a foreign key and adds no members.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IForeignKeyConstraint extends IReferenceConstraint {
   public interface Shape extends IReferenceConstraint.Shape {
   }
}
