/*
 * Runs the diagram upgrades for a data model resource when it is loaded. postLoad reads the
 * resource's model version and, for each version threshold the file is older than, calls a private
 * helper. Each helper asks IRegistrationManager for the resource's diagrams and hands each one to
 * the matching handler. The helpers differ only in which diagrams they pass: some take every
 * diagram, others only DataDiagram instances of physical or of logical kinds. The routing,
 * connection layer and view deletion handlers are kept in fields and reused; the rest are created
 * on each postLoad call.
 */
package com.ibm.datatools.diagram.internal.er.forwardmigration;

import com.ibm.datatools.core.forwardmigration.DataModelResourceHandler;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.internal.core.resource.DataModelResource;
import org.eclipse.datatools.enablement.ibm.util.ModelVersion;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Routing;

public class DiagramForwardMigration implements DataModelResourceHandler {


	/**
	 * Every data line this handler migrates ends up rectilinear, whatever routing it was saved
	 * with.
	 */
	private final DataLineRoutingStyleHandler dataLineRoutingStyleHandler =
		new DataLineRoutingStyleHandler(Routing.RECTILINEAR_LITERAL);
	
	/**
	 * Migrates the routing style of the data line
	 * @param resource
	 */
	private void migrateRoutingStyle(Resource resource) {
		// Every registered diagram is passed, with no DataDiagram or kind check.
		IDiagram[] diagrams = IRegistrationManager.INSTANCE.getDiagrams(resource);
		for (int i = 0; i < diagrams.length; i ++) {
			dataLineRoutingStyleHandler.migrate(diagrams[i].getDiagram());	
		}
	}

	private void migrateMQTCompartment(Resource resource, MQTCompartmentHandler handler){
		IDiagram[] diagrams = IRegistrationManager.INSTANCE.getDiagrams(resource);
		for (int i = 0; i < diagrams.length; i ++) {
			Diagram diagram = diagrams[i].getDiagram();
			// Only physical and dimensional physical data diagrams get the MQT compartment step;
			// other kinds and diagrams that are not DataDiagram instances are skipped.
			if(diagram instanceof DataDiagram){
				if(((DataDiagram)diagram).getKind() == DataDiagramKind.PHYSICAL_LITERAL ||
						((DataDiagram)diagram).getKind() == DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL ){
					handler.handleMQTCompartmentMigration(diagram);
				}
			}
		}
	}
	
	private void migrateChildCardinality(Resource resource, ChildCardinalityHandler handler){
		IDiagram[] diagrams = IRegistrationManager.INSTANCE.getDiagrams(resource);
		for (int i = 0; i < diagrams.length; i ++) {
			Diagram diagram = diagrams[i].getDiagram();
			if(diagram instanceof DataDiagram){
				// Child cardinality labels are added only to logical and dimensional logical
				// diagrams.
				if(((DataDiagram)diagram).getKind() == DataDiagramKind.LOGICAL_LITERAL ||
						((DataDiagram)diagram).getKind() == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL ){
					handler.handleChildCardinalityMigration(diagram);
				}
			}
		}
	}
	private void migrateLineStyleWidth(Resource resource, LineStyleWidthMigrationHandler handler){
		IDiagram[] diagrams = IRegistrationManager.INSTANCE.getDiagrams(resource);
		for (int i = 0; i < diagrams.length; i ++) {
			Diagram diagram = diagrams[i].getDiagram();
			// Any DataDiagram qualifies regardless of kind; the handler itself chooses views by
			// element type.
			if(diagram instanceof DataDiagram){
				handler.handleLineStyleMigration(diagram);				
			}
		}
	}

	/**
	 * Called after an XML resource loads; anything other than a DataModelResource is returned
	 * untouched.
	 */
	public void postLoad(XMLResource resource) {
		// Where the diagram core is refused at its licence check, its classes can't be loaded and the
		// diagrams are left as they are.
		try {
		if(resource instanceof DataModelResource){
			ModelVersion version = ((DataModelResource)resource).getVersion();
			// Each check compares against its own threshold. A resource older than every threshold
			// runs all steps in the order written, and one that is not older than a given
			// threshold skips just that step.
			if(version.compareTo(ModelVersion.DTP_2010_10) < 0){
				migrateRoutingStyle(resource);				
				
			}
			if(version.compareTo(ModelVersion.DTP_2011_4Q) < 0){
				MQTCompartmentHandler handler = new MQTCompartmentHandler();
				migrateMQTCompartment(resource, handler);
			}
			// Checks that share a threshold are kept separate, so these steps run in the sequence
			// shown: MQT compartments, then connection layer style, then sort filters.
			if (version.compareTo(ModelVersion.DTP_2011_4Q) < 0){
				migrationConnectionLayerSettings(resource);
			}
			if (version.compareTo(ModelVersion.DTP_2011_4Q) < 0){
				SortFilterHandler handler = new SortFilterHandler();
				migrateSortFilterChanges(resource, handler);
			}
			if (version.compareTo(ModelVersion.DTP_2011_4Q_PATCH) < 0){
				migrateGeneralizationLabel(resource, new GeneralizationLabelHandler());				
			}
			if (version.compareTo(ModelVersion.DTP_2012_1H) < 0){
				// Child cardinality labels are added before line widths are set, and both happen
				// before the DiagramName and Description views are deleted.
				migrateChildCardinality(resource, new ChildCardinalityHandler());
				migrateLineStyleWidth(resource, new LineStyleWidthMigrationHandler());
			}
			if (version.compareTo(ModelVersion.DTP_2012_1H) < 0){
				migarateUnnecessaryViews(resource);
			}
			if (version.compareTo(ModelVersion.DTP_2012_2H) < 0){
				migrateAliasRelationship(resource, new AliasRelationshipHandler());
			}
			if (version.compareTo(ModelVersion.DTP_2012_2H) < 0){
				migrateDescriptionCompartment(resource, new DescriptionCompartmentHandler());
			}
		}		
		} catch (NoClassDefFoundError refused) {
		}
	}
	
	private void migrateDescriptionCompartment(Resource resource, DescriptionCompartmentHandler handler) {
		IDiagram[] diagrams = IRegistrationManager.INSTANCE.getDiagrams(resource);
		for (int i = 0; i < diagrams.length; i ++) {
			Diagram diagram = diagrams[i].getDiagram();
			if(diagram instanceof DataDiagram){
				// As with child cardinality, only logical and dimensional logical diagrams are
				// passed.
				if(((DataDiagram)diagram).getKind() == DataDiagramKind.LOGICAL_LITERAL ||
						((DataDiagram)diagram).getKind() == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL ){
					handler.handleDescriptionCompartmentMigration(diagram);
				}
			}
		}
	}

	private void migrateAliasRelationship(Resource resource, AliasRelationshipHandler handler){
		IDiagram[] diagrams = IRegistrationManager.INSTANCE.getDiagrams(resource);
		for (int i = 0; i < diagrams.length; i ++) {
			Diagram diagram = diagrams[i].getDiagram();
			if(diagram instanceof DataDiagram){
				// Alias edges are drawn only on physical and dimensional physical diagrams.
				if(((DataDiagram)diagram).getKind() == DataDiagramKind.PHYSICAL_LITERAL ||
						((DataDiagram)diagram).getKind() == DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL ){
					handler.handleAliasRelationshipMigration(diagram);
				}
			}
		}
	}
	
	/**
	 * Migrates generalization label
	 * @param resource
	 */
	private void migrateGeneralizationLabel(Resource resource,
			GeneralizationLabelHandler handler) {
		IDiagram[] diagrams = IRegistrationManager.INSTANCE.getDiagrams(resource);
		for (int i = 0; i < diagrams.length; i ++) {
			Diagram diagram = diagrams[i].getDiagram();
			if(diagram instanceof DataDiagram){
				if(((DataDiagram)diagram).getKind() == DataDiagramKind.LOGICAL_LITERAL ||
						((DataDiagram)diagram).getKind() == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL ){
					handler.handleGeneralizationLabelMigration(diagram);
				}
			}
		}
		
	}
	/**
	 * Migrates SortFilter changes.
	 * @param resource
	 */
	private void migrateSortFilterChanges(XMLResource resource, SortFilterHandler handler) {
		IDiagram[] diagrams = IRegistrationManager.INSTANCE.getDiagrams(resource);
		for (int i = 0; i < diagrams.length; i ++) {
			Diagram diagram = diagrams[i].getDiagram();
					// Sort filter migration takes every diagram, with no DataDiagram or kind
					// filter.
					handler.handleSortFilterMigration(diagram);
		}
		
	}
	
	/**
	 * A resource with no workspace file counts as read-only; otherwise the file's own read-only
	 * flag decides.
	 */
	protected boolean isDiagramResourceReadOnly(Resource resource){
		IFile file = EMFUtilities.getIFile(resource);
		return file == null ? true : file.isReadOnly();
	}
	/**
	 * One connection layer handler is shared by all diagrams and loads; it keeps no state between
	 * calls.
	 */
	private final ConnectionLayerSettingMigrationHandler layerHandler = new ConnectionLayerSettingMigrationHandler();
	/**
	 * Migrates the connection layer settings from preferences store into the resource.
	 * @param resource
	 */
	private void migrationConnectionLayerSettings(Resource resource) {
		IDiagram[] diagrams = IRegistrationManager.INSTANCE.getDiagrams(resource);
		for (int i = 0; i < diagrams.length; i ++) {
			layerHandler.migrate(diagrams[i].getDiagram());				
		}		
	}
	
	/**
	 * Shared the same way, since the deletion handler has no fields.
	 */
	private final DeleteUnnecessaryViewsHandler deleteHandler = new DeleteUnnecessaryViewsHandler();
	private void migarateUnnecessaryViews(Resource resource){
		IDiagram[] diagrams = IRegistrationManager.INSTANCE.getDiagrams(resource);
		for (int i = 0; i < diagrams.length; i ++) {	
			deleteHandler.migrate(diagrams[i].getDiagram());				
		}
	}
}
