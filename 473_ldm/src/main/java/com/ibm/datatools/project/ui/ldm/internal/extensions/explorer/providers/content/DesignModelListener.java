/*
 * Adapts the shared design-model listener to logical data models. Logical packages are the only
 * diagram roots. Schema, package and overview diagram wrappers open an editor only when their
 * resource file name ends in "ldm". On save, the base pre-save handling runs only for domain and
 * logical database models, and diagram updates run only for logical ones. The inner helper plugs
 * into ERDiagramPersistenceService: it maps IE entity key and non-key compartments to the entity's
 * primary-key and remaining attributes, and it loads its view providers reflectively from optional
 * plug-ins.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.content;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IOverviewDiagramNode;
import com.ibm.datatools.diagram.core.explorer.virtual.IPackageDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.ISchemaDiagram;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.internal.core.popups.INewDiagramAction;
import com.ibm.datatools.diagram.internal.core.popups.ldm.NewDataDiagram;
import com.ibm.datatools.diagram.internal.er.util.ERDiagramPersistenceService;
import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.DomainDatabaseModel;
import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.LogicalDatabaseModel;
import com.ibm.datatools.project.ui.internal.extensions.explorer.providers.content.AbstractDesignModelListener;
import com.ibm.datatools.project.ui.ldm.internal.extensions.util.ResourceLoader;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.PrimaryKey;

import java.util.LinkedHashSet;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.osgi.framework.Bundle;

public class DesignModelListener extends AbstractDesignModelListener {

	protected void initialize(IModel ldm, SQLObject container) {
		// No intialization
	}

	protected void cleanUp(IModel ldm, SQLObject container) {
		// No cleanup
	}

	/**
	 * Only logical packages have editors cleaned up here; any other container is ignored.
	 */
	protected void closeDiagrams(SQLObject container) {
		if(container instanceof com.ibm.db.models.logical.Package) {
			com.ibm.db.models.logical.Package pack = (com.ibm.db.models.logical.Package)container;
			IRegistrationManager.INSTANCE.cleanupEditor(pack);	
		}
	}

	/**
	 * isDiagramContainer reuses this test, so any logical package can hold diagrams and nothing
	 * else can.
	 */
	protected boolean isRoot(Object object) {
		return (object instanceof com.ibm.db.models.logical.Package);
	}

	protected boolean isDiagramContainer(Object container) {
		return isRoot(container);
	}

	/**
	 * Each call returns a new NewDataDiagram action with its view id set to the project
	 * explorer's.
	 */
	protected INewDiagramAction getNewDataDiagram() {
		NewDataDiagram action = new NewDataDiagram();
		action.setViewId("com.ibm.datatools.project.ui.projectExplorer"); //$NON-NLS-1$
		return action;
	}

	/**
	 * Models of any other type get no pre-save handling from the base listener at all.
	 */
	public void modelPreSavedEvent(IModel model) {
		if(model instanceof DomainDatabaseModel || model instanceof LogicalDatabaseModel) {
			super.modelPreSavedEvent(model);
		}
	}

  /* (non-Javadoc)
   * Diagram wrappers are only opened when their resource is a logical model
   *  
   * @see com.ibm.datatools.project.ui.internal.extensions.explorer.providers.content.AbstractDesignModelListener#openEditor(java.lang.Object)
   */
	public boolean openEditor(Object o) {
		// ignore diagram wrappers that aren't for ldm
    if (o instanceof ISchemaDiagram || o instanceof IPackageDiagram || o instanceof IOverviewDiagramNode) {
    	IDiagram theDiagram = (IDiagram)o;
      // The resource name decides: a diagram stored in model.ldm reaches the base listener, while
      // one stored in model.dbm returns false. Objects that aren't diagram wrappers always
      // delegate.
      if (isLogicallModel(theDiagram.getDiagram().eResource())) {
      	return super.openEditor(o);
      }
      else {
      	return false;
      }
    }
    else {
    	return super.openEditor(o);
    }
	}
	
	/**
	 * @param r
	 * @return true if the resource file name ends with "ldm", false otherwise
	 */
	protected boolean isLogicallModel(Resource r) {
    // Only the last URI segment is checked, lower-cased, so "Model.LDM" matches. The test is a
    // plain suffix match, so "myldm" matches as well. A URI with no segments gives a null last
    // segment and yields false.
    URI resourceURI = r.getURI();
    String last = resourceURI.lastSegment();
    if(last != null && last.toLowerCase().endsWith("ldm")) { //$NON-NLS-1$
    	return true;
    }
    else {
    	return false;
    }
	}

	protected void makeNewDiagram(Object model) {
		// The cast requires a logical package; any other object throws ClassCastException.
		com.ibm.db.models.logical.Package thePackage = (com.ibm.db.models.logical.Package)model;
		// a package without a container only reopens its single existing diagram
		if(containment.getContainer(thePackage) == null) {
			// When containment reports no container, a new diagram is never created. If the
			// resource holds exactly one diagram, that diagram opens; with zero or several,
			// nothing happens.
			IDiagram[] anyExistingDiagrams = IRegistrationManager.INSTANCE.getDiagrams(thePackage.eResource());
			if(anyExistingDiagrams.length == 1) {
				IRegistrationManager.INSTANCE.openEditor(anyExistingDiagrams[0].getDiagram());
			}
		}
		else {
			super.makeNewDiagram(model);	
		}
	}
	
	/**
	 * Domain models reach the base pre-save handling but are excluded from diagram updates here.
	 */
	protected boolean shouldUpdateDiagramsOnModelSave(IModel model) {
		return model instanceof LogicalDatabaseModel;
	}
	
	/**
	 * Persistence helper for IE-notation logical diagrams. It supplies view providers, decides
	 * which entity compartments are refreshed or cleared, and computes the model children each
	 * compartment should show.
	 */
	protected class LogicalDiagramPersistenceHelper extends ERDiagramPersistenceService.DiagramPersistenceHelper {
		
		/**
		 * Lazily filled caches. Each stays null until a reflective load succeeds, and a failed
		 * load is tried again on the next call.
		 */
		private AbstractViewProvider viewProvider = null;
		private AbstractViewProvider dimensionalViewProvider = null;
		
		/**
		 * Compared with View.getType() to recognise an entity's key and non-key compartments; the
		 * two hints are handed out for child views inside them.
		 */
		private static final String LOG_KEY_COMPARTMENT = "entity.ie.key.compartment"; //$NON-NLS-1$
		private static final String LOG_NON_KEY_COMPARTMENT = "entity.ie.nonkey.compartment"; //$NON-NLS-1$
		private static final String LOG_KEY = "IEEntityKey"; //$NON-NLS-1$
		private static final String LOG_NON_KEY = "IEEntityNonKey"; //$NON-NLS-1$
		
		/**
		 * Localised labels from ResourceLoader, returned as display names for entities, attributes
		 * and the two compartments.
		 */
		private final String ENTITY = ResourceLoader.DATATOOLS_PROJECT_UI_LDM_EXTENSIONS_UPDATE_DIAGRAMS_ENTITY;
		private final String ATTRIBUTE = ResourceLoader.DATATOOLS_PROJECT_UI_LDM_EXTENSIONS_UPDATE_DIAGRAMS_ATTRIBUTE;
		private final String PK_ATTRIBUTES = ResourceLoader.DATATOOLS_PROJECT_UI_LDM_EXTENSIONS_UPDATE_DIAGRAMS_PK_ATTRIBUTES;
		private final String ATTRIBUTES = ResourceLoader.DATATOOLS_PROJECT_UI_LDM_EXTENSIONS_UPDATE_DIAGRAMS_ATTRIBUTES;
		
		public LogicalDiagramPersistenceHelper() {
			// the inner base class takes the shared service as its enclosing instance
			ERDiagramPersistenceService.INSTANCE.super();
		}
		
		/**
		 * Accepts plain and dimensional logical data diagrams only. getViewProvider(Diagram)
		 * relies on this check before it casts to DataDiagram.
		 */
		public boolean supportsDiagram(Diagram diagram) {
			if (diagram instanceof DataDiagram) {
				DataDiagramKind kind = ((DataDiagram)diagram).getKind();
				if	(kind == DataDiagramKind.LOGICAL_LITERAL ||
						 kind == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL) {
					return true;
				}
			}
			return false;
		}
		
		protected AbstractViewProvider getViewProvider() {
			if (viewProvider == null) {
				try{
					// If the IE bundle is absent, getBundle returns null and the following
					// loadClass call throws. The catch prints the trace, so the method returns
					// null and retries on the next call.
					Bundle iePlugin =Platform.getBundle("com.ibm.datatools.diagram.logical.ie") ; //$NON-NLS-1$
					//avoid the needing the IE plug-in as pre-requisite by doing reflection to instantiate the view provider
					Class viewProviderClass = iePlugin.loadClass("com.ibm.datatools.diagram.logical.internal.ie.providers.IEViewProvider") ; //$NON-NLS-1$
					viewProvider = (AbstractViewProvider) viewProviderClass.newInstance();
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			return viewProvider;
		}
		
		/**
		 * Chooses the provider by kind: logical diagrams share the IE provider and dimensional
		 * ones get the dimensional IE provider. Unsupported diagrams get null.
		 */
		protected AbstractViewProvider getViewProvider(Diagram diagram) {
			if (supportsDiagram(diagram)) {
				DataDiagramKind kind = ((DataDiagram)diagram).getKind();
				if (kind == DataDiagramKind.LOGICAL_LITERAL) {
					return getViewProvider();
				} else if	(kind == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL) {
					if (dimensionalViewProvider == null) {
						try {
							Bundle dimERPlugin = Platform.getBundle("com.ibm.datatools.dimensional.diagram.logical.ui"); //$NON-NLS-1$
							// Here a missing bundle is tested explicitly, so the provider stays
							// null without an exception being thrown.
							Class viewProviderClass = (dimERPlugin == null) ? null :
								dimERPlugin.loadClass("com.ibm.datatools.dimensional.diagram.logical.ui.providers.DimensionalIEViewProvider"); //$NON-NLS-1$
							if (viewProviderClass != null) {
								dimensionalViewProvider = (AbstractViewProvider)viewProviderClass.newInstance();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					return dimensionalViewProvider;
				}
			}
			return null;
		}
		
		/**
		 * The base rule and the compartment type must both agree. Only key and non-key
		 * compartments are refreshed, never the name compartment.
		 */
		protected boolean shouldUpdateViewCompartment(View compartment) {
			if (super.shouldUpdateViewCompartment(compartment)) {
				if (isKeyCompartment(compartment) || isNonKeyCompartment(compartment)) {
					return true;
				}
			}
			return false;
		}
		
		/**
		 * Clearing stale items also covers the name compartment, which shouldUpdateViewCompartment
		 * leaves out.
		 */
		protected boolean shouldRemoveViewCompartmentItems(View compartment) {
			if (super.shouldRemoveViewCompartmentItems(compartment)) {
				if (isKeyCompartment(compartment) || isNonKeyCompartment(compartment) ||
						isNameCompartment(compartment)) {
					return true;
				}
			}
			return false;
		}
		
		/**
		 * Entity and Attribute get localised labels. Any other object falls back to its EMF class
		 * name, and null gives an empty string.
		 */
		protected String getSQLObjectTypeDisplayName(EObject sqlObject) {
			if (sqlObject instanceof Entity) {
				return ENTITY;
			} else if (sqlObject instanceof Attribute) {
				return ATTRIBUTE;
			} else if (sqlObject != null) {
				return sqlObject.eClass().getName();
			}
			return "";  //$NON-NLS-1$
		}
		
			
		/**
		 * Compartments that are neither key nor non-key get an empty label.
		 */
		protected String getCompartmentItemsDisplayName(View compartment) {
			if (isKeyCompartment(compartment)) {
				return PK_ATTRIBUTES;
			} else if (isNonKeyCompartment(compartment)) {
				return ATTRIBUTES;
			}
			return "";  //$NON-NLS-1$
		}
		
		
		protected boolean isNameCompartment(View compartment) {
			return "IEEntityName".equals(compartment.getType()); //$NON-NLS-1$
		}
		
		protected boolean isKeyCompartment(View compartment) {
			return LOG_KEY_COMPARTMENT.equals(compartment.getType());
		}
		
		protected boolean isNonKeyCompartment(View compartment) {
			return LOG_NON_KEY_COMPARTMENT.equals(compartment.getType());
		}
		
		/**
		 * Key compartment: the primary key's attributes, or none when the entity has no primary
		 * key. Non-key compartment: the attributes not flagged as part of the primary key, in
		 * entity order. Example: id (key), name, email gives {id} and {name, email}. The
		 * LinkedHashSet keeps insertion order and drops duplicates; a non-entity element gives an
		 * empty set.
		 */
		protected LinkedHashSet<EObject> getModelChildren(View compartment) {
			LinkedHashSet<EObject> modelChildren = new LinkedHashSet<EObject>();
			EObject element = compartment.getElement();
			if (element instanceof Entity) {
				Entity entity = (Entity)element;
				if (isKeyCompartment(compartment)) {
					PrimaryKey primaryKey = entity.getPrimaryKey();
					if (primaryKey != null) {
						modelChildren.addAll(primaryKey.getAttributes());
					}
				} else if (isNonKeyCompartment(compartment)){
					EList<Attribute> attributes = entity.getAttributes();
					for (Attribute attribute : attributes) {
						if (!attribute.isPartOfPrimaryKey()) {
							modelChildren.add(attribute);
						}
					}
				}
			}
			return modelChildren;
		}
		
		
		/**
		 * The child argument is not consulted; only the compartment type picks the hint, and other
		 * compartments get null.
		 */
		protected String getCompartmentChildSemanticHint(View compartment,
				SQLObject child) {
			if (isKeyCompartment(compartment)) {
				return LOG_KEY;
			} else if (isNonKeyCompartment(compartment)) {
				return LOG_NON_KEY;
			}
			return null;
		}
		
		
		/**
		 * Delegates unchanged to the base rule.
		 */
		protected boolean hasIndividualStyle(View child, View compartment) {
			return super.hasIndividualStyle(child, compartment);
		}
		
		/**
		 * The view must resolve to a logical Attribute, or the cast throws ClassCastException.
		 */
		protected boolean isPartOfForeignKey(View attribute) {
			return ((Attribute)ViewUtil.resolveSemanticElement(attribute)).isPartOfForeignKey();
		}
		
		
	}
	
	/**
	 * Overriding this method from AbstractDesignModelListener, to return customized
	 * helper class, to let custom view provider created to get designated child view 
	 * and make ER Diagram possible
	 */
	protected ERDiagramPersistenceService.DiagramPersistenceHelper getDiagramPersistenceHelper() {
		// A new helper on every call, so each one starts with empty provider caches and loads them
		// reflectively on first use.
		return new LogicalDiagramPersistenceHelper();
	}

}
