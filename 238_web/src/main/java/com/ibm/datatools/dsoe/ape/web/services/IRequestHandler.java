package com.ibm.datatools.dsoe.ape.web.services;

import com.ibm.datatools.dsoe.ape.web.exception.ServerRuntimeException;
import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;

import java.util.Locale;

/**
 * A command of the access plan explorer's web services: the request it answers (its command name)
 * and its answer to a request's input, in the caller's locale.
 */
public interface IRequestHandler
{
	public String getCommand();

	public IJSONable execute(IJSONable input, Locale locale) throws ServerRuntimeException;
}
