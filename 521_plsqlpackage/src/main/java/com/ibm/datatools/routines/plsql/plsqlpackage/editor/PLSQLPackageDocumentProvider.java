/*
 * Supplies and saves the text of a PL/SQL package for an editor that shows either the package
 * specification or the package body. The editor input is turned into text here. For file inputs,
 * the package model is loaded and the spec or body source is chosen by asking the owning editor's
 * isSpecification. For routine inputs, the stored contents are read directly. The loaded routine,
 * file, document and annotation model are kept in fields that later calls rely on, so the save
 * path only works after a file input has been read. On save, updateSource writes the document back
 * into the matching model source, re-parses a specification to rename or move the package while
 * checking that it stays unique in the project, and then the routine is persisted under a
 * workspace scheduling rule.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.editor;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.plsql.core.model.PLSQLModelFactory;
import com.ibm.datatools.project.dev.plsql.util.PLSQLProjectHelper;
import com.ibm.datatools.project.dev.plsql.util.PLSQLRoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.cg.SPCodeMgr;
import com.ibm.datatools.routines.core.cg.SPCodeMgrFactory;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.editors.DebuggerMarkerAnnotationModel;
import com.ibm.datatools.routines.editors.RoutineInput;
import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLMessages;
import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLPackagePluginActivator;
import com.ibm.datatools.sqlxeditor.SQLXEditorFileEditorInput;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OracleModelFactory;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.parsers.util.plsql.MessageInfo;
import com.ibm.db.parsers.util.plsql.PLSQLParserManagerMessages;
import com.ibm.db.parsers.util.plsql.PLSQLStatementInfo;
import com.ibm.db.parsers.util.plsql.ParserManagerForPLSQL;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.AnnotationModel;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.internal.editors.text.WorkspaceOperationRunner;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.AbstractDocumentProvider;
import org.eclipse.ui.texteditor.ResourceMarkerAnnotationModel;

public class PLSQLPackageDocumentProvider extends AbstractDocumentProvider
{
	/**
	 * The one document handed to the editor; setDocument replaces its text in place instead of
	 * creating a new instance, so the editor's reference stays valid.
	 */
	protected Document document;

	protected Resource xmiResource;

	/**
	 * Workspace file of the package, set only when a file-based input is read; saving and marker
	 * reporting both act on it.
	 */
	protected IFile iFile;

	/**
	 * Built by createAnnotationModel and returned for any element passed to getAnnotationModel.
	 */
	protected IAnnotationModel annModel;

	/**
	 * Package model loaded from the file or taken from a RoutineInput; updateSource changes it
	 * only when it is an OraclePackage.
	 */
	protected Routine routine;

	protected SPCodeMgr cm = SPCodeMgrFactory.getSPCodeMgr(0);

	/**
	 * Set by createDocument to true only for a FileEditorInput, so every other input opens
	 * read-only; a null element leaves the previous value.
	 */
	protected boolean bModifiable = false;

	/**
	 * Owning editor; its isSpecification result decides whether the spec or the body is loaded and
	 * saved.
	 */
	protected PLSQLPackageEditor editor;

	/**
	 * Adapter hung off the routine model objects so that this provider is attached to them.
	 * It does not react to any change notification.
	 */
	class RoutineDocumentAdapter implements Adapter
	{
		public void notifyChanged(Notification notification)
		{

		}

		/**
		 * Only DB2Routine instances are accepted as a type; every other object gives false.
		 */
		public boolean isAdapterForType(Object type)
		{
			if (type instanceof DB2Routine) return true;

			return false;
		}

		public void setTarget(Notifier newTarget)
		{

		}

		/**
		 * No target is kept, since setTarget ignores its argument.
		 */
		public Notifier getTarget()
		{
			return null;
		}
	}

	public PLSQLPackageDocumentProvider(PLSQLPackageEditor editor)
	{
		this.editor = editor;
	}

	/**
	 * Creates the document for the given element; file editor inputs are modifiable.
	 */
	protected IDocument createDocument(Object element) throws CoreException
	{
		try
		{
			if (element != null)
			{
				if (element instanceof FileEditorInput)
					bModifiable = true;
				else
					bModifiable = false;
			}
			// If reading the input throws, the error is logged and the previous document field is
			// returned, which is null on a first call.
			document = new Document(inputToStringHelper(element));
		}
		catch (Exception e)
		{
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
		return document;
	}

	/**
	 * Set the content of the document
	 * 
	 * @param element the element to get the content from
	 * @return IDocument document containing the contents of the element
	 */
	public IDocument setDocument(Object element) throws CoreException
	{
		try
		{
			// The new text is built before any event fires, so a failed read leaves the document
			// and its listeners untouched.
			Document newDocument = new Document(inputToStringHelper(element));
			// The about-to-be-replaced and replaced notifications bracket the text change so
			// listeners treat it as a reload of the element.
			fireElementContentAboutToBeReplaced(element);
			document.set(newDocument.get());
			fireElementContentReplaced(element);
		}
		catch (Exception e)
		{
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
		return document;
	}

	/**
	 * @see org.eclipse.ui.texteditor.IDocumentProvider#getAnnotationModel(Object)
	 */
	public IAnnotationModel getAnnotationModel(Object element)
	{
		return annModel;
	}

	/**
	 * @param object the editor input
	 * @return the text to show for the input, or an empty string
	 */
	private String inputToStringHelper(Object object)
	{
		// Unknown input types and read failures fall back to this empty text.
		String body = "";
		try
		{
			if (object instanceof IFileEditorInput) // opening an existing PL/SQL package
			{
				iFile = ((IFileEditorInput) object).getFile();
				body = getBodyFromIFile(iFile);

			}
			else if (object instanceof SQLXEditorFileEditorInput)
			{
				iFile = ((SQLXEditorFileEditorInput) object).getFile();

				body = getBodyFromIFile(iFile);

			}
			else if (object instanceof RoutineInput)
			{
				// Only the routine is taken here; iFile keeps whatever an earlier file input set.
				routine = ((RoutineInput) object).getRoutine();
				try
				{
					InputStream inputStream = ((RoutineInput) object).getStorage().getContents();
					// The whole stream is read into a buffer sized by available() and decoded with
					// the platform default charset.
					int buffersize = inputStream.available();
					byte[] buffer = new byte[buffersize];
					inputStream.read(buffer, 0, buffersize);
					body = new String(buffer);
				}
				catch (Exception e)
				{
					RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				}
			}
		}
		catch (Exception e)
		{
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}

		return body;
	}

	private String getBodyFromIFile(IFile file)
	{
		String body = "";
		// Load the package model from the file
		if (((routine = PLSQLRoutinePersistence.loadPackage(file)) != null) && (routine instanceof Routine))
		{
			// Attaching the adapter links this provider to the loaded package model.
			routine.eAdapters().add(new RoutineDocumentAdapter());
			// The editor gets the same model instance that will later be updated and saved.
			this.getEditor().setRout(routine);
			
			// A multi-page routine editor also receives the routine, so it works on the same model
			// object.
			if (getEditor().getEditorPart() instanceof AbstractMultiPageRoutineEditor)
				((AbstractMultiPageRoutineEditor) getEditor().getEditorPart()).setRoutine(routine);

			// source
			Source source = routine.getSource();
			// A package without a Source yields empty text even on the body tab.
			if (source != null)
			{
				source.eAdapters().add(new RoutineDocumentAdapter());

				// display body from the spec or body depending on which tab we are looking at
				if (getEditor().isSpecification())
					body = source.getBody();
				else
					body = ((OraclePackage) routine).getPackageBody().getBody();
					
				// A spec or body that was never set shows as an empty document.
				if (body == null)
					body = "";
			}
		}
		return body;
	}

	/**
	 * Copies the document into the model through updateSource, then saves the routine into the
	 * project of iFile.
	 */
	protected void doSaveDocument(IProgressMonitor monitor, Object element, IDocument document, boolean overwrite) throws CoreException
	{
		// update model with current doc values
		try 
		{
			// A CoreException, including the cancel raised on a name clash, stops the save here;
			// any other exception is only logged as a warning and the model is still saved.
			updateSource(routine);
		}
		catch (CoreException pe)
		{
			throw pe;
		}
		catch (Exception pe)
		{
			ArrayList<String> parseErrorList = new ArrayList<String>();
			parseErrorList.add(pe.getMessage());
			reportParserError(parseErrorList, pe);
		}

		// Holding the workspace build rule keeps the save from overlapping a build; endRule in the
		// finally block releases it even when saving fails.
		ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
		try
		{
			Job.getJobManager().beginRule(rule, null);

			// save the model back to the resource
			RoutinePersistence.save(routine, iFile.getProject());
		}
		catch (Exception e)
		{
			// Save failures are shown and then passed to the caller as a CoreException.
			Shell shell = new Shell();
			// A temporary Shell exists only to parent the error dialog and is disposed right after
			// it closes.
			try
			{
				MessageDialog.openError(shell, RoutinesMessages.MSG_ERROR, e.getMessage());
			}
			finally
			{
				shell.dispose();
			}
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.datatools.routines.plsql.plsqlpackage", e.getMessage(), e));
		}
		finally
		{
			Job.getJobManager().endRule(rule);
		}
	}

	// save the source back into the model
	private void updateSource(Routine routine) throws Exception
	{
		// The old name and schema are captured before any change so that a rename or schema move
		// in the text can be detected.
		String oldPackageSchemaName = null;
		String oldPackageName = null;
		String packageSchemaName = null;
		String packageName = null;
		
		// Routines that are not Oracle packages are left untouched.
		if (!(routine instanceof OraclePackage))
			return;
		
		oldPackageName = routine.getName();
		if (routine.getSchema()!= null)
			oldPackageSchemaName = routine.getSchema().getName();
		
		// get the database definition
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
		// The database definition drives both parsing and the conversion of identifiers between
		// SQL and catalog form.
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);

		OraclePackage op = (OraclePackage) routine;
		// The package element list is emptied on every save, before either source is updated.
		op.getPackageElements().clear();
		
		//if spec is saved - set the source
		if (getEditor().isSpecification())
		{
			Source specSource = null;
			// A missing spec source is created, so the text is never dropped.
			if (op.getSource()== null)
				specSource = PLSQLModelFactory.getInstance().createSource(op);
			else
				specSource = op.getSource();
			
			String newBody = getDocument().get();
			specSource.setBody(newBody);
		}
		else //else set the body
		{
			Source bodySource = null;
			if (op.getPackageBody() == null)
				bodySource = PLSQLModelFactory.getInstance().createOraclePackageBody(op);
			else
				bodySource = op.getPackageBody();
			
			String newBody = getDocument().get();
			bodySource.setBody(newBody);
		}
		
		// update model element name and containment based
		// on the schema.package name from the source text
		PLSQLStatementInfo result = null;

		// Only a spec save can rename or move the package; a body save only parses the body to
		// warn about text before CREATE.
		if (getEditor().isSpecification())
		{
			if (op.getSource() != null)
			{
				ParserManagerForPLSQL pm = new ParserManagerForPLSQL(dbDef);
				result = pm.getPackage(op.getSource().getBody());
			}

			if (result != null)
			{
				// Parsed identifiers are put in catalog form so they compare directly with the
				// stored names.
				packageSchemaName = SQLIdentifier.toCatalogFormat(result.getSchema(), dbDef);
				packageName = SQLIdentifier.toCatalogFormat(result.getName(), dbDef);
			}

			// True when an implicit-schema package now names a schema, when an explicit one names
			// none or a different one, or when the name changed; for example, package HR.PKG saved
			// as CREATE PACKAGE PKG gives a null schema against HR, so the uniqueness check runs.
			if (((op.isImplicitSchema() && (packageSchemaName != null && packageSchemaName.trim().length() > 0)) || (!op.isImplicitSchema() && (packageSchemaName == null || !packageSchemaName.equals(oldPackageSchemaName)))) || (packageName != null && !packageName.equals(oldPackageName)))
			{
				// A throwaway package carrying the new name and schema is used only for the
				// uniqueness query; op itself is changed only after the check passes.
				OraclePackage tempPack = OracleModelFactory.eINSTANCE.createOraclePackage();
				if (packageName != null && packageName.trim().length() > 0)
					tempPack.setName(packageName);

				if (packageSchemaName != null && packageSchemaName.trim().length() > 0)
				{
					Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
					schema.setName(packageSchemaName);
					tempPack.setSchema(schema);
					tempPack.setImplicitSchema(false);
				}
				else
				{
					tempPack.setImplicitSchema(true);
					tempPack.setSchema(null);
				}

				boolean isUnique = PLSQLProjectHelper.isUniqueInProject(tempPack, ProjectHelper.getProjectName(op), profile);

				if (!isUnique)
				{
					// The message shows the clashing name in SQL form, qualified as SCHEMA.NAME
					// when a schema was parsed.
					ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(128);
					if (packageSchemaName != null && packageSchemaName.trim().length() > 0)
						sb.append(SQLIdentifier.toSQLFormat(packageSchemaName, dbDef)).append('.');

					sb.append(SQLIdentifier.toSQLFormat(packageName, dbDef));

					Object[] subs = { ReuseStringBuffer.toString(sb) };
					String errorMsg = NLS.bind(PLSQLMessages.MSG_WARNING_PLSQL_PKG_UNIQUENESS, subs);

					MessageDialog.openError(PLSQLPackagePluginActivator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), RoutinesMessages.MSG_ERROR, errorMsg);
					// The CANCEL status propagates through doSaveDocument, so nothing is
					// persisted, though the source text set above stays in the model.
					throw new CoreException(new Status(IStatus.CANCEL, "com.ibm.datatools.routines.plsql.plsqlpackage", errorMsg));
				}

			}

			// A blank or unparsed name keeps the old package name.
			if (packageName != null && packageName.trim().length() > 0)
				op.setName(packageName);

			// A parsed schema makes the package explicit, renaming its existing schema object in
			// place; otherwise the package becomes implicit and its schema is cleared.
			if (packageSchemaName != null && packageSchemaName.trim().length() > 0)
			{
				
				if (op.getSchema() != null)
					op.getSchema().setName(packageSchemaName);
				else
				{
					Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
					schema.setName(packageSchemaName);
					op.setSchema(schema);
				}
				op.setImplicitSchema(false);
			}
			else
			{
				op.setImplicitSchema(true);
				op.setSchema(null);
			}
	
		}
		else
		{
			if (op.getPackageBody() != null)
			{
				ParserManagerForPLSQL pm = new ParserManagerForPLSQL(dbDef);
				result = pm.getPackageBody(op.getPackageBody().getBody());

				// warn when something (e.g. a comment) precedes the CREATE statement of the package body
				int rtLineNumber = (result != null) ? result.getLineNumber() : 0;
				if (rtLineNumber > 1) {
					MessageDialog msgDialog = new MessageDialog(PLSQLPackagePluginActivator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), PLSQLParserManagerMessages.saveWarning, null, PLSQLParserManagerMessages.commentAboveCREATEWarning, MessageDialog.WARNING, new String[] {IDialogConstants.OK_LABEL}, 0) ;
					// Open() returns an Int but no need to assign it since the
					// user can only press OK button.
					msgDialog.open();
				}
			}
		}

		// reset the extended options' "built" property
		EList extendedOpts = op.getExtendedOptions();
		// Only the first extended option has its built flag cleared.
		if (extendedOpts != null && extendedOpts.iterator().hasNext())
		{
			((OracleExtendedOption) extendedOpts.iterator().next()).setBuilt(false);
		}

	}

	/**
	 * Always 0, like getModificationStamp, so both stamps stay equal for every element.
	 */
	public long getSynchronizationStamp(Object element)
	{
		return 0;
	}

	/**
	 * Clears PROBLEM markers of exactly that type on iFile, then adds one marker per message with
	 * its line and severity; a null or empty list only clears them.
	 */
	protected void reportMessageList(ArrayList<MessageInfo> msgs) throws Exception
	{
		// Remove all of the markers
		iFile.deleteMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ONE);

		if (msgs == null || msgs.isEmpty())
		{
			return;
		}

		Iterator<MessageInfo> itMsgs = msgs.iterator();
		while (itMsgs.hasNext())
		{
			MessageInfo msg = itMsgs.next();

			if (itMsgs != null) Utility.createMarker(msg.getMessage(), msg.getLine(), msg.getSeverity(), iFile);
		}

	}

	/**
	 * Each message is logged as a warning together with the same exception.
	 */
	protected void reportParserError(ArrayList<String> parseErrorList, Exception e)
	{
		Iterator<String> i = parseErrorList.iterator();
		while (i.hasNext())
		{
			PLSQLPackagePluginActivator.writeLog(IStatus.WARNING, 0, i.next(), e);

		}

	}

	/**
	 * @see org.eclipse.ui.texteditor.AbstractDocumentProvider#createAnnotationModel(Object)
	 */
	protected IAnnotationModel createAnnotationModel(Object element) throws CoreException
	{
		// A FileEditorInput gets a debugger-aware marker model; otherwise the iFile set while the
		// document was created is used, and with no file the model is in memory only.
		if (element instanceof FileEditorInput)
			annModel = new DebuggerMarkerAnnotationModel(((FileEditorInput) element).getFile(), ((FileEditorInput) element).getFile().getName());
		else if (iFile != null)
			annModel = new ResourceMarkerAnnotationModel(iFile);
		else
			annModel = new AnnotationModel();

		return annModel;
	}

	/**
	 * @see org.eclipse.ui.texteditor.IDocumentProvider#getModificationStamp(Object)
	 */
	public long getModificationStamp(Object element)
	{
		return 0;
	}

	/**
	 * @see org.eclipse.ui.texteditor.IDocumentProvider#isDeleted(Object)
	 */
	public boolean isDeleted(Object element)
	{
		// Elements are never reported as deleted.
		return false;
	}

	/**
	 * This method returns whether the document is modifiable or not
	 * 
	 * @param element the element to determine whether it's modifiable
	 * @return boolean whether the document is modifiable or not
	 */
	public boolean isModifiable(Object element)
	{
		// The flag comes from the last createDocument call and is the same whatever element is
		// passed.
		return bModifiable;
	}

	/**
	 * This method returns whether the document is read-only or not
	 * 
	 * @param element the element to determine whether it's read-only
	 * @return boolean whether the document is read-only or not
	 */

	public boolean isReadOnly(Object element)
	{
		return !bModifiable;
	}

	/**
	 * Getter for document
	 */
	public IDocument getDocument()
	{
		return document;
	}

	public Routine getRoutine()
	{
		return routine;
	}

	public void setEditor(PLSQLPackageEditor editor)
	{
		this.editor = editor;
	}

	public PLSQLPackageEditor getEditor()
	{
		return editor;
	}

	private WorkspaceOperationRunner fOperationRunner;

	/**
	 * One runner is created lazily and reused; each call only swaps in the given progress monitor.
	 */
	protected IRunnableContext getOperationRunner(IProgressMonitor monitor)
	{
		if (fOperationRunner == null) fOperationRunner = new WorkspaceOperationRunner();

		fOperationRunner.setProgressMonitor(monitor);
		return fOperationRunner;
	}
}
