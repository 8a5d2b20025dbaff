/*
 * Holds the user's choices for turning physical names and objects into a logical model. These
 * cover case and separator rules, name and label sources, default datatype values, carry-over,
 * diagram and traceability flags, a package name and a table-only filter. getLogicalName runs
 * replaceSeparator first and changeCase on its result, so capital case sees the new separators as
 * word breaks. Each instance flag starts false and each instance string null until a setter is
 * called.
 */
package com.ibm.datatools.transform.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TransformToLogicalOptions {
	/**
	 * Special values of the logical separator setting: "<Space>" puts spaces in, and "<Title
	 * Case>" title-cases the name and drops the separator.
	 */
	private static String PREF_NAMING_STD_SPACE_SEPARATOR = "<Space>";
	private static String PREF_NAMING_STD_TITLECASE_SEPARATOR = "<Title Case>";

	private boolean nameUpperCase;
	private boolean nameLowerCase;
	private boolean nameCapitalCase;
	
	private boolean nameSource;
	private boolean labelSource;
	
	/**
	 * The default datatype, length, precision and scale are stored as the given text and not
	 * parsed here.
	 */
	private String defaultDatatype;
	private String defaultLenght;
	private String defaultPrecision;
	private String defaultScale;
	
	private boolean carryOverComments;
	private boolean carryOverLabels;
	private boolean carryOverAnnotations;
	private boolean carryOverURLs;
	private boolean carryOverDependencies;
	
	private boolean createDiagrams;
	private boolean createTraceability;

	private String packageName;
		
	private String physicalNameSeparator;	
	private String logicalNameSeparator;

	public void setNameAsUpperCase(boolean value) {
		nameUpperCase = value;
	}
	
	public void setNameAsLowerCase(boolean value){
		nameLowerCase = value;
	}
	
	public void setNameAsCapitalCase(boolean value){
		nameCapitalCase = value;
	}
	
	public void setNameAsSource(boolean value){
		nameSource = value;
	}
	
	public void setLabelAsSource(boolean value){
		labelSource = value;
	}
	
	public void setDefaultDatatype(String d){
		defaultDatatype = d;
	}
	
	public void setDefaultLength(String l){
		defaultLenght = l;
	}
	
	public void setDefaultPrecision(String p){
		defaultPrecision = p;
	}
	
	public void setDefaultScale(String s){
		defaultScale = s;
	}
	
	public void carryOverComments(boolean value){
		carryOverComments = value;
	}
	
	public void carryOverLabels(boolean value){
		carryOverLabels = value;
	}
	
	public void createDiagrams(boolean value){
		createDiagrams = value;
	}
	
	public void createTraceability(boolean value){
		createTraceability = value;
	}
	
	public void carryOverAnnotations(boolean value){
		carryOverAnnotations = value;
	}
	
	public void carryOverURLs(boolean value){
		carryOverURLs = value;
	}
	
	public void carryOverDependencies(boolean value){
		carryOverDependencies = value;
	}
		
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public void setPhysicalNameSeparator(String sep){
		physicalNameSeparator = sep;
	}

	public void setLogicalNameSeparator(String sep){
		logicalNameSeparator = sep;
	}

	public boolean isNameUpperCase(){
		return nameUpperCase;
	}
	
	public boolean isNameLowerCase(){
		return nameLowerCase;
	}
	
	public boolean isNameCapitalCase(){
		return nameCapitalCase;
	}
	
	public boolean isNameSource(){
		return nameSource;
	}
	
	public boolean isLabelSource(){
		return labelSource;
	}
	
	public String getDefaultDatatype(){
		return defaultDatatype;
	}
	
	public String getDefaultLength(){
		return defaultLenght;
	}
	
	public String getDefaultPrecision(){
		return defaultPrecision;
	}
	
	public String getDefaultScale(){
		return defaultScale;
	}
	
	/**
	 * The overload with no argument reads the flag and the boolean overload sets it; the other
	 * carry-over, diagram, traceability and table-filter flags work the same way.
	 */
	public boolean carryOverComments(){
		return carryOverComments;
	}
	
	public boolean carryOverLabels(){
		return carryOverLabels;
	}
	
	public boolean carryOverAnnotations(){
		return carryOverAnnotations;
	}
	
	public boolean carryOverURLs(){
		return carryOverURLs;
	}
	
	public boolean carryOverDependencies(){
		return carryOverDependencies;
	}
	
	public boolean createDiagrams(){
		return createDiagrams;
	}
	
	public boolean createTraceability(){
		return createTraceability;
	}

	public String getPackageName() {
		return packageName;
	}
	
	public String getPhysicalNameSeparator(){
		return physicalNameSeparator;
	}
	
	public String getLogicalNameSeparator(){
		return logicalNameSeparator;
	}

	/**
	 * Example with both separators null and capital case set: "CUST_ORDER" becomes "CUST ORDER",
	 * then "Cust Order".
	 */
	public String getLogicalName(String originalPhysicalName) {
		String logicalName = changeCase(replaceSeparator(originalPhysicalName));
		return logicalName;
	}
	
	/**
	 * Upper wins over lower, lower over capital; the existing case keeps the input; with no case
	 * option set the result is an empty string.
	 */
	public String changeCase(String originalLogicalName) {
		// Kept only when no case option below is set; otherwise it is overwritten.
		String logicalName = nameExistingCase ? originalLogicalName : "";
		if (isNameUpperCase()) {
			logicalName = originalLogicalName.toUpperCase();
		} else if (isNameLowerCase()) {
			logicalName = originalLogicalName.toLowerCase();
		} else if (isNameCapitalCase()) {				
			StringBuffer realContent = new StringBuffer();
			// Starting from a non-letter makes the first letter a word start, and any non-letter,
			// digits included, starts a new word, so "ORDER_ID2x" gives "Order_Id2X".
			char pch = '.';					
			for(int i = 0; i < originalLogicalName.length(); i++){
				char ch = originalLogicalName.charAt(i);
				if(Character.isLetter(ch) && !Character.isLetter(pch)){
						realContent.append(Character.toUpperCase(ch));							
				} 
				else {					
						realContent.append(Character.toLowerCase(ch));
				}
				pch = ch;
			}
			return realContent.toString();
			
		}
		
		// Reached for upper, lower or no case option; capital case returns inside its own branch.
		return logicalName;
	}
	
	/**
	 * The physical separator is matched literally, and an empty or null one falls back to "_".
	 */
	public String replaceSeparator(String originalPhysicalName) {		
		String physicalModelSeparator = getPhysicalNameSeparator();
		// An empty separator would match between every character, so it is defaulted like null.
		if (physicalModelSeparator == null || physicalModelSeparator.length() <= 0)
			physicalModelSeparator = "_";

		// Example with physical "_" and logical "-": "CUST_ORDER" ends as "CUST-ORDER" through the
		// final replace.
		String logicalModelSeparator = getLogicalNameSeparator();
		if( logicalModelSeparator == null ){								
			// With no logical separator chosen, the physical one becomes a space.
			return originalPhysicalName.replaceAll(Pattern.quote(physicalModelSeparator), " ");
		} else if (logicalModelSeparator.equals(PREF_NAMING_STD_SPACE_SEPARATOR)) {
			// The "<Space>" setting also turns each physical separator into a space.
			return originalPhysicalName.replaceAll("\\" + physicalModelSeparator, " ");
		} else if (logicalModelSeparator.equals(PREF_NAMING_STD_TITLECASE_SEPARATOR)) {
			// Change case to Title case and remove Physical name separator
			
			StringBuffer realContent = new StringBuffer();
			// Title-casing runs before the separator is removed, so a letter after the separator
			// still counts as a word start: "CUST_ORDER" becomes "Cust_Order", then "CustOrder".
			char pch = '.';					
			for(int i = 0; i < originalPhysicalName.length(); i++){
				char ch = originalPhysicalName.charAt(i);
				if(Character.isLetter(ch) && !Character.isLetter(pch)){
						realContent.append(Character.toUpperCase(ch));							
				} 
				else {					
						realContent.append(Character.toLowerCase(ch));
				}
				pch = ch;
			}
			originalPhysicalName = realContent.toString();
			originalPhysicalName = originalPhysicalName.replaceAll(Pattern.quote(physicalModelSeparator), "");
			// The logical separator is not inserted here. changeCase still runs afterwards in
			// getLogicalName and may replace the title case, or give an empty string when no case
			// option is set.
			return originalPhysicalName;
		}
		
		// Both separators are quoted, so they are matched and inserted literally.
		return originalPhysicalName.replaceAll(Pattern.quote(physicalModelSeparator), Matcher.quoteReplacement(logicalModelSeparator));
	}

	/* the name and label sources chosen on the options page, and the existing case choice */
	private boolean nameExistingCase;
	private boolean nameAsNameSource;
	private boolean labelAsNameSource;
	private boolean nameAsLabelSource;
	private boolean labelAsLabelSource;

	public void setNameAsExistingChangeCase(boolean value) {
		nameExistingCase = value;
	}

	public void setNameAsNameSource(boolean value) {
		nameAsNameSource = value;
	}

	public void setLabelAsNameSource(boolean value) {
		labelAsNameSource = value;
	}

	public void setNameAsLabelSource(boolean value) {
		nameAsLabelSource = value;
	}

	public void setLabelAsLabelSource(boolean value) {
		labelAsLabelSource = value;
	}

	/** The target name is made from the source's label. */
	public boolean isLabelNameSource() {
		return labelAsNameSource;
	}

	/** The target label is made from the source's name. */
	public boolean isNameLabelSource() {
		return nameAsLabelSource;
	}

	private boolean nameAsAbbreviationSource;
	private boolean excludeNonTables;
	private String modelName;
	private boolean newModelSelected;

	public void setNameAsAbbreviationSource(boolean value) {
		nameAsAbbreviationSource = value;
	}

	/** Only persistent tables are transformed (views and temporary tables left out). */
	public void excludeNonTables(boolean value) {
		excludeNonTables = value;
	}

	public boolean excludeNonTables() {
		return excludeNonTables;
	}

	public void setModelName(String name) {
		modelName = name;
	}

	public void setNewModelSelected(boolean value) {
		newModelSelected = value;
	}
}
