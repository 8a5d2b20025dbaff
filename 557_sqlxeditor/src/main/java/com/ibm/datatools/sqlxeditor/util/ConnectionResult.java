/*
 * Pairs a connection's ConnectionInfo with a status: setCode replaces connStatus with a
 * ConnectionStatus that carries only an integer code, and isOK is true when that code equals
 * IStatus.OK.
 */
package com.ibm.datatools.sqlxeditor.util;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class  ConnectionResult {
	
	public IStatus connStatus;
	public ConnectionInfo connInfo;
	
	
	public void setCode(int code) {
		connStatus = new ConnectionStatus(code);
	}

	protected class ConnectionStatus implements IStatus {
		protected int code;

		public ConnectionStatus(int code) {
			setCode(code);
		}
		
		public void setCode(int code) {
			this.code = code;
		}

		public IStatus[] getChildren() {
			return null;
		}

		public int getCode() {
			return code;
		}

		public Throwable getException() {
			return null;
		}

		public String getMessage() {
			return null;
		}

		public String getPlugin() {
			return null;
		}

		public int getSeverity() {
			return OK;
		}

		public boolean isMultiStatus() {
			return false;
		}

		public boolean isOK() {
			if (getCode() == OK)
				return true;
			return false;
		}

		/**
		 * The code is compared to the given value for equality, so matches(IStatus.OK) is true
		 * only when the code is 0.
		 */
		public boolean matches(int severity) {
			if (getCode() == severity)
				return true;
			return false;
		}
	}
}
