/*
 * Declares an abstract Pattern with no members, leaving every interface method to subclasses.
 */
package com.ibm.datatools.metadata.discovery.algorithms.pattern;

public abstract class PatternBase implements Pattern
{

}
