/*
 * Installs a partitioner on each new SQL document so its text is split into the partition types
 * listed by SQLXPartitionScanner. A FastPartitioner built around the plug-in's shared scanner is
 * connected to the document and registered under the "__sql_partitioning" name; documents lacking
 * IDocumentExtension3 get no partitioner.
 */
package com.ibm.datatools.sqlxeditor;

import com.ibm.datatools.sqlxeditor.sql.SQLXPartitionScanner;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;

import org.eclipse.core.filebuffers.IDocumentSetupParticipant;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentExtension3;
import org.eclipse.jface.text.IDocumentPartitioner;
import org.eclipse.jface.text.rules.FastPartitioner;

/**
 * Document setup participant for SQL content type
 */
public class SQLXEditorDocumentSetupParticipant implements IDocumentSetupParticipant 
{
	/**
	 * Constructor
	 */
	public SQLXEditorDocumentSetupParticipant()
	{
		// nothing to do
	}

	/**
	 * @see IDocumentSetupParticipant#setup(IDocument)
	 */
	public void setup( IDocument document) 
	{
		if (document instanceof IDocumentExtension3)
		{
			IDocumentExtension3 extension3= (IDocumentExtension3) document;
			SQLXEditorPluginActivator plugInActivator = SQLXEditorPluginActivator.getDefault();
			SQLXPartitionScanner scanner = plugInActivator.getQueryPartitionScanner();
			String[] contentTypes = SQLXPartitionScanner.getPartitionTypes();
			IDocumentPartitioner partitioner =  new FastPartitioner(scanner, contentTypes);
			// Connecting lets the partitioner compute the initial partitions and track later edits
			// to the document.
			partitioner.connect(document);
			extension3.setDocumentPartitioner("__sql_partitioning", partitioner); //$NON-NLS-1$
		}		
	}

}
