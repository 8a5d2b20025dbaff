/*
 * Marks a relationship as implicit, adds names for its identifying and multiplicity-one
 * properties, and declares a rename that returns a String.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IImplicitRelationship extends IRelationship {
   public interface Shape extends IRelationship.Shape {
      String IS_IDENTIFYING_RELATIONSHIP = "isIdentifyingRelationship";
      String IS_UNIQUE_CONSTRAINT_ROLE_MULTIPLICITY_ONE = "isUniqueConstraintRoleMultiplicityOne";
   }

   String rename();
}
