/*
 * Holds a directed graph of states joined by transitions that carry support, confidence, iteration
 * bounds and expression text, and turns that graph into a single regular expression. States are
 * linked through append and getBranch, then pruned (noise, delimiters), normalised, and merged
 * repeatedly: each round takes the best-scoring StateMerge from lists kept on the shared
 * PatternConfig, where states also wait to be reclassified and rescored. getRegExp then eliminates
 * internal states one at a time until one START-to-FINAL transition holds the expression. Every
 * whole-graph traversal marks states with the root's visit number plus one and writes that number
 * back to the root afterwards.
 */
package com.ibm.datatools.metadata.discovery.algorithms.pattern;

import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.util.MemoryUtil;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A state is reachable from its root through _next transitions, and each link to a target is
 * mirrored by this state appearing in the target's _prev list. Most operations here update both
 * sides together, so pointsTo, which reads only _prev, stays correct.
 */
public class State {

	private static Logger logger = Logger.getLogger(State.class);
	
    /**
     * Type codes. compareTo orders non-internal pairs by the difference of these codes, so sorted
     * successor lists put START before INTERNAL and INTERNAL before FINAL.
     */
    protected static final int START    = 0;
    protected static final int INTERNAL = 1;
    protected static final int FINAL    = 2;

    /**
     * Class-wide id counter shared by every State. Within this class, ids appear only in getId,
     * toString and XML; links are always compared by State reference.
     */
    private static int _nextid = 0;

    private int          _id;                    // State identifier
    private int          _visitNum;              // Visit counter, used during graph traversals, to avoid visiting the same node twice
    private int          _iterNum;               // Iteration counter, used when generating samples, to avoid repeating paths defined by iterators until satisfied
    private int          _type;                  // State type -- start, internal, or final
    private SymbolSet    _symset;                // List of disjoint symbol sets, along with cardinality
    private double       _expansion;             // Level of expansion resulting from symbol classification, relative to full range of symbols available
    private Vector       _prev;                  // Previous transitions
    private Vector       _next;                  // Next transitions
    private PatternConfig _config;               // Pattern configuration
    private State        _root;                  // Root state

    /**
     * Creates a state whose symbol set spans start..end with every symbol in that range set.
     * Expansion starts at 1 and the state is its own root. It has no links until append connects
     * it.
     */
    protected State(PatternConfig config, int type, char start, char end) {
        _id      = _nextid++;
        _visitNum= 0;
        _iterNum = 0;
        _type    = type;
        _symset  = new SymbolSet(start, end);
        _symset.set(start, end, true);
        _expansion = 1.;
        _prev    = new Vector();
        _next    = new Vector();
        _config  = config;
        _root    = this;
    }

    /**
     * Rebuilds one state from a State element written by toXML. The element name and the id and
     * type attributes are checked, and IllegalArgumentException is thrown when any is missing.
     * Transitions are not read here, so _prev and _next start empty.
     */
    protected State(PatternConfig config, Element xml) {
        if (!xml.getNodeName().equals("State")) throw new IllegalArgumentException("Missing element: State");
        if (!xml.hasAttribute("id")) throw new IllegalArgumentException("Missing attribute: id");
        if (!xml.hasAttribute("type")) throw new IllegalArgumentException("Missing attribute: type");
        _id = Integer.parseInt(xml.getAttribute("id"));
        _visitNum = 0;
        _iterNum  = 0;
        _type = Integer.parseInt(xml.getAttribute("type"));
        if (_type == INTERNAL) {
            // getElementsByTagName searches every descendant, so exactly one SymbolSet anywhere
            // under this element is required; none or more than one is rejected.
            NodeList nl = xml.getElementsByTagName("SymbolSet");
            if (nl.getLength() != 1) throw new IllegalArgumentException("Missing element: SymbolSet");
            Element symbolSet = (Element )nl.item(0);
            _symset = new SymbolSet(symbolSet);
            if (!xml.hasAttribute("expansion")) throw new IllegalArgumentException("Missing attribute: expansion");
            _expansion = new Double(xml.getAttribute("expansion")).doubleValue();
        }
        else {
            // START and FINAL elements carry no SymbolSet, so they get a one-symbol set holding a
            // space, with expansion 1.
            _symset = new SymbolSet(' ', ' ');
            _symset.set(' ', ' ',true);
            _expansion = 1.;
        }
        _prev = new Vector();
        _next = new Vector();
        _config = config;
        _root = this;
        // Keeps the shared counter above every loaded id, so a state created later cannot reuse
        // one. Loading id 7 while the counter is 3 moves it to 8; loading id 2 leaves it at 3.
        if (_id >= _nextid) _nextid = _id + 1;
    }

    protected int getId() {
    	return _id;
    }
    
    protected int getType() {
        return _type;
    }

    protected SymbolSet getSymbolSet() {
        return _symset;
    }

    /**
     * Returns the live list, not a copy, so callers that change it alter this state's links
     * directly.
     */
    protected Vector getNext() {
        return _next;
    }

    protected Vector getPrev() {
        return _prev;
    }

    protected void resetIterNum() {
        _iterNum = 0;
    }

    /**
     * Links this state to s with the given count as support and confidence 1.0. It also records
     * this state as a predecessor of s, gives s this state's root and visit number, and queues
     * this state for similarity and classification. Nothing checks for an existing link, so
     * appending the same s twice gives two parallel transitions and two _prev entries;
     * produceDisjunctions later folds such pairs together. Returns s so calls can be chained.
     */
    protected State append(State s, int count) {
        _next.add(new Transition(s, count, 1.0));
        s._visitNum = _visitNum;
        s._prev.add(this);
        s._root = _root;
        addDeferredSimilarityCalculation();
        addDeferredClassification();
        return s;
    }

    protected State append(State s) {
        return append(s,1);
    }

    /**
     * Looks for a successor of the requested type whose symbol set covers symset. The first one
     * that containsDefinitely wins at once; otherwise the first that merely contains it is kept as
     * a fallback. A null symset accepts the first successor of that type. With count 0 the graph
     * is left untouched, which hasAllSuccessors relies on for a pure lookup. With a positive
     * count, the match absorbs symset and gains count in support. Returns the matched state or
     * null.
     */
    protected State getBranch(int type, SymbolSet symset, int count) {
        Transition match = null;
        for (int i = 0; i < _next.size(); i++) {
            Transition trans = (Transition )_next.elementAt(i);
            // type must match
            if (trans._next._type == type) {
                // symbol range must match
                if ((symset == null) || trans._next._symset.containsDefinitely(symset)) {
                    match = trans;
                    break;
                }
                else if ((match == null) && trans._next._symset.contains(symset)) {
                    match = trans;
                }
            }
        }
        if (match != null) {
            if (count > 0) {
                if (symset != null) {
                    int card = match._next._symset.getCardinality();
                    double exp = match._next._expansion;
                    int symbolsSet =  match._next._symset.set(symset);
                    if (symbolsSet > 0) {
                        // New expansion is the new cardinality over the old evidence (card / exp)
                        // plus the symbols just added. If card is 4, exp is 2, and one added
                        // symbol makes the cardinality 5, the result is 5 / (2 + 1) ≈ 1.67.
                        match._next._expansion = 1.0 * match._next._symset.getCardinality() / ((double)card / exp + symbolsSet);
                    }
                }
                // Support is added only after a match, so a failed lookup with a positive count
                // changes nothing and the caller gets null.
                match._support += (double) count;
            }
            return match._next;
        }
        return null;
    }

    /**
     * Linear scan returning the first transition whose target is exactly to, or null; with
     * parallel transitions only the first is found.
     */
    private Transition findTransition(State to) {
        for (int i = 0; i < _next.size(); i++) {
            Transition trans = (Transition )_next.elementAt(i);
            if (trans._next == to) return trans;
        }
        return null;
    }

    protected boolean pointsTo(State to) {
        return to._prev.contains(this); // logical inversion of "to has a predecessor the same as me"
    }

    /**
     * True when target is a direct successor or reachable from one. Direct self-loops are skipped,
     * but no states are marked, so shared successors are searched again on each path that reaches
     * them.
     */
    private boolean leadsTo(State target) {
        if (pointsTo(target)) {
            return true;
        }
        for (int i = 0; i < _next.size(); i++) {
            State next = ((Transition )_next.elementAt(i))._next;
            if ((next != this) && next.leadsTo(target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sums the support of transitions leaving to other states. findDelimiters compares this total
     * with the root's to find states that all counted support passes through.
     */
    private double calcOutgoingSupport() {
        double support = 0.0;
        for (int i = 0; i < _next.size(); i++) {
            Transition next = (Transition )_next.elementAt(i);
            if (next._next != this) { // don't include self-loops
                support += next._support;
            }
        }
        return support;
    }

    /**
     * Total incoming support, read from each predecessor's first transition to this state. A
     * self-loop counts, because this state is then its own predecessor. merge uses this value to
     * weight expansions.
     */
    private double calcSupport() {
        double support = 0.0;
        for (int i = 0; i < _prev.size(); i++) {
            State       prev     = (State )_prev.elementAt(i);
            Transition prevToThis = prev.findTransition(this);
            support += prevToThis._support;
        }
        return support;
    }

    /**
     * Largest outgoing support, or -1 when there are no transitions.
     */
    private double getMax() {
        double max = -1.;
        for (int i = 0; i < _next.size(); i++) {
            Transition next = (Transition )_next.elementAt(i);
            if ((max < 0.) || (next._support > max)) {
                max = next._support;
            }
        }
        return max;
    }

    private double getSum() {
        double sum = 0.;
        for (int i = 0; i < _next.size(); i++) {
            Transition next = (Transition )_next.elementAt(i);
            sum += next._support;
        }
        return sum;
    }

    /**
     * Sample standard deviation of outgoing supports, dividing by n - 1; removeNoise calls it only
     * with two or more transitions. For supports 8 and 2: mean 5, squares 9 + 9 = 18, divided by
     * 1, gives about 4.24.
     */
    private double getStddev(double mean) {
        double sumsq = 0.;
        for (int i = 0; i < _next.size(); i++) {
            Transition next = (Transition )_next.elementAt(i);
            sumsq += ((next._support - mean) * (next._support - mean));
        }
        return Math.sqrt(sumsq / (_next.size() - 1));
    }

    /**
     * Unlinks t at both ends and requeues this state for similarity. If the target is left with no
     * predecessor, or with only itself, all its outgoing transitions are removed recursively,
     * which can cascade down a chain. A target cut off this way is not requeued.
     */
    private void removeTransition(Transition t) {
        _next.remove(t);
        // Check whether next node is now the recipient of only loops -- if so, remove that node as well
        State node = t._next;
        node._prev.remove(this);
        addDeferredSimilarityCalculation();
        if ((node._prev.size() == 0) ||
            ((node._prev.size() == 1) && ((State )node._prev.elementAt(0) == node))) {
            // Remove self-loop as well
            while (node._next.size() > 0) {
                Transition t2 = (Transition )node._next.elementAt(0);
                node.removeTransition(t2);
            }
            return;
        }
        node.addDeferredSimilarityCalculation();
    }
    
    /**
     * Depth-first pass that prunes weak transitions at each unvisited state. A transition counts
     * as noise when its support is more than one standard deviation below the mean, or below the
     * configured fraction of the strongest. For supports 10, 1, 1 with a fraction of 0.2: the mean
     * is 4 and the stddev about 5.2, so the first test cannot fire, but 1 < 10 × 0.2 = 2 marks
     * both weak ones. Returns true if noise was found here or below.
     */
    private boolean removeNoise(int visitTarget) {
        if (_visitNum == visitTarget) {
            return false;
        }
        _visitNum = visitTarget;
        boolean noiseRemoved = false;
        if (_next.size() >= 2) { // Can only remove noise if there is at least one transition left over once noisy and non-self-loop transitions are removed
            double max = getMax();
            double sum = getSum();
            double mean = sum / _next.size();
            double stddev = getStddev(mean);
            double noiseSigmaThreshold = 1.0; // number of standard deviations below the mean that counts as noise
            double noiseFractionThreshold = getConfig()._noiseThreshold; // a "typical" noisy pattern is at least some fraction of the support of the best pattern
            logger.debug("At " + this + ", sum " + sum + ", avg " + mean + ", stddev " + stddev);
            boolean foundGoodNextTransition = false;
            Transition leastNoisy = null;
            Vector noisyTransitions = new Vector();
            for (int i = 0; i < _next.size(); i++) {
                Transition next = (Transition )_next.elementAt(i);
                // Both tests use values computed before any removal, so removing one transition
                // does not move the thresholds for the rest.
                if (((next._support < (mean - (noiseSigmaThreshold * stddev))) ||
                     (next._support < (max * noiseFractionThreshold)))) {
                    // Self-loops can be flagged as noise, but only transitions to other states are
                    // candidates for the one kept as a fallback below.
                    if (next._next != this) {
                        // Remember which is the least noisy transition to a different node
                        if ((leastNoisy == null) || (leastNoisy._support < next._support)) {
                            leastNoisy = next;
                        }
                    }
                    noisyTransitions.add(next);
                    noiseRemoved = true;
                }
                else {
                    // This transition is not noise -- either it's a self-loop or it's a good next transition
                    foundGoodNextTransition |= (next._next != this);
                }
            }
            if (foundGoodNextTransition == false) {
                // The node would otherwise be trapped -- do not remove the least noisy transition
                noisyTransitions.remove(leastNoisy);
            }
            if (noisyTransitions.size() > 0) {
                logger.debug("Removing " + noisyTransitions.size() + " noisy transitions");
            }
            // Removal happens after the scan, so the loop above walks an unchanged _next.
            for (int i = 0; i < noisyTransitions.size(); i++) {
                Transition noisyTrans = (Transition )noisyTransitions.elementAt(i);
                removeTransition(noisyTrans);
            }
        }
        // Recursion follows only the transitions that survived, so states cut off by
        // removeTransition are not visited.
        for (int i = 0; i < _next.size(); i++) {
            Transition next = (Transition )_next.elementAt(i);
            if (next._next.removeNoise(visitTarget) == true) {
                noiseRemoved = true;
            }
        }
        return noiseRemoved;
    }

    /**
     * Starts the traversal with a mark one above the root's and stores that mark on the root
     * afterwards, so the next whole-graph pass gets a fresh one. Every public wrapper below
     * follows this pattern.
     */
    protected boolean removeNoise() {
        int visitTarget = getRoot()._visitNum + 1;
        boolean noiseRemoved = removeNoise(visitTarget);
        getRoot()._visitNum = visitTarget;
        return noiseRemoved;
    }

    /**
     * Eliminates this state by splicing each predecessor to each successor other than itself. A
     * spliced link gets support pred × succ / (1 − self-loop support) and confidence pred × succ /
     * expansion. With pred 0.5, succ 0.4 and a self-loop of 0.2, support is 0.5 × 0.4 × 1.25 =
     * 0.25. If the predecessor already reaches that successor, support is added and confidence
     * multiplied instead. Finally, all links are dropped and this state leaves the merge and
     * classification lists.
     */
    private void remove() {
        Transition selfLoop = findTransition(this);
        double supportAdjustment = (selfLoop != null) ? 1. / (1. - selfLoop._support) : 1.;
        while (_prev.size() > 0) {
            State prev = (State )_prev.elementAt(0);
            Transition predTrans = prev.findTransition(this);
            if (predTrans == null) {
                throw new IllegalArgumentException("Cannot find transition from predecessor");
            }
            _prev.remove(prev);
            // The predecessor's link is removed before the self-loop check, so a self-loop is
            // dropped from _next here and never spliced.
            prev._next.remove(prev.findTransition(this));
            if (prev == this) {
                continue; // self-loops don't really count in successor linkages below
            }
            prev.addDeferredSimilarityCalculation();
            for (int k = 0; k < _next.size(); k++) {
                Transition succTrans = (Transition )_next.elementAt(k);
                if (succTrans._next == this) {
                    continue; // skip self-loops
                }
                double newSupport = predTrans._support * succTrans._support * supportAdjustment;
                double newConfidence = predTrans._confidence * succTrans._confidence / _expansion;
                Transition predSuccTrans = prev.findTransition(succTrans._next);
                if (predSuccTrans != null) {
                    // Combine with the existing transition to the successor
                    predSuccTrans._support += newSupport;
                    predSuccTrans._confidence *= newConfidence;
                    continue;
                }
                Transition newTrans = new Transition(succTrans._next, newSupport, newConfidence);
                // Recording the new predecessor keeps pointsTo true for the new link.
                succTrans._next._prev.add(prev);
                prev._next.add(newTrans);
            }
        }
        // Successor links are removed one by one from the front. Each successor loses this state
        // from its _prev and is queued for similarity, except this state itself.
        while (_next.size() > 0) {
            Transition succTrans = (Transition )_next.elementAt(0);
            _next.remove(succTrans);
            succTrans._next._prev.remove(this);
            if (succTrans._next == this) {
                continue; // skip self-loops
            }
            succTrans._next.addDeferredSimilarityCalculation();
        }
        // Any candidate merge naming this state is discarded, since the state no longer belongs to
        // the graph.
        deleteSimilarity();
        removeDeferredSimilarityCalculation();
        removeDeferredClassification();
    }

    /**
     * Collects internal states with exactly one symbol whose outgoing support, self-loops
     * excluded, equals rootSupport exactly.
     */
    private void findDelimiters(Vector delimiterStates, int rootSupport, int visitTarget) {
        if (_visitNum == visitTarget) {
            return;
        }
        _visitNum = visitTarget;
        if ((_type == INTERNAL) && (_symset.getCardinality() == 1) && (calcOutgoingSupport() == rootSupport)) {
            delimiterStates.add(this);
        }
        for (int i = 0; i < _next.size(); i++) {
            Transition next = (Transition )_next.elementAt(i);
            next._next.findDelimiters(delimiterStates, rootSupport, visitTarget);
        }
    }

    /**
     * Finds delimiter states in one traversal and removes them only afterwards, so remove()
     * rewiring the graph cannot disturb the marking pass. Returns true when at least one was
     * removed.
     */
    protected boolean removeDelimiters() {
        int visitTarget = getRoot()._visitNum + 1;
        Vector delimiterStates = new Vector();
        // The root's support is cast to int here, so a state matches only when its own total
        // equals that whole number.
        findDelimiters(delimiterStates, (int)getRoot().calcOutgoingSupport(), visitTarget);
        getRoot()._visitNum = visitTarget;
        for (int i = 0; i < delimiterStates.size(); i++) {
            State s = (State )delimiterStates.elementAt(i);
            s.remove();
        }
        if (delimiterStates.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Scales each visited state's outgoing supports so they sum to 1; supports 3 and 1 become 0.75
     * and 0.25. Self-loops are included in the total, and a state without transitions has nothing
     * to scale.
     */
    private void balance(int visitTarget) {
        if (_visitNum == visitTarget) {
            return;
        }
        _visitNum = visitTarget;
        double total = 0;
        for (int i = 0; i < _next.size(); i++) {
            Transition next = (Transition )_next.elementAt(i);
            total += next._support;
        }

        // Division and recursion share one loop; a self-loop's target is already marked, so
        // recursion stops there.
        for (int i = 0; i < _next.size(); i++) {
            Transition next = (Transition )_next.elementAt(i);
            next._support /= total;
            next._next.balance(visitTarget);
        }
    }

    protected void balance() {
        int visitTarget = getRoot()._visitNum + 1;
        balance(visitTarget);
        getRoot()._visitNum = visitTarget;
    }

    /**
     * Widens the symbol set with the class's symbols and multiplies expansion by the class's
     * factor. Predecessors classify their successors' sets, so each predecessor is queued for
     * classification again, and this state is queued for similarity.
     */
    private void promote(SymbolClass promotion) {
        double expansion = promotion.getExpansion();
        _symset.promote(promotion.getSymsClass(), promotion.getSymsSeen());
        _expansion *= expansion;
        addDeferredSimilarityCalculation();
        // If we have changed, then all predecessor nodes must be re-classified
        for (int j = 0; j < _prev.size(); j++) {
            State prev = (State )_prev.elementAt(j);
            prev.addDeferredClassification();
        }
    }

    /**
     * Decides which internal successors of this state are promoted to a wider symbol class. First,
     * every class records the symbol sets of all internal non-loop successors. Then each class
     * whose expansion lies between 1 and the configured maximum promotes every successor it can.
     * The classes' seen data is cleared at the start, so an earlier call leaves no trace.
     */
    private void classify() {
        /* Inspect outgoing transitions */
        SymbolClass[] symClass = SymbolClass.getClasses();
        for (int i = 0; i < symClass.length; i++) {
            symClass[i].clearSeen();
        }
        for (int k = 0; k < _next.size(); k++) {
            Transition next = (Transition )_next.elementAt(k);
            if ((next._next != this) && (next._next._type == INTERNAL)) {
                for (int i = 0; i < symClass.length; i++) {
                    symClass[i].setSeen(next._next._symset);
                }
            }
        }
        /* Classify symbols if valid for one of several patterns */
        for (int i = 0; i < symClass.length; i++) {
            // Each class's expansion is read only after every successor has been recorded.
            double expansion = symClass[i].getExpansion();
            // Skip pattern if expansion is below 1 or above the configured maximum
            if ((expansion < 1) || (expansion > getConfig()._maxNodeExpansion)) {
                continue;
            }
            for (int k = 0; k < _next.size(); k++) {
                Transition next = (Transition )_next.elementAt(k);
                // A successor promoted by one class is checked again by later classes against its
                // widened set.
                if ((next._next != this) && (next._next._type == INTERNAL) && symClass[i].canPromote(next._next._symset)) {
                    next._next.promote(symClass[i]);
                }
            }
        }
    }

    /**
     * Drains the shared classification list in order. A state is taken off before classify runs,
     * so if classification requeues it, the contains check in addDeferredClassification lets it
     * back in. The loop continues until the list is empty, including states added during the pass.
     */
    private void classifyAllDeferred() {
        if (getConfig()._classdefer.size() == 0) {
            return;
        }
        while (getConfig()._classdefer.size() > 0) {
            State s = (State )getConfig()._classdefer.elementAt(0);
            getConfig()._classdefer.removeElementAt(0); // Must happen before classify
            s.classify();
        }
    }

    /**
     * List with set behaviour: a state already waiting is not added again, checked by a linear
     * contains.
     */
    private void addDeferredClassification() {
        if (getConfig()._classdefer.contains(this) == false) {
            getConfig()._classdefer.add(this);
        }
    }

    private void removeDeferredClassification() {
        getConfig()._classdefer.remove(this);
    }

    /**
     * Same for the similarity list, which findBestMerge drains before choosing a merge.
     */
    private void addDeferredSimilarityCalculation() {
        if (getConfig()._simdefer.contains(this) == false) {
            getConfig()._simdefer.add(this);
        }
    }

    private void removeDeferredSimilarityCalculation() {
        getConfig()._simdefer.remove(this);
    }

    /**
     * Checks that each visited non-final state's outgoing supports add up to 1, throwing
     * IllegalArgumentException when the total is more than 1e-6 short. A non-final state with no
     * transitions therefore fails with total 0. FINAL states end the descent. Recursion runs
     * before the check, so a shortfall deeper in the graph is reported first.
     */
    private void checkBalance(int visitTarget) {
        if (_visitNum == visitTarget) {
            return;
        }
        _visitNum = visitTarget;
        if (_type == FINAL) {
            return;
        }
        double total = 0;
        for (int i = 0; i < _next.size(); i++) {
            Transition next = (Transition )_next.elementAt(i);
            total += next._support;
            next._next.checkBalance(visitTarget);
        }
        if (1 - total > 1e-6) {
            throw new IllegalArgumentException("Not balanced -- total is " + total);
        }
    }

    protected void checkBalance() {
        int visitTarget = getRoot()._visitNum + 1;
        checkBalance(visitTarget);
        getRoot()._visitNum = visitTarget;
    }
    
    /**
     * Folds other into this state and returns this; other must differ from this and must not point
     * to this. Expansion is recomputed from weighted support, other's outgoing transitions move
     * here, and other's predecessors are redirected here. other is dropped from its neighbours'
     * lists and from the shared lists. When this state already points to other, the merge is a
     * repetition: the link between them turns into this state's self-loop, with iteration counts
     * combined.
     */
    private State merge(State other) {
        if (this == other) {
            throw new IllegalArgumentException("Cannot merge node with itself");
        }
        if (other.pointsTo(this)) {
            throw new IllegalArgumentException("Cannot merge predecessor into successor");
        }

        addDeferredSimilarityCalculation();
        other.deleteSimilarity();
        other.removeDeferredSimilarityCalculation();
        other.removeDeferredClassification();

        // Expansion becomes total weighted cardinality over total evidence, where evidence is
        // support × cardinality / expansion. Take this state with support 4, card 2, expansion 1
        // (evidence 8) and other with support 2, card 3, expansion 1.5 (evidence 4): the result is
        // (8 + 6) / 12 ≈ 1.17.
        double thisSupport = calcSupport();
        double otherSupport = other.calcSupport();
        double thisCard = _symset.getCardinality();
        double otherCard = other._symset.getCardinality();
        // The expansion rates of both nodes is a true average calculation, using the combined rates of all successors
        double thisEvidence = (thisSupport * thisCard) / _expansion;
        double otherEvidence = (otherSupport * otherCard) / other._expansion;
        _expansion = (thisSupport * thisCard + otherSupport * otherCard) /
                     (thisEvidence  + otherEvidence);

        addDeferredClassification();

        // In a repetition merge, each further successor of this state that qualifies for
        // subsumption has its transition set to zero iterations. If any such successor does not
        // qualify, other is treated as optional and its minimum iterations are not added below.
        boolean nodeSubsumesOther = pointsTo(other);
        boolean otherNodeIsOptional = false;
        if (nodeSubsumesOther) {
            for (int i = 0; i < _next.size(); i++) {
                Transition tNext = (Transition )_next.elementAt(i);
                State s = tNext._next;
                if ((s == this) || (s == other)) {
                    continue;
                }
                if (qualifiesForSubsumption(s)) {
                    // Transition is absorbed as an optional case of the repetition metric
                    tNext._minIter = 0; tNext._maxIter = 0;
                }
                else {
                    otherNodeIsOptional = true;
                }
            }
        }
        // [1] Outgoing links are examine and combined into ours
        for (int i = 0; i < other._next.size(); i++) {
            // Step one moves other's outgoing transitions. other's self-loop is first redirected
            // to this, so it combines with this state's own self-loop if there is one.
            Transition otherNext = (Transition )other._next.elementAt(i);
            State otherNextTarget = otherNext._next;
            if (otherNext._next == other) {
                otherNext._next = this; // this->other, other->this
            }
            // Did we already point to the target?  If so, update our transition.  If not, append to our list an
            // appropriate transition and its target.
            // Note: the order of checking is important.  first check to see whether we go to "other" i.e. self-loops, then others
            Transition thisNext = findTransition(otherNext._next);
            // When this state already reaches the target, supports add. A target equal to this
            // state means the link was other's self-loop. In a repetition merge the maximum
            // iterations add, the minimum adds unless other is optional, and the this→other link
            // is deleted so step two does not see this state as other's predecessor. Otherwise
            // both ranges are widened to cover each other.
            if (thisNext != null) {
                thisNext._support += otherNext._support;
                if (otherNext._next == this) {
                    if (otherNextTarget != other) {
                        throw new IllegalArgumentException("Illegal graph: other node points to this node");
                    }
                    if (pointsTo(other)) {
                        if (otherNodeIsOptional == false) {
                            thisNext._minIter += otherNext._minIter;
                        }
                        thisNext._maxIter += otherNext._maxIter;
                        _next.remove(findTransition(other));
                        other._prev.remove(this);
                    }
                    else {
                        thisNext._minIter = Math.min(thisNext._minIter, otherNext._minIter);
                        thisNext._maxIter = Math.max(thisNext._maxIter, otherNext._maxIter);
                    }
                }
            }
            else {
                // Otherwise the Transition object itself moves into this state's list, and its
                // target records this state as a predecessor.
                _next.add(otherNext);
                otherNext._next._prev.add(this);
            }
            otherNext._next.addDeferredSimilarityCalculation();
            // Drops other from the target's predecessors; for other's own self-loop, this removes
            // other from its own _prev list.
            otherNextTarget._prev.remove(other);
        }
        // [2] Incomming links are examined.  For each, we find the other node's outgoing transition to it, and add to the corresponding
        //     transition for our node to the same node.  We then remove
        //     the transition to the other node from their outgoing links and remove the other's incomming link.
        for (int i = 0; i < other._prev.size(); ) {
            // Step two. The index is not advanced, because each pass removes element i from
            // other._prev. Each predecessor loses its link to other. One that already points to
            // this state adds that support to its existing link; otherwise a new link to this
            // state is created with the same support and confidence.
            State otherPrev = (State )other._prev.elementAt(i);
            Transition otherPrevTrans = otherPrev.findTransition(other);
            if (otherPrevTrans == null) {
                throw new IllegalArgumentException("Cannot find transition to other node in previous node");
            }
            otherPrev._next.remove(otherPrevTrans); // 1st first, since this might be a self-loop
            other._prev.removeElementAt(i);
            if (otherPrev.pointsTo(this)) {
                Transition thisPrevTrans = otherPrev.findTransition(this);
                if (thisPrevTrans == null) {
                    throw new IllegalArgumentException("Cannot find transition to this node in previous node");
                }
                // When the predecessor is this state, the existing link is its self-loop, so
                // iteration counts combine as in step one: the maximum always adds, and the
                // minimum adds unless other is optional.
                thisPrevTrans._support += otherPrevTrans._support;
                if (otherPrev == this) {
                    if (otherNodeIsOptional == false) {
                        thisPrevTrans._minIter += otherPrevTrans._minIter;
                    }
                    thisPrevTrans._maxIter += otherPrevTrans._maxIter;
                }
            }
            else {
                Transition otherPrevNextTrans = new Transition(this, otherPrevTrans._support, otherPrevTrans._confidence);
                otherPrev._next.add(otherPrevNextTrans);
                _prev.add(otherPrev);
                // A direct this→other link, with no self-loop already on this state, becomes a new
                // self-loop whose maximum is set to 2 iterations.
                if (otherPrev == this) {
                    otherPrevNextTrans._maxIter = 2;
                }
            }
            otherPrev.addDeferredSimilarityCalculation();
        }
        // Mark all predecessor and successor states of this updates
        for (int j = 0; j < _prev.size(); j++) {
            // Every neighbour of the merged state is queued, so classification and candidate
            // scores reflect the new shape before the next pick.
            State prev = (State )_prev.elementAt(j);
            prev.addDeferredClassification();
            prev.addDeferredSimilarityCalculation();
        }
        for (int j = 0; j < _next.size(); j++) {
            State next = ((Transition )_next.elementAt(j))._next;
            next.addDeferredSimilarityCalculation();
        }
        return this;
    }

    protected PatternConfig getConfig() {
        return _config;
    }

    /**
     * Sets the root on every state reachable from this one, using the visit mark to stop at
     * cycles.
     */
    private void setRoot(State root, int visitTarget) {
        if (_visitNum == visitTarget) {
            return;
        }
        _visitNum = visitTarget;
        _root     = root;
        for (int i = 0; i < _next.size(); i++) {
            Transition next = (Transition )_next.elementAt(i);
            next._next.setRoot(root, visitTarget);
        }
    }

    /**
     * The mark comes from the new root. After the pass it is stored on this state's root, which is
     * the new root whenever this state was reached.
     */
    protected void setRoot(State root) {
        int visitTarget = root._visitNum + 1;
        root.setRoot(root, visitTarget);
        getRoot()._visitNum = visitTarget;
    }

    private State getRoot() {
        return _root;
    }

    /**
     * True when every predecessor of n2 also points to this state; if n2 has a self-loop, n2
     * itself must then point to this state.
     */
    private boolean hasAllPredecessors(State n2) {
        State n1 = this;
        for (int i = 0; i < n2._prev.size(); i++) {
            State prev = (State )n2._prev.elementAt(i);
            if (!prev.pointsTo(n1)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when each successor of n2 is also a successor of this state. With loose repetition on,
     * an internal successor also passes if getBranch finds a matching internal branch here; its
     * count of 0 keeps getBranch from changing anything.
     */
    private boolean hasAllSuccessors(State n2) {
        State n1 = this;
        for (int i = 0; i < n2._next.size(); i++) {
            State succ = ((Transition )n2._next.elementAt(i)).getNext();
            if (n1.pointsTo(succ)) {
                continue;
            }
            if (getConfig()._looseRepetition && (succ._type == INTERNAL) && (n1.getBranch(INTERNAL, succ._symset, 0) != null)) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Ratio of shared predecessors to all predecessors of the two states, leaving out each one's
     * self-loop. With predecessors {A, B} for this state and {B, C} for n2, one is shared and the
     * union counts 2 + 1 = 3, giving about 0.33.
     */
    private double computePredSimilarity(State n2) {
        State n1 = this;
        int predIntSize  = 0;
        int predUnionSize= n1._prev.size();
        if (n1.pointsTo(n1)) {
            predUnionSize--;
        }
        for (int i = 0; i < n2._prev.size(); i++) {
            State prev = (State )n2._prev.elementAt(i);
            if (prev == n2) {
                continue;
            }
            if (prev.pointsTo(n1)) {
                predIntSize++;
            }
            else {
                predUnionSize++;
            }
        }
        return 1.0 * predIntSize / predUnionSize;
    }

    private double computeSuccSimilarity(State n2) {
        // Can have either:  n1-->n2, or n1<-->n2, or using special repetition metric: n1-->n1,b-->n2 then treat same as n1-->n2
        State n1 = this;
        // The same ratio over successors: with {X, Y} for this state and {X} for n2, the result is
        // 1 / 2 = 0.5.
        int succIntSize  = 0;
        int succUnionSize= n1._next.size();
        if (n1.pointsTo(n1)) {
            succUnionSize--;
        }
        for (int i = 0; i < n2._next.size(); i++) {
            Transition succ = (Transition )n2._next.elementAt(i);
            if (succ._next == n2) {
                continue;
            }
            if (n1.pointsTo(succ._next)) {
                succIntSize++;
            }
            else {
                succUnionSize++;
            }
        }
        return 1.0 * succIntSize / succUnionSize;
    }

    /**
     * Walks successor chains in which each step stays internal and keeps the symbol set of the
     * state before it (or, with containsOk, a set it contains). It collects, each once, the first
     * states where such a chain ends, skipping self-loops. Returns t itself.
     */
    private Vector terminators(Vector t, int distance, boolean containsOk) {
        if (_next.size() == 0) {
            return t;
        }
        for (int i = 0; i < _next.size(); i++) {
            State next = ((Transition )_next.elementAt(i))._next;
            if (next == this) {
                continue;
            }
            if ((next._type == INTERNAL) &&
                ((!containsOk && _symset.equals(next._symset)) ||
                 ( containsOk && _symset.contains(next._symset)))) {
                next.terminators(t, distance+1, containsOk);
                continue;
            }
            if (t.contains(next) == false) {
                t.add(next);
            }
        }
        return t;
    }

    /**
     * Length of the shortest path from this state to s through internal states with the same
     * symbol set (or, with containsOk, one it contains); -1 when s is not reached. A direct
     * successor gives 1, and with loose repetition so does any internal successor whose set equals
     * that of s. For this → a → s with a in the chain, a returns 1 and this state returns 2.
     */
    private int minPathDist(State s, boolean containsOk) {
        int minDist = -1;
        for (int i = 0; i < _next.size(); i++) {
            State next = ((Transition )_next.elementAt(i))._next;
            if (next == s) {
                minDist = 1;
                break;
            }
            if (getConfig()._looseRepetition && next._type == INTERNAL && next._symset.equals(s._symset)) {
                minDist = 1;
                break;
            }
            if ((next == this) ||
                (next._type != INTERNAL) ||
                  (!containsOk && !_symset.equals(next._symset)) ||
                  ( containsOk && !_symset.contains(next._symset))) {
                continue;
            }
            int dist = next.minPathDist(s, containsOk);
            // If s is found as a result of examining next, then bump
            // up the distance by one and record if minimum
            if (dist >= 0) {
                dist++;
                if ((minDist < 0) || (dist < minDist)) {
                    minDist = dist;
                }
            }
        }
        return minDist;
    }

    /**
     * True when n1 and n2 have matching symbol sets and, for some terminator of n2 that n1 also
     * reaches, n1's shortest distance is not exactly one more than n2's. If n2 reaches a
     * terminator in 1 step and n1 in 3, the result is true. A distance of 2 fits a fixed n1 → n2
     * chain, so that terminator is passed over.
     */
    private boolean startsVariableLengthSequence(State n2, boolean containsOk) {
        State n1 = this;
        // n1 and n2 have the same symbol classes
        if (  (!containsOk && !n1._symset.equals(n2._symset)) ||
              ( containsOk && !n1._symset.contains(n2._symset))) {
            return false;
        }
        // Make sure we have a unique shortest length to a successor state of n2
        // for all such successor states, we examine n1's shortest distance to *that state*,
        // as long as the path goes through nodes of similar symbol ranges.
        // we make sure that, in all cases, n2's distance is < n1's distance - that implies
        // that *all* decisions at the start of the path lead to variable length, not fixed length
        Vector t = n2.terminators(new Vector(), 0, containsOk);
        for (int i = 0; i < t.size(); i++) {
            State s = (State )t.elementAt(i);
            int     n2TermDist = n2.minPathDist(s, containsOk);
            // A terminator that n2 cannot reach again is reported as an error rather than skipped.
            if (n2TermDist < 1) {
                throw new IllegalArgumentException("Cannot find terminator of " + n2);
            }
            int     n1TermDist = n1.minPathDist(s, containsOk);
            if ((n1TermDist > 0) && (n1TermDist != (n2TermDist+1))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ratio of shared to combined symbols: {a, b} against {b, c} gives 1 / 3.
     */
    private double computeSymbolSimilarity(State n2) {
        State n1 = this;
        int symbIntSize = n1._symset.intersectionSize(n2._symset);
        int symbUnionSize = n1._symset.unionSize(n2._symset);
        return 1.0 * symbIntSize / symbUnionSize;
    }

    /**
     * n2 qualifies when this state points to it and their intersection is at least as large as
     * both sets; after that check, each expansion ratio (cardinality / intersection) is at most 1.
     * n2 must then have this state as its only predecessor besides its own loop, or share all its
     * predecessors and successors with this state.
     */
    private boolean qualifiesForSubsumption(State n2) {
        State n1 = this;
        if (n1.pointsTo(n2) == false) {
            return false;
        }
        // n2 is sharp, with symbol range a subset of n1.
        int intersectionSize = n1._symset.intersectionSize(n2._symset);
        if (intersectionSize < n1._symset.getCardinality() ||
            intersectionSize < n2._symset.getCardinality()) {
            return false;
        }
        double n1Expansion = 1. * n1._symset.getCardinality() / intersectionSize;
        double n2Expansion = 1. * n2._symset.getCardinality() / intersectionSize;
        if ((n1Expansion > getConfig()._maxNodeExpansion) || (n2Expansion > getConfig()._maxNodeExpansion)) {
            return false;
        }
        if ((n2._prev.size() == 1) || ((n2._prev.size() == 2) && (n2.pointsTo(n2)))) {
            return true;
        }
        if (n1.hasAllPredecessors(n2) && n1.hasAllSuccessors(n2)) {
            return true; // the starting state of n2 is subsumed fully into n1
        }
        return false;
    }

    /**
     * Stricter test used for scoring. Beyond qualifying, it needs one of: this state loops and n2
     * has a single predecessor; n2's only predecessors are this state and its own loop; one of the
     * two loops and they share all neighbours; or n2 has a single predecessor and starts a
     * variable-length run under containment.
     */
    private boolean canSubsumeNode(State n2) {
        State n1 = this;
        // n2 is sharp, with symbol range a subset of n1.
        if (!n1.qualifiesForSubsumption(n2)) {
            return false;
        }
        if (n1.pointsTo(n1) && (n2._prev.size() == 1)) {
            return true;
        }
        if (n2._prev.size() == 2 && n2.pointsTo(n2)) {
            return true;
        }
        if ((n1.pointsTo(n1) || n2.pointsTo(n2)) && n1.hasAllPredecessors(n2) && n1.hasAllSuccessors(n2)) {
            return true; // the starting state of n2 is subsumed fully into n1
        }
        if ((n2._prev.size() == 1) && n1.startsVariableLengthSequence(n2, true)) {
            return true;
        }
        return false;
    }

    private boolean predSuccConflict(State n2) {
        State n1 = this;
        // Cannot merge a state and its successors, or else the result is a self-loop
        // unless one of the nodes points to the other to begin with
        if ((n1.pointsTo(n2) == false) && (n1.leadsTo(n2))) {
            // leadsTo also succeeds through a direct link, so pointsTo is tested first to keep
            // direct successors out of this conflict.
            return true;
        }
        return false;
    }

    /**
     * Scores merging n2 into this state. Scores start at zero and the method returns early, still
     * zero, on any disqualifying case: n2 points back here, n2 is reached only indirectly, or a
     * direct link where repetition is off or subsumption fails. A direct link that can be subsumed
     * scores 1 for both predecessors and successors. Any other pair needs full predecessor or full
     * successor overlap, and the checks below limit self-looping states and differing symbol sets.
     */
    private StateMerge computeSimilarity2(State n2, StateMerge m) {
        State n1 = this;

        m._node1            = n1;
        m._node2            = n2;
        m._symbolSimilarity = 0.;
        m._predSimilarity   = 0.;
        m._succSimilarity   = 0.;

        if (n2.pointsTo(n1)) {
            return m;
        }
        if (n1.predSuccConflict(n2)) {
            return m;
        }
        if (n1.pointsTo(n2)) {
            if (getConfig()._enableRepetition == false) {
                return m;
            }
            // treat special case -- merge given that n1 should "subsume" n2
            if (n1.canSubsumeNode(n2)) {
                m._symbolSimilarity = n1.computeSymbolSimilarity(n2);
                m._predSimilarity   = 1.0;
                m._succSimilarity   = 1.0;
                return m;
            }
            return m;
        }
        // Otherwise -- compute pred and succ similarity measures, look for substructures
        double predSimilarity = computePredSimilarity(n2);
        double succSimilarity = computeSuccSimilarity(n2);
        // Neither neighbour set matches fully (for example 0.5 and 0.33), so the pair is dropped.
        if ((predSimilarity < 1.) && (succSimilarity < 1.)) {
            return m;
        }
        //
        // Restrict merge if repetition metric exists
        //   OK if both states point to themselves, or else if both do not.
        //   OK if both states have same (minIter, maxIter) range on self-loops, or else predecessor sets must be the same
        //
        if ((n1.pointsTo(n1) || n2.pointsTo(n2)) && (n1.pointsTo(n2) == false))  {
            // Reached when either state loops and this one does not point to n2. Both must then
            // loop and successors must match fully; loops with different iteration bounds also
            // need identical predecessors.
            Transition n1Loop = n1.findTransition(n1);
            Transition n2Loop = n2.findTransition(n2);
            if ((n1Loop == null) || (n2Loop == null)) {
                return m;
            }
            // Must be a forward transition, than can be merged into repetition metric
            if (succSimilarity < 1.) {
                return m;
            }
            if ((n1Loop._minIter != n2Loop._minIter) ||
                (n1Loop._maxIter != n2Loop._maxIter)) {
                // Cannot merge unless both sets are identical
                if (predSimilarity < 1.) {
                    return m;
                }
            }
        }
        double symbSimilarity = n1.computeSymbolSimilarity(n2);
        // Disjoint symbol sets are allowed only when predecessors and successors both match fully.
        if (symbSimilarity == 0.) {
            if ((predSimilarity < 1.) || (succSimilarity < 1.)) {
                return m;
            }
        }
        // Partly overlapping symbols need identical predecessors. For example, symbol 0.5 with
        // predecessor 1.0 and successor 0.4 passes.
        if ((symbSimilarity < 1.) && (predSimilarity < 1.)) {
            return m;
        }
        m._symbolSimilarity = symbSimilarity;
        m._predSimilarity   = predSimilarity;
        m._succSimilarity   = succSimilarity;
        return m;
    }

    private StateMerge computeSimilarity(State n2, StateMerge m) {
        m = computeSimilarity2(n2, m);
        return m;
    }

    /**
     * Removes every candidate naming this state. The index advances only when nothing was removed,
     * since removal shifts later entries down.
     */
    private void deleteSimilarity() {
        for (int i = 0; i < getConfig()._bestMerge.size(); ) {
            StateMerge m = (StateMerge )getConfig()._bestMerge.elementAt(i);
            if ((m._node1 == this) || (m._node2 == this)) {
                getConfig()._bestMerge.removeElementAt(i);
            }
            else {
                i++;
            }
        }
    }

    /**
     * Keeps _bestMerge sorted by descending overall similarity. A new entry goes before the first
     * strictly lower one, so it follows any equal scores. For scores 0.9, 0.5, 0.5, a new 0.7
     * lands at index 1 and a new 0.5 is appended. Candidates scoring 0 are not stored.
     */
    private void insertSimilarity(State other, StateMerge n) {
        if (n.overallSimilarity() == 0.) {
            return;
        }
        for (int i = 0; i < getConfig()._bestMerge.size(); i++) {
            StateMerge m = (StateMerge )getConfig()._bestMerge.elementAt(i);
            if (m.overallSimilarity() < n.overallSimilarity()) {
                getConfig()._bestMerge.insertElementAt(n, i);
                return;
            }
        }
        getConfig()._bestMerge.add(n);
    }

    /**
     * Only pairs of distinct internal states are scored. Both directions are computed and stored
     * separately, because the score treats the first state as the one that absorbs the second.
     */
    private void insertSimilarity(State other) {
        if ((_type != INTERNAL) ||
            (other._type != INTERNAL) ||
            (this == other)) {
            return;
        }
        insertSimilarity(other, computeSimilarity(other, new StateMerge()));
        other.insertSimilarity(this, other.computeSimilarity(this, new StateMerge()));
    }

    /**
     * Before the final pass, candidates for this state are limited to states sharing one of its
     * predecessors; its old candidates are dropped first.
     */
    private void updatePreFinalSimilarity() {
        deleteSimilarity();
        for (int i = 0; i < _prev.size(); i++) {
            State prev = (State )_prev.elementAt(i);
            if (prev == this) {
                continue;
            }
            for (int j = 0; j < prev._next.size(); j++) {
                State prevNext = ((Transition )prev._next.elementAt(j))._next;
                if (prevNext == this) {
                    continue;
                }
                insertSimilarity(prevNext);
            }
        }
    }

    /**
     * In the final pass the search widens to predecessors and their other successors, then to
     * successors and their other predecessors. refs keeps any neighbour from being scored twice in
     * one update.
     */
    private void updateFinalSimilarity() {
        deleteSimilarity();
        Vector refs = new Vector();

        // Examine (2 levels of) predecessors
        for (int i = 0; i < _prev.size(); i++) {
            State prev = (State )_prev.elementAt(i);
            if ((prev == this) || refs.contains(prev)) {
                continue;
            }
            insertSimilarity(prev);
            refs.add(prev);
            for (int j = 0; j < prev._next.size(); j++) {
                State prevNext = ((Transition )prev._next.elementAt(j))._next;
                if (prevNext == this || refs.contains(prevNext)) {
                    continue;
                }
                insertSimilarity(prevNext);
                refs.add(prevNext);
            }
        }
        // Examine (2 levels of) successors
        for (int i = 0; i < _next.size(); i++) {
            State next = ((Transition )_next.elementAt(i))._next;
            if ((next == this) || refs.contains(next)) {
                continue;
            }
            insertSimilarity(next);
            refs.add(next);
            for (int j = 0; j < next._prev.size(); j++) {
                State nextPrev = (State )next._prev.elementAt(j);
                if (nextPrev == this || refs.contains(nextPrev)) {
                    continue;
                }
                insertSimilarity(nextPrev);
                refs.add(nextPrev);
            }
        }
    }

    /**
     * Returns the first valid candidate in the sorted list and removes it from the list, or
     * returns null when none is valid or the resource limit is hit. In final mode, every state
     * reachable from this one is requeued first. Pending similarity updates run one state at a
     * time, checking the limit between states. Invalid candidates stay in the list.
     */
    private StateMerge findBestMerge(boolean finalMerge, ConstrainedResource resource) {
        if (finalMerge) {
            recalcAllSimilarity();
        }
        while (getConfig()._simdefer.size() > 0) {
            if (resource.resourceExceeded()) {
                return null;
            }
            State node = (State )getConfig()._simdefer.elementAt(0);
            getConfig()._simdefer.removeElementAt(0); // Must happen before call to update
            if (finalMerge) {
                node.updateFinalSimilarity();
            }
            else {
                node.updatePreFinalSimilarity();
            }
        }
        for (int i = 0; i < getConfig()._bestMerge.size(); i++) {
            if (resource.resourceExceeded()) {
                return null;
            }
            StateMerge m = (StateMerge )getConfig()._bestMerge.elementAt(i);
            if (m.isValid(finalMerge)) {
                getConfig()._bestMerge.removeElementAt(i);
                return m;
            }
        }
        return null;
    }

    /**
     * Repeats classification, best-merge selection and merging until no valid candidate remains or
     * the resource limit is exceeded. Classification runs first in each round, so candidates are
     * scored on current symbol sets. Each merge queues its neighbours, so in pre-final mode the
     * next selection rescores only around the change.
     */
    protected void merge(boolean finalMerge, ConstrainedResource resource) {
        while (resource.resourceExceeded() == false) {
            classifyAllDeferred();
            StateMerge m = findBestMerge(finalMerge, resource);
            if (m == null) {
                return; // nothing to do
            }
            m._node1.merge(m._node2);
        }
    }

    /**
     * Queues every reachable internal state for similarity, and every reachable state of any type
     * for classification.
     */
    private void recalcAllSimilarity(int visitTarget) {
        if (_visitNum == visitTarget) {
            return;
        }
        _visitNum = visitTarget;
        if (_type == INTERNAL) {
            addDeferredSimilarityCalculation();
        }
        addDeferredClassification();
        for (int i = 0; i < _next.size(); i++) {
            Transition next = (Transition )_next.elementAt(i);
            next._next.recalcAllSimilarity(visitTarget);
        }
    }

    protected void recalcAllSimilarity() {
        int visitTarget = getRoot()._visitNum + 1;
        recalcAllSimilarity(visitTarget);
        getRoot()._visitNum = visitTarget;
    }

    /**
     * Appends one indented line per reachable state, depth first, each state once. Before a
     * state's own text it prints the expressions of all its incoming transitions joined by "|",
     * with "()" for empty ones. That prefix is shown only when at least one expression is
     * non-empty. A predecessor listed twice is read once.
     */
    private void dump2(StringBuffer sb, int indent, int visitTarget) {
        if (_visitNum == visitTarget) return;
        _visitNum = visitTarget;
        for (int i = 0; i < indent; i++) {
            sb.append(' ');
        }
        Vector preds = new Vector();
        StringBuffer expr = new StringBuffer();
        boolean haveExpr = false;
        for (int i = 0; i < _prev.size(); i++) {
            State prev = (State )_prev.elementAt(i);
            if (preds.contains(prev)) {
                continue;
            }
            preds.add(prev);
            for (int j = 0; j < prev._next.size(); j++) {
                Transition next = (Transition )prev._next.elementAt(j);
                if (next._next != this) {
                    continue;
                }
                if (expr.toString().length() > 0) {
                    expr.append("|");
                }
                if (next._expr.length() > 0) {
                  expr.append(next._expr);
                  haveExpr = true;
                }
                else {
                  expr.append("()");
                }
            }
        }
        if (haveExpr) {
            sb.append("\"" + expr.toString() + "\": ");
        }
        sb.append(this + "\n");
        for (int i = 0; i < _next.size(); i++) {
            Transition next = (Transition )_next.elementAt(i);
            next._next.dump2(sb, indent+2, visitTarget);
        }
    }

    protected String dumpToString() {
        StringBuffer sb = new StringBuffer();
        int visitTarget = getRoot()._visitNum + 1;
        dump2(sb, 0, visitTarget);
        getRoot()._visitNum = visitTarget;
        return sb.toString();
    }
    
    protected void dump() {
    	logger.info(dumpToString());
    }

    /**
     * Label used in toString: START or FINAL for those types, otherwise the symbol set's text.
     */
    private String rangeString() {
        if (_type == START) {
            return "START";
        }
        if (_type == FINAL) {
            return "FINAL";
        }
        return _symset.toString();
    }

    /**
     * Describes the state, then one bracket per outgoing transition: target id, target range,
     * support, confidence, target expansion, minimum and maximum iterations, and path count.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("Node " + _id + " [" + rangeString() + ":" + _expansion + "], pred: [" + _prev.size() + "], next:");
        for (int i = 0; i < _next.size(); i++) {
            Transition next = (Transition )_next.elementAt(i);
            sb.append(" [" + next._next._id + ":" + next._next.rangeString() + ":" + next._support + ":" + next._confidence + ":" + next._next._expansion + ":" + next._minIter + ":" + next._maxIter + ":" + next._numPaths + "]");
        }
        return sb.toString();
    }

    /**
     * Folds parallel transitions to the same child into the first one, then recurses. Distinct
     * non-empty expressions are joined with "|", bracketing any that is already a disjunction, and
     * supports, path counts and unprotected-symbol counts add up. If any folded transition had an
     * empty expression, the result is made optional with "?". The Hashtable keys on State objects
     * by identity, since State does not override equals or hashCode.
     */
    private void produceDisjunctions2(int visitTarget) {
        if (_visitNum == visitTarget) return;
        _visitNum = visitTarget;
        Hashtable distinctSucc = new Hashtable();
        for (int i = 0; i < _next.size(); i++) {
            Transition next  = (Transition )_next.elementAt(i);
            State child      = next._next;
            Vector transitions   = (Vector )distinctSucc.get(child);
            if (transitions == null) {
                transitions = new Vector();
                distinctSucc.put(child, transitions);
            }
            transitions.add(next);
        }
        Enumeration t = distinctSucc.keys();
        while (t.hasMoreElements()) {
            State  child = (State )t.nextElement();
            Vector transitions = (Vector )distinctSucc.get(child);
            Transition target = (Transition )transitions.elementAt(0);
            // A lone transition to a child needs no folding.
            if (transitions.size() == 1) {
                continue;
            }
            // Determine if any of the transitions are empty
            boolean emptyPossible = false;
            for (int i = 0; i < transitions.size(); i++) {
                Transition trans = (Transition )transitions.elementAt(i);
                if (trans._expr.length() == 0) {
                    emptyPossible = true;
                    break;
                }
            }
            // Combine all distinct expressions using distinct expressions
            Hashtable transvalues = new Hashtable();
            transvalues.put(target._expr, target._expr);
            while (transitions.size() > 1) {
                Transition otherTrans = (Transition )transitions.elementAt(1);
                if (otherTrans._next != target._next) {
                    throw new IllegalArgumentException("Transitions do not match");
                }
                if (otherTrans._next != child) {
                    throw new IllegalArgumentException("Transition is invalid");
                }
                // A duplicate expression is not appended again, but its support, confidence and
                // counts are still folded in below.
                if (!transvalues.containsKey(otherTrans._expr)) {
                    transvalues.put(otherTrans._expr, otherTrans._expr);
                    if (otherTrans._expr.length() > 0) {
                        if (target._expr.length() > 0) {
                            // The flag is set only when two non-empty parts are joined, so getExpr
                            // and later folds know to bracket this expression.
                            target._expr += "|";
                            target._isDisjunction = true;
                        }
                        if (otherTrans._isDisjunction) {
                            target._expr += "(";
                        }
                        target._expr += otherTrans._expr;
                        if (otherTrans._isDisjunction) {
                            target._expr += ")";
                        }
                    }
                }
                target._numUnprotectedSyms += otherTrans._numUnprotectedSyms;
                // Combined confidence is total support over total support-per-confidence, computed
                // before support is updated because it needs the old value. With supports 0.6 and
                // 0.2 and confidences 0.5 and 1: 0.8 / (1.2 + 0.2) ≈ 0.57.
                target._confidence = (target._support + otherTrans._support) / (target._support / target._confidence + otherTrans._support / otherTrans._confidence);
                target._support += otherTrans._support;
                target._numPaths += otherTrans._numPaths;
                // Removes one _prev entry per discarded transition, keeping the child's
                // predecessor list in step with the remaining links.
                otherTrans._next._prev.remove(this);
                _next.remove(otherTrans);
                transitions.removeElementAt(1);
            }
            // Add "?" ending to expression if something could be empty
            if (emptyPossible) {
                // Brackets the whole expression when "?" would otherwise bind only to its last
                // part, that is, with more than one unprotected symbol or a trailing repetition.
                // For example, "a{1,3}" becomes "(a{1,3})?".
                if ((target._numUnprotectedSyms > 1) || (target._expr.endsWith("}"))) {
                    target._expr = "(" + target._expr + ")";
                    target._isDisjunction = false;
                    target._numUnprotectedSyms = 1;
                }
                target._expr += "?";
            }
        }
        for (int i = 0; i < _next.size(); i++) {
            Transition next = (Transition )_next.elementAt(i);
            next._next.produceDisjunctions2(visitTarget);
        }
    }

    private void produceDisjunctions() {
        int visitTarget = getRoot()._visitNum + 1;
        produceDisjunctions2(visitTarget);
        getRoot()._visitNum = visitTarget;
    }

    /**
     * Builds the text for the path predecessor → this state → successor while this state is
     * eliminated, bracketing disjunctive pre and post parts. Without a self-loop, the result is
     * pre, then the symbol specification S, then post. A plain self-loop puts "{min,max}" after S.
     * A self-loop with its own expression repeats that expression followed by S. In that case pre
     * is folded into the count when it equals the loop expression, and post when it equals the
     * loop expression followed by S.
     */
    private String getExpr(Transition preT, Transition postT) {
        if (_type != INTERNAL) {
            throw new IllegalArgumentException("Not an internal node");
        }
        String pre = preT._expr;
        if (preT._isDisjunction) {
            pre = "(" + pre + ")";
        }
        String post = postT._expr;
        if (postT._isDisjunction) {
            post = "(" + post + ")";
        }
        String selfSymbolSet = _symset.getSpecification();
        Transition t = findTransition(this);
        if (t == null) {
            return pre + selfSymbolSet + post;
        }
        if (t._expr.length() > 0) {
            // postMerge means the successor text is one more copy of the loop body, so its bounds
            // are added to the count and it is not appended again.
            boolean postMerge = postT._expr.equals(t._expr + selfSymbolSet);
            if (preT._expr.equals(t._expr)) {
                // Example: loop bounds 1..2 and a pre transition with the same expression and
                // bounds 1..1 give "{2,3}" after the bracketed pre and S.
                int minIter = t._minIter + preT._minIter + (postMerge ? postT._minIter : 0);
                int maxIter = t._maxIter + preT._maxIter + (postMerge ? postT._maxIter : 0);
                return "(" + pre + selfSymbolSet + "){" + minIter + "," + maxIter + "}" + (postMerge ? "" : post);
            }
            int minIter = t._minIter + (postMerge ? postT._minIter : 0);
            int maxIter = t._maxIter + (postMerge ? postT._maxIter : 0);
            return pre + selfSymbolSet + "(" + t._expr + selfSymbolSet + "){" + minIter + "," + maxIter + "}" + (postMerge ? "" : post);
        }
        // Example: loop bounds 1 and 3 with empty pre and post give S followed by "{1,3}".
        return pre + selfSymbolSet + "{" + t._minIter + "," + t._maxIter + "}" + post;
    }

    private String optimize(String exp) {
        // The expression is returned unchanged
        return exp;
    }

    /**
     * Eliminating a state in getRegExp creates one transition per predecessor-successor pair, so a
     * smaller product ranks higher: 1 × 2 gives 0.5, 2 × 2 gives 0.25. A self-loop counts on both
     * sides. A state with no predecessors or no successors gets infinite priority.
     */
    private double eliminationPriority() {
        return 1. / (_prev.size() * _next.size());
    }

    private State findHighestEliminationPriority(State highestPriority, int visitTarget) {
        if (_visitNum == visitTarget) {
            return highestPriority;
        }
        _visitNum = visitTarget;
        if (_type == INTERNAL) {
            // The strict comparison keeps the first state found, in depth-first order, among equal
            // priorities.
            if ((highestPriority == null) || eliminationPriority() > highestPriority.eliminationPriority()) {
               highestPriority = this;
            }
        }
        for (int i = 0; i < _next.size(); i++) {
            Transition t = (Transition )_next.elementAt(i);
            highestPriority = t._next.findHighestEliminationPriority(highestPriority, visitTarget);                    
        }
        return highestPriority;
    }

    private State findHighestEliminationPriority() {
        int visitTarget = getRoot()._visitNum + 1;
        State node = findHighestEliminationPriority(null, visitTarget);
        getRoot()._visitNum = visitTarget;
        return node;
    }

    /**
     * Reduces the graph to a regular expression by state elimination. Successors are first sorted
     * so their order follows compareTo, and memory is checked. Each round folds parallel
     * transitions, and stops once the root has a single transition to a FINAL state, returning
     * that transition's expression. Otherwise it eliminates one internal state, splicing its
     * predecessors to its successors with getExpr building the combined text. The graph is
     * rewritten in place.
     */
    protected String getRegExp() throws DiscoveryException {
        sortSuccessors();
        memoryCheckPoint();
        while (true) {
            getRoot().produceDisjunctions();
            if (getRoot()._next.size() == 1) {
                Transition t = (Transition )getRoot()._next.elementAt(0);
                if (t._next._type == FINAL) {
                    String      regexp     = ((Transition )getRoot()._next.elementAt(0))._expr;
                    double  support    = ((Transition )getRoot()._next.elementAt(0))._support;
                    double  confidence = ((Transition )getRoot()._next.elementAt(0))._confidence;
                    logger.debug("Regular expression is " + regexp);
                    logger.debug("Support " + support + ", confidence " + confidence);
                    return optimize(regexp);
                }
            }
            State child = getRoot().findHighestEliminationPriority(); // remember that this only returns INTERNAL nodes
            Transition selfLoop = child.findTransition(child);
            // Same support rule as remove(): a self-loop of support 0.2 scales spliced supports by
            // 1.25.
            double supportAdjustment = (selfLoop != null) ? 1. / (1. - selfLoop._support) : 1.;
            // Paths through this state: without a loop, the cardinality. With a loop, each allowed
            // iteration count adds the cardinality multiplied by (loop paths × cardinality) once
            // per extra iteration. With cardinality 2, loop paths 1 and bounds 1..2: one iteration
            // gives 2, two give 2 × 2 = 4, total 6.
            double numChildPaths = child._symset.getCardinality();
            if (selfLoop != null) {
                numChildPaths = 0.;
                for (int iterations = selfLoop._minIter; iterations <= selfLoop._maxIter; iterations++) {
                    int numAdditionalChildPaths = child._symset.getCardinality();
                    for (int iter = 2; iter <= iterations; iter++) {
                        // The cast to int after each multiplication truncates any fractional
                        // product at every step.
                        numAdditionalChildPaths = (int)((double)numAdditionalChildPaths * ((double)selfLoop._numPaths * (double)child._symset.getCardinality()));
                    }
                    numChildPaths += numAdditionalChildPaths;
                }
            }
            // Generate cross-product of predecessors with successors, allowing for self-loop on this node
            for (int i = 0; i < child._prev.size(); i++) {
                State pred = (State )child._prev.elementAt(i);
                if (pred == child) {
                    continue;
                }
                Transition childPredTrans = pred.findTransition(child);
                if (childPredTrans == null) {
                    throw new IllegalArgumentException("Cannot find transition from predecessor");
                }
                for (int k = 0; k < child._next.size(); k++) {
                    Transition childSuccTrans = (Transition )child._next.elementAt(k);
                    if (childSuccTrans._next == child) {
                        continue; // skip self-loops
                    }
                    // Note that confidence value of former predecessor must be introduced here
                    Transition newChildPredTrans = new Transition(childSuccTrans._next, childPredTrans._support * childSuccTrans._support * supportAdjustment, childPredTrans._confidence * childSuccTrans._confidence / child._expansion);
                    newChildPredTrans._expr = child.getExpr(childPredTrans, childSuccTrans);
                    // Path counts multiply along predecessor, this state and successor;
                    // unprotected symbols add, plus one for this state's own set.
                    newChildPredTrans._numPaths = childPredTrans._numPaths * numChildPaths * childSuccTrans._numPaths;
                    newChildPredTrans._numUnprotectedSyms = childPredTrans._numUnprotectedSyms + 1 + childSuccTrans._numUnprotectedSyms;
                    // The successor's predecessor list swaps this state for pred, and pred's link
                    // to this state is replaced by the spliced one.
                    childSuccTrans._next._prev.remove(child);
                    childSuccTrans._next._prev.add(pred);
                    pred._next.remove(childPredTrans);
                    pred._next.add(newChildPredTrans);
                }
            }
        }
    }

    /**
     * Internal states compare by symbol set; any other pair compares by type code.
     */
    private int compareTo(State s) {
        if (_type == INTERNAL && s._type == INTERNAL) {
            return _symset.compareTo(s._symset);
        }
        return _type - s._type;
    }

    private void sortSuccessors(int visitTarget) {
        if (_visitNum == visitTarget) {
            return;
        }
        _visitNum = visitTarget;
        // Bubble sort: each pass swaps adjacent transitions whose targets are out of order and
        // shortens the range by one. Only strictly greater pairs swap, so equal targets keep their
        // order.
        for (int i = _next.size(); i > 0; i--) { // sort i elements
            for (int j = 1; j < i; j++) {
                Transition t1 = (Transition )_next.elementAt(j-1);
                Transition t2 = (Transition )_next.elementAt(j);
                if (t1._next.compareTo(t2._next) > 0) {
                    _next.set(j, t1);
                    _next.set(j-1, t2);
                }
            }
        }
        for (int i = 0; i < _next.size(); i++) {
            Transition t = (Transition )_next.elementAt(i);
            t._next.sortSuccessors(visitTarget);
        }
    }

    private void sortSuccessors() {
        int visitTarget = getRoot()._visitNum + 1;
        sortSuccessors(visitTarget);
        getRoot()._visitNum = visitTarget;
    }

    /**
     * Support of the finished expression, available only after getRegExp has left a single root
     * transition to FINAL; -1 otherwise. Confidence and language size below follow the same
     * pattern.
     */
    protected double getSupport() {
        if (getRoot()._next.size() == 1) {
            Transition t = (Transition )getRoot()._next.elementAt(0);
            if (t._next._type == FINAL) {
                return t._support;
            }
        }
        return -1;
    }

    protected double getConfidence() {
        if (getRoot()._next.size() == 1) {
            Transition t = (Transition )getRoot()._next.elementAt(0);
            if (t._next._type == FINAL) {
                return t._confidence;
            }
        }
        return -1;
    }

    /**
     * Counts each reachable state once, including the starting state.
     */
    private int getNumStates(int numStates, int visitTarget) {
        if (_visitNum == visitTarget) {
            return numStates;
        }
        _visitNum = visitTarget;
        numStates++;
        for (int i = 0; i < _next.size(); i++) {
            Transition t = (Transition )_next.elementAt(i);
            numStates = t._next.getNumStates(numStates, visitTarget);
        }
        return numStates;
    }

    protected int getNumStates() {
        int visitTarget = getRoot()._visitNum + 1;
        int numStates = getNumStates(0, visitTarget);
        getRoot()._visitNum = visitTarget;
        return numStates;
    }

    /**
     * Adds each reachable state's outgoing transitions once, including self-loops and parallel
     * links.
     */
    private int getNumTransitions(int numTransitions, int visitTarget) {
        if (_visitNum == visitTarget) {
            return numTransitions;
        }
        _visitNum = visitTarget;
        numTransitions += _next.size();
        for (int i = 0; i < _next.size(); i++) {
            Transition t = (Transition )_next.elementAt(i);
            numTransitions = t._next.getNumTransitions(numTransitions, visitTarget);
        }
        return numTransitions;
    }

    protected int getNumTransitions() {
        int visitTarget = getRoot()._visitNum + 1;
        int numTransitions = getNumTransitions(0, visitTarget);
        getRoot()._visitNum = visitTarget;
        return numTransitions;
    }

    /**
     * Language size is the path count accumulated on the final transition during elimination.
     */
    protected double getLanguageSize() {
        if (getRoot()._next.size() == 1) {
            Transition t = (Transition )getRoot()._next.elementAt(0);
            if (t._next._type == FINAL) {
                return t._numPaths;
            }
        }
        return -1.;
    }

    /**
     * Writes each State element, closing it before its successors are written, so elements come
     * out flat, depth first, each state once. Outgoing transitions are written inside their source
     * element. Expansion and the symbol set appear only for internal states, matching what the XML
     * constructor reads.
     */
    private StringBuffer toXML(StringBuffer sb, int visitTarget) {
        if (_visitNum == visitTarget) {
            return sb;
        }
        _visitNum = visitTarget;
        sb.append("<State id=\"" + _id + "\" type=\"" + _type + "\"" + ((_type == INTERNAL) ? " expansion=\"" + _expansion + "\"" : "") + ">");
        if (_type == INTERNAL) {
            _symset.toXML(sb);
        }
        for (int i = 0; i < _next.size(); i++) {
            Transition t = (Transition )_next.elementAt(i);
            t.toXML(sb);
        }
        sb.append("</State>");
        for (int i = 0; i < _next.size(); i++) {
            Transition t = (Transition )_next.elementAt(i);
            t._next.toXML(sb, visitTarget);
        }
        return sb;
    }

    protected StringBuffer toXML(StringBuffer sb) {
        int visitTarget = getRoot()._visitNum + 1;
        toXML(sb, visitTarget);
        getRoot()._visitNum = visitTarget;
        return sb;
    }

    /**
     * Random walk that appends one generated symbol per visit to an internal state and follows a
     * randomly chosen transition until it reaches a state without transitions. _iterNum counts
     * consecutive visits. Below the self-loop minimum, the loop is taken without a choice; after
     * that, the loop stays eligible only while the count is below the maximum. Moving to another
     * state resets that state's counter.
     */
    protected StringBuffer generateSample(StringBuffer sb, boolean uniform) {
        _iterNum++;
        if (_type == INTERNAL) {
            sb.append(_symset.generateSample());
        }
        if (_next.size() == 0) {
            return sb;
        }
        boolean canUseSelfLoop = false;
        Transition selfLoop = findTransition(this);
        if (selfLoop != null) {
            if (_iterNum < selfLoop._minIter) {
                return generateSample(sb, uniform);
            }
            canUseSelfLoop = _iterNum < selfLoop._maxIter;
        }
        // Self-loops take part in the random choice only while more iterations are allowed
        double randValueMax = 0.;
        for (int i = 0; i < _next.size(); i++) {
            Transition t = (Transition )_next.elementAt(i); 
            if ((t._next != this) || canUseSelfLoop) {
                randValueMax += t._support;
            }
        }
        double randValue = Math.random() * randValueMax;
        // In uniform mode each eligible transition gets an equal share, leaving a loop that may
        // not be taken out of the count; otherwise each share is the transition's support.
        double probability = 1. / (_next.size() - ((selfLoop != null && !canUseSelfLoop) ? 1 : 0));
        for (int i = 0; i < _next.size(); i++) {
            Transition t = (Transition )_next.elementAt(i);
            if (t._next == this) {
                if (!canUseSelfLoop) {
                    continue;
                }
            }
            if (!uniform) {
                probability = t._support;
            }
            // The last transition takes whatever remains of the random value. With supports 0.7 to
            // A and 0.3 to B and a drawn value of 0.8, A is skipped (0.8 ≥ 0.7) and the remaining
            // 0.1 selects B.
            if ((randValue < probability) || (i == _next.size() - 1)) {
                if (t._next != this) {
                    t._next._iterNum = 0;
                }
                return t._next.generateSample(sb, uniform);
            }
            randValue -= probability;
        }
        throw new IllegalArgumentException("Could not pick random transition: " + this);
    }

    private void memoryCheckPoint() throws DiscoveryException {
    	// Delegates to MemoryUtil with a message naming this metric; getRegExp calls it before
    	// elimination starts and lets any DiscoveryException propagate.
    	MemoryUtil.memoryCheckPoint("out of memory while running Pattern name metric");
    }
}
