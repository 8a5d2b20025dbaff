package com.ibm.datatools.perf.repository.api.profile.exceptions;

/**
 * The kind of a profile exception's message.
 */
public enum ExceptionType
{
	ERROR
}
