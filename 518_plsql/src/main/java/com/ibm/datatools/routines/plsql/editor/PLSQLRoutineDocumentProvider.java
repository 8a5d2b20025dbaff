package com.ibm.datatools.routines.plsql.editor;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.plsql.Activator;
import com.ibm.datatools.routines.ui.IRoutinesUIConstants;
import com.ibm.datatools.routines.ui.editors.RoutineDocumentProvider;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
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

/**
 * Document provider for PL/SQL routines. On save it writes the editor text into the routine source
 * and rebuilds the parameters from the parsed CREATE statement.
 */
public class PLSQLRoutineDocumentProvider extends RoutineDocumentProvider {
	protected PLSQLRoutinesEditor editor;

	/**
	 * Creates a new <code>PLSQLRoutineDocumentProvider</code>.
	 * 
	 * @param editor
	 *            the editor the document belongs to
	 */
	public PLSQLRoutineDocumentProvider(PLSQLRoutinesEditor editor) {
		this.editor = editor;
	}

	/**
	 * Creates a new <code>PLSQLRoutineDocumentProvider</code>.
	 */
	public PLSQLRoutineDocumentProvider(PLSQLRoutineEditor plsqlRoutineEditor) {
		this.editor = editor;
	}

	/*
	 * Updates the relevant information of the model based on the given
	 * information in the source editor. In addition to the basic routine
	 * information parsing and validations related to the parameter information
	 * is handled. If the CREATE statement does not start on the first line,
	 * the user is presented with a warning dialog. Parse errors are logged
	 * and reported by throwing an exception.
	 * 
	 * @param dbRoutine
	 *            current routine model being edited
	 * 
	 * @throws Exception
	 *             if the parser reported errors
	 */
	@SuppressWarnings("unchecked")
	protected void updateSource(DB2Routine dbRoutine) throws Exception {
		// apply changes to the model
		ProjectHelper.getProject(dbRoutine).getName();
		IConnectionProfile profile = ProjectHelper
		.getConnectionProfile(ProjectHelper.getProject(dbRoutine));
		DatabaseDefinition dbDef = ConnectionProfileUtility
		.getDatabaseDefinition(profile);

		DB2Source dbSource = null;
		if (dbRoutine.getSource() == null) {
			dbSource = ModelFactory.getInstance().createSource(
					dbRoutine);
		} else {
			dbSource = (DB2Source) dbRoutine.getSource();
		}
		String newBody = getDocument().get();
		dbSource.setBody(newBody);

		// Add changes to the new Routine
		String routineBody = newBody;
		String routineSchemaName = null;
		String routineName = null;
		boolean parserHadErrors = false;
		// check for parser errors and keep track
		ParserManagerForPLSQL pm = new ParserManagerForPLSQL(dbDef);
		ArrayList<String> parseErrorList = new ArrayList<String>();
		PLSQLStatementInfo result = null;
		List<PLSQLParsedVariables> parmResult = null;
		try {
			if (dbRoutine.getSource() != null) {
				// The kind is checked on the inherited routine field, not on dbRoutine. If it is
				// neither a procedure nor a function, result stays null and the next dereference
				// throws, which the catch below records as a parse error.
				if (routine instanceof DB2Procedure) {
					result = pm.getProcedure(routineBody);
				} else if (routine instanceof DB2UserDefinedFunction) {
					result = pm.getFunction(routineBody);
				}

				// warn if the CREATE statement does not start on the first line
				int rtLineNumber = result.getLineNumber();
				if (rtLineNumber > 1) {
					MessageDialog msgDialog = new MessageDialog(Activator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),
							PLSQLParserManagerMessages.saveWarning, null, PLSQLParserManagerMessages.commentAboveCREATEWarning,
							MessageDialog.WARNING, new String[] { IDialogConstants.OK_LABEL }, 0);
					msgDialog.open();
				}
			}
		} catch (Exception parseException) {
			// Errors are collected and not thrown straight away, so the body and parameters are
			// still written back even when parsing fails.
			parserHadErrors = true;
			parseErrorList.add(parseException.getMessage());
		}

		// Null check for parsed result
		if (result != null) {
			routineSchemaName = SQLIdentifier.toCatalogFormat(result
					.getSchema(), dbDef);
			routineName = SQLIdentifier
					.toCatalogFormat(result.getName(), dbDef);
			parmResult = result.getParams();

			if (dbRoutine instanceof Function && result.getReturnType() != null) {
				updateUDFCopyReturnType((Function) dbRoutine, dbDef, result.getReturnType());
			}
		}

		// Build a copy of the routine carrying the parsed name, schema and
		// source.
		DB2Routine newRoutine = null;
		// Only procedures and user defined functions get a rebuilt copy. Other routine kinds keep
		// just the new source body.
		if (dbRoutine instanceof DB2Procedure
				|| dbRoutine instanceof DB2UserDefinedFunction) {
			if (dbRoutine instanceof DB2Procedure) {
				newRoutine = ModelUtil.getCopy((DB2Procedure) dbRoutine);
			} else {
				newRoutine = ModelUtil
						.getCopy((DB2UserDefinedFunction) dbRoutine);
			}
			// The copy starts with no parameters. Only dbRoutine receives the parsed parameters
			// below.
			newRoutine.getParameters().clear();

			if (!dbRoutine.isImplicitSchema() && dbRoutine.getSchema() != null) {
				newRoutine.setSchema((Schema) EcoreUtil.copy(dbRoutine
						.getSchema()));
			}
			if (routineName != null && routineName.trim().length() != 0) {
				newRoutine.setName(routineName);
			}

			// A parsed schema makes the schema explicit. With no schema in the source, the copy
			// falls back to the implicit schema.
			if (routineSchemaName != null
					&& routineSchemaName.trim().length() != 0) {
				if (!newRoutine.isImplicitSchema()
						&& newRoutine.getSchema() != null) {
					newRoutine.getSchema().setName(routineSchemaName);
				} else {
					Schema schema = DB2ModelFactory.eINSTANCE
							.createDB2Schema();
					schema.setName(routineSchemaName);
					newRoutine.setSchema(schema);
				}
				newRoutine.setImplicitSchema(false);
			} else {
				newRoutine.setSchema(null);
				newRoutine.setImplicitSchema(true);
			}

			Source newSource = DB2ModelFactory.eINSTANCE.createDB2Source();
			newSource.setBody(newBody);
			newRoutine.setSource(newSource);

			// Rebuild the parameters of the routine from the parsed source
			dbRoutine.getParameters().clear();
			if (parmResult != null) {
				String parameterName = null;
				Iterator<PLSQLParsedVariables> iter = parmResult.iterator();
				while (iter.hasNext()) {
					PLSQLParsedVariables curResult = iter.next();

					parameterName = curResult.getVarName();
					ParameterMode mode = null;
					// Runs of whitespace between words are collapsed, so "IN   OUT" compares as
					// "IN OUT". That form is mapped by hand to INOUT, and other modes go through
					// ParameterMode.get by name.
					String varMode = curResult.getMode().trim()
							.replaceAll("\\b\\s{2,}\\b", " ");
					if (varMode.equalsIgnoreCase("IN OUT")) {
						mode = ParameterMode.INOUT_LITERAL;
					} else {
						mode = ParameterMode.get(varMode);
					}

					String varType = curResult.getVarType();
					// Parameters without a parsed type are skipped, so they are never added to the
					// routine.
					if (varType != null) {
						String[] typeParms = pm.parseTypeParms(varType);

						// object type code used for the type lookup: 5 for
						// procedures, 7 for functions
						int objectType = 5;
						if (dbRoutine instanceof Function) {
							objectType = 7;
						}
						ParameterType pt = ParameterUtil
								.getParameterTypeBySQLName(varType, dbDef,
										"PL/SQL", objectType);
						Parameter parameter;
						// A type name the database definition does not know is kept as a distinct
						// type under that name rather than dropped.
						if (pt == null) {
							DataType dt = ModelFactory.getInstance()
									.createDistinctType(varType);
							parameter = ModelFactory.getInstance()
									.createParameter(dbRoutine, dt, false);
						} else {
							parameter = ModelFactory.getInstance()
									.createParameter(dbRoutine, pt);
						}
						if (parameter != null) {
							parameter.setName(parameterName);
							parameter.setMode(mode);

							setParameterParameters(dbDef, parameter, typeParms);
						}
					}
				}
			}
		}

		// After routine is updated then report errors (if any)
		if (parserHadErrors) {
			Exception e = new Exception(RoutinesMessages.MSG_ERRPR_108);

			// Report errors
			reportParserError(parseErrorList, e);
			throw e;
		}

	}

	/**
	 * Builds the return scalar of a function from the return type text. It returns false when
	 * parseTypeParms gives null, because no return parameter is created then.
	 */
	private boolean updateUDFCopyReturnType(Function newRoutine,
			DatabaseDefinition dbdef, String returnTypeName) {
		Parameter parameter = null;
		ParameterType pt = null;

		String[] typeParms = new ParserManagerForPLSQL()
				.parseTypeParms(returnTypeName);
		pt = ParameterUtil.getParameterTypeBySQLName(returnTypeName, dbdef,
				"PL/SQL", 7);
		if (pt != null && typeParms != null) {
			parameter = ModelFactory.getInstance().createReturnScalar(
					newRoutine, pt, false);
			setParameterParameters(dbdef, parameter, typeParms);
		} else {
			if (pt == null && typeParms != null) {
				DataType dt = ModelFactory.getInstance()
						.createDistinctType(returnTypeName);
				parameter = ModelFactory.getInstance().createReturnScalar(
						newRoutine, dt);
				setParameterParameters(dbdef, parameter, typeParms);
			}
		}

		if (parameter != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Applies the length, precision and scale parsed from the type text to the data type of the
	 * parameter. typeParms[1] holds the length or precision and typeParms[2] holds the scale. A
	 * missing or non numeric value falls back to the DB2 default, or to the maximum on other
	 * servers.
	 */
	private void setParameterParameters(DatabaseDefinition dbDef,
			Parameter parameter, String[] typeParms) {
		DB2Version dbVersion = DB2Version.getSharedInstance(dbDef);
		DataType dataType = parameter.getDataType();
		if (ParameterUtil.isLengthSupported(dbDef, dataType)) {
			if (typeParms[1] != null) {
				try {
					int len = Integer.parseInt(typeParms[1]);
					ParameterUtil.setLength(dataType, len);
				} catch (NumberFormatException e) {
					if (dbVersion.isDB2()) {
						// length cannot be determined, assume a default
						ParameterUtil.setDefaultLength(dbDef, dataType);
					} else {
						ParameterUtil.setMaxLength(dbDef, dataType);
					}
				}
			} else {
				if (dbVersion.isDB2()) {
					if (dataType.getName().equalsIgnoreCase("CHAR")
							|| dataType.getName().equalsIgnoreCase("CHARACTER")) {
						// CHAR without a length gets the maximum length
						ParameterUtil.setMaxLength(dbDef, dataType);
					} else {
						if (dataType.getName().equalsIgnoreCase("VARCHAR")
								|| dataType.getName().equalsIgnoreCase(
										"CHARACTER VARYING")
								|| dataType.getName().equalsIgnoreCase(
										"CHAR VARYING")) {
							// If length is not specified then assume a default
							// length for DB2 if VARCHAR is used
							ParameterUtil.setLength(dataType, 4096);
						} else {
							// length cannot be determined, assume a default
							ParameterUtil.setDefaultLength(dbDef, dataType);
						}
					}
				} else {
					ParameterUtil.setMaxLength(dbDef, dataType);
				}
			}
		} else if (ParameterUtil.isPrecisionSupported(dbDef, dataType)) {
			// For DECIMAL(10,2), typeParms[1] is "10" and typeParms[2] is "2".
			if (typeParms[1] != null) {
				try {
					int precision = Integer.parseInt(typeParms[1]);
					ParameterUtil.setPrecision(dataType, precision);
				} catch (NumberFormatException e) {
					if (dbVersion.isDB2()) {
						// precision cannot be determined, assume a default
						ParameterUtil.setDefaultPrecision(dbDef, dataType);
					} else {
						ParameterUtil.setMaxPrecision(dbDef, dataType);
					}
				}
			} else {
				if (dbVersion.isDB2()) {
					// If precision is not specified then assume the default
					// precision, just like DB2 would if none is given
					ParameterUtil.setDefaultPrecision(dbDef, dataType);
				} else {
					ParameterUtil.setMaxPrecision(dbDef, dataType);
				}
			}

			// Scale is only considered for types that also support precision.
			if (ParameterUtil.isScaleSupported(dbDef, dataType)) {
				if (typeParms[2] != null) {
					try {
						int scale = Integer.parseInt(typeParms[2]);
						ParameterUtil.setScale(dataType, scale);
					} catch (NumberFormatException e) {
						if (dbVersion.isDB2()) {
							// scale cannot be determined, assume that scale
							// equals the default precision
							ParameterUtil.setScale(dataType, ParameterUtil
									.getDefaultPrecision(dbDef, dataType));
						} else {
							ParameterUtil.setMaxScale(dbDef, dataType);
						}
					}
				} else {
					// If scale is not specified then assume that scale is set
					// to same as precision
					if (dbVersion.isDB2()) {
						ParameterUtil.setScale(dataType, ParameterUtil
								.getDefaultPrecision(dbDef, dataType));
					} else {
						ParameterUtil.setMaxScale(dbDef, dataType);
					}
				}

			}

		}
	}

	/**
	 * Given a list of information of messages (warnings and/or errors) this
	 * method will mark the current document with the applicable messages.
	 * 
	 * @param msgs
	 */
	protected void reportMessageList(ArrayList<MessageInfo> msgs)
			throws Exception {
		// Old problem markers on the file are removed first, so only the messages in this list
		// remain visible.
		iFile.deleteMarkers(IRoutinesUIConstants.PROBLEM_MARK, false,
				IResource.DEPTH_ONE);

		if (msgs != null && !msgs.isEmpty()) {
			Iterator<MessageInfo> itMsgs = msgs.iterator();
			MessageInfo msg;
			while (itMsgs.hasNext()) {
				msg = itMsgs.next();
				if (itMsgs != null) {
					Utility.createMarker(msg.getMessage(), msg.getLine(), msg
							.getSeverity(), iFile);
				}
			}
		}
	}

	/**
	 * Reports errors that occurred on parse
	 * 
	 * @param parseErrorList
	 * @param e
	 */
	protected void reportParserError(ArrayList<String> parseErrorList,
			Exception e) {
		Iterator<String> errorIterator = parseErrorList.iterator();
		while (errorIterator.hasNext()) {
			// Every message is logged with the same exception, so the log entries can be matched
			// to one failed save.
			Activator.writeLog(2, 0, errorIterator.next(), e);
		}
	}

	/*
	 * Adds the given parameter to the parameter list of the routine.
	 */
	public void updateParameterModel(DB2Routine routine, Parameter newParm) {
		EList parms = routine.getParameters();
		parms.add(newParm);

	}

	public void setEditor(PLSQLRoutinesEditor editor) {
		this.editor = editor;
	}

	@Override
	public PLSQLRoutinesEditor getEditor() {
		return editor;
	}
}
