/*
 * Declares an abstract Automaton with no members, leaving every interface method to subclasses.
 */
package com.ibm.datatools.metadata.discovery.algorithms.pattern;

public abstract class AutomatonBase implements Automaton
{

}
