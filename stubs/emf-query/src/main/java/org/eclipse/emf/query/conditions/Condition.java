// Stand-in for org.eclipse.emf.query.conditions.Condition of EMF model query (not served): a test of an object,
// and the condition every object satisfies.
package org.eclipse.emf.query.conditions;

public abstract class Condition {

	/** Satisfied by every object. */
	public static final Condition TRUE = new Condition() {
		public boolean isSatisfied(Object object) {
			return true;
		}
	};

	/** Whether the object satisfies this condition. */
	public abstract boolean isSatisfied(Object object);
}
