package com.ibm.cac.cacapi;

/**
 * SQL descriptor area: the columns of a statement's result or parameters (type, length, name) and,
 * for a row, their values. Column indexes are 0-based. A decimal column's length packs its digits
 * in the high byte and its fraction digits in the low byte, as the row data carries them.
 */
public class SQLDA {
	static final int DB2_TYPE_Decimal = 484;
	static final int DB2_TYPE_DecimalWI = 485;

	int dbcs;
	short sqln;
	short sqld;
	SQLVAR[] sqlvar;
	String szCodePage;

	public SQLDA(int dbcs, short sqln, short sqld) {
		this.dbcs = dbcs;
		this.sqln = sqln;
		this.sqld = sqld;
		int n = Math.max(sqln, sqld);
		sqlvar = new SQLVAR[n];
		for (int i = 0; i < n; i++)
			sqlvar[i] = new SQLVAR();
	}

	/** Copies the column descriptions of src into dst, and its values when withData is set. */
	public static void copySqlda(SQLDA dst, SQLDA src, boolean withData) {
		int n = Math.min(dst.sqlvar.length, src.getColumnCount());
		for (int i = 0; i < n; i++)
			dst.sqlvar[i].copyFrom(src.sqlvar[i], withData);
		dst.szCodePage = src.szCodePage;
	}

	public void setCodePage(String codePage) {
		szCodePage = codePage;
	}

	public int getColumnCount() {
		return sqld;
	}

	public SQLVAR getSQLVAR(int i) {
		return sqlvar[i];
	}

	public short getColumnType(int i) {
		return sqlvar[i].sqltype;
	}

	public void setColumnType(int i, short type) {
		sqlvar[i].sqltype = type;
	}

	public int getColumnLen(int i) {
		return sqlvar[i].sqllen;
	}

	public String getColumnName(int i) {
		return sqlvar[i].sqlname;
	}

	/** The 0-based index of the named column (names compare without case), or -1. */
	public int getColumnIndex(String name) {
		for (int i = 0; i < sqld; i++)
			if (sqlvar[i].sqlname != null && sqlvar[i].sqlname.trim().equalsIgnoreCase(name.trim()))
				return i;
		return -1;
	}

	public int getColumnPrecision(int i) {
		int t = sqlvar[i].sqltype & 0xfffe;
		if (t == DB2_TYPE_Decimal)
			return (sqlvar[i].sqllen >> 8) & 0xff;
		return sqlvar[i].sqllen;
	}

	public int getColumnScale(int i) {
		int t = sqlvar[i].sqltype & 0xfffe;
		if (t == DB2_TYPE_Decimal)
			return sqlvar[i].sqllen & 0xff;
		return 0;
	}

	/** A parameter's mode, which a parameter descriptor keeps in the variable's index. */
	public int getColumnMode(int i) {
		return sqlvar[i].sqlindex;
	}

	public Object getColumnData(int i) {
		if (i < 0 || i >= sqlvar.length)
			return null;
		return sqlvar[i].getData();
	}

	public void setColumnData(int i, Object value) {
		sqlvar[i].setData(value);
	}

	/** Marks the column null; its type carries the null flag it came with. */
	public void setNullIndicator(int i, short type) {
		sqlvar[i].isNull = true;
		sqlvar[i].data = null;
	}
}
