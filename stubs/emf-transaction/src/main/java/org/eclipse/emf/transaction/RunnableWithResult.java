// Stand-in for org.eclipse.emf.transaction.RunnableWithResult of the EMF transaction framework: a runnable
// that leaves a result and a status, e.g. for TransactionalEditingDomain.runExclusive.
package org.eclipse.emf.transaction;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public interface RunnableWithResult<T> extends Runnable {

	T getResult();

	void setStatus(IStatus status);

	IStatus getStatus();

	/** The result and status kept in fields; run() is the caller's. */
	abstract class Impl<T> implements RunnableWithResult<T> {
		private T result;
		private IStatus status = Status.OK_STATUS;

		public T getResult() {
			return result;
		}

		protected void setResult(T result) {
			this.result = result;
		}

		public IStatus getStatus() {
			return status;
		}

		public void setStatus(IStatus status) {
			this.status = status;
		}
	}
}
