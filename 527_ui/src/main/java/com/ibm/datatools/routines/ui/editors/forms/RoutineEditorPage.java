package com.ibm.datatools.routines.ui.editors.forms;

import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper.RoutineType;
import com.ibm.datatools.routines.ui.editors.AbstractRoutineEditor;
import com.ibm.datatools.routines.ui.editors.RoutineDocumentProvider;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.MultiPageEditorSite;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * A page of the routine form editor holding one source editor of the routine: the DDL page (index 0: the
 * routine editor on the routine's source, or a PL/SQL package's specification), a PL/SQL package's body
 * (index 1: the package editor) or a Java routine's Java or SQLJ source (index 1). The page is dirty while
 * its editor's text differs from the source last saved.
 */
public class RoutineEditorPage extends FormPage {

	private final RoutineFormEditor formEditor;

	private final int index;

	/** whether the page's source differs from the last saved source; the form editor reads and resets it */
	protected boolean isDirty;

	private String lastSavedSource;

	private EditorPart pageEditor;

	private IEditorInput pageInput;

	/**
	 * @param editor the routine form editor of the page
	 * @param id the page id
	 * @param title the page (tab) title
	 * @param isSpec whether the page is a specification page (the DDL page of the routine's source is not)
	 * @param index the page's position in the form editor: its editor is the form editor's editor at it
	 */
	public RoutineEditorPage(RoutineFormEditor editor, String id, String title, boolean isSpec, int index) {
		super(editor, id, title);
		this.formEditor = editor;
		this.index = index;
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		ScrolledForm form = managedForm.getForm();
		Composite body = form.getBody();
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		body.setLayout(layout);
		try {
			createPageEditor(body);
		} catch (Exception e) {
			RoutinesUILog.error(null, e);
		}
	}

	/**
	 * Makes the page's editor (by the form editor, which keeps it in its list of editors) and its controls.
	 */
	protected void createPageEditor(Composite parent) throws Exception {
		IEditorInput input = formEditor.getEditorInput();
		IFile file = input instanceof IFileEditorInput ? ((IFileEditorInput) input).getFile() : null;
		RoutineType type = file == null ? null : RoutinePersistenceHelper.getRoutineType(file);
		pageInput = input;
		if (index == 0) {
			AbstractRoutineEditor ddlEditor = formEditor.constructDDLEditor(true);
			if (type == RoutineType.PLSQLPACKAGE && ddlEditor.getDocumentProvider() instanceof RoutineDocumentProvider)
				((RoutineDocumentProvider) ddlEditor.getDocumentProvider()).setSourceIndex(0);
			ddlEditor.setEditorPart(formEditor);
			ddlEditor.setParent(formEditor);
			formEditor.setDDLEditor(ddlEditor);
			pageEditor = ddlEditor;
		} else if (type == RoutineType.PLSQLPACKAGE) {
			pageEditor = formEditor.constructPLSQLPKGEditor(false); // the package editor of its body
			if (pageEditor instanceof AbstractRoutineEditor)
				((AbstractRoutineEditor) pageEditor).setParent(formEditor); // its marker updates refresh the form's tab icons
		} else if (type != null && type.isOf(RoutineType.DB2JSP)) {
			pageEditor = RoutinePersistenceHelper.isSQLJ(file) ? formEditor.contructSQLJEditor() : formEditor.contructJavaEditor();
			String javaFileName = RoutinePersistenceHelper.getJavaFileName(file);
			if (javaFileName != null)
				pageInput = new FileEditorInput(file.getProject().getFile(new Path(javaFileName)));
		}
		if (pageEditor == null)
			return;
		pageEditor.init(new MultiPageEditorSite(formEditor, pageEditor), pageInput);
		pageEditor.createPartControl(parent);
		for (Control control : parent.getChildren()) {
			GridData data = new GridData(GridData.FILL_BOTH);
			// small hints: the editor fills the page and scrolls itself, instead of the form scrolling it
			data.widthHint = 100;
			data.heightHint = 100;
			control.setLayoutData(data);
		}
		listenToDocument();
	}

	/** Takes the document's text as the source last saved and follows its changes. */
	private void listenToDocument() {
		IDocument document = getDocument();
		if (document != null) {
			lastSavedSource = document.get();
			document.removeDocumentListener(documentListener);
			document.addDocumentListener(documentListener);
		}
	}

	private final IDocumentListener documentListener = new IDocumentListener() {
		public void documentAboutToBeChanged(DocumentEvent event) {
		}

		public void documentChanged(DocumentEvent event) {
			boolean dirty = !event.getDocument().get().equals(lastSavedSource);
			if (dirty != isDirty) {
				isDirty = dirty;
				formEditor.editorDirtyStateChanged();
			}
		}
	};

	private IDocument getDocument() {
		if (pageEditor instanceof ITextEditor && pageInput != null) {
			ITextEditor textEditor = (ITextEditor) pageEditor;
			if (textEditor.getDocumentProvider() != null)
				return textEditor.getDocumentProvider().getDocument(pageInput);
		}
		return null;
	}

	/**
	 * @return the text of the page's editor, or the source last saved when it has no document
	 */
	public String getSourceText() {
		IDocument document = getDocument();
		return document != null ? document.get() : lastSavedSource;
	}

	public void setLastSavedSource(String source) {
		lastSavedSource = source;
	}

	public void setIsDirty(boolean dirty) {
		isDirty = dirty;
	}

	@Override
	public boolean isDirty() {
		return isDirty;
	}

	/**
	 * Shows the source again as it is saved (the routine's file may have been changed outside the editor),
	 * unless the page has unsaved changes.
	 */
	public void refresh() {
		if (!isDirty && pageEditor instanceof AbstractRoutineEditor) {
			((AbstractRoutineEditor) pageEditor).refreshSourceOnly();
			listenToDocument();
		}
	}
}
