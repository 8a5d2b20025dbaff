package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTableSpace;

/**
 * A representation of the model object '<em><b>LUWReorgTableCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUWReorgTableCommand extends LUWGenericCommand {
	/**
	 * Returns the value of the '<em><b>Index</b></em>' reference.
	 * @generated
	 */
	LUWIndex getIndex();

	/**
	 * Sets the value of the '{@link #getIndex() <em>Index</em>}' reference.
	 * @generated
	 */
	void setIndex(LUWIndex value);

	/**
	 * Returns the value of the '<em><b>MethodType</b></em>' attribute.
	 * @generated
	 */
	LUWReorgMethodType getMethodType();

	/**
	 * Sets the value of the '{@link #getMethodType() <em>MethodType</em>}' attribute.
	 * @generated
	 */
	void setMethodType(LUWReorgMethodType value);

	/**
	 * Returns the value of the '<em><b>AccessType</b></em>' attribute.
	 * @generated
	 */
	LUWReorgAccessType getAccessType();

	/**
	 * Sets the value of the '{@link #getAccessType() <em>AccessType</em>}' attribute.
	 * @generated
	 */
	void setAccessType(LUWReorgAccessType value);

	/**
	 * Returns the value of the '<em><b>ActionType</b></em>' attribute.
	 * @generated
	 */
	LUWReorgTableActionType getActionType();

	/**
	 * Sets the value of the '{@link #getActionType() <em>ActionType</em>}' attribute.
	 * @generated
	 */
	void setActionType(LUWReorgTableActionType value);

	/**
	 * Returns the value of the '<em><b>UseTableSpace</b></em>' reference.
	 * @generated
	 */
	LUWTableSpace getUseTableSpace();

	/**
	 * Sets the value of the '{@link #getUseTableSpace() <em>UseTableSpace</em>}' reference.
	 * @generated
	 */
	void setUseTableSpace(LUWTableSpace value);

	/**
	 * Returns the value of the '<em><b>IndexScan</b></em>' attribute.
	 * @generated
	 */
	boolean isIndexScan();

	/**
	 * Sets the value of the '{@link #isIndexScan() <em>IndexScan</em>}' attribute.
	 * @generated
	 */
	void setIndexScan(boolean value);

	/**
	 * Returns the value of the '<em><b>LongLobData</b></em>' attribute.
	 * @generated
	 */
	boolean isLongLobData();

	/**
	 * Sets the value of the '{@link #isLongLobData() <em>LongLobData</em>}' attribute.
	 * @generated
	 */
	void setLongLobData(boolean value);

	/**
	 * Returns the value of the '<em><b>UseLongTableSpace</b></em>' reference.
	 * @generated
	 */
	LUWTableSpace getUseLongTableSpace();

	/**
	 * Sets the value of the '{@link #getUseLongTableSpace() <em>UseLongTableSpace</em>}' reference.
	 * @generated
	 */
	void setUseLongTableSpace(LUWTableSpace value);

	/**
	 * Returns the value of the '<em><b>DictionaryActionType</b></em>' attribute.
	 * @generated
	 */
	LUWReorgDictionaryActionType getDictionaryActionType();

	/**
	 * Sets the value of the '{@link #getDictionaryActionType() <em>DictionaryActionType</em>}' attribute.
	 * @generated
	 */
	void setDictionaryActionType(LUWReorgDictionaryActionType value);

	/**
	 * Returns the value of the '<em><b>Truncate</b></em>' attribute.
	 * @generated
	 */
	boolean isTruncate();

	/**
	 * Sets the value of the '{@link #isTruncate() <em>Truncate</em>}' attribute.
	 * @generated
	 */
	void setTruncate(boolean value);
} // LUWReorgTableCommand
