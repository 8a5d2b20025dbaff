/*
 * Compares two federation servers and builds a two-level tree of differences, or returns null when
 * none are found. ServerPropertyFactory supplies descriptors in a fixed order that the indexes
 * here rely on: 0 the server root, 1 to 4 name, label, type and version, 5 the options group, 6
 * onward one per option name. Unequal values become child items; option items are sorted and
 * grouped before parent links are set.
 */
package com.ibm.datatools.db2.luw.federation.ui.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;
import com.ibm.datatools.compare.ComparePlugin;
import com.ibm.datatools.compare.IDataModelComparator;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.emf.ecore.EObject;

public class ServerCompareProvider implements IDataModelComparator {
	/**
	 * Compare two servers.
	 * 
	 * @return The difference between two data model object, or null if there is none
	 */
	public CompareItem compare(EObject f1, EObject f2, EObject ancestor){
		return compare(f1, f2, ancestor, false);	
	}

	public CompareItem compare(EObject f1, EObject f2, EObject ancestor,
			boolean filter){
		
		//
		// Get the CompareItemDescriptors for the server
		//
		ServerPropertyFactory factory = new ServerPropertyFactory(f1, f2, ancestor);
 		CompareItemDescriptor[] desc = factory.getCompareItemDescriptor(ancestor, f1, f2);
 		CompareItem item = desc[0].createCompareItem(f1, f2, ancestor);
 		boolean existDifference = false;
 		
 		if (f1!= null && f2!= null){
 			//
			// Get the CompareItem of the First Level properties
			//
			for (int i = 1; i < 5; i++) {
				CompareItemDescriptor d = desc[i];
	
				Object l = d.getValue(f1);
				Object r = d.getValue(f2);	
				// Null and the empty string count as equal here, so a label unset on one side and
				// "" on the other is no difference; the label, index 2, is also skipped when the
				// ignore_label compare option is set.
				if (l == r 
						|| (l == null && r != null && r.equals(""))
						|| (r == null && l != null && l.equals(""))
						|| (l != null && l.equals(r))
						|| (i == 2 && ComparePlugin.isCompareOption("ignore_label"))
					) {
					continue;
				} else {
					CompareItem item2 = d.createCompareItem(f1, f2, ancestor);
					item.getChildren().add(item2);
					existDifference = true;
				}
					
			}
	
			
			//
			// Get the CompareItem of the Second Level properties (the options)
			//
			CompareItem optionItem = desc[5].createCompareItem(f1, f2, ancestor);
			Vector opts = new Vector();
			for (int i = 6; i < 6 + factory.getOptions().size(); i++) {
				CompareItemDescriptor d = desc[i];
	
				Object l = d.getValue(f1);
				Object r = d.getValue(f2);	
				// Unlike the first level, null and "" differ here: an option missing on the left
				// (null) but present with no value on the right ("") is reported.
				if(l == r) {
					continue;
				} else {
					if (l != null && l.equals(r)) continue;
					CompareItem item2 = d.createCompareItem(f1, f2, ancestor);
					opts.add(item2);
					existDifference = true;
				}				
			}
			
			//
			// Sort by the ascending order of names
			//
			int n = opts.size();
			// Exchange sort: each slot i ends holding the smallest remaining name, e.g. C, A, B
			// becomes A, C, B after i=0 and A, B, C after i=1.
			for (int i = 0; i < n-1; i++) {
				for (int j = i+1; j < n; j++) {
					CompareItem it1 = (CompareItem) opts.elementAt(i);
					CompareItem it2 = (CompareItem) opts.elementAt(j);
					if (it1.getName().compareTo(it2.getName()) > 0) {
						Object ti = opts.elementAt(i);
						Object tj = opts.elementAt(j);
						opts.setElementAt(tj, i);
						opts.setElementAt(ti, j);
					}
				}
			}
			if (n > 0) {
				optionItem.getChildren().addAll(opts);
				item.getChildren().add(optionItem);
			}
 		}
		
		//
		// Set the parents, then return the server level CompareItem
		//
 		for (Iterator it = item.getChildren().iterator(); it.hasNext(); ) {
			CompareItem child = (CompareItem) it.next();
			if (child.getChildren() != null) {
				for (Iterator it2 = child.getChildren().iterator(); it2
						.hasNext();) {
					CompareItem child2 = (CompareItem) it2.next();
					child2.setParent(child);
				}	
			}
				
			child.setParent(item);
		}
 		// When either server is null no children are built, so the result is also null.
 		if (existDifference == false) {
			item = null;
		}
		return item;
	}
}
