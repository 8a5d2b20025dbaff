package com.ibm.datatools.repmgmt.model;

/** What another plug-in shows under a repository of the explorer, asked before the repository is deleted and told after. */
public interface IRepositoryEntry {
	/** Whether the repository may go (the entry may ask the user); false keeps it. */
	boolean canRepositoryBeDeleted();

	/** The repository was deleted: the entry lets go of what it held of it. */
	void repositoryDeleted();
}
