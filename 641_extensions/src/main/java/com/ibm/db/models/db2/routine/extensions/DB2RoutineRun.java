package com.ibm.db.models.db2.routine.extensions;

import com.ibm.db.models.db2.DB2RoutineExtension;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>DB2RoutineRun</b></em>'.
 * @model
 * @generated
 */
public interface DB2RoutineRun extends DB2RoutineExtension {
	/**
	 * Returns the value of the '<em><b>PreExecution</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link DB2RoutineExecution#getPreRun() <em>PreRun</em>}'.
	 * @generated
	 */
	EList getPreExecution();

	/**
	 * Returns the value of the '<em><b>PostExecution</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link DB2RoutineExecution#getPostRun() <em>PostRun</em>}'.
	 * @generated
	 */
	EList getPostExecution();

	/**
	 * Returns the value of the '<em><b>AutoCommit</b></em>' attribute.
	 * @generated
	 */
	boolean isAutoCommit();

	/**
	 * Sets the value of the '{@link #isAutoCommit() <em>AutoCommit</em>}' attribute.
	 * @generated
	 */
	void setAutoCommit(boolean value);

	/**
	 * Returns the value of the '<em><b>EnablePre</b></em>' attribute.
	 * @generated
	 */
	boolean isEnablePre();

	/**
	 * Sets the value of the '{@link #isEnablePre() <em>EnablePre</em>}' attribute.
	 * @generated
	 */
	void setEnablePre(boolean value);

	/**
	 * Returns the value of the '<em><b>EnablePost</b></em>' attribute.
	 * @generated
	 */
	boolean isEnablePost();

	/**
	 * Sets the value of the '{@link #isEnablePost() <em>EnablePost</em>}' attribute.
	 * @generated
	 */
	void setEnablePost(boolean value);
} // DB2RoutineRun
