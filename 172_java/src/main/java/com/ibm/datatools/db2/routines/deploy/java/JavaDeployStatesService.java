/*
 * Deploys a Java routine from a jar that already exists in the source database. It reads the jar's
 * bytes over the source connection, and if that database has no such jar it hands the routine to
 * the build-based deploy instead. Otherwise it fills build options from the shared DeployStates
 * object and, according to the duplicate-handling code, skips, builds, or drops and rebuilds
 * through the services handler that DeployStates picked for the routine. DeployStates carries the
 * shared state: connection infos, services handler, working directory, output messages and the
 * duplicate flag.
 */
package com.ibm.datatools.db2.routines.deploy.java;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.deploy.DeployPlugin;
import com.ibm.datatools.db2.routines.deploy.DeployPluginMessages;
import com.ibm.datatools.db2.routines.deploy.DeployStates;
import com.ibm.datatools.db2.routines.deploy.IDeployStatesService;
import com.ibm.datatools.db2.routines.deploy.filesystem.DeployConConnect;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.datatools.routines.dbservices.java.db2.Db2Package;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.datatools.routines.dbservices.util.SysJarObjects;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;

import java.io.File;
import java.sql.Connection;
import java.sql.Statement;
import java.util.logging.Level;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

public class JavaDeployStatesService implements IDeployStatesService{
	/**
	 * Every deploy through this service takes the jar path, which falls back to a build itself
	 * when the jar is absent.
	 */
	public void deployRoutine(Routine routine, boolean fromWizard, boolean commitBuild, DeployStates deployStates) throws Exception{
			deployUsingJar(routine,fromWizard,commitBuild,deployStates);
	}
	protected void deployUsingJar(Routine routine, boolean fromWizard, boolean commitBuild, DeployStates deployStates) throws Exception {
            if ( DeployPlugin.getTraceManager().isTraceable("actions",Level.FINER) ) {
            	DeployPlugin.getTraceManager().entering(getClass().getName(),"deployUsingJar");
            }
	        // This version comes from the target connection info and is the one passed to the
	        // duplicate checks in the switch. The source-side existence check uses a version read
	        // from the source connection.
	        DB2Version db2Version = DB2Version.getSharedInstance(deployStates.getConInfoTarget());
	        boolean isUnoWin = db2Version.isUNO();
	        if (isUnoWin) {
	            boolean isDB2902 = db2Version.isAtLeast(8, 2);
	        }
	        //Get services handler
			deployStates.setServices(deployStates.getServices(routine));
			// The handler is resolved from the routine type by the DeployStates subclass and
			// stored before DeployStates registers as its listener, so later build and drop calls
			// report back to it.
			deployStates.getServices().addListener(deployStates);
			DropOptions dropOptions = new DropOptions();
			// The drop in the replace case is asked to run on the calling thread, not in a
			// separate one.
			dropOptions.setDoInSeparateThread(false);
			Connection sourceConn = null;
			DB2Jar db2Jar = null;
			if (routine instanceof DB2Procedure) {
				db2Jar = ((DB2Procedure)routine).getJavaOptions().getJar();
			}
			// A routine that is not a DB2Procedure, or that has no jar, yields an empty name and
			// schema rather than null.
			String jarName = db2Jar == null ? "" : db2Jar.getName();
			String jarSchema = db2Jar == null || db2Jar.getSchema() == null ? "" : db2Jar.getSchema().getName();
			Statement stmt = null;
			DB2Source source = (DB2Source)routine.getSource();
			File file = null;
				// A jar with no schema takes the routine's schema in catalog format for the source
				// connection. For example, a routine in schema S gives S in catalog form, and an
				// empty routine schema leaves jarSchema empty.
				if (jarSchema == null || jarSchema.trim().equals("")) {
					String sourceSchema = routine.getSchema().getName();					
					jarSchema = sourceSchema == null || sourceSchema.length() == 0 ? jarSchema : SQLIdentifier.toCatalogFormat(sourceSchema, deployStates.getConInfoSource());
				}
				// The deploy connector is installed on the shared ConService instance before the
				// source connection is obtained.
				ConService.getInstance().setConnecter(new DeployConConnect());
				if (sourceConn == null) {
					// The source's shared connection is reused when one exists, otherwise a JDBC
					// connection is opened. Either way it reaches releaseConnection in the outer
					// finally.
					sourceConn = deployStates.getConInfoSource().getSharedConnection() == null
							? (Connection)ServicesAPI.getJDBCConnection(deployStates.getConInfoSource())
							: (Connection)deployStates.getConInfoSource().getSharedConnection();
				}
			
				try {
				SysJarObjects myJarObjects = null;
				myJarObjects = new SysJarObjects(sourceConn);
				// These jar bytes, looked up by name and schema, later become the jar stream of
				// the build options.
				byte[] myJarStream = myJarObjects.getJar(jarName,jarSchema);
				if (source != null) {
					String filename = source.getFileName();
					if (filename != null) {
						String fileName = Utility.toUpperCase(filename);
						if (fileName.endsWith(".JAVA")) {
						}
					}
				}
				else if (!Db2Package.containsProfile(myJarStream)) {
				}
				DB2Version db2VersionSource = DB2Version.getSharedInstance(sourceConn);
				if (!db2VersionSource.isIBMCloudscape()) {
					if (db2VersionSource.isDerby()) {
					}
				}
				// When the source database has no jar by this schema and name, the routine is
				// built instead using the full-deploy setting, and none of the jar-based steps
				// below run.
				if (!BuildUtilities.jarexist(db2VersionSource,sourceConn,jarSchema,jarName)) {
					deployStates.deployUsingBuild(routine,fromWizard,commitBuild,deployStates.isFullDeploy());
					}
					else {	
						try {
							// The output task is prepared for this routine before the start
							// message, shown as schema.name followed by the started text.
							deployStates.initializeOutputTask(routine);
								ServiceFactory.createDatabaseService(deployStates.getConInfoSource(), sourceConn);
								deployStates.displayMessage(routine.getSchema().getName()+"."+routine.getName()+" - "+DeployPluginMessages.DW_WIZARD_STARTED);
								// Build options: commit on success as the caller asked, the
								// working directory, the jar bytes from the source and the
								// full-deploy setting.
								BuildOptions bOptions = deployStates.createBuildOptions();
								bOptions.setCommitOnSuccess(commitBuild);
								bOptions.setWorkDirectory(deployStates.getWorkingDir());
								bOptions.setJarStream(myJarStream);
								bOptions.setSourceDeploy(deployStates.isFullDeploy());
								DB2Schema db2Schema = db2Jar.getSchema();
								// The jar model is pointed at jarSchema whenever its schema is
								// missing or named differently, so the build sees the schema
								// resolved above.
								if (db2Schema == null || db2Schema != null
										&& !db2Schema.getName().equals(jarSchema)) {
									db2Jar.setSchema(ModelFactory.getInstance().createSchema(jarSchema));
							}

							// Codes 20 and 21 skip the build and set the duplicate flag when the
							// jar already exists, and 20 also sets a deployment-tool message. Code
							// 22 drops an existing jar and then always builds with the drop flag.
							// Any other code does nothing.
							switch (deployStates.getDuplicateHandlingCode()) {
									case 20:
										if (BuildUtilities.jarexist(db2Version,deployStates.getJdbcConnection(),jarSchema,jarName)) {
											deployStates.setDuplicateExists(true);
											if (deployStates.isFromDeploymentTool()) {
												Object[] err = new Object[] {routine.getSchema().getName()+"."+routine.getName(),deployStates.getDatabaseAlias()};
												// The message binds the qualified routine name and
												// the database alias.
												String message = NLS.bind(DeployPluginMessages.MSG_INFO_12,err);
												deployStates.setDeployToolMessage(message);
											}
										}
										else {
											bOptions.setDropFlag(false);
											deployStates.getServices().build(bOptions);
                                             }
                                          break;
									case 21:
										if (BuildUtilities.jarexist(db2Version,deployStates.getJdbcConnection(),jarSchema,jarName)) {
											deployStates.setDuplicateExists(true);	
                                            }
										else {
											bOptions.setDropFlag(false);
											deployStates.getServices().build(bOptions);
                                             }
                                          break;
									case 22:
										if (BuildUtilities.jarexist(db2Version,deployStates.getJdbcConnection(),jarSchema,jarName)) {
											deployStates.getServices().drop(dropOptions);
                         				}
										bOptions.setDropFlag(true);
										deployStates.getServices().build(bOptions);
                                          break;
									default:
                                          break;
                                       }//end switch
							}
							catch (Exception ex){
								((Services)deployStates.getServices()).putMessage(4, ex.getMessage());
								// The failure was recorded on the services object just above.
								// Rethrowing passes it to the caller, and both finally blocks
								// still run.
								throw ex;
							}
					        finally{
								if (stmt != null) stmt.close();
								if (file != null) file.deleteOnExit();
							}
					}//end else if jarexists
				}
				finally {
					// The source connection is released on every path, including failure.
					ConService.releaseConnection(deployStates.getConInfoSource(),sourceConn);
				}
            // The exit trace sits after the try, so it is skipped when an exception propagates.
            if ( DeployPlugin.getTraceManager().isTraceable("actions",Level.FINER) ) {
            	DeployPlugin.getTraceManager().exiting(getClass().getName(),"deployUsingJar");
            }
	}
}
