/*
 * Migrates a legacy database model into a target Eclipse project, starting from either a legacy
 * database object or a legacy connection. The product and version come from the target
 * connection's definition, or else from the legacy domain type, and pick a product-specific
 * converter. A development project gets each routine converted and saved on its own. Any other
 * project type gets the whole database converted and written as a .dbm file. Both paths then copy
 * Java sources for non-SQL routines, turn .sqx query files into .sql files, and copy the remaining
 * files from the legacy folder. Every step reports failures to a static log writer that the
 * constructors open and migrate(String) closes.
 */
package com.ibm.datatools.project.migration.modelmigration;

import com.ibm.datatools.internal.core.resource.DataModelResourceFactory;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.migration.dc.DCPMapper;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.etools.rdbschema.RDBDatabase;
import com.ibm.etools.rdbschema.SQLVendorType;
import com.ibm.etools.rlogic.RLDBConnection;
import com.ibm.etools.rlogic.RLRoutine;
import com.ibm.etools.rlogic.RLSource;
import com.ibm.etools.sqlmodel.SQLModelPlugin;
import com.ibm.etools.sqlquery.SQLQueryPackage;
import com.ibm.etools.sqlquery.SQLStatement;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.statements.impl.SQLStatementsFactoryImpl;

public class ModelMigration {

	/**
	 * Project-type values compared with equals in migrate(String): only the development value
	 * takes the per-routine path, and any other string takes the whole-database path.
	 */
	public final static String DATA_DEV_PROJECT_TYPE = "Development project";
	public final static String DATA_DESIGN_PROJECT_TYPE = "Design project";
	
	
	/**
	 * Exactly one of oldCon and oldDB is set by a constructor. In connection mode, migrate(String)
	 * also fills oldDB from the connection when the project type is not the development type.
	 */
	protected IProject targetProject = null;
	protected RLDBConnection oldCon = null;
	protected RDBDatabase oldDB = null;
	/**
	 * Set only by the connection constructor; when it has a database definition, that definition's
	 * product and version win over the legacy domain type.
	 */
	protected ConnectionInfo targetConnectionInfo = null;
	protected DatabaseDefinition targetDatabaseDefinition = null;
	protected SQLVendorType oldDomainType = null;
	/**
	 * Static, so all instances share one writer: each constructor replaces it through
	 * createLogFile, and the end of migrate(String) closes it.
	 */
	public static PrintWriter logWriter = null;
	/**
	 * Static like logWriter; removeEmptyLog reads it after the writer is closed to decide whether
	 * the log can be deleted.
	 */
	protected static File logFile = null;
	
	/**
	 * Constructor for migration
	 * 
	 */
	public ModelMigration(RDBDatabase oldDB, SQLVendorType domain, IProject aTargetProject) {
		this.oldDB = oldDB;
		this.targetProject = aTargetProject;
		this.oldDomainType = domain;
		this.createLogFile();
	}

	public ModelMigration(RLDBConnection oldCon, IProject aTargetProject, ConnectionInfo targetConnectionInfo) {
		this.oldCon = oldCon;
		this.targetProject = aTargetProject;
		this.targetConnectionInfo = targetConnectionInfo;
        // The connection constructor takes the domain type from the connection's domain, so
        // oldDomainType is the fallback source of product and version in both modes.
        this.oldDomainType = oldCon.getDomain().getDomainType();
		this.createLogFile();
	}

	public void migrate() {
		migrate(DATA_DEV_PROJECT_TYPE);
	}
	
	/**
	 * Migrates the old connection or database according to the database type
	 * and saves the converted models into the target project.
	 * 
	 * @param projectType the type of the target project
	 */
	public void migrate(String projectType) {
		ITargetModelMigration targetModelMigration = null;
        String product = null;
        String version = null;
        // Product and version resolution: the target connection's definition is used when present;
        // otherwise the legacy domain type is mapped through convertProductAndVersion.
        if (targetConnectionInfo != null && 
        		targetConnectionInfo.getDatabaseDefinition() != null) {
        	product = targetConnectionInfo.getDatabaseDefinition()
            .getProduct();
        	version = targetConnectionInfo.getDatabaseDefinition()
            .getVersion();

        } else if (oldDomainType != null) {
            // convertProductAndVersion returns empty strings, not nulls, for an unmapped type, so
            // such a type passes the null check below and reaches the default converter and the
            // definition lookup.
            String[] pnv = convertProductAndVersion(oldDomainType.getValue());
            product = pnv[0];
            version = pnv[1];
        }
        // Reached with nulls when there is neither a target definition nor a domain type, or when
        // the definition itself reports a null product or version.
        if (product==null || version==null) {
	           logWriter.write("Migration of this datatbase type is not supported."//$NON-NLS-1$
	                    + System.getProperty("line.separator")); //$NON-NLS-1$
	          logWriter.flush();
        }
        else{	
	        // Product names are matched ignoring case; Cloudscape and Derby share one converter.
	        // For example, domain type 32 yields "Derby" and gets DB2ModelMigration, while type 18
	        // yields "Cloudscape", which does not equal "IBM Cloudscape" and so gets the generic
	        // SQLModelMigration.
	        if (product.equalsIgnoreCase("DB2 UDB")) {
				targetModelMigration = new LUWModelMigration();
			} else if (product.equalsIgnoreCase("DB2 UDB iSeries")) {
				targetModelMigration = new ISeriesModelMigration();
			} else if (product.equalsIgnoreCase("DB2 UDB zSeries")) {
				targetModelMigration = new ZSeriesModelMigration();
			} else if (product.equalsIgnoreCase("IBM Cloudscape")) {
				targetModelMigration = new DB2ModelMigration();
			}else if (product.equalsIgnoreCase("Derby")) {
				targetModelMigration = new DB2ModelMigration();
			} else if (product.equalsIgnoreCase("Oracle")) {
				targetModelMigration = new OracleModelMigration();
			} else if (product.equalsIgnoreCase("SQL Server")) {
				targetModelMigration = new SQLServerModelMigration();
			} else {
				targetModelMigration = new SQLModelMigration();
			}
	
			// Every branch above assigns a converter, so whether migration proceeds rests on this
			// registry lookup finding a definition for the product and version pair.
			DatabaseDefinition databaseDef = DatabaseDefinitionRegistryImpl.INSTANCE.getDefinition(product,
					version);
	
			// The casts require every converter chosen above to be a SQLModelMigration;
			// initialize, the project type and the project are set before any convert call.
			if ((databaseDef != null) && (targetModelMigration != null)) {
				((SQLModelMigration) targetModelMigration).initialize(product, version);
				((SQLModelMigration) targetModelMigration).setTargetProjectType(projectType);
				((SQLModelMigration) targetModelMigration).setTargetProject(targetProject);
				// The connection key is recorded on the target project only when migrating from a
				// connection that has target connection info.
				if (targetConnectionInfo!=null) {
            		ProjectHelper.setConnectionKey(targetProject, targetConnectionInfo.getName());	
            	}
				
				// Convert and save all routines first.
				if (DATA_DEV_PROJECT_TYPE.equals(projectType)) {
					List oldRoutines = null;
					if (oldCon != null) {
						oldRoutines = oldCon.getRoutines();
					} else {
						oldRoutines = oldDB.getRoutines();
					}
					Iterator it = oldRoutines.iterator();
					while (it.hasNext()) {
						RLRoutine oldRoutine = (RLRoutine) it.next();
						Routine newRoutine = targetModelMigration.convert(oldRoutine);
						ProjectHelper.annotateWithProjectName(targetProject.getName(), newRoutine);
						saveModel(newRoutine);	
						// The language is tested on the converted routine here, after saveModel
						// has already persisted and unloaded its resource.
						if (!"SQL".equals(newRoutine.getLanguage())) {
							// Non-SQL routines need their source file copied as well.
							copyJavaSource(oldRoutine, newRoutine);
						}
					}
				} else {
					if (oldCon != null) {
						// In connection mode the legacy database comes from the connection,
						// overwriting the field so later steps use it.
						oldDB = oldCon.getRdbDb();
					}
					Database newDB = targetModelMigration.convert(oldDB);
					saveDatabase(newDB);
					List oldRoutines = null;
					if (oldCon != null) {
						oldRoutines = oldCon.getRoutines();
					} else {
						oldRoutines = oldDB.getRoutines();
					}
					// The converter's schema list is read after convert(oldDB), and findNewRoutine
					// searches it by schema and routine name to pair each legacy routine with its
					// converted one.
					ArrayList newSchemas = ((SQLModelMigration)targetModelMigration).getSchemas();
					Iterator ior = oldRoutines.iterator();
					while (ior.hasNext()) {
						RLRoutine oldRoutine = (RLRoutine) ior.next();
						// Unlike the development branch, this branch tests the language on the
						// legacy routine; routines with no match in the converted schemas are
						// skipped silently.
						if (!"SQL".equals(oldRoutine.getLanguage())) {
							// Copy the source of the matching converted routine.
							Routine newRoutine = findNewRoutine(newSchemas, oldRoutine);
							if (newRoutine != null) {
								copyJavaSource(oldRoutine, newRoutine);
							}
						}
					}
				}
				
				// The SQL statements sit in the same folder as the legacy document, so both
				// overloads reduce to the URI and file-name overload.
				if (oldCon != null) {
					migrateAndSaveSQLStatements(oldCon);
				} else {
					migrateAndSaveSQLStatements(this.oldDB);
				}
				URI resuri;
				if(oldCon!=null) {
						resuri = this.oldCon.eResource().getURI();		
				        String resFileName = oldCon.getDocFileName();
				}
				else{
					resuri = this.oldDB.eResource().getURI();		
			        String resFileName = oldDB.getDocFileName();
				}
		        // The legacy document's parent folder is the root for copying: its absolute path
		        // is passed as relativePath so copied files keep their positions below that folder
		        // in the target project.
		        File resFile = new File(resuri.toFileString());
		        File resDir = resFile.getParentFile();
				copyOtherFiles(resDir.getAbsolutePath(), resDir, new OtherFileFilter());
				 
			} else {
	
				logWriter.write("Migration of database type '" + oldDomainType + "' is not supported." //$NON-NLS-1$ //$NON-NLS-3$
						+ System.getProperty("line.separator")); //$NON-NLS-1$
				logWriter.flush();
			}
		}
		// The writer is closed before removeEmptyLog so that all buffered entries reach the file
		// before its length is checked.
		if(logWriter!=null) {
			logWriter.close();
			removeEmptyLog();
		}
	}

	/**
	 * Schema and routine names are compared case-sensitively with equals. If several schemas share
	 * a name, each is searched in list order and the first routine found is returned; null means
	 * no match.
	 */
	protected Routine findNewRoutine(ArrayList newSchemas, RLRoutine oldRoutine) {
		String oldSchemaName = oldRoutine.getSchema().getName();
		String oldRoutineName = oldRoutine.getName();
		Iterator ins = newSchemas.iterator();
	
		while (ins.hasNext()) {
			Schema newSchema = (Schema) ins.next();
			if (newSchema.getName().equals(oldSchemaName)) {
				Iterator inr = newSchema.getRoutines().iterator();
				while (inr.hasNext()) {
					Routine newRoutine = (Routine) inr.next();
					if (newRoutine.getName().equals(oldRoutineName)) {
						return newRoutine;
					}
				}
			}
		}
		return null;
	}

	/**
	 * RoutinePersistence writes the routine into the target project. The resource is then removed
	 * from its resource set and unloaded, so routines converted earlier do not stay loaded while
	 * the rest are processed.
	 */
	protected void saveModel(SQLObject routine) {
		RoutinePersistence.save(routine, targetProject);
		routine.eResource().getResourceSet().getResources().remove(routine.eResource());
		routine.eResource().unload();
	}

	/**
	 * Scans backwards for the last single-quote character and returns the prefix up to and
	 * including it, printing each character examined; for "ab'cd" it returns "ab'", and with no
	 * quote it returns null.
	 */
	private String getParentPath(String childPath) {
		for (int i = childPath.length() - 1; i >= 0; i--) {
			String tmp = "" + childPath.charAt(i);
			System.out.println(tmp);
			if (childPath.charAt(i) == '\'') {
				return childPath.substring(0, i + 1);
			}
		}
		return null;
	}

	/**
	 * Migrates and saves the legacy SQL statements stored next to the connection's document
	 * @param oldCon the legacy connection
	 */
	protected void migrateAndSaveSQLStatements(RLDBConnection oldCon) {
		// A null connection is ignored; otherwise the document's URI and file name locate the
		// folder that holds the .sqx files.
		if(oldCon!=null) {
			URI resuri = oldCon.eResource().getURI();		
	        String resFileName = oldCon.getDocFileName();
	        migrateAndSaveSQLStatements(resuri,resFileName);
		}
	}
	
	/**
	 * Same as the connection overload, but for a legacy database document.
	 */
	protected void migrateAndSaveSQLStatements(RDBDatabase oldDB) {
		if(oldDB!=null) {
			URI resuri = oldDB.eResource().getURI();		
	        String resFileName = oldDB.getDocFileName();
	        migrateAndSaveSQLStatements(resuri,resFileName);
		}
	}
	

	/**
	 * Both the URI string and the file path are assumed to end with resFileName, so cutting that
	 * many characters leaves the folder. For example, "file:/w/p/c.rlconxmi" with name
	 * "c.rlconxmi" gives "file:/w/p/".
	 */
	protected void migrateAndSaveSQLStatements(URI resuri, String resFileName) {
        String resFileURI = resuri.toString();
        String resDirURI = resFileURI.substring(0, resFileURI.length()- resFileName.length());
	    
        String resFileCompletePath = resuri.toFileString();
	    String parentFolderPath = resFileCompletePath.substring(0, resFileCompletePath.length()- resFileName.length());
	    File sqlStmtDir = new File(parentFolderPath);
	    String newSQLFileName = null;
	    // Only the top level of the folder is scanned; subfolders are not searched for .sqx files.
	    if(sqlStmtDir.isDirectory()) {
	    	File[] all_files = sqlStmtDir.listFiles();
	    	// Find all SQL query statements
	    	for (int i = 0; i < all_files.length; i++) {
	    		File f = all_files[i];
		    	// The suffix test is case-sensitive, so a file ending in ".SQX" is not migrated
		    	// here; OtherFileFilter also excludes .sqx files, whatever the case, from the
		    	// general copy.
		    	if(f.getAbsolutePath().endsWith(".sqx")) {
					try {
						String fileUri = new StringBuffer(resDirURI).append(f.getName()).toString();
						// Each file is loaded through the URI built from the folder URI, so the
						// lookup uses the same scheme as the legacy document.
						Resource resource = SQLModelPlugin.getResourceSet().getResource(URI.createURI(fileUri), true);
						if( resource!=null
						&&  resource.getContents()!=null
						&&  resource.getContents().size()>0) {
							// Only the first SQLStatement found in the resource is migrated; its
							// regenerated SQL text becomes the body of a new default statement.
							SQLStatement oldSQLStmt = (SQLStatement) EcoreUtil.getObjectByType(resource.getContents(), SQLQueryPackage.eINSTANCE.getEClassifier("SQLStatement"));
							if(oldSQLStmt!=null && (oldSQLStmt instanceof SQLStatement)) {
								String sql = ((SQLStatement)oldSQLStmt).generateStatementString();
								org.eclipse.datatools.modelbase.sql.statements.SQLStatement newStmt = 
									SQLStatementsFactoryImpl.eINSTANCE.createSQLStatementDefault();
								newStmt.setSQL(sql);
								String oldSQLFileName = f.getName();
								// The last four characters are dropped, which removes ".sqx". For
								// example, "Q_find.sqx" becomes "Q_find", and saveSQLStatement
								// then names the file "find.sql".
								newSQLFileName = oldSQLFileName.substring(0, (oldSQLFileName.length()>=4) ? oldSQLFileName.length()-4 : oldSQLFileName.length() );
								saveSQLStatement(newStmt,newSQLFileName);
							}
							
						}
					} catch (Exception e) {
		            	// Any failure for one file is logged and the loop moves on to the next
		            	// file.
		            	logWriter.write("Failed to save the SQL statement: " + f.getName() + "." //$NON-NLS-1$ //$NON-NLS-2$
		                        + System.getProperty("line.separator")); //$NON-NLS-1$
		            	logWriter.write(e.getMessage());
		                logWriter.flush();	
					}
		    	}
			}
	    }
	}
	
	/**
	 * Rejects, ignoring case, any name whose text after the last dot is one of the listed
	 * extensions, such as legacy model files, project metadata, .sqx, .java and .log files, which
	 * other steps handle or which are not to be copied. Names without a dot, and folders, are
	 * accepted unless their extension is listed; ".settings" is rejected because its extension is
	 * "settings".
	 */
	public class OtherFileFilter implements FilenameFilter {
		public boolean accept(File dir, String name) {
			int dot = name.lastIndexOf('.');
			if (dot > -1) {
				String ext = name.substring(dot + 1);
				if (ext.equalsIgnoreCase("metadata")
						|| ext.equalsIgnoreCase("project")
						|| ext.equalsIgnoreCase("classpath")
						|| ext.equalsIgnoreCase("settings")
	    				|| ext.equalsIgnoreCase("projinfo")
	    				|| ext.equalsIgnoreCase("coninfo")
	    				|| ext.equalsIgnoreCase("dbxmi")
	    				|| ext.equalsIgnoreCase("conxmi")        
	    				|| ext.equalsIgnoreCase("rlconxmi")        
	    				|| ext.equalsIgnoreCase("schxmi")        
	    				|| ext.equalsIgnoreCase("tblxmi")
	    				|| ext.equalsIgnoreCase("vw")
	    				|| ext.equalsIgnoreCase("udfxmi")
	    				|| ext.equalsIgnoreCase("spxmi")
	    				|| ext.equalsIgnoreCase("sqx")
	    				|| ext.equalsIgnoreCase("java")
	    				|| ext.equalsIgnoreCase("log")) { 
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * Recursively copy all other files in the source folder
	 * @param sourceDir The source folder
	 */
	protected void copyOtherFiles(String relativePath, File sourceDir, OtherFileFilter filter) {
		// relativePath stays the original root through the recursion. For example, with root
		// "/w/old", the file "/w/old/img/a.gif" maps to "img/a.gif" in the target project.
		String fileName = null;
	    // The filter is applied to folders as well, so a rejected folder is not descended into.
	    File[] files = sourceDir.listFiles(filter);
	    if (files != null) {
	    	for(int f = 0; f<files.length; f++) {
	          if(files[f].isDirectory()) {
	            copyOtherFiles(relativePath, files[f], filter);
	          }
	          else {
	        	  FileInputStream iStream = null;
	        	  try {
		            iStream = new FileInputStream(files[f]);
		            fileName = files[f].getAbsolutePath().substring(relativePath.length() + 1);
		    		IFile fileResource = targetProject.getFile(new Path(fileName));
		            // Existing target files are left untouched; only missing files are created.
		            if(!fileResource.exists()) {
		            	IContainer parent = fileResource.getParent();
		            	// When the parent folder is missing, its ancestors are created first
		            	// through createFolders and then the folder itself, because creating a
		            	// folder whose parent is missing fails.
		            	if(!parent.exists()) {
		            		IFolder parentRes = targetProject.getFolder(parent.getProjectRelativePath());
		            		createFolders(parentRes.getParent());
		            		parentRes.create(false, true, null);
		            	}
		            	fileResource.create(iStream, true, null);	  
		            }
	        	  }
	        	  catch (Exception e) {
	        		  logWriter.write("Failed to copy file: " + fileName + "." //$NON-NLS-1$ //$NON-NLS-2$
	        		                       + System.getProperty("line.separator")); //$NON-NLS-1$
	        		logWriter.write(e.getMessage());
	        		logWriter.flush();
	        	  }
	        	  finally {
	        		  if (iStream != null) {
	        			  try {
	        				  iStream.close();
	        			  } catch (IOException e) {
	        			  }
	        		  }
	        	  }

	          }
	      }
	    }
	}

	
	/**
	 * Recurses to the outermost missing folder first and creates folders on the way back down; it
	 * stops at any container that exists or is not a folder, such as the project.
	 */
	private void createFolders(IContainer container) throws CoreException {
		if (!container.exists() && container instanceof IFolder) {
			createFolders(container.getParent());
			((IFolder) container).create(false, true, null);
		}
	}

	/**
	 * Only the first legacy source entry is used. The method returns without copying if that entry
	 * has no file name or the file is not next to its model document. The target path is the
	 * project's own location, then the converted source's file name. An
	 * existing target file is overwritten.
	 */
	protected void copyJavaSource(RLRoutine oldRoutine, Routine newRoutine) {
		// 1. Find the Java source name from the legacy model. This needs to
		// done more specifically,
		// to deal with multiple xmi:rlsource objects
		RLSource ssource = (RLSource) oldRoutine.getSource().get(0);
		// Only the first source entry of the legacy routine is read; a null file name means there
		// is nothing to copy.
		String ssourceName = ssource.getFileName();
		if (ssourceName == null) {
			return;
		}

		// The legacy source file is looked up in the same folder as the model document that holds
		// the source entry.
		String oldLoc = ssource.eResource().getURI().toFileString();
		String projLoc = (new File(oldLoc)).getParent();
		StringBuffer sourceFileName = new StringBuffer(128);
		sourceFileName.append(projLoc).append(
				File.separator).append(ssourceName);
		File sourceFile = new File(sourceFileName.toString());
		if (sourceFile.exists() == false) {
			return;
		}

		// 2. Find the target file name (including path) from the converted model
		DB2Source tsource = (DB2Source) newRoutine.getSource();
		String targetFileName = tsource.getFileName();
		StringBuffer absoluteTargetFileName = new StringBuffer(128);
		absoluteTargetFileName.append(targetProject.getLocation().toString())
				.append(
				File.separator).append(targetFileName);

		// 3. Copy the java source into the target file
		File targetFile = new File(absoluteTargetFileName.toString());
		try {
			// java.io is used directly, so the workspace is not told about the new file here; an
			// IOException, for example one from a missing parent folder, is logged with the target
			// path.
			if (targetFile.exists() == false) {
				targetFile.createNewFile();
			}

			InputStream in = new FileInputStream(sourceFile);
			OutputStream out = new FileOutputStream(targetFile);

			byte[] buf = new byte[1024];
			int len;
			// Copies in 1024-byte chunks until read returns 0 or -1.
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			in.close();
			out.close();
		} catch (IOException ioe) {
			logWriter.write("Failed to copy the Java source: " //$NON-NLS-1$
					+ absoluteTargetFileName.toString() + "." //$NON-NLS-1$
					+ System.getProperty("line.separator")); //$NON-NLS-1$
			logWriter.write(ioe.getMessage());
			logWriter.flush();
		}
	}

	/**
	 * Writes the database as "<name>.dbm" directly into the project's location on disk, encoded as
	 * UTF-8. A null name gives "null.dbm". Dangling references are resolved before saving. The
	 * project is refreshed afterwards so the workspace sees the new file. Any failure is logged.
	 */
	protected void saveDatabase(Database newDB) {
		OutputStream out = null;

		try {
			IPath targetDirPath = targetProject.getLocation();
			IPath path = targetDirPath.append(new StringBuffer(String.valueOf(newDB.getName()))
					.append(".dbm").toString());

			out = new FileOutputStream(path.toFile());
			DataModelResourceFactory factory = new DataModelResourceFactory();
			// The file is written through the stream opened above; the resource URI only gives the
			// resource an identity for the save.
			URI uri = URI.createURI(path.toOSString());

			Resource r = factory.createResource(uri);
			r.getContents().add(newDB);

			// References are resolved while the database sits in the new resource, before it is
			// serialized.
			ResourceUtil.resolveDanglingReferences(r);

			Map<Object, Object> options = new HashMap<Object, Object>();
			options.put(XMIResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
			r.save(out, options);
			out.close();
			r.unload();
			
			// The refresh of the whole project tree is what lets workspace lookups, such as
			// findMember in removeEmptyLog, see files written through java.io.
			targetProject.refreshLocal(IResource.DEPTH_INFINITE, null);
		} catch (Exception e) {
			logWriter.write("Failed to save the database: " + newDB.getName() + "." //$NON-NLS-1$ //$NON-NLS-2$
					+ System.getProperty("line.separator")); //$NON-NLS-1$
			logWriter.write(String.valueOf(e.getMessage()));
			logWriter.flush();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	protected void saveSQLStatement(org.eclipse.datatools.modelbase.sql.statements.SQLStatement sqlstmt, String newName)
	{		
		InputStream inpStream = null;
		try {
			
			IFile fileResource = null;
			// The .sql file is created at the project root, named from resolveStatementName. Two
			// statements that reduce to the same name produce one file, and the later one is
			// dropped without a log entry because the file already exists.
			fileResource = targetProject.getFile(new Path(new StringBuffer(resolveStatementName(newName)).append(".sql").toString()));
	
			StringBuffer sb = new StringBuffer();
			sb.append(sqlstmt.getSQL());
			// getBytes() uses the platform's default charset, so the .sql file carries that
			// encoding.
			inpStream = new ByteArrayInputStream(sb.toString().getBytes());
			
			if (!fileResource.exists()) {
				fileResource.create(inpStream, true, null);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			logWriter.write("Failed to save the SQL statement: " + newName + "." //$NON-NLS-1$ //$NON-NLS-2$
					+ System.getProperty("line.separator")); //$NON-NLS-1$
			logWriter.write(String.valueOf(e.getMessage()));
			logWriter.flush();
		}
		finally {
			if(inpStream!=null) {
				try {
					inpStream.close();
				}
				catch (Exception e) {
					
				}
			}
		}
	}

	/**
	 * Keeps the text after the last underscore: "Q_A_find" gives "find". With no underscore,
	 * stripLoc becomes 0, so substring(1) drops the first character: "query" gives "uery".
	 */
	protected String resolveStatementName(String fileName)
	{
		int stripLoc = fileName.lastIndexOf('_');
		
		if (stripLoc < 0)
		{
			stripLoc = 0;
		} 
		
		return fileName.substring(stripLoc + 1);
	}
	
	protected void createLogFile() {
		OutputStream out;
		IPath logPath;
		try{
			// The log goes to "SQLModelMigration.log" in the project's location on disk;
			// FileOutputStream replaces any log left by an earlier run.
			logPath = ((IPath) targetProject.getLocation().clone()).append("SQLModelMigration.log");
			logFile = logPath.toFile();
			// On failure the exception is swallowed, and the static writer and file keep whatever
			// values they held before.
			out = new FileOutputStream(logFile);
			logWriter = new PrintWriter(out);
		}
		catch (Exception e) {
			//ignore, no file is created and log entries won't be written
		}
	}
	
	protected void removeEmptyLog() {
		// Only a log that exists and has zero length is deleted, which means the migration wrote
		// no errors.
		if (logFile.exists() && logFile.length()==0) {
			// The delete goes through the workspace; findMember returns null when the workspace
			// has not registered the file, and then the empty log stays.
			IFile f = (IFile)targetProject.findMember("SQLModelMigration.log");
			if (f!=null) {
				try {
					f.delete(true, null);
				} catch (CoreException e) {
				}
			}
		}
	}
	
	/**
	 * Maps the connection's product name and version through DCPMapper, then matches the pair
	 * case-sensitively against fixed literals. For example, "DB2 UDB iSeries" with "V5R2" gives
	 * DB2UDBAS400_V52_LITERAL; an unmatched pair, or a null from either mapping, gives null.
	 */
	protected static SQLVendorType convertToCorrectOldDomainType(
        RLDBConnection oldCon) {

        String newVendorString = DCPMapper.mapDCVendor(oldCon
            .getDbProductName());
        String newVersionString = DCPMapper.mapDCVersion(newVendorString,
            oldCon.getDbProductVersion());

        SQLVendorType oldVendorType = null;

        if (newVendorString != null && newVersionString != null) {
            if (newVendorString.equals("DB2 UDB")
                && newVersionString.equals("V7.1")) {

                oldVendorType = SQLVendorType.DB2UDBNT_V71_LITERAL;
            } else if (newVendorString.equals("DB2 UDB")
                && newVersionString.equals("V7.2")) {

                oldVendorType = SQLVendorType.DB2UDBNT_V72_LITERAL;
            } else if (newVendorString.equals("DB2 UDB")
                && newVersionString.equals("V8.1")) {

                oldVendorType = SQLVendorType.DB2UDBNT_V8_LITERAL;
            } else if (newVendorString.equals("DB2 UDB")
                && newVersionString.equals("V8.2")) {

                oldVendorType = SQLVendorType.DB2UDBNT_V82_LITERAL;
            } else if (newVendorString.equals("DB2 Everyplace")
                && newVersionString.equals("8.1")) {

                oldVendorType = SQLVendorType.DB2EVERYPLACE_V81_LITERAL;
            } else if (newVendorString.equals("DB2 UDB zSeries")
                && newVersionString.equals("V6")) {

                oldVendorType = SQLVendorType.DB2UDBOS390_V6_LITERAL;
            } else if (newVendorString.equals("DB2 UDB zSeries")
                && newVersionString.equals("V7")) {

                oldVendorType = SQLVendorType.DB2UDBOS390_V7_LITERAL;
            } else if (newVendorString.equals("DB2 UDB zSeries")
                && newVersionString.equals("V6")) {

                oldVendorType = SQLVendorType.DB2UDBOS390_V6_LITERAL;
            } else if (newVendorString.equals("DB2 UDB zSeries")
                && newVersionString.equals("V7")) {

                oldVendorType = SQLVendorType.DB2UDBOS390_V7_LITERAL;
            } else if (newVendorString.equals("DB2 UDB zSeries")
                && newVersionString.equals("V8 (Compatibility Mode)")) {

                // Both zSeries V8 modes map to the same V8 literal.
                oldVendorType = SQLVendorType.DB2UDBOS390_V8_LITERAL;
            } else if (newVendorString.equals("DB2 UDB zSeries")
                && newVersionString.equals("V8 (New-Function Mode)")) {

                oldVendorType = SQLVendorType.DB2UDBOS390_V8_LITERAL;
            } else if (newVendorString.equals("DB2 UDB iSeries")
                && newVersionString.equals("4")) {

                oldVendorType = SQLVendorType.DB2UDBAS400_V4_LITERAL;
            } else if (newVendorString.equals("DB2 UDB iSeries")
                && newVersionString.equals("V5R1")) {

                oldVendorType = SQLVendorType.DB2UDBAS400_V5_LITERAL;
            } else if (newVendorString.equals("DB2 UDB iSeries")
                && newVersionString.equals("V5R2")) {

                oldVendorType = SQLVendorType.DB2UDBAS400_V52_LITERAL;
            } else if (newVendorString.equals("DB2 UDB iSeries")
                && newVersionString.equals("V5R3")) {

                oldVendorType = SQLVendorType.DB2UDBAS400_V53_LITERAL;
            }

        }

        return oldVendorType;
    }
	
	/**
	 * Returns the product and version number for the given domain type.
	 * 
	 * @param domainType the legacy domain type value
	 * @return an array holding the product name and the version, both empty for unknown types
	 */
	protected String[] convertProductAndVersion(int domainType) {
        // Both entries start as empty strings, so codes without a case return {"", ""} rather than
        // nulls.
        String[] productAndVer = new String[]{"", ""};

        switch (domainType) {
		case 2:
			productAndVer[0] = "DB2 UDB";
			productAndVer[1] = "V7.1";
			break;
		case 3:
			productAndVer[0] = "DB2 UDB";
			productAndVer[1] = "V7.1";
			break;
		case 4:
			productAndVer[0] = "DB2 UDB zSeries";
			productAndVer[1] = "6";
			break;
		case 5:
			productAndVer[0] = "DB2 UDB iSeries";
			productAndVer[1] = "4";
			break;
		case 6:
			productAndVer[0] = "Oracle";
			productAndVer[1] = "8";
			break;
		case 7:
			productAndVer[0] = "Informix";
			productAndVer[1] = "9.2";
			break;
		case 8:
			productAndVer[0] = "Sybase";
			productAndVer[1] = "V1192";
			break;
		case 9:
			productAndVer[0] = "Sybase";
			productAndVer[1] = "12.0";
			break;
		case 10:
			productAndVer[0] = "SQL Server";
			productAndVer[1] = "7";
			break;
		case 11:
			productAndVer[0] = "MY SQL";
			productAndVer[1] = "V323";
			break;
		case 13:
			productAndVer[0] = "Informix";
			productAndVer[1] = "V7";
			break;
		case 14:
			productAndVer[0] = "SQL Server";
			productAndVer[1] = "7";
			break;
		case 15:
			productAndVer[0] = "DB2 UDB zSeries";
			productAndVer[1] = "V7";
			break;
		case 16:
			productAndVer[0] = "DB2 UDB iSeries";
			productAndVer[1] = "V5R1";
			break;
		case 17:
			productAndVer[0] = "DB2 UDB";
			productAndVer[1] = "V7.2";
			break;
		case 18:
			productAndVer[0] = "Cloudscape";
			productAndVer[1] = "5.0";
			break;
		case 19:
			productAndVer[0] = "Oracle";
			productAndVer[1] = "9";
			break;
		case 20:
			productAndVer[0] = "Sybase";
			productAndVer[1] = "12.5";
			break;
		case 21:
			productAndVer[0] = "Informix";
			productAndVer[1] = "9.3";
			break;
		// Several codes share one result: 22, 30 and 34 all give "DB2 UDB" "V8.2", and 23 and 26
		// give "DB2 UDB" "V8.1".
		case 22:
		case 30:
		case 34:
			productAndVer[0] = "DB2 UDB";
			productAndVer[1] = "V8.2";
			break;
		case 23:
		case 26:
			productAndVer[0] = "DB2 UDB";
			productAndVer[1] = "V8.1";
			break;
		case 24:
			productAndVer[0] = "DB2 EVERYPLACE";
			productAndVer[1] = "8.1";
			break;
		case 25:
			productAndVer[0] = "Cloudscape";
			productAndVer[1] = "5.1";
			break;
		case 27:
			productAndVer[0] = "Informix";
			productAndVer[1] = "9.4";
			break;
		case 28:
			productAndVer[0] = "DB2 UDB iSeries";
			productAndVer[1] = "V5R2";
			break;
		case 29:
			productAndVer[0] = "DB2 UDB iSeries";
			productAndVer[1] = "V5R3";
			break;
		case 31:
			productAndVer[0] = "DB2 UDB zSeries";
			productAndVer[1] = "V8 (New-Function Mode)";
			break;
		case 32:
			productAndVer[0] = "Derby";
			productAndVer[1] = "10.0";
			break;
		default:
			break;
		}

		return productAndVer;
	}
	
}
