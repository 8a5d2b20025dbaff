package com.ibm.datatools.javatool.repmgmt.transferMetadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.common.all.repository.RepositoryConfiguration;
import com.ibm.datatools.appmgmt.repository.MetadataLoaderImpl;
import com.ibm.datatools.appmgmt.repository.RepositoryManagerImpl;
import com.ibm.pdq.runtime.internal.repository.api.ManagerFactory;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroup;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroupManager;

/**
 * Export Metadata to a repository connection: the captured SQL of a project, loaded in the workspace's metadata
 * repository, is exported and imported into another repository (in-memory Derby) as the runtime group version the
 * dialog named (not made active), the statement of its capture file a member of that version.
 */
class TransferMetadataHandlerTest {

	static final String CAPTURED = "<programSet><origin><originType>127.0.0.1</originType></origin><statementSet><statements>"
			+ "<statement id=\"1\" sectionNumber=\"1\"><statementAttributes isBindable=\"true\"/>"
			+ "<statementDescriptor><prepareSql>select NAME from EMP where ID = ?</prepareSql></statementDescriptor>"
			+ "</statement></statements></statementSet></programSet>";

	@TempDir
	Path dir;

	@Test
	void projectMetadataImportedAsRuntimeGroupVersion() throws Exception {
		com.ibm.datatools.appmgmt.common.all.ResourceLoader.InitilaizeMessages(ResourceLoader.GetAllMsgs());
		RepositoryConfiguration configuration = RepositoryConfiguration.getInstance();
		configuration.setSetupScriptURL(RepositoryConfiguration.class.getResource("repositorySetup.sql"));
		configuration.setDropScriptURL(RepositoryConfiguration.class.getResource("repositoryDrop.sql"));
		configuration.setDataDirectory(dir.toString());
		System.setProperty("derby.stream.error.file", dir.resolve("derby.log").toString());
		Connection target = null;
		try {
			Connection con = Utility.getDefaultConnection("IBMPDQ");
			com.ibm.datatools.appmgmt.common.all.api.ManagerFactory.getRepositorySetupManager(con).createRepository("IBMPDQ", false);
			con.commit();
			RepositoryManagerImpl manager = RepositoryManagerImpl.getDefaultInstance();
			MetadataLoaderImpl loader = manager.startIncrementalLoad(null, "IBMPDQ", "Billing", null, null);
			loader.load(new ByteArrayInputStream(CAPTURED.getBytes(StandardCharsets.UTF_8)), "billing.pdqxml", null, null);
			manager.finishLoad();

			// the repository of the connection the metadata is exported to
			target = DriverManager.getConnection("jdbc:derby:memory:transferTarget;create=true");
			target.setAutoCommit(false);
			com.ibm.datatools.appmgmt.common.all.api.ManagerFactory.getRepositorySetupManager(target).createRepository("IBMPDQ", false);
			ManagerFactory.prepareConnection(target);

			TransferMetadataHandler handler = TransferMetadataHandler.getHandler(target);
			MetadataProperties props = new MetadataProperties();
			props.put("RuntimeGroupName", "Billing");
			props.put("RuntimeGroupVersion", "3");
			handler.setMetadataProperties(props);
			handler.transfer(project("Billing"));
			target.commit();

			RuntimeGroupManager rgm = ManagerFactory.getRuntimeGroupManager(target);
			List<RuntimeGroup> groups = rgm.list("Billing");
			assertEquals(1, groups.size());
			assertEquals("3", groups.get(0).getVersion());
			assertFalse(groups.get(0).isActive());
			try (Statement st = target.createStatement();
					ResultSet rs = st.executeQuery("select s.QUERYTEXT from IBMPDQ.STMT_T s, IBMPDQ.METADATASOURCE_STMT_T m,"
							+ " IBMPDQ.METADATAGROUPMEMBERS_T g where s.STMT_KEY = m.STMT_KEY and m.METADATASRC_KEY = g.METADATASRC_KEY")) {
				assertTrue(rs.next());
				assertEquals("select NAME from EMP where ID = ?", rs.getString(1));
			}
		} finally {
			if (target != null) {
				target.rollback();
				target.close();
			}
			Utility.closeDefaultConnection();
		}
	}

	/** A project of the given name without properties files: its folder's files are not there. */
	private static IProject project(String name) {
		return (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class<?>[] { IProject.class },
				(p, method, args) -> {
					switch (method.getName()) {
					case "getName":
						return name;
					case "getFolder":
						return Proxy.newProxyInstance(IFolder.class.getClassLoader(), new Class<?>[] { IFolder.class },
								(f, m, a) -> m.getName().equals("getFile") ? missingFile() : null);
					case "getFile":
						return missingFile();
					case "hasNature":
						return false;
					default:
						return null;
					}
				});
	}

	private static IFile missingFile() {
		return (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class<?>[] { IFile.class },
				(f, m, a) -> m.getReturnType() == boolean.class ? false : null);
	}
}
