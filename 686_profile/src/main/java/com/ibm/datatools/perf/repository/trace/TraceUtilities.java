package com.ibm.datatools.perf.repository.trace;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;

/**
 * Texts for the repository API's traces.
 */
public final class TraceUtilities
{
	private TraceUtilities()
	{
	}

	/**
	 * @return the stack trace of the throwable as it prints, followed by those of the exceptions chained to an SQL
	 *         exception by getNextException
	 */
	public static String getThrowableStackAsString(Throwable throwable)
	{
		if (throwable == null)
		{
			return ""; //$NON-NLS-1$
		}
		StringWriter text = new StringWriter();
		PrintWriter writer = new PrintWriter(text);
		throwable.printStackTrace(writer);
		if (throwable instanceof SQLException)
		{
			for (SQLException next = ((SQLException) throwable).getNextException(); next != null; next = next.getNextException())
			{
				writer.print("Next exception: "); //$NON-NLS-1$
				next.printStackTrace(writer);
			}
		}
		writer.flush();
		return text.toString();
	}
}
