package com.ibm.datatools.dsoe.common.input;

/**
 * Whether a statement's SQLInfo objects go with it when it is saved or loaded: excluded, integrated
 * (the latest of each type) or expanded (all of each type). The values are SQLManager's withInfo
 * codes 0, 1 and 2.
 */
public enum WithSQLInfo
{
   EXCLUDE(0), INTEGRATE(1), EXPAND(2);

   private final int code;

   WithSQLInfo(int code)
   {
      this.code = code;
   }

   public int getCode()
   {
      return code;
   }
}
