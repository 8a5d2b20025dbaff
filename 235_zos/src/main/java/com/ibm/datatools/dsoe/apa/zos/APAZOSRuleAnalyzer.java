package com.ibm.datatools.dsoe.apa.zos;

import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.apa.zos.exception.APAZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.apa.zos.exception.APAZOSParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.apa.zos.exception.APAZOSUnsupportedDB2Exception;
import com.ibm.datatools.dsoe.apa.zos.impl.AccessPathZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;

import java.sql.Connection;

/**
 * This interface declares the <i>analyze</i> method to generate <i>AccessPathZOSWarning</i> objects<br>
 * The interface has to be implemented for an <i>AccessPathZOSAnalysisRule</i> object <br>
 * 
 *
 * @see com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarning
 * @see com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisRule
 * 
 *
 */
public interface APAZOSRuleAnalyzer
{
	/**
	 * Generate a list of QB warnings based on the data for the representation
	 * of the access path and the extracted rule of detecting performance issues in access path.
	 * 
	 * @param conn The JDBC Connection
	 * @param explain The data for the representation of the access path
	 * @param parse The parse information of the statement
	 * @param apAnnotateInfo The annotation information
	 * @param apAnalysisInfo The information for access path analysis
	 * @return The list of QB warnings
	 * @throws APAZOSUnsupportedDB2Exception thrown if input DB2 version is not supported 
	 * @throws APAZOSExplainInfoMissingException thrown if explain information is missing
	 * @throws APAZOSParseTreeInfoMissingException thrown if parse information is missing
	 * @throws OSCSQLException thrown if other exceptions occurs
	 */
	public AccessPathZOSWarnings analyze(Connection conn, ExplainInfo explain, ParseInfo parse, AnnotateInfoImpl apAnnotateInfo, AccessPathZOSAnalysisInfoImpl apAnalysisInfo)throws APAZOSUnsupportedDB2Exception, APAZOSExplainInfoMissingException,
	APAZOSParseTreeInfoMissingException, OSCSQLException;
	
	
	/**
	 * Set the access path rule which this rule analyzer belongs to
	 * @param rule The access path rule which this rule analyzer belongs to
	 */
	public void setAccessPathAnalysisRule(AccessPathZOSAnalysisRule rule);
}
