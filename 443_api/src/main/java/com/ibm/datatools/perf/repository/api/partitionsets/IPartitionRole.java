package com.ibm.datatools.perf.repository.api.partitionsets;

import java.util.Locale;

/**
 * Represents a role for DB2 pureScale partitions.
 *
 * <p>Partitions are always associated with a role. Roles may either be
 * currently unused or have one or more assigned partitions.
 *
 * @see IPartition
 *
 */
public interface IPartitionRole extends IPartitionModelObject{

	/**
	 * Returns a formatted annotation string that details  the purpose of this
	 * role using the given locale.
	 * <p>
	 * The annotation string may be blank if the role doesn't make any use
	 * of it.
	 *
	 * @param loc the locale to be used for formatting the string
	 * @return the formatted string
	 */
	public String getAnnotation(Locale loc);

	/**
	 * Sets the arbitrary string to annotate this role. The given annotation string
	 * may not be null. An empty string is a valid annotation.
	 *
	 * @param annotation the annotation string, may not be null.
	 */
	public void setAnnotation(String annotation);
}
