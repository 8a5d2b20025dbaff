package com.ibm.datatools.om.controller;

import com.ibm.datatools.optim.core.OEFGen.OEFGeneratorImpl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

/**
 * Collects the inputs for an extract definition and writes the generated objects to a file;
 * allTables, isRefTable, filters and limits are passed through unchanged to the generator.
 */
public class OptimInfoGenerator {
	private OEFGeneratorImpl oefGen;
	private Table startTable;
	private List<Table> allTables;
	private List<Boolean> isRefTable; 
	private List<String> filters;
	private List<Integer> limits;
	private List<ForeignKey> fks;
	private String targetSchemaName;
	private String identifier;
	private String extractLocation;
	private URI extractURI;
	private List<EObject> oefObjs;
	
	/**
	 * filters, limits and fks start empty, but startTable, allTables, isRefTable, targetSchemaName
	 * and identifier stay null until set.
	 */
	public OptimInfoGenerator(){
		oefGen = new OEFGeneratorImpl();
		filters = new ArrayList<String>();
		limits = new ArrayList<Integer>();
		fks = new ArrayList<ForeignKey>();
		extractURI = null;
	}

	/**
	 * @return the extractLocation
	 */
	public String getExtractLocation() {
		return extractLocation;
	}

	/**
	 * @param extractLocation the extractLocation to set
	 */
	public void setExtractLocation(String extractLocation) {
		this.extractLocation = extractLocation;
	}

	/**
	 * @return the startTable
	 */
	public Table getStartTable() {
		return startTable;
	}

	/**
	 * @param startTable the startTable to set
	 */
	public void setStartTable(Table startTable) {
		this.startTable = startTable;
	}

	/**
	 * @return the extractURI
	 */
	public URI getExtractURI() {
		return extractURI;
	}

	/**
	 * @param extractURI the extractURI to set
	 */
	public void setExtractURI(URI extractURI) {
		this.extractURI = extractURI;
	}

	/**
	 * @return the allTables
	 */
	public List<Table> getAllTables() {
		return allTables;
	}

	/**
	 * @param allTables the allTables to set
	 */
	public void setAllTables(List<Table> allTables) {
		this.allTables = allTables;
	}

	/**
	 * @return the isRefTable
	 */
	public List<Boolean> getIsRefTable() {
		return isRefTable;
	}

	/**
	 * @param isRefTable the isRefTable to set
	 */
	public void setIsRefTable(List<Boolean> isRefTable) {
		this.isRefTable = isRefTable;
	}

	/**
	 * @return the filters
	 */
	public List<String> getFilters() {
		return filters;
	}

	/**
	 * @param filters the filters to set
	 */
	public void setFilters(List<String> filters) {
		this.filters = filters;
	}

	/**
	 * @return the limits
	 */
	public List<Integer> getLimits() {
		return limits;
	}

	/**
	 * @param limits the limits to set
	 */
	public void setLimits(List<Integer> limits) {
		this.limits = limits;
	}

	/**
	 * @return the fks
	 */
	public List<ForeignKey> getFks() {
		return fks;
	}

	/**
	 * @param fks the fks to set
	 */
	public void setFks(List<ForeignKey> fks) {
		this.fks = fks;
	}

	/**
	 * @return the targetSchemaName
	 */
	public String getTargetSchemaName() {
		return targetSchemaName;
	}

	/**
	 * @param targetSchemaName the targetSchemaName to set
	 */
	public void setTargetSchemaName(String targetSchemaName) {
		this.targetSchemaName = targetSchemaName;
	}

	/**
	 * @return the identifier
	 */
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * @param identifier the identifier to set
	 */
	public void setIdentifier(String identifier) {
		// Throws NullPointerException on null; the cut to 8 happens before spaces are replaced, so
		// "my long name" becomes "my_long_".
		if(identifier.length() > 8){
			// truncate identifier to maximum of 8 characters
			this.identifier = removeSpaces(identifier.substring(0, 8));
		} else {
			this.identifier = removeSpaces(identifier);
		}
	}
	
	/**
	 * extractLocation must be set first; createFileURI gets null otherwise. Any URI set through
	 * setExtractURI is overwritten here.
	 */
	public void generateInfoForOEFCreate(){
		extractURI = URI.createFileURI(getExtractLocation());
		oefObjs = oefGen.GenerateOEFObjects(identifier, startTable, allTables, isRefTable, filters, limits, fks, targetSchemaName);	
		oefGen.SaveObjectsToResource(oefObjs, extractURI);
	}
	
	/*
	 * removeSpaces removes all spaces in String and replaces it with _
	 */
	public String removeSpaces(String tempIdentifier) {
		// Every space is replaced, not just the first, so "a b c" becomes "a_b_c"; other
		// whitespace such as tabs is kept.
		if (tempIdentifier.indexOf(" ") != -1)
			return tempIdentifier.replace(" ", "_");
		else
			return tempIdentifier;
	}
}
