package com.ibm.datatools.dsoe.ape.web.handlers;

import com.ibm.datatools.dsoe.ape.web.adaptor.api.INodeConfigurationProvider;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.PodInfo;
import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;

import java.util.Locale;

/**
 * Written (no part held it): turns a node's pod, as an adaptor gives it, into what the pod's widget
 * shows (a table's or an index's details, the predicates, a property table); the pod templates name
 * the transformer of each kind of pod.
 */
public interface ITransformer
{
	/**
	 * @param database the database kind ("db2luw", "db2zos", or empty) qualifying the properties'
	 *            message keys with the pod's message prefix
	 */
	public IJSONable transform(INodeConfigurationProvider nodeConfigurationProvider, PodInfo input, String database,
			String messageProfix, Locale locale);
}
