package com.ibm.datatools.dsoe.common.da;

/**
 * A DB2 for z/OS level: version, release and modification level, the last telling the mode (5 and
 * above: new-function mode, as ConnectionFactory.getDbMode reads it). Read from the driver's product
 * version ("DSN10015": version 10, release 1, mode 5) or from the same digits without the prefix and
 * leading zero, as DBUtil.getDBVerRelMod_String gives them ("10015", "9015"). Levels compare in that
 * order; a missing level (null) comes after none.
 */
public class DB2ZOSVersion
{
   public static final DB2ZOSVersion V10NFM = new DB2ZOSVersion(10, 1, 5);

   private final int version;

   private final int release;

   private final int mode;

   private DB2ZOSVersion(int version, int release, int mode)
   {
      this.version = version;
      this.release = release;
      this.mode = mode;
   }

   /** @throws NumberFormatException when the text holds no level */
   public DB2ZOSVersion(String level)
   {
      String s = level.trim().toUpperCase();
      if (s.startsWith("DSN"))
         s = s.substring(3);
      if (s.length() < 4)
         throw new NumberFormatException("Not a DB2 level: " + level);
      // the last digit is the mode, the two before it the release, the rest the version
      int n = s.length();
      version = Integer.parseInt(s.substring(0, n - 3));
      release = Integer.parseInt(s.substring(n - 3, n - 1));
      mode = Integer.parseInt(s.substring(n - 1));
   }

   public static boolean isGreaterThan(DB2ZOSVersion a, DB2ZOSVersion b)
   {
      if (a == null || b == null)
         return false;
      if (a.version != b.version)
         return a.version > b.version;
      if (a.release != b.release)
         return a.release > b.release;
      return a.mode > b.mode;
   }
}
