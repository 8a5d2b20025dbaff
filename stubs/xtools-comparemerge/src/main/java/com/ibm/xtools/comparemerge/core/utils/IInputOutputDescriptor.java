// Stand-in for com.ibm.xtools.comparemerge.core.utils.IInputOutputDescriptor of the compare-merge framework (another
// product, not served): one side of a merge session: its name, its contents, and where the merged model is written.
package com.ibm.xtools.comparemerge.core.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface IInputOutputDescriptor {

	/** The name (a file name, whose extension tells the kind of model). */
	String getName();

	InputStream getContents() throws IOException;

	/** Where a merged model is written; null for a side that cannot be written. */
	OutputStream getOutputStream() throws IOException;
}
