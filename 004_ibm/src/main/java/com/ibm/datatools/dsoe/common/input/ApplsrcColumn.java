/*
 * Holds one column's description as plain mutable fields set one by one through setters; nothing
 * is checked or derived, so length stays 0 and nullable false until set.
 */
package com.ibm.datatools.dsoe.common.input;

/** A column of an application source table (a user's statement table) as the catalog describes it. */
public class ApplsrcColumn
{
   private String name;

   private String type;

   private int length;

   private boolean nullable;

   private String defaults;

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public String getType()
   {
      return type;
   }

   public void setType(String type)
   {
      this.type = type;
   }

   public int getLength()
   {
      return length;
   }

   public void setLength(int length)
   {
      this.length = length;
   }

   /**
    * Returns the nullable flag: true means the column accepts nulls, not that some value is null.
    */
   public boolean isNull()
   {
      return nullable;
   }

   public void setNull(boolean nullable)
   {
      this.nullable = nullable;
   }

   public String getDefaults()
   {
      return defaults;
   }

   public void setDefaults(String defaults)
   {
      this.defaults = defaults;
   }
}
