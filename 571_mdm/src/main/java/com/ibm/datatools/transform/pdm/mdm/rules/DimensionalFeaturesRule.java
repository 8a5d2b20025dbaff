/*
 * Post-processes the entities that earlier rules built, using the session's entity-to-table map
 * and namespace list. It makes two separate passes over every mapped entity: first for Dimension
 * extensions, then for Fact extensions. Each hit calls ModelUtility.createDimension with the
 * matching usage constant. Finally, it creates a scope for every relationship already attached to
 * a session namespace. The rule has no accept condition and works only on shared session state.
 */
package com.ibm.datatools.transform.pdm.mdm.rules;

import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.Relationship;
import com.ibm.datatools.transform.pdm.mdm.utils.ModelUtility;
import com.ibm.datatools.transform.pdm.mdm.utils.SessionManager;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Rule to transform Dimension and Fact
 */
public class DimensionalFeaturesRule extends AbstractRule {
	
	/**
	 * Rule ID
	 */
	public static final String ID = "PdmToMdm.dimensionalFeatures.rule"; //$NON-NLS-1$
	
	/**
	 * Rule Name
	 */
	public static final String NAME = "Dimensional Features Rule"; //$NON-NLS-1$

	public DimensionalFeaturesRule() {
		super(ID, NAME);
	}
	
	public DimensionalFeaturesRule(String id, String name) {
		super(id, name);
	}

	@Override
	protected Object createTarget(ITransformContext context) throws Exception {
		
		Entity ent;
		Table tab;
		
		// Mark all Dimensions
		for (int i = 0; i < SessionManager.getInstance().getEntityTableMapNum(); i++) {
			ent = SessionManager.getInstance().getEntity(i);
			tab = SessionManager.getInstance().getTable(ent);
			for (Iterator iter = tab.getExtensions().iterator(); iter.hasNext(); ) {
				ObjectExtension ext = (ObjectExtension) iter.next();
				String usage = null;
				if (ext instanceof Dimension) {
					usage = ModelUtility.Dimension;
				}
				// A table carrying both a Dimension and a Fact extension gets two createDimension
				// calls, first with the Dimension usage in this pass and then with the Fact usage
				// in the next pass.
				if (usage != null) {
					ModelUtility.createDimension(ent, tab, usage, ext);
					break;	// only the first matching extension is used
				}
			}
		}
		
		// Mark all Facts
		for (int i = 0; i < SessionManager.getInstance().getEntityTableMapNum(); i++) {
			ent = SessionManager.getInstance().getEntity(i);
			tab = SessionManager.getInstance().getTable(ent);
			for (Iterator iter = tab.getExtensions().iterator(); iter.hasNext(); ) {
				ObjectExtension ext = (ObjectExtension) iter.next();
				String usage = null;
				if ((Object) ext instanceof Fact) {
					usage = ModelUtility.Fact;
				}
				if (usage != null) {
					ModelUtility.createDimension(ent, tab, usage, ext);
					break;	// only the first matching extension is used
				}
			}
		}
		
		// Create scope for all relationships
		for (int i = 0; i < SessionManager.getInstance().getNamespaceNum(); i++) {
			Namespace ns = SessionManager.getInstance().getNamespace(i);
			for (Iterator iter = ns.getRelationship().iterator(); iter.hasNext(); ) {
				Relationship rel = (Relationship) iter.next();
				ModelUtility.createScopeRelationship(rel);
			}
		}
		
		System.out.println(ID + " is executed"); //$NON-NLS-1$
		return null;
	}
}
