/*
 * Resolves the database model, connection info or connection profile that belongs to a selected
 * element or to a given SQL model object. Every entry point first walks the model's containment
 * chain through navigateToDatabase. It then falls back to the workspace project that owns the
 * object, found through ProjectHelper. The selection-based methods look only at the first selected
 * element, which may be an SQLObject or an adaptable that yields one. The SQLObject-based
 * connection methods first ask the connectivity layer for a connection on the object itself. No
 * state is kept between calls.
 */
package com.ibm.datatools.project.dev.routines.util;

import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.oracle.OraclePackageElement;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.IStructuredSelection;

public class DatabaseResolver {

	/**
	 * Returns null for a null or empty selection; otherwise only the first element is used, trying
	 * the model chain before the owning project.
	 */
	public static Database determineDatabase(IStructuredSelection selection) {
	    // Ensure we only deal with non-empty selections.
	    if (null == selection || true == selection.isEmpty()) return null;

	    Database db = null;

	    if (selection instanceof IStructuredSelection) {
	 	    Object obj = ((IStructuredSelection)selection).getFirstElement();
	        // SQLObject is tested before IAdaptable, so a model object that is also adaptable is
	        // walked directly instead of being adapted.
	        if (obj instanceof SQLObject) {
	            db = navigateToDatabase((SQLObject) obj);
	        }
	        else if (obj instanceof IAdaptable) {
	      	    // getAdapter returns null when no adapter exists; navigateToDatabase then returns
	      	    // null and the project fallback below takes over.
	      	    SQLObject sqlObj = (SQLObject)((IAdaptable) obj).getAdapter(SQLObject.class);
	      	    db = navigateToDatabase(sqlObj);
	        }
	        // For the project fallback, an SQLObject is mapped to its project by name and an
	        // IVirtual node directly; any other element leaves proj null, and that null is passed
	        // to ProjectHelper.getDatabase.
	        if (db == null) {
	        	IProject proj = null;
	        	if (obj instanceof SQLObject) {
	        		String projName = ProjectHelper.getProjectName((SQLObject)obj);
	                proj = ProjectHelper.findProject(projName);
	            }
	            else if (obj instanceof IVirtual) {
	            	proj = ProjectHelper.getProject((IVirtual)obj);
	            }
	        	
	        	db = ProjectHelper.getDatabase(proj);
	        }
	    }
	    return db;
	}

	/**
	 * Walks up from a model object to its Database through its schema; a type not listed, or a
	 * missing link anywhere in the chain, yields null. Only PL/SQL packages and routines try the
	 * schema's catalog when the schema has no direct database. Parameters, jars, XML schema
	 * documents and triggers stop at the schema, so for example a parameter resolves only through
	 * routine, schema and then database.
	 */
	private static Database navigateToDatabase(SQLObject aSqlObj) {
		Database db = null;
		if (null == aSqlObj) return db;

		if (aSqlObj instanceof Database) {
			db = (Database)aSqlObj;
		}
		else if (aSqlObj instanceof Schema) {
			db = ((Schema)aSqlObj).getDatabase();
		}
		else if (aSqlObj instanceof PLSQLPackage) {
			Schema s = ((PLSQLPackage)aSqlObj).getOwningSchema();
			if (null != s) {
				db = s.getDatabase();
				if (null == db) {
					Catalog c = s.getCatalog(); 
					if (null != c) db = c.getDatabase();
				}
			}
		}
		else if (aSqlObj instanceof Routine) {
			Schema s = ((Routine) aSqlObj).getSchema();
			if (null != s) {
				db = s.getDatabase();
				if (null == db) {
					Catalog c = s.getCatalog(); 
					if (null != c) db = c.getDatabase();
				}
			}
		}
		else if (aSqlObj instanceof Parameter) {
			Routine r = ((Parameter)aSqlObj).getRoutine();
			if (null != r) {
				Schema s = r.getSchema();
				if (null != s) {
					db = s.getDatabase();
				}
			}
		}
		else if (aSqlObj instanceof DB2Jar) {
			Schema s = ((DB2Jar)aSqlObj).getSchema();
			if (null != s) {
				db = s.getDatabase();
			}
		}
		else if (aSqlObj instanceof DB2XMLSchemaDocument) {
			DB2XMLSchema xmlSchema = ((DB2XMLSchemaDocument)aSqlObj).getXmlSchema();
			if (null != xmlSchema) {
				Schema s = xmlSchema.getSchema();
				if (null != s) {
					db = s.getDatabase();
				}
			}
		}
		else if (aSqlObj instanceof DB2Trigger) {
			Schema s = ((DB2Trigger)aSqlObj).getSchema();
			if (null != s) {
				db = s.getDatabase();
			}
		}

		return db;
	}

	public static Database determineDatabase(SQLObject sqlObject) {
		Database db = navigateToDatabase(sqlObject);
		if(db==null)
			db =  ProjectHelper.getDatabase(sqlObject);//This routine is not related to a catalog model, get the database from the project.
		return db;
	}
	
	/**
	 * Same model walk as determineDatabase, but the database is then mapped to its registered
	 * connection. The project fallback runs when no database is found and also when the registry
	 * has no connection for the database found.
	 */
	public static ConnectionInfo determineConnectionInfo(IStructuredSelection selection) {
	    // Ensure we only deal with non-empty selections.
	    if (null == selection || true == selection.isEmpty()) return null;

	    ConnectionInfo conInfo = null;
	    if (selection instanceof IStructuredSelection) {
	    	Object obj = ((IStructuredSelection)selection).getFirstElement();
        	Database db = null;
	        if (obj instanceof SQLObject) {
	        	db = navigateToDatabase((SQLObject) obj);
	        }
	        else if (obj instanceof IAdaptable) {
	        	SQLObject sqlObj = (SQLObject)((IAdaptable) obj).getAdapter(SQLObject.class);
	            db = navigateToDatabase(sqlObj);
	        }
	        if (db != null) {
	            conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(db);
	        }
	        if (conInfo == null) {
	        	IProject proj = null;
	        	if (obj instanceof SQLObject) {
	        		// A package element is replaced by its package before the project name is
	        		// looked up, and obj keeps that replacement from here on.
	        		if (obj instanceof OraclePackageElement) {
	                    obj = ((OraclePackageElement)obj).getPackage();
	                }
	        		String projName = ProjectHelper.getProjectName((SQLObject)obj);
	                proj = ProjectHelper.findProject(projName);
	            }
	            else if (obj instanceof IVirtual) {
	            	proj = ProjectHelper.getProject((IVirtual)obj);
	            }
	        	
	        	return ProjectHelper.getConnectionInfo(proj);
	        }
	        else {
	        	return conInfo;
	        }
	    }
	    return null;
	}
	
	/**
	 * Mirrors the ConnectionInfo variant of this method, returning the found connection's profile,
	 * or else the profile of the owning project.
	 */
	public static IConnectionProfile determineConnectionProfile(IStructuredSelection selection) {
		// Ensure we only deal with non-empty selections.
		if (null == selection || true == selection.isEmpty()) return null;

		ConnectionInfo conInfo = null;
		if (selection instanceof IStructuredSelection) {
			Object obj = ((IStructuredSelection)selection).getFirstElement();
			Database db = null;
			if (obj instanceof SQLObject) {
				db = navigateToDatabase((SQLObject) obj);
			}
			else if (obj instanceof IAdaptable) {
				SQLObject sqlObj = (SQLObject)((IAdaptable) obj).getAdapter(SQLObject.class);
				db = navigateToDatabase(sqlObj);
			}
			if (db != null) {
				conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(db);
			}
			if (conInfo == null) {
				IProject proj = null;
				if (obj instanceof SQLObject) {
					if (obj instanceof OraclePackageElement) {
						obj = ((OraclePackageElement)obj).getPackage();
					}
					String projName = ProjectHelper.getProjectName((SQLObject)obj);
					proj = ProjectHelper.findProject(projName);
				}
				else if (obj instanceof IVirtual) {
					proj = ProjectHelper.getProject((IVirtual)obj);
				}

				return ProjectHelper.getConnectionProfile(proj);
			}
			else {
				return conInfo.getConnectionProfile();
			}
		}
		return null;
	}

	/**
	 * Delegates straight to ProjectHelper with no model lookup.
	 */
	public static ConnectionInfo determineConnectionInfo(IProject proj) {
		return ProjectHelper.getConnectionInfo(proj);
	}

	/**
	 * Asks the connectivity layer for a connection on the object first. Unlike the selection
	 * variant, the project fallback runs only when no database is found; a database that has no
	 * registered connection gives null.
	 */
	public static ConnectionInfo determineConnectionInfo(SQLObject anSQLObj) {
		ConnectionInfo conInfo = null;
		org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo connection = ConnectionUtil.getConnectionForEObject(anSQLObj);
		// The public connection type is cast down to the internal ConnectionInfo class that this
		// method returns.
		if(connection!=null)
			conInfo = (ConnectionInfo)connection;
		if (conInfo == null) {
			Database db = navigateToDatabase(anSQLObj);
			if (db != null) {
				conInfo = (ConnectionInfo)DatabaseConnectionRegistry.getConnectionForDatabase(db);
			}
			else {
				if (anSQLObj instanceof OraclePackageElement) {
					anSQLObj = ((OraclePackageElement)anSQLObj).getPackage();
				}
				IProject proj = ProjectHelper.getProject(anSQLObj);
				conInfo = ProjectHelper.getConnectionInfo(proj);
			}
		}
		return conInfo;
	}
	
	/**
	 * Uses the same order as determineConnectionInfo(SQLObject): a connection on the object, then
	 * the database's registered connection, then the owning project only when no database is
	 * found. A found database without a connection returns null.
	 */
	public static IConnectionProfile determineConnectionProfile(SQLObject anSQLObj) {
		IConnectionProfile conProfile = null;
		org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo connection = ConnectionUtil.getConnectionForEObject(anSQLObj);
		if(connection!=null)
			conProfile = connection.getConnectionProfile();
		if (conProfile == null) {
			Database db = navigateToDatabase(anSQLObj);
			if (db != null) {
				connection = DatabaseConnectionRegistry.getConnectionForDatabase(db);
				if (connection != null)
					conProfile = connection.getConnectionProfile();
			}
			else {
				if (anSQLObj instanceof OraclePackageElement) {
					anSQLObj = ((OraclePackageElement)anSQLObj).getPackage();
				}
				IProject proj = ProjectHelper.getProject(anSQLObj);
				conProfile = ProjectHelper.getConnectionProfile(proj);
			}
		}
		return conProfile;
	}
}
