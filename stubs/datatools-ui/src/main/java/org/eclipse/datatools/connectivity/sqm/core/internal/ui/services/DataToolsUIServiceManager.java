// Stands in for the data tools UI service manager (connectivity.sqm.core.ui): the services behind
// IDataToolsUIServiceManager.INSTANCE. Labels come from the label contributions (LabelService), key and
// column helpers read the SQL model, decorations are the workbench decorators this bundle declares.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.services;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.ColumnNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.ConstraintNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.DependencyNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.IndexNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.IColumnDecorationService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IColumnNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IConstraintNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IDependencyNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IIndexNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IVirtualNodeServiceFactory;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUILabelService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IDecoratorManager;
import org.eclipse.ui.PlatformUI;

public class DataToolsUIServiceManager implements IDataToolsUIServiceManager {
	public static final String COLUMN_DECORATOR = "org.eclipse.datatools.connectivity.sqm.core.ui.decorators.column"; //$NON-NLS-1$
	public static final String BOOKMARK_DECORATOR = "org.eclipse.datatools.connectivity.sqm.core.ui.decorators.bookmark"; //$NON-NLS-1$

	private final IDataToolsUILabelService labelService = new LabelService();

	private final IMarkerNavigationService markerNavigation = new MarkerNavigationService();

	private final IForeignKeyHelperService foreignKeyHelper = new IForeignKeyHelperService() {
		public Table getTarget(ForeignKey foreignKey) {
			if (foreignKey.getUniqueConstraint() != null) {
				return foreignKey.getUniqueConstraint().getBaseTable();
			}
			if (foreignKey.getUniqueIndex() != null) {
				return foreignKey.getUniqueIndex().getTable();
			}
			return foreignKey.getReferencedTable();
		}

		public boolean isIdentifyingConstraint(ForeignKey foreignKey) {
			if (foreignKey.getMembers().isEmpty()) {
				return false;
			}
			for (Object member : foreignKey.getMembers()) {
				if (!((Column) member).isPartOfPrimaryKey()) {
					return false;
				}
			}
			return true;
		}
	};

	private final IColumnHelperService columnHelper = new IColumnHelperService() {
		public String getDataType(Column column) {
			DataType type = column.getContainedType() != null ? column.getContainedType() : column.getReferencedType();
			if (type instanceof PredefinedDataType) {
				Database database = column.getTable() == null || column.getTable().getSchema() == null ? null
						: column.getTable().getSchema().getDatabase();
				DatabaseDefinition definition = database == null ? null
						: RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
				return definition != null ? definition.getPredefinedDataTypeFormattedName((PredefinedDataType) type)
						: type.getName();
			}
			if (type instanceof UserDefinedType && ((UserDefinedType) type).getSchema() != null) {
				return ((UserDefinedType) type).getSchema().getName() + "." + type.getName(); //$NON-NLS-1$
			}
			return type == null ? "" : type.getName(); //$NON-NLS-1$
		}
	};

	private final IVirtualNodeServiceFactory nodeFactory = new IVirtualNodeServiceFactory() {
		public IColumnNode makeColumnNode(String name, String displayName, Object parent) {
			return new ColumnNode(name, displayName, parent);
		}

		public IIndexNode makeIndexNode(String name, String displayName, Object parent) {
			return new IndexNode(name, displayName, parent);
		}

		public IConstraintNode makeConstraintNode(String name, String displayName, Object parent) {
			return new ConstraintNode(name, displayName, parent);
		}

		public IDependencyNode makeDependencyNode(String name, String displayName, Object parent) {
			return new DependencyNode(name, displayName, parent);
		}
	};

	private final IDecorationService decorationService = new IDecorationService() {
		public IColumnDecorationService getColumnDecorationService() {
			IDecoratorManager manager = decoratorManager();
			return manager == null ? null : (IColumnDecorationService) manager.getBaseLabelProvider(COLUMN_DECORATOR);
		}
	};

	private final IBookmarkDecorationService bookmarkDecoration = new IBookmarkDecorationService() {
		public void refreshDecoration(Object element) {
			IDecoratorManager manager = decoratorManager();
			if (manager != null) {
				manager.update(BOOKMARK_DECORATOR);
			}
		}
	};

	static IDecoratorManager decoratorManager() {
		return PlatformUI.isWorkbenchRunning() ? PlatformUI.getWorkbench().getDecoratorManager() : null;
	}

	public IDataToolsUILabelService getLabelService() {
		return labelService;
	}

	public ILabelService getLabelService(Object element) {
		return new LabelService(element);
	}

	public Image getImageService(Object element) {
		return new LabelService(element).getIcon();
	}

	public IMarkerNavigationService getMarkerNavigationService() {
		return markerNavigation;
	}

	public IForeignKeyHelperService getForeignKeyHelperService() {
		return foreignKeyHelper;
	}

	public IColumnHelperService getColumnHelperService() {
		return columnHelper;
	}

	public IVirtualNodeServiceFactory getVirtualNodeServiceFactory() {
		return nodeFactory;
	}

	public IDecorationService getDecorationService() {
		return decorationService;
	}

	public IBookmarkDecorationService getBookmarkDecorationService() {
		return bookmarkDecoration;
	}
}
