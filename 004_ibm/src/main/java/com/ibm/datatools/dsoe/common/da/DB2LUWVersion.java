/*
 * Holds a DB2 LUW level as three final integers, either fixed as a named constant or parsed from
 * text, and ranks two levels with static predicates that all rest on one private three-step
 * comparison. Parsing uses the dotted rule when the text holds a period and the packed-digit rule
 * otherwise; toString gives the dotted form back.
 */
package com.ibm.datatools.dsoe.common.da;

/**
 * A DB2 for Linux, UNIX and Windows level: version, release and fix pack (or modification level).
 * Read from the driver's product version ("SQL10055": version 10, release 5, level 5), from a dotted
 * level ("09.07.0001") or from the same digits without the prefix ("10055", or "9075" without the leading zero). Levels compare in that
 * order.
 */
public class DB2LUWVersion
{
   /**
    * Named levels to compare against; a fix pack of 0 stands for the release itself, so V9_7 ranks
    * below V9_7FP1 and every later 9.7 fix pack.
    */
   public static final DB2LUWVersion V9_1FP7 = new DB2LUWVersion(9, 1, 7);

   public static final DB2LUWVersion V9_1FP8 = new DB2LUWVersion(9, 1, 8);

   public static final DB2LUWVersion V9_5 = new DB2LUWVersion(9, 5, 0);

   public static final DB2LUWVersion V9_5FP1 = new DB2LUWVersion(9, 5, 1);

   public static final DB2LUWVersion V9_5FP7 = new DB2LUWVersion(9, 5, 7);

   public static final DB2LUWVersion V9_5FP9 = new DB2LUWVersion(9, 5, 9);

   public static final DB2LUWVersion V9_7 = new DB2LUWVersion(9, 7, 0);

   public static final DB2LUWVersion V9_7FP1 = new DB2LUWVersion(9, 7, 1);

   public static final DB2LUWVersion V9_7FP2 = new DB2LUWVersion(9, 7, 2);

   public static final DB2LUWVersion V9_7FP4 = new DB2LUWVersion(9, 7, 4);

   public static final DB2LUWVersion V9_7FP7 = new DB2LUWVersion(9, 7, 7);

   public static final DB2LUWVersion V9_8 = new DB2LUWVersion(9, 8, 0);

   public static final DB2LUWVersion V9_8FP1 = new DB2LUWVersion(9, 8, 1);

   public static final DB2LUWVersion V9_8FP2 = new DB2LUWVersion(9, 8, 2);

   public static final DB2LUWVersion V10_1 = new DB2LUWVersion(10, 1, 0);

   public static final DB2LUWVersion V10_1FP2 = new DB2LUWVersion(10, 1, 2);

   public static final DB2LUWVersion V10_5 = new DB2LUWVersion(10, 5, 0);

   public static final DB2LUWVersion V10_5FP4 = new DB2LUWVersion(10, 5, 4);

   private final int version;

   private final int release;

   private final int fixPack;

   private DB2LUWVersion(int version, int release, int fixPack)
   {
      this.version = version;
      this.release = release;
      this.fixPack = fixPack;
   }

   /** @throws NumberFormatException when the text holds no level */
   public DB2LUWVersion(String level)
   {
      // Case is folded before the prefix test, so "sql10055" parses like "SQL10055"; null text
      // throws NullPointerException here.
      String s = level.trim().toUpperCase();
      if (s.startsWith("SQL"))
         s = s.substring(3);
      if (s.indexOf('.') >= 0)
      {
         String[] parts = s.split("\\.");
         version = Integer.parseInt(parts[0]);
         // Missing parts count as 0, so "10.5" gives 10.5.0; a part that is not a number throws
         // NumberFormatException from parseInt.
         release = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
         fixPack = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
      }
      else
      {
         // a version below 10 with its leading zero dropped ("9075", as DBUtil gives it)
         if (s.length() == 4)
            s = "0" + s;
         // Fewer than four digits cannot be split into two, two and at least one, so "975" is
         // rejected here.
         if (s.length() < 5)
            throw new NumberFormatException("Not a DB2 level: " + level);
         version = Integer.parseInt(s.substring(0, 2));
         release = Integer.parseInt(s.substring(2, 4));
         // Everything after the fourth digit is the fix pack, so "100510" gives 10.5.10.
         fixPack = Integer.parseInt(s.substring(4));
      }
   }

   /**
    * Returns the first nonzero difference of version, then release, then fix pack: 10.1.2 against
    * 9.7.7 gives 1, so the newer level is greater. A null argument throws NullPointerException,
    * unlike DB2ZOSVersion.isGreaterThan.
    */
   private static int compare(DB2LUWVersion a, DB2LUWVersion b)
   {
      if (a.version != b.version)
         return a.version - b.version;
      if (a.release != b.release)
         return a.release - b.release;
      return a.fixPack - b.fixPack;
   }

   public static boolean isEqual(DB2LUWVersion a, DB2LUWVersion b)
   {
      return compare(a, b) == 0;
   }

   public static boolean isLessThan(DB2LUWVersion a, DB2LUWVersion b)
   {
      return compare(a, b) < 0;
   }

   public static boolean isLessEqualThan(DB2LUWVersion a, DB2LUWVersion b)
   {
      return compare(a, b) <= 0;
   }

   public static boolean isGreaterThan(DB2LUWVersion a, DB2LUWVersion b)
   {
      return compare(a, b) > 0;
   }

   public static boolean isGreaterEqualThan(DB2LUWVersion a, DB2LUWVersion b)
   {
      return compare(a, b) >= 0;
   }

   public String toString()
   {
      // Leading zeros drop ("09075" prints 9.7.5), and the output parses back to the same level
      // through the dotted rule.
      return version + "." + release + "." + fixPack;
   }
}
