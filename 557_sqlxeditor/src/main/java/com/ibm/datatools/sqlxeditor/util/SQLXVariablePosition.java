/*
 * Records where a variable occurs as a statement number, position and start location, set once at
 * construction.
 */
package com.ibm.datatools.sqlxeditor.util;

public class SQLXVariablePosition {
	
	private int statement;
	private int position;
	private int startLoc;
	
	public SQLXVariablePosition(int stmt, int pos, int startLocation){
		statement = stmt;
		position = pos;
		startLoc = startLocation;
	}
	
	public int getStatement(){
		return statement;
	}
	
	public int getPosition(){
		return position;
	}
	
	public int getStartLocation(){
		return startLoc;
	}

}
