package com.ibm.datatools.ddl.service.util;

import com.ibm.db.models.db2.luw.LUWColumn;

import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.emf.common.util.EList;

/**
 * A Utility class holding any specific meta model characteristic about a table.
 */
public class TableUtil
{
  /**
   * A constant {@link String} representing the "LONG VARCHAR" Data Type.
   */
  private static final String LONG_VARCHAR = "LONG VARCHAR";
  /**
   * A constant {@link String} representing the "LONG VARGRAPHIC" Data Type.
   */
  private static final String LONG_VARGRAPHIC = "LONG VARGRAPHIC";
  /**
   * A constant {@link String} representing the "LONG VARCHAR FOR BIT DATA" Data Type.
   */
  private static final String LONG_VARCHAR_FOR_BIT_DATA = "LONG VARCHAR FOR BIT DATA";

  public TableUtil() {
  }

  /**
   * Determine if the given {@link PrimitiveType} is an XML type.
   *
   * @param ptype
   *          A {@link PrimitiveType}, may be <code>null</code>.
   * @return <code>true</code> if it is the XML type.
   */
  public static boolean isXMLType(PrimitiveType ptype)
  {
    // Identity comparison is enough because PrimitiveType literals are singletons, and a null
    // ptype simply yields false.
    if (ptype == PrimitiveType.XML_TYPE_LITERAL) {
      return true;
    }
    return false;
  }

  /**
   * Determine if the given {@link PrimitiveType} is a LOB type.
   *
   * @param ptype
   * A {@link PrimitiveType}, may be <code>null</code>.
   * @return Return true if it is a lob type.
   */
  public static boolean isLOBType(PrimitiveType ptype)
  {
    // Only the three large-object literals count as LOB types; the LONG types are tested by name
    // in isLONGCharacter instead.
    if ((ptype == PrimitiveType.BINARY_LARGE_OBJECT_LITERAL)
        || (ptype == PrimitiveType.CHARACTER_LARGE_OBJECT_LITERAL)
        || (ptype == PrimitiveType.NATIONAL_CHARACTER_LARGE_OBJECT_LITERAL)) {
      return true;
    }
    return false;
  }

  /**
   * Determine if the given {@link PredefinedDataType} is a LONG type.
   *
   * @param ptype
   *          A {@link PredefinedDataType}.
   * @return <code>true</code> for "<i>LONG VARCHAR</i>", "<i>LONG VARGRAPHIC</i>" and "
   *         <i>LONG VARCHAR FOR BIT DATA</i>".
   *
   */
  public static boolean isLONGCharacter(PredefinedDataType ptype)
  {
    // Matches exact, case-sensitive names, so differently spaced or lowercase names do not count.
    // A null ptype throws here.
    String name = ptype.getName();
    if (LONG_VARCHAR.equals(name) || LONG_VARGRAPHIC.equals(name) || LONG_VARCHAR_FOR_BIT_DATA.equals(name)) {
      return true;
    }
    return false;
  }

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

	/**
	 * True as soon as any column has a predefined BLOB, CLOB or NCLOB type. An empty list, or
	 * columns with user-defined types, returns false.
	 */
	public static boolean hasLobTypeColumn(EList<LUWColumn> luwColumns)
	{
		for(LUWColumn column : luwColumns)
		{
			if(column.getDataType() instanceof PredefinedDataType){
				PrimitiveType ptype = ((PredefinedDataType) column.getDataType()).getPrimitiveType(); 
				if(isLOBType(ptype)){
					return true;
				}
			}
		}
		return false;
	}

}
