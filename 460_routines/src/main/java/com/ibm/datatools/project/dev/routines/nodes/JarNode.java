/*
 * Represents a jar file in the project tree. Its DB2Jar model is loaded from the file on first use
 * and kept in modelObject. The display name is the schema-qualified jar name, formatted for the
 * database definition of the project's connection profile, or the file name when no model loads.
 * The image is the fixed jar icon, shown only when a model exists.
 */
package com.ibm.datatools.project.dev.routines.nodes;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.routines.inodes.IJar;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericNode;
import com.ibm.db.models.db2.DB2Jar;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.swt.graphics.Image;

public class JarNode extends GenericNode implements IJar {

	private static final RoutineResourceLoader resourceLoader = RoutineResourceLoader.INSTANCE;

	public JarNode(){
		super();
	}
	
	/**
	 * Calls getJar so that the model is loaded as soon as the node is built.
	 */
	public JarNode(IGenericFolder parent, IResource res){
		super(parent,res);
		getJar();
	}
	
	/**
	 * For example, schema S and jar J give "S.J", each part passed through toSQLFormat for the
	 * profile's database definition. The profile and definition are looked up even when no model
	 * is present.
	 */
	public String getDisplayName(){
		DB2Jar j = getJar();
		IProject project = getResource().getProject();
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);

		if(j!=null){
			StringBuffer sb= new StringBuffer();
			if(j.getSchema()!=null) {
				if(j instanceof DB2Jar) {
					sb.append(SQLIdentifier.toSQLFormat(j.getSchema().getName(), dbDef)).append('.');
				}
	}
			sb.append(SQLIdentifier.toSQLFormat(j.getName(), dbDef));
			return sb.toString();
		}
		return getResource().getName();
	}

	/**
	 * Loads only when nothing is cached and the resource is an IFile. A non-null result is kept
	 * until setJar replaces it, while a null result is tried again on the next call.
	 */
	public DB2Jar getJar() {
		if(modelObject==null && getResource() instanceof IFile) {
			modelObject = RoutinePersistence.loadDB2Jar((IFile)getResource());
		}
		return (DB2Jar)modelObject;
	}
	
	public void setJar(DB2Jar aJar) {
		this.modelObject = aJar;
	}


	public Image getImage(){
		
		// Without a jar model this node has no image.
		if(getJar()==null)return null;
		StringBuffer result = new StringBuffer("com/ibm/datatools/project/dev/routines/icons/");
		result.append("jar.gif");
		return resourceLoader.queryImageFromRegistry(result.toString());
	}

}
