/*
 * Builds the first set of index recommendations for one run. initialize must be called before
 * generate. generate takes the run id from DB2AdvisOutput and queries suggested indexes with it.
 * It turns each row into a recommendation and fills in benefit and size from the XML output. It
 * then appends the indexes already present on the tables referenced by the ExplainInfo. Both paths
 * register their tables in one shared map, and the table set ends up in IndexAnalysisInfoImpl.
 * removeRecommendFromTable runs on its own with the executor passed to it.
 */
package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.Key;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.OrderType;
import com.ibm.datatools.dsoe.explain.luw.constants.UniqueRuleType;
import com.ibm.datatools.dsoe.explain.luw.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.luw.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.luw.list.TableIterator;
import com.ibm.datatools.dsoe.ia.luw.IAConfiguration;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendReason;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendationIterator;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendations;
import com.ibm.datatools.dsoe.ia.luw.IAKeyOrder;
import com.ibm.datatools.dsoe.ia.luw.IAKeys;
import com.ibm.datatools.dsoe.ia.luw.exception.IAInvalidParameterException;
import com.ibm.datatools.dsoe.ia.luw.util.IATraceLogger;

import java.io.IOException;
import java.io.StringReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class FirstRecommendGenerator {

	public final static String className = FirstRecommendGenerator.class.getName();
	private DynamicSQLExecutor dExec;
	private IAConfiguration iaConfig;
	private ExplainInfo explainInfo;
	/**
	 * Keyed by "creator.name". buildRecommendation and generateExistingIndexes both use it, so
	 * each table gets one IATableImpl whose list collects both suggested and existing indexes.
	 */
	private HashMap<String, IATableImpl> tables;
	
	/**
	 * Supplies both the run id used to query suggested indexes and the XML text that
	 * setBenefitAndSize parses.
	 */
	private DB2AdvisOutput db2advisOutput;
	
	private IndexAnalysisInfoImpl iaInfo;
	
	/**
	 * Replaces every field and starts a fresh table map, so a later generate call never sees
	 * tables from an earlier run.
	 */
	public void initialize(DynamicSQLExecutor dExec, ExplainInfo explainInfo, IAConfiguration iaConfig, DB2AdvisOutput db2advisOutput, IndexAnalysisInfoImpl iaInfo) {
		this.dExec = dExec;
		this.iaConfig = iaConfig;
		this.explainInfo = explainInfo;
		tables = new HashMap<String, IATableImpl>();
		this.db2advisOutput = db2advisOutput;
		this.iaInfo = iaInfo;
	}
	
	
	public IAIndexRecommendations generate() throws SQLException, IAInvalidParameterException, ConnectionFailException, OSCSQLException {
		final String methodName = "generate";
		if(IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(className,methodName, "Start to generate the step-1 IA recommendations. ");

		Timestamp run_id = db2advisOutput.getRun_ID();
		// Without a run id, generate returns null before any query runs, and iaInfo gets no
		// tables.
		if (run_id == null) {
			if(IATraceLogger.isTraceEnabled())
				IATraceLogger.traceInfo(className,methodName,"The result set from the stored procedure is null. Exit. ");
			return null;
		}
		
		// The run id is bound as the only timestamp parameter of the first
		// FirstRecommendGeneratorSQLs statement.
		ResultSet rs = getIndexes(dExec, run_id);
		
		
		//build the recommendations from the ADVISE_INDEX result set
		IAIndexRecommendations indexRecommendations = buildRecommendation(rs);

		//collect the existing index information from the explain info
		IAIndexRecommendations existingIndexes = generateExistingIndexes();
		
		// Existing indexes are appended after the suggested ones, so the returned collection lists
		// advisor rows first.
		IAIndexRecommendationIterator existingIndexIterator = existingIndexes.iterator();
		//add the existing indexes 
		while (existingIndexIterator.hasNext()) {
			((IAIndexRecommendationsImpl) indexRecommendations).add(existingIndexIterator.next());
		}

		//collect all referenced tables into the analysis info
		IATablesImpl iaTables = new IATablesImpl();
		// Table order follows HashMap iteration, which is not defined, so the order of tables in
		// iaInfo is not fixed.
		for (IATableImpl iaTable : tables.values()) {
			iaTables.add(iaTable);
		}
		iaInfo.setTables(iaTables);

		if(IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(className, methodName, "Finished to generate the step-1 IA recommendations. ");
		return indexRecommendations;
	}

	private void setBenefitAndSize(IAIndexRecommendations indexRecommendations) throws SAXException, IOException{
		final String methodName = "setBenefitAndSize";
		if(IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(className,methodName, "Start to set the benefit and size for recommended indexes. ");

		String output = db2advisOutput.getOutput();
		// With no output text, or an empty one, every recommendation keeps the benefit and size it
		// already has.
		if ((db2advisOutput == null) || output == null || output.length() == 0) {
			if(IATraceLogger.isTraceEnabled())
				IATraceLogger.traceInfo(className,methodName,"There is no output from the stored procedure. ");
			return;
		}
		
		if(IATraceLogger.isTraceEnabled())
			IATraceLogger.traceInfo(className,methodName,"The output XML:\r\n" + output);
		
		// A plain DOM parse of the output string, with entity and DTD loading turned off.
		DOMParser parser = new DOMParser();
		// do not resolve external entities or DTDs
		parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		
		parser.parse(new InputSource(new StringReader(output)));
        Element rootElement = parser.getDocument().getDocumentElement();
        NodeList indexNodes = rootElement.getElementsByTagName("index");
        
        if (indexNodes == null) {
        	if(IATraceLogger.isTraceEnabled())
				IATraceLogger.traceInfo(className,methodName,"There is no index elements in the output of the stored procedure. ");
        	return;
        }
        
    	// For each recommendation, every "index" element is scanned until one whose identifier
    	// matches is found.
    	IAIndexRecommendationIterator recommendationIterator = indexRecommendations.iterator();
        
        while (recommendationIterator.hasNext()) {
        	IAIndexRecommendationImpl recommendationImpl = (IAIndexRecommendationImpl) recommendationIterator.next(); 
        	String idxCreator = recommendationImpl.getCreator();
        	String idxName = recommendationImpl.getName();
        	int length = indexNodes.getLength();
        	for (int i = 0; i< length; i++) {
        		Node indexNode = indexNodes.item(i);
        		NodeList children = indexNode.getChildNodes();
        		// Benefit and size are reset for each index element, so values from a non-matching
        		// element never leak into a match.
        		double benefit = 0;
        		double size = 0;
        		boolean found = false;
        		int length2 = children.getLength();
        		for (int j = 0; j<length2; j++) {
        			
        			Node child = children.item(j);
        			// The identifier's "schema" child gives the creator and its "name" child gives
        			// the index name. When either is absent, the empty default cannot equal a
        			// non-empty recommendation value.
        			if (child.getNodeName() != null && child.getNodeName().equals("identifier")) {
        				NodeList identities = child.getChildNodes();
        				String creator = "";
        				String name = "";
        				int length3 = identities.getLength();
        				for (int k = 0; k<length3; k++) {
        					Node identity = identities.item(k);
        					if (identity.getNodeName() != null && identity.getNodeName().equals("name")) {
        						name = getNodeValue(identity);
        					}
        					if (identity.getNodeName() != null && identity.getNodeName().equals("schema")) {
        						creator = getNodeValue(identity);
        					}
        				}
        				// The match ignores case, so creator "myschema" with name "idx1" matches
        				// schema "MYSCHEMA" with name "IDX1".
        				if (idxCreator.equalsIgnoreCase(creator) && idxName.equalsIgnoreCase(name)) {
        					found = true;
        				}
        			} else if (child.getNodeName() != null && child.getNodeName().equals("benefit")) {
        				benefit = parseDouble(getNodeValue(child));
        			} else if (child.getNodeName() != null && child.getNodeName().equals("diskspace")) {
        				size = parseDouble(getNodeValue(child));
        			}
        		}
        		
        		// The check runs only after all children are read, so benefit and disk space count
        		// whether they appear before or after the identifier. The first matching element
        		// wins.
        		if (found) {
        			recommendationImpl.setBenefit(benefit);
            		recommendationImpl.setSize(size);
            		break;
        		}
        	}
        }
		
		if(IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(className,methodName, "Finished to set index benefit and size. ");
	}
	
	/**
	 * Returns -1 when the text cannot be parsed or is null; the NullPointerException from
	 * replaceAll is caught too. For example, "0,75" becomes "0.75" and gives 0.75, while "1,234.5"
	 * becomes "1.234.5" and gives -1.
	 */
	private double parseDouble(String val) {
		double result = -1;
		try{
			//In some locales, the value for benefit/disk space shown as "0,00". 
			//Need to replace , by .
			val = val.replaceAll(",", ".");
			result = Double.parseDouble(val);
		}catch (Throwable e) {
			//the value may contain non-numeric data, fall back to -1
		}
		return result;
	}
	
	/**
	 * Concatenates, in document order, the trimmed text of every TEXT_NODE below the node. For
	 * example, <name> IDX1 </name> gives "IDX1". Other leaf node types add nothing, and a null
	 * node gives "".
	 */
	private String getNodeValue(Node node) {
		final String methodName = "getNodeValue";
		StringBuffer sb = new StringBuffer();
		
		if (node == null) {
			return "";
		}

		if(IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(className,methodName, "Start to get the node value for node: " + node.getNodeName());
		
		if (node.hasChildNodes()) {
			NodeList children = node.getChildNodes();
			int length = children.getLength();
			for (int i = 0; i<length; i++) {
				
				// Recursion goes down through nested elements, so text split across child elements
				// is joined without separators.
				String nodeValue = getNodeValue(children.item(i));
				sb.append(nodeValue);
			} 
		} else if (node.getNodeType() == Node.TEXT_NODE) {
			if (node.getNodeValue() != null) {
				sb.append(node.getNodeValue().trim());
			}
		}
		
		if(IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(className,methodName, "Finished to get the node value: " + sb.toString());

		return sb.toString();
	}
	
	/**
	 * Turns every index of every table referenced by the explained statement into a recommendation
	 * marked as existing. It copies the keys, cardinalities, leaf pages and levels. Each one is
	 * added both to its table's list and to the returned collection.
	 */
	private IAIndexRecommendations generateExistingIndexes() {
		final String methodName = "generateExistingIndexes";
		if(IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(className,methodName, "Start to generate the index recommendations for existing indexes. ");

		IAIndexRecommendationsImpl indexRecommendations = new IAIndexRecommendationsImpl();
		TableIterator tableIter = explainInfo.getExplainStatement().getExplainRefTables().iterator();
		while (tableIter.hasNext()) {
			Table table = tableIter.next();
			IndexIterator indexIter = table.getIndexes().iterator();
			IATableImpl iaTable ;
			// Because buildRecommendation runs first, a table it already registered is reused
			// here, and its list keeps the suggested indexes ahead of the existing ones.
			if (tables.get(table.getSchema() +"." + table.getName()) == null) {
				iaTable = new IATableImpl();
				tables.put(table.getSchema() +"." + table.getName(), iaTable);
				
				// add to table 
				IAIndexRecommendations recommendations = new IAIndexRecommendationsImpl();
				iaTable.setIndexRecommendations(recommendations);
				iaTable.setCreator(table.getSchema());
				iaTable.setName(table.getName());
				
			} else {
				iaTable = tables.get(table.getSchema() +"." + table.getName());
			}
			
			while (indexIter.hasNext()) {
				Index index = indexIter.next();
				KeyIterator keyIter = index.getKeys().iterator();
				IAKeysImpl iaKeys = new IAKeysImpl();
				while (keyIter.hasNext()) {
					Key key = keyIter.next();
					IAKeyImpl iaKey = new IAKeyImpl();
					iaKey.setName(key.getColumn().getName());
					// Only OrderType.DESCENDING maps to DESC; any other ordering value becomes
					// ASC.
					iaKey.setOrdering(key.getOrding() == OrderType.DESCENDING ? 
							IAKeyOrder.DESC : IAKeyOrder.ASC);
					iaKey.setSequence(key.getSequence());
					iaKeys.add(iaKey);
				}
				IAIndexRecommendationImpl indexRecommendation = new IAIndexRecommendationImpl();
				indexRecommendation.setCreator(index.getSchema());
				indexRecommendation.setName(index.getName());
				indexRecommendation.setExistingIndex(true);
				indexRecommendation.setKeys(iaKeys);
				indexRecommendation.setFirstKeyCard(index.getFirstKeyCard());
				indexRecommendation.setFullKeyCard(index.getFullKeyCard());
				indexRecommendation.setLeafPages(index.getLeafPages());
				indexRecommendation.setLevels(index.getLevels());
				
				// PRIMARY_KEY and UNIQUE rules make the index unique; every other rule makes it
				// non-unique.
				if (index.getUniqueRule() == UniqueRuleType.PRIMARY_KEY 
	    				|| index.getUniqueRule() == UniqueRuleType.UNIQUE) {
					indexRecommendation.setUnique(true);
	    		} else {
	    			indexRecommendation.setUnique(false);
	    		}
				
				indexRecommendation.setTable(iaTable);
				((IAIndexRecommendationsImpl) iaTable.getIndexRecommendations()).add(indexRecommendation);
				
				indexRecommendations.add(indexRecommendation);
				
			}
		}
		
		if(IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(className,methodName, "Finished to generate index recommendations for existing indexes. ");
		return indexRecommendations;
	}
	
	/**
	 * Reads each result row into a recommendation with reason DB2ADVIS and attaches it to its
	 * table from the shared map. After the loop it closes the result set and copies benefit and
	 * size from the XML output. Any XML parse or read failure is only traced, and the
	 * recommendations are still returned.
	 */
	private IAIndexRecommendations buildRecommendation(ResultSet rs ) throws SQLException {
		final String methodName = "buildRecommendation";
		
		if(IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(className,methodName, "Start to build the index recommendations from the result set.");

		IAIndexRecommendationsImpl recommends = new IAIndexRecommendationsImpl();
		
		while (rs.next()) {
			IAKeys keys = generateKeys(rs.getString("COLNAMES"));
			// A row with empty or null COLNAMES produces no recommendation and is skipped.
			if (keys == null) {
				if(IATraceLogger.isTraceEnabled())
					IATraceLogger.traceEntry(className,methodName,"The COLUMNS is blank: " + rs.getString("NAME"));
				continue;
			}
			
			if(IATraceLogger.isTraceEnabled())
				IATraceLogger.traceEntry(className,methodName, "Generate IA recommendation for: " + rs.getString("NAME"));
			
			IAIndexRecommendationImpl recommend = new IAIndexRecommendationImpl();
			// The creator comes from the configuration, not from the row. setBenefitAndSize
			// matches on this creator against the XML schema.
			recommend.setCreator(iaConfig.getIndexCreator());
			String ddl = rs.getString("CREATION_TEXT");
			recommend.setDDL(ddl);
			// Only the exact string "Y" marks the index as existing; the comparison is
			// case-sensitive.
			recommend.setExistingIndex( rs.getString("EXISTS").equals("Y") );
			recommend.setFirstKeyCard(rs.getLong("FIRSTKEYCARD"));
			recommend.setFullKeyCard(rs.getLong("FULLKEYCARD"));
			recommend.setKeys(keys);
			recommend.setLeafPages(rs.getInt("NLEAF"));
			recommend.setLevels(rs.getShort("NLEVELS"));
			recommend.setName(rs.getString("NAME"));
			
			IAIndexRecommendReasonsImpl reasons = new IAIndexRecommendReasonsImpl();
			reasons.add(IAIndexRecommendReason.DB2ADVIS);
			recommend.setReasons(reasons);
			
			// add to table 
			String tbCreator = rs.getString("TBCREATOR");
			String tbName = rs.getString("TBNAME");
			IATableImpl table ;
			if (tables.get(tbCreator +"." + tbName) == null) {
				table = new IATableImpl();
				tables.put(tbCreator +"." + tbName, table);
				
				// add to table 
				IAIndexRecommendations recommendations = new IAIndexRecommendationsImpl();
				table.setIndexRecommendations(recommendations);
				table.setCreator(tbCreator);
				table.setName(tbName);
				
			} else {
				table = tables.get(tbCreator +"." + tbName);
			}
			recommend.setTable(table);
			((IAIndexRecommendationsImpl) table.getIndexRecommendations()).add(recommend);
			
			// Only a UNIQUERULE of "D" (in any case) makes the index non-unique; every other value
			// counts as unique.
			recommend.setUnique( ! rs.getString("UNIQUERULE").equalsIgnoreCase("D") );
			
			recommends.add(recommend);
		}
		// The result set is closed before the XML step, so a parse failure there does not leave it
		// open.
		rs.close();

		try {
			//read benefit and size from the XML output of the stored procedure
			setBenefitAndSize(recommends);
		} catch (SAXException e) {
			if(IATraceLogger.isTraceEnabled())
				IATraceLogger.traceException(e,className,methodName,"");
		} catch (IOException e) {
			if(IATraceLogger.isTraceEnabled())
				IATraceLogger.traceException(e,className,methodName,"");
		}
		
		if(IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(className,methodName, "Finished to build the index recommendations. ");
		return recommends;

	}
	
	/**
	 * Parses a COLNAMES string in which each column is prefixed by "+" for ascending or "-" for
	 * descending, and numbers the keys from 1. For example, "+A-B+C" yields A ASC seq 1, B DESC
	 * seq 2 and C ASC seq 3. Null or empty input returns null.
	 */
	private IAKeys generateKeys(String keystr) {
		final String methodName = "generateKeys";

		if (keystr == null || keystr.length() == 0) {
			if(IATraceLogger.isTraceEnabled())
				IATraceLogger.traceInfo(className,methodName,"The column which stores the key information is null. ");
			return null;
		}

		if(IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(className,methodName,"Start to generate index keys for: " + keystr);

		IAKeysImpl keys = new IAKeysImpl();
		int seq = 1;
		while (keystr.length() > 0) {
			IAKeyImpl key = new IAKeyImpl();
			// The first character is always taken as the order marker and dropped. Any character
			// other than "-" gives ASC.
			String ordering = keystr.substring(0, 1);
			
			if (ordering.endsWith("-")) { 
				key.setOrdering(IAKeyOrder.DESC);
			} else {
				key.setOrdering(IAKeyOrder.ASC);
			}
			
			keystr = keystr.substring(1);
			// The column name runs up to the nearer of the next "+" or "-". The marker itself
			// stays in keystr for the next pass.
			int nextAscKey = keystr.indexOf("+");
			int nextDescKey = keystr.indexOf("-");
			
			// With no marker left, the rest of the string is the last column and the loop ends.
			if (nextAscKey == -1 && nextDescKey == -1) {
				key.setName(keystr);
				key.setSequence(seq);
				keys.add(key);
				break;
			} else if (nextAscKey == -1) {
				String colName = keystr.substring(0, nextDescKey);
				keystr = keystr.substring(nextDescKey);
				key.setName(colName);
				key.setSequence(seq);
				keys.add(key);
			} else if (nextDescKey == -1) {
				String colName = keystr.substring(0, nextAscKey);
				keystr = keystr.substring(nextAscKey);
				key.setName(colName);
				key.setSequence(seq);
				keys.add(key);
			} else {
				// When both markers appear, the smaller position is taken. For "A-B+C", "-" at 1
				// beats "+" at 3, so the column is "A".
				int next = nextAscKey < nextDescKey ? 
						nextAscKey : nextDescKey;
				
				String colName = keystr.substring(0, next);
				keystr = keystr.substring(next);
				key.setName(colName);
				key.setSequence(seq);
				keys.add(key);
			}

			seq++;
		}
		
		if(IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(className,methodName,"Finished to generate index keys. ");
		return keys;
	}
	
	/**
	 * Runs a prepared query with the run id bound as a TIMESTAMP and returns the open result set.
	 * The caller owns it and buildRecommendation closes it.
	 */
	private ResultSet getIndexes(DynamicSQLExecutor dExec,  Timestamp run_id) throws IAInvalidParameterException,
			ConnectionFailException, OSCSQLException {
		final String methodName = "getIndexes";
		if(IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(className,methodName,"Start to get the result set from ADVISE_INDEX: " + run_id);

		ResultSet rs = null;

		dExec.setSQLStatement(FirstRecommendGeneratorSQLs.getSQL(0));
		ParaType[] paraTypes = new ParaType[] { ParaType.TIMESTAMP };
		Object[] paras = new Object[] { run_id };
		rs = dExec.executeQueryPreparedStmt(paraTypes, paras);
		
		if(IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(className,methodName,"Finished to get the result set. ");
		
		return rs;
	}

	/**
	 * Runs the second FirstRecommendGeneratorSQLs statement as an update on the given executor. It
	 * uses none of the fields set by initialize.
	 */
	public void removeRecommendFromTable(DynamicSQLExecutor dExec) throws IAInvalidParameterException,
			ConnectionFailException, OSCSQLException {
		final String methodName = "removeRecommendFromTable";
		if(IATraceLogger.isTraceEnabled())
			IATraceLogger.traceEntry(className,methodName,"Start to remove the index recommendations from ADVISE_INDEX. ");
		
		dExec.setSQLStatement(FirstRecommendGeneratorSQLs.getSQL(1));
		dExec.executeUpdate();
		
		if(IATraceLogger.isTraceEnabled())
			IATraceLogger.traceExit(className,methodName,"Finished to remove the index recommendations. ");
	}
}
