package com.ibm.datatools.sqlxeditor.extensions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils.SQLScriptNameValidationResult;
import com.ibm.datatools.sqlxeditor.util.SQLXFilePersistentPropertySupportUtility;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.InternalProfileManager;
import org.junit.jupiter.api.Test;

/** The script utilities: the names a new script may take and the quick check of a single DML statement. */
class SQLScriptUtilsTest {

	private static IFile script(String name) {
		return (IFile) Proxy.newProxyInstance(SQLScriptUtilsTest.class.getClassLoader(), new Class<?>[] { IFile.class },
			(p, m, a) -> switch (m.getName()) {
				case "getName" -> name;
				case "getFileExtension" -> name.substring(name.lastIndexOf('.') + 1);
				default -> null;
			});
	}

	/** A project holding the given files. */
	private static IProject project(String... files) {
		return (IProject) Proxy.newProxyInstance(SQLScriptUtilsTest.class.getClassLoader(), new Class<?>[] { IProject.class },
			(p, m, a) -> {
				if (m.getName().equals("accept") && a.length == 1 && a[0] instanceof IResourceVisitor visitor) {
					for (String f : files) {
						visitor.visit(script(f));
					}
				}
				return null;
			});
	}

	private static int check(String name, IProject project) {
		SQLScriptNameValidationResult result = new SQLScriptUtils().validateSQLScriptName(name, project);
		return result.validationCode;
	}

	/** The new script page refuses an empty, too long, spaced or unplaced name, a file system character and a name in use. */
	@Test
	void scriptNamesAreValidated() {
		SQLScriptNameValidationResult codes = new SQLScriptUtils().validateSQLScriptName("", null);
		IProject project = project("Query1.sql", "notes.txt", "Tables.DDL");
		assertEquals(codes.SQL_SCRIPT_NAME_EMPTY, check("", project));
		assertEquals(codes.SQL_SCRIPT_NAME_TOO_LONG, check("q".repeat(161), project));
		assertEquals(codes.SQL_SCRIPT_NAME_OK, check("q".repeat(160), project));
		assertEquals(codes.SQL_SCRIPT_NAME_CONTAINS_SPACE, check("my query", project));
		assertEquals(codes.SQL_PROJECT_NAME_NULL, check("query2", null));
		SQLScriptNameValidationResult invalid = new SQLScriptUtils().validateSQLScriptName("a/b?c", project);
		assertEquals(codes.SQL_SCRIPT_NAME_CONTAINS_INVALID_CHAR, invalid.validationCode);
		assertTrue(invalid.validationMessage.contains("?"));
		assertEquals(codes.SQL_SCRIPT_NAME_ALREADY_IN_USE, check("query1", project));
		assertEquals(codes.SQL_SCRIPT_NAME_ALREADY_IN_USE, check("tables.ddl", project));
		assertEquals(codes.SQL_SCRIPT_NAME_OK, check("notes", project));
	}

	/** Only a script of exactly one SELECT, INSERT, UPDATE or DELETE passes the quick filter. */
	@Test
	void quickFilterPassesOneDmlStatement() {
		SQLScriptUtils utils = new SQLScriptUtils();
		assertTrue(utils.quickFilterStatements("SELECT * FROM T", null));
		assertTrue(utils.quickFilterStatements("DELETE FROM T WHERE C = 1", null));
		assertFalse(utils.quickFilterStatements("SELECT * FROM T; SELECT * FROM U", null));
		assertFalse(utils.quickFilterStatements("CREATE TABLE T (C INT)", null));
		assertFalse(utils.quickFilterStatements("", null));
	}

	/** A script whose file keeps the profile it was set on in the editor opens on that profile again. */
	@Test
	void reopenedScriptIsOnTheProfileItWasSetOn() throws Exception {
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(SQLScriptUtilsTest.class.getClassLoader(),
			new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> "getName".equals(m.getName()) ? "LocalDerby" : null); //$NON-NLS-1$ //$NON-NLS-2$
		Field profiles = InternalProfileManager.class.getDeclaredField("mProfiles"); //$NON-NLS-1$
		profiles.setAccessible(true);
		profiles.set(InternalProfileManager.getInstance(), new IConnectionProfile[] { profile });
		Map<Object, Object> properties = new HashMap<Object, Object>();
		IFile file = (IFile) Proxy.newProxyInstance(SQLScriptUtilsTest.class.getClassLoader(), new Class<?>[] { IFile.class },
			(p, m, a) -> switch (m.getName()) {
				case "exists" -> true; //$NON-NLS-1$
				case "setPersistentProperty" -> properties.put(a[0], a[1]); //$NON-NLS-1$
				case "getPersistentProperty" -> properties.get(a[0]); //$NON-NLS-1$
				default -> null;
			});
		SQLXFilePersistentPropertySupportUtility.setConnectionProfileProperty(file, "LocalDerby"); //$NON-NLS-1$
		assertSame(profile, new SQLScriptUtils().getConnectionProfile(file));
	}

	/** A script opened in the SQL builder on the profile chosen for it is run on that profile, not asked for one again. */
	@Test
	void builderScriptKeepsItsProfileForTheRun() throws Exception {
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(SQLScriptUtilsTest.class.getClassLoader(),
			new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> "getName".equals(m.getName()) ? "BuilderDerby" : null); //$NON-NLS-1$ //$NON-NLS-2$
		Field profiles = InternalProfileManager.class.getDeclaredField("mProfiles"); //$NON-NLS-1$
		profiles.setAccessible(true);
		profiles.set(InternalProfileManager.getInstance(), new IConnectionProfile[] { profile });
		Map<Object, Object> properties = new HashMap<Object, Object>();
		IFile file = (IFile) Proxy.newProxyInstance(SQLScriptUtilsTest.class.getClassLoader(), new Class<?>[] { IFile.class },
			(p, m, a) -> switch (m.getName()) {
				case "exists" -> true; //$NON-NLS-1$
				case "setPersistentProperty" -> properties.put(a[0], a[1]); //$NON-NLS-1$
				case "getPersistentProperty" -> properties.get(a[0]); //$NON-NLS-1$
				default -> null;
			});
		new SQLScriptUtils() {
			public IConnectionProfile requestConnectionProfileFromUser(String connName) {
				return profile;
			}

			public String getAssociatedConnName(IFile fileResource) {
				return null;
			}
		}.getEditorInputForSQLBuilder("org.eclipse.datatools.sqltools.sqlbuilder", file); //$NON-NLS-1$
		assertSame(profile, new SQLScriptUtils().getConnectionProfile(file));
	}
}
