package com.ibm.datatools.transform.pdm.mdm.utils;

import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.CardinalityType;
import com.ibm.datamodels.multidimensional.DataSource;
import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.DimensionType;
import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.Expression;
import com.ibm.datamodels.multidimensional.Hierarchy;
import com.ibm.datamodels.multidimensional.Level;
import com.ibm.datamodels.multidimensional.Measure;
import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.MultidimensionalModelFactory;
import com.ibm.datamodels.multidimensional.Name;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.RegularAggregateType;
import com.ibm.datamodels.multidimensional.Relationship;
import com.ibm.datamodels.multidimensional.RelationshipEnd;
import com.ibm.datamodels.multidimensional.ReportObject;
import com.ibm.datamodels.multidimensional.Role;
import com.ibm.datamodels.multidimensional.ScopeRelationship;
import com.ibm.datatools.multidimensional.util.MDMModelUtil;
import com.ibm.datatools.transform.pdm.mdm.l10n.PdmToMdmTransformMessages;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.LevelAttribute;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ExactNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Builds the multidimensional model of a physical model: its namespaces (the physical view of
 * the tables, the dimensional view of the dimensions and facts, the logical view, a copy of the
 * physical one), an entity per table with an attribute per column, the relationships of the
 * foreign keys, and the dimensions, measure dimensions and scope relationships of the tables that
 * the dimensional notation classifies.
 */
public class ModelUtility {

	public static final String PhysicalView = "PhysicalView"; //$NON-NLS-1$
	public static final String LogicalView = "LogicalView"; //$NON-NLS-1$
	public static final String DimensionalView = "DimensionalView"; //$NON-NLS-1$
	/** the usages of a classified table */
	public static final String Dimension = "Dimension"; //$NON-NLS-1$
	public static final String Fact = "Fact"; //$NON-NLS-1$

	// the run's targetModel property for a business intelligence model file (any other value: cubing metadata)
	public static final int CognosModel = 0;

	private static final MultidimensionalModelFactory F = MultidimensionalModelFactory.eINSTANCE;

	/** SQL type name to multidimensional data type, for the run */
	private static final Map<String, com.ibm.datamodels.multidimensional.DataType> typeMap = new HashMap<String, com.ibm.datamodels.multidimensional.DataType>();

	public static String getDatabaseName(Database db) {
		return db.getName();
	}

	public static String getSchemaName(Schema schema) {
		return schema.getName();
	}

	private static Name name(String value) {
		Name name = F.createName();
		name.setLocale("en"); //$NON-NLS-1$
		name.setValue(value);
		return name;
	}

	private static Namespace namespace(String nsName, Namespace parent) {
		Namespace ns = F.createNamespace();
		ns.setName(nsName);
		ns.getNames().add(name(nsName));
		if (parent != null) {
			parent.getNamespace().add(ns);
		}
		SessionManager.getInstance().addNamespace(ns);
		return ns;
	}

	/**
	 * The model of a source and its root namespace, both of the source's name, with the physical
	 * view under it.
	 */
	private static Namespace createModel(String modelName) {
		Model model = F.createModel();
		model.setName(modelName);
		SessionManager.getInstance().setModel(model);
		Namespace root = namespace(modelName, null);
		model.setNamespace(root);
		namespace(PhysicalView, root);
		return root;
	}

	/**
	 * The model of a database: its physical view holds a namespace per schema when schema
	 * namespaces are asked for.
	 */
	public static Namespace createNamespace(Database db) {
		Namespace root = createModel(getDatabaseName(db));
		if (SessionManager.getInstance().generateSchemaNamespace()) {
			Namespace pv = SessionManager.getInstance().getNamespace(PhysicalView);
			for (Iterator iter = db.getSchemas().iterator(); iter.hasNext();) {
				Schema schema = (Schema) iter.next();
				Namespace ns = namespace(getSchemaName(schema), pv);
				ns.setExternalSchema(getSchemaName(schema));
			}
		}
		return root;
	}

	/** The model of one schema: its tables go to the physical view. */
	public static Namespace createNamespace(Schema schema) {
		SessionManager.getInstance().setSchemaSource(true);
		return createModel(getSchemaName(schema));
	}

	/** The model of a diagram: the tables it shows go to the physical view. */
	public static Namespace createNamespace(DataDiagram diagram) {
		SessionManager.getInstance().setDiagramSource(true);
		return createModel(diagram.getName());
	}

	/** The source's description becomes the namespace's comment. */
	public static void createDocumentation(Namespace namespace, EObject source) {
		String description = null;
		if (source instanceof SQLObject) {
			description = ((SQLObject) source).getDescription();
		} else if (source instanceof DataDiagram) {
			description = ((DataDiagram) source).getDescription();
		}
		if (description != null && description.length() > 0) {
			namespace.setComment(description);
		}
	}

	/**
	 * The data type map of the run: SQL type names to the multidimensional data types (the sizes
	 * follow the column).
	 */
	public static void loadDataTypeMapsFromPreferences() {
		typeMap.clear();
		String[][] pairs = { { "CHAR", "CHARACTER" }, { "CHARACTER", "CHARACTER" }, { "VARCHAR", "VAR_CHAR" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				{ "CHARACTER VARYING", "VAR_CHAR" }, { "CLOB", "TEXT_BLOB" }, { "BLOB", "BLOB" }, { "BINARY", "BINARY" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
				{ "VARBINARY", "VAR_BIT" }, { "SMALLINT", "INT16" }, { "INTEGER", "INT32" }, { "BIGINT", "DECIMAL" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
				{ "DECIMAL", "DECIMAL" }, { "NUMERIC", "DECIMAL" }, { "REAL", "FLOAT32" }, { "FLOAT", "FLOAT32" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
				{ "DOUBLE", "FLOAT64" }, { "DATE", "DATE" }, { "TIME", "TIME" }, { "TIMESTAMP", "DATE_TIME" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
				{ "BOOLEAN", "BOOLEAN" }, { "XML", "XML" }, { "DATALINK", "DATALINK" }, { "ROWID", "ROWID" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
				{ "DOUBLE PRECISION", "FLOAT64" }, { "BINARY VARYING", "VAR_BIT" }, { "BINARY LARGE OBJECT", "BLOB" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				{ "CHARACTER LARGE OBJECT", "TEXT_BLOB" }, { "XML TYPE", "XML" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		for (int i = 0; i < pairs.length; i++) {
			typeMap.put(pairs[i][0], com.ibm.datamodels.multidimensional.DataType.valueOf(pairs[i][1]));
		}
	}

	private static void setDataType(Attribute att, Column column) {
		DataType type = column.getContainedType();
		String typeName = type != null ? type.getName() : null;
		if (typeName == null && type instanceof PredefinedDataType) {
			// a type the database definition did not name: its SQL primitive type
			typeName = ((PredefinedDataType) type).getPrimitiveType().getName().replace('_', ' ');
		}
		com.ibm.datamodels.multidimensional.DataType mdmType = typeName != null ? typeMap.get(typeName.toUpperCase()) : null;
		att.setDatatype(mdmType != null ? mdmType : com.ibm.datamodels.multidimensional.DataType.VAR_CHAR);
		if (type instanceof CharacterStringDataType) {
			att.setSize(Long.valueOf(((CharacterStringDataType) type).getLength()));
		} else if (type instanceof ExactNumericDataType) {
			att.setPrecision(((ExactNumericDataType) type).getPrecision());
			att.setScale(((ExactNumericDataType) type).getScale());
		}
	}

	/** The data source of a schema, by the schema's name. */
	public static DataSource getDataSource(String schName) {
		for (Iterator iter = SessionManager.getInstance().getModel().getDataSource().iterator(); iter.hasNext();) {
			DataSource ds = (DataSource) iter.next();
			if (schName.equals(ds.getName())) {
				return ds;
			}
		}
		return null;
	}

	/**
	 * The data source of a schema: named by the schema, its content the data source name the
	 * run was given (the database's name without one).
	 */
	public static DataSource createDataSource(Schema schema, String dataSourceName) {
		DataSource ds = F.createDataSource();
		ds.setName(getSchemaName(schema));
		ds.setCmDataSource(F.createCmDataSource());
		String content = dataSourceName != null && dataSourceName.length() > 0 ? dataSourceName : schema.getDatabase() != null ? schema.getDatabase().getName() : getSchemaName(schema);
		ds.getCmDataSource().getMixed().add(FeatureMapUtil.createTextEntry(content));
		SessionManager.getInstance().getModel().getDataSource().add(ds);
		return ds;
	}

	private static Attribute attribute(Column column, Table table) {
		Attribute att = F.createAttribute();
		att.setName(column.getName());
		att.getNames().add(name(column.getName()));
		att.setExternalName(column.getName());
		att.setExternalTable(table.getName());
		att.setExternalSchema(getSchemaName(table.getSchema()));
		att.setComment(column.getDescription());
		setDataType(att, column);
		return att;
	}

	/**
	 * The entity of a table in a namespace: an attribute per column; each foreign key of the table
	 * gives a relationship from the entity (its child end, zero or more) to the entity of the
	 * referenced table (its parent end, exactly one), which is found once every table is made.
	 */
	public static Entity createMdmEntity(Table table, Namespace namespace) {
		Entity ent = F.createEntity();
		ent.setName(table.getName());
		ent.getNames().add(name(table.getName()));
		ent.setExternalSchema(getSchemaName(table.getSchema()));
		ent.setComment(table.getDescription());
		for (Iterator iter = table.getColumns().iterator(); iter.hasNext();) {
			ent.getAttribute().add(attribute((Column) iter.next(), table));
		}
		namespace.getEntity().add(ent);
		SessionManager.getInstance().addEntity(ent, table);

		if (table instanceof BaseTable) {
			for (Iterator iter = ((BaseTable) table).getForeignKeys().iterator(); iter.hasNext();) {
				ForeignKey fk = (ForeignKey) iter.next();
				if (referencedTable(fk) == null) {
					continue;
				}
				Relationship rel = F.createRelationship();
				RelationshipEnd parentEnd = F.createRelationshipEnd();
				parentEnd.setMincard(CardinalityType.ONE);
				parentEnd.setMaxcard(CardinalityType.ONE);
				RelationshipEnd childEnd = F.createRelationshipEnd();
				childEnd.setMincard(CardinalityType.ZERO);
				childEnd.setMaxcard(CardinalityType.MANY);
				childEnd.setRefObject(ent);
				childEnd.setRefobj(MDMModelUtil.getQualifiedName(ent));
				rel.setLeft(parentEnd);
				rel.setRight(childEnd);
				rel.setLeftColumn(columnNames(referencedMembers(fk)));
				rel.setRightColumn(columnNames(fk.getMembers()));
				SessionManager.getInstance().addMdmRelationshipInfo(rel, ent, parentEnd, referencedTable(fk).getName(), fk);
			}
		}
		return ent;
	}

	/** The parent table of a foreign key: its referenced table, else that of the unique constraint it references (all a foreign key read from the catalog sets). */
	public static Table referencedTable(ForeignKey fk) {
		if (fk.getReferencedTable() == null && fk.getUniqueConstraint() != null) {
			return fk.getUniqueConstraint().getBaseTable();
		}
		return fk.getReferencedTable();
	}

	/** The parent columns of a foreign key: its referenced members, else those of the unique constraint it references. */
	private static List referencedMembers(ForeignKey fk) {
		if (fk.getReferencedMembers().isEmpty() && fk.getUniqueConstraint() != null) {
			return fk.getUniqueConstraint().getMembers();
		}
		return fk.getReferencedMembers();
	}

	private static String columnNames(List columns) {
		StringBuffer names = new StringBuffer();
		for (Iterator iter = columns.iterator(); iter.hasNext();) {
			if (names.length() > 0) {
				names.append(',');
			}
			names.append(((Column) iter.next()).getName());
		}
		return names.toString();
	}

	/** The entity made of a table of the given name and schema, or null. */
	public static Entity findMdmEntity(String name, String schName) {
		SessionManager session = SessionManager.getInstance();
		for (int i = 0; i < session.getEntityTableMapNum(); i++) {
			Entity ent = session.getEntity(i);
			if (ent.getName().equals(name) && schName.equals(ent.getExternalSchema())) {
				return ent;
			}
		}
		return null;
	}

	/**
	 * The join of a foreign key: each child attribute equals the parent attribute it references,
	 * by qualified names, joined by AND.
	 */
	public static Expression createMdmRelationshipExpression(Entity parent, Entity child, ForeignKey fk) {
		StringBuffer text = new StringBuffer();
		List members = fk.getMembers();
		List referenced = referencedMembers(fk);
		for (int i = 0; i < members.size() && i < referenced.size(); i++) {
			if (text.length() > 0) {
				text.append(" AND "); //$NON-NLS-1$
			}
			text.append(MDMModelUtil.getQualifiedName(child)).append(".[").append(((Column) members.get(i)).getName()).append("] = ") //$NON-NLS-1$ //$NON-NLS-2$
					.append(MDMModelUtil.getQualifiedName(parent)).append(".[").append(((Column) referenced.get(i)).getName()).append(']'); //$NON-NLS-1$
		}
		Expression exp = F.createExpression();
		exp.getMixed().add(FeatureMapUtil.createTextEntry(text.toString()));
		return exp;
	}

	/**
	 * Asks whether the existing file of this name is to be replaced: true for Yes.
	 */
	public static boolean promptForOverwrite(final String fileName) {
		final boolean results[] = new boolean[1];
		final String[] buttonLabels = new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL };
		final String msg = NLS.bind(PdmToMdmTransformMessages.SaveOutput_fileExistsMsg, fileName);
		final String title = PdmToMdmTransformMessages.SaveOutput_fileExistsTitle;
		final Display display = PlatformUI.getWorkbench().getDisplay();
		display.syncExec(new Runnable() {
			public void run() {
				MessageDialog promptDlg = new MessageDialog(display.getActiveShell(), title, null, msg, MessageDialog.QUESTION, buttonLabels, 0);
				if (promptDlg.open() == 0) results[0] = true;
			}
		});
		return results[0];
	}

	/**
	 * Asks for the name of the file to write the model to instead: the name given with .xml
	 * appended, or null when the dialog is cancelled.
	 */
	public static String promptForFileName(final String fileName) {
		final String results[] = new String[1];
		final String msg = PdmToMdmTransformMessages.SaveOutput_fileNameMsg;
		final String title = PdmToMdmTransformMessages.SaveOutput_fileExistsTitle;
		final Display display = PlatformUI.getWorkbench().getDisplay();
		display.syncExec(new Runnable() {
			public void run() {
				InputDialog inputDlg = new InputDialog(display.getActiveShell(), title, msg, null, null);
				if (inputDlg.open() == 0) results[0] = inputDlg.getValue() + ".xml"; //$NON-NLS-1$
			}
		});
		return results[0];
	}

	private static Namespace dimensionalView() {
		Namespace dv = SessionManager.getInstance().getNamespace(DimensionalView);
		if (dv == null) {
			dv = namespace(DimensionalView, SessionManager.getInstance().getModel().getNamespace());
		}
		return dv;
	}

	private static Attribute findAttribute(Entity ent, String name) {
		for (Iterator iter = ent.getAttribute().iterator(); iter.hasNext();) {
			Attribute att = (Attribute) iter.next();
			if (att.getName().equals(name)) {
				return att;
			}
		}
		return null;
	}

	private static Role role(String roleName) {
		Role role = F.createRole();
		Name name = F.createName();
		name.setValue(roleName);
		role.getName().add(name);
		return role;
	}

	/**
	 * The dimension of a classified table, in the dimensional view: of a dimension table a regular
	 * dimension with the entity's attributes and a hierarchy per hierarchy of the table (its all
	 * level first, then its levels with their attributes, the level key a business key, the level
	 * caption the member caption); of a fact table a measure dimension with a measure per measure
	 * column, aggregated as the column says.
	 */
	public static Dimension createDimension(Entity ent, Table table, String usage, ObjectExtension ext) {
		Dimension dim = F.createDimension();
		dim.setName(ent.getName());
		dim.getNames().add(name(ent.getName()));
		dim.setExternalSchema(ent.getExternalSchema());
		dimensionalView().getDimension().add(dim);
		SessionManager.getInstance().setDimension(ent, dim);
		if (Fact.equals(usage)) {
			dim.setType(DimensionType.MEASURE);
			for (Iterator iter = ((com.ibm.db.models.dimensional.Fact) ext).getMeasures().iterator(); iter.hasNext();) {
				com.ibm.db.models.dimensional.Measure measure = (com.ibm.db.models.dimensional.Measure) iter.next();
				Column column = (Column) measure.getSQLObject();
				Attribute source = findAttribute(ent, column.getName());
				Measure msr = F.createMeasure();
				msr.setName(column.getName());
				msr.setExternalName(column.getName());
				msr.setExternalTable(table.getName());
				msr.setExternalSchema(ent.getExternalSchema());
				if (source != null) {
					msr.setDatatype(source.getDatatype());
					msr.setSize(source.getSize());
					msr.setPrecision(source.getPrecision());
					msr.setScale(source.getScale());
				}
				msr.setRegularAggregate(aggregate(measure.getAggregate()));
				dim.getMeasure().add(msr);
			}
			return dim;
		}
		dim.setType(DimensionType.REGULAR);
		for (Iterator iter = ent.getAttribute().iterator(); iter.hasNext();) {
			dim.getAttribute().add(EcoreUtil.copy((Attribute) iter.next()));
		}
		for (Iterator iter = ((com.ibm.db.models.dimensional.Dimension) ext).getHierarchies().iterator(); iter.hasNext();) {
			com.ibm.db.models.dimensional.Hierarchy srcHier = (com.ibm.db.models.dimensional.Hierarchy) iter.next();
			Hierarchy hier = F.createHierarchy();
			hier.setName(srcHier.getName());
			hier.setExternalSchema(ent.getExternalSchema());
			hier.setBalanced(srcHier.getType() == com.ibm.db.models.dimensional.HierarchyTypeEnum.BALANCED);
			hier.setRagged(srcHier.getType() == com.ibm.db.models.dimensional.HierarchyTypeEnum.RAGGED);
			Level all = F.createLevel();
			all.setName("All"); //$NON-NLS-1$
			all.getNames().add(name("All")); //$NON-NLS-1$
			all.setIsManual(true);
			hier.getLevel().add(all);
			for (Iterator levels = srcHier.getLevels().iterator(); levels.hasNext();) {
				com.ibm.db.models.dimensional.Level srcLevel = (com.ibm.db.models.dimensional.Level) levels.next();
				Level level = F.createLevel();
				level.setName(srcLevel.getName());
				level.setExternalSchema(ent.getExternalSchema());
				for (Iterator atts = srcLevel.getAttributes().iterator(); atts.hasNext();) {
					LevelAttribute srcAtt = (LevelAttribute) atts.next();
					Attribute att = findAttribute(ent, ((SQLObject) srcAtt.getSQLObject()).getName());
					if (att == null) {
						continue;
					}
					att = (Attribute) EcoreUtil.copy(att);
					if (srcAtt == srcLevel.getKey()) {
						att.getRole().add(role("_businessKey")); //$NON-NLS-1$
					} else if (srcAtt == srcLevel.getCaption()) {
						att.getRole().add(role("_memberCaption")); //$NON-NLS-1$
					}
					level.getAttribute().add(att);
				}
				hier.getLevel().add(level);
			}
			dim.getHierarchy().add(hier);
		}
		return dim;
	}

	private static RegularAggregateType aggregate(String aggregate) {
		if (aggregate == null) {
			return RegularAggregateType.UNSUPPORTED;
		}
		String a = aggregate.toUpperCase();
		if (a.equals("SUM")) return RegularAggregateType.SUM; //$NON-NLS-1$
		if (a.equals("AVG") || a.equals("AVERAGE")) return RegularAggregateType.AVERAGE; //$NON-NLS-1$ //$NON-NLS-2$
		if (a.equals("MAX") || a.equals("MAXIMUM")) return RegularAggregateType.MAXIMUM; //$NON-NLS-1$ //$NON-NLS-2$
		if (a.equals("MIN") || a.equals("MINIMUM")) return RegularAggregateType.MINIMUM; //$NON-NLS-1$ //$NON-NLS-2$
		if (a.equals("COUNT")) return RegularAggregateType.COUNT; //$NON-NLS-1$
		if (a.equals("STDDEV")) return RegularAggregateType.STANDARD_DEVIATION; //$NON-NLS-1$
		if (a.equals("VARIANCE")) return RegularAggregateType.VARIANCE; //$NON-NLS-1$
		return RegularAggregateType.UNSUPPORTED;
	}

	/**
	 * The scope relationship of a relationship between a fact table's and a dimension table's
	 * entities: from the dimension (left) to the measure dimension (right), on the relationship's
	 * columns, in the dimensional view.
	 */
	public static ScopeRelationship createScopeRelationship(Relationship rel) {
		ReportObject left = rel.getLeft().getRefObject();
		ReportObject right = rel.getRight().getRefObject();
		Dimension leftDim = left instanceof Entity ? SessionManager.getInstance().getDimension((Entity) left) : null;
		Dimension rightDim = right instanceof Entity ? SessionManager.getInstance().getDimension((Entity) right) : null;
		if (leftDim == null || rightDim == null) {
			return null;
		}
		Dimension regular = leftDim;
		Dimension measure = rightDim;
		String regularColumn = rel.getLeftColumn();
		String measureColumn = rel.getRightColumn();
		if (leftDim.getType() == DimensionType.MEASURE && rightDim.getType() != DimensionType.MEASURE) {
			regular = rightDim;
			measure = leftDim;
			regularColumn = rel.getRightColumn();
			measureColumn = rel.getLeftColumn();
		} else if (rightDim.getType() != DimensionType.MEASURE || leftDim.getType() == DimensionType.MEASURE) {
			return null;
		}
		ScopeRelationship scope = F.createScopeRelationship();
		scope.setName(measure.getName() + "-" + regular.getName()); //$NON-NLS-1$
		RelationshipEnd leftEnd = F.createRelationshipEnd();
		leftEnd.setRefObject(regular);
		leftEnd.setRefobj(MDMModelUtil.getQualifiedName(regular));
		leftEnd.setMincard(CardinalityType.ONE);
		leftEnd.setMaxcard(CardinalityType.ONE);
		RelationshipEnd rightEnd = F.createRelationshipEnd();
		rightEnd.setRefObject(measure);
		rightEnd.setRefobj(MDMModelUtil.getQualifiedName(measure));
		rightEnd.setMincard(CardinalityType.ZERO);
		rightEnd.setMaxcard(CardinalityType.MANY);
		scope.setLeft(leftEnd);
		scope.setRight(rightEnd);
		scope.setLeftColumn(regularColumn);
		scope.setRightColumn(measureColumn);
		dimensionalView().getScopeRelationship().add(scope);
		return scope;
	}

	/** A copy of a physical view entity in a logical view namespace. */
	public static Entity replicatePvEntity(Entity pvEnt, Namespace lvNs) {
		Entity lvEnt = (Entity) EcoreUtil.copy(pvEnt);
		lvNs.getEntity().add(lvEnt);
		return lvEnt;
	}

	/** A copy of a physical view namespace (its entities, its namespaces) under a logical view namespace. */
	public static Namespace replicatePvNamespace(Namespace pvNs, Namespace lvParent) {
		Namespace lvNs = F.createNamespace();
		lvNs.setName(pvNs.getName());
		lvNs.setExternalSchema(pvNs.getExternalSchema());
		lvNs.getNames().add(name(pvNs.getName()));
		lvParent.getNamespace().add(lvNs);
		for (Iterator iter = pvNs.getEntity().iterator(); iter.hasNext();) {
			replicatePvEntity((Entity) iter.next(), lvNs);
		}
		for (Iterator iter = pvNs.getNamespace().iterator(); iter.hasNext();) {
			replicatePvNamespace((Namespace) iter.next(), lvNs);
		}
		return lvNs;
	}

	private static Entity findEntity(Namespace ns, String name, String schema) {
		for (Iterator iter = ns.getEntity().iterator(); iter.hasNext();) {
			Entity ent = (Entity) iter.next();
			if (ent.getName().equals(name) && (schema == null || schema.equals(ent.getExternalSchema()))) {
				return ent;
			}
		}
		for (Iterator iter = ns.getNamespace().iterator(); iter.hasNext();) {
			Entity ent = findEntity((Namespace) iter.next(), name, schema);
			if (ent != null) {
				return ent;
			}
		}
		return null;
	}

	private static void collectRelationships(Namespace ns, List result) {
		result.addAll(ns.getRelationship());
		for (Iterator iter = ns.getNamespace().iterator(); iter.hasNext();) {
			collectRelationships((Namespace) iter.next(), result);
		}
	}

	/**
	 * The relationships of the physical view between the logical view's copies of their entities,
	 * each in the namespace that holds both copies.
	 */
	public static void createLvRelationships(Namespace lvNs) {
		List pvRels = new java.util.ArrayList();
		collectRelationships(SessionManager.getInstance().getNamespace(PhysicalView), pvRels);
		for (Iterator iter = pvRels.iterator(); iter.hasNext();) {
			Relationship pvRel = (Relationship) iter.next();
			ReportObject pvParent = pvRel.getLeft().getRefObject();
			ReportObject pvChild = pvRel.getRight().getRefObject();
			if (!(pvParent instanceof Entity) || !(pvChild instanceof Entity)) {
				continue;
			}
			Entity parent = findEntity(lvNs, pvParent.getName(), pvParent.getExternalSchema());
			Entity child = findEntity(lvNs, pvChild.getName(), pvChild.getExternalSchema());
			if (parent == null || child == null) {
				continue;
			}
			Relationship rel = (Relationship) EcoreUtil.copy(pvRel);
			rel.getLeft().setRefObject(parent);
			rel.getLeft().setRefobj(MDMModelUtil.getQualifiedName(parent));
			rel.getRight().setRefObject(child);
			rel.getRight().setRefobj(MDMModelUtil.getQualifiedName(child));
			Namespace ns = MDMModelUtil.getSuperOwningNamespace(parent, child);
			if (ns != null) {
				ns.getRelationship().add(rel);
			}
		}
	}
}
