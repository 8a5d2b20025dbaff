/*
 * Sorts data project explorer elements by mapping each element to a type key, ranking the keys in
 * a static table, and ordering by rank and then by position in the EMF container. The static
 * initializer ranks the built-in types first, then loads validator extensions and gives their keys
 * the next ranks, so new contributed keys sort after built-in ones. shouldCompare decides whether
 * this provider orders a pair at all, and compareTo gives the order. Both use getTypeOrderKey, so
 * every key it returns must also be ranked in typeOrder.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.sorter;

import com.ibm.datatools.diagram.core.explorer.virtual.IDatabaseDiagramFolder;
import com.ibm.datatools.diagram.core.explorer.virtual.IDatabaseOverviewDiagramFolder;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.ViewDependency;
import com.ibm.datatools.project.ui.node.IMiscFolder;
import com.ibm.datatools.project.ui.node.IModelFolder;
import com.ibm.datatools.project.ui.node.IScriptFolder;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatementFolder;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWGlobalVariable;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.ISorterValidatorProvider;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Comment;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class SorterValidatorProvider implements ISorterValidatorProvider {

	/**
	 * Used only by isNotValid, to find the parent of each SQL object.
	 */
	private ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();

	/**
	 * Maps a type key, normally a Class, to its rank; lower ranks sort first. It is static and
	 * shared by all instances, and it is filled once when the class loads.
	 */
	private static Hashtable<Object, Integer> typeOrder = new Hashtable<Object, Integer>();
	/**
	 * Contributed validators in registry order; getTypeOrderKey asks them in this order and takes
	 * the first non-null key.
	 */
	private static List<ISorterValidator> validators = new ArrayList<ISorterValidator>();

	static {

		// Pre-increment makes ranks start at 1: IDatabaseOverviewDiagramFolder gets 1, Schema 4,
		// Column 20, Role 29 and DB2Package 34, so the first contributed key gets 35.
		int i = 0;

		// general
		typeOrder.put(IDatabaseOverviewDiagramFolder.class, ++i);
		typeOrder.put(ISQLStatementFolder.class, ++i);
		typeOrder.put(IDatabaseDiagramFolder.class, ++i);
		typeOrder.put(Schema.class, ++i);
		typeOrder.put(ZSeriesAuxiliaryTable.class, ++i);
		// PersistentTable and ViewTable rank before Table, which ranks any other Table subtype.
		typeOrder.put(PersistentTable.class, ++i);
		typeOrder.put(ViewTable.class, ++i);
		typeOrder.put(Table.class, ++i);
		typeOrder.put(DistinctUserDefinedType.class, ++i);
		typeOrder.put(StructuredUserDefinedType.class, ++i);
		typeOrder.put(Procedure.class, ++i);
		typeOrder.put(UserDefinedFunction.class, ++i);
		typeOrder.put(Function.class, ++i);
		typeOrder.put(Sequence.class, ++i);
		typeOrder.put(DB2MaterializedQueryTable.class, ++i);
		typeOrder.put(DB2Alias.class, ++i);
		typeOrder.put(ZSeriesSynonym.class, ++i);
		typeOrder.put(Dependency.class, ++i);
		typeOrder.put(Comment.class, ++i);
		typeOrder.put(Column.class, ++i);
		typeOrder.put(ViewDependency.class, ++i);
		typeOrder.put(UniqueConstraint.class, ++i);
		typeOrder.put(ForeignKey.class, ++i);
		typeOrder.put(CheckConstraint.class, ++i);
		typeOrder.put(Index.class, ++i);
		typeOrder.put(Trigger.class, ++i);
		typeOrder.put(Group.class, ++i);
		typeOrder.put(User.class, ++i);
		typeOrder.put(Role.class, ++i);

		// DB2
		typeOrder.put(LUWPartitionGroup.class, ++i);
		typeOrder.put(LUWBufferPool.class, ++i);
		typeOrder.put(LUWTableSpace.class, ++i);
		typeOrder.put(LUWGlobalVariable.class, ++i);
		typeOrder.put(DB2Package.class, ++i);

		// Must run after the built-in entries so that contributed ranks continue from the current
		// value of i.
		iniValidators();

		Iterator<ISorterValidator> iter = validators.iterator();
		while (iter.hasNext()) {
			ISorterValidator validator = iter.next();
			// Each key of each validator, in array order, takes the next rank; a key that is
			// already present is overwritten with the later rank.
			for (Object typeOrderKey : validator.getTypeOrder()) {
				typeOrder.put(typeOrderKey, ++i);
			}
		}

	}

	/**
	 * Returns true when both elements are SQL objects contained by a Table.
	 */
	public boolean isNotValid(Object element1, Object element2) {
		// A pair in which either element is not an SQLObject is always valid.
		if (element1 instanceof SQLObject && element2 instanceof SQLObject) {

			// True only when both parents are tables; a column paired with a schema, for example,
			// gives false.
			if (containment.getContainer(((SQLObject) element1)) instanceof Table && containment.getContainer(((SQLObject) element2)) instanceof Table) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}


	/**
	 * Tells whether this provider should order the pair. Two known, different keys always qualify,
	 * but equal keys qualify only for the member kinds in shouldCompareWithNaturalOrder. Otherwise
	 * only the folder rules below can say yes.
	 */
	public boolean shouldCompare(Object element1, Object element2) {

		Object key1 = getTypeOrderKey(element1);
		Object key2 = getTypeOrderKey(element2);

		if (key1 != null && key2 != null) {
			if (key1 == key2) {
				if (shouldCompareWithNaturalOrder(key1)) {
					return true;
				}
			} else {
				return true;
			}
		}

		// A misc folder is ordered against anything, whatever its partner.
		if (element1 instanceof IMiscFolder || element2 instanceof IMiscFolder) {
			return true;
		}

		// A script folder is ordered against any element except a model folder, so a script and
		// model folder pair falls through to false.
		if (!(element1 instanceof IModelFolder) && element2 instanceof IScriptFolder) {
			return true;
		}
		if (!(element2 instanceof IModelFolder) && element1 instanceof IScriptFolder) {
			return true;
		}

		return false;
	}

	/**
	 * Returns -1 or 1 when the ranks differ or a folder rule applies; when the ranks are equal it
	 * returns the container index difference, which may be any int.
	 */
	public int compareTo(Object element1, Object element2) {

		// compare by type order, then by order in eContainment
		Object key1 = getTypeOrderKey(element1);
		Object key2 = getTypeOrderKey(element2);

		if (key1 != null && key2 != null) {

			// Unboxing needs a rank for each key, so any key a validator returns from
			// getTypeOrderKey must also be listed in some validator's getTypeOrder; otherwise get
			// yields null and a NullPointerException follows.
			int value1 = typeOrder.get(key1);
			int value2 = typeOrder.get(key2);
			// For example, a Schema (rank 4) against a Column (rank 20) returns -1, so the schema
			// comes first.
			if (value1 != value2) {
				return value1 < value2 ? -1 : 1;
			} else {
				// The same type on both sides falls back to the order inside the shared container.
				return getNaturalOrder(element1, element2);
			}
		}

		// compare order of folder
		if (element1 instanceof IScriptFolder || element2 instanceof IScriptFolder) {
			// With no pair of keys, a script folder sorts before its partner.
			if (element1 instanceof IScriptFolder) {
				return -1;
			} else if (element2 instanceof IScriptFolder) {
				return 1;
			}
		}
		// A misc folder sorts last; any other unkeyed pair returns -1, so element1 is placed
		// first.
		if (element1 instanceof IMiscFolder) {
			return 1;
		}
		return -1;
	}

	/**
	 * These types can be compared with order in the eContainer.
	 */
	private boolean shouldCompareWithNaturalOrder(Object key) {
		// Identity comparison works because the keys are the Class constants themselves, not
		// instances.
		return key == Column.class || key == UniqueConstraint.class || key == ForeignKey.class || key == CheckConstraint.class || key == Index.class
				|| key == Trigger.class;
	}

	/**
	 * Returns the position between two object within its container.
	 * 
	 * return 0 by default. Note: the order will be correct only if it's controlled by the "shouldCompareWithNaturalOrder()"
	 */
	private int getNaturalOrder(Object e1, Object e2) {
		// Looks up the list that holds e1 in its container and subtracts the two indexes. For
		// example, e1 at index 3 and e2 at index 1 gives 2, so e1 goes after e2. The result is 0
		// when e1 is not an EObject, has no container, or sits in a single-valued feature. If e2
		// is not in the list, indexOf gives -1.
		int value = 0;
		if (e1 instanceof EObject) {
			EObject eobj1 = (EObject) e1;
			EObject container = eobj1.eContainer();
			if (container != null) {
				Object obj = container.eGet(eobj1.eContainingFeature());
				if (obj instanceof EList<?>) {
					EList<?> objList = (EList<?>) obj;
					return objList.indexOf(e1) - objList.indexOf(e2);
				}
			}
		}
		return value;
	}

	/**
	 * The order of the instanceof tests matters, because each element takes the first type it
	 * matches. Subtypes must come before their supertypes, such as PersistentTable before Table
	 * and UserDefinedFunction before Function, or they would get the wider type's key and rank.
	 */
	private Object getTypeOrderKey(Object element) {
		Object key = null;
		if (element instanceof IDatabaseOverviewDiagramFolder) {
			key = IDatabaseOverviewDiagramFolder.class;
		} else if (element instanceof ISQLStatementFolder) {
			key = ISQLStatementFolder.class;
		} else if (element instanceof IDatabaseDiagramFolder) {
			key = IDatabaseDiagramFolder.class;
		} else if (element instanceof Schema) {
			key = Schema.class;
		} else if (element instanceof ZSeriesAuxiliaryTable) {
			key = ZSeriesAuxiliaryTable.class;
		} else if (element instanceof ViewTable) {
			key = ViewTable.class;
		} else if (element instanceof DistinctUserDefinedType) {
			key = DistinctUserDefinedType.class;
		} else if (element instanceof StructuredUserDefinedType) {
			key = StructuredUserDefinedType.class;
		} else if (element instanceof Procedure) {
			key = Procedure.class;
		} else if (element instanceof UserDefinedFunction) {
			key = UserDefinedFunction.class;
		} else if (element instanceof Function) {
			key = Function.class;
		} else if (element instanceof Sequence) {
			key = Sequence.class;
		} else if (element instanceof DB2MaterializedQueryTable) {
			key = DB2MaterializedQueryTable.class;
		} else if (element instanceof DB2Alias) {
			key = DB2Alias.class;
		} else if (element instanceof ZSeriesSynonym) {
			key = ZSeriesSynonym.class;
		} else if (element instanceof Dependency) {
			key = Dependency.class;
		} else if (element instanceof Comment) {
			key = Comment.class;
		} else if (element instanceof PersistentTable) {
			key = PersistentTable.class;
		} else if (element instanceof Table) {
			key = Table.class;
		} else if (element instanceof ViewDependency) {
			key = ViewDependency.class;
		} else if (element instanceof Column) {
			key = Column.class;
		} else if (element instanceof UniqueConstraint) {
			key = UniqueConstraint.class;
		} else if (element instanceof ForeignKey) {
			key = ForeignKey.class;
		} else if (element instanceof CheckConstraint) {
			key = CheckConstraint.class;
		} else if (element instanceof Index) {
			key = Index.class;
		} else if (element instanceof Trigger) {
			key = Trigger.class;
		} else if (element instanceof Group) {
			key = Group.class;
		} else if (element instanceof User) {
			key = User.class;
		} else if (element instanceof Role) {
			key = Role.class;
		} else if (element instanceof LUWPartitionGroup) {
			key = LUWPartitionGroup.class;
		} else if (element instanceof LUWBufferPool) {
			key = LUWBufferPool.class;
		} else if (element instanceof LUWTableSpace) {
			key = LUWTableSpace.class;
		} else if (element instanceof LUWGlobalVariable) {
			key = LUWGlobalVariable.class;
		} else if (element instanceof DB2Package) {
			key = DB2Package.class;
		} else {
			// validator
			Iterator<ISorterValidator> iter = validators.iterator();
			while (iter.hasNext()) {
				ISorterValidator validator = iter.next();
				key = validator.getTypeOrderKey(element);
				if (key != null) {
					break;
				}
			}
		}
		// Null means the type is unknown; compareTo and shouldCompare then use only the folder
		// rules.
		return key;
	}

	/**
	 * Load extension point "sorterValidator".
	 */
	private static void iniValidators() {
		// Called once from the static initializer, before any contributed keys are ranked.
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(
				"com.ibm.datatools.project.ui.pdm.extensions", "sorterValidator"); //$NON-NLS-1$
		IExtension[] extensions = extensionPoint.getExtensions();

		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i]
					.getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				// Only configuration elements named "validator" are read; their "class" attribute
				// names the implementation to create.
				if (configElements[j].getName().equals("validator")) { //$NON-NLS-1$
					try {
						ISorterValidator provider = (ISorterValidator) configElements[j]
								.createExecutableExtension("class"); //$NON-NLS-1$
						validators.add(provider);
					} catch (CoreException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
