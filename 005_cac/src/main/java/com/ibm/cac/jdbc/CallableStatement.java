/*
 * Adds stored-procedure output parameters to the prepared statement it extends, working through
 * the sqlStmt and cliObject fields inherited from the parent. registerOutParameter binds a blank
 * or zero placeholder of the requested type and records the lowest registered index in
 * m_output_parms_start; execution is left to the parent. After execution, getString(int) offsets
 * the caller's index by that start, reads the stored call object and converts it to text by its
 * mapped column type, and the numeric getters parse that text. getObject returns the raw value,
 * wasNull records whether the last indexed read found null, and many name-based, date, LOB and
 * newer JDBC methods are unsupported or do nothing.
 */
package com.ibm.cac.jdbc;

import com.ibm.cac.sqlcli.SQLStmt;
import com.ibm.cac.sqlcli.SqlCli;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

public class CallableStatement extends PreparedStatement
        implements java.sql.CallableStatement
{

    /**
     * Sets the fields to the state meaning no saved result set, no output parameter registered and
     * no null read; the other constructor starts from the same state.
     */
    public CallableStatement()
    {
        strs = null;
        m_output_parms_start = 0;
        wasNull = false;
    }

    /**
     * Passes only the SQL text to the parent; the a_cliObject argument is not read by this
     * constructor.
     */
    public CallableStatement(String sql, SqlCli a_cliObject)
    {
        super(sql);
        strs = null;
        m_output_parms_start = 0;
        wasNull = false;
    }

    /**
     * Resetting m_output_parms_start to 0 makes the getters that read through getString or
     * getObject throw "No Output Parms Registered" until registerOutParameter is called again.
     */
    public void clearParameters()
            throws SQLException
    {
        m_output_parms_start = 0;
        clearArgs();
    }

    public boolean execute()
            throws SQLException
    {
        // Only delegates; unlike execute(String) and the executeQuery forms, it leaves strs as it
        // was.
        boolean x = super.execute();
        return x;
    }

    public boolean execute(String sql)
            throws SQLException
    {
        boolean x = super.execute(sql);
        // This overload and both executeQuery overloads store the result set in strs.
        strs = (ResultSet)getResultSet();
        return x;
    }

    public java.sql.ResultSet executeQuery()
            throws SQLException
    {
        // The parent's boolean is discarded, and the cast expects getResultSet to return this
        // package's ResultSet or null; any other class throws ClassCastException.
        super.execute();
        strs = (ResultSet)getResultSet();
        return strs;
    }

    public java.sql.ResultSet executeQuery(String sql)
            throws SQLException
    {
        super.execute(sql);
        strs = (ResultSet)getResultSet();
        return strs;
    }

    public java.sql.Array getArray(String parameterName)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    /**
     * getString may return null here, and null is then returned.
     */
    public java.math.BigDecimal getBigDecimal(String parameterName)
            throws SQLException
    {
        String mreturn = getString(parameterName);
        if(mreturn == null)
            return null;
        // Text that is not a number makes the BigDecimal constructor throw NumberFormatException,
        // which is unchecked and leaves as is, not as SQLException; since getString(String)
        // ignores the name, every name yields the same value.
        java.math.BigDecimal m_bigdecimal = new BigDecimal(mreturn);
        return m_bigdecimal;
    }

    public java.sql.Blob getBlob(String parameterName)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    /**
     * Returns false without reading any output or checking registration, so wasNull is not
     * updated; getByte and getBytes below likewise return constants.
     */
    public boolean getBoolean(String parameterIndex)
            throws SQLException
    {
        return false;
    }

    public byte getByte(String parameterIndex)
            throws SQLException
    {
        return 0;
    }

    public byte[] getBytes(String parameterName)
            throws SQLException
    {
        return null;
    }

    public java.sql.Clob getClob(String parameterName)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    public java.sql.Date getDate(String parameterName)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    public java.sql.Date getDate(String parameterName, Calendar cal)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    public double getDouble(String parameterIndex)
            throws SQLException
    {
        String mreturn = getString(parameterIndex);
        // A null output gives 0, and getString(String) leaves wasNull untouched, so a caller
        // cannot tell null from a real zero here.
        if(mreturn == null)
            return 0;
        // Double parses forms such as "12.5", "-3" or "1e3"; any other text throws
        // NumberFormatException.
        return new Double(mreturn).doubleValue();
    }

    public float getFloat(String parameterIndex)
            throws SQLException
    {
        String mreturn = getString(parameterIndex);
        if(mreturn == null)
            return 0.0F;
        Double f = new Double(mreturn);
        // Narrowing from double can lose digits: "0.1" becomes the nearest float, and a value
        // beyond float range becomes infinity.
        float Gfloat = (float)f.doubleValue();
        return Gfloat;
    }

    public int getInt(String parameterIndex)
            throws SQLException
    {
        String mreturn = getString(parameterIndex);
        if(mreturn == null)
            return 0;
        // intValue truncates toward zero and saturates: "12.9" gives 12, "-12.9" gives -12, and
        // "3e9" gives Integer.MAX_VALUE.
        return new Double(mreturn).intValue();
    }

    /**
     * The value is parsed as a decimal and read as a long.
     */
    public long getLong(String parameterIndex)
            throws SQLException
    {
        String mreturn = getString(parameterIndex);
        if(mreturn == null)
            return 0L;
        // BigDecimal.longValue drops the fraction and, past the long range, keeps only the low 64
        // bits, so "12.9" gives 12 but "1E+20" does not keep its value.
        return new BigDecimal(mreturn).longValue();
    }

    public Object getObject(String parameterName)
            throws SQLException
    {
        String mreturn = null;
        Object returnObj = null;
        int paramIndex = 0;
        int paramType = 0;
        int pColType = 0;
        String lob = null;
        // The parameter name is not mapped to an index; the index stays 0
        int x = 0;
        // The trace prints x, which is always 0, not the name that was passed.
        if(CXAErr.TraceLevel >= 10)
            CXAErr.printTraceInformation(this, 1, null, "Entered: CallableStatement getObject(), parameterName :" + x);

        if (m_output_parms_start == 0)
            throw new SQLException("No Output Parms Registered ");

       int realposn = m_output_parms_start + x -1;

       try
       {
           // The slot read is x-1 for every name, with no offset by m_output_parms_start, and the
           // stored object is returned without conversion.
           returnObj = this.sqlStmt.getCallDataObject(x-1);

            // A null result leaves wasNull unchanged, unlike getObject(int).
            if(returnObj != null)
            {
                return returnObj;
            }
            else
                return null;
       }
       catch(Exception e)
       {
            e.printStackTrace();
            throw new SQLException("Error Getting Object" + e.toString());
       }


    }

    public Object getObject(String parameterName, Map map) throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    public Ref getRef(String parameterName) throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    public short getShort(String parameterIndex)
            throws SQLException
    {
        String mreturn = getString(parameterIndex);
        if(mreturn == null)
            return 0;
        // The text is parsed as a double and truncated to int before the range check: "12.7" gives
        // 12, "40000" throws, and "1e10" saturates to Integer.MAX_VALUE and throws as well.
        int v = (new Double(mreturn)).intValue();
        if(v < Short.MIN_VALUE || v > Short.MAX_VALUE)
            throw new SQLException("Value out of range for short");
        return (short)v;
    }

    public String getString(String parameterIndex)
            throws SQLException
    {
        String mreturn = null;
        java.math.BigDecimal new_mreturn = null;
        Object returnObj = null;
        int paramIndex = 0;
        int paramType = 0;
        int pColType = 0;
        String lob = null;
        // The parameter name is not mapped to an index; the index stays 0
        int x = 0;
        if(CXAErr.TraceLevel >= 10)
            CXAErr.printTraceInformation(this, 1, null, "Entered: CallableStatement getString(), parameterIndex :" + x);

        if (m_output_parms_start == 0)
            throw new SQLException("No Output Parms Registered ");

       // With m_output_parms_start of 3, realposn is 2 for any name, so slot 1 is read and its
       // type comes from call column 2.
       int realposn = m_output_parms_start + x -1;

       try
       {
           returnObj = this.sqlStmt.getCallDataObject(realposn-1);

            // A null output returns null, but this variant does not set wasNull.
            if(returnObj == null)
                return null;

            // The column type is looked up by realposn itself, while the data slot above is
            // realposn-1.
            int pColumnType = getColumnType1(realposn,this.sqlStmt);
            // A type code the switch does not list, including the 0 that getColumnType1 returns
            // for unknown SQLDA codes, falls through to the final return null.
            switch(pColumnType)
            {
                case 1: // Char
                case 12: // Varchar
                {
                     mreturn = new String(returnObj.toString());
                     return mreturn;
                }
                case 3:
                {
                    // Each cast expects the stored object to match the mapped type; a mismatch
                    // throws ClassCastException, which the catch turns into "Conversion not
                    // allowed".
                    new_mreturn = (java.math.BigDecimal)returnObj;
                    // BigDecimal.toString can use exponent form such as "1E+3", which the numeric
                    // getters still parse.
                    mreturn = new String(new_mreturn.toString());
                    return mreturn;
                }
                case 4:
                case 5:
                {
                    Integer my_int =    (Integer)returnObj;
                    mreturn = new String(my_int.toString());
                    return mreturn;
                }
                case 6:
                case 8:
                {
                    Double my_double =    (Double)returnObj;
                    mreturn = new String(my_double.toString());
                    return mreturn;
                }
            }
       }
       catch(Exception e)
       {
            e.printStackTrace();
            throw new SQLException("Conversion not allowed " + e.toString());
       }
        return null;
    }

    public java.sql.Array getArray(int i)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    /**
     * Parses the text directly, so the decimal digits are kept exactly.
     */
    public BigDecimal getBigDecimal(int parameterIndex)
            throws SQLException
    {
        BigDecimal new_mreturn = null;
        // Reading through getString(int) updates wasNull and applies the m_output_parms_start
        // offset, so a null output gives null with wasNull true.
        String mreturn = getString(parameterIndex);
        if(mreturn !=null)
        {
            new_mreturn = new BigDecimal(mreturn);
            return new_mreturn;
        }
        else
            return null;
    }

    /**
     * The text is parsed directly and the value is given the scale.
     */
    public BigDecimal getBigDecimal(int parameterIndex, int scale)
            throws SQLException
    {
        BigDecimal new_mreturn = null;
        String mreturn = getString(parameterIndex);
        if(mreturn !=null)
        {
            // ROUND_HALF_UP rounds a dropped half away from zero: "2.345" at scale 2 gives 2.35,
            // "-2.345" gives -2.35, and scale 4 pads it to 2.3450.
            new_mreturn = new BigDecimal(mreturn).setScale(scale, BigDecimal.ROUND_HALF_UP);
            return new_mreturn;
        }
        else
            return null;
    }

    public java.sql.Blob getBlob(int i)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    /**
     * Unlike getBoolean(String), which returns false, the indexed form throws.
     */
    public boolean getBoolean(int parameterIndex)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    public byte getByte(int parameterIndex)
            throws SQLException
    {
        return 0;
    }

    public byte[] getBytes(int parameterIndex)
            throws SQLException
    {
        return null;
    }

    public java.sql.Clob getClob(int i)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    // Maps the SQLDA type code of a call column to a java.sql.Types value
    public int getColumnType1(int colno, SQLStmt a_sqlStmt) throws SQLException
    {
        // Most codes appear as an even value followed by the next odd value, both mapping to the
        // same result, though 460 maps to 1 and 461 to 12; results are java.sql.Types codes: 1
        // CHAR, 12 VARCHAR, 3 DECIMAL, 4 INTEGER, 5 SMALLINT, 8 DOUBLE.
        switch(a_sqlStmt.getCallColumnType(colno))
        {
            // Date, time and timestamp values are reported as CHAR, so getString returns their
            // toString text.
            case 384: // Date
            case 385:
            case 388: // Time
            case 389:
            case 392: // Timestamp
            case 393:
            case 460:
                return 1;

            case 448: // Varchar
            case 449:
            case 456: // Long Varchar
            case 457:
                return 12;

            case 452: // Char
            case 453:
                return 1;

            case 461:
                return 12;

            case 464: // Vargraphic
            case 465:
            case 472:
            case 473:
                return 12;

            case 468: // Graphic
            case 469:
                return 1;

            // Floating becomes 8 and Decimal 3, so getString casts these objects to Double and
            // BigDecimal respectively.
            case 480: // Floating
            case 481:
                return 8;

            case 484: // Decimal
            case 485:
                return 3;

            // Int and Smallint both lead getString to cast the stored object to Integer.
            case 496: // Int
            case 497:
                return 4;

            case 500: // Smallint
            case 501:
                return 5;
        }
        // For any other code getString(int) has no matching case and returns null even though the
        // stored object was non-null, leaving wasNull false.
        return 0; 
    }

    public java.sql.Date getDate(int columnIndex)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    public java.sql.Date getDate(int columnIndex, Calendar cal)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    public double getDouble(int parameterIndex)
            throws SQLException
    {
        // A null output gives 0.0 with wasNull set true by getString(int), so callers check
        // wasNull to tell it from a real zero.
        String mreturn = getString(parameterIndex);
        if(mreturn !=null)
        {
       
            return new Double(mreturn).doubleValue();
        }
        else
            return 0;
    }

    public float getFloat(int parameterIndex)
            throws SQLException
    {
        // Same parse and narrowing as getFloat(String); the 0L in the null branch widens to 0.0f.
        float Gfloat = 0.0F;
        String mreturn = getString(parameterIndex);
        if(mreturn !=null)
        {
       
            Gfloat = (float)new Double(mreturn).doubleValue();
            return Gfloat;
        }
        else
            return 0L;
    }

    /**
     * The text is parsed as a double and truncated, so a non-numeric string throws
     * NumberFormatException, which is not converted to SQLException.
     */
    public int getInt(int parameterIndex)
            throws SQLException
    {
        String mreturn = getString(parameterIndex);
        if(mreturn !=null)
        {
       
            // For example "7.99" gives 7 and "-7.99" gives -7.
            return new Double(mreturn).intValue();
        }
        else
            return 0;
    }

    /**
     * The value is parsed as a decimal and read as a long.
     */
    public long getLong(int parameterIndex)
            throws SQLException
    {
        String mreturn = getString(parameterIndex);
        if(mreturn !=null)
        {
       
            // Unlike the double-based getters, this keeps every digit of a long:
            // "9007199254740993" comes back exactly, while a double parse would round it to its
            // even neighbour.
            return new BigDecimal(mreturn).longValue();
        }
        else
            return 0L;
    }

    /**
     * Reports 0 without consulting the statement; getMaxRows and getMoreResults below likewise
     * return constants.
     */
    public int getMaxFieldSize()
            throws SQLException
    {
        return 0;
    }

    public int getMaxRows()
            throws SQLException
    {
        return 0;
    }

    public boolean getMoreResults()
            throws SQLException
    {
        return false;
    }

    public Object getObject(int parameterIndex)
            throws SQLException
    {
        // wasNull is cleared first so it reflects only this read.
        wasNull=false;
        String mreturn = null;
        Object returnObj = null;
        int paramIndex = 0;
        int paramType = 0;
        int pColType = 0;
        String lob = null;
        if(CXAErr.TraceLevel >= 10)
           CXAErr.printTraceInformation(this, 1, null, "Entered: CallableStatement getObject(), parameterIndex :" + parameterIndex);

        if (m_output_parms_start == 0)
            throw new SQLException("No Output Parms Registered ");

       int realposn = m_output_parms_start + parameterIndex -1;

       try
       {
            // The slot is parameterIndex-1 with no m_output_parms_start offset: with start 2,
            // getObject(1) reads slot 0 while getString(1) reads slot 1.
            returnObj = this.sqlStmt.getCallDataObject(parameterIndex-1);

            // The stored object is returned as is, with no conversion by column type.
            if(returnObj != null)
                return returnObj;
            else
            {
                wasNull=true;
                return null;
            }
       }
       catch(Exception e)
       {
            e.printStackTrace();
            throw new SQLException("Error Getting Object" + e.toString());
       }

    }

    public Object getObject(int i, Map map)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    public Ref getRef(int i)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    /**
     * A value outside the short range throws SQLException.
     */
    public short getShort(int parameterIndex)
            throws SQLException
    {
        String mreturn = getString(parameterIndex);
        if(mreturn !=null)
        {
            // "-32768.9" truncates to -32768 and passes, "32767.5" gives 32767, and "32768"
            // throws.
            int v = (new Double(mreturn)).intValue();
            if(v < Short.MIN_VALUE || v > Short.MAX_VALUE)
                throw new SQLException("Value out of range for short");
            return (short)v;
        }
        else
            return 0;
    }

    public String getString(int parameterIndex)
            throws SQLException
    {
        // Clearing wasNull first means it reflects only this call; it is set true below only when
        // the stored object is null.
        wasNull=false;
        String mreturn = null;
        java.math.BigDecimal new_mreturn = null;
        Object returnObj = null;
        int paramIndex = 0;
        int paramType = 0;
        int pColType = 0;
        String lob = null;
        if(CXAErr.TraceLevel >= 10)
           CXAErr.printTraceInformation(this, 1, null, "Entered: CallableStatement getString(), parameterIndex :" + parameterIndex);

        // Throws before any read when no output parameter has been registered since construction
        // or the last clearParameters.
        if (m_output_parms_start == 0)
            throw new SQLException("No Output Parms Registered ");

       // parameterIndex counts from the first registered output: with outputs registered at 3 and
       // 4, start is 3, so getString(1) gives realposn 3 and getString(2) gives 4.
       int realposn = m_output_parms_start + parameterIndex -1;

       try
       {
            // The call data is read zero-based at realposn-1, while getColumnType1 below takes
            // realposn itself.
            returnObj = this.sqlStmt.getCallDataObject(realposn-1);

            if(returnObj == null)
            {
                wasNull=true;
                return null;
            }

            // An SQLException from the type lookup is also caught below and rewrapped with the
            // "Conversion not allowed" text.
            int pColumnType = getColumnType1(realposn,this.sqlStmt);
            switch(pColumnType)
            {
                case 1:
                case 12:
                {
                     mreturn = new String(returnObj.toString());
                     return mreturn;
                }
                case 3:
                {
                    // Same cast rule as the name-based getString: a stored object of another class
                    // ends in "Conversion not allowed".
                    new_mreturn = (java.math.BigDecimal)returnObj;
                    mreturn = new String(new_mreturn.toString());
                    return mreturn;
                }
                case 4:
                case 5:
                {
                    Integer my_int =    (Integer)returnObj;
                    mreturn = new String(my_int.toString());
                    return mreturn;
                }
                case 6:
                case 8:
                {
                    Double my_double =    (Double)returnObj;
                    mreturn = new String(my_double.toString());
                    return mreturn;
                }
            }
       }
       catch(Exception e)
       {
            e.printStackTrace();
            throw new SQLException("Conversion not allowed " + e.toString());
       }
        // Reached only for a type code the switch does not list; wasNull stays false here.
        return null;
    }

    public java.sql.Time getTime(int columnIndex)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    public java.sql.Time getTime(String parameterName)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    public java.sql.Time getTime(int columnIndex, Calendar cal)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    public java.sql.Time getTime(String parameterName, Calendar cal)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    public java.sql.Timestamp getTimestamp(int columnIndex)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    public java.sql.Timestamp getTimestamp(String parameterName)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    /**
     * Both getURL forms return null without reading an output or setting wasNull.
     */
    public URL getURL(String parameterName) throws SQLException
    {
        return null;
    }

    public URL getURL(int parameterIndex)
            throws SQLException
    {
        return null;
    }

    public Timestamp getTimestamp(int columnIndex, Calendar cal)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    public Timestamp getTimestamp(String parameterName, Calendar cal)
            throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    public void registerOutParameter(int paramIndex, int sqlType)
            throws SQLException
    {
        double d = 0.0D;
        int i = 0;
        // The 254-space placeholder is built on each call but bound only for CHAR and VARCHAR.
        StringBuffer buf = new StringBuffer();
        for(int j = 0; j < 254; j++)
            buf.append(" ");

        String str = new String(buf);
        // Types codes: -1 (LONGVARCHAR) binds 4096 spaces, 1 and 12 bind 254 spaces, 3, 6 and 8
        // bind 0.0 as a double, 4 and 5 bind 0 as an int; any other type binds nothing but is
        // still recorded below.
        switch(sqlType)
        {
        // The default branch comes first but still matches only types that no other case names.
        default:
            break;

        case -1:
            StringBuffer bigbuf = new StringBuffer();
            for(int j = 0; j < 4096; j++)
                bigbuf.append(" ");

            setLongString1(paramIndex, new String(bigbuf));
            break;

        case 1:
        case 12:
            setString1(paramIndex, str);
            break;

        case 3:
        case 6:
        case 8:
            setDouble1(paramIndex, d);
            break;

        case 4:
        case 5:
            setInt1(paramIndex, i);
            break;
        }
        // Keeps the smallest registered index: registering 3 then 2 leaves 2, and registering 2
        // then 3 also leaves 2.
        if(m_output_parms_start == 0 || m_output_parms_start > paramIndex)
            m_output_parms_start = paramIndex;
    }

    public void registerOutParameter(int parameterIndex, int sqlType, int scale)
            throws SQLException
    {
        // The scale is ignored, so a DECIMAL output is still bound as a double.
        registerOutParameter(parameterIndex, sqlType);
    }

    public void registerOutParameter(int parameterIndex, int sqlType, String TypeName) throws SQLException
    {
        throw new SQLException("Driver does not support this function", "IM001", 0);
    }

    /**
     * The name-based forms bind and record nothing, so a later getter still throws "No Output
     * Parms Registered" unless an indexed registration was made.
     */
    public void registerOutParameter(String parameterName, int sqlType, int scale)
            throws SQLException
    {
    }

    public void registerOutParameter(String parameterName, int sqlType, String TypeName)
            throws SQLException
    {
    }

    public void registerOutParameter(String parameterName, int sqlType)
            throws SQLException
    {
    }

    public  void setDouble1(int parameterIndex, double x)
        throws SQLException
    {
        int rc =0;
        Double bobj = new Double(x);
        if(CXAErr.TraceLevel >= 10)
           CXAErr.printTraceInformation(this, 3, null, "setDoublel(), Parameter Index " + 
			parameterIndex + " Value " + x);
    
         // While a batch is being built and not yet executed, the value is stored with
         // setBatchParameter under type 8 and the call interface is not touched.
         if (this.bIsBatch == true && this.bExecuteBatch == false)
         {
            setBatchParameter(parameterIndex, bobj, 8);
            return;
         }

        // The call interface takes a zero-based index, so parameter 1 goes to slot 0; only a
        // return code of -1 is treated as failure, and any other code passes.
        rc = this.cliObject.SQLSetParam1(sqlStmt,parameterIndex-1,8,bobj);
        if(rc == -1)
        {
            throw new SQLException("Cannot set paramter ");
        }
    }

    public  void setInt1(int parameterIndex, int x)
        throws SQLException
    {
        int rc = 0;
        Integer iobj = new Integer(x);
        if(CXAErr.TraceLevel >=10)
           CXAErr.printTraceInformation(this, 3, null, "setInt(), Parameter Index " + parameterIndex + " Value " + x);

         // Batch handling is the same as in setDouble1, using type 4.
         if (bIsBatch == true && bExecuteBatch == false)
         {
            setBatchParameter(parameterIndex, iobj, 4);
            return;
         }

        rc = this.cliObject.SQLSetParam1(sqlStmt,parameterIndex-1,4,iobj);
        if(rc == -1)
        {
            throw new SQLException("Cannot set paramter ");
        }

    }


    public  void setLongString1(int parameterIndex, String x)
        throws SQLException
    {
        int rc = 0;
        // -1 is the LONGVARCHAR code and is used for both the batch entry and the direct bind.
        int ParType = -1;

        if(CXAErr.TraceLevel >=10)
           CXAErr.printTraceInformation(this, 3, null, "setString(), Parameter Index " + parameterIndex + " Value <" + x + ">");

         if (bIsBatch == true && bExecuteBatch == false)
         {
            setBatchParameter(parameterIndex, x, -1);
            return;
         }
 
       Object pObject = x;
        rc = this.cliObject.SQLSetParam1(sqlStmt,parameterIndex-1,ParType,pObject);
        if(rc == -1)
        {
            throw new SQLException("Cannot set paramter ");
        }

    }

    public  void setString1(int parameterIndex, String x)
        throws SQLException
    {
        int rc = 0;
        int ParType = 12;

        if(CXAErr.TraceLevel >=10)
           CXAErr.printTraceInformation(this, 3, null, "setString(), Parameter Index " + parameterIndex + " Value <" + x + ">");

         if (bIsBatch == true && bExecuteBatch == false)
         {
            // The batch entry is recorded with type 1, while the direct bind below passes 12.
            setBatchParameter(parameterIndex, x, 1);
            return;
         }

       Object pObject = x;
        rc = this.cliObject.SQLSetParam1(sqlStmt,parameterIndex-1,ParType,pObject);
        if(rc == -1)
        {
            throw new SQLException("Cannot set paramter ");
        }

    }

    /**
     * The name-based setters down to setNull(String, int, String) have empty bodies: the value is
     * dropped and no parameter is bound.
     */
    public void setURL(String parameterName, URL x) throws SQLException
{
}

public void setNull(String parameterName, int sqlType) throws SQLException
{
}

public void setBoolean(String parameterName, boolean x) throws SQLException
{
}

public void setByte(String parameterName, byte x) throws SQLException
{
}

public void setShort(String parameterName, short x) throws SQLException
{
}

public void setInt(String parameterName, int x) throws SQLException
{
}

public void setLong(String parameterName, long x) throws SQLException
{
}

public void setFloat(String parameterName, float x) throws SQLException
{
}

public void setDouble(String parameterName, double x) throws SQLException
{
}

public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException
{
}

public void setString(String parameterName, String x) throws SQLException
{
}

public void setBytes(String parameterName, byte[] x) throws SQLException
{
}

public void setDate(String parameterName, Date x) throws SQLException
{
}

public void setTime(String parameterName, Time x) throws SQLException
{
}

public void setTimestamp(String parameterName, Timestamp x) throws SQLException
{
}

public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException
{
}

public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException
{
}

public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException
{
}

public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException
{
}

public void setObject(String parameterName, Object x) throws SQLException
{
}

public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException
{
}

public void setDate(String parameterName, Date x, Calendar cal) throws SQLException
{
}

public void setTime(String parameterName, Time x, Calendar cal) throws SQLException
{
}

public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException
{
}

public void setNull(String parameterName, int sqlType, String typeName) throws SQLException
{
}
        
 
    /**
     * Reports the null state of the last getString(int) or getObject(int) call, including reads
     * made for getInt, getDouble, getBigDecimal and the other indexed getters; name-based reads
     * leave it unchanged.
     */
    public boolean wasNull()
            throws SQLException
    {
        return wasNull;
    }

    /**
     * Result set saved by execute(String) and both executeQuery forms.
     */
    ResultSet strs;
    /**
     * 1-based index of the lowest registered output parameter, or 0 when none is registered;
     * getString adds it to the caller's index.
     */
    int m_output_parms_start;
    boolean wasNull;

    /**
     * These overrides throw the unchecked UnsupportedOperationException rather than SQLException,
     * so a catch for SQLException does not handle them.
     */
    @Override
    public <T> T getObject(int arg0, Class<T> arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public <T> T getObject(String arg0, Class<T> arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setAsciiStream(String arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setAsciiStream(String arg0, java.io.InputStream arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setBinaryStream(String arg0, java.io.InputStream arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setBinaryStream(String arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setCharacterStream(String arg0, java.io.Reader arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setCharacterStream(String arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.sql.RowId getRowId(int arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.sql.RowId getRowId(String arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setRowId(String arg0, java.sql.RowId arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setNString(String arg0, String arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setNCharacterStream(String arg0, java.io.Reader arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setNCharacterStream(String arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setNClob(String arg0, java.io.Reader arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setNClob(String arg0, java.sql.NClob arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setNClob(String arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setClob(String arg0, java.io.Reader arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setClob(String arg0, java.io.Reader arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setClob(String arg0, java.sql.Clob arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setBlob(String arg0, java.io.InputStream arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setBlob(String arg0, java.io.InputStream arg1, long arg2) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setBlob(String arg0, java.sql.Blob arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.sql.NClob getNClob(String arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.sql.NClob getNClob(int arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public void setSQLXML(String arg0, java.sql.SQLXML arg1) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.sql.SQLXML getSQLXML(String arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.sql.SQLXML getSQLXML(int arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public String getNString(String arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public String getNString(int arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.io.Reader getNCharacterStream(int arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.io.Reader getNCharacterStream(String arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.io.Reader getCharacterStream(String arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    @Override
    public java.io.Reader getCharacterStream(int arg0) throws java.sql.SQLException {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
