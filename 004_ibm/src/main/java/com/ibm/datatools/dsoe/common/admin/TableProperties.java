package com.ibm.datatools.dsoe.common.admin;

/**
 * A table of the tool found on the database: its qualifier and name, whether it is a view or an
 * alias (and then the table the alias names), its column count and encoding scheme.
 */
public class TableProperties
{
   private String qualifier;

   private String name;

   private boolean alias;

   private boolean view;

   private String baseQualifier;

   private String baseName;

   private int colCount;

   private String encodingScheme;

   public String getQualifier()
   {
      return qualifier;
   }

   public void setQualifier(String qualifier)
   {
      this.qualifier = qualifier;
   }

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public boolean isAlias()
   {
      return alias;
   }

   public void setAlias(boolean alias)
   {
      this.alias = alias;
   }

   public boolean isView()
   {
      return view;
   }

   public void setIsView(boolean view)
   {
      this.view = view;
   }

   public String getBaseQualifier()
   {
      return baseQualifier;
   }

   public void setBaseQualifier(String baseQualifier)
   {
      this.baseQualifier = baseQualifier;
   }

   public String getBaseName()
   {
      return baseName;
   }

   public void setBaseName(String baseName)
   {
      this.baseName = baseName;
   }

   public int getColCount()
   {
      return colCount;
   }

   public void setColCount(int colCount)
   {
      this.colCount = colCount;
   }

   public String getEncodingScheme()
   {
      return encodingScheme;
   }

   public void setEncodingScheme(String encodingScheme)
   {
      this.encodingScheme = encodingScheme;
   }
}
