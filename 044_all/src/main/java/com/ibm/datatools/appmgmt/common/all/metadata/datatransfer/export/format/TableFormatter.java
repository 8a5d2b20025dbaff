package com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.export.format;

import com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.export.TableReader;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes all rows of a TableReader to a stream in one export format.
 */
public interface TableFormatter
{
	public void format(TableReader reader, OutputStream os) throws IOException;
}
