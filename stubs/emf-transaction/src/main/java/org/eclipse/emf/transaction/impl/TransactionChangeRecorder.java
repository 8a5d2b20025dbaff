// Stand-in for org.eclipse.emf.transaction.impl.TransactionChangeRecorder of the EMF transaction framework:
// the adapter that records a transaction's changes (the served EMF ChangeRecorder) while it is open.
package org.eclipse.emf.transaction.impl;

import org.eclipse.emf.ecore.change.util.ChangeRecorder;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class TransactionChangeRecorder extends ChangeRecorder {

	/** Starts recording the changes to everything in the resource set. */
	public TransactionChangeRecorder(ResourceSet resourceSet) {
		super(resourceSet);
	}
}
