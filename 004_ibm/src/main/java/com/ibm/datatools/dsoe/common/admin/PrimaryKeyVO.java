package com.ibm.datatools.dsoe.common.admin;

import java.util.ArrayList;

/** The primary key of a table of the tool's DDL: its key columns in key order. */
class PrimaryKeyVO
{
   private final ArrayList<IdxKeyVO> keys = new ArrayList<IdxKeyVO>();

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
