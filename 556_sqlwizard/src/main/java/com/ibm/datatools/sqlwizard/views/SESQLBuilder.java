/*
 * Editor for a SQL statement read from a storage input, shown as three stacked panes in a vertical
 * sash: source text, graph and design. Edits made through the model reach the source text through
 * a content adapter on the statement, which also marks the editor dirty. Edited source text is
 * reparsed when the source loses focus, and the graph and design panes are rebuilt around the new
 * statement. Saving goes through a save-as wizard until one save-as succeeds.
 */
package com.ibm.datatools.sqlwizard.views;

import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilder;
import org.eclipse.datatools.sqltools.sqlbuilder.views.DesignViewer;
import org.eclipse.datatools.sqltools.sqlbuilder.views.graph.GraphControl;
import org.eclipse.datatools.sqltools.sqlbuilder.views.source.SQLSourceViewer;
import com.ibm.datatools.sqlwizard.SaveSEStatementWizard;
import com.ibm.datatools.sqlwizard.utils.SEIStorage;
import com.ibm.datatools.sqlwizard.utils.SEIStorageInput;
import com.ibm.datatools.sqlwizard.utils.SEStatementInputStream;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IStorageEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.datatools.sqltools.sqlbuilder.util.ViewUtility;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * The builder class used for editing SQL statements opened from a storage input.
 *
 */
public class SESQLBuilder extends SQLBuilder {

	Database myDatabase;
	QueryStatement myStatement;
	/**
	 * Set by a save-as that ends with OK and cleared by a cancelled one; it picks between a plain
	 * save and the wizard.
	 */
	protected boolean saveAsPerformed;

	/**
	 * @see org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
	 */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		if (!(input instanceof IStorageEditorInput)) {
			throw new PartInitException("Invalid Input"); //$NON-NLS-1$
		}
		setSite(site);
		setInput(input);
		setContentDescription("setContentDescription");
		// Precondition: the input must be an SEIStorageInput whose storage is an SEIStorage; the
		// check above only rejects inputs that are not storage inputs.
		SEIStorageInput seInput = (SEIStorageInput) input;
		SEIStorage storage = (SEIStorage) seInput.getStorage();
		SEStatementInputStream stream = (SEStatementInputStream) storage.getContents();
		myStatement = (QueryStatement) stream.readObjectOverride();
		// The tab shows the statement name with ".sql" appended, e.g. "Q1" becomes "Q1.sql".
		setPartName(myStatement.getName() + ".sql");//$NON-NLS-1$
		myDatabase = stream.getDatabase();
		sqlDomainModel.setSQLStatement(myStatement);
		sqlDomainModel.setDatabase(myDatabase);
	}

	/**
	 * Returns a child that fills and grabs spare space in both directions with 2-pixel margins, so
	 * nesting keeps the source area stretched.
	 */
	private Composite createNestedComposite(Composite comp, int style) {
		Composite composite = new Composite(comp, style);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 2;
		layout.marginWidth = 2;
		composite.setLayout(layout);
		GridData gd = new GridData();
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		composite.setLayoutData(gd);
		return composite;
	}

	private void createSourceViewer(Composite comp) {
		// Initialize source view
		sourceViewer = new SQLSourceViewer(sqlDomainModel, comp, null, true);
		sourceViewer.setQueryEventListener(this);

		sourceViewer.initDBContext();
		sourceViewer.setContentProvider(sqlDomainModel.createContentProvider());
		sourceViewer.setSQLBuilder(this);
		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		sourceViewer.getControl().getParent().setLayoutData(data);
	} // End createSourceViewer

	/**
	 * Creates GraphViewer
	 */
	private void createGraphViewer(Composite comp) {
		graphControl = new GraphControl(sqlDomainModel);
		graphControl.createControl(comp);
		GridData data = new GridData();
		data.verticalAlignment = GridData.FILL;
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		graphControl.getControl().setLayoutData(data);
		// Only select statements are drawn in the graph; for any other statement the graph pane is
		// created without input.
		if (myStatement instanceof QuerySelectStatement) {
			graphControl.setInput((QuerySelectStatement) myStatement);
		}
		graphControl.getControl().setData("layout ratio", new Long(16384));
	}

	private void createDesignViewer(Composite comp) {
		designViewer = new DesignViewer(sqlDomainModel, comp);
		designViewer.setData("layout ratio", new Long(29492));
	}

	/**
	 * @see org.eclipse.ui.part.EditorPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent) {
		sashForm = new SashForm(parent, SWT.VERTICAL);
		// Sash children stack in creation order, so the labelled source area sits above the graph,
		// which sits above the design view.
		Composite nestedComposite = createNestedComposite(sashForm, SWT.NONE);
		nestedComposite.setData("layout ratio", new Long(19661));
		ViewUtility.createLabel(nestedComposite, "");
		// Create source comp
		Composite comp = createNestedComposite(nestedComposite, SWT.BORDER);
		createSourceViewer(comp);
		createGraphViewer(sashForm);
		createDesignViewer(sashForm);
		// The adapter is attached only after all panes exist, because its handler refreshes the
		// source viewer.
		myStatement.eAdapters().add(statementChange);
		// parsed once the event is over: the panes it replaces may be the ones clicked
		sourceViewer.getControl().addListener(SWT.FocusOut, e -> e.display.asyncExec(this::reparse));
	}

	/** An edit of the statement in the panes shows in the source text and makes the editor dirty. */
	private final EContentAdapter statementChange = new EContentAdapter() {
		// Calling super first lets EContentAdapter follow containment changes, so objects added
		// later also report; touch notifications change nothing and are skipped, as are events
		// after the editor's controls are disposed.
		public void notifyChanged(Notification notification) {
			super.notifyChanged(notification);
			if (!notification.isTouch() && !sashForm.isDisposed()) {
				sourceViewer.refresh();
				notifyContentChange();
			}
		}
	};

	/** The source text, when it was edited and parses, becomes the statement (of the same name) the panes show. */
	private void reparse() {
		// Nothing is done after disposal or when the text still equals the statement's SQL, e.g.
		// focus leaving an unedited source.
		if (sashForm.isDisposed() || sourceViewer.getText().equals(myStatement.getSQL())) {
			return;
		}
		QueryStatement parsed = sqlDomainModel.parse(sourceViewer.getText(), new ArrayList());
		// Text that does not parse leaves the current statement and panes as they were.
		if (parsed == null) {
			return;
		}
		// The new tree takes the old name so the part name and saving keep using it; the adapter
		// leaves the old tree first so that tree no longer drives the source text or dirty state.
		parsed.setName(myStatement.getName());
		myStatement.eAdapters().remove(statementChange);
		myStatement = parsed;
		sqlDomainModel.setSQLStatement(parsed);
		sourceViewer.setInput(parsed);
		// The graph and design panes were built around the old statement, so they are disposed and
		// recreated in the same order as in createPartControl, then the sash is laid out again to
		// place them.
		graphControl.getControl().dispose();
		designViewer.dispose();
		createGraphViewer(sashForm);
		createDesignViewer(sashForm);
		sashForm.layout(true, true);
		// Attached last, once the domain model, source and panes all point at the parsed tree.
		parsed.eAdapters().add(statementChange);
	}

	public void updateDirtyStatus() {
		// Makes the workbench query isDirty again and update its dirty marker.
		firePropertyChange(IEditorPart.PROP_DIRTY);
	}

	public void notifyContentChange() {
		sqlDomainModel.setDirty(true);
		updateDirtyStatus();
	}

	public boolean inValidateEditCall() {
		return true;
	}

	/**
	 *
	 * @see org.eclipse.ui.IWorkbenchPart#setFocus()
	 */
	public void setFocus() {
		sourceViewer.getControl().setFocus();
	}

	/**
	 *
	 * @see org.eclipse.ui.IEditorPart#isDirty()
	 */
	public boolean isDirty() {
		return super.isDirty();
	}

	public void doSave(IProgressMonitor monitor) {
		/* Until a save as has been performed, saving goes through save as */
		if (saveAsPerformed) {
			super.doSave(monitor);
		}
		else {
			doSaveAs();
		}
	}

	/**
	 *
	 * @see org.eclipse.ui.part.EditorPart#doSaveAs()
	 */
	public void doSaveAs() {
		// Open the save as wizard
		SaveSEStatementWizard wizard = new SaveSEStatementWizard(myDatabase, myStatement);
		// The wizard is parented on the first shell of the current display, so this must run on
		// the UI thread.
		Shell shell = Display.getCurrent().getShells()[0];
		WizardDialog dialog = new WizardDialog(shell, wizard);
		dialog.setBlockOnOpen(true);
		// On OK the domain model takes the wizard's XMI resource and is marked clean; on cancel
		// the flag is cleared, so even after an earlier successful save-as the next save opens the
		// wizard again.
		if (dialog.open() == Window.OK) {
			saveAsPerformed = true;
			sqlDomainModel.setIFile(wizard.getXmiResource());
			sqlDomainModel.setDirty(false);
			updateDirtyStatus();
		}
		else {
			saveAsPerformed = false;
		}
	}

	public boolean isSaveAsAllowed() {
		// Save As is offered until a save-as succeeds, and again after one is cancelled.
		return !saveAsPerformed;
	}

}
