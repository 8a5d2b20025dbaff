/*
 * Learns a pattern from sample strings by building a graph of character states. sample threads
 * each character from the shared start state, reusing matching branches or appending new states,
 * then links the last state to one shared final state. merge, finish and close generalize the
 * graph; close runs finish, balances, and removes noise when a threshold is set.
 * getPatternExpression closes the automaton, caches the expression and marks it collapsed, after
 * which sample, merge, the counts, toXML and sample generation all throw. The graph can be rebuilt
 * from XML and written back while not collapsed.
 */
package com.ibm.datatools.metadata.discovery.algorithms.pattern;

import com.ibm.datatools.metadata.discovery.DiscoveryException;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Regular automaton built from sample values
 */
public class RegexAutomaton extends AutomatonBase 
{
	private String _name;
	/**
	 * Stays null until getPatternExpression builds it; once it is non-null, the expression is
	 * never rebuilt.
	 */
	private String _expressionString; // not persisted
	
	// status flags
	private boolean _isFinished;
	/**
	 * Set by close; after that, sample and compress refuse to run, but merge and removeNoise still
	 * work.
	 */
	private boolean _isClosed;
	/**
	 * Set once the expression is built; blocks nearly every operation that reads or changes the
	 * graph.
	 */
	private boolean _isCollapsed;
	
	/**
	 * Root of the state graph; every traversal, merge, count and serialization is delegated to it.
	 */
	private State _start;
	/**
	 * Shared end of every sampled path, so all samples converge on this one state.
	 */
	private State _final;
	/**
	 * Built on the first matches call from the cached expression; because the expression is frozen
	 * by then, reusing it stays consistent.
	 */
	private RegexEngineWrapper _regexEngine; // not persisted
	private ConstrainedResource _resource; // not persisted
	
	public RegexAutomaton(String name, PatternConfig config, ConstrainedResource resource)
	{
		_name = name;
		_expressionString = null;
		_isFinished = false;
		_isClosed = false;
		_isCollapsed = false;
		// Type codes 0 and 2 mark start and final; the space characters only fill the range
		// arguments, which these states do not use for matching.
		_start = new State( config, 0 /*START*/, ' ', ' ' );
		_final = new State( config, 2 /*FINAL*/, ' ', ' ' );
		_regexEngine = null;
		_resource = resource;
	}
	
	public RegexAutomaton(PatternConfig config, ConstrainedResource resource, Element xml)
	{
		if( !xml.getNodeName().equals("RegexAutomaton") )
			{throw new IllegalArgumentException("Missing element: RegexAutomaton");}
		if( !xml.hasAttribute("name") )
			{throw new IllegalArgumentException("Missing attribute: name");}
		if( !xml.hasAttribute("finished") )
			{throw new IllegalArgumentException("Missing attribute: finished");}
		if( !xml.hasAttribute("closed") )
			{throw new IllegalArgumentException("Missing attribute: closed");}
		if( !xml.hasAttribute("collapsed") )
			{throw new IllegalArgumentException("Missing attribute: collapsed");}
		
		_name = xml.getAttribute("name");
		_expressionString = null;
		// new Boolean(String) yields true only for "true" in any letter case; any other text,
		// including an empty value, gives false.
		_isFinished = new Boolean(xml.getAttribute("finished")).booleanValue();
		_isClosed = new Boolean(xml.getAttribute("closed")).booleanValue();
		_isCollapsed = new Boolean(xml.getAttribute("collapsed")).booleanValue();
		_start = null;
		_final = null;
		
		// parse and create states
		NodeList nl = xml.getElementsByTagName("State");
		// Start and final both need a State element, so fewer than two cannot be valid; each is
		// still checked separately below.
		if( nl.getLength() < 2 )
			{throw new IllegalArgumentException("Missing element: State");}
		
		// Maps each DOM element to its State so the transition pass can find it again without
		// parsing the element a second time.
		Hashtable states = new Hashtable();
		for( int i=0; i<nl.getLength(); i++ )
		{
			Element state = (Element)nl.item(i);
			State s = new State(config, state);
			if( s.getType() == 0 ) //START
			{
				if( _start != null )
					throw new IllegalArgumentException("Start state already defined: "+s.getId());
				_start = s;
			}
			if( s.getType() == 2 ) //FINAL
			{
				if( _final != null )
					throw new IllegalArgumentException("Final state already defined: "+s.getId());
				_final = s;
			}
			states.put(state, s);
		}
		if( _start == null )
			{throw new IllegalArgumentException("No start state defined");}
		if( _final == null )
			{throw new IllegalArgumentException("No final state defined");}
		_start.setRoot(_start);
		
		// parse and create transitions for all states
		for( int i=0; i<nl.getLength(); i++ )
		{
			Element state = (Element)nl.item(i);
			State s = (State)states.get(state);
			NodeList nl2 = state.getElementsByTagName("Transition");
			for( int j=0; j<nl2.getLength(); j++ )
			{
				Element transition = (Element)nl2.item(j);
				if( !transition.hasAttribute("dest") )
					{throw new IllegalArgumentException("Missing attribute: dest");}
				
				// determine destination state
				int destId = Integer.parseInt(transition.getAttribute("dest"));
				State next = null;
				for( Enumeration e=states.elements(); e.hasMoreElements(); )
				{
					State n = (State)e.nextElement();
					if( n.getId() == destId )
					{	
						next = n;
						break;
					}
				}
				if( next == null )
					throw new IllegalArgumentException("Invalid destination: "+destId);
	
				// create transition 
				Transition t = new Transition(next, transition);
				// Links are added in both directions so each state's predecessor list matches the
				// successor lists that point to it.
				s.getNext().add( t );
				t.getNext().getPrev().add( s );
			}	
		}
		
		_regexEngine = null;
		_resource = resource;
		// Similarity is computed only after every transition exists, since it depends on the whole
		// graph.
		_start.recalcAllSimilarity();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.pattern.AutomatonBase#getName()
	 */
	public String getName() 
	{
		return _name;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.pattern.AutomatonBase#sample(java.lang.String, int)
	 */
	public boolean sample(String sample, int count) 
	{
		//check for resource errors
		if( _resource.resourceExceeded() )
			return false;
		if( _isClosed )
			throw new IllegalArgumentException("Pattern is closed");
		if( _isCollapsed )
			throw new IllegalArgumentException("Pattern is collapsed");
		
		// parse input and add symbols
		boolean insertedNew = false;
		State prev = _start;	
		for( int i=0; i<sample.length(); i++ )
		{
			char ch = sample.charAt(i);
			// One-character symbol set, so a sample such as "ab" walks start to an 'a' state to a
			// 'b' state.
			SymbolSet symset = new SymbolSet(ch,ch);
			symset.set( ch, true);
			State n = prev.getBranch( 1 /*NORMAL*/, symset, count);
			if( n == null )
			{
				// Takes the config object from its predecessor, so every state shares the start
				// state's config.
				n = new State( prev.getConfig(), 1 /*NORMAL*/, ch, ch);
				prev.append(n, count);
				insertedNew = true;
			}
			prev = n;
		}
		
		// For example, sampling "ab" twice: the first call creates two states and the final link
		// and returns true; the second finds every branch and returns false.
		if( prev.getBranch(2 /*FINAL*/, null, count) == null )
		{
			prev.append(_final, count);
			insertedNew = true;
		}
		
		return insertedNew;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.pattern.AutomatonBase#matches(java.lang.String)
	 */
	public boolean matches(String test) throws DiscoveryException 
	{
		// Calling this closes and collapses the automaton, so the first matches call ends all
		// further sampling.
		String regExp = this.getPatternExpression();			
		if( _regexEngine == null )
			_regexEngine = new RegexEngineWrapper(regExp);
		return _regexEngine.matches(test);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.pattern.AutomatonBase#merge(boolean)
	 */
	public void merge(boolean finalMerge) 
	{
		if( _isCollapsed )
			throw new IllegalArgumentException("Pattern is collapsed");
		_start.merge(finalMerge, _resource);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.pattern.AutomatonBase#finish()
	 */
	public void finish() 
	{
		if( _isFinished )
			return;
		
		// With no samples, the start has no successors; linking it straight to the final state
		// gives the graph a start-to-final path before the merge.
		if( _start.getNext().size()==0 )
			_start.append(_final);
		
		_start.merge(true, _resource);
        
		_isFinished = true;
	}	

	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.pattern.AutomatonBase#close()
	 */
	public void close() 
	{
		if( _isClosed )
			return;
		
		finish();
		
		// The graph is balanced first and then checked, so the check sees the balanced result.
		_start.balance();    
		
		_start.checkBalance();
		
		// Noise removal runs only for a positive threshold, and the graph is merged again only if
		// something was actually removed.
		if(_start.getConfig()._noiseThreshold > 0.0 )
			if( _start.removeNoise() )
				_start.merge(true, _resource);
		
		_isClosed = true;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.pattern.AutomatonBase#isClosed()
	 */
	public boolean isClosed(){
		return _isClosed;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.pattern.AutomatonBase#getPatternExpression()
	 */
	public String getPatternExpression() throws DiscoveryException
	{		
		// On the first call, the automaton closes and the expression is built; on later calls, the
		// cached text is returned unchanged.
		if( _expressionString == null ){
			close();
			_expressionString = _start.getRegExp();
			_isCollapsed = true; //i.e., once getexpression is called, can no longer be operated upon
		}		
		return _expressionString;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.pattern.AutomatonBase#getSupport()
	 */
	public double getSupport()
	{
		// Reading support closes the automaton, so no further samples can be added afterwards.
		close();
		return _start.getSupport();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.pattern.AutomatonBase#getConfidence()
	 */
	public double getConfidence()
	{
		close();
		return _start.getConfidence();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.pattern.AutomatonBase#getNumStates()
	 */
	public int getNumStates(){
		if( _isCollapsed )
			throw new IllegalArgumentException("Pattern is collapsed");
		return _start.getNumStates();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.pattern.AutomatonBase#getNumTransitions()
	 */
	public int getNumTransitions(){
		if( _isCollapsed )
			throw new IllegalArgumentException("Pattern is collapsed");
		return _start.getNumTransitions();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.pattern.AutomatonBase#getLanguageSize()
	 */
	public double getLanguageSize(){
		return _start.getLanguageSize();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.pattern.AutomatonBase#toXML(java.lang.StringBuffer)
	 */
	public String toXML( StringBuffer sb )
	{
		if( _isCollapsed )
			throw new IllegalArgumentException("Pattern is collapsed");
		sb.append("<RegexAutomaton" + " name=\""+ XMLUtil.encodeString(_name) +"\""
				                     + " finished=\""+_isFinished+"\"" 
				                     + " closed=\""+_isClosed+"\""
				                     + " collapsed=\""+_isCollapsed+"\">");
		_start.toXML(sb);
		sb.append("</RegexAutomaton>");
		
		// Returns the whole buffer, including any text it held before this call.
		return sb.toString();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.pattern.AutomatonBase#removeDelimiters()
	 */
	public void removeDelimiters()
	{
		if( _isCollapsed )
			throw new IllegalArgumentException("Pattern is collapsed");
		// Finishing first guarantees the start-to-final path and the final merge before delimiters
		// are removed.
		finish();
		_start.removeDelimiters();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.pattern.AutomatonBase#compress(double)
	 */
	public void compress(double maxExpansion)
	{
		if( _isClosed )
			throw new IllegalArgumentException("Cannot modify closed pattern");
		if( _isCollapsed )
			throw new IllegalArgumentException("Pattern is collapsed");
		
		// Similarity is refreshed before the new expansion limit applies, because the merge
		// depends on it.
		_start.recalcAllSimilarity();
		// Changes the config shared by every state in this graph, so the limit also governs later
		// merges.
		_start.getConfig()._maxNodeExpansion = maxExpansion;
		_start.merge(true, _resource);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.pattern.AutomatonBase#removeNoise(double)
	 */
	public void removeNoise( double noiseThreshold ){
		if( _isCollapsed )
			throw new IllegalArgumentException("Pattern is collapsed");
		// The threshold is stored before closing, so a close triggered below also applies it.
		_start.getConfig()._noiseThreshold = noiseThreshold;
		if( _isClosed )
		{
			if(_start.getConfig()._noiseThreshold > 0.0 )
				if( _start.removeNoise() )
					_start.merge(true, _resource);
		}
		else
			close();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.pattern.AutomatonBase#generateSample(boolean)
	 */
	public String generateSample(boolean uniform) 
	{
		if( _isCollapsed )
			throw new IllegalArgumentException("Pattern is collapsed");
		close(); 
		StringBuffer sb = new StringBuffer();
		// Iteration counters are reset so each generated sample starts a fresh walk from the start
		// state.
		_start.resetIterNum();
		String sample = _start.generateSample(sb, uniform).toString();
		return sample;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.metadata.discovery.algorithms.pattern.AutomatonBase#generateSamples(java.io.PrintWriter, int, boolean, boolean)
	 */
	public void generateSamples(PrintWriter pw, int n, boolean uniform, boolean xml) {
		if( _isCollapsed )
			throw new IllegalArgumentException("Pattern is collapsed");
		for( int i=0; i< n; i++){
			_start.resetIterNum();
			String sample = generateSample(uniform);
			// In XML mode each sample is wrapped in an encoded Value element with no line break;
			// otherwise one sample is printed per line.
			if( xml )
				pw.print("<Value>"+XMLUtil.encodeString(sample)+"</Value>");
			else
				pw.println( sample );
		}
	}
}
