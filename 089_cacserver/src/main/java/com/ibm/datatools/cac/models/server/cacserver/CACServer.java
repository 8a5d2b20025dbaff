package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>CACServer</b></em>'.
 * @model
 * @generated
 */
public interface CACServer extends CACObject, OperatorCommand {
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
	 * Returns the value of the '<em><b>Port</b></em>' attribute.
	 * @generated
	 */
	String getPort();

	/**
	 * Sets the value of the '{@link #getPort() <em>Port</em>}' attribute.
	 * @generated
	 */
	void setPort(String value);

	/**
	 * Returns the value of the '<em><b>IpAddress</b></em>' attribute.
	 * @generated
	 */
	String getIpAddress();

	/**
	 * Sets the value of the '{@link #getIpAddress() <em>IpAddress</em>}' attribute.
	 * @generated
	 */
	void setIpAddress(String value);

	/**
	 * Returns the value of the '<em><b>DataSource</b></em>' attribute.
	 * @generated
	 */
	String getDataSource();

	/**
	 * Sets the value of the '{@link #getDataSource() <em>DataSource</em>}' attribute.
	 * @generated
	 */
	void setDataSource(String value);

	/**
	 * Returns the value of the '<em><b>UserID</b></em>' attribute.
	 * @generated
	 */
	String getUserID();

	/**
	 * Sets the value of the '{@link #getUserID() <em>UserID</em>}' attribute.
	 * @generated
	 */
	void setUserID(String value);

	/**
	 * Returns the value of the '<em><b>UserPassword</b></em>' attribute.
	 * @generated
	 */
	String getUserPassword();

	/**
	 * Sets the value of the '{@link #getUserPassword() <em>UserPassword</em>}' attribute.
	 * @generated
	 */
	void setUserPassword(String value);

	/**
	 * Returns the value of the '<em><b>TotalMemory</b></em>' attribute.
	 * @generated
	 */
	long getTotalMemory();

	/**
	 * Sets the value of the '{@link #getTotalMemory() <em>TotalMemory</em>}' attribute.
	 * @generated
	 */
	void setTotalMemory(long value);

	/**
	 * Returns the value of the '<em><b>UsedMemory</b></em>' attribute.
	 * @generated
	 */
	long getUsedMemory();

	/**
	 * Sets the value of the '{@link #getUsedMemory() <em>UsedMemory</em>}' attribute.
	 * @generated
	 */
	void setUsedMemory(long value);

	/**
	 * Returns the value of the '<em><b>MaxUsedMemory</b></em>' attribute.
	 * @generated
	 */
	long getMaxUsedMemory();

	/**
	 * Sets the value of the '{@link #getMaxUsedMemory() <em>MaxUsedMemory</em>}' attribute.
	 * @generated
	 */
	void setMaxUsedMemory(long value);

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
	 * Returns the value of the '<em><b>Paa_ip</b></em>' attribute.
	 * @generated
	 */
	String getPaa_ip();

	/**
	 * Sets the value of the '{@link #getPaa_ip() <em>Paa_ip</em>}' attribute.
	 * @generated
	 */
	void setPaa_ip(String value);

	/**
	 * Returns the value of the '<em><b>Paa_port</b></em>' attribute.
	 * @generated
	 */
	String getPaa_port();

	/**
	 * Sets the value of the '{@link #getPaa_port() <em>Paa_port</em>}' attribute.
	 * @generated
	 */
	void setPaa_port(String value);

	/**
	 * Returns the value of the '<em><b>Maa_ip</b></em>' attribute.
	 * @generated
	 */
	String getMaa_ip();

	/**
	 * Sets the value of the '{@link #getMaa_ip() <em>Maa_ip</em>}' attribute.
	 * @generated
	 */
	void setMaa_ip(String value);

	/**
	 * Returns the value of the '<em><b>Maa_port</b></em>' attribute.
	 * @generated
	 */
	String getMaa_port();

	/**
	 * Sets the value of the '{@link #getMaa_port() <em>Maa_port</em>}' attribute.
	 * @generated
	 */
	void setMaa_port(String value);

	/**
	 * Returns the value of the '<em><b>FeatureSchedEnd</b></em>' attribute.
	 * @generated
	 */
	boolean isFeatureSchedEnd();

	/**
	 * Sets the value of the '{@link #isFeatureSchedEnd() <em>FeatureSchedEnd</em>}' attribute.
	 * @generated
	 */
	void setFeatureSchedEnd(boolean value);

	/**
	 * Returns the value of the '<em><b>FeatureApplyExit</b></em>' attribute.
	 * @generated
	 */
	boolean isFeatureApplyExit();

	/**
	 * Sets the value of the '{@link #isFeatureApplyExit() <em>FeatureApplyExit</em>}' attribute.
	 * @generated
	 */
	void setFeatureApplyExit(boolean value);

	/**
	 * Returns the value of the '<em><b>HasMoreEvents</b></em>' attribute.
	 * @generated
	 */
	boolean hasMoreEvents();

	/**
	 * Sets the value of the '{@link #hasMoreEvents() <em>HasMoreEvents</em>}' attribute.
	 * @generated
	 */
	void setMoreEvents(boolean value);

	/**
	 * Returns the value of the '<em><b>ConfigRecord</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link ConfigRecord#getCACServer() <em>CACServer</em>}'.
	 * @generated
	 */
	EList getConfigRecord();

	/**
	 * Returns the value of the '<em><b>ConfigSchema</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link ConfigSchema#getCACServer() <em>CACServer</em>}'.
	 * @generated
	 */
	EList getConfigSchema();

	/**
	 * Returns the value of the '<em><b>Services</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link Service#getServer() <em>Server</em>}'.
	 * @generated
	 */
	EList getServices();

	/**
	 * Returns the value of the '<em><b>SourceSubs</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SSub#getServer() <em>Server</em>}'.
	 * @generated
	 */
	EList getSourceSubs();

	/**
	 * Returns the value of the '<em><b>SourceROs</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SRO#getServer() <em>Server</em>}'.
	 * @generated
	 */
	EList getSourceROs();

	/**
	 * Returns the value of the '<em><b>TargetSubs</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link TSub#getServer() <em>Server</em>}'.
	 * @generated
	 */
	EList getTargetSubs();

	/**
	 * Returns the value of the '<em><b>TargetROs</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link TRO#getServer() <em>Server</em>}'.
	 * @generated
	 */
	EList getTargetROs();

	/**
	 * Returns the value of the '<em><b>LogicalGroup</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link SLogicalGroup#getServer() <em>Server</em>}'.
	 * @generated
	 */
	EList getLogicalGroup();

	/**
	 * Returns the value of the '<em><b>TempLogicalGroup</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link TempLogicalGroup#getServer() <em>Server</em>}'.
	 * @generated
	 */
	EList getTempLogicalGroup();

	/**
	 * Returns the value of the '<em><b>ReplProject</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link ReplProject#getServers() <em>Servers</em>}'.
	 * @generated
	 */
	ReplProject getReplProject();

	/**
	 * Sets the value of the '{@link #getReplProject() <em>ReplProject</em>}' reference.
	 * @generated
	 */
	void setReplProject(ReplProject value);

	/**
	 * Returns the value of the '<em><b>Events</b></em>' reference list.
	 * It is bidirectional and its opposite is '{@link Events#getServer() <em>Server</em>}'.
	 * @generated
	 */
	EList getEvents();

	/**
	 * Returns the value of the '<em><b>MetricSets</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link MetricSet#getCACServer() <em>CACServer</em>}'.
	 * @generated
	 */
	EList getMetricSets();

	/**
	 * Returns the value of the '<em><b>CollectMetrics</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link MetricCollection#getCACServer() <em>CACServer</em>}'.
	 * @generated
	 */
	EList getCollectMetrics();

	/**
	 * Returns the value of the '<em><b>SSubMetricLocations</b></em>' containment reference.
	 * @generated
	 */
	SSubMetricLocations getSSubMetricLocations();

	/**
	 * Sets the value of the '{@link #getSSubMetricLocations() <em>SSubMetricLocations</em>}' reference.
	 * @generated
	 */
	void setSSubMetricLocations(SSubMetricLocations value);

	/**
	 * Returns the value of the '<em><b>TSubMetricLocations</b></em>' containment reference.
	 * @generated
	 */
	TSubMetricLocations getTSubMetricLocations();

	/**
	 * Sets the value of the '{@link #getTSubMetricLocations() <em>TSubMetricLocations</em>}' reference.
	 * @generated
	 */
	void setTSubMetricLocations(TSubMetricLocations value);

	/**
	 * Returns the value of the '<em><b>UserQPMetricLocations</b></em>' containment reference.
	 * @generated
	 */
	UserQPMetricLocations getUserQPMetricLocations();

	/**
	 * Sets the value of the '{@link #getUserQPMetricLocations() <em>UserQPMetricLocations</em>}' reference.
	 * @generated
	 */
	void setUserQPMetricLocations(UserQPMetricLocations value);

	/**
	 * Returns the value of the '<em><b>UserQPMetrics</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link UserQPMetric#getServer() <em>Server</em>}'.
	 * @generated
	 */
	EList getUserQPMetrics();

	/**
	 * Returns the value of the '<em><b>UserStmtMetrics</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link UserStmtMetric#getServer() <em>Server</em>}'.
	 * @generated
	 */
	EList getUserStmtMetrics();

	/**
	 * Returns the value of the '<em><b>DisplaySection</b></em>' containment reference list.
	 * It is bidirectional and its opposite is '{@link DisplaySection#getCACServer() <em>CACServer</em>}'.
	 * @generated
	 */
	EList getDisplaySection();

	/**
	 * Returns the value of the '<em><b>LatencyThresholdMetricLocations</b></em>' containment reference.
	 * @generated
	 */
	LatencyThresholdMetricLocations getLatencyThresholdMetricLocations();

	/**
	 * Sets the value of the '{@link #getLatencyThresholdMetricLocations() <em>LatencyThresholdMetricLocations</em>}' reference.
	 * @generated
	 */
	void setLatencyThresholdMetricLocations(LatencyThresholdMetricLocations value);
} // CACServer
