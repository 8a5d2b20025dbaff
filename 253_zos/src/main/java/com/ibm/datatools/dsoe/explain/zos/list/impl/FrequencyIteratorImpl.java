package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.impl.FrequencyImpl;
import com.ibm.datatools.dsoe.explain.zos.list.FreqSameTime;
import com.ibm.datatools.dsoe.explain.zos.list.FrequencyIterator;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Iterator to an array of frequency data
 */
public class FrequencyIteratorImpl extends ExplainElementIterator implements
		FrequencyIterator {
	FrequencyIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	/**
	 * Always builds a group; call hasNext first, because past the end this throws
	 * ArrayIndexOutOfBoundsException instead of returning null.
	 */
	public FreqSameTime next() {
		return new FreqSameTimeImpl(getSameTimeElements());
	}

	/**
	 * Collects the consecutive elements starting at the next position that
	 * share its stats time, and leaves pos on the last one collected.
	 */
	private FrequencyImpl[] getSameTimeElements() {
		ArrayList sameTimeElements = new ArrayList();

		
		// Step onto the first element of the next group; its time is the key for the run.
		pos++;
		Timestamp time = ((FrequencyImpl)elements[pos]).getStatsTime();
		int i = pos;
		while (i < elements.length) {
			// Only an adjacent run is grouped, so equal times split by another time become
			// separate groups; a null stats time throws NullPointerException.
			if (((FrequencyImpl)elements[i]).getStatsTime().equals(time)) {
				sameTimeElements.add(elements[i]);
				i++;
				continue;
			} else {
				break;
			}
		}
		
		// Leaves pos on the last collected element so hasNext and the next call resume at the
		// following group. Example: times A,A,B gives group [0,1], pos 1.
		pos = i - 1;
		

		return (FrequencyImpl[]) sameTimeElements.toArray(new FrequencyImpl[sameTimeElements.size()]);
	}
}
