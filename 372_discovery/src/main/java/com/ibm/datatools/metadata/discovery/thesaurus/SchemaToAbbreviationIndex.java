package com.ibm.datatools.metadata.discovery.thesaurus;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The abbreviation index is constructed based on schema(namespace) and table name
 * used by WSADIE. This is used to support copying abbreviations from different 
 * location (schemas or tables) and pasting them.
 *
 */

public class SchemaToAbbreviationIndex 
{
    /**
     * Uses a hashtable to map String locations to index instances.
     */
    private Hashtable fSchemaToAbbreviationIndex = new Hashtable();
    
    public SchemaToAbbreviationIndex()
    {
    }
    
    /**
     * Copy constructor, used to create a copy of the passed in {@link SchemaToAbbreviationIndex}
     * object.
     * 
     * @param copySchemaToAbbreviationIndex Abbreviation index which shall be copied.
     */
    public SchemaToAbbreviationIndex(SchemaToAbbreviationIndex copySchemaToAbbreviationIndex)
    {
    	// Shallow copy: the new map shares the same index instances as the source.
    	fSchemaToAbbreviationIndex.putAll(copySchemaToAbbreviationIndex.fSchemaToAbbreviationIndex);    	
    }

    /**
     * Adds the abbreviation index to the hashtable which maps tree namespace locations 
     * to index instances.
     * 
     * @param locationPath This location is used as a key in the 
     *                     hash table mapping to a {@link AbbreviationIndexInterface}.
     * @param abbrIndex A {@link AbbreviationIndexInterface} which shall be added to the 
     *                  hash table.
     *                   
     * @see #fSchemaToAbbreviationIndex
     */
    public void add(String locationPath, AbbreviationIndexInterface abbrIndex)
    {
        // Re-adding a location replaces its earlier index. A null key or index throws
        // NullPointerException, as Hashtable requires.
        fSchemaToAbbreviationIndex.put(locationPath, abbrIndex);
    }

    /**
     * Creates the schema location key.
     * 
     * The copy/paste abbreviation stores are using a different default key format:
     * 
     * e.g.: {fileNameWithoutExtension}:/{schemaNodeName} 
     * 
     * @param fileName
     * @param schemaName
     * @return The schema location key.
     */
    public String createSchemaLocation(String fileName, String schemaName)
    {
    	// File f and schema s give {f}:/s, which must equal the keys that were passed to add.
    	StringBuffer schemaPath = new StringBuffer();
    	
    	schemaPath.append("{");
    	schemaPath.append(fileName);
    	schemaPath.append("}");
    	schemaPath.append(":");    	
    	schemaPath.append("/");
    	schemaPath.append(schemaName);
    	
    	return schemaPath.toString();
    }
    
    /**
     * Retrieves the {@link AbbreviationIndexInterface} for the given schema location with all needed 
     * information about all abbreviations found in a given list of files.
     * 
     * e.g.: 
     *   {fileName2}:/posh3/traversablePO
     * 
     * @param schemaLocation key for schema location in the abbrevation index file
     * @return The abbreviation index, or null if none is stored for this location.
     */
    public AbbreviationIndexInterface getAbbreviationIndex(String schemaLocation)
    {
        return (AbbreviationIndexInterface) fSchemaToAbbreviationIndex.get(schemaLocation);        
    }

    /**
     * Retrieves the {@link AbbreviationIndexInterface} for the given schema location with all needed 
     * information about all abbreviations found in a given list of files.
     * 
     * The hashtable's default format for keys looks like: {fileNameWithoutExtension}:/{schemaNodeName}
     * 
     * e.g.: {fileName}:/{schemaNode.name}
     *   {fileName2}:/posh3/traversablePO
     * 
     * @param fileName - newPolicyQuote.xmi
     * @param schemaName - posh3
     * @return The abbreviation index, or null if none is stored for this location.
     */
    public AbbreviationIndexInterface getAbbreviationIndex(String fileName, String schemaName)
    {    	
        String schemaLocation = createSchemaLocation(fileName, schemaName);
        
        // Returns null when no index was added under this file and schema pair.
        return (AbbreviationIndexInterface) fSchemaToAbbreviationIndex.get(schemaLocation);        
    }
    
    
    
    /**
     * Re-creates the internal {@link Hashtable}'s needed to find abbreviations in the list of files 
     * stored inside the {@link AbbreviationIndex}. This method should be called on all 
     * {@link AbbreviationIndex} when changes are needed. At the moment any changes require a recreation
     * of the data indexes.
     */
    public void recreateIndizes()
    {
    	// Not synchronized as a whole, so adding entries during the rebuild can give an
    	// inconsistent walk.
    	Enumeration abbreviationIndizes = fSchemaToAbbreviationIndex.elements();
    	
    	while(abbreviationIndizes.hasMoreElements())
    	{
    	     AbbreviationIndexInterface abbreviationIndex = (AbbreviationIndexInterface) abbreviationIndizes.nextElement();
    	     abbreviationIndex.createAbbreviationHashtables();
    	}
    }
}
