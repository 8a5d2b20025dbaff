/*
 * Supplies a fixed tree of throughput metric labels when the input is a Subscription. The top
 * level is Source and Target, each with Bytes, Commits and Operations, and Operations expands to
 * Inserts, Updates and Deletes. The Source-side labels carry a trailing space, so the same visible
 * text is a different String from the Target-side label. This lets getChildren and hasChildren
 * tell the two Operations nodes apart.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.server.repl.impl.Subscription;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ThroughputContentProvider implements ITreeContentProvider
{
	  public Object[] getElements(Object inputElement) {
		List metricList=new ArrayList();
			if(inputElement instanceof Subscription)
			{
				metricList.add(Messages.THROUGHPUT_SOURCE);
				metricList.add(Messages.THROUGHPUT_TARGET);
				return metricList.toArray();
			}
			else
			{
				// Any input other than a Subscription yields null rather than an empty array.
				return null;
			}
	  	
	  }

	public Object[] getChildren(Object parentElement) {
		List metricList=new ArrayList();
		// Elements are assumed to be Strings, and a non-String throws ClassCastException. A String
		// that matches no branch gets an empty array.
		if(((String)parentElement).equals(Messages.THROUGHPUT_SOURCE))
		{
			metricList.add(Messages.THROUGHPUT_BYTES+" ");
			metricList.add(Messages.THROUGHPUT_COMMITS+" ");
			metricList.add(Messages.THROUGHPUT_OPERATIONS+" ");
		}
		else if(((String)parentElement).equals(Messages.THROUGHPUT_TARGET))
		{
			metricList.add(Messages.THROUGHPUT_BYTES);
			metricList.add(Messages.THROUGHPUT_COMMITS);
			metricList.add(Messages.THROUGHPUT_OPERATIONS);
		}
		else if(((String)parentElement).equals(Messages.THROUGHPUT_OPERATIONS+" "))
		{
			metricList.add(Messages.THROUGHPUT_INSERTS+" ");
			metricList.add(Messages.THROUGHPUT_UPDATES+" ");
			metricList.add(Messages.THROUGHPUT_DELETES+" ");
		}
		else if(((String)parentElement).equals(Messages.THROUGHPUT_OPERATIONS))
		{
			metricList.add(Messages.THROUGHPUT_INSERTS);
			metricList.add(Messages.THROUGHPUT_UPDATES);
			metricList.add(Messages.THROUGHPUT_DELETES);
		}
		return metricList.toArray();
	}

	public Object getParent(Object element) {
		return null;
	}

	/**
	 * True exactly for the four labels that getChildren expands.
	 */
	public boolean hasChildren(Object element) {
		if(element.equals(Messages.THROUGHPUT_SOURCE)||element.equals(Messages.THROUGHPUT_TARGET)|| 
				element.equals(Messages.THROUGHPUT_OPERATIONS)||element.equals(Messages.THROUGHPUT_OPERATIONS+" "))
			return true;
		else
			return false;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
