/*
 * Implements JDBC parameter metadata from a configuration element: the second constructor turns
 * each namespaced "parameter" element into one Object array and appends it to a list, the getters
 * read slots of those arrays, and getConfiguration writes them back as XML in the same namespace.
 * Each array has PARAMETER_ENTRY_LENGTH slots addressed by the POS_ constants. Getters take JDBC's
 * 1-based index and subtract one to reach the list entry. The ServiceMetadata supplies the logger
 * used for tracing. The one-argument constructor leaves the list empty, so every indexed getter on
 * such an object fails on the list lookup.
 */
package com.ibm.datatools.dsws.shared;

import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class JDBCParameterMetaData implements ParameterMetaData {

  /**
   * Name of parameter metadata element
   */
  public static final String ELEM_JDBC_PARAMETER_METADATA = "jdbcParameterMetadata";

  /**
   * Name of parameter element
   */
  protected static final String ELEM_PARAMETER = "parameter";

  /**
   * Attributes names
   */
  protected static final String ATTR_CLASS_NAME = "className",
      ATTR_MODE = "mode", ATTR_TYPE = "jdbcType",
      ATTR_TYPE_NAME = "typeName", ATTR_PRECISION = "precision", ATTR_SCALE = "scale", ATTR_NULLABLE = "isNullable",
      ATTR_SIGNED = "isSigned",
      ATTR_BASE_TYPE = "baseType", ATTR_BASE_TYPE_NAME = "baseTypeName";

  /**
   * Attribute values
   */
  protected static final String VALUE_TRUE = "true", VALUE_FALSE = "false",
      VALUE_UNKNOWN = "unknown";

  /**
   * Parameter mode values
   */
  protected static final String VALUE_IN = "in", VALUE_OUT = "out",
      VALUE_IN_OUT = "in/out";

  /**
   * Position of parameters in ArrayList entries
   */
  protected static final int POS_MODE = 0, POS_TYPE = 1, POS_TYPE_NAME = 2,
      POS_PRECISION = 3, POS_SCALE = 4, POS_NULLABLE = 5,
      POS_CLASS_NAME = 6, POS_SIGNED = 7, POS_BASE_TYPE = 8,
      POS_BASE_TYPE_NAME = 9, PARAMETER_ENTRY_LENGTH = 10;

  /**
   * Holds one Object[] per parameter in document order, so list entry i describes JDBC parameter
   * i+1.
   */
  protected ArrayList _metadata = new ArrayList();

  /**
   * Incremented beside each add in the constructor, so it matches _metadata.size() while entries
   * are added only there.
   */
  protected int _parameterCount = 0;
  
  /**
   * Used for its logger; the element constructor calls it at once, so a null context fails there.
   */
  protected ServiceMetadata _smd=null;

  /**
   * Constructor for JDBCParameterMetaData.
   * @param smd metadata context of data service
   */
  public JDBCParameterMetaData(ServiceMetadata smd) {
    // Leaves _metadata empty and the count at zero.
    _smd=smd;
  }

  
  
  /* (non-Javadoc)
   * @see java.sql.Wrapper#isWrapperFor(java.lang.Class)
   */
  public boolean isWrapperFor(Class iface) throws SQLException {
    // Reports that no other interface is wrapped, and unwrap below returns null instead of
    // throwing.
    return false;
  }

  /* (non-Javadoc)
   * @see java.sql.Wrapper#unwrap(java.lang.Class)
   */
  public Object unwrap(Class iface) throws SQLException {
    return null;
  }
   
  
  /**
   * Constructor for JDBCParameterMetaData.
   * @param element parameter metadata element from
   *        configuration document.
   * @param smd metadata context of data service
   */
  public JDBCParameterMetaData(Element element, ServiceMetadata smd) {
    _smd=smd;
    // Tracing is built only when FINE is enabled, and the full element is dumped only at FINEST.
    if (_smd.getLogger().isLoggable(Level.FINE)) {
        _smd.getLogger().log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "JDBCParameterMetaData"));
        if (_smd.getLogger().isLoggable(Level.FINEST)) {         
            _smd.getLogger().log(Level.FINEST, LogMsgFormatter.getDomElementAsString(element));
        }
    }    

    // getElementsByTagNameNS searches all descendants, not only direct children, so nested
    // parameter elements in this namespace are read as well.
    NodeList nl = element.getElementsByTagNameNS("http://ibm.com/datatools/dsws/config",
        ELEM_PARAMETER);
    int length = nl.getLength();
    for (int i = 0; i < length; i++) {
      if (nl.item(i).getNodeType() == Node.ELEMENT_NODE) {
        Element elem = (Element) nl.item(i);
        Object[] o = new Object[PARAMETER_ENTRY_LENGTH];

        // Get parameter values from configuration document
        String className = elem.getAttribute("className"),
            mode = elem.getAttribute("mode"), jdbcType = elem
                .getAttribute("jdbcType"),
            typeName = elem.getAttribute("typeName"),
            precision = elem.getAttribute("precision"),
            scale = elem.getAttribute("scale"),
            isNullable = elem.getAttribute("isNullable"),
            isSigned = elem.getAttribute("isSigned"),
            baseType = elem
                .getAttribute("baseType"),
            baseTypeName = elem
                .getAttribute("baseTypeName");

        // Defaults for absent attributes. DOM getAttribute returns an empty string when the
        // attribute is missing, which the length checks below treat as absent. For example, an
        // element with only mode="IN" gives mode parameterModeIn, precision 0, scale 0,
        // nullability unknown, signed false and a null type.
        o[POS_CLASS_NAME] = null;
        o[POS_MODE] = new Integer(ParameterMetaData.parameterModeUnknown);
        o[POS_TYPE] = null;
        o[POS_TYPE_NAME] = null;
        o[POS_PRECISION] = new Integer(0);
        o[POS_SCALE] = new Integer(0);
        o[POS_NULLABLE] = new Integer(
            ParameterMetaData.parameterNullableUnknown);
        o[POS_SIGNED] = new Boolean(false);
        o[POS_BASE_TYPE] = null;
        o[POS_BASE_TYPE_NAME] = null;

        // Convert required values from String to object
        if (className != null && className.length() != 0) {
          o[POS_CLASS_NAME] = className;
        }
        if (mode != null && mode.length() != 0) {
          // Matching ignores case, so "IN" and "In/Out" are accepted. Any other text keeps
          // parameterModeUnknown.
          if (mode.equalsIgnoreCase(VALUE_IN)) {
            o[POS_MODE] = new Integer(ParameterMetaData.parameterModeIn);
          } else if (mode.equalsIgnoreCase(VALUE_OUT)) {
            o[POS_MODE] = new Integer(ParameterMetaData.parameterModeOut);
          } else if (mode.equalsIgnoreCase(VALUE_IN_OUT)) {
            o[POS_MODE] = new Integer(ParameterMetaData.parameterModeInOut);
          }
        }
        if(baseType!=null && baseType.length()!=0){
          // Numeric attributes go through parseInt, so non-numeric text throws
          // NumberFormatException out of the constructor.
          o[POS_BASE_TYPE] = new Integer(Integer.parseInt(baseType));
        }
        if(baseTypeName!=null && baseTypeName.length()!=0){
          o[POS_BASE_TYPE_NAME] = baseTypeName;
        }
        if (jdbcType != null && jdbcType.length() != 0) {
          o[POS_TYPE] = new Integer(Integer.parseInt(jdbcType));
        }
        if (typeName != null && typeName.length() != 0) {
          o[POS_TYPE_NAME] = typeName;
        }
        if (precision != null && precision.length() != 0) {
          o[POS_PRECISION] = new Integer(Integer.parseInt(precision));
        }
        if (scale != null && scale.length() != 0) {
          o[POS_SCALE] = new Integer(Integer.parseInt(scale));
        }
        if (isNullable != null && isNullable.length() != 0) {
          // Only "true" and "false", in any case, are recognised; other text leaves
          // parameterNullableUnknown.
          if (isNullable.equalsIgnoreCase(VALUE_TRUE)) {
            o[POS_NULLABLE] = new Integer(ParameterMetaData.parameterNullable);
          } else if (isNullable.equalsIgnoreCase(VALUE_FALSE)) {
            o[POS_NULLABLE] = new Integer(
                ParameterMetaData.parameterNoNulls);
          }
        }
        if (isSigned != null && isSigned.length() != 0) {
          // The Boolean(String) constructor yields true only for "true", ignoring case, so "yes"
          // or "1" become false.
          o[POS_SIGNED] = new Boolean(isSigned);
        }

        // Add parameter values to list
        _metadata.add(o);
        _parameterCount++;
      }
    }
    if (_smd.getLogger().isLoggable(Level.FINE)) {
      _smd.getLogger().log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "JDBCParameterMetaData"));
    } 
  }

  /**
   * Returns the configuration element for this ParameterMetaData object
   * 
   * @param doc
   *          XML configuration Document
   * @return configuration element for this ParameterMetaData object
   */
  public Element getConfiguration(Document doc) {
    // The constructor always fills the mode, precision, scale, nullable and signed slots, so those
    // attributes are always written; class name, type, type name and base values appear only when
    // they were given.
    Element ps = doc.createElementNS("http://ibm.com/datatools/dsws/config",
        ELEM_JDBC_PARAMETER_METADATA);
    // setPrefix works here because the element was created with a namespace URI.
    ps.setPrefix("dsc");
    for (int i = 0; i < _metadata.size(); i++) {
      Object[] o = (Object[]) _metadata.get(i);
      Element p = doc.createElementNS("http://ibm.com/datatools/dsws/config",
          ELEM_PARAMETER);
      p.setPrefix("dsc");
      if (o[POS_CLASS_NAME] != null) {
        p.setAttribute(ATTR_CLASS_NAME, (String) o[POS_CLASS_NAME]);
      }
      if (o[POS_MODE] != null) {
        String mode = VALUE_UNKNOWN;
        // Any value outside the three known modes is written as "unknown". Re-reading "unknown"
        // matches none of in, out or in/out, so it comes back as parameterModeUnknown.
        switch (((Integer) o[POS_MODE]).intValue()) {
        case ParameterMetaData.parameterModeIn:
          mode = VALUE_IN;
          break;
        case ParameterMetaData.parameterModeInOut:
          mode = VALUE_IN_OUT;
          break;
        case ParameterMetaData.parameterModeOut:
          mode = VALUE_OUT;
          break;
        }
        p.setAttribute(ATTR_MODE, mode);
      }
      if (o[POS_TYPE] != null) {
        p.setAttribute(ATTR_TYPE, Integer
            .toString(((Integer) o[POS_TYPE]).intValue()));
      }
      if (o[POS_TYPE_NAME] != null) {
        p.setAttribute(ATTR_TYPE_NAME, (String) o[POS_TYPE_NAME]);
      }
      if (o[POS_PRECISION] != null) {
        p.setAttribute(ATTR_PRECISION, Integer
            .toString(((Integer) o[POS_PRECISION]).intValue()));
      }
      if (o[POS_SCALE] != null) {
        p.setAttribute(ATTR_SCALE, Integer.toString(((Integer) o[POS_SCALE])
            .intValue()));
      }
      if (o[POS_NULLABLE] != null) {
        String nullable = VALUE_UNKNOWN;
        // parameterNullableUnknown and any other value become "unknown", which the constructor
        // again maps to unknown.
        switch (((Integer) o[POS_NULLABLE]).intValue()) {
        case ParameterMetaData.parameterNoNulls:
          nullable = VALUE_FALSE;
          break;
        case ParameterMetaData.parameterNullable:
          nullable = VALUE_TRUE;
          break;
        }
        p.setAttribute(ATTR_NULLABLE, nullable);
      }
      if (o[POS_SIGNED] != null) {
        p.setAttribute(ATTR_SIGNED, Boolean
            .toString(((Boolean) o[POS_SIGNED]).booleanValue()));
      }
      if (o[POS_BASE_TYPE] != null) {
        // The base type is written as a decimal string, which the constructor parses back with
        // parseInt.
        p.setAttribute(ATTR_BASE_TYPE,((Integer)o[POS_BASE_TYPE]).toString());
      }
      if (o[POS_BASE_TYPE_NAME] != null) {
        p.setAttribute(ATTR_BASE_TYPE_NAME,(String)o[POS_BASE_TYPE_NAME]);
      }

      // Children are appended in list order, so reparsing the result keeps the same parameter
      // numbering.
      ps.appendChild(p);
    }
    return ps;
  }

  /**
   * @see java.sql.ParameterMetaData#getParameterClassName(int)
   */
  public String getParameterClassName(int param) throws SQLException {
    // Index 0 or one past the count throws IndexOutOfBoundsException from the list, not
    // SQLException. The result is null when no className was configured.
    return (String)((Object[]) _metadata.get(param -1))[POS_CLASS_NAME];
  }

  /**
   * @see java.sql.ParameterMetaData#getParameterCount()
   */
  public int getParameterCount() throws SQLException {
    // Counts parsed parameter elements; it is zero for the one-argument constructor.
    return _parameterCount;
  }

  /**
   * @see java.sql.ParameterMetaData#getParameterMode(int)
   */
  public int getParameterMode(int param) throws SQLException {
    // The mode slot is never null after the element constructor, so unboxing cannot fail here.
    return ((Integer)((Object[]) _metadata.get(param - 1))[POS_MODE]).intValue();
  }

  /**
   * @see java.sql.ParameterMetaData#getParameterType(int)
   */
  public int getParameterType(int param) throws SQLException {
    Object[] o = (Object[]) _metadata.get(param - 1);
    // Returns 0, the value of java.sql.Types.NULL, when no jdbcType attribute was given.
    int type = 0;
    if (o[POS_TYPE] != null) {
      type = ((Integer) o[POS_TYPE]).intValue();
    }
    return type;
  }

  /**
   * @see java.sql.ParameterMetaData#getParameterTypeName(int)
   */
  public String getParameterTypeName(int param) throws SQLException {
    // Null when the typeName attribute was absent or empty.
    return (String)((Object[]) _metadata.get(param - 1))[POS_TYPE_NAME];
  }

  /**
   * @see java.sql.ParameterMetaData#getPrecision(int)
   */
  public int getPrecision(int param) throws SQLException {
    // Precision and scale default to 0 when not configured.
    return ((Integer) ((Object[]) _metadata.get(param - 1))[POS_PRECISION]).intValue();
  }

  /**
   * @see java.sql.ParameterMetaData#getScale(int)
   */
  public int getScale(int param) throws SQLException {
    return ((Integer) ((Object[]) _metadata.get(param - 1))[POS_SCALE]).intValue();
  }

  /**
   * @see java.sql.ParameterMetaData#isNullable(int)
   */
  public int isNullable(int param) throws SQLException {
    // Returns parameterNullableUnknown when the attribute was missing or was neither true nor
    // false.
    return ((Integer) ((Object[]) _metadata.get(param - 1))[POS_NULLABLE]).intValue();
  }

  /**
   * @see java.sql.ParameterMetaData#isSigned(int)
   */
  public boolean isSigned(int param) throws SQLException {
    // False unless the isSigned attribute read as "true".
    return ((Boolean)((Object[]) _metadata.get(param - 1))[POS_SIGNED]).booleanValue();
  }
  
  /**
   * Not declared by ParameterMetaData. Like getParameterType, it returns 0 when no baseType was
   * configured and uses the same 1-based index.
   */
  public int getBaseType(int param) {
    Object[] o=(Object[])_metadata.get(param-1);
    int baseType=0;
    if(o[POS_BASE_TYPE] != null){
      baseType=((Integer)o[POS_BASE_TYPE]).intValue();
    }
    return baseType;
  }
  
  public String getBaseTypeName(int param){
    // Null when no baseTypeName was configured.
    return (String)((Object[])_metadata.get(param-1))[POS_BASE_TYPE_NAME];
  }

}
