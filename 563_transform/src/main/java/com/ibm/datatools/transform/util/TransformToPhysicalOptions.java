/*
 * Holds the user's choices for turning a logical model into physical tables. These cover case and
 * separator rules, name and label sources, default datatype values, carry-over, diagram and
 * traceability flags, schema name, join-table separator, type-table suffix, and surrogate-key and
 * key-column-order flags. getPhysicalName runs replaceSeparator first and changeCase on its
 * result, so capital case treats the new separators as word breaks. Each flag starts false and
 * each string null until set.
 */
package com.ibm.datatools.transform.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TransformToPhysicalOptions {

	private boolean nameUpperCase;
	private boolean nameLowerCase;
	private boolean nameCapitalCase;
	
	private boolean nameSource;
	private boolean labelSource;
	
	private boolean surrogateAsIdentifying;
	
	private String defaultDatatype;
	/**
	 * Backs setDefaultLength and getDefaultLength; the datatype defaults are stored as given text.
	 */
	private String defaultLenght;
	private String defaultPrecision;
	private String defaultScale;
	
	private boolean carryOverComments;
	private boolean carryOverLabels;
	private boolean createDiagrams;
	private boolean createTraceability;
	private boolean carryOverAnnotations;
	private boolean carryOverURLs;
	private boolean carryOverDependencies;	
	
	/**
	 * The schema name is kept as given, with no default here.
	 */
	private String schemaName;
	/**
	 * Stored text only; this class does not apply the join-table separator or type-table suffix
	 * itself.
	 */
	private String joinTableSeparator;
	private String typeTableSuffix;
	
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
	
	public void setSurrogateAsIdentifying(boolean value){
		surrogateAsIdentifying = value;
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
	
	public void setSchemaName(String name) {
		this.schemaName = name;
	}
	
	public void setJoinTableSeparator(String separator){
		this.joinTableSeparator = separator;
	}
	
	public void setTypeTableSuffix(String suffix){
		this.typeTableSuffix = suffix;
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
	
	/**
	 * The overload with no argument reads the flag and the boolean one sets it; the carry-over,
	 * diagram, traceability and key-order flags work the same way.
	 */
	public boolean surrogateAsIdentifying(){
		return surrogateAsIdentifying;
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
	
	public boolean carryOverComments(){
		return carryOverComments;
	}
	
	public boolean carryOverLabels(){
		return carryOverLabels;
	}
	
	public boolean createDiagrams(){
		return createDiagrams;
	}
	
	public boolean createTraceability(){
		return createTraceability;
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

	public String getSchemaName() {
		return schemaName;
	}
	
	public String getJoinTableSeparator(){
		return joinTableSeparator;
	}
	
	public String getTypeTableSuffix(){
		return typeTableSuffix;
	}
	
	public String getPhysicalNameSeparator(){
		return physicalNameSeparator;
	}
	
	public String getLogicalNameSeparator(){
		return logicalNameSeparator;
	}

	/**
	 * Example with both separators null and upper case set: "Customer Order" becomes
	 * "Customer_Order", then "CUSTOMER_ORDER".
	 */
	public String getPhysicalName(String originalLogicalName) {
		// Separators are swapped before the case change, so upper or lower case also applies to
		// any letters in an inserted physical separator.
		String physicalName = changeCase(replaceSeparator(originalLogicalName));
		return physicalName;
	}
	
	/**
	 * Upper wins over lower, lower over capital; the existing case keeps the input; with no case
	 * option set the result is an empty string.
	 */
	public String changeCase(String originalPhysicalName) {
		// Kept only when no case option below is set.
		String physicalName = nameExistingCase ? originalPhysicalName : "";
		if (isNameUpperCase()) {
			physicalName = originalPhysicalName.toUpperCase();
		} else if (isNameLowerCase()) {
			physicalName = originalPhysicalName.toLowerCase();
		} else if (isNameCapitalCase()) {
			StringBuffer realContent = new StringBuffer();
			// A non-letter start makes the first letter a word start, and since "_" is not a
			// letter, "customer_order" gives "Customer_Order".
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
			// Capital case returns from its branch, while upper and lower fall through to the
			// shared return.
			return realContent.toString();			
		}	
		return physicalName;
	}
	
	/**
	 * Null separators default to a space and "_" (a logical "<Space>" is a space too); an empty
	 * logical separator is not defaulted and matches between every character.
	 */
	public String replaceSeparator(String originalLogicalName) {
		// An empty logical separator matches at every position, so "ab" with physical "_" becomes
		// "_a_b_".
		String logicalModelSeparator = getLogicalNameSeparator();
		// Only a null or "<Space>" setting becomes a space; any other text, "<Title Case>"
		// included, is matched literally as given.
		if(logicalModelSeparator == null || logicalModelSeparator.equals("<Space>"))
			logicalModelSeparator = " ";
		
		String physicalModelSeparator = getPhysicalNameSeparator();
		// An empty physical separator is kept, which removes the logical separators: "Customer
		// Order" becomes "CustomerOrder".
		if (physicalModelSeparator == null)
			physicalModelSeparator = "_";
					
		// Both separators are quoted, so they are matched and inserted literally.
		return originalLogicalName.replaceAll(Pattern.quote(logicalModelSeparator), Matcher.quoteReplacement(physicalModelSeparator));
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

	private boolean orderKeyColumns;

	/** Key columns first in the transformed tables. */
	public void orderKeyColumns(boolean value) {
		orderKeyColumns = value;
	}

	public boolean orderKeyColumns() {
		return orderKeyColumns;
	}
}
