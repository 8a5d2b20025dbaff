/*
 * Declares the record of one statement's plan hint analysis, built on SQLInfo. It holds the target
 * platform and version, the graphs generated from the plan keyed by presentation type, the hint
 * customization, the validation and deployment results, timing, status, health, priority and a
 * context object. Besides accessors, it names the lifecycle calls an implementation must supply:
 * loading from a file, saving under a path, writing itself into a DOM document, disposing and
 * cancelling.
 */
package com.ibm.datatools.dsoe.vph.core.model;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.GraphModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceModel;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.core.util.VPHXMLParser;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An access plan hint analysis of one statement: its platform and version, the join graph and join sequence graphs made of its plan, the hint customization, and the validation and deployment results.
 */
public interface VPHInfo extends SQLInfo
{
	public DBPlatform getDBPlatform();
	public DBVersion getDBVersion();
	public void setDBPlatform(DBPlatform platform);
	public void setDBVersion(DBVersion version);
	/**
	 * Keys are GraphPresentationType values, so the map holds at most one graph per presentation,
	 * and a second put for the same type replaces the first. VPHContextInfo records which of these
	 * presentations is selected.
	 */
	public Map<GraphPresentationType, IVPHGraph> getGeneratedGraphModel();
	public void setGeneratedGraphModel(Map<GraphPresentationType, IVPHGraph> generatedGraphModel);
	public boolean dispose() throws DSOEException;
	public void forceCancel();
	public boolean isCanceling();
	/**
	 * load, save, toXML and dispose all declare DSOEException, so callers must handle a failed
	 * read or write. load and dispose also report an outcome as a boolean.
	 */
	public boolean load(String fileName) throws DSOEException;
	public String save(String path) throws DSOEException;
	public Element toXML(Document xmldoc) throws DSOEException;
	public IHintCustomizationModel getHintCustomizationModel();
	public void setHintCustomizationModel(IHintCustomizationModel hintCustomizationModel);
	public DBVersion getVersion();
	public void setVersion(DBVersion version);
	public String getSqlText();
	public void setSqlText(String sqlText);
	public void setBeginTime(Timestamp timestamp);
	public Timestamp getBeginTime();
	public void setEndTime(Timestamp timestamp);
	public Timestamp getEndTime();
	public void setStatus(SQLInfoStatus status);
	public SQLInfoStatus getStatus();
	public void setHealthStatus(HealthStatus status);
	public HealthStatus getHealthStatus();
	public void setPriority(RecommendationPriority priority);
	public RecommendationPriority getPriority();
	/**
	 * There is no setter for the context. Callers take the object this returns and fill in its
	 * SQLID, selection and property containers in place.
	 */
	public VPHContextInfo getContextInfo();
	public IHintDeploymentResult getHintDeploymentResult();
	public void setHintDeploymentResult(IHintDeploymentResult hintDeploymentResult);
	public IHintValidationResult getHintValidationResult();
	public void setHintValidationResult(IHintValidationResult hintValidationResult);
	public Timestamp getExplainTimestamp();
	public void setExplainTimestamp(Timestamp explainTimestamp);
}
