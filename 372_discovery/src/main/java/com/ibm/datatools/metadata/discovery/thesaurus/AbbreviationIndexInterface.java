package com.ibm.datatools.metadata.discovery.thesaurus;

import java.util.ArrayList;

/**
 * This interface is used to define an abbreviation index.
 */
public interface AbbreviationIndexInterface 
{
    /**
     * Create an new abbreviationIndex for a given Ndm file location.
     * @param ndmLocationFileName
     * @return The new created abbreviationIndex.
     */
    public abstract AbbreviationIndexInterface createNewInstance(String ndmLocationFileName);


    /**
     * Returns all possible abbreviations constructed from the list of NDM files.
     * These abbreviations are needed to add naming model(NDM) abbreviation, synonyms and antyonms 
     * to the Soundex and to the edit distance matching search algorithms. By adding abbreviations, 
     * abbreviation, synonyms and antonyms of the algorithms, it is possible to make these algorithms 
     * behave in the same manner as the naming model lookup. If abbreviations would not be added, it 
     * would not be possible to get a score of 1.0 (the largest possible score) if an abbreviations 
     * was used in a table or column name. Without adding the abbreviations, abbreviations would have 
     * a lower score which is different from the one used by the naming model.
     * 
     * @param wordMatch The matching string used to find abbreviations.
     *  
     * @return An list of all abbreviations. If no abbreviations were found, an empty list is returned.
     */
    public abstract ArrayList getAbbreviationsForWord(String wordMatch);
    
    /**
     * Returns all possible expansions for a given abbreviation from the ndm files.
     * 
     * @param abbreviationMatch The abbreviation used to find the expansions.
     * @return An list of all expansions. If no expansions were found, an empty list is returned.
     */
    public abstract ArrayList getExpansionsForAbbreviation(String abbreviationMatch);
    
    
    /**
     * Returns the first expansion for a given abbreviation from the NDM files. 
     * 
     * @param abbreviationMatch The abbreviation used to find the expansion.
     *  
     * @return The first expansion for this abbreviation. If no abbreviation was found a empty string 
     *         will be returned.
     */
    public abstract String getFirstExpansionForAbbreviation(String abbreviationMatch);
    
    /**
     * Lists the NDM files this index was built from.
     */
    public abstract ArrayList getNdmFileNames();
    
    /**
     * Returns whether the file was accepted into the index.
     */
    public abstract boolean addFile(String fileName);
    
    /**
     * Gives the separator characters used to split names into words.
     */
    public abstract String getSeparators();
    
    /**
     * Rebuilds the lookup tables from the current file list.
     * SchemaToAbbreviationIndex.recreateIndizes calls this on every index it holds.
     */
    public abstract void createAbbreviationHashtables();

}
