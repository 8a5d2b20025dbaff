/*
 * Holds an ordered list of child predicates and an operator string on top of the common predicate
 * fields. Its header, row and loading add no fields of their own, so a compound row has the same
 * seven quoted fields as the common header.
 */
package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateCompound;
import com.ibm.datatools.dsoe.tam.common.TAMQueryBlock;

import java.util.ArrayList;
import java.util.Properties;

public abstract class TAMPredicateCompoundCommon extends TAMPredicateCommon implements
		TAMPredicateCompound
{

	protected ArrayList<TAMPredicate> predicates;
	protected String operator;

	public TAMPredicate getPredicate(int i)
	{
		// The index follows ArrayList.get, so it must lie in 0..size-1.
		return this.predicates.get(i);
	}

	public TAMPredicate[] getAllSimpleBooleanPredicates()
	{
		return null;
	}

	public String getOperator()
	{
		return this.operator;
	}

	public void setOperator(String operator)
	{
		this.operator = operator;
	}

	public static StringBuffer getMetaData4TAMString()
	{
		return TAMPredicateCommon.getMetaData4TAMString();
	}

	public StringBuffer toTAMString()
	{
		return super.toTAMString();
	}

	public void loadData(Properties data, TAMQueryBlock tamQueryBlock)
	{
		super.loadData(data, tamQueryBlock);
	}

}
