/*
 * Read-only view of an annotated line: text, annotations, comments, type, name, line range,
 * relevant rows, and data-skew and default-value flags with their columns.
 */
package com.ibm.datatools.dsoe.common.annotation;

import java.util.List;

public interface AnnotateLineValueCommon {
	
	public String getAnnotations();	
	public String getText();
	public int getLineNo();
	public int getEndLine();
	public int getClauseEndLine();
	public String getType();
	public String getName();
	public List getRelevantRows();	
	public boolean isDataSkewed();
	public boolean isDefaultValue();
	public List getDataSkewedColumns();
	public List getDefaultValueColumns();
	public String getComments();

}
