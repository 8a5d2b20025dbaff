package com.ibm.datatools.project.dev.plsql.nodes;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.plsql.PLSQLMessages;
import com.ibm.datatools.project.dev.plsql.PLSQLPluginActivator;
import com.ibm.datatools.project.dev.plsql.folders.PLSQLPackagesFolder;
import com.ibm.datatools.project.dev.plsql.inodes.IPLSQLPackageNode;
import com.ibm.datatools.project.dev.routines.util.RoutineModelHelper;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericNode;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OraclePackage;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

/**
 * Represents a PLSQL Package found in a Versionable Database Development
 * Project's Explorer TreeViewer.
 * 
 */
public class PLSQLPackageNode extends GenericNode implements IPLSQLPackageNode {

	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param res
	 */
	public PLSQLPackageNode(IGenericFolder parent, IResource res) {
		super(parent, res);
		// Loads the model eagerly so later getters see the package without reading the file again.
		getPackage();
	}
	
	/**
	 * Get the name of the package
	 * 
	 * @return the package name
	 */
	public String getName() {
		Routine routine = getRoutine(); 
		if(routine != null) {
			return routine.getName();
		}
		return null;
	}
	
	/**
	 * Get the name of the owning schema
	 * 
	 * @return the schema name
	 */
	public String getSchemaName() {
		Routine routine = getRoutine();
		if(routine != null) {
			Schema schema = routine.getSchema();
			if(schema != null) {
				return schema.getName();
			}
		}
		return null;
	}
	
	/**
	 * Is the owning schema for this object implicit?
	 * 
	 * @return true if the owning schema is implicit
	 */
	public boolean isSchemaImplicit() {
		OraclePackage pkg = this.getPackage();
		if(pkg != null) {
			return pkg.isImplicitSchema();
		}
		return false;
	}
	
	/**
	 * Get the model object represented by this node
	 * 
	 * @return the PLSQL Package model object
	 */
	public OraclePackage getPackage() {
		// Lazy load: the model is read from the file only once, and only when the resource is a
		// file; otherwise this returns null.
		if (modelObject == null && getResource() instanceof IFile){
			modelObject = RoutineModelHelper.getModel((IFile) getResource());
		}
		return (OraclePackage)modelObject;
	}

	/**
	 * Set the model object represented by this node
	 * 
	 * @param obj the PLSQL Package model object
	 */
	public void setPackage(OraclePackage obj) {
		modelObject = obj;
	}

	
	/**
	 * Get the model object represented by this node
	 * 
	 * @return the routine model object
	 */
	public Routine getRoutine() {
		return getPackage();
	}

	/**
	 * Set the routine model object represented by this node
	 * 
	 * @param aRoutine
	 */
	public void setRoutine(Routine aRoutine) {
	
		// Null clears the cached model, so the next getPackage reloads it from the file; a routine
		// that is not an OraclePackage is ignored.
		if (aRoutine == null) {
			modelObject = null;
		} else if (aRoutine instanceof OraclePackage) {
			setPackage((OraclePackage) aRoutine);
		}

	}
	
	
	/**
	 * @see com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericNode#getDisplayName()
	 */
	public String getDisplayName() {
		 OraclePackage oraclePackage = getPackage();
		 IProject project = getResource().getProject();
	     IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
	     // Determine the types of identifiers that are allowed
	     DatabaseDefinition dbDef =  ConnectionProfileUtility.getDatabaseDefinition(profile);
		 // A qualified name such as SCHEMA.PKG is shown only when the schema is explicit; implicit
		 // or unloaded packages show the bare name, formatted for the connection's database
		 // definition.
		 if (oraclePackage != null && !oraclePackage.isImplicitSchema())
		 {
			 ReuseStringBuffer dn = ReuseStringBuffer.getBuffer();
			 if (!isSchemaImplicit()) {
				 // Format the identifier
				 dn.append(SQLIdentifier.toSQLFormat(getSchemaName(), dbDef)).append('.');
			 }
			 dn.append(SQLIdentifier.toSQLFormat(super.getDisplayName(), dbDef));
			
			 return ReuseStringBuffer.toString(dn);
		 } else {
			 return SQLIdentifier.toSQLFormat(super.getDisplayName(), dbDef);
		 }
	}
	
	/**
	 * Get the node's image.  Packages might be marked to be compiled for debug
	 * or built.  Dirty state isn't shown.
	 * 
	 * @see IGenericNode#getImage()
	 */
	public Image getImage() {	
		
		
		try {
            String iconFile = "pl_sql_pckg.gif";//$NON-NLS-1$
            
            // With no model loaded there is no icon rather than the default one.
            if(getPackage() == null) return null;
            
            List extOptions = getPackage().getExtendedOptions();
            // Only the first extended option decides the built icon; debug and non-debug builds
            // share the same image.
            if(!extOptions.isEmpty()) {             
                OracleExtendedOption extOpt = (OracleExtendedOption)extOptions.get(0);
                
                if(extOpt.isBuilt()) {
                    if(extOpt.isForDebug()) {
                        iconFile = "pl_sql_pckg-built.gif";//$NON-NLS-1$
                    } else {
                        iconFile = "pl_sql_pckg-built.gif";//$NON-NLS-1$
                    }
                }
            }
            
            // Icons are resolved relative to the plugin bundle root.
            URL url = new URL(PLSQLPluginActivator.getDefault().getBundle().getEntry("/"), "icons/" + iconFile);//$NON-NLS-1$ //$NON-NLS-2$
            
            ImageDescriptor desc = ImageDescriptor.createFromURL(url);
            // createImage allocates a new SWT image on each call, so the caller has to dispose it.
            return desc.createImage();
        } catch(MalformedURLException ex) {
            PLSQLPluginActivator.writeLog(4, 4, 
            		PLSQLMessages.PLSQLPackageNode_MALL_FORMED_ICON_FILE_URL, ex);
            return null;
        }
	
		
	}

	/**
	 * @see com.ibm.datatools.project.dev.plsql.inodes.IPLSQLPackageNode#getParentPackagesFolder(com.ibm.datatools.project.dev.plsql.nodes.PLSQLPackageNode)
	 */
	public PLSQLPackagesFolder getParentPackagesFolder(PLSQLPackageNode pkgNode) {
		// Assumes the node's parent is always a packages folder; any other parent throws
		// ClassCastException.
		return (PLSQLPackagesFolder)pkgNode.getParent();
	}
	
	public Object getAdapter(Class adapter) {
				
		// The node's own adapters take precedence; the platform adapter manager is tried only as a
		// fallback.
		Object adaptedObject = super.getAdapter(adapter);
		
		if(adaptedObject != null ) {
			return adaptedObject;
		}
		
		return Platform.getAdapterManager().getAdapter(this, adapter);		

	}

	public PLSQLPackageNode() {
		super();
	}

	public Object getModelObject() {
		// Loads on demand only when a model class is set: SQLObject types are read as the routine
		// model from the file, any other type gets the resource itself.
		if (clazz != null && modelObject == null && getResource() instanceof IFile) {
			if (SQLObject.class.isAssignableFrom(clazz)) {
				modelObject = RoutineModelHelper.getModel((IFile) getResource());
			}
			else {
				modelObject = getResource();
			}
		}
		
		return modelObject;
	}

}
