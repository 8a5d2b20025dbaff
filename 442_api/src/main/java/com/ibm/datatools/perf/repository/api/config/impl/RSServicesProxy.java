package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.IRSRequestManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Service proxy implementation. Enables calls logging and exception handling.
 * 
 */
public class RSServicesProxy implements InvocationHandler
{

	/**
	 * License statement.
	 */
	private static final String COPYRIGHT = new String("Licensed Materials - Property of IBM\n" +
			"5724-F89\n" + "5724-F90\n" + "5655-J49\n" + "5655-J50\n" + "5697-H82\n\n" + "(C) Copyright IBM Corp. 1985, 2009.\n");

	/**
	 * The proxied service object.
	 */
	private Object proxiedObject = null;

	/**
	 * Tracer instance.
	 */
	private RsApiTracer tracer = null;

	/**
	 * Trailing throws string as in {@link Method#toString()} format.
	 */
	private static final String	TRAILING_THROWS_IN_REFLECT_METHOD	= ") throws ";

	/**
	 * Default constructor.
	 * 
	 * @param proxiedObject
	 *            proxied object
	 * @param tracer
	 *            tracer instance
	 */
	public RSServicesProxy(Object proxiedObject, RsApiTracer tracer)
	{
		super();
		this.proxiedObject = proxiedObject;
		this.tracer = tracer;
	}

	/**
	 * Method invoked on the instance. Traces the call and, if a request manager is available,
	 * registers the call as an active request until it completes.
	 * 
	 * @param proxy
	 *            proxy <tt>Object</tt>
	 * @param method
	 *            <tt>Method</tt> instance
	 * @param args
	 *            array of parameter <tt>Object</tt>
	 * @return the <tt>Object</tt> instance returned
	 * @throws Throwable
	 *             corresponding exception
	 */
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
	{

		@SuppressWarnings("null")
		String methodSimpleSignature = null;
		// Stays -1 unless the call returns normally, so the failure trace reports -1 millis.
		long time = -1;
		try
		{

			methodSimpleSignature = method.toString();
			//remove trailing throw clause of single exception class
			int trailingThrowsPosition = methodSimpleSignature.indexOf(TRAILING_THROWS_IN_REFLECT_METHOD);
			if (trailingThrowsPosition != -1)
				methodSimpleSignature = methodSimpleSignature.substring(0, trailingThrowsPosition + 1);
			tracer.trace(IRsApiTracer.TraceLevel.INFO, "Before " + proxiedObject.getClass().getSimpleName() + " invocation of: " + methodSimpleSignature + //
					", with args: " + Arrays.toString(args) //
			);
			IRSRequestManager requestManager = null;
			try
			{
				Object o = Activator.getServiceSafely(Activator.bundleId, Activator.bundleContext, IRSRequestManager.class.getName());

				// register the request with the request manager, if it is available
				if (o != null)
				{
					// The manager is assigned before registering, so if addActiveRequest throws,
					// the finally block still calls markRequestComplete. Requests are keyed by
					// this proxy class and the method name, not by the proxied class.
					requestManager = (IRSRequestManager) o;
					requestManager.addActiveRequest(this.getClass(), method.getName());
				}

				long startTime = System.currentTimeMillis();
				Object retVal = null;
				retVal = method.invoke(proxiedObject, args);

				time = System.currentTimeMillis() - startTime;
				tracer.trace(IRsApiTracer.TraceLevel.INFO, "After " + proxiedObject.getClass().getSimpleName() + " invocation of: " + methodSimpleSignature + //
						", with args: " + Arrays.toString(args) + ", return value: " + retVal + " exec.time = " + time + " millis" //
				);
				return retVal;

			}
			finally
			{
				// mark the request as complete
				if (requestManager != null)
					requestManager.markRequestComplete(getClass(), method.getName());
			}
		}
		catch (InvocationTargetException ex)
		{

			tracer.trace(IRsApiTracer.TraceLevel.FATAL, "Exception thrown after " + proxiedObject.getClass().getSimpleName() + " invocation of: " + methodSimpleSignature + //
					", with args: " + Arrays.toString(args) + ", thrown exception: " + ex.getCause() + ", stack=" + Arrays.toString(ex.getCause().getStackTrace()) + " exec.time = " + time + " millis" //
			);

			// Rethrows the target's own exception instead of the reflection wrapper, so callers
			// see what the service method threw. Only InvocationTargetException is traced here;
			// other reflection failures pass through untraced.
			throw ex.getCause();
		}
	}
}
