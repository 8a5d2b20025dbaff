/*
 * Abstract base for group-by items; every subclass must supply getDistinctColumns, which each
 * shown subclass takes from its single child and caches.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.parse.zos.GroupItem;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

/**
 * Abstract class for GroupByItems
 * 
 * 
 */
public abstract class GroupItemImpl extends AnnotationImpl implements GroupItem,
		BuildProcess, FormatInterface, SetAnnotationInterface {

	
    abstract public FMColumns getDistinctColumns();
}
