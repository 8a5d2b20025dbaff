package com.ibm.datatools.dsoe.apg.zos;

import java.io.InputStream;

import org.w3c.dom.Document;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * The interface is used to define the methods to parse the XML source and return
 * the required Document object.
 */
public interface DOMParserWrapper {
	/**
	 * This method is to parse the XML source from the given URI and return the
	 * document. It throws Exception if any error happened.
	 * 
	 * @param uri
	 *            {@link String}.
	 * @return Document.
	 */
	public Document parse(String uri) throws Exception;

	/**
	 * This method is to parse the XML source from the given inputStream and
	 * return the document. It throws Exception if any error happened.
	 * 
	 * @param in
	 *            {@link InputStream}.
	 * @return Document.
	 */
	public Document parse(InputStream in) throws Exception;

	/**
	 * This method is to set the features of the XML parsing. It throws
	 * SAXNotRecognizedException and SAXNotSupportedException if any error
	 * happened.
	 * 
	 * @param featureId
	 *            {@link String}.
	 * @param state
	 *            boolean.
	 */
	public void setFeature(String featureId, boolean state) throws SAXNotRecognizedException,
			SAXNotSupportedException;
}
