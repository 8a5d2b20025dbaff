package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.QQueryExecutionInformation;
import com.ibm.datatools.aqt.isaomodel2.QState;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>QQuery Execution Information</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryExecutionInformationImpl#getCpuTimeSec <em>Cpu Time Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryExecutionInformationImpl#getElapsedTimeSec <em>Elapsed Time Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryExecutionInformationImpl#getErrorDescription <em>Error Description</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryExecutionInformationImpl#getExecutionTimeSec <em>Execution Time Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryExecutionInformationImpl#getFetchTimeSec <em>Fetch Time Sec</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryExecutionInformationImpl#getPriority <em>Priority</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryExecutionInformationImpl#getProgressPercent <em>Progress Percent</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryExecutionInformationImpl#getResultBytes <em>Result Bytes</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryExecutionInformationImpl#getResultRows <em>Result Rows</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryExecutionInformationImpl#getSqlCode <em>Sql Code</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryExecutionInformationImpl#getSqlState <em>Sql State</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryExecutionInformationImpl#getState <em>State</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryExecutionInformationImpl#getSubmitTimestamp <em>Submit Timestamp</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.QQueryExecutionInformationImpl#getWaitTimeSec <em>Wait Time Sec</em>}</li>
 * </ul>
 *
 * @generated
 */
public class QQueryExecutionInformationImpl extends EObjectImpl implements QQueryExecutionInformation {
	/**
	 * The default value of the '{@link #getCpuTimeSec() <em>Cpu Time Sec</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCpuTimeSec()
	 * @generated
	 * @ordered
	 */
	protected static final long CPU_TIME_SEC_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getCpuTimeSec() <em>Cpu Time Sec</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCpuTimeSec()
	 * @generated
	 * @ordered
	 */
	protected long cpuTimeSec = CPU_TIME_SEC_EDEFAULT;

	/**
	 * This is true if the Cpu Time Sec attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean cpuTimeSecESet;

	/**
	 * The default value of the '{@link #getElapsedTimeSec() <em>Elapsed Time Sec</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getElapsedTimeSec()
	 * @generated
	 * @ordered
	 */
	protected static final long ELAPSED_TIME_SEC_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getElapsedTimeSec() <em>Elapsed Time Sec</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getElapsedTimeSec()
	 * @generated
	 * @ordered
	 */
	protected long elapsedTimeSec = ELAPSED_TIME_SEC_EDEFAULT;

	/**
	 * This is true if the Elapsed Time Sec attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean elapsedTimeSecESet;

	/**
	 * The default value of the '{@link #getErrorDescription() <em>Error Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getErrorDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String ERROR_DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getErrorDescription() <em>Error Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getErrorDescription()
	 * @generated
	 * @ordered
	 */
	protected String errorDescription = ERROR_DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getExecutionTimeSec() <em>Execution Time Sec</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExecutionTimeSec()
	 * @generated
	 * @ordered
	 */
	protected static final long EXECUTION_TIME_SEC_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getExecutionTimeSec() <em>Execution Time Sec</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExecutionTimeSec()
	 * @generated
	 * @ordered
	 */
	protected long executionTimeSec = EXECUTION_TIME_SEC_EDEFAULT;

	/**
	 * This is true if the Execution Time Sec attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean executionTimeSecESet;

	/**
	 * The default value of the '{@link #getFetchTimeSec() <em>Fetch Time Sec</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFetchTimeSec()
	 * @generated
	 * @ordered
	 */
	protected static final long FETCH_TIME_SEC_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getFetchTimeSec() <em>Fetch Time Sec</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFetchTimeSec()
	 * @generated
	 * @ordered
	 */
	protected long fetchTimeSec = FETCH_TIME_SEC_EDEFAULT;

	/**
	 * This is true if the Fetch Time Sec attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean fetchTimeSecESet;

	/**
	 * The default value of the '{@link #getPriority() <em>Priority</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPriority()
	 * @generated
	 * @ordered
	 */
	protected static final String PRIORITY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPriority() <em>Priority</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPriority()
	 * @generated
	 * @ordered
	 */
	protected String priority = PRIORITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getProgressPercent() <em>Progress Percent</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProgressPercent()
	 * @generated
	 * @ordered
	 */
	protected static final long PROGRESS_PERCENT_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getProgressPercent() <em>Progress Percent</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProgressPercent()
	 * @generated
	 * @ordered
	 */
	protected long progressPercent = PROGRESS_PERCENT_EDEFAULT;

	/**
	 * This is true if the Progress Percent attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean progressPercentESet;

	/**
	 * The default value of the '{@link #getResultBytes() <em>Result Bytes</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResultBytes()
	 * @generated
	 * @ordered
	 */
	protected static final BigInteger RESULT_BYTES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getResultBytes() <em>Result Bytes</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResultBytes()
	 * @generated
	 * @ordered
	 */
	protected BigInteger resultBytes = RESULT_BYTES_EDEFAULT;

	/**
	 * The default value of the '{@link #getResultRows() <em>Result Rows</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResultRows()
	 * @generated
	 * @ordered
	 */
	protected static final BigInteger RESULT_ROWS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getResultRows() <em>Result Rows</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getResultRows()
	 * @generated
	 * @ordered
	 */
	protected BigInteger resultRows = RESULT_ROWS_EDEFAULT;

	/**
	 * The default value of the '{@link #getSqlCode() <em>Sql Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSqlCode()
	 * @generated
	 * @ordered
	 */
	protected static final String SQL_CODE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSqlCode() <em>Sql Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSqlCode()
	 * @generated
	 * @ordered
	 */
	protected String sqlCode = SQL_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSqlState() <em>Sql State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSqlState()
	 * @generated
	 * @ordered
	 */
	protected static final String SQL_STATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSqlState() <em>Sql State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSqlState()
	 * @generated
	 * @ordered
	 */
	protected String sqlState = SQL_STATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getState() <em>State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getState()
	 * @generated
	 * @ordered
	 */
	protected static final QState STATE_EDEFAULT = QState.UNKNOWN;

	/**
	 * The cached value of the '{@link #getState() <em>State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getState()
	 * @generated
	 * @ordered
	 */
	protected QState state = STATE_EDEFAULT;

	/**
	 * This is true if the State attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean stateESet;

	/**
	 * The default value of the '{@link #getSubmitTimestamp() <em>Submit Timestamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubmitTimestamp()
	 * @generated
	 * @ordered
	 */
	protected static final XMLGregorianCalendar SUBMIT_TIMESTAMP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSubmitTimestamp() <em>Submit Timestamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubmitTimestamp()
	 * @generated
	 * @ordered
	 */
	protected XMLGregorianCalendar submitTimestamp = SUBMIT_TIMESTAMP_EDEFAULT;

	/**
	 * The default value of the '{@link #getWaitTimeSec() <em>Wait Time Sec</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWaitTimeSec()
	 * @generated
	 * @ordered
	 */
	protected static final long WAIT_TIME_SEC_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getWaitTimeSec() <em>Wait Time Sec</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWaitTimeSec()
	 * @generated
	 * @ordered
	 */
	protected long waitTimeSec = WAIT_TIME_SEC_EDEFAULT;

	/**
	 * This is true if the Wait Time Sec attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean waitTimeSecESet;

	protected QQueryExecutionInformationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.QQUERY_EXECUTION_INFORMATION;
	}

	public long getCpuTimeSec() {
		return cpuTimeSec;
	}

	public void setCpuTimeSec(long newCpuTimeSec) {
		long oldCpuTimeSec = cpuTimeSec;
		cpuTimeSec = newCpuTimeSec;
		boolean oldCpuTimeSecESet = cpuTimeSecESet;
		cpuTimeSecESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__CPU_TIME_SEC, oldCpuTimeSec, cpuTimeSec, !oldCpuTimeSecESet));
	}

	public void unsetCpuTimeSec() {
		long oldCpuTimeSec = cpuTimeSec;
		boolean oldCpuTimeSecESet = cpuTimeSecESet;
		cpuTimeSec = CPU_TIME_SEC_EDEFAULT;
		cpuTimeSecESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__CPU_TIME_SEC, oldCpuTimeSec, CPU_TIME_SEC_EDEFAULT, oldCpuTimeSecESet));
	}

	public boolean isSetCpuTimeSec() {
		return cpuTimeSecESet;
	}

	public long getElapsedTimeSec() {
		return elapsedTimeSec;
	}

	public void setElapsedTimeSec(long newElapsedTimeSec) {
		long oldElapsedTimeSec = elapsedTimeSec;
		elapsedTimeSec = newElapsedTimeSec;
		boolean oldElapsedTimeSecESet = elapsedTimeSecESet;
		elapsedTimeSecESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__ELAPSED_TIME_SEC, oldElapsedTimeSec, elapsedTimeSec, !oldElapsedTimeSecESet));
	}

	public void unsetElapsedTimeSec() {
		long oldElapsedTimeSec = elapsedTimeSec;
		boolean oldElapsedTimeSecESet = elapsedTimeSecESet;
		elapsedTimeSec = ELAPSED_TIME_SEC_EDEFAULT;
		elapsedTimeSecESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__ELAPSED_TIME_SEC, oldElapsedTimeSec, ELAPSED_TIME_SEC_EDEFAULT, oldElapsedTimeSecESet));
	}

	public boolean isSetElapsedTimeSec() {
		return elapsedTimeSecESet;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public void setErrorDescription(String newErrorDescription) {
		String oldErrorDescription = errorDescription;
		errorDescription = newErrorDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__ERROR_DESCRIPTION, oldErrorDescription, errorDescription));
	}

	public long getExecutionTimeSec() {
		return executionTimeSec;
	}

	public void setExecutionTimeSec(long newExecutionTimeSec) {
		long oldExecutionTimeSec = executionTimeSec;
		executionTimeSec = newExecutionTimeSec;
		boolean oldExecutionTimeSecESet = executionTimeSecESet;
		executionTimeSecESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__EXECUTION_TIME_SEC, oldExecutionTimeSec, executionTimeSec, !oldExecutionTimeSecESet));
	}

	public void unsetExecutionTimeSec() {
		long oldExecutionTimeSec = executionTimeSec;
		boolean oldExecutionTimeSecESet = executionTimeSecESet;
		executionTimeSec = EXECUTION_TIME_SEC_EDEFAULT;
		executionTimeSecESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__EXECUTION_TIME_SEC, oldExecutionTimeSec, EXECUTION_TIME_SEC_EDEFAULT, oldExecutionTimeSecESet));
	}

	public boolean isSetExecutionTimeSec() {
		return executionTimeSecESet;
	}

	public long getFetchTimeSec() {
		return fetchTimeSec;
	}

	public void setFetchTimeSec(long newFetchTimeSec) {
		long oldFetchTimeSec = fetchTimeSec;
		fetchTimeSec = newFetchTimeSec;
		boolean oldFetchTimeSecESet = fetchTimeSecESet;
		fetchTimeSecESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__FETCH_TIME_SEC, oldFetchTimeSec, fetchTimeSec, !oldFetchTimeSecESet));
	}

	public void unsetFetchTimeSec() {
		long oldFetchTimeSec = fetchTimeSec;
		boolean oldFetchTimeSecESet = fetchTimeSecESet;
		fetchTimeSec = FETCH_TIME_SEC_EDEFAULT;
		fetchTimeSecESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__FETCH_TIME_SEC, oldFetchTimeSec, FETCH_TIME_SEC_EDEFAULT, oldFetchTimeSecESet));
	}

	public boolean isSetFetchTimeSec() {
		return fetchTimeSecESet;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String newPriority) {
		String oldPriority = priority;
		priority = newPriority;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__PRIORITY, oldPriority, priority));
	}

	public long getProgressPercent() {
		return progressPercent;
	}

	public void setProgressPercent(long newProgressPercent) {
		long oldProgressPercent = progressPercent;
		progressPercent = newProgressPercent;
		boolean oldProgressPercentESet = progressPercentESet;
		progressPercentESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__PROGRESS_PERCENT, oldProgressPercent, progressPercent, !oldProgressPercentESet));
	}

	public void unsetProgressPercent() {
		long oldProgressPercent = progressPercent;
		boolean oldProgressPercentESet = progressPercentESet;
		progressPercent = PROGRESS_PERCENT_EDEFAULT;
		progressPercentESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__PROGRESS_PERCENT, oldProgressPercent, PROGRESS_PERCENT_EDEFAULT, oldProgressPercentESet));
	}

	public boolean isSetProgressPercent() {
		return progressPercentESet;
	}

	public BigInteger getResultBytes() {
		return resultBytes;
	}

	public void setResultBytes(BigInteger newResultBytes) {
		BigInteger oldResultBytes = resultBytes;
		resultBytes = newResultBytes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__RESULT_BYTES, oldResultBytes, resultBytes));
	}

	public BigInteger getResultRows() {
		return resultRows;
	}

	public void setResultRows(BigInteger newResultRows) {
		BigInteger oldResultRows = resultRows;
		resultRows = newResultRows;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__RESULT_ROWS, oldResultRows, resultRows));
	}

	public String getSqlCode() {
		return sqlCode;
	}

	public void setSqlCode(String newSqlCode) {
		String oldSqlCode = sqlCode;
		sqlCode = newSqlCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__SQL_CODE, oldSqlCode, sqlCode));
	}

	public String getSqlState() {
		return sqlState;
	}

	public void setSqlState(String newSqlState) {
		String oldSqlState = sqlState;
		sqlState = newSqlState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__SQL_STATE, oldSqlState, sqlState));
	}

	public QState getState() {
		return state;
	}

	public void setState(QState newState) {
		QState oldState = state;
		state = newState == null ? STATE_EDEFAULT : newState;
		boolean oldStateESet = stateESet;
		stateESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__STATE, oldState, state, !oldStateESet));
	}

	public void unsetState() {
		QState oldState = state;
		boolean oldStateESet = stateESet;
		state = STATE_EDEFAULT;
		stateESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__STATE, oldState, STATE_EDEFAULT, oldStateESet));
	}

	public boolean isSetState() {
		return stateESet;
	}

	public XMLGregorianCalendar getSubmitTimestamp() {
		return submitTimestamp;
	}

	public void setSubmitTimestamp(XMLGregorianCalendar newSubmitTimestamp) {
		XMLGregorianCalendar oldSubmitTimestamp = submitTimestamp;
		submitTimestamp = newSubmitTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__SUBMIT_TIMESTAMP, oldSubmitTimestamp, submitTimestamp));
	}

	public long getWaitTimeSec() {
		return waitTimeSec;
	}

	public void setWaitTimeSec(long newWaitTimeSec) {
		long oldWaitTimeSec = waitTimeSec;
		waitTimeSec = newWaitTimeSec;
		boolean oldWaitTimeSecESet = waitTimeSecESet;
		waitTimeSecESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__WAIT_TIME_SEC, oldWaitTimeSec, waitTimeSec, !oldWaitTimeSecESet));
	}

	public void unsetWaitTimeSec() {
		long oldWaitTimeSec = waitTimeSec;
		boolean oldWaitTimeSecESet = waitTimeSecESet;
		waitTimeSec = WAIT_TIME_SEC_EDEFAULT;
		waitTimeSecESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__WAIT_TIME_SEC, oldWaitTimeSec, WAIT_TIME_SEC_EDEFAULT, oldWaitTimeSecESet));
	}

	public boolean isSetWaitTimeSec() {
		return waitTimeSecESet;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__CPU_TIME_SEC:
				return getCpuTimeSec();
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__ELAPSED_TIME_SEC:
				return getElapsedTimeSec();
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__ERROR_DESCRIPTION:
				return getErrorDescription();
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__EXECUTION_TIME_SEC:
				return getExecutionTimeSec();
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__FETCH_TIME_SEC:
				return getFetchTimeSec();
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__PRIORITY:
				return getPriority();
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__PROGRESS_PERCENT:
				return getProgressPercent();
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__RESULT_BYTES:
				return getResultBytes();
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__RESULT_ROWS:
				return getResultRows();
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__SQL_CODE:
				return getSqlCode();
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__SQL_STATE:
				return getSqlState();
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__STATE:
				return getState();
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__SUBMIT_TIMESTAMP:
				return getSubmitTimestamp();
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__WAIT_TIME_SEC:
				return getWaitTimeSec();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__CPU_TIME_SEC:
				setCpuTimeSec((Long)newValue);
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__ELAPSED_TIME_SEC:
				setElapsedTimeSec((Long)newValue);
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__ERROR_DESCRIPTION:
				setErrorDescription((String)newValue);
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__EXECUTION_TIME_SEC:
				setExecutionTimeSec((Long)newValue);
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__FETCH_TIME_SEC:
				setFetchTimeSec((Long)newValue);
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__PRIORITY:
				setPriority((String)newValue);
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__PROGRESS_PERCENT:
				setProgressPercent((Long)newValue);
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__RESULT_BYTES:
				setResultBytes((BigInteger)newValue);
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__RESULT_ROWS:
				setResultRows((BigInteger)newValue);
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__SQL_CODE:
				setSqlCode((String)newValue);
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__SQL_STATE:
				setSqlState((String)newValue);
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__STATE:
				setState((QState)newValue);
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__SUBMIT_TIMESTAMP:
				setSubmitTimestamp((XMLGregorianCalendar)newValue);
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__WAIT_TIME_SEC:
				setWaitTimeSec((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__CPU_TIME_SEC:
				unsetCpuTimeSec();
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__ELAPSED_TIME_SEC:
				unsetElapsedTimeSec();
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__ERROR_DESCRIPTION:
				setErrorDescription(ERROR_DESCRIPTION_EDEFAULT);
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__EXECUTION_TIME_SEC:
				unsetExecutionTimeSec();
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__FETCH_TIME_SEC:
				unsetFetchTimeSec();
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__PRIORITY:
				setPriority(PRIORITY_EDEFAULT);
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__PROGRESS_PERCENT:
				unsetProgressPercent();
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__RESULT_BYTES:
				setResultBytes(RESULT_BYTES_EDEFAULT);
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__RESULT_ROWS:
				setResultRows(RESULT_ROWS_EDEFAULT);
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__SQL_CODE:
				setSqlCode(SQL_CODE_EDEFAULT);
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__SQL_STATE:
				setSqlState(SQL_STATE_EDEFAULT);
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__STATE:
				unsetState();
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__SUBMIT_TIMESTAMP:
				setSubmitTimestamp(SUBMIT_TIMESTAMP_EDEFAULT);
				return;
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__WAIT_TIME_SEC:
				unsetWaitTimeSec();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__CPU_TIME_SEC:
				return isSetCpuTimeSec();
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__ELAPSED_TIME_SEC:
				return isSetElapsedTimeSec();
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__ERROR_DESCRIPTION:
				return ERROR_DESCRIPTION_EDEFAULT == null ? errorDescription != null : !ERROR_DESCRIPTION_EDEFAULT.equals(errorDescription);
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__EXECUTION_TIME_SEC:
				return isSetExecutionTimeSec();
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__FETCH_TIME_SEC:
				return isSetFetchTimeSec();
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__PRIORITY:
				return PRIORITY_EDEFAULT == null ? priority != null : !PRIORITY_EDEFAULT.equals(priority);
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__PROGRESS_PERCENT:
				return isSetProgressPercent();
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__RESULT_BYTES:
				return RESULT_BYTES_EDEFAULT == null ? resultBytes != null : !RESULT_BYTES_EDEFAULT.equals(resultBytes);
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__RESULT_ROWS:
				return RESULT_ROWS_EDEFAULT == null ? resultRows != null : !RESULT_ROWS_EDEFAULT.equals(resultRows);
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__SQL_CODE:
				return SQL_CODE_EDEFAULT == null ? sqlCode != null : !SQL_CODE_EDEFAULT.equals(sqlCode);
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__SQL_STATE:
				return SQL_STATE_EDEFAULT == null ? sqlState != null : !SQL_STATE_EDEFAULT.equals(sqlState);
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__STATE:
				return isSetState();
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__SUBMIT_TIMESTAMP:
				return SUBMIT_TIMESTAMP_EDEFAULT == null ? submitTimestamp != null : !SUBMIT_TIMESTAMP_EDEFAULT.equals(submitTimestamp);
			case IsaoModelPackage.QQUERY_EXECUTION_INFORMATION__WAIT_TIME_SEC:
				return isSetWaitTimeSec();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (cpuTimeSec: ");
		if (cpuTimeSecESet) result.append(cpuTimeSec); else result.append("<unset>");
		result.append(", elapsedTimeSec: ");
		if (elapsedTimeSecESet) result.append(elapsedTimeSec); else result.append("<unset>");
		result.append(", errorDescription: ");
		result.append(errorDescription);
		result.append(", executionTimeSec: ");
		if (executionTimeSecESet) result.append(executionTimeSec); else result.append("<unset>");
		result.append(", fetchTimeSec: ");
		if (fetchTimeSecESet) result.append(fetchTimeSec); else result.append("<unset>");
		result.append(", priority: ");
		result.append(priority);
		result.append(", progressPercent: ");
		if (progressPercentESet) result.append(progressPercent); else result.append("<unset>");
		result.append(", resultBytes: ");
		result.append(resultBytes);
		result.append(", resultRows: ");
		result.append(resultRows);
		result.append(", sqlCode: ");
		result.append(sqlCode);
		result.append(", sqlState: ");
		result.append(sqlState);
		result.append(", state: ");
		if (stateESet) result.append(state); else result.append("<unset>");
		result.append(", submitTimestamp: ");
		result.append(submitTimestamp);
		result.append(", waitTimeSec: ");
		if (waitTimeSecESet) result.append(waitTimeSec); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //QQueryExecutionInformationImpl
