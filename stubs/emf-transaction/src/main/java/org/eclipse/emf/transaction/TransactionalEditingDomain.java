// Stand-in for org.eclipse.emf.transaction.TransactionalEditingDomain of the EMF transaction framework (its
// served 1.1 version does not run on the pinned platform): an editing domain whose resource set is changed
// only in transactions; listeners hear of the changes when a transaction commits.
package org.eclipse.emf.transaction;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;

public interface TransactionalEditingDomain extends EditingDomain {

	String getID();

	void setID(String id);

	void addResourceSetListener(ResourceSetListener listener);

	void removeResourceSetListener(ResourceSetListener listener);

	/** Runs the runnable in a read-only transaction; the result of a RunnableWithResult. */
	Object runExclusive(Runnable read) throws InterruptedException;

	/** The runnable run, in any thread, under the calling thread's active transaction. */
	<T> RunnableWithResult<T> createPrivilegedRunnable(Runnable read);

	/** Lets other readers in while a read-only transaction waits (here: nothing to yield to). */
	void yield();

	/** Lets go of the resource set and the listeners; the domain is not used after. */
	void dispose();

	interface Factory {
		Factory INSTANCE = new TransactionalEditingDomainImpl.FactoryImpl();

		TransactionalEditingDomain createEditingDomain();

		TransactionalEditingDomain createEditingDomain(ResourceSet rset);

		TransactionalEditingDomain getEditingDomain(ResourceSet rset);
	}

	/** Editing domains shared under an ID. */
	interface Registry {
		Registry INSTANCE = new Registry() {
			private final Map<String, TransactionalEditingDomain> domains = new HashMap<String, TransactionalEditingDomain>();

			public synchronized TransactionalEditingDomain getEditingDomain(String id) {
				return domains.get(id);
			}

			public synchronized void add(String id, TransactionalEditingDomain domain) {
				if (domains.containsKey(id) && domains.get(id) != domain) {
					throw new IllegalArgumentException("Editing domain already registered: " + id); //$NON-NLS-1$
				}
				domain.setID(id);
				boolean added = domains.put(id, domain) == null;
				if (added) {
					org.eclipse.emf.transaction.impl.ListenerExtensions.addListeners(id, domain);
				}
			}

			public synchronized TransactionalEditingDomain remove(String id) {
				return domains.remove(id);
			}
		};

		TransactionalEditingDomain getEditingDomain(String id);

		void add(String id, TransactionalEditingDomain domain);

		TransactionalEditingDomain remove(String id);
	}
}
