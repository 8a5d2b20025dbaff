/*
 * Holds one migration route, a source and target OE version and DB version, along with the actions
 * that route needs, kept in the order they are added.
 */
package com.ibm.datatools.dsoe.common.admin;

import java.util.ArrayList;
import java.util.List;

public class MigrationPath {
	private String mFromOe;
	private String mFromDb;
	private String mToOe;
	private String mToDb;
	private List<MigrationAction> mActions; 
	
	public MigrationPath(String from_oe, String from_db, String to_oe, String to_db){
		mFromOe = from_oe;
		mFromDb = from_db;
		mToOe = to_oe;
		mToDb = to_db;
		
		mActions = new ArrayList<MigrationAction>();
	}
	
	public void addMigrationAction(MigrationAction action){
		mActions.add(action);
	}

	/**
	 * Returns the internal list itself, so changes made by a caller also change this path.
	 */
	public List<MigrationAction> getMigrationActions(){
		return mActions;
	}
	
	public String getFromOeVersion(){
		return mFromOe;
	}
	
	public String getFromDbVersion(){
		return mFromDb;
	}
	
	public String getToOeVersion(){
		return mToOe;
	}

	public String getToDbVersion(){
		return mToDb;
	}
	
	/**
	 * True only when all four versions are exactly equal; each argument must be non-null because
	 * equals is called on it.
	 */
	public boolean isPath(String from_oe, String from_db, String to_oe, String to_db){
		if (from_oe.equals(mFromOe) &&
			from_db.equals(mFromDb) &&
			to_oe.equals(mToOe) &&
			to_db.equals(mToDb))
			return true;
		
		return false;
	}
	
	@Override
	public String toString(){
		return new StringBuilder()
		  .append("[from_OE/DB=").append(mFromOe).append("/").append(mFromDb)
		  .append(",to_OE/DB=").append(mToOe).append("/").append(mToDb)
		  .append(",actions=").append(mActions).append("]")
		  .toString();
	}
}
