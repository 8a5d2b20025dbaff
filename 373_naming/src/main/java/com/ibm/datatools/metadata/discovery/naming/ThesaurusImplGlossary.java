/*
 * Turns a naming-standard model file into a synonym lookup. On construction it loads the file
 * through EMF, takes the first glossary of the first naming standard, climbs to that glossary's
 * root and walks the whole glossary tree, recording the members of each word's synonym group. The
 * resulting map from word name to Word objects is the state read by the query methods.
 * getMatchesFromThesaurus looks a name up, wraps each hit in a MatchClass, then groups the hits by
 * score with the query word first. reloadThesaurus rebuilds the map from the same URI.
 */
package com.ibm.datatools.metadata.discovery.naming;

import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.thesaurus.Match;
import com.ibm.datatools.metadata.discovery.thesaurus.MatchClass;
import com.ibm.datatools.metadata.discovery.thesaurus.ThesaurusInterface;
import com.ibm.datatools.metadata.discovery.thesaurus.glossary.MultiHashMap;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.SynonymGroup;
import com.ibm.db.models.naming.Word;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class ThesaurusImplGlossary implements ThesaurusInterface, IExecutableExtension{	
    public final static String GLOSSARY_THESAURUS_NAME = "Glossary Model Thesaurus"; //$NON-NLS-1$
	/**
	 * Maps a word name to a list of Word values. It stays null when loading finds no glossary, and
	 * getMatchesToWord then returns null.
	 */
	MultiHashMap _thesaurus;
    private String _thesaurusName;
    private Glossary _glossary;
    /**
     * Kept so that reloadThesaurus can read the same resource again.
     */
    private URI _ndmUri;

       
    public ThesaurusImplGlossary(URI ndmUri) {
        _ndmUri = ndmUri;
        loadThesaurus(ndmUri);
    }

    
    /**
     * A fresh ResourceSet is made on each call, so a reload reads the resource again rather than
     * reusing a loaded copy. The first root object is cast to NamingStandard, so a resource whose
     * first root is of another type throws ClassCastException. Glossary, map and name are replaced
     * only when at least one glossary exists; otherwise they keep their earlier values, which are
     * null on the first load.
     */
    private void loadThesaurus(URI ndmUri){
        ResourceSet rs = new ResourceSetImpl();
        Resource ndmResource = rs.getResource(ndmUri, true);
        if (ndmResource.getContents() != null && ndmResource.getContents().size() > 0) {
            NamingStandard namingStandard = (NamingStandard)ndmResource.getContents().get(0);
            if (namingStandard != null && namingStandard.getGlossaries().size() > 0) {
                _glossary = (Glossary)namingStandard.getGlossaries().get(0);
                makeGlossaryMap(_glossary);
                // Set only on a successful load, so a name given through setThesaurusName is
                // overwritten here.
                _thesaurusName = ndmUri.toString();
            }
        }    	
    }
    
    /**
     * reload version of thesaurus
     */
    public void reloadThesaurus(){
        // If the file no longer yields a glossary, the map and glossary from the previous load
        // stay in place.
        loadThesaurus(_ndmUri);
    }
    
    public Glossary getGlossary(){
        return _glossary;
    }
    

    public void setThesaurusName(String name){
        _thesaurusName = name;
    }
    
    public String getThesaurusName(){
        return _thesaurusName;
    }
    
    public void loadThesaurus() {
        
    }



    public void openThesaurus() {
        
    }

 
    public void closeThesaurus() {
        
    }
    
    
    /**
     * Handles only the words directly in g, since visit reaches the sub-glossaries. Words without
     * a synonym group get no entry, so lookups for them return null.
     */
    void processNode(Glossary g)
    {
        for (int j=0; j < g.getWords().size(); j++)
        { 
        Word w = ((Word)g.getWords().get(j));
        SynonymGroup sg = w.getSynonymGroup();
        if (sg != null)
        { 
                addToThesaurus(w, sg);
        }

    }
    }
    
   
        
    
    /**
     * Example: w is A in group {A, B}. Key A receives A and then B; key B receives A and then B.
     * Both keys end with [A, B]. Keys are the names from getName, used unchanged with no case
     * folding.
     */
    void addToThesaurus(Word w, SynonymGroup sg)
    {

        // Each word maps to itself and to every group member, and each member maps to the whole
        // group, itself included. A pair already stored is not stored again.
        putOnce(w.getName(), w);
        // iterate through words in SG
        for (int i=0; i < sg.getWords().size(); i++)
        {
            putOnce(w.getName(), sg.getWords().get(i));
            putOnce(((Word)sg.getWords().get(i)).getName(), w);
            // for each word in SG
            for (int j=0; j < sg.getWords().size(); j++)
            {
                putOnce(((Word)sg.getWords().get(i)).getName(), (Word)sg.getWords().get(j));
            } 
            
        }
    
    }
    
    /**
     * The duplicate check uses the list's contains, which compares Word objects with equals. It
     * stops a member from being listed twice when the same group is processed again through
     * another of its words.
     */
    private void putOnce(String key, Object value)
    {
        ArrayList existing = (ArrayList)_thesaurus.get(key);
        if (existing == null || !existing.contains(value))
            _thesaurus.multiput(key, value);
    }
    
    
    // visit the node and recurse
    void visit(Glossary g) 
    {
         // do the node work
        processNode(g);
        // Works in pre-order: a glossary's own words are handled before its sub-glossaries, and
        // the recursion goes as deep as the tree.
        if (g != null)
        { 
              EList el = g.getSubGlossaries();
              for (int i =0; i < el.size(); i++)
              { 
                      visit((Glossary)g.getSubGlossaries().get(i));
              }
              
        }  
    }   
       
    
    
    // makeGlossaryMap
    // build the synonym map starting from the root glossary

    public void makeGlossaryMap(Glossary g)
    {
        // Each call starts a new map, so entries from a previous load are dropped before the tree
        // is walked.
        _thesaurus = new MultiHashMap(13);
        
       // walk up to the root glossary
       Glossary nextnode;
       Glossary root = g;
       nextnode = g;
       // Follows getSuperGlossary until it returns null, so the whole tree holding the given
       // glossary is indexed, not only its descendants.
       while (nextnode != null) 
       {
       root = nextnode;
       nextnode = nextnode.getSuperGlossary();    
       }
        
        
        visit(root);
    }


    /**
     * Puts consecutive matches that share a word score into one list. The -1 start marker makes
     * the first match open the first list. Example: scores 0.9, 0.9, 0.5 for x, y, z give [[x, y],
     * [z]]. Nothing is sorted, so equal scores split by a different score land in separate lists.
     * An empty array gives an empty list.
     */
    public ArrayList transformResults(Match[] matcharray)
    {
    
        ArrayList allsenses = new ArrayList();
        ArrayList persense = new ArrayList();
        double preval = -1;
        
        DiscoveryPlugin.getDefault().trace( "Matcharray length: " + matcharray.length ); //$NON-NLS-1$
    
        for (int i=0; i < matcharray.length; i++)
        { 
            // a new sense starts whenever the word score changes
            double currval = matcharray[i].getWordScore();
            if (currval != preval)
            { 
                    if (preval == -1)
                    persense.add(matcharray[i].getMatchingWord());
                    else
                    { 
                            if (persense.size() > 0)
                            allsenses.add(persense);
                            persense = new ArrayList();
                            persense.add(matcharray[i].getMatchingWord());
                    }
            }
            else
            persense.add(matcharray[i].getMatchingWord());
            preval = currval;
        }
        if (persense.size() > 0)
        allsenses.add(persense);
        
        return allsenses;
    }

    
    /**
     * Only queryword affects the result; part of speech, relation and approx are ignored. Returns
     * null when no map was built or the name has no entry. Otherwise it returns one MatchClass per
     * stored Word, in stored order, and sets only the matching word name here.
     */
    public Match[] getMatchesToWord(String queryword, Integer partOfSpeech, Integer relation, boolean approx)
    {
        MatchClass[] mc = null;
        if (_thesaurus == null)
            return mc;
        ArrayList matches = (ArrayList)_thesaurus.get(queryword);
        
        if (matches != null)
        {  
             mc = new MatchClass[matches.size()];
             for (int i=0; i < matches.size(); i++)
             {
                 Word w = (Word)matches.get(i);                 
                 mc[i] = new MatchClass();
                 mc[i].setMatchingWord(w.getName());
             }
             
             return mc;
        }
        
    
        return mc;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.metadata.discovery.thesaurus.ThesaurusInterface#setupThesaurus(java.lang.String)
     */
    public void setupThesaurus(String path) {
        
    }
    
    /**
     * Differs from transformResults in two ways: the query word heads the first list, and a null
     * array gives [[queryword]] instead of failing. For query A from the group example, matches of
     * equal score give [[A, A, B]], because every group member also maps to itself.
     */
    public ArrayList TransformResults(Match[] matcharray, String queryword)
    {
    
        ArrayList allsenses = new ArrayList();
        ArrayList persense = new ArrayList();
        double preval = -1;
        
        // make sure query word is the first word in the list of what will be returned
        persense.add(queryword);
        
        if (matcharray != null)
        {   
            for (int i=0; i < matcharray.length; i++)
            { 
                // a new sense starts whenever the word score changes
                double currval = matcharray[i].getWordScore();
                if (currval != preval)
                { 
                        if (preval == -1)
                        persense.add(matcharray[i].getMatchingWord());
                        else
                        { 
                                if (persense.size() > 0)
                                allsenses.add(persense);
                                persense = new ArrayList();
                                persense.add(matcharray[i].getMatchingWord());
                        }
                }
                else
                persense.add(matcharray[i].getMatchingWord());
                preval = currval;
            }
        }
        if (persense.size() > 0)
        allsenses.add(persense);
        return allsenses;
    }

    /**
     * An unknown word still comes back as a one-element list holding the query word.
     */
    public ArrayList getMatchesFromThesaurus(String queryword, Integer partOfSpeech, Integer relation, boolean approx) {
        Match[] matches = null;
        matches = getMatchesToWord(queryword, partOfSpeech, relation, approx);
        ArrayList synonyms =  TransformResults(matches,queryword); 
        
        return synonyms;

    }


    public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
        
    }

    public boolean containsSynonyms(){
        // The words of the loaded glossary and of all its sub-glossaries are checked.
        // Returns false when loading found no glossary.
        if (_glossary == null)
            return false;
        EList wordList =_glossary.getWords();
        return containsSynonyms(wordList) || subGlossariesContainSynonyms(_glossary);
    }
    
    /**
     * Searches depth-first and stops at the first sub-glossary, at any depth, whose own words
     * include one with a synonym group. Unlike makeGlossaryMap it does not climb to the root, so
     * only _glossary and what lies beneath it are checked.
     */
    private boolean subGlossariesContainSynonyms(Glossary g){
        EList subs = g.getSubGlossaries();
        for (int i = 0; i < subs.size(); i++){
            Glossary sub = (Glossary)subs.get(i);
            if (containsSynonyms(sub.getWords()) || subGlossariesContainSynonyms(sub))
                return true;
        }
        return false;
    }
    
    /**
     * Returns true as soon as one word has a synonym group. An empty list gives false.
     */
    private boolean containsSynonyms(EList wordList){
        Iterator iter = wordList.iterator();
        while(iter.hasNext()){
            Word word = (Word)iter.next();
            if(word.getSynonymGroup() != null)
                return true;
            
        }
        return false;       
    }

}
