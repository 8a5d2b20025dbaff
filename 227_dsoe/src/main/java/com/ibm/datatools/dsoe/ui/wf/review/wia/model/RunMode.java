/*
 * Six modes pair ZOS or LUW with IA, WHATIF or WHATIF_RESULT. The predicates group them by that
 * variant regardless of platform, and isWhatif covers both what-if variants.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wia.model;

public enum RunMode {
	ZOS_IA,
	ZOS_WHATIF,
	LUW_IA,
	LUW_WHATIF, 
	ZOS_WHATIF_RESULT, 
	LUW_WHATIF_RESULT, ;

	public boolean isWhatif() {
		return this == ZOS_WHATIF_RESULT || this == LUW_WHATIF_RESULT||this==ZOS_WHATIF||this==LUW_WHATIF;
	}
	public boolean isWhatifResult(){
		return this==ZOS_WHATIF_RESULT||this==LUW_WHATIF_RESULT;
	}
	public boolean isWhatifInvoke(){
		return this==ZOS_WHATIF||this==LUW_WHATIF;
	}
	public boolean isIA(){
		return this==ZOS_IA||this==LUW_IA;
	}
	
}
