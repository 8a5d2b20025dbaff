package com.ibm.db.models.db2;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>DB2Routine</b></em>'.
 * @model abstract="true"
 * @generated
 */
public interface DB2Routine extends Routine {
	/**
	 * Returns the value of the '<em><b>ExtendedOptions</b></em>' containment reference list.
	 * @generated
	 */
	EList getExtendedOptions();

	/**
	 * Returns the value of the '<em><b>Fenced</b></em>' attribute.
	 * @generated
	 */
	String getFenced();

	/**
	 * Sets the value of the '{@link #getFenced() <em>Fenced</em>}' attribute.
	 * @generated
	 */
	void setFenced(String value);

	/**
	 * Returns the value of the '<em><b>Threadsafe</b></em>' attribute.
	 * @generated
	 */
	String getThreadsafe();

	/**
	 * Sets the value of the '{@link #getThreadsafe() <em>Threadsafe</em>}' attribute.
	 * @generated
	 */
	void setThreadsafe(String value);

	/**
	 * Returns the value of the '<em><b>Federated</b></em>' attribute.
	 * @generated
	 */
	boolean isFederated();

	/**
	 * Sets the value of the '{@link #isFederated() <em>Federated</em>}' attribute.
	 * @generated
	 */
	void setFederated(boolean value);

	/**
	 * Returns the value of the '<em><b>ImplicitSchema</b></em>' attribute.
	 * @generated
	 */
	boolean isImplicitSchema();

	/**
	 * Sets the value of the '{@link #isImplicitSchema() <em>ImplicitSchema</em>}' attribute.
	 * @generated
	 */
	void setImplicitSchema(boolean value);

	/**
	 * Returns the value of the '<em><b>DbInfo</b></em>' attribute.
	 * @generated
	 */
	boolean isDbInfo();

	/**
	 * Sets the value of the '{@link #isDbInfo() <em>DbInfo</em>}' attribute.
	 * @generated
	 */
	void setDbInfo(boolean value);

	/**
	 * Returns the value of the '<em><b>ChangeState</b></em>' attribute.
	 * @generated
	 */
	int getChangeState();

	/**
	 * Sets the value of the '{@link #getChangeState() <em>ChangeState</em>}' attribute.
	 * @generated
	 */
	void setChangeState(int value);

	/**
	 * Returns the value of the '<em><b>OrigSchemaName</b></em>' attribute.
	 * @generated
	 */
	String getOrigSchemaName();

	/**
	 * Sets the value of the '{@link #getOrigSchemaName() <em>OrigSchemaName</em>}' attribute.
	 * @generated
	 */
	void setOrigSchemaName(String value);

	/**
	 * Returns the value of the '<em><b>OrigParmSig</b></em>' attribute.
	 * @generated
	 */
	String getOrigParmSig();

	/**
	 * Sets the value of the '{@link #getOrigParmSig() <em>OrigParmSig</em>}' attribute.
	 * @generated
	 */
	void setOrigParmSig(String value);

	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute.
	 * @generated
	 */
	String getVersion();

	/**
	 * Sets the value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @generated
	 */
	void setVersion(String value);

	/**
	 * Returns the value of the '<em><b>JavaOptions</b></em>' containment reference.
	 * It is bidirectional and its opposite is '{@link DB2JavaOptions#getProcedure() <em>Procedure</em>}'.
	 * @generated
	 */
	DB2JavaOptions getJavaOptions();

	/**
	 * Sets the value of the '{@link #getJavaOptions() <em>JavaOptions</em>}' reference.
	 * @generated
	 */
	void setJavaOptions(DB2JavaOptions value);

	/**
	 * Returns the value of the '<em><b>SpecialRegister</b></em>' attribute.
	 * @generated
	 */
	String getSpecialRegister();

	/**
	 * Sets the value of the '{@link #getSpecialRegister() <em>SpecialRegister</em>}' attribute.
	 * @generated
	 */
	void setSpecialRegister(String value);

	/**
	 * Returns the value of the '<em><b>ProgramType</b></em>' attribute.
	 * @generated
	 */
	String getProgramType();

	/**
	 * Sets the value of the '{@link #getProgramType() <em>ProgramType</em>}' attribute.
	 * @generated
	 */
	void setProgramType(String value);

	/**
	 * Returns the value of the '<em><b>ParmCcsid</b></em>' attribute.
	 * @generated
	 */
	String getParmCcsid();

	/**
	 * Sets the value of the '{@link #getParmCcsid() <em>ParmCcsid</em>}' attribute.
	 * @generated
	 */
	void setParmCcsid(String value);

	/**
	 * Returns the value of the '<em><b>DebugId</b></em>' attribute.
	 * @generated
	 */
	String getDebugId();

	/**
	 * Sets the value of the '{@link #getDebugId() <em>DebugId</em>}' attribute.
	 * @generated
	 */
	void setDebugId(String value);

	/**
	 * Returns the value of the '<em><b>RoutineExtensions</b></em>' containment reference list.
	 * @generated
	 */
	EList getRoutineExtensions();

	/**
	 * Returns the value of the '<em><b>Dialect</b></em>' attribute.
	 * @generated
	 */
	SourceDialect getDialect();

	/**
	 * Sets the value of the '{@link #getDialect() <em>Dialect</em>}' attribute.
	 * @generated
	 */
	void setDialect(SourceDialect value);

	/**
	 * Returns the value of the '<em><b>Origin</b></em>' attribute.
	 * @generated
	 */
	OriginType getOrigin();

	/**
	 * Sets the value of the '{@link #getOrigin() <em>Origin</em>}' attribute.
	 * @generated
	 */
	void setOrigin(OriginType value);
} // DB2Routine
