/*
 * Lists the models that the editor's model references and, when the cross-model references
 * preference is on, marks columns tied to logical domains. Both scans walk the model's databases
 * down through schemas, tables and columns, reading each column's domain annotation. A refresh
 * flags columns whose domain cannot be resolved with warning markers, while pressing References
 * opens each selected file and flags columns whose domain lies in that file with info markers.
 * Each scan clears the editor file's markers first and shows the problem view afterward.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.editors.forms;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.interaction.editor.forms.ReferencedModelInfoSection;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.FileOpenAction;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.logical.containment.LogicalModelContainment;
import com.ibm.datatools.logical.internal.ui.util.LogicalReferenceHelper;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.util.NamespaceHelper;
import com.ibm.db.models.logical.Domain;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.IManagedForm;
import org.osgi.service.prefs.Preferences;

/**
 * This class represents the table that lists all the models referenced by the current model
 * 
 * 
 */
public class ReferencedDomainModels extends ReferencedModelInfoSection {

	/**
	 * A column stores its domain reference as a URI string under this detail key in the annotation
	 * with this source.
	 */
	static public final String COLUMN_DOMAIN_ANNOTATION_SOURCE = "ColumnDomain";
	static public final String COLUMN_DOMAIN_ANNOTATION_KEY = "DomainName";
	
	private static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
	private static final LogicalReferenceHelper referenceHelper = new LogicalReferenceHelper();

	/**
	 * The preference is read once, when the section is built, so toggling it later has no effect
	 * on a section that already exists.
	 */
	Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");
	boolean enableCrossModelReferences = instanceNode.getBoolean("data_model_cross_model_references_key", false);

	
	/**
	 * initialize the data
	 */
	public ReferencedDomainModels(DataModelEditor editor, IManagedForm managedForm, Composite parent) {
		super(editor, managedForm, parent);
	}

	/**
	 * Refreshes the state of the section.
	 */
	public void refresh() {
		
		super.refresh();
		
		// Unresolved-domain warnings are computed only when cross-model references are enabled.
		if(enableCrossModelReferences == true) {
			reportUnresolvedReferences();
		}
		
		updateButton();
	}

	/**
	 * This is called when the "References" button needs to be pushed
	 * 
	 * @param event - the event
	 */
	protected void handleReferences(SelectionEvent event) {
		IProject project = (IProject) editor.getEclipseFile().getProject();
		
		Resource res = editor.getResource();
		TableItem[] items = table.getSelection();
		for (TableItem item : items) {
			String modelPath = item.getText();	
			// Each row's text is used as a workspace path, for example /Proj/types.ddm; findMember
			// returns null when nothing is there, and the row is then skipped.
			IResource irefRes = project.getWorkspace().getRoot().findMember(modelPath);
			if((irefRes != null) && (irefRes instanceof IFile)) {
				new FileOpenAction((IFile) irefRes).run();
				
				if(enableCrossModelReferences == true) {
					// Each call clears the file's markers again, so when several rows are selected
					// only the markers for the last opened file remain.
					reportReferences(res, irefRes);
				}
			}			
		}
		
		updateButton();
	}
	private void reportUnresolvedReferences() {
		IProject project = (IProject) editor.getEclipseFile().getProject();
		Resource res = editor.getResource();
		IResource ires = EMFUtilities.getIFile(res);
		// Old markers are removed first so repeated refreshes do not pile up duplicates.
		referenceHelper.cleanupMarkers(ires);
		
		// Tracks whether any warning was set, so the problem view opens only when there is
		// something to show.
		boolean unresolved = false;		
		for (EObject eObj : ResourceUtil.getRootElements(res)) {
			if (eObj instanceof Database) {
				Database db = (Database) eObj;
				Collection dbObjs = containment.getContainedElements(db);
				// Search schemas of the database
				for (Object dbObj : dbObjs) {
					if (dbObj instanceof Schema) {
						Schema sch = (Schema) dbObj;
						Collection schObjs = containment.getContainedElements(sch);
						// Search tables and views of this schema
						for (Object schObj : schObjs) {
							if (schObj instanceof Table) {
								Table tab = (Table) schObj;
								Collection tabObjs = containment.getContainedElements(tab);
								// Search columns of this table
								for (Object tabObj : tabObjs) {
									if (tabObj instanceof Column) {
										Column column = (Column) tabObj;
										EAnnotation domainAnnotation = column.getEAnnotation(COLUMN_DOMAIN_ANNOTATION_SOURCE);
										if(domainAnnotation != null) {
											String domainURI = (String) domainAnnotation.getDetails().get(COLUMN_DOMAIN_ANNOTATION_KEY);
											if((domainURI != null) && (domainURI.length() > 0)) {
												// A null result means the URI matches no domain
												// known to the plugin, which is the case reported as
												// unresolved.
												Domain domain = LogicalUIPlugin.getDefault().getDomain(domainURI);
												if(domain == null) {
													// If the domain referenced by this column is not resolved, report
													setMarker(IMarker.SEVERITY_WARNING, ires, column, domainURI);
													unresolved = true;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		if (unresolved) {
			referenceHelper.openProblemView();
		}
	}
	
	/**
	 * Marks, with info severity, every column in the editor's model whose domain is found in the
	 * logical packages of the referenced file.
	 */
	private void reportReferences(Resource res, IResource irefRes) {
		IResource ires = EMFUtilities.getIFile(res);
		referenceHelper.cleanupMarkers(ires);

		// Holds the domains of the last logical Package root seen; it stays null when the
		// referenced file has none, and then no column is marked.
		List domainList = null;
		Resource refRes = EMFUtilities.getEMFResource(irefRes);
		for (EObject eObj : ResourceUtil.getRootElements(refRes)) {
			if (eObj instanceof com.ibm.db.models.logical.Package) {
				com.ibm.db.models.logical.Package pkg = (com.ibm.db.models.logical.Package) eObj;
				domainList = LogicalModelContainment.eINSTANCE.getDomainsRecursively(pkg);
			}
		}

		for (EObject eObj : ResourceUtil.getRootElements(res)) {
			if (eObj instanceof Database) {
				Database db = (Database) eObj;
				Collection dbObjs = containment.getContainedElements(db);
				// Search schemas of the database
				for (Object dbObj : dbObjs) {
					if (dbObj instanceof Schema) {
						Schema sch = (Schema) dbObj;
						Collection schObjs = containment.getContainedElements(sch);
						// Search tables and views of this schema
						for (Object schObj : schObjs) {
							if (schObj instanceof Table) {
								Table tab = (Table) schObj;
								Collection tabObjs = containment.getContainedElements(tab);
								// Search columns of this table
								for (Object tabObj : tabObjs) {
									if (tabObj instanceof Column) {
										Column column = (Column) tabObj;
										EAnnotation domainAnnotation = column.getEAnnotation(COLUMN_DOMAIN_ANNOTATION_SOURCE);
										if(domainAnnotation != null) {
											String domainURI = (String) domainAnnotation.getDetails().get(COLUMN_DOMAIN_ANNOTATION_KEY);
											if((domainURI != null) && (domainURI.length() > 0)) {
												Domain domain = LogicalUIPlugin.getDefault().getDomain(domainURI);
												// The domain is resolved from the column's URI and
												// then checked for membership in the referenced
												// file's domain list; an unresolved domain is
												// expected not to match.
												if ((domainList != null) && domainList.contains(domain)) {
													// If the domain referenced by this column belongs to the referenced model, report
													setMarker(IMarker.SEVERITY_INFO, ires, column, domain);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The problem view opens even when no marker was set.
		referenceHelper.openProblemView();
	}
	
	/**
	 * Builds the marker text and a reference id from either a resolved Domain or, otherwise, the
	 * raw URI string, then hands both to the helper.
	 */
	public void setMarker(int severity, IResource res, Column column, Object reference) {
		// The location is just the column name; a null name formats as the text null.
		String location = String.format("%s", column.getName());
		String message, referenceId;
		if (reference instanceof Domain) {
			Domain domain = (Domain) reference;
			Resource domainRes = domain.eResource();
			// The message names the domain's EClass, its qualified name, and the platform path of
			// the resource that holds it, such as /Proj/types.ddm.
			message = String.format(domain.eClass().getName() + " \"%s\" %s \"%s\"", NamespaceHelper.getQualifiedName(domain),
					LogicalReferenceHelper.BELONGS, domainRes.getURI().toPlatformString(true));
			// The URI fragment locates the domain inside its own resource, so the marker can point
			// at it.
			referenceId = domainRes.getURIFragment(domain);
		} else {
			// When the domain is unresolved, the caller passes the URI string, so the message uses
			// that string and the UNRESOLVED text in place of a location.
			message = String.format("Domain \"%s\" %s \"%s\"", reference.toString(),
					LogicalReferenceHelper.BELONGS, LogicalReferenceHelper.UNRESOLVED);
			referenceId = reference.toString();
		}
		referenceHelper.setMarker(severity, res, message, location, column, referenceId);
	}
}
