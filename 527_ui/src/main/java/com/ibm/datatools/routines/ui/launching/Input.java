package com.ibm.datatools.routines.ui.launching;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.eclipse.compare.IEncodedStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.swt.graphics.Image;

/**
 * One side of a test configuration's compare (TestConfCompareFiles): a result file's name and the
 * text read from it, handed to the compare as a text element.
 */
public class Input implements ITypedElement, IEncodedStreamContentAccessor {

	private String name;
	private String content;

	public Input(String name, String content) {
		this.name = name;
		this.content = content;
	}

	public String getName() {
		return name;
	}

	public Image getImage() {
		return null;
	}

	public String getType() {
		return ITypedElement.TEXT_TYPE;
	}

	public InputStream getContents() {
		return new ByteArrayInputStream(content.getBytes(Charset.forName(TestConfConstants.ENCODING_TYPE)));
	}

	public String getCharset() {
		return TestConfConstants.ENCODING_TYPE;
	}
}
