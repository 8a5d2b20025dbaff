package com.ibm.datatools.routine;

/**
 * A RegisteredSection represents a section saved in this context's body (see RegisteredContext). This 
 * currently provides section name and subtype attribute information.
 */
public class RegisteredSection {
	
	private String id = null;
	/**
	 * Stored, but nothing in this class reads the name beyond its getter.
	 */
	private String name = null;							// saved in case we want to use as a name for the section someplace (e.g. in editor tab)
	private String subType = null;
		
	public RegisteredSection(String theId, String theName, String theSubType) {
		setId(theId);
		setName(theName);
		setSubType(theSubType);
	}
	
	// Getter			
	public String getId() {
		return id;
	}
	
	private void setId(String theId) {
		id = theId;
	}
	
	// Getter			
	public String getName() {
		return name;
	}
	
	private void setName(String theName) {
		name = theName;
	}
	
	// Getter			
	public String getSubType() {
		return subType;
	}
	
	private void setSubType(String theSubType) {
		subType = theSubType;
	}
	
	/**
	 * This determines if there is a subType associated with this Registered Section	
	 */
	public boolean hasSubType() {
		// An empty string is treated like null: no subtype.
		if (getSubType() != null && getSubType().length() > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Appends the given subtype to this section id, separated by a space
	 */
	public String toIdSubType(String language){
		// Uses the language argument, not getSubType(); for id "X" and language "SQL" the result
		// is "X SQL".
		return getId() + " " + language;
	}
	
}
