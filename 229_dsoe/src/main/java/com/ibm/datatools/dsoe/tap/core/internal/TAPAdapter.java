/*
 * Chooses a processor for the connected database and forwards analysis requests to it. The
 * connection constructor reads the product name from the connection's metadata and stores an
 * LUWTAPModelThread or a ZOSTAPModelThread. process calls that stored processor directly, while
 * asyncProcess builds a fresh instance of the same class by reflection for each request. Both
 * paths pass null instead of the caller's parameters. initialize does no setup, so construction
 * with a connection is the only step needed before processing.
 */
package com.ibm.datatools.dsoe.tap.core.internal;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.tap.core.exception.TAPInfoException;
import com.ibm.datatools.dsoe.tap.core.internal.luw.LUWTAPModelThread;
import com.ibm.datatools.dsoe.tap.core.internal.zos.ZOSTAPModelThread;
import com.ibm.datatools.dsoe.tap.core.util.TAPLogTracer;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * @see ITAPAdapter
 */
public class TAPAdapter implements ITAProcessor, ITAPAdapter {

	/**
	 * Class name passed to every trace call in this adapter.
	 */
	private static String className = TAPAdapter.class.getName();

	/**
	 * Stays null when the no-arg constructor is used;
	 * process and asyncProcess then throw a NullPointerException.
	 */
	private ITAProcessor tapThread;

	public TAPAdapter() {

	}

	/**
	 * Fails with TAPInfoException when the connection is null, its metadata cannot be read, or the
	 * product is not recognized.
	 */
	public TAPAdapter(Connection conn) throws TAPInfoException {
		tapThread = getTAPThread(conn);
	}

	/**
	 * Ignores the properties and always reports success.
	 */
	public boolean initialize(Properties properties) throws DSOEException {
		return true;
	}

	public void asyncProcess(Connection connection, SQL sql, Properties parameters,
			Notifiable caller) throws DSOEException {

		String methodName = "asyncProcess";

		if (TAPLogTracer.isTraceEnabled())
			TAPLogTracer.entryTraceOnly(className, methodName,
					"Starts to start tapthread according to db type ");
		// Only the class of the stored processor is used, so each request runs on its own new
		// object. That class needs an accessible no-arg constructor.
		@SuppressWarnings("rawtypes")
		Class clz = tapThread.getClass();
		try {

			ITAProcessor threadNew = (ITAProcessor) clz.newInstance();

			// The caller's parameters are not forwarded; the new processor receives null.
			threadNew.asyncProcess(connection, sql, null, caller);

		} catch (IllegalAccessException e) {
			// Reflection failures are only traced, not rethrown, so the caller gets no exception
			// and the new processor is never started.
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer
						.exceptionTraceOnly(e, className, "asyncProcess",
								"Faild to reflect :IllegalAccessException ");

		} catch (InstantiationException e) {
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.exceptionTraceOnly(e, className, "asyncProcess",
						"Faild to reflect :InstantiationException ");
		}

		if (TAPLogTracer.isTraceEnabled())
			TAPLogTracer
					.exitTraceOnly(className, methodName,
							"end of starting tapthread according to db type successfully");

	}

	public void process(Connection connection, SQL sql, Properties parameters)
			throws DSOEException {

		String methodName = "process";

		if (TAPLogTracer.isTraceEnabled())
			TAPLogTracer.entryTraceOnly(className, methodName,
					"Starts to start tapthread according to db type ");

		// Runs synchronously on the single stored processor, which every process call on this
		// adapter shares; parameters are replaced by null.
		tapThread.process(connection, sql, null);

		if (TAPLogTracer.isTraceEnabled())
			TAPLogTracer.entryTraceOnly(className, methodName,
					"End of starting tapthread according to db type ");
	}

	private ITAProcessor getTAPThread(Connection conn) throws TAPInfoException {

		String methodName = "getTAPThread";
		if (TAPLogTracer.isTraceEnabled())
			TAPLogTracer.entryTraceOnly(className, methodName, "Start to getTAPThread ");

		// Only the constructor calls this, before tapThread is set, so the product-name check
		// below always runs.
		if (tapThread == null) {
			// A null connection is rejected before any metadata call.
			if (conn == null) {
				TAPInfoException e = new TAPInfoException();
				if (TAPLogTracer.isTraceEnabled())
					TAPLogTracer.exceptionTraceOnly(e, className, methodName,
							"Connection is null ");
				throw e;
			}

			try {
				// LUW is checked first; a product that neither check recognizes is rejected with a
				// TAPInfoException.
				if (TAPUtil.isDB2LUW(conn.getMetaData().getDatabaseProductName(), null)) {
					if (TAPLogTracer.isTraceEnabled())
						TAPLogTracer.entryTraceOnly(className, methodName,
								"Return LUWTAPModelThread ");

					return new LUWTAPModelThread();
				} else if (TAPUtil.isDB2ZOS(conn.getMetaData().getDatabaseProductName())) {
					if (TAPLogTracer.isTraceEnabled())
						TAPLogTracer.entryTraceOnly(className, methodName,
								"Return ZOSTAPModelThread ");
					return new ZOSTAPModelThread();
				}
				throw new TAPInfoException();
			} catch (SQLException e) {
				if (TAPLogTracer.isTraceEnabled())
					TAPLogTracer.exceptionTraceOnly(e, className, methodName,
							"can not return TAPModel thread");
				// A metadata failure is reported as a TAPInfoException, so construction fails.
				throw new TAPInfoException();
			}

		}
		// Reached only when a processor is already stored, which is then returned unchanged.
		if (TAPLogTracer.isTraceEnabled())
			TAPLogTracer.exitTraceOnly(className, methodName, "Return getTAPThread ");
		return tapThread;
	}

}
