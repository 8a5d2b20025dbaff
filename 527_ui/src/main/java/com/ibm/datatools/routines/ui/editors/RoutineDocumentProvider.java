package com.ibm.datatools.routines.ui.editors;

import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;
import com.ibm.datatools.sqlxeditor.SQLXEditorDocumentSetupParticipant;
import com.ibm.datatools.sqlxeditor.SQLXEditorFileEditorInput;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.AnnotationModel;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.internal.editors.text.WorkspaceOperationRunner;
import org.eclipse.ui.texteditor.AbstractDocumentProvider;

/**
 * Document provider of the routine source editors (AbstractRoutineEditor): the routine's source as its file
 * holds it (RoutinePersistenceHelper: the file's text, or the source body of a routine model file), or for a
 * PL/SQL package the part a page shows (0 the specification, 1 the body), written back the same way on save.
 * The annotations are those of the debugger marker model of the file (problems and breakpoints).
 */
public class RoutineDocumentProvider extends AbstractDocumentProvider {

	protected AbstractRoutineEditor editor;

	/** The routine of the file, as the routine model helper reads it (null until a document is made). */
	protected Routine routine;

	protected IFile iFile;

	protected IDocument document;

	/** The part of a PL/SQL package's source this provider shows, or -1 for the whole source. */
	protected int sourceIndex = -1;

	private WorkspaceOperationRunner fOperationRunner;

	/**
	 * internal use only
	 */
	public RoutineDocumentProvider() {
	}

	public RoutineDocumentProvider(AbstractRoutineEditor editor) {
		this.editor = editor;
	}

	public void setSourceIndex(int sourceIndex) {
		this.sourceIndex = sourceIndex;
	}

	protected static IFile getFile(Object element) {
		if (element instanceof IFileEditorInput)
			return ((IFileEditorInput) element).getFile();
		if (element instanceof SQLXEditorFileEditorInput)
			return ((SQLXEditorFileEditorInput) element).getFile();
		return null;
	}

	@Override
	protected IDocument createDocument(Object element) throws CoreException {
		IFile file = getFile(element);
		String source = null;
		if (file != null) {
			iFile = file;
			try {
				if (sourceIndex < 0) {
					source = RoutinePersistenceHelper.getRoutineSource(file);
				} else {
					String[] sources = RoutinePersistenceHelper.getMultiRoutineSource(file);
					if (sources != null && sourceIndex < sources.length)
						source = sources[sourceIndex];
				}
			} catch (Exception e) {
				RoutinesUILog.error(null, e);
			}
			try {
				routine = RoutineModelHelper.getModel(file);
			} catch (Exception e) {
				// the source is shown even when the routine cannot be read from it
				RoutinesUILog.error(null, e);
			}
		}
		document = new Document(source == null ? "" : source); //$NON-NLS-1$
		SQLXEditorDocumentSetupParticipant participant = editor == null ? null : editor.getDocumentSetupParticipant();
		if (participant != null)
			participant.setup(document);
		return document;
	}

	/**
	 * Writes the document back as the routine's source (the page's part of a PL/SQL package's source), under
	 * the workspace build rule.
	 */
	@Override
	protected void doSaveDocument(IProgressMonitor monitor, Object element, IDocument doc, boolean overwrite) throws CoreException {
		IFile file = getFile(element);
		if (file == null)
			return;
		ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
		try {
			Job.getJobManager().beginRule(rule, monitor);
			if (sourceIndex < 0) {
				RoutinePersistenceHelper.saveRoutineSource(file, doc.get());
			} else {
				String[] sources = RoutinePersistenceHelper.getMultiRoutineSource(file);
				String[] all = new String[] { "", "" }; //$NON-NLS-1$ //$NON-NLS-2$
				for (int i = 0; sources != null && i < sources.length && i < all.length; i++)
					all[i] = sources[i];
				all[sourceIndex] = doc.get();
				RoutinePersistenceHelper.saveMultiRoutineSource(file, all);
			}
		} finally {
			Job.getJobManager().endRule(rule);
		}
	}

	@Override
	protected IAnnotationModel createAnnotationModel(Object element) throws CoreException {
		IFile file = getFile(element);
		if (file != null)
			return new DebuggerMarkerAnnotationModel(file, file.getName());
		return new AnnotationModel();
	}

	@Override
	public boolean isModifiable(Object element) {
		IFile file = getFile(element);
		return file != null && !file.isReadOnly();
	}

	@Override
	public boolean isReadOnly(Object element) {
		return !isModifiable(element);
	}

	@Override
	public boolean isDeleted(Object element) {
		IFile file = getFile(element);
		return file != null && !file.exists();
	}

	/*
	 * The routine editors save the file themselves (RoutineFormEditor), so its stamp is not the document's.
	 */
	@Override
	public long getModificationStamp(Object element) {
		return 0;
	}

	@Override
	public long getSynchronizationStamp(Object element) {
		return 0;
	}

	@Override
	protected IRunnableContext getOperationRunner(IProgressMonitor monitor) {
		if (fOperationRunner == null)
			fOperationRunner = new WorkspaceOperationRunner();
		fOperationRunner.setProgressMonitor(monitor);
		return fOperationRunner;
	}

	public IDocument getDocument() {
		return document;
	}

	public Routine getRoutine() {
		return routine;
	}
}
