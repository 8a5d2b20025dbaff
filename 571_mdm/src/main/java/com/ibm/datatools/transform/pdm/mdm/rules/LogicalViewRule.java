/*
 * Builds the Logical View namespace as a child of the model's top namespace, which is the one
 * named after the model. It registers the new namespace on the session as the Logical View. It
 * then copies the Physical View's entities and nested namespaces into it and creates relationships
 * among the copies. It requires the session to already hold the model, a namespace named after the
 * model, and the Physical View namespace, since none of these lookups is null-checked.
 */
package com.ibm.datatools.transform.pdm.mdm.rules;

import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.MultidimensionalModelFactory;
import com.ibm.datamodels.multidimensional.Name;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datatools.transform.pdm.mdm.utils.ModelUtility;
import com.ibm.datatools.transform.pdm.mdm.utils.SessionManager;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;

/**
 * Rule for creating the Logical View namespace from the Physical View
 */
public class LogicalViewRule extends AbstractRule {
	
	/**
	 * Rule ID
	 */
	public static final String ID = "PdmToMdm.logicalView.rule"; //$NON-NLS-1$
	
	/**
	 * Rule Name
	 */
	public static final String NAME = "LogicalView Rule"; //$NON-NLS-1$

	public LogicalViewRule() {
		super(ID, NAME);
	}
	
	public LogicalViewRule(String id, String name) {
		super(id, name);
	}
	
	@Override
	protected Object createTarget(ITransformContext context) throws Exception {
		Entity pvEnt;
		
		Model model = SessionManager.getInstance().getModel();
		String modelName = model.getName();
		
		Namespace modelNs = SessionManager.getInstance().getNamespace(modelName);
		Namespace lvNs = MultidimensionalModelFactory.eINSTANCE.createNamespace();
		// The new namespace is attached to the model namespace before it is filled, so the
		// replicated elements land inside the model tree.
		modelNs.getNamespace().add(lvNs);
		
		String lv = ModelUtility.LogicalView;
		lvNs.setName(lv);
		
		Name name = MultidimensionalModelFactory.eINSTANCE.createName();
		// Only an English ("en") display name is added; it equals the namespace name
		// ModelUtility.LogicalView.
		name.setLocale("en"); //$NON-NLS-1$
		name.setValue(lv);
		lvNs.getNames().add(name);
		
		// Recorded on the session so that later ModelUtility steps can reach the Logical View
		// namespace.
		SessionManager.getInstance().setLvNamespace(lvNs);
		
		// Logical View:
		
		// - replicate Entities from Physical View
		Namespace pvNs = SessionManager.getInstance().getNamespace(ModelUtility.PhysicalView);
		for (Iterator iter = pvNs.getEntity().iterator(); iter.hasNext(); ) {
			pvEnt = (Entity) iter.next();
			ModelUtility.replicatePvEntity(pvEnt, lvNs);
		}
		
		// - replicate nested Namespaces
		for (Iterator iter = pvNs.getNamespace().iterator(); iter.hasNext(); ) {
			Namespace pvChildNs = (Namespace) iter.next();
			ModelUtility.replicatePvNamespace(pvChildNs, lvNs);
		}
		
		// - create Relationships
		ModelUtility.createLvRelationships(lvNs);
		
		System.out.println(ID + " is executed"); //$NON-NLS-1$
		return null;
	}
	
}
