// Stand-in for org.eclipse.emf.mapping.MappingRoot of the EMF mapping framework (not served): the top mapping of a
// mapping model, with its direction and read-only flag.
package org.eclipse.emf.mapping;

public interface MappingRoot extends Mapping {
	boolean isOutputReadOnly();
	void setOutputReadOnly(boolean value);
	boolean isTopToBottom();
	void setTopToBottom(boolean value);
	String getCommandStack();
	void setCommandStack(String value);

	/** The editing domain the mapping root is edited in (not saved). */
	org.eclipse.emf.mapping.domain.MappingDomain getDomain();

	void setDomain(org.eclipse.emf.mapping.domain.MappingDomain domain);
}
