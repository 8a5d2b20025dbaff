package com.ibm.datatools.dsoe.eo.zos.util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Writes plist (property list) XML: dicts of keyed strings and arrays. */
public class PLISTHelper {

	/** a new dict appended to the parent (a plist, an array) */
	public static Element appendDict(Document doc, Element parent) {
		Element dict = doc.createElement("dict");
		parent.appendChild(dict);
		return dict;
	}

	/** the key and a new array appended to the dict; the array is returned */
	public static Element appendArray(Document doc, Element dict, String key) {
		appendKey(doc, dict, key);
		Element array = doc.createElement("array");
		dict.appendChild(array);
		return array;
	}

	/** the key and its string appended to the dict (an empty string for null) */
	public static Element appendString(Document doc, Element dict, String key, String value) {
		appendKey(doc, dict, key);
		Element string = doc.createElement("string");
		string.setTextContent(value == null ? "" : value);
		dict.appendChild(string);
		return string;
	}

	private static void appendKey(Document doc, Element dict, String key) {
		Element k = doc.createElement("key");
		k.setTextContent(key);
		dict.appendChild(k);
	}
}
