package com.ibm.datatools.dsoe.common.input.plantables;

import com.ibm.datatools.dsoe.common.da.ParaType;

/**
 * A column of the plan, statement or function table that a plan table view can filter on: its
 * display name, its column name and the type its values are bound with; and the user's condition
 * on it: operator, value (several values of IN separated by commas) and the logical operator
 * joining it to the previous condition (AND when none).
 */
public class PlanTableFilterElement
{
   private final String name;

   private final String colName;

   private final ParaType dataType;

   private String operator;

   private String value;

   private String logicalOperator;

   public PlanTableFilterElement(String name, String colName, ParaType dataType)
   {
      this.name = name;
      this.colName = colName;
      this.dataType = dataType;
   }

   public String getName()
   {
      return name;
   }

   public String getColName()
   {
      return colName;
   }

   public ParaType getDataType()
   {
      return dataType;
   }

   public String getOperator()
   {
      return operator;
   }

   public void setOperator(String operator)
   {
      this.operator = operator;
   }

   public String getValue()
   {
      return value;
   }

   public void setValue(String value)
   {
      this.value = value;
   }

   public String getLogicalOperator()
   {
      return logicalOperator;
   }

   public void setLogicalOperator(String logicalOperator)
   {
      this.logicalOperator = logicalOperator;
   }
}
