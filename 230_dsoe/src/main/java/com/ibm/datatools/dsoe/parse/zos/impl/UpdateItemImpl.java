package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.parse.zos.UpdateItem;

/**
 * A value assigned by an UPDATE's SET clause: an expression, literal, function, CAST, CASE or
 * subquery, built, annotated and formatted as an item of a VALUES row is (ValuesRowItemImpl),
 * with its quotes removed for a numeric target column.
 */
public class UpdateItemImpl extends ValuesRowItemImpl implements UpdateItem
{
}
