package com.ibm.pdq.tools.internal.binder;

import com.ibm.db2.jcc.DB2Connection;
import com.ibm.db2.jcc.SQLJColumnMetaData;
import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.internal.CentralStoreKey;
import com.ibm.pdq.runtime.internal.Configuration;
import com.ibm.pdq.runtime.internal.DataProperties;
import com.ibm.pdq.runtime.internal.FileLoader;
import com.ibm.pdq.runtime.internal.StaticProfileConstants;
import com.ibm.pdq.runtime.internal.db.StaticProfileCaptureHelper;
import com.ibm.pdq.runtime.internal.db.XmlFileHelper;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.runtime.internal.wrappers.StatementExecutionHandler;
import com.ibm.pdq.runtime.internal.xml.XmlTags;
import com.ibm.pdq.runtime.statement.SqlStatementType;
import com.ibm.pdq.tools.internal.PureQueryUtility;
import com.ibm.pdq.tools.internal.StatementUtilities;
import com.ibm.pdq.tools.internal.ToolsLogger;
import com.ibm.pdq.tools.internal.optionsProcessing.ArtifactOptionsSet;

import java.io.InputStream;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.regex.Matcher;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

//
// Parsing the xml Document 
// and fetch out the required pieces of information required for bind
//
public class ProfilerBinderHelper {
	
	private NodeList statementSetList_ = null;
	
	private XmlFileHelper xmlHelper_;
	
	private ArrayList<Integer> bindablePkgIndex_ = new ArrayList<Integer>();  // contains the list of bindable packages
	private ArrayList<Integer> bindableStmtInPkgList_ = new ArrayList<Integer>(); // contains the indexes of the bindable statements in the current package
	private ArrayList<String> originalSqlStmtList_; // contains the original Sql Statements
	private ArrayList<String> bindStatements_; // final sql text used for binding  
	private ArrayList<Integer> bindSectionNum_; // keeps section numbers 
	private ArrayList<SQLJColumnMetaData> hostVariableInfo_; // parameter marker information
	private DB2Connection bindConn_; // Connection used for BINDing 
	private CentralStoreKey xmlKey_;
	InputStream xmlInputStream_ = null;
	private String storedBindOptions_; //Bind Options from pureQueryXml File, if any were stored inside xml
	private boolean prepareOptionReadOnly_;
	private ArrayList<String> sqlId_;
	
	/**
	 * Here we read the pureQuery.xml file.
	 * 
	 */
	public boolean loadData(ArtifactOptionsSet artifactOptionsSet, BindMetaDataInfo bindMetaDataInfo){
		String xmlfileName = artifactOptionsSet.getArtifactName();
		try {
			//check input xml version to see if compatible with the binder version; if not, an exception is thrown
			//to give the user safe landing for incompatible xml files 
			xmlHelper_ = new XmlFileHelper(null);	// Passing null to XmlFileHelper, since we dont have the Load Option Set here 
			xmlKey_ = new CentralStoreKey(xmlfileName, null, false, null);
			// When no file exists, the name is loaded as a resource instead. Under a security
			// manager the lookup runs inside a privileged block.
			if (xmlKey_ == null || !xmlKey_.isInputXmlExists()) {
                // Get as a resource from the current packages. Do not use the ThreadContextClassLoader nor the caller's classLoader.
                try {
                    if (DataProperties.runningUnderSecurityManager_) {
                        xmlInputStream_ = AccessController.doPrivileged(getResourceAsInputStreamUseBinderClassLoaderPriv(xmlfileName));
                    } else {
                        xmlInputStream_ = getResourceAsInputStreamUseBinderClassLoader(xmlfileName);
                    }
                } catch (Exception ex) {
                    throw ExceptionFactory.createDataSQLExceptionForOptimizer(this, Messages.getText("ERR_PROFILER_CAPTURE_FILE_NOT_FOUND", xmlKey_), null, ex, 10505);
                }
			}
			xmlHelper_.initRootElementForXmlDocument(xmlKey_, xmlInputStream_);
			
			Element rootElem = xmlHelper_.getRootElement();
			if (null == rootElem) {
				bindMetaDataInfo.setUtilityResultType(PureQueryUtility.UtilityResultType.FAILURE, Messages.getText("ERR_PUREQUERYXML_INVALID_NAME", xmlfileName));
			} else {
				Configuration.checkCompatibilityOfXmlForClientOptmizer(rootElem);
				// An input that still holds a baseIncrements element fails the load.
				if (rootElem.getElementsByTagName("baseIncrements").getLength() != 0 ) {
					bindMetaDataInfo.setUtilityResultType(PureQueryUtility.UtilityResultType.FAILURE, Messages.getText("ERR_BASEINCREMENT_ELEMENT_PRESENT", xmlfileName, "baseIncrements"));
				}
				//Check for and output any statement sets that need to be configured.
				else if (xmlHelper_.checkIfAnyStatementSetNeedsToBeConfigured()){
					bindMetaDataInfo.setUtilityResultType(PureQueryUtility.UtilityResultType.FAILURE, Messages.getText("ERR_BINDER_PUREQUERYXML_NEEDS_TO_BE_CONFIGURED", xmlfileName));
				} else {				
					//loop to go over and see if there is/are any bindable packages and get their index into the List; save bindable package index.
					int i,j,stmtSetLen;
					String pkgName;
					Element pkgElement = null, stmtsElement = null;
					NodeList slist;
					String requestedBasePackageName = artifactOptionsSet.getArtifactPackage();
					
					boolean foundRequestedBasePackageName = false;
					boolean foundBindablePackage = false;
					statementSetList_ = rootElem.getElementsByTagName("statementSet");
					if(statementSetList_ != null){
						stmtSetLen = statementSetList_.getLength();
						bindMetaDataInfo.setNumInputPackages(stmtSetLen);
						String bindableStmt = null;
						for(i = 0; i < stmtSetLen; ++i){
							pkgElement = (Element)((Element)statementSetList_.item(i)).getElementsByTagName("package").item(0);
							stmtsElement = (Element)((Element)statementSetList_.item(i)).getElementsByTagName("statements").item(0);
							pkgName = pkgElement.getAttribute("name");
							// A null requested package name selects every statementSet. Otherwise
							// only sets whose package name matches exactly are considered.
							if (null == requestedBasePackageName
									|| requestedBasePackageName.equals(pkgName)) {
								bindMetaDataInfo.foundRequestedBasePackageName(null != requestedBasePackageName);
								foundRequestedBasePackageName = true;
								// A missing isBindable attribute reads as "", so the package
								// counts as not bindable.
								if(pkgElement.getAttribute("isBindable").equalsIgnoreCase("true")){
									foundBindablePackage = true;
									int validStmtCount = 0;
									Element secElem = null;
									/*Check if atleast a single Bindable Statement is present in the statements under the statementSet
									 * If atleast one statement is bindable, add the statementSet to the bindablePkgIndex_ list;
									 * otherwise the package is reported as having no bindable statements.
									 */
									slist = stmtsElement.getElementsByTagName("statement");
									int nlLen=0;
									if(slist != null){
										nlLen = slist.getLength();
									}
									// One bindable statement is enough to keep the package, so the
									// scan stops at the first one. validStmtCount is therefore
									// only ever 0 or 1.
									for(j=0;j<nlLen;j++){
										secElem = (Element)slist.item(j);
										bindableStmt = ((Element)(secElem.getElementsByTagName("statementAttributes").item(0))).getAttribute("isBindable");
										if(bindableStmt.equalsIgnoreCase("true")){
											++validStmtCount;
											break;
										}
									}
									if(validStmtCount > 0){                //atleast a single bindable statement is present!
										bindablePkgIndex_.add(new Integer(i));
									} else {
										bindMetaDataInfo.addPackageWithNoBindableStatements(pkgName);
									}
								} else {
									bindMetaDataInfo.addNotBindablePackage(pkgName);
								}
							} // if null == requestedBasePackageName || requestedBasePackageName.equals(pkgName)
						}
					}
					StaticBinderImpl.addErrorsAndWarningsFromBind(bindMetaDataInfo, xmlfileName, requestedBasePackageName, foundBindablePackage, foundRequestedBasePackageName);
				}
			}
		} catch(SQLException se) {
			throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_IO_XML", xmlfileName), se, 10491);
		}
		// Any earlier step that set FAILURE makes this false. Warnings alone leave it true.
		return PureQueryUtility.UtilityResultType.FAILURE!=bindMetaDataInfo.getUtilityResult().utilityResultType;
	}
	
	/**
	 * Additional similar method as mentioned above 
	 * This method is supposed to read from the next bindable package in the statement Set
	 * 
	 * @param pkgIndex
	 */
	protected void loadDataForNextPackage(BindMetaDataInfo bindMetaDataInfo, int pkgIndex) throws SQLException {
		// pkgIndex is a statementSet index taken from getBindablePkgList.
		Element statementSet =  (Element)statementSetList_.item(pkgIndex);	
		Element pkgNode = (Element)statementSet.getElementsByTagName("package").item(0);
		// Now get the attributes from this Package element 
		String collectionName = pkgNode.getAttribute("collection");
		String rootPkgName = pkgNode.getAttribute("name");		
		bindMetaDataInfo.addBindableRootPackageName(rootPkgName);
		String version = pkgNode.getAttribute("version");
		String conToken = pkgNode.getAttribute("consistencyToken");
		String isDDLPackage = pkgNode.getAttribute("isDDLPackage");
		String groupBySpecialRegister = null;
		if(pkgNode.hasAttribute("SQLGroupedBySpecialRegisters")){
			groupBySpecialRegister = pkgNode.getAttribute("SQLGroupedBySpecialRegisters");
		}
		storedBindOptions_ = pkgNode.getAttribute("bindOptions");
		NodeList stmtNodelist = statementSet.getElementsByTagName("statement");
		String forceSingleBindIsolation = pkgNode.getAttribute("forceSingleBindIsolation");
		if(stmtNodelist != null && stmtNodelist.getLength() > 0){ // Found statements list
			populateData(bindMetaDataInfo, statementSet);
			bindMetaDataInfo.setCollectionNameFromPdqxmlOrImpl(collectionName);
			bindMetaDataInfo.setRootPkgName(rootPkgName);
	        bindMetaDataInfo.setForceSingleBindIsolation(Boolean.valueOf(forceSingleBindIsolation));
			// Check the length of collection and package name.
			bindMetaDataInfo.validateCollectionAndPackageNameLength(collectionName, rootPkgName);
			bindMetaDataInfo.setBindStatements(bindStatements_.toArray(new String[bindStatements_.size()]));
			bindMetaDataInfo.setPkgVersion(version);
			bindMetaDataInfo.setIsDDLPackage(Boolean.valueOf(isDDLPackage));
			if(groupBySpecialRegister != null){
				bindMetaDataInfo.setGroupBySpecialRegister(groupBySpecialRegister);
				// NO_SRINFO and MULTI_SRINFO name no single register set. Any other value must
				// parse as an integer index, or NumberFormatException is thrown.
				if(!groupBySpecialRegister.equals("NO_SRINFO") && 
				   !groupBySpecialRegister.equals("MULTI_SRINFO"))
				bindMetaDataInfo.setSpecialRegisterString(xmlHelper_.getSpecialRegisterVal(Integer.parseInt(groupBySpecialRegister)));
			}
			int[] sectionNumArray = new int[bindSectionNum_.size()];
			for (int a=0; a < sectionNumArray.length; a++) {
				sectionNumArray[a] = bindSectionNum_.get(a).intValue();
			}
			bindMetaDataInfo.setSectionNumber(sectionNumArray);
			bindMetaDataInfo.setHostVariableInfo(hostVariableInfo_.toArray(new SQLJColumnMetaData[hostVariableInfo_.size()]));
			bindMetaDataInfo.setConsistencyToken(XmlFileHelper.getConsistencyTokenAsByteArray(conToken));
			// getAttribute returns "" for a missing attribute, so an empty value and a missing one
			// both leave the stored bind options unset.
			if(storedBindOptions_ != null && storedBindOptions_.length() > 0){
				bindMetaDataInfo.setBindOptionsStringFromPureQueryXml(storedBindOptions_);
			}
			bindMetaDataInfo.setOriginalSQLStmtArray_(originalSqlStmtList_.toArray(new String[originalSqlStmtList_.size()]));
			bindMetaDataInfo.setSqlIdArray(sqlId_.toArray(new String[sqlId_.size()])); 
		}
	}
	
	/**
	 * internal method
	 * @return : the list of indexes that are currently of bindable packages
	 */
	public ArrayList getBindablePkgList(){
		// The field itself is returned, so callers see and share later changes to it.
		return bindablePkgIndex_;
	}
	
	/**
	 * It returns the appropriate processed sql text 
	 * is processed sql is not available for some reason, it returns the prepare sql
	 */
	private String getBindableSQL(Element stmtElement){
		String processedSQL = null;
		String prepareSQL = stmtElement.getElementsByTagName("prepareSql").item(0).getTextContent();
		NodeList nl = stmtElement.getElementsByTagName("processedSql");
		// processedSql is used when present and not blank; otherwise prepareSql is used. The
		// original list always receives prepareSql, one entry per call, which keeps it in step
		// with the section list.
		if((nl != null && nl.getLength() > 0) && !nl.item(0).getTextContent().trim().equals("")){
			processedSQL = nl.item(0).getTextContent();
		}
		originalSqlStmtList_.add(prepareSQL);
		if(processedSQL != null){
			return StatementExecutionHandler.filterComments(processedSQL, true);
		}
		return StatementExecutionHandler.filterComments(prepareSQL, true);
	}
	
	/**
	 * It returns the statement Type (such as Update, Insert, Select etc. )
	 */
	private String getStatementType(Element stmtElement){
		return stmtElement.getElementsByTagName("statementType").item(0).getTextContent();
	}
	
	/**
	 * To check if the given statement is bindable or not
	 * Returns TRUE, if isBindable attribute is true else returns FALSE
	 * @return boolean
	 */
	private boolean isBindableStmt(Element stmtElement){
		Element stmtAttrNode = (Element)stmtElement.getElementsByTagName("statementAttributes").item(0);
		String isBindStr = stmtAttrNode.getAttribute("isBindable");
		if(isBindStr.equalsIgnoreCase("true")){
			return true;
		}
		return false;
	}
	
	/**
	 * Returns section number of the statement
	 */
	private Integer getSectionNumber(Element stmtElement){
		// A missing or non-numeric sectionNumber throws NumberFormatException.
		return new Integer(stmtElement.getAttribute("sectionNumber"));
	}
	
	/**
	 * Returns count of reserved sections
	 */
	private int getReservedSectionCount(Element stmtElement){
		int reservedSecCount = 0;
		// A missing attribute reads as "", which gives a count of 0.
		String reserveSecStr = stmtElement.getAttribute("numReservedSections");
		if(reserveSecStr != null && reserveSecStr.length() > 0){
			reservedSecCount = Integer.parseInt(reserveSecStr);
		}
		return reservedSecCount;
	}
	
	/**
	 * It retruns the SQL ID for the given statement
	 */
	private String getSqlID(Element stmtElement){
		return stmtElement.getAttribute("id");
	}
	
	/**
	 * Returns the requested value from the given statementElement
	 * @param stmtElement
	 * @param propName
	 * @return String
	 */
	private String getValuefromStatementAttributes(Element stmtElement, String propName ){
		Element stmtAttrNode = (Element)stmtElement.getElementsByTagName("statementAttributes").item(0);
		// Returning null marks an absent attribute, because getAttribute would return "" for it.
		if(stmtAttrNode.hasAttribute(propName)){
			return stmtAttrNode.getAttribute(propName);
		}	
		return null;
	}
	
	/**
	 * This method basically populates various data structures having
	 * Section Numbers, Bind Statements, Parameter Metadata information and result set Size
	 *  
	 * @param stmtSetNode
	 * @throws SQLException 
	 */
	private void populateData(BindMetaDataInfo bindMetaDataInfo, Element stmtSetNode) throws SQLException{
		int i=0;	// used as an index into number of columns
		int columns = 0;
		boolean[] nullables = null;
		int[] sqlPrecisions = null;
		int[] sqlScales = null;
		long[] sqlLengths = null;
		int[] sqlTypes = null;
		int[] sqlCcsids = null;
		String[] sqlNames = null;
		SQLJColumnMetaData paramMetaDataInfo = null;		
		String sqlStr = null;
		
		NodeList nodelist = stmtSetNode.getElementsByTagName("statement");
		NodeList packageNodeList = stmtSetNode.getElementsByTagName("package");
		Element packageElement = ((null != packageNodeList) && (0 < packageNodeList.getLength())) ? (Element)packageNodeList.item(0) : null;
		String rootPackageName = (null != packageElement) ? packageElement.getAttribute("name") : null;
		if(nodelist != null){
			int len = nodelist.getLength();
			bindMetaDataInfo.setNumInputStatements(len);
			bindMetaDataInfo.setNumDDLStatements(0);
			// The indexes refer to positions in nodelist and are rebuilt for each package.
			bindableStmtInPkgList_ = new ArrayList<Integer>(); //new array list for every package
			for(i=0; i<len; i++){
				Element statementElement = (Element)nodelist.item(i);
				// A statement marked bindable also needs canSQLExecuteStatically to return null.
				// Otherwise the reason is recorded and the statement gets no section.
				if(isBindableStmt(statementElement)){
					// potentially bindable, check whether it can execute statically
					String id = statementElement.hasAttribute("id") ? statementElement.getAttribute("id") : null;
					SqlStatementType sqlStatementType = XmlTags.getStatementTypeFromXmlTag(getStatementType(statementElement));
					boolean doesStatementRequestAGKs = StaticProfileConstants.areAutoGeneratedKeysRequested(statementElement, true);
					String processedSql = XmlFileHelper.getProcessedSql(statementElement);
					boolean isProcessedSqlSet = (null != processedSql) ? StaticProfileConstants.isValueSet(processedSql) : false;
					String sqlString = XmlFileHelper.getElementTextValue(statementElement, "prepareSql", null);
					String reasonSqlCannotExecuteStatically = StaticProfileConstants.canSQLExecuteStatically(bindMetaDataInfo.getDatabaseProductName(), bindMetaDataInfo.getDatabaseVersion(), bindMetaDataInfo.getDatabaseVersionLevel(), 
																											 bindMetaDataInfo.getDatabaseReleaseLevel(), bindMetaDataInfo.getModificationLevel(), rootPackageName,
																											 id, sqlStatementType, doesStatementRequestAGKs, isProcessedSqlSet, sqlString);
					if(null == reasonSqlCannotExecuteStatically){ //is bindable and is supported for executing statically
						bindableStmtInPkgList_.add(new Integer(i));
					} else {// statement is bindable as specified in the xml, but cannot execute statically
						bindMetaDataInfo.addBindableTrueStatementsNotBound(reasonSqlCannotExecuteStatically);
					}
				} else {
					bindMetaDataInfo.incrementNumBindableFalseStatements();
				}
				// DDL statements are counted whether or not they are bindable. The count is reset
				// for each package above.
				if(isDDLStmt((Element)nodelist.item(i))){
					bindMetaDataInfo.incrementNumDDLStatements();
				}
			}
		}
		initialize(bindableStmtInPkgList_.size());
		if(!bindableStmtInPkgList_.isEmpty()){			
			int numHostVars = 0;
			Iterator<Integer> itr = bindableStmtInPkgList_.iterator();
			int ind = 0;
			i=0;
			BindUtils parser = new BindUtils();
			while(itr.hasNext()){
				ind = itr.next().intValue();
				Element nodeElement = (Element)nodelist.item(ind);
				sqlStr = getBindableSQL(nodeElement);			
				// setBindConnection must have been called before a package is loaded, because
				// nativeSQL runs on bindConn_ here.
				sqlStr = BindLexer.removeFinalSemicolon(bindConn_.nativeSQL(sqlStr));
				bindSectionNum_.add(getSectionNumber(nodeElement));		
				sqlId_.add(getSqlID(nodeElement));
				columns = 0;
				int rsHostVarCount = 0;
				int resultSetConcurrencyInt = XmlTags.getConcurrencyNumber(getValuefromStatementAttributes(nodeElement,"resultSetConcurrency"));
				//check if it is a SINGLE_ROW_RESULT type statement or not; 
				//If it is and also the resultset concurrency is update then a runtime exception needs to be thrown
				//as such updates for this typed of statements is not allowed.
				if("SINGLE_ROW_RESULT".equals(getValuefromStatementAttributes(nodeElement,"rowType")) && (resultSetConcurrencyInt == 1008)){
					String id = nodeElement.getAttribute("id");
					throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_STMT_ATTR_MISMATCH", id), null, 10898);
				}
				NodeList topMetaDatalist = nodeElement.getElementsByTagName("parameterMetadata");
				if(topMetaDatalist != null && topMetaDatalist.getLength() > 0){
					Element topMetaDataElement = (Element)topMetaDatalist.item(0);
					NodeList metaDataNodeList = topMetaDataElement.getElementsByTagName("parameter");
					if(metaDataNodeList != null){					
						//reset arrays
						columns = metaDataNodeList.getLength();
						nullables = new boolean[columns];
						sqlPrecisions = new int[columns];
						sqlScales = new int[columns];
						sqlLengths = new long[columns];
						sqlTypes = new int[columns];
						sqlCcsids = new int[columns];
						sqlNames = new String[columns];					
					}
				} 	
				//If the Statement element has the rowType as SINGLE_ROW_RESULT then populate from ResultSetMetaData section as well
				if(getStatementType(nodeElement).equals("QUERY") && 
						("SINGLE_ROW_RESULT".equals(getValuefromStatementAttributes(nodeElement,"rowType"))) && (resultSetConcurrencyInt != 1008)){
					// Get the metadata element first and from there the list of all the column metadata elements
					topMetaDatalist = nodeElement.getElementsByTagName("resultSetMetadata");
					if(topMetaDatalist != null && topMetaDatalist.getLength() > 0){
						Element topMetaDataElement = (Element)topMetaDatalist.item(0);
						NodeList metaDataNodeList = topMetaDataElement.getElementsByTagName("column");				
						if(metaDataNodeList != null && metaDataNodeList.getLength() > 0){
							rsHostVarCount = metaDataNodeList.getLength();
							// The arrays are allocated again at the combined size, which drops the
							// parameter-sized arrays made above. Parameters are filled in only
							// after this block, so no values are lost.
							columns += rsHostVarCount;
							//reset arrays
							nullables = new boolean[columns];
							sqlPrecisions = new int[columns];
							sqlScales = new int[columns];
							sqlLengths = new long[columns];
							sqlTypes = new int[columns];
							sqlCcsids = new int[columns];
							sqlNames = new String[columns];	
							for(int j=0; j<rsHostVarCount; j++){
								Element metaDataElement = (Element)metaDataNodeList.item(j);
								// A missing nullable attribute means nullable. Other missing
								// attributes stay 0 or null.
								if(metaDataElement.hasAttribute("nullable")){
									nullables[j] = Boolean.valueOf(metaDataElement.getAttribute("nullable")).booleanValue();
								} else {
									nullables[j] = true;				
								}
								if(metaDataElement.hasAttribute("precision")){
									sqlPrecisions[j] = new Integer(metaDataElement.getAttribute("precision")).intValue();
								}
								if(metaDataElement.hasAttribute("scale")){
									sqlScales[j] = new Integer(metaDataElement.getAttribute("scale")).intValue();
								}
								if(metaDataElement.hasAttribute("length")){
									sqlLengths[j] = new Integer(metaDataElement.getAttribute("length")).intValue();
								}
								if(metaDataElement.hasAttribute("db2type")){
									sqlTypes[j] = new Integer(metaDataElement.getAttribute("db2type")).intValue();
								}
								if(metaDataElement.hasAttribute("ccsid")){
									sqlCcsids[j] = new Integer(metaDataElement.getAttribute("ccsid")).intValue();
								}
								if(metaDataElement.hasAttribute("columnName")){
									sqlNames[j] = metaDataElement.getAttribute("columnName");
								}
							}
						}
					}
				}
				
				topMetaDatalist = nodeElement.getElementsByTagName("parameterMetadata");
				if(topMetaDatalist != null && topMetaDatalist.getLength() > 0){
					Element topMetaDataElement = (Element)topMetaDatalist.item(0);				
					NodeList metaDataNodeList = topMetaDataElement.getElementsByTagName("parameter");
					if(metaDataNodeList != null && metaDataNodeList.getLength() > 0){											
						// Parameters are placed after any result-set columns. With 2 result
						// columns and 3 parameters, columns is 5: the columns fill slots 0-1 and
						// the parameters fill slots 2-4, while k counts from 0 through the
						// parameter list.
						for(int j=rsHostVarCount, k=0; j<columns; j++,k++){
							Element metaDataElement = (Element)metaDataNodeList.item(k);
							if(metaDataElement.hasAttribute("nullable")){
								nullables[j] = Boolean.valueOf(metaDataElement.getAttribute("nullable")).booleanValue();
							} else {
								nullables[j] = true;				
							}
							if(metaDataElement.hasAttribute("precision")){
								sqlPrecisions[j] = new Integer(metaDataElement.getAttribute("precision")).intValue();
							}
							if(metaDataElement.hasAttribute("scale")){
								sqlScales[j] = new Integer(metaDataElement.getAttribute("scale")).intValue();
							}
							if(metaDataElement.hasAttribute("length")){
								sqlLengths[j] = new Integer(metaDataElement.getAttribute("length")).intValue();
							}
							if(metaDataElement.hasAttribute("db2type")){
								sqlTypes[j] = new Integer(metaDataElement.getAttribute("db2type")).intValue();
							}
							if(metaDataElement.hasAttribute("ccsid")){
								sqlCcsids[j] = new Integer(metaDataElement.getAttribute("ccsid")).intValue();
							}
							if(metaDataElement.hasAttribute("columnName")){
								sqlNames[j] = metaDataElement.getAttribute("columnName");
							}
						}
					}
				}
				if(columns > 0) {
					paramMetaDataInfo = new SQLJColumnMetaData(columns, nullables, sqlPrecisions, sqlScales, sqlLengths, sqlTypes, sqlCcsids, sqlNames);
					// There are two host-variable entries per column, one for the value and one
					// for its indicator.
					numHostVars = paramMetaDataInfo.columns * 2;
				}
				
				processHostVariables(paramMetaDataInfo, numHostVars);
				// A following statement with no parameters then passes null and 0 to
				// processHostVariables instead of this statement's metadata.
				paramMetaDataInfo = null; // so that in next iteration a new object will be created.
				numHostVars = 0;
				if(!getStatementType(nodeElement).equals("QUERY") && !StaticProfileConstants.userSQLIsNestedInASELECTForAGKs(nodeElement)){
					buildNonCursorEntry(bindMetaDataInfo, nodeElement, parser, sqlStr);
				} else { // SQLStatement needs to be treated as a Cursor
					buildCursorEntry(bindMetaDataInfo, nodeElement, parser, sqlStr);
				}
				// Once the original and bind text has been added correctly then decrease the length of the elements to save memories
				bindSectionNum_.trimToSize();
				bindStatements_.trimToSize();
				hostVariableInfo_.trimToSize();
				i++; // process the next statement in the loop
			}	
		}
		// Every bound section needs one entry at the same index in each of these five lists. The
		// MRI paths add their extra sections to all five lists together.
		int sizeOfArray = bindSectionNum_.size();
		assert bindStatements_.size() == sizeOfArray : "size of bindStatements_ array differs from that of bindSectionNum_ array";
		assert hostVariableInfo_.size() == sizeOfArray : "size of hostVariableInfo_ array differs from that of bindSectionNum_ array";
		assert sqlId_.size() == sizeOfArray : "size of sqlId_ array differs from that of bindSectionNum_ array";
		assert originalSqlStmtList_.size() == sizeOfArray : "size of originalSqlStmtList_ array differs from that of bindSectionNum_ array";
	}
	
	/**
	 * setup arrays
	 * @param elementCount unused; the lists grow as entries are added
	 */
	private void initialize(int elementCount) {
		// The lists are created anew for each package, so entries never carry over from the
		// previous package's sections.
		originalSqlStmtList_ = new ArrayList<String>();// Now we dont need the array list to be of a fixed size
		hostVariableInfo_ = new ArrayList<SQLJColumnMetaData>();
		bindStatements_ = new ArrayList<String>();
		bindSectionNum_ = new ArrayList<Integer>();
		sqlId_ = new ArrayList<String>();
	}
	
	/**
	 * process the user parameter markers.
	 * Every user parameter marker needs to be increased to account for its indicator and add in the indicator  
	 * @param paramInfo
	 * @param numHostVars
	 */
	private void processHostVariables(SQLJColumnMetaData paramInfo, int numHostVars) {
		SQLJColumnMetaData hostVarInfo;
		int n, m;
		hostVarInfo = new SQLJColumnMetaData(numHostVars);
		// Each user parameter becomes a pair: its value at index 2*i and its indicator at 2*i+1.
		// Three parameters give six entries, with indicators named ind@1, ind@2 and ind@3, and
		// unnamed values named p0, p1 and p2. When numHostVars is 0 the loop never reads
		// paramInfo, so a null paramInfo is allowed. An empty description is still added, which
		// keeps hostVariableInfo_ at one entry per section.
		for(int i=0; i<numHostVars/2; i++){
			n = i*2;					
			hostVarInfo.sqlTypes[n] = paramInfo.sqlTypes[i];
			hostVarInfo.nullables[n] = paramInfo.nullables[i];
			// DB2 decimal types (484 / 485) carry precision and scale instead of length
			if (((hostVarInfo.sqlTypes[n] == 484) || (hostVarInfo.sqlTypes[n] == 485))) {
				hostVarInfo.sqlPrecisions[n] = paramInfo.sqlPrecisions[i];
				hostVarInfo.sqlScales[n] = paramInfo.sqlScales[i];
				hostVarInfo.sqlLengths[n] = 0;
			} else {
				hostVarInfo.sqlPrecisions[n] = 0; 
				hostVarInfo.sqlScales[n] = 0; 
				hostVarInfo.sqlLengths[n] = paramInfo.sqlLengths[i];
			}
			hostVarInfo.sqlCcsids[n] = paramInfo.sqlCcsids[i];
			if(paramInfo.sqlNames[i] != null && !paramInfo.sqlNames[i].equals("")){
				hostVarInfo.sqlNames[n] = paramInfo.sqlNames[i];
			} else {
				hostVarInfo.sqlNames[n] = "p"+i;
			}
			m = n+1; // Insert Indicator Variable details into hostVarInfo
			hostVarInfo.nullables[m] = false; 
			// Short.SIZE/Byte.SIZE is 16/8, so each indicator is described as a 2-byte value.
			hostVarInfo.sqlLengths[m] = Short.SIZE/Byte.SIZE; // size short
			hostVarInfo.sqlPrecisions[m] = 0; 
			hostVarInfo.sqlScales[m] = 0; 
			hostVarInfo.sqlTypes[m] = 501; // DB2 SMALLINT
			hostVarInfo.sqlNames[m] = "ind@"+(i+1);
		}
		hostVariableInfo_.add(hostVarInfo);
	}
	
	private void buildNonCursorEntry(BindMetaDataInfo bindMetaDataInfo, Element nodeElement, BindUtils parser, String sqlStr) throws SQLException {
		String bindText = sqlStr;
		if(hostVariableInfo_.get(hostVariableInfo_.size()-1).columns > 0) {
			bindText= parser.parseSQLTextForDB2(bindText);
			String not_atomic_clause = " NOT ATOMIC CONTINUE ON SQLEXCEPTION ";
			String multi_row_clause =  " FOR :H ROWS ";
			String atomic_clause = " ATOMIC ";
			if(getStatementType(nodeElement).equals("INSERT") && 
			   "MULTI_ROW_PARAMETERS".equals(getValuefromStatementAttributes(nodeElement, "parameterType")) && 
			   bindMetaDataInfo.isSupportsZosMRIFormat()) {
				bindStatements_.add(bindText);
				int currentSectionNumber = getSectionNumber(nodeElement);
				
				int reservedSections = getReservedSectionCount(nodeElement);
				
				// A missing or zero count is treated as one reserved section. A count above two
				// adds no reserved section and leaves only the base statement.
				if (reservedSections == 0)
				    reservedSections = 1; // use default
				
				
				if(reservedSections == 1) {
					// For example, base section 5 with one reserved section puts the NOT ATOMIC
					// form at section 6.
					int nonAtomicSectionNumber = currentSectionNumber + reservedSections;
					String nonAtomicMRIBindText = bindText + multi_row_clause + not_atomic_clause;
					createReservedSection(nodeElement, nonAtomicSectionNumber, nonAtomicMRIBindText, bindText, hostVariableInfo_.get(hostVariableInfo_.size()-1), false);
				}
				if(reservedSections == 2) {
					int nonAtomicSectionNumber = (currentSectionNumber + reservedSections)-1;
					String nonAtomicMRIBindText = bindText + multi_row_clause + not_atomic_clause;
					createReservedSection(nodeElement, nonAtomicSectionNumber, nonAtomicMRIBindText, bindText, hostVariableInfo_.get(hostVariableInfo_.size()-1), false);
					int atomicSectionNumber = currentSectionNumber + reservedSections;
					String atomicMRIbindText = bindText + multi_row_clause + atomic_clause;
					// The non-atomic section has just appended its own entry. That makes size-2
					// this statement's own description again, without a numRows entry, so each
					// reserved section gets exactly one numRows. For example, base section 5 with
					// two reserved sections binds 5 as given, 6 as NOT ATOMIC and 7 as ATOMIC.
					createReservedSection(nodeElement, atomicSectionNumber, atomicMRIbindText, bindText, hostVariableInfo_.get(hostVariableInfo_.size()-2), false);
				}
				return;
			}
			
			// A MERGE with no parameterType attribute is also handled as multi-row.
			if(getStatementType(nodeElement).equals("MERGE") && 
			  (getValuefromStatementAttributes(nodeElement, "parameterType") == null || getValuefromStatementAttributes(nodeElement, "parameterType").equals("MULTI_ROW_PARAMETERS")) &&
			   bindMetaDataInfo.isSupportsZosMRIFormat()) {		
				int currentSectionNumber = getSectionNumber(nodeElement);
			    int reservedSections = getReservedSectionCount(nodeElement);
				// With no reserved sections the base text is not added. The MRI text then takes
				// the statement's own section and replaces its last host-variable entry instead of
				// adding a new section, so all five lists keep the same length.
				if(reservedSections != 0){
				   bindStatements_.add(bindText);
				}
				int nonAtomicSectionNumber = currentSectionNumber + reservedSections;
				
				Matcher m1 = StaticProfileConstants.asPat.matcher(bindText);
				Matcher m2 = StaticProfileConstants.noAsPat.matcher(bindText);
				
				StringBuffer sb = new StringBuffer();
				//check for cases when 'AS' key word is present in the merge statement or not.
				
				if(m1.find()){
		        m1.appendReplacement(sb, multi_row_clause+" )" +" AS " );
		        m1.appendTail(sb);
				}
				else if(m2.find()){
		        m2.appendReplacement(sb, multi_row_clause+" )" +" ON " );
		        m2.appendTail(sb);
				}
				
				String nonAtomicMRIBindText = sb.toString() + not_atomic_clause;
				if(reservedSections == 0){
				   createReservedSection(nodeElement, nonAtomicSectionNumber, nonAtomicMRIBindText, bindText, hostVariableInfo_.get(hostVariableInfo_.size()-1), true);
				}else{
				   createReservedSection(nodeElement, nonAtomicSectionNumber, nonAtomicMRIBindText, bindText, hostVariableInfo_.get(hostVariableInfo_.size()-1), false);
					
				}

				return;
			}
		}
		// This is reached for statements without parameters and for parameterised statements that
		// take no MRI path. A FOR ROW n OF ROWSET clause is stripped from the bind text and the
		// removal is logged at FINER.
		Matcher m1 = StaticProfileConstants.forRowNOfRowsetPat.matcher(bindText);
		StringBuffer tempSB = new StringBuffer();
		if(m1.find()){
			m1.appendReplacement(tempSB, " ");
			m1.appendTail(tempSB);
			bindText = tempSB.toString();
			ToolsLogger.getLogger().log(Level.FINER, Messages.getText("MSG_PROFILER_UPDATABLE_ROWSET_NOT_SUPPORTED_NOARGS"));
		}
		bindStatements_.add(bindText);
	}

	private void createReservedSection(Element nodeElement, int sectionNumber, String modifiedBindText, String originalSQL, SQLJColumnMetaData hostVarInfoForThisStmt, boolean doReplaceLastStatementDescription) {
		// When replacing, the statement's section, id and original SQL are already recorded.
		// Adding them again would break the equal length of the five lists.
		if(!doReplaceLastStatementDescription){
		   bindSectionNum_.add(new Integer(sectionNumber));		
		   sqlId_.add(getSqlID(nodeElement));
		   originalSqlStmtList_.add(originalSQL);
		}
		addHostVariableForMRI(hostVarInfoForThisStmt, doReplaceLastStatementDescription);
		bindStatements_.add(modifiedBindText);
	}

	private void addHostVariableForMRI(SQLJColumnMetaData hostVarInfoForThisStmt, boolean doReplaceLastStatementDescription) { //hostVarInfoForThisStmt doesn't contain indicator sql info
		//create mriHostVariable
		SQLJColumnMetaData mriHostVar = new SQLJColumnMetaData(hostVarInfoForThisStmt.columns+1);
		mriHostVar.isDescribed = hostVarInfoForThisStmt.isDescribed; 
		
		int destPos = 0;
		if(hostVarInfoForThisStmt.nullables != null){
			 System.arraycopy(hostVarInfoForThisStmt.nullables, 0, mriHostVar.nullables, destPos, hostVarInfoForThisStmt.nullables.length);
		}		
		if(hostVarInfoForThisStmt.sqlCcsids != null){
			System.arraycopy(hostVarInfoForThisStmt.sqlCcsids, 0, mriHostVar.sqlCcsids, destPos, hostVarInfoForThisStmt.sqlCcsids.length);
		}
		if(hostVarInfoForThisStmt.sqlLabels != null){
			System.arraycopy(hostVarInfoForThisStmt.sqlLabels, 0, mriHostVar.sqlLabels, destPos, hostVarInfoForThisStmt.sqlLabels.length);
		}
		if(hostVarInfoForThisStmt.sqlLengths != null){
			System.arraycopy(hostVarInfoForThisStmt.sqlLengths, 0, mriHostVar.sqlLengths, destPos, hostVarInfoForThisStmt.sqlLengths.length);
		}
		if(hostVarInfoForThisStmt.sqlNames != null){
			System.arraycopy(hostVarInfoForThisStmt.sqlNames, 0, mriHostVar.sqlNames, destPos, hostVarInfoForThisStmt.sqlNames.length);
		}
		if(hostVarInfoForThisStmt.sqlPrecisions != null){
			System.arraycopy(hostVarInfoForThisStmt.sqlPrecisions, 0, mriHostVar.sqlPrecisions, destPos, hostVarInfoForThisStmt.sqlPrecisions.length);
		}
		if(hostVarInfoForThisStmt.sqlScales != null){
			System.arraycopy(hostVarInfoForThisStmt.sqlScales, 0, mriHostVar.sqlScales, destPos, hostVarInfoForThisStmt.sqlScales.length);
		}
		if(hostVarInfoForThisStmt.sqlTypes != null){
			System.arraycopy(hostVarInfoForThisStmt.sqlTypes, 0, mriHostVar.sqlTypes, destPos, hostVarInfoForThisStmt.sqlTypes.length);
		}
		// numRows, a 4-byte DB2 INTEGER, is appended after all the copied entries at index
		// columns. A description with 4 entries becomes 5, with numRows at index 4.
		int ndx = hostVarInfoForThisStmt.columns;
		mriHostVar.nullables[ndx] = false;
		mriHostVar.sqlLengths[ndx] = 4;
		mriHostVar.sqlPrecisions[ndx] = 0;       
		mriHostVar.sqlScales[ndx] = 0;   
		mriHostVar.sqlTypes[ndx] = 496; // DB2 INTEGER
		mriHostVar.sqlNames[ndx] = "numRows";
		
		// This is true only for a MERGE with no reserved sections, where the MRI description takes
		// the place of the statement's own.
		if(doReplaceLastStatementDescription){
		   hostVariableInfo_.set(hostVariableInfo_.size()-1, mriHostVar);
		}else{
		   hostVariableInfo_.add( mriHostVar);   
		}
	}

	private void buildCursorEntry(BindMetaDataInfo bindMetaDataInfo, Element nodeElement, BindUtils parser, String sqlStr) throws SQLException {
		int resultSetConcurrencyInt = XmlTags.getConcurrencyNumber(getValuefromStatementAttributes(nodeElement,"resultSetConcurrency"));
		String resultSetHoldability = getValuefromStatementAttributes(nodeElement,"resultSetHoldability");
		String cursorAttributes = getValuefromStatementAttributes(nodeElement,"prepareOptions");
		String cursorName = getValuefromStatementAttributes(nodeElement, "cursorName");
		
		if(cursorName != null && cursorName.trim().length() != 0){
			boolean pdqxmlSaysToUseStaticRowsetCursor = XmlTags.getValueOfBoolean(getValuefromStatementAttributes(nodeElement,"allowStaticRowsetCursors"), false);
			StringBuffer bindTextSB = new StringBuffer();
			boolean bindStaticCursorWithRowsetPositioning = StatementUtilities.checkIfShouldUseRowsetCursorInBindAndStaticExecution(pdqxmlSaysToUseStaticRowsetCursor, bindMetaDataInfo.getDatabaseMetaData(), true);
			// Names starting with DB_PDQ_SPC are used as they are. All other names are quoted, so
			// their case and characters are kept in the DECLARE.
			if(!cursorName.startsWith("DB_PDQ_SPC")){
				cursorName = "\"" + cursorName + "\"";
			}
			bindTextSB.append("DECLARE " + cursorName);
			// This call sets prepareOptionReadOnly_, which the concurrency checks below read, so
			// it must run before them. The flag is updated only when prepareOptions is present.
			appendCursorAttributes(bindTextSB, cursorAttributes, resultSetHoldability, bindStaticCursorWithRowsetPositioning);
			
			if(hostVariableInfo_.get(hostVariableInfo_.size()-1).columns > 0) {
				sqlStr = parser.parseSQLTextForDB2(sqlStr);
			}
			String bindText = bindTextSB.toString() + " FOR " + sqlStr;
			// 1008 and 1007 are the JDBC values of ResultSet.CONCUR_UPDATABLE and
			// CONCUR_READ_ONLY. If a FOR UPDATE OF clause already exists, it is kept and no second
			// clause is added.
			if(1008 == resultSetConcurrencyInt && !prepareOptionReadOnly_){ // if resultsetConcurrency=Update and not readonly
				Matcher m1 = StaticProfileConstants.forUpdateOfPat.matcher(bindText);
				if(!m1.find()){  // Not Found 'FOR UPDATE OF'
					bindText = bindText+ " FOR UPDATE ";
				}
			}  
			else if("SINGLE_ROW_RESULT".equals(getValuefromStatementAttributes(nodeElement,"rowType"))){
				NodeList topMetaDatalist = nodeElement.getElementsByTagName("resultSetMetadata");
				if(topMetaDatalist != null && topMetaDatalist.getLength() > 0){
					Element topMetaDataElement = (Element)topMetaDatalist.item(0);
					NodeList metaDataNodeList = topMetaDataElement.getElementsByTagName("column");
					if(metaDataNodeList != null && metaDataNodeList.getLength() > 0){
						int numOutputHostVars = metaDataNodeList.getLength();
						// A single-row query is rebuilt with one output host variable per result
						// column, then passed through parseSQLTextForDB2 again.
						bindText = BindLexer.getSingleRowQuery(sqlStr, numOutputHostVars);
						bindText = parser.parseSQLTextForDB2(bindText);
					}
				}
			}else if(1007 == resultSetConcurrencyInt || prepareOptionReadOnly_) { // read only concurrency
				// FOR READ ONLY is added only when the text has no FOR READ ONLY, FOR UPDATE OF or
				// FOR FETCH ONLY clause already.
				Matcher m1 = StaticProfileConstants.forReadOnlyPat.matcher(bindText);
				if(!m1.find()){  // Not Found 'FOR READ ONLY'
					m1 =  StaticProfileConstants.forUpdateOfPat.matcher(bindText);
					if(!m1.find()){ // Not found FOR UPDATE OF
						m1 = StaticProfileConstants.forFetchOnlyPat.matcher(bindText);
						if(!m1.find()){ // Not found FOR FETCH ONLY
							bindText = bindText + " FOR READ ONLY ";
						}
					}
				}
			}
			bindStatements_.add(bindText);		
		} else {
			// A cursor-type statement with a missing or blank cursorName cannot be declared, so
			// the bind stops with an error.
			throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_NULL_CURSORNAME", sqlStr, getSqlID(nodeElement)), null, 10773);
		}
	}
	
	private void appendCursorAttributes(StringBuffer bindTextSB, String cursorAttributes, String resultSetHoldability, boolean useRowsetCursorForStatic){
		String scrollStr = "";
		if(cursorAttributes != null){
			/********************************************
			 * Start executing the search patterns on the cursorAttributes
			 *************************************************/
			/*
			 * Remove any "WITH ROWSET POSITIONING" token; rowset positioning
			 * is appended below only when useRowsetCursorForStatic is set
			 */
			String tempStr = cursorAttributes;
			Matcher m1 = StaticProfileConstants.withRowsetPositioningPat.matcher(cursorAttributes);
			StringBuffer tempSB = new StringBuffer();
			if(m1.find()){
				m1.appendReplacement(tempSB, " ");
				m1.appendTail(tempSB);
				tempStr = tempSB.toString();
			}
			
			/*
			 * Check for "FOR UPDATE OF" Clause: If it is present, remove
			 * it as the info is no longer valid	
			 */
			tempSB = new StringBuffer();
			Matcher m2 = StaticProfileConstants.forUpdateOfPat.matcher(tempStr);
			if(m2.find()){ // Found 'FOR UPDATE OF'
				m2.appendReplacement(tempSB, " ");
				m2.appendTail(tempSB);
				tempStr = tempSB.toString();
			}
			tempSB = new StringBuffer();
			
			Matcher m4 =  StaticProfileConstants.forReadOnlyPat.matcher(tempStr);
			if(m4.find()){
				prepareOptionReadOnly_ = true;
		    }
			else{				
				prepareOptionReadOnly_ = false;
			}
			
			/*
			 * Check for Scroll Option from the Cursor Attributes passed
			 */
			
			Matcher m3 = StaticProfileConstants.scrollPat.matcher(tempStr);
			if(m3.find()){
				scrollStr = m3.group(1); 
			}
			bindTextSB.append(" "+ tempSB.toString() +  " " + scrollStr);
		}
		bindTextSB.append(" CURSOR ");
		if(useRowsetCursorForStatic){
			bindTextSB.append(" WITH ROWSET POSITIONING ");
		}
		// WITH HOLD is added only for HOLD_CURSORS_OVER_COMMIT, compared without regard to case.
		if ("HOLD_CURSORS_OVER_COMMIT".equalsIgnoreCase(resultSetHoldability)) {
			bindTextSB.append(" WITH HOLD ");
		}
	}
	
	/*
	 * Takes a DB2Connection and assigns it to the internal BinderConn 
	 */
	public void setBindConnection(DB2Connection bindConn){
		bindConn_ = bindConn;
	}
	
	/** internal function that calls getResourceAsStream over FileLoader.binderClassLoader (requires priv if security manager is running)
	 * If FileLoader.binderClassLoader holds no class loader, this class's resource lookup is used instead.
	 */
	private static InputStream getResourceAsInputStreamUseBinderClassLoader(String resourceName) {
	    // The thread context class loader and the caller's class loader are never consulted here.
	    if (FileLoader.binderClassLoader.get() != null){
            return FileLoader.binderClassLoader.get().getResourceAsStream(resourceName);
	    } else{
            return ProfilerBinderHelper.class.getResourceAsStream(resourceName);
	    }
	}
	/** priv for getResourceAsInputStreamUseBinderClassLoader */
	private static final PrivilegedAction<InputStream> getResourceAsInputStreamUseBinderClassLoaderPriv(final String resourceName) {
	    return new PrivilegedAction<InputStream>() {
	        public InputStream run() {
	            return getResourceAsInputStreamUseBinderClassLoader(resourceName);
	        }
	    };
	}
	
	/**
	 *  returns the XMLHelper
	 */
	public XmlFileHelper getXmlHelper(){
		return xmlHelper_;
	}
	
	// Checks if the statement is a DDL statement
	private boolean isDDLStmt(Element stmtElement){
		Element stmtTypeNode = (Element)stmtElement.getElementsByTagName("statementType").item(0);
		String stmtType = stmtTypeNode.getTextContent();
		if(StaticProfileCaptureHelper.isDDLStatementTag(stmtType)){
			return true;
		}
		return false;		
	}

}
