/*
 * Adds no fields to the common predicate, so its header, its row and its loading all delegate
 * straight to TAMPredicateCommon and give the same seven quoted fields.
 */
package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMPredicateOther;
import com.ibm.datatools.dsoe.tam.common.TAMQueryBlock;

import java.util.Properties;

/**
 * The concrete predicate Other implementation for TAM
 * 
 *
 */
public abstract class TAMPredicateOtherCommon extends TAMPredicateCommon implements
		TAMPredicateOther
{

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
