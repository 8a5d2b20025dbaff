// Stand-in for org.eclipse.emf.transaction.impl.InternalTransactionalCommandStack of the EMF transaction
// framework: a transactional command stack told which editing domain it serves.
package org.eclipse.emf.transaction.impl;

import org.eclipse.emf.transaction.TransactionalCommandStack;

public interface InternalTransactionalCommandStack extends TransactionalCommandStack {

	void setEditingDomain(InternalTransactionalEditingDomain domain);
}
