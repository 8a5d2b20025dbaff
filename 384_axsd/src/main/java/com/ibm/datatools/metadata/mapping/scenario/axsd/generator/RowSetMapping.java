/*
 * Holds one row-set mapping for an XSD feature as plain string attributes plus some bookkeeping
 * state: the owning feature, root element, loaded flag and xpathToFeature.
 * PathStack.setXpathToFeatureForMappings reads locationPath, parses it into steps and, when the
 * steps match its feature stack, stores the stack's own step path through setXpathToFeature.
 * equals compares only the eight string attributes, with null and empty treated as the same.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.generator;

import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFeature;

public class RowSetMapping implements GeneratorConstants{
	
	/**
	 * Set by the public constructor and replaceable through setFeature; equals ignores it.
	 */
	private XSDFeature feature;
	
	/**
	 * Not set by either constructor, so it stays null until setRootElement is called; equals
	 * ignores it.
	 */
	private XSDElementDeclaration rootElement;
	
	
	/**
	 * Written by PathStack when the stack's steps line up with locationPath; equals ignores it.
	 */
	private String xpathToFeature;  
	/**
	 * Printed by toString but not compared by equals.
	 */
	private boolean isLoaded;
	
	
	private String rowSet;
	private String column;	
	private String expression;
	private String condition;
	private String truncate;
	private String locationPath;
	private String normalization;
	private String contentHandling;
		
	
	//invisible constructor
	private RowSetMapping(){
		
	}	
	
	/**
	 * Creates a mapping for the given feature.
	 * @param feature
	 */
	public RowSetMapping(XSDFeature feature){
		this.feature = feature;		
	}
	
	
	/**
	 * Produces a multi-line dump with one tab-indented attribute per line; unset fields print as
	 * null.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		
		sb.append("rowSetMapping").append(" isLoaded=").append(isLoaded).append('\n');//$NON-NLS-1$ //$NON-NLS-2$
		sb.append('\t').append("rowSet").append('=').append(rowSet).append('\n'); //$NON-NLS-1$
		sb.append('\t').append("column").append('=').append(column).append('\n'); //$NON-NLS-1$
		sb.append('\t').append("expression").append('=').append(expression).append('\n'); //$NON-NLS-1$
		sb.append('\t').append("condition").append('=').append(condition).append('\n'); //$NON-NLS-1$
		sb.append('\t').append('@').append("truncate").append('=').append(truncate).append('\n'); //$NON-NLS-1$
		sb.append('\t').append('@').append("locationPath").append('=').append(locationPath).append('\n'); //$NON-NLS-1$
		sb.append('\t').append('@').append("normalization").append('=').append(normalization).append('\n'); //$NON-NLS-1$
		sb.append('\t').append('@').append("contentHandling").append('=').append(contentHandling).append('\n'); //$NON-NLS-1$
		sb.append('\t').append("xpathToFeature").append('=').append(xpathToFeature).append('\n'); //$NON-NLS-1$
		
		return sb.toString();		
	}
	
	/**
	 * Takes a RowSetMapping rather than Object, so it is an overload: Object.equals and hashCode,
	 * which collections use, are unaffected.
	 */
	public boolean equals(RowSetMapping rsm){
		String rowSet = rsm.getRowSet();
		String column = rsm.getColumn();
		String expression = rsm.getExpression();
		String condition = rsm.getCondition();
		String truncate = rsm.getTruncate();
		String locationPath = rsm.getLocationPath();
		String normalization = rsm.getNormalization();
		String contentHandling = rsm.getContentHandling();
		
		// All eight attributes must agree, so a mapping with a null rowSet equals one whose rowSet
		// is "", provided the other seven also agree.
		if (isNullEmptyStringEquivalent(rowSet,this.rowSet) 
				&& isNullEmptyStringEquivalent(column,this.column)
				&& isNullEmptyStringEquivalent(expression,this.expression) 
				&& isNullEmptyStringEquivalent(condition,this.condition) 
				&& isNullEmptyStringEquivalent(truncate,this.truncate)
				&& isNullEmptyStringEquivalent(locationPath,this.locationPath)
				&& isNullEmptyStringEquivalent(normalization,this.normalization)
				&& isNullEmptyStringEquivalent(contentHandling,this.contentHandling)){
			return true;
		}
		else{
			return false;
		}
	}

	
	/**
	 * Null and the empty string count as equal; otherwise plain String.equals applies. For
	 * example, (null, "") and ("", null) give true, (null, " ") gives false because a space is not
	 * empty, and (null, null) gives true.
	 */
	protected boolean isNullEmptyStringEquivalent(String s1, String s2){
		boolean result=false;
		
		if(s1 == null){
			if(s2 == null || s2.equals("")){ //$NON-NLS-1$
				result = true;
			}
		}else if(s2 == null){ // s1 cant be null, otherwise we are done on the first if
			if(s1.equals("")){ //$NON-NLS-1$
				result = true;
			}
		}else{ //Neither s1 nor s2 are equal to null 
			if(s1.equals(s2)){
				result = true;
			}    		
		}
		return result;
	}	

	public String getColumn() {
		return column;
	}


	public void setColumn(String column) {
		this.column = column;
	}


	public String getCondition() {
		return condition;
	}


	public void setCondition(String condition) {
		this.condition = condition;
	}


	public String getContentHandling() {
		return contentHandling;
	}


	public void setContentHandling(String contentHandling) {
		this.contentHandling = contentHandling;
	}


	public String getExpression() {
		return expression;
	}


	public void setExpression(String expression) {
		this.expression = expression;
	}


	public String getLocationPath() {
		return locationPath;
	}


	public void setLocationPath(String locationPath) {
		this.locationPath = locationPath;
	}


	public String getNormalization() {
		return normalization;
	}


	public void setNormalization(String normalization) {
		this.normalization = normalization;
	}


	public String getRowSet() {
		return rowSet;
	}


	public void setRowSet(String rowSet) {
		this.rowSet = rowSet;
	}


	public String getTruncate() {
		return truncate;
	}


	public void setTruncate(String truncate) {
		this.truncate = truncate;
	}


	public String getXpathToFeature() {
		return xpathToFeature;
	}


	public void setXpathToFeature(String xpathToFeature) {
		this.xpathToFeature = xpathToFeature;
	}


	public boolean isLoaded() {
		return isLoaded;
	}


	public void setLoaded(boolean isLoaded) {
		this.isLoaded = isLoaded;
	}


	public XSDFeature getFeature() {
		return feature;
	}


	public void setFeature(XSDFeature feature) {
		this.feature = feature;
	}


	public XSDElementDeclaration getRootElement() {
		return rootElement;
	}


	public void setRootElement(XSDElementDeclaration rootElement) {
		this.rootElement = rootElement;
	}

}
