/*
 * Wraps a compare descriptor whose payload is a file path: content is read from that path, and
 * saved content goes to a separate save path. The save path starts as the read path and can be
 * redirected through setSaveTarget, and the editable flag is set only through the package-level
 * setter.
 */
package com.ibm.datatools.compare.internal.ui;

import com.ibm.xtools.comparemerge.core.internal.utils.DescriptorTypedElement;
import com.ibm.xtools.comparemerge.core.utils.IInputOutputDescriptor;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.eclipse.compare.IEditableContent;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;

@SuppressWarnings("restriction")
public class CCDataModelTypedElement extends DescriptorTypedElement implements
		IStreamContentAccessor, IEditableContent {
	
	private boolean editable;
	
	private String filePath;
	private String savePath;

	public CCDataModelTypedElement(String fileType, String charset,
			IInputOutputDescriptor desc) {
		super(fileType, charset, desc);
		if (desc.getInputOutput() instanceof String) {
			this.filePath = (String) desc.getInputOutput();
			savePath = filePath;
		}
		
	}

	/**
	 * On a missing file, the stack trace is printed and null is returned instead of throwing.
	 */
	public InputStream getContents() throws CoreException {
		try {
			return new FileInputStream(filePath);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public boolean isEditable() {
		return editable;
	}

	/**
	 * A path that maps to an existing workspace file is written through IFile.setContents with
	 * force on and no local history, so the workspace sees the change. Any other path is written
	 * directly to disk, and every failure is only printed, not propagated.
	 */
	public void setContent(byte[] newContent) {
		
		try {
			Path path = new Path(this.savePath);
			IFile[] files = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocation(path);
			if (files != null && files.length>0 && files[0].exists()) {
				ByteArrayInputStream bais = new ByteArrayInputStream(newContent);
				files[0].setContents(bais, true, false, new NullProgressMonitor());
			} else {
				FileOutputStream fos = new FileOutputStream(savePath);
				try {
					fos.write(newContent);
				} finally {
					fos.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Always returns null.
	 */
	public ITypedElement replace(ITypedElement child, ITypedElement other) {
		return null;
	}

	void setEditable (boolean editable) {
		this.editable = editable;
	}

	void setSaveTarget(String saveToFilePath) {
		savePath = saveToFilePath;		
	}
}
