package com.ibm.datatools.dsoe.ui.tunesql;

/**
 * Marks the parts of a statement that the query advisor's rewrite warnings are about, for the
 * query advisor panels of a platform.
 */
public interface IQALineAnalyser
{
	QALineInfo analysis();
}
