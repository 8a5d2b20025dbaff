package com.ibm.datatools.transform.pdm.mdm.utils;

import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.Relationship;
import com.ibm.datamodels.multidimensional.RelationshipEnd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * The state of one run of the physical to multidimensional transformation: the model being built,
 * its namespaces by name, the entity made of each table, the relationships of foreign keys whose
 * parent entity is found once every table is transformed, and the options of the run.
 */
public class SessionManager {

	private static final SessionManager instance = new SessionManager();

	private Model model;
	private IProject project;
	private DatabaseDefinition dbDef;
	private boolean diagramSource;
	private boolean schemaSource;
	private boolean generateSchemaNamespace;
	private int targetModel;
	private Namespace lvNamespace;
	private final Map<String, Namespace> namespaces = new LinkedHashMap<String, Namespace>();
	private final List<Entity> entities = new ArrayList<Entity>();
	private final Map<Entity, Table> entityTables = new HashMap<Entity, Table>();
	private final Map<Entity, Dimension> entityDimensions = new HashMap<Entity, Dimension>();
	private final List<Object[]> relationshipInfos = new ArrayList<Object[]>();

	private SessionManager() {
	}

	public static SessionManager getInstance() {
		return instance;
	}

	/**
	 * Forgets everything of the last run.
	 */
	public void clearSession() {
		model = null;
		project = null;
		dbDef = null;
		diagramSource = false;
		schemaSource = false;
		generateSchemaNamespace = false;
		targetModel = ModelUtility.CognosModel;
		lvNamespace = null;
		namespaces.clear();
		entities.clear();
		entityTables.clear();
		entityDimensions.clear();
		relationshipInfos.clear();
	}

	public Model getModel() {
		return model;
	}

	public void setModel(Model model) {
		this.model = model;
	}

	public IProject getProject() {
		return project;
	}

	public void setProject(IProject project) {
		this.project = project;
	}

	public DatabaseDefinition getDbDef() {
		return dbDef;
	}

	public void setDbDef(DatabaseDefinition dbDef) {
		this.dbDef = dbDef;
	}

	public boolean isDiagramSource() {
		return diagramSource;
	}

	public void setDiagramSource(boolean diagramSource) {
		this.diagramSource = diagramSource;
	}

	public boolean isSchemaSource() {
		return schemaSource;
	}

	public void setSchemaSource(boolean schemaSource) {
		this.schemaSource = schemaSource;
	}

	/**
	 * Whether each schema of a database gets its own namespace (else all tables go to the
	 * physical view).
	 */
	public boolean generateSchemaNamespace() {
		return generateSchemaNamespace;
	}

	public void setGenerateSchemaNamespace(boolean generate) {
		this.generateSchemaNamespace = generate;
	}

	/**
	 * The kind of file the model is exported to: ModelUtility.CognosModel (a business intelligence
	 * model) or any other value (cubing metadata).
	 */
	public int getTargetModel() {
		return targetModel;
	}

	public void setTargetModel(int targetModel) {
		this.targetModel = targetModel;
	}

	public Namespace getLvNamespace() {
		return lvNamespace;
	}

	public void setLvNamespace(Namespace lvNamespace) {
		this.lvNamespace = lvNamespace;
	}

	public void addNamespace(Namespace namespace) {
		namespaces.put(namespace.getName(), namespace);
	}

	public Namespace getNamespace(String name) {
		return namespaces.get(name);
	}

	public Namespace getNamespace(int i) {
		return new ArrayList<Namespace>(namespaces.values()).get(i);
	}

	public int getNamespaceNum() {
		return namespaces.size();
	}

	public void addEntity(Entity entity, Table table) {
		entities.add(entity);
		entityTables.put(entity, table);
	}

	public int getEntityTableMapNum() {
		return entities.size();
	}

	public Entity getEntity(int i) {
		return entities.get(i);
	}

	public Table getTable(Entity entity) {
		return entityTables.get(entity);
	}

	public void setDimension(Entity entity, Dimension dimension) {
		entityDimensions.put(entity, dimension);
	}

	/**
	 * The dimension (or measure dimension) made of an entity, or null.
	 */
	public Dimension getDimension(Entity entity) {
		return entityDimensions.get(entity);
	}

	/**
	 * A relationship of a foreign key: its child entity is known, its parent end waits for the
	 * entity of the referenced table.
	 */
	public void addMdmRelationshipInfo(Relationship relationship, Entity child, RelationshipEnd parentEnd, String parentEntityName, ForeignKey fk) {
		relationshipInfos.add(new Object[] { relationship, child, parentEnd, parentEntityName, fk });
	}

	public int getMdmRelationshipInfoNum() {
		return relationshipInfos.size();
	}

	public Relationship getMdmRelationship(int i) {
		return (Relationship) relationshipInfos.get(i)[0];
	}

	public Entity getChildMdmEntity(int i) {
		return (Entity) relationshipInfos.get(i)[1];
	}

	public RelationshipEnd getParentMdmRelationshipEnd(int i) {
		return (RelationshipEnd) relationshipInfos.get(i)[2];
	}

	public String getParentMdmEntityName(int i) {
		return (String) relationshipInfos.get(i)[3];
	}

	public ForeignKey getForeignKey(int i) {
		return (ForeignKey) relationshipInfos.get(i)[4];
	}
}
