/*
 * Learns a pattern from sample strings by feeding each one into an automaton built from a
 * PatternConfig, while keeping sample counts, length bounds and a distinct-count estimator
 * alongside it. Data enters through sample(), which updates the statistics and asks the automaton
 * to merge states whenever a sample was newly inserted; test() then checks strings against the
 * learned automaton to measure support. close() finalizes the automaton, and the support and
 * confidence estimates call it before reading results. toXML() and the Element constructor form a
 * round trip that the similarity methods use to make independent copies to compress, sample or
 * test. The automaton is handed this object as its ConstrainedResource, which answers
 * resourceExceeded() from elapsed time and state count.
 */
package com.ibm.datatools.metadata.discovery.algorithms.pattern;

import com.ibm.datatools.metadata.discovery.DiscoveryException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class RegexPattern extends PatternBase implements ConstrainedResource
{
    
    /**
     * Receives comma-separated records: name, elapsed milliseconds, samples, empty samples, min
     * length, max length, states and transitions.
     */
    private static Logger plogger = Logger.getLogger("com.ibm.almaden.infosphere.performance");
    
    private String _name;
    private PatternConfig _config;
    private Automaton _automaton;
    private int _numSamples;
    private int _numNewSamples;
    private int _numEmptySamples;
    private int _numUniqueSamples;
    private int _minSampleLength;
    private int _maxSampleLength;
    /**
     * With a value of 1, the modulo test in sample() is always zero, so every newly inserted
     * sample triggers a merge.
     */
    private static int _mergeFrequency = 1;
    private int _numSamplesMatched;
    private int _numSamplesTested;
    private DistinctCount _distinctCount;
    private long _startTime;
    private long _maxElapsedTime;
    private boolean _resourcesExceeded;
    private static int _maxMaxNumStates = 10000; // absolute limit on max num states during learning
    /**
     * High-water mark of the automaton's state count, raised on each resourceExceeded() check that
     * runs past the sticky early return.
     */
    private int _maxNumStates = 0;
    /**
     * Values written by the last performance record, used as the baseline that decides when the
     * next record is due.
     */
    private int _perfLogPrevNumSamples = 0;
    private int _perfLogPrevNumStates = 0;
    private int _perfLogPrevNumTransitions = 0;
    
    
    /**
     * Time is measured from construction, so both the time limit and the log timestamps start
     * here; a maxElapsedTime of zero or less turns the time limit off.
     */
    public RegexPattern(String name, 
    boolean classify, 
    boolean enableRepetition, 
    boolean looseRepetition, 
    double maxNodeExpansion, 
    double maxTotalExpansion,
    double noiseThreshold,
    long maxElapsedTime) {
        _name = name;
        _config = new PatternConfig(classify, enableRepetition, looseRepetition, maxNodeExpansion, maxTotalExpansion, noiseThreshold);
        // The automaton gets this object as its resource limiter, so it can consult
        // resourceExceeded() while learning.
        _automaton = new RegexAutomaton(name, _config, this);
        _numSamples = 0;
        _numNewSamples = 0;
        _numEmptySamples = 0;
        // Minus one marks "not yet known": unique count is computed lazily, and the length bounds
        // are set by the first sample.
        _numUniqueSamples = -1;
        _minSampleLength = -1;
        _maxSampleLength = -1;
        _numSamplesMatched = 0;
        _numSamplesTested = 0;
        _distinctCount = new DistinctCount();
        _startTime = System.currentTimeMillis();
        _maxElapsedTime = maxElapsedTime;
        _resourcesExceeded = false;
    }
    
    
    /**
     * Rebuilds a pattern from XML written by toXML(); a wrong root name or any missing element or
     * attribute throws IllegalArgumentException, and non-numeric counts throw
     * NumberFormatException. _startTime and _maxElapsedTime stay zero here, so the time limit is
     * off for restored copies.
     */
    public RegexPattern(Element xml) { 
        
        if (!xml.getNodeName().equals("RegexPattern"))
            throw new IllegalArgumentException("Missing element: Pattern");
        if (!xml.hasAttribute("name"))
            throw new IllegalArgumentException("Missing attribute: name");
        _name = xml.getAttribute("name");
        
        // getElementsByTagName searches all descendants, so a second element of the same name
        // anywhere below the root also fails the exactly-one check.
        NodeList nl = xml.getElementsByTagName("PatternStats");
        if (nl.getLength() != 1) 
            throw new IllegalArgumentException("Missing element: PatternStats");
        Element ps = (Element)nl.item(0);
        if (!ps.hasAttribute("numSamples"))
            throw new IllegalArgumentException("Missing attribute: numSamples");
        if (!ps.hasAttribute("numEmptySamples"))
            throw new IllegalArgumentException("Missing attribute: numEmptySamples");
        if (!ps.hasAttribute("numUniqueSamples"))
            throw new IllegalArgumentException("Missing attribute: numUniqueSamples");
        if (!ps.hasAttribute("minSampleLength"))
            throw new IllegalArgumentException("Missing attribute: minSampleLength");
        if (!ps.hasAttribute("maxSampleLength"))
            throw new IllegalArgumentException("Missing attribute: maxSampleLength");
        _numSamples = Integer.parseInt(ps.getAttribute("numSamples"));
        // Test counters restart at zero, and the estimator starts empty; because the restored
        // unique count is not negative, getNumUniqueSamples() keeps returning it and never
        // consults the new estimator.
        _numNewSamples = 0;
        _numEmptySamples = Integer.parseInt(ps.getAttribute("numEmptySamples"));
        _numUniqueSamples = Integer.parseInt(ps.getAttribute("numUniqueSamples"));
        _minSampleLength = Integer.parseInt(ps.getAttribute("minSampleLength"));
        _maxSampleLength = Integer.parseInt(ps.getAttribute("maxSampleLength"));
        _numSamplesMatched = 0;
        _numSamplesTested = 0;
        _distinctCount = new DistinctCount(); // loss of precision here
        
        nl = xml.getElementsByTagName("PatternConfig");
        if (nl.getLength() != 1) 
            throw new IllegalArgumentException("Missing element: PatternConfig");
        Element patternConfig = (Element)nl.item(0);
        // The config must be built before the automaton, which is constructed from it.
        _config = new PatternConfig(patternConfig);
        
        nl = xml.getElementsByTagName("RegexAutomaton");
        if (nl.getLength() != 1) 
            throw new IllegalArgumentException("Missing element: RegexAutomaton");
        Element automaton = (Element)nl.item(0);
        _automaton = new RegexAutomaton(_config, this, automaton);
        
    }
    
    
    public String getName() {
        return _name;
    }
    
    
    /**
     * Writes one record and makes the current values the baseline for
     * doPerformanceLogConditional().
     */
    private void doPerformanceLog() {
        plogger.debug(getName() + "," + (System.currentTimeMillis()-_startTime) + "," +
        _numSamples + "," + _numEmptySamples + "," + _minSampleLength + "," + _maxSampleLength + "," +
        getNumStates() + "," + getNumTransitions());
         _perfLogPrevNumSamples = _numSamples;
        _perfLogPrevNumStates = getNumStates();
        _perfLogPrevNumTransitions = getNumTransitions(); 
    }
    
    
    /**
     * Logs when any metric has changed and is either under 100 or has moved at least 5% from its
     * baseline; with a baseline of 1000 samples, 1049 does not log but 1050 does.
     */
    private void doPerformanceLogConditional() {
        boolean dolog = false;
        int numStates = getNumStates();
        int numTransitions = getNumTransitions();
        if (_numSamples != _perfLogPrevNumSamples) dolog |= _numSamples<100 || Math.abs(_numSamples-_perfLogPrevNumSamples)>=0.05*_perfLogPrevNumSamples;
        if (numStates != _perfLogPrevNumStates) dolog |= numStates<100 || Math.abs(numStates-_perfLogPrevNumStates)>=0.05*_perfLogPrevNumStates;
        if (numTransitions != _perfLogPrevNumTransitions) dolog |= numTransitions<100 || Math.abs(numTransitions-_perfLogPrevNumTransitions)>=0.05*_perfLogPrevNumTransitions;
        if (dolog) {
            doPerformanceLog();
        }
    }
    
    
    protected void doPerformanceLogTerminate() {
        doPerformanceLog();
        // A closing record with every metric set to -1 and a timestamp one millisecond later, so
        // it follows the final real record.
        plogger.debug(getName() + "," + (1+System.currentTimeMillis()-_startTime)  + "," + -1 + "," + -1 + "," + -1 + "," + -1 + "," + -1 + "," + -1);
    }
    
    
    /**
     * The exceeded state is sticky: once set, later calls return true without rechecking limits or
     * logging.
     */
    public boolean resourceExceeded() {

        if (_resourcesExceeded) // called after resource exceeded state detected
            return true;
        
        boolean timeExceeded = _maxElapsedTime > 0 && (System.currentTimeMillis()-_startTime) > _maxElapsedTime;
        // The state limit is the shared static 10000, so 10001 states exceed it regardless of the
        // time limit.
        boolean sizeExceeded = getNumStates() > _maxMaxNumStates;
        _maxNumStates = Math.max(_maxNumStates, getNumStates());
        _resourcesExceeded = timeExceeded || sizeExceeded;
        
        doPerformanceLogConditional();
        
        return _resourcesExceeded;
    }
    

    /**
     * The count goes to the automaton, but _numSamples and the distinct estimator see each call
     * once regardless of count. An empty string counts as empty and sets the minimum length to 0.
     */
    public void sample (String sample, int count) {
        boolean insertedNew = _automaton.sample(sample, count);
        _numSamples++;
        if (sample.length() == 0) 
            _numEmptySamples++;
        if (_minSampleLength < 0 || sample.length() < _minSampleLength)
            _minSampleLength = sample.length();
        if (_maxSampleLength < 0 || sample.length() > _maxSampleLength)
            _maxSampleLength = sample.length();
        if (insertedNew) {
            _numNewSamples++;
            // Merging happens only after insertions the automaton reports as new, never after
            // repeated samples.
            if (_numNewSamples % _mergeFrequency == 0) {
                _automaton.merge(false);
            }
        }
        _distinctCount.addString(sample);
    }
    
        
    public void sample (String sample) {
        sample(sample, 1);
    }
    
    
    /**
     * Both counters are weighted by count, so test(s, 5) on a matching string adds 5 to each.
     */
    public void test (String test, int count) throws DiscoveryException {
        if (_automaton.matches(test))
            _numSamplesMatched += count;
        _numSamplesTested += count;
    }
    
    
    public void test(String test) throws DiscoveryException {
        test(test, 1);
    }
    
    
    public void finish() {
        _automaton.finish();
    }
    
    
    /**
     * The termination log is written only on the transition from open to closed, so repeated
     * close() calls log once.
     */
    public void close() {
        boolean wasClosed = _automaton.isClosed();
        _automaton.close();
        if (!wasClosed && _automaton.isClosed()) {
            doPerformanceLogTerminate();
        }
    }
    
    
    
    public String getPatternExpression() throws DiscoveryException {
        return _automaton.getPatternExpression();
    }
    
    
    public double getSupportEst() {
        // Finalizes the automaton before reading its support.
        close();
        return _automaton.getSupport();
    }
    
    
    public double getConfidenceEst() {
        close();
        // Unique samples divided by the automaton's language size, capped at 1: 50 unique over a
        // size of 200 gives 0.25, 300 over 200 gives 1.0. A size of 0 with 0 unique samples yields
        // NaN, which passes the cap.
        double confidence = 1.0*getNumUniqueSamples()/getLanguageSize();
        return confidence > 1.0 ? 1.0 : confidence;
    }
    
    
    public double getSupport() {
        // Measured only from test() calls; 0 when nothing has been tested.
        return _numSamplesTested == 0 ? 0 : 1.0*_numSamplesMatched/_numSamplesTested;
    }
    
    
    public double getConfidence() {
        // No separate test-based confidence exists; this returns the estimate and so also closes
        // the automaton.
        return getConfidenceEst();
    }
    
    
    public int getNumSamples() {
        return _numSamples;
    }
    
    
    public int getNumEmptySamples() {
        return _numEmptySamples;
    }
    
    
    public int getNumUniqueSamples() {
        // Computed once from the estimator and cached; samples added afterwards do not change the
        // cached value.
        if (_numUniqueSamples < 0) {
            _numUniqueSamples = _distinctCount.combEst();
        }
        return _numUniqueSamples;
    }
    
    
    public int getMinSampleLength() {
        return _minSampleLength;
    }
    
    
    public int getMaxSampleLength() {
        return _maxSampleLength;
    }
    
    
    public int getNumSamplesTested() {
        return _numSamplesTested;
    }
    
    
    public int getNumSamplesMatched() {
        return _numSamplesMatched;
    }
    
    
    public int getNumStates() {
        return _automaton.getNumStates();
    }

    
    public int getNumTransitions() {
        return _automaton.getNumTransitions();
    }
    
    
    public double getLanguageSize() {
        return _automaton.getLanguageSize();
    }
    
    
    /**
     * Writes the root with the schema namespace and encoded name, then the stats, then lets the
     * config and automaton append their own elements. Reading the unique count here fixes its
     * lazily computed value.
     */
    public String toXML() {
        final String is = "http://www.ibm.com/infosphere/schema";
        StringBuffer sb = new StringBuffer();
        sb.append("<RegexPattern xmlns=\"" + is + "\"" + " name=\"" + XMLUtil.encodeString(_name) + "\">");
        sb.append("<PatternStats numSamples=\"" + getNumSamples() + "\" numEmptySamples=\"" + getNumEmptySamples() + "\" " +
                "numUniqueSamples=\"" + getNumUniqueSamples() + "\" minSampleLength=\"" + getMinSampleLength() + "\" " +
                "maxSampleLength=\"" + getMaxSampleLength() + "\"/>");
        _config.toXML(sb);
        _automaton.toXML(sb);
        sb.append("</RegexPattern>");
        return sb.toString();
    }
    
    
    public void removeDelimiters() {
        _automaton.removeDelimiters();
    }
    
    
    public void compress(double maxExpansion) {
        _automaton.compress(maxExpansion);
    }
    
    
    public void removeNoise(double noiseThreshold) {
        _automaton.removeNoise(noiseThreshold);
    }
    
    
    public String generateSample(boolean uniform) {
        return _automaton.generateSample(uniform);
    }
    

    public void generateSamples (PrintWriter pw, int n, boolean uniform, boolean xml) {
        _automaton.generateSamples(pw, n, uniform, xml);
    }
    
    
    /**
        Syntactic similarity between two pattern expressions:
        sim_S(E1,E2) = 1 - ed(E1,E2)/max(len(E1),len(E2))
        where ed is the Levenshtein (edit) distance and len is the expression length in characters.
    */
    public static double similarityS(String expression1, String expression2) {
        // The guard makes two empty expressions score 1.0 instead of dividing by zero; "abc"
        // against "abd" has distance 1 over length 3, giving about 0.667.
        int max = Math.max(expression1.length(), expression2.length());
        int dst = StringUtil.levenshteinDistance(expression1, expression2);
        return 1.0 - 1.0*dst/(max>0 ? max : 1); // one minus normalized edit distance
    }
    
       
    
    /**
    Similarity based on generation of empty strings; currently always 1.0.
    */
    public static double similarityD(Pattern p) {
        return 1.0;
    }
    
   
    /**
        Similarity metric between two patterns based on string sample generation.
        Generates numSamples strings from each pattern, tests each pattern against the
        samples of the other, and returns the fraction of samples matched.
    */
    public double similarityV(Pattern p, int numSamples) throws DiscoveryException, IOException, SAXException, 
        ParserConfigurationException {
        
        if (! (p instanceof RegexPattern))
            throw new IllegalArgumentException("Pattern is not a regular expression");
        
        RegexPattern pr = (RegexPattern)p;
        
        if (numSamples < 1)
            throw new IllegalArgumentException("Invalid argument: " + numSamples);
            
        // copy p1 for testing
        Document p1Doc = XMLUtil.parse(toXML());
        Element p1Root = p1Doc.getDocumentElement();
        
        // copy p2 for testing
        Document p2Doc = XMLUtil.parse(pr.toXML());
        Element p2Root = p2Doc.getDocumentElement();
        
        RegexPattern p1copy = new RegexPattern(p1Root);
        RegexPattern p2copy = new RegexPattern(p2Root);
    
        // generate samples from original patterns
        Vector v1 = new Vector();
        for (int i=0; i<numSamples; i++) {
            v1.add(p1copy.generateSample(false));
        }
        
        Vector v2 = new Vector();
        for (int i=0; i<numSamples; i++) {
            v2.add(p2copy.generateSample(false));
        }
        
        // test p1 with samples from p2 and vice versa
        p1copy._numSamplesMatched = 0;
        p1copy._numSamplesTested = 0;
        p2copy._numSamplesMatched = 0;
        p2copy._numSamplesTested = 0;
        for (int i=0; i<numSamples; i++) {
            String sv1 = (String)(v1.elementAt(i));
            String sv2 = (String)(v2.elementAt(i));
            p1copy.test(sv2, 1);
            p2copy.test(sv1, 1);
        }
        // Average of both match fractions: with 10 samples each, 8 matched by p1 and 6 by p2, the
        // result is 14/20 = 0.7.
        return 1.0*(p1copy._numSamplesMatched+p2copy._numSamplesMatched)/(2*numSamples);
    }

    
    /**
        Similarity between the confidence curves of two patterns under increasing compression.
        Both patterns must have a max node expansion of 1.0. For numPoints expansion values between
        1.0 and maxMaxExpansion, copies of both patterns are compressed and the absolute differences
        of their estimated confidences are summed; the result is one minus the average difference.
    */
    public double similarityC(Pattern p, double maxMaxExpansion, int numPoints) throws DiscoveryException, SAXException, 
        IOException, ParserConfigurationException  {
        
        if (! (p instanceof RegexPattern))
            throw new IllegalArgumentException("Pattern is not a regular expression");
        
        RegexPattern pr = (RegexPattern)p;
        
        // Exact comparison: both patterns must have been configured with a max node expansion of
        // precisely 1.0.
        if (_config._maxNodeExpansion != 1.0)
            throw new IllegalArgumentException("Invalid pattern");
        if (pr._config._maxNodeExpansion != 1.0)
            throw new IllegalArgumentException("Invalid pattern");
        if (maxMaxExpansion < 1.0)
            throw new IllegalArgumentException("Invalid argument: " + maxMaxExpansion);
        if (numPoints < 1)
            throw new IllegalArgumentException("Invalid argument: " + numPoints);
        
        // copy p1 for testing
        Document p1Doc = XMLUtil.parse(toXML());
        Element p1Root = p1Doc.getDocumentElement();
        
        // copy p2 for testing
        Document p2Doc = XMLUtil.parse(pr.toXML());
        Element p2Root = p2Doc.getDocumentElement();
        
        double diff = 0;
        for (int i=0; i<numPoints; i++) {
            // Points start at 1.0 and never reach maxMaxExpansion: with 3.0 and 4 points the
            // expansions are 1.0, 1.5, 2.0 and 2.5.
            double maxExpansion = 1.0 + i*(maxMaxExpansion-1.0)/numPoints; // for this point
            // Fresh copies are built from the same parsed XML at each point, so every point
            // compresses starting from the uncompressed automaton.
            RegexPattern p1copy = new RegexPattern(p1Root);
            p1copy.compress(maxExpansion);
            RegexPattern p2copy = new RegexPattern(p2Root);
            p2copy.compress(maxExpansion);
            // getConfidenceEst() closes each compressed copy before estimating.
            diff += Math.abs(p1copy.getConfidenceEst() - p2copy.getConfidenceEst());
        }
        // Identical confidence curves give 1.0; an average gap of 0.2 gives 0.8.
        return 1.0 - (1.0*diff/numPoints);
    }

    
    private static void usage() {
        System.out.println("Usage: java " + RegexPattern.class.getName() + 
        " <noiseThreshold> <maxNodeExpansion> " + " < file");
    }
    
    
    private static void doLogConfig() {
        // The config is looked up next to this class's package; if it is absent, logging is left
        // unconfigured and only a message goes to standard error.
        String logConfigFile = "logconfig.xml";
        URL url = getResource(RegexPattern.class, logConfigFile);
        if (url != null) 
            DOMConfigurator.configure(url);
    }
    
    
    // implement resource loader independent of class which may be deployed in this class loader
    private static URL getResource(Class c, String name) {
        
        // Dots in the package name become slashes, giving a path like
        // com/ibm/datatools/metadata/discovery/algorithms/pattern/logconfig.xml; the lookup uses
        // this class's loader whatever class is passed.
        String urlString = c.getPackage().getName().replace('.', '/') + "/" + name;
        URL url = RegexPattern.class.getClassLoader().getResource(urlString);
        if (url == null)
            System.err.println("Cannot find resource " + urlString);
            
        return url;
        
    }
    
        
    public static void main (String[] args) throws Exception
    {
        doLogConfig();
        
        // Exactly two arguments are required, noise threshold then max node expansion; other
        // counts print usage and exit with status 1.
        if (args.length != 2) {
            usage();
            System.exit(1);
        }
        double noiseThreshold = new Double(args[0]).doubleValue();
        double maxNodeExpansion = new Double(args[1]).doubleValue();
        
        String line=new String();
        BufferedReader r = new BufferedReader(new InputStreamReader(System.in));  
        // Classification and repetition are enabled, total expansion is capped at 1E06, and -1
        // disables the time limit.
        Pattern p = new RegexPattern("noname", true, true, true, maxNodeExpansion, 1E06, 
        noiseThreshold, -1);        
        // Each line of standard input is one sample; the expression is read only after input ends.
        while((line=r.readLine()) != null) {  
            p.sample(line);
        }  
        System.out.println("Regular expression is " + p.getPatternExpression());
        // Both estimates call close(), so the automaton is finalized here after the expression has
        // been printed.
        System.out.println("Estimated support " + p.getSupportEst() + ", confidence " + p.getConfidenceEst());

    }
    
    
}
