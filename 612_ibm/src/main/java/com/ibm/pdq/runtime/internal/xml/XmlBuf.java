package com.ibm.pdq.runtime.internal.xml;

/**
 * Builds one element of a statement file: startElement, its attributes (null values are left out,
 * the others escaped), then endElement, which closes it empty.
 */
public class XmlBuf {
	private final StringBuilder buf_ = new StringBuilder();

	public XmlBuf(int indent) {
		for (int i = 0; i < indent; i++) {
			buf_.append(' ');
		}
	}

	public void startElement(String name) {
		buf_.append('<').append(name);
	}

	public void addAttrib(String name, Object value) {
		if (value != null) {
			buf_.append(' ').append(name).append("=\"").append(XmlTags.escape(value.toString())).append('"');
		}
	}

	public void endElement() {
		buf_.append("/>");
	}

	public String toString() {
		return buf_.toString();
	}
}
