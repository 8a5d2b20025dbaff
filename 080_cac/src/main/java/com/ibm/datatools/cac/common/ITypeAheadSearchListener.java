/*
 * Callback that receives a TypeAheadSearchEvent each time a search executes.
 */
package com.ibm.datatools.cac.common;

public interface ITypeAheadSearchListener {
	void searchExecuted(TypeAheadSearchEvent event);
}
