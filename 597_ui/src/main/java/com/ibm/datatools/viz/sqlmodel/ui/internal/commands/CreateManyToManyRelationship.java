/*
 * Declares a class whose only constructor takes relationship info and keeps none of it.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.commands;

import com.ibm.datatools.viz.sqlmodel.ui.internal.providers.SQLRelationshipInfo;

public class CreateManyToManyRelationship 
{
	public CreateManyToManyRelationship(SQLRelationshipInfo elementInfo) 
	{
	}
}
