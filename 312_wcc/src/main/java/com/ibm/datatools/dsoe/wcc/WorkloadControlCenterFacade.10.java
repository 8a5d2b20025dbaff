package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;
import com.ibm.datatools.dsoe.wcc.util.XMLUtility;
import com.ibm.datatools.dsoe.wcc.util.Zip;

import java.io.File;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Static entry points for the workload control center; the per-subsystem lookups read
 * WCCConst.connectionProperties keyed by the connection's DB alias.
 */
public class WorkloadControlCenterFacade
{
  

 
  /**
   * get the explain store procedure name defined for DB2 of a specific version. 
   * @param con The <code>java.sql.Connection</code> that defines the connection and uniquely identifies a DB subsystem.
   * @return the explain store procedure name defined for DB2 subsystem.
   */  
  public static String getExplainSPName(Connection con) 
  {
	  String methodName = "getExplainSPName(Connection con)";
	  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.entryLogTrace(className, methodName, "starts to get the name of explain stored procedure");
   
     String ExplainSPName = null;    
     String alias = WCCConst.getDBAlias(con);
     // Null when the subsystem has no stored properties or they hold no EXPLAIN_SP_NAME.
     if (WCCConst.connectionProperties.get(alias) != null)
     {
    	 HashMap conProperties = (HashMap)WCCConst.connectionProperties.get(alias);
    	 ExplainSPName = (String)conProperties.get("EXPLAIN_SP_NAME");
     } 
     if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.exitLogTrace(className, methodName, "succeeds to get the name of explain stored procedure");
    return ExplainSPName;
  }


  /**
   * get the explain store procedure schema defined for DB2 of a specific version. 
   * @param con The <code>java.sql.Connection</code> that defines the connection and uniquely identifies a DB subsystem.
   * @return the explain store procedure schema defined for DB2 subsystem.
   */  
  public static String getExplainSPSchema(Connection con) 
  {
	  String methodName = "getExplainSPSchema(Connection con)";
	  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.entryLogTrace(className, methodName, "starts to get the schema of explain stored procedure");
   
     String ExplainSPSchema = null;    
     String alias = WCCConst.getDBAlias(con);
     // Null when the subsystem has no stored properties or they hold no EXPLAIN_SP_SCHEMA.
     if (WCCConst.connectionProperties.get(alias) != null)
     {
    	 HashMap conProperties = (HashMap)WCCConst.connectionProperties.get(alias);
    	 ExplainSPSchema = (String)conProperties.get("EXPLAIN_SP_SCHEMA");
     } 
     if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.exitLogTrace(className, methodName, "succeeds to get the schema of explain stored procedure");
    return ExplainSPSchema;
  }

  
  /**
   * Get ADMT version
   * @param con The <code>java.sql.Connection</code> that defines the connection and uniquely identifies a DB subsystem.
   * @return the ADMT version, "OLD" if no properties are known for the subsystem.
   */
  public static String getADMTVersion(Connection con){
	  String methodName = "getADMTVersion(Connection con)";
	  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.entryLogTrace(className, methodName, "starts to get the version of ADMT");
	  String version = "OLD";
	  String alias = WCCConst.getDBAlias(con);
	  if (WCCConst.connectionProperties.get(alias) != null){
		  HashMap conProperties = (HashMap)WCCConst.connectionProperties.get(alias);
		  // "OLD" is returned only when no properties are stored for the alias; if properties
		  // exist but hold no ADMT_VERSION, the result is null.
		  version = (String)conProperties.get("ADMT_VERSION");
	  }
	  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.exitLogTrace(className, methodName, "succeeds to get the version of ADMT");
	  return version;
  }
  
  /**
   * To check if the DB2 is in a data sharing environment
   * @param con The <code>java.sql.Connection</code> that defines the connection and uniquely identifies a DB subsystem.
   * @return boolean indicates if it is running under a data sharing environment.
   */ 
  public static boolean isDataSharing(Connection con) {
	  String methodName = "isDataSharing(Connection con)";
	  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.entryLogTrace(className, methodName, "starts to check whether this is a data sharing environment");
   
     boolean dataSharingEnabled = false;    
     String alias = WCCConst.getDBAlias(con);
     if (WCCConst.connectionProperties.get(alias) != null)
     {
    	 HashMap conProperties = (HashMap)WCCConst.connectionProperties.get(alias);
    	// Only the exact value "Y" counts; a missing entry, "y" or any other value means not data
    	// sharing.
    	if(conProperties.get("DATA_SHARING_ENABLED") != null && conProperties.get("DATA_SHARING_ENABLED").equals("Y"))
    		dataSharingEnabled = true;
     } 
     if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.exitLogTrace(className, methodName, "succeeds to check whether this is a data sharing environment");
    return dataSharingEnabled;
  }

  
  /**
   * Import a workload from a file, with the specified import granularity.
   *
   * @param  con the <code>java.sql.Connection</code> that defines the connection.
   * @param  workloadName name of the importing workload.
   * @param  zipFileName file path and name, either a ".xml" file or a zip file.
   * @param  importGranularity The <code>WorkloadGranularityType</code> the import granularity type for this workload.
   * @return the imported workload if succeed.
   * @throws DuplicateNameException if a workload with the same name exits. 
   * @throws DataAccessException if underline SQL execution failes. 
   * @throws ResourceNotFoundException if system can't find the specified resource. 
   * @throws InSufficientPrivilegeException if the current user does not have the privilege to import the workload from the file. 
   * @throws XMLParserFailException if XML parsing action fails. 
   */
  public static Workload importWorkload(Connection con, String workloadName,String zipFileName, WorkloadGranularityType importGranularity)
          throws DuplicateNameException, DataAccessException, ResourceNotFoundException, InSufficientPrivilegeException,
          XMLParserFailException
  {
	  String methodName = "importWorkload(Connection con, String workloadName,String fileName, WorkloadGranularityType importGranularity)";
	  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.entryLogTrace(className, methodName, "starts to import workload "+workloadName +" from file "+zipFileName);
   
	  // Privilege is checked before the file is touched, so an unauthorized user gets
	  // InSufficientPrivilegeException even for a missing file.
	  UserImpl currentUser = (UserImpl)SecurityManager.getCurrentUser(con);   
	 	  
	  if (!(currentUser.isSysadm() || currentUser.isAuthorized()))
	  {
		  String[] token = { currentUser.getName() };
		  InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010504", token));
		  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			  WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to access wcc.");
		  throw ispe;
	  }
	  
	  
	  String originalFileName = zipFileName;
	  
      File zipFileFrom = new File(zipFileName);
      
      if(!zipFileFrom.exists()){
    	  String[] token = { zipFileName };
          ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010901", token));
          if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        	  WCCConst.exceptionLogTrace(rnfe, className, methodName, "can't find the specified file to import from.");
          throw rnfe;	      
      }
      zipFileName = zipFileFrom.getAbsolutePath();
      
      String xmlName = zipFileFrom.getName();
      boolean fromXML = false;
      
      // A name ending in ".xml" in any letter case is zipped into the temp path first, so both
      // input kinds go through the same unzip path below; for "orders.xml" the temporary archive
      // is "<temp path>orders.zip".
      if(xmlName.toLowerCase().endsWith(".xml")){
    	//xml file, so we need to zip the file
    	  zipFileName = WCCConst.getTempPath() + xmlName.substring(0,xmlName.lastIndexOf(".")) + ".zip";
    	  Zip.zipFile(zipFileName, zipFileFrom.getAbsolutePath());
    	  fromXML = true;
      }

      String tempDirStr = null;
      File tempDir = null;
      Workload wl = null;
      
      
	  try {
		  
		  //create temporary extracting directory
		  int begin = zipFileName.lastIndexOf("\\");
		  int end = zipFileName.lastIndexOf(".");
		  String zipName = zipFileName.substring(begin+1, end);
		  
		  Timestamp currentTime = new Timestamp(Calendar.getInstance().getTime().getTime()); 
		  // The timestamp's '-', ':' and space characters become '.', so each import extracts into
		  // its own directory and repeated imports of the same archive do not collide.
		  tempDirStr = WCCConst.getTempPath() + zipName + String.valueOf(currentTime).replaceAll("-",".").replaceAll(":",".").replaceAll(" ", ".");
		  tempDir = new File(tempDirStr);
		  tempDir.mkdir();
		  
		  //decompress file
		  Zip.unzipFileToDir(zipFileName, tempDirStr);
		  
		  String xmlFileStr = tempDirStr + File.separator + "workload.xml";
		  File file = new File(xmlFileStr);
		  // "workload.xml" in the extracted directory is preferred; otherwise the XML is expected
		  // under the archive's base name, so "orders.zip" falls back to "orders.xml".
		  if (!file.exists() || file.isDirectory())
		  {
			  xmlFileStr = tempDirStr + File.separator + zipName + ".xml";
		  }
		  File xmlFile = new File(xmlFileStr);	  
		  	  
		  // import wl def
		  DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		  factory.setValidating(false);
		  Document doc = null;
		  try {
			  // External entities, external DTD loading, XInclude and entity expansion are
			  // switched off so parsing reads only the extracted file and fetches nothing it
			  // refers to.
			  factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			  factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			  factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			  factory.setXIncludeAware(false);
			  factory.setExpandEntityReferences(false);
			  doc = factory.newDocumentBuilder().parse(xmlFile);
		  } catch (Exception e) {
			  String[] token = { originalFileName };
			  XMLParserFailException xfe = new XMLParserFailException(null, new OSCMessage("14010902", token));
			  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				  WCCConst.exceptionLogTrace(xfe, className, methodName, "failed to parse the file"+xmlFileStr);
			  throw xfe;
		  }
		  // The definition must be imported first: it creates the workload that users, statements
		  // and analysis info are then attached to.
		  wl = importWLDef(doc, workloadName, con, zipFileName, originalFileName);
		  
		  // import user and role
		  ((WorkloadImpl)wl).importUsers(doc);
	
		  // import statements
		  HashMap idMap = null;
		  // Statements are imported for every granularity except definition only; the returned id
		  // map is what the analysis-info import needs to link its data to the new statements.
		  if (importGranularity != WorkloadGranularityType.DEFINATION_ONLY)
		  {
			  idMap = ((WorkloadImpl)wl).importStmts(doc, tempDirStr);
		  }
		
		  // import workload analysis info
		  if (importGranularity == WorkloadGranularityType.DEF_STMTS_ANALYZEINFO)
		  {
			  ((WorkloadImpl)wl).importWorkloadInfo(doc, tempDirStr, idMap);
		  }
		  
		  //set explain status to true
		  ((WorkloadImpl)wl).setExplainStatus(true);
	  } catch(Throwable e){	// to delete extracted file
			  
		  // On failure only files are removed; a workload already defined by importWLDef is not
		  // removed here. The original error is rethrown after cleanup.
		  if(fromXML){
	    	  File toDelete = new File(zipFileName);
	    	  if(toDelete.exists())
	    		  toDelete.delete();
	      }
		  
		  if(tempDir != null){
			  String[] files = tempDir.list();
			  
			  for (int i = 0; i < files.length; i++) {
			      File thisFile = new File(tempDirStr + File.separator + files[i]);
			      thisFile.delete();
			  }
			  tempDir.delete();
		  }
		  
		  throw e;
	  }

	  // The same cleanup runs on success: the temporary zip made from an XML input and the
	  // extracted files are deleted, while the caller's own file is kept.
	  if(fromXML){
    	  File toDelete =  new File(zipFileName);
    	  if(toDelete.exists())
    		  toDelete.delete();
      }
    
	  if(tempDir != null){
		  String[] files = tempDir.list();
		  
		  for (int i = 0; i < files.length; i++) {
		      File thisFile = new File(tempDirStr + File.separator + files[i]);
		      thisFile.delete();
		  }
		  tempDir.delete();
	  } 
	  
	  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.exitLogTrace(className, methodName, "succeeds to import workload " +workloadName+" from file "+zipFileName);
	  
	  return wl;
  }
  
  /**
   * Builds the filters from the "source" elements of the document and defines the workload from
   * them; every structural problem is reported as XMLParserFailException carrying the original
   * file name.
   */
  private static Workload importWLDef(Document doc, String workloadName, Connection con, String zipFileName, String originalFileName)
		  throws XMLParserFailException, DataAccessException, DuplicateNameException, InSufficientPrivilegeException
  {
	  String methodName = "importWLDef(Document doc, String workloadName,Connection con)" +
	        "String fileName, WorkloadGranularityType importGranularity)";
	  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.entryLogTrace(className, methodName, "starts to import workload definaton from Document. ");
	  
	  Element workloadElement = doc.getDocumentElement();
	  
	  // The root element must be "workload"; any other document is rejected before anything is
	  // defined.
	  if (!"workload".equals(workloadElement.getNodeName()))
	  {
	  	XMLParserFailException xfe = new XMLParserFailException(null, new OSCMessage("14010902", new String[] { originalFileName }));
	  	WCCConst.exceptionTraceOnly(xfe, className, methodName, methodName);
	  	throw xfe;
	  }
	  
	  // get wl def info
	  NamedNodeMap workloadAttrs = workloadElement.getAttributes();
	  
	  String wlDescription = XMLUtility.replaceXMLStringToString(workloadAttrs.getNamedItem("description"));
	  if (wlDescription == null) wlDescription = "";
	  
	  // get filter list
	  ArrayList filters = new ArrayList();
      
      // getElementsByTagName matches "source" elements at any depth, not only direct children; a
      // document with none is rejected.
      NodeList srcList = workloadElement.getElementsByTagName("source");
      if (srcList.getLength() <= 0)
      {
      	XMLParserFailException xfe = new XMLParserFailException(null, new OSCMessage("14010902", new String[] { originalFileName }));
      	WCCConst.exceptionTraceOnly(xfe, className, methodName, methodName);
      	throw xfe;
      }
      
      for (int i = 0; i< srcList.getLength(); i++)
      {
      	Element thisSrc = (Element)srcList.item(i);
      	NamedNodeMap srcAttrs = thisSrc.getAttributes();
      	
      	String srcName = XMLUtility.replaceXMLStringToString(srcAttrs.getNamedItem("name"));
      	// A source named "fake source" is skipped and produces no filter.
      	if(srcName.equals("fake source")) continue;
      	String srcDesc = XMLUtility.replaceXMLStringToString(srcAttrs.getNamedItem("description"));
      	if (srcDesc == null) srcDesc = "";
      	String srcType = XMLUtility.replaceXMLStringToString(srcAttrs.getNamedItem("type"));
      	// A source without a type attribute is treated as a file/directory source.
      	int srcTypeInt = SourceType.FILEDIR.toInt();
        if (srcType != null) srcTypeInt = new Integer(srcType);
      	
        boolean fileQualifierExist = false;
        boolean filePathExist = false;
      	List srcConditions = new ArrayList();
      	NodeList srcDtls = thisSrc.getElementsByTagName("source_detail");
        int stmtRuntimeGranularity = 0;
        int objectRuntimeGranularity = 0;
        int explainGranularity = 0;
        int monitorType = 0;
        int srcDtlLength = 0;
      	if(srcDtls != null) srcDtlLength = srcDtls.getLength();
      	for (int j=0; j<srcDtlLength; j++)
      	{
      		Element thisDtl = (Element)srcDtls.item(j);
          	NamedNodeMap thisDtlAttrs = thisDtl.getAttributes();
      		
          	// Condition and operator are trimmed, the value is not.
          	String condition = XMLUtility.replaceXMLStringToString(thisDtlAttrs.getNamedItem("condition")).trim();
          	String operator = XMLUtility.replaceXMLStringToString(thisDtlAttrs.getNamedItem("operator")).trim();
          	String value = XMLUtility.replaceXMLStringToString(thisDtlAttrs.getNamedItem("value"));
          	
            if(srcTypeInt == SourceType.FILEDIR.toInt() && condition.equals("QUALIFIER")) fileQualifierExist = true;
            if(srcTypeInt == SourceType.FILEDIR.toInt() && condition.equals("PATH")) filePathExist = true;
          	// The three granularity values are binary strings, so "101" gives 5; MONITOR_TYPE
          	// below is decimal. These four entries configure the filter and are not kept as
          	// conditions.
          	if(condition.equals("STMT_RUNTIME_GRANULARITY")){
          		stmtRuntimeGranularity = Integer.valueOf(value, 2);
          	}else if(condition.equals("OBJECT_RUNTIME_GRANULARITY")){
          		objectRuntimeGranularity = Integer.valueOf(value, 2);
          	}else if(condition.equals("EXPLAIN_GRANULARITY")){
          		explainGranularity = Integer.valueOf(value, 2);
          	}else if(condition.equals("MONITOR_TYPE")){
          		monitorType  = new Integer(value);
          	}else{
          		Condition thisCondition = new Condition(condition, operator, value);
          		srcConditions.add(thisCondition);
          	}
      	}
      	
      	try {
      	  if (srcTypeInt == SourceType.MONITOR.toInt()){
          	// Monitor sources cannot be imported into a DB2 V8 subsystem; the whole import stops
          	// there.
          	if(WCCConst.isDB2V8(con)){
        	  String[] token = { originalFileName };
        	  XMLParserFailException xfe = new XMLParserFailException(null, new OSCMessage("14010902", token));
        	  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        		  WCCConst.exceptionLogTrace(xfe, className, methodName, "can't migrate monitor workload to v8 subsystem");
        	  throw xfe;
          	}
      		Filter thisFilter =  WCCFilterManager.createMonitorFilter(srcName, srcDesc, MonitorType.getType(monitorType), 
      				STMTRuntimeInfoGranularityType.getType(stmtRuntimeGranularity),
      				ObjectRuntimeInfoGranularityType.getType(objectRuntimeGranularity),
      				ExplainInfoGranularityType.getType(explainGranularity), srcConditions);
      		filters.add(thisFilter);
      	  } else if(srcTypeInt == SourceType.FILEDIR.toInt()){   //set default file path & file qualifier for un-exist attributes
      		// A file/directory source missing PATH or QUALIFIER gets a default: path "C:\TEMP" and
      		// the current user's name as qualifier. An entry already in the file is never
      		// replaced.
      		if(!filePathExist){
      			Condition defaultFilePath = new Condition("PATH", "=", "C:\\TEMP");		
      			srcConditions.add(defaultFilePath);
      		}
      		
      		if(!fileQualifierExist){
      			String defaultQualifier = SecurityManager.getCurrentUser(con).getName();
      			Condition defaultFileQualifier = new Condition("QUALIFIER", "=", defaultQualifier);
      			srcConditions.add(defaultFileQualifier);
      		}
      		Filter thisFilter =  WCCFilterManager.createFilter(srcName, srcDesc, SourceType.getSourceType(srcTypeInt), srcConditions);
      		filters.add(thisFilter);
      	  } else{
      		  Filter thisFilter =  WCCFilterManager.createFilter(srcName, srcDesc, SourceType.getSourceType(srcTypeInt), srcConditions);
        	  filters.add(thisFilter);
      	   }
      	} catch (FilterCreateFailException e){
      		String[] token = { originalFileName };
      		XMLParserFailException xfe = new XMLParserFailException(null, new OSCMessage("14010902", token));
      	    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      		  WCCConst.exceptionLogTrace(xfe, className, methodName, "the source type doesn't supported");
      	    throw xfe;
      	}
      }
      
      // The workload is defined only after every source has been turned into a filter, so a bad
      // source leaves nothing defined by this method.
      WorkloadImpl wl = (WorkloadImpl)defineWorkload(con, workloadName, wlDescription, filters);
      
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.exitLogTrace(className, methodName, "succeeds to import workload defination to workload:"+ workloadName);
	  
      return wl;
  }
  
  private static List warnings = new ArrayList();
  
  private static final String className = "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade";
}
