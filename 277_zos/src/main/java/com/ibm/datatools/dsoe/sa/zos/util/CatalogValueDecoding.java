package com.ibm.datatools.dsoe.sa.zos.util;

import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;

/**
 * Turns raw catalog column values into Java objects, using the column metadata to pick the
 * decoding and to strip the leading null-indicator byte of nullable columns.
 */
public class CatalogValueDecoding {

	public static final int LENGTH_COLVALUE = 2000;

	/**
	 * Decode catalog value to a java native object according to specified column's data type. If the
	 * value is null, return null.
	 * 
	 * @param value
	 *            byte array to be decoded
	 * @param column
	 *            represents a column
	 * @return object value corresponding to the real value of column
	 */
	public static Object decode(byte[] value, ColumnMetaData column) {
		// An empty array is treated the same as null, so callers cannot tell the two apart.
		if (value == null || value.length == 0)
			return null;

		//truncate the byte[] if the column is nullable
		if (column.isNullable()) {
			// For a nullable column a first byte of X'FF' marks null, and the bytes after it are
			// not looked at.
			if (isNull(value))
				return null;
			else {
				// The indicator byte must go before decoding, or every decoder below would read a
				// value shifted by one byte.
				value = trimNullCharacter(value);
			}
		}

		ColumnType dataType = column.getType();

		if (ColumnType.INTEGER == dataType) {
			return new Integer(DataTypeCoding.decodeInt(value));
		} else if (ColumnType.SMALLINT == dataType) {
			return new Integer(DataTypeCoding.decodeInt(value));
		} else if (ColumnType.FLOAT == dataType) {
			double fValue = DataTypeCoding.bytesToFloat(value);
			// The width is taken from the trimmed bytes: more than 4 gives a Double, otherwise a
			// Float, so 4-byte and 8-byte values come back as different types.
			if (value.length > 4)
				return new Double(fValue);
			else
				return new Float(fValue);
		}

		else if (ColumnType.DECIMAL == dataType) {
			// The scale comes from the metadata because the packed bytes carry digits and sign but
			// no decimal point.
			return DataTypeCoding.decodeDecimal(value, column.getScale());
		} else if (ColumnType.DATE == dataType) {
			return DataTypeCoding.decodeDate(value);
		} else if (ColumnType.TIME == dataType) {
			return DataTypeCoding.decodeTime(value);
		} else if (ColumnType.TIMESTMP == dataType) {
			return DataTypeCoding.decodeTimestamp(value);
		}

		// Types that cannot be decoded come back as a hex literal string, for example X'C1C2', and
		// not as a typed object, so callers must not cast the result.
		return "X'" + DataTypeCoding.bytesToString(value) + "'";
	}

	/**
	 * check if a byte array represent a null value. According to DB2 VALUE documentation, "One byte
	 * of X'FF' indicates that the column is null". So, if the column's value is null, then
	 * VALUE[0] should be X'FF'
	 * 
	 * @return true if the byte array represent a null value
	 */
	public static boolean isNull(byte[] value) {
		// The first byte is read without a length check, so an empty array throws here; decode
		// guards against that before calling.
		if (value[0] == (byte) 0xFF)
			return true;
		return false;
	}

	/**
	 * truncate the leading X'FF' before byte array value
	 * 
	 * @return decoded true value
	 */
	public static byte[] trimNullCharacter(byte[] value) {
		// A one-byte input gives an empty array, which the decoders then receive as the value.
		byte[] newBytes = new byte[value.length - 1];
		System.arraycopy(value, 1, newBytes, 0, newBytes.length);
		return newBytes;
	}

	/**
	 * check if a column's value can be decoded
	 * 
	 * @return if the column's value can be decode or not
	 */
	public static boolean isdecodable(ColumnType type) {
		// Keep this list in step with the typed branches in decode; any type missing here is
		// returned by decode only as a hex string.
		if (ColumnType.INTEGER == type) {
			return true;
		} else if (ColumnType.SMALLINT == type) {
			return true;
		} else if (ColumnType.FLOAT == type) {
			return true;
		} else if (ColumnType.DECIMAL == type) {
			return true;
		} else if (ColumnType.DATE == type) {
			return true;
		} else if (ColumnType.TIME == type) {
			return true;
		} else if (ColumnType.TIMESTMP == type) {
			return true;
		} else {
			return false;
		}
	}

	public static int getMaxLength(ColumnType type, int length, boolean nullable) {
		int maxLength = 0;
		if (ColumnType.DECIMAL == type) {
			// Packed decimal holds two digits per byte plus a sign nibble, so precision 7 needs
			// 7/2+1 = 4 bytes.
			maxLength = length / 2 + 1;
		} else
			maxLength = length;
		// One extra byte for the null indicator that nullable catalog values carry.
		if (nullable)
			maxLength += 1;
		return maxLength;
	}
}
