package com.ibm.datatools.dsoe.explain.luw.constants;

/**
 * Statement Type. {OTHERS}<br>
 * <br>
 */
public class StmtType extends ExplainDataType {
	/**
	 * SELECT
	 */
	public static final StmtType SELECT = new StmtType("S");
	/**
	 * DELETE
	 */
	public static final StmtType DELETE = new StmtType("D");
	/**
	 * DELCUR
	 */
	public static final StmtType DELCUR = new StmtType("DC");
	/**
	 * INSERT
	 */
	public static final StmtType INSERT = new StmtType("I");
	/**
	 * UPDATE
	 */
	public static final StmtType UPDATE = new StmtType("U");
	/**
	 * UPDCUR
	 */
	public static final StmtType UPDCUR = new StmtType("UC");
	/**
	 * SP_CALL(STORED PROCEDURE CALL)
	 */
	public static final StmtType CALL = new StmtType("CL");
	/**
	 * COMPILED SQL
	 */
	public static final StmtType COMPSQL = new StmtType("CP");
	/**
	 * SI REFRESH
	 */
	public static final StmtType SIREFRESH = new StmtType("SI");
	/**
	 * MERGE
	 */
	public static final StmtType MERGE = new StmtType("M");
	/**
	 * OTHERS
	 */
	public static final StmtType OTHERS = new StmtType("OTHERS");

	private StmtType(String type) {
		super(type);
	}

	/**
	 * This API returns a instance of StmtType by given the String-formated candidate type. If the
	 * given type doesn't match the known candidate types, the OTHERS instance will be returned.
	 * 
	 * @param keyType
	 * @return the instance of StmtType.
	 */
	public static StmtType getType(String keyType) {
		// Null returns null. Input is trimmed before matching, so " S " is SELECT, while blank or
		// lower-case input is OTHERS.
		if (keyType == null) {
			return null;
		} else if (keyType.trim().equals("S")) {
			return SELECT;
		} else if (keyType.trim().equals("D")) {
			return DELETE;
		} else if (keyType.trim().equals("DC")) {
			return DELCUR;
		} else if (keyType.trim().equals("I")) {
			return INSERT;
		} else if (keyType.trim().equals("U")) {
			return UPDATE;
		} else if (keyType.trim().equals("UC")) {
			return UPDCUR;
		} else if (keyType.trim().equals("CL")) {
			return CALL;
		} else if (keyType.trim().equals("CP")) {
			return COMPSQL;
		} else if (keyType.trim().equals("SI")) {
			return SIREFRESH;
		} else if (keyType.trim().equals("M")) {
			return MERGE;
		} else {
			return OTHERS;
		}
	}
}
