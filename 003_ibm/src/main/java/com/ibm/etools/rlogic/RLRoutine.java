// Stand-in for com.ibm.etools.rlogic.RLRoutine of the older routine model (served by no registry).
package com.ibm.etools.rlogic;

import com.ibm.etools.rdbschema.RDBSchema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RLRoutine</b></em>'.
 * @model
 * @generated
 */
public interface RLRoutine extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>SpecificName</b></em>' attribute.
	 * @generated
	 */
	String getSpecificName();

	/**
	 * Sets the value of the '{@link #getSpecificName() <em>SpecificName</em>}' attribute.
	 * @generated
	 */
	void setSpecificName(String value);

	/**
	 * Returns the value of the '<em><b>Comment</b></em>' attribute.
	 * @generated
	 */
	String getComment();

	/**
	 * Sets the value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * @generated
	 */
	void setComment(String value);

	/**
	 * Returns the value of the '<em><b>Language</b></em>' attribute.
	 * @generated
	 */
	String getLanguage();

	/**
	 * Sets the value of the '{@link #getLanguage() <em>Language</em>}' attribute.
	 * @generated
	 */
	void setLanguage(String value);

	/**
	 * Returns the value of the '<em><b>ParmStyle</b></em>' attribute.
	 * @generated
	 */
	String getParmStyle();

	/**
	 * Sets the value of the '{@link #getParmStyle() <em>ParmStyle</em>}' attribute.
	 * @generated
	 */
	void setParmStyle(String value);

	/**
	 * Returns the value of the '<em><b>SqlDataAccess</b></em>' attribute.
	 * @generated
	 */
	String getSqlDataAccess();

	/**
	 * Sets the value of the '{@link #getSqlDataAccess() <em>SqlDataAccess</em>}' attribute.
	 * @generated
	 */
	void setSqlDataAccess(String value);

	/**
	 * Returns the value of the '<em><b>Deterministic</b></em>' attribute.
	 * @generated
	 */
	boolean isDeterministic();

	/**
	 * Sets the value of the '{@link #isDeterministic() <em>Deterministic</em>}' attribute.
	 * @generated
	 */
	void setDeterministic(boolean value);

	/**
	 * Returns the value of the '<em><b>ClassName</b></em>' attribute.
	 * @generated
	 */
	String getClassName();

	/**
	 * Sets the value of the '{@link #getClassName() <em>ClassName</em>}' attribute.
	 * @generated
	 */
	void setClassName(String value);

	/**
	 * Returns the value of the '<em><b>Dirty</b></em>' attribute.
	 * @generated
	 */
	Boolean getDirty();

	/**
	 * Sets the value of the '{@link #getDirty() <em>Dirty</em>}' attribute.
	 * @generated
	 */
	void setDirty(Boolean value);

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
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * @generated
	 */
	String getId();

	/**
	 * Sets the value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @generated
	 */
	void setId(String value);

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
	 * Returns the value of the '<em><b>DirtyDDL</b></em>' attribute.
	 * @generated
	 */
	boolean isDirtyDDL();

	/**
	 * Sets the value of the '{@link #isDirtyDDL() <em>DirtyDDL</em>}' attribute.
	 * @generated
	 */
	void setDirtyDDL(boolean value);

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
	 * Returns the value of the '<em><b>Schema</b></em>' reference.
	 * @generated
	 */
	RDBSchema getSchema();

	/**
	 * Sets the value of the '{@link #getSchema() <em>Schema</em>}' reference.
	 * @generated
	 */
	void setSchema(RDBSchema value);

	/**
	 * Returns the value of the '<em><b>Source</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link RLSource#getRoutine() <em>Routine</em>}'.
	 * @generated
	 */
	EList getSource();

	/**
	 * Returns the value of the '<em><b>Parms</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link RLParameter#getRoutine() <em>Routine</em>}'.
	 * @generated
	 */
	EList getParms();

	/**
	 * Returns the value of the '<em><b>ExtOptions</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link RLExtendedOptions#getRoutine() <em>Routine</em>}'.
	 * @generated
	 */
	EList getExtOptions();

	/**
	 * Returns the value of the '<em><b>Jar</b></em>' reference.
	 * @generated
	 */
	RLJar getJar();

	/**
	 * Sets the value of the '{@link #getJar() <em>Jar</em>}' reference.
	 * @generated
	 */
	void setJar(RLJar value);
} // RLRoutine
