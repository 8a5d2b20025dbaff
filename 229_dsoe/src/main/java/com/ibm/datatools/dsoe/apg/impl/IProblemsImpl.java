/*
 * Keeps one access plan graph's problems in an ArrayList in the order they were added.
 */
package com.ibm.datatools.dsoe.apg.impl;

import com.ibm.datatools.dsoe.apg.IProblem;
import com.ibm.datatools.dsoe.apg.IProblemIterator;
import com.ibm.datatools.dsoe.apg.IProblems;

import java.util.ArrayList;
import java.util.List;

/**
 * The problems of one access plan graph, kept in a list.
 */
public class IProblemsImpl implements IProblems {
	private List<IProblem> problems = new ArrayList<IProblem>();

	public int size() {
		return problems.size();
	}

	/**
	 * The iterator reads the live list by index, so problems added during iteration are also
	 * reached. Calling next past the end throws IndexOutOfBoundsException from the list.
	 */
	public IProblemIterator iterator() {
		return new IProblemIterator() {
			private int next = 0;

			public boolean hasNext() {
				return next < problems.size();
			}

			public IProblem next() {
				return problems.get(next++);
			}
		};
	}

	public void add(IProblem problem) {
		problems.add(problem);
	}
}
