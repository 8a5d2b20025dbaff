package com.ibm.datatools.dsoe.common.input;

/**
 * One condition of a filter: a left-hand side (a column or a filter key such as
 * SYSIBM.SYSPACKAGE.COLLID), an operator (=, <>, LIKE, IN ...; ASC or DESC in an ordering) and a
 * right-hand side value.
 */
public class Condition
{
   private String lhs;

   private String op;

   private String rhs;

   public Condition()
   {
   }

   public Condition(String lhs, String op, String rhs)
   {
      this.lhs = lhs;
      this.op = op;
      this.rhs = rhs;
   }

   public String getLhs()
   {
      return lhs;
   }

   public void setLhs(String lhs)
   {
      this.lhs = lhs;
   }

   public String getOp()
   {
      return op;
   }

   public void setOp(String op)
   {
      this.op = op;
   }

   public String getRhs()
   {
      return rhs;
   }

   public void setRhs(String rhs)
   {
      this.rhs = rhs;
   }

   public String toString()
   {
      return lhs + " " + op + " " + rhs;
   }
}
