/*
 * Scans an XML stream with SAX to classify it. It sets one flag when an origin element appears and
 * another when a baseIncrements element appears, and it stops at the first statementSet element so
 * the rest of the stream is not read. Call loadFile first, then read isCaptureFile and
 * isBaseIncrement; the flags are never reset, so a reused instance keeps values from earlier
 * streams.
 */
package com.ibm.datatools.javatool.plus.ui.util;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CaptureFileUtil extends DefaultHandler {

	private static String ORIGIN_ELEM = "origin"; //$NON-NLS-N$
	private static String BASE_INCREMENT_ELEM = "baseIncrements"; //$NON-NLS-N$
	private static String STMT_SET_ELEM = "statementSet"; //$NON-NLS-N$

	/**
	 * Both flags only go from false to true, and only for elements met before the first
	 * statementSet.
	 */
	private boolean isBaseIncrementFile = false;
	private boolean isCaptureFile = false;

	public CaptureFileUtil() {
	}

	public void loadFile(InputStream is)
			throws ParserConfigurationException, SAXException, IOException {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// do not resolve external entities
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-N$
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-N$
		SAXParser p = spf.newSAXParser();
		p.parse(is, this);
	}

	public void startDocument() {}

	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws DoneParsingException {

		// Matching is on qName, so a prefixed name such as x:origin does not count.
		if (ORIGIN_ELEM.equals(qName)) {
			isCaptureFile = true;
		}

		if (BASE_INCREMENT_ELEM.equals(qName)) {
			isBaseIncrementFile = true;
		}

		// stop parsing once the statement set is reached
		if (STMT_SET_ELEM.equals(qName)) {
			// This exception leaves loadFile as a SAXException, so a caller must catch
			// DoneParsingException and treat it as a normal finish rather than a parse error.
			throw new DoneParsingException();
		}
	}

	public void characters(char[] ch, int start, int length) {
	}

	public void endElement(String uri, String localName, String qName) {}

	public void endDocument() {}

	public boolean isCaptureFile() {
		return isCaptureFile;
	}

	public boolean isBaseIncrement() {
		return isBaseIncrementFile;
	}

	public class DoneParsingException extends SAXException {
		private static final long serialVersionUID = 1L;
	}

}
