/*
 * Wraps an EFS file store as an editor input for the SQL/XML editor, optionally paired with a
 * workspace file. Name, existence, URI, tooltip, equality and hashing all come from the file
 * store, while adapter lookups go through the workspace file. State is written by
 * SQLXEditorInputFactory.saveState, which stores the URI and the temp-script flag for rebuilding
 * later.
 */
package com.ibm.datatools.sqlxeditor;

import java.net.URI;

import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IURIEditorInput;
import org.eclipse.ui.PlatformUI;

public class SQLXEditorFileStoreEditorInput extends SQLXEditorFileEditorInput
		implements IURIEditorInput {

	private IFileStore fileStore;
	/**
	 * May be null; getAdapter relies on it rather than on fileStore.
	 */
	private IFile iFile;
	private IMemento fMemento;
	/**
	 * When set, getPersistable returns null, so the workbench does not persist this input.
	 */
	private boolean fNewTempScript = false;
	/**
	 * @param fileStore
	 * @param file
	 */
	public SQLXEditorFileStoreEditorInput(IFileStore fileStore, IFile file) {
		super(file);
		this.fileStore = fileStore;
		this.iFile = file;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#exists()
	 */
	public boolean exists() {
		return fileStore.fetchInfo().exists();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		return PlatformUI.getWorkbench().getEditorRegistry().getImageDescriptor(getName()); 
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getName()
	 */
	public String getName() {
		return fileStore.getName();
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getPersistable()
	 */
	public IPersistableElement getPersistable() {
		if (this.fNewTempScript)
			return null;
		return this;
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getToolTipText()
	 */
	public String getToolTipText() {
		return fileStore.toString();
	}
	
	/*
	 * Adapts to the underlying workspace file.
	 */
	public Object getAdapter(Class adapterClass) {
		Object adapter= null;
		// An IFile request returns iFile even when it is null; other types are delegated to iFile
		// if present, otherwise null is returned.
		if (adapterClass == IFile.class)
			adapter= this.iFile;
		else if (iFile != null)
			adapter= iFile.getAdapter(adapterClass);
		return adapter;
	}

	@Override
	public URI getURI() {
		return fileStore.toURI();
	}
	
	  /* (non-Javadoc)
	   * @see java.lang.Object#equals(java.lang.Object)
	   */
	  public boolean equals(Object o) {
		if (o == this)
			return true;

	    if (o instanceof SQLXEditorFileStoreEditorInput) {
	    	SQLXEditorFileStoreEditorInput input= (SQLXEditorFileStoreEditorInput) o;
	      // Only the file store decides equality, so two inputs with different iFile or temp flags
	      // still match; hashCode uses the same field to stay consistent.
	      return fileStore.equals(input.fileStore);
	    }
	    return false;
	  }

	  /* (non-Javadoc)
	   * @see java.lang.Object#hashCode()
	   */
	  public int hashCode() {
	    return fileStore.hashCode();
	  }
	  
	  /**
	   * Returns the memento.
	   * 
	   * @return memento, or null if none
	   */
	  public IMemento getMemento() {
		return fMemento;
	  }
	  
	  /*
	   * (non-Javadoc)
	   * @see org.eclipse.ui.IPersistableElement#saveState(org.eclipse.ui.IMemento)
	   */
	  public void saveState(IMemento memento) {
		  // Keeps the last memento for getMemento before the factory writes the type, URI, temp
		  // flag, path, connection and schema entries.
		  fMemento = memento;
		  SQLXEditorInputFactory.saveState(memento, this);
	  }
	  
	  public void setNewTempScript(boolean newTempScript) {
		  fNewTempScript = newTempScript;
	  }
	  
	  public boolean isNewTempScript() {
		  return fNewTempScript;
	  }
}
