/*
 * Declares the service that reads pods and properties of the access plan table definitions and
 * evaluates expressions against explain data. Each pod and property read comes as an overload
 * taking a file name and another taking a parsed Document.
 */
package com.ibm.datatools.dsoe.tap.core.internal.parser;

import com.ibm.datatools.dsoe.tap.core.internal.exception.InvokeMethodException;
import com.ibm.datatools.dsoe.tap.core.internal.exception.ParserException;
import com.ibm.datatools.dsoe.tap.core.model.Pod;
import com.ibm.datatools.dsoe.tap.core.model.Property;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

/**
 * Reads the pods and properties of the access plan table definitions and evaluates their
 * expressions against the explain data.
 */
public interface IParserService
{
	/**
	 * The pod type selects the pod in the document. The udf map and converter map are passed along
	 * with the context.
	 */
	public Pod getPod(Map<String, Object> context, Map<String, String> udfMap, String podType,
			Document doc, Map<String, String> converterMap);

	public Property getProperty(Map<String, Object> context, String keyName, String fileName);

	public Property getProperty(Map<String, Object> context, String keyName, Document doc);

	public List<Pod> getPodsList(Map<String, Object> context, String operatorType, String fileName);

	public List<Pod> getPodsList(Map<String, Object> context, String operatorType, Document doc);

	/**
	 * Evaluates exp against the objects in dataSource, using the variable and udf maps. Bad
	 * expressions are reported as ParserException or its subclasses.
	 */
	public Object parseData(Map<String, Object> dataSource, Map<String, String> variableMap,
			Map<String, String> udfMap, String exp) throws ParserException;

	/**
	 * Calls the named method on obj with args. A failure to invoke it is reported as
	 * InvokeMethodException.
	 */
	public Object invokeMethod(Object obj, String methodName, Object[] args)
			throws InvokeMethodException;
}
