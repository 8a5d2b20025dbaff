package com.ibm.datatools.metadata.discovery.algorithms.pattern;

/**
    Keeps track of similarity between states.
*/
public class StateMerge 
{
    
    protected State _node1;
    protected State _node2;
    protected double _symbolSimilarity;
    protected double _predSimilarity;
    protected double _succSimilarity;
    
    
    /**
     * Predecessor and successor similarity each carry weight 1.5 and symbol similarity weight 1,
     * divided by 4; for example pred 1, succ 0.5 and symbol 0 give 2.25/4 = 0.5625.
     */
    protected double overallSimilarity() {
        return (1.5*(_predSimilarity+_succSimilarity) + _symbolSimilarity)/4.0;
    }
    
    
    protected boolean sameNodes(StateMerge m) {
        // Compares node identity, so the same pair given in the other order is not considered the
        // same.
        if (_node1 == m._node1 && _node2 == m._node2) {
            return true;
        }
        return false;
    }
    
    
    protected boolean equals(StateMerge m) {
        if (sameNodes(m) && _symbolSimilarity == m._symbolSimilarity && _predSimilarity == m._predSimilarity && 
            _succSimilarity == m._succSimilarity) {
            return true;
        }
        return false;
    }
    
    
    public String toString() {
        return "Similarity " + overallSimilarity() + " for " + _node1 + " and " + _node2;
    }
    
    
    // checks to see if we can merge the given nodes - 
    // if finalMerge, allow any mergeable states to be merged to clean up automaton;
    // otherwise check to preserve validity of automaton
    protected boolean isValid(boolean finalMerge) {
        // Only states of type 1 are candidates, and a state is never merged with itself.
        if (_node1.getType() != 1 || _node2.getType() != 1 || _node1 == _node2)
            return false;
        // A link from node2 to node1 rules out a merge even for a final merge.
        if (_node2.pointsTo(_node1)) 
            return false;
        if (finalMerge)
            return true;
        // A non-final merge also needs no link from node1 to node2 and full predecessor
        // similarity.
        if (_node1.pointsTo(_node2)) 
            return false;
        if (_predSimilarity < 1.0) 
            return false;
        return true;
    }
    
}
