/*
 * Holds a text and a name as a read-only storage. Each request for the contents returns a new
 * stream over the text.
 */
package com.ibm.datatools.aqt.advisor.wizards;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.PlatformObject;

/**
 * A text (a report) as a read-only storage that an editor can open.
 */
public class StringStorage extends PlatformObject implements IStorage {

	private final String text;

	private final String name;

	public StringStorage(String text, String name) {
		this.text = text;
		this.name = name;
	}

	/**
	 * Encodes the text to UTF-8 on every call, so each caller gets its own stream, positioned at
	 * the start.
	 */
	public InputStream getContents() {
		return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * The storage has no workspace path, because it isn't backed by a resource.
	 */
	public IPath getFullPath() {
		return null;
	}

	public String getName() {
		return name;
	}

	public boolean isReadOnly() {
		return true;
	}
}
