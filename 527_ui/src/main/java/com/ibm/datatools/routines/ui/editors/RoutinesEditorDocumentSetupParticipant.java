package com.ibm.datatools.routines.ui.editors;

import com.ibm.datatools.sqlxeditor.SQLXEditorDocumentSetupParticipant;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentExtension3;
import org.eclipse.jface.text.IDocumentPartitioner;
import org.eclipse.jface.text.rules.FastPartitioner;

/**
 * Installs the routine editor's own partitioner under "__sql_partitioning" on each document it
 * sets up.
 */
public class RoutinesEditorDocumentSetupParticipant extends SQLXEditorDocumentSetupParticipant{

	// We maintain the Editor since it supplies the partition scanner
	// used when the document is setup
	private AbstractRoutineEditor fEditor; 
	
	/**
	 * @param editor
	 */
	public RoutinesEditorDocumentSetupParticipant(AbstractRoutineEditor editor) {
		super();
		fEditor = editor;
	}

	/*
	 * @see IDocumentSetupParticipant#setup(IDocument)
	 */
	public void setup(IDocument document) {
		// Documents without IDocumentExtension3 get no partitioner, because a named partitioning
		// can only be set through that interface.
		if (document instanceof IDocumentExtension3) {
		    IDocumentExtension3 extension3= (IDocumentExtension3) document;

		    // note that we get the scanner specific to the type of editor
			RoutinesPartitionScanner scanner = fEditor.getQueryPartitionScanner();
			// FastPartitioner needs every type the scanner can return in this list.
			String[] partititionTypes = scanner.getExPartitionTypes();

		    IDocumentPartitioner partitioner= new FastPartitioner(scanner, partititionTypes);
		    partitioner.connect(document);
		    // RoutineSourceViewerConfiguration's content formatter looks up partitions under this
		    // same name.
		    extension3.setDocumentPartitioner("__sql_partitioning", partitioner); //$NON-NLS-1$
		}
	}

}
