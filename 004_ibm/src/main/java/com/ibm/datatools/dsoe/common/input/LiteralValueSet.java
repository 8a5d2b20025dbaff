/*
 * Counts distinct rows of literal values. Each LiteralValues is keyed by the hash of its
 * concatenated literals, and a repeated key raises the stored object's reference count.
 * getLiteralsInOneLine flattens the whole set into one string that starts with a column-count
 * header.
 */
package com.ibm.datatools.dsoe.common.input;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * LiteralValueSet contains unique set of LiterlValues object and also maintain count of each of the LiterlValues object.
 * Also provides method to return flat string representation of LiterlValueSet.
 */
public class LiteralValueSet {
	
	/**
	 * Hashtable iteration order is not insertion order, so rows can appear in any order both in
	 * the flattened output and in getLiterValues.
	 */
	private Map<Integer, LiteralValues> literalValueMap = new Hashtable<Integer, LiteralValues>();
	private int columnCount;
	
	public void addLiteralValues(LiteralValues literValues){
		int key = literValues.getKey();
		// An empty list always produces key 0. Such a row is ignored, so it neither enters the map
		// nor sets the column count.
		if(key == 0){
			return ;
		}
		LiteralValues exsitingLiterValues = literalValueMap.get(key);
		if(exsitingLiterValues == null){
			literalValueMap.put(key, literValues);
		} else {
			// On a repeat, the new object is dropped and only the first instance's count grows.
			// Adding the same list three times leaves one entry with count 3.
			exsitingLiterValues.addCount();
			literalValueMap.put(key, exsitingLiterValues);
		}
		// The column count comes from the first row accepted and is not checked against later
		// rows.
		if(columnCount == 0){
			columnCount = literValues.literValues.size();
		}
	}
	
	/**
	 * Return List of LiterlValues 
	 */
	public List<LiteralValues> getLiterValues(){
		return new ArrayList<LiteralValues>(literalValueMap.values());
	}
	
	/**
	 * Return flat string representation of LiterlValues 
	 */
	public String getLiteralsInOneLine(){
		StringBuilder sbuff = new StringBuilder();
		// The header is LITERALS_QM@:@, then the column count, then !:!. With the test data below
		// this gives LITERALS_QM@:@4!:!, followed by each row's own line.
		sbuff.append("LITERALS_QM").append(LiteralValues.LITERAL_ROW_SEPARATOR)
		     .append(columnCount).append(LiteralValues.LITERAL_LINE_SEPARATOR);
		for(Map.Entry<Integer, LiteralValues> entry : literalValueMap.entrySet()){
			sbuff.append(entry.getValue().getLiteralsInOneLine());
		}
		return sbuff.toString();
	}
	
	public int getColumnCount(){
		return columnCount;
	}

	public static LiteralValueSet getTestData(){
		LiteralValueSet litValSet = new LiteralValueSet();
		List literalValuesList = new ArrayList();
		literalValuesList.add("123");
		literalValuesList.add("abc");
		literalValuesList.add("32r3");
		literalValuesList.add("sa44g");
		LiteralValues lv1 = new LiteralValues(literalValuesList);
		litValSet.addLiteralValues(lv1);
		literalValuesList = new ArrayList();
		literalValuesList.add("asdf");
		literalValuesList.add("asdf");
		literalValuesList.add("hgfuji");
		literalValuesList.add("gfhj45");
		LiteralValues lv2 = new LiteralValues(literalValuesList);
		litValSet.addLiteralValues(lv2);
		literalValuesList = new ArrayList();
		literalValuesList.add("sfew");
		literalValuesList.add("ds");
		literalValuesList.add("456");
		literalValuesList.add("fdsg");
		LiteralValues lv3 = new LiteralValues(literalValuesList);
		litValSet.addLiteralValues(lv3);
		
		return litValSet;
	}
	
	public boolean isEmpty(){
		return literalValueMap.isEmpty();
	}
	
}
