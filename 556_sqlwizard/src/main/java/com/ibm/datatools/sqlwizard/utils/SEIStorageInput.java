/*
 * Editor input that exposes an SEIStorage, so an editor can reach the query statement through
 * getStorage. The storage is either supplied directly or built from a statement, with or without a
 * database, by the matching SEIStorage constructor. exists returns false and getPersistable
 * returns null, so the input is never reported as existing and offers nothing to persist. The
 * image, adapter, name and tooltip methods return fixed values.
 */
package com.ibm.datatools.sqlwizard.utils;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

import org.eclipse.core.resources.IStorage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IStorageEditorInput;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class SEIStorageInput implements IStorageEditorInput {

	protected SEIStorage myStorage;

	/**
	 * Stores the given storage as is, so a null argument makes getStorage return null.
	 */
	public SEIStorageInput(final SEIStorage storage) {
		super();
		myStorage = storage;
	}
	
	public SEIStorageInput(final QueryStatement destinationStatement) {
		super();
		myStorage = new SEIStorage(destinationStatement);
	}


	public SEIStorageInput(final QueryStatement destinationStatement, final Database database) {
		super();
		myStorage = new SEIStorage(destinationStatement, database);
	}
	

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class adapter) {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#exists()
	 */
	public boolean exists() {
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getName()
	 */
	public String getName() {
		return "SEISotrageInput.getName()";
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getPersistable()
	 */
	public IPersistableElement getPersistable() {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getToolTipText()
	 */
	public String getToolTipText() {
		return "LCISotrageInput.getToolTipText()";
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IStorageEditorInput#getStorage()
	 */
	public IStorage getStorage() {
		return myStorage;
	}

}
