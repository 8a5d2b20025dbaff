/*
 * A single shared validator that decides whether a source object may be pasted or dropped onto a
 * target in a physical data model. validateConsistency sorts by source kind. A diagram is accepted
 * only into a schema stored in a "dbm" resource or into a diagram folder. An EObject target defers
 * to canTargetAcceptSource, and any other pair passes unless source equals target.
 * canTargetAcceptSource adds rules for temporary tables, array data types and column moves before
 * handing off to the superclass.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.popup.edit;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.DatabaseOverviewDiagramFolder;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.SchemaDiagramFolder;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.AbstractValidateConsistency;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.zSeries.ZSeriesArrayDataType;
import com.ibm.datatools.project.ui.internal.extensions.util.DiagramCore;

import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * This class provides services that target a PDM version of Project explorer
 */
public class ValidateConsistency extends AbstractValidateConsistency {

	/**
	 * Captured once when the class loads; canTargetAcceptSource reads its database definition
	 * registry.
	 */
	protected static final DataToolsPlugin plugin = DataToolsPlugin
			.getDefault();
	/**
	 * Created eagerly; the private constructor keeps this the only instance.
	 */
	public static final ValidateConsistency INSTANCE = new ValidateConsistency();
	private static final String PDM_EXTENSION = "dbm"; //$NON-NLS-1$

	/**
	 * Ensure that we can't have our singleton constructed (CTOR)
	 */
	private ValidateConsistency() {
	}

	@Override
	public boolean canTargetAcceptSource(EObject source, EObject target) {

		// Handle case where temp tables disallow uniqueconstraints, check
		// constraints, indexes and triggers.
		if (target instanceof TemporaryTable) {
			// These four kinds are refused outright for a temporary table target, before any other
			// rule is tried.
			if (source instanceof UniqueConstraint
					|| source instanceof CheckConstraint
					|| source instanceof Index || source instanceof Trigger) {
				return false;
			} else if (source instanceof Column
					&& ((Column) source).getDefaultValue() != null) {
				// don't allow column with a default definitions
				// to be moved/copied into global temporary table
				return false;

			}

		}

		// For a DB2 schema or database target, the answer comes only from whether the database
		// definition supports array types. Other targets fall through to the later checks.
		if (source instanceof ZSeriesArrayDataType) {

			if (target instanceof DB2Schema) {
				Database db = ModelHelper.getDatabase((DB2Schema) target);
				// A schema with no resolvable database falls through to the column rule and the
				// superclass.
				if (db != null) {
					DatabaseDefinition dd = plugin
							.getDatabaseDefinitionRegistry().getDefinition(db);
					boolean isSupported = dd.supportsArrayDataType();
					if (isSupported) {
						return true;
					}
					return false;
				}
			}

			if (target instanceof Database) {
				DatabaseDefinition dd = plugin.getDatabaseDefinitionRegistry()
						.getDefinition((Database) target);
				boolean isSupported = dd.supportsArrayDataType();
				if (isSupported) {
					return true;
				}
				return false;
			}
		}

		// Allow moving of columns within the same table
		if (target instanceof Column) {

			// Collects every element contained by the target column's table, so a column from that
			// same table is accepted and can be reordered.
			Collection allContained = ContainmentServiceImpl.INSTANCE
					.getAllContainedElements(((Column) target).getTable());

			if (source instanceof Column && allContained.contains(source)) {
				return true;
			}
		}

		return super.canTargetAcceptSource(source, target);

	}

	@SuppressWarnings("restriction")
	public boolean validateConsistency(Object source, Object target,
			boolean isCut) {

		
		// When DiagramCore is not usable, a diagram source falls into the generic branches below.
		if (DiagramCore.isUsable() && source instanceof IDiagram) {
			if (isPhysicalDiagram((IDiagram) source)
					&& ((target instanceof Schema && isPhysicalTarget((Schema) target)) 
							|| target instanceof SchemaDiagramFolder
							|| target instanceof DatabaseOverviewDiagramFolder)) {
				return true;
			} else {
				return false;
			}
		} else if (target instanceof EObject) {

			// Dropping an object onto itself is always refused.
			if (source.equals(target)) {
				return false;
			} else {
				if (canTargetAcceptSource((EObject) source, (EObject) target)) {
					return true;
				} else {
					return false;
				}
			}
		} else {
			if (source.equals(target)) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * @param firstElement
	 *            diagram to check
	 * @return true if the diagram's root is a {@link Database}
	 */
    @SuppressWarnings("restriction")
	private boolean isPhysicalDiagram(IDiagram firstElement) {
		Diagram diagram = (Diagram) firstElement.getDiagram();
		return SQLObjectUtilities.getRoot(diagram) instanceof Database ? true
				: false;
	}

    @SuppressWarnings("restriction")
	private boolean isPhysicalTarget(EObject object) {
		Resource targetResource = object.eResource();
		// An object with no resource is never physical, which also avoids reading an extension for
		// it.
		String targetExtension = targetResource != null ? EMFUtilities
				.getIFile(targetResource).getFileExtension() : null;
		boolean isPhysicalTarget = targetResource == null ? false
				: targetExtension.equals(PDM_EXTENSION);
		return isPhysicalTarget;

	}
	
 
	public boolean shouldEnableCopyOnRoot() {
		return true;
	}

	// we should not allow two instances of the same column in the same table
	@Override
	public List shouldCreateHierarchy(EObject source, EObject target ) throws Exception{
		
		 
		// Tables are compared by identity; a column pasted onto a column of its own table gets
		// null instead of a hierarchy list.
		if (target instanceof Column && source instanceof Column ){
		   if(((Column)target).getTable() == ((Column)source).getTable())
			   return null;
		}
		
		return super.shouldCreateHierarchy(source, target);
		
	}
	 
}
