package com.ibm.datatools.appmgmt;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;

import com.ibm.datatools.appmgmt.common.all.api.ManagerFactory;
import com.ibm.datatools.appmgmt.common.all.repository.RepositoryConfiguration;
import com.ibm.datatools.appmgmt.repository.MetadataLoaderImpl;
import com.ibm.datatools.appmgmt.repository.RepositoryManagerImpl;

/**
 * The default repository of a test (its data in the test's folder, the repository made in IBMPDQ) with one project
 * loaded from its capture file billing.pdqxml, as the SQL outline's synchronization loads it.
 */
public class TestRepository {

	public static Connection withProject(Path dir, String project, String captured) throws Exception {
		com.ibm.datatools.appmgmt.common.all.ResourceLoader.InitilaizeMessages(ResourceLoader.GetAllMsgs());
		RepositoryConfiguration configuration = RepositoryConfiguration.getInstance();
		configuration.setSetupScriptURL(RepositoryConfiguration.class.getResource("repositorySetup.sql"));
		configuration.setDropScriptURL(RepositoryConfiguration.class.getResource("repositoryDrop.sql"));
		configuration.setDataDirectory(dir.toString());
		System.setProperty("derby.stream.error.file", dir.resolve("derby.log").toString());
		Connection con = Utility.getDefaultConnection("IBMPDQ");
		ManagerFactory.getRepositorySetupManager(con).createRepository("IBMPDQ", false);
		con.commit();
		RepositoryManagerImpl manager = RepositoryManagerImpl.getDefaultInstance();
		MetadataLoaderImpl loader = manager.startIncrementalLoad(null, "IBMPDQ", project, null, null);
		loader.load(new ByteArrayInputStream(captured.getBytes(StandardCharsets.UTF_8)), "billing.pdqxml", null, null);
		manager.finishLoad();
		return con;
	}
}
