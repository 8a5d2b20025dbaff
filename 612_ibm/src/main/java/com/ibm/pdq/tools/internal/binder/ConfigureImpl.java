/*
 * Configures one pureQuery XML capture file per artifact option set. processSingleArtifact
 * optionally validates the schema, then checks the file's version, origin and required options,
 * and returns SKIP or FAILURE early. Otherwise it saves a ".org" copy, migrates and rewrites the
 * file, and passes it to StatementBinderHelper to resolve cursor names and configure packages.
 * processArtifactForTooling turns options-file contents into option sets, runs each through
 * processSingleArtifactAndPrintResult, and always flushes output and cleans up the thread's tools
 * logger. printShowDetails re-reads the file to report package and statement counts.
 */
package com.ibm.pdq.tools.internal.binder;

import com.ibm.pdq.runtime.exception.DataRuntimeException;
import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.exception.WarningFactory;
import com.ibm.pdq.runtime.internal.CentralStoreKey;
import com.ibm.pdq.runtime.internal.Configuration;
import com.ibm.pdq.runtime.internal.db.XmlFileHelper;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.tools.Tool;
import com.ibm.pdq.tools.internal.PureQueryUtility;
import com.ibm.pdq.tools.internal.ToolsLogger;
import com.ibm.pdq.tools.internal.optionsProcessing.ArtifactOptionsSet;
import com.ibm.pdq.tools.internal.optionsProcessing.OptionsProcessor;
import com.ibm.pdq.tools.internal.optionsProcessing.PossibleArgs;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;
import java.sql.Connection;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ConfigureImpl extends PureQueryUtility {

	public ConfigureImpl(PrintWriter printWriter) {
		super(Tool.CONFIGURE, false ,printWriter);
	}
	
	@Override
	protected UtilityResult processSingleArtifact(ArtifactOptionsSet artifactOptionsSet) throws Exception {
		
		String artifactName = artifactOptionsSet.getArtifactName() ;
		
		// Only PUREQUERY_XML_FILE artifacts are accepted; any other type throws a tools exception
		// with code 10778 before the file is opened.
		if (PossibleArgs.PUREQUERY_XML_FILE != artifactOptionsSet.getArtifactType()) {
			//For future 
			throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_ARTIFACT_ILLEGAL_TYPE", new Object[]{artifactOptionsSet.getArtifactType(), artifactName}), null, 10778);
		}

		/*
		 * The schema validation is performed before anything else is done
		 */
		if (artifactOptionsSet.getOptionValueBoolean(PossibleArgs.VALIDATE_XML)) {
			// Validation runs before the file is parsed or copied, so a FAILURE result is returned
			// unchanged and the file on disk is left as it was.
			UtilityResult validateXmlUtilityResult = SchemaValidatorImpl.validatePureQueryXml(artifactName);
			if (UtilityResultType.FAILURE == validateXmlUtilityResult.utilityResultType) {
				return validateXmlUtilityResult;
			}
		}

		CentralStoreKey xmlCapKey = new CentralStoreKey(artifactName, null, false, null);
		File xmlCapFile = new File(artifactName);
		XmlFileHelper xmlFileHelper = new XmlFileHelper(null);
		Integer inputPackageCount = null;
		xmlFileHelper.initRootElementForXmlDocument(xmlCapKey, null);
		// The input package count is taken now, before configuration rewrites the file;
		// printShowDetails prefers this value over re-reading the changed file.
		if (isShowDetailSpecified(artifactOptionsSet)) {
			inputPackageCount = xmlFileHelper.getPackageCount(null);
		}
		
		Element originalRootElement = xmlFileHelper.getRootElement();
		
		//Skip files whose contents are not valid
		if (!xmlFileHelper.verifyFileContents()){
			WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("ERR_ILLEGAL_FILE_CONTENTS", artifactName), 10770, this.getClass(), "runMerge"); 
			 UtilityResult result = new UtilityResult(UtilityResultType.SKIP);
			 result.reason = Messages.getText("ERR_ILLEGAL_FILE_CONTENTS",artifactName); 
			 return result;
		}
		
		//Make sure it is a capture file and that it is consistent with the compatibility matrix of the requirements
		String version = originalRootElement.getAttribute("version");
		// The blank test comes first, so parseVersion never sees an empty or whitespace-only
		// version. A non-numeric version such as "4a" makes parseVersion throw
		// NumberFormatException out of this method. Versions of 4 or above skip the origin check.
		if (version == null || version.matches("\\s*") || parseVersion(version) < 4) {		
			//Older versions are only migrated if the origin type is one of the supported origins
			Node originNode = originalRootElement.getElementsByTagName("originType").item(0);
			String originValue = originNode.getTextContent();
			// Only these four origin values are migrated. Any other origin logs warning 10765 and
			// returns SKIP, so the file is not copied or rewritten.
			if ( !(("ClientOptimizer".equals(originValue)) || ("pureQueryCapture".equals(originValue)) || ("pureQueryCaptureCLI".equals(originValue)) || ("pureQueryCaptureDotNET".equals(originValue)) )){      
							WarningFactory.createPureQueryWarningForToolsLogOnly(Messages.getText("ERR_XML_ORIGIN_NOT_SUP_SKIPPED", originValue, artifactName), 10765, this.getClass(), "runConfigure");
							 UtilityResult result = new UtilityResult(UtilityResultType.SKIP);
							 result.reason = Messages.getText("ERR_XML_ORIGIN_NOT_SUP2", originValue, artifactName);
							 return result;
			}
		}
		Configuration.checkCompatibilityOfXmlForClientOptmizer(originalRootElement);
		
		// Any baseIncrements element at all counts as multiple binds and fails the artifact.
		boolean foundMultipleBinds = originalRootElement.getElementsByTagName("baseIncrements").getLength() !=0;
		boolean isPackageNameMissing = ! artifactOptionsSet.isOptionOrArtifactSpecified(PossibleArgs.ROOT_PKG_NAME);
		// Both problems are collected into one reason. If the root package name is missing and
		// baseIncrements is present, the reason is the root-package message, a newline, then the
		// baseIncrements message. If only one problem applies, the reason holds just that message.
		if (isPackageNameMissing || foundMultipleBinds) { //we need to fail
			UtilityResult result = new UtilityResult(UtilityResultType.FAILURE);
			if (isPackageNameMissing) {
				result.reason = Messages.getText("ERR_ROOTPKGNAME_REQUIRED", PossibleArgs.ROOT_PKG_NAME.externalOptionName());
			}
			if (foundMultipleBinds) {
				//only one
				if (null != result.reason) {
					result.reason = result.reason + "\n";
				} else{
					result.reason = "";
				}
				result.reason = result.reason + Messages.getText("ERR_BASEINCREMENT_ELEMENT_PRESENT", new Object[]{artifactName, "baseIncrements"});
			}
			return result;
		}
		
		//Perform configuration
		StatementBinderHelper binderHelper = new StatementBinderHelper();
		// The backup must be made before migrateAndWriteToFile, because that call writes back to
		// the input file name and would otherwise overwrite the only copy of the original.
		makeCopyOfOriginalFile(xmlCapFile);
		BufferedWriter[] xmlOutputCaptureWriter = new BufferedWriter[1];
		xmlFileHelper.migrateAndWriteToFile(xmlCapKey, xmlOutputCaptureWriter, true, "Configure"); //write to the (independent) input capture file name with migration
		
		boolean cleanOption = artifactOptionsSet.getOptionValueBoolean(PossibleArgs.CLEAN_CONFIGURE);
		NodeList stmtNodeList = originalRootElement.getElementsByTagName("statementSet");
		int len = stmtNodeList.getLength();
		// Each statementSet is resolved separately. The fourth argument is true only for the first
		// set (i == 0).
		for (int i=0; i<len; i++) { //per statement set
			binderHelper.resolveCursorNames(xmlFileHelper, stmtNodeList.item(i), cleanOption, i==0, printWriter_);
		}
		// Positioned-update cursors are resolved once, after the cursor names of every statement
		// set have been resolved.
		binderHelper.resolvePositionUpdateCursors(xmlFileHelper, printWriter_);
		
		// Packages are configured last, after cursor resolution, using the same clean option.
		binderHelper.configurePackages(cleanOption, xmlFileHelper, xmlCapKey, artifactOptionsSet, this.printWriter_);
		UtilityResult utilityResult = new UtilityResult(UtilityResultType.SUCCESS);
		// inputPackageCount is only non-null when show-details was requested, so the result's
		// count stays unset otherwise.
		if (null != inputPackageCount) {
			utilityResult.inputPackageCount = inputPackageCount;
		}
		return utilityResult;
	}
	
	@Override
	protected void printShowDetails(ArtifactOptionsSet artifactOptionsSet, UtilityResult result) {
		// A null option set gives a null artifact name; it is not rejected here.
		String artifactName = null != artifactOptionsSet ? artifactOptionsSet.getArtifactName() : null;
		try {
			// Skipped artifacts print no details.
			if (UtilityResultType.SKIP != result.utilityResultType ) {
				XmlFileHelper xmlHelper = new XmlFileHelper(null);
				xmlHelper.initRootElementForXmlDocument(new CentralStoreKey(artifactName, null, false, null), (InputStream)null);
				// If no count was saved during processing, the count is read from the file as it
				// is now, that is, after configuration.
				int inputPackageCount = (null != result.inputPackageCount) ? result.inputPackageCount.intValue() : xmlHelper.getPackageCount(null); 
				//print specific to this utility  (no adjustments needed for other utilies) 
				this.printMessageLineAndLog("");
				this.printMessageLineAndLog(Messages.getText("MSG_SHOW_DETAILS_START"));
				this.printMessageLineAndLog("");
				
				this.printMessageLineAndLog(Messages.getText("MSG_SHOW_DETAILS_PACKAGE_INPUT", inputPackageCount));
				this.printMessageLineAndLog(Messages.getText("MSG_SHOW_DETAILS_STATEMENTS_INPUT", xmlHelper.getStatementInputCount(null)));
				this.printMessageLineAndLog(Messages.getText("MSG_SHOW_DETAILS_DDLCOUNT", xmlHelper.getDDLStatementCount(null)));
				this.printMessageLineAndLog(Messages.getText("MSG_SHOW_DETAILS_ISBINDABLE_FALSE_PACKAGES_OUTPUT", xmlHelper.getIsBindableFalsePackagesCount(null)));
				this.printMessageLineAndLog(Messages.getText("MSG_SHOW_DETAILS_ISBINDABLE_FALSE_STATEMENTS", xmlHelper.getIsBindablefalseStatementsCount(null)));
				this.printMessageLineAndLog(Messages.getText("MSG_SHOW_DETAILS_PACKAGES_OUTPUT", xmlHelper.getPackageCount(null)));
				this.printMessageLineAndLog(Messages.getText("MSG_SHOW_DETAILS_STATEMENTS_EACH_PACKAGE_START"));
				

				// One line is printed per output package, using the package name and statement
				// count at each index from 0 to count - 1.
				int packageIndex = xmlHelper.getPackageCount(null);
				for(int i=0;i<packageIndex;i++){
					this.printMessageLineAndLog(Messages.getText("MSG_SHOW_DETAILS_STATEMENTS_IN_EACH_PACKAGE",  
							xmlHelper.getPackageNameForPackageIndex(i), xmlHelper.getStatementCountForPackageIndex(i)));
				}
			}		
		} catch (Throwable t) {
			// Any failure while gathering or printing details is rethrown as a tools exception
			// with code 10888 that names the artifact.
			DataRuntimeException dre = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_SHOW_DETAILS_FAILED", new Object[]{artifactName}), t, 10888);
			throw dre;
		}
	}
	
	private int parseVersion(String s) {
		return Integer.parseInt(s);
	}

	private void makeCopyOfOriginalFile(File orgFile) throws IOException {
		// The copy sits next to the canonical path with ".org" appended. An existing copy is
		// overwritten.
		File xmlFileSav = new File(orgFile.getCanonicalPath() + ".org");
		FileInputStream fin = new FileInputStream(orgFile);
		try {
			FileOutputStream fout = new FileOutputStream(xmlFileSav);
			// The nested finally blocks close both streams even if the transfer throws.
			try {
				FileChannel fcin = fin.getChannel();
				FileChannel fcout = fout.getChannel();
				// The whole file is copied with a single transferTo call from offset 0 up to its
				// current size.
				fcin.transferTo(0, fcin.size(), fcout);
				fcin.close();
				fcout.close();
			} finally {
				fout.close();
			}
		} finally {
			fin.close();
		}
	}
	
	private boolean isShowDetailSpecified(ArtifactOptionsSet artifactOptionsSet) {
		return artifactOptionsSet.getOptionValueBoolean(PossibleArgs.SHOW_DETAILS); 
	}
	
	public UtilityResults processArtifactForTooling(List<String[]> optionsFileContents,
													String artifactName) {
		UtilityResults utilityResults = new UtilityResults();
		ArtifactOptionsSet artifactOptionsSets[] = null;
		// A null name or "defaultOptions" throws before the try block, so the logger cleanup in
		// finally does not run for these cases.
		if (null == artifactName) {
			throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_METHOD_NULL_ARG", new Object[]{"getArtifactOptionsSetAndConfigureLoggerForTooling", "artifactToProcessFromTools"}), null, 10826);
		} else if ("defaultOptions".equalsIgnoreCase(artifactName)) {
			throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_TOOL_METHOD_INVOKED_FOR_DEFAULTOPTIONS", new Object[]{"defaultOptions"}), null, 10779);
		}
		 
		try {
			// Inside the try, a null options list is handled by the DataRuntimeException branch
			// below, so it is reported as a general failure rather than thrown.
			if (null == optionsFileContents) {
				throw ExceptionFactory.createDataRuntimeExceptionForToolsOnly(Messages.getText("ERR_METHOD_NULL_ARG", new Object[]{"getArtifactOptionsSetAndConfigureLoggerForTooling", "optionsFileAsProperties"}), null, 10829);
			}
			// A logging-only option set is built first, then expanded into every applicable option
			// set. The expansion also configures the tools logger for this thread.
			ArtifactOptionsSet toolsLoggingOnlyOptionsSet = OptionsProcessor.getToolingArtifactOptionsSet(this.tool_, PossibleArgs.PUREQUERY_XML_FILE, artifactName, null, null, null, null, null, false);
			artifactOptionsSets = OptionsProcessor.getAllArtifactOptionsSetsAndConfigureLogger(toolsLoggingOnlyOptionsSet, utilityWillCreateADatabaseConnection_, optionsFileContents);
			for (ArtifactOptionsSet artifactOptionSet : artifactOptionsSets) {
				// false means details are not printed for each artifact here.
				UtilityResult result = processSingleArtifactAndPrintResult(artifactOptionSet, false ); //do not print detail here
				utilityResults.addResult( result); 
			}	
			
		} catch (DataRuntimeException dre) {
			// If the failure happens before the option sets are built, artifactOptionsSets is
			// still null when it is passed to printFailure.
			utilityResults.generalFailure = true;
			printFailure(dre, null, artifactOptionsSets);
		} catch (Throwable t) {
			utilityResults.generalFailure = true;
			// Any non-DataRuntimeException is wrapped with code 10780 so it is reported through
			// the same printFailure path.
			DataRuntimeException dre = ExceptionFactory.createDataRuntimeExceptionForToolsOnly(this.getMessageForFailure(artifactOptionsSets), t, 10780);
			printFailure(dre, null, artifactOptionsSets);
		} finally {
			// The flush and the logger cleanup are guarded separately, so a failed flush does not
			// stop the cleanup.
			try {
				printWriter_.flush();
			} catch (Throwable t) {
				//nothing can be done
			}
			try {
				// Null is passed because no connection is used here. This restores only the logger
				// and driver log state for the thread, without touching a JCC connection writer.
				ToolsLogger.cleanupLoggerAndDetachDriverManagerLogAndConnectionLog(null);
			} catch (Throwable t) {
				//nothing can be done
			}
		}
		
		return utilityResults;
	}	

}
