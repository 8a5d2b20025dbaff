/*
 * Represents a stored procedure file in the project tree. The Procedure model is loaded on demand
 * through RoutineModelHelper and cached in modelObject. Display name and tooltip both join the
 * schema (unless implicit) with the node name, and the tooltip adds parameter types. For an SQL
 * procedure on a z/OS-capable DB2 version, both also append either the native version or a
 * generated-code suffix. That platform check runs once and is cached in two flags that both
 * methods share. The icon depends on the language and on the built flag of the first extended
 * option.
 */
package com.ibm.datatools.project.dev.routines.nodes;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin;
import com.ibm.datatools.project.dev.routines.folders.SourceFolder;
import com.ibm.datatools.project.dev.routines.inodes.IStoredProcedure;
import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericNode;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.graphics.Image;

public class SPNode extends GenericNode implements IStoredProcedure {

	/**
	 * Set once isZOSV9NativeCapable has been computed; nothing in this class resets it.
	 */
	private boolean isPlatformSet = false;
	/**
	 * True when the language starts with "SQL" and the DB2 version is z/OS at 9 with modification
	 * level 5 or more, or at 10 or later.
	 */
	private boolean isZOSV9NativeCapable = false;
	
	public SPNode() {
		super();
	}
	
	/**
	 * Loads the procedure model eagerly, as JarNode does.
	 */
	public SPNode(IGenericFolder parent, IResource res) {
		super(parent,res);
		getProcedure();
	}
	
	
	public String getName(){
		Routine routine = getRoutine();
		if(routine != null) {
			return	routine.getName();
		}
		return null;
	}
	
	/**
	 * Null when there is no routine or the routine has no schema.
	 */
	public String getSchemaName(){
		Routine routine = getRoutine();
		String schemaName = null;
		if(routine != null) {
			Schema schema = routine.getSchema();
		
			if(schema!=null) 
				schemaName = schema.getName();
		}
		return schemaName;
	}
	
	public boolean isSchemaImplicit(){
		Procedure routine = getProcedure();		
			
		if(routine != null && routine instanceof DB2Procedure){
			return ((DB2Procedure)routine).isImplicitSchema();
		}
		return false;
	}
	
	/**
	 * Loads only when nothing is cached and the resource is an IFile; a null load is retried on
	 * the next call.
	 */
	public Procedure getProcedure() {
		if(modelObject==null && getResource() instanceof IFile) {
			modelObject = RoutineModelHelper.getModel((IFile)getResource());
		}
		return (Procedure)modelObject;	
	}
	
	/**
	 * For example, explicit schema S, node name P and a native SQL procedure with version V1 give
	 * "S.P:V1". A non-native procedure on such a platform gives "S.P" followed by a space and the
	 * generated-code suffix. On other platforms only "S.P" is returned.
	 */
	public String getDisplayName(){
		ReuseStringBuffer dn = ReuseStringBuffer.getBuffer();

		DB2Procedure db2Procedure = (DB2Procedure) getProcedure();
		
		IProject project = getResource().getProject();
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
		DatabaseDefinition dbdef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		
		if(db2Procedure != null){			
			
			if(!db2Procedure.isImplicitSchema()){
				Schema schema=db2Procedure.getSchema();
				if(schema!=null) {
					dn.append(SQLIdentifier.toSQLFormat(schema.getName(), dbdef)).append('.');
				}
			}
		}
		dn.append(SQLIdentifier.toSQLFormat(super.getDisplayName(), dbdef));

		// Computed on the first call that has a loaded procedure, then reused by both this method
		// and getTooltip.
		if (!isPlatformSet && db2Procedure != null) {
			DB2Version db2Version = DB2Version.getSharedInstance(profile);
			// Takes at most the first three characters of the language.
			String sqlLang = db2Procedure.getLanguage().substring(0, Math.min(3, db2Procedure.getLanguage().length()));
			// For example, version 9 modification 5 qualifies, 9 modification 1 does not, and any
			// version 10 or later does.
			isZOSV9NativeCapable = "SQL".equalsIgnoreCase(sqlLang) && db2Version.isDB390() && ((db2Version.isAtLeast(9) && db2Version.getMod() >=5) || db2Version.isAtLeast(10));
			isPlatformSet = true;
		}
		
		if (isZOSV9NativeCapable) {
			if (isNativeSQLSP(db2Procedure, profile)) {
				String versionID = db2Procedure.getVersion();
				if (versionID != null && versionID.length() > 0)
					dn.append(':').append(SQLIdentifier.toSQLFormat(versionID, dbdef));
			}
			else dn.append(' ').append(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_GENERATED_C_SQL_SUFFIX);
		}
		return ReuseStringBuffer.toString(dn);		
	}

	public Routine getRoutine(){
		return getProcedure();	
	}
	
	public void setRoutine(Routine aSP) {
		this.modelObject = aSP;
	}

	/**
	 * Returns null when there is no procedure, when it has no extended options, or when its
	 * language is not SQL, Java, PL/SQL or SPL. In this method the debug flag picks the same built
	 * icon as the non-debug case.
	 */
	public Image getImage(){
		
		if(getProcedure()==null)return null;
		List extOptions=((DB2Routine)(getProcedure())).getExtendedOptions();
		if (!extOptions.isEmpty()) {
			DB2ExtendedOptions extOpt = (DB2ExtendedOptions)extOptions.get(0);
			boolean isBuilt = extOpt.isBuilt();			
			StringBuffer result = new StringBuffer("com/ibm/datatools/project/dev/routines/icons/");
			
			Procedure proc=getProcedure();
			if(proc!=null && "SQL".equalsIgnoreCase(proc.getLanguage())){
				if(isBuilt){
					if(extOpt.isForDebug()){
						result.append("sql_sp_built.gif");
						
					}else{
						result.append("sql_sp_built.gif");
					}
				}else{
					result.append("sql_sp.gif");
				}

			}else if(proc!=null && "Java".equalsIgnoreCase(proc.getLanguage())){
				if(isBuilt){
					if(extOpt.isForDebug()){
						result.append("java_sp_built.gif");
					}else{
						result.append("java_sp_built.gif");
					}
				}else{
					result.append("java_sp.gif");
				}
			}else if(proc!=null && proc.getLanguage().equalsIgnoreCase("PL/SQL")){
				if(isBuilt){
					if(extOpt.isForDebug()){
						result.append("pl_sql_sp-built.gif");
					}else{
						result.append("pl_sql_sp-built.gif");
					}
				}else{
					result.append("pl_sql_sp.gif");
				}
			}else if(proc!=null && "SPL".equalsIgnoreCase(proc.getLanguage())){
				if(isBuilt){
					if(extOpt.isForDebug()){
						result.append("spl_sp_built.gif");
					}else{
						result.append("spl_sp_built.gif");
					}
				}else{
					result.append("spl_sp.gif");
				}
			}else{
				return null;
			}

			return RoutineResourceLoader.INSTANCE.queryImageFromRegistry(result.toString());
		}
		return null;
	}
	

	/**
	 * True only for Java procedures, and never while the new routine tooling is enabled.
	 */
	public boolean isHasSourceFolder() {
		if(RoutinesDevProjPlugin.isNewRoutineToolingEnabled()){
			return false;
		}
		Procedure proc = getProcedure();
		if (proc!=null && "Java".equalsIgnoreCase(proc.getLanguage()))
			return true;
		else
			return false;
	}
	
	/**
	 * Returns a single SourceFolder under the given parent, using the source-folder constant as
	 * both its name and its display name.
	 */
	public Object[] createSourceFolder(INode parentElement) {
		SourceFolder srcFolder = RoutineNodeFactory.getInstance().makeSourceFolderNode(parentElement, RoutineResourceLoader.DATATOOLS_PROJECT_DEV_SOURCE_FOLDER, RoutineResourceLoader.DATATOOLS_PROJECT_DEV_SOURCE_FOLDER);
		return new Object[] {srcFolder};
	}
	
	public static boolean isNativeSQLSP(DB2Routine routine, ConnectionInfo conInfo) {
		// A null connection info becomes a null profile, which the other overload resolves from
		// the routine's project.
		return isNativeSQLSP(routine, (conInfo == null ? null : conInfo.getConnectionProfile()));
	}

	/**
	 * Native means a z/OS DB2 at 9 with modification level 5 or more, or at 10 or later, an
	 * SQL-language DB2Procedure, and neither a FENCED value nor an external name. A blank or
	 * whitespace-only value counts as absent, so fenced "" with a null external name gives true.
	 */
	public static boolean isNativeSQLSP(DB2Routine routine, IConnectionProfile profile) {
		boolean result = false;

		if (profile == null)
			profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
		
		DB2Version db2Version = DB2Version.getSharedInstance(profile);
		String sqlLang = routine.getLanguage().substring(0, Math.min(3, routine.getLanguage().length()));
		if (db2Version.isDB390() && ((db2Version.isAtLeast(9) && db2Version.getMod() >=5) || db2Version.isAtLeast(10)) && sqlLang.equalsIgnoreCase("SQL") && routine instanceof DB2Procedure) {
			String fenced = routine.getFenced();
			String externalName = routine.getExternalName();
			if ((fenced == null || fenced.trim().length() == 0) && (externalName == null || externalName.trim().length() == 0)) {
				result = true;
			}
		}		
		return result;
	}	
	

	public Object getAdapter(Class adapter) {
		
		// Adapters from the superclass win, and only then is the platform adapter manager asked
		// for this node, not for its resource.
		Object adaptedObject = super.getAdapter(adapter);
		if(adaptedObject!=null) {
			return adaptedObject;
		}
		return Platform.getAdapterManager().getAdapter(this, adapter);
	}
	
	/**
	 * Without a class set, nothing is loaded. For an SQLObject subtype the procedure model is
	 * loaded; otherwise the resource itself becomes the model. Either way it is loaded only while
	 * modelObject is null.
	 */
	public Object getModelObject() {
		if(clazz!=null && modelObject==null && getResource() instanceof IFile) {
			if(SQLObject.class.isAssignableFrom(clazz)) {
				modelObject = RoutineModelHelper.getModel((IFile)getResource());
			}
			else {
				modelObject = getResource();	
			}	
		}
		return modelObject;
	}
	
	
	/**
	 * Same as getDisplayName but with parameter types after the name. For example, INTEGER and
	 * VARCHAR parameters give "S.P(INTEGER,VARCHAR)" before any version or generated-code suffix.
	 */
	public String getTooltip(){
		ReuseStringBuffer dn = ReuseStringBuffer.getBuffer();

		DB2Procedure db2Procedure = (DB2Procedure) getProcedure();
		
		IProject project = getResource().getProject();
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
		DatabaseDefinition dbdef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		
		if(db2Procedure != null){			
			
			if(!db2Procedure.isImplicitSchema()){
				Schema schema=db2Procedure.getSchema();
				if(schema!=null) {
					dn.append(SQLIdentifier.toSQLFormat(schema.getName(), dbdef)).append('.');
				}
			}
		}
		dn.append(SQLIdentifier.toSQLFormat(super.getDisplayName(), dbdef));
		
		// Parameters are listed only when the procedure is loaded.
		EList<Parameter> routineParameters = db2Procedure != null ? db2Procedure.getParameters() : null;
		
		if (routineParameters != null && routineParameters.size() > 0) {			
			String paramStr = new String();
			paramStr = "(";
			for(Parameter parameter : routineParameters){
				String typeName = parameter.getDataType().getName();
				paramStr = paramStr.concat(typeName).concat(",");
			}
			// Drops the trailing comma left by the loop before closing the list.
			paramStr = paramStr.substring(0, paramStr.length()-1).concat(")");
			dn.append(paramStr);
		}


		// Shares the cached platform flags with getDisplayName, so whichever runs first computes
		// them.
		if (!isPlatformSet && db2Procedure != null) {
			DB2Version db2Version = DB2Version.getSharedInstance(profile);
			String sqlLang = db2Procedure.getLanguage().substring(0, Math.min(3, db2Procedure.getLanguage().length()));
			isZOSV9NativeCapable = "SQL".equalsIgnoreCase(sqlLang) && db2Version.isDB390() && ((db2Version.isAtLeast(9) && db2Version.getMod() >=5) || db2Version.isAtLeast(10));
			isPlatformSet = true;
		}
		
		if (isZOSV9NativeCapable) {
			if (isNativeSQLSP(db2Procedure, profile)) {
				String versionID = db2Procedure.getVersion();
				if (versionID != null && versionID.length() > 0)
					dn.append(':').append(SQLIdentifier.toSQLFormat(versionID, dbdef));
			}
			else dn.append(' ').append(RoutineResourceLoader.DATATOOLS_PROJECT_DEV_GENERATED_C_SQL_SUFFIX);
		}
		return ReuseStringBuffer.toString(dn);	
	}

}
