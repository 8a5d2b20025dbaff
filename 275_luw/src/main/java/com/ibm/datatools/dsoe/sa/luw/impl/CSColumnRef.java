/*
 * One column reference taken from a predicate: the column name, the predicate text it came from,
 * whether it is a join column, a kind code, an optional literal and the CSColumn it resolves to.
 * The constructor starts every reference as local with kind 0, the LOW_CONFIDENCE value in
 * ColumnTypeConstants.
 */
package com.ibm.datatools.dsoe.sa.luw.impl;

public class CSColumnRef {

    private String colname;
    private boolean joinColumn;
    private int kind; //defined in ColumnTypeConstants
    private String predicateText;
    private String literal;
    private CSColumn referencedColumn;

    CSColumnRef(String col, String sqlText) 
    {
        colname = col;
        predicateText = sqlText;
        joinColumn = false;
        kind = 0;
    }
    
    
    public String getColname() {
        return colname;
    }

    public boolean isJoinColumn() {
        return joinColumn;
    }

    /**
     * Local and join are complements of one flag, so each reference is exactly one of the two.
     */
    public boolean isLocalColumn() {
        return !joinColumn;
    }
    
    
    public void setJoinColumn(boolean value) {
        this.joinColumn = value;
    }

    public void setKind(int kind)
    {
        this.kind = kind;
    }
    
    public int getKind()
    {
        return kind;
    }

    public String getPredicateText() {
        return predicateText;
    }

	/**
	 * referencedColumn and literal stay null until their setters run.
	 */
	public void setReferencedColumn(CSColumn referencedColumn) {
		this.referencedColumn = referencedColumn;
	}
	
	public CSColumn getReferencedColumn() {
		return referencedColumn;
	}

	public void setLiteral(String literal) {
		this.literal = literal;
	}

	public String getLiteral() {
		return literal;
	}
    
    
}
