// Written for 612_ibm: the data access runtime's monitored connection (in no part; the DB2 and Oracle ones of the tree
// extend it), with the member the monitor agent reads: the unit of work in progress.
package com.ibm.pdq.runtime.internal.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;

import com.ibm.pdq.cmx.internal.metadata.DataBeanTransactionExecution;

/** The handler of a monitored connection: it hands each call on to the connection and keeps its unit of work's data. */
public class ProxiedJdbcConnectionInvocationHandler implements InvocationHandler {

	/** The unit of work in progress on the connection. */
	public DataBeanTransactionExecution transactionBean_ = new DataBeanTransactionExecution();

	protected final Connection target_;

	public ProxiedJdbcConnectionInvocationHandler(Connection target) {
		target_ = target;
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		try {
			return method.invoke(target_, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
