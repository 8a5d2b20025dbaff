package com.ibm.datatools.modeler.re.language.parser.ddl;

import java.util.Vector;

/**
 * This class represents the in predicate expression 
 * in the boolean expression.
 */
public class InPredicate extends InvariantCondition {
	public final boolean isInPredicate() {
		return true;
	}
	
	/**
	 * The values come back as a fresh array in the order they were added, so changing the array
	 * does not alter the predicate.
	 */
	public String[] getValuesEnumeratedByInPredicate() {
		int i_size = values.size();
		String[] strings = new String[i_size];  //The return array.
		
		for(int i=0; i<i_size; i++) {
			strings[i] = (String) values.elementAt(i);
		}		
		return strings;
	}
	
	public void addValue(String i_value) {
		values.addElement(i_value);
	}
	
	/**
	 * Only strings are stored here, and getValuesEnumeratedByInPredicate casts each element on
	 * that assumption.
	 */
	private Vector values = new Vector();  //Vector of strings.
}
