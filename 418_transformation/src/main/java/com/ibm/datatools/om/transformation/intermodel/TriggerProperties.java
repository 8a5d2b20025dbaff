/*
 * Records a trigger's attributes in the inherited properties map, one key per method, storing each
 * value as given without checks or getters.
 */
package com.ibm.datatools.om.transformation.intermodel;

public class TriggerProperties extends AbstractSQLObjectProperties{

	public void setActionBody(Object action){
		properties.put(SQLObjectKeys.ACTIONBODY,action);
	}

	public void setActionTime(Object actionTime){
		properties.put(SQLObjectKeys.ACTIONTIME,actionTime);
	}

	public void setActionGranularity(Object actionGranularity){
		properties.put(SQLObjectKeys.ACTIONGRANULARITY,actionGranularity);
	}

	/**
	 * The new-row and old-row values are kept as separate keys.
	 */
	public void setNewrow(String str){
		properties.put(SQLObjectKeys.NEWROW,str);
	}

	public void setOldRow(String str){
		properties.put(SQLObjectKeys.OLDROW,str);
	}

	public void setName(String str){
		properties.put(SQLObjectKeys.NAME,str);
	}

	public void setWhen(Object when){
		properties.put(SQLObjectKeys.WHEN,when);
	}

	/**
	 * Despite the is prefix, this and the next two methods write a boxed Boolean under DELETE,
	 * UPDATE or INSERT and return nothing.
	 */
	public void isDeleteType(boolean bFlag){
		properties.put(SQLObjectKeys.DELETE,bFlag);
	}

	public void isUpdateType(boolean bFlag){
		properties.put(SQLObjectKeys.UPDATE,bFlag);
	}

	public void isInsertType(boolean bFlag){
		properties.put(SQLObjectKeys.INSERT,bFlag);
	}
	
	/**
	 * INSUPTDEL is stored on its own; setting it does not change the DELETE, UPDATE or INSERT
	 * entries.
	 */
	public void setUpdateDeleteInsert(boolean bFlag){
		properties.put(SQLObjectKeys.INSUPTDEL,bFlag);
	}

}
