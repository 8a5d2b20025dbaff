/*
 * Orders version-bearing model objects (SSourceVersion, STargetVersion or SInformation) by their
 * version data. compare delegates to compareStatic, which reads each object's simple version and
 * full version through the static accessors getSimpleVersion and getVersion. Those accessors
 * dispatch on the runtime type and throw IllegalArgumentException for any other non-null object.
 * Nulls sort first, both for the objects and for their version strings. The comparator keeps no
 * state besides the serialization constant, so one instance can serve many sorts.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.io.Serializable;
import java.util.Comparator;

public class SourceOrTargetVersionComparator implements Comparator, Serializable
{
  private static final long serialVersionUID = 3444994066416841201L;

  /**
   * Raw Comparator entry point. Type checks happen in the static accessors, so a wrong argument
   * type surfaces as IllegalArgumentException rather than ClassCastException.
   */
  public int compare(Object obj1, Object obj2)
  {
    return compareStatic(obj1, obj2);
  }

  /**
   * A non-empty simple version on both sides wins and is compared with its digit runs taken as
   * numbers, so "9" sorts before "10"; otherwise the dotted version strings are compared numerically.
   */
  public static int compareStatic(Object obj1, Object obj2)
  {
    // The same reference, including both null, counts as equal before any accessor is called.
    if (obj1 == obj2)
    {
      return 0;
    }

    // A null object sorts before any non-null one.
    if (obj1 == null)
    {
      return -1;
    }

    if (obj2 == null)
    {
      return 1;
    }

    String simpVersion1 = getSimpleVersion(obj1);
    String simpVersion2 = getSimpleVersion(obj2);

    // If either simple version is null or empty, both objects fall back to their full version
    // strings, so a simple version is never compared against a full one.
    if ((simpVersion1 != null) && (simpVersion2 != null) && (simpVersion1.length() > 0) && (simpVersion2.length() > 0))
    {
      return compareSimpleVersions(simpVersion1, simpVersion2);
    }

    String versionStr1 = getVersion(obj1);
    String versionStr2 = getVersion(obj2);

    // This reference check also catches both versions being null; equal but distinct strings go on
    // to the numeric comparison.
    if (versionStr1 == versionStr2)
    {
      return 0;
    }

    if (versionStr1 == null)
    {
      return -1;
    }
    if (versionStr2 == null)
    {
      return 1;
    }

    return compareVersionStrings(versionStr1, versionStr2);
  }

  /**
   * Compares two simple versions with each run of digits taken as a number, so "9.1" is before
   * "10.1"; other characters are compared as they are.
   */
  public static int compareSimpleVersions(String version1, String version2)
  {
    int i = 0;
    int j = 0;
    // Separate indexes are needed because digit runs of different lengths advance i and j by
    // different amounts.
    while ((i < version1.length()) && (j < version2.length()))
    {
      char c1 = version1.charAt(i);
      char c2 = version2.charAt(j);
      // A whole run is taken only when both current characters are digits; a digit against a
      // non-digit falls to the character-code comparison below.
      if (Character.isDigit(c1) && Character.isDigit(c2))
      {
        int start1 = i;
        int start2 = j;
        while ((i < version1.length()) && Character.isDigit(version1.charAt(i)))
        {
          i++;
        }
        while ((j < version2.length()) && Character.isDigit(version2.charAt(j)))
        {
          j++;
        }
        // Without leading zeros the longer run is the greater number.
        String number1 = version1.substring(start1, i).replaceFirst("^0+(?=.)", "");
        String number2 = version2.substring(start2, j).replaceFirst("^0+(?=.)", "");
        // Example: "0010" against "9" becomes "10" against "9"; the lengths 2 and 1 give 1.
        if (number1.length() != number2.length())
        {
          return number1.length() - number2.length();
        }
        // For digit strings of equal length, lexical order matches numeric order, and since
        // nothing is parsed, runs of any length cannot overflow.
        int result = number1.compareTo(number2);
        if (result != 0)
        {
          return result;
        }
      }
      else
      {
        if (c1 != c2)
        {
          return c1 - c2;
        }
        i++;
        j++;
      }
    }
    // When one string runs out, the one with more characters left is greater. For example, "9.1"
    // against "9.1.2" leaves 0 and 2, giving -2, while "9.01" against "9.1" leaves 0 and 0, giving
    // 0. Results carry only a sign and are not limited to -1, 0 or 1.
    return (version1.length() - i) - (version2.length() - j);
  }

  /**
   * Compares dotted versions component by component as integers. For example, "1.10" against "1.9"
   * becomes [1,10] against [1,9] and returns 1.
   */
  public static int compareVersionStrings(String versionStr1, String versionStr2)
  {
    int[] version1 = getIntArrayFromVersionNumber(versionStr1);
    int[] version2 = getIntArrayFromVersionNumber(versionStr2);

    int len = Math.min(version1.length, version2.length);
    for (int i = 0; i < len; i++)
    {
      if (version1[i] > version2[i])
      {
        return 1;
      }

      if (version1[i] < version2[i])
      {
        return -1;
      }
    }

    // When the shared prefix is equal, more components win, so "1.0" sorts after "1".
    if (version1.length < version2.length)
    {
      return -1;
    }

    if (version1.length == version2.length)
    {
      return 0;
    }

    return 1;
  }

  private static int[] getIntArrayFromVersionNumber(String versionStr)
  {
    // The character class matches an apostrophe as well as a dot, so "1'2" also splits into two
    // parts. An empty input yields one empty part, which becomes 0.
    String[] strArray = versionStr.split("['.']");

    int[] retvalue = new int[strArray.length];
    for (int i = 0; i < retvalue.length; i++)
    {
      try
      {
        retvalue[i] = Integer.parseInt(strArray[i]);
      }
      catch (Exception ex)
      {
        // This default stands for a part with no leading digits, such as "beta", or an empty part
        // between two dots.
        retvalue[i] = 0;

        // Not a plain number: use its leading digits (at most 8) instead
        String partialVersion = strArray[i];
        if ((partialVersion != null) && (partialVersion.length() > 0))
        {
          int k = 0;
          for (; (k < partialVersion.length()) && (Character.isDigit(partialVersion.charAt(k))); k++)
          {
          }

          // Eight digits always fit in an int, so a part that failed to parse with a longer digit
          // run is cut to its first eight digits: "1234567890123" becomes 12345678.
          if (k >= 8)
          {
            try
            {
              retvalue[i] = Integer.parseInt(partialVersion.substring(0, 8));
            }
            catch (Exception ex2)
            {
            }

          }
          else
          {
            try
            {
              // With fewer leading digits, "3rc1" gives 3. With none, the empty substring fails to
              // parse and the part stays 0.
              retvalue[i] = Integer.parseInt(partialVersion.substring(0, k));
            }
            catch (Exception ex2)
            {
            }
          }
        }
      }
    }

    return retvalue;
  }

  public static SDescription getDescription(Object obj)
  {
    // Returns null for null. An object outside the three known types throws
    // IllegalArgumentException carrying its class and string form.
    if (obj == null)
    {
      return null;
    }

    // The order of these instanceof checks decides which getter is used if an object implements
    // more than one of the types.
    if ((obj instanceof SSourceVersion))
    {
      return ((SSourceVersion)obj).getDescription();
    }

    if ((obj instanceof STargetVersion))
    {
      return ((STargetVersion)obj).getDescription();
    }

    if ((obj instanceof SInformation))
    {
      return ((SInformation)obj).getDescription();
    }

    throw new IllegalArgumentException(obj.getClass() + ": " + obj);
  }

  /**
   * Feeds the first test in compareStatic. A null result, like an empty one, makes the comparison
   * fall back to getVersion.
   */
  public static String getSimpleVersion(Object obj)
  {
    if (obj == null)
    {
      return null;
    }

    if ((obj instanceof SSourceVersion))
    {
      return ((SSourceVersion)obj).getSimpleVersion();
    }

    if ((obj instanceof STargetVersion))
    {
      return ((STargetVersion)obj).getSimpleVersion();
    }

    if ((obj instanceof SInformation))
    {
      return ((SInformation)obj).getSimpleVersion();
    }

    throw new IllegalArgumentException(obj.getClass() + ": " + obj);
  }

  /**
   * Supplies the full version string for compareVersionStrings. The result may be null, which
   * compareStatic sorts first.
   */
  public static String getVersion(Object obj)
  {
    if (obj == null)
    {
      return null;
    }

    if ((obj instanceof SSourceVersion))
    {
      return ((SSourceVersion)obj).getVersion();
    }

    if ((obj instanceof STargetVersion))
    {
      return ((STargetVersion)obj).getVersion();
    }

    if ((obj instanceof SInformation))
    {
      return ((SInformation)obj).getVersion();
    }

    throw new IllegalArgumentException(obj.getClass() + ": " + obj);
  }

  /**
   * Lets a caller test an object before comparing it, because the accessors throw for other types.
   * Unlike them, this returns false for null.
   */
  public static boolean isSourceOrTargetVersion(Object obj)
  {
    if (((obj instanceof SSourceVersion)) || ((obj instanceof STargetVersion)) || ((obj instanceof SInformation)))
    {
      return true;
    }

    return false;
  }
}
