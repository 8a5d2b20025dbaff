/*
 * Holds a name filter as two parallel lists of match types and texts, plus an AND flag.
 * expressionTypes converts the dialog's combo indexes into enum values and back. The no-argument
 * getters and the two setters work only on the first pair, while addExpression appends further
 * pairs. Passing null to either setter clears every pair.
 */
package com.ibm.datatools.dse.ui.internal.dialog.filter;

import java.util.ArrayList;
import java.util.List;

public class FilterExpression {

	public enum FilterExpressionType { STARTS_WITH, ENDS_WITH, CONTAINS, 
									   NOT_STARTS_WITH, NOT_ENDS_WITH, NOT_CONTAINS };

	public static String copyright() {
		String out = "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		return out;
	}
	
	/**
	 * Position i matches position i of the dialog's combo. The null at index 0 stands for no type.
	 */
	public final static List<FilterExpressionType> expressionTypes = new ArrayList<FilterExpressionType>();
	static {
		expressionTypes.add(null);
		expressionTypes.add(FilterExpressionType.STARTS_WITH);
		expressionTypes.add(FilterExpressionType.ENDS_WITH);
		expressionTypes.add(FilterExpressionType.CONTAINS);
		expressionTypes.add(FilterExpressionType.NOT_STARTS_WITH);
		expressionTypes.add(FilterExpressionType.NOT_ENDS_WITH);
		expressionTypes.add(FilterExpressionType.NOT_CONTAINS);
	}
	
	private boolean useAnd;
	/**
	 * Kept the same length as exprValue: every method that adds or clears an entry changes both
	 * lists together.
	 */
	private List<FilterExpressionType> exprType = new ArrayList<FilterExpressionType>();
	private List<String> exprValue = new ArrayList<String>();
	
	/**
	 * A filter counts as enabled when it holds at least one expression.
	 */
	public boolean isEnabled() {
		if (getCount() > 0) { return true; }
		return false;
	}
	
	public boolean isCompound() {
		if (this.exprType.size() > 1) {
			return true;
		}
		return false;
	}
	
	public boolean useAnd() {
		return this.useAnd;
	}
	
	public int getCount() {
		return this.exprType.size();
	}

	/**
	 * An index outside the list throws IndexOutOfBoundsException.
	 */
	public FilterExpressionType getExpressionType(int index) {
		return this.exprType.get(index);
	}
	
	/**
	 * Throws IndexOutOfBoundsException when the filter holds no expressions.
	 */
	public FilterExpressionType getExpressionType() {
		return this.exprType.get(0);
	}

	public int getExpressionTypeIndex(int index) {
		FilterExpressionType type = getExpressionType(index);
		// A null type is found at index 0, and a type missing from the list gives -1. Both end up
		// as 0, the blank combo entry.
		int tindex = FilterExpression.expressionTypes.indexOf(type);
		if (tindex < 0) {
			tindex = 0;
		}
		return tindex;
	}

	public int getExpressionTypeIndex() {
		return getExpressionTypeIndex(0);
	}

	public String getExpressionText(int index) {
		return this.exprValue.get(index);
	}
	
	public String getExpressionText() {
		return this.exprValue.get(0);
	}

	public void setUseAnd(boolean yesno) {
		this.useAnd = yesno;
	}
	
	public void addExpression(FilterExpressionType type, String text) {
		this.exprType.add(type);
		this.exprValue.add(text);
	}
	
	public void setExpressionType(FilterExpressionType type) {
		// A null type clears every pair, including the later parts of a compound filter.
		if (type == null) {
			this.exprType.clear();
			this.exprValue.clear();
		}
		else {
			// A first type gets an empty text beside it so the two lists stay the same length.
			if (this.exprType.size() < 1) {
				this.exprType.add(type);
				this.exprValue.add("");
			}
			else {
				this.exprType.set(0, type);
			}
		}
	}
	
	public void setExpressionText(String text) {
		if (text == null) {
			this.exprType.clear();
			this.exprValue.clear();
		}
		else {
			if (this.exprValue.size() < 1) {
				// Text set on an empty filter is paired with a null type, so
				// getExpressionTypeIndex reports 0 for it until a type is set.
				this.exprType.add(null);
				this.exprValue.add(text);
			}
			else {
				this.exprValue.set(0, text);
			}
		}
	}
}
