package com.ibm.datatools.dsws.shared;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ParameterMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.logging.Level;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

// An ArrayList containing Object[].  Each Object[] element must always
// have 8 elements (defined by PARAMETER_ENTRY_LENGTH)
//
// Position 0: Mode (ParameterMetaData.parameterModeIn/parameterModeOut/parameterModeInOut)
// Position 1: Type
// Position 2: Type Name
// Position 3: Precision
// Position 4: Scale
// Position 5: Nullable (ParameterMetaData.parameterNoNulls/parameterNullable/parameterNullableUnknown)
// Position 6: Class Name
// Position 7: Signed
public class JDBCParameterMetaData implements ParameterMetaData
{
/**
 * One Object[] per parameter, in parameter order, so parameter n lives at index n-1. Every
 * constructor increments _parameterCount right after each add, which keeps it equal to
 * _metadata.size().
 */
private ArrayList _metadata = new ArrayList();
private int _parameterCount = 0;
private ServiceMetadata _smd = null;
/**
 * Shared by all instances. The static blocks at the end fill it once at class load, and afterwards
 * it is only read, by lookupJDBCType.
 */
private static Hashtable _typeLookupTableDB2 = new Hashtable();


/**
 *
 * Constructs an instance of JDBCParameterMetaData.
 *
 * @param cat_schema the schema
 * @param proc_name the stored proc name
 * @param conn the database connection.
 * @param smd the ServiceMetadata object
 *
 * @throws DSWSException calling class is expected to handle exceptions
 *
 */
public JDBCParameterMetaData (String cat_schema,
                              String proc_name,
                              Connection conn,
                              ServiceMetadata smd)
                              throws DSWSException
{
  // store the service metadata
  _smd = smd;

  // Entry trace message
  if (_smd.getLogger().isLoggable(Level.FINE))
    {
      Object[] args = {cat_schema, proc_name};
      _smd.getLogger().log (Level.FINE,
                            LogMsgFormatter.traceEntry (this.getClass(),
                                                        "JDBCParameterMetaData",
                                                        args));

    }

  // Query for stored proc parameter metadata
  try
    {
      // Catalog null means the catalog does not narrow the search, and column name null means
      // every column. The schema and name are JDBC patterns, so '%' and '_' in them match as
      // wildcards. JDBC orders the rows so that parameters come in call order, which is the order
      // the entries are added.
      ResultSet params = conn.getMetaData().getProcedureColumns (null, cat_schema, proc_name, null);

      try
      {
      while (params.next())
        {
          // Create a new Object[] entry for each parameter
          Object[] mdentry = new Object[PARAMETER_ENTRY_LENGTH];

          // Map returned data types onto supported JDBC types
          short mode = params.getShort (COL_POS_COLUMN_TYPE);
          // Only IN, INOUT and OUT rows are accepted. Each is translated explicitly into the
          // ParameterMetaData mode constant that the getters return.
          switch (mode)
            {
            // IN
            case DatabaseMetaData.procedureColumnIn:
              mdentry[POS_MODE] = new Integer (parameterModeIn);
              break;

            // INOUT
            case DatabaseMetaData.procedureColumnInOut:
              mdentry[POS_MODE] = new Integer (parameterModeInOut);
              break;

            // OUT
            case DatabaseMetaData.procedureColumnOut:
              mdentry[POS_MODE] = new Integer (parameterModeOut);
              break;

            // A return value, a result column or an unknown column kind aborts the whole
            // construction. The last substitution value is the number of rows accepted before the
            // failing one.
            default:
              // the parameter is not defined as IN, INOUT or OUT
              Object[] subst = {cat_schema, proc_name, Integer.toString (mode), Integer.toString (_parameterCount)};
              throw new DSWSException (LogMsgFormatter.log (LogMsgFormatter.MSG_SHARED,
                      DSWSSharedMessages.DSWS_SHARED_MSG028, subst), 52);
            }

          // Add the JDBC type and type name for informational purposes
          int type = params.getInt (COL_POS_DATA_TYPE);
          // The type name is database-specific. It is kept so that getParameterTypeName can report
          // it.
          String type_name = params.getString (COL_POS_TYPE_NAME);
          mdentry[POS_TYPE] = new Integer (type);
          mdentry[POS_TYPE_NAME] = type_name;

          // Add the precision
          int precision = params.getInt (COL_POS_PRECISION);
          mdentry[POS_PRECISION] = new Integer (precision);

          // Add the scale
          short scale = params.getShort (COL_POS_SCALE);
          // getShort and getInt return 0 for SQL NULL, so a parameter without a scale or precision
          // is stored as 0.
          mdentry[POS_SCALE] = new Integer (scale);

          // Class name is not available from the result set, set to null
          mdentry[POS_CLASS_NAME] = null;

          // Signed is not available from the result set, assume false
          mdentry[POS_SIGNED] = new Boolean (false);

          // Add the nullable
          short nullable = params.getShort (COL_POS_NULLABLE);
          // procedureNullableUnknown and any unexpected code both become parameterNullableUnknown
          // rather than failing.
          switch (nullable)
            {
            // Not nullable
            case DatabaseMetaData.procedureNoNulls:
              mdentry[POS_NULLABLE] = new Integer (parameterNoNulls);
              break;

            // Nullable
            case DatabaseMetaData.procedureNullable:
              mdentry[POS_NULLABLE] = new Integer (parameterNullable);
              break;

            // Unknown
            case DatabaseMetaData.procedureNullableUnknown:
            default:
              mdentry[POS_NULLABLE] = new Integer (parameterNullableUnknown);
              break;
            }

          // Add the Object[] entry to the ArrayList
          _metadata.add (mdentry);

          // Increment counter
          _parameterCount++;
        }
      }
      finally
      {
      params.close();
      }
    }
  catch (SQLException e)
    {
      // error retrieving procedure column metadata
      throw new DSWSException (e);
    }

  // Exit trace message
  if (_smd.getLogger().isLoggable(Level.FINE))
    _smd.getLogger().log (Level.FINE,
                          LogMsgFormatter.traceExit (this.getClass(), "JDBCParameterMetaData"));

  return;
}


/**
 *
 * Constructs an instance of JDBCParameterMetaData.
 *
 * @param pmd the input ParameterMetaData
 *
 * @param conn the database connection
 *
 * @param smd the ServiceMetadata object
 *
 * @throws DSWSException calling class is expected to handle exceptions
 *
 */
public JDBCParameterMetaData (ParameterMetaData pmd,
                              Connection conn,
                              ServiceMetadata smd)
                              throws DSWSException
{
  // store the service metadata
  _smd = smd;

  // Entry trace message
  if (_smd.getLogger().isLoggable(Level.FINE))
    {
      // Resolves to the single-Object traceEntry, so pmd is logged through its toString.
      _smd.getLogger().log (Level.FINE,
                            LogMsgFormatter.traceEntry (this.getClass(),
                                                        "JDBCParameterMetaData",
                                                        pmd));

    }

  // Iterate through parameter metadata and add to the ArrayList
  try
    {
      // ParameterMetaData positions run from 1 to getParameterCount, with none skipped.
      int num_parms = pmd.getParameterCount();
      for (int i=0; i < num_parms; i++)
        {
          // Create a new Object[] entry for each parameter
          Object[] mdentry = new Object[PARAMETER_ENTRY_LENGTH];

          // position+1: i is a zero-based array representing a one-based result set
          int position = i + 1;

          // Add the mode
          mdentry[POS_MODE] = new Integer (pmd.getParameterMode (position));

          // Add the JDBC type
          int type = pmd.getParameterType (position);
          String type_name = pmd.getParameterTypeName (position);
          mdentry[POS_TYPE] = new Integer (type);
          mdentry[POS_TYPE_NAME] = type_name;

          // Add the precision
          int precision = pmd.getPrecision (position);
          mdentry[POS_PRECISION] = new Integer (precision);

          // Add the scale
          int scale = pmd.getScale (position);
          mdentry[POS_SCALE] = new Integer (scale);

          // Add the class name
          String cls_name = pmd.getParameterClassName (position);
          mdentry[POS_CLASS_NAME] = cls_name;

          // Add the signed
          boolean signed = pmd.isSigned (position);
          mdentry[POS_SIGNED] = new Boolean (Boolean.parseBoolean(Boolean.toString(signed)));

          // Add the nullable
          int nullable = pmd.isNullable (position);
          // getParameterMode and isNullable already return ParameterMetaData constants, so they
          // are stored unmapped, unlike the DatabaseMetaData codes in the first constructor.
          mdentry[POS_NULLABLE] = new Integer (nullable);

          // Add the Object[] entry to the ArrayList
          _metadata.add (mdentry);

          // Increment counter
          _parameterCount++;
        }
    }
  catch (SQLException e)
    {
      // error retrieving parameter metadata
      throw new DSWSException (e);
    }

    // Exit trace message
  if (_smd.getLogger().isLoggable(Level.FINE))
    _smd.getLogger().log (Level.FINE,
                          LogMsgFormatter.traceExit (this.getClass(), "JDBCParameterMetaData"));

  return;
}


/**
 *
 *
 * Constructs an instance of JDBCParameterMetaData.
 *
 * @param related_data the source serialized data
 *
 * @param smd ServiceMetadata the service metadata
 *
 */
public JDBCParameterMetaData (Element related_data, ServiceMetadata smd)
{
  // store the service metadata
  _smd = smd;

  // Any logger that accepts FINEST also accepts FINE, so nesting the check loses nothing. The
  // element is serialized only when FINEST is on.
  if (_smd.getLogger().isLoggable(Level.FINE))
    {
      _smd.getLogger().log (Level.FINE,
                            LogMsgFormatter.traceEntry (this.getClass(), "JDBCParameterMetaData"));

      if (_smd.getLogger().isLoggable(Level.FINEST))
        _smd.getLogger().log (Level.FINEST, LogMsgFormatter.getDomElementAsString (related_data));
    }

  // Get a list of the parameter entries
  NodeList nl = related_data.getElementsByTagNameNS ("http://ibm.com/datatools/dsws/config",
                                                     ELEM_PARAMETER);

  // getElementsByTagNameNS returns matching elements at any depth, in document order. That
  // document order becomes the parameter order.
  int length = nl.getLength();
  for (int i=0; i < length; i++)
    {
      Node node = nl.item (i);
      short type = node.getNodeType();
      if (type == Node.ELEMENT_NODE)
        {
          Element result = (Element) nl.item (i);

          // Create a new Object[] entry for each parameter
          Object[] mdentry = new Object[PARAMETER_ENTRY_LENGTH];

          // retrieve the values
          String classname = result.getAttribute(ATTR_CLASS_NAME);
          // DOM getAttribute returns an empty string for an absent attribute, which is why each
          // value below is tested for length as well as null.
          String mode = result.getAttribute(ATTR_MODE);
          String jdbctype = result.getAttribute(ATTR_TYPE);
          String typename = result.getAttribute(ATTR_TYPE_NAME);
          String precision = result.getAttribute(ATTR_PRECISION);
          String scale = result.getAttribute(ATTR_SCALE);
          String nullable = result.getAttribute(ATTR_NULLABLE);
          String signed = result.getAttribute(ATTR_SIGNED);

          // Populate default values
          mdentry[POS_CLASS_NAME] = null;
          // 0 is ParameterMetaData.parameterModeUnknown. It is kept when mode is absent or is not
          // one of the three known spellings, such as "unknown".
          mdentry[POS_MODE] = new Integer (0);
          // A null type makes getParameterType fall back to looking up the type name.
          mdentry[POS_TYPE] = null;
          mdentry[POS_TYPE_NAME] = null;
          mdentry[POS_PRECISION] = new Integer (0);
          mdentry[POS_SCALE] = new Integer (0);
          mdentry[POS_NULLABLE] = new Integer (parameterNullableUnknown);
          mdentry[POS_SIGNED] = new Boolean (false);

          // Normalize the values if present
          if ((classname != null) && (classname.length() != 0))
            mdentry[POS_CLASS_NAME] = classname;
          if ((mode != null) && (mode.length() != 0))
            {
              // Matching ignores case, so "IN" and "in" are both accepted. Any other text leaves
              // the default.
              if (mode.equalsIgnoreCase (VALUE_IN))
                mdentry[POS_MODE] = new Integer (parameterModeIn);
              else if (mode.equalsIgnoreCase (VALUE_OUT))
                mdentry[POS_MODE] = new Integer (parameterModeOut);
              else if (mode.equalsIgnoreCase (VALUE_IN_OUT))
                mdentry[POS_MODE] = new Integer (parameterModeInOut);
            }
          // Text that is not an integer throws NumberFormatException out of this constructor. That
          // exception is unchecked and is not caught here.
          if ((jdbctype != null) && (jdbctype.length() != 0))
            mdentry[POS_TYPE] = new Integer (Integer.parseInt (jdbctype));
          if ((typename != null) && (typename.length() != 0))
            mdentry[POS_TYPE_NAME] = typename;
          if ((precision != null) && (precision.length() != 0))
            mdentry[POS_PRECISION] = new Integer (Integer.parseInt (precision));
          if ((scale != null) && (scale.length() != 0))
            mdentry[POS_SCALE] = new Integer (Integer.parseInt (scale));
          if ((nullable != null) && (nullable.length() != 0))
            {
              // "unknown" or any other text leaves parameterNullableUnknown in place.
              if (nullable.equalsIgnoreCase (VALUE_TRUE))
                mdentry[POS_NULLABLE] = new Integer (parameterNullable);
              else if (nullable.equalsIgnoreCase (VALUE_FALSE))
                mdentry[POS_NULLABLE] = new Integer (parameterNoNulls);
            }
            // Boolean.valueOf gives true only for "true" in any case. Every other non-empty text
            // gives false.
            if ((signed != null) && (signed.length() != 0))
              mdentry[POS_SIGNED] = Boolean.valueOf (signed);

          // Add the Object[] entry to the ArrayList
          _metadata.add(mdentry);

          // Increment counter
          _parameterCount++;
        }
    }

  if (_smd.getLogger().isLoggable(Level.FINE))
    _smd.getLogger().log (Level.FINE,
                          LogMsgFormatter.traceExit (this.getClass(), "JDBCParameterMetaData"));

  return;
}


/**
 *
 * Create the document element represented by this metadata implementation.
 *
 * @param doc the root document element.
 *
 */
public Element getConfiguration (Document doc)
{
  // Add child elements to the metadata node
  Element element = doc.createElementNS("http://ibm.com/datatools/dsws/config", ELEM_JDBC_PARAMETER_METADATA);
  // Both the root element and each parameter element are written in the config namespace with the
  // dsc prefix.
  element.setPrefix("dsc");

  // Iterate through the ArrayList
  for (int i=0; i< _metadata.size(); i++)
    {
      // Retrieve the Object[] element
      Object[] mdentry = (Object[]) _metadata.get (i);

      // Create the node
      Element subelement = doc.createElementNS ("http://ibm.com/datatools/dsws/config", ELEM_PARAMETER);
      subelement.setPrefix ("dsc");

      // Normalize the static data for serialization
      String classname = (String) mdentry[POS_CLASS_NAME];
      // Modes outside the three constants are written as "unknown". When read back, that text
      // leaves mode 0.
      String rcvd_mode = VALUE_UNKNOWN;
      int mode = ((Integer) mdentry[POS_MODE]).intValue();
      switch (mode)
        {
        case parameterModeIn:
          rcvd_mode = VALUE_IN;
          break;

        case parameterModeOut:
          rcvd_mode = VALUE_OUT;
          break;

        case parameterModeInOut:
          rcvd_mode = VALUE_IN_OUT;
          break;

        default:
          break;
        }
      String jdbctype = (mdentry[POS_TYPE] == null) ? null : ((Integer) mdentry[POS_TYPE]).toString();
      String typename = (String) mdentry[POS_TYPE_NAME];
      String precision = ((Integer) mdentry[POS_PRECISION]).toString();
      String scale = ((Integer) mdentry[POS_SCALE]).toString();
      // Unknown nullability is written as "unknown". When read back, it leaves
      // parameterNullableUnknown, so the value survives the round trip.
      String nullable = VALUE_UNKNOWN;
      int rcvd_nullable = ((Integer) mdentry[POS_NULLABLE]).intValue();
      switch (rcvd_nullable)
        {
        case parameterNullable:
          nullable = VALUE_TRUE;
          break;

        case parameterNoNulls:
          nullable = VALUE_FALSE;
          break;

        default:
          break;
        }

      // Written as "true" or "false", which Boolean.valueOf reads back to the same value.
      String signed = ((Boolean) mdentry[POS_SIGNED]).toString();

      // Add attributes as appropriate
      if (classname != null)
        subelement.setAttribute (ATTR_CLASS_NAME, classname);
      // Class name and type name are omitted when null. Reading then leaves them null, matching
      // the stored entry.
      if (typename != null)
        subelement.setAttribute (ATTR_TYPE_NAME, typename);

      // mode, precision, scale, nullable and signed are always defined; jdbctype is omitted when null
      subelement.setAttribute (ATTR_MODE, rcvd_mode);
      if (jdbctype != null)
        subelement.setAttribute (ATTR_TYPE, jdbctype);
      subelement.setAttribute (ATTR_PRECISION, precision);
      subelement.setAttribute (ATTR_SCALE, scale);
      subelement.setAttribute (ATTR_NULLABLE, nullable);
      subelement.setAttribute (ATTR_SIGNED, signed);

      // Add the paramter identity node to the root element
      element.appendChild (subelement);
    }

  return element;
}


/**
 *
 * Retrieves the fully-qualified name of the Java class whose instances should be passed to the method PreparedStatement.SetObject.
 *
 * @param parameterIndex the first parameter is 1, the second is 2, ...
 *
 * @return the fully-qualified name of the class in the Java programming language that would be used by the method PreparedStatement.setObject to set the value in the specified parameter. This is the class name used for custom mapping.
 *
 * @throws SQLException if parameterIndex is not valid; if a database access error occurs
 *
 */
public String getParameterClassName (int parameterIndex) throws SQLException
{
  // Get the Object[] from the index location
  Object[] param = (Object[]) _metadata.get (parameterIndex-1);

  // Return the class name element
  return ((String) param[POS_CLASS_NAME]);
}

	
/**
 *
 * Retrieves the number of parameters in the PreparedStatement object for which this ParameterMetaData object contains information.
 *
 * @return the number of parameters
 *
 * @throws SQLException if a databse access error occurs
 *
 */
public int getParameterCount() throws SQLException
{
  // Equal to the number of stored entries. Valid indexes for the getters are 1 through this value.
  return _parameterCount;
}


/**
 *
 * Retrieves the designated parameter's mode.
 *
 * @param parameterIndex the first parameter is 1, the second parameter is 2, ...
 *
 * @return the parameter mode (use the constants in the interface ParameterMetaData)
 *
 * @throws SQLException if a database access error occurs
 *
 */
public int getParameterMode (int parameterIndex) throws SQLException
{
  // Get the Object[]
  Object[] param = (Object[]) _metadata.get (parameterIndex-1);

  // Return the mode element
  return ((Integer) param[POS_MODE]).intValue();
}


/**
 *
 * Retrieves the designated parameter's SQL type.
 *
 * @param parameterIndex the first parameter is 1, the second parameter is 2, ...
 *
 * @return jdbcType (use the constants in the class java.sql.Types)
 *
 * @throws SQLException if the JDBC type cannot be determined
 *
 */
public int getParameterType (int parameterIndex) throws SQLException
{
  // A JDBC type stored directly always wins. Only entries read from XML without a jdbcType
  // attribute reach the type-name lookup.
  int jdbcType = 0;

  // Get the Object[]
  Object[] param = (Object[]) _metadata.get (parameterIndex-1);

  // If the JDBC type was directly reported return the value, else lookup
  // the value based on the reported type name
  if (param[POS_TYPE] != null)
    {
      jdbcType = ((Integer) param[POS_TYPE]).intValue();
    }
  else if (param[POS_TYPE_NAME] != null)
    {
      String typeName = (String) param[POS_TYPE_NAME];
      // Null here means either the database is not DB2 or the name is not in the table. Both cases
      // are reported as an SQLException.
      Integer value = lookupJDBCType (typeName);
      if (value != null)
        jdbcType = value.intValue();
      else
        throw new SQLException ("Could not determine JDBC data type for parameter at position " +
                                Integer.toString(parameterIndex));
    }
  else
    {
      // Reached only for XML entries that had neither a jdbcType nor a typeName attribute.
      throw new SQLException ("Could not determine JDBC data type for parameter at position " +
                              Integer.toString(parameterIndex));
    }

  // Return the type element
  return jdbcType;
}


/**
 *
 * Retrieves the designated parameter's database-specific type name.
 *
 * @param parameterIndex the first parameter is 1, the second parameter is 2, ...
 *
 * @return the type name
 *
 * @throws SQLException if a database access error occurs
 *
 */
public String getParameterTypeName (int parameterIndex) throws SQLException
{
  // Get the Object[]
  Object[] param = (Object[]) _metadata.get (parameterIndex-1);

  // Return the type name element
  return ((String) param[POS_TYPE_NAME]);
}


/**
 *
 * Retrieves the designated parameter's number of decimal digits.
 *
 * @param parameterIndex the first parameter is 1, the second parameter is 2, ...
 *
 * @return the precision
 *
 * @throws SQLException if a database access error occurs
 *
 */
public int getPrecision (int parameterIndex) throws SQLException
{
  // Get the Object[]
  Object[] param = (Object[]) _metadata.get (parameterIndex-1);

  // Return the precision element
  return ((Integer) param[POS_PRECISION]).intValue();
}


/**
 *
 * Retrieves the designated parameter's number of digits to right of the decimal point.
 *
 * @param parameterIndex the first parameter is 1, the second parameter is 2, ...
 *
 * @return the scale
 *
 * @throws SQLException if a database access error occurs
 *
 */
public int getScale (int parameterIndex) throws SQLException
{
  // Get the Object[]
  Object[] param = (Object[]) _metadata.get (parameterIndex-1);

  // Return the scale element
  return ((Integer) param[POS_SCALE]).intValue();
}


/**
 *
 * Retrieves whether null values are allowed in the designated parameter.
 *
 * @param parameterIndex the first parameter is 1, the second parameter is 2, ...
 *
 * @return the nullability status (use the constants in the interface ParameterMetaData)
 *
 * @throws SQLException if a database access error occurs
 *
 */
public int isNullable (int parameterIndex) throws SQLException
{
  // Get the Object[]
  Object[] param = (Object[]) _metadata.get (parameterIndex-1);

  // Return the nullable element
  return ((Integer) param[POS_NULLABLE]).intValue();
}


/**
 *
 * Retrieves whether values for the designated parameter can be signed numbers.
 *
 * @param parameterIndex the first parameter is 1, the second parameter is 2, ...
 *
 * @return true if values can be signed numbers
 *
 * @throws SQLException if a database access error occurs
 *
 */
public boolean isSigned (int parameterIndex) throws SQLException
{
  // Get the Object[]
  Object[] param = (Object[]) _metadata.get (parameterIndex-1);

  // Return the signed element
  return ((Boolean) param[POS_SIGNED]).booleanValue();
}


/**
 *
 * Lookup the corresponding JDBC type for the supplied vendor type name
 *
 * @param typeName String
 *
 * @return jdbcType Integer, or null if the type name is not known
 *
 */
private Integer lookupJDBCType (String typeName)
{
  // typeName must be non-null, because Hashtable rejects null keys. getParameterType checks this
  // before calling. Matching is exact and case-sensitive, so "varchar" is not found.
  Integer jdbcType = null;

  // Lookup is only supported for DB2 databases
  if (SharedDefaults.isDB2Database (_smd.getDatabaseType()))
    jdbcType = (Integer) _typeLookupTableDB2.get (typeName);

  return jdbcType;
}

/**
 * No wrapped interfaces are exposed. unwrap returns null for every interface instead of throwing.
 */
public boolean isWrapperFor(Class iface) throws SQLException {return false;}
public Object unwrap(Class iface) throws SQLException { return null;}	

/*
 * PRIVATE CONSTANTS
 */
private static final int PARAMETER_ENTRY_LENGTH = 8;

// Column positions in the procedure columns result set
private static final int COL_POS_DATA_TYPE = 6;
/**
 * These are the 1-based column numbers fixed by DatabaseMetaData.getProcedureColumns. LENGTH (9)
 * and RADIX (11) are not read.
 */
private static final int COL_POS_COLUMN_TYPE = 5;
private static final int COL_POS_TYPE_NAME = 7;
private static final int COL_POS_PRECISION = 8;
private static final int COL_POS_SCALE = 10;
private static final int COL_POS_NULLABLE = 12;

/**
 * Name of the root element that getConfiguration produces.
 */
public static final String ELEM_JDBC_PARAMETER_METADATA = "jdbcParameterMetadata";
private static final String ELEM_PARAMETER = "parameter";
private static final String ATTR_CLASS_NAME    = "className";
private static final String ATTR_MODE          = "mode";
private static final String ATTR_TYPE          = "jdbcType";
private static final String ATTR_TYPE_NAME     = "typeName";
private static final String ATTR_PRECISION     = "precision";
private static final String ATTR_SCALE         = "scale";
private static final String ATTR_NULLABLE      = "isNullable";
private static final String ATTR_SIGNED        = "isSigned";

/**
 * These spellings are both written by getConfiguration and matched when reading. Changing one
 * stops stored configuration from being read back the same way.
 */
private static final String VALUE_TRUE  = "true";
private static final String VALUE_FALSE = "false";
private static final String VALUE_UNKNOWN = "unknown";
private static final String VALUE_IN = "in";
private static final String VALUE_OUT = "out";
private static final String VALUE_IN_OUT = "in/out";

// Position contstants
private static final int POS_MODE = 0;
/**
 * Each position must be distinct and below PARAMETER_ENTRY_LENGTH. The class comment lists the
 * same layout.
 */
private static final int POS_TYPE = 1;
private static final int POS_TYPE_NAME = 2;
private static final int POS_PRECISION = 3;
private static final int POS_SCALE = 4;
private static final int POS_NULLABLE = 5;
private static final int POS_CLASS_NAME = 6;
private static final int POS_SIGNED = 7;


// Static data types for DB2
static {_typeLookupTableDB2.put ("BIGINT", new Integer (Types.BIGINT));}
static {_typeLookupTableDB2.put("LONG VARCHAR FOR BIT DATA", new Integer(Types.LONGVARBINARY));}
static {_typeLookupTableDB2.put("VARCHAR () FOR BIT DATA", new Integer(Types.VARBINARY));}
static {_typeLookupTableDB2.put("VARBINARY", new Integer(Types.VARBINARY));}
static {_typeLookupTableDB2.put("CHAR () FOR BIT DATA", new Integer(Types.BINARY));}
static {_typeLookupTableDB2.put("BINARY", new Integer(Types.BINARY));}
static {_typeLookupTableDB2.put("LONG VARCHAR", new Integer(Types.LONGVARCHAR));}
static {_typeLookupTableDB2.put("LONG VARGRAPHIC", new Integer(Types.LONGVARCHAR));}
static {_typeLookupTableDB2.put("CHAR", new Integer(Types.CHAR));}
static {_typeLookupTableDB2.put("GRAPHIC", new Integer(Types.CHAR));}
static {_typeLookupTableDB2.put("DECIMAL", new Integer(Types.DECIMAL));}
static {_typeLookupTableDB2.put("DECFLOAT", new Integer(Types.DECIMAL));}
static {_typeLookupTableDB2.put("INTEGER", new Integer(Types.INTEGER));}
static {_typeLookupTableDB2.put("SMALLINT", new Integer(Types.SMALLINT));}
static {_typeLookupTableDB2.put("REAL", new Integer(Types.REAL));}
static {_typeLookupTableDB2.put("DOUBLE", new Integer(Types.DOUBLE));}
static {_typeLookupTableDB2.put("VARCHAR", new Integer(Types.VARCHAR));}
static {_typeLookupTableDB2.put("VARGRAPHIC", new Integer(Types.VARCHAR));}
static {_typeLookupTableDB2.put("DATE", new Integer(Types.DATE));}
static {_typeLookupTableDB2.put("TIME", new Integer(Types.TIME));}
static {_typeLookupTableDB2.put("TIMESTAMP", new Integer(Types.TIMESTAMP));}
static {_typeLookupTableDB2.put("ROWID", new Integer(Types.OTHER));}
static {_typeLookupTableDB2.put("XML", new Integer(Types.OTHER));}
static {_typeLookupTableDB2.put("DISTINCT", new Integer(Types.DISTINCT));}
static {_typeLookupTableDB2.put("BLOB", new Integer(Types.BLOB));}
static {_typeLookupTableDB2.put("CLOB", new Integer(Types.CLOB));}
static {_typeLookupTableDB2.put("DBCLOB", new Integer(Types.CLOB));}

}
