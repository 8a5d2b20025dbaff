/*
 * Marks a unique constraint as a primary key and adds no members.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IPrimaryKeyConstraint extends IUniqueConstraint {
   public interface Shape extends IUniqueConstraint.Shape {
   }
}
