package com.ibm.datatools.dsoe.common.admin;

import java.util.ArrayList;

/** The table a foreign key of the tool's DDL references: its name and the referenced columns in key order. */
class ReferenceTableVO
{
   private String name;

   private final ArrayList<IdxKeyVO> keys = new ArrayList<IdxKeyVO>();

   String getName()
   {
      return name;
   }

   void setName(String name)
   {
      this.name = name;
   }

   ArrayList<IdxKeyVO> getKeys()
   {
      return keys;
   }

   /** keyno counts from 1; keys are added in ascending order. */
   void setKey(int keyno, IdxKeyVO key)
   {
      keys.add(keyno - 1, key);
   }
}
