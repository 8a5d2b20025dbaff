package com.ibm.datatools.routines.editors;

import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.cg.SPCodeMgr;
import com.ibm.datatools.routines.core.cg.SPCodeMgrFactory;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.routines.visitors.iseries.RoutineSourceEditUtilISeries;
import com.ibm.datatools.routines.visitors.luw.RoutineSourceEditUtilLUW;
import com.ibm.datatools.routines.visitors.zseries.RoutineSourceEditUtilZSeries;
import com.ibm.datatools.sqlxeditor.SQLXEditorFileEditorInput;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.db.parsers.sql.db2.common.ErrorMessageHandler;
import com.ibm.datatools.routines.ui.editors.DebuggerMarkerAnnotationModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceRuleFactory;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.AnnotationModel;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.internal.editors.text.WorkspaceOperationRunner;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.AbstractDocumentProvider;
import org.eclipse.ui.texteditor.ResourceMarkerAnnotationModel;

/**
 * Document provider for routine editor
 */
public class RoutineDocumentProvider extends AbstractDocumentProvider {
	
	/** The revised document */
	protected Document document;
	/** The XMI resource */
	protected Resource xmiResource;
	protected IFile iFile;
	protected IAnnotationModel annModel;
	protected DB2Routine routine;
	protected SPCodeMgr cm = SPCodeMgrFactory.getSPCodeMgr(0);
	
	/** Whether document is modifiable */
	protected boolean bModifiable = false;
	
	protected RoutineEditor editor;
	
	
	private WorkspaceOperationRunner fOperationRunner;
	
	/**
	 * Constructor
	 * @param editor the editor
	 */
	public RoutineDocumentProvider(RoutineEditor editor) {
		this.editor=editor;
	}
	
	/**
	 * internal use only 
	 */
	public RoutineDocumentProvider() {
		super();
	}

	/**
	 * Factory method for document creation. 
	 */
	@Override
	protected IDocument createDocument(Object element) throws CoreException {
		try {
			// Only plain file inputs are editable. A null element keeps the previous setting, and
			// all other inputs are opened read-only.
			if (element != null){
				if (element instanceof FileEditorInput)
					bModifiable = true;
				else
					bModifiable = false;
				//Take a routine object and make it a string, then set the string as the document
			}
			// If building the text fails, the exception is logged and the previous document is
			// returned.
			document = new Document(inputToStringHelper(element));
		} catch (Exception e) {
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
		}
		return document;
	}
	
	
	/**
	 * Replaces just the document contents with those of the given element.
	 */
	public IDocument setDocument(Object element) throws CoreException {
		try {
			// The text is built before the notifications fire, so a failure leaves the existing
			// document untouched. The contents are set into the same instance so that attached
			// viewers keep working.
			Document newDoc = new Document(inputToStringHelper(element));
			fireElementContentAboutToBeReplaced(element);
			document.set(newDoc.get());
			fireElementContentReplaced(element);
		} catch (Exception e) {
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
		}
		return document;
	}
	

	/*
	 * @see org.eclipse.ui.texteditor.AbstractDocumentProvider#getAnnotationModel(java.lang.Object)
	 */
	public IAnnotationModel getAnnotationModel(Object element) {
		return annModel;
	}
	
	/**
	 * A helper that turns the editor input into the routine text.
	 */
	private String inputToStringHelper(Object object)
	{
		String body = "";
		try{
			if (object instanceof IFileEditorInput) {
				iFile = ((IFileEditorInput) object).getFile();
				body = getBodyFromIFile(iFile);
			} else if (object instanceof SQLXEditorFileEditorInput) {
				iFile = ((SQLXEditorFileEditorInput) object).getFile();
				body = getBodyFromIFile(iFile);
			} else if (object instanceof RoutineInput){
				//Use routine passed in and cast it to a string
				routine = ((RoutineInput)object).getRoutine();
				
				// Java procedures are shown as generated CREATE PROCEDURE DDL instead of stored
				// text; other routines, Java functions too, show their stored text.
				if (!(routine.getLanguage().equalsIgnoreCase("Java")) || !(routine instanceof Procedure)){
					InputStream in = null;
					try {
						in = ((RoutineInput)object).getStorage().getContents();
						
						// The stream is read until its end. The bytes are decoded
						// with the platform default charset.
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						byte[] buffer = new byte[4096];
						int n;
						while ((n = in.read(buffer)) != -1)
							out.write(buffer, 0, n);
						body = new String(out.toByteArray());
					} catch (Exception e) {
						RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
					} finally {
						if (in != null) {
							try {
								in.close();
							} catch (IOException e) {
								RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
							}
						}
					}
				} else {
					IProject prj = ProjectHelper.getProject(getEditor().getRoutine());
					IConnectionProfile profile = ProjectHelper.getConnectionProfile(prj);
					body = cm.getCreateProcedureDDL(profile, (Procedure)routine);
				}
			}				
		} catch (Exception e) {
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
		}
		return body;
	}
	
	/**
	 * A helper to return the body of the routine stored in the IFile that is
	 * passed in.
	 * 
	 * @param file IFile
	 * @return String
	 */
	private String getBodyFromIFile(IFile file){
		String body = "";
		
		// Loading the file also replaces the current routine field, even when the result is null,
		// so later saves work on this routine.
		if ((routine = RoutinePersistence.loadDB2Routine(file)) != null){
			if (routine instanceof DB2Procedure) {
				routine.eAdapters().add(new RoutineDocumentAdapter());
					getEditor().setRout(routine);
					if (getEditor().getEditorPart() instanceof AbstractMultiPageRoutineEditor) {
						((AbstractMultiPageRoutineEditor)getEditor().getEditorPart()).setRoutine(routine);
				}
					// With the new routine tooling enabled, Java procedures show their stored
					// source body like other languages.
					if (routine.getLanguage().equalsIgnoreCase("Java") && !RoutinesPlugin.isNewRoutineToolingEnabled()) {
						DB2Procedure sp = (DB2Procedure)routine;
						IProject prj = ProjectHelper.getProject(sp);
						IConnectionProfile profile = ProjectHelper.getConnectionProfile(prj);
						body = cm.getCreateProcedureDDL(profile, sp);
					} else {
						Source source = (Source) routine.getSource();
						if (source != null) {
							source.eAdapters().add(new RoutineDocumentAdapter());
							body = ((Source)(source)).getBody();
						}
					}
				
			} else if (routine instanceof DB2UserDefinedFunction) {
				routine.eAdapters().add(new RoutineDocumentAdapter());
				getEditor().setRout(routine);
				if (getEditor().getEditorPart() instanceof AbstractMultiPageRoutineEditor) {
					((AbstractMultiPageRoutineEditor)getEditor().getEditorPart()).setRoutine(routine);
				}
				if (routine.getSource() != null)
					body = ((DB2Routine)(routine)).getSource().getBody();
			}
		}
		return body;
	}

	/**
	 * This adapter ignores all notifications and reports no target. Adding it only puts a marker
	 * entry in the adapter list.
	 */
	class RoutineDocumentAdapter implements Adapter{

		public void notifyChanged(Notification notification) {
		}

		public boolean isAdapterForType(Object type) {
			if (type instanceof DB2Routine)
				return true;
			else
				return false;		
		}

		public void setTarget(Notifier newTarget) {
		}

		public Notifier getTarget() {
			return null;
		}
		
	}
	
	/**
	 * Saves the current document. (All editables fields written back into the model.)
	 */
	@Override
	protected void doSaveDocument(IProgressMonitor monitor, Object element,
			IDocument document, boolean overwrite) throws CoreException {
		// A failure while updating the model is only logged, so the save to disk below still runs
		// with whatever state the model reached.
		try{
			updateSource((DB2Routine) routine);
		}catch(Exception e){
			RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 4, e.getMessage(), e);
		}
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IResourceRuleFactory ruleFactory = workspace.getRuleFactory(); 
		// A build rule is held around the save, so the workspace build does not run while the
		// routine is being written.
		ISchedulingRule rule = ruleFactory.buildRule();
		 
		try {
			Job.getJobManager().beginRule(rule, null);
			RoutinePersistence.save(routine, iFile.getProject());
		} catch (Exception e) {
			// On a save failure the error is shown to the user and rethrown, so the
			// editor's save does not complete.
			MessageDialog.openError(null,
					RoutinesMessages.MQ_UDF_ERROR_TITLE, e.getMessage() );
			throw new CoreException(new Status(IStatus.ERROR, RoutinesPlugin.getDefault().getBundle().getSymbolicName(), IStatus.OK, e.getMessage(), e));
		}
		finally {
		    Job.getJobManager().endRule(rule);
		}				
	}
	
	
	
	
	/**
	 * Updates the model's version of its source with what is in the editor
	 * body.
	 * If there are errors in the PL/SQL source, it still updates the model as indicated...
	 * 
	 * @param r the model routine
	 * @throws Exception
	 */
	protected void updateSource(DB2Routine r) throws Exception{
		
		// Gets the project that hosts the routine.
		String projName = ProjectHelper.getProject(r).getName();
		DB2Source s = null;
		//create a new source for the model
		if (r.getSource() == null){
			s = ModelFactory.getInstance().createSource(r);
		} else {
			s = (DB2Source)r.getSource();
		}
		
		// The body is written into the source before parsing, so the model holds the edited text
		// even when parsing later fails and an exception is thrown.
		String newBody = getDocument().get(); //contents of editor
		
		((DB2Source)s).setBody(newBody);
		
		/*
		 * Get the connection information for the parser.
		 */
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(r));
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		DB2Version version = DB2Version.getSharedInstance(profile);
		/*
		 * Do the parsing.
		 */
		DB2Routine newRoutine = null;
		boolean parserHadErrors = false;

		//parse the new body into the parse model and put the resultant errors (if any) into a list
		ArrayList<String> parseErrorList = new ArrayList<String>();
		// Only one parser runs, chosen by the server family of the connection profile. For any
		// other family newRoutine stays null and the procedure fallback below is used.
		try {
			if (version.isUNO()){
				newRoutine = RoutineSourceEditUtilLUW.parseLUW(newBody, parseErrorList);
			}
			else if (version.isDB390()){
				newRoutine = RoutineSourceEditUtilZSeries.parseZSeries(newBody, parseErrorList);
			}
			else if (version.isDB400()){
				newRoutine = RoutineSourceEditUtilISeries.parseISeries(newBody, parseErrorList);
			}
		}
		catch(RuntimeException e){
			reportParserError(parseErrorList);
			throw new Exception(RoutinesMessages.MSG_ERRPR_108);
		}

		// A null result means a parse failure. The fallback builds a substitute model so the rest
		// of the update can proceed, but parserHadErrors makes the method throw at the end anyway.
		// Functions get no fallback and the update step is skipped for them.
		if (newRoutine == null) {
			parserHadErrors = true;
			if (r instanceof DB2Procedure){
				//handle when the parser returns null
				
				/*
				 * If the Parser could not return a model, try to morph
				 *  the body text so that a mode can be obtained without
				 *  the body (which is the portion that is not normally 
				 *  understood unless some type of LE precompile is 
				 *  performed.)
				 */
				DB2Routine dummyNewSP = null;
				DB2Procedure dummyCopy = null;
				String dummyBody = null;
				if (newRoutine == null){
					// Only SQL procedures get the truncated-body retry, so dummyBody stays null
					// for other languages and the name recovery below is skipped.
					if (r.getLanguage().equalsIgnoreCase("SQL")){
						// Whether you think it is true of not, the zSeries
						// parser is better at truncing problem child SPs.
						// At least that is the claim.
						dummyBody = createDummyBody(newBody);
						dummyNewSP = RoutineSourceEditUtilZSeries.parseZSeries(dummyBody, parseErrorList);
						// The parsed dummy is used directly rather than as a copy, because its
						// source is the truncated text and does not match the routine.
						dummyCopy = (DB2Procedure)dummyNewSP; // don't do a copy, because the source will not match routine
					}
				}
				/*
				 * If a dummy copy was created and it is not null, do
				 * the version of the copy and copy the schema info.
				 * Otherwise, create the copy from the original routine.
				 */
				if (dummyCopy != null){
					newRoutine = ModelUtil.getCopy((DB2Procedure)dummyCopy);
					newRoutine.setSchema(dummyNewSP.getSchema());					
				}
				else {
					// Reached when the truncated body also failed to parse, or the language is not
					// SQL. The previous model is then copied so the earlier attributes are kept.
					newRoutine = ModelUtil.getCopy((DB2Procedure)r);
					//Set the schema to be equal to the original one if we have one
					//If the original is not null and the schema is implicit then the schema is null.
					if (!r.isImplicitSchema() && r.getSchema() != null)
						newRoutine.setSchema((Schema) EcoreUtil.copy(r.getSchema()));
					/*
					 * Set the name and schema if possible in this case.
					 * This is done in the prior if statement because
					 * it doesn't have the harder section to parse.
					 */
					if (dummyBody != null && dummyBody.length() != 0){
						// The name and schema are read from the truncated text by tokens, since no
						// parsed model is available for them.
						String[] hroutineName = getRoutineName(dummyBody);
						if (hroutineName[1] != null)
							newRoutine.setName(hroutineName[1]);
						if (hroutineName[0] != null){
							if (!newRoutine.isImplicitSchema() && newRoutine.getSchema() != null)
								newRoutine.getSchema().setName(hroutineName[0]);
							else {
								Schema schema =  DB2ModelFactory.eINSTANCE.createDB2Schema();
								schema.setName(hroutineName[0]);
								newRoutine.setSchema(schema);
							}
							newRoutine.setImplicitSchema(false);
						}
						else{
							newRoutine.setSchema(null);
							newRoutine.setImplicitSchema(true);
						}						
					}
				}
				// The copy takes the source holding the full edited body, not the truncated one.
				newRoutine.setSource(s);
			}
		}

		if (newRoutine instanceof DB2Procedure){
			// The names are compared exactly, so a change in letter case alone counts as the same
			// name and skips the uniqueness check.
			if (r.getName().equals(newRoutine.getName())){
				//same...could be case but we don't care.
				if ("Java".equalsIgnoreCase(newRoutine.getLanguage())){
					updateJavaSPModel((DB2Procedure)newRoutine, profile);
				}else{
					updateSPModel((DB2Procedure)newRoutine, profile);
				}
			}else{
				//we have a different name, schema combination.  Check for dup and then accept
				boolean unique = ModelUtil.isUniqueInProject((DB2Procedure) newRoutine, projName, profile);
				//check for unique.  If not, error out.
				if (!unique){
					// z/OS special message
					ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(128);
					// The schema prefix in the message depends on the original routine's
					// implicit-schema flag, not on the new one.
					if (!r.isImplicitSchema() && newRoutine.getSchema() != null) {
						sb.append(SQLIdentifier.toSQLFormat(newRoutine.getSchema().getName(), dbDef)).append('.');
					}
					sb.append(SQLIdentifier.toSQLFormat(newRoutine.getName(), dbDef));
					String fullName = ReuseStringBuffer.toString(sb);
					String errorMsg = null;
					if (version.isDB390()){
						errorMsg = NLS.bind(RoutinesMessages.MSG_ERROR_106, fullName);
					}else{
						// The parameter count in the message comes from the routine as it was
						// before the edit.
						Object[] subs = {fullName, new Integer(r.getParameters().size())};
						errorMsg = NLS.bind(RoutinesMessages.MSG_ERROR_105, subs);
					}
					MessageDialog.openError(null, RoutinesMessages.MSG_ERROR, errorMsg);
					throw new Exception(errorMsg);
				}
				//ok update
				if ("Java".equalsIgnoreCase(newRoutine.getLanguage())){
					updateJavaSPModel((DB2Procedure)newRoutine, profile);
				}else{
					updateSPModel((DB2Procedure)newRoutine, profile);
				}
			}			
		}
		else if (newRoutine instanceof DB2UserDefinedFunction){
			updateUDFModel((DB2UserDefinedFunction) newRoutine, profile);
		}

		// Markers are rebuilt on every save, so the error list reflects the latest parse even when
		// the parse produced a model.
		reportParserError(parseErrorList); // errors to the error view even if the parser didn't return null
		// Throwing here after the model was updated means the caller logs the error, but the
		// fallback model has already been applied to the routine.
		if (parserHadErrors){
			throw new Exception(RoutinesMessages.MSG_ERRPR_108);
		}

	}
	
		
	/**
	 * Removes the body portion of a CREATE PROCEDURE or CREATE FUNCTION
	 * statement.  This is done in an attempt to obtain a model for the
	 * parameter list, etc. when the parser might not otherwise be able
	 * to parse the entire statement.</p>
	 * 
	 * <p>The following rules are used to denote the end of the routine definition:</p>
	 * <ol>
	 * <li>The compound statement uses a label.</li>
	 * <li>The compound statement does not use a label.</li>
	 * <li>There with or without the label, there are variable declarations.</li>
	 * <li>The compound statement label ends in a colon but the colon is not present.</li> 
	 * </ol>
	 * 
	 * Therefore, the algorithm is as follows:</br>
	 * <ol>
	 * <li>Get up to the first instence of BEGIN in any case.</li>
	 * <li>If the immediately preceeding non whitespace character is a colon (:),
	 * then this bit is used (i.e., it is a label).</li>
	 * <li>Otherwise, keep moving down the string until a label is found.</li>
	 * </ol>
	 * @param fullSource the full source code of the routine.
	 * @return the truncated version of the routine.
	 */
	public String createDummyBody(String fullSource){
		StringBuffer sb = new StringBuffer(128);
		String ddl = "";
		int i = 0; //-- string location of the found value
		int j = 0; //-- sum of the found location values
		if (fullSource == null){
			return null;
		}
		
		// Matching runs on the upper-cased copy so BEGIN is found in any case, while the cut is
		// taken from the original text so its case is kept. Both strings have the same length only
		// when upper-casing does not change character counts.
		String source = fullSource.toUpperCase();
		boolean found = false;
		
		String pattern = "BEGIN";
		//-- loop through the stuff
		while (i != -1 && !found){
			//-- look for a value
			i = source.indexOf(pattern);
			//-- if not found and proceeding is a label terminator the label has been found
			if (i != -1 && (source.substring(0, i)).trim().endsWith(":"))
				found = true;
				//-- if anything was found, add the length so that the sum works out
			if (i != -1){
				i = i + pattern.length();
				j = j + i;
				//-- you found something, but keep going looking for a label
				if (!found)
					source = source.substring(i);
				
			}

		}
		
		// j stays 0 when no BEGIN was found, and the method then returns an empty string rather
		// than the original text.
		if (j > 0) {
			ddl = fullSource.substring(0,j);
			sb.append(ddl).append("  \n  ").append(" END ;");
		}
		return sb.toString();
	}

	/**
	 * Returns {schema, name} taken from the token after CREATE or ALTER PROCEDURE or FUNCTION.
	 * Either entry is null when it cannot be found. The qualifier is split at the first dot, so
	 * "S.P" gives {"S","P"}, and a token that starts with "(" gives {null,""}.
	 */
	public String []getRoutineName(String ddl){ //-- ddl just the "create procedure xxx" part

		String sarray[] = new String[2];
		sarray[0] = "";
		sarray[1] = "";
		String rname = null;

		// The tokenizer splits on whitespace only, so "P(" or "S.P(IN" stays one token and the
		// parenthesis remains in the name.
		StringTokenizer s = new StringTokenizer(ddl);
		while (s.hasMoreTokens()){
			// Find the create statement.
			String token = s.nextToken();
			if ((token.equalsIgnoreCase("CREATE") || token.equalsIgnoreCase("ALTER")) && s.hasMoreTokens()){
				token = s.nextToken();
				//Should be the create/alter procedure statement or there is trouble,
				if ((token.equalsIgnoreCase("PROCEDURE") || token.equalsIgnoreCase("FUNCTION")) && s.hasMoreTokens()){
					rname = s.nextToken();
					if (rname.startsWith("("))
						rname = "";
					break;
				}
			}
		}

		// Make sure the qualifier is removed and set.
		String routineName = null;
		String schemaName = null;

		if (rname != null){
			int i = rname.indexOf('.');
			if (i == -1)
				routineName = rname;
			else{
				schemaName = rname.substring(0, i);
				// This test always holds, so a trailing dot as in "S." yields an empty routine
				// name rather than null.
				if (i+1 <= rname.length()){
					routineName = rname.substring(i+1);
				}
			}
		} 

		sarray[0] = schemaName;
		sarray[1] = routineName;
		return sarray;
	}

	protected void reportParserError(ArrayList<String> parseErrorList) throws Exception {
		// Existing problem markers on the file are cleared before new ones are added, so markers
		// never pile up across saves. Each list item carries both the message and the line number.
		iFile.deleteMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ONE);    	
		if (parseErrorList != null && !parseErrorList.isEmpty())
		{
			Iterator<String> itParseErrors = parseErrorList.iterator();
			while (itParseErrors.hasNext())
			{
				String parserError = (String) itParseErrors.next();
				if (parserError != null)
				{
					Utility.createMarker(ErrorMessageHandler.getErrorMsgFromListItem(parserError), ErrorMessageHandler.getLineNumberFromListItem(parserError),iFile);

				}
			}
		}
	}
	
	/**
	 * Rebuilds the function's parameter list from the parsed copy. The parameter objects of the
	 * copy are moved into the function, not cloned. Old parameters that match a new one by name
	 * only receive that parameter's locator flag.
	 */
	protected void updateUDFModel(DB2UserDefinedFunction copy, IConnectionProfile profile){
		//Update the model from data in the copy
		// Determine database definition (for qualifier quotation delimiters).
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		
		DB2UserDefinedFunction udf = (DB2UserDefinedFunction)routine;
		
		UpdateRoutineModel(copy, dbDef, udf);
		
		udf.setScratchPadLength(copy.getScratchPadLength());
		udf.setExternalAction(copy.isExternalAction());
		udf.setAllowParallel(copy.isAllowParallel());
		udf.setFinalCall(copy.isFinalCall());
		udf.setTransformGroup(copy.getTransformGroup());
		udf.setCardinality(copy.getCardinality());
		udf.setFunctionType(copy.getFunctionType());
		udf.setPredicate(copy.getPredicate());
		udf.setReturnCast(copy.getReturnCast());
		udf.setReturnClause(copy.getReturnClause());
		udf.setReturnScalar(copy.getReturnScalar());
		udf.setReturnTable(copy.getReturnTable());
		
		//Parameters - Possible modification... rather than nuking them we should update where are then instert whats left.
		//--remove all of the routines parameters instead of updating them
			//--vector in parms not in model
			Vector<Parameter> modelParms = new Vector<Parameter>();
			Iterator<Parameter> iter = udf.getParameters().iterator();
			while (iter.hasNext()){
				Parameter p = iter.next();
				modelParms.add(p);
			}
			Object []parameters = copy.getParameters().toArray();
			// The parameter array is taken before clear(), because adding a contained object to
			// another list removes it from the copy's list.
			udf.getParameters().clear();
			
			if (parameters.length > 0){
				for (int i=0;i < parameters.length; i++){
					Object parm = parameters[i];
					int j;
					for (j=0; j < modelParms.size(); j++){
						if (((Parameter)parm).getName().equals(((Parameter)modelParms.elementAt(j)).getName()))
							break;
					}
					if (j < modelParms.size()){
						updateParameterModel(udf, (Parameter)parm);
						((Parameter)parm).setLocator(((Parameter)modelParms.elementAt(j)).isLocator());
					}
					else{
						updateParameterModel(udf, (Parameter)parm);
					}
				}
			}
	}
		
	/**
	 * Copies the routine-level attributes from the parsed copy into rt. A null language becomes
	 * "SQL". A change of name or schema marks the first extended options as not built and clears
	 * the specific name, which the block below may set again.
	 */
	protected void UpdateRoutineModel(DB2Routine copy, DatabaseDefinition dbDef, DB2Routine rt){

		rt.setParameterStyle(copy.getParameterStyle());
		rt.setDeterministic(copy.isDeterministic());
		rt.setFederated(copy.isFederated());
		rt.setImplicitSchema(copy.isImplicitSchema());
		rt.setFenced(copy.getFenced());
		rt.setSqlDataAccess(copy.getSqlDataAccess());
		rt.setExternalName(copy.getExternalName());
		
		if (copy.getLanguage() == null)
			rt.setLanguage("SQL");
		else
			rt.setLanguage(copy.getLanguage());

		//update the SP name
		//--name
		if (copy.getName() == null){
			// A null parsed name clears the name on the provider's routine field rather than on
			// rt. These are the same object in every caller shown here.
			routine.setName(null);
		}else{
			//need to look to see if the name has changed
			boolean nameChanged = false;
			String spName = rt.getName();
			String spSchema = null;
			if (rt.getSchema() != null)
				spSchema = rt.getSchema().getName();
			String routineNameInDB = copy.getName();
			if (!routineNameInDB.equals(spName))
				nameChanged = true;
			String schemaNameInDB = null;
			if (copy.getSchema() != null){
				schemaNameInDB = copy.getSchema().getName();
			}
			
			// A schema that disappears from the source, from a set value to null, also counts as a
			// rename.
			if (schemaNameInDB != null && !schemaNameInDB.equals(spSchema)){
				nameChanged = true;
			}else if (schemaNameInDB == null && spSchema != null){
				nameChanged = true;	
			}
			
			if (nameChanged){//name or schema changed..
				rt.setName(routineNameInDB);
				ModelUtil.updateRoutineSchema(rt,schemaNameInDB);
				EList extendedOpts = rt.getExtendedOptions();
				if(extendedOpts != null && extendedOpts.iterator().hasNext()){
					((DB2ExtendedOptions)extendedOpts.iterator().next()).setBuilt(false);
				}
				rt.setSpecificName(null);//reset specific
			}
		}		
		
		//update the specific name
		if (copy.getSpecificName() != null){
			String specificNameInSource = copy.getSpecificName();
			// A specific name is stored unqualified and in catalog form. Example: "S.SPEC1" keeps
			// "SPEC1" after the delimiter-aware dot search.
			char delim = SQLIdentifier.getDelimiter(dbDef);
			int dot = SmartUtil.getDot(specificNameInSource, true, delim);
			String unqualifiedSpecific = specificNameInSource;
			if (dot > -1){
				unqualifiedSpecific = specificNameInSource.substring(dot + 1);
			}
			String routineNameInDB = SQLIdentifier.toCatalogFormat(unqualifiedSpecific, dbDef);
			rt.setSpecificName(routineNameInDB);
		}else if (copy.getSpecificName() == null){
			rt.setSpecificName(null);
		}
		rt.setSource(copy.getSource());
	}
	
	/**
	 * Updates the Java procedure from the parsed copy. The external name is expected in the form
	 * [']schema.jar:method, and it decides the jar name and the jar schema.
	 */
	private void updateJavaSPModel(DB2Procedure copy, IConnectionProfile profile){
			
		DB2Procedure sp = (DB2Procedure)routine;
		sp.setParameterStyle(copy.getParameterStyle());
		sp.setDeterministic(copy.isDeterministic());
		sp.setImplicitSchema(copy.isImplicitSchema());
		sp.setFenced(copy.getFenced());
		sp.setSqlDataAccess(copy.getSqlDataAccess());
		String externalName = copy.getExternalName();
		sp.setExternalName(externalName);
		sp.setMaxResultSets(copy.getMaxResultSets());
		sp.setThreadsafe(copy.getThreadsafe());
		sp.setSpecificName(copy.getSpecificName());
		
		// Derive the jar name and schema from the external name
		if (externalName != null && externalName.indexOf(':') != -1){
			// Only an external name with a jar qualifier, marked by a colon, names a jar.
			int colon = externalName.indexOf(':');
			// The schema is split at the last dot before the colon. Example: "'S.J1:pkg.C.m'"
			// gives schema "S" and jar "J1", and without a dot it gives jar "J1" only.
			int dot = externalName.substring(0, colon).lastIndexOf('.');
			String jarSchema = null;
			String jarID = null;
			if (dot > -1){
				if (externalName.charAt(0) == '\''){
					jarSchema = externalName.substring(1,dot);
				}else{
					jarSchema = externalName.substring(0,dot);
				}
				jarID = externalName.substring(dot+1,colon);
			}else{
				//it is close since no schema
				if (externalName.charAt(0) == '\''){
					jarID = externalName.substring(1,colon);
				}else{
					jarID = externalName.substring(0,colon);
				}
			}
			
			DB2JavaOptions javaOpts = sp.getJavaOptions();
			// The procedure must already have Java options and a jar, since both are used without
			// a null check.
			DB2Jar jar = (DB2Jar) javaOpts.getJar();
			jar.setName(jarID);
			if (jarSchema == null){
				jar.setSchema(null);
			}	else {
				DB2Schema s = DB2ModelFactory.eINSTANCE.createDB2Schema();
				s.setName(jarSchema);
				jar.setSchema(s);
			}
		}				
		
		//parameters
		//--vector in parms not in model
		Vector<Parameter> modelParms = new Vector<Parameter>();
		Iterator<Parameter> iter = sp.getParameters().iterator();
		while (iter.hasNext()){
			Parameter p = iter.next();
			modelParms.add(p);
		}
		
		Object []parameters = copy.getParameters().toArray();
		sp.getParameters().clear();
		if (parameters.length > 0){
			for (int i=0;i < parameters.length; i++){
				Object parm = parameters[i];
				int j;
				for (j=0; j < modelParms.size(); j++){
					if (((Parameter)parm).getName().equals(((Parameter)modelParms.elementAt(j)).getName()))
						break;
				}
				if (j < modelParms.size()){
					updateParameterModel(sp, (Parameter)parm);
					((Parameter)parm).setLocator(((Parameter)modelParms.elementAt(j)).isLocator());
				}
				else{
					updateParameterModel(sp, (Parameter)parm);
				}
			}
		}
		//update the SP name
		//--name
		if (copy.getName() == null){
			routine.setName(null);
		}else{
			//need to look to see if the name has changed
			boolean nameChanged = false;
			String spName = sp.getName();
			String spSchema = null;
			if (sp.getSchema() != null)
				spSchema = sp.getSchema().getName();
			String routineNameInDB = copy.getName();
			if (!routineNameInDB.equals(spName))
				nameChanged = true;
			String schemaNameInDB = null;
			if (copy.getSchema() != null){
				schemaNameInDB = copy.getSchema().getName();
			}
			
			if (schemaNameInDB != null && !schemaNameInDB.equals(spSchema)){
				nameChanged = true;
			}else if (schemaNameInDB == null && spSchema != null){
				nameChanged = true;	
			}
			
			if (nameChanged){//name or schema changed..
				sp.setName(routineNameInDB);
				ModelUtil.updateRoutineSchema(sp,schemaNameInDB);
				EList<DB2ExtendedOptions> extendedOpts = sp.getExtendedOptions();
				if(extendedOpts != null && extendedOpts.iterator().hasNext()){
					((DB2ExtendedOptions)extendedOpts.iterator().next()).setBuilt(false);
				}
			}
		}
		
		//do extend opts
		EList<DB2ExtendedOptions> extOptionsList = sp.getExtendedOptions();
		if (extOptionsList != null && extOptionsList.iterator().hasNext()){
			DB2ExtendedOptions extOptions = (DB2ExtendedOptions)extOptionsList.iterator().next();

			if (extOptions instanceof ZSeriesRoutineExtOptions){ //we should have ext options
				
				ZSeriesRoutineExtOptions copyExtOptions = null;
				ZSeriesRoutineExtOptions origExtOptions = null;
				
				// An empty extended-options list is skipped. Copy options are only written
				// into the original when they are non-null, so empty values in the source never
				// clear settings.
				if (copy.getExtendedOptions() != null && !copy.getExtendedOptions().isEmpty() && copy.getExtendedOptions().get(0) instanceof ZSeriesRoutineExtOptions ){
					copyExtOptions = (ZSeriesRoutineExtOptions)copy.getExtendedOptions().get(0);
				
					if (copyExtOptions == null){//means we are a Java routine should turn off commit
						((ZSeriesRoutineExtOptions) extOptions).setCommitOnReturn(false);
						return;
					}
					
					origExtOptions = (ZSeriesRoutineExtOptions)extOptions;
					
					//colid 
					if (copyExtOptions.getColid() != null)
						origExtOptions.setColid(copyExtOptions.getColid());
					
					//bindOpts
					if (copyExtOptions.getBindOpts() != null)
						origExtOptions.setBindOpts(copyExtOptions.getBindOpts());
					
					//buildName
					if (copyExtOptions.getBuildName() != null)
						origExtOptions.setBuildName(copyExtOptions.getBuildName());
					
					//buildSchema
					if (copyExtOptions.getBuildSchema() != null)
						origExtOptions.setBuildSchema(copyExtOptions.getBuildSchema());
					
					//preCompileOpts
					if (copyExtOptions.getPreCompileOpts() != null)
						origExtOptions.setPreCompileOpts(copyExtOptions.getPreCompileOpts());
					
					//prelinkOpts
					if (copyExtOptions.getPrelinkOpts() != null)
						origExtOptions.setPrelinkOpts(copyExtOptions.getPrelinkOpts());
					
					//linkOpts
					if (copyExtOptions.getLinkOpts() != null)
						origExtOptions.setLinkOpts(copyExtOptions.getLinkOpts());
					
					//compileOpts
					if (copyExtOptions.getCompileOpts() != null)
						origExtOptions.setCompileOpts(copyExtOptions.getCompileOpts());
					
					//runtimeOpts
					if (copyExtOptions.getRunTimeOpts() != null)
						origExtOptions.setRunTimeOpts(copyExtOptions.getRunTimeOpts());
					
					//wlm
					if (copyExtOptions.getWlm() != null)
						origExtOptions.setWlm(copyExtOptions.getWlm());
				}
				
			}
		}
	}
	
	
	/**
	 * Updates the model SP portion from the parsed copy.
	 * @param copy the parsed procedure
	 * @param profile the connection profile
	 */
	protected void updateSPModel(DB2Procedure copy, IConnectionProfile profile){
		
		// Determine database definition (for qualifier quotation delimiters).
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		
		//update the model from the copy
		DB2Procedure sp = (DB2Procedure)routine;
		
		// update the routine portion first
		UpdateRoutineModel(copy, dbDef, sp);

		// Determine whether procedure was previously a native SQL SP.
		boolean isNativeSQL = false;
		// Native SQL is decided from the procedure after the routine-level update above, so that
		// update can affect the result.
		if (Utility.isNativeSQLSP(sp, profile)) {
			isNativeSQL = true;
		}
		String newVersion;

		// (We don't want the set the version if it is CALL SP.)
		if (isNativeSQL )
		{
			// Make sure we don't save a null version.
			newVersion = copy.getVersion();
			// Native SQL procedures always get a version, "V1" when the source gives none. Other
			// procedures always lose it.
			if (newVersion == null
					|| newVersion.length() == 0) {
				// Use default string if both version fields are blank/null.
				newVersion = "V1";
			}
			sp.setVersion(newVersion);
		} else {
			// Remove the version.
			sp.setVersion(null);
		}

		//MaxResult Set
		sp.setMaxResultSets(copy.getMaxResultSets());
		
		//OldSavePoint
		sp.setOldSavePoint(copy.isOldSavePoint());
		
		//DB Info
		sp.setDbInfo(copy.isDbInfo());
		
		//update the JavaOptions if in Java
		if (copy.getJavaOptions() != null){
			if (sp.getJavaOptions() != null){
				sp.getJavaOptions().setClassName(copy.getJavaOptions().getClassName());
			}else{
				sp.setJavaOptions(copy.getJavaOptions());
			}
		}	
		
		// Handle possible NULL input.
		sp.setNullInput(copy.isNullInput());
		
		//parameters
		//--vector in parms not in model
		Vector<Parameter> modelParms = new Vector<Parameter>();
		Iterator<Parameter> iter = sp.getParameters().iterator();
		while (iter.hasNext()){
			Parameter p = iter.next();
			modelParms.add(p);
		}
		
		Object []parameters = copy.getParameters().toArray();
		sp.getParameters().clear();
		if (parameters.length > 0){
			for (int i=0;i < parameters.length; i++){
				Object parm = parameters[i];
				//no check since we are modeling an SP not a UDF
					updateParameterModel(sp, (Parameter)parm);
			}
		}
		

		//do extend opts
		EList<DB2ExtendedOptions> extOptionsList = sp.getExtendedOptions();
		if (extOptionsList != null && extOptionsList.iterator().hasNext()){
			DB2ExtendedOptions extOptions = (DB2ExtendedOptions)extOptionsList.iterator().next();

			if (extOptions instanceof ZSeriesRoutineExtOptions){ //we should have ext options
				
				ZSeriesRoutineExtOptions copyExtOptions = null;
				ZSeriesRoutineExtOptions origExtOptions = null;
				
				if (copy.getExtendedOptions() != null && !copy.getExtendedOptions().isEmpty() && copy.getExtendedOptions().get(0) instanceof ZSeriesRoutineExtOptions ){
					copyExtOptions = (ZSeriesRoutineExtOptions)copy.getExtendedOptions().get(0);
					origExtOptions = (ZSeriesRoutineExtOptions)extOptions;
				
					//colid 
					String colid = copyExtOptions.getColid();
					// For procedures that are not native SQL, missing options are taken first from
					// the previous options and then from preference defaults. The parsed options
					// object then replaces the original at index 0.
					if (!isNativeSQL){
						if (colid == null) {
							if(origExtOptions.getColid()!=null)
								copyExtOptions.setColid(origExtOptions.getColid());
							else
								copyExtOptions.setColid(RoutinePreferences.getPreferenceStore().getDefaultString("SP_SQL_TAG_COLLID"));
						}
				
						//bindOpts
						if (copyExtOptions.getBindOpts() == null){
							if(origExtOptions.getBindOpts()!=null)
								copyExtOptions.setBindOpts(origExtOptions.getBindOpts());				
							else
								copyExtOptions.setBindOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_BIND_OPTIONS"));
						}
					}
					
					//buildName
					// If SQL SP, non-existant build name is okay (no commit required).
					// Otherwise, need to default to reasonable build utility name.
					if (!isNativeSQL){
						boolean nothingInModel = copyExtOptions.getBuildName() == null || copyExtOptions.getBuildName().length() == 0;
						// This value is true only when the previous build name is non-empty.
						// An empty previous value then gives the default.
						boolean somethingInOriginal = origExtOptions.getBuildName()!=null && 
													(origExtOptions.getBuildName() != null && origExtOptions.getBuildName().length()>0);
						if( nothingInModel && somethingInOriginal)
							copyExtOptions.setBuildName(origExtOptions.getBuildName());
						else if( nothingInModel && !somethingInOriginal)
							copyExtOptions.setBuildName(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BUILD_UTILITY_NAME"));
					}
					
					//buildSchema
					if (!isNativeSQL){
						boolean nothingInModel = copyExtOptions.getBuildSchema() == null || copyExtOptions.getBuildSchema().length() == 0;
						boolean somethingInOriginal = origExtOptions.getBuildSchema()!=null && 
													(origExtOptions.getBuildSchema() != null && origExtOptions.getBuildSchema().length()>0);
						if( nothingInModel && somethingInOriginal)
							copyExtOptions.setBuildSchema(origExtOptions.getBuildSchema());
						else if( nothingInModel && !somethingInOriginal)
							copyExtOptions.setBuildSchema(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BUILD_UTILITY_SCHEMA")); 
					}
					//Set build Owner default
					if (copyExtOptions.getBuildOwner() == null){
						if(origExtOptions.getBuildOwner()!=null)
							copyExtOptions.setBuildOwner(origExtOptions.getBuildOwner());
						else{
							String projName = ProjectHelper.getProject(sp).getName();
							copyExtOptions.setBuildOwner(RoutineProjectHelper.getBuildOwner(ProjectHelper.findProject(projName)));
						}
					}
				
					//preCompileOpts
					if (copyExtOptions.getPreCompileOpts() == null){
						if(origExtOptions.getPreCompileOpts()!=null)
							copyExtOptions.setPreCompileOpts(origExtOptions.getPreCompileOpts());
						else
							copyExtOptions.setPreCompileOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_PRECOMPILE_OPTIONS"));
					}
				
					//prelinkOpts
					if (copyExtOptions.getPrelinkOpts() == null){
						if(origExtOptions.getPrelinkOpts()!=null)
							copyExtOptions.setPrelinkOpts(origExtOptions.getPrelinkOpts());
						else
							copyExtOptions.setPrelinkOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_PRELINK_OPTIONS"));
					}
				
					//linkOpts
					if (copyExtOptions.getLinkOpts() == null){
						if(origExtOptions.getLinkOpts()!=null)
							copyExtOptions.setLinkOpts(origExtOptions.getLinkOpts());
						else
							copyExtOptions.setLinkOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_LINK_OPTIONS"));
					}
				
					//compileOpts
					if (copyExtOptions.getCompileOpts() == null){
						if(origExtOptions.getCompileOpts()!=null)
							copyExtOptions.setCompileOpts(origExtOptions.getCompileOpts());
						else
							copyExtOptions.setCompileOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_COMPILE_OPTIONS"));
					}
				
					//runtimeOpts
					if (copyExtOptions.getRunTimeOpts() == null){
						if(origExtOptions.getRunTimeOpts()!=null)
							copyExtOptions.setRunTimeOpts(origExtOptions.getRunTimeOpts());
						else
							copyExtOptions.setRunTimeOpts(RoutinePreferences.getPreferenceStore().getDefaultString("BLD_SQL_390_RUNTIME_OPTIONS"));
					}
				
					//for debug
					if (!isNativeSQL){
						copyExtOptions.setForDebug(((ZSeriesRoutineExtOptions) extOptions).isForDebug());
					}
				}
				
				// When the copy has no z/OS options, the original is kept with commit-on-return
				// turned off.
				if (copyExtOptions == null){ 
					((ZSeriesRoutineExtOptions) extOptions).setCommitOnReturn(false);
				}else{
					extOptionsList.remove(0);
					extOptionsList.add(0, copyExtOptions);
				}
				
			}
		}		
	}
	
	/**
	 * Adds a parameter to the routine's parameter list.
	 * @param sp the routine
	 * @param newParm the parameter to add
	 */
	public void updateParameterModel(DB2Routine sp, Parameter newParm){

        EList<Parameter> parms = sp.getParameters();
        parms.add(newParm);
	}

	/*
	 * @see org.eclipse.ui.texteditor.AbstractDocumentProvider#getSynchronizationStamp(java.lang.Object)
	 */
	@Override
	public long getSynchronizationStamp(Object element) {
		// A constant stamp keeps the editor from ever seeing the input as changed outside the
		// editor.
		return 0;
	}

	/*
	 * @see org.eclipse.ui.texteditor.AbstractDocumentProvider#createAnnotationModel(java.lang.Object)
	 */
	@Override
	protected IAnnotationModel createAnnotationModel(Object element)
			throws CoreException {
		
			// File inputs get the debugger model so breakpoints are shown. Other inputs use file
			// markers when a file has already been resolved, and an empty model otherwise.
			if (element instanceof FileEditorInput)
				annModel = new DebuggerMarkerAnnotationModel(((FileEditorInput)element).getFile(), 
						((FileEditorInput)element).getFile().getName());
			else if (iFile != null) {
				// This relies on iFile having been set by document creation, which happens before
				// annotation model creation.
				annModel = new ResourceMarkerAnnotationModel(iFile);
			} else {
				annModel = new AnnotationModel();
			}
				return annModel;
	}

	/*
	 * @see org.eclipse.ui.texteditor.AbstractDocumentProvider#getModificationStamp(java.lang.Object)
	 */
	@Override
	public long getModificationStamp(Object element) {
		return 0;
	}

	/*
	 * @see org.eclipse.ui.texteditor.AbstractDocumentProvider#isDeleted(java.lang.Object)
	 */
	@Override
	public boolean isDeleted(Object element) {
		return false;
	}

	/*
	 * @see org.eclipse.ui.texteditor.AbstractDocumentProvider#isModifiable(java.lang.Object)
	 */
	@Override
	public boolean isModifiable(Object element) {
		return bModifiable;
	}

	/*
	 * @see org.eclipse.ui.texteditor.AbstractDocumentProvider#isReadOnly(java.lang.Object)
	 */
	@Override
	public boolean isReadOnly(Object element) {
		return !bModifiable;
	}

	
	public IDocument getDocument() {
		return document;
	}
	
	public DB2Routine getRoutine(){
		return routine;
	}
	public void setEditor(RoutineEditor e){
		editor = e;
	}
	
	public RoutineEditor getEditor(){
		return editor;
	}
	
	
	protected IRunnableContext getOperationRunner(IProgressMonitor monitor) {
		
		// A single runner is created lazily and kept, and each call rebinds it to the current
		// monitor.
		if (fOperationRunner == null)
			fOperationRunner = new WorkspaceOperationRunner();
		fOperationRunner.setProgressMonitor(monitor);
		
		return fOperationRunner;
	}
	
	

}
