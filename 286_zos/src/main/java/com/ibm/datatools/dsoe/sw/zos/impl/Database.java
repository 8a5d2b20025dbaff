/*
 * Holds one database's current name, the name it had before any rename, its generated DDL text and
 * its ROSHARE value. Equality and hash code use only the current name, so calling setDbName on an
 * instance already in a hash set changes where it hashes.
 */
package com.ibm.datatools.dsoe.sw.zos.impl;

class Database {

	private String originalDBName;

	private String dbName;

	private String dbDDLStr;
	
	private String roShare;

    String getOriginalDBName() {
		return originalDBName;
	}

	void setOriginalDBName(String originalDBName) {
		this.originalDBName = originalDBName;
	}
    
   /**
    * Starts the DDL and ROSHARE text empty and copies the name into originalDBName, so the first
    * name stays readable after a rename.
    */
   Database (String dbName)
   {
	   this.dbName = dbName;
	   dbDDLStr = "";
	   roShare = "";
       originalDBName = this.dbName;
   }
   
   /**
    * All fields stay null until they are set.
    */
   Database ()
   {
	   
   
   }
   
   public boolean equals(Object paramObject)
   {
		return (paramObject instanceof Database && this.dbName.equals( ((Database)paramObject).getDbName() ));
   }
   
   public int hashCode()
   {
	   return this.dbName.hashCode();
   }
   
	
	String getDbDDLStr() {
		return dbDDLStr;
	}
	
	void setDbDDLStr(String dbDDLStr) {
		this.dbDDLStr = dbDDLStr;
	}
	
	String getRoShare() {
		return roShare;
	}
	
	void setRoShare(String roShare) {
		this.roShare = roShare;
	}
	
	String getDbName() {
		return dbName;
	}
	
	void setDbName(String dbName) {
		this.dbName = dbName;
	}
}
