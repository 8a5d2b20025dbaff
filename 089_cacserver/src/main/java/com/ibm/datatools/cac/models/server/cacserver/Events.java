package com.ibm.datatools.cac.models.server.cacserver;

/**
 * A representation of the model object '<em><b>Events</b></em>'.
 * @model
 * @generated
 */
public interface Events extends CACObject {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @generated
	 */
	EventType getType();

	/**
	 * Sets the value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @generated
	 */
	void setType(EventType value);

	/**
	 * Returns the value of the '<em><b>EventID</b></em>' attribute.
	 * @generated
	 */
	String getEventID();

	/**
	 * Sets the value of the '{@link #getEventID() <em>EventID</em>}' attribute.
	 * @generated
	 */
	void setEventID(String value);

	/**
	 * Returns the value of the '<em><b>EventMsg</b></em>' attribute.
	 * @generated
	 */
	String getEventMsg();

	/**
	 * Sets the value of the '{@link #getEventMsg() <em>EventMsg</em>}' attribute.
	 * @generated
	 */
	void setEventMsg(String value);

	/**
	 * Returns the value of the '<em><b>Origin</b></em>' attribute.
	 * @generated
	 */
	String getOrigin();

	/**
	 * Sets the value of the '{@link #getOrigin() <em>Origin</em>}' attribute.
	 * @generated
	 */
	void setOrigin(String value);

	/**
	 * Returns the value of the '<em><b>Date</b></em>' attribute.
	 * @generated
	 */
	String getDate();

	/**
	 * Sets the value of the '{@link #getDate() <em>Date</em>}' attribute.
	 * @generated
	 */
	void setDate(String value);

	/**
	 * Returns the value of the '<em><b>Time</b></em>' attribute.
	 * @generated
	 */
	String getTime();

	/**
	 * Sets the value of the '{@link #getTime() <em>Time</em>}' attribute.
	 * @generated
	 */
	void setTime(String value);

	/**
	 * Returns the value of the '<em><b>Hidden</b></em>' attribute.
	 * @generated
	 */
	boolean isHidden();

	/**
	 * Sets the value of the '{@link #isHidden() <em>Hidden</em>}' attribute.
	 * @generated
	 */
	void setHidden(boolean value);

	/**
	 * Returns the value of the '<em><b>TOD</b></em>' attribute.
	 * @generated
	 */
	long getTOD();

	/**
	 * Sets the value of the '{@link #getTOD() <em>TOD</em>}' attribute.
	 * @generated
	 */
	void setTOD(long value);

	/**
	 * Returns the value of the '<em><b>ReplProject</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link ReplProject#getEvents() <em>Events</em>}'.
	 * @generated
	 */
	ReplProject getReplProject();

	/**
	 * Sets the value of the '{@link #getReplProject() <em>ReplProject</em>}' reference.
	 * @generated
	 */
	void setReplProject(ReplProject value);

	/**
	 * Returns the value of the '<em><b>Subscription</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link Sub#getEvents() <em>Events</em>}'.
	 * @generated
	 */
	Sub getSubscription();

	/**
	 * Sets the value of the '{@link #getSubscription() <em>Subscription</em>}' reference.
	 * @generated
	 */
	void setSubscription(Sub value);

	/**
	 * Returns the value of the '<em><b>Server</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link CACServer#getEvents() <em>Events</em>}'.
	 * @generated
	 */
	CACServer getServer();

	/**
	 * Sets the value of the '{@link #getServer() <em>Server</em>}' reference.
	 * @generated
	 */
	void setServer(CACServer value);
} // Events
