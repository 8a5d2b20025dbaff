/*
 * Counts the elements of each logical-model type in a model given as a workspace file or as a
 * loaded EMF resource. Each getter passes its model class to the inherited getCount, so all the
 * counting logic lives in ModelSummary.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.services;

import com.ibm.datatools.diagram.internal.core.services.ModelSummary;
import com.ibm.datatools.project.ui.ldm.extensions.services.ILogicalSummary;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.PrimaryKey;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Provides a diagram model summary.
 */
public class LogicalSummary extends ModelSummary implements ILogicalSummary {
	/**
	 * Constructor for LogicalSummary.
	 * @param file
	 */
	protected LogicalSummary(IFile file) {
		// Summary is built from a workspace file.
		super(file);
	}

	/**
	 * Constructor for LogicalSummary.
	 * @param modelResource
	 */
	protected LogicalSummary(Resource modelResource) {
		// Summary is built from an already loaded EMF resource.
		super(modelResource);
	}

	public int getForeignKeyNumber()
	{
		return getCount(ForeignKey.class);
	}

	@Override
	public int getPackageNumber() {
		// Fully qualified to avoid a clash with java.lang.Package.
		return getCount(com.ibm.db.models.logical.Package.class);
	}

	@Override
	public int getEntityNumber() {
		return getCount(Entity.class);
	}

	@Override
	public int getAttributeNumber() {
		return getCount(Attribute.class);
	}

	@Override
	public int getDomainNumber() {
		return getCount(Domain.class);
	}

	public int getPrimaryKeyNumber() {
		return getCount(PrimaryKey.class);
	}

	@Override
	public int getGeneralizationNumber() {
		return getCount(Generalization.class);
	}
}
