package com.ibm.datatools.metadata.ec.metadataAdapters;

import java.util.Vector;

/**
 * Vector type used to hold result sets.
 */
public class ResultSetVector extends Vector
{
	private static final long serialVersionUID = 1L;
}
