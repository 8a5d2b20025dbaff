/*
 * Keeps a DB2 Java stored procedure model in step with its Java source file. Each check parses the
 * file with JavaSPParser, gathers public static void methods as entry candidates, and compares
 * them by name and through compareParametersandresultsets with the routine's method name,
 * parameters and result-set count. updateJavaDDLName can ask the user to choose a method on the UI
 * thread and then rewrites the routine's method name, external name, parameters and maximum result
 * sets. javaFileChanged and isJavaOutOfSync only report a mismatch. The dialog outcome comes back
 * through the selectedMethod and selectedIndex fields, so one instance must not run two updates at
 * once.
 */
package com.ibm.datatools.routines.java.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.java.parser.JavaSPParser;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.parser.ClassInfo;
import com.ibm.datatools.routines.core.parser.MethodInfo;
import com.ibm.datatools.routines.core.parser.ParameterInfo;
import com.ibm.datatools.routines.ui.dialog.JavaMethodSelectDialogWithToggle;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class RoutineJavaUtil {
		
		/**
		 * Method picked in the selection dialog; null means no pick, and each update resets it
		 * before parsing.
		 */
		private MethodInfo selectedMethod= null;
		/**
		 * One-element argument array for NLS.bind; slot 0 receives the routine name before the
		 * warning is shown.
		 */
		private String[] arguments = {""};
		/**
		 * Starts at -3, which is neither of the special dialog results. It is reset to -3 at the
		 * start of each update and set when the selection dialog runs.
		 */
		private int selectedIndex = -3;
		
		/**
		 * Returns the routine updated in place, or null when the dialog reports -1. showSaveOnly
		 * picks the dialog message and is passed on to the dialog.
		 */
		public DB2Procedure updateJavaDDLName(final IFile javaFile, final DB2Procedure sp,
				final boolean showSaveOnly) {
			JavaSPParser jParser = new JavaSPParser(javaFile);
			selectedMethod= null;
			selectedIndex = -3;
			jParser.parse();
			jParser.getPackage();
			final ArrayList<ClassInfo> classes = jParser.getClasses();
			Vector<MethodInfo> methods = new Vector<MethodInfo> (0);
			final Vector<MethodInfo> entryMethods = new Vector<MethodInfo> (0);
			MethodInfo methodInfo= null;
			MethodInfo foundMethod = null;
			boolean newMethodName = true;
			boolean foundNewParams =false;
			int matchingMethods = 0;
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(ProjectHelper.getConnectionProfile(ProjectHelper.getProject(sp)));
			
			// A file with no classes leaves the routine unchanged and shows no dialog.
			if (classes.size() == 0)
				return sp;
			
			for (Iterator<ClassInfo> i = classes.iterator(); i.hasNext();) {
				ClassInfo ci = i.next();
				// entryMethods accumulates over all classes, so this index marks where this
				// class's candidates start and the matching loop looks only at them; the dialog
				// later lists the whole vector.
				int firstEntry = entryMethods.size();
				methods.clear();
				methods.addAll(ci.getMethods());
				for (int j = 0; j < methods.size() ; j ++) {
					methodInfo = methods.elementAt(j);							
					if (methodInfo.isMethodStatic() && 
							methodInfo.isMethodPublic() &&  
							methodInfo.getReturnType().getTypeName().equals("void"))
						entryMethods.add(methodInfo);						
				}
				
				// Because entryMethods is never cleared, this warning fires only after the last
				// class and only when no class had a public static void method; the routine's
				// method name is cleared first.
				if(entryMethods.size() == 0 && !i.hasNext()) {
					sp.getJavaOptions().setMethodName(null);
					arguments[0] = sp.getName();
					Display display= Display.getDefault();
					if (display != null){
						// syncExec runs the dialog on the UI thread and blocks the caller until it
						// finishes.
						display.syncExec(new Runnable() {
							public void run() {
								Shell shell = new Shell();
								MessageDialog.openWarning(shell,
										NLS.bind(RoutinesMessages.DCEDITOR_WARNING,arguments),
										NLS.bind(RoutinesMessages.DCEDITOR_NO_STATIC_PUBLIC_VOID_METHOD , arguments)
								);
								shell.dispose();}
						});
					}
					
				} else {
					for (int j = firstEntry; j < entryMethods.size() ; j ++) {
						methodInfo = entryMethods.elementAt(j);							
						if (methodInfo.getMethodName().equals(sp.getJavaOptions().getMethodName())) {
							newMethodName = false;
							//in case more than one method has the same name choose none, unless the parameters match
							if (foundMethod == null && matchingMethods == 0) {
								foundMethod = methodInfo;
								foundNewParams = true;
							}
							else
								foundMethod = null;
							matchingMethods++;
							if (compareParametersandresultsets(sp, methodInfo)) {
								foundNewParams = false;
								foundMethod = methodInfo;								
							}
						}
					}	
										
				}
				
			}
	
			// The dialog opens when no entry method has the routine's method name, or when one
			// does but none of the same-named methods matched, which leaves foundNewParams true.
			if (newMethodName || !newMethodName && foundNewParams && matchingMethods > 0) {
				final String routineName = sp.getName();
				final String methodName = sp.getJavaOptions().getMethodName();
				// The index returned by the dialog points into this vector, which holds the entry
				// methods of every class.
				final Vector<MethodInfo> selectableMethods = entryMethods;
				Display display= Display.getDefault();
				if (display != null){
					display.syncExec(new Runnable() {
						public void run() {
							JavaMethodSelectDialogWithToggle selectionDlg = null;
							Shell shell = new Shell();
							if(showSaveOnly)
								selectionDlg = new JavaMethodSelectDialogWithToggle(
									shell,
									RoutinesMessages.JAVA_ROUTINE_OOS_UNABLE_TO_LOCATE_TITLE,
									null,
									NLS.bind(RoutinesMessages.JAVA_ROUTINE_OOS_UNABLE_TO_LOCATE_BODY, routineName, methodName),
									MessageDialog.WARNING, 0, selectableMethods, showSaveOnly);
							else
								selectionDlg = new JavaMethodSelectDialogWithToggle(
										shell,
										RoutinesMessages.JAVA_ROUTINE_OOS_UNABLE_TO_LOCATE_TITLE,
										null,
										NLS.bind(
												RoutinesMessages.JAVA_ROUTINE_OOS_UNABLE_TO_LOCATE_BODY_NO_SAVE_ONLY,
												routineName, methodName),
										MessageDialog.WARNING, 0, selectableMethods, showSaveOnly);
							if (selectionDlg != null) {
								selectionDlg.open();
								// A negative index means nothing was chosen; -1 and -2 are handled
								// below, and any other negative value continues without a selected
								// method.
								selectedIndex = selectionDlg.getSelectedIndex();
							}
							shell.dispose();
							if (selectedIndex < 0) {
								return;
							} else {
								selectedMethod = selectableMethods
										.elementAt(selectedIndex);
							}
						}
					});
				}
			}
			// negative dialog results: -2 keeps the routine as it is, -1 aborts
			if (selectedIndex == -2)
				return sp;
			else if (selectedIndex == -1){
				return null;	
			}
			 
			
			//at this point we set method name,  parameters and external name 
			boolean updateParams = false;
			if (sp.getJavaOptions() != null) {
				if (selectedMethod != null) {
					
					//a method was chosen in the selection dialog
					sp.getJavaOptions().setMethodName(selectedMethod.getMethodName()); 
					DB2JavaOptions javaOpts = sp.getJavaOptions();
					javaOpts.getJar().getName();
					// The external name takes the form jar:package.class.method, with the package
					// part only when the source has one; for jar J1, package pkg, class Proc and
					// method run it becomes J1:pkg.Proc.run.
					String newExtName = javaOpts.getJar().getName();
					newExtName += ":";
					if (((DB2Source)sp.getSource()).getPackageName() != null)
						newExtName += ((DB2Source)sp.getSource()).getPackageName() + ".";
					newExtName += javaOpts.getClassName() + "."; 
					newExtName += javaOpts.getMethodName(); 
					sp.setExternalName(newExtName);
					// Parameters are rebuilt below from the method chosen in the dialog rather
					// than from the name match.
					foundMethod= selectedMethod;
					updateParams = true;
					
				} 
				
			}
			
			if(newMethodName || updateParams) {
				// The routine's parameters are replaced wholesale, so earlier parameter settings
				// are lost.
				sp.getParameters().clear();
				
				Vector<ParameterInfo> params = foundMethod.getParameters();
				int resultSets = 0;
				for (int i = 0; i < params.size() ; i ++) {
					ParameterInfo curParam = params.get(i);
					Parameter parameter = null;
					ParameterType pt = null;
					int objectType = 5;

					String paramType = curParam.getType().getTypeName();
					boolean isArrayType = false;
					// Array parameters are looked up by their element type and become OUT
					// parameters; for example int[] maps as int with mode OUT.
					if (paramType.endsWith("[]")) {
						paramType = paramType.substring(0, paramType.length() - 2);
						isArrayType = true;
					}
					
					Vector<ParameterType> javaToSql = ParameterUtil.getParameterTypesForJavaName(dbDef, paramType);

					
					if (javaToSql.size() > 0) {
						pt = ParameterUtil.getParameterTypeBySQLName(javaToSql.get(0).getSqlTypeName(), dbDef, "Java", objectType);
					}
					
					if (pt != null) {
						parameter = ModelFactory.getInstance().createParameter(sp, pt);
						parameter.setName(curParam.getName());
						if (isArrayType)
							parameter.setMode(ParameterMode.OUT_LITERAL);						
					}
					else if (pt == null && paramType.trim().toUpperCase().startsWith("RESULTSET")) {
						resultSets ++;
					}
				}

				// The counted result sets replace the routine's maximum result sets, even when the
				// count is 0.
				sp.setMaxResultSets(resultSets);
				
			}
			
			return sp;			
	}
	
	/**
	 * Returns true when there are no classes, no public static void method, or no method with the
	 * routine's method name whose parameters match. Returns false for an inaccessible file or when
	 * a same-named entry method matches.
	 */
	public boolean javaFileChanged (final IFile javaFile, final DB2Procedure sp){
			if (!javaFile.isAccessible())
				return false;
		JavaSPParser jParser = new JavaSPParser(javaFile);
		selectedMethod= null;
		jParser.parse();
		jParser.getPackage();
		final ArrayList<ClassInfo> classes = jParser.getClasses();
		Vector<MethodInfo> methods = new Vector<MethodInfo> (0);
		Vector<MethodInfo> entryMethods = new Vector<MethodInfo> (0);
		MethodInfo methodInfo= null;
		MethodInfo foundMethod = null;
		boolean newMethodName = true;
		boolean foundNewParams =false;
		
		if (classes.size() == 0)
			return true;
		
		for (Iterator<ClassInfo> i = classes.iterator(); i.hasNext();) {
			ClassInfo ci = i.next();
			methods.addAll(ci.getMethods());
			for (int j = 0; j < methods.size() ; j ++) {
				methodInfo = methods.elementAt(j);							
				if (methodInfo.isMethodStatic() && 
						methodInfo.isMethodPublic() &&  
						methodInfo.getReturnType().getTypeName().equals("void"))
					entryMethods.add(methodInfo);						
			}
			
			if (entryMethods.size() == 0 && !i.hasNext()) {
				return true;
			} else {
				// Unlike updateJavaDDLName, duplicate names are not treated as ambiguous: the
				// first same-named method sets foundNewParams, and any match among them clears it
				// for good.
				for (int j = 0; j < entryMethods.size() ; j ++) {
					methodInfo = entryMethods.elementAt(j);							
					if (methodInfo.getMethodName().equals(sp.getJavaOptions().getMethodName())) {
						newMethodName = false;		
						if (foundMethod == null) {
							foundMethod = methodInfo;
							foundNewParams = true;
						}
						if (compareParametersandresultsets(sp, methodInfo)) {
							foundNewParams = false;
							foundMethod = methodInfo;
						}
					}
				}					
			}	
		}
		
		if (foundNewParams || newMethodName )
			return true;
		else
			return false;
			
	
	}
	
	
	
	
	
	
		
	
	
	/**
	 * Walks the method's parameters in order, counting ResultSet ones and pairing each other one
	 * with the next routine parameter. A pair fails on an IN/non-IN mode change, or when names or
	 * Java types differ and the routine's SQL type is not among those mapped from the method's
	 * type. Finally the counts must agree: three method parameters with one ResultSet need two
	 * routine parameters and maximum result sets 1.
	 */
	public boolean compareParametersandresultsets(DB2Procedure routine, MethodInfo methodInfo){
		boolean match = true;
		EList<Parameter> routineParams = routine.getParameters();
		int resultSetsCount = 0;
		Iterator<Parameter> iter = routineParams.iterator();
		Vector<ParameterInfo> parameters = methodInfo.getParameters();
		for (int i = 0; i < parameters.size(); i ++) {
			ParameterInfo parameterInfo = parameters.elementAt(i);
			String javaTypeName = parameterInfo.getType().getJavaParameterTypeName();
			if (javaTypeName.equals("ResultSet"))
				resultSetsCount ++;
			else {
				if(iter.hasNext()){
					Parameter rlParam = iter.next();
					if (modesNotMatch(rlParam.getMode().getValue(),parameterInfo.getMode().getValue())){
						match = false;					
						break;
					}
					DatabaseDefinition dbDefinition = null;
					// The database definition is looked up again for each paired parameter, from
					// the routine project's connection profile.
					IConnectionProfile profile =
						ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
					dbDefinition = ConnectionProfileUtility.getDatabaseDefinition(profile);
					String routineJavaTypeName = ParameterUtil.memberType2JavaName(dbDefinition,rlParam.getDataType());
					String methodJavaTypeName  = parameterInfo.getType().getTypeName();
					if ( methodJavaTypeName.endsWith("[]"))
						methodJavaTypeName = methodJavaTypeName.substring(0, methodJavaTypeName.length() - 2);
					// A different name alone also sends the pair to the SQL type check, so a
					// renamed parameter still matches when the routine's SQL type is among the
					// mapped types.
					if(!parameterInfo.getName().equalsIgnoreCase(rlParam.getName()) ||
							!methodJavaTypeName.equals(routineJavaTypeName)){
					
						Vector<ParameterType> JavaToSql =  ParameterUtil.getParameterTypesForJavaName(dbDefinition,methodJavaTypeName);
						boolean tmpMatch = false;
						for (int j =0;  j< JavaToSql.size();j++){
							// tmpMatch stays true once any mapped SQL type name equals the
							// routine's type name, ignoring case.
							if (!tmpMatch)
							{
								tmpMatch = rlParam.getDataType().getName().equalsIgnoreCase(
										JavaToSql.get(j).getSqlTypeName());
							}
						}
						match = tmpMatch;
						if (tmpMatch == false )
							break;
					}
				}else{
					// The routine has fewer parameters than the method, so the count check after
					// the loop fails.
					break;
				}
			}
			
		}
		if (match ) {
			if (parameters.size() - resultSetsCount != routineParams.size() || routine.getMaxResultSets() != resultSetsCount) {
				match = false;
			}	
		}
		return match;
	}
	
	// mode value 0 is IN; only a change between IN and a non-IN mode counts as a mismatch
	private static boolean modesNotMatch(int modelMode, int editorMode){
		// For example, 0 against 2 is a mismatch, while 1 against 2 is not.
		if (modelMode == 0 && editorMode != 0 ||
				modelMode != 0 && editorMode == 0)
			return true;
		
		return false;
	}
	
	
	
	/**
	 * Returns false for a null routine or one without source. Otherwise it resolves the source
	 * file name relative to the routine's project and delegates to javaFileChanged, which also
	 * returns false when that file is not accessible.
	 */
	public boolean isJavaOutOfSync(DB2Routine routine){
		if (routine==null  || routine.getSource() == null)
			return false;
		
		String fileName = ((DB2Source)((DB2Procedure)routine).getSource()).getFileName();
		IProject proj = ProjectHelper.getProject(routine);
		IFile file = proj.getFile(fileName);
		return javaFileChanged(file, (DB2Procedure)routine);
	}
}
