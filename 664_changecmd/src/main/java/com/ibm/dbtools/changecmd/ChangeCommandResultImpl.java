package com.ibm.dbtools.changecmd;

import java.sql.ResultSet;

/**
 * A change command's result: its type follows from the result given.
 */
public class ChangeCommandResultImpl implements ChangeCommandResult {

	protected int m_rc;
	protected Object m_result;
	protected int m_resultType;

	/** A result with a return code, of the given result type; the result itself is set later. */
	public ChangeCommandResultImpl(int rc, int resultType) {
		m_rc = rc;
		m_resultType = resultType;
	}

	/** A result with a return code and the command's output (text, result set or other object). */
	public ChangeCommandResultImpl(int rc, Object result) {
		m_rc = rc;
		m_result = result;
		m_resultType = result instanceof Throwable ? RESULT_TYPE_EXCEPTION
				: result instanceof ResultSet ? RESULT_TYPE_RESULTSET
				: result instanceof String ? RESULT_TYPE_STRING : RESULT_TYPE_OBJECT;
	}

	/** The result of a command that failed with the given exception: return code 2. */
	public ChangeCommandResultImpl(Throwable e) {
		this(2, (Object) e);
	}

	public int getReturnCode() {
		return m_rc;
	}

	public Object getResult() {
		return m_result;
	}

	public int getResultType() {
		return m_resultType;
	}

	@Override
	public String toString() {
		return m_rc + ": " + m_result; //$NON-NLS-1$
	}
}
