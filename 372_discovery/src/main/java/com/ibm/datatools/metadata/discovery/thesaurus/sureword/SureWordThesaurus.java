/*
 * Adapts a thesaurus class that is loaded at runtime from a jar, calling every operation on it by
 * reflection. With a non-null path, the constructor runs loadThesaurus, then setupThesaurus, then
 * sets the name and calls openThesaurus. loadThesaurus runs callThesaurus, which fills
 * _thesaurusClass and _thesaurus, and every later forwarded call needs these two fields. Result
 * objects returned by the loaded class's getMatchesToWord are copied into MatchClass objects
 * through their own getters. getMatchesFromThesaurus then groups these copies into lists of words,
 * one list per sense.
 */
package com.ibm.datatools.metadata.discovery.thesaurus.sureword;

import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.thesaurus.Match;
import com.ibm.datatools.metadata.discovery.thesaurus.MatchClass;
import com.ibm.datatools.metadata.discovery.thesaurus.ThesaurusInterface;

import java.util.ArrayList;

public class SureWordThesaurus implements ThesaurusInterface
{
    /**
     * Path of the jar to load classes from. The same value is also passed to the loaded object's
     * setupThesaurus.
     */
    String _thesaurusJar;
    
    public final static String SW_THESAURUS_NAME="SureWord";

    /**
     * The loaded class and its instance are set only by callThesaurus. They stay null when the
     * constructor is given a null path.
     */
    Class _thesaurusClass;

    String _thesaurusClassName;

    Object _thesaurus;

    private String _thesaurusName;

    public SureWordThesaurus(String path, String rootClass)
            throws DiscoveryException
    {
        _thesaurusJar = path;
        _thesaurusClassName = rootClass;
        if (_thesaurusJar != null)
        {
	    // This step must come first, because it creates the instance that setupThesaurus and
	    // openThesaurus are called on.
	    loadThesaurus();
	    setupThesaurus(_thesaurusJar);
	    setThesaurusName(SW_THESAURUS_NAME);
	    openThesaurus();
        }
        else
        {
	    _thesaurus = null;
	    _thesaurusName = null;
        }
    }

    /**
     * Replaces the local name with the one reported by the loaded object. The reflective result is
     * cast to String.
     */
    public void reflectThesaurusName() throws DiscoveryException
    {
        String methodName = "getThesaurusName";
        Object[] args = {};
        Class[] loadMethodParameters = {};
        Object o;
        o = DynamicInvoke.callMethod(_thesaurusClass, _thesaurus, methodName, loadMethodParameters, args);
        _thesaurusName = (String) o;
        return;
    }

    @Override
    public void setThesaurusName(String name)
    {
        _thesaurusName = name;
    }

    /*
     * Groups the matching words into senses: consecutive matches with the
     * same word score belong to one sense. The query word is put at the
     * start of the first sense.
     */
    public ArrayList TransformResults(Match[] matcharray, String queryword)
    {
        // Example: query "car" with matches scored 0.9 "auto", 0.9 "motor" and 0.5 "wagon" gives
        // [[car, auto, motor], [wagon]]. "auto" joins the first list because preval is still -1.
        // "motor" has the same score, so it joins the same list. "wagon" has a new score, so the
        // list is closed and a new one is started. A null or empty array gives [[car]].
        ArrayList allsenses = new ArrayList();
        ArrayList persense = new ArrayList();
        double currval;
        double preval = -1;
        persense.add(queryword);
        if (matcharray != null)
        {
	    for (int i = 0; i < matcharray.length; i++)
	    {
	        currval = matcharray[i].getWordScore();
	        if (currval != preval) /* add changing words to collection */
	        {
	            if (preval == -1)
	                persense.add(matcharray[i].getMatchingWord());/*
	                                                                 * add first match
	                                                                 * to sense
	                                                                 */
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
     * Returns a flat list instead of nested lists. It starts with the query word as a MatchClass
     * with score 1.0 and sense 1. Each match follows, with its sense set on the passed object
     * itself. The sense counter rises by one whenever the score changes, so scores 0.9, 0.9 and
     * 0.5 get senses 1, 1 and 2.
     */
    public ArrayList TransformResults(Match[] matcharray, String queryword,
            int part, int rel)
    {
        ArrayList allsenses = new ArrayList();
        double currval;
        double preval = -1;
        int sense = 0;
        MatchClass m = new MatchClass();
        m.setMatchingWord(queryword);
        m.setWordScore(1.0);
        m.setWordSense(new Integer(1));
        m.setMatchingWordSpeech(part);
        m.setMatchingWordRelation(rel);
        allsenses.add(m);
        if (matcharray != null)
        {
	    for (int i = 0; i < matcharray.length; i++)
	    {
	        currval = matcharray[i].getWordScore();
	        if (currval != preval)
	            sense += 1;
	        matcharray[i].setWordSense(new Integer(sense));
	        allsenses.add(matcharray[i]);
	        preval = currval;
	    }
        }
        return allsenses;
    }

    @Override
    public ArrayList getMatchesFromThesaurus(String queryword, Integer partOfSpeech, Integer relation, boolean approx) throws DiscoveryException
    {
        Match[] matches =null;
        // matches is null when the loaded method returns null. TransformResults then yields only
        // [[queryword]].
        matches = getMatchesToWord(queryword,partOfSpeech,relation,approx);
        ArrayList synonyms = TransformResults(matches,queryword);
        return synonyms;
    }

    public void callThesaurus(String jarPath, String rootClass)
            throws DiscoveryException
    {
        _thesaurusJar = jarPath;
        _thesaurusClassName = rootClass;

        // Each call builds a new class loader, so the class is loaded again and a new instance
        // replaces the old one.
        _thesaurusClass = DynamicInvoke.loadClass(_thesaurusJar,_thesaurusClassName);
        _thesaurus = DynamicInvoke.createClassInstance(_thesaurusClass);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.metadata.discovery.thesaurus.ThesaurusInterface#setupThesaurus(java.lang.String)
     */
    @Override
    public void setupThesaurus(String path) throws DiscoveryException
    {
        String methodName = "setupThesaurus";
        Object[] args = { path };
        // The declared parameter type must be exactly String for getDeclaredMethod to find the
        // method.
        Class[] loadMethodParameters = { String.class };
        DynamicInvoke.callMethod(_thesaurusClass, _thesaurus, methodName,loadMethodParameters, args);
    }

    public Object getThesaurus()
    {
	return _thesaurus;
    }

    public void defaultConfig()
    {
    }

    @Override
    public String getThesaurusName()
    {
        return _thesaurusName;
    }

    /**
     * Calls the loaded object's no-argument loadThesaurus. The interface method loadThesaurus
     * below creates the instance first and then calls this one.
     */
    public void loadSWThesaurus() throws DiscoveryException
    {
        String methodName = "loadThesaurus";
        Object[] args = {};
        Class[] loadMethodParameters = {};

        DynamicInvoke.callMethod(_thesaurusClass, _thesaurus, methodName,loadMethodParameters, args);
    }

    @Override
    public void openThesaurus() throws DiscoveryException
    {
        String methodName = "openThesaurus";
        Object[] args = {};
        Class[] loadMethodParameters = {};

        DynamicInvoke.callMethod(_thesaurusClass, _thesaurus, methodName,loadMethodParameters, args);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.metadata.discovery.thesaurus.ThesaurusInterface#closeThesaurus()
     */
    @Override
    public void closeThesaurus() throws DiscoveryException
    {
        String closeMethodName = "closeThesaurus";
        Class[] closeMethodParameters = {};
        Object[] args = {};

        DynamicInvoke.callMethod(_thesaurusClass, _thesaurus, closeMethodName,closeMethodParameters, args);
    }

    private MatchClass[] convertToMatchClass(Object[] o) throws DiscoveryException
    {
        MatchClass[] mc = new MatchClass[o.length];
        for (int i =0; i<o.length; i++)
        {
	    // Each result is inspected through its own runtime class, so this code does not need to
	    // know the foreign result type. The getters must be declared in that class itself.
	    Class c = o[i].getClass();
	    mc[i] = new MatchClass();
	    String word = (String) DynamicInvoke.callMethod(c,o[i],"getMatchingWord",new Class[]{},new Object[]{});
	    // The cast needs getWordScore to return double or Double, which invoke delivers as a
	    // Double.
	    Double score = (Double) DynamicInvoke.callMethod(c,o[i],"getWordScore",new Class[]{},new Object[]{});
	    mc[i].setMatchingWord(word);
	    mc[i].setWordScore(score);
	    // Every converted match starts with sense 1. The four-argument TransformResults later
	    // renumbers senses from the scores.
	    mc[i].setWordSense(new Integer(1));
        }        
        return mc;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.metadata.discovery.thesaurus.ThesaurusInterface#getMatchesToWord(java.lang.String,
     *      java.lang.Integer, java.lang.Integer, boolean)
     */
    @Override
    public Match[] getMatchesToWord(String queryword, Integer pOfSpeech, Integer rel, boolean expand) throws DiscoveryException
    {
        MatchClass[] mc = null;

        String openMethodName = "getMatchesToWord";
        // expand is boxed here but declared as boolean.class, and Method.invoke unboxes it to
        // match.
        Object[] args = { queryword, pOfSpeech, rel, new Boolean(expand) };
        Class[] loadMethodParameters = { String.class, Integer.class,Integer.class, boolean.class };
        Object[] mw = null;
        // The result must be an array of objects. A null result leaves mc null, and null is
        // returned.
        mw = (Object[])DynamicInvoke.callMethod(_thesaurusClass, _thesaurus, openMethodName, loadMethodParameters, args);
        if(mw!=null)
	{
        	mc=convertToMatchClass(mw);	
	}
        return mc;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.metadata.discovery.thesaurus.ThesaurusInterface#loadThesaurus()
     */
    @Override
    public void loadThesaurus() throws DiscoveryException
    {
	callThesaurus(_thesaurusJar, _thesaurusClassName);
        // The check guards the forwarded load call in case no instance was created.
        if (_thesaurus != null)
	{
	    loadSWThesaurus();
	}
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.metadata.discovery.thesaurus.ThesaurusInterface#reloadThesaurus()
     */
    @Override
    public void reloadThesaurus()
    {
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.metadata.discovery.thesaurus.ThesaurusInterface#containsSynonyms()
     */
    @Override
    public boolean containsSynonyms()
    {
        return true;
    }

}
