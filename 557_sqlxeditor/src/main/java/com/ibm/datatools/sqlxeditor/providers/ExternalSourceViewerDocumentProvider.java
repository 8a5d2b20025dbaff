/*
 * Document provider that turns a plain SQL string into an in-memory JFace document for the
 * external source viewer. Any other element yields no document, and saving, operation running and
 * annotation models have no real behavior.
 */
package com.ibm.datatools.sqlxeditor.providers;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.ui.texteditor.AbstractDocumentProvider;

public class ExternalSourceViewerDocumentProvider extends AbstractDocumentProvider{
	
	@Override
	public IDocument createDocument(Object element) {
		// Only String elements are accepted, and the whole string becomes the document content;
		// other element types return null.
		if(element instanceof String){
		  String sql = (String)element;
		  Document doc = new Document(sql); 			
		  return doc;
		}
		return null;
	}

	@Override
	public void doSaveDocument(IProgressMonitor monitor, Object element,
			IDocument document, boolean overwrite) throws CoreException {
		System.out.println("****** doSaveDocument()");
	}

	@Override
	public IRunnableContext getOperationRunner(IProgressMonitor monitor) {
		System.out.println("*********returning getOperationRunner");
		return null;
	}

	@Override
	public IAnnotationModel createAnnotationModel(Object element)
			throws CoreException {
       System.out.println("**********createAnnotationModel");
		return null;
	}

	
}
