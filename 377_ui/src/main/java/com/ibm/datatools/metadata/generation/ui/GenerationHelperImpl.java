package com.ibm.datatools.metadata.generation.ui;

import com.ibm.datatools.metadata.generation.sql.QGCallback;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWNickname;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

/**
 * The choices of the generation wizard for a mapping and what they make: the deployment platforms
 * (each database the mapping writes to; federated when it reads from another database), the
 * nicknames of the remote tables a federated platform reads, the views made over the targets, the
 * name callbacks of the query generator and the generated query.
 */
public class GenerationHelperImpl implements GenerationHelper {

	private MSLMappingRootSpecification mappingRoot;
	private IFile mappingFile;

	private boolean createInsert;
	private boolean createSelect;
	private boolean createView;
	private boolean createFullyQualified;
	private boolean sqlGen;
	private boolean sqlXGen;
	private boolean usesQuotedIdentifiers;

	private List possibleDeploymentPlatforms = new ArrayList();
	private PlatformObj deploymentPlatform;
	private List remoteTableObjects;
	private List viewObjects;
	private QGCallback qgc;
	private Vector callbacks;

	private String generatedQuery;
	private String queryScriptName;

	/**
	 * One platform for each database the mapping's outputs are in (its location as the path shown),
	 * federated when one of the mapping's inputs is in another database (databases compared by name: two models of
	 * one database hold a database object each).
	 */
	public List findDeploymentPlatforms(MSLMappingRootSpecification root) {
		List platforms = new ArrayList();
		if (root != null) {
			Set<String> inputs = new LinkedHashSet<String>();
			for (Iterator it = root.getInputs().iterator(); it.hasNext();) {
				Database db = databaseOf(((MSLResourceSpecification) it.next()).getResourceObject());
				if (db != null)
					inputs.add(db.getName());
			}
			Set<Database> seen = new LinkedHashSet<Database>();
			for (Iterator it = root.getOutputs().iterator(); it.hasNext();) {
				MSLResourceSpecification output = (MSLResourceSpecification) it.next();
				Database db = databaseOf(output.getResourceObject());
				if (db == null || !seen.add(db))
					continue;
				PlatformObj platform = new PlatformObj();
				platform.setDb(db);
				platform.setPlatformPath(output.getLocation());
				Set<String> others = new LinkedHashSet<String>(inputs);
				others.remove(db.getName());
				platform.setFederated(!others.isEmpty());
				platforms.add(platform);
			}
		}
		possibleDeploymentPlatforms = platforms;
		return platforms;
	}

	/** The database of a database, schema, table or column, or null for anything else. */
	private static Database databaseOf(Object o) {
		if (o instanceof Column)
			o = ((Column) o).getTable();
		if (o instanceof Table)
			o = ((Table) o).getSchema();
		if (o instanceof Schema)
			return ((Schema) o).getDatabase();
		return o instanceof Database ? (Database) o : null;
	}

	/** The tables (of their columns too) that the mapping's value mappings read (inputs) or write (outputs), in mapping order. */
	private List<Table> mappedTables(boolean inputs) {
		Set<Table> tables = new LinkedHashSet<Table>();
		if (mappingRoot != null) {
			for (TreeIterator<EObject> it = mappingRoot.eAllContents(); it.hasNext();) {
				EObject o = it.next();
				if (o instanceof MSLMappingSpecification) {
					MSLMappingSpecification spec = (MSLMappingSpecification) o;
					for (Iterator paths = (inputs ? spec.getInputs() : spec.getOutputs()).iterator(); paths.hasNext();) {
						Object path = paths.next();
						Object target = path instanceof MSLPath ? ((MSLPath) path).getResourceObject() : null;
						if (target instanceof Column)
							target = ((Column) target).getTable();
						if (target instanceof Table)
							tables.add((Table) target);
					}
				}
			}
		}
		return new ArrayList<Table>(tables);
	}

	public boolean isCreateInsert() {
		return createInsert;
	}

	public void setCreateInsert(boolean createInsert) {
		this.createInsert = createInsert;
	}

	public boolean isCreateSelect() {
		return createSelect;
	}

	public void setCreateSelect(boolean createSelect) {
		this.createSelect = createSelect;
	}

	public boolean isCreateView() {
		return createView;
	}

	public void setCreateView(boolean createView) {
		this.createView = createView;
	}

	public boolean isSqlGen() {
		return sqlGen;
	}

	public void setSqlGen(boolean sqlGen) {
		this.sqlGen = sqlGen;
	}

	public boolean isSqlXGen() {
		return sqlXGen;
	}

	public void setSqlXGen(boolean sqlXGen) {
		this.sqlXGen = sqlXGen;
	}

	public List getPossibleDeploymentPlatforms() {
		return possibleDeploymentPlatforms;
	}

	public boolean isCreateFullyQualified() {
		return createFullyQualified;
	}

	public void setCreateFullyQualified(boolean createFullyQualified) {
		this.createFullyQualified = createFullyQualified;
	}

	public PlatformObj getDeploymentPlatform() {
		return deploymentPlatform;
	}

	/** Another platform drops the nicknames and views made for the one before. */
	public void setDeploymentPlatform(PlatformObj deploymentPlatform) {
		if (this.deploymentPlatform != deploymentPlatform) {
			remoteTableObjects = null;
			viewObjects = null;
		}
		this.deploymentPlatform = deploymentPlatform;
	}

	/**
	 * For a federated platform, a nickname in the platform's database for each table of another
	 * database that the mapping reads: named as the table, in a schema named as the table's (the
	 * wizard lets both be renamed); null for a platform that is not federated.
	 */
	public List getRemoteTableObjects() {
		if (deploymentPlatform == null || !deploymentPlatform.isFederated())
			return null;
		if (remoteTableObjects == null) {
			remoteTableObjects = new ArrayList();
			Database platformDb = deploymentPlatform.getDb();
			for (Table table : mappedTables(true)) {
				Database tableDb = databaseOf(table);
				if (tableDb == platformDb || (tableDb != null && platformDb != null && tableDb.getName() != null
						&& tableDb.getName().equals(platformDb.getName())))
					continue;
				Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
				schema.setName(table.getSchema().getName());
				LUWNickname nickname = LUWFactory.eINSTANCE.createLUWNickname();
				nickname.setName(table.getName());
				RemoteTableObject remote = new RemoteTableObject(table, schema, nickname);
				remote.setNicknameDbObj(platformDb);
				remoteTableObjects.add(remote);
			}
		}
		return remoteTableObjects;
	}

	public QGCallback getQGCallback() {
		return qgc;
	}

	/** A federated platform's callback names the remote tables by their nicknames; other platforms have none. */
	public void setQGCallback() {
		if (deploymentPlatform != null && deploymentPlatform.isFederated()) {
			QGCallbackFederationImpl federation = new QGCallbackFederationImpl();
			federation.setRemoteTableObjects(getRemoteTableObjects());
			qgc = federation;
		} else {
			qgc = null;
		}
	}

	public void setMappingRoot(MSLMappingRootSpecification mappingRoot) {
		this.mappingRoot = mappingRoot;
	}

	public MSLMappingRootSpecification getMappingRoot() {
		return mappingRoot;
	}

	public void setMappingFile(IFile mappingFile) {
		this.mappingFile = mappingFile;
	}

	public IFile getMappingFile() {
		return mappingFile;
	}

	/**
	 * Adds what the generated script creates to the platform's database model: the nicknames (in
	 * their schemas) of a federated platform and the views made, each schema found by name or
	 * made.
	 */
	public void addModelsToDBM() {
		if (deploymentPlatform == null || deploymentPlatform.getDb() == null)
			return;
		Database db = deploymentPlatform.getDb();
		List remotes = getRemoteTableObjects();
		if (remotes != null) {
			for (Iterator it = remotes.iterator(); it.hasNext();) {
				RemoteTableObject remote = (RemoteTableObject) it.next();
				Schema schema = schemaOf(db, remote.getNicknameSchemaObj().getName());
				if (!schema.getTables().contains(remote.getNicknameObj()))
					schema.getTables().add(remote.getNicknameObj());
			}
		}
		if (createView && viewObjects != null) {
			for (Iterator it = viewObjects.iterator(); it.hasNext();) {
				ViewObject view = (ViewObject) it.next();
				Schema schema = schemaOf(db, view.getViewSchema().getName());
				if (!schema.getTables().contains(view.getView()))
					schema.getTables().add(view.getView());
			}
		}
	}

	private static Schema schemaOf(Database db, String name) {
		for (Iterator it = db.getSchemas().iterator(); it.hasNext();) {
			Schema schema = (Schema) it.next();
			if (schema.getName() != null && schema.getName().equals(name))
				return schema;
		}
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName(name);
		db.getSchemas().add(schema);
		return schema;
	}

	public String getGeneratedQuery() {
		return generatedQuery;
	}

	public void setGeneratedQuery(String generatedQuery) {
		this.generatedQuery = generatedQuery;
	}

	public void setViewObjects(List views) {
		viewObjects = views;
	}

	/**
	 * The views to create over the mapping's targets (when views are asked for): for each table the
	 * mapping writes, a view named V_ and the table's name, in a schema named as the table's, over
	 * the tables the mapping reads (the wizard lets schema and name be changed); its query is the
	 * generated one.
	 */
	public List getViewObjects() {
		if (viewObjects == null && createView) {
			viewObjects = new ArrayList();
			Database db = deploymentPlatform != null ? deploymentPlatform.getDb() : null;
			Vector baseTables = new Vector(mappedTables(true));
			for (Table table : mappedTables(false)) {
				Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
				schema.setName(table.getSchema().getName());
				ViewTable view = SQLTablesFactory.eINSTANCE.createViewTable();
				view.setName("V_" + table.getName()); //$NON-NLS-1$
				QueryExpressionDefault query = SQLExpressionsFactory.eINSTANCE.createQueryExpressionDefault();
				query.setSQL(""); //$NON-NLS-1$
				view.setQueryExpression(query);
				viewObjects.add(new ViewObject(db != null ? db : databaseOf(table), table, schema, view, baseTables));
			}
		}
		return viewObjects;
	}

	public String getQueryScriptName() {
		return queryScriptName;
	}

	public void setQueryScriptName(String generatedQueryScriptName) {
		this.queryScriptName = generatedQueryScriptName;
	}

	public void setCallbacks(Vector callbacks) {
		this.callbacks = callbacks;
	}

	public Vector getCallbacks() {
		return callbacks;
	}

	public boolean usesQuotedIdentifiers() {
		return usesQuotedIdentifiers;
	}

	public void setUsesQuotedIdentifiers(boolean usesQuotedIdentifiers) {
		this.usesQuotedIdentifiers = usesQuotedIdentifiers;
	}
}
