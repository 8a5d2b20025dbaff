/*
 * Defines a fixed set of four hint-profile kinds, each a shared instance with a text label.
 * getHintType maps text back to the matching instance.
 */
package com.ibm.datatools.dsoe.vph.luw;

public class HintType {
	String type;

	/**
	 * Private, so instances come only from the constants below, and getHintType returns those same
	 * objects.
	 */
	private HintType(String type) {
		this.type = type;
	}
	
	public String toString(){
		return type + "";
	}
	
	/**
	 * Matching is exact and case-sensitive, so null or text such as "fullhint" yields UNKNOWN_HINT
	 * rather than an error.
	 */
	public static HintType getHintType(String str){
		if(str == null){
			return UNKNOWN_HINT;
		}else if(str.equals(FULL_HINT.toString())){
			return FULL_HINT;
		}else if(str.equals(INLINE_PARTIAL_HINT.toString())){
			return INLINE_PARTIAL_HINT;
		}else if(str.equals(EXTERNAL_PARTIAL_HINT.toString())){
			return EXTERNAL_PARTIAL_HINT;
		}else{
			return UNKNOWN_HINT;
		}
	}
	
	public static HintType FULL_HINT = new HintType("FullHint");			//full hint profile
	public static HintType INLINE_PARTIAL_HINT = new HintType("InlinePartialHint");      //inline partial hint profile	
	public static HintType EXTERNAL_PARTIAL_HINT = new HintType("ExternalPartialHint");   //external partial hint profile
	public static HintType UNKNOWN_HINT = new HintType("Unknown_Hint");        //unknown hint profile
}
