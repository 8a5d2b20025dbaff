/*
 * Builds the plist XML of a selectivity override model. The top dict holds each deployment
 * parameter as a string and then, when there is any statement, the Statement List array. Each
 * statement appends its own dict, which nests its query blocks and their predicates, so the whole
 * tree is written by one toPlist call.
 */
package com.ibm.datatools.dsoe.eo.zos.model.customization.impl;

import com.ibm.datatools.dsoe.eo.zos.model.customization.IProperty;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IPropertyContainer;
import com.ibm.datatools.dsoe.eo.zos.model.customization.ISelectivityModel;
import com.ibm.datatools.dsoe.eo.zos.model.customization.IStatementSelectivityCustomization;
import com.ibm.datatools.dsoe.eo.zos.util.PLISTHelper;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A selectivity override model as a plist: a dict of its deployment parameters (MODE, HINT_TYPE,
 * QUERYID ...) and the array Statement List of its statements.
 */
public class SelectivityModelImpl implements ISelectivityModel {
	/**
	 * Not final: setDeploymentParameters replaces the whole container.
	 */
	private IPropertyContainer deploymentParameters = new PropertyContainerImpl();
	private final List<IStatementSelectivityCustomization> statements = new ArrayList<IStatementSelectivityCustomization>();

	public IPropertyContainer getDeploymentParameters() {
		return deploymentParameters;
	}

	public void setDeploymentParameters(IPropertyContainer parameters) {
		this.deploymentParameters = parameters;
	}

	public List<IStatementSelectivityCustomization> getStatementList() {
		return statements;
	}

	public String toPlist() {
		try {
			// A new DOM document is built on each call, so the text reflects the model as it is at
			// that call.
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element plist = doc.createElement("plist");
			plist.setAttribute("version", "1.0");
			doc.appendChild(plist);
			Element dict = PLISTHelper.appendDict(doc, plist);
			for (IProperty p : deploymentParameters.getAllProperties())
				PLISTHelper.appendString(doc, dict, p.getName(), p.getValue());
			// With no statements the Statement List key is left out, not written as an empty
			// array.
			if (!statements.isEmpty()) {
				Element array = PLISTHelper.appendArray(doc, dict, "Statement List");
				for (IStatementSelectivityCustomization s : statements)
					s.appendToList(doc, array);
			}
			// The transformer writes the UTF-8 declaration and the plist DOCTYPE that plist
			// readers expect before the root.
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			t.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, "-//Apple//DTD PLIST 1.0//EN");
			t.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, "http://www.apple.com/DTDs/PropertyList-1.0.dtd");
			StringWriter out = new StringWriter();
			t.transform(new DOMSource(doc), new StreamResult(out));
			return out.toString();
		} catch (Exception e) {
			// Any parser or transform failure is rethrown unchecked, so toPlist declares no
			// exception.
			throw new IllegalStateException(e);
		}
	}
}
