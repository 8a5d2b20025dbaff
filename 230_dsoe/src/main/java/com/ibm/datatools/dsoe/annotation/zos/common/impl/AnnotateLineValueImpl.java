package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue;
import com.ibm.datatools.dsoe.common.annotation.AbstractAnnotateLineValueImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class AnnotateLineValueImpl extends AbstractAnnotateLineValueImpl implements
        AnnotateLineValue {

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue#getRelevantRows()
     */
    public List getRelevantRows() {

        List tempList;

        // Always returns a fresh sorted copy, so callers can modify it without touching
        // relevantRows; null yields an empty list.
        if (relevantRows == null)
            tempList = new ArrayList();
        else {
            tempList = new ArrayList(relevantRows);
        }
        // The elements must be mutually Comparable, or sort throws ClassCastException.
        Collections.sort(tempList);

        return tempList;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue#getClauseEndLine()
     */
    public int getClauseEndLine() {
        return clauseEndLine;
    }

    /**
     * @param clauseEndLine
     *            the clauseEndLine to set
     */
    public void setClauseEndLine(int clauseEndLine) {
        this.clauseEndLine = clauseEndLine;
    }

    /**
     * @return the colStats
     */
    public String getColStats() {
        return colStats;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue#getPredicateNo()
     */
    public int getPredicateNo() {
        return predicateNo;
    }

    /**
     * The stored Set may be shared with the caller that passed it in; no copy is taken.
     */
    private Set relevantRows;// Set<int>(The relevantRow must be sorted)

    /**
     * @return the dataSkewedColumns
     */
    public List getDataSkewedColumns() {
        return dataSkewedColumns;
    }

    /**
     * @return the defaultValueColumns
     */
    public List getDefaultValueColumns() {
        return defaultValueColumns;
    }

    private List dataSkewedColumns;// List<Column>

    private List defaultValueColumns;// List<Column>

    private String annotations;

    private String type;// which object (e.g table predicate...) the line represents

    private String name;// the name of the object, like it's name in explain.

    private int lineNo;

    private String text;

    // If any object in the line has dummy table, then set endLine = -1.
    // Otherwise, set endLine to the max number for endLine of all objects in the line.
    private int endLine = -1;

    // If any subRow (1st, last...) relate to the 'node' is 0, then set clauseEndLine to 0 which means the line is not end of a clause
    // to which the node belongs.
    // If every subRow of the 'node' is -1. The the line is not the end line of the clause to
    // which the node belongs also.
    // Otherwise, clauseEndLine always equals -1.
    private int clauseEndLine = -1;

    private String colStats; // Used ONLY for the lineValue object that specifies a column in a
                             // projection or orderBy
    // Data Skew (S), has default value(V), could be derived from predicate(D), or a
    // combination.

    private int predicateNo = -1; // Used to trace back to the predicateList in order to get some
                                  // information.

    public boolean isDataSkewed() {
        // colStats holds flag letters, so "SV" counts as both skewed and defaulted.
        if (colStats != null && colStats.indexOf("S") > -1) {
            return true;
        }

        return false;
    }

    public boolean isDefaultValue() {
        if (colStats != null && colStats.indexOf("V") > -1) {
            return true;
        }

        return false;
    }

    public AnnotateLineValueImpl(int lineNo, String text, String annotations, int endLine,
            String type, String name, Set rows, int clauseEndLine, String colStats,
            List dataSkewedColumns, List defaultValueColumns, int predicateNo) {

        // The text, annotations, type, name and colStats fields are never null after construction,
        // but setType and setName can later set them to null.
        this.lineNo = lineNo;
        this.text = text;
        if (this.text == null)
            this.text = "";

        this.annotations = annotations;
        if (this.annotations == null)
            this.annotations = "";

        // -1 means "no end line", for example when a dummy table is involved, per the field notes
        // above.
        this.endLine = endLine;
        this.clauseEndLine = clauseEndLine;

        this.type = type;
        if (this.type == null)
            this.type = "";

        this.name = name;
        if (this.name == null)
            this.name = "";

        this.colStats = colStats;
        if (this.colStats == null)
            this.colStats = "";        

        this.relevantRows = rows;

        this.dataSkewedColumns = dataSkewedColumns;
        this.defaultValueColumns = defaultValueColumns;

        this.predicateNo = predicateNo;
    }

    public String getAnnotations() {
        return annotations;
    }

    public int getLineNo() {
        return lineNo;
    }

    public String getText() {
        return text;
    }

    public void setAnnotations(String annotations) {
        this.annotations = annotations;
        if (this.annotations == null)
            this.annotations = "";
    }

    public void setLineNo(int lineNo) {
        this.lineNo = lineNo;
    }

    public void setText(String text) {
        this.text = text;
        if (this.text == null)
            this.text = "";
    }

    public int getEndLine() {
        return this.endLine;
    }

    public void setEndLine(int endLine) {
        this.endLine = endLine;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Unlike the constructor, this setter does not replace null with "".
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelavantRows(Set relavantRows) {
        this.relevantRows = relavantRows;
    }
}
