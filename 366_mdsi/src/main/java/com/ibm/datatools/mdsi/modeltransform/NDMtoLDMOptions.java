/*
 * Holds transformer options: flags for domains, relationships and case handling, a package name,
 * and an ordered list of default data type rules. Most parsing is inherited; getOptionCode claims
 * "-domain" and sets its flag during the lookup itself, so processOption has nothing further to do
 * for it. Each rule turns an SQL LIKE pattern into a regular expression, and lookupDefaultDataType
 * returns the type of the first rule that matches the whole probe.
 */
package com.ibm.datatools.mdsi.modeltransform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NDMtoLDMOptions
extends TransformerOptions {

	static final int DOMAIN_OPTION         =  2;

	private boolean _generateDomains = false;
	private boolean _generateRelationships = false;
	private boolean _ignoreCase = false;
	private List    _defaultDataTypes = null;
	private String  _packageName = null;
	
	public NDMtoLDMOptions() {
		super();
	}
	
	/**
	 * Create an option processor, using the given argument list.
	 * @param args
	 */
	public NDMtoLDMOptions(String[] args) {
		super(args);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer options = new StringBuffer();

		options.append("Input files: ");
		options.append(", ");
		options.append("output files: ").append(getOutputFileName());
		
		return options.toString();
	}
	
	protected int getOptionCode(String optionString) {
		int optionCode = 0;
		// startsWith means any option beginning with "-domain", such as "-domains", also selects
		// this code.
		if ( optionString.startsWith("-domain" )) { //$NON-NLS-1$
			optionCode = DOMAIN_OPTION;
			setGenerateDomains(true);
		} else {
			optionCode = super.getOptionCode(optionString);
		}
		return optionCode;
	}
	protected void processOption(String optionString, int optionCode) {
		switch ( optionCode ) {
		// Nothing to do here, since getOptionCode already set the domain flag.
		case DOMAIN_OPTION:
			break;
		default:
			super.processOption(optionString, optionCode);
		}
	}

	public boolean isGenerateDomains() {
		return _generateDomains;
	}

	public void setGenerateDomains(boolean generateDomains) {
		_generateDomains = generateDomains;
	}

	public boolean isGenerateRelationships() {
		return _generateRelationships;
	}

	public void setGenerateRelationships(boolean generateRelationships) {
		_generateRelationships = generateRelationships;
	}
	
	public boolean isIgnoreCase() {
		return _ignoreCase;
	}

	public void setIgnoreCase(boolean ignoreCase) {
		_ignoreCase = ignoreCase;
	}
	
	public List getDefaultDataTypes() {
		if ( _defaultDataTypes == null ) {
			_defaultDataTypes = new ArrayList(); 
		}
		return _defaultDataTypes;
	}
	
	public void addDefaultDataType(String patternString, String type, String length, String precision, String scale) {
		String qualifiedType = type;
		
		// Length wins over precision, and scale is used only with a precision: "CHAR" with length
		// "10" gives "CHAR(10)", while "DECIMAL" with precision "8" and scale "2" gives
		// "DECIMAL(8,2)".
		if ( (length != null) && ! length.equals("") ) {
			qualifiedType += "(" + length + ")";
		} else if ( (precision != null) && !precision.equals("") ) {
			qualifiedType += "("+precision;
			if ( (scale != null) && !scale.equals("") ) {
				qualifiedType += ","+scale;
			} 
			qualifiedType += ")";
		}
		addDefaultDataType(patternString,qualifiedType);
	}
	
	
	public void addDefaultDataType(String patternString, String type) {
		// The pattern is upper-cased when the rule is added, so ignoreCase must be set before any
		// rules are added for lookups to match.
		DataTypeRule rule = new DataTypeRule( isIgnoreCase()?patternString.toUpperCase() : patternString, type);
		getDefaultDataTypes().add(rule);
		
	}
	
	/**
	 * Rules are tried in the order they were added, and matches() requires the whole probe to
	 * match. The result is null when no rule matches or the list is empty.
	 */
	public String lookupDefaultDataType(String probe) {
		String type = null;
		Iterator typeIterator = getDefaultDataTypes().iterator();
		while ( typeIterator.hasNext() ) {
			DataTypeRule rule = (DataTypeRule) typeIterator.next();
			Matcher matcher = rule.getExpression().matcher((isIgnoreCase())?probe.toUpperCase():probe);
			if ( matcher.matches() ) {
				type = rule.getType();
				break;
			}
		}
		return type;
	}
	
	private static class DataTypeRule {
		Pattern pattern;
		String  type;
		public Pattern getExpression() {
			return pattern;
		}
		
		public String getType() {
			return type;
		}
		
		// Converts SQL LIKE wildcards (% and _) into a regular expression.
		public DataTypeRule(String patternString, String type) {
			// Other regex metacharacters in the pattern are escaped, so a character such as
			// "." matches only itself.
			String sqlPattern = patternString.replaceAll("[\\\\.\\[\\]{}()*+?^$|]", "\\\\$0");
			// Escaping runs first so the ".*" and "." inserted here stay live: "NAME%" matches
			// "NAME" and "NAMES", and "ID_" matches "ID1" but not "ID".
			sqlPattern = sqlPattern.replaceAll("%", ".*");
			sqlPattern = sqlPattern.replaceAll("_", ".");
			pattern = Pattern.compile(sqlPattern);
			this.type = type;
		}
	}

	public String getPackageName() {
		return _packageName;
	}

	public void setPackageName(String packageName) {
		_packageName = packageName;
	}
}
