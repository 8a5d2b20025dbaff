package com.ibm.datatools.dsws.shared;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ParameterMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * This class provides an implementation of the DB parameter meta data 
 * for a stored procedure.
 * <p>The parameter data, including the parameter modes, is read
 * from DatabaseMetaData.getProcedureColumns().
 */
public class StoredProcedureParameterMetadata implements ParameterMetaData {

    /**
     * <code>_metadata</code> An internal data structure, which contains
     * the parameter meta data for the current stored procedure.
     *
     */
    private ArrayList _metadata = new ArrayList();

    /**
     * <code>_parameterCount</code> int field containing
     * the number of parameters in current metadata set.
     * 
     */
    private int _parameterCount = 0;

    /**
     * Constant defining the position of the parameter mode
     * in every element of <code>_metadata</code>
     */
    private final static int POS_MODE = 0;
    
    /**
     * Constant defining the position of the parameter type
     * in every element of <code>_metadata</code>
     */
    private final static int POS_TYPE = 1;

    /**
     * Constant defining the position of the parameter type name
     * in every element of <code>_metadata</code>
     */
    private final static int POS_TYPE_NAME = 2;

    /**
     * Constant defining the position of the parameter precision
     * in every element of <code>_metadata</code>
     */
    private final static int POS_PRECISION = 3;

    /**
     * Constant defining the position of the parameter scale
     * in every element of <code>_metadata</code>
     */
    private final static int POS_SCALE = 4;

    /**
     * Constant defining the position of the parameter nullability
     * in every element of <code>_metadata</code>
     */
    private final static int POS_NULLABLE = 5;


    /**
     * Column labels of the getProcedureColumns result set; values are read by label, so column
     * order does not matter.
     */
    private final static String COL_NAME_DATA_TYPE = "DATA_TYPE";
    private final static String COL_NAME_COLUMN_TYPE = "COLUMN_TYPE";
    private final static String COL_NAME_TYPE_NAME = "TYPE_NAME";
    private final static String COL_NAME_PRECISION = "PRECISION";
    private final static String COL_NAME_SCALE = "SCALE";

    /**
     * <p>
     * Create a statement parameter meta data object for
     * a stored procedures parameters.<br>
     * <p>This is a buffer class which is used to cache data from a
     * DatabaseMetaData.getProcedureColumns() call to query data for 
     * stored procedures.<br>
     * This object build by this constructor also contains the
     * parameter mode.
     *
     * @param spSchema Stored procedure schema
     * @param spName Stored procedure name
     * @param con Database connection to be used
     * @throws DSWSException
     */
    public StoredProcedureParameterMetadata(String spSchema, String spName, Connection con) throws DSWSException {
        try {
            // A null catalog and null column pattern select every column of the procedure.
            // spSchema and spName are JDBC search patterns, so '_' and '%' in them act as
            // wildcards. Parameter positions follow the row order of this result set.
            ResultSet rs = con.getMetaData().getProcedureColumns(null, spSchema, spName, null);
            try {
            while (rs.next()) {
                Object[] metadataEntry = new Object[6];
                int columnType = rs.getShort(COL_NAME_COLUMN_TYPE);
                switch (columnType) {
                    case DatabaseMetaData.procedureColumnIn: {
                        metadataEntry[POS_MODE] = new Integer (ParameterMetaData.parameterModeIn);
                        break;
                    }
                    case DatabaseMetaData.procedureColumnInOut: {
                        metadataEntry[POS_MODE] = new Integer (ParameterMetaData.parameterModeInOut);
                        break;
                    }
                    case DatabaseMetaData.procedureColumnOut: {
                        metadataEntry[POS_MODE] = new Integer (ParameterMetaData.parameterModeOut);
                        break;
                    }
                    // Only IN, INOUT and OUT rows are accepted; any other column type, such as a
                    // return value or result column, aborts construction with code 52.
                    // _parameterCount here is the number of rows accepted so far, which identifies
                    // the offending row.
                    default:
                    {
                        throw new DSWSException(LogMsgFormatter.log(2,
                                     DSWSSharedMessages.DSWS_SHARED_MSG028,
                                     new Object[] {
                                         spSchema,
                                         spName,
                                         Integer.toString(columnType),
                                         Integer.toString(_parameterCount)}),
                         52);
                    }
                }
                metadataEntry[POS_TYPE] = new Integer(rs.getInt(COL_NAME_DATA_TYPE));
                metadataEntry[POS_TYPE_NAME] = rs.getString(COL_NAME_TYPE_NAME);
                metadataEntry[POS_PRECISION] = new Integer(rs.getInt(COL_NAME_PRECISION));
                metadataEntry[POS_SCALE] = new Integer(rs.getShort(COL_NAME_SCALE));
                // Maps the procedure nullability constants to their ParameterMetaData
                // counterparts; any other value becomes parameterNullableUnknown.
                short isNullable = rs.getShort("NULLABLE");
                switch (isNullable) {
                    case DatabaseMetaData.procedureNoNulls: {
                        metadataEntry[POS_NULLABLE] = new Integer(ParameterMetaData.parameterNoNulls);
                        break;
                    }
                    case DatabaseMetaData.procedureNullable: {
                        metadataEntry[POS_NULLABLE] = new Integer(ParameterMetaData.parameterNullable);
                        break;
                    }
                    default: {
                        metadataEntry[POS_NULLABLE] = new Integer(ParameterMetaData.parameterNullableUnknown);
                    }
                }
                _metadata.add(metadataEntry);
                // Incremented only after the entry is added, so the count always equals the list
                // size and the getters can read entry param - 1.
                _parameterCount++;
            }
            } finally {
                rs.close();
            }
        } catch (SQLException sqle) {
            throw new DSWSException(sqle);
        }
    }

    /**
     * Always return a null for the parameter class name.
     *
     */
	public String getParameterClassName(int param) throws SQLException {
	    // The class name is never recorded, so callers get null for every parameter.
	    return null;
	}

	public int getParameterCount() throws SQLException {
	    return _parameterCount;
	}

	public int getParameterMode(int param) throws SQLException {
        Object[] metadataEntry = 
            (Object[]) _metadata.get(param - 1);

        return ((Integer) metadataEntry[POS_MODE]) .intValue();
	}

	public int getParameterType(int param) throws SQLException {
        Object[] metadataEntry = 
            (Object[]) _metadata.get(param - 1);

        return ((Integer) metadataEntry[POS_TYPE]) .intValue();
	}

	public String getParameterTypeName(int param) throws SQLException {
        Object[] metadataEntry = 
            (Object[]) _metadata.get(param - 1);

        return (String) metadataEntry[POS_TYPE_NAME];
	}

	public int getPrecision(int param) throws SQLException {
        Object[] metadataEntry = 
            (Object[]) _metadata.get(param - 1);

        return ((Integer) metadataEntry[POS_PRECISION]) .intValue();
	}

	public int getScale(int param) throws SQLException {
        Object[] metadataEntry = 
            (Object[]) _metadata.get(param - 1);

        return ((Integer) metadataEntry[POS_SCALE]) .intValue();
	}

	public int isNullable(int param) throws SQLException {
        Object[] metadataEntry = 
            (Object[]) _metadata.get(param - 1);

        return ((Integer) metadataEntry[POS_NULLABLE]) .intValue();
	}

     /**
     * Always reports the parameter as not signed.
     *
     */
	public boolean isSigned(int param) throws SQLException {
	   // Signedness is not recorded, so even signed numeric parameters report false.
	   return false;
	}

	public boolean isWrapperFor(Class iface) throws SQLException {return false;}
	public Object unwrap(Class iface) throws SQLException { return null;}
}
