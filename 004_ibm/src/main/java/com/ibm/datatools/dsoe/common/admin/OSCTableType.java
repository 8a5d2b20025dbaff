/*
 * A fixed set of eleven table-type values. The private constructor means only the constants below
 * can exist, so callers can compare them with ==. getType maps a label string back to its
 * constant, and toString returns the label.
 */
package com.ibm.datatools.dsoe.common.admin;

public class OSCTableType
{
  private final String type;
  public static final OSCTableType EXPLAIN = new OSCTableType("EXPLAIN");
  public static final OSCTableType WCC = new OSCTableType("WCC");
  public static final OSCTableType CACHE = new OSCTableType("CACHE");
  public static final OSCTableType WSA = new OSCTableType("WSA");
  public static final OSCTableType WIA = new OSCTableType("WIA");
  public static final OSCTableType QIA = new OSCTableType("QIA");
  public static final OSCTableType MONITOR = new OSCTableType("MONITOR");
  public static final OSCTableType WQA = new OSCTableType("WQA");
  public static final OSCTableType UNKNOWN = new OSCTableType("UNKNOWN");
  public static final OSCTableType SA = new OSCTableType("SA");
  public static final OSCTableType PC = new OSCTableType("PC");

  private OSCTableType(String type)
  {
    this.type = type;
  }

  /**
   * Matches are exact and case-sensitive. Null, the empty string, "UNKNOWN" and any unlisted text
   * such as "explain" all fall through to UNKNOWN, so the result is never null.
   */
  public static OSCTableType getType(String typeDesc) {
    if ((typeDesc == null) || (typeDesc.equals("")))
      return UNKNOWN;
    if (typeDesc.equals("EXPLAIN"))
      return EXPLAIN;
    if (typeDesc.equals("WCC"))
      return WCC;
    if (typeDesc.equals("CACHE"))
      return CACHE;
    if (typeDesc.equals("WSA"))
      return WSA;
    if (typeDesc.equals("WIA"))
      return WIA;
    if (typeDesc.equals("QIA"))
      return QIA;
    if (typeDesc.equals("MONITOR"))
      return MONITOR;
    if (typeDesc.equals("WQA"))
      return WQA;
    if (typeDesc.equals("SA"))
      return SA;
    if (typeDesc.equals("PC"))
      return PC;
    return UNKNOWN;
  }

  public String toString()
  {
    return this.type;
  }
}
