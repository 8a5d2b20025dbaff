/*
 * Binds a single WHERE-condition value to a PreparedStatement, picking the setter from the JDBC
 * type and the value's class. The parameter index is column + 1, so a caller passing 0 binds the
 * first parameter. CLOB values become prefix patterns before they are bound.
 */
package com.ibm.datatools.xml.validate;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.math.BigInteger;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

public class SetWherePreparedStatementWriter {

	/**
	 * standard write wrapper function for prepareStatement
	 */
	public static void write(PreparedStatement pst, int column, int type,
			Object val) throws SQLException, IOException {
		if (null == val) {
			// A null DISTINCT value is bound as a null string rather than through setNull with the
			// DISTINCT type.
			if (type == Types.DISTINCT) {
				pst.setString(column + 1, null);
			} else {
				pst.setNull(column + 1, type);
			}
			return;
		}

		// CLOB values are compared by prefix
		if (type == Types.CLOB)
			val = val + "%";


		// Tries setObject first. If the driver rejects that, an empty string is bound as NULL and
		// anything else as its string form.
		if ((type == Types.OTHER) || (type == Types.SQLXML)) {
				try {
					pst.setObject(column + 1, val);
				} catch (SQLException e) {
						if (val.equals("")) {
							pst.setNull(column + 1, type);
						} else {
							pst.setString(column + 1, val.toString());
						}
				}
		} else {
			if(type==Types.CLOB){
				// By this point the value already ends in "%", so the stream length counts it:
				// "abc" becomes "abc%" with length 4.
				pst.setCharacterStream(column + 1, new StringReader((String)val), ((String)val).length());
			}else if(type == Types.BLOB){
				pst.setBinaryStream(column + 1, new ByteArrayInputStream((byte[])val), ((byte[])val).length);
			}else if(val instanceof Short){
				pst.setShort(column + 1, ((Short) val).shortValue());
			}else if(type == Types.BIGINT){
				// BIGINT values must be BigInteger, and longValue keeps only the low 64 bits.
				pst.setLong(column + 1, ((BigInteger)val).longValue());
			}else if(type == Types.DISTINCT) {
				pst.setString(column + 1, val.toString());
			}else{
				pst.setObject(column + 1, val, type); 
			}
		}
	}

}
