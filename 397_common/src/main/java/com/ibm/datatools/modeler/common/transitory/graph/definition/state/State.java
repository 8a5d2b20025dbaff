/*
 * Abstract base state whose five flag queries default to false, so a subclass need override only
 * the flags that hold for it.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition.state;

public abstract class State implements IState
{
   public boolean isAdded()
   {
      return false;
   }

   public boolean isInitial()
   {
      return false;
   }

   public boolean isModified()
   {
      return false;
   }

   public boolean isRemoved()
   {
      return false;
   }

   public boolean isVoid()
   {
      return false;
   }

   /**
    * Unlike the other queries, existence defaults to true.
    */
   public boolean isExistent()
   {
      return true;
   }
}
