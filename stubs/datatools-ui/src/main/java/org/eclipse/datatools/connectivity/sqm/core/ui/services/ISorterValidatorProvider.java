// Stands in for the data tools ISorterValidatorProvider (connectivity.sqm.core.ui): a vendor's say in how
// the explorer sorts two of its elements.
package org.eclipse.datatools.connectivity.sqm.core.ui.services;

public interface ISorterValidatorProvider {
	/** True when the two elements are not this provider's to compare. */
	public boolean isNotValid(Object element1, Object element2);

	public boolean shouldCompare(Object element1, Object element2);

	public int compareTo(Object element1, Object element2);
}
