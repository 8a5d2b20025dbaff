package com.ibm.pdq.runtime.internal.xml;

import com.ibm.pdq.runtime.statement.SqlStatementType;
import com.ibm.pdq.tools.internal.StatementUtilities;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

/**
 * Buffers the whole document in a StringWriter and passes it to the caller's writer only in
 * endDocument. The captureRecord counts are known only at the end.
 */
public class PDQXmlWriter {
	/** the encoding of the output */
	private String encoding_;

	/** string builder to store everything until terminated */
	private StringWriter writer_;

	/** caller specified writer */
	private Writer userWriter_;

	/**
	 * Reset at the start of each document and each statement set, so numbering restarts at 1 in
	 * every set.
	 */
	private int currentSectionNum_; // We have to generate the section numbers in the saveFile, which means
									// we have to keep track of it.

	/**
	 * Create a new PDQXmlWriter that writes UTF-8 to the given stream
	 * 
	 * @param writer the output stream to write to
	 */
	public PDQXmlWriter(OutputStream writer) {
		try {
			encoding_ = "UTF-8";
			// Java platforms always support UTF-8, so the catch is not expected to run.
			userWriter_ = new OutputStreamWriter(writer, "UTF-8");
			// store everything until terminated
			writer_ = new StringWriter();
		} catch (UnsupportedEncodingException ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * The encoding is only written into the XML declaration. It is not checked against the
	 * encoding the given writer actually uses.
	 */
	public PDQXmlWriter(Writer writer, String encoding) {
		userWriter_ = writer;
		// store everything until terminated
		writer_ = new StringWriter(); 
		encoding_ = encoding;
	}

	/**
	 * Perform a complete full write of a PDQXML
	 * 
	 * @param pdqXml
	 * @throws IOException
	 */
	public void write(PDQXml pdqXml) throws IOException {
		startDocument(pdqXml);
		List<PDQXmlStatementSet> statementSets = pdqXml.getStatementSets();
		for (PDQXmlStatementSet stmtSet : statementSets) {
			startStatementSet(stmtSet);

			List<PDQXmlStatement> statements = stmtSet.getStatements();
			for (PDQXmlStatement stmt : statements) {
				addStatement(stmt);
			}

			endStatementSet(stmtSet);
		}
		endDocument(pdqXml);
	}

	/**
	 * Initiate a write of a PDQXML file
	 * 
	 * @param pdqXml
	 * @throws IOException
	 */
	public void startDocument(PDQXml pdqXml) throws IOException {
		currentSectionNum_ = 0;
		// start
		writer_.append("<?xml version=\"1.0\" encoding=\"" + encoding_ + "\"?>");
		writer_.append(XmlTags.CRLF);
		writer_.append(pdqXml.getXmlStart(0));

		// write what has been completed
		writer_.flush();
	}

	/**
	 * complete a write of a PDQXML file
	 * 
	 * @param pdqXml
	 * @throws IOException
	 */
	public void endDocument(PDQXml pdqXml) throws IOException {
		writer_.append(XmlTags.CRLF);
		// terminate the pdq xml
		// get the count of non-parameterized statements first
		int lastCursorIndex = PDQXml.lastCursorIndex__;
		int lastSqlIndex = PDQXml.lastSqlIndex__;
		int nonParamSqlCount = PDQXml.nonParameterizedSqlCount__;
		writer_.append(pdqXml.getXmlEnd(0));

		// write what has been created
		writer_.flush();
		// now create the entire string, replacing the captureRecord tag with
		// what is computed, and pass it to the caller specified writer
		String xml = writer_.getBuffer().toString();
		xml = fixCaptureRecord(xml, lastCursorIndex, lastSqlIndex, nonParamSqlCount);
		userWriter_.append(xml);
		userWriter_.flush();
		// Closing a StringWriter has no effect. The caller's writer is flushed but not closed, so
		// the caller still owns it.
		writer_.close();		
	}

	/**
	 * hack the captureRecord in at the right time
	 */
	private String fixCaptureRecord(String xml, int lastCursorIndex, int lastSqlIndex, int nonParamSqlCount) {
		// Only the exact placeholder, with all three attributes 0 in this order and quoting, is
		// replaced. Every occurrence of it is replaced. If the placeholder is written differently,
		// the real counts never appear.
		xml = xml.replace("<captureRecord lastCursorIndex=\"0\" lastSqlIndex=\"0\" nonParameterizedSqlCount=\"0\"/>",
				"<captureRecord lastCursorIndex=\"" + lastCursorIndex + "\" lastSqlIndex=\"" + lastSqlIndex
						+ "\" nonParameterizedSqlCount=\"" + nonParamSqlCount + "\"/>");
		return xml;
	}

	/**
	 * initiate a write of a PDQXML statementset
	 * 
	 * @param stmtSet
	 * @throws IOException
	 */
	public void startStatementSet(PDQXmlStatementSet stmtSet) throws IOException {
		currentSectionNum_ = 0;

		writer_.append(XmlTags.CRLF);
		writer_.append(stmtSet.getXmlStart(2));

		// write what has been completed
		writer_.flush();
	}

	/**
	 * complete a write of a PDQXML statementset
	 * 
	 * @param stmtSet
	 * @throws IOException
	 */
	public void endStatementSet(PDQXmlStatementSet stmtSet) throws IOException {
		writer_.append(stmtSet.getXmlEnd(2));

		// write what has been completed
		writer_.flush();
	}

	/**
	 * Add a statement to a PDQ XML file.
	 * 
	 * @param stmt
	 * @throws IOException
	 */
	public void addStatement(PDQXmlStatement stmt) throws IOException {
		/*
		 * Check the sql of the pdq xml statement, then count it if it does not contain
		 * any parameter character '?'
		 */
		if (stmt.getPDQXmlStatementDescriptor() != null) {
			String sql = stmt.getPDQXmlStatementDescriptor().getSql();
			// Any '?' in the text counts the statement as parameterized. This includes a '?'
			// inside a string literal, such as where a = '?'.
			if (sql != null && !sql.contains("?")) {
				// the sql doesn't contain any parameter
				PDQXml.nonParameterizedSqlCount__++;
			}
		}
		
		// Section numbers are assigned here only for OpenJPA on DB2 for z/OS. In this branch the
		// statement descriptor must be non-null, or a NullPointerException is thrown. Other
		// statements keep their own section numbers.
		if ("OpenJPA".equals(PDQXml.currentOriginType__) && (PDQXml.isDB2forZOS__)) {
			// For example, an INSERT followed by a plain SELECT: the INSERT gets section 1 and
			// reserves 2 and 3, and the SELECT gets section 4.
			currentSectionNum_++;
			stmt.getPDQXmlStatementDescriptor().setSectionNumber(currentSectionNum_);
			
			/* For OpenJPA on DB2 for z/OS, assign the section numbers, reserved sections
			 * and parameter types here
			 */
			if(SqlStatementType.INSERT.name().equals(stmt.getPDQXmlStatementDescriptor().getStatementType())) {
				/* 
				 * inserts reserve two additional sections
				 */
				currentSectionNum_ += 2;
				PDQXmlStatementAttributes stmtAttr = stmt.getPDQXmlStatementDescriptor().getStatementAttributes();
				if(stmtAttr != null)
					stmtAttr.setParameterType(PDQXmlStatementAttributes.MULTI_ROW_PARAMETERS);
				stmt.setNumReservedSections(2);
			} else if(SqlStatementType.MERGE.name().equals(stmt.getPDQXmlStatementDescriptor().getStatementType())) {
				currentSectionNum_++;
				PDQXmlStatementAttributes stmtAttr = stmt.getPDQXmlStatementDescriptor().getStatementAttributes() ;
				if(stmtAttr != null)
					stmtAttr.setParameterType(PDQXmlStatementAttributes.MULTI_ROW_PARAMETERS);
				stmt.setNumReservedSections(1);
			}
			String sql = stmt.getPDQXmlStatementDescriptor().getSql();
			// Updatability is judged from the processed SQL when there is one, otherwise from the
			// original SQL.
			if(stmt.getPDQXmlStatementDescriptor() != null && stmt.getPDQXmlStatementDescriptor().getProcessedSql() !=null ) {
				sql = stmt.getPDQXmlStatementDescriptor().getProcessedSql();
			}
			
			// An updatable statement reserves one more section after those already taken, and this
			// sets its reserved count to 1.
			if(StatementUtilities.isSqlUpdatable(sql, 0)) {
				currentSectionNum_++;
				stmt.setNumReservedSections(1);
			}
			
		}

		// Indent 6 nests statements under the statement set written at indent 2.
		writer_.append(stmt.getXml(6));
		writer_.append(XmlTags.CRLF);
		// write what has been completed
		writer_.flush();
	}

	/**
	 * Writes a sample file with one query statement to the path given in args[0]. It throws if no
	 * argument is given. Other exceptions are printed, not rethrown.
	 */
	public static void main(String[] args) {
		String fileName = args[0];
		try {
			FileOutputStream fos = new FileOutputStream(fileName);
			try {
				List<PDQXmlStatement> statements = new ArrayList<PDQXmlStatement>();

				PDQXmlPackage packageInfo = new PDQXmlPackage();
				packageInfo.setPackageName("PACKAGE1");
				packageInfo.setCollectionName("NULLID");
				packageInfo.setConsistencyToken(System.currentTimeMillis());
				packageInfo.setPackageVersion("version1");
				
				PDQXmlStatementSet stmtSet = new PDQXmlStatementSet();
				stmtSet.setPackage(packageInfo);


				for (int i = 0; i < 1; i++) {
					PDQXmlStatementDescriptor xmlStatementDescriptor = new PDQXmlStatementDescriptor();
					xmlStatementDescriptor.setParameterHandlerName(null);

					// parameterMetaData
					PDQXmlParameterMetaData pmd = new PDQXmlParameterMetaData();
					pmd.init((PreparedStatement) null);
					xmlStatementDescriptor.setParameterMetadata(pmd);

					// resultSetMetaData
					PDQXmlResultSetMetaData rsmd = new PDQXmlResultSetMetaData();
					xmlStatementDescriptor.setResultSetMetaData(rsmd);

					xmlStatementDescriptor.setResultHandlerName(null);

					xmlStatementDescriptor.setRowHandlerName(null);

					PDQXmlStatementAttributes cursor = new PDQXmlStatementAttributes();

					cursor.setHoldability(1);

					xmlStatementDescriptor.setStatementAttributes(cursor);
					
					int sectionNumber = 1;
					xmlStatementDescriptor.setSectionNumber(sectionNumber);
					xmlStatementDescriptor.setSql("select ...");
					xmlStatementDescriptor.setStatementType("QUERY");

					
					PDQXmlStatement stmt = new PDQXmlStatement();

					stmt.setPDQXmlStatementDescriptor(xmlStatementDescriptor);
					
					statements.add(stmt);
				}

				PDQXml pdqXml = new PDQXml();
				pdqXml.initOrigin((Connection) null, "OpenJPA");
				PDQXmlWriter xmlWriter = new PDQXmlWriter(fos);
				xmlWriter.startDocument(pdqXml);
				xmlWriter.startStatementSet(stmtSet);
				for (int i = 0; i < statements.size(); i++) {
					xmlWriter.addStatement(statements.get(i));
				}
				xmlWriter.endStatementSet(stmtSet);
				xmlWriter.endDocument(pdqXml);
			} finally {
				fos.close();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
