/*
 * Declares a class that holds one private int field and one method with an empty body.
 */
package com.ibm.datatools.javatool.plus.ui.compare;

public class MyTest {
	private int x;
	public void fubar(){
	}
}
