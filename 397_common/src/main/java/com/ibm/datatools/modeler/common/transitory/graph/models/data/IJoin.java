/*
 * Describes a join within a view: a join type, two element strings, a condition string, a derived
 * join expression, removal from the join and the owning view.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

public interface IJoin extends IAbstractDataModelElement {
   public interface Shape extends IAbstractDataModelElement.Shape {
      String JOIN_TYPE = "joinType";
      String ELEMENT_A = "elementA";
      String ELEMENT_B = "elementB";
      String CONDITION = "condition";
   }

   /**
    * Byte codes for the join type. ENUMERATION_LENGTH of 3 counts INNER, LEFT_OUTER and
    * RIGHT_OUTER.
    */
   public interface JoinTypeEnumeration {
      byte INNER = 0;
      byte LEFT_OUTER = 1;
      byte RIGHT_OUTER = 2;
      byte ENUMERATION_LENGTH = 3;
   }

   String getJoinExpression();

   void removeFromJoin();

   byte getJoinType();

   void setJoinType(byte joinType);

   String getElementA();

   void setElementA(String elementA);

   String getElementB();

   void setElementB(String elementB);

   String getCondition();

   void setCondition(String condition);

   IView getOwningView();
}
