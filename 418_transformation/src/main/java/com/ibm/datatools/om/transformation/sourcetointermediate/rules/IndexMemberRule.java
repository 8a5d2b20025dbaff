/*
 * Turns each member of a source index into index member properties. createModel appends a fresh
 * object to the member list of the enclosing index properties, which is the target container.
 * updateModel then records the member's column name and increment type after the inherited name,
 * label and description.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.rules;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.intermodel.IndexMemberProperties;
import com.ibm.datatools.om.transformation.intermodel.IndexProperties;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;

/**
 * Builds IndexMemberProperties (column name and increment type) for each member of a source
 * index and appends them to the index properties being built.
 */
public class IndexMemberRule extends AbstractSQLObjectRule {

	private static IndexMemberRule _INSTANCE = null;

	protected IndexMemberRule() {
	}

	public static IndexMemberRule getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new IndexMemberRule();
		}
		return _INSTANCE;
	}

	@Override
	protected Object createModel(ITransformContext context) throws Exception {
		AbstractSourceFactory srcFactory = AbstractSourceFactory.getInstance_2();
		IndexMemberProperties properties = srcFactory.createIndexMemberModel();
		// The target container must be the index properties; anything else fails this cast.
		IndexProperties index = (IndexProperties) context.getTargetContainer();
		index.getIndexMembers().add(properties);
		return properties;
	}

	@Override
	protected void updateModel(ITransformContext context) {
		IndexMemberProperties memberProp = (IndexMemberProperties) getProperties();
		IndexMember srcMember = (IndexMember) context.getSource();
		// A member with no column gets no column name, but its increment type is still copied.
		if (srcMember.getColumn() != null) {
			memberProp.setColumnName(srcMember.getColumn().getName());
		}
		memberProp.setIncrementType(srcMember.getIncrementType());
	}
}
