/*
 * Builds DB2 LUW routine DDL text: a routine signature (a name plus the list of parameter types)
 * and the option clauses that follow a routine header. The static entry points wrap a routine and
 * a fresh StringBuilder in an instance, run the append methods that write into that builder, and
 * return its text. Every append method reads the same routine and writes to the same builder, so
 * their output joins in the order they are called. preProcessSource is separate: when a module
 * routine's body names an existing workspace file, it puts that file's contents into the model as
 * the body.
 */
package com.ibm.datatools.ddl.service.command.db2.luw.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.ddl.service.command.SQLChangeCommand;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.luw.LUWModuleFunction;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.emf.common.util.EList;

public class LuwRoutineUtility {
	/**
	 * Output target shared by every append method. It is null when the object was built with the
	 * routine-only constructor.
	 */
	private final StringBuilder sb;
	private final Routine routine;

	private static final String DOT;
	private static final String COMMA; 
	private static final String LEFT_PAREN;
	private static final String RIGHT_PAREN;
	
	// Options
	private static final String SPECIFIC;
	private static final String LANGUAGE;
	private static final String EXTERNAL;
	private static final String NAME;
	private static final String DETERMINISTIC;
	private static final String NO_SQL;
	private static final String CONTAINS_SQL;
	private static final String READS_SQL_DATA;
	private static final String MODIFIES_SQL_DATA;
	private static final String PARAMETER_STYLE;
	private static final String GENERAL;
	private static final String GENERAL_WITH_NULLS;
	private static final String FENCED;
	private static final String NOT_FENCED;
	private static final String THREAD_SAFE;
	private static final String NOT_THREAD_SAFE;
	private static final String PARM_STYLE_GENERAL;
	private static final String PARM_STYLE_GENERAL_WITH_NULLS;

	static {
 		DOT = "."; //$NON-NLS-1$
		COMMA = ","; //$NON-NLS-1$
		LEFT_PAREN = "("; //$NON-NLS-1$
		RIGHT_PAREN = ")"; //$NON-NLS-1$

 		SPECIFIC = "SPECIFIC"; //$NON-NLS-1$
		LANGUAGE = "LANGUAGE"; //$NON-NLS-1$
		EXTERNAL = "EXTERNAL"; //$NON-NLS-1$
		NAME = "NAME"; //$NON-NLS-1$
		DETERMINISTIC = "DETERMINISTIC"; //$NON-NLS-1$
		NO_SQL = "NO SQL"; //$NON-NLS-1$
		CONTAINS_SQL = "CONTAINS SQL"; //$NON-NLS-1$
		READS_SQL_DATA = "READS SQL DATA"; //$NON-NLS-1$
		MODIFIES_SQL_DATA = "MODIFIES SQL DATA"; //$NON-NLS-1$
		PARAMETER_STYLE = "PARAMETER STYLE"; //$NON-NLS-1$
		GENERAL = "DB2GENERAL"; //$NON-NLS-1$
		GENERAL_WITH_NULLS = "GENERAL WITH NULLS"; //$NON-NLS-1$
		FENCED = "FENCED"; //$NON-NLS-1$
		NOT_FENCED = "NOT FENCED"; //$NON-NLS-1$
		THREAD_SAFE = "THREAD SAFE"; //$NON-NLS-1$
		NOT_THREAD_SAFE = "NOT THREAD SAFE"; //$NON-NLS-1$
		// These are the short codes the model stores for parameter style. appendParameterStyle
		// turns them into the DDL keywords GENERAL and GENERAL_WITH_NULLS.
		PARM_STYLE_GENERAL = "DB2GENRL"; //$NON-NLS-1$
		PARM_STYLE_GENERAL_WITH_NULLS = "GNRLNULL"; //$NON-NLS-1$
	}

	public LuwRoutineUtility(StringBuilder sb, Routine routine) {
		this.sb = sb;
		this.routine = routine;
	}

	/**
	 * Suits callers that only need getQualifiedRoutineName, which builds its own text and never
	 * touches sb.
	 */
	public LuwRoutineUtility(Routine routine) {
		this.sb = null;
		this.routine = routine;
	}

	/**
	 * Returns a String for the name and parameterList for the input routine.
	 * 
	 * @param routine Input Routine
	 * 
	 * Sample output:  SCHEMA_NAME.ROUTINE_NAME (PARM1DATATYPE, PARM2DATATYPE)
	 */
	public static String buildRoutineSignature(Routine routine) {
		LuwRoutineUtility routineUtil = new LuwRoutineUtility(new StringBuilder(), routine);
		// Only module procedures get the unqualified name. Every other routine goes through the
		// else branch and gets schema.name, and that includes module functions.
		if (routine instanceof LUWModuleProcedure) {
			routineUtil.appendModuleRoutineSignature();
		}
		else {
			routineUtil.appendRoutineSignature();			
		}
		return routineUtil.sb.toString();
	}

	/**
	 * Will append <schema>.<routine name> to the instance StringBuilder.
	 */
	public void appendRoutineSignature() {
		SQLChangeCommand.appendWithSpace(sb, getQualifiedRoutineName());
		appendParameterList();			
	}

	/**
	 * Will append <routine name> to the instance StringBuilder.
	 */
	public void appendModuleRoutineSignature() {
		SQLChangeCommand.appendWithSpace(sb, ModelPrimitives.delimitedIdentifier(routine.getName()));
		appendParameterList();			
	}

	public String getQualifiedRoutineName() {
	    // Requires routine.getSchema() to be non-null. String.valueOf turns a null delimited
	    // schema name into the text "null" instead of failing.
	    return new StringBuilder(String.valueOf(ModelPrimitives.delimitedIdentifier(routine.getSchema().getName())))
	            .append(DOT)
	            .append(ModelPrimitives.delimitedIdentifier(routine.getName()))
	            .toString();
	}
	
	/**
	 * Parameters whose data type is null are skipped entirely, and needComma puts a comma only
	 * between types that were written. For example, parameters typed INTEGER, null and VARCHAR(10)
	 * yield "(", INTEGER, ",", VARCHAR(10), ")". No parameters yields just "(" and ")".
	 */
	private void appendParameterList() {
		SQLChangeCommand.append(sb, LEFT_PAREN);
		EList<Parameter> parameters = routine.getParameters();
		boolean needComma=false;
		for (Parameter parm : parameters) {
			DataType datatype = parm.getDataType();
			if (datatype != null) {
				if (needComma) {
					SQLChangeCommand.append(sb, COMMA);
				}
				SQLChangeCommand.appendWithSpace(sb, ModelPrimitives.getDataTypeString(datatype));
				needComma = true;
			}
		}
		SQLChangeCommand.appendWithSpace(sb, RIGHT_PAREN);
	}

	public static String getRoutineOptions(Routine routine) {
		StringBuilder sb = new StringBuilder();
		LuwRoutineUtility routineUtil = new LuwRoutineUtility(sb, routine);
		routineUtil.appendRoutineOptions();
		return sb.toString();
	}

	/**
	 * The clause order is fixed: SPECIFIC, LANGUAGE, EXTERNAL NAME, DETERMINISTIC, SQL data
	 * access, PARAMETER STYLE, FENCED with thread safety, then the special register. Each step
	 * writes nothing when its model value is absent.
	 */
	public void appendRoutineOptions() {
		appendSpecificNameOption();
		appendLanguageOption();
		appendExternalNameOption();
		appendDeterministicOption();
		appendSQLDataOptions();
		appendParameterStyle();
		appendFencedOption();
		appendSpecialRegistersOption();
	}

	private void appendLanguageOption() {
		if (routine.getLanguage() != null) {
			SQLChangeCommand.appendWithSpace(sb, LANGUAGE, routine.getLanguage());
		}
	}

	private void appendSpecificNameOption() {
		if (routine.getSpecificName() != null) {
			SQLChangeCommand.appendWithSpace(sb, SPECIFIC, ModelPrimitives.delimitedIdentifier(routine.getSpecificName()));
		}
	}

	private void appendExternalNameOption() {
		// External name applies only to non-SQL languages
		if (!"SQL".equals(routine.getLanguage())) { //$NON-NLS-1$
			SQLChangeCommand.appendWithSpace(sb, EXTERNAL);
			if (routine.getExternalName() != null) {
				SQLChangeCommand.appendWithSpace(sb, NAME, ModelPrimitives.makeCharacterConstant(routine.getExternalName()));
			}
		}
	}

	private void appendDeterministicOption() {
		if (routine.isDeterministic()) {
			SQLChangeCommand.appendWithSpace(sb, DETERMINISTIC);
		}
	}

	private void appendSQLDataOptions() {
		// Values 0 to 3 select one access clause, and any other value writes nothing. A null
		// getSqlDataAccess() result throws a NullPointerException here.
		switch(routine.getSqlDataAccess().getValue()) {
		case 0:
			SQLChangeCommand.appendWithSpace(sb, NO_SQL);
			break;
		case 1:
			SQLChangeCommand.appendWithSpace(sb, CONTAINS_SQL);
			break;
		case 2:
			SQLChangeCommand.appendWithSpace(sb, READS_SQL_DATA);
			break;
		case 3:
			SQLChangeCommand.appendWithSpace(sb, MODIFIES_SQL_DATA);
			break;
		default:
			break;
		}
	}

	private void appendFencedOption() {
		// Fenced and thread-safe settings exist only on DB2Routine, so other routines add nothing.
		if (!(routine instanceof DB2Routine)) return;
		DB2Routine db2Routine = (DB2Routine) routine;
		if ("Y".equals(db2Routine.getFenced())) { //$NON-NLS-1$
			SQLChangeCommand.appendWithSpace(sb, FENCED);
		}
		else if ("N".equals(db2Routine.getFenced())) { //$NON-NLS-1$
			SQLChangeCommand.appendWithSpace(sb, NOT_FENCED);
		} 
		else {
			// Thread safety is written only after a FENCED or NOT FENCED clause. If fenced is
			// anything but "Y" or "N", the thread-safe value is ignored too.
			return;
		}
		if ("Y".equals(db2Routine.getThreadsafe())) { //$NON-NLS-1$
			SQLChangeCommand.appendWithSpace(sb, THREAD_SAFE);
		}
		else if ("N".equals(db2Routine.getThreadsafe())) { //$NON-NLS-1$
			SQLChangeCommand.appendWithSpace(sb, NOT_THREAD_SAFE);
		}	
	}

	private void appendParameterStyle() {
		// A null style adds nothing. A recognised code is mapped to its keyword; for example,
		// "GNRLNULL" becomes PARAMETER STYLE GENERAL WITH NULLS. Any other value is written
		// verbatim.
		if (routine.getParameterStyle() == null) return;
		SQLChangeCommand.appendWithSpace(sb, PARAMETER_STYLE);
		if (PARM_STYLE_GENERAL.equals(routine.getParameterStyle())) {
			SQLChangeCommand.appendWithSpace(sb, GENERAL);
		} 
		else if (PARM_STYLE_GENERAL_WITH_NULLS.equals(routine.getParameterStyle())) {
			SQLChangeCommand.appendWithSpace(sb, GENERAL_WITH_NULLS);
		} 
		else {
			SQLChangeCommand.appendWithSpace(sb, routine.getParameterStyle());
		}
	}

	private void appendSpecialRegistersOption() {
		if (!(routine instanceof DB2Routine)) return;
		DB2Routine db2Routine = (DB2Routine) routine;
		// The special register text is appended as stored, with no keyword added.
		if (db2Routine.getSpecialRegister() != null)
			SQLChangeCommand.appendWithSpace(sb, db2Routine.getSpecialRegister());
	}
	
	 /**	    
	 * Reads the InputStream of routine source into a String
	 * @param contentsStream : InputStream of routine source
	 * @return : Routine source stored within the InputStream; a read error is thrown unchecked
	 */
	private static String getContentsString(InputStream contentsStream)
	  {
		// A read error before the end of the stream is thrown unchecked and discards whatever
		// was already read.
		String contentsString = ""; //$NON-NLS-1$
		Reader in = null;
		try
		{
			in = new BufferedReader(new InputStreamReader(contentsStream));
			StringBuffer buffer = new StringBuffer();
			char[] readBuffer = new char[2048];

			int n = in.read(readBuffer);
			// read returns -1 at end of stream, which ends the loop.
			while (n > 0)
			{
				buffer.append(readBuffer, 0, n);
				n = in.read(readBuffer);
			}

			contentsString = buffer.toString(); 
		} 
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
		finally
		{
			// Closing the reader also closes contentsStream. A failure while closing is ignored so
			// it cannot replace the result or the exception already thrown.
			try { if (in != null) in.close(); } catch (IOException e) { }
		}
		return contentsString;
	  }
	
	/*
	 * For module procedures and functions whose source body is the path of an
	 * existing workspace file, replaces the body in the model with the contents
	 * of that file.
	 */
	public static void preProcessSource(final Routine routine) {
		
		//Only applied for modules
		if (! (routine instanceof LUWModuleProcedure || routine instanceof LUWModuleFunction)) {
			return;
		}
		// Each of these early returns leaves the model unchanged, so an ordinary SQL body that is
		// not a file path is kept as it is.
		Source currentRoutineSource = routine.getSource();
		if (currentRoutineSource == null) {
			return;
		}
		
		String body = currentRoutineSource.getBody();
		if (body == null) {
			return;
		}
				
		// The body text itself is read as a workspace-relative path.
		Path path = new Path(body);

	    if (!path.isValidPath(body))
	    {
	      return;
	    }
	    IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
	    if (!root.exists(path))
	    {
	      return;
	    }

		try {
	    	IFile file = root.getFile(path);
	    	// getContents can throw a CoreException, which the catch below wraps in a
	    	// RuntimeException along with read errors.
	    	body = LuwRoutineUtility.getContentsString(file.getContents());
			// A final copy is needed so the anonymous Runnable can capture the value.
			final String valueToSet = body;
		    // The model edit is handed to the plugin's command manager as a Runnable. It calls
		    // routine.getSource() again when it runs.
		    DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
				
				@Override
				public void run() {
					//replace the actual body in the module (design model)
					routine.getSource().setBody(valueToSet);	
				}
			}); 

		} catch (Exception e) {
			//file not found or IO error in reading the routine source
			throw new RuntimeException(e);
		}
	}
	
	public static String copyright() {
	    return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
