/*
 * Runs WordNet's "wn" command-line program for a word with the "-synsn" option and captures its
 * standard output as text. The output is parsed into a list of lists: the first list holds only
 * the query word, and each later list holds the words collected for one "Sense " block.
 * setupThesaurus stores the command location, name and option only when the given path exists. The
 * part of speech, relation and approximate flag passed to getMatchesFromThesaurus are ignored, and
 * the open, close, load and reload methods do nothing.
 */
package com.ibm.datatools.metadata.discovery.thesaurus.wordnet;

import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.thesaurus.Match;
import com.ibm.datatools.metadata.discovery.thesaurus.MatchClass;
import com.ibm.datatools.metadata.discovery.thesaurus.ThesaurusInterface;

import java.io.BufferedInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.StringTokenizer;

/*
 * Thesaurus backed by the WordNet command line tool. The output of the
 * command is parsed on the fly into lists of synonyms per sense.
 */

public class WordNetThesaurus
        implements ThesaurusInterface {

	public final static String WORDNET_THESAURUS_NAME = "WordNet 2.1";

	/**
	 * Directory prefix that is joined directly to the command name, so it needs a trailing
	 * separator.
	 */
	public String _wordnetCmdLocation;

	public String _wordnetCmdName;

	public String _wordnetCmdOption;

	private String _thesaurusName;

	/**
	 * If the path does not exist, the command fields stay null, but the name is still set here.
	 */
	public WordNetThesaurus(String path){
		//invoked to set the arguments for wordnet command
		setupThesaurus(path);	
		setThesaurusName(WORDNET_THESAURUS_NAME);
	}

	@Override
	public void setThesaurusName(String name)
	{
	    _thesaurusName = name;
	}

	@Override
	public String getThesaurusName()
    {
        return _thesaurusName;
    }
	
	@Override
	public void loadThesaurus()
	{		
	}

	@Override
	public void reloadThesaurus()
	{		
	}
	
	@Override
	public void openThesaurus(){
	}

	@Override
	public void closeThesaurus(){
	}

	/*
	* Groups the matching words into senses: consecutive matches with the
	* same word score belong to one sense.
	 */
	public ArrayList transformResults (Match[] matcharray)
	{		
		// Uses the same grouping by score as the SureWord adapter, but without the query word.
		// Example: scores 0.8 "a", 0.8 "b" and 0.3 "c" give [[a, b], [c]], and an empty array
		// gives an empty list.
		ArrayList allsenses = new ArrayList ();		
		ArrayList persense = new ArrayList();		
		double currval;
		double preval=-1;		
		DiscoveryPlugin.getDefault().trace("Matcharray length: "+matcharray.length);
		for(int i=0;i<matcharray.length;i++) 	{
			currval = matcharray[i].getWordScore();
			if(currval!=preval) 		                                 	
				//add changing words to collection
			{			
				if(preval==-1)	
					persense.add(matcharray[i].getMatchingWord());		//add first match to sense
				else	{
					if(persense.size()>0)
						allsenses.add(persense);
					persense=new ArrayList();
					persense.add(matcharray[i].getMatchingWord());
				}							
			}
			else	
				persense.add(matcharray[i].getMatchingWord());
			preval=currval;
		}   
			
		if(persense.size()>0)
			allsenses.add(persense);
		return allsenses; 
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.metadata.discovery.thesaurus.ThesaurusInterface#getMatchesToWord()
	 */
	@Override
	public Match[] getMatchesToWord(String queryword, Integer pOfSpeech,Integer rel,  boolean expand) 
	{	
		MatchClass[] mc = null;

		getMatchesFromThesaurus(queryword, new Integer(1), new Integer(5), false); 


		return mc; 	
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.metadata.discovery.thesaurus.ThesaurusInterface#setupThesaurus(java.lang.String)
	 */
	@Override
	public void setupThesaurus(String path){
		File f = new File(path);
		// A missing path leaves the command fields unchanged.
		if(!f.exists())
			return;
		_wordnetCmdLocation = path;
		_wordnetCmdName = "wn";
		_wordnetCmdOption = "-synsn";
		_thesaurusName = WORDNET_THESAURUS_NAME;
	}
	
	
	/*	
	*	getMatchesFromThesaurus: only the query word is used; the
	*	WordNet output for it is parsed into lists of synonyms per sense.
	*/
	@Override
	public ArrayList getMatchesFromThesaurus(String queryword, Integer PartOfSpeech, Integer Relation,  boolean approx) {
		return (getMatchesFromThesaurus(queryword));
	}
	
	public String runWordNetCommand(String word)	{	
		// The program path, the word and the option are passed as separate arguments without a
		// shell, so a word containing spaces stays a single argument.
		String[] command = { _wordnetCmdLocation+_wordnetCmdName, word, _wordnetCmdOption };
		String in="";
		try	{	
			in=runWordnet(command); 		
			return in;
		}	catch(DiscoveryException w)	{	
			DiscoveryPlugin.getDefault().traceAndLog("Null return from Wordnet");
			return "";
		}
	}

	/*Wordnet */
	public ArrayList getMatchesFromThesaurus(String currentword) {
		String in = runWordNetCommand(currentword);
		ArrayList synonims=null;
		synonims = senseBasedParse(currentword,in);
		return synonims;
	}
	private boolean beginsWith(String str, String substr){
		return str.startsWith(substr);
	}
	 
	/**
	 * Reads lines with one line of look-ahead: cl is the current line and clnxt is the next. A
	 * "Sense " line closes the open group and starts a new one. A line containing "=>" adds the
	 * comma-separated words after its first '>'. A line followed by an "=>" line, unless it
	 * contains "Pertains to", adds its own comma-separated words. Each word is cut at '(' and
	 * trimmed, and the three category labels are skipped. The group still open at the end is
	 * appended only by the final-line branches. Any exception is logged, and the groups gathered
	 * so far are returned.
	 */
	private ArrayList senseBasedParse(String word, String tokens){
		ArrayList SynonymSense = null, synonyms = null;
		try {
			SynonymSense = new ArrayList();
                        synonyms = new ArrayList();
                        synonyms.add(word);
			SynonymSense.add(synonyms);
			synonyms = null;
			if (tokens.length()>0){
				// StringTokenizer drops empty tokens, so blank lines are skipped.
				StringTokenizer sttoken = new StringTokenizer(tokens, "\n");
				String cl, clnxt;
				// The first line is read before the loop so that each step can look at the
				// following line.
				cl = sttoken.nextToken();
				while(sttoken.hasMoreTokens()){
					clnxt=sttoken.nextToken();
					if (beginsWith(cl,"Sense ")){
						if (synonyms != null){
							ArrayList actual=synonyms;
							SynonymSense.add(actual);
							synonyms = new ArrayList();
						}else{
							synonyms = new ArrayList();
						}
					}else if (contains(cl,"=>")){
						// After the first token is discarded, the next token is the text between
						// the first '>' and any later '>'.
						StringTokenizer st = new StringTokenizer (cl, ">");
						st.nextToken();
						String substring = st.nextToken();
						st = new StringTokenizer (substring, ",");
						while (st.hasMoreTokens()){
							String el=st.nextToken();
							// Cutting at '(' drops the parenthetical note that follows a word.
							StringTokenizer nst = new StringTokenizer (el, "(");
							String nel = nst.nextToken();
							nel = nel.trim();
							if (!nel.equalsIgnoreCase("grammatical category")&&
								!nel.equalsIgnoreCase("syntactic category")&&
								!nel.equalsIgnoreCase("semantic category")){
								synonyms.add(nel);
							}
						}
					}else if ((clnxt!=null) && (contains(clnxt,"=>")) 
							  && (!(contains(cl,"Pertains to")))){
						StringTokenizer st = new StringTokenizer (cl, ",");
						while (st.hasMoreTokens()){
							String el=st.nextToken();
							StringTokenizer nst = new StringTokenizer (el, "(");
							String nel = nst.nextToken();
							nel = nel.trim();
							if (!nel.equalsIgnoreCase("grammatical category")&&
								!nel.equalsIgnoreCase("syntactic category")&&
								!nel.equalsIgnoreCase("semantic category")){
								synonyms.add(nel);
							}
						}
					}
					// The look-ahead line becomes the current one. After the loop, cl holds the
					// last line, which is handled separately below.
					cl = clnxt;
				}
				if (cl!=null){
					// Example: for the lines "Sense 1", "car, auto (x)" and " => motor vehicle",
					// the middle line adds "car" and "auto" because an "=>" line follows it. This
					// branch then adds "motor vehicle" and appends the group. The result is
					// [[car], [car, auto, motor vehicle]].
					if (contains(cl,"=>")){
						StringTokenizer st = new StringTokenizer (cl, ">");
						st.nextToken();
						String substring = st.nextToken();
						st = new StringTokenizer (substring, ",");
						while (st.hasMoreTokens()){
							String el=st.nextToken();
							StringTokenizer nst = new StringTokenizer (el, "(");
							String nel = nst.nextToken();
							nel = nel.trim();
							if (!nel.equalsIgnoreCase("grammatical category")&&
								!nel.equalsIgnoreCase("syntactic category")&&
								!nel.equalsIgnoreCase("semantic category")){
								synonyms.add(nel);
							}
							
						}
						ArrayList actual=synonyms;
						SynonymSense.add(actual);
						return SynonymSense;
					}
					else if (contains(cl,"Also See")){
						// For a final "Also See" line, the text after the last "> " is split on
						// ';'. Each part is cut at '(' and at '#', then trimmed.
						String substring = cl.substring(cl.lastIndexOf("> ")+2);
						StringTokenizer st = new StringTokenizer (substring, ";");
						while (st.hasMoreTokens()){
							String el=st.nextToken();
							StringTokenizer nst = new StringTokenizer (el, "(");
							String nel = nst.nextToken();
							StringTokenizer nstl = new StringTokenizer (nel, "#");
							String nel1 = nstl.nextToken();
							nel1 = nel1.trim();
							if (!nel1.equalsIgnoreCase("grammatical category")&&
								!nel1.equalsIgnoreCase("syntactic category")&&
								!nel1.equalsIgnoreCase("semantic category")){
								synonyms.add(nel1);
							}
							
						}
						ArrayList actual=synonyms;
						SynonymSense.add(actual);
						return SynonymSense;
					}
					
				}
			}
		}catch(Exception e)	{	
			DiscoveryPlugin.getDefault().traceAndLog(e);
		}
		return SynonymSense;
	}
	/*  
	Method to encapsulate the creation of a wordnet process
	
	*/
private String runWordnet(String command)	throws DiscoveryException	{	
	// Splits the single command string on whitespace into the argument array.
	StringTokenizer st = new StringTokenizer(command);
	String[] cmdarray = new String[st.countTokens()];
	for (int i = 0; st.hasMoreTokens(); i++)	{
		cmdarray[i] = st.nextToken();
	}
	return runWordnet(cmdarray);
}

private String runWordnet(String[] cmdarray)	throws DiscoveryException	{	
	// The space-joined command is built only for the error message below.
	StringBuffer command = new StringBuffer();
	for (int i = 0; i < cmdarray.length; i++)	{
		if (i > 0)
			command.append(' ');
		command.append(cmdarray[i]);
	}
	Runtime runcommand = Runtime.getRuntime();
	String tokens = "";
	try	{
		Process ps = runcommand.exec(cmdarray);
		BufferedInputStream bins = new BufferedInputStream(ps.getInputStream());		
		BufferedInputStream bers = new BufferedInputStream(ps.getErrorStream());
		// The loop polls every 100 ms. While the process runs, exitValue throws
		// IllegalThreadStateException, which the empty catch swallows, so ex keeps its starting
		// value and the loop runs again. Reading the available bytes on each round keeps the
		// output pipes from filling up.
		int ex=777;
		while(ex==777)	{
			try	{
				Thread.sleep(100);
				int r = bins.available();
				if(r>0)	{
					for(;r>0;r--)	{
						// Each byte becomes one char without charset decoding, so only single-byte
						// text comes through unchanged.
						char b = (char) bins.read();
						tokens+=b;	
					}
				}
				r = bers.available();
				if(r>0)	{
					for(;r>0;r--)	{
						char b = (char) bers.read();
						// Error output is echoed to standard output and is not kept.
						System.out.print(b);
					}
				}				
				ex = ps.exitValue();
			} catch (Exception ed)	{
			}  
		}			
		int c;
		// Reads any output still buffered after the process has exited.
		while ((c = bins.read()) != -1)
			tokens += (char) c;
		bins.close();
		bers.close();	
		ps.destroy();
	} catch (Exception e)	{	
		// On any failure, the text read so far, possibly empty, is still returned.
		DiscoveryPlugin.getDefault().traceAndLog("Exception occured during WordNet invocation. Please ensure that WNHOME is set correctly. Command failed: "+command);
		DiscoveryPlugin.getDefault().traceAndLog(e);
		
	}
	return tokens;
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

/**
 * A character-by-character substring test. If str is shorter than substr, the loop does not run
 * and the result is false. Example: contains("  => car", "=>") matches at index 2.
 */
private boolean contains(String str, String substr)
{
    boolean cont=false;
    char [] elemStr = str.toCharArray();
    char [] elemSubstr = substr.toCharArray();
    for(int i=0;i<str.length()-substr.length()+1;i++)
    {
        if (elemStr[i]==elemSubstr[0])
        {
	    boolean all=true;
	    for(int j=1;j<substr.length();j++)
	    {
	        if(elemStr[i+j]!=elemSubstr[j])
	        {
	            all=false;
	        }
	    }
	    if (all)
	    {
	        cont=true;
	        break;
	    }
        }
                    
    }
    return cont;
}
}
