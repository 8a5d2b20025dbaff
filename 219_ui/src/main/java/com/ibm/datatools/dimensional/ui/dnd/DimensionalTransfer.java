/*
 * Carries out a drop or paste of dimensional-model objects by choosing a case from the target's
 * type and the type of the first source, then running add, remove or move operations through the
 * shared data-tools command manager. Columns or attributes dropped on a hierarchy each become a
 * new level, and dropped on a level each become a level attribute. A level dropped on a level of
 * the same hierarchy is reordered, hierarchies dropped on a table or entity that has a dimension
 * are copied or moved there, and levels dropped on a hierarchy are copied or moved into it. Any
 * other combination changes nothing.
 */
package com.ibm.datatools.dimensional.ui.dnd;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.EObjectToEObject;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.DimensionalFactory;
import com.ibm.db.models.dimensional.DimensionalPackage;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.Level;
import com.ibm.db.models.dimensional.LevelAttribute;
import com.ibm.db.models.dimensional.util.DimensionalHelper;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.dnd.DND;

/**
 * Implements the various interactive operations for Drag and Drop and for Cut/Paste within a
 * dimensional model as well as across model hierarchy boundaries.
 * 
 * 
 */
public class DimensionalTransfer extends EObjectToEObject {

	private EStructuralFeature childFeature;
	private EStructuralFeature parentFeature;
	/**
	 * Drag-and-drop operation captured at construction, such as DND.DROP_COPY or DND.DROP_MOVE;
	 * the hierarchy-onto-table case reads this field rather than the operation argument of
	 * execute.
	 */
	protected int operation;

	/**
	 * Constructor
	 * 
	 * @param source
	 *            - SQLObject of Base Model
	 * @param target
	 *            -SQLObject of Extended M
	 * @param operation
	 */
	public DimensionalTransfer(EObject[] source, EObject target, int operation) {
		super(source, target, false);
		this.operation = operation;
	}

	/**
	 * Implementation of drop/paste operations for dimensional objects.
	 * 
	 * @param operation
	 * @param monitor
	 * @param cacheHandle
	 * @return
	 */
	
	@Override
	public EObject[] execute(int operation, IProgressMonitor monitor, boolean cacheHandle) {
		// Only sources[0] picks the case, so the sources array must not be empty; later sources
		// that are neither columns nor attributes are skipped here.
		if (target instanceof Hierarchy
				&& (sources[0] instanceof Column || sources[0] instanceof Attribute)) {
			final Hierarchy hierarchy = (Hierarchy) target;
			for (int i = 0; i < sources.length; i++) {
				if (sources[i] instanceof Column) {
					final Column column = (Column) sources[i];
					// Each column becomes its own level: the add-level name, useParentKey set, and
					// one level attribute pointing at the column that also serves as the key,
					// appended to the hierarchy's levels by an AddCommand.
					final Level newLevel = DimensionalFactory.eINSTANCE.createLevel();
					newLevel.setName(ResourceLoader.ADD_LEVEL);
					newLevel.setUseParentKey(true);
					final LevelAttribute levelAttribute = DimensionalFactory.eINSTANCE
							.createLevelAttribute();
					levelAttribute.setSQLObject(column);
					newLevel.getAttributes().add(levelAttribute);
					newLevel.setKey(levelAttribute);
					final IDataToolsCommand cmd = new AddCommand("", hierarchy,
							DimensionalPackage.eINSTANCE.getHierarchy_Levels(), newLevel);
					// A command runs only when canExecute allows, inside
					// DataToolsUICommandManager.runCommand through the plug-in's command manager;
					// each source is added by a separate command.
					if (cmd.canExecute()) {
						DataToolsUICommandManager.INSTANCE.runCommand(new Runnable() {
							public void run() {
								DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
							}
						});
					}
				} else {
					// Attributes get the same single-attribute level as columns.
					if (sources[i] instanceof Attribute) {
						final Attribute attribute = (Attribute) sources[i];
						final Level newLevel = DimensionalFactory.eINSTANCE.createLevel();
						newLevel.setName(ResourceLoader.ADD_LEVEL);
						newLevel.setUseParentKey(true);
						final LevelAttribute levelAttribute = DimensionalFactory.eINSTANCE
								.createLevelAttribute();
						levelAttribute.setSQLObject(attribute);
						newLevel.getAttributes().add(levelAttribute);
						newLevel.setKey(levelAttribute);
						final IDataToolsCommand cmd = new AddCommand("", hierarchy,
								DimensionalPackage.eINSTANCE.getHierarchy_Levels(), newLevel);
						if (cmd.canExecute()) {
							DataToolsUICommandManager.INSTANCE.runCommand(new Runnable() {
								public void run() {
									DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
								}
							});
						}
					}
				}
			}
		} else if (target instanceof Level
				&& (sources[0] instanceof Column || sources[0] instanceof Attribute)) {
			final Level level = (Level) target;
			for (int i = 0; i < sources.length; i++) {
				if (sources[i] instanceof Column) {
					final Column column = (Column) sources[i];
					// The command factory builds the add-level-attribute command; attributes below
					// follow the same pattern.
					final IDataToolsCommand cmd = DimensionalCommandFactory.INSTANCE
							.createAddLevelAttributeCommand("", level, column);
					if (cmd.canExecute()) {
						DataToolsUICommandManager.INSTANCE.runCommand(new Runnable() {
							public void run() {
								DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
							}
						});
					}
				} else {
					if (sources[i] instanceof Attribute) {
						final Attribute attribute = (Attribute) sources[i];
						final IDataToolsCommand cmd = DimensionalCommandFactory.INSTANCE
								.createAddLevelAttributeCommand("", level, attribute);
						if (cmd.canExecute()) {
							DataToolsUICommandManager.INSTANCE.runCommand(new Runnable() {
								public void run() {
									DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
								}
							});
						}
					}
				}
			}
		} else if (target instanceof Level && sources[0] instanceof Level) {
			// Every source is cast to Level, so this case expects only levels; levels from another
			// hierarchy are ignored.
			final Level targetLevel = (Level) target;
			for (int i = 0; i < sources.length; i++) {
				final Level sourceLevel = (Level) sources[i];
				if (sourceLevel.getHierarchy() == targetLevel.getHierarchy()) {
					final Hierarchy hierarchy = targetLevel.getHierarchy();
					final EList<Level> levels = hierarchy.getLevels();
					DataToolsUICommandManager.INSTANCE.runCommand(new Runnable() {
						public void run() {
							// EList.move puts the source level at the target level's current
							// index. Example: levels A, B, C; dropping C on A gives C, A, B, while
							// dropping A on C gives B, C, A. The move runs directly in the
							// runnable, not through a command object.
							levels.move(levels.indexOf(targetLevel), sourceLevel);
						}
					});
				}
			}
		} else if ((target instanceof Table || target instanceof Entity)
				&& sources[0] instanceof Hierarchy) {
			// Only a table or entity that already has a dimension accepts hierarchies, and nothing
			// happens when that dimension owns the first source hierarchy.
			final Dimension targetDimension = DimensionalHelper.getDimension((SQLObject) target);
			final Dimension sourceDimension = ((Hierarchy) sources[0]).getDimension();
			if (targetDimension != null && targetDimension != sourceDimension) {
				for (int i = 0; i < sources.length; i++) {
					final Hierarchy hierarchy = (Hierarchy) sources[i];
					// A copy adds an EcoreUtil copy and leaves the original in place; an operation
					// other than copy or move does nothing.
					if (this.operation == DND.DROP_COPY) {
						final IDataToolsCommand cmd = new AddCommand("", targetDimension,
								DimensionalPackage.eINSTANCE.getDimension_Hierarchies(), EcoreUtil
										.copy(hierarchy));
						if (cmd.canExecute()) {
							DataToolsUICommandManager.INSTANCE.runCommand(new Runnable() {
								public void run() {
									DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
								}
							});
						}
					} else if (this.operation == DND.DROP_MOVE) {
						// A move removes the hierarchy from its current dimension and adds it to
						// the target within one composite command, so both steps run as a single
						// command.
						final DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
								"");
						cmd.add(CommandFactory.INSTANCE.createRemoveCommand("", hierarchy
								.getDimension(), DimensionalPackage.eINSTANCE
								.getDimension_Hierarchies(), hierarchy));
						cmd.add(CommandFactory.INSTANCE.createAddCommand("", targetDimension,
								DimensionalPackage.eINSTANCE.getDimension_Hierarchies(), hierarchy));
						if (cmd.canExecute()) {
							DataToolsUICommandManager.INSTANCE.runCommand(new Runnable() {
								public void run() {
									DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
								}
							});
						}
					}
				}
			}
		} else if (target instanceof Hierarchy && sources[0] instanceof Level) {
			for (int i = 0; i < sources.length; i++) {
				final Level level = (Level) sources[i];
				final Hierarchy srcHier = level.getHierarchy();
				final Hierarchy tgtHier = (Hierarchy) target;
				// This case reads the operation argument; a move onto the level's own hierarchy is
				// skipped, but a copy onto it appends a duplicate level.
				if (srcHier == tgtHier && operation == DND.DROP_MOVE) {
					// moving a level onto its own hierarchy does nothing
				} else {
					final DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
							"");
					// The target always receives an EcoreUtil copy of the level; for a move the
					// original is then removed, the add being queued before the remove.
					cmd.add(CommandFactory.INSTANCE.createAddCommand("", tgtHier, DimensionalPackage.eINSTANCE
							.getHierarchy_Levels(), EcoreUtil.copy(level)));
					if (operation == DND.DROP_MOVE) {
						cmd.add(CommandFactory.INSTANCE.createRemoveCommand("", srcHier,
								DimensionalPackage.eINSTANCE.getHierarchy_Levels(), level));
					}
					if (cmd.canExecute()) {
						DataToolsUICommandManager.INSTANCE.runCommand(new Runnable() {
							public void run() {
								DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
							}
						});
					}
				}
			}
		}
		// Every path returns null, whether or not anything changed.
		return null;
	}

	@Override
	protected EStructuralFeature getParentFeature() {
		return parentFeature;
	}

	@Override
	protected EStructuralFeature getChildFeature() {
		return childFeature;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.EObjectToEObject#postProcess
	 * (org.eclipse.emf.ecore.EObject[])
	 */
	@Override
	protected void postProcess(EObject[] newSources) {
	}	
}
