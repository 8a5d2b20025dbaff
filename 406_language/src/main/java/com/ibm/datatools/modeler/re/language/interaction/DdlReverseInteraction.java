package com.ibm.datatools.modeler.re.language.interaction;

import com.ibm.datatools.modeler.re.language.util.resources.ResourceLoader;

import java.util.ArrayList;

/**
 * This type represents the concrete implementation of
 * and interface of declarative query methods by which a reverse
 * engineering operation obtaines run-time resources and 
 * state. Each query is asked by the reverse engineering 
 * executive when appropriate and each query is relative
 * to a new/current source data element. The provider of 
 * the implementation should use this opportunity to write
 * the appropriate bookeeping procedures prior to the 
 * relinquishement of such resources to the requesting party.
 * <p>
 * It should be noted that some queries are considered 
 * concrete and that these queries occur only once during
 * the lifetime of the reactive sequence in which they are invovled.
 * When a query is to be invoked once for the entire reverse
 * engineering operation, it will occur at the beginning of
 * that operation and will be partitioned in ordering by only
 * the <b>other</b> concrete queries. The resources for 
 * such a query should not be released.
 * 
 * @see IDdlEngineeringExecutive
 */
public class DdlReverseInteraction implements IDdlReverseInteraction {

	/**
	 * Create a concrete reverse interaction construction with 
	 * the provided engineering provider.
	 * <p>
	 * 
	 * @see DdlEngineeringProvider
	 */
	public DdlReverseInteraction(DdlEngineeringProvider provider) {
		// All option, file and type queries delegate to this provider.
		this.provider = provider;
	}
/**
 * If user selects "Fully qualified names", this option should yield a "true" value
 * otherwise, this option yields "false" value.
 * <p>
 */
	public boolean generateFullyQualifiedNames() {
		return provider.getOptionValue(ResourceLoader.GENERATE_FULLY_QUALIFIED_NAME) ;
	}
	
/**
 * If user selects "Quoted identifiers", this option should yield a "true" value
 * otherwise, this option yields "false" value.
 * <p>
 */
	public boolean generateQuotedIdentifiers() {
		return provider.getOptionValue(ResourceLoader.GENERATE_QUOTED_IDENTIFIER) ;
	}
	
/**
 * If user selects "Index", this option should yield a "true" value
 * otherwise, this option yields "false" value.
 * <p>
 */
	public boolean hasIndicesIncluded() {
		return provider.getOptionValue(ResourceLoader.INCLUDE_INDEX) ;
	}
	
/**
 * If user selects "Tiggers", this option should yield a "true" value
 * otherwise, this option yields "false" value.
 * <p>
 */
	public boolean hasTriggersIncluded() {
		return provider.getOptionValue(ResourceLoader.INCLUDE_TIGGER) ;
	}
/**
 * If user selects "StoredProcedure", this option should yield a "true" value
 * otherwise, this option yields "false" value.
 * <p>
 */
	public boolean hasStoredProceduresIncluded() {
		return provider.getOptionValue(ResourceLoader.INCLUDE_STOREDPROCEDURE) ;
	}
/**
 * If user selects "View", this option should yield a "true" value
 * otherwise, this option yields "false" value.
 * <p>
 */
	public boolean hasViewIncluded() {
		return provider.getOptionValue(ResourceLoader.INCLUDE_VIEW) ;
	}
	
	/**
	 * Stored and returned only; this class uses it for nothing else.
	 */
	public int getDdlScriptBuilderClientID() {
		return clientID ;	
	}
	
	public void setDdlScriptBuilderClientID(int clientID) {
		this.clientID = clientID ;	
	}

	public String getDataSource() {
		// The file name of the current parse, null before any parse.
		return provider.getFileName();
	}
	public byte getDatabaseType() {
		return provider.getDatabaseType();
	}	
	
	/**
	 * Progress is not reported; calls are accepted and ignored.
	 */
	public void updateWithMessage(int percentComplete, String messageID) {
	}                   
	
	public void writeLogMessage(String message) {
		// Messages accumulate for the lifetime of this interaction, in call order.
		messages.add(message) ;			
	}
	
	/**
	 * Returns a copy; an empty log gives an empty array, never null.
	 */
	public String[] getLogMessages() {
		int count = messages.size() ;
		String[] msgStrs = new String[count] ;
		for (int i=0; i<count; i++) {
			msgStrs[i] = (String)messages.get(i) ;
		}			
		return msgStrs ;
	}
	
	private DdlEngineeringProvider provider;
	private int clientID ;
	private ArrayList messages = new ArrayList() ;
}
