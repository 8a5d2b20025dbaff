package com.ibm.datatools.routines.plsql.editor;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.editors.RoutineDocumentProvider;
import com.ibm.datatools.routines.plsql.Activator;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.parsers.util.plsql.MessageInfo;
import com.ibm.db.parsers.util.plsql.PLSQLParsedVariables;
import com.ibm.db.parsers.util.plsql.PLSQLParserManagerMessages;
import com.ibm.db.parsers.util.plsql.PLSQLStatementInfo;
import com.ibm.db.parsers.util.plsql.ParserManagerForPLSQL;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;

/**
 * PLSQL Implementation of RoutineDocumentProvider class.
 */
public class PLSQLRoutineDocumentProvider extends RoutineDocumentProvider {

	protected PLSQLRoutineEditor editor;

	/**
	 * Parameterized constructor for PLSQLRoutineDocumentProvider
	 * 
	 * @param editor reference to PLSQLRoutineEditor
	 */
	public PLSQLRoutineDocumentProvider(PLSQLRoutineEditor editor) {
		this.editor = editor;
	}

	/**
	 * This method gets the routine type and calls the respective updateModel method.
	 */
	@Override
	protected void updateSource(DB2Routine dbRoutine) throws Exception {

		// String that hold the Project Name
		String projName = ProjectHelper.getProject(dbRoutine).getName();

		// reference to IConnectionProfile
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(dbRoutine));

		// reference to DatabaseDefinition
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);

		DB2Source dbSource = null;

		// A new source is created only when the routine has none; the parse below still checks
		// getSource() and so runs in both cases.
		if (dbRoutine.getSource() == null) {
			dbSource = ModelFactory.getInstance().createSource(dbRoutine);
		} else {
			dbSource = (DB2Source) dbRoutine.getSource();
		}
		// store the document text as the new source body
		String newBody = getDocument().get();
		dbSource.setBody(newBody);

		// the edited text body that is parsed below
		String routineBody = newBody;
		String routineSchemaName = null;
		String routineName = null;
		boolean parserHadErrors = false;

		ParserManagerForPLSQL pm = new ParserManagerForPLSQL(dbDef);
		ArrayList<String> parseErrorList = new ArrayList<String>();
		PLSQLStatementInfo result = null;
		List<PLSQLParsedVariables> parmResult = null;
		// If this routine has a source associated with it,
		// use the parser to get information from the new body
		try {
			// The parser choice tests the inherited routine field, not dbRoutine; if it is neither
			// a procedure nor a function, result stays null and the next line throws, which the
			// catch records as a parse error.
			if (dbRoutine.getSource() != null) {

				if (routine instanceof DB2Procedure) {
					result = pm.getProcedure(routineBody);
				} else if (routine instanceof DB2UserDefinedFunction) {
					result = pm.getFunction(routineBody);
				}

				int rtLineNumber = result.getLineNumber();

				// A CREATE statement found after line 1 means text such as a comment precedes it;
				// the user is warned but the save continues.
				if (rtLineNumber > 1) {

					MessageDialog msgDialog = new MessageDialog(
							Activator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
							PLSQLParserManagerMessages.saveWarning, null,
							PLSQLParserManagerMessages.commentAboveCREATEWarning, MessageDialog.WARNING,
							new String[] { IDialogConstants.OK_LABEL }, 0);

					msgDialog.open();
				}

			}
		} catch (Exception pe) {

			// Parse failures do not stop the model update; the error is raised only at the end,
			// after the routine has been rebuilt from whatever was parsed.
			parserHadErrors = true;
			parseErrorList.add(pe.getMessage());

		}

		String returnTypeName = null;
		// With no parse result, name and schema stay null, so the copy keeps the old name and its
		// schema is made implicit.
		if (result != null) {
			routineSchemaName = SQLIdentifier.toCatalogFormat(result.getSchema(), dbDef);
			routineName = SQLIdentifier.toCatalogFormat(result.getName(), dbDef);
			parmResult = result.getParams();
			returnTypeName = result.getReturnType();
		}

		DB2Routine newRoutine = null;

		if (dbRoutine instanceof DB2Procedure || dbRoutine instanceof DB2UserDefinedFunction) {
			if (dbRoutine instanceof DB2Procedure) {
				// Changes are made on a copy first, so a name clash detected below can abort
				// before the editor's routine is touched.
				newRoutine = ModelUtil.getCopy((DB2Procedure) dbRoutine);
			} else {
				newRoutine = ModelUtil.getCopy((DB2UserDefinedFunction) dbRoutine);
			}

			// Parameters are cleared on the copy because the parsed list is rebuilt on dbRoutine,
			// not on the copy.
			newRoutine.getParameters().clear();

			if (!dbRoutine.isImplicitSchema() && dbRoutine.getSchema() != null) {
				newRoutine.setSchema((Schema) EcoreUtil.copy(dbRoutine.getSchema()));
			}

			if (routineName != null && routineName.trim().length() != 0) {

				newRoutine.setName(routineName);
			}

			if (routineSchemaName != null && routineSchemaName.trim().length() != 0) {

				// If the orignal schema object was implicit (not populated in
				// DB2Routine) but the schema got updated, make sure to create/populate
				// the schema object with the schema name
				if (!newRoutine.isImplicitSchema() && newRoutine.getSchema() != null) {
					// An explicit schema copied from the original is renamed in place; otherwise a
					// new schema object is created to carry the parsed name.
					newRoutine.getSchema().setName(routineSchemaName);
				} else {
					Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
					schema.setName(routineSchemaName);
					newRoutine.setSchema(schema);
				}

				newRoutine.setImplicitSchema(false);
			} else {
				// Make the routine schema implicit
				newRoutine.setSchema(null);
				newRoutine.setImplicitSchema(true); // mark it as implicit
			}

			// give the copy a new source holding the edited body
			Source newSource = DB2ModelFactory.eINSTANCE.createDB2Source();
			newSource.setBody(newBody);
			newRoutine.setSource(newSource);

			if (newRoutine instanceof DB2Procedure) {
				// Only a rename needs the uniqueness check; keeping the same name updates the
				// model directly.
				if (dbRoutine.getName().equals(newRoutine.getName())) {
					updateSPModel((DB2Procedure) newRoutine, profile);

				} else {
					// Make sure an object with the same name and # of parms does not already
					// exist. Error if it does.
					boolean unique = ModelUtil.isUniqueInProject((DB2Procedure) newRoutine, projName, profile);

					if (!unique) {
						// uh oh, exists, not allowed
						Object[] subs1 = { dbRoutine.getName(),
								Integer.valueOf(dbRoutine.getParameters().size()) };

						String errorMsg = NLS.bind(RoutinesMessages.MSG_ERROR_105, subs1);

						// The dialog reports the original name and parameter count, and the thrown
						// exception stops the save before parameters are rebuilt.
						MessageDialog.openError(Activator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
								RoutinesMessages.MQ_UDF_ERROR_TITLE, errorMsg);

						throw new Exception(errorMsg);
					} else {
						updateSPModel((DB2Procedure) newRoutine, profile);
					}
				}
			} else if (newRoutine instanceof Function) {
				// The return type is taken from the parsed text; if none was parsed, the copy gets
				// no return scalar here.
				updateUDFCopyReturnType((Function) newRoutine, dbDef, returnTypeName);

				updateUDFModel((DB2UserDefinedFunction) newRoutine, profile);
			}

			// rebuild the parameters of the passed routine from the parsed body
			dbRoutine.getParameters().clear(); // initialize to empty EList

			if (parmResult != null) {

				String parameterName = null;
				Iterator<PLSQLParsedVariables> iter = parmResult.iterator();

				while (iter.hasNext()) {
					PLSQLParsedVariables curResult = (PLSQLParsedVariables) iter.next();
					parameterName = curResult.getVarName();
					ParameterMode mode = null;

					// Runs of spaces between words collapse to one, so "IN   OUT" matches the IN
					// OUT check below.
					String varMode = curResult.getMode().trim().replaceAll("\\b\\s{2,}\\b", " "); //$NON-NLS-1$ //$NON-NLS-2$

					if (varMode.equalsIgnoreCase("IN OUT")) { //$NON-NLS-1$
						mode = ParameterMode.INOUT_LITERAL;
					} else {
						mode = ParameterMode.get(varMode);
					}

					String varType = curResult.getVarType();

					if (varType != null) // if a parameter type was parsed...
					{
						String[] typeParms = pm.parseTypeParms(varType);
						// The object type passed to the type lookup differs for procedures and
						// functions.
						int objectType = 5;

						if (dbRoutine instanceof Function) {
							objectType = 7;
						}

						// look up the parameter type by its SQL name,
						// e.g., "INTEGER" or "DOUBLE PRECISION"
						ParameterType pt = ParameterUtil.getParameterTypeBySQLName(varType, dbDef, "PL/SQL", //$NON-NLS-1$
								objectType);

						Parameter parameter;
						// A type name unknown to the PL/SQL definition is treated as a distinct
						// type.
						if (pt == null) {
							// if this is a distinct type, create one in the model
							DataType dt = ModelFactory.getInstance().createDistinctType(varType);
							parameter = ModelFactory.getInstance().createParameter(dbRoutine, dt, false);
						} else {
							// it's an intrinsic data type, create it in the model
							parameter = ModelFactory.getInstance().createParameter(dbRoutine, pt);
						}

						if (parameter != null) {
							parameter.setName(parameterName); // name the parameter

							// set the mode after parameter was created (above)
							parameter.setMode(mode);
							setParameterParameters(dbDef, parameter, typeParms);
						}
					}
				}
			}
		}

		if (parserHadErrors) {
			Exception e = new Exception(RoutinesMessages.MSG_ERRPR_108);
			reportParserError(parseErrorList, e);
			throw e;
		}
	}

	/**
	 * This method creates the return type of the UDF copy.
	 * 
	 * @param newRoutine
	 * @param dbdef
	 * @param returnTypeName
	 * @return status true or false
	 */
	private boolean updateUDFCopyReturnType(Function newRoutine, DatabaseDefinition dbdef, String returnTypeName) {
		Parameter parameter = null;
		ParserManagerForPLSQL pm = new ParserManagerForPLSQL();
		String[] typeParms = pm.parseTypeParms(returnTypeName);

		ParameterType pt = ParameterUtil.getParameterTypeBySQLName(returnTypeName, dbdef, "PL/SQL", 7); //$NON-NLS-1$

		// Nothing is created when typeParms is null; the method then returns false and the return
		// scalar is left unset.
		if ((pt != null) && (typeParms != null)) {
			// it's an intrinsic data type, create it in the model
			parameter = ModelFactory.getInstance().createReturnScalar(newRoutine, ModelUtil.getCopy(pt.getType()), false);
			setParameterParameters(dbdef, parameter, typeParms);
		} else if ((pt == null) && (typeParms != null)) {
			// if this is a distinct type, create one in the model
			DataType dt = ModelFactory.getInstance().createDistinctType(returnTypeName);
			parameter = ModelFactory.getInstance().createReturnScalar(newRoutine, dt);
			setParameterParameters(dbdef, parameter, typeParms);
		}

		if (parameter != null) {
			return true;
		}
		return false;
	}

	/**
	 * This method sets length, precision and scale of the parameter's data type
	 * 
	 * @param dbDef    reference to DatabaseDefinition
	 * @param parm     reference to Parameter
	 * @param typeParm parsed type parameters
	 */
	private void setParameterParameters(DatabaseDefinition dbDef, Parameter parm, String[] typeParm) {

		// DB2 and other servers use different fallbacks when no usable size is given.
		DB2Version dbv = DB2Version.getSharedInstance(dbDef);

		DataType dt = parm.getDataType();

		// set additional information (length, scale, precision)
		if (ParameterUtil.isLengthSupported(dbDef, dt)) {
			// use the length given to the type, if any
			if (typeParm[1] != null) {
				try {
					// is a number specified?
					int len = (Integer.parseInt(typeParm[1]));
					ParameterUtil.setLength(dt, len);
				} catch (NumberFormatException e) {
					// not a number: use the default length on DB2, else the max length
					if (dbv.isDB2()) {
						ParameterUtil.setDefaultLength(dbDef, dt);
					} else {
						ParameterUtil.setMaxLength(dbDef, dt);
					}
				}
			} else {
				// no length given: pick one based on the type
				if (dbv.isDB2()) {
					if (dt.getName().equalsIgnoreCase("CHAR") || dt.getName().equalsIgnoreCase("CHARACTER")) { //$NON-NLS-1$ //$NON-NLS-2$
						ParameterUtil.setMaxLength(dbDef, dt);
					} else if (dt.getName().equalsIgnoreCase("VARCHAR") || //$NON-NLS-1$
							dt.getName().equalsIgnoreCase("CHARACTER VARYING") || dt.getName().equalsIgnoreCase("CHAR VARYING")) { //$NON-NLS-1$ //$NON-NLS-2$
						// On DB2 a VARCHAR without a length is given 4096, while CHAR gets the
						// maximum length.
						ParameterUtil.setLength(dt, 4096);
					} else {
						ParameterUtil.setDefaultLength(dbDef, dt);
					}
				} else {
					ParameterUtil.setMaxLength(dbDef, dt);
				}
			}

		} else if (ParameterUtil.isPrecisionSupported(dbDef, dt)) {
			if (typeParm[1] != null) {
				try {
					int p = (Integer.parseInt(typeParm[1]));
					ParameterUtil.setPrecision(dt, p);
				} catch (NumberFormatException e) {
					// use default precision on DB2, else max precision
					if (dbv.isDB2()) {
						ParameterUtil.setDefaultPrecision(dbDef, dt);
					} else {
						ParameterUtil.setMaxPrecision(dbDef, dt);
					}
				}
			} else {
				// use default precision on DB2, else max precision
				if (dbv.isDB2()) {
					ParameterUtil.setDefaultPrecision(dbDef, dt);
				} else {
					ParameterUtil.setMaxPrecision(dbDef, dt);
				}
			}

			// always set scale if precision is...
			if (ParameterUtil.isScaleSupported(dbDef, dt)) {
				if (typeParm[2] != null) {
					try {
						int s = (Integer.parseInt(typeParm[2]));
						ParameterUtil.setScale(dt, s);
					} catch (NumberFormatException e) {
						// use default precision as scale on DB2, else max scale
						if (dbv.isDB2()) {
							// On DB2 a missing or non-numeric scale is set to the type's default
							// precision value.
							ParameterUtil.setScale(dt, (ParameterUtil.getDefaultPrecision(dbDef, dt)));
						} else {
							ParameterUtil.setMaxScale(dbDef, dt);
						}
					}
				} else {
					// use default precision as scale on DB2, else max scale
					if (dbv.isDB2()) {
						ParameterUtil.setScale(dt, (ParameterUtil.getDefaultPrecision(dbDef, dt)));
					} else {
						ParameterUtil.setMaxScale(dbDef, dt);
					}
				}
			}
		}
	}

	/**
	 * Report Message List
	 * 
	 * @param msgs List of Messages
	 * @throws Exception error
	 */
	protected void reportMessageList(ArrayList<MessageInfo> msgs) throws Exception {
		// first remove any messages that might exist
		iFile.deleteMarkers("org.eclipse.core.resources.problemmarker", false, IResource.DEPTH_ONE); //$NON-NLS-1$
		if ((msgs != null) && (!msgs.isEmpty())) {
			Iterator<MessageInfo> itMsgs = msgs.iterator();
			while (itMsgs.hasNext()) {
				MessageInfo msg = (MessageInfo) itMsgs.next();
				if (itMsgs != null) {
					Utility.createMarker(msg.getMessage(), msg.getLine(), msg.getSeverity(), iFile);
				}
			}
		}
	}

	protected void reportParserError(ArrayList<String> parseErrorList, Exception e) {

		Iterator<String> errorIterator = parseErrorList.iterator();
		while (errorIterator.hasNext()) {
			// Each parse error is logged separately as a warning with the same exception attached.
			Activator.writeLog(Status.WARNING, 0, errorIterator.next(), e);
		}
	}

	/**
	 * Updates the UDF model based on connection profile details.
	 * 
	 * @param copy    copy of DB2UserDefinedFunction
	 * @param profile IConnectionProfile
	 */
	protected void updateUDFModel(DB2UserDefinedFunction copy, IConnectionProfile profile) {

		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);

		// The edited routine is updated from the copy, so it must be a DB2UserDefinedFunction when
		// this is called.
		DB2UserDefinedFunction udf = (DB2UserDefinedFunction) routine;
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

	}

	/**
	 * Update procedure model based on connection profile details.
	 * 
	 * @param copy    DB2Procedure
	 * @param profile IConnectionProfile
	 */
	protected void updateSPModel(DB2Procedure copy, IConnectionProfile profile) {

		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);

		DB2Procedure sp = (DB2Procedure) routine;
		UpdateRoutineModel(copy, dbDef, sp);

		// The version is always cleared on the procedure instead of being copied.
		sp.setVersion(null);
		sp.setMaxResultSets(copy.getMaxResultSets());
		sp.setOldSavePoint(copy.isOldSavePoint());
		sp.setDbInfo(copy.isDbInfo());
		sp.setNullInput(copy.isNullInput());
	}

	public void updateParameterModel(DB2Routine sp, Parameter newParm) {

		// The new parameter is appended, so the call order sets the parameter order.
		EList parms = sp.getParameters();

		parms.add(newParm);
	}

	/**
	 * Setter method for PLSQLRoutineEditor
	 * 
	 * @param editor reference to PLSQLRoutineEditor
	 */
	public void setEditor(PLSQLRoutineEditor editor) {
		this.editor = editor;
	}

	/**
	 * Getter method for PLSQLRoutineEditor
	 * 
	 * @return PLSQLRoutineEditor
	 */
	@Override
	public PLSQLRoutineEditor getEditor() {
		return editor;
	}
}
