package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.dbservices.util.SPClassUtility;
import com.ibm.datatools.routines.dbservices.util.TranslateSQLJDirect;
import com.ibm.db.models.db2.DB2Routine;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The builder of Java routines whose source may be SQLJ. Besides what every Java routine build
 * does (work directory, compile, jar, install, create), it translates the SQLJ sources into Java
 * and their serialized profiles before compiling (preCompileIt), points the line numbers of the
 * classes made from them at the SQLJ source when built for debug (modifyIt), and customizes the
 * profiles for the server, binding their packages with the bind options and collection the
 * server's builder gives (customizeIt). A routine of plain Java passes these steps unchanged.
 */
public abstract class ComplexJavaRtnBuilder extends BasicJavaRtnBuilder {

	protected ComplexJavaRtnBuilder() {
		super();
	}

	protected ComplexJavaRtnBuilder(ConnectionInfo conInfo, SQLObject buildObj) throws Exception {
		super(conInfo, buildObj);
	}

	/** Whether the routine's source is SQLJ (its source file a .sqlj). */
	protected boolean isSQLJ() {
		return buildObject instanceof DB2Routine && BuildUtilities.isSQLJ((DB2Routine) buildObject);
	}

	/** The SQLJ sources of the work directory. */
	protected List<String> getSqljFiles() {
		List<String> files = new ArrayList<String>();
		if (javaFiles != null) {
			for (String f : javaFiles) {
				if (f != null && f.endsWith(".sqlj")) { //$NON-NLS-1$
					files.add(f);
				}
			}
		}
		return files;
	}

	/**
	 * Translates each SQLJ source into its Java source and serialized profiles in the build
	 * directory, with the SQLJ translator the builder was given (run in this VM from the
	 * translator's path). A translator that fails, or none to be had, fails the build.
	 */
	protected void preCompileIt() throws Exception {
		if (jarProvided || !isSQLJ()) {
			return;
		}
		List<String> sqljFiles = getSqljFiles();
		if (sqljFiles.isEmpty()) {
			return;
		}
		TranslateSQLJDirect translator = new TranslateSQLJDirect(sqljTranslatorClass, sqljTranslatorPath);
		if (!translator.directTranslationSupported()) {
			throw new BuildException("The SQLJ translator " + sqljTranslatorClass + " cannot be run"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		for (String sqljFile : sqljFiles) {
			String[] args = { "-dir=" + bldpath, "-d=" + bldpath, "-compile=false", sqljFile }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			getServices().putMessage(5, "sqlj " + args[0] + ' ' + args[1] + ' ' + args[2] + ' ' + sqljFile); //$NON-NLS-1$
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			int rc = translator.translateSqlj(args, out);
			String output = out.toString();
			if (output.length() > 0) {
				getServices().putMessage(5, output);
			}
			if (rc != 0) {
				throw new BuildException(output.length() > 0 ? output : "rc = " + rc); //$NON-NLS-1$
			}
		}
	}

	/**
	 * When built for debug, rewrites the line numbers of each class compiled from a translated
	 * SQLJ source so that they point at the SQLJ lines.
	 */
	protected void modifyIt() throws Exception {
		if (jarProvided || !isSQLJ() || !buildFlag) {
			return;
		}
		for (String sqljFile : getSqljFiles()) {
			String base = BuildUtilities.getFileNameWithoutExtension(sqljFile);
			String javaFile = base + ".java"; //$NON-NLS-1$
			String classFile = base + ".class"; //$NON-NLS-1$
			if (!new File(javaFile).isFile() || !new File(classFile).isFile()) {
				continue;
			}
			SPClassUtility utility = new SPClassUtility();
			if (utility.setFilenames(sqljFile, javaFile, classFile) && utility.generateLineNumberTable()) {
				utility.modify(null);
			}
		}
	}

	/**
	 * Customizes the serialized profiles the translator wrote, binding their packages on the
	 * server with the routine's bind options (getBindOptsForCustomize) under its collection
	 * (getCollectionForCustomize), through the database client's SQLJ binder.
	 */
	protected void customizeIt() throws Exception {
		if (jarProvided || !isSQLJ()) {
			return;
		}
		List<String> profiles = new ArrayList<String>();
		String[] names = filesInPath(bldpath);
		if (names != null) {
			for (String name : names) {
				if (name.endsWith(".ser")) { //$NON-NLS-1$
					profiles.add(name.startsWith(bldpath) ? name : bldpath + File.separator + name);
				}
			}
		}
		if (profiles.isEmpty()) {
			return;
		}
		String bindOpts = getBindOptsForCustomize();
		String collection = getCollectionForCustomize();
		if (collection != null && collection.trim().length() > 0) {
			bindOpts = (bindOpts == null ? "" : bindOpts + ' ') + "COLLECTION " + collection.trim(); //$NON-NLS-1$ //$NON-NLS-2$
		}
		List<String> args = new ArrayList<String>();
		args.add("-url"); //$NON-NLS-1$
		args.add(myConnectionInfo.getURL());
		args.add("-user"); //$NON-NLS-1$
		args.add(myConnectionInfo.getUserName());
		args.add("-password"); //$NON-NLS-1$
		args.add(myConnectionInfo.getPassword());
		if (bindOpts != null && bindOpts.trim().length() > 0) {
			args.add("-bindoptions"); //$NON-NLS-1$
			args.add(bindOpts.trim());
		}
		args.addAll(profiles);
		StringWriter report = new StringWriter();
		int rc = com.ibm.db2.jcc.sqlj.Binder.bindMain(args.toArray(new String[args.size()]), new PrintWriter(report), 0,
				new java.util.Vector<String>(profiles));
		if (report.toString().length() > 0) {
			getServices().putMessage(5, report.toString());
		}
		if (DbservicesPlugin.getTraceManager().isTraceable("database_services", Level.FINE)) { //$NON-NLS-1$
			DbservicesPlugin.getTraceManager().logp(Level.FINE, getClass().getName(), "customizeIt()", //$NON-NLS-1$
					"\n\nInformational - profiles customized, rc = " + rc + ".\n"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (rc != 0) {
			throw new BuildException(report.toString().length() > 0 ? report.toString() : "rc = " + rc); //$NON-NLS-1$
		}
	}

	/** The bind options the profiles are customized with: the routine's own (its first extended options). */
	protected String getBindOptsForCustomize() {
		if (buildObject instanceof DB2Routine && !((DB2Routine) buildObject).getExtendedOptions().isEmpty()) {
			return BuildUtilities.getBindOpts((DB2Routine) buildObject);
		}
		return null;
	}

	/** The collection the profiles' packages are bound in; none unless the server's builder names one. */
	protected String getCollectionForCustomize() {
		return null;
	}
}
