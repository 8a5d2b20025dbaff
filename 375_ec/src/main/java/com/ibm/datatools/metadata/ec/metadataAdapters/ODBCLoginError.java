package com.ibm.datatools.metadata.ec.metadataAdapters;

/**
 * An SQL state and vendor error code pair. A driver error is a login failure when its pair is one
 * of ODBCErrorConstants.LOGIN_ERROR_IDENTIFIERS, which is looked up with contains, so two pairs
 * are equal when both the state and the code are.
 */
public class ODBCLoginError {

	private String sqlState;
	private int errorCode;

	public ODBCLoginError(String sqlState, int errorCode) {
		this.sqlState = sqlState;
		this.errorCode = errorCode;
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ODBCLoginError)) {
			return false;
		}
		ODBCLoginError other = (ODBCLoginError) obj;
		return errorCode == other.errorCode
				&& (sqlState == null ? other.sqlState == null : sqlState.equals(other.sqlState));
	}

	public int hashCode() {
		return 31 * (sqlState == null ? 0 : sqlState.hashCode()) + errorCode;
	}
}
