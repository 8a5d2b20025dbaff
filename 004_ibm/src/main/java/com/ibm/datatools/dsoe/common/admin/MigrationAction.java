package com.ibm.datatools.dsoe.common.admin;

/**
 * One step of migrating the tool's tables from one version to the next: its type (-1 renames the
 * table arg1 to arg2; the migration manager and parsers give the others) and its arguments.
 */
class MigrationAction
{
   private final int type;

   private final Object arg1;

   private final Object arg2;

   MigrationAction(int type, Object arg1, Object arg2)
   {
      this.type = type;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   int getType()
   {
      return type;
   }

   Object getArg1()
   {
      return arg1;
   }

   Object getArg2()
   {
      return arg2;
   }
}
