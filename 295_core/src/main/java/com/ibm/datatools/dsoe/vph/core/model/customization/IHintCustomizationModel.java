/*
 * Declares the customization model: target platform and version, workload deployment parameters,
 * the global rules, the per-statement customizations, two text forms and change listener
 * registration. Neither list has a setter, so rules and statements are added and removed through
 * the lists the getters return.
 */
package com.ibm.datatools.dsoe.vph.core.model.customization;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The plan hint customization of a workload or statement: its global rules and statement customizations.
 */
public interface IHintCustomizationModel
{
	public DBPlatform getPlatform();
	public void setPlatform(DBPlatform platform);
	public DBVersion getVersion();
	public void setVersion(DBVersion version);
	public IPropertyContainer getDeploymentParameters();
	public void setDeploymentParameters(IPropertyContainer deploymentParameters);
	public List<IGlobalLevelCustomizationRule> getGlobalLevelRules();
	public List<IStatementHintCustomization> getStatementList();
	/**
	 * toXML and toPlist both declare VPHCoreException. A model can be built again from XML text
	 * through HintCustomizationModelFactory's String variant.
	 */
	public String toXML() throws VPHCoreException;
	/** the customization as the hint procedure (SET_PLAN_HINT) takes it: a property list */
	public String toPlist() throws VPHCoreException;
	public void addModelChangeListener(IHintCustomizationModelChangeListener listener);
	public void fireModelChangeEevent();
	public void removeModelChangeListener(IHintCustomizationModelChangeListener listener);
}
