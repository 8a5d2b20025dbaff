package com.ibm.datatools.dsws.generator;

import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.JDBCParameterMetaData;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ParameterMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.logging.Level;

/**
 * This class is an extension of the JDBCParameterMetaData 
 * class and serves as the container for parameter meta 
 * data used in an operation of a data service.
 * 
 * The meta data is retrieved from resource sources in order to 
 * complete the required parameter information throughout 
 * the process of building and interacting with a DataServiceMetadata 
 * object.
 * 
 * Each metadata entry is an Object[10]:
 * 0 mode, 1 JDBC type, 2 DB type name, 3 precision, 4 scale,
 * 5 nullable, 6 class name, 7 signed, 8 array base JDBC type,
 * 9 array base native type name.
 */
public class JDBCParameterMetaDataGenerator extends JDBCParameterMetaData
{   
	// column positions in the getProcedureColumns result set
	protected static final int COL_POS_DATA_TYPE = 6;
	/**
	 * Columns of the JDBC getProcedureColumns result set, counted from 1: 5 COLUMN_TYPE, 6
	 * DATA_TYPE, 7 TYPE_NAME, 8 PRECISION, 10 SCALE, 12 NULLABLE.
	 */
	protected static final int COL_POS_COLUMN_TYPE = 5;
	protected static final int COL_POS_TYPE_NAME = 7;
	protected static final int COL_POS_PRECISION = 8;
	protected static final int COL_POS_SCALE = 10;
	protected static final int COL_POS_NULLABLE = 12;

    /**
     * Constructor 
     * 
     * @param spSchema      schema name
     * @param spName        SP name
     * @param con           DB connection
     * @param smd           ServiceMetadataGenerator
     */
    public JDBCParameterMetaDataGenerator(String spSchema, String spName, Connection con,
        ServiceMetadataGenerator smd) throws DSWSException
    {
        super(smd);
        DatabaseMetaDataGenerator dbmd = null;

        if (_smd.getLogger().isLoggable(Level.FINE))
        {
            _smd.getLogger().log(Level.FINE,
                LogMsgFormatter.traceEntry(this.getClass(), "JDBCParameterMetaDataGeneratorGenerator",
                    new Object[]{spSchema, spName}));
        }
        ResultSet rs = null;
        
        try 
        {
            // A null catalog drops the catalog from the search, and a null column pattern returns
            // every column of the procedure. Schema and name are used as patterns, so "_" or "%"
            // in them may match more than one procedure.
            rs = con.getMetaData().getProcedureColumns(null, spSchema, spName, null);
            Object [] metadataEntry = null;
            
            while (rs.next())
            {
                metadataEntry = new Object[10];
                // COLUMN_TYPE comes as a short. Only IN, INOUT and OUT are accepted, so a return
                // value, result column or unknown entry stops the whole build.
                int columnType = rs.getShort(COL_POS_COLUMN_TYPE);
                
                // --------------------------
                // column type validation
                // --------------------------
                switch (columnType)
                {
                    case DatabaseMetaData.procedureColumnIn:
                        metadataEntry[0] = new Integer(ParameterMetaData.parameterModeIn);
                        break;
                    case DatabaseMetaData.procedureColumnInOut:
                        metadataEntry[0] = new Integer(ParameterMetaData.parameterModeInOut);
                        break;
                    case DatabaseMetaData.procedureColumnOut:
                        metadataEntry[0] = new Integer(ParameterMetaData.parameterModeOut);
                        break;
                    default:
                        String errMsg = LogMsgFormatter.log(3, DSWSGeneratorMessages.DSWS_GENERATOR_MSG028,
                            new Object[]{spSchema,spName,Integer.toString(columnType),Integer.toString(_parameterCount)});
                        throw new DSWSException(errMsg, 52);
                }
                
                // --------------------------
                // retrieve metadata info into container
                // by DB type
                // --------------------------
                int sqlType = rs.getInt(COL_POS_DATA_TYPE);
                String dataTypeName = rs.getString(COL_POS_TYPE_NAME);      
                metadataEntry[1] = new Integer(sqlType);
                metadataEntry[2] = dataTypeName;    

                // Precision and scale are read as 0 when the driver returns SQL NULL, because
                // getInt and getShort map NULL to 0.
                metadataEntry[3] = new Integer(rs.getInt(COL_POS_PRECISION));
                metadataEntry[4] = new Integer(rs.getShort(COL_POS_SCALE));
                // This source gives no Java class name or signedness. Slot 6 stays null and slot 7
                // is always false, unlike the ParameterMetaData constructor.
                metadataEntry[6] = null;   // N/A
                metadataEntry[7] = new Boolean(false); // N/A

                short isNullable = rs.getShort(COL_POS_NULLABLE);
                // Procedure nullability constants are mapped onto ParameterMetaData constants. Any
                // other value, including procedureNullableUnknown, becomes
                // parameterNullableUnknown.
                switch (isNullable)
                {
                    case DatabaseMetaData.procedureNoNulls:
                        metadataEntry[5] = new Integer(ParameterMetaData.parameterNoNulls);
                    break;
                    case DatabaseMetaData.procedureNullable:
                        metadataEntry[5] = new Integer(ParameterMetaData.parameterNullable);
                    break;
                    default:
                        metadataEntry[5] = new Integer(ParameterMetaData.parameterNullableUnknown);
                    break;
                }

                // The entry must be added and counted before the ARRAY lookup below. That lookup
                // is passed this object and the one-based position _parameterCount, so it can read
                // the entry just stored.
                _metadata.add(metadataEntry);
               _parameterCount++;
                
                /**
                 * If ARRAY type, retrieve supplemental metadata for parameter (in this case -- the
                 * container type, typically used for the Java object).
                 */
                 
                 if (sqlType == Types.ARRAY)
                 {
                    // The database metadata helper is fetched lazily, only once per constructor,
                    // and only when some parameter is an ARRAY.
                    if (dbmd == null)
                    {
                        dbmd = smd.getDatabaseMetaData(con);
                    }
                    
                 	// Slots 8 and 9 stay null for every parameter that is not an ARRAY.
                 	metadataEntry[9] = dbmd.getArrayParameterNativeBaseType(this, _parameterCount);   

                 	int arrayBaseType = dbmd.getArrayParameterJDBCBaseType(this, _parameterCount);
                 	metadataEntry[8] = new Integer(arrayBaseType);
                 }

               
            }

            // The result set is closed here on the normal path. When a DSWSException or
            // SQLException is thrown, the finally block closes it.
            rs.close();
        }
        catch (SQLException sqle)
        {
            // SQL failures are wrapped, so callers see only DSWSException.
            throw new DSWSException(sqle);
        }
        finally
        {
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (SQLException closeEx)
                {
                    // ignored; the original outcome is kept
                }
            }
        }

        if (_smd.getLogger().isLoggable(Level.FINE))
        {
            _smd.getLogger().log(Level.FINE,
                LogMsgFormatter.traceExit(this.getClass(), "JDBCParameterMetaDataGenerator"));
        }
    }
        
    /**
     * Constructor 
     * 
     * @param pmd           ParameterMetaData
     * @param con           DB connection
     * @param smd           ServiceMetadataGenerator
     */
    public JDBCParameterMetaDataGenerator(ParameterMetaData pmd, Connection con,
        ServiceMetadataGenerator smd) throws DSWSException
    {
        super(smd);
        DatabaseMetaDataGenerator dbmd = null;
        Object [] metadataEntry = null;
        
        if (_smd.getLogger().isLoggable(Level.FINE))
        {
            _smd.getLogger().log(Level.FINE,
                LogMsgFormatter.traceEntry(this.getClass(), "JDBCParameterMetaDataGenerator", pmd));
        }
        
        try 
        {
            int parameterCount = pmd.getParameterCount();
            // JDBC parameter indexes start at 1, so every pmd call uses i + 1.
            for (int i = 0; i < parameterCount; i++)
            {
                metadataEntry = new Object[10];
                
                // The mode is copied as reported. Unlike the procedure-column constructor, nothing
                // is checked, so parameterModeUnknown passes through.
                metadataEntry[0] = new Integer(pmd.getParameterMode(i + 1));
                    
                int sqlType = pmd.getParameterType(i + 1);
                String dataTypeName = pmd.getParameterTypeName(i + 1);   

                metadataEntry[1] = new Integer(sqlType);    
                metadataEntry[2] = dataTypeName;    

                metadataEntry[3] = new Integer(pmd.getPrecision(i + 1));
                metadataEntry[4] = new Integer(pmd.getScale(i + 1));
                metadataEntry[6] = pmd.getParameterClassName(i + 1);
                metadataEntry[7] = new Boolean(pmd.isSigned(i + 1));

                int isNullable = pmd.isNullable(i + 1);
                // ParameterMetaData already uses the parameterNoNulls, parameterNullable and
                // parameterNullableUnknown constants, so the value is stored without mapping.
                metadataEntry[5] = new Integer(isNullable);

                _metadata.add(metadataEntry);
                // The count must match this entry's one-based position before the ARRAY lookup
                // below reads it back.
                _parameterCount++;
                
                /**
                 * If ARRAY type, retrieve supplemental metadata for parameter (in this case -- the
                 * container type, typically used for the Java object).
                 */
                 
                 if (sqlType == Types.ARRAY)
                 {
                    if (dbmd == null)
                    {
                        dbmd = smd.getDatabaseMetaData(con);
                    }
                    
                 	metadataEntry[9] = dbmd.getArrayParameterNativeBaseType(this, _parameterCount);   

                 	int arrayBaseType = dbmd.getArrayParameterJDBCBaseType(this, _parameterCount);
                 	metadataEntry[8] = new Integer(arrayBaseType);
                 }

            }
        }
        catch (SQLException sqle)
        {
            throw new DSWSException(sqle);
        }

        if (_smd.getLogger().isLoggable(Level.FINE))
        {
            _smd.getLogger()
                .log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "JDBCParameterMetaData"));
        }
    }
        
    /**************************************************/
    /** Other Resource Sources  Utility functions    **/
    /**************************************************/    
    
    /**
     * addParameter()
     *  
     * @param className     class name java
     * @param isNullable    meta data aspect
     * @param isSigned      meta data aspect
     * @param type          meta data aspect
     * @param mode          meta data aspect
     * @param precision     meta data aspect
     * @param scale         meta data aspect
     * @param typeName      meta data aspect
     * @param baseType      meta data aspect (ARRAY parameters only)
     * @param baseTypeName  meta data aspect (ARRAY parameters only)
     */
    public void addParameter(String className, Integer isNullable, Boolean isSigned, Integer type, Integer mode,
        Integer precision, Integer scale, String typeName, Integer baseType, String baseTypeName)
        throws DSWSException
    {
        // Every slot starts as null. Each null argument leaves its slot null rather than supplying
        // a default.
        Object[] metadataEntry = new Object[10];
        for (int j = 0; j < metadataEntry.length; j++)
        {
            metadataEntry[j] = null;
        }
        
        if (mode != null)
        {
            metadataEntry[0] = mode;
        }
        
        if (isNullable != null)
        {
            metadataEntry[5] = isNullable;
        }
        
        if (isSigned != null)
        {
            metadataEntry[7] = isSigned;
        }

        if (type != null)
        {
            metadataEntry[1] = type;
        }

        if (precision != null)
        {
            metadataEntry[3] = precision;
        }

        if (scale != null)
        {
            metadataEntry[4] = scale;
        }

        // typeName and className are stored even when null. The null checks on the other arguments
        // have the same effect.
        metadataEntry[2] = typeName;
        metadataEntry[6] = className;
        
        if (baseType != null)
        {
            metadataEntry[8] = baseType;
        }

        if (baseTypeName != null)
        {
            metadataEntry[9] = baseTypeName;
        }

        // There is no check for a duplicate or missing mode or type. The entry is appended after
        // any entries already built by a constructor.
        _metadata.add(metadataEntry);
        _parameterCount++;
    }
}
