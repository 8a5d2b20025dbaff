/*
 * Wraps an entity as a table expression. When no alias is set, its correlation name falls back to
 * the entity's name, and that name labels the view's implicit dependency on the entity.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IEntity;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;

public class SourceEntity extends TableExpression {
	public SourceEntity(IEntity e) {
		entity = e;
	}

	public IEntity getEntity() {
		return entity;
	}

	public String getCorrelationName() {
		if (super.getCorrelationName() == null)
			return entity.getName();
		else
			return super.getCorrelationName();
	}

	public void addDependencies(IView v) {
		v.addImplicitViewDependencyTo(getCorrelationName(), entity);
	}

	private IEntity entity;
}
