package com.ibm.datatools.metadata.discovery.naming;

import com.ibm.datatools.metadata.discovery.thesaurus.AbbreviationIndexInterface;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.Word;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.emf.common.util.EList;
import org.osgi.service.prefs.Preferences;

/**
 * Keeps two lookup tables built from a list of naming standard files: lower-cased word to its
 * abbreviations, and lower-cased abbreviation to the words that use it. Both tables map a key to
 * an ArrayList of strings.
 */
public class AbbreviationIndex implements AbbreviationIndexInterface {
   
   private Hashtable fWordToAbbreviation; //hashtable for looking up abbreviation when you have a word
   Hashtable fAbbreviationToWord; //hashtable for looking up word when you have an abbreviation
   private ArrayList fNdmFileNames; //list of ndm filenames
   
   
   public AbbreviationIndex(ArrayList ndmFiles){
      fWordToAbbreviation = new Hashtable();
      fAbbreviationToWord = new Hashtable();
      // The caller's list is stored as is, not copied, so addFile and removeFile change the list
      // the caller passed in.
      fNdmFileNames = ndmFiles;
      
      createAbbreviationHashtables();
   }
   
   /**
    * creates two abbreviation hashtables from the ndmfiles provided
    */
   public void createAbbreviationHashtables(){
      // Both tables are replaced, not cleared, so rebuilding from the current file list drops
      // entries from files that were removed.
      fWordToAbbreviation = new Hashtable();
      fAbbreviationToWord = new Hashtable();
      Iterator iter = fNdmFileNames.iterator();
      while(iter.hasNext()){
         String ndmFileName = (String) iter.next();
         createAbbreviationHashtable(ndmFileName);
      }
   }
   
   /**
    * creates abbreviation hashtable from one ndm file provided
    * @param ndmFileName : the filename of the ndm - it must be a workspace relative path
    */
   private void createAbbreviationHashtable(String ndmFileName){
      NamingStandard namingStandard = NdmUtility.readNamingStandardFromFileAsXMI(ndmFileName);
      createAbbreviationHashtable(namingStandard);
   }
   
   /**
    * creates abbreviation hashtable from one ndm file provided
    * @param ndmFileName : the filename of the ndm - it must be a workspace relative path
    */
   public AbbreviationIndexInterface createNewInstance(String ndmFileName){
      // Unlike the name suggests, this adds the file's words to this same index and returns it.
      // The file is not added to the file name list, so a later rebuild loses these entries.
      NamingStandard namingStandard = NdmUtility.readNamingStandardFromFileAsXMI(ndmFileName);
      createAbbreviationHashtable(namingStandard);
      return this;
   }
   
   /**
    * creates abbreviation hashtable from namingstandard
    * @param namingStandard 
    */
   private void createAbbreviationHashtable(NamingStandard namingStandard){
      EList glossaries = namingStandard.getGlossaries();
      Iterator iter = glossaries.iterator();
      while(iter.hasNext()){
         Glossary glossary = (Glossary) iter.next();
         EList words = glossary.getWords();
         Iterator iter2 = words.iterator();
         while(iter2.hasNext()){
            Word word = (Word)iter2.next();
            String wordName = word.getName();
            if(wordName == null)
               continue;
            // Words are stored lower-cased, but the getters look keys up exactly as given, so
            // callers must pass lower-case text to find a match.
            wordName = wordName.toLowerCase();
            
            String abbreviation = null;
            String alternateAbbreviation = null;
            if(word.getAbbreviation() != null)
               abbreviation = word.getAbbreviation().toLowerCase();
            if(word.getAlternateAbbreviation() != null)
               alternateAbbreviation = word.getAlternateAbbreviation().toLowerCase(); 
            
            // An existing list is reused, so a word that appears in several glossaries or files
            // collects every abbreviation. Duplicates are kept, for example the same abbreviation
            // read from two files appears twice.
            ArrayList abbreviationList = (ArrayList) fWordToAbbreviation.get(wordName);   
            if(abbreviationList == null)
               abbreviationList = new ArrayList();
            // An empty main abbreviation is still indexed under the empty key; only the alternate
            // abbreviation is checked for being empty.
            if(abbreviation != null){
               abbreviationList.add(abbreviation);
               ArrayList wordList =  (ArrayList) fAbbreviationToWord.get(abbreviation);
               if(wordList == null)
                  wordList = new ArrayList();
               wordList.add(wordName);               
               fAbbreviationToWord.put(abbreviation, wordList);
            }
            if(alternateAbbreviation != null && !alternateAbbreviation.equalsIgnoreCase("")){
               abbreviationList.add(alternateAbbreviation);
               ArrayList wordList =  (ArrayList) fAbbreviationToWord.get(alternateAbbreviation);
               if(wordList == null)
                  wordList = new ArrayList();
               wordList.add(wordName);               
               fAbbreviationToWord.put(alternateAbbreviation, wordList);
            }                  
            // The word is put even when it has no abbreviations, so it maps to an empty list
            // rather than being absent.
            fWordToAbbreviation.put(wordName,abbreviationList);
         }
      }
   }
   
   /**
    * get the list of abbreviations for the word passed in
    * @param word
    * @return : the arraylist of strings representing the abbreviations 
    */
   public ArrayList getAbbreviationsForWord(String word){
      return (ArrayList) fWordToAbbreviation.get(word);
   }
   
   /**
    * get the list of words for a given abbreviation
    * @param abbreviation 
    * @return : the arraylist of strings representing the words related to the abbreviation passed in 
    */
   public ArrayList getExpansionsForAbbreviation(String abbreviation){
      return (ArrayList) fAbbreviationToWord.get(abbreviation);

   }
   
   /**
    * get the first word in the list of for a given abbreviation
    * @param abbreviation 
    * @return : the String representing the word related to the abbreviation passed in 
    */
   public String getFirstExpansionForAbbreviation(String abbreviation){
      
      String firstExpansion = null;
      try{
         ArrayList expansions = (ArrayList) fAbbreviationToWord.get(abbreviation);
         if(expansions != null && !expansions.isEmpty())
            firstExpansion = (String) expansions.get(0);
      }catch(Exception e){
         e.printStackTrace();
      }
      return firstExpansion;

   }

   /**
    * gets names of the ndmFiles related to this hashtable
    *@return : the arraylist of strings representing the ndm filenames 
    */
   public ArrayList getNdmFileNames(){
      return fNdmFileNames;
   }
   
   /**
    * adds a file to the hashtable.
    * @param ndmFile
    * @return boolean whether the hashtable was re-created or not (in other words whether the file was actually added or not - if the file passed in was already in the hashtable it is not readded
    */
   public boolean addFile(String ndmFile){
      boolean indexRecreated = false;
      if(ndmFile != null){
         //check to see if filename is already added
         Iterator iter = fNdmFileNames.iterator();
         while(iter.hasNext()){
            String ndmFileName = (String) iter.next();
            if(ndmFileName.equalsIgnoreCase(ndmFile)){
                return indexRecreated;
            }
         }
         fNdmFileNames.add(ndmFile);
         // Only the new file is read; the existing entries stay, so the index is extended, not
         // rebuilt.
         createAbbreviationHashtable(ndmFile);
         indexRecreated = true;
      }
      return indexRecreated;
   }
   
   /**
    * removes a file from the hashtable.
    * @param removedFile - this is the name of the workspace relative filename that was removed
    */
   public void removeFile(String removedFile){
      if(removedFile != null){
         Iterator iter =fNdmFileNames.iterator();
         while(iter.hasNext()){
            String ndmFileName = (String) iter.next();
            // Matching is by substring, so every stored name that contains removedFile is dropped.
            // For example, removing "a.ndm" also removes "data.ndm".
            if(ndmFileName.indexOf(removedFile) != -1){
                iter.remove();
            }
         }
      }
      // The index is rebuilt from every remaining file even when removedFile is null or matched
      // nothing.
      createAbbreviationHashtables();
   }
   
   /**
    * The result is the logical separator followed by the physical one. "<Space>" and "<Title
    * Case>" are left out because they are not literal separator characters. With the default
    * settings the result is "_".
    */
   public String getSeparators(){
      StringBuffer separators = new StringBuffer();
      Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");
      String logicalSeparator = instanceNode.get("separator_naming_std_logical_key", "<Space>");
      if(!logicalSeparator.equals("<Space>") && !logicalSeparator.equals("<Title Case>"))
         separators.append(logicalSeparator); 
      String physicalSeparator = instanceNode.get("separator_naming_std_physical_key", "_");
      separators.append(physicalSeparator);      
      return separators.toString();
   }
   
}
