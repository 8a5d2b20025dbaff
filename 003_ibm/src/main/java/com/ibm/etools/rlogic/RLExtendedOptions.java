// Stand-in for com.ibm.etools.rlogic.RLExtendedOptions of the older routine model (served by no registry).
package com.ibm.etools.rlogic;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>RLExtendedOptions</b></em>'.
 * @model
 * @generated
 */
public interface RLExtendedOptions extends EObject {
	/**
	 * Returns the value of the '<em><b>BuildOwner</b></em>' attribute.
	 * @generated
	 */
	String getBuildOwner();

	/**
	 * Sets the value of the '{@link #getBuildOwner() <em>BuildOwner</em>}' attribute.
	 * @generated
	 */
	void setBuildOwner(String value);

	/**
	 * Returns the value of the '<em><b>BindOpts</b></em>' attribute.
	 * @generated
	 */
	String getBindOpts();

	/**
	 * Sets the value of the '{@link #getBindOpts() <em>BindOpts</em>}' attribute.
	 * @generated
	 */
	void setBindOpts(String value);

	/**
	 * Returns the value of the '<em><b>ClasspathCompileJars</b></em>' attribute.
	 * @generated
	 */
	String getClasspathCompileJars();

	/**
	 * Sets the value of the '{@link #getClasspathCompileJars() <em>ClasspathCompileJars</em>}' attribute.
	 * @generated
	 */
	void setClasspathCompileJars(String value);

	/**
	 * Returns the value of the '<em><b>Colid</b></em>' attribute.
	 * @generated
	 */
	String getColid();

	/**
	 * Sets the value of the '{@link #getColid() <em>Colid</em>}' attribute.
	 * @generated
	 */
	void setColid(String value);

	/**
	 * Returns the value of the '<em><b>CompileOpts</b></em>' attribute.
	 * @generated
	 */
	String getCompileOpts();

	/**
	 * Sets the value of the '{@link #getCompileOpts() <em>CompileOpts</em>}' attribute.
	 * @generated
	 */
	void setCompileOpts(String value);

	/**
	 * Returns the value of the '<em><b>LinkOpts</b></em>' attribute.
	 * @generated
	 */
	String getLinkOpts();

	/**
	 * Sets the value of the '{@link #getLinkOpts() <em>LinkOpts</em>}' attribute.
	 * @generated
	 */
	void setLinkOpts(String value);

	/**
	 * Returns the value of the '<em><b>PreCompileOpts</b></em>' attribute.
	 * @generated
	 */
	String getPreCompileOpts();

	/**
	 * Sets the value of the '{@link #getPreCompileOpts() <em>PreCompileOpts</em>}' attribute.
	 * @generated
	 */
	void setPreCompileOpts(String value);

	/**
	 * Returns the value of the '<em><b>Built</b></em>' attribute.
	 * @generated
	 */
	boolean isBuilt();

	/**
	 * Sets the value of the '{@link #isBuilt() <em>Built</em>}' attribute.
	 * @generated
	 */
	void setBuilt(boolean value);

	/**
	 * Returns the value of the '<em><b>ForDebug</b></em>' attribute.
	 * @generated
	 */
	boolean isForDebug();

	/**
	 * Sets the value of the '{@link #isForDebug() <em>ForDebug</em>}' attribute.
	 * @generated
	 */
	void setForDebug(boolean value);

	/**
	 * Returns the value of the '<em><b>Routine</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link RLRoutine#getExtOptions() <em>ExtOptions</em>}'.
	 * @generated
	 */
	RLRoutine getRoutine();

	/**
	 * Sets the value of the '{@link #getRoutine() <em>Routine</em>}' reference.
	 * @generated
	 */
	void setRoutine(RLRoutine value);
} // RLExtendedOptions
