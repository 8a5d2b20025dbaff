// Stands in for com.ibm.ccl.erf.core.internal.XSLT of another product's report framework (not served): the XSL
// transforms a publish runs its XML through, on the JDK's XSLT processor.
package com.ibm.ccl.erf.core.internal;

import java.io.File;

import javax.xml.transform.Result;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

public class XSLT {

	/** The transform of one style sheet, with the parameters it is run with. */
	public static class XSLTransform {

		private final Templates templates;
		private final java.util.Map<String, Object> params = new java.util.LinkedHashMap<String, Object>();

		public XSLTransform(File styleSheet) throws TransformerException {
			templates = TransformerFactory.newInstance().newTemplates(new StreamSource(styleSheet));
		}

		public void setStylesheetParam(String name, Object value) {
			params.put(name, value);
		}

		/**
		 * Runs the style sheet on the document, its result written to out; with no out file the result is
		 * dropped (the style sheet writes its own files).
		 */
		public void transform(Document doc, File out) throws TransformerException {
			Transformer t = templates.newTransformer();
			for (java.util.Map.Entry<String, Object> p : params.entrySet())
				if (p.getValue() != null)
					t.setParameter(p.getKey(), p.getValue());
			Result result = out != null ? new StreamResult(out) : new DOMResult();
			t.transform(new DOMSource(doc), result);
		}
	}
}
