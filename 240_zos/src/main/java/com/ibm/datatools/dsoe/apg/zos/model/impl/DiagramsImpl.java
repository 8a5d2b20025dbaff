package com.ibm.datatools.dsoe.apg.zos.model.impl;

import com.ibm.datatools.dsoe.apg.zos.model.api.DiagramIterator;
import com.ibm.datatools.dsoe.apg.zos.model.api.Diagrams;

import java.util.Iterator;
import java.util.List;

/**
 * The DiagramsImpl class represents an ordered collection of Diagram objects.
 * Elements in the collection can be accessed using 
 * {@link #size() size()} method followed by the {@link #iterator iterator()} method
 * 
 * 
 * pseudo code
 * 		 
 * <pre>
 * 		 	
 * 	if (diagrams != null) {
 * 	    int size = diagrams.size();
 * 	    if (size > 0) {
 * 	        DiagramIterator iterator = diagrams.iterator();  
 * 	        while (iterator.hasNext()) {
 * 	            Diagram diagram = iterator.next();
 * 	            diagram.getAllNodes();
 * 	        }
 * 	    }
 * 	}
 * 
 * </pre>
 * 
 * @see Diagram
 * @see DiagramIterator
 */
public class DiagramsImpl implements Diagrams
{
	Iterator diagrams = null;

	int size = 0;

	private List diagramList = null;

	public DiagramsImpl(List diagrams)
	{
		// Keeps the list, so each call to iterator() walks the diagrams from the start.
		this.diagramList = diagrams;
		this.diagrams = diagrams.iterator();
		this.size = diagrams.size();
	}

	public DiagramsImpl(Iterator diagrams, int size)
	{
		this.diagrams = diagrams;
		// The size is taken as given and is not checked against the iterator.
		this.size = size;
	}

	/**
	 * Returns the number of diagrams in this collection.
	 * 
	 * @return the number of diagrams in this collection.
	 */
	public int size()
	{
		return size;
	}

	/**
	 * Returns an iterator over the elements in this collection.
	 * 
	 * @return an iterator over the elements in this collection.
	 */
	public DiagramIterator iterator()
	{
		// Returns null, not an empty iterator, when built with a null iterator.
		if (diagrams == null)
			return null;

		if (diagramList != null)
			return new DiagramIteratorImpl(diagramList.iterator());

		return new DiagramIteratorImpl(diagrams);
	}
}
