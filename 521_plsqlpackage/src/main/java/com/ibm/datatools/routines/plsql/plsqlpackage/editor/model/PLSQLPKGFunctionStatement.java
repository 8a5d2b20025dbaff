package com.ibm.datatools.routines.plsql.plsqlpackage.editor.model;

import com.ibm.db.parsers.util.plsql.PLSQLParsedVariables;

import java.util.List;

/**
 * This class defines a statement block that contains a function element
 * 
 */
public class PLSQLPKGFunctionStatement extends PLSQLPKGExStatementInfo {
	/** name of the function */
	private String statementName;
	/** is return function */
	private boolean isReturned;
	/** parameters list */
	private List<PLSQLParsedVariables> parameters;
	/** split symbol */
	private final static String SPLIT_SYMBOL = "####";
	/** empty string */
	private final static String EMPTY_STRING = "";

	/**
	 * Constructor
	 */
	public PLSQLPKGFunctionStatement(int offset, int length, int startLine,
			int startCol, int endLine, int endCol, String statementName,
			boolean isReturned, List<PLSQLParsedVariables> parameters) {
		super(offset, length, startLine, startCol, endLine, endCol);
		this.statementName = statementName;
		this.isReturned = isReturned;
		this.parameters = parameters;
	}

	/**
	 * @return function Name
	 */
	public String getStatementName() {
		return statementName;
	}

	/**
	 * @return if the function is returned
	 */
	public boolean isReturned() {
		return isReturned;
	}

	/**
	 * @return the parameter list
	 */
	public List<PLSQLParsedVariables> getParameters() {
		return parameters;
	}

	/**
	 * Override method
	 */
	public String getStatementSignature() {
		// A null or empty name gives an empty signature, even if there are parameters.
		String funcSignature = EMPTY_STRING;
		if (statementName != null && !statementName.equals(EMPTY_STRING)) {
			StringBuilder funcSignatureBuilder = new StringBuilder(statementName);
			// Parentheses are added only when parameters exist. For example, "f" with types NUMBER
			// and VARCHAR2 gives "f(NUMBER,VARCHAR2)", while no parameters gives just "f".
			if (parameters != null && parameters.size() > 0) {
				funcSignatureBuilder.append("(");
				int size = parameters.size();
				for (int i = 0; i < size; i++) {
					PLSQLParsedVariables var = parameters.get(i);
					funcSignatureBuilder.append(var.getVarType());
					if (i < size - 1) {
						funcSignatureBuilder.append(",");
					}
				}
				funcSignatureBuilder.append(")");
			}
			funcSignature = funcSignatureBuilder.toString();
		}
		return funcSignature;
	}

	/**
	 * Override method
	 */
	@Override
	public boolean equals(Object o) {
		/*
		 * if the other object is not a function statement, it's false; if the
		 * function name is not same, it's false (case-insensitive unless a
		 * name is quoted);
		 */
		if (this == null || o == null ) {
			return false;
		}
		
		if ( !(o instanceof PLSQLPKGFunctionStatement)) {
			return false;
		}
		
		PLSQLPKGFunctionStatement statement = (PLSQLPKGFunctionStatement) o;
		// Names are compared ignoring case only when neither name contains a double quote. If
		// either is quoted, the case must match exactly. A null name on either side throws a
		// NullPointerException here.
		if(statementName.indexOf("\"") == -1 && statement.getStatementName().indexOf("\"") == -1){
			if (!statementName.equalsIgnoreCase(statement.getStatementName())) {
				return false;
			}
		}else{
			if (!statementName.equals(statement.getStatementName())) {
				return false;
			}
		}

		/*
		 * if both of them have no parameter, it's true; if the parameter's
		 * number or type is not same, it's false; if the parameter's type
		 * doesn't match, it's false
		 */

		if (parameters == null && statement.getParameters() == null) {
			// Null parameter lists on both sides count as equal after the name check. Null on one
			// side only is never equal, even against an empty list.
			return true;
		}
		if (parameters == null && statement.getParameters() != null) {
			return false;
		} else if (parameters != null && statement.getParameters() == null) {
			return false;
		}

		// Each key is the name followed by "####" and each parameter type, for example
		// "f####NUMBER####DATE". The keys are compared ignoring case, so type order and count must
		// match.
		StringBuilder funcKeyBuilder = new StringBuilder(statementName);
		for (PLSQLParsedVariables var : parameters) {
			funcKeyBuilder.append(SPLIT_SYMBOL).append(var.getVarType());
		}

		StringBuilder funcKeyBuilderO = new StringBuilder(statement
				.getStatementName());
		for (PLSQLParsedVariables var : statement.getParameters()) {
			funcKeyBuilderO.append(SPLIT_SYMBOL).append(var.getVarType());
		}

		// equals is overridden but hashCode is not, so equal statements may hash differently in
		// hash-based collections.
		return funcKeyBuilder.toString().equalsIgnoreCase(funcKeyBuilderO.toString());
	}

}
