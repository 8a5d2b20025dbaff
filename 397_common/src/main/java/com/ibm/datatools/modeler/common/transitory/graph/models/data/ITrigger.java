package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * A trigger record all the information of DB2 trigger object.
 */
public interface ITrigger extends IAbstractDataModelElement {
	/**
	 * Defines the referencing enumeration for old table name.
	 *
	 */
	public interface TriggerReferencingEnumeration {
		String REFERENCE_OLD_TABLE = "";
		String REFERENCE_NEW_TABLE = "";
	}
	
	/**
	 * Defines the trigger type used.
	 *
	 */
	public interface TriggerTypeEnumeration {
		/**
		 * Trigger types are bytes given to setTriggerType and returned by getTriggerType. BEFORE
		 * is 0, so a type left at zero reads as a before trigger.
		 */
		byte BEFORE = 0;
		byte AFTER = 1;
		/**
		 * INSTEAD_OF is the third timing value, 2. Which events it covers is set apart from this
		 * value, by the update, insert and delete flags in Shape.
		 */
		byte INSTEAD_OF = 2;

		/**
		 * Holds the count of trigger types, giving a valid range of 0 to 2. A new timing takes 3
		 * and this count becomes 4.
		 */
		byte ENUMERATION_LENGTH = 3;
	}
	
	/**
	 * An interface defining the shape for trigger elements.
	 *
	 */
	public interface Shape extends IAbstractDataModelElement.Shape {
		/**
		 * An attribute of type byte and has
		 * one of a set of fixed values and to determine the trigger type.
		 */
		String TRIGGER_TYPE = "triggerType"; //$NON-NLS-1$
		
		/**
		 * An attribute of type boolean that is set to true
		 * if the trigger is to be executed when an update on a column occurs.
		 */
		String IS_UPDATE_EVENT = "isUpdateEvent"; //$NON-NLS-1$

		/**
		 * An attribute of type boolean that is set to true
		 * if the trigger is to be executed when an insert occurs.
		 */
		String IS_INSERT_EVENT = "isInsertEvent"; //$NON-NLS-1$

		/**
		 * An attribute of type boolean that is set to true
		 * if the trigger is to be executed when a delete occurs.
		 */
		String IS_DELETE_EVENT = "isDeleteEvent"; //$NON-NLS-1$

		/**
		 * An attribute of type boolean defining whether
		 * the trigger will be IS_ROW (true) or FOR_STATEMENT (false).
		 */
		String IS_ROW = "isRow"; //$NON-NLS-1$

		/**
		 * An attribute of type string containing the action
		 * code of the trigger.
		 */
		String ACTION_BODY = "actionBody"; //$NON-NLS-1$

		/**
		 * An attribute of type string defining the OLD TABLE
		 * in the referencing section of this trigger
		 */
		String REFERENCE_OLD_TABLE = "referenceOldTable"; //$NON-NLS-1$
		/**
		 * An attribute of type string defining the NEW TABLE
		 * in the referencing section of this trigger
		 */
		String REFERENCE_NEW_TABLE = "referenceNewTable"; //$NON-NLS-1$

		/**
		 * An attribute of type string defining the OLD ROW
		 * in the referencing section of this trigger
		 */
		String REFERENCE_OLD_ROW = "referenceOldRow"; //$NON-NLS-1$
		
		/**
		 * An attribute of type string defining the NEW ROW
		 * in the referencing section of this trigger
		 */
		String REFERENCE_NEW_ROW = "referenceNewRow"; //$NON-NLS-1$
		
		/**
		 * An attribute of type string defining the WHEN CLAUSE
		 * of this trigger
		 */
		String WHEN_CLAUSE = "whenClause"; //$NON-NLS-1$

	}
	
	/**
	 * Returns reference old table
	 * @return String
	 */
	String getReferenceOldTable();
	
	/**
	 * Sets reference old table
	 */
	void setReferenceOldTable(String referenceOldTable);
	
	/**
	 * Returns reference new table
	 * @return String
	 */
	String getReferenceNewTable();
	
	/**
	 * Sets reference new table
	 */
	void setReferenceNewTable(String referenceNewTable);
	
	/**
	 * @return String
	 */
	String getReferenceOldRow();
	
	/**
	 * @param referenceOldRow
	 */
	void setReferenceOldRow(String referenceOldRow);
	
	/**
	 * Gets reference new row
	 * @return String 
	 */
	String getReferenceNewRow();
	
	/**
	 * Sets reference new row
	 * @param referenceNewRow
	 */
	void setReferenceNewRow(String referenceNewRow);
	
	/**
	 * Gets reference part
	 * @return String 
	 */
	String getReferencePart();
	
	/**
	 * Sets reference part
	 * @param referencePart
	 */
	void setReferencePart(String referencePart);
	
	/**
     * Gets column update key list
     * 
	 * @return IColumn[]
	 */
	IColumn[] getColumns();
	
	/**
     * Gets column update key list count
     * 
	 * @return int
	 */
	int getUpdateKeylistCount();
	
	/**
     * Gets WHEN CLAUSE
     * 
	 * @return null if not available.
	 */
	String getWhenClause();
	
	/**
     * Sets WHEN CLAUSE
     * 
	 * @param whenClause
	 */
	void setWhenClause(String whenClause);
	
	/**
     * Adds a column to the update key list.
     * 
	 * @param column The column.
	 */
	void addToUpdateKeylist(IColumn column);
	
	/**
     * Removes a column from the update key list.
     * 
	 * @param column The column.
	 */
	void removeFromUpdateKeylist(IColumn column);

	/**
	 * @param columns
	 */
	void setUpdateKeylist(IColumn[] columns);
	
	/**
	 * @param columns
	 */
	void addColumnsToUpdateKeylist(IColumn[] columns);

	/**
	 * Indicates whether this trigger fires
     * on an update of the given column.
     * 
	 * @return Whether the update key list contains the given column. 
	 */
	boolean isUpdateColumn(IColumn column);

	/**
     * Enumerates the key for this trigger,
     * using the given consumer.
     * 
	 * @param consumer A consumer.
	 */
	void enumerateKey(IColumnConsumer consumer);

	/**
     * Clears the column update list.
	 */
	void clearUpdateKeyList();

	/**
     * Creates a column list for this trigger.
	 * @return The column list.
	 */
	ColumnList createColumnList();

	/**
	 * Sets the trigger type.
	 * 
	 * @param triggerType The trigger type.
	 */
	void setTriggerType(byte triggerType);
	
	/**
	 * Returns the trigger type.
	 * 
	 * @see TriggerTypeEnumeration
	 * 
	 * @return byte
	 */
	byte getTriggerType();

	/**
     * Sets the trigger to
     * fire on an update event.
     */
	void setAsUpdateEvent();

	/**
     * Sets the trigger to
     * NOT be isUpdate event.
     */
	void setAsNonUpdateEvent();
	
	/**
     * Indicates whether this trigger
     * fires on an update event.
     * 
	 * @return Is update event.
	 */
	boolean isUpdateEvent();

	/**
     * Sets the trigger to
     * fire on an update event
     * based on the given boolean.
     * 
	 * @param isUpdate The new setting.
	 */
	void setUpdateEvent(boolean isUpdate);

	/**
     * Sets the trigger to
     * fire on an insert event.
     */
	void setAsInsertEvent();

	/**
     * Sets the trigger to
     * NOT be isInsert event.
     */
	void setAsNonInsertEvent();

	/**
     * Indicates whether this trigger
     * fires on an insert event.
     * 
	 * @return Is insert event.
	 */
	boolean isInsertEvent();

	/**
     * Sets the trigger to
     * fire on an insert event
     * based on the given boolean.
     * 
	 * @param isInsert The new setting.
	 */
	void setInsertEvent(boolean isInsert);

	/**
     * Sets the trigger to
     * fire on a delete event.
     */
	void setAsDeleteEvent();

	/**
     * Sets the trigger to
     * NOT be isDeleted event.
     */
	void setAsNonDeleteEvent();
	
	/**
     * Indicates whether this trigger
     * fires on a delete event.
     * 
	 * @return Is delete event.
	 */
	boolean isDeleteEvent();

	/**
     * Sets the trigger to
     * fire on a delete event
     * based on the given boolean.
     * 
	 * @param isDelete The new setting.
	 */
	void setDeleteEvent(boolean isDelete);

	/**
     * Indicates whether this trigger is
     * row triggered or a statement trigger.
     * 
	 * @return Is row triggered.
	 */
	boolean isRow();
	
	/**
     * Sets the trigger to
     * be IS_ROW.
     * 
	 * @param isRow The new IS_ROW value.
	 */
	void setIsRow(boolean isRow);
	
	/**
     * Gets the action body of this trigger.
     * 
	 * @return The action body.
	 */
	String getActionBody();

	/**
     * Sets the action body using the given text.
     * 
	 * @param body The body.
	 */
	void setActionBody(String body);

	/**
     * Provides an interface used
     * by a trigger to identify the entity
     * it is defined on and to manipulate
     * to it.
     * 
	 * @return IEntity
	 */
	IEntity getOwningEntity();
	
	/**
     * Removes this element from the graph.  
	 */
	void removeFromEntity();
	
	
	/**
     * Changes the name of this trigger if
     * there is a collision. 
	 * @return The new name for the trigger.
	 */
	String rename();
}
