package com.ibm.datatools.dsoe.annotation.util;

/**
 * 
 * This is the constant class for Annotate component. 
 *
 */
public class AnnotateConst
{
  // public string 
  public static final String SORTKEYS = "SORTFACTORS";
  /**
   * Option names are looked up by these exact strings, so renaming one changes which setting is
   * read.
   */
  public static final String MERGE_VIEW_MQT_DEFN = "MERGE_VIEW_MQT_DEFINITION";
  public static final String GENERATE_ANNOTATION = "GENERATE_ANNOTATION";
  public static final String DEFAULT_SCHEMA= "SCHEMA";

  /**
   * The type of an annotated line where a query block starts, as the source writer marks it: the
   * outer query, a subquery within a query, a view or an MQT whose definition is merged in.
   */
  public static final String LINE_TYPE_4_OUTER_QUERY = "O";
  public static final String LINE_TYPE_4_SUBQUERY = "Q";
  public static final String LINE_TYPE_4_VIEW = "V";
  public static final String LINE_TYPE_4_MQT = "M";

  // internal use default
  public static final String INTERNAL_DEFAULT_SORTKEYS = "";
  /**
   * The string and boolean defaults for the same option should be kept in step.
   */
  public static final String INTERNAL_DEFAULT_MERGE_VIEW_MQT_DEFN = "YES";
  public static final boolean INTERNAL_IS_DEFAULT_MERGE_VIEW_MQT_DEFN = true;
  public static final String INTERNAL_DEFAULT_GENERATE_ANNOTATION = "YES";
  public static final boolean INTERNAL_IS_DEFAULT_GENERATE_ANNOTATION = true;
  public static final boolean INTERNAL_IS_REFRESHDB = false;
  public static final boolean INTERNAL_REFRESH_SOURCE_INFO = true;

  /**
   * Sort key kinds; the values are compared as plain ints, so each must stay distinct.
   */
  public static final int SORT_KEY_JOIN = 1;
  public static final int SORT_KEY_REFERENCE_TABLE = 2;

  // error code
  public static final String ADD_ANNOTATE_INFO_FAILURE = "17010101";
  /**
   * Not final, so this code can be reassigned at run time, unlike the others.
   */
  public static String CONNECTION_LOST = "99020107";
  public static final String CONFIG_ERROR = "17010801";
  public static final String CONFIG_FILE_ERROR = "17010802";
  public static final String INTERNAL_ERROR = "99020108";
  public static final String UNAVAILABLE_WARNING = "16210901";

  
}
