/*
 * Supplies the text and annotation model for the routine editor from a DB2 routine model. When an
 * input is opened, it becomes a string: create-procedure DDL is generated for Java procedures, and
 * other routines use their stored source body. On save, the edited text is parsed for the
 * connection's database platform, the parsed routine is copied field by field onto the loaded
 * routine, and that routine is persisted under a workspace rule. The loaded routine, its file and
 * the single document live in fields shared by all methods, so inputToStringHelper must run before
 * a save.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.cg.SPCodeMgr;
import com.ibm.datatools.routines.core.cg.SPCodeMgrFactory;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.db.parsers.sql.routines.db2.iseries.util.RoutineSourceEditUtilISeries;
import com.ibm.db.parsers.sql.routines.db2.luw.util.RoutineSourceEditUtilLUW;
import com.ibm.db.parsers.sql.routines.db2.zseries.util.RoutineSourceEditUtilZSeries;
import com.ibm.db.parsers.sql2003.SQLParseErrorInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.AnnotationModel;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.internal.editors.text.WorkspaceOperationRunner;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.AbstractDocumentProvider;
import org.eclipse.ui.texteditor.ResourceMarkerAnnotationModel;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Source;

public class RoutineDocumentProvider extends AbstractDocumentProvider {
	/**
	 * The one Document handed to the editor; setDocument replaces its text in place rather than
	 * creating a new instance, so anything already attached to it stays attached.
	 */
	protected Document document;
	protected Resource xmiResource;
	/**
	 * Set only when a file editor input is loaded; reportParserError places and clears its problem
	 * markers on this file.
	 */
	protected IFile iFile;
	protected IAnnotationModel annModel;
	/**
	 * Routine loaded from the current input; a save updates this object in place from the parsed
	 * text before persisting it.
	 */
	protected DB2Routine routine;
	/**
	 * Code manager used to generate create-procedure DDL for Java procedures, whose document text
	 * is produced from the model instead of a stored body.
	 */
	protected SPCodeMgr cm = SPCodeMgrFactory.getSPCodeMgr(0);
	/**
	 * True only after a file editor input was loaded; a null element leaves the previous value
	 * unchanged.
	 */
	protected boolean bModifiable = false;
	protected RoutineEditor editor;
	private WorkspaceOperationRunner fOperationRunner;

	/**
	 * Keeps the document in step with the model for Java routines: on a SET notification it
	 * regenerates the procedure DDL and replaces the whole document text. Other event types and
	 * non-Java routines are ignored, and any failure leaves the text as it was.
	 */
	class RoutineDocumentAdapter implements Adapter {

		public void notifyChanged(Notification n) {
			switch (n.getEventType()) {
				case Notification.SET : {
					if (routine.getLanguage().equalsIgnoreCase("Java")) {
						try {
							ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(routine);
							String body = cm.getCreateProcedureDDL(conInfo, (DB2Procedure) routine);
							document.set(body);
						} catch (Exception e) {
						}
					}
				}
			}
		}

		/**
		 * No target is recorded, so this always reports none and setTarget below discards its
		 * argument.
		 */
		public Notifier getTarget() {
			return null;
		}

		public void setTarget(Notifier newTarget) {
		}

		/**
		 * Answers true only when the type argument is itself a DB2Routine instance.
		 */
		public boolean isAdapterForType(Object type) {
			if (type instanceof DB2Routine) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	public RoutineDocumentProvider(RoutineEditor editor) {
		super();
		this.editor = editor;
	}

	/**
	 * Decides editability from the input kind, then builds the document from inputToStringHelper.
	 * On an exception the error is logged and the previous document field is returned, which is
	 * null if none was ever created.
	 */
	protected IDocument createDocument(Object element) throws CoreException {
		try {
			if (element != null) {
				if (element instanceof FileEditorInput)
					bModifiable = true;
				else
					bModifiable = false;
			}
			document = new Document(inputToStringHelper(element));
		}
		catch (Exception e) {
			RoutinesPlugin.getDefault().writeLog(
				IStatus.ERROR, IStatus.OK, e.getMessage(), e);
		}
		return document;
	}

	/**
	 * Reloads the text for the element and pushes it into the existing document, firing the
	 * about-to-be-replaced and replaced events around the set so listeners see one content
	 * replacement. It assumes createDocument has already created the document.
	 */
	public IDocument setDocument(Object element) throws CoreException {

		try {
			Document newDocument = new Document(inputToStringHelper(element));
			fireElementContentAboutToBeReplaced(element);
			document.set(newDocument.get());
			fireElementContentReplaced(element);
		}
		catch (Exception e) {
			RoutinesPlugin.getDefault().writeLog(
				IStatus.ERROR, IStatus.OK, e.getMessage(), e);
		}

		return document;
	}
	
	public IAnnotationModel getAnnotationModel(Object element) {

		return annModel;
	}

	/**
	 * Turns an editor input into editor text and, as a side effect, sets the routine field (and
	 * iFile for file inputs). File inputs load the routine from the file; RoutineInput supplies
	 * the routine directly. Any failure is logged and the result is the empty string.
	 */
	private String inputToStringHelper(Object object) {
		String body = "";
		
		try {
			if (object instanceof FileEditorInput) {
				iFile = ((FileEditorInput) object).getFile();
				routine = RoutinePersistence.loadDB2Routine(iFile);
				if (routine != null) {
					if(routine instanceof DB2Procedure) {
						// A new adapter is attached on every load of a procedure, so later SET
						// changes on a Java procedure rewrite the document.
						routine.eAdapters().add(new RoutineDocumentAdapter());
						if (routine.getLanguage().equalsIgnoreCase("Java")) {
							DB2Procedure sp = (DB2Procedure) routine;
							ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(sp);
							body = cm.getCreateProcedureDDL(conInfo, sp);
						} else {
							Source source = routine.getSource();
							if (source != null) {
								// For non-Java procedures the adapter also goes on the Source
								// object. Because the adapter only acts on Java routines, these
								// notifications leave the text unchanged.
								source.eAdapters().add(new RoutineDocumentAdapter());
								body = source.getBody();
							}
						}
					} else if (routine instanceof DB2UserDefinedFunction) {
						if (routine.getSource() != null) {
							body =  routine.getSource().getBody();
						}						
					}
				}
			} else if (object instanceof RoutineInput) {
				routine = ((RoutineInput) object).getRoutine();
				// Non-Java routine and function inputs are read from storage; the stream is read
				// to its end and closed. Bytes are decoded with the platform charset.
				if (!routine.getLanguage().equalsIgnoreCase("Java") || !(routine instanceof DB2Procedure)) {
					try {
						InputStream inputStream = ((RoutineInput) object).getStorage().getContents();
						try {
							int buffersize = inputStream.available();
							// available() may return 0. A zero-length buffer would make read
							// return 0 forever and the loop would never end, so the buffer holds
							// at least one byte.
							byte[] buffer = new byte[Math.max(buffersize, 1)];
							ByteArrayOutputStream out = new ByteArrayOutputStream();
							int n;
							while ((n = inputStream.read(buffer)) != -1)
								out.write(buffer, 0, n);
							body = new String(out.toByteArray());
						} finally {
							inputStream.close();
						}
					} catch (Exception e) {
						RoutinesPlugin.getDefault().writeLog(
							IStatus.ERROR, IStatus.OK, e.getMessage(), e);
					}
				} else {
					// Java procedures from a RoutineInput get generated DDL instead of storage
					// contents, matching the file-input path.
					ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(routine);
					body = cm.getCreateProcedureDDL(conInfo, (DB2Procedure) routine);
				}
			}
		}
		catch (Exception e) {
			RoutinesPlugin.getDefault().writeLog(
					IStatus.ERROR, IStatus.OK, e.getMessage(), e);
		}

		return body;
	}
	
	/**
	 * Parses and merges the edited text into the routine first. A parse or name failure in
	 * updateSource throws before anything is written. The routine is then persisted while holding
	 * the workspace build rule.
	 */
	protected void doSaveDocument(IProgressMonitor monitor, 
								Object element, 
								IDocument document, 
								boolean overwrite) throws CoreException {

		try {
			updateSource(routine);
			// The build rule serializes the save with other workspace operations that use the same
			// rule.
			ISchedulingRule rule= ResourcesPlugin.getWorkspace().getRuleFactory().buildRule();
			try 
			{
				Platform.getJobManager().beginRule(rule, null);
				RoutinePersistence.save(routine);
			}
			catch (Exception e) {
				// Save failures are shown in a dialog and rethrown, so the caller does not see the
				// save as completed.
				MessageDialog.openError(null, RoutinesMessages.MQ_UDF_ERROR_TITLE, e.getMessage());
				throw new CoreException(new Status(IStatus.ERROR, "com.ibm.datatools.routines", 0, e.getMessage(), e));
			}
			finally {
				 // Always released in finally, so a failed save does not leave the rule held by
				 // this thread.
				 Platform.getJobManager().endRule(rule);						
			}
			
		} catch (CoreException e) {
			throw e;
		}
	}

	/**
	 * Writes the document text into the routine's source, creating the Source if absent. It then
	 * parses that text with the parser for the connection's platform (LUW, z/OS or iSeries).
	 * Whenever the text is rejected, the previous body is restored before throwing, so the model
	 * keeps its last good source.
	 */
	private void updateSource(DB2Routine r) throws CoreException {
		String projName = ProjectHelper.getProject(r).getName();
		Source s = null;
		
		if (r.getSource() == null)
			s = ModelFactory.getInstance().createSource(r);
		else
			s = r.getSource();
		String oldBody = s.getBody();
		String newBody = getDocument().get();
		s.setBody(newBody);

		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(routine);
		DB2Routine newRoutine = null;
		
		// Filled by the platform parser with SQLParseErrorInfo entries; these become file markers
		// through reportParserError.
		ArrayList parseErrorList = new ArrayList();
		try{
			// If the connection matches none of the three platforms, newRoutine stays null and the
			// save is rejected below as a parse failure.
			if (Utility.isUNO(conInfo))
					newRoutine = RoutineSourceEditUtilLUW.parseLUW(newBody, parseErrorList);
			else if (Utility.isDBZOS(conInfo))
					newRoutine = RoutineSourceEditUtilZSeries.parseZSeries(newBody, parseErrorList);
			else if (Utility.isDB400(conInfo))
					newRoutine = RoutineSourceEditUtilISeries.parseISeries(newBody, parseErrorList);
		} catch (RuntimeException e){
			s.setBody(oldBody);
			reportParserError(parseErrorList);
			throw new CoreException(new Status(2, "com.ibm.datatools.routines", 0, RoutinesMessages.MSG_ERRPR_108, null));		
		}

		// If the parser fails to parse the newly changed source
		if (newRoutine == null || "Java".equalsIgnoreCase(newRoutine.getLanguage())) {
			// set the body to the oldvalue
			s.setBody(oldBody);
			// Markers are refreshed before throwing so the user sees where parsing stopped.
			reportParserError(parseErrorList);
			throw new CoreException(new Status(2, "com.ibm.datatools.routines", 0, RoutinesMessages.MSG_ERRPR_108, null));		
		} else {

			// A procedure keeping its name (ignoring case) is merged directly. A renamed one is
			// merged only if no other procedure in the project has the new name.
			if (newRoutine instanceof DB2Procedure) {
				if (newRoutine instanceof DB2Procedure) {
					if (r.getName().equalsIgnoreCase(
							newRoutine.getName())) {
						updateSPModel((DB2Procedure) newRoutine, conInfo);
					} else {
						boolean unique= ModelUtil.isUniqueInProject((DB2Procedure) newRoutine, projName, conInfo);
						if (!unique) {
							// set the body to the oldvalue
							s.setBody(oldBody);
							DB2Procedure procedure = (DB2Procedure) r;
							// Builds the qualified name for the z/OS message, with a schema prefix
							// only when the schema is explicit. For example, schema S and new name
							// P become S.P after SQL formatting of each part.
							final ReuseStringBuffer sb = ReuseStringBuffer.getBuffer(128);
							if (!r.isImplicitSchema() && r.getSchema() != null) {
								sb.append(SQLIdentifier.toSQLFormat(r.getSchema().getName(), conInfo)).append('.');
							}			    
							sb.append(SQLIdentifier.toSQLFormat(newRoutine.getName(), conInfo));
											
							final Object[] subs= { ReuseStringBuffer.toString(sb) };
											
							String errorMsg;
							if (Utility.isDBZOS(conInfo)){
								errorMsg= NLS.bind(RoutinesMessages.MSG_ERROR_106, subs);
							} else {
								// Non-z/OS platforms report the original name with its parameter
								// count; for example, a procedure with two parameters gives subs1
								// of its name and 2.
								Object[] subs1 = { r.getName(),
										new Integer(r.getParameters().size()) };
								errorMsg= NLS.bind(RoutinesMessages.MSG_ERROR_105, subs1);
							}
							throw new CoreException(new Status(2, "com.ibm.datatools.routines", 0, errorMsg, null));		
						} else {
							updateSPModel((DB2Procedure) newRoutine, conInfo);
						}
					}
				}
			} else if(newRoutine instanceof DB2UserDefinedFunction) {
				updateUDFModel((DB2UserDefinedFunction) newRoutine, conInfo);
			}
			// Report parse error if exists
			reportParserError(parseErrorList);
		}
	}

	/**
	 * Deletes the file's existing problem markers (not subtypes) and adds one marker per parse
	 * error at its starting line. It runs on both failed and successful parses, so stale markers
	 * from an earlier save are cleared.
	 */
	private void reportParserError(ArrayList parseErrorList) throws CoreException{
		iFile.deleteMarkers(IMarker.PROBLEM, false, IResource.DEPTH_ONE);
		if (parseErrorList != null && !parseErrorList.isEmpty()) {
			Iterator itParseErrors = parseErrorList.iterator();
			while (itParseErrors.hasNext()) {
				SQLParseErrorInfo parseErrorInfo = (SQLParseErrorInfo)itParseErrors.next();
				Utility.createMarker(parseErrorInfo.getParserErrorMessage(),
						parseErrorInfo.getLineNumberStart(), iFile);
			}
		}	
	}
	
	/**
	 * Copies the shared routine attributes and the function-specific attributes from the parsed
	 * copy onto the loaded function. It then rebuilds the parameter list from the copy's
	 * parameters.
	 */
	private void updateUDFModel(DB2UserDefinedFunction copy, ConnectionInfo conInfo) {

		DB2UserDefinedFunction udf = (DB2UserDefinedFunction) routine;
		UpdateRoutineModel(copy, conInfo, udf);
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
		udf.setReturnScaler(copy.getReturnScaler());
		udf.setReturnTable(copy.getReturnTable());
		
		// Snapshot of the old parameters, taken before the clear below empties the live list, so
		// locator flags can still be looked up by name.
		Vector modelParms = new Vector();
		Iterator iter = udf.getParameters().iterator();
		while (iter.hasNext()) modelParms.add(iter.next());

		Object[] parameters = copy.getParameters().toArray();
		udf.getParameters().clear();
		if (parameters.length > 0) {			
			for (int i = 0; i < parameters.length; i++) {
				Object parm = parameters[i];
				// Exact, case-sensitive name match. When a parameter matches an old one, it keeps
				// the old locator flag; unmatched parameters keep the flag the parser gave them.
				int j = 0;
				for (j = 0; j < modelParms.size(); j++)
					if (((Parameter)parm).getName().equals(((Parameter)modelParms.elementAt(j)).getName()))
						break;

				if (j < modelParms.size()) {
					updateParameterModel(udf, (Parameter)parm);
					((Parameter)parm).setLocator(((Parameter)modelParms.elementAt(j)).isLocator());
				} else {
					updateParameterModel(udf, (Parameter)parm);
				}
			}
		}
	}

	/**
	 * Copies attributes shared by procedures and functions from copy onto rt, using SQL as the
	 * language when the parsed copy has none. Names and schemas are compared in catalog format, so
	 * a change in the source only counts as a rename when its catalog form differs.
	 */
	private void UpdateRoutineModel(DB2Routine copy, ConnectionInfo conInfo, DB2Routine rt) {
		rt.setParameterStyle((copy.getParameterStyle()));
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

		if (copy.getName() == null)
			routine.setName(null);
		else {
			boolean nameChanged = false;
			String spName = rt.getName();
			String spSchema = null;
			if (rt.getSchema() != null)
			    spSchema = rt.getSchema().getName();
			
			String routineNameInSource = copy.getName();
			String routineNameInDB = SQLIdentifier.toCatalogFormat(routineNameInSource, conInfo);
			// Example: if the source name maps to a different catalog name than the one stored in
			// the model, nameChanged is set to true.
			if (!routineNameInDB.equals(spName))
				nameChanged = true;

			String schemaNameInSource = null;
			if (copy.getSchema() != null)
				schemaNameInSource = copy.getSchema().getName();
			
			String schemaNameInDB = null;
			if (schemaNameInSource != null) {
				schemaNameInDB = SQLIdentifier.toCatalogFormat(schemaNameInSource, conInfo);
			}
			
			// A schema counts as changed when the source names a different one, or when the source
			// omits a schema while the model has one.
			if (schemaNameInDB != null && !schemaNameInDB.equals(spSchema)) {				
				nameChanged = true;
			} else if (schemaNameInDB == null && spSchema != null) {
				nameChanged = true;
			}
			
			// A rename marks the first extended options entry as not built and clears the specific
			// name. Because the specific-name block below runs afterwards, a specific name given
			// in the source is still applied.
			if (nameChanged) {
				rt.setName(routineNameInDB);
				ModelUtil.updateRoutineSchema(rt, schemaNameInDB);

				EList extendedOpts = rt.getExtendedOptions();
				if(extendedOpts != null && extendedOpts.iterator().hasNext()) {
					((DB2ExtendedOptions) extendedOpts.iterator().next()).setBuilt(false);
				}
				
				rt.setSpecificName(null);
			}
		}
		
		if (copy.getSpecificName() != null) {
			String specificNameInSource = copy.getSpecificName();
			String specificNameInDB = null;
			// The identifier delimiter is the first character of the connection's quote string,
			// defaulting to a double quote when the connection gives none.
			String qs = conInfo.getIdentifierQuoteString();
			char delim = '"';
			if (qs != null && qs.length() > 0) {
				delim = qs.charAt(0);
			}
			int dot = SmartUtil.getDot(specificNameInSource, true, delim);
			String unqualifiedSpecific = specificNameInSource;
			// When getDot returns a non-negative position, only the text after it is kept; for
			// example, S.SPEC gives SPEC, which is then converted to catalog format.
			if(dot > -1) {
				unqualifiedSpecific = specificNameInSource.substring(dot + 1);
			}
			specificNameInDB = SQLIdentifier.toCatalogFormat(unqualifiedSpecific, conInfo);
			rt.setSpecificName(specificNameInDB);
		} else {
			if(copy.getSpecificName() == null) {
				rt.setSpecificName(null);
			}
		}
		// The routine takes the parsed copy's Source object rather than the one updateSource
		// edited.
		rt.setSource(copy.getSource());
	}

	/**
	 * Merges a parsed procedure into the loaded one. Native SQL procedures get the copy's version,
	 * or V1 when the copy has none; other procedures have their version cleared.
	 */
	private void updateSPModel(DB2Procedure copy, ConnectionInfo conInfo) {
		DB2Procedure sp = (DB2Procedure) routine;
		UpdateRoutineModel(copy, conInfo, sp);
		boolean isNativeSQL = false;
		if (Utility.isNativeSQLSP(sp, conInfo))
			isNativeSQL = true;
		if (isNativeSQL) {
			String newVersion = copy.getVersion();
			if (newVersion == null || newVersion.length() == 0)
				newVersion = "V1";
			sp.setVersion(newVersion);
		} else
			sp.setVersion(null);
		
		sp.setMaxResultSets(copy.getMaxResultSets());
		sp.setOldSavePoint(copy.isOldSavePoint());
		sp.setDbInfo(copy.isDbInfo());
				
		// An existing Java options object keeps everything except its class name, which comes from
		// the copy; only a missing one is replaced by the copy's options.
		if (copy.getJavaOptions() != null) {
			if (sp.getJavaOptions() != null)
				sp.getJavaOptions().setClassName(copy.getJavaOptions().getClassName());
			else
				sp.setJavaOptions(copy.getJavaOptions());			
		}

		sp.setNullInput(copy.isNullInput());
		
		Vector modelParms = new Vector();
		Iterator iter = sp.getParameters().iterator();
		while (iter.hasNext()) modelParms.add(iter.next());

		Object[] parameters = copy.getParameters().toArray();
		sp.getParameters().clear();
		if (parameters.length > 0) {			
			for (int i = 0; i < parameters.length; i++) {
				Object parm = parameters[i];
				updateParameterModel(sp, (Parameter) parm);
			}
		}
		// For z/OS extended options, the build, bind, compile, link and debug settings come from
		// the existing options, not the parsed text. The copy's options, carrying those settings,
		// then replace the first entry. When the copy has no z/OS options, the existing entry
		// stays with commit-on-return set to false.
		EList extOptionsList = sp.getExtendedOptions();
		if (extOptionsList != null && extOptionsList.iterator().hasNext()) {
			DB2ExtendedOptions extOptions = (DB2ExtendedOptions) extOptionsList.iterator().next();
			if(extOptions instanceof ZSeriesRoutineExtOptions) {

			ZSeriesRoutineExtOptions copyExtOptions = null;
			// An empty list leaves copyExtOptions null.
			if(copy.getExtendedOptions() != null  && !copy.getExtendedOptions().isEmpty() && copy.getExtendedOptions().get(0) instanceof ZSeriesRoutineExtOptions)			
				copyExtOptions = (ZSeriesRoutineExtOptions)copy.getExtendedOptions().get(0);
			
			if(copyExtOptions != null ) {
				copyExtOptions.setBindOpts(extOptions.getBindOpts());
				copyExtOptions.setBuildName(((ZSeriesRoutineExtOptions)extOptions).getBuildName());
				copyExtOptions.setBuildSchema(((ZSeriesRoutineExtOptions)extOptions).getBuildSchema());
				copyExtOptions.setBuildOwner(((ZSeriesRoutineExtOptions)extOptions).getBuildOwner());
				copyExtOptions.setPreCompileOpts(((ZSeriesRoutineExtOptions)extOptions).getPreCompileOpts());
				copyExtOptions.setPrelinkOpts(((ZSeriesRoutineExtOptions)extOptions).getPrelinkOpts());
				copyExtOptions.setLinkOpts(((ZSeriesRoutineExtOptions)extOptions).getLinkOpts());
				copyExtOptions.setCompileOpts(((ZSeriesRoutineExtOptions)extOptions).getCompileOpts());
				copyExtOptions.setForDebug(((ZSeriesRoutineExtOptions)extOptions).isForDebug());
			}
			
			if(copyExtOptions == null){				
				((ZSeriesRoutineExtOptions)extOptions).setCommitOnReturn(false);
			} else {
				extOptionsList.remove(0);
				extOptionsList.add(0, copyExtOptions);
			}						
			}
		}
	}
	
	/**
	 * Appends the parameter to the routine's parameter list; both merge methods call this once per
	 * parsed parameter, in source order.
	 */
	public void updateParameterModel(DB2Routine sp, Parameter newParm) {
		EList parms = sp.getParameters();		
		parms.add(newParm);
	}



	/**
	 * A constant stamp; getModificationStamp also returns 0, so the two stamps never differ.
	 */
	public long getSynchronizationStamp(Object element) {

		return 0;
	}

	/**
	 * File editor inputs get a debugger marker model on their file. Otherwise a resource marker
	 * model is used if a file was loaded earlier, and a plain in-memory model when none was.
	 */
	protected IAnnotationModel createAnnotationModel(Object element)
		throws CoreException {

		if (element instanceof FileEditorInput)
			annModel =
				new DebuggerMarkerAnnotationModel(
					((FileEditorInput) element).getFile(),
					((FileEditorInput) element).getFile().getName());
		else if (iFile != null)
			annModel = new ResourceMarkerAnnotationModel(iFile);
		else
			annModel = new AnnotationModel();
		return annModel;
	}

	public long getModificationStamp(Object element) {

		return 0;
	}

	/**
	 * Deletion of the underlying element is never reported.
	 */
	public boolean isDeleted(Object element) {

		return false;
	}

	public boolean isModifiable(Object element) {

		return bModifiable;
	}

	public boolean isReadOnly(Object element) {

		return !bModifiable;
	}

	public IDocument getDocument() {
		return document;
	}

	public DB2Routine getRoutine() {
		return routine;
	}

	public void setEditor(RoutineEditor editor) {
		this.editor = editor;
	}

	public RoutineEditor getEditor() {
		return editor;
	}
	
	/**
	 * Returns the operation runner, created on first use, synchronized by the given progress
	 * monitor.
	 * 
	 * @param progressMonitor the progress monitor used to synchronize the operation
	 * @return the operation runner
	 */
	protected IRunnableContext getOperationRunner(IProgressMonitor progressMonitor) {
		if (fOperationRunner == null)
			fOperationRunner= new WorkspaceOperationRunner();
		// The monitor is replaced on every call, so the shared runner reports to whichever caller
		// asked last.
		fOperationRunner.setProgressMonitor(progressMonitor);
		return fOperationRunner;
	}
	

}
