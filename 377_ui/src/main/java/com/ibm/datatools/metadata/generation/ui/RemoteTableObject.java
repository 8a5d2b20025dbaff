/*
 * Pairs a table with the nickname that stands for it, plus the nickname's schema and database, so
 * callers can find a nickname by its table and build a qualified name from the parts.
 */
package com.ibm.datatools.metadata.generation.ui;

import com.ibm.db.models.db2.luw.LUWNickname;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class RemoteTableObject {

	Table remoteTableObj;
	Schema nicknameSchemaObj;
	LUWNickname nicknameObj;
	Database nicknameDbObj;
	
	/**
	 * Sets table, schema and nickname only; nicknameDbObj stays null until setNicknameDbObj is
	 * called.
	 */
	public RemoteTableObject(Table remoteTable, Schema schema, LUWNickname nickname){
		
		remoteTableObj = remoteTable;
		
		nicknameSchemaObj = schema;
		
		nicknameObj = nickname;
	}
	
	public RemoteTableObject(){
		
	}
	
	public LUWNickname getNicknameObj() {
		return nicknameObj;
	}

	public void setNicknameObj(LUWNickname remoteTableNickname) {
		this.nicknameObj = remoteTableNickname;
	}

	public Schema getNicknameSchemaObj() {
		return nicknameSchemaObj;
	}

	public void setNicknameSchemaObj(Schema remoteTableNicknameSchema) {
		this.nicknameSchemaObj = remoteTableNicknameSchema;
	}

	public Table getRemoteTable() {
		return remoteTableObj;
	}

	public void setRemoteTable(Table remoteTable) {
		this.remoteTableObj = remoteTable;
	}
	
	public Database getNicknameDbObj() {
		return nicknameDbObj;
	}

	public void setNicknameDbObj(Database nicknameDbObj) {
		this.nicknameDbObj = nicknameDbObj;
	}

	public String getFullRemoteTableName(){
		
		// Joins the three names with dots and keeps empty parts, so database D, schema S, table T
		// gives D.S.T, and an empty schema name gives D..T; the table must already have a schema
		// and a database.
		return remoteTableObj.getSchema().getDatabase().getName() + "." + remoteTableObj.getSchema().getName() + "." + remoteTableObj.getName(); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	public String getNicknameSchemaName(){
		return nicknameSchemaObj.getName();
	}
	
	public String getNicknameName(){
		return nicknameObj.getName();
	}
	

	
}
