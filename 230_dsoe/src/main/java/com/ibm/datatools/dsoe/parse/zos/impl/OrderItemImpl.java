/*
 * Abstract base for sort items. It holds the direction flag read by formatting and the unary
 * operator list, requires subclasses to supply distinct columns, and resets both in dispose.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.parse.zos.OrderItem;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

import java.util.ArrayList;

public abstract class OrderItemImpl extends AnnotationImpl implements OrderItem, BuildProcess, FormatInterface, SetAnnotationInterface {
	protected boolean isDesc;
	protected ArrayList unaryOps;

	public abstract FMColumns getDistinctColumns();
	
	public boolean isDesc() {
		return isDesc;
	}
	
	protected void setUnaryOps(ArrayList unaryOps) {
		this.unaryOps = unaryOps;
	}
	
	public void dispose() {
		super.dispose();
		
		isDesc = false;
		if(unaryOps != null) {
			unaryOps.clear();
		}
		
		FormatObjectFactory.drop(this);
	}
}
