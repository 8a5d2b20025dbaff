/*
 * Rewrites named host variables such as :empId or :emp.name, and numbered markers such as ?1, into
 * plain ? parameter markers. The constructor takes the host variable marker from the connection's
 * database definition, or uses a colon when there is no connection. replaceHostVars returns XQuery
 * unchanged. For other text it partitions the statement with SQLPartitionScanner through setup,
 * rewrites every region except quoted literals, delimited identifiers and SQL comments, and joins
 * all regions back in their original order.
 */
package com.ibm.datatools.javatool.core.util.parser;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.db.parsers.util.XQueryRecognizer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentExtension3;
import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.text.rules.FastPartitioner;

public class SQLParser {
	final SQLPartitionScanner	scanner					= new SQLPartitionScanner();
	final static String[]		partitionTypes			= SQLPartitionScanner
																.getPartitionTypes();
	/**
	 * Regex fragments for the character a host variable must follow. In the replaceAll replacement
	 * a backslash escapes the next character, so the escaped parenthesis is written back as a
	 * plain parenthesis.
	 */
	private static final String[] hostVarPreceding  ={"=","\\(", " ", ",",};
	private ConnectionInfo conInfo = null;
	/**
	 * This stays null when the definition reports no marker, and replaceHostVars then returns null
	 * for every statement.
	 */
	private String delimiter = null;
	public SQLParser(ConnectionInfo info){
		this.conInfo = info;
		setHostDelimiter();
		}
	
	
	public String replaceHostVars(String statement){
		String hostVarDelimiter = this.delimiter;

		if (hostVarDelimiter == null)
			return null;

		if (statement == null)
			return null;

		//If this is XQuery code, do not replace host vars. Keep them as written.
		XQueryRecognizer xqueryRec = new XQueryRecognizer(statement);
		if(xqueryRec.getIsXQuery()){
			return statement;
		}

		
		IDocument doc = new Document(statement);
		// This must run before getDocumentRegions, which finds the partitioner through the
		// SQL_PARTITIONING name registered here.
		setup(doc);
		StringBuffer stmtBuf = new StringBuffer();
		ITypedRegion[] regions = SQLPartitionScanner
				.getDocumentRegions(doc);
		for (int i = 0; i < regions.length; i++) {
			ITypedRegion region = regions[i];
			int regionOffset = region.getOffset();
			int regionLength = region.getLength();
			String stmtPart = "";
			try {
				// If the range cannot be read, stmtPart stays empty and this region adds nothing
				// to the result.
				stmtPart = doc.get(regionOffset, regionLength);
			} catch (BadLocationException e) {
				// ignore
			}

			if (!region.getType().equals(
					SQLPartitionScanner.SQL_QUOTED_LITERAL) && !region.getType().equals(
							SQLPartitionScanner.SQL_DELIMITED_IDENTIFIER)
					&& !region.getType().equals(
							SQLPartitionScanner.SQL_COMMENT) && !region.getType().equals(
									SQLPartitionScanner.SQL_MULTILINE_COMMENT)) {

				for (int j = 0; j < hostVarPreceding.length; j++) {
					String beforeHostVar = hostVarPreceding[j];
					String startString=beforeHostVar;
					//For Oracle, we need to add the regexp expressions given below
					// to prevent replacing new.var and old.var in :new.var and :old.var
					if(isOracleConnection()) {
						startString="(?!:new\\.)(?!:old\\.)(?!:NEW\\.)(?!:OLD\\.)"+startString;
					}

					// With marker : and the space fragment, ID = :emp.id matches " :emp.id" and
					// becomes ID = ?. The name must start with a letter or $, and so must each
					// part after a dot.
					String varRegEx = startString + hostVarDelimiter
							+ "([a-zA-Z\\$])(\\p{Alnum}|_)*(\\.([a-zA-Z\\$])(\\p{Alnum}|_)*)*";
					Pattern pattern = Pattern.compile(varRegEx,
							java.util.regex.Pattern.CASE_INSENSITIVE);
					Matcher matcher = pattern.matcher(stmtPart);
					while (matcher.find()) {
						stmtPart = matcher.replaceAll(beforeHostVar+"?");
					}
					// numbered markers such as ?1 or ?1.field
					varRegEx = beforeHostVar+"(\\?\\p{Digit}+\\.[a-zA-Z\\$](\\p{Alnum}|_)*|\\?\\p{Digit}+)";
					pattern = Pattern.compile(varRegEx,
							java.util.regex.Pattern.CASE_INSENSITIVE);
					matcher = pattern.matcher(stmtPart);
					while (matcher.find()) {
						stmtPart = matcher.replaceAll(beforeHostVar+"?");
					}
				}
				stmtBuf.append(stmtPart);
			} else
				stmtBuf.append(stmtPart);
		}

		return stmtBuf.toString();

	}


	/**
	 * Registers a new FastPartitioner under SQL_PARTITIONING. A jface Document implements
	 * IDocumentExtension3, so the documents built in replaceHostVars always take this branch,
	 * while other documents get no partitioner.
	 */
	protected void setup(IDocument document) {
		FastPartitioner partitioner = new FastPartitioner(scanner, partitionTypes);
		if (document instanceof IDocumentExtension3) {
			IDocumentExtension3 extension3 = (IDocumentExtension3) document;
			partitioner.connect(document);
			extension3.setDocumentPartitioner(
					SQLPartitionScanner.SQL_PARTITIONING, partitioner);
		}
	}
	
	protected boolean isOracleConnection()
	{
		return conInfo != null && DB2Version.isOracle(ConnectionProfileUtility.getDatabaseDefinition(conInfo.getConnectionProfile()));
	}
	
	/**
	 * Called from the constructor. A null marker from the definition leaves delimiter unset rather
	 * than falling back to the colon.
	 */
	protected void setHostDelimiter(){
		String hostVarDelimiter =  ":";//$NON-NLS-1$
		if(conInfo != null)
			hostVarDelimiter= conInfo.getDatabaseDefinition().getHostVariableMarker(); 
		if (hostVarDelimiter != null)
			this.delimiter = hostVarDelimiter;
	}

}
