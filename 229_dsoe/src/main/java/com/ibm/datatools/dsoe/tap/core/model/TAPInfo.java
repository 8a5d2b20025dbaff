/*
 * Holds the header of a tuning report (run status, health, priority, begin and end times, database
 * platform and version, product version and SQL text) next to a TAPModel that carries the report
 * body. load parses an XML file, copies the header from attributes of the root element, and then
 * hands that root to the TAPModel. save checks the status, builds a file name from beginTime and
 * has the TAPModel write the file, passing this object along. A null path sends save through
 * saveAsTemp, which picks a temp directory and calls save again. forceCancel and isCanceling track
 * the STARTED to CANCELING change of the shared status field.
 */
package com.ibm.datatools.dsoe.tap.core.model;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.tap.core.util.TAPLogTracer;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * This class stores the main information of a TAP report, such as priority, health status, status
 * and etc.
 * 
 */
public class TAPInfo implements ITAPInfo 
{
    private static final String className = TAPInfo.class.getName();

	/**
	 * The begin time of this TAPInfo.
	 */
    protected Timestamp beginTime = null;

	/**
	 * The end time of this TAPInfo.
	 */
    protected Timestamp endTime = null;

	/**
	 * The product version that created the report.
	 */
	private String productVersion;

	/**
	 * The database platform name.
	 */
    private String dbPlatform = ""; 

	/**
	 * The database version string.
	 */
    private String dbVersion = ""; 

    /**
     * Null until load or setStatus sets it; save refuses to run while it is null, STARTED or
     * CANCELING.
     */
    private SQLInfoStatus status = null;

    private HealthStatus healthStatus = null;

    /**
     * Starts as HIGH, and load only replaces it when the file's priority attribute matches one of
     * the three known names.
     */
    private RecommendationPriority priority = RecommendationPriority.HIGH;

	/**
	 * The SQL statement text that was tuned and is the subject of this Tap Report.
	 */
    private String sqlText;

	/**
	 * The internal Tap Model that stores the report contents.
	 */
    private TAPModel tapModel = null;
    
    public TAPInfo()
    {
        // Stamped at construction because save derives the file name from it; setBeginTime or load
        // can replace it later.
        this.beginTime = new Timestamp(System.currentTimeMillis());      
    }
    
    public String getSqlText() 
    {
		return sqlText;
	}
	
	public void setSqlText(String sqlText) 
	{
		this.sqlText = sqlText;
	}

	public String getProductVersion() 
	{
		return productVersion;
	}

	public String getDbplatform() 
	{
		return dbPlatform;
	}

	public void setDbplatform(String dbplatform) 
	{
		this.dbPlatform = dbplatform;
	}

	public String getDbversion() 
	{
		return dbVersion;
	}

	public void setDbversion(String dbversion) 
	{
		this.dbVersion = dbversion;
	}

	public TAPModel getTapModel() 
	{
		return tapModel;
	}

	public void setTapModel(TAPModel tapModel) 
	{
		this.tapModel = tapModel;
	}

    public void setProductVersion(String productVersion) 
    {
    	this.productVersion = productVersion;
	}

    /**
     * Drops both timestamps and always reports false. A later save then has no beginTime to build
     * a file name from.
     */
    public boolean dispose() throws DSOEException 
    {
		beginTime = null;
		endTime = null;
		return false;
	}

	public void forceCancel() 
	{
		// Cancelling is only allowed from STARTED; any other status, including null, throws
		// instead of being overwritten.
		if(SQLInfoStatus.STARTED == status)
			status = SQLInfoStatus.CANCELING;
		else		
			throw new RuntimeException("The status wasn't set to 'CANCELING', because the initial status isn't 'START'.");
		
		return;
	}

	public Timestamp getBeginTime() 
	{
		return beginTime;
	}

	public Timestamp getEndTime() 
	{
		return endTime;
	}

	public HealthStatus getHealthStatus() 
	{
		return healthStatus;
	}

	public RecommendationPriority getPriority() 
	{
		return priority;
	}

	public SQLInfoStatus getStatus() 
	{
		return status;
	}

	public boolean isCanceling() 
	{
		if(SQLInfoStatus.CANCELING == status)
			return true;
		else
			return false;
	}

	/**
	 * Returns true only after every header attribute and the model have been read. It returns
	 * false when the XML can't be parsed or read, or the root element is missing. Any other
	 * failure, such as a malformed timestamp, is wrapped in a DSOEException.
	 */
	public boolean load(String fileName) throws DSOEException
	{
		String functionName = "load tapInfo from " + fileName;

		try
		{
			String attributeValue = null;

			if (tapModel == null)
				tapModel = new TAPModel();

			File xmlFile = new File(fileName);

			if (!xmlFile.exists())
				;

			// The model is emptied before parsing starts, so a parse that fails still leaves it
			// cleared. Header fields keep their earlier values unless the new file supplies them.
			tapModel.clear();

			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

			// DTD validation is off, so the report is only checked for being well-formed.
			factory.setValidating(false);

			DocumentBuilder builder = null;

			try
			{
				// do not resolve external entities or DTDs from the report file
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				factory.setExpandEntityReferences(false);

				builder = factory.newDocumentBuilder();
				Document doc = builder.parse(xmlFile);

				if (doc == null)
				{
					OSCMessage msg = new OSCMessage("01010501", xmlFile.toString());
					throw new XMLParserFailException(null, msg);
				}

				Element root = doc.getDocumentElement();

				if (root == null)
					return false;

				// read status.
				attributeValue = root.getAttribute("status");
				// DOM returns an empty string for a missing attribute, so blank and absent values
				// both skip this block and leave the previous status in place. The value must
				// match an enum's toString exactly, case included. Anything else, for example a
				// lower-case "completed", also leaves status unchanged.
				if (attributeValue != null && !attributeValue.trim().equals(""))
				{
					String statusStr = attributeValue;
					if (statusStr != null && statusStr.equals(SQLInfoStatus.STARTED.toString()))
						status = SQLInfoStatus.STARTED;
					if (statusStr != null && statusStr.equals(SQLInfoStatus.FAILED.toString()))
						status = SQLInfoStatus.FAILED;
					if (statusStr != null && statusStr.equals(SQLInfoStatus.CANCELING.toString()))
						status = SQLInfoStatus.CANCELING;
					if (statusStr != null && statusStr.equals(SQLInfoStatus.CANCELLED.toString()))
						status = SQLInfoStatus.CANCELLED;
					if (statusStr != null && statusStr.equals(SQLInfoStatus.COMPLETED.toString()))
						status = SQLInfoStatus.COMPLETED;
				}

				attributeValue = root.getAttribute("healthStatus");
				if (attributeValue != null && !attributeValue.trim().equals(""))
				{
					String healthStatusStr = attributeValue;
					if (healthStatusStr != null && healthStatusStr.equals(HealthStatus.BAD.toString()))
						healthStatus = HealthStatus.BAD;
					if (healthStatusStr != null && healthStatusStr.equals(HealthStatus.FAIR.toString()))
						healthStatus = HealthStatus.FAIR;
					if (healthStatusStr != null && healthStatusStr.equals(HealthStatus.GOOD.toString()))
						healthStatus = HealthStatus.GOOD;
					if (healthStatusStr != null && healthStatusStr.equals(HealthStatus.NA.toString()))
						healthStatus = HealthStatus.NA;
				}

				attributeValue = root.getAttribute("priority");
				if (attributeValue != null && !attributeValue.trim().equals(""))
				{
					String priorityStr = attributeValue;
					if (priorityStr.equals(RecommendationPriority.HIGH.toString()))
						priority = RecommendationPriority.HIGH;
					else if (priorityStr.equals(RecommendationPriority.LOW.toString()))
						priority = RecommendationPriority.LOW;
					else if (priorityStr.equals(RecommendationPriority.MEDIUM.toString()))
						priority = RecommendationPriority.MEDIUM;
				}

				attributeValue = root.getAttribute("beginTime");
				if (attributeValue != null && !attributeValue.trim().equals(""))
				{
					String beginTimeStr = attributeValue;
					// Timestamp.valueOf needs the JDBC escape form yyyy-mm-dd hh:mm:ss[.f...]. Any
					// other text throws IllegalArgumentException, which the outer catch turns into
					// a DSOEException.
					if (beginTimeStr != null)
						beginTime = Timestamp.valueOf(beginTimeStr);
				}

				attributeValue = root.getAttribute("endTime");
				if (attributeValue != null && !attributeValue.trim().equals(""))
				{
					String endTimeStr = attributeValue;
					if (endTimeStr != null)
						endTime = Timestamp.valueOf(endTimeStr);
				}

				attributeValue = root.getAttribute("dbplatform");
				if (attributeValue != null && !attributeValue.trim().equals(""))
					dbPlatform = attributeValue;

				attributeValue = root.getAttribute("dbversion");
				if (attributeValue != null && !attributeValue.trim().equals(""))
					dbVersion = attributeValue;
				
				attributeValue = root.getAttribute("productVersion");
				if (attributeValue != null && !attributeValue.trim().equals(""))
					productVersion = attributeValue;

				// Runs last, after the header fields are set, and hands the same root element to
				// the model so it can read the body.
				tapModel.load(root);
				return true;
			}
			catch (SAXException e)
			{
				e.printStackTrace();
				return false;
			}
			catch (IOException e)
			{
				e.printStackTrace();
				return false;
			}
			catch (ParserConfigurationException e)
			{
				e.printStackTrace();
				return false;
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			throw new DSOEException(e);
		}
	}
	
	/**
	 * Returns the written file's path, or null when the model reported a parser, transform or I/O
	 * failure. A null path routes through saveAsTemp, which re-enters this method with a
	 * directory; the status checks have already passed by then.
	 */
	public String save(String path) throws DSOEException 
	{
		if(getStatus() == null)
			throw new RuntimeException ("The TAPinfo can't be saved because its status is null.");
		else if(getStatus() == SQLInfoStatus.CANCELING || getStatus() == SQLInfoStatus.STARTED)
			throw new RuntimeException ("The TAPinfo can't be saved because its status is " + getStatus() + ".");
		
		if (path == null) 
		{
			return saveAsTemp();
		}
		
		if (path.endsWith(File.separator)) 
		{
			// Only one trailing separator is removed, so "out/" becomes "out" and the name below
			// comes out as "out/tapInfo_<stamp>.xml".
			path = path.substring(0, path.length() - 1);
		}
		
		// Every space, hyphen, colon and dot in beginTime's text is turned into an underscore. A
		// stamp shaped like "yyyy-mm-dd hh:mm:ss.f" becomes "yyyy_mm_dd_hh_mm_ss_f". Two saves
		// with the same beginTime into the same directory therefore target the same file.
		String fileName = path + File.separator + "tapInfo_" + this.beginTime.toString().replace(' ', '_').replace('-', '_').replace(':', '_').replace('.', '_') + ".xml";

		// A failed write returns null instead of the file name.
		if (!saveWithFileName(fileName))
		{
			return null;
		}
		
		return fileName;
	}

	/**
	 * Returns false for parser, transformer and I/O failures so the caller can return null. Every
	 * other Throwable, including the missing-model error thrown below, is wrapped in a new
	 * DSOEException by the outer catch.
	 */
	private boolean saveWithFileName(String fileName) throws DSOEException
	{
		String methodName = "saveWithFileName(String fileName)";
		
		if(TAPLogTracer.isTraceEnabled())
			TAPLogTracer.entryTraceOnly(className, methodName, "Starts to save the tap info a file: " + fileName);
		
		try
		{
			if(tapModel == null)
			{
				if(TAPLogTracer.isTraceEnabled())
					TAPLogTracer.traceOnly(className, methodName, "tapModel = null");
				// This exception is raised inside the outer try, so the caller receives it wrapped
				// in a further DSOEException rather than as thrown here.
				DSOEException exp = new DSOEException(null);
				exp.setDescription("TAP Model is null");
				throw exp;	
			}

	        
	        try 
	        {
				// The model does the actual writing and gets this object so it has access to the
				// header fields.
				tapModel.save(fileName, this);
			}
	        catch (ParserConfigurationException e) 
	        {
				e.printStackTrace();
				if(TAPLogTracer.isTraceEnabled())
					TAPLogTracer.entryTraceOnly(className, methodName, e.getMessage());
				return false;
			}
	        catch (TransformerException e) 
	        {			
				e.printStackTrace();
				if(TAPLogTracer.isTraceEnabled())
					TAPLogTracer.entryTraceOnly(className, methodName, e.getMessage());
				return false;
			} 
	        catch (IOException e) 
	        {			
				e.printStackTrace();
				if(TAPLogTracer.isTraceEnabled())
					TAPLogTracer.entryTraceOnly(className, methodName, e.getMessage());
				return false;
			}
	        
	        if(TAPLogTracer.isTraceEnabled())
				TAPLogTracer.exitTraceOnly(className, methodName, "Succeeds to save the tap info a file: " + fileName);
	        
	        return true;
		}
		catch(Throwable t)
		{
			t.printStackTrace();
			
			//exception convert to DSOE exception
			throw new DSOEException(t);
		}
	}

	private String saveAsTemp() throws DSOEException  
	{
		String methodName = "saveAsTemp";
        
		if(TAPLogTracer.isTraceEnabled())
			TAPLogTracer.entryTraceOnly(className, methodName, "Starts to saveAsTemp");
        
		String path = null;
		if(TAPLogTracer.isTraceEnabled())
			TAPLogTracer.entryTraceOnly(className, methodName, "save to TEMP_PATH -- " + DSOEConstants.TEMP_PATH);

		// Falls back to a fixed Windows-style directory when the shared temp path is unset;
		// otherwise it writes into DSOEConstants.TEMP_PATH.
		if (DSOEConstants.TEMP_PATH == null)
		{
			path = "C:\\DATA\\temp";
		}
		else
		{
			path = DSOEConstants.TEMP_PATH;
		}

		if(TAPLogTracer.isTraceEnabled())
			TAPLogTracer.entryTraceOnly(className, methodName, "Starts to saveAsTemp: in " + path);
		
		try
		{
			// Calls back into save with a non-null directory. The result is the file name, or null
			// if the write reported failure.
			path = save(path);
		}
		catch(DSOEException exp)
		{
			
			if(TAPLogTracer.isTraceEnabled())
				TAPLogTracer.entryTraceOnly(className, methodName, exp.getMessage());
			throw exp;
		}
    
		return path;
	}
	
	public void setBeginTime(Timestamp beginTime)
    {
        this.beginTime = beginTime;
    }

    public void setEndTime(Timestamp endTime)
    {
        this.endTime = endTime;
    }

    /**
     * No transition check is made here, unlike forceCancel. Any value, null included, is stored as
     * is, and that decides whether save will accept the object.
     */
    public void setStatus(SQLInfoStatus stat)
    {
        this.status = stat;
    }

    public void setHealthStatus(HealthStatus healthStatus)
    {
        this.healthStatus = healthStatus;
    }
    
    public void setPriority(RecommendationPriority priority)
    {
        this.priority = priority;
    }
}
