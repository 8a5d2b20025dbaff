package com.ibm.datatools.routines.plsql.plsqlpackage.editor.model;

import com.ibm.db.parsers.util.plsql.PLSQLParsedVariables;

import java.util.List;

/**
 * This class defines a statement block that contains create procedure element
 * 
 */
public class PLSQLPKGProcedureStatement extends PLSQLPKGExStatementInfo {

	/** name of the procedure */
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
	public PLSQLPKGProcedureStatement(int offset, int length, int startLine, int startCol, int endLine, int endCol,
			String statementName, boolean isReturned, List<PLSQLParsedVariables> parameters) {
		super(offset, length, startLine, startCol, endLine, endCol);
		this.statementName = statementName;
		this.isReturned = isReturned;
		this.parameters = parameters;
	}

	/**
	 * @return procedure Name
	 */
	public String getStatementName() {
		return statementName;
	}

	/**
	 * @return if the procedure is returned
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
		// A null or empty name gives an empty signature. For example, "p" with types NUMBER and
		// DATE gives "p(NUMBER,DATE)".
		String procSignature = EMPTY_STRING;
		if (statementName != null && !statementName.equals(EMPTY_STRING)) {
			StringBuilder procSignatureBuilder = new StringBuilder(statementName);
			if (parameters != null && parameters.size() > 0) {
				procSignatureBuilder.append("(");
				int size = parameters.size();
				for (int i = 0; i < size; i++) {
					PLSQLParsedVariables var = parameters.get(i);
					procSignatureBuilder.append(var.getVarType());
					if (i < size - 1) {
						procSignatureBuilder.append(",");
					}
				}
				procSignatureBuilder.append(")");
			}
			procSignature = procSignatureBuilder.toString();
		}
		return procSignature;
	}

	/**
	 * Checks whether the other procedure has the same name and parameter types
	 */
	public boolean equalDefinition(Object o) {
		if (this == null || o == null) {
			return false;
		}
		
		if (!(o instanceof PLSQLPKGProcedureStatement)) {
			return false;
		}

		PLSQLPKGProcedureStatement statement = (PLSQLPKGProcedureStatement) o;
		// Exact case matching applies only when this name contains a quote.
		// The other name's quotes are not checked here.
		if (statementName.indexOf("\"") >= 0) {
			if (!(statementName.equals(statement.getStatementName()) )) {
				return false;
			}
		}else{
			if (!(statementName.equalsIgnoreCase(statement.getStatementName()))) {			
				return false;
			}
		}
		/*
		 * If both of procedures have no parameter, it's match.
		 * If the parameter's number or type is not same, it's not match.
		 * If the parameter's type doesn't match,it's ont match.
		 * 
		 */

		if (parameters == null && statement.getParameters() == null) {
			// Null parameter lists on both sides match. Null on one side only does not match, even
			// against an empty list.
			return true;
		}
		if (parameters == null && statement.getParameters() != null) {
			return false;
		} else if (parameters != null && statement.getParameters() == null) {
			return false;
		}
		
			// The keys join the name and each parameter type with "####", for example
			// "p####NUMBER", and are compared ignoring case. Types must match in both order and
			// count.
			StringBuilder procKeyBuilder = new StringBuilder(statementName);
			for (PLSQLParsedVariables var : parameters) {
				procKeyBuilder.append(SPLIT_SYMBOL).append(var.getVarType());
			}

			StringBuilder funcKeyBuilderO = new StringBuilder(statement
					.getStatementName());
			
		for (PLSQLParsedVariables var : statement.getParameters()) {
			funcKeyBuilderO.append(SPLIT_SYMBOL).append(var.getVarType());
		}
		return procKeyBuilder.toString().equalsIgnoreCase(funcKeyBuilderO.toString());	
	}

	/**
	 * Override method
	 */
	public boolean equals(Object o) {
		/*
		 * if the other object is not a procedure statement, it's false; if the
		 * procedure name is not same, it's false (case-insensitive unless a
		 * name is quoted);
		 */
		if (this == null || o == null) {
			return false;
		}

		if (!(o instanceof PLSQLPKGProcedureStatement)) {
			return false;
		}

		PLSQLPKGProcedureStatement statement = (PLSQLPKGProcedureStatement) o;
		// Unlike equalDefinition, a quote anywhere in either name forces an exact case match.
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
		 * number is not same, it's false
		 */

		if (parameters == null && statement.getParameters() == null) {
			return true;
		}
		if (parameters == null && statement.getParameters() != null) {
			return false;
		} else if (parameters != null && statement.getParameters() == null) {
			return false;
		}

		 // Only the parameter counts are compared here, not the types. So p(NUMBER) equals
		 // p(DATE), while equalDefinition tells them apart. hashCode is not overridden.
		 return parameters.size() == statement.getParameters().size();
	}

}
