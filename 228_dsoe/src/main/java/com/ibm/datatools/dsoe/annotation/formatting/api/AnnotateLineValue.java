package com.ibm.datatools.dsoe.annotation.formatting.api;

import java.util.List;

/**
 * One annotated line of formatted SQL with its clause line range, relevant rows and
 * skew/default-value columns.
 */
public interface AnnotateLineValue {
    public String getText();

    public String getType();

    public String getName();

    public String getAnnotations();

    public int getLineNo();

    public int getEndLine();

    public int getClauseEndLine();

    public List<Integer> getRelevantRows();

    public boolean isDataSkewed();

    public boolean isDefaultValue();

    public List<String> getDataSkewedColumns();

    public List<String> getDefaultValueColumns();

    /** The SQL comments written on this line, or null when the line keeps none. */
    public String getComments();
}
