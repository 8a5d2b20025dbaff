/*
 * Wraps a cause as an SQLException that the polling job reports with its separate
 * unrecoverable-connection warning message.
 */
package com.ibm.datatools.core.connection.polling;

import java.sql.SQLException;

public class UnrecoverableSQLException extends SQLException {

	private static final long serialVersionUID = 5908116528976890037L;
	
	public UnrecoverableSQLException(String reason, Throwable e){
	      super(reason, e);	
	}
}
