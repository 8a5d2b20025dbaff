/*
 * Extends the project property tester with three properties answered from the DB2 version of the
 * project's connection profile. The MQ UDF property takes a UDFFolder whose parent is the project;
 * the function and procedure properties take the project itself. Each resolves the shared
 * DB2Version for the profile and asks RoutineProjectHelper whether the feature or routine class is
 * supported, comparing the answer with the expected value through booleanTest. Any other property,
 * or one of these with a receiver of another type, is passed to the superclass.
 */
package com.ibm.datatools.project.dev.routines.property_testers;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.property_testers.ProjectPropertyTester;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;

import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;

public class RoutineProjectPropertyTester extends ProjectPropertyTester {

	public static final String IS_FOLDER_FOR_MQUDF = "isFolderForMQUDF"; //$NON-NLS-1$
	public static final String CAN_PROJECT_CONTAIN_FUNCTIONS = "canProjectContainFunctions"; //$NON-NLS-1$	
	public static final String CAN_PROJECT_CONTAIN_PROCEDURES = "canProjectContainProcedures"; //$NON-NLS-1$	

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

		if (IS_FOLDER_FOR_MQUDF.equals(property)) {
			if(receiver instanceof UDFFolder) {
				// The cast assumes a UDFFolder's parent is always an IDatabaseDevelopmentProject.
				final IDatabaseDevelopmentProject project = (IDatabaseDevelopmentProject) ((UDFFolder) receiver).getParent();
				// The version comes from the connection profile of the workspace project behind
				// the development project.
				final DB2Version version = DB2Version.getSharedInstance(ProjectHelper.getConnectionProfile(project.getProject()));
				return booleanTest(RoutineProjectHelper.isMQUDFSupported(version), expectedValue);
			}
		}else if(CAN_PROJECT_CONTAIN_FUNCTIONS.equals(property)){
			if(receiver instanceof IDatabaseDevelopmentProject){
				final IDatabaseDevelopmentProject project = (IDatabaseDevelopmentProject)receiver;
				final DB2Version version = DB2Version.getSharedInstance(ProjectHelper.getConnectionProfile(project.getProject()));
				// Functions and procedures are checked the same way, differing only in the routine
				// class passed.
				return booleanTest(RoutineProjectHelper.isSupported(version, Function.class, null, false), expectedValue);
			}
		}else if(CAN_PROJECT_CONTAIN_PROCEDURES.equals(property)){
			if(receiver instanceof IDatabaseDevelopmentProject){
				final IDatabaseDevelopmentProject project = (IDatabaseDevelopmentProject)receiver;
				final DB2Version version = DB2Version.getSharedInstance(ProjectHelper.getConnectionProfile(project.getProject()));
				return booleanTest(RoutineProjectHelper.isSupported(version, Procedure.class, null, false), expectedValue);
			}
		}
		// Falling through keeps the base tester's properties working and also handles a known
		// property with a receiver of the wrong type.
		return super.test(receiver, property, args, expectedValue);
	}
}
