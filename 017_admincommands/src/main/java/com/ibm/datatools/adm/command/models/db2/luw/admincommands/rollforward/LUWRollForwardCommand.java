package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWRollForwardCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUWRollForwardCommand extends LUWGenericCommand {
	/**
	 * Returns the value of the '<em><b>CompleteRollForward</b></em>' attribute.
	 * @generated
	 */
	boolean isCompleteRollForward();

	/**
	 * Sets the value of the '{@link #isCompleteRollForward() <em>CompleteRollForward</em>}' attribute.
	 * @generated
	 */
	void setCompleteRollForward(boolean value);

	/**
	 * Returns the value of the '<em><b>RollForwardType</b></em>' attribute.
	 * @generated
	 */
	LUWRollForwardType getRollForwardType();

	/**
	 * Sets the value of the '{@link #getRollForwardType() <em>RollForwardType</em>}' attribute.
	 * @generated
	 */
	void setRollForwardType(LUWRollForwardType value);

	/**
	 * Returns the value of the '<em><b>NoRetrieve</b></em>' attribute.
	 * @generated
	 */
	boolean isNoRetrieve();

	/**
	 * Sets the value of the '{@link #isNoRetrieve() <em>NoRetrieve</em>}' attribute.
	 * @generated
	 */
	void setNoRetrieve(boolean value);

	/**
	 * Returns the value of the '<em><b>PointInTime</b></em>' attribute.
	 * @generated
	 */
	java.util.Date getPointInTime();

	/**
	 * Sets the value of the '{@link #getPointInTime() <em>PointInTime</em>}' attribute.
	 * @generated
	 */
	void setPointInTime(java.util.Date value);

	/**
	 * Returns the value of the '<em><b>OverFlowLogPath</b></em>' attribute.
	 * @generated
	 */
	String getOverFlowLogPath();

	/**
	 * Sets the value of the '{@link #getOverFlowLogPath() <em>OverFlowLogPath</em>}' attribute.
	 * @generated
	 */
	void setOverFlowLogPath(String value);

	/**
	 * Returns the value of the '<em><b>AlternateArchiveLogLocation</b></em>' attribute.
	 * @generated
	 */
	boolean isAlternateArchiveLogLocation();

	/**
	 * Sets the value of the '{@link #isAlternateArchiveLogLocation() <em>AlternateArchiveLogLocation</em>}' attribute.
	 * @generated
	 */
	void setAlternateArchiveLogLocation(boolean value);

	/**
	 * Returns the value of the '<em><b>RollForwardTableSpaces</b></em>' reference list.
	 * @generated
	 */
	EList<LUWTableSpace> getRollForwardTableSpaces();

	/**
	 * Returns the value of the '<em><b>Online</b></em>' attribute.
	 * @generated
	 */
	boolean isOnline();

	/**
	 * Sets the value of the '{@link #isOnline() <em>Online</em>}' attribute.
	 * @generated
	 */
	void setOnline(boolean value);

	/**
	 * Returns the value of the '<em><b>DroppedTableId</b></em>' attribute.
	 * @generated
	 */
	String getDroppedTableId();

	/**
	 * Sets the value of the '{@link #getDroppedTableId() <em>DroppedTableId</em>}' attribute.
	 * @generated
	 */
	void setDroppedTableId(String value);

	/**
	 * Returns the value of the '<em><b>ExportDirectoryLocation</b></em>' attribute.
	 * @generated
	 */
	String getExportDirectoryLocation();

	/**
	 * Sets the value of the '{@link #getExportDirectoryLocation() <em>ExportDirectoryLocation</em>}' attribute.
	 * @generated
	 */
	void setExportDirectoryLocation(String value);

	/**
	 * Returns the value of the '<em><b>RollForwardTargetObject</b></em>' attribute.
	 * @generated
	 */
	LUWRollForwardTargetObjectEnum getRollForwardTargetObject();

	/**
	 * Sets the value of the '{@link #getRollForwardTargetObject() <em>RollForwardTargetObject</em>}' attribute.
	 * @generated
	 */
	void setRollForwardTargetObject(LUWRollForwardTargetObjectEnum value);

	/**
	 * Returns the value of the '<em><b>RollForwardTargetDatabase</b></em>' attribute.
	 * @generated
	 */
	boolean isRollForwardTargetDatabase();

	/**
	 * Sets the value of the '{@link #isRollForwardTargetDatabase() <em>RollForwardTargetDatabase</em>}' attribute.
	 * @generated
	 */
	void setRollForwardTargetDatabase(boolean value);

	/**
	 * Returns the value of the '<em><b>TargetDatabase</b></em>' attribute.
	 * @generated
	 */
	String getTargetDatabase();

	/**
	 * Sets the value of the '{@link #getTargetDatabase() <em>TargetDatabase</em>}' attribute.
	 * @generated
	 */
	void setTargetDatabase(String value);

	/**
	 * Returns the value of the '<em><b>RecoverDroppedTable</b></em>' attribute.
	 * @generated
	 */
	boolean isRecoverDroppedTable();

	/**
	 * Sets the value of the '{@link #isRecoverDroppedTable() <em>RecoverDroppedTable</em>}' attribute.
	 * @generated
	 */
	void setRecoverDroppedTable(boolean value);
} // LUWRollForwardCommand
