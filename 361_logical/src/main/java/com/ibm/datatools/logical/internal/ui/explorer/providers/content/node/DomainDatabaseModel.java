package com.ibm.datatools.logical.internal.ui.explorer.providers.content.node;

import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.Model;

/**
 * Adds no members, so all behavior is inherited unchanged from Model.
 */
public class DomainDatabaseModel extends Model {
	// Model resources are handled by the default Model class
}
