// Stands in for com.ibm.ccl.erf.core.AbstractPublisher of another product's report framework (not served): a
// publisher writes the XML of a model into a DOM document (traverse, by its subclass), then runs it through
// its XSL transform into the output file (OUTPUT_PATH, OUTPUT_FILE of the context) or, with no transform,
// writes the XML itself there (the data of a report).
package com.ibm.ccl.erf.core;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

import com.ibm.ccl.erf.core.exception.PublishRuntimeException;
import com.ibm.ccl.erf.core.internal.IXMLVocabulary;
import com.ibm.ccl.erf.core.internal.XSLT.XSLTransform;

public abstract class AbstractPublisher {

	/** The context values handed to every style sheet as parameters of the same name. */
	private static final String[] STYLE_SHEET_PARAMS = { "imagesDir", "tempDir" }; //$NON-NLS-1$ //$NON-NLS-2$

	protected final IXMLVocabulary mVocabulary;

	protected AbstractPublisher(IXMLVocabulary vocabulary) {
		mVocabulary = vocabulary;
	}

	public void publish(PublishMode mode, Object root, IPublisherContext context) throws PublishRuntimeException {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			traverse(mode, doc, root, context);
			String outPath = (String) context.getPropertyValue("OUTPUT_PATH"); //$NON-NLS-1$
			String outName = (String) context.getPropertyValue("OUTPUT_FILE"); //$NON-NLS-1$
			File out = outName == null ? null : outPath == null ? new File(outName) : new File(outPath, outName);
			if (out != null && out.getParentFile() != null)
				out.getParentFile().mkdirs();
			XSLTransform transform = getXSLTransform(mode, context);
			if (transform == null)
				transform = createTransform(getXSLTFilePath(mode, context), context);
			if (transform != null) {
				setStyleSheetParams(mode, context, transform);
				transform.transform(doc, doesXSLTGenerateOutFile(mode, context) ? out : null);
			} else if (out != null) {
				Transformer t = TransformerFactory.newInstance().newTransformer();
				t.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
				t.transform(new DOMSource(doc), new StreamResult(out));
			}
		} catch (Exception e) {
			PublishRuntimeException.throwWrappedException(e);
		}
	}

	/** Writes the XML of root into doc. */
	protected abstract void traverse(PublishMode mode, Document doc, Object root, IPublisherContext context)
			throws Exception, PublishRuntimeException;

	/** The style sheet the XML is transformed with, or null for none. */
	protected String getXSLTFilePath(PublishMode mode, IPublisherContext context) {
		return null;
	}

	/** A transform made beforehand for this mode, or null to make one from getXSLTFilePath. */
	protected XSLTransform getXSLTransform(PublishMode mode, IPublisherContext context) {
		return null;
	}

	/** Whether the transform's result is the output file (else the style sheet writes its own files). */
	protected boolean doesXSLTGenerateOutFile(PublishMode mode, IPublisherContext context) {
		return true;
	}

	/** The transform of the style sheet at xslPath; null with no path or no file there. */
	protected XSLTransform createTransform(String xslPath, IPublisherContext context) {
		if (xslPath == null || !new File(xslPath).isFile())
			return null;
		try {
			return new XSLTransform(new File(xslPath));
		} catch (Exception e) {
			PublishRuntimeException.throwWrappedException(e);
			return null;
		}
	}

	/** The XML helper of a model resource the publisher writes ids with; none by default. */
	protected org.eclipse.emf.ecore.xmi.XMLHelper getXMLHelper(org.eclipse.emf.ecore.resource.Resource resource) {
		return null;
	}

	protected void setStyleSheetParams(PublishMode mode, IPublisherContext context, XSLTransform transform) {
		for (String name : STYLE_SHEET_PARAMS)
			transform.setStylesheetParam(name, context.getPropertyValue(name));
	}
}
