/*
 * Wraps one root node, built either as a leaf for a single table or as a join of two subtrees
 * through one join path element.
 */
package com.ibm.datatools.metadata.mapping.engine.joinpaths;

public class JoinTree {
    JoinTreeNode _root;
    
    public JoinTree(JoinTree left, JoinTree right, JoinPathElement jpe) {
        _root = new AbstractJoinTreeNode(left, right, jpe);
    }

    public JoinTree(JoinTable table) {
        _root = new AbstractJoinTreeNode(table);
    }    

    public JoinTreeNode getNode() {
        return _root;
    }

    public String toString() {
        return _root.toString();
    }
}
