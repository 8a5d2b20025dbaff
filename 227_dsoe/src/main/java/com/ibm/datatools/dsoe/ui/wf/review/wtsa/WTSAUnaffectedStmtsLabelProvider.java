package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.dsoe.common.util.BeanUtils;

/**
 * Label provider of the statements a statistics advisor (WTSA) run does not affect: every column
 * is the statement's property of the column's name, as no gain or cost after is computed for them.
 */
public class WTSAUnaffectedStmtsLabelProvider extends WTSAStmtsLabelProvider
{
    private String[] columns;

    public WTSAUnaffectedStmtsLabelProvider(String[] columns)
    {
        super(columns);
        this.columns = columns;
    }

    public Object getColumnObject(Object element, int columnIndex)
    {
        return BeanUtils.getPropertyValue(element, this.columns[columnIndex]);
    }
}
