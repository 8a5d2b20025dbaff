package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>SSub</b></em>'.
 * @model
 * @generated
 */
public interface SSub extends CACObject {
	/**
	 * Returns the value of the '<em><b>ID</b></em>' attribute.
	 * @generated
	 */
	int getID();

	/**
	 * Sets the value of the '{@link #getID() <em>ID</em>}' attribute.
	 * @generated
	 */
	void setID(int value);

	/**
	 * Returns the value of the '<em><b>SrcSysID</b></em>' attribute.
	 * @generated
	 */
	String getSrcSysID();

	/**
	 * Sets the value of the '{@link #getSrcSysID() <em>SrcSysID</em>}' attribute.
	 * @generated
	 */
	void setSrcSysID(String value);

	/**
	 * Returns the value of the '<em><b>TargetURL</b></em>' attribute.
	 * @generated
	 */
	String getTargetURL();

	/**
	 * Sets the value of the '{@link #getTargetURL() <em>TargetURL</em>}' attribute.
	 * @generated
	 */
	void setTargetURL(String value);

	/**
	 * Returns the value of the '<em><b>TargetURLIP</b></em>' attribute.
	 * @generated
	 */
	String getTargetURLIP();

	/**
	 * Sets the value of the '{@link #getTargetURLIP() <em>TargetURLIP</em>}' attribute.
	 * @generated
	 */
	void setTargetURLIP(String value);

	/**
	 * Returns the value of the '<em><b>Persistency</b></em>' attribute.
	 * @generated
	 */
	PersistType getPersistency();

	/**
	 * Sets the value of the '{@link #getPersistency() <em>Persistency</em>}' attribute.
	 * @generated
	 */
	void setPersistency(PersistType value);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute.
	 * @generated
	 */
	String getDescription();

	/**
	 * Sets the value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @generated
	 */
	void setDescription(String value);

	/**
	 * Returns the value of the '<em><b>CaptureCache</b></em>' attribute.
	 * @generated
	 */
	int getCaptureCache();

	/**
	 * Sets the value of the '{@link #getCaptureCache() <em>CaptureCache</em>}' attribute.
	 * @generated
	 */
	void setCaptureCache(int value);

	/**
	 * Returns the value of the '<em><b>CaptureCacheWarning</b></em>' attribute.
	 * @generated
	 */
	short getCaptureCacheWarning();

	/**
	 * Sets the value of the '{@link #getCaptureCacheWarning() <em>CaptureCacheWarning</em>}' attribute.
	 * @generated
	 */
	void setCaptureCacheWarning(short value);

	/**
	 * Returns the value of the '<em><b>CaptureCacheProblem</b></em>' attribute.
	 * @generated
	 */
	short getCaptureCacheProblem();

	/**
	 * Sets the value of the '{@link #getCaptureCacheProblem() <em>CaptureCacheProblem</em>}' attribute.
	 * @generated
	 */
	void setCaptureCacheProblem(short value);

	/**
	 * Returns the value of the '<em><b>PendingSrcSysID</b></em>' attribute.
	 * @generated
	 */
	String getPendingSrcSysID();

	/**
	 * Sets the value of the '{@link #getPendingSrcSysID() <em>PendingSrcSysID</em>}' attribute.
	 * @generated
	 */
	void setPendingSrcSysID(String value);

	/**
	 * Returns the value of the '<em><b>PendingSrcSysDescr</b></em>' attribute.
	 * @generated
	 */
	String getPendingSrcSysDescr();

	/**
	 * Sets the value of the '{@link #getPendingSrcSysDescr() <em>PendingSrcSysDescr</em>}' attribute.
	 * @generated
	 */
	void setPendingSrcSysDescr(String value);

	/**
	 * Returns the value of the '<em><b>State</b></em>' attribute.
	 * @generated
	 */
	SubStateType getState();

	/**
	 * Sets the value of the '{@link #getState() <em>State</em>}' attribute.
	 * @generated
	 */
	void setState(SubStateType value);

	/**
	 * Returns the value of the '<em><b>Status</b></em>' attribute.
	 * @generated
	 */
	SubStatusType getStatus();

	/**
	 * Sets the value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * @generated
	 */
	void setStatus(SubStatusType value);

	/**
	 * Returns the value of the '<em><b>ErrorCode</b></em>' attribute.
	 * @generated
	 */
	String getErrorCode();

	/**
	 * Sets the value of the '{@link #getErrorCode() <em>ErrorCode</em>}' attribute.
	 * @generated
	 */
	void setErrorCode(String value);

	/**
	 * Returns the value of the '<em><b>SubType</b></em>' attribute.
	 * @generated
	 */
	int getSubType();

	/**
	 * Sets the value of the '{@link #getSubType() <em>SubType</em>}' attribute.
	 * @generated
	 */
	void setSubType(int value);

	/**
	 * Returns the value of the '<em><b>MeanTime</b></em>' attribute.
	 * @generated
	 */
	int getMeanTime();

	/**
	 * Sets the value of the '{@link #getMeanTime() <em>MeanTime</em>}' attribute.
	 * @generated
	 */
	void setMeanTime(int value);

	/**
	 * Returns the value of the '<em><b>HeartBeatTime</b></em>' attribute.
	 * @generated
	 */
	int getHeartBeatTime();

	/**
	 * Sets the value of the '{@link #getHeartBeatTime() <em>HeartBeatTime</em>}' attribute.
	 * @generated
	 */
	void setHeartBeatTime(int value);

	/**
	 * Returns the value of the '<em><b>ActiveStandbyLatencyThreshold</b></em>' containment reference.
	 * @generated
	 */
	LatencyThreshold getActiveStandbyLatencyThreshold();

	/**
	 * Sets the value of the '{@link #getActiveStandbyLatencyThreshold() <em>ActiveStandbyLatencyThreshold</em>}' reference.
	 * @generated
	 */
	void setActiveStandbyLatencyThreshold(LatencyThreshold value);

	/**
	 * Returns the value of the '<em><b>ActiveQueryLatencyThreshold1</b></em>' containment reference.
	 * @generated
	 */
	LatencyThreshold getActiveQueryLatencyThreshold1();

	/**
	 * Sets the value of the '{@link #getActiveQueryLatencyThreshold1() <em>ActiveQueryLatencyThreshold1</em>}' reference.
	 * @generated
	 */
	void setActiveQueryLatencyThreshold1(LatencyThreshold value);

	/**
	 * Returns the value of the '<em><b>ActiveQueryLatencyThreshold2</b></em>' containment reference.
	 * @generated
	 */
	LatencyThreshold getActiveQueryLatencyThreshold2();

	/**
	 * Sets the value of the '{@link #getActiveQueryLatencyThreshold2() <em>ActiveQueryLatencyThreshold2</em>}' reference.
	 * @generated
	 */
	void setActiveQueryLatencyThreshold2(LatencyThreshold value);

	/**
	 * Returns the value of the '<em><b>SchedEndDateTime</b></em>' attribute.
	 * @generated
	 */
	String getSchedEndDateTime();

	/**
	 * Sets the value of the '{@link #getSchedEndDateTime() <em>SchedEndDateTime</em>}' attribute.
	 * @generated
	 */
	void setSchedEndDateTime(String value);

	/**
	 * Returns the value of the '<em><b>Server</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link CACServer#getSourceSubs() <em>SourceSubs</em>}'.
	 * @generated
	 */
	CACServer getServer();

	/**
	 * Sets the value of the '{@link #getServer() <em>Server</em>}' reference.
	 * @generated
	 */
	void setServer(CACServer value);

	/**
	 * Returns the value of the '<em><b>SRMs</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SRM#getSSub() <em>SSub</em>}'.
	 * @generated
	 */
	EList getSRMs();

	/**
	 * Returns the value of the '<em><b>TSub</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link TSub#getSSub() <em>SSub</em>}'.
	 * @generated
	 */
	TSub getTSub();

	/**
	 * Sets the value of the '{@link #getTSub() <em>TSub</em>}' reference.
	 * @generated
	 */
	void setTSub(TSub value);

	/**
	 * Returns the value of the '<em><b>Sub</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link Sub#getSourceSub() <em>SourceSub</em>}'.
	 * @generated
	 */
	Sub getSub();

	/**
	 * Sets the value of the '{@link #getSub() <em>Sub</em>}' reference.
	 * @generated
	 */
	void setSub(Sub value);
} // SSub
