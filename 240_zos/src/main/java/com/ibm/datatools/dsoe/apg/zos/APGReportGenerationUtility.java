package com.ibm.datatools.dsoe.apg.zos;

import com.ibm.datatools.dsoe.apg.zos.model.api.APGDocument;
import com.ibm.datatools.dsoe.apg.zos.model.api.Diagram;
import com.ibm.datatools.dsoe.apg.zos.model.api.DiagramIterator;
import com.ibm.datatools.dsoe.apg.zos.model.api.Node;
import com.ibm.datatools.dsoe.apg.zos.model.impl.AccessPlanGraphModelImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.DiagramImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.DocumentImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.QueryBlockOverviewDiagramImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.QueryBlockOverviewNodeImpl;
import com.ibm.datatools.dsoe.apg.zos.report.APGReportGenerator;
import com.ibm.datatools.dsoe.apg.zos.report.QBSelection;
import com.ibm.datatools.dsoe.apg.zos.report.ReportOptionInfo;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.w3c.dom.Document;

public class APGReportGenerationUtility {
	private static String className=APGReportGenerationUtility.class.getName();
	
	// the APG data model 
	AccessPlanGraphModelImpl model = null;
	
	//Default value of every parameter key.
	private static Properties defaultProperties;
	
	//Overall display option
	public static final String SHOWATTREXPLAIN="SHOWATTREXPLAIN"; //The attribute explaination.
	
	public static final String COLUMNS="Columns";
	public static final String INDEXES="Indexes";
	public static final String TABLESPACE="Tablespace";
	public static final String TABLE_PARTITIONS="Table_Partitions";
	public static final String MULTICOLUMN_STATS="Multicolumn_Stats";
	public static final String MULTICOLUMN_DIST="Multicolumn_Dist";
	public static final String INDEX_KEYS="Indexkeys";

	//global option
	public static final String TABLE="Table";
	public static final String COLUMN_DISTRIBUTION="Coldist";

	//details option
	public static final String STAGE1_PREDICATES="Stage1_Predicates";
	public static final String STAGE2_PREDICATES="Stage2_Predicates";
	public static final String MATCHING_PREDICATES="Matching_Predicates";
	public static final String SCREENING_PREDICATES="Screening_Predicates";
	public static final String JOIN_PREDICATES="Join_Predicates";
	public static final String AFTERJOIN_PREDICATES="Afterjoin_Predicates";
	public static final String SORTKEYS="Sortkeys";
	public static final String PARALLEL_TASKS="Parallel_Tasks";
	public static final String PARALLEL_TASK_MULTIKEYS="Parallel_Task_Multikeys";
		
	// the query block numbers are separated by :, such as 1:2:3
	public static final String QUERYBLOCKS="QUERYBLOCKS";		
	

	//The full file path of the report, such as C:\temp\apg\report.html
	//This is mandatory
	public static final String REPORTFILEPATH="REPORTFILEPATH";
	
	// all the parameters keys
	private static final String[] allParameterKeys=new String[] {
		"GETACCESSPATHHTMLREPORT",
		"GETACCESSPATHTEXTREPORT",
		SHOWATTREXPLAIN,
		COLUMNS,
		INDEXES,
		TABLESPACE,
		TABLE_PARTITIONS,
		MULTICOLUMN_STATS,
		MULTICOLUMN_DIST,
		"ColGroup",
		INDEX_KEYS,
		TABLE,
		COLUMN_DISTRIBUTION,
		STAGE1_PREDICATES,
		STAGE2_PREDICATES,
		MATCHING_PREDICATES,
		SCREENING_PREDICATES,
		JOIN_PREDICATES,	
		AFTERJOIN_PREDICATES,
		SORTKEYS,
		PARALLEL_TASKS,
		PARALLEL_TASK_MULTIKEYS
	};

	/**
	 * The constructor.
	 * @param xmlFileName
	 */
	public APGReportGenerationUtility(String xmlFileName){

		final String methodName = "public APGReportGenerationUtility(String xmlFileName)"; 
		
		// defaultProperties is static, so building it here replaces it for every instance and for
		// the static methods; the static generateAPGReport rebuilds it too. The static helpers
		// read it, so one of these must run before checkInvidParameters or getPropertyValue.
		defaultProperties=new Properties();
		
		for(int i=0;i<allParameterKeys.length;i++){
			String key=allParameterKeys[i];
			defaultProperties.put(key, "YES"); // NO: not set, partially set: All sub-items are not set, YES: fully set.
			//now all are String-based.		
		}
		
		
		if(xmlFileName==null){
			throw new RuntimeException("The XML file name is null");
		}
		

		String xmlFilePath = new String(xmlFileName);
			
		// The parser is given a file URL form of the path rather than the bare file name.
		xmlFilePath="file:\\"+xmlFilePath;			
		
		//parser
		APGXMLParser parser = null;
		parser = InputConst.getProperties().getXMLParser();  	
		// A parse or model failure is only logged and leaves model null; later calls on the
		// instance then throw a RuntimeException instead of the constructor failing.
		try {
			Document doc = APGXMLParser.parse(xmlFilePath);
			this.model = new AccessPlanGraphModelImpl(doc,InputConst.getProperties());
		} catch (Exception er) {
			if ((InputConst.isLogEnabled()) || (InputConst.isTraceEnabled())){				
				InputConst.exceptionLogTrace(er ,className, methodName, er.getMessage());
			}
			this.model=null;
		}
	}
	
	/**
	 * This method is used to check a string is a valid integer or not
	 * @param value
	 * @return
	 */
	private static boolean isInteger(String value){		
		try{
			Integer.parseInt(value);
			return true;
		}catch(NumberFormatException exp)
		{
			return false;
		}
	}	
	
	/**
	 * The property of QUERYBLOCKS can only be a string of multiple query block indexes which are separated by :. For example, QUERYBLOCKS=0:1:20
	 * @param propertyValue
	 * @return
	 */
	private static boolean isQueryBlockSelectionPropertyFormatRight(String propertyValue){
		if(propertyValue==null)
			return false;
		// StringTokenizer drops empty tokens, so "1::2" and a leading or trailing ":" pass; an
		// empty string yields no tokens and is accepted as valid. Each token must parse as an int,
		// so signs are allowed and a value beyond the int range is rejected.
		StringTokenizer token = new StringTokenizer(propertyValue, ":");		
		while(token.hasMoreElements()){
			String queryBlockNo = (String)token.nextToken();		
			if(!isInteger(queryBlockNo))
				return false;
		}
		return true; //All elements are interger.
	}
	
	/**
	 * Find out which user input parameter is invalid, such as whose value is not YES/NO and set the invalid parameter key in a ArrayList. If the input properties parameter is null, all parameters are invalid.
	 * @param properties
	 * @return
	 */
	private static ArrayList checkInvidParameters(Properties properties){
		final String methodName = "private ArrayList checkInvidParameters(Properties properties)";
		if ((InputConst.isLogEnabled()) || (InputConst.isTraceEnabled())){			
			InputConst.entryLogTrace(className, methodName, "Begin to check which parameter in the properties is invalid");
		}
		ArrayList invalidParameters=new ArrayList();
		
		if(properties==null){
			if ((InputConst.isLogEnabled()) || (InputConst.isTraceEnabled())){				
				InputConst.exitLogTrace(className, methodName, "Properties passed in is null.");
			}
			int count=allParameterKeys.length;
			for(int i=0;i<count;i++){
				invalidParameters.add(allParameterKeys[i]);
			}
			invalidParameters.add(QUERYBLOCKS);
		    return invalidParameters;
		}
		
		Enumeration keys=properties.keys();
				
		while(keys!=null && keys.hasMoreElements()){
			String key=(String)keys.nextElement();
			
			String value=(String)properties.get(key);
			//special case for QUERYBLOCKS			
			//the value can only be : separated numbers, such as 0:1
			if(key!=null && QUERYBLOCKS.equals(key.trim())){
				if(!isQueryBlockSelectionPropertyFormatRight(value)){
					if ((InputConst.isTraceEnabled())){						
						InputConst.infoTraceOnly(className, methodName, QUERYBLOCKS+" is invalid.");
					}		
					invalidParameters.add(key);
				}
				continue;
			}
			
			//special case for REPORTFILEPATH
			//the value can be anything, as long as it is not null.
			if(key!=null && REPORTFILEPATH.equals(key.trim())){
				if(value==null){
					invalidParameters.add(key);
				}			
				continue;
			}
			
			//for all other case, the value can only be : YES or NO, which are not case-sensitive.		
			String defaultValue=(String)defaultProperties.get(key);//an unknown key has no default value.
			if(defaultValue==null){
				if ((InputConst.isTraceEnabled())){					
					InputConst.infoTraceOnly(className, methodName, key+" is invalid.");
				}
				invalidParameters.add(key);
				continue;
			}
			
			if(value==null){
				if ((InputConst.isTraceEnabled())){					
					InputConst.infoTraceOnly(className, methodName, key+" is invalid.");
				}
				invalidParameters.add(key);
				continue;
			}			
			// Only YES or NO, ignoring case and surrounding blanks, are accepted.
			if(!value.trim().equalsIgnoreCase("YES") && !value.trim().equalsIgnoreCase("NO")){
				if ((InputConst.isTraceEnabled())){				
					InputConst.infoTraceOnly(className, methodName, key+" is invalid.");
				}
				invalidParameters.add(key);
			}			
		}
		
		//check REPORTFILEPATH, it SHOULD BE IN.	
		if(properties.get(REPORTFILEPATH)==null){
			if ((InputConst.isTraceEnabled())){	
				InputConst.infoTraceOnly(className, methodName, REPORTFILEPATH+" is not set.");
			}
			invalidParameters.add(REPORTFILEPATH);
		}
		
		if ((InputConst.isLogEnabled()) || (InputConst.isTraceEnabled())){			
			InputConst.exitLogTrace(className, methodName, "Exit the method.");
		}		
		return invalidParameters;
	}
	
	/**
	 * Check a diagram with the given index is to be generated report or not.
	 * @index: The index of this diagram.
	 * @return
	 */
	private static boolean isQueryBlockSelected(int index, Properties properties, Properties clonedInitialProperties){
		final String methodName="private boolean isQueryBlockSelected(int index)";

		if ((InputConst.isLogEnabled()) ||(InputConst.isTraceEnabled())){			
			InputConst.entryLogTrace(className,methodName, "Begin to check if the given diagram is to be selected to generate report.");	
		}
		
		if ((InputConst.isTraceEnabled())){	
			InputConst.infoTraceOnly(className,methodName, "The given diagram index is:"+index);
		}
		
		//diagrams to be generated the report.
		String selectedQueryBlocks=(String)properties.get(QUERYBLOCKS); //it is validate.
		
		if ((InputConst.isTraceEnabled())){	
			InputConst.infoTraceOnly(className,methodName, "The value of "+QUERYBLOCKS+" passed in by method process is: "+selectedQueryBlocks);
		}		

		// Lookup order is the call's properties, then the initial properties; QUERYBLOCKS has no
		// default value.
		if(selectedQueryBlocks==null){
			selectedQueryBlocks=(String)clonedInitialProperties.get(QUERYBLOCKS);
		}		
		if ((InputConst.isTraceEnabled())){	
			InputConst.infoTraceOnly(className,methodName, "The initialization value of "+QUERYBLOCKS+" is: "+selectedQueryBlocks);
		}		
		
		//if it is null or empty, no diagram is selected.
		if(selectedQueryBlocks!=null && !selectedQueryBlocks.trim().equals("")){							
			
			//separated by :, such as 0:1
			StringTokenizer token = new StringTokenizer(selectedQueryBlocks, ":");
					
			while(token.hasMoreElements()){
				String queryBlockNo = (String)token.nextToken();		
				int queryBlockIndex=Integer.parseInt(queryBlockNo);
				
				if ((InputConst.isTraceEnabled())){	
					InputConst.infoTraceOnly(className,methodName, "The selected query block index is: "+queryBlockIndex);
				}
					
				if(index==queryBlockIndex){
					if ((InputConst.isLogEnabled()) ||(InputConst.isTraceEnabled())){					
						InputConst.exitLogTrace(className,methodName, "The given diagram is to be selected to generate report.");
					}
					return true;
				}
			}
		}else{//it is null or empty.
			if ((InputConst.isLogEnabled()) ||(InputConst.isTraceEnabled())){				
				InputConst.exitLogTrace(className,methodName, "The initialization value of "+QUERYBLOCKS+" is null or empty. Returns true to exit the method.");
			}
			return false;
		}
		
		
		if ((InputConst.isLogEnabled()) ||(InputConst.isTraceEnabled())){			
			InputConst.exitLogTrace(className,methodName, "The given diagram isn't to be selected to generate report.");
		}
		return false;
	}	
	
	/**
	 * Get the property value from the input properties, return null if both property argument is null and the default one doesn't contain the key.	
	 * @param key
	 * @param properties
	 * @param clonedInitialProperties
	 * @return
	 */
	private static String getPropertyValue(String key, Properties properties, Properties clonedInitialProperties){		
		if(key==null){
			return null;
		}
		
		String propertyValue=null;
		
		if(properties==null){
			propertyValue=clonedInitialProperties.getProperty(key);
		} else {
			propertyValue=properties.getProperty(key);
			if(propertyValue==null){ //if not set in the method call, get it from the initialization value
				propertyValue=clonedInitialProperties.getProperty(key);
			}
		}		
		if(propertyValue==null){//if not set in both set, set it to default.
			return (String)defaultProperties.get(key);
		} 
		return propertyValue;
	} 	
	
	/**
	 * Get all query block diagrams of the given APG document. Throws a RuntimeException if the document is null.
	 * @return
	 */
	public static List getAllQueryBlocksForReport(DocumentImpl document){
		if(document==null){
			throw new RuntimeException("The APG data model is null.");
		}
		ArrayList nameList=new ArrayList();
		
		QueryBlockOverviewDiagramImpl qbOverviewDiagramImpl=document.getQBOverviewDiagramImpl();
		if(qbOverviewDiagramImpl==null){
			DiagramIterator diagrams = document.getAllDiagrams().iterator();
			while (diagrams.hasNext()) {
				Diagram diagram = (Diagram) diagrams.next();				
				nameList.add(diagram);				
			}
			return nameList;			
		}
 
		QueryBlockOverviewNodeImpl qbOverviewNodeImpl=(QueryBlockOverviewNodeImpl)qbOverviewDiagramImpl.getRootNode();
		
		makeQBDiagramSelection(nameList,qbOverviewNodeImpl);
		return nameList;		
	}
	
	/**
	 * Walks the overview tree depth-first: the node's own diagram first, then every vertical child
	 * subtree, then every horizontal child subtree. That order fixes the index each diagram gets
	 * during query block selection, so changing it changes which diagram a given QUERYBLOCKS
	 * number selects.
	 */
	private static void makeQBDiagramSelection(List nameList, QueryBlockOverviewNodeImpl qbOverviewNodeImpl){
		DiagramImpl diagram=qbOverviewNodeImpl.getRefDiagramImpl();
		if(diagram!=null){
			nameList.add(diagram);			
		}
		
		Node[] vChildNodes = qbOverviewNodeImpl.getVChildNodes();
		for(int i=0;i<vChildNodes.length;i++) {
			QueryBlockOverviewNodeImpl childNode=(QueryBlockOverviewNodeImpl)vChildNodes[i]; 
			if(childNode!=null){
				makeQBDiagramSelection(nameList,childNode);
			}									
		} 
		
		Node[] hChildNodes = qbOverviewNodeImpl.getHChildNodes();
		for(int i=0;i<hChildNodes.length;i++) {
			QueryBlockOverviewNodeImpl childNode=(QueryBlockOverviewNodeImpl)hChildNodes[i]; 
			if(childNode!=null){
				makeQBDiagramSelection(nameList,childNode);
			}									
		}		
	}
	
	/**
	 * Get the names of all query blocks in the APG data model. Throws a RuntimeException if the APG model is null.
	 * @return
	 */
	public ArrayList getAllQueryBlocks(){
		if(this.model==null){
			throw new RuntimeException("The APG data model is null.");
		}
		ArrayList nameList=new ArrayList();
		
		DocumentImpl document=(DocumentImpl)this.model.getAPGDocument();
		QueryBlockOverviewDiagramImpl qbOverviewDiagramImpl=document.getQBOverviewDiagramImpl();
		if(qbOverviewDiagramImpl==null){
			DiagramIterator diagrams = document.getAllDiagrams().iterator();
			while (diagrams.hasNext()) {
				Diagram diagram = (Diagram) diagrams.next();				
				nameList.add(diagram.getDiagramName());				
			}
			return nameList;			
		}

		QueryBlockOverviewNodeImpl qbOverviewNodeImpl=(QueryBlockOverviewNodeImpl)qbOverviewDiagramImpl.getRootNode();
		
		makeQBSelection(nameList,qbOverviewNodeImpl);		
		return nameList;
		
	}
	
	/**
	 * Same traversal order as makeQBDiagramSelection, so the names returned here line up with the
	 * diagrams used for report selection. Nodes without a referenced diagram add nothing but their
	 * children are still visited.
	 */
	private static void makeQBSelection(List nameList, QueryBlockOverviewNodeImpl qbOverviewNodeImpl){
		DiagramImpl diagram=qbOverviewNodeImpl.getRefDiagramImpl();
		if(diagram!=null){
			nameList.add(diagram.getDiagramName());			
		}
		
		Node[] vChildNodes = qbOverviewNodeImpl.getVChildNodes();
		for(int i=0;i<vChildNodes.length;i++) {
			QueryBlockOverviewNodeImpl childNode=(QueryBlockOverviewNodeImpl)vChildNodes[i]; 
			if(childNode!=null){
				makeQBSelection(nameList,childNode);
			}									
		} 
		
		Node[] hChildNodes = qbOverviewNodeImpl.getHChildNodes();
		for(int i=0;i<hChildNodes.length;i++) {
			QueryBlockOverviewNodeImpl childNode=(QueryBlockOverviewNodeImpl)hChildNodes[i]; 
			if(childNode!=null){
				makeQBSelection(nameList,childNode);
			}									
		}		
	}	
	
	
	/**
	 * Get properties that will be used to generate report. If a parameter is not set in the properties parameter during the method is called, to get its value, it goes to the initialization value of this parameter, if it is still null, to the default value of it.
	 * @return
	 */	
	private static Properties getReportProperties(Properties properties, Properties clonedInitialProperties){
		final String methodName="private Properties getReportProperties()";
		
		if ((InputConst.isLogEnabled()) ||(InputConst.isTraceEnabled())){			
			InputConst.entryLogTrace(className,methodName, "Begin to generate the properties for access plan graph report generation.");
		}
		
		Properties reportProperties=new Properties();
		
		if ((InputConst.isTraceEnabled())){	
			InputConst.infoTraceOnly(className,methodName, "Proeprties :");
		}		
		
		//all keys except the first two keys.
		int allKeyCount=allParameterKeys.length;
		
		//the first two keys is used for html&txt report generation, can't be set to graph report generator.
		for(int i=2;i<allKeyCount;i++){
			String key=allParameterKeys[i];
			String propertyValue=null;
			
			if(properties==null){
				propertyValue=clonedInitialProperties.getProperty(key);
			} else {
				propertyValue=properties.getProperty(key);
				if(propertyValue==null){//now, it goes to Initialization value to try.
					propertyValue=clonedInitialProperties.getProperty(key);
				}
			}					
			if(propertyValue==null){//finally, the last guy to try, the default value
				propertyValue=(String)defaultProperties.get(key);
			}	
			
			reportProperties.put(key, propertyValue);
			if ((InputConst.isTraceEnabled())){	
				InputConst.infoTraceOnly(className,methodName, key+" :"+propertyValue);
			}
		}		
				
		if ((InputConst.isLogEnabled()) ||(InputConst.isTraceEnabled())){			
			InputConst.entryLogTrace(className,methodName, "Generates the properties for access plan graph report generation successfully.");
		}
		return reportProperties;
	} 
	
	/**
	 * 
	 * @param reportOptions
	 */
	public void generateAPGReport(Properties reportOptions) throws DSOEException{

		final String methodName="public void generateAPGReport(Properties reportOptions)";
		
		if(model==null){
			throw new RuntimeException("The APG data model is null.");
		}
		
		ArrayList invalidParameters=checkInvidParameters(reportOptions);
		// Keys are joined with commas, for example "Columns,QUERYBLOCKS".
		if(invalidParameters.size()>0){
			StringBuffer invalidPropString=new StringBuffer();
			int invalidParameterCount=invalidParameters.size();
			for(int i=0;i<invalidParameterCount;i++){
				String item=(String)invalidParameters.get(i);
				if(i==0) {
					invalidPropString.append(item);
				}else{
					invalidPropString.append(","+item);
				}
			}
			String[] token=new String[1];
			token[0] = invalidPropString.toString();
			APGMessage message = new APGMessage(InputConst.INVALIDATE_CONFIGURE_PARAMETER,token);
			
			if ((InputConst.isLogEnabled()) ||(InputConst.isTraceEnabled())){			
				InputConst.errorLogTrace(className,methodName, "The properties is invalid:"+invalidPropString);
			}
			throw new InvalidConfigurationException(
					null, message);
		}
		
		String reportFilePath=APGReportGenerationUtility.getPropertyValue(APGReportGenerationUtility.REPORTFILEPATH, reportOptions, new Properties());
		if(reportFilePath==null){
			throw new RuntimeException("The report file path is null");
		}
		
		if ((InputConst.isTraceEnabled())){	
			InputConst.infoTraceOnly(className,methodName, "The report file path is :"+reportFilePath);
		}			
		
		//for attributes explaination option and report format type options.			
		Properties reportProperties=APGReportGenerationUtility.getReportProperties(reportOptions, new Properties());
		
		if ((InputConst.isTraceEnabled())){	
			InputConst.infoTraceOnly(className,methodName, "Report configuration properties:"+reportProperties);
		}			
		
		//get APG data model
		APGDocument apgDocument=model.getAPGDocument();
		
		//All query blocks in the APG model.
		List diagrams=getAllQueryBlocksForReport((DocumentImpl)apgDocument);
		
		//To generate the QBSelection list for APG generation. 
		//This listy is used to generate report at overview model.
		ArrayList arrayOfQBs=new ArrayList();
		
		//Select the query blocks from diagrams for APG generation.
		int diagramIndex=0;		
		//Current set of query blocks					
		for(int i=0;diagrams!=null && i<diagrams.size();i++){					
			diagramIndex++;		
			//One diagram
			Diagram diagram=(Diagram)diagrams.get(i);
			
			//To decide if the APG will be generated for this query block
			if(APGReportGenerationUtility.isQueryBlockSelected(diagramIndex, reportOptions, new Properties())){
				//If it is selected to generate APG data.
				QBSelection qbSelection= new QBSelection();
				qbSelection.setDiagram(diagram);
				qbSelection.setSelected(true);
				if ((InputConst.isTraceEnabled())){	
					InputConst.infoTraceOnly(className,methodName, "Diagram("+diagram.getDiagramId()+")"+" Name:"+diagram.getDiagramName());					
				}
				arrayOfQBs.add(qbSelection);
			}			
		}
		
		String showAttriExplainationParameterValue=getPropertyValue(SHOWATTREXPLAIN, reportOptions, new Properties());
		boolean showAttriExplaination=true;
		// Attribute explanations are shown unless the value is NO; since the default is YES this
		// is the usual case.
		if(showAttriExplainationParameterValue!=null && showAttriExplainationParameterValue.trim().equalsIgnoreCase("NO")){
			showAttriExplaination=false;
		}		
		ReportOptionInfo reportOptionInfo=new ReportOptionInfo(apgDocument, showAttriExplaination, arrayOfQBs, reportProperties, "all", reportFilePath);
		
		//the APG report generator.
		APGReportGenerator reportGenerator=null;
		reportGenerator=new APGReportGenerator(reportOptionInfo);
		
		boolean isGenerateHTMLReport=false;
		boolean isGenerateTEXTReport=false;
		
		// These two flags are read straight from the options with no fallback: a missing key means
		// that report format is not produced, unlike the other options which default to YES.
		String tempString=(String)reportOptions.get("GETACCESSPATHHTMLREPORT");
		if(tempString!=null && tempString.trim().equalsIgnoreCase("YES")){
			isGenerateHTMLReport=true;
		}
		
		tempString=(String)reportOptions.get("GETACCESSPATHTEXTREPORT");
		if(tempString!=null && tempString.trim().equalsIgnoreCase("YES")){
			isGenerateTEXTReport=true;
		}	
		
		//generate report here.
		reportGenerator.generateReport(isGenerateHTMLReport, isGenerateTEXTReport);				
	}
	
	/**
	 * Generates the report for the given APG document and opens the generated reports.
	 * @param reportOptions
	 * @throws DSOEException
	 */
	public static void generateAPGReport(Properties reportOptions, APGDocument apgDocument, String viewType) throws DSOEException{
		// Rebuilds the shared static defaults so this static entry point works even if no instance
		// was ever constructed; checkInvidParameters relies on it to tell known keys from unknown
		// ones.
		defaultProperties=new Properties();
		
		for(int i=0;i<allParameterKeys.length;i++){
			String key=allParameterKeys[i];
			defaultProperties.put(key, "YES"); // NO: not set, partially set: All sub-items are not set, YES: fully set.
			//now all are String-based.		
		}		
		
		final String methodName="public void generateAPGReport(Properties reportOptions)";
		
		if(apgDocument==null){
			throw new RuntimeException("The APG data model is null.");
		}
		
		ArrayList invalidParameters=checkInvidParameters(reportOptions);
		if(invalidParameters.size()>0){
			StringBuffer invalidPropString=new StringBuffer();
			int invalidParameterCount=invalidParameters.size();
			for(int i=0;i<invalidParameterCount;i++){
				String item=(String)invalidParameters.get(i);
				if(i==0) {
					invalidPropString.append(item);
				}else{
					invalidPropString.append(","+item);
				}
			}
			String[] token=new String[1];
			token[0] = invalidPropString.toString();
			APGMessage message = new APGMessage(InputConst.INVALIDATE_CONFIGURE_PARAMETER,token);
			
			if ((InputConst.isLogEnabled()) ||(InputConst.isTraceEnabled())){			
				InputConst.errorLogTrace(className,methodName, "The properties is invalid:"+invalidPropString);
			}
			throw new InvalidConfigurationException(
					null, message);
		}
		
		String reportFilePath=APGReportGenerationUtility.getPropertyValue(APGReportGenerationUtility.REPORTFILEPATH, reportOptions, new Properties());
		
		if(reportFilePath==null){
			throw new RuntimeException("The report file path is null");
		}
		
		//trim the trailing "\\" or "/"
		String temp=new String(reportFilePath);
		while(temp.length()>0)
		{
			if(temp.substring(temp.length()-1).equals("\\")||temp.substring(temp.length()-1).equals("/") )
					temp=temp.substring(0, temp.length()-1);
			else
				break;			
		}
		reportFilePath=temp;
		
		if ((InputConst.isTraceEnabled())){	
			InputConst.infoTraceOnly(className,methodName, "The report file path is :"+reportFilePath);
		}			
		
		//for attributes explaination option and report format type options.			
		Properties reportProperties=APGReportGenerationUtility.getReportProperties(reportOptions, new Properties());
		
		if ((InputConst.isTraceEnabled())){	
			InputConst.infoTraceOnly(className,methodName, "Report configuration properties:"+reportProperties);
		}			
		
		//All query blocks in the APG model.
		List diagrams=getAllQueryBlocksForReport((DocumentImpl)apgDocument);
		
		//To generate the QBSelection list for APG generation. 
		//This listy is used to generate report at overview model.
		ArrayList arrayOfQBs=new ArrayList();
		
		//Select the query blocks from diagrams for APG generation.
		int diagramIndex=0;		
		//Current set of query blocks					
		for(int i=0;diagrams!=null && i<diagrams.size();i++){					
			// The counter starts at 0 and is incremented before use, so diagram numbering is
			// 1-based; a QUERYBLOCKS value of 0 matches nothing. The numbers follow the order
			// returned by getAllQueryBlocksForReport.
			diagramIndex++;		
			//One diagram
			Diagram diagram=(Diagram)diagrams.get(i);
			
			//To decide if the APG will be generated for this query block
			if(APGReportGenerationUtility.isQueryBlockSelected(diagramIndex, reportOptions, new Properties())){
				//If it is selected to generate APG data.
				QBSelection qbSelection= new QBSelection();
				qbSelection.setDiagram(diagram);
				qbSelection.setSelected(true);
				if ((InputConst.isTraceEnabled())){	
					InputConst.infoTraceOnly(className,methodName, "Diagram("+diagram.getDiagramId()+")"+" Name:"+diagram.getDiagramName());					
				}
				arrayOfQBs.add(qbSelection);
			}			
		}
		
		String showAttriExplainationParameterValue=getPropertyValue(SHOWATTREXPLAIN, reportOptions, new Properties());
		boolean showAttriExplaination=true;
		if(showAttriExplainationParameterValue!=null && showAttriExplainationParameterValue.trim().equalsIgnoreCase("NO")){
			showAttriExplaination=false;
		}		
		ReportOptionInfo reportOptionInfo=new ReportOptionInfo(apgDocument, showAttriExplaination, arrayOfQBs, reportProperties, viewType, reportFilePath);
		
		//the APG report generator.
		APGReportGenerator reportGenerator=null;
		System.out.println("APG report propers: "+reportProperties);
		reportGenerator=new APGReportGenerator(reportOptionInfo);
		
		boolean isGenerateHTMLReport=false;
		boolean isGenerateTEXTReport=false;
		
		String tempString=(String)reportOptions.get("GETACCESSPATHHTMLREPORT");
		if(tempString!=null && tempString.trim().equalsIgnoreCase("YES")){
			isGenerateHTMLReport=true;
		}
		
		tempString=(String)reportOptions.get("GETACCESSPATHTEXTREPORT");
		if(tempString!=null && tempString.trim().equalsIgnoreCase("YES")){
			isGenerateTEXTReport=true;
		}	
		
		//generate report here.
		reportGenerator.generateReport(isGenerateHTMLReport, isGenerateTEXTReport);
		
		// The report is generated before being opened; a null path from the generator surfaces as
		// an IOException from openReport and is only printed.
		if(isGenerateHTMLReport){
			String path=reportGenerator.getHtmlReport();
			
			try{					
				openReport(path); 							  		    
			}catch(IOException ex){//failing to open the HTML report is not fatal.
				ex.printStackTrace();
			}				
		}
		
		if(isGenerateTEXTReport){
			String path=reportGenerator.getTxtReport();
			
			try{					
				openReport(path); 							  		    
			} catch(IOException ex) {//failing to open the text report is not fatal.
				ex.printStackTrace();
			}				
		}
	}
	
	/**
	 * Opens the given report file with the application registered on the platform.
	 * @param path
	 * @throws IOException
	 */
	private static void openReport(String path) throws IOException {
		if (path == null) {
			throw new IOException("The report path is null");
		}
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
			try {
				Desktop.getDesktop().open(new File(path));
			} catch (IllegalArgumentException ex) {
				throw new IOException(ex.getMessage());
			}
		} else {
			throw new IOException("Opening files is not supported on this platform: " + path);
		}
	}
	
	/**
	 * 
	 * @return
	 */
	public AccessPlanGraphModelImpl getModel()
	{
		return this.model;
	}
	
}
