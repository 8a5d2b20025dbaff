package com.ibm.datatools.appmgmt.xtool.metadata.datastudio.webservices;

/**
 * 
 * Interface used by WebServiceMetadataParser to return
 * the parsed metadata back to the use of this parser.
 * 
 *
 */
public interface WebServiceMetadataListener {
	
	/**
	 * Return the parsed metadata to the user of the parser
	 * @param operationName the parsed operation name
	 * @param statement the SQL statement of this operation
	 */
	public void notifyStatement(String operationName, String statement);
}
