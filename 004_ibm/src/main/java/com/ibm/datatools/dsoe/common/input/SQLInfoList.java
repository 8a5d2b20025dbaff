package com.ibm.datatools.dsoe.common.input;

import java.util.ArrayList;
import java.util.List;

/**
 * The SQLInfo objects of one type that a saved statement lists, read without loading them: the
 * implementing class and the saved file names.
 */
public class SQLInfoList
{
   private String impl;

   private final List<String> sqlInfoNames = new ArrayList<String>();

   public String getImpl()
   {
      return impl;
   }

   public void setImpl(String impl)
   {
      this.impl = impl;
   }

   /** Adds one saved file name. */
   public void setSqlInfoName(String name)
   {
      sqlInfoNames.add(name);
   }

   public List<String> getSqlInfoNames()
   {
      return sqlInfoNames;
   }
}
